package com.elnezo.administrator.religion.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.elnezo.administrator.religion.App;
import com.elnezo.administrator.religion.R;

/**
 * The launcher: shows the splash layout and opens the login screen with the user stored on this
 * device (empty on a fresh install), as every other caller of ActivityLogin does.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);

        Intent intent = new Intent(this, ActivityLogin.class);
        Bundle bundle = new Bundle();
        bundle.putString("return_param", "");
        bundle.putString("userid", App.db.getuser());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}

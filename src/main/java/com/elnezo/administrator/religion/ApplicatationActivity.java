/*
 * Applies the stored application language before a subclass builds its screen: onCreate wraps the
 * context, calls super, switches the resource locale, then sets the action bar title so app_name
 * resolves in that language.
 */
package com.elnezo.administrator.religion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elnezo.administrator.religion.util.LocaleContextWrapper;

import java.util.Locale;

public class ApplicatationActivity extends AppCompatActivity {

    public ApplicatationActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleContextWrapper.wrap(this, true);
        super.onCreate(savedInstanceState);
        context = this;

        ExtensionsKt.disableAutofill(this);

        changeLocaleApplicatation(App.sharedPref.getApplicationUpdateLanguage());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(context.getString(R.string.app_name));
        }

    }

    /**
     * A null or empty code returns early; otherwise the code becomes the default Locale and is
     * pushed into the base context's resources for later getString lookups.
     */
    public void changeLocaleApplicatation(String lang){

        if(lang==null || lang.equalsIgnoreCase("")){
            return;
        }
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());

    }

}

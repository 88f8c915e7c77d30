/*
 * Lets a user set a new password and then hands off to a one-time-code screen to confirm it.
 * onCreate reads a user id and a "screen" value ("enu" or "sup") from the launching intent, adds
 * show/hide toggles to both password fields, and wires the submit and cancel buttons. Submit runs
 * the checks in order, and once all pass it asks the shared API helper to start the change, using
 * the user id and token from shared preferences. The helper reports back through onSuccess or
 * onFailure on this activity. On success the parsed phone, email and code, along with the typed
 * password, go to OTPActivity_pwd.
 */
package com.elnezo.administrator.religion;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elnezo.administrator.religion.activity.ActivityLogin;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.ChangePasswordModel;
import com.elnezo.administrator.religion.supervisor.SupervisorLogin;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;

public class changepwd extends ApplicatationActivity implements CommonApi.ApiResponce {
    EditText editText,editpass,editconpass;
    Button button3;
    Button button4;
    RelativeLayout rellay;
    /**
     * Holds the "user" extra from the launching intent and is forwarded as USER_ID to the OTP
     * screen; it stays null when the intent has no extras.
     */
    String myuser;
    ScrollView scroll_layout;
    DatabaseHelper myDb;
    /**
     * One flag per password field records whether that field currently shows plain text; both
     * start false, so the first tap on either icon reveals its text.
     */
    private boolean showPassFlagOne = false, showPassFlagTwo  = false;
    /**
     * Holds "enu" or "sup": it picks which stored password the new one is compared with and which
     * login screen cancel returns to, and it is passed on as navigatationScreen.
     */
    String screen;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    CommonApi commonApi;
    PESharedPreferences peSharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        button3=(Button)findViewById(R.id.button3);
        button4=(Button)findViewById(R.id.button4);
        editText= (EditText) findViewById(R.id.editText);
        editpass= (EditText) findViewById(R.id.editp);
        scroll_layout= (ScrollView) findViewById(R.id.scroll_layout);
        editconpass= (EditText) findViewById(R.id.editcp);
        myDb = new DatabaseHelper(this);

        PEUtility.disableCopyPaste(new EditText[] {editText,editpass,editconpass});

        // The extras are read only when present; otherwise myuser and screen keep their null
        // defaults.
        if(getIntent().getExtras()!=null) {
            String user = getIntent().getExtras().getString("user");
            screen = getIntent().getExtras().getString("screen");
            editText.setText(user);
            myuser=user;
        }

        showHidePassword(editpass,1);
        showHidePassword(editconpass, 2);
        editText.setText(myuser);
        rellay= (RelativeLayout) findViewById(R.id.rellay);
        final int getcolor=myDb.getcolor();
        scroll_layout.setBackgroundColor(getcolor);


        // This activity is both the context and the response listener, so API results come back
        // through onSuccess and onFailure.
        this.commonApi = new CommonApi(this, this);

        peSharedPreferences = PESharedPreferences.getInstance(this);


        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and the first one that fails shows its toast and stops
                // the rest: each field is non-blank after trimming, both passwords are at least 6
                // characters, they match, and the new one differs from the stored one.
                if(editText.getText().toString().trim().isEmpty()){

                    Toast.makeText(getBaseContext(), "User ID can't be blank", Toast.LENGTH_LONG).show();

                }else if(editpass.getText().toString().trim().isEmpty()){
                    Toast.makeText(getBaseContext(),"New Password can't be blank",Toast.LENGTH_LONG).show();

                }else if(editconpass.getText().toString().trim().isEmpty()){
                    Toast.makeText(getBaseContext(),"Retype Password can't be blank",Toast.LENGTH_LONG).show();

                }else if(editpass.getText().toString().trim().length() < 6 || editconpass.getText().toString().trim().length() < 6){

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.validation_password_length),Toast.LENGTH_LONG).show();
                }else if(!editpass.getText().toString().trim().equalsIgnoreCase(editconpass.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(), "New Password and Retype Password should be same",Toast.LENGTH_LONG).show();
                }else if(screen.equalsIgnoreCase("enu") && editpass.getText().toString().equalsIgnoreCase(myDb.getpass(myDb.getuser()))){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.passwordsame),Toast.LENGTH_LONG).show();
                }else if(screen.equalsIgnoreCase("sup") && editpass.getText().toString().equalsIgnoreCase(myDb.getSupervisorpassword(peSharedPreferences.getUserId()))){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.passwordsame),Toast.LENGTH_LONG).show();
                }else {
                    if(editpass.getText().toString().equals(editconpass.getText().toString())) {

                        // The request uses the user id and token from shared preferences, not the
                        // typed user id. Its result arrives later through onSuccess or onFailure.
                        commonApi.changePasswordAPI(peSharedPreferences.getUserId(),peSharedPreferences.getAccessToken(), changepwd.this);

                    }
                    else {
                        Toast.makeText(getBaseContext(),"Both Passwords does not match...",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends "enu" to ActivityLogin and any other value to SupervisorLogin. Both
                // pass empty return_param and userid and clear the task, so back cannot return
                // here.
                if(screen.equalsIgnoreCase("enu")){
                    Bundle bundle = new Bundle();
                    bundle.putString("return_param", "");
                    bundle.putString("userid", "");
                    Intent intent = new Intent(getApplicationContext(), ActivityLogin.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("return_param","");
                    bundle.putString("userid","");
                    Intent intent = new Intent(getApplicationContext(), SupervisorLogin.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Adds a touch listener that switches the field between masked and plain text when a finger
     * lifts over its right-hand icon. A reference of 1 uses showPassFlagOne and 2 uses
     * showPassFlagTwo; any other value never toggles.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showHidePassword(final EditText vkSecureEditText, final int buttonTempReference) {
        vkSecureEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable. The hit test compares
                    // the raw touch x with the view's right edge minus that icon's width; with a
                    // right edge of 1000 and a 60-wide icon, lifts at x of 940 or more count.
                    if(event.getRawX() >= (vkSecureEditText.getRight() - vkSecureEditText.getCompoundDrawables()[2].getBounds().width())) {
                        if(buttonTempReference == 1) {
                            if(!showPassFlagOne ) {
                                showPassFlagOne  = true;
                                // HideReturnsTransformationMethod shows the characters. The
                                // selection is then put back at the end of the text, and the icon
                                // changes to showpass to match the new state.
                                vkSecureEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                vkSecureEditText.setSelection(vkSecureEditText.getText().length());
                                vkSecureEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.showpass, 0);
                            }
                            else {
                                showPassFlagOne  = false;
                                vkSecureEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                vkSecureEditText.setSelection(vkSecureEditText.getText().length());
                                vkSecureEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hidepass, 0);
                            }
                            // Returning true consumes the tap on the icon. Touches elsewhere fall
                            // through to return false, so normal editing still works.
                            return true;
                        }
                        else if(buttonTempReference == 2) {
                            if(!showPassFlagTwo ) {
                                showPassFlagTwo  = true;
                                vkSecureEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                vkSecureEditText.setSelection(vkSecureEditText.getText().length());
                                vkSecureEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.showpass, 0);
                            }
                            else {
                                showPassFlagTwo  = false;
                                vkSecureEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                vkSecureEditText.setSelection(vkSecureEditText.getText().length());
                                vkSecureEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hidepass, 0);
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds a cancellable dialog whose OK button opens ActivityLogin with EXIT set to true, saves
     * the typed user id and new password locally, and closes this screen.
     */
    public void showMessage(String title,String Message){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Bundle bundle = new Bundle();
                        bundle.putString("return_param","");
                        bundle.putString("userid","");
                        bundle.putBoolean("EXIT", true);
                        Intent intent = new Intent(getApplicationContext(), ActivityLogin.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // The local save runs after the login screen is started but before finish.
                        myDb.saveUserNameAndPassword(editText.getText().toString(), editpass.getText().toString());
                        finish();
                    }
                }
        );

        builder.show();
    }

    @Override
    public void onSuccess(int responseCode, String responseValue, String requestAPITag) {
        // Only a 200 response is acted on; any other code reaching here does nothing. The JSON is
        // parsed into ChangePasswordModel, and this activity is not finished, so back from the OTP
        // screen returns here.
        if (responseCode == 200) {
            ChangePasswordModel changePasswordModel = new Gson().fromJson(responseValue, ChangePasswordModel.class);
            Intent intent = new Intent(this, OTPActivity_pwd.class);
            intent.putExtra("mobilenumber", changePasswordModel.getPhone());
            intent.putExtra("EMAIL", changePasswordModel.getEmail());
            intent.putExtra("USER_ID", myuser);
            intent.putExtra("OTP", changePasswordModel.getOtp());
            intent.putExtra("newpass", editpass.getText().toString());
            intent.putExtra("navigatationScreen",screen);
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(int responseCode) {

        // Only 401 and 500 show a toast; other failure codes pass silently.
        if (responseCode == 401) {
            Toast.makeText(changepwd.this, getResources().getString(R.string.unauthorised), Toast.LENGTH_SHORT).show();
        }
        else if (responseCode == 500) {
            Toast.makeText(changepwd.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the shared exit dialog instead of closing this screen.
        ExtensionsKt.appExitWithDialog(this);
    }

}

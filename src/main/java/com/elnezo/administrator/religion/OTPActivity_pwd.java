/*
 * Collects a six-character one-time code typed into six single-character fields and sends it to
 * the server's OTP verify endpoint as a password-reset step. On a 200 reply it stores the new
 * password from the launching intent in the local database. It then shows a dialog whose OK button
 * opens either the supervisor login or the regular login. onCreate reads the intent extras and
 * looks up the views, then runs setEmailAndMobileNumber, initSessionManager, switching and
 * resetTimer in that order. The countdown timer writes to timerText and mButtonResend, so it may
 * only start after those views exist. Both network calls take the user id and access token from
 * the shared-preferences instance.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.elnezo.administrator.religion.activity.ActivityLogin;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.supervisor.SupervisorLogin;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.ProgressDialogInfo;

import java.util.HashMap;

/**
 * Both buttons register this activity as their click listener, so onClick tells them apart by view
 * id.
 */
public class OTPActivity_pwd extends ApplicatationActivity implements View.OnClickListener {

    private EditText mOtpInputFieldOne;
    private EditText mOtpInputFieldTwo;
    private EditText mOtpInputFieldThree;
    private EditText mOtpInputFieldFour;
    private EditText mOtpInputFieldFive;
    private EditText mOtpInputFieldSix;
    private TextView timerText;
    private Button mButtonResend;
    private Button mButtonVerify;
    private PESharedPreferences mHlSharedPreferences;
    private ProgressDialogInfo mProgressDialog;
    private String locId = "";
    private TextView new1;
    private TextView mTextViewEmail;
    private String mobilenumber;
    private String email;
    private String userId;
    private String otp;

    public static final String TAG = changepwd.class.getSimpleName();
    private String str1 = "";
    /**
     * Compared case-insensitively with "sup" when the success dialog is confirmed; that value
     * routes to the supervisor login and anything else routes to the regular login.
     */
    private String nagivatationScreen;
    /**
     * The new password chosen on the previous screen; it is written to the local database only
     * after the server returns 200 for the entered code.
     */
    private String newpass;
    /**
     * Holds the dialog returned by builder.show() so the supervisor branch of the OK handler can
     * cancel it before leaving.
     */
    AlertDialog alert;
    DatabaseHelper myDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        setContentView(R.layout.activity_otppwd);

        // Instantiate the helper class for database
        myDb = new DatabaseHelper(this);

        // Retrive the user details
        Intent intent = getIntent();
        userId = intent.getStringExtra("USER_ID");
        mobilenumber = intent.getStringExtra("mobilenumber");
        email = intent.getStringExtra("EMAIL");
        newpass = intent.getStringExtra("newpass");
        // The extra key is spelled "navigatationScreen" and must match the sender's key exactly,
        // or the value read here is null.
        nagivatationScreen = intent.getStringExtra("navigatationScreen");
        mOtpInputFieldOne = findViewById(R.id.edittext1);
        mOtpInputFieldTwo = findViewById(R.id.edittext2);
        mOtpInputFieldThree = findViewById(R.id.edittext3);
        mOtpInputFieldFour = findViewById(R.id.edittext4);
        mOtpInputFieldFive = findViewById(R.id.edittext5);
        mOtpInputFieldSix = findViewById(R.id.edittext6);
        new1 = findViewById(R.id.new1);
        mButtonResend = findViewById(R.id.buttonResend);
        mButtonVerify = findViewById(R.id.buttonVerify);
        mButtonResend.setOnClickListener(this);
        mButtonVerify.setOnClickListener(this);
        timerText = findViewById(R.id.timerText);
        mTextViewEmail = findViewById(R.id.textviewEmail);


        // Views must be looked up before these calls, because each one writes to or attaches
        // listeners on them.
        setEmailAndMobileNumber();
        initSessionManager();
        switching();
        resetTimer();
    }

    // Set the mail id and mobile number
    private void setEmailAndMobileNumber() {
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(mobilenumber)) {
            // The regex masks every character that has at least three characters before it and an
            // '@' somewhere after it, so a local part such as abcdefg becomes abc**** while the
            // domain stays readable.
            mTextViewEmail.setText(getResources().getString(R.string.otpsnt) + " " + email.replaceAll("(?<=.{3}).(?=.*@)", "*") +
                    " and " + PEUtility.getMaskedMobileNumber(mobilenumber));
        } else if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(mobilenumber)) {
            mTextViewEmail.setText(getResources().getString(R.string.otpsnt) + " " + email.replaceAll("(?<=.{3}).(?=.*@)", "*"));
        } else if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(mobilenumber)) {
            mTextViewEmail.setText(getResources().getString(R.string.otpsnt) + " " + PEUtility.getMaskedMobileNumber(mobilenumber));
        } else {
            // With neither an email nor a mobile number, the label is cleared instead of showing
            // the sent-to text.
            mTextViewEmail.setText("");
        }
    }

    /// To initialize the SessionManager
    private void initSessionManager() {
        // The single preferences instance supplies the user id and access token for both API calls
        // and the user id compared against the local database.
        mHlSharedPreferences = PESharedPreferences.getInstance(this);
    }


    // Moves focus to the next OTP field once a digit has been entered
    private void switching() {
        // Each watcher moves focus forward once its own field holds exactly one character, and the
        // sixth moves it to the verify button; deleting a character never moves focus backward.
        mOtpInputFieldOne.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is read from the field itself, and only a length of exactly one
                // advances focus.
                if (mOtpInputFieldOne.getText().toString().length() == 1)
                {
                    mOtpInputFieldTwo.requestFocus();
                }
            }
        });

        mOtpInputFieldTwo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOtpInputFieldTwo.getText().toString().length() == 1)
                {
                    mOtpInputFieldThree.requestFocus();
                }
            }
        });

        mOtpInputFieldThree.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOtpInputFieldThree.getText().toString().length() == 1)
                {
                    mOtpInputFieldFour.requestFocus();
                }
            }
        });

        mOtpInputFieldFour.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOtpInputFieldFour.getText().toString().length() == 1)
                {
                    mOtpInputFieldFive.requestFocus();
                }
            }
        });

        mOtpInputFieldFive.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOtpInputFieldFive.getText().toString().length() == 1)
                {
                    mOtpInputFieldSix.requestFocus();
                }
            }
        });

        mOtpInputFieldSix.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOtpInputFieldSix.getText().toString().length() == 1)
                {
                    mButtonVerify.requestFocus();
                }
            }
        });

        // Typing starts in the first field.
        mOtpInputFieldOne.requestFocus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mButtonVerify.getId()) {
            // All six fields must be non-empty before a request is sent; otherwise the label is
            // reset, a toast asks for the correct code and every field is cleared.
            if (!mOtpInputFieldOne.getText().toString().isEmpty() && !mOtpInputFieldTwo.getText().toString().isEmpty() &&
                    !mOtpInputFieldThree.getText().toString().isEmpty() && !mOtpInputFieldFour.getText().toString().isEmpty() &&
                    !mOtpInputFieldFive.getText().toString().isEmpty() && !mOtpInputFieldSix.getText().toString().isEmpty()) {
                 // The label shows the wait text while the request runs, and both callbacks set it
                 // back to the verify text.
                 new1.setText(getResources().getString(R.string.wait));
                verifyOTPForPasswordChange();
            } else {
                mButtonVerify.setEnabled(true);
                new1.setText(getResources().getString(R.string.verifi));
                Toast.makeText(this, getResources().getString(R.string.crtotp), Toast.LENGTH_SHORT).show();
                mOtpInputFieldOne.setText("");
                mOtpInputFieldTwo.setText("");
                mOtpInputFieldThree.setText("");
                mOtpInputFieldFour.setText("");
                mOtpInputFieldFive.setText("");
                mOtpInputFieldSix.setText("");
            }
        } else if (view.getId() == mButtonResend.getId()) {
            // Restarting the countdown disables the resend button again until the timer finishes
            // or the send request fails.
            resetTimer();
            mButtonVerify.setEnabled(true);
            requestOTPForPasswordChange();
        }
    }

    private void verifyOTPForPasswordChange() {
        // An existing dialog is reused only while it is showing; otherwise a new one is created
        // before showDialog is called.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new ProgressDialogInfo(this, R.string.loading, R.string.downloading, false);
        }
        mProgressDialog.showDialog();
        // The fields are joined in order from one to six, so entries 1,2,3,4,5,6 produce "123456".
        String otp = mOtpInputFieldOne.getText().toString() + mOtpInputFieldTwo.getText().toString() + mOtpInputFieldThree.getText().toString()
                + mOtpInputFieldFour.getText().toString() + mOtpInputFieldFive.getText().toString() + mOtpInputFieldSix.getText().toString();
        JsonObject jsonObject = new JsonObject();
        // The reason string matches the one sent with the resend request, so the server checks
        // this code against the same reason.
        jsonObject.addProperty("reason", "RSTPWD_PE");
        jsonObject.addProperty("otp", otp);
        HlNetworkCallback callback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {
                // The success callback can still carry a code other than 200; only 200 touches the
                // database and shows the password-changed dialog.
                if (response.getResponseCode() == 200) {
                    String supervisor = myDb.getSupervisorUser();
                    // The regular user's stored password is replaced only when the saved user name
                    // equals the logged-in id, ignoring case.
                    if (myDb.getuser().equalsIgnoreCase(mHlSharedPreferences.getUserId())) {
                        myDb.saveUserNameAndPassword(mHlSharedPreferences.getUserId(), newpass);
                    }
                    // This check is independent of the one above, so when the id matches both the
                    // regular and the supervisor record, both passwords are updated.
                    if (supervisor.equalsIgnoreCase(mHlSharedPreferences.getUserId())) {
                        myDb.insertSuppass(mHlSharedPreferences.getUserId(), newpass);
                    }
                    // Used for setting user name and password to sqlite database


                    showMessage(getResources().getString(R.string.pwchnd), getResources().getString(R.string.newplog), nagivatationScreen);
                    new1.setText(getResources().getString(R.string.verifi));

                } else {
                    Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // The progress dialog is dismissed after either branch, so it never stays up after
                // a reply.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismissDialog();
                }

            }

            @Override
            public void failure(HlResponse hlResponse) {
                // Re-enabling the verify button lets the user retry after any failure.
                setButtonEnabled(mButtonVerify, true);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismissDialog();
                }
                if (hlResponse != null) {
                    int resCode = hlResponse.getResponseCode();
                    // Status codes are checked before body values, so a 403 always shows the
                    // invalid-code toast and clears the six fields whatever the body holds.
                    if ((resCode == 403)) {
                        ExtensionsKt.clearEditText(new EditText[]{mOtpInputFieldOne, mOtpInputFieldTwo, mOtpInputFieldThree,
                                mOtpInputFieldFour, mOtpInputFieldFive, mOtpInputFieldSix});
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
                    } else if (resCode == 409) {
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.no_prior_otp_request), Toast.LENGTH_SHORT).show();
                    } else if (hlResponse.getResponse().equals(1)) {
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
                    } else if (hlResponse.getResponse().equals(99)) {
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.no_prior_otp_request), Toast.LENGTH_SHORT).show();
                    } else if ((hlResponse != null) && (hlResponse.getResponseCode() == 401)) {
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.this_device_deenrolled), Toast.LENGTH_LONG).show();
                    } else if ((hlResponse != null) && (hlResponse.getResponseCode() == 3001)) {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.networkissue), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.msg36), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.msg36), Toast.LENGTH_SHORT).show();
                }
                // The label goes back to the verify text on every failure path.
                new1.setText(getResources().getString(R.string.verifi));
            }
        };
        HashMap<String, String> headersType = PEUtility.getRequestHeaders(this);
        // Sends the JSON body to the verify path along with the user id and access token from
        // preferences and the headers built by PEUtility; the reply arrives through the callback
        // above.
        HlApiLoader hlApiLoader = new HlApiLoader(this, "api/v1/pg/exec/otp/verify", jsonObject.toString(),
                15, 3, mHlSharedPreferences.getUserId(),
                mHlSharedPreferences.getAccessToken(), headersType, callback);
        // Nothing happens on the network until the loader is started.
        hlApiLoader.startLoader();
    }

    private void setButtonEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Requests a fresh code; the body carries only the reason, with no code.
     */
    private void requestOTPForPasswordChange() {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new ProgressDialogInfo(this, R.string.loading, R.string.downloading, false);
        }
        mProgressDialog.showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("reason", "RSTPWD_PE");
        HlNetworkCallback callback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {
                // A successful send only dismisses the progress dialog; the countdown was already
                // restarted by the click handler.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismissDialog();
                }

            }

            @Override
            public void failure(HlResponse hlResponse) {
                // Re-enables resend right away, so a failed send can be retried without waiting
                // for the countdown to finish.
                setButtonEnabled(mButtonResend, true);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismissDialog();
                }
                if (hlResponse != null) {
                    // Only 401, 3001 and 403 show a message here; any other non-null failure code
                    // dismisses the dialog with no toast.
                    if ((hlResponse != null) && (hlResponse.getResponseCode() == 401)) {
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.this_device_deenrolled), Toast.LENGTH_LONG).show();
                    } else if ((hlResponse != null) && (hlResponse.getResponseCode() == 3001)) {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.networkissue), Toast.LENGTH_SHORT).show();
                    } else if (hlResponse.getResponseCode() == 403) {
                        Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.msg36), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(OTPActivity_pwd.this, getResources().getString(R.string.msg36), Toast.LENGTH_SHORT).show();
                }
            }
        };
        HashMap<String, String> headersType = PEUtility.getRequestHeaders(this);
        HlApiLoader hlApiLoader = new HlApiLoader(this, "api/v1/pg/exec/otp/send", jsonObject.toString(),
                4, 3, mHlSharedPreferences.getUserId(),
                mHlSharedPreferences.getAccessToken(), headersType, callback);
        hlApiLoader.startLoader();
    }

    /**
     * The OK handler packs an empty return_param, the current user id and EXIT=true into a bundle,
     * then opens the chosen login screen and finishes this activity.
     */
    public void showMessage(String title, String Message, final String nagivatationScreen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is cancelable, dismissing it without pressing OK leaves the user on
        // this screen with no navigation.
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Bundle bundle = new Bundle();
                        bundle.putString("return_param", "");
                        bundle.putString("userid", mHlSharedPreferences.getUserId());
                        bundle.putBoolean("EXIT", true);
                        if (nagivatationScreen.equalsIgnoreCase("sup")) {
                            alert.cancel();
                            Intent intent = new Intent(getApplicationContext(), SupervisorLogin.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // The second setFlags call replaces the first, so the final flags are
                            // NEW_TASK | CLEAR_TASK, which start the login screen in a fresh task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            // Every value other than "sup" lands here, including differently cased
                            // forms of other strings.
                            Intent intent = new Intent(getApplicationContext(), ActivityLogin.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }

                });


        // builder.show() returns before any button can be pressed, so alert is set by the time the
        // supervisor branch cancels it.
        alert = builder.show();
    }

    // Set Timer to resend button
    CountDownTimer remainingTimeCounter = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            // The minutes are fixed at 00 and the seconds come from whole seconds left, so 42,500
            // ms left shows "00:42".
            timerText.setText("RESEND OTP: " + "00:" + String.format("%02d", millisUntilFinished / 1000));
        }

        public void onFinish() {
            // When the countdown ends, resend becomes available again.
            mButtonResend.setEnabled(true);
            timerText.setText("Resend OTP: " + "00:" + "00");
        }
    };

    /**
     * Spreads the first six characters of otp across the fields; it returns early on null or
     * empty, and an otp shorter than six characters throws on charAt.
     */
    private void setOtp() {
        if ((otp == null) || (otp.isEmpty())) {
            return;
        }
        mOtpInputFieldOne.setText(String.valueOf(otp.charAt(0)));
        mOtpInputFieldTwo.setText(String.valueOf(otp.charAt(1)));
        mOtpInputFieldThree.setText(String.valueOf(otp.charAt(2)));
        mOtpInputFieldFour.setText(String.valueOf(otp.charAt(3)));
        mOtpInputFieldFive.setText(String.valueOf(otp.charAt(4)));
        mOtpInputFieldSix.setText(String.valueOf(otp.charAt(5)));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from writing to the views of a destroyed activity.
        remainingTimeCounter.cancel();
        super.onDestroy();
    }

    /**
     * Used reset timer
     */
    private void resetTimer() {
        mButtonResend.setEnabled(false);
        remainingTimeCounter.cancel();
        remainingTimeCounter.start();
    }


    /**
     * The back button shows the app-exit dialog from ExtensionsKt instead of running the default
     * back behaviour, since super is not called.
     */
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }

}

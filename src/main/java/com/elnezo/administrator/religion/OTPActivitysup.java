/*
 * Runs a six-box one-time-code entry screen. The screen gets a user id, the expected code and an
 * email id from the launching Intent, and chains the boxes so that focus moves forward as each
 * digit is typed. A Verify tap joins the six boxes and compares them on the device with the
 * expected code. Only on a match does it post the user id to a login endpoint on a background
 * AsyncTask, which parses the reply by its prefix. A second task posts to an account endpoint and,
 * on a plain reply, reopens OTPActivity with a fresh code and email. Both tasks read the
 * activity's userId and dim the window while they run.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity is the click listener for both buttons, so one onClick handles Verify and Resend by
 * comparing view ids.
 */
public class OTPActivitysup extends ApplicatationActivity implements View.OnClickListener {

    /**
     * Single-character boxes, read in order 1 to 6 when the code is joined in onClick.
     */
    private EditText edtext1, edtext2, edtext3, edtext4, edtext5, edtext6;
    /**
     * new1 shows status text that switches between "Verifying..." and "OTP Verification".
     */
    private TextView new1,textviewEmail;
    private Button buttonResend, buttonVerify;

    /**
     * otp must be non-null before Verify is tapped, because onClick calls equalsIgnoreCase on it.
     * userId goes into both request bodies.
     */
    private String otp, userId,emailId;
    /**
     * Filled by NetworkHitVerify from the login reply, and reset to "" at the start of each
     * onPostExecute so an earlier reply's values never carry over.
     */
    private String locId="", str1="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_otpactivitysup);



        // Extras are read before the views are bound. A missing extra leaves the field null.
        Intent intent = getIntent();
        userId = intent.getStringExtra("USER_ID");
        otp = intent.getStringExtra("OTP");
        emailId = intent.getStringExtra("EMAIL");


        edtext1 = (EditText) findViewById(R.id.edittext1);
        edtext2 = (EditText) findViewById(R.id.edittext2);
        edtext3 = (EditText) findViewById(R.id.edittext3);
        edtext4 = (EditText) findViewById(R.id.edittext4);
        edtext5 = (EditText) findViewById(R.id.edittext5);
        edtext6 = (EditText) findViewById(R.id.edittext6);

        new1 = (TextView) findViewById(R.id.new1);

        buttonResend = (Button) findViewById(R.id.buttonResend);
        buttonVerify = (Button) findViewById(R.id.buttonVerify);

        // Both buttons share this listener, so onClick has to branch on the view id.
        buttonResend.setOnClickListener(this);
        buttonVerify.setOnClickListener(this);


        textviewEmail = (TextView) findViewById(R.id.textviewEmail);

        // Must run after every findViewById above, because the watchers it installs use edtext2 to
        // edtext6 and buttonVerify.
        switching();

    }

    @Override
    public void onBackPressed() {


        // Replaces the default back behaviour with a confirmation. "Yes" finishes only this
        // activity, and "No" just dismisses the dialog. setCancelable(false) stops the back key or
        // an outside tap from dismissing it silently.
        AlertDialog.Builder builder = new AlertDialog.Builder(OTPActivitysup.this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();


    }




    /**
     * Chains the six boxes so typing moves focus forward. Each watcher checks its own box after
     * every edit and advances only when the box holds exactly one character. For example, typing
     * "4" into box 3 gives length 1, so box 4 gets focus. Deleting to an empty box gives length 0
     * and focus stays, and text longer than one character does not advance either.
     */
    private void switching() {
        edtext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void onTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the box through its field rather than the editable argument. Both refer to
                // the same text, so the check is unchanged.
                if(edtext1.getText().toString().length()==1)     //size as per your requirement
                {
                    edtext2.requestFocus();
                }
            }
        });

        edtext2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void onTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(edtext2.getText().toString().length()==1)     //size as per your requirement
                {
                    edtext3.requestFocus();
                }
            }
        });

        edtext3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void onTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(edtext3.getText().toString().length()==1)     //size as per your requirement
                {
                    edtext4.requestFocus();
                }
            }
        });

        edtext4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void onTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(edtext4.getText().toString().length()==1)     //size as per your requirement
                {
                    edtext5.requestFocus();
                }
            }
        });

        edtext5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void onTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(edtext5.getText().toString().length()==1)     //size as per your requirement
                {
                    edtext6.requestFocus();
                }
            }
        });

        edtext6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void onTextChanged(CharSequence s, int a, int  b, int c) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The last box passes focus to the Verify button rather than to another box,
                // ending the chain.
                if(edtext6.getText().toString().length()==1)     //size as per your requirement
                {
                    buttonVerify.requestFocus();
                }
            }
        });
        // Puts the cursor in the first box when the screen opens.
        edtext1.requestFocus();
    }


    @Override
    public void onClick(View v) {
        // Compares ids instead of view references. The two branches are exclusive, and any other
        // view does nothing.
        if(v.getId() == buttonVerify.getId()){
            // Joins the boxes in order and compares case-insensitively. For example, boxes
            // 1,2,3,4,5,6 give "123456", which matches an otp of "123456". An empty box adds "",
            // so a partly filled entry yields a shorter string that cannot match a six-character
            // code.
            if(otp.equalsIgnoreCase(edtext1.getText().toString()+edtext2.getText().toString()+edtext3.getText().toString()+edtext4.getText().toString()+edtext5.getText().toString()+edtext6.getText().toString())){
                // Disabling the button keeps a second tap from starting another request while this
                // one runs.
                buttonVerify.setEnabled(false);
                new1.setText("Verifying...Please Wait...");
                // The match has already been checked on the device. The task only tells the server
                // about the login and does not send the typed code.
                new OTPActivitysup.NetworkHitVerify().execute();
            }else{
                // On a mismatch all six boxes are cleared. Their watchers fire with length 0, so
                // no focus change is triggered.
                buttonVerify.setEnabled(true);
                new1.setText("OTP Verification");
                Toast toast=Toast.makeText(this, "Please enter correct OTP", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
                edtext1.setText("");
                edtext2.setText("");
                edtext3.setText("");
                edtext4.setText("");
                edtext5.setText("");
                edtext6.setText("");

            }
        }else if(v.getId()==buttonResend.getId()){
            // In this method a Resend tap only re-enables the Verify button.
            buttonVerify.setEnabled(true);
        }
    }




    /**
     * Posts the user id and the device id, and on a plain reply reopens the code screen. The
     * layout field is looked up when the task object is built, so the task must be constructed
     * after setContentView.
     */
    private class NetworkHitResend extends AsyncTask<Void, Void, String> {
        ProgressBar progressBar;
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);

        @Override
        protected String doInBackground(Void... strings) {
            // getDeviceId needs the phone-state permission at runtime. Without it the platform
            // throws a SecurityException from doInBackground.
            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            FormBody formBody = new FormBody.Builder()
                    .add("user_id", userId)
                    .add("imei", telephonyManager.getDeviceId())
                    .add("login_type", "HH")
                    .build();

            // Adding the body of request of type POST
            Request request = new Request.Builder().url("https://census.gov.in/Account/verify_acc")
                    .post(formBody)
                    .build();

            // Creating a new client.
            OkHttpClient client = new OkHttpClient();
            // The result is always one of three forms: the response body, "Server connection Issue
            // - " plus the status code, or "Connection failed due to - " plus the exception
            // message. onPostExecute tells them apart by these prefixes. For example, a 503 reply
            // becomes "Server connection Issue - 503".
            String returnparam = null;
            try {
                // Executing the requset and receiving back the response from server.
                Response response = client.newCall(request).execute();

                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // becomes the issue string.
                if (response.code() == 200) {
                    returnparam = response.body().string();
                } else {
                    // Failed connection.
                    returnparam = "Server connection Issue - " + response.code();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
                returnparam = "Connection failed due to - "
                        + exception.getMessage();
            }
            return returnparam;
        }

        @Override
        protected void onCancelled() {
            // Runs instead of onPostExecute when the task is cancelled. The spinner is hidden and
            // a slow-network message is shown.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(OTPActivitysup.this,"Connected network is slow,Please try again later...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            // A new 100x100 spinner is created for each run and centered in the layout, so the
            // task instance is used once.
            progressBar = new ProgressBar(OTPActivitysup.this,null,android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar,params);
            progressBar.setVisibility(View.VISIBLE); //To show ProgressBar
            // The not-touchable flag blocks taps on the whole window while the request is in
            // flight. onPostExecute clears it again.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String s) {
            // Receiving the data from server and notifying the user by using Toast.
            progressBar.setVisibility(View.GONE); // To Hide ProgressBar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // The exact error words and the two error prefixes are checked first. Only a reply
            // that matches none of them reaches the substring parse at the end.
            if (s.equalsIgnoreCase("USERNOTEXIST") || s.equalsIgnoreCase("NoUserExist")) {
                Toast.makeText(OTPActivitysup.this,"User doesn't Exist", Toast.LENGTH_SHORT).show();


            } else if (s.startsWith("Server connection Issue")) {
                Toast.makeText(OTPActivitysup.this,""+s, Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("Failed")) {
                Toast.makeText(OTPActivitysup.this,"Please check your internet connection", Toast.LENGTH_SHORT).show();
            } else if (s.startsWith("Connection failed due to - ")) {
                Toast.makeText(OTPActivitysup.this,""+s, Toast.LENGTH_SHORT).show();
            } else{
                // Response is the 6-digit OTP followed by the e-mail id
                String otpNew = s.substring(0, 6);
                // The reply must be at least six characters long, or substring(0, 6) throws. For
                // example, "654321xyz" splits into the code "654321" and the email id "xyz".
                String emailNew = s.substring(6);
                Intent intent = new Intent(OTPActivitysup.this, OTPActivity.class);
                intent.putExtra("OTP", otpNew);
                intent.putExtra("EMAIL", emailNew);
                intent.putExtra("USER_ID", userId);
                // Starts a new code screen with the fresh values. The finish() that follows
                // removes this one, so back does not return to it.
                startActivity(intent);
                finish();
            }

        }
    }

    /**
     * Posts the login after the code has matched on the device. It sets locId and str1 from a
     * reply that starts with Success1 or Success2, and shows a toast for each known reply.
     */
    private class NetworkHitVerify extends AsyncTask<Void, Void, String> {
        ProgressBar progressBar;
        LinearLayout layout = (LinearLayout)findViewById(R.id.layout1);

        @Override
        protected String doInBackground(Void... strings) {
            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Only user_id comes from the activity. imei, login_type and ip_address are fixed
            // literals here, so every request differs only by user id.
            FormBody formBody = new FormBody.Builder()
                    .add("user_id", userId)
                    .add("imei", "imei")
                    .add("login_type", "HH")
                    .add("ip_address", "")
                    .build();

            // Adding the body of request of type POST
            Request request = new Request.Builder().url("https://census.gov.in/Account/login_app_sup")
                    .post(formBody)
                    .build();

            // Creating a new client.
            OkHttpClient client = new OkHttpClient();
            // Same three-form result contract as NetworkHitResend, so the same prefix checks apply
            // in onPostExecute.
            String returnparam = null;
            try {
                // Executing the requset and receiving back the response from server.
                Response response = client.newCall(request).execute();

                if (response.code() == 200) {
                    returnparam = response.body().string();
                } else {
                    // Failed connection.
                    returnparam = "Server connection Issue - " + response.code();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
                returnparam = "Connection failed due to - "
                        + exception.getMessage();
            }
            return returnparam;
        }

        @Override
        protected void onCancelled() {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(OTPActivitysup.this,"Connected network is slow,Please try again later...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            // The spinner is built with RelativeLayout params even though it is added to the
            // LinearLayout layout1.
            progressBar = new ProgressBar(OTPActivitysup.this,null,android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(progressBar,params);
            progressBar.setVisibility(View.VISIBLE); //To show ProgressBar
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String s) {

            // Hidden before the fields are reset and the reply is parsed, so the spinner goes away
            // whatever the branch.
            progressBar.setVisibility(View.GONE); // To Hide ProgressBar
            locId = "";
            str1 = "";
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (s.startsWith("Success1")) {
                // "Success1" and "Success2" are both eight characters long. substring(0,8) keeps
                // the tag, and the rest of the reply is the location id. For example,
                // "Success1A17" gives str1 "Success1" and locId "A17".
                str1 = s.substring(0,8);
                locId = s.substring(8);
                Toast.makeText(OTPActivitysup.this,"LogIn Success.", Toast.LENGTH_SHORT).show();


            } else if(s.startsWith("Success2")){
                str1 = s.substring(0,8);
                locId = s.substring(8);
                // The Success2 branch uses the base context and a long toast, so its longer
                // message stays on screen for longer.
                Toast.makeText(OTPActivitysup.this.getBaseContext(),"LogIn Success on new device. Old device is deregistered now.", Toast.LENGTH_LONG).show();
            }else if (s.startsWith("Server connection Issue")) {
                Toast.makeText(OTPActivitysup.this,""+s, Toast.LENGTH_SHORT).show();

            } else if (s.equalsIgnoreCase("Failed")) {
                Toast.makeText(OTPActivitysup.this,"Please check your internet connection", Toast.LENGTH_SHORT).show();

            } else if (s.startsWith("Connection failed due to - ")) {
                Toast.makeText(OTPActivitysup.this,""+s, Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("EbNotAlloted")) {
                Toast.makeText(OTPActivitysup.this,"EB not alloted to this user yet now.", Toast.LENGTH_SHORT).show();
            }
            // Built the same way in every branch: return_param is always "Success1", and userid is
            // the current userId.
            Bundle bundle2 = new Bundle();
            bundle2.putString("return_param", "Success1");

            bundle2.putString("userid",userId);
        }
    }
}

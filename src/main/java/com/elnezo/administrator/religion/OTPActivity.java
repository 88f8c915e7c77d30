/*
 * Runs a six-box one-time-code screen that enrolls this device with a server, prefills the code
 * the server returns, and verifies it before reporting success back to the caller. onCreate reads
 * the user id, password and any prefilled code from the launching intent, wires the boxes and
 * buttons, and starts the one-minute resend countdown. Enrollment (enlist), verification (verify),
 * listing active devices (active) and removing one (delist) each go through HlApiLoader with a
 * callback that hides the shared progress bar and parses the body with Gson. A 409 on verify opens
 * a dialog of active devices, and removing one of them re-runs enrollment, which refills the
 * boxes. The otp field and the countdown timer are shared by all of these paths.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elnezo.administrator.religion.adapter.ActiveDeviceAdapter;
import com.elnezo.administrator.religion.databinding.ActivityOtpBinding;
import com.elnezo.administrator.religion.model.DeviceEnrollmentResponse;
import com.elnezo.administrator.religion.model.DeviceVerificationResponse;
import com.elnezo.administrator.religion.model.ListAllDevicesResponse;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.ProgressBarHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The binding, preferences and progress handler set in onCreate are used by every later method and
 * callback, so none of them may run before onCreate.
 */
public class OTPActivity extends ApplicatationActivity implements View.OnClickListener {
    /**
     * Intent extra key for the password, read in onCreate and passed with the user name to every
     * HlApiLoader request.
     */
    public static final String INTENT_EXTRA_PASSWORD = "password";
    /**
     * Result extra keys; on a successful verify both carry RESULT_OTP_VERIFY_SUCCESS.
     */
    public static final String INTENT_EXTRA_OTP_PROCESS_RESULT = "otp_process_result";
    public static final String INTENT_EXTRA_OTP_SCREEN_FINISH_REASON = "finish_reason";
    /**
     * Value placed in both result extras when the server reports status 1 on verify.
     */
    public static final int RESULT_OTP_VERIFY_SUCCESS = 1;

    private static final String TAG = OTPActivity.class.getSimpleName();
    /**
     * Request code matched in onActivityResult before an SMS message is read from the returned
     * data.
     */
    private static final int REQ_USER_CONSENT = 200;
    ActivityOtpBinding activityOtpBinding;
    ProgressBarHandler mProgressBarHandler;
    PESharedPreferences peSharedPreferences;
    /**
     * Holds the active-devices dialog so the de-enroll click handler can dismiss it; it is
     * replaced each time the dialog is built.
     */
    AlertDialog mAlertDialog;
    LinearLayout layoutheader;
    private String mUsername, mPassword, mDeviceId, mAccessToken, str1 = "";
    private String otp_test;
    /**
     * Set only on verify success, then copied into the result intent.
     */
    private int mOtpVerifyStatus;
    private String userId = "", locId = "";
    /**
     * Code shared by several paths: filled from the intent, rebuilt from the six boxes on Verify,
     * and reset then refilled by each enrollment response.
     */
    String otp = "";
    String email = "";
    String phoneNo;

    TextView txtOtpheader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before resendOTP runs below, because the timer's ticks write to
        // it.
        activityOtpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        peSharedPreferences = PESharedPreferences.getInstance(this);
        mProgressBarHandler = new ProgressBarHandler(this, getResources().getString(R.string.progressMessage), getResources().getString(R.string.progressTitle));
        // The stored colour string goes through Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse; an empty preference keeps the
        // layout's default background.
        if (!peSharedPreferences.getPeColourPrefrence().isEmpty()) {
            activityOtpBinding.layout1.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        }
        //get userID and set required variables
        Intent intent = getIntent();
        userId = intent.getStringExtra("USER_ID");
        // A null or empty OTP extra both become an empty string, so setExistingOTP later leaves
        // the boxes blank.
        if (intent.getStringExtra("OTP") != null && !intent.getStringExtra("OTP").isEmpty()) {
            otp = intent.getStringExtra("OTP");
        } else {
            otp = "";
        }
        mPassword = intent.getStringExtra(INTENT_EXTRA_PASSWORD);
        email = intent.getStringExtra("EMAIL");
        txtOtpheader = (TextView) findViewById(R.id.txt_header_subHeading);
        layoutheader = (LinearLayout) findViewById(R.id.layoutheader);

        // Applies the same stored colour to the header, under the same empty check as above.
        if (!peSharedPreferences.getPeColourPrefrence().isEmpty()) {
            layoutheader.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence().toString()));
        }

        txtOtpheader.setText(R.string.otpverificatation);

        activityOtpBinding.buttonResend.setOnClickListener(this);
        activityOtpBinding.buttonVerify.setOnClickListener(this);

        // Shows where the code was sent using the email and phone stored in preferences, not the
        // EMAIL extra read above.
        setPhoneAndEmailId();


        // Prefills before switching() registers the text watchers, so filling the six boxes here
        // does not set off the focus jumps; moving this call after switching() would change where
        // focus lands.
        setExistingOTP(otp);
        setRequiredVariables();
        switching();
        // Starts the countdown at once, so Resend stays disabled for the first minute.
        resendOTP();

    }

    /**
     * Picks one of four outcomes: both values masked, only the email, only the phone, or the text
     * view hidden when neither is stored.
     */
    private void setPhoneAndEmailId() {
        String emailId = peSharedPreferences.getEmailId();
        String phoneNumber = peSharedPreferences.getPhoneNumber();
        if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(phoneNumber)) {
            activityOtpBinding.textviewEmail.setText(getResources().getString(R.string.otpsnt) + " " + emailId.replaceAll("(?<=.{3}).(?=.*@)", "*") + " and " + PEUtility.getMaskedMobileNumber(phoneNumber));
        } else if (!TextUtils.isEmpty(emailId) && TextUtils.isEmpty(phoneNumber)) {
            activityOtpBinding.textviewEmail.setText(getResources().getString(R.string.otpsnt) + " " + emailId.replaceAll("(?<=.{3}).(?=.*@)", "*"));
        } else if (TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(phoneNumber)) {
            activityOtpBinding.textviewEmail.setText(getResources().getString(R.string.otpsnt) + " " + PEUtility.getMaskedMobileNumber(phoneNumber));
        } else {
            activityOtpBinding.textviewEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces characters at indexes 2 through 6 with asterisks and keeps the rest, so 0123456789
     * becomes 01*****789; a number of two characters or fewer comes back unchanged, and null or
     * empty gives an empty string.
     */
    public static String getMaskedMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber)) {
            return "";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mobileNumber.length(); i++) {
                if (i >= 2 && i <= 6) {
                    stringBuffer.append("*");
                } else {
                    stringBuffer.append(mobileNumber.charAt(i));
                }
            }
            return stringBuffer.toString();
        }
    }

    /**
     * An explicit USER_ID extra wins over the stored user id; mUsername is the name sent with
     * every request.
     */
    private void setRequiredVariables() {
        if (userId != null) {
            mUsername = userId;
        } else {
            mUsername = peSharedPreferences.getUserId();
        }
        mDeviceId = peSharedPreferences.getDeviceId();
        mAccessToken = peSharedPreferences.getAccessToken();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED with no data.
        finish();
    }


    /**
     * Chains the six boxes: a box reaching one character moves focus forward and a box emptied
     * moves focus back; the first box has no backward step and the sixth hands focus to the Verify
     * button.
     */
    private void switching() {
        activityOtpBinding.edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a length of exactly one moves focus; any other length leaves it in place.
                if(activityOtpBinding.edittext1.getText().toString().length() == 1) {
                    activityOtpBinding.edittext2.requestFocus();
                }
            }
        });
        activityOtpBinding.edittext2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(activityOtpBinding.edittext2.getText().toString().length() == 1) {
                    activityOtpBinding.edittext3.requestFocus();
                }else if(activityOtpBinding.edittext2.getText().toString().length() == 0){
                    activityOtpBinding.edittext1.requestFocus();
                }
            }
        });

        activityOtpBinding.edittext3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(activityOtpBinding.edittext3.getText().toString().length() == 1) {
                    activityOtpBinding.edittext4.requestFocus();
                }else if(activityOtpBinding.edittext3.getText().toString().length() == 0){
                    activityOtpBinding.edittext2.requestFocus();
                }
            }
        });

        activityOtpBinding.edittext4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(activityOtpBinding.edittext4.getText().toString().length() == 1) {
                    activityOtpBinding.edittext5.requestFocus();
                }else if(activityOtpBinding.edittext4.getText().toString().length() == 0){
                    activityOtpBinding.edittext3.requestFocus();
                }
            }
        });

        activityOtpBinding.edittext5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(activityOtpBinding.edittext5.getText().toString().length() == 1) {
                    activityOtpBinding.edittext6.requestFocus();
                }else if(activityOtpBinding.edittext5.getText().toString().length() == 0){
                    activityOtpBinding.edittext4.requestFocus();
                }
            }
        });

        activityOtpBinding.edittext6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A filled last box moves focus to the Verify button rather than submitting.
                if(activityOtpBinding.edittext6.getText().toString().length() == 1) {
                    activityOtpBinding.buttonVerify.requestFocus();
                }else if(activityOtpBinding.edittext6.getText().toString().length() == 0){
                    activityOtpBinding.edittext5.requestFocus();
                }
            }
        });

        // Focus starts on the first box once all watchers are in place.
        activityOtpBinding.edittext1.requestFocus();

    }

    /**
     * Handles the two buttons registered in onCreate; any other view reaching this listener shows
     * an OTP Wrong toast.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == activityOtpBinding.buttonVerify.getId()) {
            // Every one of the six boxes must hold text; a single blank box stops here with a
            // toast and no request.
            if (activityOtpBinding.edittext1.getText().toString().isEmpty()
                    || activityOtpBinding.edittext2.getText().toString().isEmpty()
                    || activityOtpBinding.edittext3.getText().toString().isEmpty()
                    || activityOtpBinding.edittext4.getText().toString().isEmpty()
                    || activityOtpBinding.edittext5.getText().toString().isEmpty()
                    || activityOtpBinding.edittext6.getText().toString().isEmpty()) {
                Toast.makeText(this, "Field cannot be blank", Toast.LENGTH_SHORT).show();
                return;
            }
            if ((activityOtpBinding.edittext1.getText().toString()
                    + activityOtpBinding.edittext2.getText().toString()
                    + activityOtpBinding.edittext3.getText().toString()
                    + activityOtpBinding.edittext4.getText().toString()
                    + activityOtpBinding.edittext5.getText().toString()
                    + activityOtpBinding.edittext6.getText().toString()).equalsIgnoreCase(activityOtpBinding.edittext1.getText().toString()
                    + activityOtpBinding.edittext2.getText().toString()
                    + activityOtpBinding.edittext3.getText().toString()
                    + activityOtpBinding.edittext4.getText().toString()
                    + activityOtpBinding.edittext5.getText().toString()
                    + activityOtpBinding.edittext6.getText().toString())) {
                // Joins the boxes in order 1 to 6, so entries 4, 8, 2, 9, 1, 3 become 482913, and
                // keeps the result in the shared otp field before sending it.
                otp = activityOtpBinding.edittext1.getText().toString()
                        + activityOtpBinding.edittext2.getText().toString()
                        + activityOtpBinding.edittext3.getText().toString()
                        + activityOtpBinding.edittext4.getText().toString()
                        + activityOtpBinding.edittext5.getText().toString()
                        + activityOtpBinding.edittext6.getText().toString();

                activityOtpBinding.buttonVerify.setEnabled(true);
                verifyDeviceResponse(otp);
            }
        } else if (view.getId() == activityOtpBinding.buttonResend.getId()) {

            // Restarting the timer disables Resend for a minute; enrollment then asks the server
            // again and, on success, refills the boxes.
            activityOtpBinding.buttonVerify.setEnabled(true);
            resendOTP();
            startDeviceEnrollmentProcess();
        } else {
            Toast.makeText(this, "OTP Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a dialog listing the devices, with an adapter whose de-enroll button both closes the
     * dialog and starts removal of the chosen device.
     */
    private void showAllDevicesAlertDialog(List<ListAllDevicesResponse> listAllDevicesResponses) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();

        builder.setTitle(getResources().getString(R.string.all_active_devices));
        builder.setMessage(getResources().getString(R.string.already_active_devices_message));

        View alertLayout = layoutInflater.inflate(R.layout.alert_dialog_get_all_devices_layout, null);
        RecyclerView recyclerView = alertLayout.findViewById(R.id.alert_rv_all_devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ActiveDeviceAdapter activeDeviceAdapter = new ActiveDeviceAdapter(listAllDevicesResponses, this);
        activeDeviceAdapter.setOnClickListener(new ActiveDeviceAdapter.OnClickListener() {
            @Override
            public void onDeEnrollButtonClick(String deviceId) {
                // Empties the boxes; a new code arrives through the enrollment that follows a
                // successful de-enrollment.
                clearExistingOTP();
                // mAlertDialog is assigned below before show, so it is set by the time any row
                // button can be pressed.
                mAlertDialog.dismiss();

                if (PEUtility.isInternetAvailable(OTPActivity.this)) {
                    deEnrollDevice(deviceId);
                } else {
                    Toast.makeText(OTPActivity.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                }

            }
        });
        recyclerView.setAdapter(activeDeviceAdapter);

        builder.setView(alertLayout);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        mAlertDialog = builder.create();
        // Back presses and outside taps do not close it; only Cancel or a de-enroll click does.
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    /**
     * Setting each box to empty can fire the backward focus watchers, so focus is put back on the
     * first box at the end.
     */
    private void clearExistingOTP() {
        activityOtpBinding.edittext1.setText("");
        activityOtpBinding.edittext2.setText("");
        activityOtpBinding.edittext3.setText("");
        activityOtpBinding.edittext4.setText("");
        activityOtpBinding.edittext5.setText("");
        activityOtpBinding.edittext6.setText("");
        activityOtpBinding.edittext1.requestFocus();
    }

    /**
     * Acts only on five or six characters; other lengths, null and empty leave the boxes as they
     * are.
     */
    private void setExistingOTP(String otpVal) {
        if (otpVal != null && !otpVal.isEmpty()) {
            // a five-digit OTP has lost its leading zero
            if (otpVal.length() == 5) {
                // For example 12345 becomes 012345 and then fills all six boxes.
                otpVal = "0" + otpVal;
            }
            if (otpVal.length() == 6) {
                // Once the watchers are registered, each setText moves focus forward, which is why
                // focus is returned to the first box after the last one is filled.
                activityOtpBinding.edittext1.setText("" + otpVal.charAt(0));
                activityOtpBinding.edittext2.setText("" + otpVal.charAt(1));
                activityOtpBinding.edittext3.setText("" + otpVal.charAt(2));
                activityOtpBinding.edittext4.setText("" + otpVal.charAt(3));
                activityOtpBinding.edittext5.setText("" + otpVal.charAt(4));
                activityOtpBinding.edittext6.setText("" + otpVal.charAt(5));
                activityOtpBinding.edittext1.requestFocus();
            }
        }
    }

    /**
     * Posts criteria with application 3 to the active endpoint and, on success, shows the device
     * dialog; an empty array or a body that fails to parse only shows an error toast.
     */
    private void listAllActiveDevicesRequest() {
        mProgressBarHandler.show();
        JsonObject jsonObjectAllDevices = new JsonObject();
        JsonObject jsonObjectCriteria = new JsonObject();
        jsonObjectCriteria.addProperty("application", "3");
        jsonObjectAllDevices.add("criteria", jsonObjectCriteria);

        HlNetworkCallback mHlNetworkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {
                try {
                    // Hides the progress bar first, so it closes whether parsing succeeds or
                    // throws.
                    mProgressBarHandler.hide();
                    ListAllDevicesResponse[] listAllDevicesResponse = new Gson().fromJson(hlResponse.getResponse(), ListAllDevicesResponse[].class);

                    List<ListAllDevicesResponse> listAllDevicesResponses = Arrays.asList(listAllDevicesResponse);
                    if (listAllDevicesResponses != null && !listAllDevicesResponses.isEmpty()) {
                        showAllDevicesAlertDialog(listAllDevicesResponses);
                    } else {
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(OTPActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(HlResponse hlResponse) {
                mProgressBarHandler.hide();
                // Only 401 and 3001 produce a message; any other failure code just closes the
                // progress bar.
                if (hlResponse != null && hlResponse.getResponseCode() == 401) {
                    Toast.makeText(OTPActivity.this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();
                } else if (hlResponse != null && hlResponse.getResponseCode() == 3001) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();
                }
            }
        };

        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        new HlApiLoader(this, "device/v1/pg/100/active", jsonObjectAllDevices.toString(), 3, 3, mUsername, mPassword, headersMap, mHlNetworkCallback).startLoader();

    }

    /**
     * Sends the chosen device id to delist; only a response status of 3 counts as done and leads
     * to a fresh enrollment.
     */
    private void deEnrollDevice(String deviceId) {
        mProgressBarHandler.show();
        JsonObject jsonObjectAllDevices = new JsonObject();
        jsonObjectAllDevices.addProperty("deviceId", deviceId);
        jsonObjectAllDevices.addProperty("application", "3");

        HlNetworkCallback mHlNetworkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse hlResponse) {
                try {
                    mProgressBarHandler.hide();
                    DeviceEnrollmentResponse deviceEnrollmentResponse = new Gson().fromJson(hlResponse.getResponse(), DeviceEnrollmentResponse.class);
                    if (deviceEnrollmentResponse.getStatus() == 3) {
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.deenrollment_done), Toast.LENGTH_SHORT).show();
                        // Restarts the resend countdown and re-enrolls this device, whose response
                        // refills the boxes with a new code.
                        resendOTP();
                        startDeviceEnrollmentProcess();
                    }

                } catch (Exception e) {
                    Toast.makeText(OTPActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(HlResponse hlResponse) {
                mProgressBarHandler.hide();
                // Same handling as the device-list failure: 401 and 3001 show messages and other
                // codes only hide the progress bar.
                if (hlResponse != null && hlResponse.getResponseCode() == 401) {
                    Toast.makeText(OTPActivity.this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();
                } else if (hlResponse != null && hlResponse.getResponseCode() == 3001) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();
                }
            }
        };

        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        new HlApiLoader(this, "device/v1/pg/100/delist", jsonObjectAllDevices.toString(), 2, 3, mUsername, mPassword, headersMap, mHlNetworkCallback).startLoader();

    }


    /**
     * Collects the app version name and device details, posts them to enlist, and on status 2
     * stores the returned token, email and phone and prefills the returned code.
     */
    private void startDeviceEnrollmentProcess() {
        String version = "";
        // If the package lookup fails, version stays empty and is still sent.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            int versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Without network only a toast is shown, no request starts and the boxes are left
        // untouched.
        if (PEUtility.isInternetAvailable(this)) {
            mProgressBarHandler.show();
            JsonObject jsonObjectEnrollment = new JsonObject();
            jsonObjectEnrollment.addProperty("deviceId", peSharedPreferences.getDeviceId());
            jsonObjectEnrollment.addProperty("application", "3");
            jsonObjectEnrollment.addProperty("appVersion", version);
            jsonObjectEnrollment.addProperty("manufacturer", Build.MANUFACTURER);
            jsonObjectEnrollment.addProperty("model", Build.MODEL);
            // The stored device id is sent as both deviceId and serialNumber.
            jsonObjectEnrollment.addProperty("serialNumber", peSharedPreferences.getDeviceId());
            jsonObjectEnrollment.addProperty("osVersion", Build.VERSION.SDK_INT + "");
            // Records the SDK level in preferences as a side effect of every enrollment attempt.
            peSharedPreferences.setAndroidOSVersion(String.valueOf(String.valueOf(Build.VERSION.SDK_INT)));
            // Build.VERSION.SECURITY_PATCH exists from API 23, so older systems send a fixed
            // string instead.
            if (Build.VERSION.SDK_INT >= 23) {
                jsonObjectEnrollment.addProperty("osPatch", Build.VERSION.SECURITY_PATCH);
            } else {
                jsonObjectEnrollment.addProperty("osPatch", "Nov2019");
            }
            HlNetworkCallback mHlNetworkCallback = new HlNetworkCallback() {
                @Override
                public void success(HlResponse hlResponse) {
                    try {
                        mProgressBarHandler.hide();
                        // Reset before parsing so that any status other than 2 leaves otp empty
                        // and setExistingOTP below fills nothing.
                        otp = "";
                        DeviceEnrollmentResponse deviceEnrollmentResponse = new Gson().fromJson(hlResponse.getResponse(), DeviceEnrollmentResponse.class);
                        if (deviceEnrollmentResponse.getStatus() == 2) {
                            otp = "" + deviceEnrollmentResponse.getOtp();
                            peSharedPreferences.setAccessToken(deviceEnrollmentResponse.getAccessToken());
                            // These stored values are read by setPhoneAndEmailId, which runs only
                            // from onCreate, so the destination text on screen does not change
                            // here.
                            peSharedPreferences.setEmailId(deviceEnrollmentResponse.getEmail());
                            peSharedPreferences.setPhoneNumber(deviceEnrollmentResponse.getPhone());
                        }

                        // Restarts the countdown, empties all boxes, then fills them from otp;
                        // clearing first means a status other than 2 still leaves the boxes blank.
                        resendOTP();
                        clearExistingOTP();
                        setExistingOTP(otp);
                    } catch (Exception e) {
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(HlResponse hlResponse) {
                    mProgressBarHandler.hide();
                    // Same failure handling as the other calls: 401 and 3001 show messages and
                    // other codes only hide the progress bar.
                    if (hlResponse != null && hlResponse.getResponseCode() == 401) {
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();
                    } else if (hlResponse != null && hlResponse.getResponseCode() == 3001) {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();
                    }
                }
            };

            HashMap<String, String> headersMap = new HashMap<>();
            headersMap.put("Content-Type", "application/json");
            new HlApiLoader(this, "device/v1/pg/100/enlist", jsonObjectEnrollment.toString(), 1, 3, mUsername, mPassword, headersMap, mHlNetworkCallback).startLoader();
        } else {
            Toast.makeText(this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts the device id and the joined code to verify using PEUtility's request headers, unlike
     * the Content-Type-only map built for the other calls.
     */
    private void verifyDeviceResponse(String otpResponse) {
        if (PEUtility.isInternetAvailable(this)) {
            mProgressBarHandler.show();
            JsonObject jsonObjectVerification = new JsonObject();
            jsonObjectVerification.addProperty("deviceId", peSharedPreferences.getDeviceId());
            jsonObjectVerification.addProperty("application", "3");
            jsonObjectVerification.addProperty("otp", otpResponse);

            HlNetworkCallback mHlNetworkCallback = new HlNetworkCallback() {
                @Override
                public void success(HlResponse hlResponse) {
                    mProgressBarHandler.hide();
                    DeviceVerificationResponse deviceVerificationResponse = new Gson().fromJson(hlResponse.getResponse(), DeviceVerificationResponse.class);
                    // Status 1 is the only success: both result extras get
                    // RESULT_OTP_VERIFY_SUCCESS, the result is RESULT_OK and the screen closes;
                    // other statuses keep the screen open with a toast.
                    if (deviceVerificationResponse.getStatus() == 1) {

                        mOtpVerifyStatus = RESULT_OTP_VERIFY_SUCCESS;
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_EXTRA_OTP_PROCESS_RESULT, mOtpVerifyStatus);
                        intent.putExtra(INTENT_EXTRA_OTP_SCREEN_FINISH_REASON, mOtpVerifyStatus);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.otp_verify_failed), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(HlResponse hlResponse) {
                    mProgressBarHandler.hide();
                    // 403 empties the six boxes for re-entry, 409 switches to the active-devices
                    // flow, 401 and 3001 show their own messages, and anything else, including a
                    // null response, falls to the generic error toast.
                    if (hlResponse != null && hlResponse.getResponseCode() == 403) {
                        ExtensionsKt.clearEditText(new EditText[]{activityOtpBinding.edittext1, activityOtpBinding.edittext2, activityOtpBinding.edittext3, activityOtpBinding.edittext4, activityOtpBinding.edittext5, activityOtpBinding.edittext6});
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.enter_valid_otp), Toast.LENGTH_SHORT).show();
                    } else if (hlResponse != null && hlResponse.getResponseCode() == 409) {
                        listAllActiveDevicesRequest();
                    } else if (hlResponse != null && hlResponse.getResponseCode() == 401) {
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();
                    } else if (hlResponse != null && hlResponse.getResponseCode() == 3001) {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OTPActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            };

            HashMap<String, String> headersMap = PEUtility.getRequestHeaders(this);
            new HlApiLoader(this, "device/v1/pg/100/verify", jsonObjectVerification.toString(), 5, 3, mUsername, mPassword, headersMap, mHlNetworkCallback).startLoader();
        } else {
            Toast.makeText(this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQ_USER_CONSENT with RESULT_OK and non-null data is read; every other result is
        // ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * Below Code written for auto detection OF sms OTP
         */
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == RESULT_OK) && (data != null)) {
                // The SMS text arrives under this extra key and is scanned for a code.
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                getOtpFromMessage(message);
            }
        }
    }

    /**
     * Takes the first run of six digits in the message, so "Your code 482913 expires" yields
     * 482913, and prefills the boxes with it; no match leaves them unchanged.
     */
    private void getOtpFromMessage(String message) {
        Pattern otpPattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            setExistingOTP(matcher.group(0));
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick or finish callback updates the views after the activity
        // is destroyed.
        remainingTimeCounter.cancel();
        super.onDestroy();
    }

    /**
     * Disables Resend and restarts the countdown from a full minute; cancelling before start
     * resets a timer that is already running.
     */
    private void resendOTP() {
        activityOtpBinding.buttonResend.setEnabled(false);
        remainingTimeCounter.cancel();
        remainingTimeCounter.start();


    }

    /**
     * Counts down 60000 ms with a tick every 1000 ms; the field is created with the activity, so
     * it exists before onCreate calls resendOTP.
     */
    CountDownTimer remainingTimeCounter = new CountDownTimer(1 * 60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left padded to two digits, so 45300 ms displays 00:45; the
            // minutes part is fixed at 00 because the total is one minute.
            activityOtpBinding.btnResendotpText.setText(getResources().getString(R.string.resend_) + "00:" + String.format("%02d", millisUntilFinished / 1000));
        }

        public void onFinish() {
            // Resend becomes enabled again only when the minute runs out, and the label settles on
            // 00:00.
            activityOtpBinding.buttonResend.setEnabled(true);
            activityOtpBinding.btnResendotpText.setText(getResources().getString(R.string.resend_) + "00:00");
        }
    };
}

/*
 * Runs the supervisor sign-in screen. It checks the typed ID and password against the locally
 * stored supervisor and the saved first-login flag, then either moves on to EnumeratorName or
 * enrolls the device through CommonApi. Enrollment replies arrive in onSuccess, keyed by request
 * path, and lead to an OTP screen, an active-device list, or a new enrollment after de-enrollment.
 * OTP results return through onActivityResult and start downloadSeRefranceNumber, which posts the
 * stored location codes and saves the returned reference list before opening EnumeratorName. Each
 * login click captures userName and password, and every later request and callback reuses them. A
 * chosen background colour is kept both in shared preferences and in the database.
 */
package com.elnezo.administrator.religion.supervisor;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elnezo.administrator.religion.ApplicatationActivity;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.databinding.ActivityLoginPageSupBinding;
import com.elnezo.administrator.religion.model.DeviceEnrollmentResponse;
import com.elnezo.administrator.religion.model.ListAllDevicesResponse;
import com.elnezo.administrator.religion.model.SeRefranceDownload;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.ProgressBarHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own CommonApi.ApiResponce listener: onCreate passes it into CommonApi, so
 * replies to requests made through commonApi are handled by onSuccess or onFailure below.
 */
public class SupervisorLogin extends ApplicatationActivity implements
        CommonApi.ApiResponce {
    public static final String TAG = SupervisorLogin.class.getSimpleName();
    private DatabaseHelper mDataBaseHelper;
    private String password;
    /**
     * newColor starts at the default colour. setColor replaces it with the stored preference and
     * the spinner replaces it with the picked entry. SetColourPressed saves whatever value it
     * holds when the button is pressed.
     */
    private String userName, newColor = "#0099CC";
    private PESharedPreferences peSharedPreferences;
    CommonApi commonApi;
    ProgressBarHandler mprogress;
    /**
     * Holds the OTP from the enrollment reply until startOtpActivity hands it to OTPActivity.
     */
    private String OTP;
    /**
     * Read from preferences on each login click. When true, validateUsernameAndPassword skips the
     * stored-credential comparison and loginAndDownloadIfAny goes to enrollment.
     */
    private boolean isFirstTimeLogin;
    Gson gson;
    /**
     * Result of the most recent validation. loginAndDownloadIfAny does nothing while it is false.
     */
    private boolean isValidUserNamePassword;
    ActivityLoginPageSupBinding activityLoginPageSupBinding;
    private String lang;
    /**
     * Supervisor user read from the database in onCreate, where an empty string means none is
     * stored. forgetPassword passes it on to the change-password screen.
     */
    String myuser = "";
    /**
     * True while the password field shows plain text. The touch listener on the password field
     * flips it.
     */
    private boolean showPassFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user type is set before super.onCreate runs, so it is already in place while the
        // base activity is being created.
        ExtensionsKt.setUserType(ConstantValue.USER_SUPERVISOR);
        super.onCreate(savedInstanceState);
        activityLoginPageSupBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_page_sup);
        mDataBaseHelper = new DatabaseHelper(this);
        // The activity is passed twice, once as the context and once as the response listener.
        commonApi = new CommonApi(this, this);
        gson = new Gson();
        mprogress = new ProgressBarHandler(this,
                getResources().getString(R.string.progressTitle),
                getResources().getString(R.string.loading));

        peSharedPreferences = PESharedPreferences.getInstance(this);
        PEUtility.loadIMEI(peSharedPreferences, this);
        activityLoginPageSupBinding.btnLogin.setOnClickListener(LoginPressed);
        activityLoginPageSupBinding.btnSetColour.setOnClickListener(SetColourPressed);
        // setColor reads peSharedPreferences and paints through the binding, so it must come after
        // both are assigned above.
        setColor();

        // With no stored supervisor the ID field stays editable and the forgot-password link is
        // hidden. Otherwise the ID is fixed to the stored user, focus moves to the password, and
        // the link is shown.
        myuser = mDataBaseHelper.getSupervisorUser();
        if (myuser.equals("")) {
            activityLoginPageSupBinding.edtUserID.setText(activityLoginPageSupBinding.edtUserID.getText());
            activityLoginPageSupBinding.edtUserID.setEnabled(true);
            activityLoginPageSupBinding.edtUserID.requestFocus();
            activityLoginPageSupBinding.btnLogin.setText(getResources().getString(R.string.login));
            activityLoginPageSupBinding.txtForgetPassword.setVisibility(View.GONE);

        } else {
            activityLoginPageSupBinding.edtUserID.setText(myuser);
            activityLoginPageSupBinding.edtUserID.setEnabled(false);
            activityLoginPageSupBinding.edtPassword.requestFocus();
            activityLoginPageSupBinding.btnLogin.setText(getResources().getString(R.string.login));

            activityLoginPageSupBinding.txtForgetPassword.setVisibility(View.VISIBLE);
        }
        // Picking an entry maps its label text to a colour string in newColor and previews it as
        // the page background. A label not listed here leaves newColor unchanged. Nothing is
        // persisted until the set-colour button is pressed.
        activityLoginPageSupBinding.spinnerDefaultColour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each label is compared separately, but the selected item has a single text, so
                // at most one assignment applies.
                if (activityLoginPageSupBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Default")) {
                    newColor = "#0099CC";
                }
                if (activityLoginPageSupBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Yellow")) {
                    newColor = "#FBFFD8";
                }
                if (activityLoginPageSupBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Pink")) {
                    newColor = "#FDE6FF";
                }
                if (activityLoginPageSupBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Green")) {
                    newColor = "#E0FFDA";
                }
                if (activityLoginPageSupBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Blue")) {
                    newColor = "#C9EEFF";
                }
                if (activityLoginPageSupBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Peach")) {
                    newColor = "#FFDD79";
                }
                if (activityLoginPageSupBinding.spinnerDefaultColour.getSelectedItem().toString().equals("White")) {
                    newColor = "#FFFFFF";
                }
                if (peSharedPreferences.getPeColourPrefrence() != null) {
                    activityLoginPageSupBinding.supervisiorLoginPage.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
                } else
                    activityLoginPageSupBinding.supervisiorLoginPage.setBackgroundColor(Color.parseColor(newColor));
                activityLoginPageSupBinding.supervisiorLoginPage.setBackgroundColor(Color.parseColor(newColor));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        activityLoginPageSupBinding.txtForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassword();
            }
        });
        activityLoginPageSupBinding.edtPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event is examined. Example: if getRight() is 1000 and the
                // right drawable is 48 wide, a raw X of 952 or more counts as a tap on the eye
                // icon.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Touch on the right-hand drawable toggles password visibility
                    if (event.getRawX() >= (activityLoginPageSupBinding.edtPassword.getRight() - activityLoginPageSupBinding.edtPassword.getCompoundDrawables()[2].getBounds().width())) {
                        // Switching the transformation method toggles between masked and plain
                        // text. The icon is swapped to match the new state.
                        if (!showPassFlag) {
                            showPassFlag = true;
                            activityLoginPageSupBinding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            // Changing the transformation method can move the caret, so it is
                            // placed back at the end of the text.
                            activityLoginPageSupBinding.edtPassword.setSelection(activityLoginPageSupBinding.edtPassword.getText().length());
                            activityLoginPageSupBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.showpass, 0);

                        } else {
                            showPassFlag = false;
                            activityLoginPageSupBinding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            activityLoginPageSupBinding.edtPassword.setSelection(activityLoginPageSupBinding.edtPassword.getText().length());
                            activityLoginPageSupBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hidepass, 0);
                        }
                        // Returning true consumes the icon tap so the field does not also handle
                        // it. Returning false lets every other touch reach the EditText's normal
                        // handling.
                        return true;
                    }
                }
                return false;
            }
        });
        PEUtility.disableCopyPaste(new EditText[]{activityLoginPageSupBinding.edtUserID,
                activityLoginPageSupBinding.edtPassword});
    }

    /**
     * If no colour preference exists yet, the current newColor is written to both preferences and
     * the database. Otherwise the stored value is copied into newColor so a later save keeps it.
     * Either way the result is applied as the background, and Color.parseColor throws
     * IllegalArgumentException for a malformed string.
     */
    private void setColor() {
        String colorChoice = peSharedPreferences.getPeColourPrefrence();
        if (TextUtils.isEmpty(colorChoice)) {
            // default color as no color set by now.
            colorChoice = newColor;
            peSharedPreferences.setPeColourPrefrence(colorChoice);
            mDataBaseHelper.insertDatac(Color.parseColor(newColor));
        } else {
            newColor = colorChoice;
        }

        int intColor = Color.parseColor(colorChoice);
        activityLoginPageSupBinding.supervisiorLoginPage.setBackgroundColor(intColor);

    }

    /**
     * Acts only when the last validation passed. A returning user on an enrolled device either
     * opens EnumeratorName or first downloads the reference list. A first-time user, or one on an
     * unenrolled device, sends an enrollment request.
     */
    private void loginAndDownloadIfAny() {
        if (isValidUserNamePassword) {
            boolean isDeviceEnrolled = peSharedPreferences.isDeviceEnrolled();
            boolean isEBListDownloaded = peSharedPreferences.isEbListDownloaded();
            boolean isHlMasterDataDonwloaded = peSharedPreferences.isHlMasterTableDataDownloaded();

            // Returning user on an enrolled device goes on; otherwise the device is enrolled first
            if (!isFirstTimeLogin && isDeviceEnrolled) {
                // When the reference list was saved earlier, the screen goes straight to
                // EnumeratorName. Otherwise downloadSeRefranceNumber fetches it and opens
                // EnumeratorName after a successful insert.
                if (!peSharedPreferences.isSERefranceisSuccess()) {
                    downloadSeRefranceNumber();
                } else {
                    Intent intent = new Intent(this, EnumeratorName.class);
                    intent.putExtra("locd","");
                    intent.putExtra("return_param","");
                    // REORDER_TO_FRONT brings an existing EnumeratorName instance forward instead
                    // of stacking a new one. finish then removes the login screen so Back does not
                    // return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Enrollment needs connectivity. Without it only a toast appears and no state
                // changes.
                if (PEUtility.isInternetAvailable(this)) {
                    peSharedPreferences.setAndroidOSVersion(String.valueOf(Build.VERSION.SDK_INT));
                    commonApi.deviceEnrollemnent(this,
                            peSharedPreferences.getDeviceId(),
                            "3",
                            "1.0.0",
                            Build.MANUFACTURER,
                            Build.MODEL,
                            peSharedPreferences.getDeviceId(),
                            "" + Build.VERSION.SDK_INT,
                            Build.VERSION.SECURITY_PATCH,
                            userName,
                            password);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Validation runs before the blank and length checks, so validateUsernameAndPassword may
     * already have shown its own toast when one of the messages below appears. The branch that
     * runs afterwards depends on whether a supervisor is stored locally.
     */
    View.OnClickListener LoginPressed = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The ID is lower-cased so that, for example, "Sup01" and "sup01" look up and compare
            // as the same user. The password is kept exactly as typed.
            userName = activityLoginPageSupBinding.edtUserID.getText().toString().toLowerCase();
            password = activityLoginPageSupBinding.edtPassword.getText().toString();

            // The stored password is looked up with the lower-cased name before isFirstTimeLogin
            // is refreshed. Both values feed the validation call.
            String supervisorpassword = mDataBaseHelper.getSupervisorpassword(userName);
            isFirstTimeLogin = peSharedPreferences.isFirstTimeLogin();
            isValidUserNamePassword = validateUsernameAndPassword(
                    supervisorpassword,
                    isFirstTimeLogin);

            //  Validate - UserId and Password
            if (userName.isEmpty() && password.isEmpty()) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.fillall),
                        Toast.LENGTH_LONG).show();
            } else if (userName.isEmpty() || userName.length() == 0) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.user_field_can_not_be_blank),
                        Toast.LENGTH_LONG).show();
            } else if (password.isEmpty() || password.length() == 0) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.password_field_can_not_be_blank),
                        Toast.LENGTH_LONG).show();
            } else if (password.length() < 6) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.validation_password_length),
                        Toast.LENGTH_LONG).show();
            } else {
                // When a supervisor is stored, loginAndDownloadIfAny decides the next step and
                // still requires isValidUserNamePassword. When none is stored, enrollment is
                // requested directly with the typed credentials, whatever the validation returned.
                if (!mDataBaseHelper.getSupervisorUser().isEmpty()) {

                    activityLoginPageSupBinding.btnLogin.setText(getResources().getString(R.string.login));
                    loginAndDownloadIfAny();

                } else {

                    activityLoginPageSupBinding.btnLogin.setText(getResources().getString(R.string.login));
                    if (PEUtility.isInternetAvailable(SupervisorLogin.this)) {

                        peSharedPreferences.setAndroidOSVersion(String.valueOf(Build.VERSION.SDK_INT));
                        commonApi.deviceEnrollemnent(SupervisorLogin.this,
                                peSharedPreferences.getDeviceId(),
                                "3",
                                "1.0.0",
                                Build.MANUFACTURER,
                                Build.MODEL,
                                peSharedPreferences.getDeviceId(),
                                "" + Build.VERSION.SDK_INT,
                                Build.VERSION.SECURITY_PATCH,
                                userName,
                                password);
                    } else {
                        Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                    }
                }


            }
        }
    };
    /**
     * Saves newColor to the database and to preferences. The preference is written even when the
     * database insert fails, and the toast reports only the insert result.
     */
    View.OnClickListener SetColourPressed = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isInserted = mDataBaseHelper.insertDatac(Color.parseColor(newColor));
            peSharedPreferences.setPeColourPrefrence(newColor);
            if (isInserted) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.colourSaved), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getBaseContext(), "Colour not Saved", Toast.LENGTH_LONG).show();

            }
        }

    };

    /**
     * A null body is ignored. The three path checks are separate ifs, but a request path can equal
     * at most one of them.
     */
    @Override
    public void onSuccess(
            int statusCode,
            String responce,
            String requestPath) {

        if (null != responce) {
            if (requestPath.equalsIgnoreCase(ConstantValue.ENLIST_API)) {
                // A reply with no user type shows a generic error. A user type other than
                // supervisor shows the invalid-supervisor message. Only a supervisor reply marks
                // the device enrolled, and that happens before the status is examined.
                com.elnezo.administrator.religion.model.DeviceEnrollmentResponse deviceEnrollmentResponse
                        = gson.fromJson(responce, com.elnezo.administrator.religion.model.DeviceEnrollmentResponse.class);

                if (deviceEnrollmentResponse.getUserType() == null) {
                    Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                } else if (deviceEnrollmentResponse.getUserType() != null &&
                        !ConstantValue.USER_SUPERVISOR.equalsIgnoreCase(deviceEnrollmentResponse.getUserType())) {
                    Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.invalidsupUserid), Toast.LENGTH_SHORT).show();

                } else {
                    peSharedPreferences.setDeviceEnrolledSuccessFully();

                    // Status 2 stores the access token, email, phone and user ID, then opens the
                    // OTP screen. Status 1 requests the active device list with the same
                    // credentials. Any other status shows msg36.
                    if (deviceEnrollmentResponse.getStatus() == 2) {
                        // This second, literal check requires the user type "SUP", compared
                        // without case. If it fails, status 2 does nothing.
                        if (deviceEnrollmentResponse != null && deviceEnrollmentResponse.getUserType() != null && deviceEnrollmentResponse.getUserType().equalsIgnoreCase("SUP")) {
                            peSharedPreferences.setAccessToken(deviceEnrollmentResponse.getAccessToken());
                            peSharedPreferences.setEmailId(deviceEnrollmentResponse.getEmail());
                            peSharedPreferences.setPhoneNumber(deviceEnrollmentResponse.getPhone());
                            peSharedPreferences.setUserId(userName);

                            OTP = deviceEnrollmentResponse.getOtp();

                            startOtpActivity(OTP);
                        }
                    } else if (deviceEnrollmentResponse.getStatus() == 1) {
                        if (PEUtility.isInternetAvailable(SupervisorLogin.this)) {
                            commonApi.getActveDeviceList(SupervisorLogin.this, userName, password);
                        } else {
                            Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.msg36), Toast.LENGTH_LONG).show();
                    }
                }
            }
            if (requestPath.equalsIgnoreCase(ConstantValue.DEVICE_INFO)) {

                // The reply is parsed as an array of devices. A non-empty list is shown in a
                // dialog that receives the current credentials, and an empty array shows the
                // no-active-devices toast.
                ListAllDevicesResponse[] response = gson.fromJson(responce, ListAllDevicesResponse[].class);
                List<ListAllDevicesResponse> deviceResponses = Arrays.asList(response);
                if (deviceResponses != null && !deviceResponses.isEmpty()) {
                    PEUtility.showAllDevicesAlertDialog(deviceResponses, this, userName, password);
                } else {
                    Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.no_active_devices_found), Toast.LENGTH_LONG).show();
                }
            }
            // Status 3 confirms de-enrollment and immediately re-enrolls with the same
            // credentials. The reply to that request comes back through the ENLIST_API branch
            // above.
            if (requestPath.equalsIgnoreCase(ConstantValue.DEENROLLMENT)) {

                DeviceEnrollmentResponse response = gson.fromJson(responce, DeviceEnrollmentResponse.class);
                if (response.getStatus() == 3) {
                    Toast.makeText(this, getResources().getString(R.string.deenrollment_done), Toast.LENGTH_SHORT).show();
                    if (PEUtility.isInternetAvailable(SupervisorLogin.this)) {
                        peSharedPreferences.setAndroidOSVersion(String.valueOf(Build.VERSION.SDK_INT));
                        commonApi.deviceEnrollemnent(SupervisorLogin.this,
                                peSharedPreferences.getDeviceId(),
                                "3",
                                "1.0.0",
                                Build.MANUFACTURER,
                                Build.MODEL,
                                peSharedPreferences.getDeviceId(),
                                "" + Build.VERSION.SDK_INT,
                                Build.VERSION.SECURITY_PATCH,
                                userName,
                                password);
                    } else {
                        Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Known codes map to specific messages, and any code not listed falls back to the
     * enrollment-failed message.
     */
    @Override
    public void onFailure(int statuscode) {

        if (statuscode == 409) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.device_already_activated), Toast.LENGTH_SHORT).show();
        } else if (statuscode == 401) {
            Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();
        } else if (statuscode == 3001) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();
        } else if (statuscode == 500) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.device_enrollment_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the OTP, user ID and password to OTPActivity. Request code 1 must match the check in
     * onActivityResult, or the result is ignored.
     */
    private void startOtpActivity(String mOTP) {
        Intent intent = new Intent(this, com.elnezo.administrator.religion.OTPActivity.class);
        intent.putExtra("OTP", mOTP);
        intent.putExtra("USER_ID", userName);
        intent.putExtra("password", password);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. A cancelled OTP screen leaves every
        // stored flag unchanged.
        if (requestCode == 1) { //came from OTP Verification
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // Bundle.getInt returns 0 for a missing key, so a result without finish_reason
                // takes the else branch.
                int finishReason = bundle.getInt("finish_reason");
                peSharedPreferences.setUserId(userName);
                peSharedPreferences.isFirstTimeLogin();
                // Storing the credentials here gives later launches a non-empty getSupervisorUser,
                // and it gives validation a password to compare against.
                mDataBaseHelper.insertSuppass(userName, password);
                peSharedPreferences.setDeviceEnrolledSuccessFully();
                // A finish_reason of 1 records both OTP and first-login completion before
                // downloading. Any other value proceeds only when otp_process_result is 1.
                if (finishReason == 1) {
                    activityLoginPageSupBinding.btnLogin.setText("Login");
                    peSharedPreferences.setOtpVerificationDoneSuccessfully();

                    peSharedPreferences.setFirstTimeLoginSuccess();
                    downloadSeRefranceNumber();


                } else {
                    int result = bundle.getInt("otp_process_result");
                    if (result == 1) {
                        peSharedPreferences.setOtpVerificationDoneSuccessfully();
                        downloadSeRefranceNumber();

                    }
                }
            }
        }
    }

    /**
     * Method to validate user entered credentials
     *
     * @param storedpassword password stored in the database for the user.
     * @param isFirstTime    true if user is coming for first time.
     */
    private boolean validateUsernameAndPassword(
            String storedpassword,
            boolean isFirstTime) {

        // Because && binds tighter than ||, the condition reads as empty name, or empty password,
        // or not (first time, or both the name and the password match). Example: not first time,
        // stored user "sup01", typed "sup01" with the wrong password, so the check fails and the
        // wuid toast shows.
        boolean validationPassed = true;

        if (TextUtils.isEmpty(userName) ||
                TextUtils.isEmpty(password) ||
                !(isFirstTime || userName.equals(peSharedPreferences.getUserId()) &&
                        password.equals(storedpassword))) {

            validationPassed = false;
            Toast.makeText(getBaseContext(),
                    getResources().getString(R.string.wuid),
                    Toast.LENGTH_SHORT).show();
        }
        return validationPassed;
    }

    /**
     * Removes database data through deletetestdata and resets preferences through
     * clearPreferences. The colour, enrollment and first-login values this screen reads come from
     * those preferences.
     */
    public void clearTableAndUserPrefrence() {


        mDataBaseHelper.deletetestdata();
        peSharedPreferences.clearPreferences();

    }

    /**
     * Opens the change-password screen for the stored supervisor with the "sup" screen marker,
     * then closes this screen. onCreate shows the link only when a stored user exists.
     */
    private void forgetPassword() {

        if (myuser != null) {
            Intent intent = new Intent(getApplicationContext(), com.elnezo.administrator.religion.changepwd.class);
            intent.putExtra("user", myuser);
            intent.putExtra("screen", "sup");
            startActivity(intent);
            finish();

        } else {
            Toast.makeText(SupervisorLogin.this, "User Id not exist", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Back is routed to the app's exit dialog instead of simply closing the activity.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Shows the progress dialog and reads the location codes from the first EB detail row. With no
     * row, all four codes stay empty strings. The codes are posted through the PEUtility width
     * helpers, and the callback hides the progress dialog on both success and failure.
     */
    private void downloadSeRefranceNumber() {

        mprogress.show();
        Cursor  ebCursor = mDataBaseHelper.getEBDetail();
        int ebDetailCnt = ebCursor.getCount();
        String stateCode = "", districtCode = "", tehsilCode ="", townCode = "";
        if (ebDetailCnt > 0) {
            ebCursor.moveToFirst();
            // Only the first row is used, even when the cursor holds several.
            stateCode = ebCursor.getString(ebCursor.getColumnIndex("state"));
            districtCode = ebCursor.getString(ebCursor.getColumnIndex("district"));
            tehsilCode = ebCursor.getString(ebCursor.getColumnIndex("subdistrict"));
            townCode = ebCursor.getString(ebCursor.getColumnIndex("villtown"));
        }

        if (ebCursor != null) {
            ebCursor.close();
        }

        JsonObject object = new JsonObject();
        object.addProperty("statecode",
                PEUtility.getTwoChar(stateCode));
        object.addProperty("districtcode",
                PEUtility.getTwoChar(districtCode));
        object.addProperty("tehsilcode",
                PEUtility.getThreeChar(tehsilCode));
        object.addProperty("towncode",
                PEUtility.getFourChar(townCode));
        // A reply other than 200 reaching success only hides the progress dialog and shows
        // nothing. Parse or insert exceptions are caught and reported with the generic error
        // toast.
        HlNetworkCallback downloadTaskCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse response) {
                mprogress.hide();
                int responseCode = response.getResponseCode();
                if (responseCode == 200) {
                    try {
                        Gson gson = new Gson();
                        SeRefranceDownload seRefranceDownload = gson.fromJson(response.getResponse(), SeRefranceDownload.class);
                        if (seRefranceDownload != null) {
                            // The codes saved with the list come from the server reply, not from
                            // the values that were sent.
                            String stateCode = seRefranceDownload.getStatecode();
                            String districtCode = seRefranceDownload.getDistrictcode();
                            String tehsilCode = seRefranceDownload.getTehsilcode();
                            String townCode = seRefranceDownload.getTowncode();
                            List<Integer> refs = seRefranceDownload.getResult();
                            // List.toString produces the bracketed, comma-separated form, for
                            // example "[101, 102]", which is stored as one string together with
                            // the codes and "0".
                            String string = refs.toString();
                            boolean isInsrrted = mDataBaseHelper.insertSeRefrance(string, stateCode, districtCode, tehsilCode, townCode, "0");

                            // When the insert fails, the screen stays open with no message and the
                            // success flag stays unset, so the next returning login tries the
                            // download again.
                            if (isInsrrted) {
                                peSharedPreferences.setSERefranceisSuccess();
                                Intent intent = new Intent(SupervisorLogin.this, EnumeratorName.class);
                                intent.putExtra("locd","");
                                intent.putExtra("return_param","");
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(HlResponse response) {
                mprogress.hide();
                // A null response shows the server-error toast and stops there. Otherwise 409 and
                // 401 get their own messages, and every other code shows enrollment-failed.
                if (response == null) {
                    Toast.makeText(SupervisorLogin.this, getResources().getString(R.string.servererror), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response != null && (response != null && response.getResponseCode() == 409)) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_already_activated), Toast.LENGTH_SHORT).show();
                } else if (response.getResponseCode() == 401) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_enrollment_failed), Toast.LENGTH_SHORT).show();

                }

            }

        };

        // The request carries the user ID and access token from preferences, which the status-2
        // enrollment branch stores before the OTP step.
        HashMap<String, String> header = PEUtility.getRequestHeaders(this);

        HlApiLoader refrenceDownloadTask = new HlApiLoader(
                this,
                "api/v1/pg/exec/sereference_enum/sereflist",
                object.toString(),
                6,
                3,
                peSharedPreferences.getUserId(),
                peSharedPreferences.getAccessToken(),
                header,
                downloadTaskCallback);
        // startLoader starts the request, and its outcome reaches only downloadTaskCallback.
        refrenceDownloadTask.startLoader();
    }


}

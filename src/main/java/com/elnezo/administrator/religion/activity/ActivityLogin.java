/*
 * Runs the enumerator sign-in screen and then a one-time chain of setup steps before opening
 * Location_Entry. A login click checks the typed credentials, and loginAndDownloadIfAny resumes at
 * the first step whose PESharedPreferences flag is still unset: device enrollment, OTP
 * verification, EB list download, AHL download, PE data download, then SE reference download. Each
 * network step builds an HlApiLoader whose success callback writes rows through DatabaseHelper,
 * sets its flag and starts the next step. Enrollment and device calls authenticate with the
 * userName and password fields captured at login, while the download steps use the stored user id
 * and access token. The screen also offers a background colour picker and a show/hide password
 * toggle.
 */
package com.elnezo.administrator.religion.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.elnezo.administrator.religion.App;
import com.elnezo.administrator.religion.ApplicatationActivity;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.Location_Entry;
import com.elnezo.administrator.religion.Main2Activity;
import com.elnezo.administrator.religion.OTPActivity;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.adapter.ActiveDeviceAdapter;
import com.elnezo.administrator.religion.changepwd;
import com.elnezo.administrator.religion.database.encryption.Cursor;
import com.elnezo.administrator.religion.databinding.ActivityLoginPageBinding;
import com.elnezo.administrator.religion.extensions.ViewExtensionsKt;
import com.elnezo.administrator.religion.model.AHLAllotmentResponce;
import com.elnezo.administrator.religion.model.AHLResponce;
import com.elnezo.administrator.religion.model.DeviceEnrollmentResponse;
import com.elnezo.administrator.religion.model.EbAllotmentResponse;
import com.elnezo.administrator.religion.model.EbDetails;
import com.elnezo.administrator.religion.model.ListAllDevicesResponse;
import com.elnezo.administrator.religion.model.PEDataDownload;
import com.elnezo.administrator.religion.model.PEDownload;
import com.elnezo.administrator.religion.model.SeRefranceDownload;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.supervisor.SupervisorLogin;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.util.HlDialog;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.ProgressBarHandler;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends ApplicatationActivity implements HlDialog.DialogActions {

    public static final String TAG = ActivityLogin.class.getSimpleName();
    /**
     * Request code for the OTPActivity launch; onActivityResult acts only on a result carrying
     * this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_START_OTP_VERIFY_PROCESS = 1;

    /**
     * Hex colour currently picked in the spinner. Picking only previews it on the background; it
     * is persisted to the database and preferences only when the Set Colour button is pressed. Its
     * initial value is also the fallback saved when no colour preference exists yet.
     */
    private String newcol = "#0099CC";

    ActivityLoginPageBinding activityLoginPageBinding;
    PESharedPreferences peSharedPreferences;
    DatabaseHelper mDatabaseHelper;
    private AlertDialog  alertDialog;
    ProgressBarHandler mprogress;

    /**
     * newuid comes from the launching intent's "userid" extra and prefills the user field only
     * when no user is stored. myuser holds the stored enumerator name from
     * DatabaseHelper.getuser(); it is re-read on each login click and after a location insert, and
     * it is passed to Location_Entry as the "extra" value.
     */
    String newuid, newloc, myuser = "";

    /**
     * userName (trimmed and lowercased) and password (trimmed) are captured on each login click.
     * They are the credentials for the enlist, delist and active-device calls, they go to
     * OTPActivity, and they are saved to the database after a successful OTP result.
     */
    String userName, password, ret_par, check, uid, lang;
    /**
     * OTP string returned by a successful enrollment and forwarded to OTPActivity.
     */
    private String otp_test;

    /**
     * userexist is 1 when the stored enumerator is prefilled into a locked user field, and 0 when
     * the field is left editable.
     */
    int userexist = 0, callotp = 0;
    /**
     * Both booleans are recomputed on every login click and then read by loginAndDownloadIfAny, so
     * they must be set before that method runs.
     */
    private boolean isFirstTimeLogin;
    private boolean isValidUserNamePassword;
    private int time = 20;
    /**
     * True while the password field shows plain text; the touch handler flips it and swaps the
     * trailing icon to match.
     */
    private boolean showPassFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the session as an enumerator session before any layout work; enrollment responses
        // are later compared against this same constant.
        ExtensionsKt.setUserType(ConstantValue.USER_ENUMERATOR);

        activityLoginPageBinding = DataBindingUtil.setContentView(this, R.layout.activity_login__page);
        // The launching intent is expected to carry extras. The "userid" value is used only in the
        // branch below where no user is stored on the device.
        newuid = getIntent().getExtras().getString("userid");
        mDatabaseHelper = new DatabaseHelper(this);
        // getuser() yields the enumerator saved after a completed OTP step. The code treats an
        // empty string as "no account on this device" and calls isEmpty on the result, so a
        // non-null value is expected.
        myuser = mDatabaseHelper.getuser();

        peSharedPreferences = PESharedPreferences.getInstance(this);
        mprogress = new ProgressBarHandler(this, "Please Wait", "Loading..");

        PEUtility.loadIMEI(peSharedPreferences, this);
        setLocaleOnApp();
        activityLoginPageBinding.edtUserID.setFilters(new InputFilter[]{ViewExtensionsKt.getFilterUserID()});

        // The forget-password link is shown only when a stored user exists, because changepwd is
        // opened with that stored name.
        if (myuser.isEmpty()) {
            activityLoginPageBinding.txtForgetPassword.setVisibility(View.INVISIBLE);
        } else {
            activityLoginPageBinding.txtForgetPassword.setVisibility(View.VISIBLE);
            activityLoginPageBinding.btnLogin.setText(getResources().getString(R.string.login));
        }
        // Opens changepwd with the stored user and the "enu" screen tag. It then finishes this
        // activity, so pressing back from password change does not return here.
        activityLoginPageBinding.txtForgetPassword.setOnClickListener(new SingleClickListener(view -> {
            if (myuser != null) {
                Intent intent1 = new Intent(getApplicationContext(), changepwd.class);
                intent1.putExtra("user", myuser);
                intent1.putExtra("screen", "enu");
                startActivity(intent1);
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.usernotexist), Toast.LENGTH_SHORT).show();
            }
        }));
        // Three cases decide the user field. With no stored user, the field is prefilled from the
        // intent and stays editable. With a stored user and also a non-empty supervisor user, it
        // is blanked and editable. Otherwise it is prefilled with the stored enumerator and
        // locked, so only the password is typed. All three branches set the same button label, and
        // the login click compares against that label.
        if (myuser.equals("")) {
            activityLoginPageBinding.edtUserID.setText(newuid);
            activityLoginPageBinding.edtUserID.setEnabled(true);
            activityLoginPageBinding.edtUserID.requestFocus();
            userexist = 0;
            activityLoginPageBinding.btnLogin.setText(getResources().getString(R.string.login));
        } else {
            if (mDatabaseHelper.getSupervisorUser() != null && !mDatabaseHelper.getSupervisorUser().equalsIgnoreCase("") && !mDatabaseHelper.getSupervisorUser().isEmpty()) {
                activityLoginPageBinding.edtUserID.setText("");
                activityLoginPageBinding.edtUserID.setEnabled(true);
                activityLoginPageBinding.edtUserID.requestFocus();
                userexist = 0;
                activityLoginPageBinding.btnLogin.setText(getResources().getString(R.string.login));
            } else {
                activityLoginPageBinding.edtUserID.setText(myuser);
                activityLoginPageBinding.edtUserID.setEnabled(false);
                activityLoginPageBinding.edtPassword.requestFocus();
                userexist = 1;
                activityLoginPageBinding.btnLogin.setText(getResources().getString(R.string.login));
            }
        }

        List<String> lang = new ArrayList<>();
        lang.add("English");
        lang.add("Hindi-हिंदी");
        lang.add("Urdu-اردو");
        lang.add("Punjabi-ਪੰਜਾਬੀ");
        lang.add("Malayalam-മലയാളം");
        lang.add("Marathi-मराठी");
        lang.add("Konkani");
        lang.add("Gujarati-ગુજરાતી");
        lang.add("Bengali-বাংলা");
        lang.add("Tamil-தமிழ்");
        lang.add("Assamese");
        lang.add("Kannada-ಕನ್ನಡ");
        lang.add("Oriya-ଓଡ଼ିଆ");
        lang.add("Nepali-नेपाली");
        lang.add("Telugu-తెలుగు");

        // On the first run no colour preference exists, so the default hex is written to both
        // preferences and the database. Later launches then find it, and the spinner index and
        // background are restored from the saved value.
        String peColourPref = peSharedPreferences.getPeColourPrefrence();

        if (TextUtils.isEmpty(peColourPref)) {
            peColourPref = newcol;
            peSharedPreferences.setPeColourPrefrence(peColourPref);
            mDatabaseHelper.insertDatac(Color.parseColor(newcol));
        }

        int mBackgroundColor = Color.parseColor(peColourPref);
        activityLoginPageBinding.spinnerDefaultColour.setSelection(PEUtility.getPreviousSavedColorIndex(peColourPref));
        activityLoginPageBinding.layoutMain.setBackgroundColor(mBackgroundColor);

        // A spinner change only previews a colour. "Default" resets to the default hex, each
        // listed name maps to its own hex, and an unlisted name leaves newcol at its previous
        // value. The choice is saved only by btnSetColour.
        activityLoginPageBinding.spinnerDefaultColour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (activityLoginPageBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Default")) {
                    newcol = "#0099CC";
                } else {
                    if (activityLoginPageBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Yellow")) {
                        newcol = "#FBFFD8";
                    }

                    if (activityLoginPageBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Pink")) {
                        newcol = "#FDE6FF";
                    }

                    if (activityLoginPageBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Green")) {
                        newcol = "#E0FFDA";
                    }

                    if (activityLoginPageBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Blue")) {
                        newcol = "#C9EEFF";
                    }

                    if (activityLoginPageBinding.spinnerDefaultColour.getSelectedItem().toString().equals("Peach")) {
                        newcol = "#FFDD79";
                    }

                    if (activityLoginPageBinding.spinnerDefaultColour.getSelectedItem().toString().equals("White")) {
                        newcol = "#FFFFFF";
                    }
                }

                activityLoginPageBinding.layoutMain.setBackgroundColor(Color.parseColor(newcol));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // On finger-up, the tap's raw x is compared against the field's right edge minus the width
        // of compound drawable index 2, which is the right-hand drawable. A tap at or beyond that
        // edge toggles visibility and returns true to consume the event; any other touch returns
        // false so normal editing continues.
        activityLoginPageBinding.edtPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (activityLoginPageBinding.edtPassword.getRight()
                            - activityLoginPageBinding.edtPassword.getCompoundDrawables()[2].getBounds()
                            .width())) {

                        // Changing the transformation method resets the cursor, so the selection
                        // is moved back to the end of the text before the icon is swapped.
                        if (showPassFlag == false) {
                            showPassFlag = true;
                            activityLoginPageBinding.edtPassword.setTransformationMethod
                                    (HideReturnsTransformationMethod.getInstance());
                            activityLoginPageBinding.edtPassword.setSelection(activityLoginPageBinding.edtPassword.getText().length());
                            activityLoginPageBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.showpass, 0);

                        } else {

                            showPassFlag = false;
                            activityLoginPageBinding.edtPassword.setTransformationMethod
                                    (PasswordTransformationMethod.getInstance());
                            activityLoginPageBinding.edtPassword.setSelection(activityLoginPageBinding.edtPassword.getText().length());
                            activityLoginPageBinding.edtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hidepass, 0);

                        }
                        return true;
                    }
                }
                return false;
            }

        });

        // Switches to SupervisorLogin with empty "return_param" and "userid" extras and finishes
        // this screen.
        activityLoginPageBinding.btnSupervisor.setOnClickListener(new SingleClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), SupervisorLogin.class);
            Bundle bundle = new Bundle();
            bundle.putString("return_param", "");
            bundle.putString("userid", "");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }));

        // Persists newcol to the database and to preferences and applies it to the background. The
        // toast reports only the database insert result; the preference write happens either way.
        activityLoginPageBinding.btnSetColour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean isInserted = mDatabaseHelper.insertDatac(Color.parseColor(newcol));
                peSharedPreferences.setPeColourPrefrence(newcol);
                activityLoginPageBinding.layoutMain.setBackgroundColor(Color.parseColor(newcol));
                if (isInserted == true)
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.colourSaved), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getBaseContext(), "Colour not Saved", Toast.LENGTH_LONG).show();
            }
        });

        // Validation runs in a fixed order and stops at the first failure, each with its own
        // toast: both fields empty, user empty, password empty, then password shorter than 6
        // characters. For example, "abc12" has 5 characters and gets the length message.
        activityLoginPageBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                userName = activityLoginPageBinding.edtUserID.getText().toString().trim().toLowerCase();
                password = activityLoginPageBinding.edtPassword.getText().toString().trim();
                if (userName.length() == 0 && password.length() == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.fillall), Toast.LENGTH_LONG).show();
                } else {
                    if (userName.isEmpty() || userName.length() == 0) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.user_field_can_not_be_blank), Toast.LENGTH_LONG).show();
                    } else if (password.isEmpty() || password.length() == 0) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.password_field_can_not_be_blank), Toast.LENGTH_LONG).show();
                    } else {
                        if (password.length() < 6) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.validation_password_length), Toast.LENGTH_LONG).show();
                        } else {
                            // pdb is the password stored locally for this user name, which exists
                            // only after an earlier OTP success saved it. isFirstTimeLogin is read
                            // fresh from preferences so loginAndDownloadIfAny sees the current
                            // state.
                            String pdb = mDatabaseHelper.getpass(userName);
                            isFirstTimeLogin = peSharedPreferences.isFirstTimeLogin();
                            isValidUserNamePassword = validateUsernameAndPassword(pdb, isFirstTimeLogin);

                            // When a user is stored, the raw field text must equal the stored
                            // password exactly; with no stored user, the local check is skipped
                            // and enrollment lets the server judge the credentials. The comparison
                            // uses the untrimmed text while the length check used the trimmed
                            // value. For example, with "secret12" stored, typing "secret12 "
                            // passes the length check but fails here as a wrong password.
                            myuser = mDatabaseHelper.getuser();
                            if (!myuser.isEmpty()) {
                                if (activityLoginPageBinding.btnLogin.getText().toString().equalsIgnoreCase(getResources().getString(R.string.login).trim())) {
                                    if (pdb != null && !pdb.isEmpty()
                                            && activityLoginPageBinding.edtPassword.getText().toString().equals(pdb)) {
                                        loginAndDownloadIfAny();
                                    } else {
                                        Toast.makeText(ActivityLogin.this, "Wrong password", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                loginAndDownloadIfAny();
                            }
                        }
                    }
                }
            }
        });

        // Opens Main2Activity on top of this screen without finishing it, so back returns to
        // login.
        activityLoginPageBinding.btnCodeDirectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                startActivity(intent);
            }
        });

        // Blocks copy and paste on both credential fields.
        PEUtility.disableCopyPaste(new EditText[]{activityLoginPageBinding.edtUserID, activityLoginPageBinding.edtPassword});
    }
    /**
     * Relabels the screen only when a language has been stored; with none, the texts from the
     * layout stay as they are.
     */
    private void setLocaleOnApp() {
        String loadApplicationLocale = peSharedPreferences.getApplicationUpdateLanguage();
        if (!TextUtils.isEmpty(loadApplicationLocale)) {
            changeLocale(loadApplicationLocale);
        }
    }


    /**
     * saveLocale is called first and updateTexts second, so the texts reload after any locale
     * change.
     */
    public void changeLocale(String lang) {
        saveLocale(lang);
        updateTexts();
    }

    public void saveLocale(String lang) {
    }

    /**
     * Reloads the header, labels and action bar title from string resources so they follow the
     * current locale. The supervisor button is hidden once an enumerator is stored on the device
     * and shown otherwise. context is a field provided by the parent activity.
     */
    private void updateTexts() {
        activityLoginPageBinding.txtHeader.setText(R.string.Capt);
        activityLoginPageBinding.txtHeaderTwo.setText(R.string.welcome_heading);
        activityLoginPageBinding.txtUserId.setText(R.string.userId);
        activityLoginPageBinding.txtPassword.setText(R.string.password);

        if (mDatabaseHelper.getuser().length() != 0) {
            activityLoginPageBinding.btnSupervisor.setVisibility(View.GONE);
        } else {
            activityLoginPageBinding.btnSupervisor.setVisibility(View.VISIBLE);
            activityLoginPageBinding.btnSupervisor.setText(R.string.txt_supervisior_module);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(context.getString(R.string.app_name));
        }
    }

    public void getDownloadData() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Picks the next setup step from preference flags in a fixed order, so an interrupted setup
     * resumes where it stopped. For example, if the device is enrolled, the OTP is verified and
     * the EB list is downloaded but AHL data is not, the AHL download starts, and its success
     * continues into the PE and SE reference downloads. When every flag is set, Location_Entry
     * opens directly without the date checks in PeStartEndDateLogic.
     */
    private void loginAndDownloadIfAny() {
        if (isValidUserNamePassword) {
            boolean isDeviceEnrolled = peSharedPreferences.isDeviceEnrolled();
            boolean alreadyVerifiedOtp = peSharedPreferences.isOtpVerificationComplete();
            // A first-time login always re-enrolls, even if the device flag is already set.
            if (isFirstTimeLogin || !isDeviceEnrolled) {
                startDeviceEnrollmentProcess();
            } else if (!alreadyVerifiedOtp) {
                startOtpActivity("");
            } else if (!peSharedPreferences.isEbListDownloaded()) {
                startEbListDownloadingProcess();

            } else if (!peSharedPreferences.getAHLDataInsertSuccessfully()) {
                startAHLDatatDownloadingProcess();
            } else if (!peSharedPreferences.isHlMasterTableDataDownloaded()) {
                startPEDataDownloadingProcess();
            }else if(!peSharedPreferences.isSERefranceisSuccess()){
                downloadSeRefranceNumber();
            } else {
                Intent in = new Intent(getApplicationContext(), Location_Entry.class);
                Bundle extras = new Bundle();
                extras.putString("extra", myuser);
                in.putExtras(extras);
                in.putExtra("locd", "");
                startActivity(in);
                finish();
            }
        }
    }

    /**
     * Returns false with a toast only when the user name or password is empty. The login click
     * already rejects empty fields before calling this, so on that path the result is true.
     */
    private boolean validateUsernameAndPassword(String pdb, boolean isFirstTimeLogin) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.wuid), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Asks the server for the devices currently active for this account, using the typed
     * credentials. The response is parsed as a JSON array; a non-empty list opens the de-enroll
     * dialog and an empty one shows a toast. The progress indicator is hidden in both the success
     * and the failure callback.
     */
    private void listAllActiveDevicesRequest() {
        mprogress.show();
        JsonObject requestObject = new JsonObject();
        try {
            JsonObject jsonCriteria = new JsonObject();
            jsonCriteria.addProperty("application", "3");
            requestObject.add("criteria", jsonCriteria);

        } catch (Exception e) {
            e.printStackTrace();
        }
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                Gson gson = new Gson();
                ListAllDevicesResponse[] responseArray= gson.fromJson(networkResponse.getResponse(), ListAllDevicesResponse[].class);
                List<ListAllDevicesResponse> getAllDeviceResponse = Arrays.asList(responseArray);
                if (getAllDeviceResponse != null && !getAllDeviceResponse.isEmpty()) {
                    showAllDevicesAlertDialog(getAllDeviceResponse);
                } else {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.no_active_devices_found), Toast.LENGTH_LONG).show();
                }
                mprogress.hide();
            }

            @Override
            public void failure(HlResponse networkResponse) {
                mprogress.hide();
            }
        };

        int requesCode = 3;
        String endPoint = "device/v1/pg/100/active";
        int requestMethod = 3;
        HashMap<String,String> headerParams = new HashMap<>();
        headerParams.put("Content-Type", "application/json");
        HlApiLoader apiLoader = new HlApiLoader(ActivityLogin.this, endPoint,requestObject.toString(),
                requesCode, requestMethod, userName, password, headerParams, networkCallback);
        apiLoader.startLoader();
    }


    /**
     * Shows the active devices in a RecyclerView inside a dialog that cannot be cancelled by
     * tapping outside. Each row's de-enroll button dismisses the dialog and, when the network is
     * available, calls deEnrollDevice. Otherwise only a connection toast appears.
     */
    private void showAllDevicesAlertDialog(List<ListAllDevicesResponse> getAllDeviceResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setTitle(getResources().getString(R.string.all_active_devices));
        builder.setMessage(getResources().getString(R.string.already_active_devices_message));
        View dialogLayout = inflater.inflate(R.layout.alert_dialog_get_all_devices_layout, null);
        RecyclerView rvAlertDialog = dialogLayout.findViewById(R.id.alert_rv_all_devices);
        rvAlertDialog.setLayoutManager(new LinearLayoutManager(this));

        ActiveDeviceAdapter activeDeviceAdapter = new ActiveDeviceAdapter(getAllDeviceResponse, ActivityLogin.this);
        // The row listener reads the alertDialog field at click time rather than at build time.
        // That field is assigned further down, so the click dismisses the dialog built here.
        activeDeviceAdapter.setOnClickListener(new ActiveDeviceAdapter.OnClickListener() {
            @Override
            public void onDeEnrollButtonClick(String deviceId) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (PEUtility.isInternetAvailable(ActivityLogin.this)) {

                    deEnrollDevice(deviceId, alertDialog);
                } else {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        rvAlertDialog.setAdapter(activeDeviceAdapter);

        builder.setView(dialogLayout);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                dialogInterface.dismiss();
            }
        });
        // Kept in a field so the Cancel and de-enroll listeners, which were created before this
        // dialog existed, can dismiss it.
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Sends the chosen device id to the delist endpoint, authenticating with the typed
     * credentials. Status 3 in the response shows a success toast and reruns enrollment, so this
     * device can take the freed place. Any other status, or a failure, shows the generic error
     * toast.
     */
    private void deEnrollDevice(String deviceId, AlertDialog alertDialog) {
        JsonObject deEnrollRequestObject = new JsonObject();
        try {
            deEnrollRequestObject.addProperty("deviceId", deviceId);
            deEnrollRequestObject.addProperty("application", "3");

        } catch (Exception e) {
            e.printStackTrace();
        }

        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                Gson gson = new Gson();
                DeviceEnrollmentResponse deviceEnrollmentResponse = gson.fromJson(networkResponse.getResponse(), DeviceEnrollmentResponse.class);
                if (deviceEnrollmentResponse.getStatus() == 3) {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.deenrollment_done), Toast.LENGTH_SHORT).show();
                    if (PEUtility.isInternetAvailable(ActivityLogin.this)) {
                        startDeviceEnrollmentProcess();
                    } else {
                        Toast.makeText(ActivityLogin.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void failure(HlResponse networkResponse) {
                Toast.makeText(ActivityLogin.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        };
        int requesCode = 2;
        String endPoint = "device/v1/pg/100/delist";
        int requestMethod = 3;
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Content-Type", "application/json");
        HlApiLoader apiLoader = new HlApiLoader(ActivityLogin.this, endPoint, deEnrollRequestObject.toString(),
                requesCode, requestMethod, userName, password, headerParams, networkCallback);
        apiLoader.startLoader();
    }

    /**
     * Builds the enrollment payload from the device. The stored device id is sent as both deviceId
     * and serialNumber, and the SDK level is sent and also saved to preferences.
     * Build.VERSION.SECURITY_PATCH exists only from API 23 (M), so older devices send a fixed
     * string instead.
     */
    private void startDeviceEnrollmentProcess() {
        JsonObject requestObject = new JsonObject();
        try {
            requestObject.addProperty("deviceId", peSharedPreferences.getDeviceId());
            requestObject.addProperty("application", "3");
            requestObject.addProperty("appVersion", "1.0.0");
            requestObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
            requestObject.addProperty("model", android.os.Build.MODEL);
            requestObject.addProperty("serialNumber", peSharedPreferences.getDeviceId());
            requestObject.addProperty("osVersion",  "" + Build.VERSION.SDK_INT);
            peSharedPreferences.setAndroidOSVersion(String.valueOf(Build.VERSION.SDK_INT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestObject.addProperty("osPatch", Build.VERSION.SECURITY_PATCH);
            }else{
                requestObject.addProperty("osPatch", "Nov2019");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response is checked in order. A null user type gives the generic error, and a type
        // other than the enumerator constant is rejected. Status 2 with a non-"SUP" type marks the
        // device enrolled, saves the access token, email and phone, and opens OTP entry with the
        // server's OTP. Status 1 fetches the active device list so the user can free a place. Any
        // other status shows msg36.
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                Gson gson = new Gson();
                DeviceEnrollmentResponse deviceEnrollmentResponse = gson.fromJson(networkResponse.getResponse(), DeviceEnrollmentResponse.class);
                if (deviceEnrollmentResponse.getUserType() == null) {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                } else if (deviceEnrollmentResponse.getUserType() != null && !ConstantValue.USER_ENUMERATOR.equalsIgnoreCase(deviceEnrollmentResponse.getUserType())) {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.invalidenuUserid), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (deviceEnrollmentResponse.getStatus() == 2) {
                    if(!deviceEnrollmentResponse.getUserType().equalsIgnoreCase("SUP")){
                        peSharedPreferences.setDeviceEnrolledSuccessFully();
                        peSharedPreferences.setAccessToken(deviceEnrollmentResponse.getAccessToken());
                        peSharedPreferences.setEmailId(deviceEnrollmentResponse.getEmail());
                        peSharedPreferences.setPhoneNumber(deviceEnrollmentResponse.getPhone());
                        otp_test=deviceEnrollmentResponse.getOtp();
                        startOtpActivity(otp_test);
                    }else{
                        Toast.makeText(ActivityLogin.this,R.string.userexist, Toast.LENGTH_SHORT).show();
                    }
                } else if(deviceEnrollmentResponse.getStatus()==1) {
                    listAllActiveDevicesRequest();
                } else{
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.msg36), Toast.LENGTH_LONG).show();
                }
            }

            // A 409 reports the device as already activated and a 403 shows the paper-mode
            // message. Any other code, or a null response, gives the general enrollment-failed
            // toast.
            @Override
            public void failure(HlResponse networkResponse) {
                if (networkResponse != null && networkResponse.getResponseCode() == 409) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_already_activated), Toast.LENGTH_SHORT).show();
                }else if(networkResponse!=null&&networkResponse.getResponseCode()==403) {
                    Toast.makeText(getBaseContext(),getResources().getString(R.string.paper_mode), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_enrollment_failed), Toast.LENGTH_SHORT).show();
                }
            }
        };

        int requesCode = 1;
        String endPoint = "device/v1/pg/100/enlist";
        int requestMethod = 3;
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Content-Type", "application/json");
        HlApiLoader apiLoader = new HlApiLoader(ActivityLogin.this,endPoint,requestObject.toString(), requesCode, requestMethod,userName,password, headerParams, networkCallback);
        apiLoader.startLoader();
    }

    /**
     * Passes the OTP, the user id and the password to OTPActivity and waits for its result.
     * loginAndDownloadIfAny calls this with an empty OTP when the device is enrolled but
     * verification was never completed.
     */
    private void startOtpActivity(String otpResponse) {
        Intent otpVerificationIntent = new Intent(this, OTPActivity.class);
        otpVerificationIntent.putExtra("OTP", otpResponse);
        otpVerificationIntent.putExtra("USER_ID",userName);
        otpVerificationIntent.putExtra("password", password);
        startActivityForResult(otpVerificationIntent, REQUEST_CODE_START_OTP_VERIFY_PROCESS);
    }

    /**
     * Acts only on an OK result from the OTP request. It saves the user id, sets the enrolled flag
     * and stores the credentials in the database, which makes later logins check the password
     * locally. A finish_reason or otp_process_result of 1 then marks the OTP as verified and, when
     * online, starts the EB list download. If neither is 1, the credentials stay saved but the OTP
     * flag stays unset, so the next login returns to the OTP step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_START_OTP_VERIFY_PROCESS && resultCode == RESULT_OK) {
            peSharedPreferences.setUserId(userName);
            peSharedPreferences.setDeviceEnrolledSuccessFully();
            mDatabaseHelper.saveUserNameAndPassword(userName,password);
            Bundle bundle = data.getExtras();
            if (bundle.getInt("finish_reason") == 1) {
                activityLoginPageBinding.btnLogin.setText(getResources().getString(R.string.login));
                peSharedPreferences.setOtpVerificationDoneSuccessfully();
                if (PEUtility.isInternetAvailable(this)) {
                    startEbListDownloadingProcess();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                }
            } else if (bundle.getInt("otp_process_result") == 1) {
                peSharedPreferences.setOtpVerificationDoneSuccessfully();
                if (PEUtility.isInternetAvailable(this)) {
                    startEbListDownloadingProcess();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Back asks for app exit through the shared exit dialog instead of closing this screen
     * directly.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Compares today's day, month and year against a hard-coded window; Calendar.MONTH counts from
     * zero. Inside the window, test data is deleted once, guarded by the database's cleared flag,
     * and a timestamped cleared record is written before the alert. Outside the window only a
     * fixed informational alert is shown. Any exception is printed and swallowed.
     */
    private void clearTestData() {
        try {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            if ((month == 8 && day >= 10 && year == 2019) || (month == 9 && year == 2019)) {
                if (!mDatabaseHelper.gettestdatacleared()) {
                    mDatabaseHelper.deletetestdata();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
                    String formattedDate = dateFormat.format(new Date());
                    mDatabaseHelper.inserttestdatacleared("1", formattedDate);
                    showMessage(getResources().getString(R.string.alert), getResources().getString(R.string.txt_cleared));
                }
            } else {
                showMessage(getResources().getString(R.string.alert), getResources().getString(R.string.messageOne) + " 04-March-2021 " + getResources().getString(R.string.messgaeTwo) + "05-March-2021.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancelable alert with a single OK button that only dismisses it.
     */
    public void showMessage(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityLogin.this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setPositiveButton(" OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Downloads the EB allotment, authenticating with the stored user id and access token set
     * during enrollment. The progress indicator is hidden as soon as a response arrives, before
     * parsing.
     */
    private void startEbListDownloadingProcess() {
        mprogress.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                try {
                    mprogress.hide();
                    Gson gson = new Gson();
                    EbAllotmentResponse pocResponse = gson.fromJson(networkResponse.getResponse(), EbAllotmentResponse.class);
                    peSharedPreferences.getEbListFromDownLoadDataApi();

                    List<EbDetails> ebDetails = pocResponse.getResult();

                    // Block numbers are compared as strings, so the order is lexicographic; for
                    // example "10" sorts before "9".
                    Collections.sort( ebDetails, (o1,  o2) -> o1.getBlockno().compareTo(o2.getBlockno()) );
                    for (int i = 0; i < ebDetails.size(); i++) {
                        EbDetails ebDetail = pocResponse.getResult().get(i);
                        // Location parts are stored as "code-name" strings. The same seven values
                        // act as the location key for checklocid, insertDataloc and getlocid, so
                        // they must be built identically each time.
                        String state = ebDetail.getStatecode() + "-" + ebDetail.getStatename();
                        String district = ebDetail.getDistrictcode() + "-" + ebDetail.getDistrictname();
                        String tehsil = ebDetail.getTehsilcode() + "-" + ebDetail.getTehsilname();
                        String towaname = ebDetail.getTowncode() + "-" + ebDetail.getTownName();
                        String ward = ebDetail.getWard();

                        String blockno = ebDetail.getBlockno();
                        String subebno = ebDetail.getSubebno();

                        ebDetail.getExpHH();
                        ebDetail.getExpChh();

                        String PE_Language = ebDetail.getState_language_codes();
                        String buffer_date = ebDetail.getPeBufferDate();
                        String start_date = ebDetail.getPeStartDate();
                        String end_date = ebDetail.getPeEndDate();
                        String modality = ebDetail.getMode();
                        String revisionRoundDate = ebDetail.getRevisionRoundDate();
                        String peMappingRoundDate = ebDetail.getPeHouselessDate();
                        // The date preferences are written from each record that has a non-empty
                        // value, so the last such record in sorted order wins.
                        if(!TextUtils.isEmpty(revisionRoundDate)) {
                            peSharedPreferences.setRevisionRoundDate(revisionRoundDate);
                        }
                        if(!TextUtils.isEmpty(peMappingRoundDate)){
                            peSharedPreferences.setHouselessDate(peMappingRoundDate);
                        }

                        // "1" marks the block as completed only when the completion timestamp is
                        // non-empty and differs from the placeholder timestamp compared here;
                        // otherwise the value stays empty.
                        String enum_completed = "";
                        if(!TextUtils.isEmpty(ebDetail.getEnumCompletedOn())) {
                            if (!ebDetail.getEnumCompletedOn().equalsIgnoreCase("1900-01-01T00:00:00.000Z")) {
                                enum_completed = "1";
                            }
                        }
                        String specialCharge = ebDetail.getSpecialCharge();
                        if(!TextUtils.isEmpty(buffer_date)) {
                            peSharedPreferences.setPeBufferDate(buffer_date);
                        }
                        if(!TextUtils.isEmpty(start_date)){
                            peSharedPreferences.setPeStartDate(start_date);
                        }
                        if(!TextUtils.isEmpty(end_date)) {
                            peSharedPreferences.setPeEndDate(end_date);
                        }

                        // Only new locations are inserted, which keeps a repeated download from
                        // duplicating rows. A new location gets a location row, then a user row
                        // when that insert succeeded, then a household entry keyed by the
                        // generated location id.
                        boolean isLocationExists = mDatabaseHelper.checklocid(state, district, tehsil, towaname, ward, blockno, subebno);
                        if (!isLocationExists) {
                            boolean isLoucationInsertedSuccessfully = mDatabaseHelper.insertDataloc(state, district, tehsil, towaname, ward, blockno, subebno, PE_Language, enum_completed, specialCharge,modality);
                            mDatabaseHelper.getlocid(state, district, tehsil, towaname, ward, blockno, subebno);
                            if (isLoucationInsertedSuccessfully) {
                                boolean isLocationInserted = mDatabaseHelper.insertDatauser(userName, state, district, tehsil, towaname, ward, blockno, subebno);
                                if (isLocationInserted) {
                                    myuser = mDatabaseHelper.getuser();
                                }
                            }
                            String locId = mDatabaseHelper.getlocid(state, district, tehsil, towaname, ward, blockno, subebno);
                            mDatabaseHelper.inserttothh(locId, blockno);
                        }

                        // Runs once per record; see savePEStartDate for what repeats and what is
                        // written only once.
                        savePEStartDate();
                    }
                    // The flags are set only for a non-empty list. An empty allotment leaves the
                    // EB flag unset, so the next login retries this download.
                    if (!ebDetails.isEmpty()) {
                        peSharedPreferences.setEbListDownloadedSuccessFully();
                        peSharedPreferences.setFirstTimeLoginSuccess();
                    }
                    // Continues into the AHL download only while its flag is unset and the network
                    // is available. When AHL is already done, the chain stops here.
                    if (!peSharedPreferences.getAHLDataInsertSuccessfully()) {
                        if (PEUtility.isInternetAvailable(ActivityLogin.this)) {
                            startAHLDatatDownloadingProcess();
                        } else {
                            Toast.makeText(ActivityLogin.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(HlResponse networkResponse) {
                mprogress.hide();
                if (networkResponse != null && networkResponse.getResponseCode() == 401) {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.userexist), Toast.LENGTH_LONG).show();
                }
               else if((networkResponse!=null && networkResponse.getResponseCode() == 3001)) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();
                }
            }
        };

        HashMap<String, String> headerParams = PEUtility.getRequestHeaders(this);

        List<String> list = new ArrayList<>();
        list.add("ward");
        list.add("blockno");
        list.add("subebno");
        JSONArray arr = new JSONArray();

        JsonObject jsonObject = new JsonObject();
        // orderBy is sent as one string that spells out the bracketed column list, not as a JSON
        // array.
        jsonObject.addProperty("orderBy", "[ward,blockno,subebno]");
        int requesCode = 7;
        String endPoint = "api/v1/pg/nquery/eballotment/penumerator";
        int requestMethod = 3;
        HlApiLoader apiLoader = new HlApiLoader(this, endPoint, jsonObject.toString(),
                requesCode, requestMethod, peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), headerParams, networkCallback);
        apiLoader.startLoader();
    }

    /**
     * Downloads AHL household records using the stored user id and token. Each record's block and
     * sub-block are mapped to a local location id, which exists only for locations inserted by the
     * EB list step, so that step must run first.
     */
    private void startAHLDatatDownloadingProcess() {
        mprogress.show();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                try {
                    mprogress.hide();
                    Gson gson = new Gson();
                    AHLAllotmentResponce pocResponse = gson.fromJson(networkResponse.getResponse(), AHLAllotmentResponce.class);
                    List<AHLResponce> ahlData = pocResponse.getResult();
                    for (int i = 0; i < ahlData.size(); i++) {
                        AHLResponce ahldata = pocResponse.getResult().get(i);

                        String housingnum = ahldata.getCensusHousingNumber();
                        String hhno = ahldata.getHouseholdNumber();
                        String name = ahldata.getName();
                        String mode = ahldata.getGenderid();

                        String contactno = ExtensionsKt.replaceNullWithEmpty(ahldata.getPerson());
                        String plock = ExtensionsKt.replaceNullWithEmpty(ahldata.getActUse());
                        ahldata.getStatecode();
                        ahldata.getDistrictcode();
                        ahldata.getTehsilcode();
                        ahldata.getTowncode();
                        ahldata.getWardid();

                        String blockno = ahldata.getBlockno();
                        String subebno = ahldata.getSubebno();

                        String locid = mDatabaseHelper.getlocidfromLocation(blockno, subebno);

                        String buildingNo = ahldata.getBuildingNumber();
                        String purposeOfVisit = ahldata.getLocked();

                        int Srlno = ExtensionsKt.nullIntToZero(ahldata.getInstitution());
                        String typeofInstitution = ahldata.getTypeOfHh();
                        String serialNo = ahldata.getSeReference();
                        String slno = ahldata.getSlno();

                        // A record is stored only when its location is known locally and its
                        // housing number has exactly 4 characters; for example, "012" is skipped.
                        // A null housing number throws here instead, and the catch shows the error
                        // toast and leaves the AHL flag unset.
                        if (locid != null && !locid.isEmpty() && housingnum.length() == 4) {
                            String gender = "";
                            // The raw gender id is converted through PEUtility.getGender only when
                            // present; otherwise an empty gender is stored.
                            if (mode != null && !mode.isEmpty()) {
                                gender = PEUtility.getGender(mode);
                            }
                            mDatabaseHelper.insertAhldataWithSlno(locid, housingnum, hhno, name, gender, contactno, plock, buildingNo,typeofInstitution,purposeOfVisit,serialNo,slno,Srlno);
                        }
                    }
                    // The flag is set and the PE download starts no matter how many records were
                    // actually inserted.
                    peSharedPreferences.setAHLDataInsertSuccessfully();
                    startPEDataDownloadingProcess();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(HlResponse networkResponse) {
                mprogress.hide();
            }
        };

        HashMap<String, String> headerParams = PEUtility.getRequestHeaders(this);

        // Sort order is sent as a JSON array of two column names.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray arr = new JSONArray();
            arr.put("censusHousingNumber");
            arr.put("householdNumber");
            jsonObject.put("orderBy", arr);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same request code and method as the EB list call; only the endpoint and body differ.
        int requesCode = 7;
        String endPoint = "api/v1/pg/query/ahldata_enum";
        int requestMethod = 3;
        HlApiLoader apiLoader = new HlApiLoader(this, endPoint, jsonObject.toString(),
                requesCode, requestMethod, peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), headerParams, networkCallback);
        apiLoader.startLoader();
    }

    /**
     * Every call writes a cleared record with the current formatted date, and it is called once
     * per EB record. The start-location details are written only while their preference is empty.
     * They are taken from the first non-empty EB row, with each "code-name" field split on "-",
     * and saved as JSON, so later calls skip that block.
     */
    private void savePEStartDate() {
        String peStartDate = PEUtility.getFormattedCurrentDate();
        mDatabaseHelper.inserttestdatacleared("1", peStartDate);

        if (TextUtils.isEmpty(peSharedPreferences.getHlStartDateEbDetails())) {
            if (mDatabaseHelper == null) {
                mDatabaseHelper = new DatabaseHelper(this);
            }
            // The cursor is closed whether or not a row was found.
            Cursor ebDetail = mDatabaseHelper.getNonEmptyEbDetails();
            if (ebDetail.getCount() > 0) {
                ebDetail.moveToFirst();
                String state = PEUtility.splitString((ebDetail.getString(ebDetail.getColumnIndex("state"))), "-");
                String district = PEUtility.splitString((ebDetail.getString(ebDetail.getColumnIndex("district"))), "-");
                String subDistrict = PEUtility.splitString((ebDetail.getString(ebDetail.getColumnIndex("subdistrict"))), "-");
                String villageTown = PEUtility.splitString((ebDetail.getString(ebDetail.getColumnIndex("villtown"))), "-");
                String ward = ebDetail.getString(ebDetail.getColumnIndex("ward"));
                String eb = ebDetail.getString(ebDetail.getColumnIndex("eb"));
                PESharedPreferences.PEStartDateEbDetails peStartDateEbDetails = new PESharedPreferences.PEStartDateEbDetails(state, district, subDistrict, villageTown, ward, eb);
                Gson gson = new Gson();
                String result = gson.toJson(peStartDateEbDetails);
                peSharedPreferences.setHlStartDateEbDetails(result);
            }
            ebDetail.close();
        }
    }

    /**
     * Opens Location_Entry with the stored user and an empty "locd" extra, finishing this screen
     * so back does not return to login.
     */
    private void startEbEntryActivity() {
        Intent in = new Intent(getApplicationContext(), Location_Entry.class);
        Bundle extras = new Bundle();
        extras.putString("extra", myuser);
        in.putExtras(extras);
        in.putExtra("locd", "");
        startActivity(in);
        finish();
    }

    /**
     * Downloads all PE member records with an empty JSON body. The AHL flag is set up front, so
     * reaching this step from either loginAndDownloadIfAny or the AHL chain leaves AHL marked as
     * done.
     */
    private void startPEDataDownloadingProcess() {
        mprogress.show();
        peSharedPreferences.setAHLDataInsertSuccessfully();
        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                mprogress.hide();
                Gson gson = new Gson();
                try {
                    PEDownload pocResponse = gson.fromJson(networkResponse.getResponse(), PEDownload.class);
                    List<PEDataDownload> homeAddressListData = pocResponse.getResult();
                    // Each record has its own try, so a record that throws is skipped and the loop
                    // continues with the next one.
                    for (PEDataDownload homeAddressListValues : homeAddressListData) {
                        try {
                            // The fixed-width code conversions here are computed and discarded;
                            // the local location id below comes only from block and sub-block.
                            PEUtility.getTwoChar(homeAddressListValues.getStatecode());
                            PEUtility.getTwoChar(homeAddressListValues.getDistrictcode());
                            PEUtility.getThreeChar(homeAddressListValues.getTehsilcode());
                            PEUtility.getFourChar(homeAddressListValues.getTowncode());
                            homeAddressListValues.getWardid();
                            String BLOCKNO = homeAddressListValues.getBlockno();
                            String HHSUMMARYID = homeAddressListValues.getHhsumid();

                            String SUBBLKNO = homeAddressListValues.getSubebno();

                            String HOUSINGNUMBER = PEUtility.replaceNull(homeAddressListValues.getCensusHousingNumber());
                            String PURPOSEOFVISIT = PEUtility.replaceNull(homeAddressListValues.getHouseholdTypeDetail());
                            String NUMBEROFMEMBERS = PEUtility.replaceNull(homeAddressListValues.getNumberOfMembers());

                            PEUtility.replaceNull(homeAddressListValues.getRemark());
                            String Digitally = PEUtility.replaceNull(homeAddressListValues.getIsDigitallyLiterate());
                            String BLOCKNUMBER = PEUtility.replaceNull(homeAddressListValues.getBlockno());
                            String HOUSEHOLDNUMBER = PEUtility.replaceNull(homeAddressListValues.getHouseholdNumber());
                            String TYPEOFINSTITUTION = PEUtility.replaceNull(homeAddressListValues.getHouseholdType());
                            String SRLNO = PEUtility.replaceNull(homeAddressListValues.getSlno());

                            String HHSLNO = PEUtility.replaceNull(homeAddressListValues.getHhslno());
                            String NAME = PEUtility.replaceNull(homeAddressListValues.getName());
                            String SEX = PEUtility.replaceNull(homeAddressListValues.getSex());
                            int AGE = homeAddressListValues.getAge();
                            String DOB = PEUtility.replaceNull(homeAddressListValues.getDob());
                            // The literal date-pattern placeholder means no date of birth was
                            // given, so it is stored as empty.
                            if(DOB.equalsIgnoreCase("DD-MM-YYYY")){
                                DOB = "";
                            }
                            String RELATIONSHIP = PEUtility.replaceNull(homeAddressListValues.getRelationship());
                            int deleted = homeAddressListValues.getDeleted();
                            String MARITALSTATUS = PEUtility.replaceNull(homeAddressListValues.getMaritalStatus());
                            String AVOM = PEUtility.replaceNull(homeAddressListValues.getAgeOfMarraige());

                            String RELIGION = PEUtility.replaceNull(homeAddressListValues.getReligion());
                            String RELIGIONCODE = PEUtility.replaceNull(homeAddressListValues.getReligionDesc());
                            String SCHEDULCASTE = PEUtility.replaceNull(homeAddressListValues.getScst());
                            String SCHEDULCASTEDESC = PEUtility.replaceNull(homeAddressListValues.getScstDesc());

                            String DISTYPE = PEUtility.replaceNull(homeAddressListValues.getDisabilityCode());
                            String MULTISBLTY = PEUtility.replaceNull(homeAddressListValues.getHasMultiDisability());
                            String TYPDISABILITY1 = PEUtility.replaceNull(homeAddressListValues.getDisabilityNo1());
                            String TYPDISABILITY2 = PEUtility.replaceNull(homeAddressListValues.getDisabilityNo2());
                            String TYPDISABILITY3 = PEUtility.replaceNull(homeAddressListValues.getDisabilityNo3());

                            String MOTHERTONGUE = PEUtility.replaceNull(homeAddressListValues.getMotherTongue());
                            String MOTHERTONGUE1 = PEUtility.replaceNull(homeAddressListValues.getOtherMotherTongue1());
                            String MOTHERTONGUE2 = PEUtility.replaceNull(homeAddressListValues.getOtherMotherTongue2());
                            String LITERATE = PEUtility.replaceNull(homeAddressListValues.getLiteracyStatus());
                            String STATTEND = PEUtility.replaceNull(homeAddressListValues.getStatusAttend());
                            String EDUCATIONLEV = PEUtility.replaceNull(homeAddressListValues.getHigherEducation());
                            String EDULEVEL = PEUtility.replaceNull(homeAddressListValues.getHigherEducationStream());
                            String WORKINGANYTIME = PEUtility.replaceNull(homeAddressListValues.getWanytime());
                            String CATEGORYOFWORKER = PEUtility.replaceNull(homeAddressListValues.getCategoryOfWorker());
                            String NATIONALCLASSIFIESOCCUPATION = PEUtility.replaceNull(homeAddressListValues.getNco());
                            String NATIONALCLASSIFICATION = PEUtility.replaceNull(homeAddressListValues.getNic());
                            String CLASSOFWORKER = PEUtility.replaceNull(homeAddressListValues.getClassOfWorker());
                            String NOCODE = PEUtility.replaceNull(homeAddressListValues.getNoneco());
                            String SEEKWORK = PEUtility.replaceNull(homeAddressListValues.getSeekavail());

                            String WORKPLACE = PEUtility.replaceNull(homeAddressListValues.getDistanceToWork());
                            String Hour_travelled = PEUtility.replaceNull(homeAddressListValues.getTimeToWorkHour());
                            String Minute_travelled = PEUtility.replaceNull(homeAddressListValues.getTimeToWorkMinute());
                            String TODISTWORKPL = PEUtility.replaceNull(homeAddressListValues.getModeOfTravel());
                            String PLACEIND = PEUtility.replaceNull(homeAddressListValues.getIsBirthWithinIndia());
                            String PLACESTATE = PEUtility.replaceNull(homeAddressListValues.getBirthState());
                            String PLACEDISTRICT = PEUtility.replaceNull(homeAddressListValues.getBirthDisdrict());
                            String PLACECOUNTRY = PEUtility.replaceNull(homeAddressListValues.getBirthCountry());

                            String BIRTHSTATE = PEUtility.replaceNull(homeAddressListValues.getLastPlaceState());
                            String BIRTHPLACE = PEUtility.replaceNull(homeAddressListValues.getLastPlaceOfMigWithinIndia());

                            String BIRTHDISTRICT = PEUtility.replaceNull(homeAddressListValues.getLastPlaceDisdrict());
                            String BIRTHCOUNTRY = PEUtility.replaceNull(homeAddressListValues.getLastPlaceCountry());
                            String RURALURBAN = PEUtility.replaceNull(homeAddressListValues.getIsRural());
                            String REASONLASTMIG = PEUtility.replaceNull(homeAddressListValues.getReason());
                            // Duration is the one text field passed through without replaceNull,
                            // so a null value reaches the insert unchanged.
                            String DURATIONOFMIG = homeAddressListValues.getDuration();

                            String LIVEBIRTHDAU = PEUtility.replaceNull(homeAddressListValues.getNoOfDaughterLiving());
                            String LIVEBIRTHSON = PEUtility.replaceNull(homeAddressListValues.getNoOfSonLiving());
                            String INFANTDAU = PEUtility.replaceNull(homeAddressListValues.getNoOfDaughterAlive());
                            String INFANTSON = PEUtility.replaceNull(homeAddressListValues.getNoOfSonAlive());
                            String CHILDDAU = PEUtility.replaceNull(homeAddressListValues.getNoOfDaughterAliveLastyear());
                            String CHILDSON = PEUtility.replaceNull(homeAddressListValues.getNoOfSonAliveLastyear());

                            String SERIALNO = PEUtility.replaceNull(homeAddressListValues.getSeReference());
                            String LANGUAGECODE = PEUtility.replaceNull(homeAddressListValues.getLanguage());
                            String NO_OF_ACCOUNTS = PEUtility.replaceNull(homeAddressListValues.getNoofbankaccounts());
                            String HHType = PEUtility.replaceNull(homeAddressListValues.getHhType());
                            // HHType goes through PEUtility.replaceblankfromzero after the null
                            // replacement.
                            HHType = PEUtility.replaceblankfromzero(HHType);
                            String bldNo = PEUtility.replaceNull(homeAddressListValues.getBuildingNumber());

                            String locid = mDatabaseHelper.getlocidfromLocation(BLOCKNO,SUBBLKNO);
                            // Checks through App.db whether this household summary already exists
                            // for the location, so a re-download does not add a second summary
                            // row.
                            boolean isHHExist = App.db.isHHSumIDPresentHHSumary(locid, HHSUMMARYID);

                            // the head of the household ("01") carries the household summary row
                            if (RELATIONSHIP.equalsIgnoreCase("01")) {
                                if (!isHHExist) {
                                    mDatabaseHelper.insertDatahhsumWithSlno(locid, BLOCKNUMBER, HHSUMMARYID, HOUSEHOLDNUMBER, HOUSINGNUMBER, TYPEOFINSTITUTION, PURPOSEOFVISIT, NUMBEROFMEMBERS, HHSLNO, bldNo, SERIALNO, LANGUAGECODE, "3",HHType);
                                }
                            }
                            // Member rows need both a location id and a household summary id. A
                            // record whose block is unknown locally is dropped here, even though
                            // the summary step above may already have run for it.
                            if(!ExtensionsKt.isNullorEmpty(locid) && !ExtensionsKt.isNullorEmpty(HHSUMMARYID)) {
                                // Keyed by location, household and serial number, so the same
                                // person downloaded twice is inserted once. Each new person gets a
                                // basic member row and a detailed row, both tagged "3".
                                boolean isPersonExistInMemDetailTable = mDatabaseHelper.isRecordExistInMemberDetailTable(locid, HHSUMMARYID, SRLNO);
                                if (!isPersonExistInMemDetailTable) {
                                    mDatabaseHelper.insertDatamem(locid, HHSUMMARYID, SRLNO, NAME, SEX, String.valueOf(AGE), DOB, RELATIONSHIP, String.valueOf(deleted), MARITALSTATUS, AVOM);
                                    mDatabaseHelper.insertDatamemd(locid, HHSUMMARYID, SRLNO, NAME, RELATIONSHIP, MARITALSTATUS, AVOM, RELIGION, RELIGIONCODE, SCHEDULCASTE, SCHEDULCASTEDESC, DISTYPE, MULTISBLTY, TYPDISABILITY1, TYPDISABILITY2, TYPDISABILITY3, MOTHERTONGUE, MOTHERTONGUE1, MOTHERTONGUE2, LITERATE, STATTEND, EDUCATIONLEV, EDULEVEL, WORKINGANYTIME, CATEGORYOFWORKER, NATIONALCLASSIFIESOCCUPATION, NATIONALCLASSIFICATION, CLASSOFWORKER, NOCODE, SEEKWORK, WORKPLACE, Hour_travelled, Minute_travelled, TODISTWORKPL, PLACEIND, PLACESTATE, PLACEDISTRICT, PLACECOUNTRY, BIRTHPLACE, BIRTHSTATE, BIRTHDISTRICT, BIRTHCOUNTRY, RURALURBAN, REASONLASTMIG, DURATIONOFMIG, LIVEBIRTHDAU, LIVEBIRTHSON, INFANTDAU, INFANTSON, CHILDDAU, CHILDSON, "3", Digitally, NO_OF_ACCOUNTS);
                                }
                            }
                        } catch (Exception f) {
                            f.printStackTrace();
                        }

                    }

                    // The PE flag is set after the loop even if some records were skipped, and the
                    // chain moves on to the SE reference download.
                    peSharedPreferences.setHlMasterTableDataDownloadedSuccessFully();
                    downloadSeRefranceNumber();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(HlResponse networkResponse) {
                mprogress.hide();
            }
        };

        HashMap<String, String> headerParams = PEUtility.getRequestHeaders(this);

        int requesCode = 6;
        String endPoint = "api/v1/pg/query/pe2021_enum";
        int requestMethod = 3;
        HlApiLoader apiLoader = new HlApiLoader(this, endPoint, "{}",
                requesCode, requestMethod, peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), headerParams, networkCallback);
        apiLoader.startLoader();
    }

    /**
     * Deletes the test data and clears all stored preferences, including the setup flags that
     * loginAndDownloadIfAny reads.
     */
    public void clearTableAndUserPrefrence() {
        mDatabaseHelper.deletetestdata();
        peSharedPreferences.clearPreferences();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Moves spinnerLang to a fixed position for each known language code, but only when the stored
     * locale preference is non-null. An unrecognised code leaves the current selection.
     */
    public void getUpdatelang(String languageCode) {
        String languagePrefrence = peSharedPreferences.getApplicationLocale("");
        if (languagePrefrence != null) {
            if (languageCode.equals("hi")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(1);
            }
            if (languageCode.equals("en")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(0);
            }
            if (languageCode.equals("ml")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(7);
            }
            if (languageCode.equalsIgnoreCase("gu")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(4);
            }
            if (languageCode.equalsIgnoreCase("mni")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(8);
            }
            if (languageCode.equalsIgnoreCase("nep")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(10);
            }
            if (languageCode.equals("ne")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(15);
            }
            if (languageCode.equals("pa")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(12);
            }
            if (languageCode.equals("mr")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(9);
            }
            if (languageCode.equals("kok")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(6);
            }
            if (languageCode.equals("as")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(2);
            }
            if (languageCode.equals("bn")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(3);
            }
            if (languageCode.equals("or")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(11);
            }
            if (languageCode.equals("ta")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(13);
            }
            if (languageCode.equals("kn")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(5);
            }
            if (languageCode.equals("te")) {
                this.activityLoginPageBinding.spinnerLang.setSelection(14);
            }
        }
    }

    /**
     * Hides the keyboard, then sends the same enrollment payload as startDeviceEnrollmentProcess.
     * Unlike that method, it does not save the OS version, and on status 2 it does not set the
     * enrolled flag; it only stores the token, email and phone and opens OTP entry.
     */
    private void callEnlistAPI() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        JsonObject requestObject = new JsonObject();
        try {
            requestObject.addProperty("deviceId", peSharedPreferences.getDeviceId());
            requestObject.addProperty("application", "3");
            requestObject.addProperty("appVersion", "1.0.0");
            requestObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
            requestObject.addProperty("model", android.os.Build.MODEL);
            requestObject.addProperty("serialNumber", peSharedPreferences.getDeviceId());
            requestObject.addProperty("osVersion", "" + android.os.Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestObject.addProperty("osPatch", Build.VERSION.SECURITY_PATCH);
            }else{
                requestObject.addProperty("osPatch", "Nov2019");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                mprogress.hide();
                Gson gson = new Gson();
                if (networkResponse != null) {
                    DeviceEnrollmentResponse deviceEnrollmentResponse = gson.fromJson(networkResponse.getResponse(), DeviceEnrollmentResponse.class);
                    // A null user type passes this check; only a non-null type that differs from
                    // the enumerator constant is rejected here.
                    if (deviceEnrollmentResponse.getUserType() != null && !ConstantValue.USER_ENUMERATOR.equalsIgnoreCase(deviceEnrollmentResponse.getUserType())) {
                        Toast.makeText(ActivityLogin.this, getResources().getString(R.string.invalidenuUserid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (deviceEnrollmentResponse.getStatus() == 2) {
                        if (deviceEnrollmentResponse != null && !deviceEnrollmentResponse.getUserType().equalsIgnoreCase("SUP")) {
                            peSharedPreferences.setAccessToken(deviceEnrollmentResponse.getAccessToken());
                            peSharedPreferences.setEmailId(deviceEnrollmentResponse.getEmail());
                            peSharedPreferences.setPhoneNumber(deviceEnrollmentResponse.getPhone());
                            otp_test=deviceEnrollmentResponse.getOtp();
                            startOtpActivity(otp_test);
                        } else {
                            Toast.makeText(ActivityLogin.this, R.string.userexist, Toast.LENGTH_SHORT).show();
                        }
                    } else if (deviceEnrollmentResponse.getStatus() == 1) {
                        listAllActiveDevicesRequest();
                    } else {
                        Toast.makeText(ActivityLogin.this, getResources().getString(R.string.msg36), Toast.LENGTH_LONG).show();
                    }
                }
            }

            // A null response shows the server error and returns. Otherwise a 409 reports the
            // device as already activated, a 401 shows the userexist message, and any other code
            // shows the enrollment failure.
            @Override
            public void failure(HlResponse networkResponse) {
                mprogress.hide();
                if (networkResponse == null) {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.servererror), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (networkResponse != null && networkResponse.getResponseCode() == 409) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_already_activated), Toast.LENGTH_SHORT).show();
                } else if(networkResponse.getResponseCode()==401) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_enrollment_failed), Toast.LENGTH_SHORT).show();
                }
            }
        };
        int requesCode = 1;
        String endPoint = "device/v1/pg/100/enlist";
        int requestMethod = 3;
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Content-Type", "application/json");
        HlApiLoader apiLoader = new HlApiLoader(ActivityLogin.this, endPoint, requestObject.toString(),
                requesCode, requestMethod, userName, password, headerParams, networkCallback);
        apiLoader.startLoader();

    }



    /**
     * Decides, from stored dates, whether to open EB entry or show a dialog first. Start, end and
     * buffer dates are stored with a "T" time part, and only the date before it is parsed. The
     * last login date is stored with a time that the parse ignores. DefaultDate is the current
     * device time and currentDate becomes the previous login date. A date that does not parse
     * skips all checks and opens EB entry.
     */
    public void PeStartEndDateLogic(){

        String peStartDate = peSharedPreferences.getPeStartDate();
        String peEndDate =peSharedPreferences.getPeEndDate() ;
        String bufferdate = peSharedPreferences.getPeBufferDate();

        String systemgeneratedate = peSharedPreferences.getloginDate();

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date currentDate = Calendar.getInstance().getTime();
        Date DefaultDate = currentDate;
        try {
            currentDate = sdf.parse(systemgeneratedate);
            Date PeStartDateLocal = sdf.parse(peStartDate.split("T")[0]);
            Date PeEndDateLocal = sdf.parse(peEndDate.split("T")[0]);
            Date BufferDateLocal = sdf.parse(bufferdate.split("T")[0]);
            if(!peSharedPreferences.getPeStartDate().equalsIgnoreCase("")) {

                // After the end date and up to the buffer date, dialog code 7 shows the whole days
                // left until the buffer date, rounded down. For example, from 10:00 to midnight
                // two days later is 38 hours, so 1 day is shown.
                if (DefaultDate.after(PeEndDateLocal) && (DefaultDate.before(BufferDateLocal) || DefaultDate.equals(BufferDateLocal))) {
                    if (mprogress != null){
                        mprogress.hide();
                    }
                    long diff = BufferDateLocal.getTime() - DefaultDate.getTime();
                    int totalDay = (int) (Math.abs(diff) / (1000 * 60 * 60 * 24));
                    new HlDialog(this, R.string.alert, 3000, R.string.ok, -1, 7, totalDay, "", HlDialog.DIALOG_TYPE.ONLY_POSITIVE_CLICK,this).showDialog();

                } else if (currentDate.before(PeStartDateLocal) && (DefaultDate.equals(PeStartDateLocal) || DefaultDate.after(PeStartDateLocal))) {
                    if (mprogress != null){
                        mprogress.hide();
                    }

                    new HlDialog(this, R.string.alert, R.string.hlo_start_date_login, R.string.ok, -1, 5, 0, "", HlDialog.DIALOG_TYPE.ONLY_POSITIVE_CLICK,this).showDialog();

                } else if (DefaultDate.after(BufferDateLocal)) {
                    if (mprogress != null){
                        mprogress.hide();
                    }

                    new HlDialog(this, R.string.alert, R.string.hlo_buffer_date_login, R.string.ok, -1, 6, 0, "", HlDialog.DIALOG_TYPE.ONLY_POSITIVE_CLICK,this).showDialog();

                } else {
                    startEbEntryActivity();
                }
            }
        } catch (ParseException e) {
            startEbEntryActivity();
            e.printStackTrace();
        }
    }
    /**
     * Handles the confirm button of the dialogs raised in PeStartEndDateLogic. Code 5 only deletes
     * data and stays on this screen, while codes 6 and 7 open EB entry with the buffer-passed
     * preference set to "true" or "false". Any other code is ignored.
     */
    @Override
    public void dialogConfirmClick(int dialogCode) {
        switch (dialogCode) {
            case 5:
                // deleting test data
                mDatabaseHelper.deletetestdata();
                break;
            case 6:
                startEbEntryActivity();
                peSharedPreferences.setIsBufferDatePassed("true");
                break;

            case 7:
                peSharedPreferences.setIsBufferDatePassed("false");
                startEbEntryActivity();
                break;
        }
    }

    /**
     * The date dialogs use the positive-only type, so there is nothing to handle on cancel.
     */
    @Override
    public void dialogCancelClick(int dialogCode) {

    }

    /**
     * Reads the first EB location row and reduces its "code-name" fields to fixed-width codes for
     * the query. With no rows, empty strings go into the conversions.
     */
    private void downloadSeRefranceNumber(){
        mprogress.show();
        String state="",district="",subdistrict="",villtown="";
        android.database.Cursor ebData = mDatabaseHelper.getEBDetail();
        if (ebData.getCount() > 0) {
            ebData.moveToFirst();
            state = ebData.getString(ebData.getColumnIndex("state"));
            district = ebData.getString(ebData.getColumnIndex("district"));
            subdistrict = ebData.getString(ebData.getColumnIndex("subdistrict"));
            villtown = ebData.getString(ebData.getColumnIndex("villtown"));
        }
        if(ebData!=null){
            ebData.close();
        }

        JsonObject query = new JsonObject();
        query.addProperty("statecode", PEUtility.getTwoChar(state));
        query.addProperty("districtcode", PEUtility.getTwoChar(district));
        query.addProperty("tehsilcode", PEUtility.getThreeChar(subdistrict));
        query.addProperty("towncode", PEUtility.getFourChar(villtown));

        HlNetworkCallback networkCallback = new HlNetworkCallback() {
            @Override
            public void success(HlResponse networkResponse) {
                mprogress.hide();

                // A success callback without code 200 only hides the progress indicator, and the
                // SE reference flag stays unset for a later retry.
                if (networkResponse.getResponseCode() == 200) {
                    try {
                        Gson gson = new Gson();
                        SeRefranceDownload seRefranceDownloadpocResponse = gson.fromJson(networkResponse.getResponse(), SeRefranceDownload.class);
                        if(seRefranceDownloadpocResponse!=null){
                            String STATECODE = seRefranceDownloadpocResponse.getStatecode();
                            String districtcode = seRefranceDownloadpocResponse.getDistrictcode();
                            String tehsilcode = seRefranceDownloadpocResponse.getTehsilcode();
                            String towncode = seRefranceDownloadpocResponse.getTowncode();
                            List<Integer> referance_num = seRefranceDownloadpocResponse.getResult();

                            // The reference numbers are stored as the list's toString form; for
                            // example, a result of 101 and 102 is saved as "[101, 102]", with the
                            // trailing "0" value.
                            boolean isSeRefranceDownloaded = mDatabaseHelper.insertSeRefrance(referance_num.toString(), STATECODE, districtcode, tehsilcode, towncode, "0");
                            if(isSeRefranceDownloaded) {
                                peSharedPreferences.setSERefranceisSuccess();

                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
                                String dateStr=dateFormat.format(new Date());

                                // The date logic runs before the new login time is saved, so its
                                // previous-login comparison sees the earlier login and not this
                                // one.
                                PeStartEndDateLogic();
                                peSharedPreferences.setloginDate(dateStr);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Uses the same failure messages as callEnlistAPI: a server error for a null response,
            // then 409, then 401, then the general enrollment failure.
            @Override
            public void failure(HlResponse networkResponse) {
                mprogress.hide();

                if (networkResponse == null) {
                    Toast.makeText(ActivityLogin.this, getResources().getString(R.string.servererror), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (networkResponse != null && networkResponse.getResponseCode() == 409) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_already_activated), Toast.LENGTH_SHORT).show();
                } else if(networkResponse.getResponseCode()==401) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.userexist), Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.device_enrollment_failed), Toast.LENGTH_SHORT).show();
                }

            }
        };

        HashMap<String, String> headerParams = PEUtility.getRequestHeaders(this);
        int requesCode = 6;
        String endPoint = "api/v1/pg/exec/sereference_enum/sereflist";
        int requestMethod = 3;
        HlApiLoader apiLoader = new HlApiLoader(this,endPoint, query.toString(),
                requesCode, requestMethod,peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), headerParams, networkCallback);
        apiLoader.startLoader();
    }
}

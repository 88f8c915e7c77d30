/*
 * Exercises the sign-in screens end to end under Robolectric. Each test types into the real views,
 * clicks, and then settles the server call the screen started through HeldCalls, either with a
 * reply or by sending it for real. After every step it idles the main looper and reads the
 * effects: toasts, dialogs, started intents, App.sharedPref flags and rows in App.db. Tests that
 * begin past first sign-in seed preferences and stored passwords directly through completedSignIn
 * or by hand. The helpers at the bottom build screens the way the app reaches them and supply
 * results the OTP screen would return.
 */
package com.elnezo.administrator.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.activity.ActivityLogin;
import com.elnezo.administrator.religion.activity.SplashScreen;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.supervisor.EnumeratorName;
import com.elnezo.administrator.religion.supervisor.SupervisorLogin;
import com.elnezo.administrator.religion.util.PESharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Sign-in: enrolment, active devices, OTP, the download chain, later sign-in,
 * forgot password and the supervisor's sign-in. Server calls are held when a screen starts them:
 * a test either hands the call's own callback a reply, or lets it go out for real (it fails at
 * once here) to see the screen's failure handling.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  /**
   * Endpoint paths under which the held calls are looked up in calls; each test takes a call by
   * its path once a screen has started it.
   */
  private static final String USER = "enum01";
  private static final String PASSWORD = "secret1";
  private static final String ENLIST = "device/v1/pg/100/enlist";
  private static final String ACTIVE = "device/v1/pg/100/active";
  private static final String DELIST = "device/v1/pg/100/delist";
  private static final String VERIFY = "device/v1/pg/100/verify";
  private static final String EB_LIST = "api/v1/pg/nquery/eballotment/penumerator";
  private static final String AHL = "api/v1/pg/query/ahldata_enum";
  private static final String PE_DATA = "api/v1/pg/query/pe2021_enum";
  private static final String SE_REFS = "api/v1/pg/exec/sereference_enum/sereflist";
  private static final String OTP_SEND = "api/v1/pg/exec/otp/send";
  private static final String OTP_VERIFY = "api/v1/pg/exec/otp/verify";

  /**
   * A new HeldCalls is made before every test, so calls held in one test are never seen by the
   * next.
   */
  private HeldCalls calls;
  private PESharedPreferences prefs;

  @Before
  public void setUp() {
    calls = new HeldCalls();
    // SingleClickListener drops clicks in the first second after boot
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    // The screens and the tests share the same preferences object, so a flag seeded here is what
    // the screens read, and what the screens write is what the asserts check.
    prefs = App.sharedPref;
  }

  // ---------------------------------------------------------------- jobs

  @Test
  public void firstSignInEnrolsDeviceAndVerifiesOtp() {
    ActivityLogin login = TestData.login();
    // The user id is typed in mixed case; the asserts below expect "enum01" in the OTP intent, in
    // the preferences and in the database.
    signIn(login, "Enum01", PASSWORD);
    reply(ENLIST, "{\"status\":2,\"userType\":\"DEO\",\"accessToken\":\"tok-1\","
        + "\"email\":\"enum01@example.org\",\"phone\":\"9876543210\",\"otp\":\"123456\"}");

    assertTrue(prefs.isDeviceEnrolled());
    assertEquals("tok-1", prefs.getAccessToken());
    assertEquals("9876543210", prefs.getPhoneNumber());
    Intent otpIntent = shadowOf(login).getNextStartedActivity();
    assertEquals(OTPActivity.class.getName(), otpIntent.getComponent().getClassName());
    assertEquals("123456", otpIntent.getStringExtra("OTP"));
    assertEquals(USER, otpIntent.getStringExtra("USER_ID"));

    // The OTP screen is built from the very intent the login screen started, so it sees the same
    // OTP and user id extras.
    OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
    typeOtp(otp, "123456");
    otp.findViewById(R.id.button_verify).performClick();
    reply(VERIFY, "{\"status\":1}");
    assertTrue(otp.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

    // Robolectric does not route a finished activity's result on its own, so the OTP screen's
    // result intent is handed to the login screen by hand; only after that are the user and
    // password stored.
    shadowOf(login).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
    assertTrue(prefs.isOtpVerificationComplete());
    assertEquals(USER, prefs.getUserId());
    assertEquals(USER, App.db.getuser());
    assertEquals(PASSWORD, App.db.getpass(USER));
    calls.take(EB_LIST); // the downloads begin
  }

  @Test
  public void deviceLimitListsActiveDevicesAndDeEnrolsOne() {
    ActivityLogin login = TestData.login();
    signIn(login, USER, PASSWORD);
    // An enlist reply with status 1 leads to a request for the active devices instead of the OTP
    // screen.
    reply(ENLIST, "{\"status\":1,\"userType\":\"DEO\"}");
    reply(ACTIVE, "[{\"deviceId\":\"old-device\",\"model\":\"Galaxy A1\"}]");

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(login.getString(R.string.all_active_devices), shadowOf(dialog).getTitle().toString());
    RecyclerView devices = dialog.findViewById(R.id.alert_rv_all_devices);
    // The RecyclerView creates its rows only during layout, and nothing lays out the dialog here,
    // so it is measured and laid out by hand before the first row is read.
    devices.measure(0, 0);
    devices.layout(0, 0, 800, 800);
    View row = devices.getChildAt(0);
    assertTrue(((TextView) row.findViewById(R.id.tv_all_device_model_name)).getText().toString().endsWith("Galaxy A1"));
    row.findViewById(R.id.btn_all_device_de_enroll).performClick();

    HlApiLoader delist = calls.take(DELIST);
    // The de-enrol request must name the device taken from the listed row.
    assertTrue(HeldCalls.read(delist, "mRequestBody").contains("\"deviceId\":\"old-device\""));
    // A delist reply with status 3 shows the de-enrolment toast, and the screen then asks for
    // enrolment again.
    respond(delist, 200, "{\"status\":3}");
    assertEquals(login.getString(R.string.deenrollment_done), ShadowToast.getTextOfLatestToast());
    calls.take(ENLIST); // enrolment is asked again
  }

  @Test
  public void downloadsAfterOtpFillTablesThenOpenLocationEntry() {
    ActivityLogin login = signedInThroughOtp();
    reply(EB_LIST, "{\"result\":[{\"enumerator\":\"enum01\",\"peEnumCompletion\":\"1900-01-01T00:00:00.000Z\","
        + "\"statecode\":\"09\",\"statename\":\"Uttar Pradesh\",\"districtcode\":\"162\",\"districtname\":\"Lucknow\","
        + "\"tehsilcode\":\"00825\",\"tehsilname\":\"Lucknow\",\"towncode\":\"800797\",\"townname\":\"Lucknow\","
        + "\"ward\":\"0001\",\"blockno\":\"0001\",\"subebno\":\"00\",\"mode\":\"1\",\"special_charge\":false,"
        + "\"state_language_codes\":\"hi\",\"expHH\":10,\"expChh\":8}]}");
    assertTrue(prefs.isEbListDownloaded());
    assertFalse(prefs.isFirstTimeLogin());
    // The location id is looked up by the block number "0001" and the sub-block number "00" sent
    // in the EB list reply.
    String locid = App.db.getlocidfromLocation("0001", "00");
    assertFalse(locid.isEmpty());
    assertEquals(1, count("users"));
    assertEquals(1, count("tothh"));

    // only households whose census house number has four characters are kept
    reply(AHL, "{\"result\":[" + ahl("0001", "001") + "," + ahl("002", "001") + "]}");
    assertTrue(prefs.getAHLDataInsertSuccessfully());
    assertEquals(1, count("ahldata"));

    // one row per member; the head ("01") also gives the household row
    reply(PE_DATA, "{\"result\":[" + member("1", "01", "Ram") + "," + member("2", "02", "Sita") + "]}");
    assertTrue(prefs.isHlMasterTableDataDownloaded());
    assertEquals(1, count("hhsummary"));
    assertEquals(2, count("memsummary"));
    assertEquals(2, count("memdetail"));

    reply(SE_REFS, "{\"statecode\":\"09\",\"districtcode\":\"16\",\"tehsilcode\":\"008\",\"towncode\":\"8007\","
        + "\"result\":[101,102]}");
    assertTrue(prefs.isSERefranceisSuccess());
    // Both reference ids end up in one se_ref_id value, stored as the text "[101, 102]".
    assertEquals("[101, 102]", single("select se_ref_id from sereference"));
    Intent next = shadowOf(login).getNextStartedActivity();
    assertEquals(Location_Entry.class.getName(), next.getComponent().getClassName());
    assertEquals(USER, next.getStringExtra("extra"));
    // With the last download done, the login screen opens the location entry with the user id in
    // "extra" and an empty "locd".
    assertEquals("", next.getStringExtra("locd"));
  }

  @Test
  public void forgotPasswordSendsOtpAndStoresNewPassword() {
    // Seeds a finished sign-in so the splash opens the login screen for a user this device already
    // holds, where the forgot-password link is shown.
    completedSignIn();
    ActivityLogin login = loginFromSplash();
    assertEquals(View.VISIBLE, login.findViewById(R.id.txt_forget_password).getVisibility());
    login.findViewById(R.id.txt_forget_password).performClick();
    Intent change = shadowOf(login).getNextStartedActivity();
    assertEquals(changepwd.class.getName(), change.getComponent().getClassName());
    assertEquals("enu", change.getStringExtra("screen"));

    changepwd screen = Robolectric.buildActivity(changepwd.class, change).setup().get();
    ((EditText) screen.findViewById(R.id.editp)).setText("newpass1");
    ((EditText) screen.findViewById(R.id.editcp)).setText("newpass1");
    screen.findViewById(R.id.button3).performClick();
    // The OTP send reply carries the phone, e-mail and OTP that the password-reset OTP screen is
    // then opened with.
    reply(OTP_SEND, "{\"phone\":\"9876543210\",\"email\":\"enum01@example.org\",\"otp\":\"654321\"}");

    Intent otpIntent = shadowOf(screen).getNextStartedActivity();
    assertEquals(OTPActivity_pwd.class.getName(), otpIntent.getComponent().getClassName());
    OTPActivity_pwd otp = Robolectric.buildActivity(OTPActivity_pwd.class, otpIntent).setup().get();
    String sentTo = ((TextView) otp.findViewById(R.id.textviewEmail)).getText().toString();
    // The phone is masked to its first two and last three digits: "9876543210" is shown as
    // "98*****210".
    assertTrue(sentTo, sentTo.contains("@example.org") && sentTo.contains("98*****210"));
    typeOtp(otp, "654321");
    otp.findViewById(R.id.buttonVerify).performClick();
    // An empty JSON body with status 200 is taken as acceptance, and the new password replaces the
    // stored one.
    reply(OTP_VERIFY, "{}");

    assertEquals("newpass1", App.db.getpass(USER));
    AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(otp.getString(R.string.pwchnd), shadowOf(done).getTitle().toString());
    done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The positive button's work is posted, so the looper is idled before reading the intent back
    // to the login screen.
    shadowOf(Looper.getMainLooper()).idle();
    Intent back = shadowOf(otp).getNextStartedActivity();
    assertEquals(ActivityLogin.class.getName(), back.getComponent().getClassName());
    assertEquals(USER, back.getStringExtra("userid"));
  }

  @Test
  public void supervisorSignsInThroughOtpAndOpensEnumeratorList() {
    SupervisorLogin sup = supervisorFromLogin();
    signIn(sup, "sup01", PASSWORD);
    // A supervisor enrols exactly like an enumerator, except that the enlist reply's userType must
    // be "SUP".
    reply(ENLIST, "{\"status\":2,\"userType\":\"SUP\",\"accessToken\":\"tok-s\",\"otp\":\"111111\"}");
    assertTrue(prefs.isDeviceEnrolled());
    assertEquals("sup01", prefs.getUserId());
    assertEquals("tok-s", prefs.getAccessToken());
    Intent otpIntent = shadowOf(sup).getNextStartedActivity();
    assertEquals(OTPActivity.class.getName(), otpIntent.getComponent().getClassName());

    // The OTP screen is not driven here; its success result is handed straight to the supervisor
    // screen.
    shadowOf(sup).receiveResult(otpIntent, Activity.RESULT_OK, otpVerified());
    assertEquals("sup01", App.db.getSupervisorUser());
    assertEquals(PASSWORD, App.db.getSupervisorpassword("sup01"));
    assertTrue(prefs.isOtpVerificationComplete());
    assertFalse(prefs.isFirstTimeLogin());

    // Supervisors skip the EB list, AHL and member downloads; the reference list is the only
    // download before the enumerator list opens.
    reply(SE_REFS, "{\"statecode\":\"09\",\"districtcode\":\"16\",\"tehsilcode\":\"008\",\"towncode\":\"8007\","
        + "\"result\":[7]}");
    assertTrue(prefs.isSERefranceisSuccess());
    assertEquals("[7]", single("select se_ref_id from sereference"));
    Intent next = shadowOf(sup).getNextStartedActivity();
    assertEquals(EnumeratorName.class.getName(), next.getComponent().getClassName());
  }

  // ---------------------------------------------------------------- rules and branches

  @Test
  public void laterSignInChecksTheStoredPassword() {
    completedSignIn();
    ActivityLogin login = loginFromSplash();
    EditText user = login.findViewById(R.id.edt_UserID);
    assertEquals(USER, user.getText().toString());
    // A device that already holds a user shows that id pre-filled and locked, so signIn is called
    // with a null user from here on.
    assertFalse(user.isEnabled());

    // "short" has five characters and is rejected on length alone; "wrongpw1" has eight, passes
    // the length check and fails the comparison with the stored password.
    signIn(login, null, "short");
    assertEquals(login.getString(R.string.validation_password_length), ShadowToast.getTextOfLatestToast());
    signIn(login, null, "wrongpw1");
    assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(login).getNextStartedActivity());
    // Both refusals are decided locally, so no server call is held.
    assertTrue(calls.isEmpty());

    signIn(login, null, PASSWORD);
    Intent next = shadowOf(login).getNextStartedActivity();
    assertEquals(Location_Entry.class.getName(), next.getComponent().getClassName());
    assertEquals(USER, next.getStringExtra("extra"));
    // With every download flagged done, a correct password opens the location entry without any
    // server call.
    assertTrue(calls.isEmpty());
  }

  @Test
  public void laterSignInResumesTheFirstUnfinishedDownload() {
    App.db.saveUserNameAndPassword(USER, PASSWORD);
    prefs.setUserId(USER);
    prefs.setDeviceEnrolledSuccessFully();
    prefs.setOtpVerificationDoneSuccessfully();
    prefs.setFirstTimeLoginSuccess();
    // Flags are set only up to the EB list, so the AHL download is the first unfinished step.
    prefs.setEbListDownloadedSuccessFully();

    ActivityLogin login = loginFromSplash();
    signIn(login, null, PASSWORD);
    // Signing in resumes with the AHL call alone and opens no screen while that call is pending.
    calls.take(AHL);
    assertTrue(calls.isEmpty());
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void refusedEnrolmentEndsInEachSignInScreensMessage() {
    ActivityLogin login = TestData.login();
    signIn(login, USER, PASSWORD);
    // Sending for real fails at once here, which runs the screen's failure path; the same then
    // holds for the supervisor screen.
    sendForReal(ENLIST);
    assertEquals(login.getString(R.string.device_enrollment_failed), ShadowToast.getTextOfLatestToast());
    assertFalse(prefs.isDeviceEnrolled());
    assertNull(shadowOf(login).getNextStartedActivity());

    SupervisorLogin sup = supervisorFromLogin();
    signIn(sup, "sup01", PASSWORD);
    sendForReal(ENLIST);
    assertEquals(sup.getString(R.string.device_enrollment_failed), ShadowToast.getTextOfLatestToast());
    assertFalse(prefs.isDeviceEnrolled());
    assertNull(shadowOf(sup).getNextStartedActivity());
  }

  @Test
  public void enrolmentRefusalsShowTheirMessagesAndEnrolNothing() {
    ActivityLogin login = TestData.login();
    signIn(login, USER, PASSWORD);
    // A SUP user type on the enumerator screen is refused even though the status is 2.
    reply(ENLIST, "{\"status\":2,\"userType\":\"SUP\",\"accessToken\":\"tok\"}");
    assertEquals(login.getString(R.string.invalidenuUserid), ShadowToast.getTextOfLatestToast());
    // Each refusal ends the attempt, so sign-in is clicked again to get a new enlist call for the
    // next case.
    signIn(login, USER, PASSWORD);
    // A 409 with no body shows the already-activated message, and a 403 below shows the paper-mode
    // message.
    respond(calls.take(ENLIST), 409, null);
    assertEquals(login.getString(R.string.device_already_activated), ShadowToast.getTextOfLatestToast());
    signIn(login, USER, PASSWORD);
    respond(calls.take(ENLIST), 403, null);
    assertEquals(login.getString(R.string.paper_mode), ShadowToast.getTextOfLatestToast());
    assertFalse(prefs.isDeviceEnrolled());
    assertNull(shadowOf(login).getNextStartedActivity());

    SupervisorLogin sup = supervisorFromLogin();
    signIn(sup, "sup01", PASSWORD);
    // The mirror case: a DEO user type on the supervisor screen is refused with the supervisor's
    // own message.
    reply(ENLIST, "{\"status\":2,\"userType\":\"DEO\",\"accessToken\":\"tok\"}");
    assertEquals(sup.getString(R.string.invalidsupUserid), ShadowToast.getTextOfLatestToast());
    assertFalse(prefs.isDeviceEnrolled());
    assertNull(shadowOf(sup).getNextStartedActivity());
  }

  @Test
  public void otpScreenChecksBoxesAndHandlesRefusals() {
    // Only the side effect of building the login screen is needed; the returned screen is not
    // used.
    TestData.login(); // sets the colour preference the OTP screen paints with
    // The intent is built by hand, carrying a five-digit OTP, so the screen can be checked without
    // going through enrolment.
    Intent intent = new Intent(App.context, OTPActivity.class)
        .putExtra("OTP", "23456").putExtra("USER_ID", USER).putExtra("password", PASSWORD);
    OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
    // a five-digit OTP has lost its leading zero: it is shown as six
    assertEquals("0", ((EditText) otp.findViewById(R.id.edittext1)).getText().toString());
    assertEquals("6", ((EditText) otp.findViewById(R.id.edittext6)).getText().toString());

    ((EditText) otp.findViewById(R.id.edittext6)).setText("");
    otp.findViewById(R.id.button_verify).performClick();
    assertEquals("Field cannot be blank", ShadowToast.getTextOfLatestToast());
    assertTrue(calls.isEmpty());

    typeOtp(otp, "999999");
    otp.findViewById(R.id.button_verify).performClick();
    // A 403 on verify shows the invalid-OTP toast and clears the boxes, so the OTP has to be typed
    // again below.
    respond(calls.take(VERIFY), 403, null);
    assertEquals(otp.getString(R.string.enter_valid_otp), ShadowToast.getTextOfLatestToast());
    assertEquals("", ((EditText) otp.findViewById(R.id.edittext1)).getText().toString());

    typeOtp(otp, "999999");
    otp.findViewById(R.id.button_verify).performClick();
    // A call that fails outright shows the generic error, and the screen stays open for another
    // try.
    sendForReal(VERIFY);
    assertEquals(otp.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    assertFalse(otp.isFinishing());
  }

  @Test
  public void supervisorLaterSignInChecksStoredPasswordThenOpensEnumeratorList() {
    // Supervisor credentials are stored through their own db method, separately from the
    // enumerator's.
    App.db.insertSuppass("sup01", PASSWORD);
    prefs.setUserId("sup01");
    prefs.setDeviceEnrolledSuccessFully();
    prefs.setOtpVerificationDoneSuccessfully();
    prefs.setFirstTimeLoginSuccess();
    // With the reference list flagged as downloaded, a correct password opens the enumerator list
    // directly.
    prefs.setSERefranceisSuccess();

    SupervisorLogin sup = supervisorFromLogin();
    assertEquals("sup01", ((EditText) sup.findViewById(R.id.edt_UserID)).getText().toString());
    signIn(sup, null, "wrongpw1");
    assertEquals(sup.getString(R.string.wuid), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(sup).getNextStartedActivity());
    // The wrong password is rejected locally, without a server call.
    assertTrue(calls.isEmpty());

    signIn(sup, null, PASSWORD);
    assertEquals(EnumeratorName.class.getName(), shadowOf(sup).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void passwordChangeRefusesMismatchOrUnchangedPasswordAndSurvivesRefusedCall() {
    completedSignIn();
    // The screen is opened directly with the "user" and "screen" extras that it is otherwise
    // started with.
    Intent intent = new Intent(App.context, changepwd.class).putExtra("user", USER).putExtra("screen", "enu");
    changepwd screen = Robolectric.buildActivity(changepwd.class, intent).setup().get();
    EditText pass = screen.findViewById(R.id.editp);
    EditText again = screen.findViewById(R.id.editcp);

    pass.setText("newpass1");
    again.setText("newpass2");
    screen.findViewById(R.id.button3).performClick();
    assertEquals("New Password and Retype Password should be same", ShadowToast.getTextOfLatestToast());
    pass.setText(PASSWORD);
    again.setText(PASSWORD);
    screen.findViewById(R.id.button3).performClick();
    assertEquals(screen.getString(R.string.passwordsame), ShadowToast.getTextOfLatestToast());
    // Both mismatch and an unchanged password are refused before any OTP is requested.
    assertTrue(calls.isEmpty());

    pass.setText("newpass1");
    again.setText("newpass1");
    screen.findViewById(R.id.button3).performClick();
    // When the OTP request fails, no OTP screen opens and the stored password stays as it was.
    sendForReal(OTP_SEND);
    assertNull(shadowOf(screen).getNextStartedActivity());
    assertEquals(PASSWORD, App.db.getpass(USER));
  }

  @Test
  public void passwordResetOtpRefusesBlankInvalidOrRefusedOtp() {
    completedSignIn();
    Intent intent = new Intent(App.context, OTPActivity_pwd.class).putExtra("USER_ID", USER)
        .putExtra("newpass", "newpass1").putExtra("navigatationScreen", "enu");
    OTPActivity_pwd otp = Robolectric.buildActivity(OTPActivity_pwd.class, intent).setup().get();

    // Verify with all boxes empty shows the crtotp toast and sends nothing.
    otp.findViewById(R.id.buttonVerify).performClick();
    assertEquals(otp.getString(R.string.crtotp), ShadowToast.getTextOfLatestToast());
    assertTrue(calls.isEmpty());

    typeOtp(otp, "111111");
    otp.findViewById(R.id.buttonVerify).performClick();
    // A 403 shows invalid_otp and clears the boxes.
    respond(calls.take(OTP_VERIFY), 403, null);
    assertEquals(otp.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast());
    assertEquals("", ((EditText) otp.findViewById(R.id.edittext1)).getText().toString());

    typeOtp(otp, "111111");
    otp.findViewById(R.id.buttonVerify).performClick();
    // A verify call that fails outright shows msg36, leaves the old password stored and opens no
    // screen.
    sendForReal(OTP_VERIFY);
    assertEquals(otp.getString(R.string.msg36), ShadowToast.getTextOfLatestToast());
    assertEquals(PASSWORD, App.db.getpass(USER));
    assertNull(shadowOf(otp).getNextStartedActivity());
  }

  // ---------------------------------------------------------------- helpers

  /** The login screen as the splash opens it, with the user this device already holds. */
  private ActivityLogin loginFromSplash() {
    // The splash's own started intent is reused, so the login screen gets whatever extras the
    // splash passes for the stored user.
    SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
    Intent next = shadowOf(splash).getNextStartedActivity();
    return Robolectric.buildActivity(ActivityLogin.class, next).setup().get();
  }

  /** The supervisor screen as the login screen's "Supervisor" button opens it. */
  private SupervisorLogin supervisorFromLogin() {
    ActivityLogin login = TestData.login();
    login.findViewById(R.id.btn_supervisor).performClick();
    Intent next = shadowOf(login).getNextStartedActivity();
    assertEquals(SupervisorLogin.class.getName(), next.getComponent().getClassName());
    // Building from the login screen's intent gives the supervisor screen the extras it is opened
    // with in the app.
    return Robolectric.buildActivity(SupervisorLogin.class, next).setup().get();
  }

  /** First sign-in up to a verified OTP: the login screen is left starting the EB list download. */
  private ActivityLogin signedInThroughOtp() {
    ActivityLogin login = TestData.login();
    signIn(login, USER, PASSWORD);
    // The enlist reply has status 2 and type DEO, so the OTP screen is started; its result is then
    // supplied with otpVerified() instead of driving that screen.
    reply(ENLIST, "{\"status\":2,\"userType\":\"DEO\",\"accessToken\":\"tok-1\",\"otp\":\"123456\"}");
    Intent otpIntent = shadowOf(login).getNextStartedActivity();
    shadowOf(login).receiveResult(otpIntent, Activity.RESULT_OK, otpVerified());
    return login;
  }

  /** The rows and preferences a completed enumerator sign-in leaves. */
  private void completedSignIn() {
    // Seeds every preference flag from enrolment through the reference list, plus the stored
    // password and access token, so later sign-ins need no download.
    App.db.saveUserNameAndPassword(USER, PASSWORD);
    prefs.setUserId(USER);
    prefs.setAccessToken("tok-1");
    prefs.setDeviceEnrolledSuccessFully();
    prefs.setOtpVerificationDoneSuccessfully();
    prefs.setFirstTimeLoginSuccess();
    prefs.setEbListDownloadedSuccessFully();
    prefs.setAHLDataInsertSuccessfully();
    prefs.setHlMasterTableDataDownloadedSuccessFully();
    prefs.setSERefranceisSuccess();
  }

  /** The result OTPActivity returns when the server accepts the OTP. */
  private static Intent otpVerified() {
    // The keys and the value 1 match what the login screens read as a successful OTP check, as
    // firstSignInEnrolsDeviceAndVerifiesOtp shows by comparing with the real screen's result.
    return new Intent().putExtra("otp_process_result", 1).putExtra("finish_reason", 1);
  }

  /**
   * A null user leaves the user id field as it is, which the pre-filled, disabled field needs; the
   * password is always replaced before the click.
   */
  private static void signIn(Activity screen, String user, String password) {
    if (user != null) {
      ((EditText) screen.findViewById(R.id.edt_UserID)).setText(user);
    }
    ((EditText) screen.findViewById(R.id.edt_password)).setText(password);
    screen.findViewById(R.id.btn_login).performClick();
  }

  private static void typeOtp(Activity screen, String otp) {
    // The six box ids are filled one character per box in order, so otp needs at least six
    // characters or charAt throws.
    int[] boxes = {R.id.edittext1, R.id.edittext2, R.id.edittext3, R.id.edittext4, R.id.edittext5, R.id.edittext6};
    for (int i = 0; i < boxes.length; i++) {
      ((EditText) screen.findViewById(boxes[i])).setText(String.valueOf(otp.charAt(i)));
    }
  }

  private static String ahl(String censusHouse, String household) {
    // Only the census house and household numbers vary; the block "0001" and sub-block "00" match
    // the location the EB list reply creates.
    return "{\"censusHousingNumber\":\"" + censusHouse + "\",\"householdNumber\":\"" + household + "\","
        + "\"name\":\"Ram\",\"genderid\":\"1\",\"blockno\":\"0001\",\"subebno\":\"00\",\"hhslno\":\"1\","
        + "\"buildingNumber\":\"B1\",\"typeOfHh\":\"1\",\"locked\":\"0\",\"institution\":0}";
  }

  private static String member(String slno, String relationship, String name) {
    // Every member shares hhsumid 5 and census house "0001", household "001", so two members give
    // two member rows but one household.
    return "{\"hhsumid\":5,\"slno\":\"" + slno + "\",\"name\":\"" + name + "\",\"relationship\":\"" + relationship + "\","
        + "\"sex\":\"1\",\"age\":40,\"isDeleted\":0,\"statecode\":\"09\",\"districtcode\":\"162\","
        + "\"tehsilcode\":\"00825\",\"towncode\":\"800797\",\"wardid\":\"0001\",\"blockno\":\"0001\",\"subebno\":\"00\","
        + "\"censusHousingNumber\":\"0001\",\"householdNumber\":\"001\",\"householdType\":\"1\","
        + "\"numberOfMembers\":\"2\",\"hhslno\":\"1\",\"duration\":\"\"}";
  }

  private static int count(String table) {
    // Parses the text of the single count(*) value that single() returns.
    return Integer.parseInt(single("select count(*) from " + table));
  }

  private static String single(String sql) {
    // The cursor is closed by try-with-resources; the assert fails with the SQL as its message
    // when the query returns no row.
    try (Cursor c = App.db.getReadableDatabase().rawQuery(sql, null)) {
      assertTrue(sql, c.moveToFirst());
      // Only the first column of the first row is read, as a string.
      return c.getString(0);
    }
  }

  // ---- held server calls

  /** Hands the held call to endpoint a 200 reply with this JSON body. */
  private void reply(String endpoint, String json) {
    // Every reply sent this way has status code 200; refusals use respond with their own code.
    respond(calls.take(endpoint), 200, json);
  }

  private static void respond(HlApiLoader call, int code, String body) {
    HeldCalls.reply(call, code, body);
    // Idling lets the callbacks the reply posts to the main looper run before the test's asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the held call to endpoint go out: here it fails at once and the screen's failure handling runs. */
  private void sendForReal(String endpoint) {
    calls.send(endpoint);
    // The failure callback is posted, so idling is needed before the failure's toast or state can
    // be seen.
    shadowOf(Looper.getMainLooper()).idle();
  }
}

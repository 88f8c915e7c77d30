/*
 * Drives the upload and EB-completion flows end to end through the real screens under Robolectric.
 * setUp seeds one user and one location, and each test adds finished households. A test then goes
 * through the sync or EB-complete button and the signature pad, answers the held server calls one
 * by one, and checks the request bodies and the database. Order matters: a call is looked up only
 * after the step that sends it, and the reply to one call is what sends the next. The helpers join
 * the screens by building each next activity from the intent the previous one started.
 */
package com.elnezo.administrator.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Upload of the enumerated households (UploadDataActivity) and EB completion (Location_Entry).
 * Server calls are held unsent; their replies go to the screens' own callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

  private static final String USER = "enum01";
  private static final String LOC = "1";
  /**
   * Its codes are the ones stored for the location in setUp; state, district, tehsil, town, ward
   * and block run together give the batch prefix 09120030045010123 asserted below.
   */
  private static final String EB_LIST = "{\"result\":[{\"statecode\":\"09\",\"statename\":\"Uttar Pradesh\","
      + "\"districtcode\":\"12\",\"districtname\":\"Agra\",\"tehsilcode\":\"003\",\"tehsilname\":\"Agra\","
      + "\"towncode\":\"0045\",\"townname\":\"Agra\",\"ward\":\"01\",\"blockno\":\"0123\",\"subebno\":\"00\","
      + "\"state_language_codes\":\"en\",\"mode\":\"1\"}]}";

  /**
   * A new instance for each test, made before any screen opens. Tests find each sent call through
   * it by its path.
   */
  private HeldCalls calls;
  private DatabaseHelper db;

  @Before
  public void setUp() {
    calls = new HeldCalls();
    db = App.db;
    // The login and location rows the screens read; the location and user rows carry the same
    // "code-name" pairs, so the screens find this user's block.
    db.saveUserNameAndPassword(USER, "secret");
    db.insertDataloc("09-Uttar Pradesh", "12-Agra", "003-Agra", "0045-Agra", "01", "0123", "00", "en", "", "0", "1");
    db.insertDatauser(USER, "09-Uttar Pradesh", "12-Agra", "003-Agra", "0045-Agra", "01", "0123", "00");
  }

  @Test
  public void syncUploadsSignedHouseholdsAndMarksThemSynced() {
    // With a PE start date stored, the EB-list reply leads straight to the upload call, and the EB
    // dates call of the conflict test below is skipped.
    db.insertPEStartDate("2023-01-02");
    String signed = household("5", "1", "1", "", true);
    // Without a respondent signature this household is left out of the upload and stays pending,
    // which the final assertions check.
    String unsigned = household("6", "1", "2", "", false);

    UploadDataActivity upload = syncWithSignature();
    HeldCalls.reply(calls.call("api/v1/pg/nquery/eballotment/penumerator"), 200, EB_LIST);

    HlApiLoader post = calls.call("api/v1/pg/data/pe2021_enum");
    JsonObject body = HeldCalls.body(post);
    // The batch id is the location prefix, the user and the signature timestamp joined by
    // underscores, e.g. 09120030045010123_enum01_ followed by the stored timestamp.
    assertEquals("09120030045010123_" + USER + "_" + App.sharedPref.getEnumSignatureTimestamp(),
        body.get("batchId").getAsString());
    // The enumerator's signature is the one stored under this location with an empty household id,
    // sent as Base64 without line breaks.
    assertEquals(Base64.encodeToString(db.getSignatureOFHouseHold(LOC, ""), Base64.NO_WRAP),
        body.get("signature").getAsString());
    JsonArray households = body.getAsJsonArray("household");
    assertEquals(1, households.size());
    JsonObject hh = households.get(0).getAsJsonObject();
    assertEquals(signed, hh.get("hhsumid").getAsString());
    assertEquals("09", hh.get("statecode").getAsString());
    assertEquals("0045", hh.get("towncode").getAsString());
    assertEquals("0123", hh.get("blockno").getAsString());
    assertEquals("5", hh.get("censusHousingNumber").getAsString());
    assertEquals("1", hh.get("householdNumber").getAsString());
    // AQID is the Base64 of the bytes {1, 2, 3} that household() stores as the respondent
    // signature.
    assertEquals("AQID", hh.get("memberSignature").getAsString());
    assertEquals("Ram", hh.get("respondentName").getAsString());
    JsonObject member = hh.getAsJsonArray("members").get(0).getAsJsonObject();
    assertEquals("Ram", member.get("name").getAsString());
    assertEquals("2", member.get("sex").getAsString());
    assertEquals("40", member.get("age").getAsString());
    // Expected empty although household() stores the placeholder DD-MM-YYYY as the member's date.
    assertEquals("", member.get("dob").getAsString());
    assertEquals("2", member.get("maritalStatus").getAsString());
    assertEquals("1", member.get("religion").getAsString());
    assertEquals("1", member.get("isCompleted").getAsString());
    // Before the server answers, the sent record still counts as not synced; only a 200 reply
    // marks it.
    assertEquals(1, db.getcomprecordsnotsynced(LOC, signed));

    // The reply marks only the uploaded household synced; the unsigned one keeps its pending count
    // of 1.
    HeldCalls.reply(post, 200, "{}");
    assertTrue(db.issynced(LOC, signed));
    assertTrue(db.isSynced(signed));
    assertEquals(0, db.getcomprecordsnotsynced(LOC, signed));
    assertFalse(db.issynced(LOC, unsigned));
    assertEquals(1, db.getcomprecordsnotsynced(LOC, unsigned));
    assertEquals(upload.getString(R.string.Successfully), ((TextView) upload.findViewById(R.id.textv1)).getText().toString());
  }

  @Test
  public void redeemedSeReferencesAreMarkedBeforeTheEbListIsFetched() {
    // A household carrying SE reference 7, which must be redeemed on the server before the EB list
    // is asked for.
    household("5", "1", "1", "7", true);

    syncWithSignature();
    HlApiLoader check = calls.call("api/v1/pg/exec/sereference_enum/redeemseref");
    assertEquals("7", HeldCalls.body(check).get("seRefId").getAsString());
    // The EB-list call stays unsent until the redeem call is answered.
    assertFalse(calls.has("api/v1/pg/nquery/eballotment/penumerator"));

    // A result listing 7 clears that reference from the stored household summary and only then
    // lets the EB-list call go out.
    HeldCalls.reply(check, 200, "{\"result\":[7]}");
    assertFalse(db.isSERefranceIDPresentInHHSummary(LOC, "1"));
    assertTrue(calls.has("api/v1/pg/nquery/eballotment/penumerator"));
  }

  @Test
  public void dateConflictStillUploadsAndFailedUploadLeavesRecordsPending() {
    String hhsumid = household("5", "1", "1", "", true);

    UploadDataActivity upload = syncWithSignature();
    HeldCalls.reply(calls.call("api/v1/pg/nquery/eballotment/penumerator"), 200, EB_LIST);
    // no PE start date yet: the EB dates go first, and 409 (already set) goes on to the upload
    HlApiLoader dates = calls.call("/api/v1/pg/data/peb2021_enum");
    assertEquals("0123", HeldCalls.body(dates).get("blockno").getAsString());
    // The upload waits on the dates call's reply.
    assertFalse(calls.has("api/v1/pg/data/pe2021_enum"));
    HeldCalls.reply(dates, 409, null);

    // A 500 on the upload leaves the household unsynced, the location flagged sync-pending and the
    // status text showing failure.
    HeldCalls.reply(calls.call("api/v1/pg/data/pe2021_enum"), 500, null);
    assertEquals(1, db.getcomprecordsnotsynced(LOC, hhsumid));
    assertTrue(db.issyncpending(LOC));
    assertEquals(upload.getString(R.string.failed), ((TextView) upload.findViewById(R.id.textv1)).getText().toString());
  }

  @Test
  public void ebCompleteTakesSignatureAndSendsCompletion() {
    // The AHL row that household 5 below completes; the EB-complete button is enabled only once
    // every AHL row has its household.
    db.insertAhldataWithSlno(LOC, "5", "1", "Ram", "1", "1", "1", "B1", "1", "0", "", "1", 0);
    household("5", "1", "1", "", true);

    Location_Entry location = openLocation();
    HlApiLoader post = completeBlockUpToCall(location);
    assertTrue(db.isenumsigdone(USER, LOC));
    JsonObject body = HeldCalls.body(post);
    assertEquals(Base64.encodeToString(db.getSignatureOFHouseHold(LOC, ""), Base64.NO_WRAP),
        body.get("signature").getAsString());
    assertEquals("00", body.get("subebno").getAsString());
    assertEquals("0123", body.get("blockno").getAsString());
    assertTrue(body.get("batchId").getAsString().startsWith("09120030045010123_" + USER + "_"));
    assertFalse(body.get("peEnumCompletion").getAsString().isEmpty());

    HeldCalls.reply(post, 200, "{}");
    assertEquals("1", db.getEBCompleteStatus(LOC));
    assertTrue(db.isEbCompleted(LOC));
    assertEquals(location.getString(R.string.ebMarkedComplete), ShadowToast.getTextOfLatestToast());
    assertEquals(location.getString(R.string.ebcomplete),
        ((TextView) location.findViewById(R.id.txt_status)).getText().toString());
  }

  @Test
  public void ebCompleteRefusedWhileHouseholdsArePendingAndKeptOpenOnServerFailure() {
    db.insertAhldataWithSlno(LOC, "5", "1", "Ram", "1", "1", "1", "B1", "1", "0", "", "1", 0);
    db.insertAhldataWithSlno(LOC, "6", "1", "Sita", "2", "1", "1", "B2", "1", "0", "", "2", 0);
    household("5", "1", "1", "", true);

    Location_Entry pending = openLocation();
    View button = pending.findViewById(R.id.btnEbComplete);
    assertFalse(button.isEnabled());
    // performClick runs the click listener even on a disabled view, so this checks the listener's
    // own guard: a toast, no dialog and no signature pad.
    button.performClick();
    assertEquals("Please Complete AHL record first!", ShadowToast.getTextOfLatestToast());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertNull(shadowOf(pending).getNextStartedActivity());

    household("6", "1", "2", "", true);
    // A fresh screen, so the enabled state is worked out again now that both AHL rows have
    // households.
    Location_Entry done = openLocation();
    // On a 500 the block stays marked "0" (not complete) and the failure toast is shown.
    HeldCalls.reply(completeBlockUpToCall(done), 500, null);
    assertEquals("0", db.getEBCompleteStatus(LOC));
    assertEquals(done.getString(R.string.msg36), ShadowToast.getTextOfLatestToast());
  }

  // ---- the screens as the app joins them ----

  /** Sync on the household screen, then the enumerator's signature handed back to the upload screen. */
  private UploadDataActivity syncWithSignature() {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), HouseHoldsEntryActivity.class)
        .putExtra("extra", LOC).putExtra("subeb", "00");
    HouseHoldsEntryActivity households = Robolectric.buildActivity(HouseHoldsEntryActivity.class, open).setup().get();
    View sync = households.findViewById(R.id.btnSync);
    // Enabled only because setUp and the test have stored a finished household for this location.
    assertTrue(sync.isEnabled());
    sync.performClick();
    Intent toUpload = shadowOf(households).getNextStartedActivity();
    assertEquals(UploadDataActivity.class.getName(), toUpload.getComponent().getClassName());
    // Screen flag "0" makes the upload screen ask for the enumerator's signature before sending
    // anything.
    assertEquals("0", toUpload.getStringExtra("screenflag"));

    UploadDataActivity upload = Robolectric.buildActivity(UploadDataActivity.class, toUpload).setup().get();
    Intent toPad = shadowOf(upload).getNextStartedActivity();
    assertEquals(CaptureSignature_enum.class.getName(), toPad.getComponent().getClassName());
    // Nothing is sent until the signature comes back.
    assertTrue(calls.isEmpty());
    // Handing the pad's result back is what starts the server calls.
    shadowOf(upload).receiveResult(toPad, Activity.RESULT_OK, sign(toPad));
    return upload;
  }

  /** EB complete, the summary prompts, the signature, up to the completion call. */
  private HlApiLoader completeBlockUpToCall(Location_Entry location) {
    View button = location.findViewById(R.id.btnEbComplete);
    assertTrue(button.isEnabled());
    button.performClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // The confirmation quotes the vacant and locked counts, both 0 here since no household is
    // vacant or locked.
    assertEquals(location.getString(R.string.total_vacant_locked_alert_message, 0, 0),
        shadowOf(confirm).getMessage().toString());
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Runs the work the positive button posted to the main thread, so the summary dialog exists
    // before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog summary = ShadowDialog.getLatestDialog();
    summary.findViewById(R.id.buttonOk).performClick();

    Intent toPad = shadowOf(location).getNextStartedActivity();
    assertEquals(CaptureSignature_enum.class.getName(), toPad.getComponent().getClassName());
    // This flag sends the pad's result back to the location screen rather than to the upload
    // screen.
    assertEquals("backToLocation", toPad.getStringExtra("flag"));
    shadowOf(location).receiveResult(toPad, Activity.RESULT_OK, sign(toPad));
    // The completion goes to the same path as the EB dates call in the conflict test; its body
    // carries the block, sub-EB, signature and completion time.
    return calls.call("/api/v1/pg/data/peb2021_enum");
  }

  /** The location screen as login leaves it: the colour preference is set there. */
  private Location_Entry openLocation() {
    // Login sets this preference; without it the location screen would open without the colour it
    // reads.
    App.sharedPref.setPeColourPrefrence("#0099CC");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Location_Entry.class)
        .putExtra("extra", USER).putExtra("locd", LOC);
    return Robolectric.buildActivity(Location_Entry.class, intent).setup().get();
  }

  /** The upload screen as the household screen's sync starts it. */
  private static Intent uploadIntent() {
    return new Intent(RuntimeEnvironment.getApplication(), UploadDataActivity.class)
        .putExtra("extra", LOC).putExtra("extra1", "All").putExtra("flag", "NoRev")
        .putExtra("screenflag", "0").putExtra("msg", RuntimeEnvironment.getApplication()
            .getString(R.string.signaturesenumeratorforparticularhouse));
  }

  /** Draws on the pad and saves; returns the pad's result. */
  private static Intent sign(Intent toPad) {
    // The pad's drawing surface is the first child of signlayout.
    CaptureSignature_enum pad = Robolectric.buildActivity(CaptureSignature_enum.class, toPad).setup().get();
    View surface = ((ViewGroup) pad.findViewById(R.id.signlayout)).getChildAt(0);
    // One stroke from (10,10) through (60,40) to (90,50) over 20 ms, so the pad has something to
    // save.
    surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
    surface.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 50, 0));
    pad.findViewById(R.id.savebut).performClick();
    // Saving finishes the pad with RESULT_OK, and its result intent is what the calling screen
    // receives.
    assertTrue(pad.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
    return shadowOf(pad).getResultIntent();
  }

  /** A finished household of one member (details complete "1"), optionally with its respondent signature. */
  private String household(String cenhno, String hhno, String slno, String seReference, boolean signed) {
    // Returns the generated household summary id, which the member rows, the signature and the
    // asserts use. Block 0123 matches the location's block.
    String hhsumid = db.insertHHsumReturnHHSumID(LOC, "0123", hhno, cenhno, "B1", slno, "1", "", "1",
        seReference, "Ram", "1", "1");
    // Member 1, Ram, with sex 2, age 40 and marital status 2, as the upload test expects in the
    // member JSON.
    db.insertDatamem(LOC, hhsumid, "1", "Ram", "2", "40", "DD-MM-YYYY", "01", "0", "2", "20");
    // The detailed member row; religion 1 and the trailing 1s are the values asserted in the
    // upload body as religion and isCompleted.
    db.insertDatamemd(LOC, hhsumid, "1", "Ram", "01", "2", "20", "1", "", "", "", "2", "", "", "", "",
        "01", "", "", "1", "", "", "", "1", "", "", "", "", "", "", "", "", "", "", "1", "", "", "",
        "", "", "", "", "", "", "0", "", "", "", "", "", "", "1", "1", "1");
    if (signed) {
      // Stored under the household id as the respondent signature; without it the household is not
      // uploaded.
      db.insertNotePic(LOC, hhsumid, hhsumid, new byte[] {1, 2, 3}, "1");
    }
    return hhsumid;
  }
}

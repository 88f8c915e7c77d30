/*
 * Each test seeds App.db and App.sharedPref directly, as the app's downloads and sign-in would,
 * then builds screens with intents shaped like the app's own. It clicks views and dialog buttons
 * and drains the main looper after each step. It then checks rows read back through DatabaseHelper
 * and the text on screen. Server replies are never fetched: the tests call the screen's onSuccess
 * with JSON built by eb and ebReply, tagged with the API constant the screen switches on. The
 * @Before sets the shared state every test relies on, and the @After undoes the default-locale
 * change made by the language test.
 */
package com.elnezo.administrator.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.supervisor.SupLocatationEntry;
import com.elnezo.administrator.religion.util.ConstantValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Households without members, self-enumerated households, allotment refresh
 * and the language kept per EB.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseholdOutcomesTest {
  /**
   * The place fields are stored as "code-name" strings. eb() sends the codes and names as separate
   * JSON fields that stand for these same places.
   */
  private static final String USER = "enum01";
  private static final String STATE = "09-Uttar Pradesh";
  private static final String DISTRICT = "12-Lucknow";
  private static final String TEHSIL = "003-Lucknow";
  private static final String TOWN = "0456-Lucknow";

  private DatabaseHelper db;
  /**
   * The JVM default locale as it was before the test, which restoreLocale puts back.
   */
  private Locale locale;

  /** What sign-in leaves: the local user, the user id and the colour chosen at login. */
  @Before
  public void signedIn() {
    // Captured before anything runs, because switching an EB's language also changes the JVM-wide
    // default locale.
    locale = Locale.getDefault();
    db = App.db;
    // A local user record plus the signed-in user id, which Location_Entry and the EB queries
    // read.
    db.saveUserNameAndPassword(USER, "secret1");
    App.sharedPref.setUserId(USER);
    App.sharedPref.setPeColourPrefrence("#0099CC");
    // A static flag that outlives a test in the same JVM, so it is reset on every run.
    App.isRevisionRound = false;
  }

  @After
  public void restoreLocale() {
    // Without this, every later test in the JVM would run under the Hindi locale set by the
    // language test.
    Locale.setDefault(locale);
  }

  // ---------------------------------------------------------------- households without members

  @Test
  public void vacantCensusHouseIsSavedAsItsOutcomeAndListedInTheSummary() {
    // A single EB with English only, and no existing household summary rows.
    String loc = allot("01", "0002", "00", "en");
    // no building number: a vacant house needs none
    db.insertAhldataWithSlno(loc, "0007", "", "", "", "0", "Vacant", "", "6", "", "", "7", 0);
    HouseHoldsEntryActivity screen = householdEntry(loc);

    // Index 0 is the only census house in the search list.
    pickCensusHouse(screen);
    assertEquals("0007", text(screen, R.id.edtCensusHouseNumber));
    assertEquals("", text(screen, R.id.edtBuildingNo));
    screen.findViewById(R.id.spiTypeOfCH).performClick();
    // Index 5 of the census-house type list is Vacant (checked next), and it is saved as type code
    // "6".
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
    assertEquals("Vacant", text(screen, R.id.spiTypeOfCH));

    // With a vacant house the add button saves at once. The confirmation's positive button writes
    // the summary row.
    screen.findViewById(R.id.btnAddMember).performClick();
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

    Cursor row = db.getalldatahhsumbyloc(loc);
    assertEquals(1, row.getCount());
    row.moveToFirst();
    assertEquals("0007", value(row, "cenhno"));
    assertEquals("6", value(row, "typehh"));
    assertEquals("7", value(row, "slno"));
    assertEquals("", value(row, "buildingNumber"));
    // iscompleted "1": the house counts as finished even though it has no members.
    assertEquals("1", value(row, "iscompleted"));
    row.close();
    // No member screen is opened, and the form is cleared for the next census house.
    assertNull(shadowOf(screen).getNextStartedActivity());
    assertEquals("", text(screen, R.id.edtCensusHouseNumber));

    screen.findViewById(R.id.btnViewHHSummary).performClick();
    // row() lays the list out so that a view holder exists for position 0.
    View summaryRow = row(ShadowDialog.getLatestDialog().findViewById(R.id.list_household_record), 0);
    assertEquals("0007", text(summaryRow, R.id.edt_cencusHouseNumber));
    // For a house with no household, the status column shows its type instead of a completion
    // state.
    assertEquals("Vacant", text(summaryRow, R.id.edt_issync));
  }

  @Test
  public void householdNotAvailableInAResidenceIsSavedWithoutMembers() {
    String loc = allot("01", "0002", "00", "en");
    // Two AHL households, 001 and 002, in census house 0001, with serials 1 and 2.
    db.insertAhldataWithSlno(loc, "0001", "001", "RAM KUMAR", "1", "4", "", "B-1", "1", "", "", "1", 0);
    db.insertAhldataWithSlno(loc, "0001", "002", "SITA DEVI", "2", "3", "", "B-1", "1", "", "", "2", 0);
    HouseHoldsEntryActivity screen = householdEntry(loc);

    pickCensusHouse(screen);
    // Waits past the one-second repeat-tap guard, because pickCensusHouse has just tapped.
    tick();
    screen.findViewById(R.id.edtHouseHoldNumber).performClick();
    // Position 1 of the household list is 002, as the next assertion shows.
    clickRow(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView), 1);
    assertEquals("002", text(screen, R.id.edtHouseHoldNumber));
    screen.findViewById(R.id.spiTypeOfCH).performClick();
    // Index 0 is Residence.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    screen.findViewById(R.id.typeOfHH).performClick();
    // Index 1 of the household-type list is Not Available. That choice turns the add-member button
    // into a save button, as asserted next.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals(screen.getString(R.string.click_here_to_save_record), text(screen, R.id.btnAddMember));

    screen.findViewById(R.id.btnAddMember).performClick();
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

    Cursor row = db.getalldatahhsumbyloc(loc);
    assertEquals(1, row.getCount());
    row.moveToFirst();
    assertEquals("002", value(row, "hhno"));
    // typehh "1" is Residence, and typehhstatus "3" is what the Not Available choice stores.
    assertEquals("1", value(row, "typehh"));
    assertEquals("3", value(row, "typehhstatus"));
    row.close();
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  // ---------------------------------------------------------------- self-enumerated household

  @Test
  public void householdWithAllMembersDeletedIsStoredAsSelfEnumeratedWithItsSignature() {
    String loc = allot("01", "0002", "00", "en");
    // The returned hhsumid is the summary row that the self-enumeration details are written to.
    String hhsumid = householdWithDeletedMembers(loc, "0003", "001");
    HouseHoldsEntryActivity screen = householdEntry(loc);

    pickCensusHouse(screen);
    // Opens the self-enumeration sheet for household 001 with a member count of 2.
    Dialog sheet = openSeDialog(screen);
    ((EditText) sheet.findViewById(R.id.headName)).setText("Ravi Kumar");
    ((EditText) sheet.findViewById(R.id.seNumber)).setText("1234567896");
    // A valid name and SE number close the sheet and start CaptureSignature for a result.
    sheet.findViewById(R.id.btnSave).performClick();

    Intent sign = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(CaptureSignature.class.getName(), sign.getComponent().getClassName());
    assertEquals("1234567896", sign.getStringExtra("sENumber"));
    // The hhsumid extra ties the captured signature to this household.
    assertEquals(hhsumid, sign.getStringExtra("hhsumid"));
    assertFalse(sheet.isShowing());

    // Built from the same intent, so it sees the same extras.
    CaptureSignature capture = Robolectric.buildActivity(CaptureSignature.class, sign).setup().get();
    // The drawing pad is the first child of the signature layout, and it gets one stroke.
    signOn(((ViewGroup) capture.findViewById(R.id.signlayout)).getChildAt(0));
    capture.findViewById(R.id.savebut).performClick();
    assertTrue(capture.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

    // Name and SE number are both written to the household's summary row.
    assertEquals("1234567896", db.getRespondentNameSENumFromHHSumary(hhsumid).get("seReference"));
    assertEquals("Ravi Kumar", db.getRespondentNameSENumFromHHSumary(hhsumid).get("respondent"));
    Cursor row = db.getalldatahhsumbyloc(loc);
    row.moveToFirst();
    assertEquals("1", value(row, "iscompleted"));
    row.close();
    // The signature image is stored against the location and the household.
    assertNotNull(db.getSignatureOFHouseHold(loc, hhsumid));

    // Hands CaptureSignature's result back to the household screen, which confirms with a toast.
    shadowOf(screen).receiveResult(sign, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    assertEquals(screen.getString(R.string.signatureCaptured), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void selfEnumeratedAhlHouseholdKeepsItsSerialAndCountsAsDone() {
    // An AHL household 001 in census house 0005 with serial 5.
    String loc = allot("01", "0002", "00", "en");
    db.insertAhldataWithSlno(loc, "0005", "001", "RAM KUMAR", "1", "4", "", "B-5", "1", "", "", "5", 0);
    HouseHoldsEntryActivity screen = householdEntry(loc);
    pickCensusHouse(screen);
    screen.findViewById(R.id.spiTypeOfCH).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    Dialog sheet = openSeDialog(screen);
    ((EditText) sheet.findViewById(R.id.headName)).setText("Ravi Kumar");
    ((EditText) sheet.findViewById(R.id.seNumber)).setText("1234567896");
    sheet.findViewById(R.id.btnSave).performClick();
    Intent sign = shadowOf(screen).getNextStartedActivityForResult().intent;
    CaptureSignature capture = Robolectric.buildActivity(CaptureSignature.class, sign).setup().get();
    // Saved with no stroke drawn. The checks below look only at the summary row and the counts.
    capture.findViewById(R.id.savebut).performClick();

    Cursor row = db.getalldatahhsumbyloc(loc);
    assertEquals(1, row.getCount());
    row.moveToFirst();
    // The AHL serial 5 carries over into the summary row.
    assertEquals("5", value(row, "slno"));
    assertEquals("1234567896", value(row, "seReference"));
    row.close();
    // Still one household in census house 0005, so the SE save reused the AHL household and did
    // not add a new one.
    assertEquals(1, db.getAllHouseHoldNo(loc, "0005").size());
    // Returns the serials of completed households, which here is just this one.
    assertEquals(List.of("5"), db.completedInHHSummaryCount(loc));
  }

  @Test
  public void seDialogRefusesAWrongCheckDigitAndANumberAlreadyUsed() {
    String loc = allot("01", "0002", "00", "en");
    householdWithDeletedMembers(loc, "0003", "001");
    // Another household, in census house 0004, already holds SE number 1234567896, so the last
    // check below refuses it.
    db.insertHHsumReturnHHSumID(loc, "0002", "001", "0004", "B-4", "", "1", "", "3", "1234567896", "Sita", "1", "1");
    HouseHoldsEntryActivity screen = householdEntry(loc);

    pickCensusHouse(screen);
    Dialog sheet = openSeDialog(screen);
    EditText name = sheet.findViewById(R.id.headName);
    EditText seNumber = sheet.findViewById(R.id.seNumber);
    // A one-letter name is refused before the number is checked.
    name.setText("R");
    seNumber.setText("1234567896");
    sheet.findViewById(R.id.btnSave).performClick();
    assertEquals(screen.getString(R.string.enter_valid_name), String.valueOf(name.getError()));

    name.setText("Ravi Kumar");
    // Differs from the accepted number only in its last digit, and it fails the check-digit test.
    seNumber.setText("1234567890");
    sheet.findViewById(R.id.btnSave).performClick();
    assertEquals(screen.getString(R.string.enter_valid_se_number), String.valueOf(seNumber.getError()));

    // Passes the check digit, but it is the number the household inserted above already uses.
    seNumber.setText("1234567896");
    sheet.findViewById(R.id.btnSave).performClick();
    assertEquals(screen.getString(R.string.se_number_already_used), String.valueOf(seNumber.getError()));

    // None of the three refusals closes the sheet or opens the signature screen.
    assertTrue(sheet.isShowing());
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
  }

  // ---------------------------------------------------------------- allotment refresh

  @Test
  public void enumeratorRefreshAddsTheNewEbAndDropsTheWithdrawnOneWithItsData() {
    // The EB 0002/00 is left out of the refreshed list and should go, together with its household
    // data.
    String withdrawn = allot("01", "0002", "00", "en");
    allot("02", "0003", "01", "en");
    String hhsumid = householdWithDeletedMembers(withdrawn, "0003", "001");
    Location_Entry screen = locationEntry();

    // The menu click starts the refresh. The reply is then delivered straight to onSuccess under
    // the EB-list tag, so no network is involved.
    shadowOf(screen).clickMenuItem(R.id.action_refresh);
    // The reply keeps 0003/01, adds 0004/00 and omits 0002/00.
    screen.onSuccess(200, ebReply(eb("02", "0003", "01"), eb("03", "0004", "00")), ConstantValue.DOWNLOAD_EB_LIST);

    assertEquals(List.of("0003/01", "0004/00"), locations());
    assertEquals(2, count(db.getlocdetails(USER)));
    // Both the summary rows and the member rows of the dropped EB are gone.
    assertEquals(0, count(db.getalldatahhsumbyloc(withdrawn)));
    assertEquals(0, count(db.getAllDatamem(withdrawn, hhsumid)));
    assertEquals("data sync successfully.", ShadowToast.getTextOfLatestToast());

    // the chain's last step brings back the members uploaded from the new EB, children counts included
    screen.onSuccess(200, "{\"result\":[{\"hhsumid\":7,\"slno\":\"1\",\"name\":\"SITA\",\"relationship\":\"01\",\"sex\":\"2\","
        + "\"age\":30,\"statecode\":\"09\",\"districtcode\":\"12\",\"tehsilcode\":\"003\",\"towncode\":\"0456\",\"wardid\":\"03\","
        + "\"blockno\":\"0004\",\"subebno\":\"00\",\"noOfDaughterSurviving\":\"2\",\"noOfSonSurviving\":\"1\","
        + "\"noOfDaughterEverborn\":\"4\",\"noOfSonEverborn\":\"3\"}]}", ConstantValue.PE_DATA_DOWNLOAD_API);
    // The new EB's location id is found by its eb/subeb. Household 7 and serial 1 come from the
    // reply.
    Cursor detail = db.getAllDatamemd(db.getlocidfromLocation("0004", "00"), "7", "1");
    assertTrue(detail.moveToFirst());
    // The JSON fields map to these columns: daughters surviving to q26d (2), sons surviving to
    // q26s (1), daughters ever born to q27d (4), and sons ever born to q27s (3).
    assertEquals(List.of("2", "1", "4", "3"), List.of(value(detail, "q26d"), value(detail, "q26s"), value(detail, "q27d"), value(detail, "q27s")));
    detail.close();
  }

  @Test
  public void supervisorRefreshAddsTheNewEbToTheEnumeratorsListAndDropsTheWithdrawnOne() {
    // The signed-in user becomes the supervisor, while USER remains the enumerator whose EBs are
    // listed.
    App.sharedPref.setUserId("sup01");
    superviseAllot("01", "0002", "00");
    superviseAllot("02", "0003", "01");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupLocatationEntry.class);
    intent.putExtra("enumeratorName", USER);
    intent.putExtra("locd", "");
    intent.putExtra("mode", "1");
    SupLocatationEntry screen = Robolectric.buildActivity(SupLocatationEntry.class, intent).setup().get();

    shadowOf(screen).clickMenuItem(R.id.action_refresh);
    // The same reply as in the enumerator test, this time handled by the supervisor screen.
    screen.onSuccess(200, ebReply(eb("02", "0003", "01"), eb("03", "0004", "00")), ConstantValue.DOWNLOAD_EB_LIST);

    assertEquals(List.of("0003/01", "0004/00"), locations());
    assertEquals(2, count(db.getlocdetailsSupervisor(USER)));
    // The new EB 0004 is recorded against the enumerator.
    assertEquals(USER, db.getEnumeratorName("0004"));
    // With two EBs left the next button is enabled, and the first EB shown is 0003.
    assertTrue(screen.findViewById(R.id.nexteb).isEnabled());
    assertEquals("0003", text(screen, R.id.txt_eb_no));
  }

  // ---------------------------------------------------------------- language per EB

  @Test
  public void languageChosenForAnEbIsStoredAndRestoredWhenSteppingBackToIt() {
    // Both EBs offer English and Hindi, in that order, so index 1 of the language list is Hindi.
    allot("01", "0002", "00", "en,hi");
    allot("02", "0003", "01", "en,hi");
    Location_Entry screen = locationEntry();

    shadowOf(screen).clickMenuItem(R.id.spinner_lang);
    // The language list is an androidx dialog, which ShadowAlertDialog does not track, so it is
    // fetched from ShadowDialog.
    androidx.appcompat.app.AlertDialog languages = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    languages.getListView().performItemClick(null, 1, 1);
    // The choice opens a framework confirmation dialog, and its positive button applies the
    // language.
    press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

    // Stored under "1", the first EB's location id, and also as the current update language.
    assertEquals("hi", App.sharedPref.getApplicationLocale("1"));
    assertEquals("hi", App.sharedPref.getApplicationUpdateLanguage());
    assertEquals(ExtensionsKt.returnLanguage("hi"), text(screen, R.id.txtLanguage));

    // The second EB has no stored choice, so stepping to it falls back to English.
    screen.findViewById(R.id.nexteb).performClick();
    assertEquals("0003", text(screen, R.id.txt_eb_no));
    assertEquals("en", App.sharedPref.getApplicationUpdateLanguage());
    assertEquals(ExtensionsKt.returnLanguage("en"), text(screen, R.id.txtLanguage));

    // Next wraps round to the first EB, whose stored Hindi is restored, including the JVM default
    // locale.
    screen.findViewById(R.id.nexteb).performClick();
    assertEquals("0002", text(screen, R.id.txt_eb_no));
    assertEquals("hi", App.sharedPref.getApplicationUpdateLanguage());
    assertEquals("hi", Locale.getDefault().getLanguage());
    assertEquals(ExtensionsKt.returnLanguage("hi"), text(screen, R.id.txtLanguage));
  }

  // ---------------------------------------------------------------- helpers

  /** One allotted EB as the EB-list download stores it; returns its location id. */
  private String allot(String ward, String eb, String subeb, String languages) {
    // Writes the location row with its language list, links it to USER, then creates the EB's
    // household record keyed by the new location id.
    db.insertDataloc(STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb, languages, "", "0", "1");
    db.insertDatauser(USER, STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb);
    String loc = db.getlocid(STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb);
    db.inserttothh(loc, eb);
    return loc;
  }

  /** One EB of the enumerator as the supervisor's enumerator tap stores it. */
  private void superviseAllot(String ward, String eb, String subeb) {
    // The supervisor's record of the enumerator's EB, plus the shared location row, with English
    // only.
    db.insertDatasup(USER, STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb);
    db.insertDataloc(STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb, "en", "", "0", "1");
  }

  /** A household of two entered earlier whose members were both deleted since. */
  private String householdWithDeletedMembers(String loc, String censusHouse, String household) {
    // A summary row for a household of 2 members, followed by member rows 1 and 2 under the
    // returned hhsumid.
    String hhsumid = db.insertHHsumReturnHHSumID(loc, "0002", household, censusHouse, "B-3", "", "1", "", "2", "", "", "0", "1");
    db.insertDatamem(loc, hhsumid, "1", "RAM KUMAR", "1", "40", "", "01", "2", "", "");
    db.insertDatamem(loc, hhsumid, "2", "SITA DEVI", "2", "35", "", "02", "2", "", "");
    return hhsumid;
  }

  /** Household entry as Location_Entry starts it. */
  private HouseHoldsEntryActivity householdEntry(String loc) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseHoldsEntryActivity.class);
    // "extra" carries the location id and "subeb" the sub-EB, the two values household entry reads
    // from its intent.
    intent.putExtra("extra", loc);
    intent.putExtra("subeb", "00");
    return Robolectric.buildActivity(HouseHoldsEntryActivity.class, intent).setup().get();
  }

  /** Location_Entry as the sign-in starts it. */
  private Location_Entry locationEntry() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Location_Entry.class);
    intent.putExtra("extra", USER);
    intent.putExtra("locd", "");
    Location_Entry screen = Robolectric.buildActivity(Location_Entry.class, intent).setup().get();
    // Runs the work the screen posts during setup, so the first test click sees a finished screen.
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  /** Picks the (only) census house from the search list. */
  private void pickCensusHouse(HouseHoldsEntryActivity screen) {
    // Waits first, so the tap is not taken as a repeat of an earlier one.
    tick();
    screen.findViewById(R.id.edtCensusHouseNumber).performClick();
    clickRow(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView), 0);
  }

  /** Household and count filled in for the picked census house, then "add member" and "yes, SE done". */
  private Dialog openSeDialog(HouseHoldsEntryActivity screen) {
    // Every caller's census house has a single household, 001, which is filled in on picking.
    assertEquals("001", text(screen, R.id.edtHouseHoldNumber));
    ((EditText) screen.findViewById(R.id.edtNumberOfMember)).setText("2");
    screen.findViewById(R.id.btnAddMember).performClick();
    AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(screen.getString(R.string.whether_se_done_by_household), shadowOf(question).getMessage().toString());
    // The negative button is the "yes" answer, and it opens the sheet instead of the member
    // screen.
    press(question, DialogInterface.BUTTON_NEGATIVE);
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    return sheet;
  }

  /** A dialog button; the dialog hands the click on through the main looper. */
  private static void press(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    // Runs the click that the dialog posts, so its effects are visible to the next assertion.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The screens' fields ignore a second tap within a second of the first. */
  private static void tick() {
    // Two seconds is safely past the one-second guard.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  private static void clickRow(RecyclerView list, int position) {
    row(list, position).findViewById(R.id.text1).performClick();
  }

  private static View row(RecyclerView list, int position) {
    // A fixed 480×1600 layout makes the RecyclerView create holders for the rows that fit. A
    // position outside that area has no holder, and the lookup returns null.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 1600);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** One stroke across the signature pad. */
  private static void signOn(View pad) {
    // A single stroke from (5,5) through (40,30) to (80,60), 10 ms apart, all under one down time.
    long t = SystemClock.uptimeMillis();
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
    pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 60, 0));
  }

  private static String eb(String ward, String block, String subeb) {
    // One EB entry as the EB-list reply carries it: codes and names separately, mode "1", not
    // special charge, English only.
    return "{\"enumerator\":\"" + USER + "\",\"statecode\":\"09\",\"statename\":\"Uttar Pradesh\","
        + "\"districtcode\":\"12\",\"districtname\":\"Lucknow\",\"tehsilcode\":\"003\",\"tehsilname\":\"Lucknow\","
        + "\"towncode\":\"0456\",\"townname\":\"Lucknow\",\"ward\":\"" + ward + "\",\"blockno\":\"" + block + "\","
        + "\"subebno\":\"" + subeb + "\",\"mode\":\"1\",\"special_charge\":false,\"state_language_codes\":\"en\"}";
  }

  private static String ebReply(String... ebs) {
    // Wraps the entries in the "result" array. With no arguments the array is empty.
    return "{\"result\":[" + String.join(",", ebs) + "]}";
  }

  /** "eb/subeb" of every stored location, in row order. */
  private List<String> locations() {
    // Reads every stored location through getlocideb, in cursor order.
    List<String> out = new ArrayList<>();
    Cursor c = db.getlocideb();
    while (c.moveToNext()) {
      out.add(c.getString(c.getColumnIndex("eb")) + "/" + c.getString(c.getColumnIndex("subeb")));
    }
    c.close();
    return out;
  }

  /**
   * Closes the cursor, so callers pass in a freshly opened one.
   */
  private static int count(Cursor c) {
    int n = c.getCount();
    c.close();
    return n;
  }

  private static String value(Cursor c, String column) {
    return c.getString(c.getColumnIndex(column));
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }
}

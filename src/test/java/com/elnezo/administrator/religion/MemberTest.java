/*
 * Robolectric tests for the member part of household entry: adding members on MemberSummary,
 * answering each member's question screens from selectmember, and signing and uploading a
 * completed household. Each test seeds App.db directly with a household and its member rows, or
 * builds them through the screens. It then opens screens with intents built the way the app builds
 * them. The helpers click past time-based guards, tap labelled buttons, search picker dialogs and
 * follow whatever activity a screen started. Outcomes are checked by reading database rows into
 * column-to-value maps. setUp must run before each test so that the user, the block and the
 * location ID exist.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Members of a household: the roster on MemberSummary, the question chain that
 * selectmember starts, and the closing summary with the respondent's signature.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
  /**
   * Location ID that every screen intent carries as "locid" and that every database read here uses
   * as its first key, so all rows a test writes and checks belong together.
   */
  private static final String LOC = "11";
  /**
   * Simple names of the screens opened through opened(), in order, so a test can compare the whole
   * navigation path. JUnit creates a fresh instance per test, so the list starts empty in each
   * test.
   */
  private final List<String> visited = new ArrayList<>();

  @Before
  public void setUp() {
    // the screens' own click guards drop clicks within 1-2 s of the clock's start
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    // spinners select as on a device: the listener runs on the next layout, not inside setSelection
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    // a phone in use is in touch mode (a cleared focus is not handed on)
    ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    // the signed-in enumerator and the block the server allotted (state 01)
    App.db.saveUserNameAndPassword("enum01", "Secret#123");
    App.db.insertDatauser("enum01", "01-State 01", "0101-District 0101", "00001-Tehsil",
        "000001-Town", "01", "0001", "00");
    // Uses the same value as LOC, so what the screens look up by this ID matches the rows the
    // tests write under LOC.
    ExtensionsKt.setLocationID(LOC);
  }

  @After
  public void tearDown() {
    // System properties are JVM-wide, so the real-spinner switch set in setUp is removed here
    // rather than left for test classes run afterwards.
    System.clearProperty("robolectric.useRealSpinnerSelection");
  }

  // members are added on MemberSummary (age through the age dialog) and listed there
  @Test
  public void summaryAddsMembersAndListsThem() {
    String hh = household("2");
    Activity summary = memberSummary(hh, "2");
    type(summary, R.id.editText_name, "SITA");
    select(summary, R.id.spinner29, "2-Female");
    // With only sex chosen, the relationship spinner of the first member already shows head; the
    // row check below expects it stored as code 01.
    assertEquals(app().getString(R.string.head), selected(summary, R.id.spinner30));
    // The age field does not take typing; clicking it opens a dialog, so the helper fills and
    // confirms that dialog.
    age(summary, "30");
    select(summary, R.id.spinner31, app().getString(R.string.currently_married));
    // Age at marriage is entered only for the married member; RAMU, never married, ends up with an
    // empty agemarr.
    type(summary, R.id.editText_agem, "20");
    click(summary.findViewById(R.id.button_add));

    type(summary, R.id.editText_name, "RAMU");
    select(summary, R.id.spinner29, "1-Male");
    select(summary, R.id.spinner30, "03-Son");
    age(summary, "3");
    select(summary, R.id.spinner31, app().getString(R.string.never_married));
    click(summary.findViewById(R.id.button_add));

    // Each Add writes a summary row with coded values (sex 2, relationship 01, marital status 2)
    // and a detail row whose iscompleted is 0, because no questions have been answered yet.
    assertRow(row(hh, "1"), "name=SITA", "sex=2", "age=30", "relationship=01", "isdeleted=0",
        "marstat=2", "agemarr=20");
    assertRow(row(hh, "2"), "name=RAMU", "sex=1", "age=3", "relationship=03", "marstat=1",
        "agemarr=");
    assertRow(detail(hh, "1"), "mar_stat=2", "age_marr=20", "iscompleted=0");

    // View All shows an alert listing the saved members; its message must name both.
    click(summary.findViewById(R.id.button_viewAll));
    String list = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    assertTrue(list, list.contains("SITA") && list.contains("RAMU"));

    click(summary.findViewById(R.id.button_details));          // on to the member questions
    Intent details = shadowOf(summary).getNextStartedActivity();
    assertEquals(selectmember.class.getName(), details.getComponent().getClassName());
    // The member count and household ID travel on to selectmember unchanged from the intent
    // MemberSummary was opened with.
    assertEquals("2", details.getStringExtra("nomembers"));
    assertEquals(hh, details.getStringExtra("hhsumid"));
  }

  // a member is edited and another deleted on MemberSummary
  @Test
  public void summaryEditsAndDeletesMembers() {
    String hh = household("2");
    // The last argument of member() becomes the detail row's iscompleted, so SITA starts complete
    // and RAMU does not.
    member(hh, "1", "SITA", "2", "30", "01", "2", "20", "1");
    member(hh, "2", "RAMU", "1", "3", "03", "1", "", "0");
    Activity summary = memberSummary(hh, "2");
    // The screen opens on the first member, so a new name plus Add overwrites row 1 instead of
    // adding a third member.
    type(summary, R.id.editText_name, "SITA DEVI");
    click(summary.findViewById(R.id.button_add));
    assertRow(row(hh, "1"), "name=SITA DEVI");

    // Choosing serial 2 in the member spinner loads that member into the form, which the name
    // check confirms before deleting.
    select(summary, R.id.spinner28, "2");
    assertEquals("RAMU", ((TextView) summary.findViewById(R.id.editText_name)).getText().toString());
    click(summary.findViewById(R.id.button_del));
    // Delete asks for confirmation; only the dialog's positive button removes the member.
    click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals(app().getString(R.string.recordDeleted), ShadowToast.getTextOfLatestToast());
    // Deletion is soft: the row stays, with isdeleted set to 2, while the other member keeps 0.
    assertRow(row(hh, "2"), "isdeleted=2");
    assertRow(detail(hh, "2"), "iscompleted=1");       // so the household can still be closed
    assertRow(row(hh, "1"), "isdeleted=0");

    // After deleting, the screen starts a new MemberSummary. Its member spinner lists the deleted
    // member last, labelled with its serial and the deleted text.
    Intent again = shadowOf(summary).getNextStartedActivity();
    assertEquals(MemberSummary.class.getName(), again.getComponent().getClassName());
    summary = Robolectric.buildActivity(MemberSummary.class, again).setup().get();
    Spinner members = summary.findViewById(R.id.spinner28);
    assertEquals("2-" + app().getString(R.string.deleted),
        members.getItemAtPosition(members.getCount() - 1).toString());
  }

  // an adult and a child answered through every screen the navigation reaches for each
  @Test
  public void questionChainStoresEachAnswerInTheMembersRow() {
    String hh = household("2");
    member(hh, "1", "SITA", "2", "30", "01", "2", "20", "0");
    member(hh, "2", "RAMU", "1", "3", "03", "1", "", "0");

    // selectmember opened on member 1; its Add starts that member's questions at the religion
    // screen.
    Activity screen = selectmember(hh, "1");
    click(screen.findViewById(R.id.button_add));
    screen = opened(screen);                                   // religion
    // Jumping from religion to marital particulars and pressing Next there returns to religion,
    // which is why religion appears twice in the expected path.
    jump(screen, R.string.marital_particulars);                // the jump menu
    screen = opened(screen);                                   // marital
    // Typing 21 replaces the age at marriage of 20 seeded by member(); the detail row below
    // expects 21.
    type(screen, R.id.edittext1, "21");
    screen = next(screen);                                     // back to religion
    tap(screen, "4-Sikh");
    screen = next(screen);                                     // caste
    tap(screen, app().getString(R.string.sc));
    // The community search leaves one entry, and the code stored for it is 002 in scstdesc; the SC
    // choice itself is stored as scst=1.
    pick(screen.findViewById(R.id.autoCompleteTextView1), "Community 01002");
    screen = next(screen);                                     // disability
    tap(screen, "1-Yes");
    // Choosing multiple disability stores disablecode 0 and leads to DisabilityMultiple2, where
    // the two kinds ticked fill disablemul1 and disablemul2 and leave disablemul3 empty.
    tap(screen, "0-Multiple disability");
    screen = next(screen);                                     // DisabilityMultiple2
    tap(screen, "1-Seeing");
    tap(screen, "2-Hearing");
    screen = next(screen);                                     // MotherTongue
    pick(screen.findViewById(R.id.autoCompleteTextView1), "Language 003");
    pick(screen.findViewById(R.id.autoCompleteTextView2), "Language 005");
    screen = next(screen);                                     // literacy
    tap(screen, "1-Literate");
    tap(screen, "1-Yes");
    screen = next(screen);                                     // Attendance
    tap(screen, "Not attending");
    tap(screen, "8-Attended before");
    screen = next(screen);                                     // AttendanceHigh
    tap(screen, "12-Class 12");
    screen = next(screen);                                     // AttendanceHigh1
    tap(screen, "02-Science");
    screen = next(screen);                                     // workedanytime
    // The bank account count is typed on the work screen and stored as noofbankaccounts.
    type(screen, R.id.ed_no_of_bank_account, "2");
    tap(screen, "2-Worked 3 months or more but less than 6 months");
    screen = next(screen);                                     // catecon
    tap(screen, "7-Services");
    screen = next(screen);                                     // occupation
    pick(screen.findViewById(R.id.autoCompleteTextView6), "Occupation 0002");
    screen = next(screen);                                     // industry
    pick(screen.findViewById(R.id.autoCompleteTextView7), "Industry 00005");
    screen = next(screen);                                     // classworker
    tap(screen, "2-Employee");
    screen = next(screen);                                     // nonecon
    tap(screen, "2-Household duties");
    screen = next(screen);                                     // seekingav
    tap(screen, "1-Full time");
    screen = next(screen);                                     // travel
    // Distance is stored as the typed text, so "012" keeps its leading zero in dtowork; hours and
    // minutes go to ttoworkh and ttoworkm.
    type(screen, R.id.edittext3, "012");
    type(screen, R.id.edittext4, "1");
    type(screen, R.id.edittext5, "30");
    screen = next(screen);                                     // travelmode
    tap(screen, "6-Bus");
    screen = next(screen);                                     // BirthPlace
    // Spinner position 2 of the state list is stored as bstate 02. The district picked from that
    // state's search list gives bdisdrict 01, and bwindia is 1 for within India.
    place(screen, 2, "District 0201");
    screen = next(screen);                                     // lastres
    place(screen, 3, "District 0301");
    screen = next(screen);                                     // RuralUrban
    tap(screen, "2-Urban");
    screen = next(screen);                                     // reason
    tap(screen, "4-Marriage");
    screen = next(screen);                                     // duration
    type(screen, R.id.editText1, "8");
    // The three fertility screens each take two counts, stored pairwise as q26d/q26s, q27d/q27s
    // and q28d/q28s. After the last one, Next returns to selectmember.
    screen = next(screen);                                     // fertility1
    type(screen, R.id.editText1, "1");
    type(screen, R.id.editText2, "2");
    screen = next(screen);                                     // fertility2
    type(screen, R.id.editText1, "2");
    type(screen, R.id.editText2, "2");
    screen = next(screen);                                     // fertility3
    type(screen, R.id.editText1, "0");
    type(screen, R.id.editText2, "1");
    screen = next(screen);                                     // selectmember

    assertEquals(Arrays.asList("religion", "marital", "religion", "caste", "disability",
        "DisabilityMultiple2", "MotherTongue", "literacy", "Attendance", "AttendanceHigh",
        "AttendanceHigh1", "workedanytime", "catecon", "occupation", "industry", "classworker",
        "nonecon", "seekingav", "travel", "travelmode", "BirthPlace", "lastres", "RuralUrban",
        "reason", "duration", "fertility1", "fertility2", "fertility3", "selectmember"), visited);
    // Every answer from the chain lands in the same detail row, and iscompleted becomes 1 only
    // once the chain has run through to selectmember.
    assertRow(detail(hh, "1"), "mar_stat=2", "age_marr=21", "religion=4", "scst=1",
        "scstdesc=002", "disable=1", "disablecode=0", "disablemul1=1", "disablemul2=2",
        "disablemul3=", "moth=003", "oth1=005", "oth2=", "litstat=1", "digitallyliterate=1",
        "statatten=8", "highedu=12", "highstream=02", "wanytime=2", "noofbankaccounts=2",
        "catworker=7", "nco=0002", "nic=00005", "wclass=2", "noneco=2", "seekavail=1",
        "dtowork=012", "ttoworkh=1", "ttoworkm=30", "modet=6", "bwindia=1", "bstate=02",
        "bdisdrict=01", "bcountry=", "lwindia=1", "lstate=03", "ldisdrict=01", "lcountry=",
        "ru=2", "reason=4", "duration=8", "q26d=1", "q26s=2", "q27d=2", "q27s=2", "q28d=0",
        "q28s=1", "iscompleted=1");

    // the child of 3: the navigation skips education, work and migration details
    visited.clear();
    Spinner members = screen.findViewById(R.id.spinner28);
    assertEquals("2-RAMU", members.getItemAtPosition(1).toString());
    // The second member is chosen by position in selectmember's spinner; position 1 is "2-RAMU",
    // as checked just above.
    members.setSelection(1);
    click(screen.findViewById(R.id.button_add));
    screen = opened(screen);                                   // religion
    tap(screen, "1-Hindu");
    screen = next(screen);                                     // caste
    // Answering No on the caste screen is stored as scst=3, with no community code.
    tap(screen, app().getString(R.string.no));
    screen = next(screen);                                     // disability
    tap(screen, "2-No");
    screen = next(screen);                                     // MotherTongue
    pick(screen.findViewById(R.id.autoCompleteTextView1), "Language 001");
    // For this child of 3 the illiterate option is already checked, so Next goes on without a tap,
    // and digitallyliterate stays empty.
    screen = next(screen);                                     // literacy: illiterate under 7
    assertTrue(((CompoundButton) screen.findViewById(R.id.radioButton2)).isChecked());
    screen = next(screen);                                     // Attendance
    tap(screen, "Not attending");
    tap(screen, "9-Never attended");
    screen = next(screen);                                     // workedanytime
    type(screen, R.id.ed_no_of_bank_account, "0");
    tap(screen, "4-Did not work at all");
    screen = next(screen);                                     // nonecon
    tap(screen, "3-Dependent");
    screen = next(screen);                                     // BirthPlace
    // Answering No on both place screens stores 3 in bwindia and lwindia. RuralUrban, reason and
    // duration are never shown, so ru, reason and duration stay empty.
    tap(screen, app().getString(R.string.no));
    screen = next(screen);                                     // lastres
    tap(screen, app().getString(R.string.no));
    next(screen);                                              // selectmember

    assertEquals(Arrays.asList("religion", "caste", "disability", "MotherTongue", "literacy",
        "Attendance", "workedanytime", "nonecon", "BirthPlace", "lastres", "selectmember"), visited);
    assertRow(detail(hh, "2"), "religion=1", "scst=3", "scstdesc=", "disable=2", "moth=001",
        "litstat=2", "digitallyliterate=", "statatten=9", "highedu=", "wanytime=4",
        "noofbankaccounts=0", "noneco=3", "bwindia=3", "lwindia=3", "ru=", "reason=",
        "duration=", "q26d=", "iscompleted=1");
  }

  // a household whose members are all complete is closed with the respondent's signature
  @Test
  public void completedHouseholdIsSignedAndGoesToUpload() {
    String hh = household("2");
    member(hh, "1", "SITA", "2", "30", "01", "2", "20", "1");
    member(hh, "2", "RAMU", "1", "3", "03", "1", "", "1");

    // With every member complete, opening selectmember shows a summary dialog at once. Its counts
    // here are 1 female (SITA) and 1 male aged 0 to 6 (RAMU, 3).
    Activity select = selectmember(hh, "1");
    AlertDialog summary = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(app().getString(R.string.wantToAddEdit), shadowOf(summary).getTitle());
    assertEquals("1", ((TextView) summary.findViewById(R.id.txt_totalfemale_val)).getText());
    assertEquals("1", ((TextView) summary.findViewById(R.id.txt_total0to6male_val)).getText());
    // By this point the household summary row reads iscompleted 1.
    assertEquals("1", hhsummary(hh, "iscompleted"));

    // With no signature saved yet, Sign & Finish starts CaptureSignature for a result instead of
    // the upload.
    click(summary.getButton(DialogInterface.BUTTON_NEUTRAL));          // Sign & Finish
    ShadowActivity.IntentForResult forSign = shadowOf(select).getNextStartedActivityForResult();
    assertEquals(CaptureSignature.class.getName(), forSign.intent.getComponent().getClassName());
    Activity pad = Robolectric.buildActivity(CaptureSignature.class, forSign.intent).setup().get();
    View surface = ((ViewGroup) pad.findViewById(R.id.signlayout)).getChildAt(0);
    // Down, move and up on the pad's first child draw one stroke, so Save has a drawing to store.
    surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    surface.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
    surface.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, 90, 20, 0));
    click(pad.findViewById(R.id.savebut));
    assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
    // Saving stores the signature under this location and household and finishes the pad with
    // RESULT_OK.
    assertNotNull(App.db.getSignatureOFHouseHold(LOC, hh));

    // Handing the pad's result back to selectmember makes it start the upload screen.
    shadowOf(select).receiveResult(forSign.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
    assertUpload(shadowOf(select).getNextStartedActivity(), hh);

    // signed once, Sign & Finish goes straight to the upload
    select = selectmember(hh, "1");
    click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
    assertUpload(shadowOf(select).getNextStartedActivity(), hh);
  }

  // Each question screen refuses Next without an answer, with its own message, and stays
  @Test
  @SuppressWarnings("unchecked")
  public void nextWithoutAnswerShowsTheScreensMessageAndStays() {
    String hh = household("1");
    member(hh, "1", "SITA", "2", "30", "01", "2", "20", "0");
    // Pairs of a question screen and the string resource its Next must show when nothing is
    // answered.
    Object[][] screens = {
        {religion.class, R.string.fillAllTheFeild}, {caste.class, R.string.fillAllTheFeild},
        {disability.class, R.string.selectAllFeild}, {DisabilityMultiple2.class, R.string.selectTwoChar},
        {MotherTongue.class, R.string.fillCorrectly}, {literacy.class, R.string.selectfeild},
        {Attendance.class, R.string.selectfeild}, {AttendanceHigh.class, R.string.selectfeild},
        {AttendanceHigh1.class, R.string.selectfeild}, {workedanytime.class, R.string.errorbank},
        {catecon.class, R.string.selectfeild}, {occupation.class, R.string.search_occupation},
        {classworker.class, R.string.selectfeild}, {nonecon.class, R.string.selectfeild},
        {seekingav.class, R.string.selectfeild},
        {BirthPlace.class, R.string.completeInput}, {lastres.class, R.string.completeInput},
        {RuralUrban.class, R.string.selectatleatOne}, {reason.class, R.string.selectatleatOne},
        {duration.class, R.string.fillallfeild}};
    for (Object[] s : screens) {
      // Each screen is opened fresh for member 1 with nothing filled in, so Next meets only empty
      // fields.
      Activity screen = screen((Class<? extends Activity>) s[0], hh, "1-SITA");
      click(screen.findViewById(R.id.nextbut));
      String name = screen.getClass().getSimpleName();
      assertEquals(name, app().getString((Integer) s[1]), ShadowToast.getTextOfLatestToast());
      assertNull(name, shadowOf(screen).getNextStartedActivity());
      assertFalse(name, screen.isFinishing());
    }
    // Industry is checked outside the loop because its refusal text is compared as a literal
    // string rather than a resource.
    Activity industry = screen(industry.class, hh, "1-SITA");
    click(industry.findViewById(R.id.nextbut));
    assertEquals("Please Enter industry (Atleast 3 Characters)", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(industry).getNextStartedActivity());
    // None of the refused screens wrote anything, so the answer columns stay empty.
    assertRow(detail(hh, "1"), "religion=", "disable=", "moth=", "litstat=", "wanytime=", "bwindia=");
  }

  // The age from a typed birth date counts whole years to the reference day, 29-09-2023
  @Test
  public void summaryCountsAgeFromBirthDateInWholeYears() {
    Activity summary = memberSummary(household("1"), "1");
    EditText dob = summary.findViewById(R.id.edittext21);
    // The date field's focus handler is invoked directly as gaining focus, before any text is
    // typed.
    dob.getOnFocusChangeListener().onFocusChange(dob, true);
    type(summary, R.id.edittext21, "05101981");
    // The first birth date falls a few days after the reference day within the year, so the 42nd
    // birthday has not come yet and the age is 41.
    assertEquals("41", ((EditText) summary.findViewById(R.id.editText_age)).getText().toString());
    type(summary, R.id.edittext21, "29091981");
    // A birth date on the reference day's day and month completes the year, giving 42.
    assertEquals("42", ((EditText) summary.findViewById(R.id.editText_age)).getText().toString());
  }

  // MemberSummary keeps incomplete members and impossible ages out of the roster
  @Test
  public void summaryRefusesIncompleteMembersAndImpossibleAges() {
    String hh = household("2");
    Activity summary = memberSummary(hh, "2");
    type(summary, R.id.editText_name, "SITA");
    // A name alone is refused with the not-inserted message.
    click(summary.findViewById(R.id.button_add));
    assertEquals(app().getString(R.string.datanotintserted), ShadowToast.getTextOfLatestToast());

    click(summary.findViewById(R.id.editText_age));
    AlertDialog ageDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) ageDialog.findViewById(R.id.et_input)).setText("150");
    // Ticking the check box with 150 years shows the age-limit toast, leaves the box unticked and
    // keeps OK disabled, so the value cannot be confirmed.
    click(ageDialog.findViewById(R.id.chk_input));
    assertEquals(app().getString(R.string.age_should_not_exceed), ShadowToast.getTextOfLatestToast());
    assertFalse(((CheckBox) ageDialog.findViewById(R.id.chk_input)).isChecked());
    assertFalse(ageDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    // The dialog is dismissed by hand because its OK button stays disabled.
    ageDialog.dismiss();

    select(summary, R.id.spinner29, "2-Female");
    // A head aged 3 is refused, and no row for serial 1 is written.
    age(summary, "3");
    select(summary, R.id.spinner31, app().getString(R.string.never_married));
    click(summary.findViewById(R.id.button_add));
    assertEquals(app().getString(R.string.headageincorrect), ShadowToast.getTextOfLatestToast());
    assertFalse(App.db.isrecordfilled(LOC, hh, "1"));
  }

  // Answers that do not fit the member's age, marital status or earlier answers are refused
  @Test
  public void answersThatDoNotFitTheMemberAreRefused() {
    String hh = household("3");
    member(hh, "1", "SITA", "2", "30", "01", "2", "20", "0");
    member(hh, "2", "GITA", "2", "20", "12", "1", "", "0");
    member(hh, "3", "RAMU", "1", "10", "03", "1", "", "0");

    Activity screen = screen(religion.class, hh, "1-SITA");
    // Jumping to a question not yet answered is refused, and no screen starts.
    jump(screen, R.string.ques14);                   // not answered yet
    assertEquals(app().getString(R.string.cantnotjump), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(screen).getNextStartedActivity());

    screen = screen(MotherTongue.class, hh, "1-SITA");
    pick(screen.findViewById(R.id.autoCompleteTextView1), "Language 003");
    // The same language picked as mother tongue and as other language is refused.
    pick(screen.findViewById(R.id.autoCompleteTextView2), "Language 003");
    stays(screen, R.string.twoLangCannotBeSame);

    // RAMU is 10, so class 12 is refused as soon as it is tapped, and the tap is undone.
    screen = screen(AttendanceHigh.class, hh, "3-RAMU");
    tap(screen, "12-Class 12");
    assertEquals(app().getString(R.string.agenotmatch), ShadowToast.getTextOfLatestToast());
    assertFalse(((CompoundButton) find(screen.getWindow().getDecorView(), "12-Class 12")).isChecked());

    // GITA was seeded with marital status 1, never married, so the marriage reason is disabled.
    screen = screen(reason.class, hh, "2-GITA");     // never married: not moved for marriage
    assertFalse(find(screen.getWindow().getDecorView(), "4-Marriage").isEnabled());

    screen = screen(duration.class, hh, "2-GITA");
    // A stay of 25 years for a member aged 20 is refused; the toast starts with the resource text,
    // which may be followed by more.
    type(screen, R.id.editText1, "25");
    click(screen.findViewById(R.id.nextbut));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
        app().getString(R.string.duratationNotGreaterThanAge)));
    assertNull(shadowOf(screen).getNextStartedActivity());

    // Sets two surviving daughters in the earlier fertility answer so that fertility2 has a count
    // to compare against.
    App.db.updateDatamemdcommon(LOC, hh, "1", "q26d", "2");   // two surviving daughters
    screen = screen(fertility2.class, hh, "1-SITA");
    type(screen, R.id.editText1, "1");
    stays(screen, R.string.ageNotLessThanSurvingDaughter);
    // The refused MotherTongue and fertility2 attempts stored nothing.
    assertRow(detail(hh, "1"), "moth=", "q27d=");
    // Zero and zero is refused as well, under the same message.
    type(screen, R.id.editText1, "0");
    type(screen, R.id.editText2, "0");
    stays(screen, R.string.ageNotLessThanSurvingDaughter);
    type(screen, R.id.editText1, "3");                        // no longer none: not finished here
    click(screen.findViewById(R.id.nextbut));
    // The accepted count is stored in q27d, and q28d stays empty because fertility3 has not been
    // answered.
    assertRow(detail(hh, "1"), "q27d=3", "q28d=");
    // The refused stay left GITA's duration empty.
    assertRow(detail(hh, "2"), "duration=");
  }

  /**
   * The place section is hidden with INVISIBLE, not GONE, when No is chosen, and shown again by
   * Yes.
   */
  @Test
  public void birthPlaceYesAndNoShowAndHideThePlaceSection() {
    String hh = household("1");
    member(hh, "1", "ASHA", "2", "30", "01", "2", "20", "0");
    Activity birth = screen(BirthPlace.class, hh, "1-ASHA");
    View section = birth.findViewById(R.id.viewHideShow);
    click(birth.findViewById(R.id.radio_no));
    assertEquals(View.INVISIBLE, section.getVisibility());
    click(birth.findViewById(R.id.radio_yes));
    assertEquals(View.VISIBLE, section.getVisibility());
  }

  // ---- helpers ----

  private static android.content.Context app() {
    // Application context, used for resource strings and for building intents.
    return RuntimeEnvironment.getApplication();
  }

  private static void idle() {
    // Runs everything queued on the main looper at the current time, such as work posted by click
    // handlers or dialogs shown after a click.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the next layout pass run, where a spinner reports its new selection. */
  private static void settle() {
    // Because setUp turns on real spinner selection, the listener fires on a later layout pass;
    // idling 100 ms lets that pass run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** A household summary row as household entry leaves it, with room for the given members. */
  private static String household(String nomembers) {
    // Inserts a household summary row and returns its ID. Its fixed values repeat those
    // householdIntent puts into every screen intent, and nomembers sets how many members the
    // household holds.
    return App.db.insertHHsumReturnHHSumID(LOC, "0101", "2", "5", "5", "1", "1", "1", nomembers,
        "", "", "0", "");
  }

  /** A member's summary and detail rows, as MemberSummary's save writes them. */
  private static void member(String hh, String sl, String name, String sex, String age, String rel,
      String mar, String agem, String done) {
    App.db.insertDatamem(LOC, hh, sl, name, sex, age, "", rel, "0", mar, agem);
    // The detail row starts with every answer column empty except the marital status, the age at
    // marriage and the done flag, which the assertions read back as iscompleted.
    App.db.insertDatamemd(LOC, hh, sl, name, sl, mar, agem, "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", done, "", "");
  }

  /** A question screen opened for the member as the previous screen opens it. */
  private static Activity screen(Class<? extends Activity> cls, String hh, String namep) {
    // The member count is fixed at "3" whatever the household holds. The member is named by namep
    // in serial-dash-name form, the same form selectmember's spinner shows.
    Intent intent = new Intent(app(), cls);
    intent.putExtra("locid", LOC);
    intent.putExtra("hhsumid", hh);
    intent.putExtra("nomembers", "3");
    intent.putExtra("namep", namep);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** Next refuses with the given message and the screen stays. */
  private static void stays(Activity screen, int message) {
    // A refusal must show exactly this message and start no activity.
    click(screen.findViewById(R.id.nextbut));
    assertEquals(app().getString(message), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  /** MemberSummary as household entry opens it (navigateToMemberSummary). */
  private static Activity memberSummary(String hh, String nomembers) {
    // An empty household status is passed, as household entry passes it for a household being
    // enumerated.
    Intent intent = householdIntent(MemberSummary.class, hh, nomembers);
    intent.putExtra("typehhstatus", "");
    return Robolectric.buildActivity(MemberSummary.class, intent).setup().get();
  }

  /**
   * Matches entries by their displayed text. If none matches, the helper fails rather than leaving
   * the selection unchanged.
   */
  private static void select(Activity screen, int spinner, String entry) {
    Spinner s = screen.findViewById(spinner);
    for (int i = 0; i < s.getCount(); i++) {
      if (entry.equals(s.getItemAtPosition(i).toString())) {
        s.setSelection(i);
        // Waits for the layout pass so the selection listener has run before the test's next step.
        settle();
        return;
      }
    }
    throw new AssertionError("no entry " + entry);
  }

  private static String selected(Activity screen, int spinner) {
    return ((Spinner) screen.findViewById(spinner)).getSelectedItem().toString();
  }

  /** The age typed into the age dialog, confirmed with its check box. */
  private static void age(Activity screen, String years) {
    // After the box is ticked, OK saves the age. Test
    // summaryRefusesIncompleteMembersAndImpossibleAges shows OK disabled when the tick is refused.
    click(screen.findViewById(R.id.editText_age));
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) dialog.findViewById(R.id.et_input)).setText(years);
    click(dialog.findViewById(R.id.chk_input));
    click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private static Map<String, String> row(String hh, String sl) {
    // Summary row of one member, keyed by location, household and serial.
    return columns(App.db.getAllDatamembysl(LOC, hh, sl));
  }

  private static Map<String, String> detail(String hh, String sl) {
    // Detail row with the member's answers, keyed by location, household and serial.
    return columns(App.db.getAllDatamemd(LOC, hh, sl));
  }

  private static Map<String, String> columns(Cursor c) {
    Map<String, String> row = new HashMap<>();
    // Takes the last row if the query returns several and fails if it returns none. Every column
    // is read as a string.
    assertTrue(c.moveToLast());
    for (int i = 0; i < c.getColumnCount(); i++) {
      row.put(c.getColumnName(i), c.getString(i));
    }
    c.close();
    return row;
  }

  private static void assertRow(Map<String, String> row, String... expected) {
    for (String e : expected) {
      // Splits at the first '='. An expectation such as "agemarr=" therefore requires an empty
      // string, and the column name is used as the failure message.
      String column = e.substring(0, e.indexOf('='));
      assertEquals(column, e.substring(e.indexOf('=') + 1), row.get(column));
    }
  }

  private static void assertUpload(Intent upload, String hh) {
    // The upload screen is expected with the location as "extra", the household as "extra1", flag
    // NoRev and screen flag 1.
    assertEquals(UploadDataActivity.class.getName(), upload.getComponent().getClassName());
    assertEquals(LOC, upload.getStringExtra("extra"));
    assertEquals(hh, upload.getStringExtra("extra1"));
    assertEquals("NoRev", upload.getStringExtra("flag"));
    assertEquals("1", upload.getStringExtra("screenflag"));
  }

  private static String hhsummary(String hh, String column) {
    // The column name is placed into the SQL text, while the household ID is bound as a parameter.
    Cursor c = App.db.getReadableDatabase().rawQuery(
        "select " + column + " from hhsummary where hhsum_id = ?", new String[]{hh});
    assertTrue(c.moveToFirst());
    String value = c.getString(0);
    c.close();
    return value;
  }

  /** selectmember as MemberSummary's Details button opens it. */
  private Activity selectmember(String hh, String selected) {
    // The member count is fixed at 2; selectedMember names the serial that the screen should start
    // on.
    Intent intent = householdIntent(selectmember.class, hh, "2");
    intent.putExtra("namep", "00");
    intent.putExtra("selectedMember", selected);
    return Robolectric.buildActivity(selectmember.class, intent).setup().get();
  }

  /** The household bundle that MemberSummary and selectmember hand each other. */
  private static Intent householdIntent(Class<? extends Activity> screen, String hh, String nomembers) {
    // Extras shared by MemberSummary and selectmember; their values match the fixed fields
    // household() writes.
    Intent intent = new Intent(app(), screen);
    intent.putExtra("locid", LOC);
    intent.putExtra("hhsumid", hh);
    intent.putExtra("nomembers", nomembers);
    intent.putExtra("cencus", "5");
    intent.putExtra("hhno", "2");
    intent.putExtra("typeOFhh", "1");
    intent.putExtra("hlbNo", "0101");
    intent.putExtra("insName", "1");
    intent.putExtra("buildingNumber", "5");
    intent.putExtra("hloSLno", "1");
    return intent;
  }

  /** Clicks as a user would, past the screens' double-click guards. */
  private static void click(View v) {
    // setUp already moved the clock 5 s; each click moves it 3 s more, so no two clicks fall
    // within the screens' 1–2 s guards.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    // After the click, the main looper is drained so dialogs, toasts and started activities are in
    // place before the test looks.
    v.performClick();
    idle();
  }

  /** Taps the radio button or check box labelled so. */
  private static void tap(Activity screen, String label) {
    // Searches the whole window, so the label must be unique on the screen or the first match is
    // taken.
    View v = find(screen.getWindow().getDecorView(), label);
    assertNotNull(label, v);
    click(v);
  }

  /**
   * Depth-first search that returns the first CompoundButton whose text equals the label, or null.
   * Plain text views with the same text are passed over.
   */
  private static View find(View v, String label) {
    if (v instanceof CompoundButton && label.equals(((TextView) v).getText().toString())) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), label);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void type(Activity screen, int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
    idle();
  }

  /** Opens a field's search list, searches the title and taps the one entry left. */
  private static void pick(View field, String title) {
    // Clicking the field opens its search dialog, and the search text filters the list.
    click(field);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) dialog.findViewById(R.id.edtSearchBox)).setText(title);
    RecyclerView list = dialog.findViewById(R.id.recyclerView);
    // The list is measured and laid out by hand, since it creates child views only during layout
    // and the dialog is never drawn in the test.
    list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 800, 1600);
    // The search must leave exactly one entry; its text view is then clicked to choose it.
    assertEquals(title, 1, list.getAdapter().getItemCount());
    click(list.getChildAt(0).findViewById(R.id.text1));
  }

  /** Born / last lived elsewhere in India: Yes, within India, a state and one of its districts. */
  private static void place(Activity screen, int state, String district) {
    // Yes then within India shows the state spinner; the state is chosen by position and settled
    // before its district search opens.
    tap(screen, app().getString(R.string.yes));
    tap(screen, "1-Within India");
    ((Spinner) screen.findViewById(R.id.spinner24)).setSelection(state);
    settle();
    pick(screen.findViewById(R.id.autoCompleteTextView), district);
  }

  /** Picks an entry of the screen's jump menu. */
  private static void jump(Activity screen, int title) {
    // Finds the menu entry by title and calls the popup's listener directly, as choosing that
    // entry would; it fails if no entry has the title.
    click(screen.findViewById(R.id.jumpbut));
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    for (int i = 0; i < popup.getMenu().size(); i++) {
      MenuItem item = popup.getMenu().getItem(i);
      if (item.getTitle().toString().equals(app().getString(title))) {
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
        return;
      }
    }
    throw new AssertionError("no menu entry " + app().getString(title));
  }

  /** Clicks Next and opens the screen it leads to. */
  private Activity next(Activity screen) {
    // Fails if Next started nothing, and otherwise returns the newly built screen.
    click(screen.findViewById(R.id.nextbut));
    return opened(screen);
  }

  /** The screen the given one started, opened with the intent it was given. */
  private Activity opened(Activity screen) {
    // The failure message includes the latest toast, which usually says why the screen refused to
    // move on.
    Intent intent = shadowOf(screen).getNextStartedActivity();
    assertNotNull(screen.getClass().getSimpleName() + " stayed: "
        + ShadowToast.getTextOfLatestToast(), intent);
    try {
      // The started class is loaded from the intent and built with that same intent, so it
      // receives every extra the previous screen passed.
      Class<? extends Activity> next =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      visited.add(next.getSimpleName());
      return Robolectric.buildActivity(next, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }
}

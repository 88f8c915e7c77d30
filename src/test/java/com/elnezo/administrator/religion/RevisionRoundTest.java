/*
 * Robolectric tests of the revision round, driven through the app's own screens and its database
 * helper. Before each test, seed writes one location, one login user, one household and two
 * members through App.db and keeps the household id in hh. Each test then builds activities from
 * hand-made intents, taps views, and checks the next started activity, the latest toast or dialog,
 * or columns read back through App.db. The static fields App.isRevisionRound and App.db are shared
 * by the tests and the screens. Any question screen depends on answers() having created the
 * member's detail row first, because seed writes no detail rows.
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
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The revision round: Location_Entry's revision button starts it, household entry then
 * opens MemberSummary_rev, and members are reviewed through SelectmemberRev and the ...Rev
 * question screens. Each test starts from one allotted location with one household of two
 * members (RAM, male head, 40; SITA, his wife, 35), written through DatabaseHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class RevisionRoundTest {
  /**
   * Serves as the login name and as the "extra" that Location_Entry receives.
   */
  private static final String USER = "enum01";
  /**
   * Location id passed to every App.db call and sent as the "extra" or "locid" intent value; the
   * tests assume the seeded location gets this id.
   */
  private static final String LOC = "1";
  private static final String AHL_SLNO = "5"; // the household's serial in the house list
  /**
   * Id returned by insertHHsumReturnHHSumID in seed, so it is fresh for every test; it is sent as
   * "hhsumid" and used in every member query.
   */
  private String hh;

  /** Spinners pick their item on layout, as on a device (Robolectric's stand-in fires at once). */
  @Before
  public void realSpinners() {
    // System properties are JVM-wide, so this is set before any activity is built, and
    // restoreSpinners clears it after each test. Neither @Before method relies on the other, since
    // JUnit does not fix their order.
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
  }

  @After
  public void restoreSpinners() {
    // Clearing it keeps the real-selection mode from leaking into other test classes that run in
    // the same JVM.
    System.clearProperty("robolectric.useRealSpinnerSelection");
  }

  @Before
  public void seed() {
    // The flag is static and one test sets it to true, so it is reset here; the tests that assert
    // it turns true depend on it starting false.
    App.isRevisionRound = false;
    ExtensionsKt.setHloSLno("");
    App.sharedPref.setPeColourPrefrence("#0099CC"); // chosen at login
    // The single allotted location; the Location_Entry screens read it back for USER.
    App.db.insertDataloc("09-Uttar Pradesh", "150-Agra", "00756-Agra", "800765-Agra", "01", "0101", "0", "en", "0", "0", "1");
    App.db.saveUserNameAndPassword(USER, "pw"); // the login
    App.db.insertDatauser(USER, "09-Uttar Pradesh", "150-Agra", "00756-Agra", "800765-Agra", "01", "0101", "0");
    // The sixth argument is the house-list serial that householdColumn("slno") later reads back.
    hh = App.db.insertHHsumReturnHHSumID(LOC, "0101", "1", "1", "1", AHL_SLNO, "1", "", "2", "", "", "3", "1");
    // Members get serials 1 and 2, which the member spinners show as "1-RAM KUMAR" and "2-SITA
    // DEVI". Only member rows are written here; detail rows come from answers().
    App.db.insertDatamem(LOC, hh, "1", "RAM KUMAR", "1", "40", "", "01", "0", "2", "20");
    App.db.insertDatamem(LOC, hh, "2", "SITA DEVI", "2", "35", "", "02", "0", "2", "18");
  }

  @Test
  public void revisionRoundStartsAndStoresFlag() {
    // Status "3" on both detail rows, together with the enumerator signature, is what lets the
    // revision round start; the refusal test varies exactly these two things.
    answers("1", "3");
    answers("2", "3");
    enumeratorSigned();

    Location_Entry entry = locationEntry();
    agree(entry);

    // The flag is set both in memory and in the database for the location, and household entry is
    // opened for LOC.
    assertTrue(App.isRevisionRound);
    assertTrue(App.db.isrevflgupdated(LOC));
    Intent next = shadowOf(entry).getNextStartedActivity();
    assertEquals(HouseHoldsEntryActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(LOC, next.getStringExtra("extra"));
  }

  @Test
  public void revisionRoundRefusedWhileSyncOrEnumeratorSignatureIsPending() {
    answers("1", "3");
    // With member 2 at status "1", the sync check fails first. This happens even though no
    // signature is stored either, which shows that sync is checked before the signature.
    answers("2", "1"); // completed, not yet synced

    Location_Entry entry = locationEntry();
    agree(entry);
    assertEquals(entry.getString(R.string.syncIsPending), ShadowToast.getTextOfLatestToast());

    // Once member 2 reaches status "3", sync no longer blocks, and the missing signature produces
    // the second message.
    App.db.updateDatamemdcommon(LOC, hh, "2", "iscompleted", "3");
    // A freshly built screen is used for the second attempt, since the first dialog has already
    // been answered.
    entry = locationEntry();
    agree(entry);
    assertEquals(entry.getString(R.string.syncIsPendingEnumerator), ShadowToast.getTextOfLatestToast());

    // Neither refusal may write the revision flag or move to another screen.
    assertFalse(App.db.isrevflgupdated(LOC));
    assertNull(shadowOf(entry).getNextStartedActivity());
  }

  @Test
  public void startedRevisionRoundReopensWhileItsOwnRecordsWaitForSync() {
    answers("1", "3");
    answers("2", "1");
    enumeratorSigned();
    // With a revision-flag row already stored for LOC, member 2's pending status "1" no longer
    // blocks, unlike in the refusal test.
    App.db.insertflgrev("1", "01102022_101010", LOC);

    Location_Entry entry = locationEntry();
    agree(entry);

    Intent next = shadowOf(entry).getNextStartedActivity();
    assertEquals(HouseHoldsEntryActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(App.isRevisionRound);
  }

  @Test
  public void syncedHouseholdOpensRevisionMemberSummaryOnlyInRevisionRound() {
    // App.isRevisionRound is false from seed here, so adding a member only shows the "housesynced"
    // alert and starts nothing.
    HouseHoldsEntryActivity house = household();
    house.findViewById(R.id.btnAddMember).performClick();
    assertEquals(house.getString(R.string.housesynced), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    assertNull(shadowOf(house).getNextStartedActivity());

    // The flag is read when the screen is built, so it is set before household() runs.
    App.isRevisionRound = true;
    house = household();
    // In the revision round the new-census button is hidden.
    assertEquals(View.GONE, house.findViewById(R.id.btnNewCensus).getVisibility());
    house.findViewById(R.id.btnAddMember).performClick();
    Intent next = shadowOf(house).getNextStartedActivity();
    assertEquals(MemberSummary_rev.class.getName(), next.getComponent().getClassName());
    assertEquals(hh, next.getStringExtra("hhsumid"));
    // This is the "nomembers" value that household() passed in, forwarded unchanged.
    assertEquals("2", next.getStringExtra("nomembers"));
  }

  @Test
  public void memberAddedInRevisionMemberSummary() {
    answers("1", "3");
    answers("2", "3");
    // Passing "3", one more than the two stored members, makes the member spinner start on serial
    // 3, the empty slot for a new member.
    MemberSummary_rev summary = memberSummary("3");
    Spinner members = summary.findViewById(R.id.spinner28);
    assertEquals("3", members.getSelectedItem());

    ((EditText) summary.findViewById(R.id.editText_name)).setText("GITA");
    // Position 2 is "2-Female"; select() idles the looper so the selection listener runs before
    // the next step.
    select(summary.findViewById(R.id.spinner29), 2); // 2-Female
    ((EditText) summary.findViewById(R.id.editText_age)).setText("12");
    selectText(summary.findViewById(R.id.spinner30), "12-Daughter");
    select(summary.findViewById(R.id.spinner31), 1); // 1- Never Married
    // click() waits a second first, so the tap counts as a new one.
    click(summary.findViewById(R.id.button_add));

    // Cursor columns 3, 4, 5 and 7 hold name, sex code, age and relation code; seed put "01" and
    // "02" in that relation column.
    Cursor member = App.db.getAllDatamembysl(LOC, hh, "3");
    assertTrue(member.moveToFirst());
    assertEquals("GITA", member.getString(3));
    assertEquals("2", member.getString(4));
    assertEquals("12", member.getString(5));
    assertEquals("12", member.getString(7));
    member.close();
    Cursor detail = App.db.getAllDatamemd(LOC, hh, "3");
    assertTrue(detail.moveToFirst());
    // Column 51 of the new detail row reads "0".
    assertEquals("0", detail.getString(51)); // questions still to be answered
    detail.close();
    // Adding a member must leave the household's house-list serial unchanged.
    assertEquals(AHL_SLNO, householdColumn("slno")); // still linked to its house-list entry
  }

  @Test
  public void memberDeletedInRevisionMemberSummary() {
    answers("1", "3");
    answers("2", "3");
    MemberSummary_rev summary = memberSummary("2");
    // Position 1 is SITA DEVI (serial 2), and picking her fills the name field from her stored
    // row.
    select(summary.findViewById(R.id.spinner28), 1);
    assertEquals("SITA DEVI", ((EditText) summary.findViewById(R.id.editText_name)).getText().toString());

    click(summary.findViewById(R.id.button_del));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(summary.getString(R.string.want_to_delete_this_member), shadowOf(dialog).getMessage());
    // The positive button confirms the deletion; idling the looper lets the resulting work finish
    // before the checks.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();

    // Member 2 is removed from both the member table and the detail table, member 1 stays, and
    // SelectmemberRev opens with the count reduced to "1".
    assertFalse(App.db.isrecordfilled(LOC, hh, "2"));
    assertEquals(0, count(App.db.getAllDatamemd(LOC, hh, "2")));
    assertTrue(App.db.isrecordfilled(LOC, hh, "1"));
    Intent next = shadowOf(summary).getNextStartedActivity();
    assertEquals(SelectmemberRev.class.getName(), next.getComponent().getClassName());
    assertEquals("1", next.getStringExtra("nomembers"));
  }

  @Test
  public void memberPickedInSelectmemberRevShowsAndSavesReligionCasteAndDisability() {
    answers("1", "3");
    // Member 2 starts open (status "0") with religion 1 and caste answer 3 stored.
    answers("2", "0", "religion", "1", "scst", "3");

    Intent religionIntent = pickMember(selectmemberRev(), "2-SITA DEVI");
    assertEquals(ReligionRev.class.getName(), religionIntent.getComponent().getClassName());
    ReligionRev religion = Robolectric.buildActivity(ReligionRev.class, religionIntent).setup().get();
    // The screen restores the stored religion 1 by checking the first button.
    assertTrue(((RadioButton) religion.findViewById(R.id.radioButton)).isChecked()); // 1-Hindu
    ((RadioButton) religion.findViewById(R.id.radioButton3)).setChecked(true); // 3-Christian
    religion.findViewById(R.id.nextbut).performClick();
    assertEquals("3", answer("2", "religion"));
    // Saving a different religion blanks the stored caste answer in the same step.
    assertEquals("", answer("2", "scst")); // caste asked again under the new religion

    Intent casteIntent = shadowOf(religion).getNextStartedActivity();
    assertEquals(CasteRev.class.getName(), casteIntent.getComponent().getClassName());
    CasteRev caste = Robolectric.buildActivity(CasteRev.class, casteIntent).setup().get();
    // Because scst was blanked, CasteRev opens with nothing checked.
    assertFalse(((RadioButton) caste.findViewById(R.id.radioButton3)).isChecked());
    ((RadioButton) caste.findViewById(R.id.radioButton3)).setChecked(true); // neither SC nor ST
    caste.findViewById(R.id.nextbut).performClick();
    assertEquals("3", answer("2", "scst"));

    Intent disabilityIntent = shadowOf(caste).getNextStartedActivity();
    assertEquals(DisabilityRev.class.getName(), disabilityIntent.getComponent().getClassName());
    DisabilityRev disability = Robolectric.buildActivity(DisabilityRev.class, disabilityIntent).setup().get();
    // Snapshot taken so the check below can prove a rejected save wrote nothing.
    String before = answer("2", "disable");
    ((RadioButton) disability.findViewById(R.id.radioButton)).setChecked(true); // 1-Yes, no code ticked
    disability.findViewById(R.id.nextbut).performClick();
    // "Yes" with no disability code ticked is rejected with the "fillall" toast, and the stored
    // value stays as it was.
    assertEquals(disability.getString(R.string.fillall), ShadowToast.getTextOfLatestToast());
    assertEquals(before, answer("2", "disable"));
    ((RadioButton) disability.findViewById(R.id.radioButton2)).setChecked(true); // 2-No
    disability.findViewById(R.id.nextbut).performClick();
    assertEquals("2", answer("2", "disable"));
  }

  @Test
  public void disabilityRevNoClearsTheStoredCodeAndYesAgainAsksForOne() {
    // Only member 2 gets a detail row here; question() always opens member 2 through the "namep"
    // value "2-SITA DEVI".
    answers("2", "0", "disable", "1", "disablecode", "3");
    DisabilityRev disability = question(DisabilityRev.class);
    RadioGroup codes = disability.findViewById(R.id.radgrp2);
    // Child index 2 is the third code button, restored from the stored code "3".
    assertTrue(((RadioButton) codes.getChildAt(2)).isChecked()); // code 3 restored
    // Each click() advances the clock a second, so these back-to-back taps are not dropped.
    click(disability.findViewById(R.id.radioButton2)); // 2-No unticks the codes
    click(disability.findViewById(R.id.radioButton)); // 1-Yes again, no code ticked
    disability.findViewById(R.id.nextbut).performClick();
    assertEquals(disability.getString(R.string.fillall), ShadowToast.getTextOfLatestToast());
    // The rejected save leaves code "3" in the database even though the screen had already
    // unticked it.
    assertEquals("3", answer("2", "disablecode"));
    click(disability.findViewById(R.id.radioButton2));
    disability.findViewById(R.id.nextbut).performClick();
    assertEquals("2", answer("2", "disable"));
    // Saving "No" writes "2" and blanks the stored code.
    assertEquals("", answer("2", "disablecode"));
  }

  @Test
  public void literacyAndAttendanceRevShowAndSaveChangedAnswers() {
    answers("2", "0", "litstat", "1", "digitallyliterate", "1", "statatten", "8", "highedu", "5");

    LiteracyRev literacy = question(LiteracyRev.class);
    assertTrue(((RadioButton) literacy.findViewById(R.id.radioButton)).isChecked());
    // Despite its id, radgrpliterate is cast to a RadioButton; it is checked because
    // digitallyliterate is "1".
    assertTrue(((RadioButton) literacy.findViewById(R.id.radgrpliterate)).isChecked());
    ((RadioButton) literacy.findViewById(R.id.radgrpillliterate)).setChecked(true); // not digitally literate
    literacy.findViewById(R.id.nextbut).performClick();
    assertEquals("1", answer("2", "litstat"));
    assertEquals("2", answer("2", "digitallyliterate"));
    assertEquals(AttendanceRev.class.getName(), shadowOf(literacy).getNextStartedActivity().getComponent().getClassName());

    // Built from question() rather than from the forwarded intent; it carries the same member
    // extras.
    AttendanceRev attendance = question(AttendanceRev.class);
    assertTrue(((RadioButton) attendance.findViewById(R.id.radioButton9)).isChecked()); // 8-Attended before
    ((RadioButton) attendance.findViewById(R.id.radioButton10)).setChecked(true); // 9-Never attended
    attendance.findViewById(R.id.nextbut).performClick();
    assertEquals("9", answer("2", "statatten"));
    // Choosing "never attended" blanks the stored higher-education answer.
    assertEquals("", answer("2", "highedu")); // never attended: no higher education
    assertEquals(WorkedAnytimeRev.class.getName(), shadowOf(attendance).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void syncedMemberReopensOnlyForFertility() {
    answers("1", "3");
    answers("2", "3");

    // With both members at status "3", SelectmemberRev raises its dialog while it is being built.
    // The negative button chooses Edit and returns to the member list.
    SelectmemberRev select = selectmemberRev(); // all members done: the household summary opens
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Edit
    ShadowLooper.idleMainLooper();
    // A null result means no screen started, and member 1 is refused with a fixed toast.
    assertNull(pickMember(select, "1-RAM KUMAR"));
    assertEquals("Update not allowed for this record.", ShadowToast.getTextOfLatestToast());

    // Member 2 opens Fertility1Rev with "disabledButton" set to true.
    Intent next = pickMember(select, "2-SITA DEVI");
    assertEquals(Fertility1Rev.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("disabledButton", false));
  }

  // ---- helpers ----

  @Test
  public void reasonRevClosesMarriageForANeverMarriedMember() {
    // The second answers() call only updates the existing row. Marital status 1 disables the
    // fourth reason (index 3), and status 2 enables it.
    answers("2", "1", "mar_stat", "1");
    RadioGroup reasons = question(ReasonRev.class).findViewById(R.id.radgrp1);
    assertFalse(reasons.getChildAt(3).isEnabled());

    answers("2", "1", "mar_stat", "2");
    reasons = question(ReasonRev.class).findViewById(R.id.radgrp1);
    assertTrue(reasons.getChildAt(3).isEnabled());
  }

  /**
   * Location_Entry receives the user name under "extra" and an empty "locd".
   */
  private Location_Entry locationEntry() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Location_Entry.class);
    intent.putExtra("extra", USER);
    intent.putExtra("locd", "");
    return Robolectric.buildActivity(Location_Entry.class, intent).setup().get();
  }

  /** Revision-round button, then "I Agree" in the app's alert. */
  private static void agree(Location_Entry entry) {
    // The button raises the revision-round alert; its negative button is "I Agree", and idling
    // runs what that choice triggers.
    entry.findViewById(R.id.btn_revisional).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(entry.getString(R.string.msgAlertForRevisionRoundStarted), shadowOf(dialog).getMessage());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** The enumerator's block signature, as CaptureSignature_enum stores it. */
  private static void enumeratorSigned() {
    // A one-byte image is enough for the signature row to exist; the pending-signature check only
    // needs such a row for LOC and USER.
    App.db.insertNotePic(LOC, "", USER, new byte[] {1}, "3");
  }

  /** Household entry as SelectmemberRev and MemberSummary_rev reopen it for a saved household. */
  private HouseHoldsEntryActivity household() {
    // The same extras SelectmemberRev and MemberSummary_rev send, with "nomembers" fixed at "2".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseHoldsEntryActivity.class);
    intent.putExtra("extra", LOC);
    intent.putExtra("locid", LOC);
    intent.putExtra("hhsumid", hh);
    intent.putExtra("nomembers", "2");
    intent.putExtra("cencus", "1");
    intent.putExtra("hhno", "1");
    intent.putExtra("hlbNo", "0101");
    intent.putExtra("insName", "");
    intent.putExtra("buildingNumber", "1");
    intent.putExtra("hloSLno", AHL_SLNO);
    return Robolectric.buildActivity(HouseHoldsEntryActivity.class, intent).setup().get();
  }

  /** MemberSummary_rev with the bundle navigateToMemberSummary builds. */
  private MemberSummary_rev memberSummary(String nomembers) {
    // "nomembers" varies by test and sets which serial the member spinner starts on.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberSummary_rev.class);
    intent.putExtra("locid", LOC);
    intent.putExtra("hhsumid", hh);
    intent.putExtra("nomembers", nomembers);
    intent.putExtra("cencus", "1");
    intent.putExtra("hhno", "1");
    intent.putExtra("typeOFhh", "1-Residence");
    intent.putExtra("hlbNo", "0101");
    intent.putExtra("insName", "");
    intent.putExtra("buildingNumber", "1");
    intent.putExtra("hloSLno", AHL_SLNO);
    intent.putExtra("typehhstatus", "1");
    MemberSummary_rev summary = Robolectric.buildActivity(MemberSummary_rev.class, intent).setup().get();
    // Idling lets the real spinner selection and its listeners settle before the test reads the
    // screen.
    ShadowLooper.idleMainLooper();
    return summary;
  }

  /** SelectmemberRev as MemberSummary_rev's details button opens it. */
  private SelectmemberRev selectmemberRev() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectmemberRev.class);
    intent.putExtra("locid", LOC);
    intent.putExtra("hhsumid", hh);
    intent.putExtra("nomembers", "2");
    // The "namep" value "00" is sent as it stands; pickMember then chooses the member through the
    // spinner.
    intent.putExtra("namep", "00");
    intent.putExtra("cencus", "1");
    intent.putExtra("hhno", "1");
    intent.putExtra("typeOFhh", "1-Residence");
    intent.putExtra("hlbNo", "0101");
    intent.putExtra("insName", "");
    intent.putExtra("buildingNumber", "1");
    intent.putExtra("hloSLno", AHL_SLNO);
    SelectmemberRev select = Robolectric.buildActivity(SelectmemberRev.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return select;
  }

  /** Picks a member in SelectmemberRev and taps its details button: the screen it opens, if any. */
  private static Intent pickMember(SelectmemberRev select, String label) {
    // selectText fails the test if the label is not offered.
    selectText(select.findViewById(R.id.spinner28), label);
    select.findViewById(R.id.button_add).performClick();
    // Returns null when the tap starts no activity, for example after a refusal toast.
    return shadowOf(select).getNextStartedActivity();
  }

  /** A question screen for member 2 with the extras the previous screen passes on. */
  private <T extends Activity> T question(Class<T> screen) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
    intent.putExtra("locid", LOC);
    intent.putExtra("hhsumid", hh);
    intent.putExtra("nomembers", "2");
    // Every question screen opens member 2.
    intent.putExtra("namep", "2-SITA DEVI");
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** A member's detail row with the given status, then the named answers (column, value...). */
  private void answers(String slno, String status, String... answers) {
    // The row is inserted only once, so repeated calls for the same member overwrite columns
    // instead of adding rows.
    if (count(App.db.getAllDatamemd(LOC, hh, slno)) == 0) {
      App.db.insertDatamemd(LOC, hh, slno, "", "", "", "", "", "", "", "", "", "", "", "", "",
          "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
          "", "", "", "", "", "", "", "", "", "", "", "", status, "", "");
    }
    // The status is also written by update, which covers the case where the row already existed.
    App.db.updateDatamemdcommon(LOC, hh, slno, "iscompleted", status);
    // Answers come as column and value pairs, so the count must be even.
    for (int i = 0; i < answers.length; i += 2) {
      App.db.updateDatamemdcommon(LOC, hh, slno, answers[i], answers[i + 1]);
    }
  }

  private String answer(String slno, String column) {
    Cursor detail = App.db.getAllDatamemd(LOC, hh, slno);
    assertTrue(detail.moveToFirst());
    String value = detail.getString(detail.getColumnIndex(column));
    detail.close();
    return value;
  }

  private String householdColumn(String column) {
    // The first household row for the location; seed writes only one.
    Cursor household = App.db.getalldatahhsumbyloc(LOC);
    assertTrue(household.moveToFirst());
    String value = household.getString(household.getColumnIndex(column));
    household.close();
    return value;
  }

  /**
   * Closes the cursor after counting, so callers can pass query results inline.
   */
  private static int count(Cursor cursor) {
    int n = cursor.getCount();
    cursor.close();
    return n;
  }

  private static void select(Spinner spinner, int position) {
    spinner.setSelection(position);
    // Idling runs the item-selected listener that setSelection queues.
    ShadowLooper.idleMainLooper();
  }

  private static void selectText(Spinner spinner, String text) {
    // Matches on each item's toString and selects the first exact match.
    for (int i = 0; i < spinner.getCount(); i++) {
      if (text.equals(spinner.getItemAtPosition(i).toString())) {
        select(spinner, i);
        return;
      }
    }
    throw new AssertionError(text + " not offered");
  }

  /** A tap a second after the last one (the app's SingleClickListener drops quicker taps). */
  private static void click(View view) {
    // Advancing the clock a second first keeps SingleClickListener from dropping this tap as too
    // quick.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    view.performClick();
    ShadowLooper.idleMainLooper();
  }
}

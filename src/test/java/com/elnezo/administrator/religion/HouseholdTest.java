/*
 * Builds a fresh signed-in state in @Before: a user, a colour, two allotted EBs and two AHL
 * households in the first EB. It also clears household entry's static state. The tests then drive
 * Location_Entry, household entry and its census-house and houseless screens through clicks and
 * dialog buttons. Each click or dialog answer is followed by draining the main looper. Started
 * screens are taken from the recorded next intent and built with start(). Results are checked
 * against on-screen text, the extras passed to the next screen, and rows read back from
 * DatabaseHelper.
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
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.activity.HouseHoldEntryCensusActivity;
import com.elnezo.administrator.religion.activity.HouseHoldEntryHouselessActivity;
import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Enumerator household entry: the allotted location, household entry, census house, houseless. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdTest {
  /**
   * The place fields are "code-name" strings, and the header fields of Location_Entry display them
   * unchanged.
   */
  private static final String USER = "enum01";
  private static final String STATE = "09-Uttar Pradesh";
  private static final String DISTRICT = "12-Lucknow";
  private static final String TEHSIL = "003-Lucknow";
  private static final String TOWN = "0456-Lucknow";

  private DatabaseHelper db;

  /** What the sign-in downloads leave: the user, two allotted EBs, the AHL of the first one, the colour. */
  @Before
  public void allotLocations() {
    db = App.db;
    db.saveUserNameAndPassword(USER, "secret1");
    App.sharedPref.setPeColourPrefrence("#0099CC");
    // The colour is also stored in the database, which the screens read alongside the preference.
    db.insertDatac(Color.parseColor("#0099CC"));
    allot("01", "0002", "00");
    allot("02", "0003", "01");
    // The tests below pass "1" for this EB's location id, which is what this lookup returns for
    // the first location stored.
    String loc = db.getlocidfromLocation("0002", "00");
    // AHL households 001 and 002 of census house 0001, building B-1, with serials 1 and 2.
    db.insertAhldataWithSlno(loc, "0001", "001", "RAM KUMAR", "Male", "4", "", "B-1", "1", "", "", "1", 0);
    db.insertAhldataWithSlno(loc, "0001", "002", "SITA DEVI", "Female", "3", "", "B-1", "1", "", "", "2", 0);
    App.isRevisionRound = false;
    // Household entry's shared state (Extensions.kt), which outlives a test in the same JVM.
    ExtensionsKt.setLocationID("");
    ExtensionsKt.setHhSumID("");
    ExtensionsKt.setHloSLno("");
    ExtensionsKt.setBuildingNumber("");
  }

  private void allot(String ward, String eb, String subeb) {
    // A location offering English only, with special charge "0".
    db.insertDataloc(STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb, "en", "", "0", "1");
    db.insertDatauser(USER, STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb);
    db.inserttothh(db.getlocid(STATE, DISTRICT, TEHSIL, TOWN, ward, eb, subeb), eb);
  }

  /** Location_Entry as the sign-in starts it. */
  private Location_Entry locationEntry() {
    // The empty "locd" matches what sign-in sends.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Location_Entry.class);
    intent.putExtra("extra", USER);
    intent.putExtra("locd", "");
    return Robolectric.buildActivity(Location_Entry.class, intent).setup().get();
  }

  /** Household entry as Location_Entry starts it for the first EB. */
  private HouseHoldsEntryActivity householdEntry() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseHoldsEntryActivity.class);
    // "1" is the first EB's location id, and the sub-EB is 00.
    intent.putExtra("extra", "1");
    intent.putExtra("subeb", "00");
    HouseHoldsEntryActivity screen = Robolectric.buildActivity(HouseHoldsEntryActivity.class, intent).setup().get();
    // The buttons ignore a second tap within a second (SingleClickListener); a device has been up longer than that.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    return screen;
  }

  private static <T extends Activity> T start(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * Works for EditText as well, since EditText is a TextView.
   */
  private static void type(Activity a, int id, String value) {
    ((TextView) a.findViewById(id)).setText(value);
  }

  private static void pickFromList(int position) {
    // Picks the item by position in the latest framework list dialog, then runs what the click
    // posts.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void answer(int button) {
    // Clicks a button of the latest framework AlertDialog and drains the looper so the outcome is
    // visible.
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps the row titled {@code title} in the search dialog on screen (census house / household lists). */
  private static void pickInSearch(String title) {
    // Binds each row to a fresh view holder instead of laying the list out, so rows beyond the
    // visible area can still be found. If no row's label matches the title, it throws.
    RecyclerView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView);
    RecyclerView.Adapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
      adapter.bindViewHolder(row, i);
      TextView label = row.itemView.findViewById(R.id.text1);
      if (label.getText().toString().equals(title)) {
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no row " + title);
  }

  /** The census house 0001 of the AHL picked on the household entry screen. */
  private void pickAhlCensusHouse(HouseHoldsEntryActivity entry) {
    entry.findViewById(R.id.edtCensusHouseNumber).performClick();
    // The census house list includes 0001 because of the AHL rows added in setup.
    pickInSearch("0001");
  }

  private String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  private static View row(RecyclerView list, int position) {
    // No layout is needed here, because the holder is created and bound directly.
    RecyclerView.Adapter adapter = list.getAdapter();
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** A member's rows as the member screen writes them (memsummary, then memdetail with its marital status). */
  private void member(String hhsumid, String slno, String name, String sex, String age, String dob, String relation) {
    // Location "1" is fixed. The summary row comes first and then the detail row, and the detail
    // row carries the marital status among its mostly empty columns.
    db.insertDatamem("1", hhsumid, slno, name, sex, age, dob, relation, "0", "2", "20");
    db.insertDatamemd("1", hhsumid, slno, name, relation, "2", "20", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "0", "", "");
  }

  /** The AHL household 002 of census house 0001, present use Residence, 3 members, on household entry. */
  private HouseHoldsEntryActivity ahlHouseholdReadyForMembers() {
    HouseHoldsEntryActivity entry = householdEntry();
    pickAhlCensusHouse(entry);
    // Household 002's head name is filled in from the AHL when it is picked.
    entry.findViewById(R.id.edtHouseHoldNumber).performClick();
    pickInSearch("002");
    assertEquals("002", text(entry, R.id.edtHouseHoldNumber));
    assertEquals("SITA DEVI", text(entry, R.id.nameOfHead));
    entry.findViewById(R.id.spiTypeOfCH).performClick();
    pickFromList(0); // Residence
    // Choosing Residence sets the household type to Normal.
    assertEquals("Normal", text(entry, R.id.typeOfHH));
    // Three members entered against a household that has no members yet.
    type(entry, R.id.edtNumberOfMember, "3");
    entry.findViewById(R.id.btnAddMember).performClick();
    // No member is entered yet, so the app first asks whether the household self-enumerated.
    assertEquals(entry.getString(R.string.whether_se_done_by_household),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    return entry;
  }

  @Test
  public void locationEntryShowsAllottedLocationStepsToNextAndOpensHouseholdEntry() {
    Location_Entry screen = locationEntry();
    assertEquals(STATE, text(screen, R.id.txt_state));
    assertEquals(DISTRICT, text(screen, R.id.txt_district));
    assertEquals(TEHSIL, text(screen, R.id.txt_sub_distict));
    assertEquals(TOWN, text(screen, R.id.village_town));
    assertEquals("01", text(screen, R.id.txt_ward));
    assertEquals("0002", text(screen, R.id.txt_eb_no));
    assertEquals("00", text(screen, R.id.txt_sub_eb));
    // The header shows the EB's position out of the EBs allotted, here 1 of 2.
    assertEquals(screen.getString(R.string.locatation_particular) + " (1/2)", text(screen, R.id.txt_header_subHeading));
    assertFalse(screen.findViewById(R.id.btnEbComplete).isEnabled()); // AHL households still to enumerate

    screen.findViewById(R.id.nexteb).performClick();
    assertEquals("02", text(screen, R.id.txt_ward));
    assertEquals("0003", text(screen, R.id.txt_eb_no));
    assertEquals("01", text(screen, R.id.txt_sub_eb));
    assertEquals(screen.getString(R.string.locatation_particular) + " (2/2)", text(screen, R.id.txt_header_subHeading));

    screen.findViewById(R.id.nexteb).performClick(); // wraps round to the first
    assertEquals("0002", text(screen, R.id.txt_eb_no));
    // Steps on to the second EB again, so household entry opens for 0003/01.
    screen.findViewById(R.id.nexteb).performClick();

    screen.findViewById(R.id.btn_household_entry).performClick();
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(HouseHoldsEntryActivity.class.getName(), next.getComponent().getClassName());
    // "2" is the second EB's location id.
    assertEquals("2", next.getStringExtra("extra"));
    assertEquals("01", next.getStringExtra("subeb"));
    // Location_Entry finishes once household entry starts.
    assertTrue(screen.isFinishing());

    HouseHoldsEntryActivity entry = start(HouseHoldsEntryActivity.class, next);
    assertEquals("0003", text(entry, R.id.houselistBlock));
    assertEquals("01", text(entry, R.id.subeb));
    entry.findViewById(R.id.btnExit).performClick();
    Intent back = shadowOf(entry).getNextStartedActivity();
    assertEquals(Location_Entry.class.getName(), back.getComponent().getClassName());
    // Exit sends the user back to Location_Entry showing the same EB, 0003.
    assertEquals("0003", text(start(Location_Entry.class, back), R.id.txt_eb_no));
  }

  @Test
  public void returningFromTheMemberScreenShowsTheHouseholdAgain() {
    // Household 001 of census house 0001 in EB 0002, with two members.
    String hhsumid = db.insertHHsumReturnHHSumID("1", "0002", "001", "0001", "B-1", "1", "1", "", "2", "", "", "", "");
    member(hhsumid, "1", "RAM KUMAR", "1", "40", "00-00-1986", "01");
    member(hhsumid, "2", "SITA DEVI", "2", "36", "00-00-1990", "02");
    // The extras MemberSummary's back-to-household button puts.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseHoldsEntryActivity.class);
    intent.putExtra("extra", "1");
    intent.putExtra("locid", "1");
    intent.putExtra("hhsumid", hhsumid);
    intent.putExtra("nomembers", "2");
    intent.putExtra("cencus", "0001");
    intent.putExtra("hhno", "001");
    intent.putExtra("typeOFhh", "1-Residence");
    intent.putExtra("hlbNo", "0002");
    intent.putExtra("insName", "");
    intent.putExtra("buildingNumber", "B-1");
    HouseHoldsEntryActivity entry = start(HouseHoldsEntryActivity.class, intent);
    assertEquals("0001", text(entry, R.id.edtCensusHouseNumber));
    assertEquals("001", text(entry, R.id.edtHouseHoldNumber));
    assertEquals("B-1", text(entry, R.id.edtBuildingNo));
    assertEquals("2", text(entry, R.id.edtNumberOfMember));
    assertEquals("Residence", text(entry, R.id.spiTypeOfCH));
    // The houseless checkbox is disabled while a household is already loaded.
    assertFalse(entry.findViewById(R.id.chkHouseLess).isEnabled());
  }

  // Fifteen households completed and not synced: the prompt's Sync button starts the upload
  @Test
  public void fifteenCompletedHouseholdsPromptASyncThatStartsTheUpload() {
    for (int h = 1; h <= 15; h++) {
      // Households 001 to 015, each with its one member marked completed.
      String hhsumid = db.insertHHsumReturnHHSumID("1", "0002", String.format("%03d", h), "0001", "", "", "1", "", "1", "", "", "1", "");
      member(hhsumid, "1", "RAM KUMAR", "1", "40", "", "01");
      db.updateDatamemdcommon("1", hhsumid, "1", "iscompleted", "1");
    }
    HouseHoldsEntryActivity entry = householdEntry();
    // Opening household entry raises the prompt at once, because fifteen households are complete
    // and not yet synced.
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(entry.getString(R.string.fifteenhousecomplete), shadowOf(prompt).getMessage().toString());
    assertEquals(entry.getString(R.string.sync), prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    // The positive button, labelled Sync, opens the upload screen.
    answer(AlertDialog.BUTTON_POSITIVE);
    assertEquals(UploadDataActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void newCensusHouseAndNewHouseholdAreSavedWithGeneratedNumbersAndShownInSummary() {
    HouseHoldsEntryActivity entry = householdEntry();
    assertEquals("0002", text(entry, R.id.houselistBlock));

    // A household of the AHL census house 0001: the next household number after 001 and 002.
    pickAhlCensusHouse(entry);
    assertEquals("0001", text(entry, R.id.edtCensusHouseNumber));
    assertEquals("B-1", text(entry, R.id.edtBuildingNo));
    entry.findViewById(R.id.spiTypeOfCH).performClick();
    pickFromList(0); // Residence
    entry.findViewById(R.id.btnNewHH).performClick();
    // The AHL already has 001 and 002, so the next number is 003.
    assertEquals("003", text(entry, R.id.edtHouseHoldNumber));
    entry.findViewById(R.id.typeOfHH).performClick();
    pickFromList(1); // Not Available: saved without members
    assertEquals("Not Available", text(entry, R.id.typeOfHH));
    entry.findViewById(R.id.btnAddMember).performClick();
    // Confirms saving the household without members. The form then clears.
    answer(AlertDialog.BUTTON_POSITIVE);
    assertEquals("", text(entry, R.id.edtCensusHouseNumber));

    // A new census house: the next number of the 9001 series, saved as a shop.
    entry.findViewById(R.id.btnNewCH).performClick();
    Intent intent = shadowOf(entry).getNextStartedActivity();
    assertEquals(HouseHoldEntryCensusActivity.class.getName(), intent.getComponent().getClassName());
    // The new census house screen gets the location id and house-list block number.
    assertEquals("1", intent.getStringExtra("locationID"));
    assertEquals("0002", intent.getStringExtra("hlbNumber"));
    HouseHoldEntryCensusActivity census = start(HouseHoldEntryCensusActivity.class, intent);
    // With no census house in the series yet, the first number is 9001.
    assertEquals("9001", text(census, R.id.edtCensusHouseNumber));
    census.findViewById(R.id.spiTypeOfCH).performClick();
    // Index 3 is Shop or office, which is saved as type "4".
    pickFromList(3); // Shop or office
    type(census, R.id.edt_BuildingNumber, "B-9");
    census.findViewById(R.id.btnAddMember).performClick();
    answer(AlertDialog.BUTTON_POSITIVE);
    // The census screen finishes after saving.
    assertTrue(census.isFinishing());

    Cursor rows = db.getalldatahhsumbyloc("1");
    // One row per save, in the order they were made.
    assertEquals(2, rows.getCount());
    rows.moveToFirst();
    assertEquals("0001", rows.getString(rows.getColumnIndex("cenhno")));
    assertEquals("003", rows.getString(rows.getColumnIndex("hhno")));
    assertEquals("1", rows.getString(rows.getColumnIndex("typehh")));
    assertEquals("3", rows.getString(rows.getColumnIndex("typehhstatus")));
    rows.moveToNext();
    assertEquals("9001", rows.getString(rows.getColumnIndex("cenhno")));
    assertEquals("4", rows.getString(rows.getColumnIndex("typehh")));
    assertEquals("B-9", rows.getString(rows.getColumnIndex("buildingNumber")));
    assertEquals("0002", rows.getString(rows.getColumnIndex("hlbno")));
    rows.close();

    entry.findViewById(R.id.btnViewHHSummary).performClick();
    Dialog summary = ShadowDialog.getLatestDialog();
    RecyclerView list = summary.findViewById(R.id.list_household_record);
    // The summary lists both saves, showing the Not Available status and the shop type in their
    // status column.
    assertEquals(2, list.getAdapter().getItemCount());
    View first = row(list, 0);
    assertEquals("0001", text(first, R.id.edt_cencusHouseNumber));
    assertEquals("003", text(first, R.id.edt_household));
    assertEquals("Not Available", text(first, R.id.edt_issync));
    View second = row(list, 1);
    assertEquals("9001", text(second, R.id.edt_cencusHouseNumber));
    assertEquals("B-9", text(second, R.id.edt_building_number));
    assertEquals("Shop or office", text(second, R.id.edt_issync));
  }

  @Test
  public void addMemberOpensMemberScreenForTheSelectedHousehold() {
    HouseHoldsEntryActivity entry = ahlHouseholdReadyForMembers();
    answer(AlertDialog.BUTTON_POSITIVE); // "No": go on to the members

    Intent next = shadowOf(entry).getNextStartedActivity();
    assertEquals(MemberSummary.class.getName(), next.getComponent().getClassName());
    assertEquals("1", next.getStringExtra("locid"));
    assertEquals("0001", next.getStringExtra("cencus"));
    assertEquals("002", next.getStringExtra("hhno"));
    assertEquals("3", next.getStringExtra("nomembers"));
    assertEquals("1-Residence", next.getStringExtra("typeOFhh"));
    assertEquals("0002", next.getStringExtra("hlbNo"));
    assertEquals("B-1", next.getStringExtra("buildingNumber"));
    assertEquals("2", next.getStringExtra("hloSLno"));
    assertTrue(entry.isFinishing());
  }


  @Test
  public void householdEntryRefusesEmptyFieldsWithTheAppsMessages() {
    HouseHoldsEntryActivity entry = householdEntry();
    entry.findViewById(R.id.btnAddMember).performClick();
    // The checks run in a fixed order: census house, household number, member count, then a zero
    // count. Each press only shows the first message that applies.
    assertEquals(entry.getString(R.string.fill_census_house_correctly), toast());

    pickAhlCensusHouse(entry);
    entry.findViewById(R.id.spiTypeOfCH).performClick();
    pickFromList(0); // Residence
    entry.findViewById(R.id.btnAddMember).performClick();
    assertEquals(entry.getString(R.string.selecthouseholdNumber), toast());

    // A new household number satisfies the household check, so the member count is checked next.
    entry.findViewById(R.id.btnNewHH).performClick();
    entry.findViewById(R.id.btnAddMember).performClick();
    assertEquals(entry.getString(R.string.enter_number_of_members_in_the_household), toast());

    type(entry, R.id.edtNumberOfMember, "0");
    entry.findViewById(R.id.btnAddMember).performClick();
    // Zero members is refused, and no member screen opens.
    assertEquals(entry.getString(R.string.invalid_input_zero), toast());
    assertNull(shadowOf(entry).getNextStartedActivity());

    // The new census house needs its building number.
    entry.findViewById(R.id.btnNewCH).performClick();
    HouseHoldEntryCensusActivity census = start(HouseHoldEntryCensusActivity.class, shadowOf(entry).getNextStartedActivity());
    census.findViewById(R.id.spiTypeOfCH).performClick();
    pickFromList(0); // Residence
    type(census, R.id.edtNumberOfMember, "2");
    census.findViewById(R.id.btnAddMember).performClick();
    // The building number is checked after the type and member count. Nothing has been saved.
    assertEquals(census.getString(R.string.building_number_cant_be_empty), toast());
    assertEquals(0, db.getAllCountFromHHSummary("1"));
  }

  @Test
  public void houselessHouseholdGetsNextNumberAndOpensMemberScreenAfterItsChecks() {
    HouseHoldsEntryActivity entry = householdEntry();
    entry.findViewById(R.id.chkHouseLess).performClick();
    Intent intent = shadowOf(entry).getNextStartedActivity();
    assertEquals(HouseHoldEntryHouselessActivity.class.getName(), intent.getComponent().getClassName());
    // Opened by the checkbox with the houseless flag set.
    assertTrue(intent.getBooleanExtra("isHouseless", false));
    HouseHoldEntryHouselessActivity houseless = start(HouseHoldEntryHouselessActivity.class, intent);
    // Houseless households use census house 0000.
    assertEquals("0000", text(houseless, R.id.edtCensusHouseNumber));

    houseless.findViewById(R.id.btnNewHH).performClick();
    // Houseless numbering continues from the EB's households, so after 001 and 002 comes 003.
    assertEquals("003", text(houseless, R.id.edtHouseHoldNumber));
    type(houseless, R.id.edtNumberOfMember, "2");
    houseless.findViewById(R.id.btnAddMember).performClick();
    // The location text is required first, and then a valid head name.
    assertEquals(houseless.getString(R.string.fill_location_of_the_houseless_household_correctly), toast());
    type(houseless, R.id.edtCHDetails, "Near bus stand");
    houseless.findViewById(R.id.btnAddMember).performClick();
    assertEquals("Enter valid name", toast());
    type(houseless, R.id.edtNameOfHead, "RAMU");
    houseless.findViewById(R.id.btnAddMember).performClick();

    Intent next = shadowOf(houseless).getNextStartedActivity();
    assertEquals(MemberSummary.class.getName(), next.getComponent().getClassName());
    assertEquals("0000", next.getStringExtra("cencus"));
    assertEquals("003", next.getStringExtra("hhno"));
    // The houseless type is passed as "8-Houseless", with the location text as insName.
    assertEquals("8-Houseless", next.getStringExtra("typeOFhh"));
    assertEquals("Near bus stand", next.getStringExtra("insName"));
    assertEquals("2", next.getStringExtra("nomembers"));
  }

  @Test
  public void houselessHouseholdNumberedAbove1000IsSavedWithTheNextHouseholdNumber() {
    // A houseless household numbered in the 1001 series (as before the houseless date) and downloaded.
    db.insertDatahhsumWithSlno("1", "0002", "7", "1001", "0000", "8", "Near temple", "1", "", "", "", "en", "1", "");
    HouseHoldsEntryActivity entry = householdEntry();
    entry.findViewById(R.id.chkHouseLess).performClick();
    HouseHoldEntryHouselessActivity houseless = start(HouseHoldEntryHouselessActivity.class, shadowOf(entry).getNextStartedActivity());
    houseless.findViewById(R.id.edtHouseHoldNumber).performClick();
    pickInSearch("1001");
    // Picking 1001 fills in its stored location.
    assertEquals("Near temple", text(houseless, R.id.edtCHDetails));
    type(houseless, R.id.edtNameOfHead, "RAMU");
    type(houseless, R.id.edtNumberOfMember, "1");
    houseless.findViewById(R.id.btnAddMember).performClick();
    // The save reports that 1001 is being renumbered to the next free number, 003.
    assertEquals(houseless.getString(R.string.household_updated_with_newhousehold_number, "1001", "003"),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    answer(AlertDialog.BUTTON_POSITIVE);

    // The stored household number now reads 003, and the member screen opens for household 7 under
    // that number.
    assertEquals("003", db.gethhnohhsum("7"));
    Intent next = shadowOf(houseless).getNextStartedActivity();
    assertEquals(MemberSummary.class.getName(), next.getComponent().getClassName());
    assertEquals("7", next.getStringExtra("hhsumid"));
    assertEquals("003", next.getStringExtra("hhno"));
  }



  @Test
  public void enumeratedHouseholdIsShownInTheSelectedHouseholdAndSummaryViews() {
    String hhsumid = db.insertHHsumReturnHHSumID("1", "0002", "001", "0001", "B-1", "1", "1", "", "2", "", "", "1", "1");
    member(hhsumid, "1", "RAM KUMAR", "1", "40", "00-00-1986", "01");
    member(hhsumid, "2", "SITA DEVI", "2", "36", "00-00-1990", "02");
    HouseHoldsEntryActivity entry = householdEntry();
    pickAhlCensusHouse(entry);
    entry.findViewById(R.id.edtHouseHoldNumber).performClick();
    pickInSearch("001");
    // Picking an enumerated household fills in its stored member count and present use.
    assertEquals("2", text(entry, R.id.edtNumberOfMember));
    assertEquals("Residence", text(entry, R.id.spiTypeOfCH));

    entry.findViewById(R.id.btnViewSelectedHH).performClick();
    RecyclerView members = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_household_record);
    assertEquals(2, members.getAdapter().getItemCount());
    View head = row(members, 0);
    assertEquals("RAM KUMAR", text(head, R.id.txt_name_value));
    // Relation "01" is shown as the head string and "02" as the wife string.
    assertEquals(entry.getString(R.string.head), text(head, R.id.txt_relatation_value));
    assertEquals("40", text(head, R.id.txt_age_value));
    assertEquals("00-00-1986", text(head, R.id.txt_dob_value));
    View wife = row(members, 1);
    assertEquals("SITA DEVI", text(wife, R.id.txt_name_value));
    assertEquals(entry.getString(R.string.wife), text(wife, R.id.txt_relatation_value));

    entry.findViewById(R.id.btnViewHHSummary).performClick();
    Dialog summary = ShadowDialog.getLatestDialog();
    // One household is counted as covered.
    assertEquals("1", ((TextView) summary.findViewById(R.id.txt_totalhousecovered)).getText().toString());
    View household = row(summary.findViewById(R.id.list_household_record), 0);
    assertEquals("001", text(household, R.id.edt_household));
    assertEquals("RAM KUMAR", text(household, R.id.edt_headname));
    assertEquals("2", text(household, R.id.edt_number_member));
    assertEquals("Not Completed", text(household, R.id.edt_issync)); // the members' questions are still open
  }

  @Test
  public void specialChargeEbFixesTheCensusHouseNumberTo8888() {
    // The "1" in the tenth argument marks this EB as special charge.
    db.insertDataloc(STATE, DISTRICT, TEHSIL, TOWN, "03", "0004", "00", "en", "", "1", "1"); // special_charge true
    db.insertDatauser(USER, STATE, DISTRICT, TEHSIL, TOWN, "03", "0004", "00");
    String loc = db.getlocid(STATE, DISTRICT, TEHSIL, TOWN, "03", "0004", "00");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseHoldsEntryActivity.class);
    intent.putExtra("extra", loc);
    intent.putExtra("subeb", "00");
    HouseHoldsEntryActivity entry = start(HouseHoldsEntryActivity.class, intent);
    assertEquals("8888", text(entry, R.id.edtCensusHouseNumber));
    // In a special-charge EB the census house number is fixed at 8888 and cannot be edited.
    assertFalse(entry.findViewById(R.id.edtCensusHouseNumber).isEnabled());

    // Waits past the tap guard before clicking, because setup ran just before.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    entry.findViewById(R.id.btnNewCH).performClick();
    HouseHoldEntryCensusActivity census = start(HouseHoldEntryCensusActivity.class, shadowOf(entry).getNextStartedActivity());
    // A new census house in this EB is also numbered 8888.
    assertEquals("8888", text(census, R.id.edtCensusHouseNumber));
  }
}


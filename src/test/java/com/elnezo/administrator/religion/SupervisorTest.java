/*
 * Drives the supervisor screens under Robolectric: the enumerator list, an enumerator's EBs, the
 * household review and member detail, the agree or disagree checks, the signed upload, and the
 * household-wise abstract form. Tests seed the shared App.db and the preferences, then open a
 * screen with the extras its caller would put. Replies are fed straight into the screen's
 * onSuccess, or reached through HeldCalls by API path. Screens hand off through started intents,
 * which a test reads with getNextStartedActivity and uses to build the next screen. Dialogs,
 * spinner picks and posted work settle only after idle() runs the main looper.
 */
package com.elnezo.administrator.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.activity.SupervisorFormSeeding;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.supervisor.EnumeratorName;
import com.elnezo.administrator.religion.supervisor.ShowHouseHoldMemberDetail;
import com.elnezo.administrator.religion.supervisor.SupLocatationEntry;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Supervisor: pick an enumerator, see its EBs, check households and their members,
 * sign and upload the check, and the household-wise abstract form. Server replies are handed to
 * the screens' own callbacks; the real calls fail at the test proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisorTest {

    /**
     * ENUM equals the enumerator value in the first list entry and in every eb() row, so intents
     * and stored rows can be checked against it.
     */
    private static final String SUP = "sup01";
    private static final String ENUM = "enu01";

    /**
     * These are the same helper and preferences the screens use, so counts read here see what the
     * screens wrote.
     */
    private DatabaseHelper db;
    private PESharedPreferences prefs;
    private Locale locale;

    @Before
    public void signedInSupervisor() {
        db = App.db;
        prefs = PESharedPreferences.getInstance(RuntimeEnvironment.getApplication());
        // What the supervisor's sign-in leaves behind.
        prefs.setUserId(SUP);
        prefs.setAccessToken("token");
        prefs.setPeColourPrefrence("#FFFFFF");
        // Kept so that restoreLocale can put it back; a default-locale change made by a screen
        // would otherwise carry into later tests in the same JVM.
        locale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        // Runs after every test, even a failing one.
        Locale.setDefault(locale);
    }

    // ---- enumerator list and picking one ----

    @Test
    public void enumeratorListShownAndPickingOneOpensItsEbs() {
        // After setup the views exist, so the reply can be handed in at once.
        EnumeratorName screen = Robolectric.buildActivity(EnumeratorName.class).setup().get();
        // The list reply goes in with the screen's own request code: two entries give two adapter
        // rows and two enumeratordata rows.
        screen.onSuccess(200, json("{'result':[{'enumerator':'enu01','name':'Asha Devi','mobile':'9000000001'},"
                + "{'enumerator':'enu02','name':'Ravi Kumar','mobile':'9000000002'}]}"), ConstantValue.GET_ENUMERATOR_LIST);

        RecyclerView list = screen.findViewById(R.id.recycle_enumerator_name);
        // A RecyclerView binds its child views only after measure and layout, so without this
        // getChildAt(0) would be null.
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.txt_enmu_name);
        assertEquals("Asha Devi", first.getText().toString());
        assertEquals(2, count("select * from enumeratordata"));

        first.performClick(); // asks the server for enu01's EBs
        // The EB reply lists 0002 before 0001, both in mode 1. Both are stored, giving two
        // location rows and two rows for enu01. The prefs record that the list is downloaded and
        // keep the reply's revision-round start date.
        screen.onSuccess(200, json("{'result':[" + eb("0002", "1") + "," + eb("0001", "1") + "]}"),
                ConstantValue.DOWNLOAD_EB_LIST);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SupLocatationEntry.class.getName(), next.getComponent().getClassName());
        assertEquals(ENUM, next.getStringExtra("enumeratorName"));
        // locd goes empty because no location is chosen yet.
        assertEquals("", next.getStringExtra("locd"));
        assertEquals("1", next.getStringExtra("mode"));
        assertEquals(2, db.getlocdetailsSupervisor(ENUM).getCount());
        assertEquals(2, count("select * from location"));
        assertTrue(prefs.isEbListDownloaded());
        assertEquals("2026-01-10", prefs.getRevisionRoundDate());
    }

    // ---- the enumerator's EBs, next EB, language, refresh ----

    @Test
    public void locationScreenShowsEbsStepsToNextAndChangesLanguage() {
        // Inserted in this order, so 0001 shows first and the subheading ends in position over
        // total, 1/2.
        insertEb("0001", "1");
        insertEb("0002", "1");
        SupLocatationEntry screen = openLocation("1");

        // State shows code and name joined with a hyphen, as insertEb stored it.
        assertEquals("09-Uttar Pradesh", text(screen, R.id.txt_state));
        assertEquals("0005", text(screen, R.id.txt_ward));
        assertEquals("0001", text(screen, R.id.txt_eb_no));
        assertTrue(text(screen, R.id.txt_header_subHeading).endsWith("(1/2)"));

        // nexteb steps to the second stored EB, and the counter becomes 2/2.
        screen.findViewById(R.id.nexteb).performClick();
        assertEquals("0002", text(screen, R.id.txt_eb_no));
        assertTrue(text(screen, R.id.txt_header_subHeading).endsWith("(2/2)"));

        shadowOf(screen).clickMenuItem(R.id.spinner_lang);
        ListView languages = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The choices come from the EB's stored codes en,hi, so there are two.
        assertEquals(2, languages.getCount()); // the EB's languages: English and Hindi
        assertTrue(((String) languages.getItemAtPosition(1)).startsWith("Hindi"));
        // Picks position 1 and confirms with the positive button; idle lets the handlers finish
        // before the prefs and the label are read.
        languages.performItemClick(null, 1, 1);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("hi", prefs.getApplicationLocale("2"));
        assertEquals("hi", prefs.getApplicationUpdateLanguage());
        assertEquals(ExtensionsKt.returnLanguage("hi"), text(screen, R.id.txtLanguage));
    }

    // ---- households of the EB and a household's members ----

    @Test
    public void reviewListsHouseholdsAndShowsAHouseholdsMembers() {
        insertEb("0001", "1");
        SupLocatationEntry location = openLocation("1");
        // The press only sends the request; the GET_HLO_DATA reply is then given to the screen by
        // hand.
        location.findViewById(R.id.btn_review).performClick(); // asks the server for the EB's records
        // Three members in two households: 101 has two and 102 has one, which gives two hhsummary
        // rows and three memdetail rows.
        location.onSuccess(200, json("{'result':[" + member(101, "001", "01", "Asha Devi", "2", 34) + ","
                + member(101, "001", "02", "Mohan Lal", "1", 36) + ","
                + member(102, "002", "01", "Sita Ram", "1", 50) + "]}"), ConstantValue.GET_HLO_DATA);

        Intent toList = shadowOf(location).getNextStartedActivity();
        assertEquals(SupHouseholdFetchData.class.getName(), toList.getComponent().getClassName());
        // The extras carry the stored location id and the block and state codes taken from that
        // location.
        assertEquals("1", toList.getStringExtra("locid"));
        assertEquals("0001", toList.getStringExtra("blockNumber"));
        assertEquals("09", toList.getStringExtra("state"));
        assertEquals(2, count("select * from hhsummary"));
        assertEquals(3, count("select * from memdetail"));

        SupHouseholdFetchData households = Robolectric.buildActivity(SupHouseholdFetchData.class, toList).setup().get();
        Spinner census = households.findViewById(R.id.spn_cencus_no);
        // Both households share census 0010, so the spinner holds that number at position 1 behind
        // another entry at position 0.
        assertEquals(2, census.getCount());
        census.setSelection(1);
        idle();
        Spinner house = households.findViewById(R.id.spn_household_no);
        // The census pick fills the house spinner: an entry at 0, then 001 and 002.
        assertEquals(3, house.getCount());
        assertEquals("001", house.getItemAtPosition(1));
        assertEquals("002", house.getItemAtPosition(2));
        house.setSelection(1);
        idle();
        // householdType 1 in the reply shows as the normal-house label.
        assertEquals(households.getString(R.string.houseNormal), text(households, R.id.txt_type_house));

        households.findViewById(R.id.btn_fetch_detail).performClick();
        Intent toMembers = shadowOf(households).getNextStartedActivity();
        assertEquals(ShowHouseHoldMemberDetail.class.getName(), toMembers.getComponent().getClassName());
        // Picking 001 passes its hhsumid and the location id, both as strings.
        assertEquals("101", toMembers.getStringExtra("hhsumid"));
        assertEquals("1", toMembers.getStringExtra("locationId"));

        ShowHouseHoldMemberDetail members = Robolectric.buildActivity(ShowHouseHoldMemberDetail.class, toMembers).setup().get();
        ExpandableListAdapter shown = ((ExpandableListView) members.findViewById(R.id.lvExp)).getExpandableListAdapter();
        // One group per member of household 101, in the order they arrived; each group's first
        // child carries details such as the age.
        assertEquals(2, shown.getGroupCount());
        assertEquals("Asha Devi", shown.getGroup(0));
        assertEquals("Mohan Lal", shown.getGroup(1));
        // The child text is the failure message, so a miss shows what was there.
        assertTrue((String) shown.getChild(0, 0), ((String) shown.getChild(0, 0)).contains("34"));
        // OK is enabled because no check is stored for 101 yet.
        assertTrue(members.findViewById(R.id.btn_ok).isEnabled());
    }

    // ---- the supervisor's check of a household ----

    @Test
    public void agreeIsSavedOnceAndReturnsToTheHouseholdList() {
        insertEb("0001", "1");
        // insertHousehold places 101 under location 1, census 0010, with two members.
        insertHousehold("101", "001");
        ShowHouseHoldMemberDetail members = openMembers("101", "001");

        // OK stores AGREE with both user ids, shows the recorded toast and reopens the household
        // list for location 1.
        members.findViewById(R.id.btn_ok).performClick();

        assertEquals(members.getString(R.string.recorded), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("select * from supverify where locid = ? and hhsumid = ? and remark = ? and supuser = ? and enumuser = ?",
                "1", "101", "AGREE", SUP, ENUM));
        Intent back = shadowOf(members).getNextStartedActivity();
        assertEquals(SupHouseholdFetchData.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("locid"));

        // Opening the same household again finds the stored check and disables both choices, so it
        // cannot be checked a second time.
        ShowHouseHoldMemberDetail again = openMembers("101", "001");
        assertFalse(again.findViewById(R.id.btn_ok).isEnabled());
        assertFalse(again.findViewById(R.id.btn_remark).isEnabled());
    }

    @Test
    public void disagreeNeedsARemarkOfThreeCharacters() {
        insertEb("0001", "1");
        insertHousehold("102", "002");
        ShowHouseHoldMemberDetail members = openMembers("102", "002");

        members.findViewById(R.id.btn_remark).performClick();
        // A remark must reach three characters; 'ab' has two, so it only toasts and stores
        // nothing.
        remark(members, "ab");
        assertEquals(members.getString(R.string.lessthan3), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("select * from supverify"));

        members.findViewById(R.id.btn_remark).performClick();
        // The stored remark is the typed text behind a Disagree- prefix, and the household list
        // opens again.
        remark(members, "age wrong");
        assertEquals(1, count("select * from supverify where hhsumid = ? and remark = ?", "102", "Disagree-age wrong"));
        assertEquals(SupHouseholdFetchData.class.getName(),
                shadowOf(members).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- signing and uploading the checks ----

    @Test
    public void syncStaysOffUntilEveryHouseholdIsChecked() {
        insertEb("0001", "1");
        insertHousehold("101", "001");
        insertHousehold("102", "002");
        // Only 101 gets a check row; 102 is still open.
        db.insertsupverify(ENUM, SUP, "1", "101", "AGREE", "2026-02-01T10:00:00.000Z", "1");

        SupHouseholdFetchData households = openHouseholds();
        // Upload stays off until every household of the location is checked, while fetch stays on
        // for the open one.
        assertFalse(households.findViewById(R.id.btn_upload_data).isEnabled());
        assertTrue(households.findViewById(R.id.btn_fetch_detail).isEnabled());
        // only the household still to check is offered
        households.<Spinner>findViewById(R.id.spn_cencus_no).setSelection(1);
        idle();
        Spinner house = households.findViewById(R.id.spn_household_no);
        // Checked households are dropped from the choices, leaving the position-0 entry and 002.
        assertEquals(2, house.getCount());
        assertEquals("002", house.getItemAtPosition(1));
    }

    @Test
    public void checksAreSignedUploadedAndMarkedSynced() throws Exception {
        insertEb("0001", "1");
        insertHousehold("101", "001");
        insertHousehold("102", "002");
        db.insertsupverify(ENUM, SUP, "1", "101", "AGREE", "2026-02-01T10:00:00.000Z", "1");
        db.insertsupverify(ENUM, SUP, "1", "102", "Disagree-age wrong", "2026-02-01T10:05:00.000Z", "1");

        SupHouseholdFetchData households = openHouseholds();
        // With both checked, upload turns on and fetch turns off, since nothing is left to review.
        assertTrue(households.findViewById(R.id.btn_upload_data).isEnabled());
        assertFalse(households.findViewById(R.id.btn_fetch_detail).isEnabled());

        households.findViewById(R.id.btn_upload_data).performClick();
        Intent toSign = shadowOf(households).getNextStartedActivity();
        assertEquals(CaptureSignature_sup.class.getName(), toSign.getComponent().getClassName());
        assertEquals("1", toSign.getStringExtra("locid"));
        // The signature covers the whole EB, so hhsumid is empty, and the signature is stored
        // under location 1 with that empty id.
        assertEquals("", toSign.getStringExtra("hhsumid"));
        Activity pad = Robolectric.buildActivity(CaptureSignature_sup.class, toSign).setup().get();
        sign(pad);
        assertNotNull(db.getSignatureOFHouseHold("1", ""));

        // Handing the pad's result back to the list starts the upload; the body is read from
        // CommonApi before any reply arrives.
        shadowOf(households).receiveResult(toSign, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        JsonObject body = sentBody(households.commonApi);
        assertEquals("09", body.get("statecode").getAsString());
        assertEquals("0001", body.get("blockno").getAsString());
        assertEquals("01", body.get("subebno").getAsString());
        JsonArray records = body.getAsJsonArray("record");
        assertEquals(2, records.size());
        JsonObject second = records.get(1).getAsJsonObject();
        assertEquals("102", second.get("hhsumid").getAsString());
        assertEquals("002", second.get("householdNumber").getAsString());
        // numberOfMembers is the last argument insertHousehold passed, 2.
        assertEquals("2", second.get("numberOfMembers").getAsString());
        assertEquals("Disagree-age wrong", second.get("superRemarks").getAsString());
        assertEquals("en", second.get("language").getAsString());
        assertFalse(body.get("signature").getAsString().isEmpty());
        // The prefix joins the putLocation codes 09, 12, 003, 0001, 0005, 0001 and 01, then the
        // supervisor id and an underscore.
        assertTrue(body.get("batchId").getAsString().startsWith("091200300010005000101_" + SUP + "_"));

        // A success reply sets both check rows and the signature row to completion value 3 and
        // turns upload off again.
        households.onSuccess(200, "{}", ConstantValue.DATA_UPLOAD_SUCCESS);
        assertEquals(households.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("select * from supverify where \u00efscompleted = ?", "3"));
        assertEquals(1, count("select * from sig where loc_id = ? and \u00efscompleted = ?", "1", "3"));
        assertFalse(households.findViewById(R.id.btn_upload_data).isEnabled());
    }

    // ---- household-wise abstract ----

    @Test
    public void threeHouseholdsOfEachTypeSavedSummedSignedAndUploaded() throws Exception {
        // calls.call(path) below returns the loader that the form made for that API path.
        HeldCalls calls = new HeldCalls();
        SupervisorFormSeeding form = openAbstract();

        // Type 1, house 5: 3 males and 2 females, so the total reads 3+2=5; literates read 2+1=3.
        fill(form, 1, "5", "3", "2", "1", "0", "2", "1");
        assertEquals(form.getString(R.string.seedtotalPopulatation) + " [5]", text(form, R.id.txt_total));
        assertEquals(form.getString(R.string.seedliteral) + " [3]", text(form, R.id.txt_literate));
        // The first save goes through btnsave with the verifyrecord prompt; the later saves use
        // btn_save with the check-the-data prompt.
        saveAndConfirm(form, R.id.btnsave, R.string.verifyrecord);
        assertEquals("", text(form, R.id.edt_serial_number_house)); // cleared for the next household
        fill(form, 2, "123", "4", "3", "1", "0", "3", "2");
        saveAndConfirm(form, R.id.btn_save, 0);
        fill(form, 3, "45", "2", "1", "0", "0", "1", "1");
        saveAndConfirm(form, R.id.btn_save, 0);
        // Serials are stored padded to three digits: 5 becomes 005, 45 becomes 045 and 123 stays.
        assertEquals(1, db.getAbstractDataCount("1", "005"));
        assertEquals(1, db.getAbstractDataCount("1", "123"));
        assertEquals(1, db.getAbstractDataCount("1", "045"));

        // Totals over types: males 3+4+2=9, females 2+3+1=6, males aged 0-6 1+1+0=2, literate
        // males 2+3+1=6, illiterate males 9-6=3.
        form.findViewById(R.id.btn_summary).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("1", text(summary, R.id.txt_total_normalhousehold));
        assertEquals("1", text(summary, R.id.txt_total_institute));
        assertEquals("1", text(summary, R.id.txt_total_houseless));
        assertEquals("3", text(summary, R.id.txt_total_normal_male));
        assertEquals("3", text(summary, R.id.txt_total_ins_female));
        assertEquals("2", text(summary, R.id.txt_total_houseless_male));
        assertEquals("9", text(summary, R.id.txt_totalenu_male));
        assertEquals("6", text(summary, R.id.txt_total_enu_female));
        assertEquals("2", text(summary, R.id.txt_ytotal_male));
        assertEquals("6", text(summary, R.id.txt_ltotal_male));
        assertEquals("3", text(summary, R.id.txt_illtotal_male));

        // OK in the summary opens the signature pad, and handing its result to the form starts the
        // household-wise upload.
        summary.findViewById(R.id.buttonOk).performClick();
        Intent toSign = shadowOf(form).getNextStartedActivity();
        assertEquals(CaptureSignature_sup.class.getName(), toSign.getComponent().getClassName());
        Activity pad = Robolectric.buildActivity(CaptureSignature_sup.class, toSign).setup().get();
        sign(pad);
        shadowOf(form).receiveResult(toSign, Activity.RESULT_OK, shadowOf(pad).getResultIntent());

        HlApiLoader upload = calls.call("api/v2/pg/data/pe2021_hhwiseabstract");
        JsonObject body = HeldCalls.body(upload);
        assertEquals("0001", body.get("blocknoHl").getAsString());
        assertEquals(SUP, body.get("supervisor").getAsString());
        assertFalse(body.get("signature").getAsString().isEmpty());
        // Each type has one household, so institutional males 4 and houseless females 1 come from
        // single rows. Normal males and females are 3 and 2. Children are 1+1+0 males plus no
        // females, which makes 2.
        String[][] totals = {{"ttlNormalHouse", "1"}, {"ttlInstHouse", "1"}, {"ttlHlessHouse", "1"},
                {"ttlInstNorMale", "4"}, {"ttlHlessNorFemale", "1"}, {"ttlPopMale", "9"}, {"ttlPopFemale", "6"},
                {"ttlPopOther", "0"}, {"ttlPopNorMale", "3"}, {"ttlPopNorFemale", "2"}, {"ttlPopNorOther", "0"},
                {"ttlChild", "2"}, {"ttlChildMale", "2"}};
        for (String[] total : totals) {
            assertEquals(total[0], total[1], body.get(total[0]).getAsString());
        }
        JsonArray houses = body.getAsJsonArray("hhwise");
        assertEquals(3, houses.size());
        // The rows keep the order saved, each with its padded serial, its type and its
        // literate-female count.
        String[][] literateFemales = {{"005", "1", "1"}, {"123", "2", "2"}, {"045", "3", "1"}};
        for (int i = 0; i < 3; i++) {
            JsonObject house = houses.get(i).getAsJsonObject();
            assertEquals(literateFemales[i][0], house.get("slnohh").getAsString());
            assertEquals(literateFemales[i][1], house.get("householdType").getAsString());
            assertEquals(literateFemales[i][2], house.get("ttlLitFemale").getAsString());
        }

        // A success reply leaves nothing pending for sync at location 1.
        HeldCalls.reply(upload, 200, "{}");
        assertEquals(0, count(db.getsyncHHData("1")));
    }

    @Test
    public void totalBelowItsPartsIsRefused() {
        SupervisorFormSeeding form = openAbstract();

        // males: 1 aged 0-6 and 2 literates, but only 2 in all
        fill(form, 1, "3", "2", "1", "1", "0", "2", "1");
        // Males aged 0-6 plus literate males, 1+2=3, exceed the 2 males, so the save stops with a
        // snackbar.
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(snackbars(form).contains(form.getString(R.string.total0to6maleandliteratemale)));

        // males aged 0-6 as many as all males
        form.<EditText>findViewById(R.id.edt_zerotosix_male).setText("2");
        form.<EditText>findViewById(R.id.edt_literate_male).setText("0");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.oto6yearmalenotgreaterthantotal),
                form.<EditText>findViewById(R.id.edt_zerotosix_male).getError().toString());

        // Neither attempt stored house 3, which would be kept as 003.
        assertEquals(0, db.getAbstractDataCount("1", "003"));
    }

    @Test
    public void selfEnumeratedHouseholdIsSavedOnlyWithAValidSeNumber() {
        SupervisorFormSeeding form = openAbstract();
        form.<Spinner>findViewById(R.id.spinnertypehh).setSelection(1);
        idle();
        form.<EditText>findViewById(R.id.edt_serial_number_house).setText("3");
        EditText se = form.findViewById(R.id.edt_se_refrance_id);
        se.setText("1234567890");
        // With the type at position 1 and an SE number typed, the count fields are disabled.
        assertFalse(form.findViewById(R.id.edt_total_male).isEnabled()); // an SE household has no counts

        // 1234567890 gets a field error and no row; 1234567896 is accepted below.
        form.findViewById(R.id.btnsave).performClick();
        assertEquals("Please enter valid SE number", String.valueOf(se.getError()));
        assertEquals(0, db.getAbstractDataCount("1", "003"));

        se.setText("1234567896");
        form.findViewById(R.id.btnsave).performClick();
        Cursor row = db.getallAbstractData("1", "003");
        assertTrue(row.moveToFirst());
        // The SE number is stored encrypted in column 3 and decrypts back to what was typed.
        assertEquals("1234567896", DatabaseEncryptionWrapper.getInstance().decryptString(row.getString(3)));
        row.close();
    }

    @Test
    public void savedHouseholdIsPickedEditedAndUpdated() {
        SupervisorFormSeeding form = openAbstract();
        // Type 2, house 1, with 3 males and 2 literate males.
        fill(form, 2, "1", "3", "2", "1", "1", "2", "1");
        saveAndConfirm(form, R.id.btn_save, 0);

        // Edit mode hides the serial field, shows a spinner of saved serials and relabels the save
        // button as update.
        form.findViewById(R.id.btn_edit).performClick();
        Spinner houses = form.findViewById(R.id.spinner_hh);
        assertEquals(View.VISIBLE, houses.getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.edt_serial_number_house).getVisibility());
        assertEquals(form.getString(R.string.bt_update), ((Button) form.findViewById(R.id.btn_save)).getText().toString());

        // Position 1 is the saved 001; choosing it loads its type and counts back into the form.
        houses.setSelection(1);
        idle();
        assertEquals("001", houses.getSelectedItem());
        assertEquals("2-Institutional", form.<Spinner>findViewById(R.id.spinnertypehh).getSelectedItem());
        assertEquals("3", text(form, R.id.edt_total_male));
        assertEquals("2", text(form, R.id.edt_literate_male));

        form.<EditText>findViewById(R.id.edt_total_male).setText("4");
        // Saving in edit mode changes the existing row: still one row, total males 4 in column 4,
        // and encrypted column 1 still decrypting to 2.
        saveAndConfirm(form, R.id.btn_save, 0);
        Cursor row = db.getallAbstractData("1", "001");
        assertTrue(row.moveToFirst());
        assertEquals("4", row.getString(4));
        assertEquals("2", DatabaseEncryptionWrapper.getInstance().decryptString(row.getString(1)));
        assertEquals(1, row.getCount());
        row.close();
    }

    @Test
    public void ebCompletionSendsTheOccupiedHouseholdCount() {
        HeldCalls calls = new HeldCalls();
        SupervisorFormSeeding form = openAbstract();
        // With nothing filled, completion only shows the mandatory-data toast.
        form.findViewById(R.id.btn_eb_complete).performClick();
        assertEquals(form.getString(R.string.plzFillMendetoryData), ShadowToast.getTextOfLatestToast());

        fill(form, 1, "1", "3", "2", "1", "1", "2", "1");
        // Once filled, the same button stores the household first and then asks to confirm
        // completion.
        form.findViewById(R.id.btn_eb_complete).performClick();
        assertEquals(1, db.getAbstractDataCount("1", "001"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Dialog occupied = ShadowDialog.getLatestDialog();
        // An empty occupied count keeps the dialog open; 12 closes it and leads to the signature
        // pad.
        occupied.findViewById(R.id.btn_okay).performClick(); // nothing typed
        assertTrue(occupied.isShowing());
        occupied.<EditText>findViewById(R.id.txt_input).setText("12");
        occupied.findViewById(R.id.btn_okay).performClick();
        assertFalse(occupied.isShowing());

        Intent toSign = shadowOf(form).getNextStartedActivity();
        assertEquals(CaptureSignature_sup.class.getName(), toSign.getComponent().getClassName());
        Activity pad = Robolectric.buildActivity(CaptureSignature_sup.class, toSign).setup().get();
        sign(pad);
        shadowOf(form).receiveResult(toSign, Activity.RESULT_OK, shadowOf(pad).getResultIntent());

        // The completion body carries the typed count and the block number.
        JsonObject body = HeldCalls.body(calls.call("api/v2/pg/data/pe2021_abstractComplete"));
        assertEquals("12", body.get("totalOccupiedHousehold").getAsString());
        assertEquals("0001", body.get("blocknoHl").getAsString());
    }

    @Test
    public void syncSendsThePendingHouseholds() {
        HeldCalls calls = new HeldCalls();
        SupervisorFormSeeding form = openAbstract();
        fill(form, 1, "1", "3", "2", "1", "1", "2", "1");
        // The household is stored locally first; sync then confirms and posts every pending
        // household, here just one.
        saveAndConfirm(form, R.id.btn_save, 0);

        form.findViewById(R.id.sync).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // posts to the server
        idle();

        // The posted row follows fill: type 1, 3 males, 2 females, 1 female aged 0-6 and 2
        // literate males.
        JsonArray hhwise = HeldCalls.body(calls.call("api/v2/pg/data/pe2021_hhwiseabstract")).getAsJsonArray("hhwise");
        assertEquals(1, hhwise.size());
        JsonObject house = hhwise.get(0).getAsJsonObject();
        assertEquals("001", house.get("slnohh").getAsString());
        assertEquals("1", house.get("householdType").getAsString());
        assertEquals("3", house.get("ttlPopMale").getAsString());
        assertEquals("2", house.get("ttlPopFemale").getAsString());
        assertEquals("1", house.get("ttlChildFemale").getAsString());
        assertEquals("2", house.get("ttlLitMale").getAsString());
    }

    // ---- helpers ----

    private static String json(String singleQuoted) {
        // Lets the reply literals use single quotes, so no value inside them may contain an
        // apostrophe.
        return singleQuoted.replace('\'', '"');
    }

    /** One EB of enu01 as the penumerator reply carries it. */
    private static String eb(String block, String mode) {
        // Every EB has the same codes and languages en,hi; only block and mode vary.
        return "{'enumerator':'enu01','name':'Asha Devi','statecode':'09','statename':'Uttar Pradesh',"
                + "'districtcode':'12','districtname':'Agra','tehsilcode':'003','tehsilname':'Etmadpur',"
                + "'towncode':'0001','townname':'Agra','ward':'0005','blockno':'" + block + "','subebno':'01',"
                + "'mode':'" + mode + "','special_charge':false,'state_language_codes':'en,hi',"
                + "'pe_revision_round_start_date':'2026-01-10'}";
    }

    /** One member row of the pe2021_supr reply. */
    private static String member(int hhsumid, String household, String slno, String name, String sex, int age) {
        // Every row falls in block 0001, census 0010, type 1 with two members; hhsumid and age go
        // unquoted as numbers.
        return "{'hhsumid':" + hhsumid + ",'slno':'" + slno + "','name':'" + name + "','sex':'" + sex + "','age':" + age
                + ",'dob':'','relationship':'01','isDeleted':0,'maritalStatus':'2','religion':'1','literacyStatus':'1',"
                + "'blockno':'0001','subebno':'01','censusHousingNumber':'0010','householdNumber':'" + household + "',"
                + "'householdType':'1','householdTypeDetail':'1','numberOfMembers':'2','remark':'','language':'en'}";
    }

    /** An EB of enu01 stored as EnumeratorName stores a downloaded one. */
    private void insertEb(String block, String mode) {
        // Two writes: a row tied to the enumerator, and a location row with languages en,hi and
        // the given mode.
        db.insertDatasup(ENUM, "09-Uttar Pradesh", "12-Agra", "003-Etmadpur", "0001-Agra", "0005", block, "01");
        db.insertDataloc("09-Uttar Pradesh", "12-Agra", "003-Etmadpur", "0001-Agra", "0005", block, "01", "en,hi", null, "0", mode);
    }

    /** A household of location 1 as the review download stores it. */
    private void insertHousehold(String hhsumid, String household) {
        // Location 1, block 0001, census 0010, type and type detail 1, two members.
        db.insertDatahhsummarySupervisor(hhsumid, "1", "0001", household, "0010", "1", "1", "2");
    }

    private SupLocatationEntry openLocation(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupLocatationEntry.class);
        intent.putExtra("enumeratorName", ENUM);
        intent.putExtra("locd", "");
        intent.putExtra("mode", mode);
        // locd is empty, as the enumerator list sends it.
        return Robolectric.buildActivity(SupLocatationEntry.class, intent).setup().get();
    }

    /** The household list as the location screen (or the member screen on return) opens it. */
    private SupHouseholdFetchData openHouseholds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupHouseholdFetchData.class);
        // hhsumid is empty because the list covers the whole location.
        putLocation(intent);
        intent.putExtra("locid", "1");
        intent.putExtra("hhsumid", "");
        return Robolectric.buildActivity(SupHouseholdFetchData.class, intent).setup().get();
    }

    /** A household's members as the household list opens them. */
    private ShowHouseHoldMemberDetail openMembers(String hhsumid, String household) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHouseHoldMemberDetail.class);
        putLocation(intent);
        intent.putExtra("censusNumber", "0010");
        intent.putExtra("houseNumber", household);
        intent.putExtra("hhsumid", hhsumid);
        intent.putExtra("locationId", "1");
        return Robolectric.buildActivity(ShowHouseHoldMemberDetail.class, intent).setup().get();
    }

    /** The abstract form as the location screen opens it for a mode "2" EB. */
    private SupervisorFormSeeding openAbstract() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupervisorFormSeeding.class);
        putLocation(intent);
        intent.putExtra("locid", "1");
        intent.putExtra("hhsumid", "");
        return Robolectric.buildActivity(SupervisorFormSeeding.class, intent).setup().get();
    }

    /**
     * The codes match those eb() and insertEb store, so the screens find the same EB.
     */
    private static void putLocation(Intent intent) {
        intent.putExtra("state", "09");
        intent.putExtra("district", "12");
        intent.putExtra("subdistrict", "003");
        intent.putExtra("village", "0001");
        intent.putExtra("ward", "0005");
        intent.putExtra("blockNumber", "0001");
        intent.putExtra("subeb", "01");
    }

    /** A household's type (1-Normal, 2-Institutional, 3-Houseless) and totals: all, aged 0-6 and literate, for males and females. */
    private static void fill(SupervisorFormSeeding form, int type, String house, String males, String females,
                             String males06, String females06, String literateMales, String literateFemales) {
        // The type goes by spinner position; the edit test shows position 2 as 2-Institutional.
        form.<Spinner>findViewById(R.id.spinnertypehh).setSelection(type);
        form.<EditText>findViewById(R.id.edt_serial_number_house).setText(house);
        form.<EditText>findViewById(R.id.edt_total_male).setText(males);
        form.<EditText>findViewById(R.id.edt_total_female).setText(females);
        form.<EditText>findViewById(R.id.edt_zerotosix_male).setText(males06);
        form.<EditText>findViewById(R.id.edt_zerotosix_female).setText(females06);
        form.<EditText>findViewById(R.id.edt_literate_male).setText(literateMales);
        form.<EditText>findViewById(R.id.edt_literate_female).setText(literateFemales);
    }

    /** Presses a save button and answers Yes to its prompt (the verify one, or else the record check). */
    private static void saveAndConfirm(SupervisorFormSeeding form, int button, int prompt) {
        form.findViewById(button).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A prompt of 0 means the fixed check-the-data message; any other value is read as a
        // string resource.
        assertEquals(prompt == 0 ? "Check the data before submitting." : form.getString(prompt),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the save finish before the caller checks the database or the form.
        idle();
    }

    /** Types the remark into the open remark dialog and presses OK. */
    private static void remark(Activity screen, String text) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The remark field is found by walking the dialog's views, taking the first EditText.
        EditText field = findEditText(dialog.getWindow().getDecorView());
        field.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static EditText findEditText(View view) {
        // Depth-first search: it returns the first EditText met, or null when the tree has none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws a stroke on the signature pad and saves it. */
    private static void sign(Activity pad) {
        // The drawing surface is the first child of signlayout; down, move and up make one stroke,
        // so saving has something to store.
        View surface = ((ViewGroup) pad.findViewById(R.id.signlayout)).getChildAt(0);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 50, 0));
        pad.findViewById(R.id.savebut).performClick();
    }

    /** The request body uploaddataofSupervisior built (it is handed to the loader, never kept). */
    private static JsonObject sentBody(CommonApi api) throws Exception {
        // jsonObject is private in CommonApi, so it is read by reflection; renaming that field
        // breaks this helper.
        Field body = CommonApi.class.getDeclaredField("jsonObject");
        body.setAccessible(true);
        return (JsonObject) body.get(api);
    }

    /** Texts of the snackbars the screen shows. */
    private static List<String> snackbars(Activity screen) {
        // Runs pending main-thread work first, so snackbars posted by the click are attached
        // before the views are walked.
        idle();

        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Matches the material library's snackbar_text id, which holds each snackbar's message.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void layOut(View view) {
        // Exact 480 by 800 specs give the list a fixed size, so layout binds its visible rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as dialog callbacks and spinner
        // selection events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private int count(String sql, String... args) {
        // The args bind the ? placeholders in order.
        return count(db.getReadableDatabase().rawQuery(sql, args));
    }

    private static int count(Cursor cursor) {
        // The cursor is closed before returning, so callers only get the count.
        int n = cursor.getCount();
        cursor.close();
        return n;
    }
}

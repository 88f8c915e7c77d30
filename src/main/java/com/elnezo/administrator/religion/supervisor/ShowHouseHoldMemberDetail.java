/*
 * Lets a supervisor review the recorded members of one household and store an agree or disagree
 * verdict for it. onCreate copies the household keys and area codes from the launching intent,
 * queries the member rows, and displayDataMember decrypts each row, maps coded answers to display
 * labels and groups one text block per member name into an expandable list. The OK button stores
 * "AGREE"; the remark button opens a dialog whose text, restricted by editTextWatcher, is stored
 * as "Disagree-" plus the remark, both through insertsupverify with the same enumerator, user,
 * location, household and timestamp. remarkButtonEnabled disables both buttons when the household
 * already appears among the verification records for its location. A stored verdict or the back
 * key hands the area extras to SupHouseholdFetchData and finishes this screen.
 */
package com.elnezo.administrator.religion.supervisor;

import static com.elnezo.administrator.religion.ExtensionsKt.capitalizeWords;
import static com.elnezo.administrator.religion.ExtensionsKt.isNullorEmpty;
import static com.elnezo.administrator.religion.util.PEUtility.replaceNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.ApplicatationActivity;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.SupHouseholdFetchData;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.supervisor.adapter.SupervisorMemberdetailAdapter;
import com.elnezo.administrator.religion.util.PEDataMapping;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ShowHouseHoldMemberDetail extends ApplicatationActivity {

    /**
     * Helper used for reading: the member rows of the household and the enumerator name for the
     * block.
     */
    DatabaseHelper databaseHelper;
    ExpandableListView expandableListView;
    SupervisorMemberdetailAdapter listAdapter;
    /**
     * Shared instance set in onCreate; nearly every column shown to the supervisor passes through
     * decryptString before it is mapped or printed.
     */
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * Member names in cursor order, rebuilt from empty on each displayDataMember call;
     * deduplicated into listUnique before it reaches the adapter.
     */
    List<String> listDataHeader;
    /**
     * Maps a member name to a one-element list holding that member's whole formatted text block,
     * which the adapter shows as the group's child.
     */
    HashMap<String, List<String>> listDataChild;
    TextView heading;
    LinearLayout layout, linear_list, layoutheader;
    PESharedPreferences peSharedPreferences;
    /**
     * Copied from the intent in onCreate and passed back unchanged in openSelectHouseHoldScreen;
     * locationId and hhsumid also select the member rows and key every verification record written
     * here.
     */
    String censusNumber, houseNumber, locationId, blockNumber, hhsumid;
    /**
     * Replaced with a new buffer at the start of each row, so a block never carries text from the
     * previous member.
     */
    StringBuffer buffer;
    /**
     * Both are saved with every verdict: the enumerator name comes from the block number, the user
     * id from shared preferences.
     */
    String enumeratorName, superUserId;
    /**
     * Second helper on this activity, used for the verification writes and for the lookup in
     * gethouseHoldSumIdFromSupVerfiy.
     */
    DatabaseHelper mdatabaseHelper;
    Button buttonOk, buttonRemark;
    /**
     * Trimmed remark from the latest OK press in the dialog; only its length decides whether a
     * disagree verdict is written.
     */
    String m_Text;
    /**
     * Formatted once in onCreate, so every verdict stored from this screen carries the time the
     * screen opened, not the time a button was pressed.
     */
    String supervisorRemarksOn;
    /**
     * Overwritten on every row with the SC list or the ST list for the current state, then used to
     * turn the scstdesc code into a name.
     */
    String[] scstArray;
    /**
     * A new box is created each time the remark dialog opens; the watcher reads and resets this
     * field, so it always acts on the most recently opened box.
     */
    EditText mRemarksEditText;
    /**
     * Area codes passed through to the next screen; state is also parsed as an int to choose the
     * SC/ST lists.
     */
    String state, district, subdistrict, village, ward, subeb;
    /**
     * Restricts remark input to letters, digits, space and . - , / by reverting the box to its
     * last accepted text whenever a change leaves any other character in it.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {

        // Holds the last non-empty text seen before a change; when the box is empty, this and
        // cursorPosition keep their earlier values.
        private String previousInput = "";
        private int cursorPosition = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            String input = mRemarksEditText.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                previousInput = input;
                // Restore point is one before the old end: with "abc" saved, cursorPosition is 2,
                // so after a revert the caret sits between "b" and "c".
                cursorPosition = mRemarksEditText.length() - 1;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s == null) {
                return;
            }
            // Every character of the new text is checked, not only the inserted ones, so a paste
            // containing a single disallowed character rolls back the whole paste.
            String stringInput = s.toString();
            if (TextUtils.isEmpty(stringInput)) {
                return;
            }

            // Revert to the previous text when a character outside the allowed set is typed
            for (int i = 0; i < stringInput.length(); i++) {
                char inputCharacter = stringInput.charAt(i);
                // Character.isDigit and Character.isAlphabetic accept Unicode letters and digits
                // of any script, so non-Latin letters pass along with the five listed punctuation
                // and space characters.
                if (!Character.isDigit(inputCharacter) && !Character.isAlphabetic(inputCharacter) &&
                        inputCharacter != '.' && inputCharacter != '-' && inputCharacter != ',' && inputCharacter != '/' &&
                        inputCharacter != ' ') {
                    // The listener is detached first because setText fires this watcher again, and
                    // its beforeTextChanged would overwrite previousInput and cursorPosition in
                    // the middle of the revert.
                    mRemarksEditText.removeTextChangedListener(editTextWatcher);
                    mRemarksEditText.setText(previousInput);
                    mRemarksEditText.addTextChangedListener(editTextWatcher);
                    // Example: "abc" then typing "#" gives "abc#", which is reset to "abc" with
                    // the caret at 2; the return stops the scan after the first bad character.
                    mRemarksEditText.setSelection(cursorPosition);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sup_memberdetail);
        // Must be set before displayDataMember runs, since every field of every row is decrypted
        // through it.
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        // getStringExtra returns null for any key the launcher did not supply, and these values
        // are later stored and passed on as they are.
        censusNumber = getIntent().getStringExtra("censusNumber");
        houseNumber = getIntent().getStringExtra("houseNumber");
        locationId = getIntent().getStringExtra("locationId");
        blockNumber = getIntent().getStringExtra("blockNumber");
        state = getIntent().getStringExtra("state");
        district = getIntent().getStringExtra("district");
        subdistrict = getIntent().getStringExtra("subdistrict");
        village = getIntent().getStringExtra("village");
        ward = getIntent().getStringExtra("ward");
        subeb = getIntent().getStringExtra("subeb");
        hhsumid = getIntent().getStringExtra("hhsumid");
        expandableListView = (ExpandableListView) findViewById(R.id.lvExp);
        // Captured here, not in the click handlers, which fixes the verdict time at screen
        // opening.
        supervisorRemarksOn = PEUtility.getFormattedCurrentDate();
        databaseHelper = new DatabaseHelper(ShowHouseHoldMemberDetail.this);
        buttonRemark = findViewById(R.id.btn_remark);
        buttonOk = findViewById(R.id.btn_ok);
        heading = findViewById(R.id.txt_header_subHeading);
        layout = findViewById(R.id.layout1);
        linear_list = findViewById(R.id.linear_list);
        layoutheader = findViewById(R.id.layoutheader);
        heading.setText(getResources().getString(R.string.headingMemberDetail));
        mdatabaseHelper = new DatabaseHelper(this);
        peSharedPreferences = PESharedPreferences.getInstance(ShowHouseHoldMemberDetail.this);
        superUserId = peSharedPreferences.getUserId();
        // Color.parseColor throws IllegalArgumentException if the stored colour preference is not
        // a colour string it recognises; the same value tints all four areas.
        layout.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        linear_list.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        layoutheader.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        // Member rows are selected by location and household summary id; the enumerator name is
        // looked up separately by block number and kept for the verdict rows.
        Cursor cursor = databaseHelper.getMemberdetailForSuperVisior(locationId, hhsumid);
        enumeratorName = databaseHelper.getEnumeratorName(blockNumber);
        // displayDataMember closes the cursor itself once it has read all rows.
        if (cursor != null) {
            displayDataMember(cursor);
        }
        expandableListView.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        buttonRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arguments are ignored inside showMessageDisagree, which sets its own title.
                showMessageDisagree(getResources().getString(R.string.remark), "");
            }
        });
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes an agree verdict with flag "1"; the boolean result is not checked, so the
                // buttons are disabled, the toast shown and the screen left even if the insert
                // failed.
                mdatabaseHelper.insertsupverify(enumeratorName, superUserId, locationId, hhsumid, "AGREE", supervisorRemarksOn, "1");
                buttonOk.setEnabled(false);
                buttonRemark.setEnabled(false);
                Toast.makeText(ShowHouseHoldMemberDetail.this, getResources().getString(R.string.recorded), Toast.LENGTH_LONG).show();
                openSelectHouseHoldScreen();
            }
        });
        // Runs last, after both listeners are attached, so an already verified household opens
        // with both buttons disabled.
        remarkButtonEnabled(locationId, hhsumid);
    }


    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; a fresh household screen is then
        // started with the same area extras.
        super.onBackPressed();
        openSelectHouseHoldScreen();
    }

    /**
     * Builds one text block per member row: each field is decrypted, mapped through PEDataMapping
     * or PEUtility to a display label, and appended as "label : value" only when the result is
     * non-empty. Blocks are keyed by member name and handed with the header list to
     * SupervisorMemberdetailAdapter.
     */
    public void displayDataMember(Cursor cursor) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        int i = 0;
        // On an empty cursor moveToFirst returns false and isAfterLast returns true, so the loop
        // body never runs and listUnique stays null when passed to the adapter.
        cursor.moveToFirst();
        List<String> listUnique = null;
        while (!cursor.isAfterLast()) {
            buffer = new StringBuffer();

            // Pattern used for most fields: the same decrypt-and-map expression is evaluated
            // twice, once to test for an empty result and once to append it.
            if (!isNullorEmpty(replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("slno"))).trim()))) {
                buffer.append(getResources().getString(R.string.slnoSup) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("slno"))).trim()) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getGenderStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("sex"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.Sex) + "    :  " + replaceNull(PEDataMapping.getGenderStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("sex"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("dob"))))))
            {
                buffer.append(getResources().getString(R.string.DOB) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("dob"))).trim()) + "\n\n");
            }
            if (!isNullorEmpty(replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("age"))).trim()))) {
                buffer.append(getResources().getString(R.string.Age) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("age"))).trim()) + "\n\n");
            }
            // The relationship label depends on both the sex code and the relationship code, so
            // both columns are decrypted and passed together.
            if (!isNullorEmpty(PEDataMapping.getRelatationStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("sex"))), mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("relationship"))), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.relatationship) + "    :  " + PEDataMapping.getRelatationStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("sex"))), mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("relationship"))), ShowHouseHoldMemberDetail.this) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getMaritialStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("marstat"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.MaritalStatus) + "    :  " + replaceNull(PEDataMapping.getMaritialStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("marstat"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("agemarr"))))) {
                buffer.append(getResources().getString(R.string.AgeMarriage) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("agemarr"))).trim()) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getReligionStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("religion"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.Religion) + "    :  " + replaceNull(PEDataMapping.getReligionStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("religion"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("religiondesc"))).trim()))) {
                // Ends with a single newline so the SC/ST line follows the religion description
                // without a blank line.
                buffer.append(getResources().getString(R.string.ReligionDesc) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("religiondesc"))).trim()) + "\n");
            }
            if (!isNullorEmpty(PEUtility.getSCST(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("scst")).trim()), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.scst) + "    :  " + replaceNull(PEUtility.getSCST(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("scst"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            // A decrypted scst value of "1" selects the SC list for the state; any other value,
            // including an empty one, selects the ST list.
            if (replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("scst"))).trim()).equalsIgnoreCase("1")){
                scstArray = PEUtility.getSc(Integer.parseInt(state), ShowHouseHoldMemberDetail.this);
            }else {
                scstArray = PEUtility.getSt(Integer.parseInt(state), ShowHouseHoldMemberDetail.this);
            }
            // Looks up the decrypted scstdesc code in the list chosen above; the line is indented
            // to read as a sub-item of the SC/ST line.
            if (!isNullorEmpty(PEUtility.getSCST(scstArray, mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("scstdesc"))), "").trim())) {
                buffer.append("       " + getResources().getString(R.string.scstdes) + "    :  " + replaceNull(PEUtility.getSCST(scstArray, mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("scstdesc"))), "").trim()) + "\n\n");
            }
            // The disable, disablecode and litstat checks compare the stored column text directly,
            // without decryptString, unlike the labels they choose between.
            if (!isNullorEmpty(cursor.getString(cursor.getColumnIndex("disable")))) {
                // A value of "2" prints a fixed no-disability line and skips all disability code
                // columns.
                if (cursor.getString(cursor.getColumnIndex("disable")).equalsIgnoreCase("2")) {
                    buffer.append(getResources().getString(R.string.disability_type) + "     :  " + getResources().getString(R.string.no_disability) + "\n\n");
                } else {
                    // When disablecode is "0", up to three types are read from disablemul1 to
                    // disablemul3; only the first carries the label, the others are padded to line
                    // up under it, and a blank line follows only after the third.
                    if (cursor.getString(cursor.getColumnIndex("disablecode")).equalsIgnoreCase("0")) {
                        if (!isNullorEmpty(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul1"))).trim(), ShowHouseHoldMemberDetail.this))) {
                            buffer.append(getResources().getString(R.string.disability_type) + "     :  " + replaceNull(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul1"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");

                        }
                        if (!isNullorEmpty(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul2"))).trim(), ShowHouseHoldMemberDetail.this))) {
                            buffer.append("                                     :  " + replaceNull(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul2"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");

                        }
                        if (!isNullorEmpty(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul3"))).trim(), ShowHouseHoldMemberDetail.this))) {
                            buffer.append("                                     :  " + replaceNull(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul3"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");

                        }

                    } else {
                        // Otherwise a single type is taken from the decrypted disablecode itself.
                        if (!isNullorEmpty(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablecode"))).trim(), ShowHouseHoldMemberDetail.this))) {
                            buffer.append(getResources().getString(R.string.disability_type) + "     :  " + replaceNull(PEDataMapping.getDisabilityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablecode"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
                        }
                    }
                }

            }


            // Primary and the two other languages are all mapped through the same mother-tongue
            // table; the label padding differs so the colons line up.
            if (!isNullorEmpty(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("moth"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.mothertonguePrimary) + "    :  " + replaceNull(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("moth"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("oth1"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.other1) + "        :  " + replaceNull(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("oth1"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("oth2"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.other2) + "          :  " + replaceNull(PEDataMapping.getMotherToungeStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("oth2"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getLiterateStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("litstat"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.Literacy) + "    :  " + replaceNull(PEDataMapping.getLiterateStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("litstat"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            // Digital literacy is shown, indented, only when the stored litstat text is exactly
            // "1".
            if (cursor.getString(cursor.getColumnIndex("litstat")).equalsIgnoreCase("1")) {
                if (!isNullorEmpty(PEDataMapping.getIsDigitallyLiterate(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("digitallyliterate"))).trim(), ShowHouseHoldMemberDetail.this))) {
                    buffer.append("       " + getResources().getString(R.string.isliteratedigitally) + "    :  " + PEDataMapping.getIsDigitallyLiterate(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("digitallyliterate"))).trim(), ShowHouseHoldMemberDetail.this) + "\n\n");
                }

            }

            if (!isNullorEmpty(PEUtility.replaceNull(PEDataMapping.getAttendanceStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("statatten"))).trim(), ShowHouseHoldMemberDetail.this)))) {
                buffer.append(getResources().getString(R.string.statusofaddendance) + "    :  " + replaceNull(PEDataMapping.getAttendanceStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("statatten"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getHighestLevelStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("highedu"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.HighestEdu) + "    :  " + replaceNull(PEDataMapping.getHighestLevelStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("highedu"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getDisplineStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("highstream"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.HighestEduStr) + "    :  " + replaceNull(PEDataMapping.getDisplineStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("highstream"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            // Bank account count is printed as the decrypted value with no mapping, trim or
            // replaceNull.
            if (!isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("noofbankaccounts"))))) {
                buffer.append("       " + getResources().getString(R.string.bankaccount) + "    :  " + mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("noofbankaccounts"))) + "\n\n");
            }


            // This heading is appended for every member, even when none of the worker fields below
            // produce a line.
            buffer.append(getResources().getString(R.string.characteristicsofworker) + "\n\n");

            if (!isNullorEmpty(PEDataMapping.getWorkerNonWorkerStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("wanytime"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.worker) + "    :  " + replaceNull(PEDataMapping.getWorkerNonWorkerStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("wanytime"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getCategoryOfEconomicStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("catworker"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.economicactivity) + "    :  " + replaceNull(PEDataMapping.getCategoryOfEconomicStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("catworker"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getOccupatationStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("nco"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.Occupation) + "    :  " + replaceNull(PEDataMapping.getOccupatationStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("nco"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getNatureOfIndustryStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("nic"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.Industry) + "    :  " + replaceNull(PEDataMapping.getNatureOfIndustryStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("nic"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getClassOfWorkerStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("wclass"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.classofworkerValue) + "    :  " + replaceNull(PEDataMapping.getClassOfWorkerStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("wclass"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getNonEconomicActivityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("noneco"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.noneconomicActivity) + "    :  " + replaceNull(PEDataMapping.getNonEconomicActivityStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("noneco"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getSeekingAvailableWorkStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("seekavail"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.SeekingAvail) + "    :  " + replaceNull(PEDataMapping.getSeekingAvailableWorkStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("seekavail"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(cursor.getString(cursor.getColumnIndex("dtowork")))) {
                // The distance line ends with one newline so the travel time line sits directly
                // under it.
                buffer.append(getResources().getString(R.string.traveldistancetowork) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("dtowork"))).trim()) + "\n");
            }
            // Hours and minutes are joined into one line: hours "1" and minutes "30" give "1 hr30
            // min ".
            if (!isNullorEmpty(cursor.getString(cursor.getColumnIndex("ttoworkh")).trim())) {

                buffer.append("         " + getResources().getString(R.string.traveltimetowork) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ttoworkh"))).trim()) + " hr" + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ttoworkm"))).trim() + " min ") + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getModeOFTravelStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("modet"))).trim(), ShowHouseHoldMemberDetail.this))) {

                buffer.append(getResources().getString(R.string.travelmodeVal) + "    :  " + replaceNull(PEDataMapping.getModeOFTravelStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("modet"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            /*** migration*/

            buffer.append(getResources().getString(R.string.migration) + "\n\n");
            if (!isNullorEmpty(PEDataMapping.getBirthMigratation(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bwindia"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.BirthPlace) + "    :  " + replaceNull(PEDataMapping.getBirthMigratation(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bwindia"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");
            }
            if (!isNullorEmpty(PEDataMapping.getBirthPlacekStateStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bstate"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append("              " + getResources().getString(R.string.BirthPalceState) + "    :  " + replaceNull(PEDataMapping.getBirthPlacekStateStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bstate"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");
            }
            // District labels need both the district code and the state code; capitalizeWords is
            // applied only to these district names.
            if (!isNullorEmpty(PEDataMapping.getBirthPlacekdistictStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bdisdrict"))).trim(), mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bstate"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append("              " + getResources().getString(R.string.BirthpalceDistt) + "    :  " + capitalizeWords(replaceNull(PEDataMapping.getBirthPlacekdistictStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bdisdrict"))).trim(), mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bstate"))).trim(), ShowHouseHoldMemberDetail.this))) + "\n");
            }
            if (!isNullorEmpty(PEDataMapping.getBirthPlacekCountryStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bcountry"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append("              " + getResources().getString(R.string.BirthPlaceCont) + "    :  " + replaceNull(PEDataMapping.getBirthPlacekCountryStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bcountry"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");
            }
            // Last residence reuses the birth-place mapping tables, with its own labels and
            // indentation.
            if (!isNullorEmpty(PEDataMapping.getBirthMigratation(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lwindia"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.LastPlaceMig) + "    :  " + replaceNull(PEDataMapping.getBirthMigratation(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lwindia"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");
            }
            if (!isNullorEmpty(PEDataMapping.getBirthPlacekStateStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lstate"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append("            " + getResources().getString(R.string.lastplstate) + "    :  " + replaceNull(PEDataMapping.getBirthPlacekStateStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lstate"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");
            }
            if (!isNullorEmpty(PEDataMapping.getBirthPlacekdistictStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ldisdrict"))).trim(), mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lstate"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append("            " + getResources().getString(R.string.lastplacedist) + "    :  " + capitalizeWords(replaceNull(PEDataMapping.getBirthPlacekdistictStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ldisdrict"))).trim(), mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lstate"))).trim(), ShowHouseHoldMemberDetail.this))) + "\n");
            }
            if (!isNullorEmpty(PEDataMapping.getBirthPlacekCountryStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lcountry"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append("           " + getResources().getString(R.string.lastplacecount) + "    :  " + replaceNull(PEDataMapping.getBirthPlacekCountryStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lcountry"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n");
            }
            if (!isNullorEmpty(PEDataMapping.getMigratationStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ru"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.ruralurban) + "    :  " + replaceNull(PEDataMapping.getMigratationStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ru"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(PEDataMapping.getMigratationReasonStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("reason"))).trim(), ShowHouseHoldMemberDetail.this))) {
                buffer.append(getResources().getString(R.string.reasonMig) + "    :  " + replaceNull(PEDataMapping.getMigratationReasonStatus(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("reason"))).trim(), ShowHouseHoldMemberDetail.this)) + "\n\n");
            }
            if (!isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("duration"))))) {
                buffer.append(getResources().getString(R.string.durartionStay) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("duration"))).trim()) + "\n\n");
            }
            // The fertility heading is added only when the surviving-daughters value is present;
            // q27d and q28d below are checked separately.
            if (!isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q26d"))))) {
                buffer.append(getResources().getString(R.string.fertilityparticulars) + "\n\n");
                // Each count line prints daughters then sons: "2", "1" print as "2" + daughter
                // label + " ," + "1" + son label.
                buffer.append(getResources().getString(R.string.childrensurvivng) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q26d"))).trim()) + getResources().getString(R.string.daughter) + " ," + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q26s"))).trim()) + getResources().getString(R.string.son) + "\n");
            }
            if (!isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q27d"))))) {
                buffer.append(getResources().getString(R.string.childreneverbornQuestion) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q27d"))).trim()) + getResources().getString(R.string.daughter) + " ," + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q27s"))).trim()) + getResources().getString(R.string.son) + "\n");
            }
            if (!isNullorEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q28d"))))) {
                buffer.append(getResources().getString(R.string.childrenbornlastyear) + "    :  " + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q28d"))).trim()) + getResources().getString(R.string.daughter) + " ," + replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q28s"))).trim()) + getResources().getString(R.string.son) + "\n");
            }


            // The decrypted name becomes the group header for this member's block.
            String headString = replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("name")))).trim();

            buffer.append("\n\n");

            try {
                // listUnique keeps names in first-seen order with repeats dropped; for distinct
                // names, index i is the current member, so names "A", "B" put B's block under key
                // "B" at i = 1.
                listDataHeader.add(headString);
                Set<String> listToSet = new LinkedHashSet<String>(
                        listDataHeader);
                listUnique = new ArrayList<String>(listToSet);
                List<String> allData = new ArrayList<>();
                allData.add(buffer.toString());
                listDataChild.put(listUnique.get(i), allData);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // i counts rows read, which is the index used into listUnique on the next iteration.
            i++;
            cursor.moveToNext();

        }
        // Closed here so the caller in onCreate does not need to close it.
        cursor.close();


        try {
            // The adapter receives the deduplicated header list and the name-to-text map built
            // above.
            listAdapter = new SupervisorMemberdetailAdapter(this,
                    listUnique, listDataChild, peSharedPreferences);

            expandableListView.setAdapter(listAdapter);
        } catch (Exception e) {

        }
    }

    /**
     * Builds a fresh remark box with a 200-character cap and the character watcher, and on OK
     * stores a disagree verdict when the trimmed remark is long enough.
     */
    public void showMessageDisagree(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ShowHouseHoldMemberDetail.this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.remark));

        mRemarksEditText = new EditText(this);
        mRemarksEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mRemarksEditText.setHint(getResources().getString(R.string.atleast4char));
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(200);        //Filter to set maximum text length to 200
        mRemarksEditText.setFilters(new InputFilter[]{lengthFilter});
        // Attaching the watcher here also binds it to this new box, since the watcher reads
        // mRemarksEditText.
        mRemarksEditText.addTextChangedListener(editTextWatcher);
        builder.setView(mRemarksEditText);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = mRemarksEditText.getText().toString().trim();

                // At least three characters after trimming are needed: "ok " trims to "ok", length
                // 2, and is rejected.
                if (m_Text.length() > 2) {

                    // The remark is stored inside the status value itself, prefixed with
                    // "Disagree-".
                    String status = "Disagree-" + m_Text;

                    boolean rowInserted = mdatabaseHelper.insertsupverify(enumeratorName, superUserId, locationId, hhsumid, status, supervisorRemarksOn, "1");
                    // Buttons are disabled before the result is checked, so a failed insert leaves
                    // this screen open with both buttons off.
                    buttonOk.setEnabled(false);
                    buttonRemark.setEnabled(false);
                    if (rowInserted) {
                        // Only a successful insert leaves the screen; the toast is shown after the
                        // new screen has been started and this one finished.
                        openSelectHouseHoldScreen();
                        Toast.makeText(ShowHouseHoldMemberDetail.this, getResources().getString(R.string.recorded), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ShowHouseHoldMemberDetail.this, getResources().getString(R.string.notrec), Toast.LENGTH_LONG).show();
                    }

                    dialog.dismiss();

                } else {
                    Toast.makeText(ShowHouseHoldMemberDetail.this, getResources().getString(R.string.lessthan3), Toast.LENGTH_LONG).show();
                    // A short remark cancels the dialog without writing anything; the buttons stay
                    // enabled so the supervisor can try again.
                    dialog.cancel();
                }
            }
        });

        builder.show();

    }

    /**
     * Enables both buttons only when hhSumId is absent from the summary ids already recorded for
     * this location; a match disables both, blocking a second verdict from this screen.
     */
    public void remarkButtonEnabled(String locationId, String hhSumId) {
        ArrayList<String> hhsumid = gethouseHoldSumIdFromSupVerfiy(locationId);
        if ((hhsumid.contains(hhSumId))) {
            buttonOk.setEnabled(false);
            buttonRemark.setEnabled(false);
        } else {
            buttonOk.setEnabled(true);
            buttonRemark.setEnabled(true);
        }
    }

    /**
     * Collects the first column of every verification row returned for the location; the list is
     * empty when there are none.
     */
    public ArrayList<String> gethouseHoldSumIdFromSupVerfiy(String locationId) {
        ArrayList<String> hhSumidArrayList = new ArrayList<String>();
        Cursor cursorhhsumid = mdatabaseHelper.gethhsumidfromsuperverify(locationId);
        if (cursorhhsumid.getCount() > 0) {

            // A fresh cursor sits before the first row, so moveToNext visits every row from the
            // first.
            while (cursorhhsumid.moveToNext()) {

                hhSumidArrayList.add(cursorhhsumid.getString(0));

            }

        }
        cursorhhsumid.close();
        return hhSumidArrayList;
    }

    /**
     * Returns to the household list with the same area and household extras, then finishes this
     * activity so it does not stay on the back stack.
     */
    private void openSelectHouseHoldScreen() {
        Intent intent = new Intent(ShowHouseHoldMemberDetail.this, SupHouseholdFetchData.class);
        intent.putExtra("censusNumber", censusNumber);
        intent.putExtra("houseNumber", houseNumber);

        intent.putExtra("hhsumid", hhsumid);
        // The location id is sent under the key "locid", not the "locationId" key this screen
        // reads from its own intent.
        intent.putExtra("locid", locationId);

        intent.putExtra("blockNumber", blockNumber);
        intent.putExtra("state", state);
        intent.putExtra("district", district);
        intent.putExtra("subdistrict", subdistrict);
        intent.putExtra("village", village);
        intent.putExtra("ward", ward);
        intent.putExtra("subeb", subeb);
        startActivity(intent);
        finish();
    }
}

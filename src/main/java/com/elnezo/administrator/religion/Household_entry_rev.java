/*
 * Runs the household-entry screen for one location id, received as the "extra" intent extra. The
 * user fills or picks a houselist block, census house number and household number, and
 * DatabaseHelper lookups prefill household type, head name, actual use and the member count
 * already in the roster. Add-member validates the zero-padded codes, updates the household summary
 * and opens MemberSummary_rev; the remark dialog records a not-enumerated household; sync opens
 * UploadDataActivity. onCreate wires every listener once. Watchers and focus listeners share the
 * same EditTexts, so a setText in one handler can re-enter another.
 */
package com.elnezo.administrator.religion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.elnezo.administrator.religion.activity.ActivityLogin;
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryBinding;
import com.elnezo.administrator.religion.util.PEDataMapping;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The bound layout views are the state the handlers share: each listener reads the block, census
 * and household fields at the moment it runs, instead of keeping its own copy.
 */
public class Household_entry_rev extends ApplicatationActivity {

    /**
     * Created in onCreate before AddData and any listener is registered. Every lookup and write on
     * this screen goes through this one helper.
     */
    private DatabaseHelper myDb;
    /**
     * Request code that onActivityResult compares against. A result with this code and RESULT_OK
     * shows a toast only when its "status" extra equals "done", ignoring case.
     */
    public static final int SIGNATURE_ACTIVITY = 1;
    /**
     * cenhv and hhv build up the visited counts in onCreate. totrecords, comprecords and
     * delrecords are scratch counts that are overwritten for each household in the onCreate loop
     * and the summary loop. flagsyn is reset to 0 at the start of every add-member click.
     */
    private int flagsyn = 0, cenhv = 0, hhv = 0, delrecords = 0, comprecords = 0, totrecords = 0;
    /**
     * locid comes from the launching intent and is passed to almost every database call. ext1,
     * hhsumid1, cenhno1 and hhno1 are per-row scratch values shared by the onCreate loop and the
     * summary loop. tot1 and com1 hold the padded count text for one summary row.
     */
    private String locid, myuser, hhtyp, tot1, hhsumid1, cenhno1, ext1, hhno1, hlbno, com1, del1, hhtot, cenhtot;
    /**
     * cenhnoprev and hhnoprev remember the previous cursor row's census and household pair, so
     * that consecutive repeats can be skipped. The summary button resets them to "" before its
     * loop. The onCreate loop relies on their initial "" values. m_Text holds the remark text
     * captured when the dialog's OK is pressed.
     */
    private String m_Text = "", cenhno, hhno, hhsumidt = "", cenhnoprev = "", hhnoprev = "", cenhvisited, hhvisited;
    private int nodata = 0;
    /**
     * Set in onCreate by DataBindingUtil.setContentView, which both inflates the layout and binds
     * it. It must exist before any listener is attached.
     */
    private ActivityHouseHoldEntryBinding activityHouseHoldEntryBinding;
    private int totalCencusNumber, totalHouseHold, mycol1;
    private TextWatcher tw1;

    /**
     * adapter1 backs the census spinner and adapter2 the household spinner. A new adapter is built
     * on every refill instead of mutating the old one.
     */
    private ArrayAdapter<String> adapter1, adapter2;
    /**
     * listnew gathers distinct census numbers while onCreate counts visits. listnew1 feeds the
     * census spinner and listnew2 the household spinner. listnew1 is created here; listnew2 is
     * created in onCreate before any spinner listener can call setCorrespondingFields.
     */
    private List<String> listnew, listnew2, listnew1 = new ArrayList<>();
    /**
     * Taken from App.sharedPref in onCreate. On this screen it only reads and sets the enumeration
     * signature timestamp before an upload.
     */
    private PESharedPreferences peSharedPreferences;
    /**
     * Rebuilt every time the remark dialog opens. editTextWatcher reads this field directly, so
     * the watcher only works once a dialog has assigned it.
     */
    private EditText remarksEditText;

    /**
     * Binds the layout and loads the location. It counts visited census houses and households,
     * then registers the button, spinner, text-watcher and focus listeners. Finally it decides
     * whether sync is enabled and may prompt for sync. Order matters: the block field is filled
     * from the database before its text watcher is attached, so that setText does not move focus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHouseHoldEntryBinding = DataBindingUtil.setContentView(this, R.layout.activity_house_hold__entry);
        myDb = new DatabaseHelper(getApplicationContext());
        // Background colour stored in the database, applied to the root layout just below.
        mycol1 = myDb.getcolor();
        peSharedPreferences = App.sharedPref;

        listnew2 = new ArrayList<>();
        activityHouseHoldEntryBinding.rellay.setBackgroundColor(mycol1);//setbgcolor
        Intent intent1 = getIntent();
        // May be null when the extra is missing. The sync handlers and the new-household button
        // check it; the database calls receive it as is.
        locid = intent1.getStringExtra("extra");

        myuser = myDb.getuser();

        // Institution name and member count stay disabled until a household is chosen. The type
        // spinner and the watchers enable them later.
        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(false);
        activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();
        activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);

        listnew = new ArrayList<>();
        // Counts visited units for this location. A row is skipped only when both its census and
        // household numbers equal the previous row's, so only consecutive repeats are dropped. A
        // household counts when gettotrecords1 returns rows for it. A census number counts once,
        // unless it is "0000". Example: rows (0001,001),(0001,001),(0001,002),(0000,003), all with
        // records, give hhv 3 and cenhv 1.
        Cursor res = myDb.getalldatahhsumbyloc(locid);

        if (res.getCount() > 0) {
            while (res.moveToNext()) {

                // Column 4 feeds both ext1 and cenhno1: ext1 is the value added to the distinct
                // list, and cenhno1 is the value used for duplicate checks and lookups.
                ext1 = res.getString(4);
                hhsumid1 = res.getString(0);
                cenhno1 = res.getString(4);
                hhno1 = res.getString(3);
                // A null census or household number never matches the previous row, so such a row
                // is always counted again.
                if (cenhno1 != null && cenhno1.equals(cenhnoprev)) {
                    if (hhno1 != null && hhno1.equals(hhnoprev)) {
                        continue;
                    }
                }

                // Only the row count is needed, so the cursor is closed as soon as it has been
                // read.
                Cursor res3 = myDb.gettotrecords1(locid, cenhno1, hhno1);
                totrecords = res3.getCount();
                res3.close();

                if (totrecords > 0) {
                    if (!(listnew.contains(ext1))) {
                        listnew.add(ext1);
                        // "0000" still goes into listnew, so it is seen only once, but it never
                        // raises the census-house count. The summary text calls census house 0000
                        // houseless.
                        if (!ext1.equals("0000")) {
                            cenhv = cenhv + 1;
                        }
                    }

                    hhv = hhv + 1;

                }

                // Stored after the checks, so that the next row is compared with this one.
                cenhnoprev = cenhno1;
                hhnoprev = hhno1;

            }

            // Turned into strings once, after the loop, for the two labels below.
            cenhvisited = String.valueOf(cenhv);
            hhvisited = String.valueOf(hhv);

        } else {
            // No summary rows means nothing has been visited, so both labels show 0.
            cenhvisited = "0";
            hhvisited = "0";
        }
        res.close();

        // Label text is the resource prefix, the visited count, " out of ", the location total
        // from the database, then " .". For example, 3 visited of 12 census houses reads "...3 out
        // of 12 .".
        String string = getResources().getString(R.string.vistedCencusHouse) + cenhvisited.toString() + " out of " + myDb.getallCencusNumberCount(locid) + " .";
        activityHouseHoldEntryBinding.visited.setText(string);
        string = getResources().getString(R.string.vistedHouseHold) + hhvisited.toString() + " out of " + myDb.getallHouseHoldNumberCount(locid) + " .";
        activityHouseHoldEntryBinding.visited1.setText(string);

        // Uploads everything for this location. It runs only when locid is non-empty and leaves
        // this screen by finishing. Any exception is caught and dropped, so a failure leaves the
        // screen unchanged.
        activityHouseHoldEntryBinding.btnSyncronizedData.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (locid != null && !locid.isEmpty()) {
                        // The timestamp is written only when none is stored yet, so the first sync
                        // attempt fixes its value and later attempts keep it.
                        if (peSharedPreferences.getEnumSignatureTimestamp() == null || peSharedPreferences.getEnumSignatureTimestamp().isEmpty()) {
                            peSharedPreferences.setEnumSignatureTimestamp(PEUtility.getFormattedCurrentDateSign());
                        }

                        // These are the same extras as the Sync button of showMessagesync; both
                        // launch paths must change together.
                        Intent intent = new Intent(getApplicationContext(), UploadDataActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("extra", locid);
                        intent.putExtra("extra1", "All");
                        intent.putExtra("flag", "NoRev");
                        intent.putExtra("screenflag", "0");
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Proposes the next household number for the block: the stored highest number plus one,
        // padded to three digits. For example, "007" gives 8, which becomes "008", and an empty
        // result gives "001". A result of 1000 or more is left unpadded. Block and census must
        // both be non-empty.
        activityHouseHoldEntryBinding.btnNewHousehold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String hlbNo = activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString();
                String cencus = activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString();
                if (!TextUtils.isEmpty(locid) && !TextUtils.isEmpty(hlbNo) && !TextUtils.isEmpty(cencus)) {
                    String hh_no = myDb.gethhno(locid, hlbNo);
                    // An empty string from gethhno is treated as 0 before parsing.
                    String newHhNo = String.valueOf(Integer.parseInt(hh_no.isEmpty() ? "0" : hh_no) + 1);
                    if (newHhNo.length() == 1)
                        newHhNo = "00" + newHhNo;
                    if (newHhNo.length() == 2)
                        newHhNo = "0" + newHhNo;
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText(newHhNo.toString());
                } else {
                    Toast.makeText(Household_entry_rev.this, getResources().getString(R.string.msgSelectHosuseholdAndCencusNumber), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Opens the remark (not enumerated) dialog after the same field checks that view and
        // add-member use. It also rejects a household 999 whose institution name is under 2
        // characters. The dialog opens only when isRecordExist finds no record for the looked-up
        // summary id; otherwise a toast refuses.
        activityHouseHoldEntryBinding.btnHhNotEmulated.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Census may be empty or "0000" only when the right-hand part of the selected type
                // item, as returned by PEUtility.getRightSplitValue, is "3". Block "0000" and
                // household "000" are always rejected.
                if ((activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0 || activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() == 0 ||
                        (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() == 0 && PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right").equalsIgnoreCase("3") == false)) ||
                        (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("0000")) ||
                        (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("000")) ||
                        ((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000") && PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right").equalsIgnoreCase("3") == false)) ||
                        ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) && activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().length() < 2)) {
                    Toast toast = Toast
                            .makeText(getBaseContext(),
                                    getResources().getString(R.string.filledcorrectly),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else {
                    // The summary id is looked up from the padded codes as they stand, so a
                    // household number typed without padding is passed unchanged.
                    String hhSumId = myDb.gethhsumId(locid,
                            activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                            activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                            activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                    // A record that already exists for this household blocks the remark, so a
                    // household with entered data cannot also be remarked.
                    if (!myDb.isRecordExist(locid, hhSumId)) {
                        showMessageagree("Remarks", "Enter Remarks");
                    } else {
                        Toast.makeText(context, "You are not able to remark this household.", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // View button. Like the remark and add-member checks, an empty census number is rejected
        // unless the type code is "3".
        activityHouseHoldEntryBinding.btnViewSelectedHh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Rejects the same field combinations as the remark button before listing members.
                if ((activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0 || activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() == 0 ||
                        (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() == 0 && !PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right").equals("3"))) ||
                        (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("0000")) ||
                        (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("000")) ||
                        ((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000") && !PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right").equals("3"))) ||
                        ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) && activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().length() < 2)) {
                    Toast toast = Toast
                            .makeText(getBaseContext(),
                                    getResources().getString(R.string.filledcorrectly),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else {
                    // Pads a one- or two-digit household number to three digits, so that the
                    // lookup in viewAll matches stored codes. For example, "7" becomes "007". That
                    // setText also fires the household watcher, which at three characters runs the
                    // roster lookup and may change the type spinner.
                    if (!activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty() || activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() != 0) {

                        if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                            String sno = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                            int snolen = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                            if (snolen == 1) {
                                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + sno);
                            }
                            if (snolen == 2) {
                                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + sno);
                            }
                        }
                    }
                    // Builds and shows the member listing for the current block, household and
                    // census.
                    viewAll();
                }
            }
        });

        // Registers the type-spinner, exit, already-filled and add-member handlers before the
        // block field is filled, so those buttons are wired however the rest of onCreate goes.
        AddData();

        // A block already stored for the location is shown and locked, and focus moves to census.
        // With no stored block, the field stays editable and focused.
        String blockno = myDb.gethlblock(locid);
        activityHouseHoldEntryBinding.edtHouselistBlock.setText(blockno);
        activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
        if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("") || activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0) {
            activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();
            activityHouseHoldEntryBinding.edtHouselistBlock.setEnabled(true);
        } else {
            activityHouseHoldEntryBinding.edtHouselistBlock.setEnabled(false);
            activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
        }

        // The census spinner can only be filled once a block is known, because setCensusHouse
        // queries by block.
        if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() > 0) {
            setCensusHouse();
        }
        // Offers the sync dialog as soon as the screen opens whenever istwentycompleted finds 15
        // or more completed households.
        if (istwentycompleted()) {
            showMessagesync(getResources().getString(R.string.fifteenhousecomplete), "");

        }
        // Sync is allowed when at least one household is complete and a signature row exists for
        // the location, or when a household remark is stored for it. Otherwise the button stays
        // disabled until a remark is recorded.
        if ((isonecompleted() && myDb.isrecordexistinSignatureTable(locid)) || (myDb.getRemarkofHouseHoldInEB(locid) != null && !myDb.getRemarkofHouseHoldInEB(locid).isEmpty())) {
            activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(true);
        } else {
            activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(false);
        }

        // Touching the census spinner clears and unlocks the household field. Returning false lets
        // the spinner handle the touch normally and open its list.
        activityHouseHoldEntryBinding.spnCencusHouseNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);
                return false;
            }
        });

        // Also moves the household spinner back to its first entry. Returning false keeps the
        // spinner's own touch handling.
        activityHouseHoldEntryBinding.spnHouseholdNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);

                if (activityHouseHoldEntryBinding.spnHouseholdNo.getCount() > 0) {
                    activityHouseHoldEntryBinding.spnHouseholdNo.setSelection(0);
                }
                return false;
            }
        });

        // Copies the chosen census number into its field, or clears the field for "Select". It
        // then clears the household and member-count fields and reloads the household spinner. A
        // four-character census value also fires the census watcher, which reloads the spinner as
        // well.
        activityHouseHoldEntryBinding.spnCencusHouseNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()

        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString()).equals("Select"))) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                } else {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText(activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString());
                }

                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
                activityHouseHoldEntryBinding.edtNumberMember.setText("");

                setCorrespondingFields();

                // The test is a substring match on the whole type item text, not on the
                // right-split code. Any item text containing "2" disables New household.
                if (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("2")) {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(false);
                } else {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Copies the chosen household number into its field and unlocks the member count. A
        // three-character value fires the household watcher, which does the roster lookup.
        activityHouseHoldEntryBinding.spnHouseholdNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()

        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (((activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItem().toString()).equals(getResources().getString(R.string.select)))) {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                } else {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText(activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItem().toString());
                    activityHouseHoldEntryBinding.edtNumberMember.setEnabled(true);

                    if (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("2")) {
                        activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(false);
                    } else {
                        activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
                    }

                    // Census 0000 cannot go with household 999. The census field is cleared so the
                    // user must choose again.
                    if ((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000") ||
                            activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000")) &&
                            activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().contains("999")
                    ) {
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                        Toast toast = Toast
                                .makeText(getApplicationContext(),
                                        "census house number 0000 not applicable with institution!",
                                        Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 10, 160);
                        toast.show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Disabled until a census number is present; the census watcher and the spinner touch
        // listeners re-enable it.
        activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(false);

        // Attached after the block field is filled from the database, so that initial fill does
        // not trigger it. At four characters it moves focus to census; any text unlocks census.
        activityHouseHoldEntryBinding.edtHouselistBlock.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().length() == 4) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                }

                if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().length() >= 1) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Returns the form to its starting state: spinners to position 0, the head-name and
        // actual-use labels back to their bare prefixes, and the inputs cleared. Household, member
        // count and the household spinner are locked. Focus goes to census when the block is
        // complete (4 characters), otherwise to the block.
        activityHouseHoldEntryBinding.btnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activityHouseHoldEntryBinding.edtHouseholdNumber.clearFocus();
                activityHouseHoldEntryBinding.edtNumberMember.clearFocus();
                activityHouseHoldEntryBinding.edtInstitutionalName.clearFocus();
                activityHouseHoldEntryBinding.spnHouseholdNo.clearFocus();
                activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                activityHouseHoldEntryBinding.spnCencusHouseNumber.setSelection(0);
                activityHouseHoldEntryBinding.spnHouseholdNo.setSelection(0);
                activityHouseHoldEntryBinding.actu.setText("Actual Use as per AHL: ");
                activityHouseHoldEntryBinding.namp.setText("Name of Head: ");
                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                activityHouseHoldEntryBinding.edtNumberMember.setText("");
                activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(false);
                activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
                activityHouseHoldEntryBinding.edtCencusHouseNumber.setEnabled(true);
                activityHouseHoldEntryBinding.spnCencusHouseNumber.setSelection(0);
                activityHouseHoldEntryBinding.spnHouseholdNo.setEnabled(false);
                if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 4) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                } else {
                    activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();
                }
                activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
            }
        });

        // Does the main lookup once the household number reaches three characters. It locks the
        // field, guesses the type position (999 gives 1, census 0000 gives 2, otherwise 0), and
        // fetches the roster count. It keeps the AHL table in step, shows head name and actual
        // use, and refines the type from the stored summary row. The checks after the
        // three-character block run on every change.
        activityHouseHoldEntryBinding.edtHouseholdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().length() == 3) {

                    activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(false);
                    activityHouseHoldEntryBinding.edtNumberMember.requestFocus();
                    if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) {
                        activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                    } else if (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000")) {
                        activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                    } else {
                        activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                    }

                    // Stays "0" unless block, household and census are all filled. checkhhsumid's
                    // result is shown as the count already in the roster, and add-member later
                    // adds it to the typed member count.
                    String alreadyIn = "0";

                    if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() > 0 && activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() > 0
                            && activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() > 0) {
                        alreadyIn = myDb.checkhhsumid(locid,
                                activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                    }
                    activityHouseHoldEntryBinding.textViewp.setText(alreadyIn + getResources().getString(R.string.alreadyinroster));
                    // When an AHL row already exists for this census and household, it is updated
                    // with the roster value. Otherwise the head row is copied into it: the first
                    // row from the summary and member join whose typehh is "01" is inserted, and
                    // the loop stops there.
                    if (alreadyIn != null && !alreadyIn.isEmpty()) {
                        if (myDb.isRecordExistInAHLTable(locid, activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),
                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString())) {
                            myDb.updatedatAHLData(locid, activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),
                                    activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), alreadyIn);
                        } else {
                            // Errors while copying the head row are only printed, so the rest of
                            // the lookup still runs.
                            try {
                                String hhsumid = myDb.gethhsumId(locid,
                                        activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                        activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                        activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                                Cursor res = myDb.getDataForAHLFromhhSummaryAndMemberDetail(hhsumid);
                                if (res.moveToFirst()) {
                                    do {
                                        String hhsum_id = res.getString(0);
                                        String cenhno = res.getString(1);
                                        String hhno = res.getString(2);
                                        String typehh = res.getString(3);
                                        String huno = res.getString(4);
                                        String name = res.getString(5);
                                        String age = res.getString(6);
                                        String relhead = res.getString(7);
                                        if (typehh.equalsIgnoreCase("01")) {
                                            myDb.insertahldata(locid, name, age, hhsum_id, cenhno, relhead, huno);
                                            break;
                                        }
                                    } while (res.moveToNext());
                                }
                                res.close();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Both values are read by location, census and household, after the AHL update
                    // or insert above, so the labels reflect that write.
                    final String nmhead = myDb.getname(locid, activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),
                            activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());

                    final String actuse = myDb.getactuse(locid, activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),
                            activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());

                    activityHouseHoldEntryBinding.actu.setText("Actual Use as per AHL: " + actuse);
                    activityHouseHoldEntryBinding.namp.setText("Name of Head: " + nmhead);

                    // Refines the type from the stored summary row. Household 999 with any census
                    // except 0000 gives position 1, and the institution name can be edited only if
                    // the name is longer than 1 character and gethouseholdissync returns no rows.
                    // Census 0000 with any household except 999 gives position 2. Neither gives
                    // position 0. Both together match no branch, so the selection is left as is.
                    if (!(alreadyIn.equals(""))) {
                        Cursor rows = myDb.gethhsumidbycenhno(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                        if (rows.getCount() > 0) {
                            rows.moveToNext();
                            String cenhno = rows.getString(rows.getColumnIndex("cenhno"));
                            String hhno = rows.getString(rows.getColumnIndex("hhno"));
                            String typehh = rows.getString(rows.getColumnIndex("typehh"));
                            String typehhdet = rows.getString(rows.getColumnIndex("typehhdetails"));
                            String hhsum_id = rows.getString(rows.getColumnIndex("hhsum_id"));
                            activityHouseHoldEntryBinding.edtInstitutionalName.setText(typehhdet);
                            if (hhno.equalsIgnoreCase("999") == false && cenhno.equalsIgnoreCase("0000") == false) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                            }
                            if (hhno.equalsIgnoreCase("999") && cenhno.equalsIgnoreCase("0000") == false) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                                if (typehhdet.length() > 1) {
                                    Cursor dataava = myDb.gethouseholdissync(locid, hhsum_id);
                                    if (dataava.getCount() > 0) {
                                        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(false);
                                    } else {
                                        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                                    }
                                }

                            }
                            if (cenhno.equalsIgnoreCase("0000") && hhno.equalsIgnoreCase("999") == false) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                            }
                        }
                        rows.close();
                    }

                    // Shown on every completed three-character entry, just before focus lands on
                    // the member count.
                    Toast toast = Toast
                            .makeText(getBaseContext(),
                                    getResources().getString(R.string.keepitblank),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();

                }

                // The member count unlocks as soon as any household digit is present, not only at
                // three digits.
                if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().length() >= 1) {
                    activityHouseHoldEntryBinding.edtNumberMember.setEnabled(true);
                }

                if (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("2")) {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(false);
                } else {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
                }
                // Enforced on every change of the household field. A 999 household with census
                // 0000, whether from the spinner or the field, clears census and sends focus back
                // to it.
                if (((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem() != null && activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000")) ||
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000")) &&
                        activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().contains("999")
                ) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                    Toast toast = Toast
                            .makeText(getApplicationContext(),
                                    "census house number 0000 not applicable with institution!",
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();

                }

                // Also rejected is census 0000 while the selected type item text contains "1". The
                // text check uses the spinner's current item, which may just have been set above.
                if (((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem() != null && activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000")) ||
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000")) &&
                        activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("1")
                ) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                    Toast toast = Toast
                            .makeText(getApplicationContext(),
                                    "census house number 0000 not applicable with normal!",
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // At four census characters, focus moves to the household field, census locks, and the
        // household spinner is unlocked and reloaded through setCorrespondingFields. Any shorter
        // value locks the household spinner. Any text at all unlocks the household field.
        activityHouseHoldEntryBinding.edtCencusHouseNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().length() == 4) {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.requestFocus();
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setEnabled(false);
                    activityHouseHoldEntryBinding.spnHouseholdNo.setEnabled(true);
                    setCorrespondingFields();
                    if (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("2")) {
                        activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(false);
                    } else {
                        activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
                    }
                } else {
                    activityHouseHoldEntryBinding.spnHouseholdNo.setEnabled(false);
                }

                if (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().length() >= 1) {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Replaced by the listener set on edtNumberMember further below.
        activityHouseHoldEntryBinding.edtNumberMember.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String alreadyIn;
                    if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() > 0 && activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() > 0
                            && activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() > 0) {
                        alreadyIn = myDb.checkhhsumid(locid,
                                activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                    } else {
                        alreadyIn = "0";
                    }
                    activityHouseHoldEntryBinding.textViewp.setText(alreadyIn + getResources().getString(R.string.alreadyinroster));
                    if (!(alreadyIn.equals(""))) {
                        Cursor rows = myDb.gethhsumidbycenhno(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                        if (rows.getCount() > 0) {
                            rows.moveToNext();
                            String cenhno = rows.getString(rows.getColumnIndex("cenhno"));
                            String hhno = rows.getString(rows.getColumnIndex("hhno"));
                            String typehh = rows.getString(rows.getColumnIndex("typehh"));
                            String typehhdet = rows.getString(rows.getColumnIndex("typehhdetails"));
                            if (hhno.equalsIgnoreCase("999") == false && cenhno.equalsIgnoreCase("0000") == false) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                                activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                            }
                            if (hhno.equalsIgnoreCase("999") && cenhno.equalsIgnoreCase("0000") == false) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                                activityHouseHoldEntryBinding.edtInstitutionalName.setText(typehhdet);
                                if (typehhdet.length() > 1) {
                                    activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                                }
                            }
                            if (cenhno.equalsIgnoreCase("0000") && hhno.equalsIgnoreCase("999") == false) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                                activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                            }
                        }
                    }
                }
            }
        });

        // When the block field loses focus, it is left-padded with zeros to four characters; for
        // example, "12" becomes "0012". The padded setText reaches four characters, so the block
        // watcher moves focus to census.
        activityHouseHoldEntryBinding.edtHouselistBlock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (!hasFocus) {
                    if (!activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().isEmpty()) {
                        if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() < 4) {
                            String sno = activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString();
                            int snolen = activityHouseHoldEntryBinding.edtHouselistBlock.getText().length();
                            if (snolen == 1) {
                                activityHouseHoldEntryBinding.edtHouselistBlock.setText("000" + sno);
                            }
                            if (snolen == 2) {
                                activityHouseHoldEntryBinding.edtHouselistBlock.setText("00" + sno);
                            }
                            if (snolen == 3) {
                                activityHouseHoldEntryBinding.edtHouselistBlock.setText("0" + sno);
                            }
                        }
                    }

                }
            }
        });

        // When the census field loses focus, it is left-padded to four characters; for example,
        // "5" becomes "0005". That setText fires the census watcher, which locks census and loads
        // the household spinner. Household focus is cleared first.
        activityHouseHoldEntryBinding.edtCencusHouseNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (!hasFocus) {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.clearFocus();
                    if (!activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().isEmpty() || activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() != 0) {
                        if (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() < 4) {
                            String sno = activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString();
                            int snolen = activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length();
                            if (snolen == 1) {
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("000" + sno);
                            }
                            if (snolen == 2) {
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("00" + sno);
                            }
                            if (snolen == 3) {
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("0" + sno);
                            }
                        }
                    }

                }
            }
        });

        // When the household field loses focus, it is padded to three digits; for example, "42"
        // becomes "042". Reaching three characters triggers the household watcher's roster lookup,
        // and any non-empty value unlocks the member count.
        activityHouseHoldEntryBinding.edtHouseholdNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (!hasFocus) {
                    if (!activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty() || activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() != 0) {

                        if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                            String sno = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                            int snolen = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                            if (snolen == 1) {
                                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + sno);
                            }
                            if (snolen == 2) {
                                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + sno);
                            }
                        }

                        activityHouseHoldEntryBinding.edtNumberMember.setEnabled(true);
                    }

                }
            }
        });

        // Overrides the earlier listener on the same field, so gaining focus now only shows the
        // keep-it-blank reminder.
        activityHouseHoldEntryBinding.edtNumberMember.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    Toast toast = Toast
                            .makeText(Household_entry_rev.this,
                                    getResources().getString(R.string.keepitblank),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
            }
        });

        // Builds the text of a household summary table. Each row lists census house, household
        // number, record count, completed count, and a sync state of Yes, NEnum (not enumerated
        // with no completed records) or No. Consecutive repeated census and household pairs are
        // skipped. Counts of 1 to 3 digits are padded to the same width.
        activityHouseHoldEntryBinding.btnHouseRecordSummary.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Reset on every click, so the duplicate skip starts fresh and is not affected by
                // the onCreate loop.
                cenhnoprev = "";
                hhnoprev = "";

                Cursor res = myDb.getalldatahhsumbyloc(locid);

                StringBuffer stringBuffer = new StringBuffer();

                if (res.getCount() > 0) {

                    stringBuffer.append("CenHouse|HHNo|Record|Compl.|Sync\n");
                    int delTotal = 0;
                    int totPopulation = 0;
                    int totHh = 0;
                    while (res.moveToNext()) {
                        hhsumid1 = res.getString(0);
                        cenhno1 = res.getString(4);
                        hhno1 = res.getString(3);
                        if (cenhno1.equals(cenhnoprev) && hhno1.equals(hhnoprev)) {
                            continue;
                        }

                        Cursor res2 = myDb.getcomprecords1(locid, cenhno1, hhno1);
                        comprecords = res2.getCount();
                        res2.close();

                        Cursor res4 = myDb.getdelrecords1(locid, cenhno1, hhno1);
                        delrecords = res4.getCount();
                        res4.close();
                        delTotal += delrecords;
                        if (comprecords < 10)
                            com1 = "    " + String.valueOf(comprecords) + "    ";
                        if (comprecords >= 10 && comprecords <= 99)
                            com1 = "   " + String.valueOf(comprecords) + "    ";
                        if (comprecords >= 100 && comprecords <= 999)
                            com1 = "  " + String.valueOf(comprecords) + "    ";

                        Cursor res3 = myDb.gettotrecords1(locid, cenhno1, hhno1);
                        totrecords = res3.getCount();

                        res3.close();

                        // Record count is raised to the completed count, so a household never
                        // shows fewer records than completed ones.
                        if (totrecords < comprecords)
                            totrecords = comprecords;

                        // Totals: households are rows with at least one record, and population is
                        // the sum of record counts minus deleted members. For example, households
                        // with 4 records (1 deleted) and 3 records give 2 households, population 6
                        // and 1 deleted.
                        if (totrecords > 0)
                            totHh++;
                        totPopulation += totrecords;
                        if (totrecords < 10)
                            tot1 = "    " + String.valueOf(totrecords) + "    ";
                        if (totrecords >= 10 && totrecords <= 99)
                            tot1 = "   " + String.valueOf(totrecords) + "    ";
                        if (totrecords >= 100 && totrecords <= 999)
                            tot1 = "  " + String.valueOf(totrecords) + "    ";

                        // Synced takes precedence. NEnum is shown only when the household is
                        // flagged not enumerated and none of its records is complete.
                        if (myDb.issynced1(locid, cenhno1, hhno1)) {
                            stringBuffer.append("      " + cenhno1 + "    |  " + hhno1 + " | " + tot1 + "  |  " + com1 + "  |Yes\n");
                        } else {
                            if (myDb.isnotenum1(locid, cenhno1, hhno1) && comprecords == 0) {
                                stringBuffer.append("      " + cenhno1 + "    |  " + hhno1 + " | " + tot1 + "  |  " + com1 + "  |NEnum\n");
                            } else {
                                stringBuffer.append("      " + cenhno1 + "    |  " + hhno1 + " | " + tot1 + "  |  " + com1 + "  |No\n");
                            }
                        }
                        cenhnoprev = cenhno1;
                        hhnoprev = hhno1;

                    }
                    stringBuffer.append("\n *Records means where summary is filled including deleted records");
                    stringBuffer.append("\n *Completed Records means where all questions are filled or the record is deleted");
                    stringBuffer.append("\n *Census House No 0000 are Houseless Households");
                    stringBuffer.append("\n\n Total Households Covered:" + totHh);
                    stringBuffer.append("\n Total Population Covered: " + (totPopulation - delTotal));
                    stringBuffer.append("\n Total Members Deleted: " + delTotal);
                    stringBuffer.append("\n\n *Total Population Covered means where summary is filled excluding deleted records");
                } else {
                    stringBuffer.append("No Records Found\n");
                }
                res.close();
                showMessage("Record Added in HouseHolds", stringBuffer.toString());
            }
        });

        PEUtility.disableCopyPaste(new EditText[]{activityHouseHoldEntryBinding.edtInstitutionalName,
                activityHouseHoldEntryBinding.edtCencusHouseNumber, activityHouseHoldEntryBinding.edtHouseholdNumber,
                activityHouseHoldEntryBinding.edtNumberMember});
    }

    /**
     * Fills the census spinner with the distinct census numbers (column 4) stored for this
     * location and block, after a leading select entry. The adapter is replaced only when rows
     * exist; with none, the spinner keeps its previous adapter.
     */
    private void setCensusHouse() {
        {
            listnew1.clear();
            Cursor res = myDb.getalldatahhsumbylochlb(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString());
            if (res.getCount() > 0) {
                listnew1.add(getResources().getString(R.string.select));
                while (res.moveToNext()) {
                    cenhno = res.getString(4);
                    if (!listnew1.contains(cenhno)) {
                        listnew1.add(cenhno);
                    }
                }

                adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listnew1);
                activityHouseHoldEntryBinding.spnCencusHouseNumber.setAdapter(adapter1);

            }
            res.close();
        }

    }

    /**
     * Fills the household spinner with "Select" followed by the distinct household numbers (column
     * 3) for the current block and census fields. Because "Select" is always added first, the list
     * is never empty, so the adapter is always replaced, the spinner unlocked and the household
     * field cleared. A null cursor returns before any of that.
     */
    private void setCorrespondingFields() {
        listnew2.clear();
        listnew2.add("Select");

        Cursor res = myDb.getalldatahhsumbylochlbcenhno(locid,
                activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());

        if (res == null) {
            return;
        }
        if (res.getCount() != 0) {
            while (res.moveToNext()) {
                hhno = res.getString(3);
                if (!listnew2.contains(hhno)) {
                    listnew2.add(hhno);
                }
            }
        }

        if (!listnew2.isEmpty()) {
            adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listnew2);
            adapter2.notifyDataSetChanged();
            activityHouseHoldEntryBinding.spnHouseholdNo.setAdapter(adapter2);
            activityHouseHoldEntryBinding.spnHouseholdNo.setSelection(0);
            activityHouseHoldEntryBinding.spnHouseholdNo.setEnabled(true);
            // Clearing the field runs the household watcher with empty text, which leaves the
            // member count untouched.
            activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
        }

        res.close();

    }

    /**
     * Asks before leaving. Yes only finishes this activity, and the dialog cannot be dismissed
     * without choosing.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Counts households whose deleted members plus completed-but-unsynced members equal the
     * declared total in column 7, with at least one unsynced completed member. It returns true at
     * 15 or more. For example, a total of 5 with 1 deleted and 4 unsynced complete counts, but 0
     * unsynced never counts.
     */
    public boolean istwentycompleted() {
        int compCount = 0;
        Cursor res = myDb.getalldatahhsumbyloc(locid);
        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                String hh_sum_id = res.getString(0);
                String totMember = res.getString(7);

                int mbrCount = 0;
                Cursor res1 = myDb.getdelrecords(locid, hh_sum_id);
                if (res1.getCount() > 0) {
                    mbrCount = res1.getCount();
                }
                res1.close();
                int comprecordsNotSynced = myDb.getcomprecordsnotsynced(locid, hh_sum_id);
                // A negative count from getcomprecordsnotsynced is treated as 0.
                comprecordsNotSynced = comprecordsNotSynced <= 0 ? 0 : comprecordsNotSynced;

                // A blank or single-space total becomes 0 so the parse succeeds.
                if (totMember.isEmpty() || totMember.equals("") || totMember.equals(" ")) {
                    totMember = "0";
                }

                if (mbrCount + comprecordsNotSynced == Integer.parseInt(totMember) && comprecordsNotSynced != 0) {
                    compCount++;
                }
            }
        }
        res.close();
        if (compCount >= 15)
            return true;
        else
            return false;
    }

    /**
     * True when at least one household has unsynced completed members exactly equal to its
     * declared total, with deleted members not added in. Otherwise it falls back to two checks: a
     * fixed calendar window combined with isenumdone, or any household marked not enumerated for
     * the location.
     */
    public boolean isonecompleted() {

        int compCount = 0;
        Cursor res = myDb.getalldatahhsumbyloc(locid);
        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                String hh_sum_id = res.getString(0);
                String totMember = res.getString(7);
                if (TextUtils.isEmpty(totMember) || totMember.equals(" ")) {
                    totMember = "0";
                }
                int comprecordsNotSynced = myDb.getcomprecordsnotsynced(locid, hh_sum_id);
                comprecordsNotSynced = comprecordsNotSynced <= 0 ? 0 : comprecordsNotSynced;
                if (comprecordsNotSynced == Integer.parseInt(totMember) && comprecordsNotSynced != 0) {
                    compCount++;
                }
            }
        }
        res.close();
        if (compCount >= 1) {
            return true;
        } else {
            // Calendar.MONTH is zero-based, and the values come from the device's default time
            // zone.
            Calendar c = Calendar.getInstance();
            int date = c.get(Calendar.DATE);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            // From 30 Sep 2019 to 10 Oct 2019, allowed once enumeration is done
            if (((month == 8 && date == 30 && year == 2019) || (month == 9 && date <= 10 && year == 2019)) && myDb.isenumdone(locid)) {
                return true;
            } else if (myDb.isHouseNotEnumerated(locid)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Shows a cancellable message with an OK button. The message view is looked up after show(),
     * because the dialog builds its content views only when shown. Its text is then set to 14 sp
     * so the summary table fits.
     */
    public void showMessage(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            textView.setTextSize(14);

        }

    }

    /**
     * Offers an upload that works the same as the sync button: the timestamp is set once,
     * UploadDataActivity is launched with the same extras, and this activity finishes. Cancel just
     * dismisses.
     */
    public void showMessagesync(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("Sync", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (locid != null && !locid.isEmpty()) {
                        if (peSharedPreferences.getEnumSignatureTimestamp() == null || peSharedPreferences.getEnumSignatureTimestamp().isEmpty()) {
                            peSharedPreferences.setEnumSignatureTimestamp(PEUtility.getFormattedCurrentDateSign());
                        }

                        Intent intent = new Intent(getApplicationContext(), UploadDataActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("extra", locid);
                        intent.putExtra("extra1", "All");
                        intent.putExtra("flag", "NoRev");
                        intent.putExtra("screenflag", "0");
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                }

            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Registers the type spinner listener and the exit, already-filled and add-member handlers,
     * and enables Already filled based on the summary table. Called once from onCreate.
     */
    public void AddData() {
        activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();

        // setSelection with animate false runs before the listener is registered, so this reset
        // cannot reach the listener.
        activityHouseHoldEntryBinding.spnTypeHh.setSelection(0, false);
        activityHouseHoldEntryBinding.spnTypeHh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the fields consistent with the chosen type code. Code "2" forces household
                // 999 and enables the institution name, but census 0000 is rejected first. Code
                // "3" forces census 0000 and clears the household. Any other code clears the
                // institution name and, if household was 999, clears and refocuses the household.
                // Setting "999" fires the household watcher, which may reselect the type.
                hhtyp = PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right");
                String hhno = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().trim();
                if (hhtyp.equals("2")) {
                    if ((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem() != null && activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000")) ||
                            activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000")) {
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("999");

                        Toast toast = Toast
                                .makeText(getApplicationContext(),
                                        "census house number 0000 not applicable with institution!",
                                        Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 10, 160);
                        toast.show();
                    } else {
                        // The member count is cleared only when switching an ordinary household to
                        // an institution, so a 999 household keeps its typed count.
                        if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999") == false) {
                            activityHouseHoldEntryBinding.edtNumberMember.setText("");
                        }
                        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("999");
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                    }
                } else if (hhtyp.equals("3")) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("0000");
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                } else {
                    activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                    activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                    if (hhno.equals("999")) {
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);
                        activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
                        activityHouseHoldEntryBinding.edtNumberMember.setText("");
                        activityHouseHoldEntryBinding.edtHouseholdNumber.requestFocus();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Returns to ActivityLogin with EXIT true and empty return_param and userid, clearing
        // activities above it, then finishes.
        activityHouseHoldEntryBinding.btnExit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Bundle b = new Bundle();
                b.putString("return_param", "");
                b.putString("userid", "");
                b.putBoolean("EXIT", true);


                Intent h = new Intent(getApplicationContext(), ActivityLogin.class);
                h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                h.putExtras(b);
                startActivity(h);
                finish();

            }
        });
        // Already filled is enabled only when checkhhsumtable reports summary rows for the
        // location. The state is computed once, when AddData runs.
        if (myDb.checkhhsumtable(locid) == true) {
            activityHouseHoldEntryBinding.btnAlreadyFilled.setEnabled(true);
        } else {
            activityHouseHoldEntryBinding.btnAlreadyFilled.setEnabled(false);
        }
        activityHouseHoldEntryBinding.btnAlreadyFilled.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent h = new Intent(getApplicationContext(), ViewHouseHold.class);
                h.putExtra("extra", locid);
                startActivity(h);
            }
        });

        // Validates the form, then creates or updates the household summary and opens
        // MemberSummary_rev. The new count is the roster count plus the typed count; for example,
        // 3 existing plus 2 typed gives 5. With nothing in the roster and an empty member count,
        // no update happens and the not-added toast appears.
        activityHouseHoldEntryBinding.btnAddMember.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Stores the start date only the first time any member is added, so it keeps the
                // earliest date.
                if (TextUtils.isEmpty(myDb.getPEStartDate())) {
                    myDb.insertPEStartDate(PEUtility.getFormattedCurrentDate());
                }
                flagsyn = 0;

                if ((activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0 || activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() == 0 ||
                        (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() == 0 && PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right").equalsIgnoreCase("3") == false)) ||
                        (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("0000")) ||
                        (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("000")) ||
                        (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000") && PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right").equalsIgnoreCase("3") == false)) {
                    Toast toast = Toast
                            .makeText(getBaseContext(),
                                    "Please fill Details Correctly",
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else {
                    if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999") && activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().length() < 2) {
                        Toast toast = Toast
                                .makeText(getBaseContext(),
                                        getResources().getString(R.string.institional),
                                        Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 10, 160);
                        toast.show();
                    } else {
                        // Refuses a household number that checkhhno finds for the location when
                        // checkhhsumidexist finds no summary for this exact block, household and
                        // census combination.
                        if (myDb.checkhhno(locid,
                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()) == true && myDb.checkhhsumidexist(locid,
                                activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString()) == false) {
                            Toast toast = Toast
                                    .makeText(
                                            getBaseContext(),
                                            "This HouseHold Number Already Exists.Please Change",
                                            Toast.LENGTH_LONG);

                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();
                        } else {
                            boolean updatem = false;
                            String alreadyIn = "0";
                            alreadyIn = myDb.checkhhsumid(locid,
                                    activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                    activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                    activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                            // Proceeds when the roster count is non-empty and not "0", or when the
                            // typed member count is not "0". An empty member count passes this
                            // test, but a typed "0" with an empty roster gives the zero-input
                            // toast.
                            if ((alreadyIn.isEmpty() == false && myDb.checkhhsumid(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                    activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString()).equalsIgnoreCase("0") == false) || activityHouseHoldEntryBinding.edtNumberMember.getText().toString().equalsIgnoreCase("0") == false) {

                                // Pads before the second lookup, so a number typed as "7" is
                                // looked up as "007".
                                if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty() == false && activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                                    String sno = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                                    int snolen = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                                    if (snolen == 1) {
                                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + sno);
                                    }
                                    if (snolen == 2) {
                                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + sno);
                                    }

                                }
                                // check for existance
                                alreadyIn = myDb.checkhhsumid(locid,
                                        activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                        activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                        activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());

                                // Household 999 is reserved for type code "2" and rejected for
                                // every other type.
                                if (PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right").equals("2") == false && activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) {
                                    Toast toast = Toast
                                            .makeText(getBaseContext(),
                                                    "HouseHold no should not be 999",
                                                    Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.TOP, 10, 160);
                                    toast.show();

                                } else {
                                    String hhsumid = "0";
                                    // A blank roster value becomes "0", which sends control to the
                                    // new-household branch below.
                                    if (alreadyIn.isEmpty() == false && alreadyIn.equals("") == false && alreadyIn.equals(" ") == false) {
                                        hhsumid = alreadyIn;
                                    }
                                    int numbr1 = 0;
                                    if (Integer.parseInt(hhsumid) > 0) {

                                        if (hhsumid.equals("") == false) {
                                            // Re-selects the type spinner from the stored summary
                                            // row by the same 999 and 0000 rules as the household
                                            // watcher, before the summary is updated.
                                            Cursor rows = myDb.gethhsumidbycenhno(locid,
                                                    activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                                    activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                                    activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                                            if (rows.getCount() > 0) {
                                                rows.moveToNext();
                                                String cenhno = rows.getString(rows.getColumnIndex("cenhno"));
                                                String hhno = rows.getString(rows.getColumnIndex("hhno"));
                                                String typehh = rows.getString(rows.getColumnIndex("typehh"));
                                                String typehhdet = rows.getString(rows.getColumnIndex("typehhdetails"));

                                                if (hhno.equalsIgnoreCase("999") == false && cenhno.equalsIgnoreCase("0000") == false) {
                                                    activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                                                }
                                                if (hhno.equalsIgnoreCase("999") && cenhno.equalsIgnoreCase("0000") == false) {
                                                    activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                                                    if (typehhdet.length() > 1) {
                                                        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                                                    }

                                                }
                                                if (cenhno.equalsIgnoreCase("0000") && hhno.equalsIgnoreCase("999") == false) {
                                                    activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                                                }
                                            }
                                            rows.close();
                                        }

                                        if (activityHouseHoldEntryBinding.edtNumberMember.getText().toString().length() > 0) {
                                            numbr1 = Integer.parseInt(hhsumid) + Integer.parseInt(activityHouseHoldEntryBinding.edtNumberMember.getText().toString());
                                        } else {
                                            numbr1 = Integer.parseInt(hhsumid);
                                        }
                                        // Writes the combined count with the current institution
                                        // name. updatetothh runs only if that write succeeds.
                                        updatem = myDb.updatehhsumcommon(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),
                                                activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString(), String.valueOf(numbr1));
                                        if (updatem) {
                                            myDb.updatetothh(locid, activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
                                        }
                                    } else {
                                        // For a household with nothing in the roster, the typed
                                        // count alone becomes the member count. Empty input leaves
                                        // updatem false.
                                        if (activityHouseHoldEntryBinding.edtNumberMember.getText().toString().length() > 0) {
                                            numbr1 = Integer.parseInt(activityHouseHoldEntryBinding.edtNumberMember.getText().toString());
                                            myDb.updatetothh(locid, activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());

                                            updatem = true;
                                        }

                                    }
                                    if (updatem) {

                                        // This overload takes type code, institution name and
                                        // count as well, and its result is passed on as hhsumid.
                                        String ghhsumid = myDb.gethhsumid(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                                                activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                                                activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right"),
                                                activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString(), String.valueOf(numbr1));

                                        Intent y = new Intent(
                                                getApplicationContext(),
                                                MemberSummary_rev.class);
                                        Bundle b = new Bundle();
                                        b.putString("locid", locid);
                                        b.putString("hhsumid", ghhsumid);
                                        b.putString("nomembers", String.valueOf(numbr1));
                                        b.putString("cencus", activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                                        b.putString("hhno", activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
                                        b.putString("typeOFhh", activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString());
                                        b.putString("hlbNo", activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString());
                                        b.putString("insName", activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString() == null || activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().isEmpty() ? "" : activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString());
                                        y.putExtras(b);
                                        // The member count is cleared before leaving, and this
                                        // activity finishes so the back stack does not return to a
                                        // stale form.
                                        activityHouseHoldEntryBinding.edtNumberMember.setText("");
                                        startActivity(y);
                                        finish();
                                        return;
                                    }
                                    // flagsyn was reset to 0 at the start of this click, so the
                                    // not-added toast is what shows here.
                                    if (flagsyn == 0) {
                                        Toast toast = Toast
                                                .makeText(getBaseContext(),
                                                        "House not Added..Please add Members",
                                                        Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.TOP, 10, 160);
                                        toast.show();
                                    } else {
                                        showMessage("Info", "House Already Synced...");
                                    }

                                }
                            } else {
                                Toast toast = Toast
                                        .makeText(
                                                getBaseContext(),
                                                "Invalid Input zero (0) .",
                                                Toast.LENGTH_LONG);

                                toast.setGravity(Gravity.TOP, 10, 160);
                                toast.show();
                            }
                        }

                    }

                }

            }

        });

    }

    /**
     * Lists the members already stored for the current block, household and census in a dialog.
     * The summary id comes from column 0 of the first matching row; when none matches it stays ""
     * and the member query gets that. runOnUiThread runs the block at once when called from a
     * click handler.
     */
    public void viewAll() {
        runOnUiThread(new Runnable() {
            public void run() {
                String hhsumid = "";
                Cursor rows = myDb.gethhsumidbycenhno(locid,
                        activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(),
                        activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(),
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                if (rows.getCount() > 0) {
                    rows.moveToNext();
                    rows.getString(5);
                    rows.getString(6);
                    hhsumid = rows.getString(0);
                }
                rows.close();
                try {
                    Cursor res = myDb.getAllDatamem(locid, hhsumid);
                    // No members: an error dialog is shown and the cursor is closed before
                    // returning.
                    if (res.getCount() == 0) {
                        res.close();
                        showMessage("Error", getResources().getString(R.string.norecord));
                        return;
                    }
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("   " + getResources().getString(R.string.MemberAlreadyAdded) + "\n\n");

                    while (res.moveToNext()) {
                        buffer.append(getResources().getString(R.string.MemberNo) + res.getString(2) + "\n");
                        // A member whose column 8 is "2" is listed only by number and marked
                        // deleted, and its details are skipped.
                        if (res.getString(8).equals("2")) {
                            buffer.append(getResources().getString(R.string.deletedRecord) + "\n\n");
                            continue;
                        }

                        // Each line is added only when its mapped value is non-empty, so
                        // unanswered or unmapped codes leave no blank label.
                        if (!ExtensionsKt.isNullorEmpty(res.getString(3))) {
                            buffer.append(getResources().getString(R.string.Name) + res.getString(3) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getGenderStatus(res.getString(4), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.Sex) + PEDataMapping.getGenderStatus(res.getString(4), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res.getString(5))) {
                            buffer.append(getResources().getString(R.string.Age) + res.getString(5) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res.getString(6))) {
                            buffer.append(getResources().getString(R.string.DOB) + res.getString(6) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getRelatationStatus(res.getString(4), res.getString(7), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.relatationship) +
                                    PEDataMapping.getRelatationStatus(res.getString(4), res.getString(7), Household_entry_rev.this) + "\n");
                        }
                        // Detail rows are read per member; moveToLast takes the last row when
                        // several exist. A member with none shows "No Details".
                        Cursor res2 = myDb.getAllDatamemd(locid, hhsumid, res.getString(2));
                        if (res2.getCount() == 0) {
                            buffer.append("No Details" + "\n\n");
                            res2.close();
                            continue;
                        }
                        res2.moveToLast();

                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMaritialStatus(res2.getString(5), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.MaritalStatus)
                                    + PEDataMapping.getMaritialStatus(res2.getString(5), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(6))) {
                            buffer.append(getResources().getString(R.string.AgeMarriage) + res2.getString(6) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getReligionStatus(res2.getString(7), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.Religion)
                                    + PEDataMapping.getReligionStatus(res2.getString(7), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(8))) {
                            buffer.append(getResources().getString(R.string.ReligionDesc) + res2.getString(8) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEUtility.getSCST(res2.getString(9), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.scst) + PEUtility.getSCST(res2.getString(9), Household_entry_rev.this) + "\n");
                        }
                        // getSCSTVALUE is called twice per member, once to test and once to print,
                        // so each call repeats its database lookup.
                        if (!ExtensionsKt.isNullorEmpty(getSCSTVALUE(res2.getString(9), res2.getString(10)))) {
                            buffer.append(getResources().getString(R.string.scstdes) + getSCSTVALUE(res2.getString(9), res2.getString(10)) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getIsDisble(res2.getString(11), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.disabilitys)
                                    + PEDataMapping.getIsDisble(res2.getString(11), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(res2.getString(12), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.disabilityCode)
                                    + PEDataMapping.getDisabilityStatus(res2.getString(12), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(res2.getString(13), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.disabilityCode1)
                                    + PEDataMapping.getDisabilityStatus(res2.getString(13), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(res2.getString(14), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.disabilityCode2)
                                    + PEDataMapping.getDisabilityStatus(res2.getString(14), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(res2.getString(15), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.disabilityCode3)
                                    + PEDataMapping.getDisabilityStatus(res2.getString(15), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMotherToungeStatus(res2.getString(16), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.mothertounge)
                                    + PEDataMapping.getMotherToungeStatus(res2.getString(16), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMotherToungeStatus(res2.getString(17), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.other1)
                                    + PEDataMapping.getMotherToungeStatus(res2.getString(17), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMotherToungeStatus(res2.getString(18), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.other2)
                                    + PEDataMapping.getMotherToungeStatus(res2.getString(18), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getLiterateStatus(res2.getString(19), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.Literacy)
                                    + PEDataMapping.getLiterateStatus(res2.getString(19), Household_entry_rev.this) + "\n");
                        }

                        // Digital literacy is printed only when the literacy code in column 19 is
                        // "1".
                        if (res2.getString(19).equalsIgnoreCase("1") && !ExtensionsKt.isNullorEmpty(PEDataMapping.getIsDigitallyLiterate(res2.getString(52), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.isliteratedigitally)
                                    + PEDataMapping.getIsDigitallyLiterate(res2.getString(52), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getAttendanceStatus(res2.getString(20), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.StatusAttend)
                                    + PEDataMapping.getAttendanceStatus(res2.getString(20), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getHighestLevelStatus(res2.getString(21), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.HighestEdu)
                                    + PEDataMapping.getHighestLevelStatus(res2.getString(21), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisplineStatus(res2.getString(22), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.HighestEduStr)
                                    + PEDataMapping.getDisplineStatus(res2.getString(22), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(53))) {
                            buffer.append(getResources().getString(R.string.bankaccount) + ": " + res2.getString(53) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getWorkerNonWorkerStatus(res2.getString(23), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.worker)
                                    + PEDataMapping.getWorkerNonWorkerStatus(res2.getString(23), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getCategoryOfEconomicStatus(res2.getString(24), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.CategoryWorker)
                                    + PEDataMapping.getCategoryOfEconomicStatus(res2.getString(24), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getOccupatationStatus(res2.getString(25), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.Occupation)
                                    + PEDataMapping.getOccupatationStatus(res2.getString(25), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getNatureOfIndustryStatus(res2.getString(26), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.Industry)
                                    + PEDataMapping.getNatureOfIndustryStatus(res2.getString(26), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getClassOfWorkerStatus(res2.getString(27), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.Workerclass)
                                    + PEDataMapping.getClassOfWorkerStatus(res2.getString(27), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getNonEconomicActivityStatus(res2.getString(28), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.NonEco)
                                    + PEDataMapping.getNonEconomicActivityStatus(res2.getString(28), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getSeekingAvailableWorkStatus(res2.getString(29), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.SeekingAvail)
                                    + PEDataMapping.getSeekingAvailableWorkStatus(res2.getString(29), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(30))) {
                            buffer.append(getResources().getString(R.string.DistanceWork) + res2.getString(30) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(31))) {
                            buffer.append(getResources().getString(R.string.TimetoWork) + res2.getString(31) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(32))) {
                            buffer.append(getResources().getString(R.string.TimetoworkM) + res2.getString(32) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getModeOFTravelStatus(res2.getString(33), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.ModeOfTravel)
                                    + PEDataMapping.getModeOFTravelStatus(res2.getString(33), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthMigratation(res2.getString(34), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.BirthPalceMig)
                                    + PEDataMapping.getBirthMigratation(res2.getString(34), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekStateStatus(res2.getString(35), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.BirthPalceState)
                                    + PEDataMapping.getBirthPlacekStateStatus(res2.getString(35), Household_entry_rev.this) + "\n");
                        }
                        // District names need both the district and the state column, because
                        // getBirthPlacekdistictStatus takes both codes.
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekdistictStatus(res2.getString(36), res2.getString(35), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.BirthpalceDistt)
                                    + PEDataMapping.getBirthPlacekdistictStatus(res2.getString(36), res2.getString(35), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekCountryStatus(res2.getString(37), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.BirthPlaceCont)
                                    + PEDataMapping.getBirthPlacekCountryStatus(res2.getString(37), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthMigratation(res2.getString(38), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.LastPlaceMig)
                                    + PEDataMapping.getBirthMigratation(res2.getString(38), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekStateStatus(res2.getString(39), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.lastplstate)
                                    + PEDataMapping.getBirthPlacekStateStatus(res2.getString(39), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekdistictStatus(res2.getString(40), res2.getString(39), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.lastplacedist)
                                    + PEDataMapping.getBirthPlacekdistictStatus(res2.getString(40), res2.getString(39), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekCountryStatus(res2.getString(41), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.lastplacecount)
                                    + PEDataMapping.getBirthPlacekCountryStatus(res2.getString(41), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMigratationStatus(res2.getString(42), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.ruralurban)
                                    + PEDataMapping.getMigratationStatus(res2.getString(42), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMigratationReasonStatus(res2.getString(43), Household_entry_rev.this))) {
                            buffer.append(getResources().getString(R.string.reasonMig)
                                    + PEDataMapping.getMigratationReasonStatus(res2.getString(43), Household_entry_rev.this) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(44))) {
                            buffer.append(getResources().getString(R.string.durartionStay) + res2.getString(44) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(45))) {
                            buffer.append(getResources().getString(R.string.SurvDaughter) + res2.getString(45) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(46))) {
                            buffer.append(getResources().getString(R.string.SurvSon) + res2.getString(46) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(47))) {
                            buffer.append(getResources().getString(R.string.EverbornDaughter) + res2.getString(47) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(48))) {
                            buffer.append(getResources().getString(R.string.EverBornSon) + res2.getString(48) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(49))) {
                            buffer.append(getResources().getString(R.string.lstyrdaughter) + res2.getString(49) + "\n");
                        }
                        if (!ExtensionsKt.isNullorEmpty(res2.getString(50))) {
                            buffer.append(getResources().getString(R.string.lstyearSon) + res2.getString(50) + "\n");
                        }
                        buffer.append("\n\n");
                        res2.close();
                    }

                    res.close();
                    // Show all data
                    showMessagenew("Details of Members", buffer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the member listing with one Exit button that cancels the dialog.
     */
    public void showMessagenew(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    /*
        * Facility for HH not Emulated.
     */
    public void showMessageagree(String title, String message) {

        // Builds the remark dialog: a text field limited to 200 characters, filtered by
        // editTextWatcher, with copy and paste disabled. A stored remark is prefilled, and it is
        // locked when getRemarkSync reports it as synced. The title parameter is not used here;
        // the title comes from a string resource.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.remark));

        remarksEditText = new EditText(this);
        remarksEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        remarksEditText.setHint(getResources().getString(R.string.atleast4char));
        // The 200-character limit is applied as an input filter, so longer text never reaches the
        // watcher.
        remarksEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        remarksEditText.addTextChangedListener(editTextWatcher);

        PEUtility.disableCopyPaste(new EditText[]{remarksEditText});

        builder.setView(remarksEditText);

        String remark = "";
        try {
            remark = myDb.getRemark(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
            if (remark != null && !remark.equalsIgnoreCase("")) {
                // Stored remarks have the form "Remarks -" followed by the text. Splitting on the
                // first "-" recovers the text; for example, "Remarks -closed house" becomes
                // "closed house".
                String remarkText = remark.split("-", 2)[1];
                remarksEditText.setText(remarkText);
                if (myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()) != null && !myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()).isEmpty()) {
                    remarksEditText.setEnabled(false);
                } else {
                    remarksEditText.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured before the dialog is shown. A non-empty stored remark sends OK to the update
        // path, and an empty one to the insert path.
        final String finalRemark = remark;
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pads the household number to three digits before any database call, so keys
                // match stored codes.
                if (!activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty() && activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                    String sno = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                    int snolen = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                    if (snolen == 1) {
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + sno);
                    }
                    if (snolen == 2) {
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + sno);
                    }
                }
                m_Text = remarksEditText.getText().toString();

                // A remark that is already synced cannot be changed, and OK returns without
                // writing.
                if (myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()) != null && !myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()).isEmpty()) {
                    Toast.makeText(Household_entry_rev.this, "Remarked cannot be updated because it's already syn.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // At least 4 characters are required, matching the hint. The time is stored in the
                // form ddMMyyyy_HHmmss.
                if (m_Text.length() > 3) {
                    String remarkText = "Remarks -" + m_Text;
                    boolean isInserted = false;
                    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
                    String currentTime = sdf.format(new Date());
                    if (finalRemark != null && !finalRemark.equalsIgnoreCase("")) {
                        isInserted = myDb.updateMemberRemark(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), remarkText, currentTime, "1");
                    } else {
                        // A new remark inserts both the not-enumerated row and a household summary
                        // row with member count "0". Only the first insert's result decides the
                        // toast.
                        isInserted = myDb.insertnotenum(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), remarkText, currentTime, "1");
                        myDb.insertDatahhsum(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(), "right"), activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString(), "0", "", App.sharedPref.getApplicationLocale(locid), activityHouseHoldEntryBinding.edtBuildingNo.getText().toString());
                    }

                    if (isInserted) {
                        activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(true);
                        Toast.makeText(Household_entry_rev.this, "Recorded", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(Household_entry_rev.this, "Not Recorded...Some Error...", Toast.LENGTH_LONG).show();
                    }
                    // The census spinner is reloaded so a newly remarked household's census number
                    // appears.
                    setCensusHouse();
                } else {
                    // A remark that is too short re-enables Add member and disables sync.
                    activityHouseHoldEntryBinding.btnAddMember.setEnabled(true);
                    activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(false);
                    Toast.makeText(Household_entry_rev.this, "Not Recorded...Less than 4 chars...",
                            Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }

        });

        builder.show();


    }

    /**
     * Handles only SIGNATURE_ACTIVITY results that come back with RESULT_OK; other request codes
     * pass through to the superclass call alone.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SIGNATURE_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                String status = data.getExtras().getString("status");
                if (status.equalsIgnoreCase("done")) {
                    Toast toast = Toast.makeText(this, "Signature capture successful!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 105, 50);
                    toast.show();
                }
            }
        }
    }

    /**
     * Turns a stored code into its display text. The state number is the first two characters of
     * column 1 from the user's location row. Type "1" looks the code up in the state's list from
     * PEUtility.getSc, type "2" in the list from PEUtility.getSt, and any other type returns the
     * code unchanged.
     */
    private String getSCSTVALUE(String religion_type, String scst_code) {
        String sts = null;
        Cursor rows = myDb.getlocdetails(myuser);

        if (rows.getCount() > 0) {
            rows.moveToNext();
            sts = rows.getString(1).substring(0, 2);
            Log.e("st", sts);
        }

        rows.close();
        // sts stays null when getlocdetails returns no rows, and parseInt then throws. viewAll
        // catches that and shows no listing.
        int state = Integer.parseInt(sts);
        if (religion_type.equalsIgnoreCase("1")) {
            String[] sc = PEUtility.getSc(state, this);
            return PEUtility.getSCST(sc, scst_code, String.valueOf(state));
        } else if (religion_type.equalsIgnoreCase("2")) {
            String[] st = PEUtility.getSt(state, this);
            return PEUtility.getSCST(st, scst_code, String.valueOf(state));
        } else {
            return scst_code;
        }
    }

    /**
     * One shared watcher for every remark dialog. Before each change it stores the current text
     * and a cursor at its last character index, but only when the field is non-empty. After a
     * change, it restores the stored text if any character is outside letters, digits, '.', ',',
     * '-', '/' and space. For example, typing "#" after "abc" restores "abc", with the cursor at
     * 2.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        private String previousInput = "";
        private int cursorPosition = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            String text = remarksEditText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                previousInput = text;
                cursorPosition = remarksEditText.length() - 1;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
            if (s != null) {
                String text = s.toString();
                if (TextUtils.isEmpty(text))
                    return;
                for (int i = 0; i < text.length(); i++) {
                    char char_ = text.charAt(i);
                    if (!Character.isDigit(char_) && !Character.isAlphabetic(char_)
                            && char_ != '.' && char_ != ' ' && char_ != '-' && char_ != ','
                            && char_ != '/' && char_ != ' ') {
                        // The watcher is removed while the text is restored, otherwise setText
                        // would call it again for its own change.
                        remarksEditText.removeTextChangedListener(editTextWatcher);
                        remarksEditText.setText(previousInput);
                        remarksEditText.addTextChangedListener(editTextWatcher);
                        remarksEditText.setSelection(cursorPosition);
                        break;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}

/*
 * A screen for the location id passed in the "extra" intent value. The user picks or types a
 * house-list block, a census house number and a household number. These are checked against the
 * stored household summary rows, and the screen then opens member entry, records a remark for a
 * household, or shows the members already entered. onCreate computes visit counts, wires every
 * listener and pre-fills the block. AddData wires the type spinner and the add, exit and view
 * buttons, while setCensusHouse and setCorrespondingFields refill the census-house and household
 * choices as the fields fill in. Watchers, focus and spinner listeners share the same binding
 * fields, so setting one field's text often fires the next listener in the chain. myDb is the one
 * source for every lookup and update.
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryBinding;
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface;
import com.elnezo.administrator.religion.search.SearchDialog;
import com.elnezo.administrator.religion.util.PEDataMapping;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("deprecation")
public class HouseHold_Entry extends ApplicatationActivity {

    /**
     * Holds the text typed in the remarks dialog. It is overwritten on each OK press and read only
     * inside that same handler.
     */
    private String m_Text = "";
    /**
     * Scratch state shared by the loops over summary rows. cenhnoprev and hhnoprev remember the
     * last census house and household pair seen, so a row repeating that pair is handled once.
     * locid is the location id from the launching intent and is passed to nearly every database
     * call.
     */
    private String hlbno, hhno, cenhno, hhno1,cenhno1, myuser, tot1, com1, locid, hhtyp, del1, hhsumid1, hhsumidt = "", cenhnoprev = "", hhnoprev = "";
    private String ext1, cenhvisited, hhvisited, cenhtot, hhtot;
    private ArrayAdapter<String> adapter1, adapter2;
    /**
     * mycol1 is the background colour read from the database. flagsyn is set by the add-member
     * handler: 1 when the chosen household is already synced, 0 otherwise, and it picks which
     * closing message is shown.
     */
    private int mycol1, nodata = 0, comprecords = 0,flagsyn=0, delrecords = 0, totrecords = 0;
    /**
     * cenhv and hhv are the visit counters built in onCreate: distinct census houses (excluding
     * "0000") and household pairs that have at least one record.
     */
    private int cenhv = 0, hhv = 0, totalCencusNumber, totalHouseHold;
    /**
     * Backs the household-number spinner. setCorrespondingFields rebuilds it with "Select" at
     * position 0 followed by one entry per summary row.
     */
    private List<String> listnew2;
    /**
     * Collects census house numbers already counted in onCreate, so each census house adds to
     * cenhv at most once.
     */
    private List<String> listnew;
    /**
     * Backs the census-house spinner and its search dialog. setCensusHouse rebuilds it with the
     * select label first and then the distinct census numbers of the current block.
     */
    private List<String> listnew1 = new ArrayList<>();
    /**
     * Source list for the household search dialog and the generated next household number.
     * Choosing a census house or generating a new one clears it.
     */
    private List<String> householdList = new ArrayList<>();
    private DatabaseHelper myDb;
    private ActivityHouseHoldEntryBinding activityHouseHoldEntryBinding;

    private EditText remarksEditText;
    private PESharedPreferences peSharedPreferences;

    /**
     * Request code matched in onActivityResult to recognise the signature capture result.
     */
    public static final int SIGNATURE_ACTIVITY = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound first, because every later view access goes through
        // activityHouseHoldEntryBinding.
        activityHouseHoldEntryBinding=DataBindingUtil.setContentView(this,R.layout.activity_house_hold__entry);
        myDb = new DatabaseHelper(getApplicationContext());
        // Reads the stored theme colour once; it is applied to the root layout just below.
        mycol1 = myDb.getcolor();
        peSharedPreferences = App.sharedPref;

        listnew2 = new ArrayList<>();
        activityHouseHoldEntryBinding.rellay.setBackgroundColor(mycol1);
        // locid may be null if the caller omitted the extra. The sync handlers guard for that, and
        // the new-household button checks it with TextUtils.isEmpty.
        locid = getIntent().getStringExtra("extra");
        myuser = myDb.getuser();
        // The institution name and member count start disabled. They are enabled only after a
        // household type or number has been chosen.
        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(false);
        activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();
        activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
        // Starts the already-listed member count at 0 until a household is chosen and its stored
        // count is looked up.
        activityHouseHoldEntryBinding.textViewp.setText(getResources().getString(R.string.member_already_ahl) + ": " + "0");

        listnew = new ArrayList<>();
        // Walks every summary row of this location to count visited census houses and households.
        // Columns 0, 3 and 4 are the summary id, household number and census house number.
        Cursor res = myDb.getalldatahhsumbyloc(locid);
        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                ext1 = res.getString(4);
                hhsumid1 = res.getString(0);
                cenhno1 = res.getString(4);
                hhno1 = res.getString(3);
                // Skips a row whose census house and household pair equals the row just before it.
                // Only a repeat of the immediately preceding pair is caught, so repeats are
                // collapsed only when the rows for one pair come out next to each other.
                if (cenhno1 != null && (cenhno1.equals(cenhnoprev)) && hhno1 != null && (hhno1.equals(hhnoprev))) {
                } else {
                    // A pair counts as visited only when gettotrecords1 returns at least one row
                    // for it. The cursor is closed at once because only its count is needed.
                    Cursor c = myDb.gettotrecords1(locid, cenhno1, hhno1);
                    totrecords = c.getCount();
                    c.close();
                    if (totrecords > 0) {
                        // Each census number enters listnew once. "0000" is added to the list but
                        // not to cenhv, while hhv still grows for every visited pair. Example:
                        // pairs (0012,001), (0012,002) and (0000,001), all with records, give
                        // cenhv 1 and hhv 3.
                        if (!listnew.contains(ext1)) {
                            listnew.add(ext1);
                            if (!ext1.equals("0000")) cenhv++;
                        }

                        hhv++;
                    }
                    // Remembers this pair so the next row can be compared with it. Rows skipped as
                    // repeats leave the pair unchanged.
                    cenhnoprev = cenhno1;
                    hhnoprev = hhno1;
                }
            }
            cenhvisited = String.valueOf(cenhv);
            hhvisited = String.valueOf(hhv);
        } else {
            // With no summary rows for the location, both counters are shown as zero.
            cenhvisited = "0";
            hhvisited = "0";
        }
        res.close();

        // Builds "visited X out of Y", where Y is the total census-house count stored for the
        // location. The household line below is built the same way from the household total.
        String data2 = getResources().getString(R.string.vistedCencusHouse) + cenhvisited.toString() + " out of " + String.valueOf(myDb.getallCencusNumberCount(locid)) + " .";
        activityHouseHoldEntryBinding.visited.setText(data2);
        String data3 = getResources().getString(R.string.vistedHouseHold) + hhvisited.toString() + " out of " + String.valueOf(myDb.getallHouseHoldNumberCount(locid)) + " .";
        activityHouseHoldEntryBinding.visited1.setText(data3);
        // Sends the whole location to UploadDataActivity. This does nothing when locid is null or
        // empty, and any exception is swallowed so a failed launch leaves the user on this screen.
        activityHouseHoldEntryBinding.btnSyncronizedData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    if (locid != null && !locid.isEmpty()) {
                        // Stores the signature timestamp only the first time. A timestamp already
                        // saved by an earlier upload attempt is kept.
                        if (peSharedPreferences.getEnumSignatureTimestamp() == null || peSharedPreferences.getEnumSignatureTimestamp().isEmpty()) {
                            peSharedPreferences.setEnumSignatureTimestamp(PEUtility.getFormattedCurrentDateSign());
                        }
                        final Intent myinte = new Intent(getApplicationContext(), UploadDataActivity.class);
                        // CLEAR_TOP and CLEAR_TASK are set so this screen is not left behind the
                        // upload screen; finish() below also closes it.
                        myinte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        myinte.putExtra("extra", locid);
                        // "All", "NoRev" and screenflag "0" are passed as given, and "msg" carries
                        // the prompt text the upload screen shows for the signature.
                        myinte.putExtra("extra1", "All");
                        myinte.putExtra("flag", "NoRev");
                        myinte.putExtra("screenflag", "0");
                        myinte.putExtra("msg", getResources().getString(R.string.signaturesenumeratorforparticularhouse));
                        startActivity(myinte);
                        finish();
                    }

                } catch (Exception ex) {
                }
            }
        });

        // Proposes the next free household number for the current block. It needs a location, a
        // block and a census house number; otherwise it shows a toast.
        activityHouseHoldEntryBinding.btnNewHousehold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String hlbnumber=activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString();

                String cencusNumber=activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString();

                String hhtype=activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString();

                if(!TextUtils.isEmpty(locid) && !TextUtils.isEmpty(hlbnumber) && !TextUtils.isEmpty(cencusNumber)){

                    // gethhno returns the highest household number stored for this location and
                    // block, or an empty string when there is none, which is treated as 0.
                    String hhid= myDb.gethhno(locid,hlbnumber);
                    hhid=(hhid.isEmpty())?"0":hhid;
                    // The next number is zero-padded to three digits. Example: "" gives 0+1 =
                    // "001", "12" gives 13 = "013", and "998" gives "999". Numbers with more than
                    // three digits are used as they are.
                    int maxvalue=Integer.parseInt(hhid)+1;
                    if(String.valueOf(maxvalue).length()==1){
                        hhid="00"+maxvalue;
                    }
                    else if(String.valueOf(maxvalue).length()==2){
                        hhid="0"+maxvalue;
                    }else{
                        hhid= String.valueOf(maxvalue);
                    }

                    // Writing the number into the household field fires its TextWatcher. At three
                    // characters that watcher locks the field and sets the household type.
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText(hhid.toString());


                }else{
                    Toast.makeText(HouseHold_Entry.this, "please fill/select block number and census house number", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the remark dialog for a household that was not enumerated, after the same field
        // checks used by the view button.
        activityHouseHoldEntryBinding.btnHhNotEmulated.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The input is rejected if block or household is empty, block is "0000", or
                // household is "000". The census number may be empty or "0000" only when the
                // selected type code is "3". A household of "999" needs an institution name of at
                // least two characters.
                if (((activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0)) || ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length()) == 0)
                        || (((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() == 0)) && (!PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right").equalsIgnoreCase("3")))
                        || ((activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("0000")))
                        || ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("000")))
                        || (((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000"))) && (!PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right").equalsIgnoreCase("3")))
                        || ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) && ((activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().length()) < 2))) {
                    Toast xx = Toast.makeText(getBaseContext(), getResources().getString(R.string.filledcorrectly), Toast.LENGTH_SHORT);
                    xx.setGravity(Gravity.TOP, 10, 160);
                    xx.show();
                } else {
                    // Resolves the summary id from block, household, census number and the
                    // household spinner position. If isRecordExist finds records under that id, no
                    // remark may be entered for it.
                    String hhsumid = myDb.gethhsumId(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition());
                    boolean isrecordexist = myDb.isRecordExist(locid, hhsumid);

                    if (!isrecordexist) {
                        showMessageagree("Remarks", "Enter Remarks");
                    } else {
                        Toast.makeText(context, "You are not able to remark this household.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Shows the members already stored for the chosen household, after the same field checks
        // as the remark button.
        activityHouseHoldEntryBinding.btnViewSelectedHh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0)) || ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length()) == 0)
                        || (((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() == 0)) && (!PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right").equals("3")))

                        || ((activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("0000")))
                        || ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("000")))
                        || (((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000"))) && (!PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right").equals("3")))
                        || ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) && ((activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().length()) < 2))) {

                    Toast a = Toast.makeText(getBaseContext(), getResources().getString(R.string.filledcorrectly), Toast.LENGTH_SHORT);
                    a.setGravity(Gravity.TOP, 10, 160);
                    a.show();
                } else {
                    //For Zero Prefix

                    if ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty()) && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length()) == 0) {
                    } else if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                        String old = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                        int len = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                        if (len == 1) activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + old);
                        if (len == 2) activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + old);
                    }
                    viewAll();
                }
            }
        });

        // AddData runs before the block is pre-filled. The block TextWatcher is attached further
        // down, so the setText below does not trigger it.
        AddData();

        // Pre-fills the block stored for this location. When one exists, the block is locked and
        // focus moves to the census house number, so only census and household are entered here.
        String xx = myDb.gethlblock(locid);
        activityHouseHoldEntryBinding.edtHouselistBlock.setText(xx);
        activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
        if ((!activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("")) && (!(activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0))) {
            activityHouseHoldEntryBinding.edtHouselistBlock.setEnabled(false);
            activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
        } else {
            activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();
            activityHouseHoldEntryBinding.edtHouselistBlock.setEnabled(true);
        }
        // setCensusHouse filters by the block text, so it runs only when a block is known.
        if(activityHouseHoldEntryBinding.edtHouselistBlock.getText().length()>0){
            setCensusHouse();
        }
        // When istwentycompleted finds enough completed households, a dialog offers to sync right
        // away.
        if (istwentycompleted()) {
            showMessagesync(getResources().getString(R.string.fifteenhousecomplete), "");
        }

        // Upload is allowed when at least one household is complete and a signature is stored, or
        // when the location already has a household remark. Otherwise the sync button stays
        // disabled.
        if (isonecompleted() && myDb.isrecordexistinSignatureTable(locid)) {
            activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(true);
        } else if (myDb.getRemarkofHouseHoldInEB(locid) != null && !myDb.getRemarkofHouseHoldInEB(locid).isEmpty()) {
            activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(true);
        } else {
            activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(false);
        }

        // Touching the census spinner clears and unlocks the household number, so a household from
        // the previous census house cannot carry over. Returning false lets the spinner still open
        // normally.
        activityHouseHoldEntryBinding.spnCencusHouseNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
               activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);
                return false;
            }
        });

        // Same clearing as the census spinner. It also resets the household spinner to "Select"
        // before the list opens, so a choice always fires onItemSelected.
        activityHouseHoldEntryBinding.spnHouseholdNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
               activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);

                if (activityHouseHoldEntryBinding.spnHouseholdNo.getCount() > 0) {
                    activityHouseHoldEntryBinding.spnHouseholdNo.setSelection(0);
                }
                return false;
            }
        });
        // Copies the chosen census house into the census field, or clears it for "Select". The
        // household and member fields are cleared because they belonged to the previous house.
        activityHouseHoldEntryBinding.spnCencusHouseNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                if (activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("Select")) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                } else {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText(activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString());
                }
                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
                activityHouseHoldEntryBinding.edtNumberMember.setText("");

                // Reloads the household spinner for the new block and census house. This also
                // resets it to "Select" and clears the household number.
                setCorrespondingFields();

                // The new-household button is disabled while the selected type label contains "2".
                // The AddData type listener sets the household to "999" for that type, so no
                // number is proposed.
                if (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("2")) {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(false);
                } else {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Copies the chosen household number into its field, which fires the household watcher,
        // and enables the member count.
        activityHouseHoldEntryBinding.spnHouseholdNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                if (activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItem().toString().equals(getResources().getString(R.string.select))) {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                } else {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText(activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItem().toString());
                    activityHouseHoldEntryBinding.edtNumberMember.setEnabled(true);
                    // For "999", the head name and actual use are read through the summary id of
                    // the selected spinner position, because the text alone does not identify one
                    // row.
                    if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) {
                        String hhsumid = myDb.gethhsumId(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition());

                        String nameofhead = myDb.getName(hhsumid);
                        String actual = myDb.getActualUse(hhsumid);
                        activityHouseHoldEntryBinding.actu.setText("Actual Use as per AHL: " + actual);
                        activityHouseHoldEntryBinding.namp.setText("Name of Head: " + nameofhead);

                    }

                    if (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("2")) {
                        activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(false);
                    } else {
                        activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
                    }
                    // A census house of "0000" may not be combined with household "999". The
                    // census field is cleared and a toast explains why.
                    if (((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000")) || (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000"))) && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().contains("999"))) {
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                        Toast a = Toast.makeText(getApplicationContext(), "census house number 0000 not applicable with institution!", Toast.LENGTH_SHORT);
                        a.setGravity(Gravity.TOP, 10, 160);
                        a.show();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The household field stays locked until a census number is complete or a spinner, button
        // or touch enables it.
        activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(false);
        // Moves focus to the census field once the block has four characters, and enables the
        // census field as soon as the block has any text.
        activityHouseHoldEntryBinding.edtHouselistBlock.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if ((activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().length() == 4)) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                }
                if ((activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().length() >= 1)) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {


            }
        });

        // Returns the form to its empty state but keeps the block, since blocks are usually
        // pre-filled and locked. Focus goes to the census field when the block is complete.
        activityHouseHoldEntryBinding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activityHouseHoldEntryBinding.edtHouseholdNumber.clearFocus();
                activityHouseHoldEntryBinding.edtNumberMember.clearFocus();
                activityHouseHoldEntryBinding.edtInstitutionalName.clearFocus();
                activityHouseHoldEntryBinding.spnHouseholdNo.clearFocus();
                activityHouseHoldEntryBinding.edtCencusHouseNumberNew.clearFocus();
                activityHouseHoldEntryBinding.edtHouseHoldNumberNew.clearFocus();
                // Resetting the type spinner to position 0 fires the AddData type listener. That
                // listener clears the institution name and, if the household was "999", clears and
                // unlocks it.
                activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                activityHouseHoldEntryBinding.spnCencusHouseNumber.setSelection(0);
                activityHouseHoldEntryBinding.spnHouseholdNo.setSelection(0);
                activityHouseHoldEntryBinding.actu.setText("Actual Use as per AHL: ");
                activityHouseHoldEntryBinding.namp.setText("Name of Head: ");
                activityHouseHoldEntryBinding.edtCencusHouseNumberNew.setText(null);
                activityHouseHoldEntryBinding.edtHouseHoldNumberNew.setText(null);
                activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                activityHouseHoldEntryBinding.edtNumberMember.setText("");
                activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(false);
                activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
                activityHouseHoldEntryBinding.edtCencusHouseNumber.setEnabled(true);
                activityHouseHoldEntryBinding.spnCencusHouseNumber.setSelection(0);
                // The household spinner is disabled until a new four-character census number is
                // entered and its watcher enables it again.
                activityHouseHoldEntryBinding.spnHouseholdNo.setEnabled(false);
                if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 4) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                } else {
                    activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();
                }
                activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
            }
        });
        // Reacts when the household number reaches three characters, whether typed, padded, picked
        // or generated. It locks the field, sets the type and shows the stored member count.
        activityHouseHoldEntryBinding.edtHouseholdNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().length() == 3)) {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(false);
                    activityHouseHoldEntryBinding.edtNumberMember.requestFocus();
                    // Picks the type spinner position from the numbers: "999" gives position 1,
                    // census "0000" gives position 2, and anything else gives position 0. A
                    // changed selection then fires the AddData type listener.
                    if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) {
                        activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                    } else if(activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000")){
                        activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                    }else{
                        activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                    }

                    // res1 stays "0" for household "999" with "Select" chosen, because that case
                    // cannot be tied to one summary row. Otherwise checkhhsumid supplies the count
                    // already listed.
                    String res1 = "0";

                    if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() > 0 && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() > 0 && activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() > 0)) {
                        if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() > 0 && activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() > 0 && activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() > 0) {
                            if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999") && activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition()==0) {

                            } else {
                                res1 = myDb.checkhhsumid(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText()
                                        .toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                            }
                        }
                    }
                    activityHouseHoldEntryBinding.textViewp.setText(getResources().getString(R.string.member_already_ahl) + ": " + res1);
                    // For ordinary households, the head name and actual use are found by location,
                    // census house and household number. "999" rows are handled by the spinner
                    // listener through the summary id.
                    if (!(activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999"))) {
                        String nameofhead = myDb.getname(locid, activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
                        String actual = myDb.getactuse(locid, activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
                        activityHouseHoldEntryBinding.actu.setText("Actual Use as per AHL: " + actual);
                        activityHouseHoldEntryBinding.namp.setText("Name of Head: " + nameofhead);
                    }


                    // For "999" with a real spinner entry, the summary row is read to restore the
                    // type and institution name saved with it.
                    if (!(res1.equals("")) && activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999") && activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition()>0) {
                        String selectedHhSumId="";

                        Cursor c = myDb.gethhsumidbycenhno(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition());
                        if (c.getCount() > 0) {
                            String houseno = c.getString(c.getColumnIndex("cenhno"));
                            String cencusNumber = c.getString(c.getColumnIndex("hhno"));
                            String hhtype = c.getString(c.getColumnIndex("typehh"));
                            String details = c.getString(c.getColumnIndex("typehhdetails"));
                            selectedHhSumId = c.getString(c.getColumnIndex("hhsum_id"));

                            activityHouseHoldEntryBinding.edtInstitutionalName.setText(details);

                            //Normal
                            if ((!cencusNumber.equalsIgnoreCase("999")) && (!houseno.equalsIgnoreCase("0000"))) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                            }

                            if ((cencusNumber.equalsIgnoreCase("999")) && (!houseno.equalsIgnoreCase("0000"))) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                                if(activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition()==0){
                                    activityHouseHoldEntryBinding.edtInstitutionalName.setText(null);
                                }
                                if(details.length()>1){
                                    // The institution name stays editable only while the household
                                    // is unsynced. Once gethouseholdissync returns rows, the
                                    // stored name is locked.
                                    Cursor recordsync=myDb.gethouseholdissync(locid,selectedHhSumId);
                                    if(recordsync.getCount()>0){
                                        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(false);
                                    }else{
                                        activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                                    }
                                    recordsync.close();
                                }

                            }
                            //For Houseless
                            if ((houseno.equalsIgnoreCase("0000")) && (!cencusNumber.equalsIgnoreCase("999"))) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                            }
                        }
                        c.close();
                    }

                    // This toast is shown every time the household number reaches three
                    // characters, after the lookups above.
                    Toast xx = Toast.makeText(getBaseContext(), getResources().getString(R.string.keepitblank), Toast.LENGTH_SHORT);
                    xx.setGravity(Gravity.TOP, 10, 160);
                    xx.show();
                }
                // Any household text enables the member count, including partial numbers still
                // being typed.
                if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().length() >= 1) {
                    activityHouseHoldEntryBinding.edtNumberMember.setEnabled(true);
                }
                if (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("2")) {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(false);
                } else {
                    activityHouseHoldEntryBinding.btnNewHousehold.setEnabled(true);
                }
                // Clears a census "0000" that ended up paired with household "999", so the user
                // must pick a real census house for the institution.
                if (((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000")) || (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000"))) && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().contains("999"))) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                    Toast a = Toast.makeText(getApplicationContext(), "census house number 0000 not applicable with institution!", Toast.LENGTH_SHORT);
                    a.setGravity(Gravity.TOP, 10, 160);
                    a.show();
                }
                // The same rule for the type whose label contains "1": census "0000" is cleared
                // there too, and the toast explains why.
                if (((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000")) || (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000"))) && (activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString().contains("1"))) {
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                    Toast a = Toast.makeText(getApplicationContext(), "census house number 0000 not applicable with normal!", Toast.LENGTH_SHORT);
                    a.setGravity(Gravity.TOP, 10, 160);
                    a.show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // A complete four-character census number locks the census field, unlocks the household
        // field and spinner, and loads the households of that census house.
        activityHouseHoldEntryBinding.edtCencusHouseNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if ((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().length() == 4)) {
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
                    // While the census number is incomplete, the household spinner stays disabled,
                    // so its list cannot belong to another census house.
                    activityHouseHoldEntryBinding.spnHouseholdNo.setEnabled(false);
                }

                if (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().length() >= 1) {
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });


        activityHouseHoldEntryBinding.edtNumberMember.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String res1 = "0";
                    if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() > 0 && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() > 0 && activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() > 0)) {
                        res1 = myDb.checkhhsumid(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText()
                                .toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());

                    }
                    activityHouseHoldEntryBinding.textViewp.setText(res1 + getResources().getString(R.string.alreadyinroster));
                    if (!(res1.equals(""))) {
                        Cursor c = myDb.gethhsumidbycenhno(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition());
                        if (c.getCount() > 0) {
                            String cenhvalue = c.getString(c.getColumnIndex("cenhno"));
                            String hhvalue = c.getString(c.getColumnIndex("hhno"));
                            String hhtypevalue = c.getString(c.getColumnIndex("typehh"));
                            String hhdetails = c.getString(c.getColumnIndex("typehhdetails"));

                            //Normal Default
                            if ((!hhvalue.equalsIgnoreCase("999")) && (!cenhvalue.equalsIgnoreCase("0000"))) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                                activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                            }

                            //For Institution
                            if ((hhvalue.equalsIgnoreCase("999")) && (!cenhvalue.equalsIgnoreCase("0000"))) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                                activityHouseHoldEntryBinding.edtInstitutionalName.setText(hhdetails);
                                if(activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition()==0){
                                    activityHouseHoldEntryBinding.edtInstitutionalName.setText(null);
                                }
                                if(hhdetails.length()>1) {
                                    activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                                }

                            }
                            //For Houseless
                            if ((cenhvalue.equalsIgnoreCase("0000")) && (!hhvalue.equalsIgnoreCase("999"))) {
                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                                activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                            }

                        }
                        c.close();
                    }
                }
            }
        });


        // When the block loses focus it is left-padded to four digits. Example: "7" becomes
        // "0007", "42" becomes "0042" and "123" becomes "0123". Empty text is left alone.
        activityHouseHoldEntryBinding.edtHouselistBlock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().isEmpty()) {

                    } else if (activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() < 4) {
                        String old = activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString();
                        int len = activityHouseHoldEntryBinding.edtHouselistBlock.getText().length();
                        if (len == 1) activityHouseHoldEntryBinding.edtHouselistBlock.setText("000" + old);
                        if (len == 2) activityHouseHoldEntryBinding.edtHouselistBlock.setText("00" + old);
                        if (len == 3) activityHouseHoldEntryBinding.edtHouselistBlock.setText("0" + old);
                    }

                }
            }
        });

        // Pads the census number to four digits on blur, like the block. The padded text reaches
        // four characters and so triggers the census watcher that loads households.
        activityHouseHoldEntryBinding.edtCencusHouseNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Clears household focus first so the household field's own padding and blur
                    // handling runs before census padding changes the form.
                    activityHouseHoldEntryBinding.edtHouseholdNumber.clearFocus();
                    if (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().isEmpty()) {

                    } else if (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() < 4) {
                        String old = activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString();
                        int len = activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length();
                        if (len == 1) activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("000" + old);
                        if (len == 2) activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("00" + old);
                        if (len == 3) activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("0" + old);
                    }

                }
            }
        });

        // On blur, a non-empty household number is padded to three digits, for example "5" becomes
        // "005". Reaching three characters fires the household watcher. The member count is then
        // unlocked.
        activityHouseHoldEntryBinding.edtHouseholdNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty()) && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length()) == 0)) {
                    if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                        String old = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                        int len = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                        if (len == 1) activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + old);
                        if (len == 2) activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + old);
                    }

                    activityHouseHoldEntryBinding.edtNumberMember.setEnabled(true);

                }
            }
        });
        // Each time the member count gains focus, a toast shows the keepitblank message near the
        // top of the screen.
        activityHouseHoldEntryBinding.edtNumberMember.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    Toast xx = Toast.makeText(HouseHold_Entry.this, getResources().getString(R.string.keepitblank), Toast.LENGTH_SHORT);
                                    xx.setGravity(Gravity.TOP, 10, 160);
                                    xx.show();
                                }
                            }
        });
        // Builds a text table of every household pair in the location: its record count, completed
        // count and sync state, followed by totals.
        activityHouseHoldEntryBinding.btnHouseRecordSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Resets the pair trackers left over from the onCreate loop. Without this, a first
                // row equal to the last pair seen there would be treated as a repeat and skipped.
                cenhnoprev = "";
                hhnoprev = "";
                Cursor res1 = myDb.getalldatahhsumbyloc(locid);
                StringBuffer sb = new StringBuffer();
                if (res1.getCount() > 0) {
                    int totalcoveredpop = 0, totalcov = 0, totmemdel = 0;
                    sb.append("CenHouse|HHNo|Record|Compl.|Sync\n");

                    while (res1.moveToNext()) {
                        hhsumid1 = res1.getString(0);
                        cenhno1 = res1.getString(4);
                        hhno1 = res1.getString(3);
                        // Rows repeating the immediately previous census and household pair are
                        // skipped, so each pair appears once when its rows come out together.
                        if (cenhno1.equals(cenhnoprev) && hhno1.equals(hhnoprev)) {
                        } else {
                            Cursor c = myDb.getcomprecords1(locid, cenhno1, hhno1);
                            comprecords = c.getCount();
                            c.close();

                            Cursor c1 = myDb.getdelrecords1(locid, cenhno1, hhno1);
                            delrecords = c1.getCount();
                            c1.close();
                            // Deleted members are summed over all pairs and later subtracted from
                            // the population total.
                            totmemdel = totmemdel + delrecords;

                            // Pads the completed count by digit count to keep the column aligned.
                            // Example: 7 gives "    7    " and 25 gives "   25    ".
                            if (comprecords < 10) {
                                com1 = "    " + String.valueOf(comprecords) + "    ";
                            }
                            if ((comprecords >= 10) && (comprecords <= 99)) {
                                com1 = "   " + String.valueOf(comprecords) + "    ";
                            }
                            if ((comprecords >= 100) && (comprecords <= 999)) {
                                com1 = "  " + String.valueOf(comprecords) + "    ";
                            }

                            Cursor c11 = myDb.gettotrecords1(locid, cenhno1, hhno1);
                            totrecords = c11.getCount();
                            c11.close();

                            // The record count is raised to the completed count if it is smaller,
                            // so a row never shows more completed than records.
                            if (totrecords < comprecords) {
                                totrecords = comprecords;
                            }
                            // Only pairs with at least one record count as covered households, but
                            // every pair's record count goes into the population sum.
                            if (totrecords > 0) {
                                totalcov++;

                            }
                            totalcoveredpop = totalcoveredpop + totrecords;

                            if (totrecords < 10) {
                                tot1 = "    " + String.valueOf(totrecords) + "    ";
                            }
                            if ((totrecords >= 10) && (totrecords <= 99)) {
                                tot1 = "   " + String.valueOf(totrecords) + "    ";
                            }
                            if ((totrecords >= 100) && (totrecords <= 999)) {
                                tot1 = "  " + String.valueOf(totrecords) + "    ";
                            }
                            // Sync column: "Yes" when issynced1 is true. "NEnum" when the pair has
                            // a not-enumerated remark and no completed members. Otherwise "No",
                            // including a remarked pair that already has completed members.
                            if (myDb.issynced1(locid, cenhno1, hhno1)) {
                                sb.append("      " + cenhno1 + "    |  " + hhno1 + " | " + tot1 + "  |  " + com1 + "  |Yes\n");
                            } else if ((myDb.isnotenum1(locid, cenhno1, hhno1))) {
                                if (comprecords == 0) {
                                    sb.append("      " + cenhno1 + "    |  " + hhno1 + " | " + tot1 + "  |  " + com1 + "  |NEnum\n");
                                } else {
                                    sb.append("      " + cenhno1 + "    |  " + hhno1 + " | " + tot1 + "  |  " + com1 + "  |No\n");

                                }
                            } else {
                                sb.append("      " + cenhno1 + "    |  " + hhno1 + " | " + tot1 + "  |  " + com1 + "  |No\n");

                            }

                            cenhnoprev = cenhno1;
                            hhnoprev = hhno1;
                        }
                    }

                    sb.append("\n *Records means where summary is filled including deleted records");
                    sb.append("\n *Completed Records means where all questions are filled or the record is deleted");
                    sb.append("\n *Census House No 0000 are Houseless Households");
                    sb.append("\n\n Total Households Covered:" + totalcov);
                    // Covered population excludes deleted members. Example: record counts 5 and 3
                    // with 1 deletion give 8 - 1 = 7.
                    sb.append("\n Total Population Covered: " + (totalcoveredpop - totmemdel));
                    sb.append("\n Total Members Deleted: " + totmemdel);
                    sb.append("\n\n *Total Population Covered means where summary is filled excluding deleted records");

                } else {
                    sb.append("No Records Found\n");
                }
                res1.close();
                showMessage("Record Added in HouseHolds", sb.toString());
            }
        });

        // Blocks copy and paste on the four entry fields, so values must be typed or chosen.
        PEUtility.disableCopyPaste(new EditText[]{activityHouseHoldEntryBinding.edtInstitutionalName,activityHouseHoldEntryBinding.edtCencusHouseNumber,activityHouseHoldEntryBinding.edtHouseholdNumber,activityHouseHoldEntryBinding.edtNumberMember});

    }

    /**
     * Rebuilds the census-house choices for the current block and rewires the search dialogs and
     * the new-number buttons. Each call replaces the click listeners with ones bound to new
     * dialogs.
     */
    private void setCensusHouse() {
        listnew1.clear();
        listnew1.add(getResources().getString(R.string.select));
        // Column 4 of each summary row is its census house number. Duplicates are skipped, so each
        // census house appears once after the select label.
        Cursor res = myDb.getalldatahhsumbylochlb(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString());
        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                cenhno = res.getString(4);
                if (!listnew1.contains(cenhno)) {
                    listnew1.add(cenhno);
                }
            }
        }
        res.close();
        adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listnew1);
        activityHouseHoldEntryBinding.spnCencusHouseNumber.setAdapter(adapter1);

        activityHouseHoldEntryBinding.edtCencusHouseNumberNew.setHint("Search Census House number");
        SearchDialog searchDialog1 = new SearchDialog(HouseHold_Entry.this, "Search Census House number");

        // The search dialog receives the list at click time, so it shows whatever listnew1 holds
        // then, including entries added by a later rebuild.
        activityHouseHoldEntryBinding.edtCencusHouseNumberNew.setOnClickListener(new SingleClickListener(v -> {
            searchDialog1.addData(ExtensionsKt.getHouseList(listnew1));
            searchDialog1.show();
        }));

        // A picked census house goes into both the search field and the real census field. A
        // four-character value fires the census watcher, which loads households. The household
        // search entry is cleared.
        searchDialog1.setOnItemSelected((position, item) -> {
            searchDialog1.dismiss();
            activityHouseHoldEntryBinding.edtCencusHouseNumberNew.setText(item.getTitle());
            activityHouseHoldEntryBinding.edtCencusHouseNumber.setText(item.getTitle());
            activityHouseHoldEntryBinding.edtHouseHoldNumberNew.setText(null);
            householdList.clear();
        });

        // Fills both census fields with the value generateMaxCensusValue derives from the current
        // census list, computed twice from the same list.
        activityHouseHoldEntryBinding.btnNewCencusHouseNumber.setOnClickListener(new SingleClickListener(v -> {
            activityHouseHoldEntryBinding.edtCencusHouseNumberNew.setText(ExtensionsKt.generateMaxCensusValue(listnew1));
            activityHouseHoldEntryBinding.edtCencusHouseNumber.setText(ExtensionsKt.generateMaxCensusValue(listnew1));
            activityHouseHoldEntryBinding.edtHouseHoldNumberNew.setText(null);
            householdList.clear();
        }));

        ExtensionsKt.disableEditText(activityHouseHoldEntryBinding.edtCencusHouseNumberNew);

        // Household number search
        activityHouseHoldEntryBinding.edtHouseHoldNumberNew.setHint("Search Household number");
        SearchDialog searchDialog2 = new SearchDialog(HouseHold_Entry.this, "Search Household number");

        // The household search opens only after a census house has been chosen or generated in the
        // search field.
        activityHouseHoldEntryBinding.edtHouseHoldNumberNew.setOnClickListener(new SingleClickListener(v -> {
            if (!ExtensionsKt.isNullorEmpty(activityHouseHoldEntryBinding.edtCencusHouseNumberNew.getText().toString())) {
                searchDialog2.addData(ExtensionsKt.getHouseList(householdList));
                searchDialog2.show();
            }
        }));

        // Copying the picked household into the real field fires the household watcher, which sets
        // the type and member count.
        searchDialog2.setOnItemSelected((position, item) -> {
            searchDialog2.dismiss();
            activityHouseHoldEntryBinding.edtHouseHoldNumberNew.setText(item.getTitle());
            activityHouseHoldEntryBinding.edtHouseholdNumber.setText(item.getTitle());
        });

        // Generates a household number from householdList, but only once a census house is set in
        // the search field.
        activityHouseHoldEntryBinding.btnNewHouseHoldNumber.setOnClickListener(new SingleClickListener(v -> {
            if (!ExtensionsKt.isNullorEmpty(activityHouseHoldEntryBinding.edtCencusHouseNumberNew.getText().toString())) {
                activityHouseHoldEntryBinding.edtHouseHoldNumberNew.setText(ExtensionsKt.generateMaxHouseHoldValue(householdList));
                activityHouseHoldEntryBinding.edtHouseholdNumber.setText(ExtensionsKt.generateMaxHouseHoldValue(householdList));
            }
        }));

        // The search fields are made non-editable, so values enter them only through the dialogs
        // and generate buttons.
        ExtensionsKt.disableEditText(activityHouseHoldEntryBinding.edtHouseHoldNumberNew);

    }



    /**
     * Reloads the household spinner for the current block and census house. Column 3 of each row
     * is its household number. Duplicates are kept, so position n maps to the n-th returned row,
     * and that position is what later lookups receive.
     */
    private void setCorrespondingFields() {
        listnew2.clear();
        listnew2.add("Select");

        Cursor res = myDb.getalldatahhsumbylochlbcenhno(locid,
                activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
        // With a null cursor, the spinner keeps its previous list, since the early return skips
        // the adapter update.
        if (res == null) {
            return;
        }

        if (res.getCount() != 0) {
            while (res.moveToNext()) {
                hhno = res.getString(3);
                listnew2.add(hhno);
            }
        }
        if (!(listnew2.isEmpty())) {
            // A new adapter is set each time. Selecting "Select", enabling the spinner and
            // clearing the household field make the user choose again.
            adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listnew2);
            adapter2.notifyDataSetChanged();

            activityHouseHoldEntryBinding.spnHouseholdNo.setAdapter(adapter2);
            activityHouseHoldEntryBinding.spnHouseholdNo.setSelection(0);
            activityHouseHoldEntryBinding.spnHouseholdNo.setEnabled(true);
            activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
        }

        res.close();

    }

    /**
     * The back key asks for confirmation before finishing. "No" just closes the dialog and leaves
     * the screen as it was.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(HouseHold_Entry.this);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HouseHold_Entry.this.finish();

                            }
                        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();

    }

    /**
     * Counts summary rows whose completed-unsynced plus deleted members equal the declared member
     * count (column 7) and are non-zero. It returns true once at least 15 rows qualify. Example:
     * declared 4, completed 3 and deleted 1 gives 4, so the row counts.
     */
    public boolean istwentycompleted() {
        boolean isfifteencompleted = false;
        int completedrec = 0;
        int numofmember1 = 0;
        Cursor res = myDb.getalldatahhsumbyloc(locid);
        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                String hhsumid1 = res.getString(0);
                String numofmember = res.getString(7);
                int del1 = 0;
                Cursor c1 = myDb.getdelrecords(locid, hhsumid1);
                if (c1.getCount() > 0) {
                    del1 = c1.getCount();
                }
                c1.close();
                int comp1 = myDb.getcomprecordsnotsynced(locid, hhsumid1);
                comp1 = (comp1 > 0) ? comp1 : 0;
                int cm = 0;
                // A blank member count is read as 0. Such a row cannot qualify, because the sum
                // must also be non-zero.
                if (numofmember.isEmpty() || numofmember.equals("") || numofmember.equals(" ")) {
                    numofmember1 = 0;
                } else {
                    numofmember1 = Integer.parseInt(numofmember);

                }
                cm = comp1 + del1;
                if ((cm == numofmember1) && (cm != 0)) {
                    completedrec++;
                }
            }
        }
        res.close();

        if (completedrec >= 15) {
            isfifteencompleted = true;
        }
        return isfifteencompleted;
    }

    /**
     * Returns true when some summary row has completed-unsynced members exactly equal to its
     * declared count. Deleted members are not added here, unlike istwentycompleted.
     */
    public boolean isonecompleted() {
        boolean isonecompleted = false;
        int completedrec = 0;
        int numofmember1 = 0;
        Cursor res = myDb.getalldatahhsumbyloc(locid);
        if (res.getCount() > 0) {
            while (res.moveToNext()) {
                String hhsumid1 = res.getString(0);
                String numofmember = res.getString(7);
                // An empty or single-space member count is read as 0. Any other text goes to
                // Integer.parseInt.
                if (TextUtils.isEmpty(numofmember) || numofmember.equals(" ")) {
                    numofmember1 = 0;
                } else {
                    numofmember1 = Integer.parseInt(numofmember);
                }

                int comp1 = myDb.getcomprecordsnotsynced(locid, hhsumid1);
                comp1 = (comp1 > 0) ? comp1 : 0;

                if (comp1 == numofmember1 && comp1 != 0) {
                    completedrec++;
                }

            }
        }
        res.close();
        if (completedrec >= 1) {

            isonecompleted = true;
        } else {
            // With no completed row, the check falls back to a fixed calendar window tested
            // against the device clock. Inside it, a location marked done by isenumdone passes.
            // Calendar.MONTH counts from zero.
            Calendar myDate = Calendar.getInstance();
            int date = myDate.get(Calendar.DATE);
            int month = myDate.get(Calendar.MONTH);
            int year = myDate.get(Calendar.YEAR);
            if (((month == 8) && (date == 30) && (year == 2019)) || (month == 9) && (date <=10) && (year == 2019)) {
                if (myDb.isenumdone(locid)) {
                    isonecompleted = true;
                }
            }

            // A location containing a household marked not enumerated also passes, even outside
            // that window.
            if (myDb.isHouseNotEnumerated(locid)) {
                isonecompleted = true;
            }
        }
        return isonecompleted;
    }

    /**
     * A plain dialog with an OK button. Its message view exists only after show(), so the text
     * size is set afterwards.
     */
    public void showMessage(String title, String Message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dlg = builder.create();
        if (dlg != null) {
            dlg.show();
            dlg.getWindow().getAttributes();
            TextView tv = (TextView) dlg.findViewById(android.R.id.message);
            tv.setTextSize(14);
        }
    }

    /**
     * The "Sync" button starts the upload with the same extras as the main sync button, except
     * "msg". Cancel closes the dialog.
     */
    public void showMessagesync(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setNegativeButton("Sync", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                try {
                    if (locid != null && !locid.isEmpty()) {
                        if (peSharedPreferences.getEnumSignatureTimestamp() == null || peSharedPreferences.getEnumSignatureTimestamp().isEmpty()) {
                            peSharedPreferences.setEnumSignatureTimestamp(PEUtility.getFormattedCurrentDateSign());
                        }
                        final Intent myinte = new Intent(getApplicationContext(), UploadDataActivity.class);
                        myinte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        myinte.putExtra("extra", locid);
                        myinte.putExtra("extra1", "All");
                        myinte.putExtra("flag", "NoRev");
                        myinte.putExtra("screenflag", "0");
                        startActivity(myinte);
                        finish();
                    }

                } catch (Exception ex) {
                }
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Wires the type spinner, exit, view-existing and add-member controls. onCreate calls it once.
     */
    public void AddData() {
        activityHouseHoldEntryBinding.edtHouselistBlock.requestFocus();
        // The initial selection is set without animation before the listener is attached.
        activityHouseHoldEntryBinding.spnTypeHh.setSelection(0, false);
        activityHouseHoldEntryBinding.spnTypeHh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // hhtyp is the code taken from the right part of the selected label; "2", "3" and
                // anything else take the branches below.
                hhtyp = PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right");

                String edt_householdNumber = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().trim();

                // For type "2", a census house of "0000" is refused. The field is cleared,
                // household is still set to "999", and the handler returns before enabling the
                // institution name.
                if (hhtyp.equals("2")) {
                    //census house number 0000 not applicable with institution!
                    if ((activityHouseHoldEntryBinding.spnCencusHouseNumber.getSelectedItem().toString().equals("0000")) || (activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000"))) {
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("");
                        activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("999");
                        Toast a = Toast.makeText(getApplicationContext(), "census house number 0000 not applicable with institution!", Toast.LENGTH_SHORT);
                        a.setGravity(Gravity.TOP, 10, 160);
                        a.show();
                        return;
                    }
                    // The member count is cleared only when switching to type "2" from another
                    // household number. It is kept if the household is already "999".
                    if(!activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")){
                        activityHouseHoldEntryBinding.edtNumberMember.setText("");
                    }
                    activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText("999");
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.requestFocus();
                } else if (hhtyp.equals("3")) {
                    // Type "3" forces census "0000" and clears the household. The census watcher
                    // then sees four characters and loads that census house's households.
                    activityHouseHoldEntryBinding.edtCencusHouseNumber.setText("0000");
                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                } else {
                    // Other types unlock and clear the institution name. A leftover "999"
                    // household is cleared and unlocked for manual entry, and the member count is
                    // cleared and locked.
                    activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                    activityHouseHoldEntryBinding.edtInstitutionalName.setText("");
                    if (edt_householdNumber.equals("999")) {
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setText("");
                        activityHouseHoldEntryBinding.edtHouseholdNumber.setEnabled(true);
                        activityHouseHoldEntryBinding.edtNumberMember.setEnabled(false);
                        activityHouseHoldEntryBinding.edtNumberMember.setText("");
                        activityHouseHoldEntryBinding.edtHouseholdNumber.requestFocus();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Exit returns to Location_Entry with the user name in "extra" and an empty "locd".
        activityHouseHoldEntryBinding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myinte = new Intent(getApplicationContext(), Location_Entry.class);
                myinte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myinte.putExtra("extra", myuser);
                myinte.putExtra("locd", "");
                startActivity(myinte);
                finish();
            }
        });

        // The view-existing button is enabled only when checkhhsumtable reports household rows for
        // this location.
        boolean hhno1 = myDb.checkhhsumtable(locid);
        if (hhno1) {
            activityHouseHoldEntryBinding.btnAlreadyFilled.setEnabled(true);
        } else {
            activityHouseHoldEntryBinding.btnAlreadyFilled.setEnabled(false);
        }
        activityHouseHoldEntryBinding.btnAlreadyFilled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myinte = new Intent(getApplicationContext(), ViewHouseHold.class);
                myinte.putExtra("extra", locid);
                startActivity(myinte);
            }
        });
        // Validates the entry, reconciles it with stored members, and may lead to MemberSummary
        // through a self-enumeration question.
        activityHouseHoldEntryBinding.btnAddMember.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The start date is stored only once, on the first add attempt.
                if (TextUtils.isEmpty(myDb.getPEStartDate())) {
                    myDb.insertPEStartDate(PEUtility.getFormattedCurrentDate());
                }

                flagsyn = 0;

                // Rejects empty fields, block "0000" and household "000". An empty or "0000"
                // census number is allowed only for type code "3".
                if (((activityHouseHoldEntryBinding.edtHouselistBlock.getText().length() == 0) || (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() == 0)
                        || (((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().length() == 0)) && (!PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right").equalsIgnoreCase("3"))) || (activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString().equals("0000"))
                        || (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("000"))
                        || (((activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString().equals("0000"))) && (!PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right").equalsIgnoreCase("3")))
                ))
                {
                    Toast zz = Toast.makeText(getBaseContext(), "Please fill Details Correctly", Toast.LENGTH_SHORT);
                    zz.setGravity(Gravity.TOP, 10, 160);
                    zz.show();

                } else if ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) && ((activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().length()) < 2)) {
                    Toast zz = Toast.makeText(getBaseContext(), getResources().getString(R.string.institional), Toast.LENGTH_SHORT);
                    zz.setGravity(Gravity.TOP, 10, 160);
                    zz.show();
                } else {
                    //For Zero Prefix

                    String rightValue=PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right");

                    // checkhhno is true when this household number is already used in the
                    // location. It is refused unless checkhhsumidexist finds it under this same
                    // block, household and census house.
                    boolean bx = myDb.checkhhno(locid, activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
                    if (bx && !(myDb.checkhhsumidexist(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString()))) {
                        Toast a = Toast.makeText(getBaseContext(), "This HouseHold Number Already Exists.Please Change", Toast.LENGTH_LONG);
                        a.setGravity(Gravity.TOP, 10, 160);
                        a.show();
                    } else {
                        String res1 = "";
                        res1 = myDb.checkhhsumid(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());

                        // Continues only if a non-zero member count is already stored or the typed
                        // member count is not "0". An entry of exactly "0" with nothing stored is
                        // refused.
                        if ((((!res1.isEmpty()) && (!res1.equalsIgnoreCase("0"))) || ((!activityHouseHoldEntryBinding.edtNumberMember.getText().toString().equalsIgnoreCase("0"))))) {
                            if ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty()) && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length()) == 0) {
                            } else if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                                String old = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                                int len = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                                if (len == 1)
                                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + old);
                                if (len == 2)
                                    activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + old);
                            }
                            String res2 = "";
                            String cenhnfor = "";
                            int memprint = 0;
                            // For "999" with a spinner entry, the existing member count comes from
                            // the selected summary id. For ordinary numbers, checkhhsumid is also
                            // passed the institution name. For "999" with "Select", res2 stays
                            // empty.
                            if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999") && activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition()>0) {//institution
                                String hhsumId = myDb.gethhsumId(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition());
                                res2 = myDb.numberOfMember(hhsumId);

                            } else if(!activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999")) {
                                res2 = myDb.checkhhsumid(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText()
                                        .toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString());

                            }

                            // Household "999" is accepted only when the selected type code is "2".
                            if (!(rightValue.equals("2")) && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().equals("999"))) {
                                Toast a = Toast.makeText(getBaseContext(), "HouseHold no should not be 999", Toast.LENGTH_SHORT);
                                a.setGravity(Gravity.TOP, 10, 160);
                                a.show();
                            } else {
                                boolean b1 = true;
                                // An empty or single-space count is treated as 0 members already
                                // stored.
                                if ((res2.isEmpty()) || (res2.equals("")) || (res2.equals(" "))) {
                                    cenhnfor = "0";
                                } else {
                                    cenhnfor = res2;
                                }

                                int cen = Integer.parseInt(cenhnfor);
                                String r1 = cenhnfor + "Members Already Exists.";
                                int newsnum = 0;
                                // If members already exist, the type spinner is restored from the
                                // stored row and the new self-enumeration question is skipped.
                                if (cen > 0) {
                                    if (!(cenhnfor.equals(""))) {

                                        Cursor c = myDb.gethhsumidbycenhno(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition());
                                        if (c.getCount() > 0) {
                                            String houseno = c.getString(c.getColumnIndex("cenhno"));
                                            String cencusNumber = c.getString(c.getColumnIndex("hhno"));
                                            String hhtype = c.getString(c.getColumnIndex("typehh"));
                                            String details = c.getString(c.getColumnIndex("typehhdetails"));

                                            //Normal
                                            if ((!cencusNumber.equalsIgnoreCase("999")) && (!houseno.equalsIgnoreCase("0000"))) {
                                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(0);
                                            }

                                            if ((cencusNumber.equalsIgnoreCase("999")) && (!houseno.equalsIgnoreCase("0000"))) {
                                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(1);
                                                if(details.length()>1) {
                                                    activityHouseHoldEntryBinding.edtInstitutionalName.setEnabled(true);
                                                }

                                            }
                                            //For Houseless
                                            if ((houseno.equalsIgnoreCase("0000")) && (!cencusNumber.equalsIgnoreCase("999"))) {
                                                activityHouseHoldEntryBinding.spnTypeHh.setSelection(2);
                                            }
                                        }
                                        c.close();
                                    }

                                    // A synced household is not changed; flagsyn makes the closing
                                    // message say so.
                                    boolean bn = myDb.issynced1(locid, activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());

                                    if (bn) {
                                        flagsyn = 1;
                                    } else {
                                        flagsyn = 0;
                                        Toast a = Toast.makeText(getBaseContext(), r1, Toast.LENGTH_SHORT);
                                        a.setGravity(Gravity.TOP, 10, 160);
                                        a.show();
                                        // For an unsynced household, the new total is stored plus
                                        // typed. Example: 3 stored and 2 typed give 5. With
                                        // nothing typed, the stored count is kept.
                                        if ((activityHouseHoldEntryBinding.edtNumberMember.getText().toString().length()) > 0) {
                                            newsnum = Integer.parseInt(cenhnfor) + Integer.parseInt(activityHouseHoldEntryBinding.edtNumberMember.getText().toString());
                                        } else {
                                            newsnum = cen;
                                        }
                                        String blocknumber = activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString();
                                        String houseHoldNumber = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                                        String cencusNumber = activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString();
                                        int spinnerPosition = activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition();
                                        String details = activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString();


                                        String hhsumId = myDb.gethhsumId(locid, blocknumber, houseHoldNumber, cencusNumber, spinnerPosition);

                                        String numofmem = String.valueOf(newsnum);
                                        myDb.updatedatAHLData(locid, cencusNumber, houseHoldNumber, numofmem, details, hhsumId);
                                    }
                                    // members already exist, so the self-enumeration prompt is not shown
                                    b1 = false;

                                } else {

                                    // For a new household, the typed count is remembered for
                                    // MemberSummary and updatetothh is called. With nothing typed,
                                    // no question is asked.
                                    if ((activityHouseHoldEntryBinding.edtNumberMember.getText().toString().length()) > 0) {
                                        memprint = Integer.parseInt(activityHouseHoldEntryBinding.edtNumberMember.getText()
                                                .toString());
                                        myDb.updatetothh(locid, activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
                                    } else {
                                        b1 = false;
                                    }
                                }

                                if (b1) {
                                    int finalMemprint = memprint;
                                    // Only the NO choice has an action here. It opens
                                    // MemberSummary with the household details and closes this
                                    // screen.
                                    PEUtility.showMultiButtonAlertDialog(HouseHold_Entry.this, "YES", "NO", "",
                                            "Whether Self-enumeration done by household? ", new AlertDialogInterface() {
                                                @Override
                                                public void onPositiveButtonClick() {
                                                }

                                                @Override
                                                public void onNegativeButtonClick() {
                                                    String locd = locid;
                                                    String bngno = activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString();
                                                    String hhsumid2 = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                                                    String cencus = activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString();
                                                    String typeof = PEUtility.getRightSplitValue(activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString(),"right");
                                                    String name = activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString();
                                                    String sid;
                                                    // The summary id is looked up by block, household,
                                                    // census house and institution name, except for
                                                    // "999" with "Select", where it is passed empty.
                                                    if (!(hhsumid2.equals("999") && (activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition()==0))) {
                                                        sid = myDb.gethhsumId(locid, bngno, hhsumid2, cencus,name);
                                                    }else{
                                                        sid = "";
                                                    }
                                                    Intent my = new Intent(getApplicationContext(), MemberSummary.class);
                                                    Bundle b = new Bundle();

                                                    b.putString("locid", locd);
                                                    b.putString("hhsumid", sid);
                                                    b.putString("nomembers", String.valueOf(finalMemprint));
                                                    b.putString("cencus", activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString());
                                                    b.putString("hhno", activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
                                                    b.putString("typeOFhh", activityHouseHoldEntryBinding.spnTypeHh.getSelectedItem().toString());
                                                    b.putString("hlbNo", activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString());
                                                    b.putString("insName", ((activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString() == null) || (activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString().isEmpty())) ? "" : activityHouseHoldEntryBinding.edtInstitutionalName.getText().toString());
                                                    my.putExtras(b);
                                                    // Clears the member count before leaving, so it is
                                                    // blank if the user returns here.
                                                    activityHouseHoldEntryBinding.edtNumberMember.setText("");
                                                    startActivity(my);
                                                    finish();
                                                }
                                            });
                                }
                                // This runs as soon as the dialog call returns, without waiting
                                // for a choice. flagsyn picks the not-added toast or the synced
                                // info dialog.
                                if (flagsyn==0) {
                                    Toast a = Toast.makeText(getBaseContext(), getResources().getString(R.string.housenotadded), Toast.LENGTH_SHORT);
                                    a.setGravity(Gravity.TOP, 10, 160);
                                    a.show();
                                }else {
                                    showMessage("Info", getResources().getString(R.string.housesynced));
                                }
                            }
                        } else {
                            Toast a = Toast.makeText(getBaseContext(), "Invalid Input zero (0) .", Toast.LENGTH_LONG);
                            a.setGravity(Gravity.TOP, 10, 160);
                            a.show();
                        }
                    }
                }

            }
        });

    }

    /**
     * Shows every stored member of the chosen household. The summary id comes from the spinner
     * position, and an empty id is used when no row matches.
     */
    public void viewAll() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String hhsumid2 = "";
                Cursor c = myDb.gethhsumidbycenhno(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(),activityHouseHoldEntryBinding.spnHouseholdNo.getSelectedItemPosition());
                if (c.getCount() > 0) {
                    String houseno = c.getString(5);
                    String cencusNumber = c.getString(6);
                    hhsumid2 = c.getString(0);
                }
                c.close();

                Cursor resu1 = null;
                try {
                    resu1 = myDb.getAllDatamem(locid, hhsumid2);
                    // With no members, an error dialog is shown. The return still passes through
                    // finally, so resu1 is closed.
                    if (resu1.getCount() == 0) {
                        showMessage("Error", getResources().getString(R.string.norecord));
                        return;
                    }
                    StringBuffer buffer1 = new StringBuffer();
                    buffer1.append("   " + getResources().getString(R.string.MemberAlreadyAdded));
                    buffer1.append("\n\n");
                    while (resu1.moveToNext()) {
                        // Member columns: 2 is the member number, 3 the name, 4 the sex, 5 the
                        // age, 6 the date of birth and 7 the relation. Column 8 set to "2" marks a
                        // deleted member, and only that label is printed for it.
                        buffer1.append(getResources().getString(R.string.MemberNo) + resu1.getString(2) + "\n");

                        if ((resu1.getString(8)).equals("2")) {
                            buffer1.append(getResources().getString(R.string.deletedRecord) + "\n\n");
                        } else {
                            if (!ExtensionsKt.isNullorEmpty(resu1.getString(3))) {
                                buffer1.append(getResources().getString(R.string.Name) + resu1.getString(3) + "\n");
                            }
                            // Coded values go through PEDataMapping to get display labels. A line
                            // is added only when the label is non-empty, so unanswered questions
                            // leave no line.
                            if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getGenderStatus(resu1.getString(4),HouseHold_Entry.this))) {
                                buffer1.append(getResources().getString(R.string.Sex) + PEDataMapping.getGenderStatus(resu1.getString(4),HouseHold_Entry.this) + "\n");
                            }
                            if (!ExtensionsKt.isNullorEmpty(resu1.getString(5))) {
                                buffer1.append(getResources().getString(R.string.Age) + resu1.getString(5) + "\n");
                            }
                            if (!ExtensionsKt.isNullorEmpty(resu1.getString(6))) {
                                buffer1.append(getResources().getString(R.string.DOB) + resu1.getString(6) + "\n");
                            }
                            if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getRelatationStatus(resu1.getString(4),resu1.getString(7),HouseHold_Entry.this))) {
                                buffer1.append(getResources().getString(R.string.relatationship) + PEDataMapping.getRelatationStatus(resu1.getString(4),resu1.getString(7),HouseHold_Entry.this) + "\n");
                            }
                            // Detail rows are looked up by member number. The last row is used,
                            // and "No Details" is printed when there is none.
                            Cursor resu2 = myDb.getAllDatamemd(locid, hhsumid2, resu1.getString(2));
                            if (resu2.getCount() == 0) {
                                buffer1.append("No Details\n\n");
                            } else {
                                resu2.moveToLast();
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMaritialStatus(resu2.getString(5),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.MaritalStatus) + PEDataMapping.getMaritialStatus(resu2.getString(5),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(6))) {
                                    buffer1.append(getResources().getString(R.string.AgeMarriage) + resu2.getString(6) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getReligionStatus(resu2.getString(7),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.Religion) + PEDataMapping.getReligionStatus(resu2.getString(7),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(8))) {
                                    buffer1.append(getResources().getString(R.string.ReligionDesc) + resu2.getString(8) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEUtility.getSCST(resu2.getString(9),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.scst) + PEUtility.getSCST(resu2.getString(9),HouseHold_Entry.this) + "\n");
                                }
                                // The caste description is resolved through getSCSTVALUE from the
                                // category in column 9 and the code in column 10.
                                if (!ExtensionsKt.isNullorEmpty(getSCSTVALUE(resu2.getString(9), resu2.getString(10)))) {
                                    buffer1.append(getResources().getString(R.string.scstdes) + getSCSTVALUE(resu2.getString(9), resu2.getString(10)) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getIsDisble(resu2.getString(11),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.disabilitys) + PEDataMapping.getIsDisble(resu2.getString(11),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(resu2.getString(12),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.disabilityCode) + PEDataMapping.getDisabilityStatus(resu2.getString(12),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(resu2.getString(13),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.disabilityCode1) + PEDataMapping.getDisabilityStatus(resu2.getString(13),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(resu2.getString(14),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.disabilityCode2) + PEDataMapping.getDisabilityStatus(resu2.getString(14),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisabilityStatus(resu2.getString(15),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.disabilityCode3) + PEDataMapping.getDisabilityStatus(resu2.getString(15),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMotherToungeStatus(resu2.getString(16),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.mothertounge) + PEDataMapping.getMotherToungeStatus(resu2.getString(16),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMotherToungeStatus(resu2.getString(17),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.other1) + PEDataMapping.getMotherToungeStatus(resu2.getString(17),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMotherToungeStatus(resu2.getString(18),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.other2) + PEDataMapping.getMotherToungeStatus(resu2.getString(18),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getLiterateStatus(resu2.getString(19),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.Literacy) + PEDataMapping.getLiterateStatus(resu2.getString(19),HouseHold_Entry.this) + "\n");
                                }
                                // The digital-literacy answer in column 52 is shown only when
                                // column 19 is "1".
                                if (resu2.getString(19).equalsIgnoreCase("1") && !ExtensionsKt.isNullorEmpty(PEDataMapping.getIsDigitallyLiterate(resu2.getString(52),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.isliteratedigitally) + PEDataMapping.getIsDigitallyLiterate(resu2.getString(52),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getAttendanceStatus(resu2.getString(20),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.StatusAttend) + PEDataMapping.getAttendanceStatus(resu2.getString(20),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getHighestLevelStatus(resu2.getString(21),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.HighestEdu) + PEDataMapping.getHighestLevelStatus(resu2.getString(21),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getDisplineStatus(resu2.getString(22),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.HighestEduStr) + PEDataMapping.getDisplineStatus(resu2.getString(22),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(53))) {
                                    buffer1.append(getResources().getString(R.string.bankaccount) + ": " + resu2.getString(53) + "\n");
                                }

                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getWorkerNonWorkerStatus(resu2.getString(23),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.worker) + PEDataMapping.getWorkerNonWorkerStatus(resu2.getString(23),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getCategoryOfEconomicStatus(resu2.getString(24),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.CategoryWorker) + PEDataMapping.getCategoryOfEconomicStatus(resu2.getString(24),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getOccupatationStatus(resu2.getString(25),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.Occupation) + PEDataMapping.getOccupatationStatus(resu2.getString(25),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getNatureOfIndustryStatus(resu2.getString(26),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.Industry) + PEDataMapping.getNatureOfIndustryStatus(resu2.getString(26),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getClassOfWorkerStatus(resu2.getString(27),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.Workerclass) + PEDataMapping.getClassOfWorkerStatus(resu2.getString(27),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getNonEconomicActivityStatus(resu2.getString(28),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.NonEco) + PEDataMapping.getNonEconomicActivityStatus(resu2.getString(28),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getSeekingAvailableWorkStatus(resu2.getString(29),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.SeekingAvail) + PEDataMapping.getSeekingAvailableWorkStatus(resu2.getString(29),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(30))) {
                                    buffer1.append(getResources().getString(R.string.DistanceWork) + resu2.getString(30) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(31))) {
                                    buffer1.append(getResources().getString(R.string.TimetoWork) + resu2.getString(31) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(32))) {
                                    buffer1.append(getResources().getString(R.string.TimetoworkM) + resu2.getString(32) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getModeOFTravelStatus(resu2.getString(33),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.ModeOfTravel) + PEDataMapping.getModeOFTravelStatus(resu2.getString(33),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthMigratation(resu2.getString(34),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.BirthPalceMig) + PEDataMapping.getBirthMigratation(resu2.getString(34),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekStateStatus(resu2.getString(35),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.BirthPalceState) + PEDataMapping.getBirthPlacekStateStatus(resu2.getString(35),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekdistictStatus(resu2.getString(36),resu2.getString(35),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.BirthpalceDistt) + PEDataMapping.getBirthPlacekdistictStatus(resu2.getString(36),resu2.getString(35),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekCountryStatus(resu2.getString(37),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.BirthPlaceCont) + PEDataMapping.getBirthPlacekCountryStatus(resu2.getString(37),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthMigratation(resu2.getString(38),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.LastPlaceMig) + PEDataMapping.getBirthMigratation(resu2.getString(38),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekStateStatus(resu2.getString(39),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.lastplstate) + PEDataMapping.getBirthPlacekStateStatus(resu2.getString(39),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekdistictStatus(resu2.getString(40),resu2.getString(39),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.lastplacedist) + PEDataMapping.getBirthPlacekdistictStatus(resu2.getString(40),resu2.getString(39),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getBirthPlacekCountryStatus(resu2.getString(41),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.lastplacecount) + PEDataMapping.getBirthPlacekCountryStatus(resu2.getString(41),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMigratationStatus(resu2.getString(42),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.ruralurban) + PEDataMapping.getMigratationStatus(resu2.getString(42),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(PEDataMapping.getMigratationReasonStatus(resu2.getString(43),HouseHold_Entry.this))) {
                                    buffer1.append(getResources().getString(R.string.reasonMig) + PEDataMapping.getMigratationReasonStatus(resu2.getString(43),HouseHold_Entry.this) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(44))) {
                                    buffer1.append(getResources().getString(R.string.durartionStay) + resu2.getString(44) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(45))) {
                                    buffer1.append(getResources().getString(R.string.SurvDaughter) + resu2.getString(45) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(46))) {
                                    buffer1.append(getResources().getString(R.string.SurvSon) + resu2.getString(46) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(47))) {
                                    buffer1.append(getResources().getString(R.string.EverbornDaughter) + resu2.getString(47) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(48))) {
                                    buffer1.append(getResources().getString(R.string.EverBornSon) + resu2.getString(48) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(49))) {
                                    buffer1.append(getResources().getString(R.string.lstyrdaughter) + resu2.getString(49) + "\n");
                                }
                                if (!ExtensionsKt.isNullorEmpty(resu2.getString(50))) {
                                    buffer1.append(getResources().getString(R.string.lstyearSon) + resu2.getString(50) + "\n");
                                }
                                buffer1.append("\n\n");

                            }
                            resu2.close();
                        }
                    }
                    // Any exception while building the text is printed and no dialog is shown.
                    // finally still closes resu1.
                    showMessagenew(getResources().getString(R.string.detailofmember), buffer1.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (resu1 != null) resu1.close();
                }
            }
        });
    }

    /**
     * A dialog whose single Exit button only cancels it.
     */
    public void showMessagenew(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setPositiveButton("Exit", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Opens a remark dialog for the current household. The input allows at most 200 characters and
     * is filtered by editTextWatcher.
     */
    public void showMessageagree(String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.remark));
        remarksEditText = new EditText(this);
        remarksEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        remarksEditText.setHint(getResources().getString(R.string.atleast4char));
        remarksEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        remarksEditText.addTextChangedListener(editTextWatcher);
        PEUtility.disableCopyPaste(new EditText[]{remarksEditText});
        builder.setView(remarksEditText);
        String tempRemark = "";
        try {
            tempRemark = myDb.getRemark(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString());
            if (tempRemark != null && !tempRemark.equalsIgnoreCase("")) {
                // A stored remark has the form "Remarks -text", so splitting on the first "-"
                // recovers the typed part. Example: "Remarks -door locked" gives "door locked".
                String[] previousRemark = tempRemark.split("-", 2);
                remarksEditText.setText(previousRemark[1]);
                // Once getRemarkSync returns a value, the remark is shown read-only.
                if (myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()) != null && !myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()).isEmpty()) {
                    remarksEditText.setEnabled(false);
                } else {
                    remarksEditText.setEnabled(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String finalTempRemark = tempRemark;
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // The household number is padded to three digits before it is used as a key,
                // matching how it is stored elsewhere.
                if ((activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString().isEmpty()) && (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length()) == 0) {
                } else if (activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length() < 3) {
                    String old = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString();
                    int len = activityHouseHoldEntryBinding.edtHouseholdNumber.getText().length();
                    if (len == 1) activityHouseHoldEntryBinding.edtHouseholdNumber.setText("00" + old);
                    if (len == 2) activityHouseHoldEntryBinding.edtHouseholdNumber.setText("0" + old);
                }
                m_Text = remarksEditText.getText().toString();

                // The OK handler checks the sync state again and refuses to save a synced remark.
                if (myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()) != null && !myDb.getRemarkSync(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString()).isEmpty()) {
                    Toast.makeText(HouseHold_Entry.this, "Remarked cannot be updated because it's already syn.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A remark needs at least four characters. It is saved with the "Remarks -" prefix
                // and a ddMMyyyy_HHmmss timestamp. An existing remark is updated; otherwise a new
                // not-enumerated row is inserted.
                if (m_Text.length() > 3) {
                    String m_Text1 = "Remarks -" + m_Text;
                    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
                    boolean vz;
                    if((finalTempRemark!=null) && !(finalTempRemark.equalsIgnoreCase(""))){
                        vz = myDb.updateMemberRemark(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), m_Text1, sdf.format(new Date()), "1");
                    }else {
                        vz = myDb.insertnotenum(locid, activityHouseHoldEntryBinding.edtHouselistBlock.getText().toString(), activityHouseHoldEntryBinding.edtCencusHouseNumber.getText().toString(), activityHouseHoldEntryBinding.edtHouseholdNumber.getText().toString(), m_Text1, sdf.format(new Date()), "1");
                    }
                    if (vz) {
                        activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(true);
                        Toast.makeText(HouseHold_Entry.this, getResources().getString(R.string.recorded), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HouseHold_Entry.this, getResources().getString(R.string.notrec), Toast.LENGTH_LONG).show();
                    }
                    // After a save, the census list is rebuilt, since the remark may have added a
                    // row for this location.
                    setCensusHouse();

                } else {
                    // A too-short remark keeps member entry possible and turns the sync button
                    // off.
                    activityHouseHoldEntryBinding.btnAddMember.setEnabled(true);
                    activityHouseHoldEntryBinding.btnSyncronizedData.setEnabled(false);
                    Toast.makeText(HouseHold_Entry.this, getResources().getString(R.string.lessthan4char), Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * A signature result with "status" equal to "done" shows a confirmation toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SIGNATURE_ACTIVITY && resultCode == Activity.RESULT_OK) {
            if (data.getExtras().getString("status").equalsIgnoreCase("done")) {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.signatureCaptured), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 105, 50);
                toast.show();
            }
        }
    }

    /**
     * Filters remark input: on any disallowed character, the previous text is restored. Letters,
     * digits, '.', ' ', '-', ',' and '/' are allowed.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        private String previousInput = "";
        private int cursorPosition = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Before each change, the current text and a cursor at its length minus 1 are saved.
            // Example: "abc" saves cursor 2.
            String text = remarksEditText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                previousInput = text;
                cursorPosition = remarksEditText.length() - 1;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s != null) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }

                int index;
                char ch;
                for (index = 0; index < text.length(); ++index) {
                    ch = text.charAt(index);
                    if (!Character.isDigit(ch) && !Character.isAlphabetic(ch) && ch != '.' && ch != ' ' && ch != '-' && ch != ',' && ch != '/' && ch != ' ') {
                        // The watcher is detached while the text is restored, because setText
                        // would otherwise call onTextChanged again.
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

    /**
     * For caste category "1" or "2", the description is looked up in the SC or ST list of the
     * district. The district code is the first two characters of column 1 of the user's location
     * details. Other categories return the code unchanged.
     */
    private String getSCSTVALUE(String caste, String casteval) {
        String distcode = "";
        Cursor resul = myDb.getlocdetails(myuser);
        if (resul.getCount() > 0) {
            resul.moveToNext();
            distcode = resul.getString(1).substring(0, 2);
        }
        resul.close();
        int distcode1 = Integer.parseInt(distcode);


        if (caste.equalsIgnoreCase("1")) {
            return PEUtility.getSCST(PEUtility.getSc(distcode1,HouseHold_Entry.this), casteval,String.valueOf(distcode1));
        } else if (caste.equalsIgnoreCase("2")) {
            return PEUtility.getSCST(PEUtility.getSt(distcode1,HouseHold_Entry.this), casteval,String.valueOf(distcode1));
        } else {
            return casteval;
        }
    }

}

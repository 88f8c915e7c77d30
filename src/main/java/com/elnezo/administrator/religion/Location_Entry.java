/*
 * Shows one allotted enumeration location at a time, decrypted from the local database, and drives
 * the actions that can be taken on it. onCreate resolves `locid` from the intent, showEbONScreen
 * fills the fields, and the next button cycles `locid` through 1..totlocallotted, reloading the
 * same fields each time. The household-entry and revision buttons both open
 * HouseHoldsEntryActivity for the shown location. Marking a block complete runs confirmation
 * dialogs, then the signature activity, then onActivityResult, updatePECompletionDate and the
 * upload, whose callback stores the flag and calls enableEBComplete. The refresh menu item starts
 * a chain of three downloads handled in onSuccess by tag, each step requesting the next, and every
 * step keys its work off the shared `locid` field.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.databinding.ActivityLocationEntryBinding;
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface;
import com.elnezo.administrator.religion.model.AHLAllotmentResponce;
import com.elnezo.administrator.religion.model.AHLResponce;
import com.elnezo.administrator.religion.model.EbAllotmentResponse;
import com.elnezo.administrator.religion.model.EbDetails;
import com.elnezo.administrator.religion.model.Eblist;
import com.elnezo.administrator.religion.model.PEDataDownload;
import com.elnezo.administrator.religion.model.PEDownload;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.elnezo.administrator.religion.util.CommonApi;
import com.elnezo.administrator.religion.util.ConstantValue;
import com.elnezo.administrator.religion.util.HlDialog;
import com.elnezo.administrator.religion.util.PELanguageSpinnerDialog;
import com.elnezo.administrator.religion.util.PESharedPreferences;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.ProgressBarHandler;

import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three callback interfaces: CommonApi.ApiResponce delivers server results to onSuccess
 * and onFailure, PELanguageSpinnerDialog reports the picked language to dialogSelectedLanguage,
 * and HlDialog reports the confirm or cancel of the language change to dialogConfirmClick and
 * dialogCancelClick.
 */
public class Location_Entry extends ApplicatationActivity implements CommonApi.ApiResponce, PELanguageSpinnerDialog.DialogActions, HlDialog.DialogActions {
    /**
     * Request code passed to startActivityForResult in getSignatureOfEnumerator; onActivityResult
     * acts only on results that carry this code.
     */
    public static final int SIGNATURE_ACTIVITY = 1;
    ActivityLocationEntryBinding activityLocationEntryBinding;
    /**
     * Decrypted columns of the current location row, overwritten by showEbONScreen and by the next
     * button; AddData later passes stateLang, isEbCompleted, specialCharge and modeOpt unchanged
     * into insertDataloc. If no row is found for a `locid`, the previous location's values stay in
     * place.
     */
    String st, dt, subdt, vill, ward, eb, subeb, stateLang, isEbCompleted;
    /**
     * 1-based position of the shown location, kept as a string; every database lookup, preference
     * key and extra passed to the next screen uses it, so it must be set before showEbONScreen
     * runs.
     */
    String locid;
    /**
     * Value of the "extra" intent extra; used to count the allotted locations (getlocdetails), to
     * link a new location row to the user, and to check whether the enumerator signature exists.
     */
    String user;
    private DatabaseHelper myDb;
    Spinner spinnerarray;
    DatabaseEncryptionWrapper databaseEncryptionWrapper;
    OutputStream outputStream;
    /**
     * Row count from getlocdetails(user), refreshed in showEbONScreen and updateMenuTitles; the
     * next button wraps back to "1" when `locid` equals it.
     */
    int totlocallotted = 0;
    /**
     * Captured in onCreateOptionsMenu; updateMenuTitles looks up items in it, so that method can
     * only run once the menu has been created.
     */
    Menu optionMenu;
    CommonApi commonApi;
    PESharedPreferences peSharedPreferences;
    PEUtility peUtility;
    ProgressBarHandler mprogress;
    /**
     * Dialog id handed to PELanguageSpinnerDialog when the language item is chosen.
     */
    int DIALOG_ID_LANGUAGE_SELECT = 1;
    /**
     * Holds the language picked in dialogSelectedLanguage until dialogConfirmClick applies it; if
     * the change is cancelled it keeps the picked value without affecting the locale.
     */
    private String selected_lang = "en";
    private String specialCharge, modeOpt;


    /**
     * Set to 1 when getallhouse1 returns rows for the current `locid` and to 0 otherwise, both on
     * create and on every next-button step.
     */
    int found1 = 0;

    /**
     * Wires the screen in a fixed order: binding, preferences, database and API helper first, then
     * `locid`, then showEbONScreen (which needs both myDb and `locid`), then the button listeners,
     * and finally enableEBComplete to set the status labels for the starting location.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and returns the binding through which every view in
        // this class is reached.
        activityLocationEntryBinding = DataBindingUtil.setContentView(this, R.layout.activity_location__entry);
        peSharedPreferences = PESharedPreferences.getInstance(this);
        databaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        mprogress = new ProgressBarHandler(this, "Please Wait", "Loading..");
        // Both backgrounds are parsed from the preference colour string with Color.parseColor;
        // `rellay` is repainted below with the colour from myDb.getcolor(), so only the scroll
        // view keeps the preference colour.
        activityLocationEntryBinding.rellay.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        activityLocationEntryBinding.scrollViewLocationEntry.setBackgroundColor(Color.parseColor(peSharedPreferences.getPeColourPrefrence()));
        myDb = new DatabaseHelper(getApplicationContext());
        commonApi = new CommonApi(this, this);
        Intent in = getIntent();
        String data = in.getStringExtra("extra");

        // The label depends on ExtensionsKt.isHouseLessDateStarted(): the eb_complete string
        // resource when it returns true, a fixed English label otherwise. The same two-way choice
        // is repeated in the next-button handler.
        if(ExtensionsKt.isHouseLessDateStarted()){
            activityLocationEntryBinding.btnEbComplete.setText(getResources().getString(R.string.eb_complete));

        }else{

            activityLocationEntryBinding.btnEbComplete.setText("100% work completed");
        }


        user = data;
        locid = getIntent().getStringExtra("locd");
        // An empty "locd" extra falls back to the first location, "1".
        if (locid.equals("")) {
            locid = "1";
        }
        int getcolor = myDb.getcolor();
        activityLocationEntryBinding.rellay.setBackgroundColor(getcolor);

        // Only whether getallhouse1 returns any row matters here; it decides `found1`.
        Cursor thirdData = myDb.getallhouse1(locid);

        if (thirdData.getCount() > 0) {
            thirdData.moveToNext();

            found1 = 1;
        } else {
            found1 = 0;
        }
        thirdData.close();
        // Loads the header counter and the seven location fields for the resolved `locid`.
        showEbONScreen();

        // Advances to the next allotted location and repeats the whole refresh: fields, language,
        // button states and completion labels.
        activityLocationEntryBinding.nexteb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around at the end: with 3 locations, "2" becomes "3", and "3" becomes "1".
                if (locid.equals(String.valueOf(totlocallotted))) {
                    locid = "1";
                } else {
                    locid = String.valueOf(Integer.parseInt(locid) + 1);
                }
                activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + " (" + locid + " / " + totlocallotted + ")");
                // Columns are read by position from getlocideb: 1–7 hold the location hierarchy, 8
                // the completion flag, 9 the state language codes, 10 and 11 the special-charge
                // and mode values. showEbONScreen reads them in the same order, so a change in
                // column layout must be made in both places.
                Cursor res = myDb.getlocideb(locid);
                if (res.getCount() > 0) {
                    res.moveToNext();


                    // Each stored value is decrypted through DatabaseEncryptionWrapper before it
                    // is shown or kept in a field.
                    st = databaseEncryptionWrapper.decryptString(res.getString(1));
                    dt = databaseEncryptionWrapper.decryptString(res.getString(2));
                    subdt = databaseEncryptionWrapper.decryptString(res.getString(3));
                    vill = databaseEncryptionWrapper.decryptString(res.getString(4));
                    ward = databaseEncryptionWrapper.decryptString(res.getString(5));
                    eb = databaseEncryptionWrapper.decryptString(res.getString(6));
                    subeb = databaseEncryptionWrapper.decryptString(res.getString(7));
                    //state_lang_codes add to get Language preference on each location
                    stateLang = databaseEncryptionWrapper.decryptString(res.getString(9));
                    isEbCompleted = databaseEncryptionWrapper.decryptString(res.getString(8));
                    specialCharge = databaseEncryptionWrapper.decryptString(res.getString(10));
                    modeOpt = databaseEncryptionWrapper.decryptString(res.getString(11));

                }
                res.close();

                activityLocationEntryBinding.txtState.setText(st);
                activityLocationEntryBinding.txtDistrict.setText(dt);
                activityLocationEntryBinding.txtSubDistict.setText(subdt);
                activityLocationEntryBinding.villageTown.setText(vill);
                activityLocationEntryBinding.txtWard.setText(ward);
                activityLocationEntryBinding.txtEbNo.setText(eb);
                activityLocationEntryBinding.txtSubEb.setText(subeb);
                // The new location's getallhouse1 cursor only decides `found1`; the cursor is
                // closed right after.
                Cursor previsresdata = myDb.getallhouse1(locid);


                if (previsresdata.getCount() > 0) {
                    previsresdata.moveToNext();

                    databaseEncryptionWrapper.decryptString(previsresdata.getString(0));
                    databaseEncryptionWrapper.decryptString(previsresdata.getString(1));

                    found1 = 1;
                } else {
                    found1 = 0;
                }
                previsresdata.close();
                //get locaiton wise language
                String newLanguageSet = myDb.getExistingLanguage(locid);
                PEUtility.changeLocale(newLanguageSet, Location_Entry.this);
                updateMenuTitles(newLanguageSet, locid);
                peSharedPreferences.setApplicationLocale(newLanguageSet, locid);
                peSharedPreferences.setApplicationUpdateLanguage(peSharedPreferences.getApplicationLocale(locid));

                // The action bar title is reread after the locale change so it appears in the new
                // language.
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(context.getString(R.string.app_name));
                }

                // A location with the revision flag set and completion recorded disables household
                // entry and shows the finished-revision label; any other location re-enables the
                // button and takes the label from the houseless-date check.
                if(myDb.isrevflgupdated(locid) && myDb.isEbCompleted(locid)){
                    activityLocationEntryBinding.btnHouseholdEntry.setEnabled(false);
                    activityLocationEntryBinding.btnEbComplete.setText(getResources().getString(R.string.msgFinishedRevisionRound));
                }else{
                    activityLocationEntryBinding.btnHouseholdEntry.setEnabled(true);
                    if(ExtensionsKt.isHouseLessDateStarted()){
                        activityLocationEntryBinding.btnEbComplete.setText(getResources().getString(R.string.eb_complete));

                    }else{

                        activityLocationEntryBinding.btnEbComplete.setText("100% work completed");
                    }
                }

                // Refreshes the completion status texts and the enabled state of the complete
                // button for the new `locid`.
                enableEBComplete();

                // The final label follows the household button: disabled means the
                // finished-revision text, otherwise the houseless-date choice picks it.
                if(!activityLocationEntryBinding.btnHouseholdEntry.isEnabled()){
                    activityLocationEntryBinding.btnEbComplete.setText(getResources().getString(R.string.msgFinishedRevisionRound));
                }else if(ExtensionsKt.isHouseLessDateStarted()){
                    activityLocationEntryBinding.btnEbComplete.setText(getResources().getString(R.string.eb_complete));

                }else{

                    activityLocationEntryBinding.btnEbComplete.setText("100% work completed");
                }


            }
        });
        // Attaches the household-entry click handler; it must run before the user can tap the
        // button.
        AddData();

        // Same finished-revision check as in the next handler, but here it only disables; the
        // button starts enabled.
        if (myDb.isrevflgupdated(locid)) {
            if (myDb.isEbCompleted(locid)) {
                activityLocationEntryBinding.btnHouseholdEntry.setEnabled(false);
                activityLocationEntryBinding.btnEbComplete.setText(getResources().getString(R.string.msgFinishedRevisionRound));
            }
        }


        // Starts a revision round for the shown location, after checks on completion state, a
        // cut-off date and pending sync.
        activityLocationEntryBinding.btnRevisional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global revision flag is set at the start of every tap, even when a later
                // check stops the launch.
                App.isRevisionRound = true;

                Date c = Calendar.getInstance().getTime();

                peSharedPreferences.setApplicationUpdateLanguage(peSharedPreferences.getApplicationLocale(locid));
                // Hard-coded cut-off parsed as yyyy-MM-dd; any day before it is reported as
                // revision closed.
                String inputString1 = "2022-07-15";

                Date date1 = null;
                try {
                    date1 = new SimpleDateFormat("yyyy-MM-dd").parse(inputString1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // While household entry is still enabled, the location is not finished, so the tap
                // routes to the confirmation dialog in showMessagerev instead of the date check
                // below.
                if (activityLocationEntryBinding.btnHouseholdEntry.isEnabled()) {
                    showMessagerev("Alert", getResources().getString(R.string.msgAlertForRevisionRoundStarted));
                } else {

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                    Date date = c;

                    try {
                        // Formatting and reparsing with yyyy-MM-dd drops the time of day, so the
                        // comparison is by calendar day: any time on the cut-off day counts as
                        // that day, not before it.
                        date = df.parse(df.format(c));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date.before(date1)) {
                        // A duration argument of 1 equals Toast.LENGTH_LONG.
                        Toast.makeText(Location_Entry.this, getResources().getString(R.string.msgRevisionRoundClosed), 1).show();
                    } else {
                        // A pending sync blocks the revision round unless the revision flag was
                        // already set for this location.
                        if (myDb.issyncpending(locid) && !myDb.isrevflgupdated(locid)) {

                            Toast.makeText(Location_Entry.this, getResources().getString(R.string.synispending), 1).show();
                        } else {
                            App.isRevisionRound = true;
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                            // Records the revision flag "1" with a timestamp in the pattern day,
                            // month, year, underscore, hours, minutes, seconds.
                            myDb.insertflgrev("1", simpleDateFormat2.format(new Date()), locid
                            );
                            // `locid` is looked up again from the seven displayed field values so
                            // the id sent to the next screen matches the shown row.
                            locid = myDb.getlocid(activityLocationEntryBinding.txtState.getText().toString(),
                                    activityLocationEntryBinding.txtDistrict.getText().toString(), activityLocationEntryBinding.txtSubDistict.getText().toString(),
                                    activityLocationEntryBinding.villageTown.getText().toString(), activityLocationEntryBinding.txtWard.getText().toString(), activityLocationEntryBinding.txtEbNo.getText().toString(),
                                    activityLocationEntryBinding.txtSubEb.getText().toString());

                            // Unlike the household-entry path, this launch does not call finish(),
                            // so this activity stays in the back stack.
                            Intent nextActivity = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
                            nextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            nextActivity.putExtra("extra", locid);
                            nextActivity.putExtra("subeb", activityLocationEntryBinding.txtSubEb.getText().toString());
                            startActivity(nextActivity);
                        }


                    }
                }
            }
        });



        // Three outcomes: an empty block goes straight to signature confirmation; a block whose
        // work is complete shows the locked and vacant totals and then the summary; anything else
        // shows a toast.
        activityLocationEntryBinding.btnEbComplete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                peSharedPreferences.setApplicationUpdateLanguage(peSharedPreferences.getApplicationLocale(locid));
                // isUIHLBCompleted is true only when the block has neither AHL records nor
                // household summary rows; it is checked first because isWorkCompleted is also true
                // in that case.
                if (isUIHLBCompleted()) {
                    PEUtility.showMultiButtonAlertDialog(Location_Entry.this, getString(R.string.yes), getString(R.string.NO), getString(R.string.alert), getString(R.string.hlb_comp_dialog_message), new AlertDialogInterface() {
                        @Override
                        public void onPositiveButtonClick() {
                            getSignatureOfEnumerator();
                        }

                        @Override
                        public void onNegativeButtonClick() {
                        }
                    });
                } else if (isWorkCompleted()) {
                    // Household-type codes "6" and "5" are counted separately; the format call
                    // receives the "5" count first and the "6" count second.
                    int totalVacantCount = myDb.getTotalHouseHoldCountOnTypeOfHH(locid, "6");
                    int totalLockedCount = myDb.getTotalHouseHoldCountOnTypeOfHH(locid, "5");
                    String msg = getString(R.string.total_vacant_locked_alert_message, totalLockedCount, totalVacantCount);

                    PEUtility.showMultiButtonAlertDialog(Location_Entry.this, getString(R.string.yes), getString(R.string.NO), getString(R.string.alert), msg, new AlertDialogInterface() {
                        @Override
                        public void onPositiveButtonClick() {
                         // Yes opens the household summary; its OK button leads on to the
                         // signature screen.
                         showHouseHoldRecordSummary();
                        }

                        @Override
                        public void onNegativeButtonClick() {
                        }
                    });
                } else {
                    Toast.makeText(Location_Entry.this, "Please Complete AHL record first!", Toast.LENGTH_LONG).show();
                }
                // The dialogs above do not block, so this refresh runs before the user answers
                // them; the refresh that follows a completed upload comes from the upload
                // callback.
                enableEBComplete();
            }
        });
        // Sets the initial completion labels and button state for the starting location.
        enableEBComplete();
    }

    /**
     * Back asks for confirmation instead of leaving at once; the dialog cannot be cancelled by
     * touching outside or pressing back, so only Yes (finish) or No (close the dialog) end it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Location_Entry.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        builder.create().show();

    }

    /**
     * Sets up the household-entry handler. The seven displayed values identify the location. If
     * checklocid finds no matching row, the location and the user link are inserted first. Only
     * the existence check or the location insert decides whether the next screen opens; the result
     * of insertDatauser has no effect on it.
     */
    public void AddData() {


        activityLocationEntryBinding.btnHouseholdEntry.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        peSharedPreferences.setApplicationUpdateLanguage(peSharedPreferences.getApplicationLocale(locid));


                        boolean isUpdated = myDb.checklocid(activityLocationEntryBinding.txtState.getText().toString(),
                                activityLocationEntryBinding.txtDistrict.getText().toString(),
                                activityLocationEntryBinding.txtSubDistict.getText().toString(),
                                activityLocationEntryBinding.villageTown.getText().toString(),
                                activityLocationEntryBinding.txtWard.getText().toString(),
                                activityLocationEntryBinding.txtEbNo.getText().toString(),
                                activityLocationEntryBinding.txtSubEb.getText().toString());

                        if (!isUpdated) {
                            // The insert also stores the values from the current row, so they must
                            // have been loaded by showEbONScreen or the next handler beforehand.
                            isUpdated = myDb.insertDataloc(activityLocationEntryBinding.txtState.getText().toString(),
                                    activityLocationEntryBinding.txtDistrict.getText().toString(),
                                    activityLocationEntryBinding.txtSubDistict.getText().toString(),
                                    activityLocationEntryBinding.villageTown.getText().toString(),
                                    activityLocationEntryBinding.txtWard.getText().toString(),
                                    activityLocationEntryBinding.txtEbNo.getText().toString(),
                                    activityLocationEntryBinding.txtSubEb.getText().toString(), stateLang, PEUtility.replaceNull(isEbCompleted), specialCharge, modeOpt);

                            myDb.insertDatauser(user,
                                    activityLocationEntryBinding.txtState.getText().toString(),
                                    activityLocationEntryBinding.txtDistrict.getText().toString(),
                                    activityLocationEntryBinding.txtSubDistict.getText().toString(),
                                    activityLocationEntryBinding.villageTown.getText().toString(),
                                    activityLocationEntryBinding.txtWard.getText().toString(),
                                    activityLocationEntryBinding.txtEbNo.getText().toString(),
                                    activityLocationEntryBinding.txtSubEb.getText().toString());
                        }

                        // On success this is a normal entry: the revision flag is cleared, `locid`
                        // and the sub-block are passed along, and this activity is closed;
                        // otherwise a not-inserted toast is shown.
                        if (isUpdated) {
                            Intent nextActivity = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
                            nextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            nextActivity.putExtra("extra", locid);
                            nextActivity.putExtra("subeb", activityLocationEntryBinding.txtSubEb.getText().toString());
                            App.isRevisionRound = false;
                            startActivity(nextActivity);
                            finish();
                        } else

                            Toast.makeText(Location_Entry.this.getBaseContext(), getResources().getString(R.string.dataNotInserted), Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Confirmation dialog for starting a revision while the location is still open. "I Agree" is
     * placed in the negative-button slot and does the work; "Cancel" sits in the positive slot and
     * only closes the dialog.
     */
    public void showMessagerev(String head, String text) {

        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setCancelable(true);
        builder2.setTitle(head);
        builder2.setMessage(text);
        builder2.setNegativeButton("I Agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Re-resolves `locid` from the displayed fields before any check, so the checks
                // and the launch use the row that is on screen.
                locid = myDb.getlocid(activityLocationEntryBinding.txtState.getText().toString(),
                        activityLocationEntryBinding.txtDistrict.getText().toString(), activityLocationEntryBinding.txtSubDistict.getText().toString(),
                        activityLocationEntryBinding.villageTown.getText().toString(), activityLocationEntryBinding.txtWard.getText().toString(), activityLocationEntryBinding.txtEbNo.getText().toString(),
                        activityLocationEntryBinding.txtSubEb.getText().toString());


               // Start date handed to ExtensionsKt.isRevisionRoundDateStarted and also appended to
               // the not-yet-open toast.
               String revstartdate = "2022-09-15";
                Date c = Calendar.getInstance().getTime();

                peSharedPreferences.setApplicationUpdateLanguage(peSharedPreferences.getApplicationLocale(locid));

                boolean isRevisionEnabled = ExtensionsKt.isRevisionRoundDateStarted(revstartdate);
                if (isRevisionEnabled) {
                    // Checks in order: pending sync without a revision flag, then a missing
                    // enumerator signature for this user and location. Only when both pass is the
                    // flag written, the household screen opened and this activity finished.
                    if (myDb.issyncpending(locid) && !myDb.isrevflgupdated(locid)) {
                        Toast.makeText(Location_Entry.this, getResources().getString(R.string.syncIsPending), 1).show();
                    } else {
                        if(!myDb.isenumsigdone(user, locid)){
                            Toast.makeText(Location_Entry.this, getResources().getString(R.string.syncIsPendingEnumerator), 1).show();

                        }else{
                            App.isRevisionRound = true;
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("ddMMyyyy_HHmmss");
                            myDb.insertflgrev("1",simpleDateFormat2.format(new Date()), locid

                            );
                            Intent nextActivity = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
                            nextActivity.putExtra("extra", locid);
                            App.isRevisionRound = true;
                            startActivity(nextActivity);
                            finish();
                        }

                    }
                } else {
                    Toast.makeText(Location_Entry.this, getResources().getString(R.string.revisionRoundOpenedDate) + "  " + revstartdate, 1).show();
                }
                // Runs after every branch, so the dialog closes whether or not the revision
                // started.
                dialog.cancel();
            }
        });

        builder2.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        builder2.show();
    }

    /**
     * Only a signature result with RESULT_OK whose "status" extra equals "done", ignoring case,
     * starts the completion upload.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGNATURE_ACTIVITY && resultCode == RESULT_OK) {
            if (data.getExtras().getString("status").equalsIgnoreCase("done")) {
                updatePECompletionDate();
            }
        }
    }


    /**
     * Opens the enumerator signature screen for the current location, with an empty household id
     * and the "backToLocation" flag; the result returns through SIGNATURE_ACTIVITY to
     * onActivityResult.
     */
    private void getSignatureOfEnumerator() {
        Intent intent = new Intent(getApplicationContext(), CaptureSignature_enum.class);
        Bundle bundle = new Bundle();
        bundle.putString("locid", locid);
        bundle.putString("hhsumid", "");
        bundle.putString("flag", "backToLocation");
        bundle.putString("msg", getResources().getString(R.string.acknowledgeenumeratorone));
        intent.putExtras(bundle);
        startActivityForResult(intent, SIGNATURE_ACTIVITY);

    }


    /**
     * Builds the completion payload from the current location row, read by column name rather than
     * by position. The state, district, subdistrict and town columns hold the code-dash-name
     * strings built in onSuccess, and PEUtility.splitString is applied to them with "-". The
     * progress bar is shown before the lookup and hidden by the upload callback.
     */
    private void updatePECompletionDate() {
        mprogress.show();
        Cursor res = myDb.getlocideb(locid);
        // With no row for `locid` nothing is sent.
        if (res.getCount() == 0) return;
        String state_code, district_code, tehsil_code, town_code, ward_id, block_no;
        res.moveToFirst();
        String location_id = res.getString(res.getColumnIndex("location_id"));
        state_code = PEUtility.splitString(databaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("state"))), "-");
        district_code = PEUtility.splitString(databaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("district"))), "-");
        tehsil_code = PEUtility.splitString(databaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("subdistrict"))), "-");
        town_code = PEUtility.splitString(databaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("villtown"))), "-");
        ward_id = databaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("ward")));
        block_no = databaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("eb")));





        // Batch id is the concatenated codes, ward and block, then "_", the database user and "_",
        // then the stored signature timestamp; for example codes "09","12","003","0456", ward "02"
        // and block "0007" give "09120030456020007_" followed by the user, "_" and the timestamp.
        String batchId = state_code + district_code
        + tehsil_code + town_code + ward_id + block_no+ "_" + myDb.getuser()+ "_" + peSharedPreferences.getEnumSignatureTimestamp();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("statecode", state_code);
        jsonObject.addProperty("districtcode", district_code);
        jsonObject.addProperty("tehsilcode", tehsil_code);
        jsonObject.addProperty("towncode", town_code);
        jsonObject.addProperty("wardid", ward_id);
        // The completion date is the current date from PEUtility.getFormattedCurrentDate, and the
        // sub-block number is always sent as "00".
        jsonObject.addProperty("peEnumCompletion", PEUtility.getFormattedCurrentDate());
        jsonObject.addProperty("subebno", "00");
        jsonObject.addProperty("blockno", block_no);

        jsonObject.addProperty("batchId", batchId);
        // The household signature travels as a Base64 string from getHouseHoldSign, passed through
        // PEUtility.isEmptyOrNull.
        jsonObject.addProperty("signature", PEUtility.isEmptyOrNull(getHouseHoldSign(locid)));
        res.close();

        sendRequestForPECompletionDate(location_id, "", block_no, jsonObject);
    }


    /**
     * Posts the payload through HlApiLoader. Success stores completion flag "1" for the location,
     * refreshes the labels and shows a toast; failure stores "0" and shows the generic failure
     * message. Both paths hide the progress bar shown by updatePECompletionDate.
     */
    private void sendRequestForPECompletionDate(String locId, String user, String blockNo, JsonObject jsonObject) {
        HlNetworkCallback hlNetworkCallback = new HlNetworkCallback() {
            @Override public void success(HlResponse response) {
                mprogress.hide();
                myDb.markEBComplete(locId, "1");
                enableEBComplete();
                Toast.makeText(Location_Entry.this, getResources().getString(R.string.ebMarkedComplete), Toast.LENGTH_SHORT).show();
            }

            @Override public void failure(HlResponse response) {
                mprogress.hide();
                myDb.markEBComplete(locId, "0");
                Toast.makeText(Location_Entry.this, getResources().getString(R.string.msg36), Toast.LENGTH_LONG).show();
            }
        };

        // Extra request headers come from PEUtility.getRequestHeaders; the user id and access
        // token are read from preferences at call time.
        HashMap<String, String> headers = PEUtility.getRequestHeaders(this);
        new HlApiLoader(this, "/api/v1/pg/data/peb2021_enum", jsonObject.toString(), 12, 3, peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), headers, hlNetworkCallback).startLoader();
    }


    /**
     * First sets the labels from the stored completion value: "1" shows the complete text, "0"
     * shows the not-complete text, and anything else hides both. isWorkCompleted then overrides
     * visibility and the button: when work is complete, both labels become visible even if their
     * text was cleared, and when work is incomplete, the button is disabled and the labels are
     * hidden. If the lookup returns null, equals throws, the catch logs it, and the button stays
     * enabled from the first line.
     */
    public void enableEBComplete() {
        try {
            activityLocationEntryBinding.btnEbComplete.setEnabled(true);
            String endDate = myDb.getEBCompleteStatus(locid);
            if (endDate.equals("1")) {
                activityLocationEntryBinding.txtEbCompleteStatus.setVisibility(View.VISIBLE);
                activityLocationEntryBinding.txtStatus.setVisibility(View.VISIBLE);
                activityLocationEntryBinding.txtEbCompleteStatus.setText(R.string.hlbCompleteStatusOne);
                activityLocationEntryBinding.txtStatus.setText(R.string.ebcomplete);
                activityLocationEntryBinding.txtStatus.setTextColor(Color.parseColor("#37474F"));
                activityLocationEntryBinding.txtEbCompleteStatus.setTextColor(Color.parseColor("#37474F"));
            } else if (endDate.equals("0")) {
                activityLocationEntryBinding.txtEbCompleteStatus.setVisibility(View.VISIBLE);
                activityLocationEntryBinding.txtStatus.setVisibility(View.VISIBLE);
                activityLocationEntryBinding.txtEbCompleteStatus.setText(R.string.hlbCompleteStatusOne);
                activityLocationEntryBinding.txtStatus.setText(R.string.ebNotcomplete);
                activityLocationEntryBinding.txtStatus.setTextColor(Color.parseColor("#03DAC5"));
            } else {
                activityLocationEntryBinding.txtEbCompleteStatus.setVisibility(View.GONE);
                activityLocationEntryBinding.txtStatus.setVisibility(View.GONE);
                activityLocationEntryBinding.txtEbCompleteStatus.setText("");
                activityLocationEntryBinding.txtStatus.setText("");
                activityLocationEntryBinding.txtStatus.setTextColor(Color.parseColor("#03DAC5"));
            }

            if (isWorkCompleted()) {
                activityLocationEntryBinding.btnEbComplete.setEnabled(true);
                activityLocationEntryBinding.txtEbCompleteStatus.setVisibility(View.VISIBLE);
                activityLocationEntryBinding.txtStatus.setVisibility(View.VISIBLE);
            } else {
                activityLocationEntryBinding.btnEbComplete.setEnabled(false);
                activityLocationEntryBinding.txtEbCompleteStatus.setVisibility(View.GONE);
                activityLocationEntryBinding.txtStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored signature bytes for the location with an empty household id and encodes
     * them with Base64.NO_WRAP, so the result has no line breaks; no stored bytes gives "".
     */
    private String getHouseHoldSign(String locationId) {
        byte[] byteimage = myDb.getSignatureOFHouseHold(locationId, "");
        if (byteimage != null) {
            return Base64.encodeToString(byteimage, Base64.NO_WRAP);
        }
        return "";
    }

    /**
     * Keeps the menu for updateMenuTitles, then picks the language for the labels. If the locale
     * saved for this `locid` is not "en", that locale is used; if it is "en", the language derived
     * from the database language set is used. For example, a saved "hi" labels in that language,
     * while a saved "en" defers to the database value.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        optionMenu = menu;
        getMenuInflater().inflate(R.menu.eb_refresh_menu, menu);
        String applicationCurrentLangSet, propertyCurrentLangSet;
        String applicationLocale;

        applicationCurrentLangSet = myDb.getNewLanguageSet(locid);
        propertyCurrentLangSet = myDb.getCurrentLanguageSet(applicationCurrentLangSet, locid);
        applicationLocale = peSharedPreferences.getApplicationLocale(locid);
        PEUtility.changeLocale(applicationLocale, this);
        peSharedPreferences.setApplicationLocale(applicationLocale, locid);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(context.getString(R.string.app_name));
        }
        if (!applicationLocale.equals("en")) {
            updateMenuTitles(applicationLocale, locid);
        } else {
            updateMenuTitles(propertyCurrentLangSet, locid);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /*############## Option Menu Methods #############*/

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh creates `peUtility` and asks the server for the allotted block list; the
        // DOWNLOAD_EB_LIST branch of onSuccess calls methods on `peUtility`, so it depends on this
        // assignment. The language item finds the state language codes from the displayed fields
        // and opens the picker for the current `locid`.
        String applicationAdapterDLangSet;
        int id = item.getItemId();
        if (id == R.id.action_refresh) {

            peUtility = new PEUtility(this, myDb, peSharedPreferences);
            peUtility.getEBListFromServer(commonApi, peSharedPreferences, peSharedPreferences.getUserId(), this, myDb);
            return true;

        } else if (id == R.id.spinner_lang) {


            applicationAdapterDLangSet = myDb.getStateLangCodesByHLB(activityLocationEntryBinding.txtState.getText().toString(), activityLocationEntryBinding.txtDistrict.getText().toString(), activityLocationEntryBinding.txtSubDistict.getText().toString(), activityLocationEntryBinding.villageTown.getText().toString(), activityLocationEntryBinding.txtWard.getText().toString(), activityLocationEntryBinding.txtEbNo.getText().toString(), activityLocationEntryBinding.txtSubEb.getText().toString());
            String applicationLocale = myDb.getCurrentLanguageSet(applicationAdapterDLangSet, locid);
            new PELanguageSpinnerDialog(Location_Entry.this, -1, -1, applicationLocale, DIALOG_ID_LANGUAGE_SELECT, PELanguageSpinnerDialog.DIALOG_TYPE.DEFAULT, Location_Entry.this, locid).showDialog();

        }
        return super.onOptionsItemSelected(item);
    }

    /*############## Option Menu Methods #############*/

    /*############## API Response Methods #############*/

    @Override public void onSuccess(int status, String response, String tag) {
        // Only status 200 is handled. Each of the three tag checks sits in its own try block, so
        // an exception in one block does not stop the following blocks from checking the tag. The
        // branches form a chain: the block list requests the AHL data, and the AHL data requests
        // the uploaded PE data.
        Gson gson = new Gson();
        if (status == 200) {
            try {
                if (tag.equalsIgnoreCase(ConstantValue.DOWNLOAD_EB_LIST)) {

                    ArrayList<String> serverEblist = new ArrayList<>();
                    ArrayList<Eblist> personLIstFromjsonresponces = new ArrayList<>();
                    EbAllotmentResponse ebAllotmentResponce = gson.fromJson(response, EbAllotmentResponse.class);
                    List<EbDetails> list = ebAllotmentResponce.getResult();
                    // Blocks are sorted by their block number as strings, so "10" comes before
                    // "9".
                    Collections.sort(list, (e1, e2) -> e1.getBlockno().compareTo(e2.getBlockno()));


                    for (int i = 0; i < list.size(); i++) {

                        EbDetails ebDetails = ebAllotmentResponce.getResult().get(i);
                        // Codes and names are joined as code-dash-name; updatePECompletionDate
                        // later splits these stored strings on "-".
                        String state_code = ebDetails.getStatecode() + "-" + ebDetails.getStatename();
                        String district_code = ebDetails.getDistrictcode() + "-" + ebDetails.getDistrictname();
                        String tehsil_code = ebDetails.getTehsilcode() + "-" + ebDetails.getTehsilname();
                        String town_code = ebDetails.getTowncode() + "-" + ebDetails.getTownName();
                        String ward_id = ebDetails.getWard();
                        String block_no = ebDetails.getBlockno();
                        String subeb_no = ebDetails.getSubebno();
                        String state_languagecode = ebDetails.getState_language_codes();
                        String enum_completed_on = "";
                        // Any non-empty completion date from the server is reduced to the flag
                        // "1"; otherwise the flag is "".
                        if (!TextUtils.isEmpty(ebDetails.getEnumCompletedOn())) {
                            enum_completed_on = "1";
                        }
                        String specialCharge = ebDetails.getSpecialCharge();
                        String modeOpt = ebDetails.getMode();
                        String revisionRoundDate=ebDetails.getRevisionRoundDate();
                        String peHouslessDate=ebDetails.getPeHouselessDate();
                        // Non-empty revision and houseless dates overwrite the stored preferences,
                        // so the last non-empty value in the loop wins.
                        if(!TextUtils.isEmpty(revisionRoundDate)){
                            peSharedPreferences.setRevisionRoundDate(revisionRoundDate);
                        }
                        if(!TextUtils.isEmpty(peHouslessDate)){
                            peSharedPreferences.setHouselessDate(peHouslessDate);
                        }

                        // The key is built from PEUtility.getTwoChar, getThreeChar and getFourChar
                        // applied to the joined strings, plus the ward, block and sub-block. It is
                        // compared with the keys of the stored blocks.
                        String ebKey = (PEUtility.getTwoChar(state_code) + PEUtility.getTwoChar(district_code) + PEUtility.getThreeChar(tehsil_code) + PEUtility.getFourChar(town_code) + ward_id + block_no + subeb_no);
                        Eblist eblist = new Eblist(state_code, district_code, tehsil_code, town_code, ward_id, block_no, subeb_no, state_languagecode, enum_completed_on, specialCharge, modeOpt);
                        personLIstFromjsonresponces.add(eblist);
                        serverEblist.add(ebKey);
                    }

                    // getSyncronizedDownloadedEB compares the server keys and records against the
                    // database lists; true continues the chain with the AHL download, false only
                    // shows a toast.
                    boolean isSyncronized = peUtility.getSyncronizedDownloadedEB(peUtility.getEBListFromDatabasetoCompare(), peUtility.getEBListFromDatabase(), serverEblist, personLIstFromjsonresponces, myDb, "enu");
                    if (isSyncronized) {
                        CommonApi commonApi = new CommonApi(this, this);
                        commonApi.getAHLDATA(peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(),this);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.ebcompleteMSG), Toast.LENGTH_SHORT).show();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                // Inserts each downloaded AHL record under the location found from its block and
                // sub-block. A null institution becomes 0, and records whose household number,
                // census number and serial already exist are skipped, so a repeated refresh adds
                // no duplicates. Afterwards the PE data download is requested.
                if (tag.equalsIgnoreCase(ConstantValue.GET_HLO_DATA)) {

                    mprogress.hide();
                    gson = new Gson();
                    AHLAllotmentResponce ahlAllotmentResponce = gson.fromJson(response, AHLAllotmentResponce.class);
                    for (AHLResponce ahlResponce : ahlAllotmentResponce.getResult()) {
                        String censusHousingNumber = ahlResponce.getCensusHousingNumber();
                        String householdNumber = ahlResponce.getHouseholdNumber();
                        String name = ahlResponce.getName();
                        String genderid = ahlResponce.getGenderid();
                        String person = ahlResponce.getPerson();
                        String actUse = ahlResponce.getActUse();
                        String state = PEUtility.getTwoChar(ahlResponce.getStatecode());
                        String distt = PEUtility.getTwoChar(ahlResponce.getDistrictcode());
                        String teh = PEUtility.getThreeChar(ahlResponce.getTehsilcode());
                        String town = PEUtility.getFourChar(ahlResponce.getTowncode());
                        String ward = ahlResponce.getWardid();
                        String block = ahlResponce.getBlockno();
                        String subeb = ahlResponce.getSubebno();

                        String location_id = myDb.getlocidfromLocation(block, subeb);
                        String buildingNumber = ahlResponce.getBuildingNumber();
                        String locked = ahlResponce.getLocked();
                        String typeOfHh = ahlResponce.getTypeOfHh();
                        Integer institution = ahlResponce.getInstitution();
                        int intInstitution = ExtensionsKt.nullIntToZero(institution);
                        String slno = ahlResponce.getSlno();
                        String seReference = ahlResponce.getSeReference();

                        int getRecordsFromDb = myDb.isRecordsExsitsAHLDATA(householdNumber, censusHousingNumber, slno);

                        if (getRecordsFromDb <= 0) {
                            myDb.insertAhldataWithSlno(location_id, censusHousingNumber, householdNumber, name, genderid, PEUtility.isEmptyOrNull(person), PEUtility.isEmptyOrNull(actUse), buildingNumber, typeOfHh, locked, seReference, slno,intInstitution);
                        }
                    }

                    commonApi.getPEUploadedData(peSharedPreferences.getUserId(), peSharedPreferences.getAccessToken(), this);

                }

            } catch (Exception ex) {

                ex.printStackTrace();
            }


            try {
                if (tag.equalsIgnoreCase(ConstantValue.PE_DATA_DOWNLOAD_API)) {
                    // Each downloaded member record is handled inside its own try, so one bad
                    // record is logged and the loop continues.
                    PEDownload ahlDownload = gson.fromJson(response, PEDownload.class);

                    for (PEDataDownload dataDownload : ahlDownload.getResult()) {
                        // a failing record is logged and the remaining records are still processed
                        try {
                            String hhsumid = dataDownload.getHhsumid();
                            String block = PEUtility.replaceNull(dataDownload.getBlockno());
                            String censusHousing = PEUtility.replaceNull(dataDownload.getCensusHousingNumber());
                            String householdTypeDetail = PEUtility.replaceNull(dataDownload.getHouseholdTypeDetail());
                            String numberOfMembers = PEUtility.replaceNull(dataDownload.getNumberOfMembers());
                            String blocks = PEUtility.replaceNull(dataDownload.getBlockno());
                            String householdNumber = PEUtility.replaceNull(dataDownload.getHouseholdNumber());
                            String householdType = PEUtility.replaceNull(dataDownload.getHouseholdType());
                            String slNo = PEUtility.replaceNull(dataDownload.getSlno());
                            String hhslno = PEUtility.replaceNull(dataDownload.getHhslno());
                            String sname = PEUtility.replaceNull(dataDownload.getName());
                            String sex = PEUtility.replaceNull(dataDownload.getSex());
                            int age = dataDownload.getAge();
                            String dob = PEUtility.replaceNull(dataDownload.getDob());
                            String re = PEUtility.replaceNull(dataDownload.getRelationship());
                            int del = dataDownload.getDeleted();
                            String msta = PEUtility.replaceNull(dataDownload.getMaritalStatus());
                            String amo = PEUtility.replaceNull(dataDownload.getAgeOfMarraige());
                            String nsoe = PEUtility.replaceNull(dataDownload.getReligion());
                            String namr = PEUtility.replaceNull(dataDownload.getReligionDesc());
                            String anop = PEUtility.replaceNull(dataDownload.getScst());
                            String obpo = PEUtility.replaceNull(dataDownload.getScstDesc());
                            String dis = PEUtility.replaceNull(dataDownload.getDisabilityCode());
                            String depa = PEUtility.replaceNull(dataDownload.getHasMultiDisability());
                            String dischk1 = PEUtility.replaceNull(dataDownload.getDisabilityNo1());
                            String dischk2 = PEUtility.replaceNull(dataDownload.getDisabilityNo2());
                            String dischk3 = PEUtility.replaceNull(dataDownload.getDisabilityNo3());
                            String et = PEUtility.replaceNull(dataDownload.getMotherTongue());
                            String otm = PEUtility.replaceNull(dataDownload.getOtherMotherTongue1());
                            String otm1 = PEUtility.replaceNull(dataDownload.getOtherMotherTongue2());
                            String df = PEUtility.replaceNull(dataDownload.getLiteracyStatus());
                            String dsdfs = PEUtility.replaceNull(dataDownload.getStatusAttend());
                            String dsfsdf = PEUtility.replaceNull(dataDownload.getHigherEducation());
                            String dasd = PEUtility.replaceNull(dataDownload.getHigherEducationStream());
                            String dar = PEUtility.replaceNull(dataDownload.getWanytime());
                            String dfsdf = PEUtility.replaceNull(dataDownload.getCategoryOfWorker());
                            String dsf = PEUtility.replaceNull(dataDownload.getNco());
                            String relation = PEUtility.replaceNull(dataDownload.getNic());
                            String daf = PEUtility.replaceNull(dataDownload.getClassOfWorker());
                            String rel = PEUtility.replaceNull(dataDownload.getNoneco());
                            String reld = PEUtility.replaceNull(dataDownload.getSeekavail());

                            String onflt = PEUtility.replaceNull(dataDownload.getDistanceToWork());
                            String rei = PEUtility.replaceNull(dataDownload.getTimeToWorkHour());
                            String dcs = PEUtility.replaceNull(dataDownload.getTimeToWorkMinute());

                            String ansd = PEUtility.replaceNull(dataDownload.getModeOfTravel());
                            String wantme = PEUtility.replaceNull(dataDownload.getIsBirthWithinIndia());
                            String curwake = PEUtility.replaceNull(dataDownload.getBirthState());
                            String dfdg = PEUtility.replaceNull(dataDownload.getBirthDisdrict());
                            String df1 = PEUtility.replaceNull(dataDownload.getBirthCountry());

                            String sadsad = PEUtility.replaceNull(dataDownload.getLastPlaceState());
                            String wan = PEUtility.replaceNull(dataDownload.getLastPlaceOfMigWithinIndia());
                            String lastPlaceDistrict = PEUtility.replaceNull(dataDownload.getLastPlaceDisdrict());
                            String lastPlaceCountry = PEUtility.replaceNull(dataDownload.getLastPlaceCountry());
                            String isRural = PEUtility.replaceNull(dataDownload.getIsRural());
                            String cd = PEUtility.replaceNull(dataDownload.getReason());
                            String df11 = dataDownload.getDuration();
                            String exc = PEUtility.replaceNull(dataDownload.getNoOfDaughterLiving());
                            String evexchd = PEUtility.replaceNull(dataDownload.getNoOfSonLiving());
                            String excgh = PEUtility.replaceNull(dataDownload.getNoOfDaughterAlive());
                            String exds = PEUtility.replaceNull(dataDownload.getNoOfSonAlive());
                            String dafw = PEUtility.replaceNull(dataDownload.getNoOfDaughterAliveLastyear());
                            String cdsds = PEUtility.replaceNull(dataDownload.getNoOfSonAliveLastyear());
                            String dfs = PEUtility.replaceNull(dataDownload.getRemark());
                            String dfsdd = PEUtility.replaceNull(dataDownload.getIsDigitallyLiterate());
                            String statecode = PEUtility.getTwoChar(dataDownload.getStatecode());
                            String districtcode = PEUtility.getTwoChar(dataDownload.getDistrictcode());
                            String tehsilcode = PEUtility.getThreeChar(dataDownload.getTehsilcode());
                            String towncode = PEUtility.getFourChar(dataDownload.getTowncode());
                            String wardid = dataDownload.getWardid();
                            String subeb = dataDownload.getSubebno();
                            String language = dataDownload.getLanguage();
                            String buildingnumber = dataDownload.getBuildingNumber();
                            String noOfBankAccounts = PEUtility.replaceNull(dataDownload.getNoofbankaccounts());
                            // The household type goes through PEUtility.replaceNull and then
                            // PEUtility.replaceblankfromzero before storage.
                            String hhtype = PEUtility.replaceblankfromzero(PEUtility.replaceNull(dataDownload.getHhType()));

                            String location_id = myDb.getlocidfromLocation(block, subeb);
                            String seRefrance = PEUtility.replaceNull(dataDownload.getSeReference());

                            // A household summary row is created only from a record whose
                            // relationship is "01" and only when that household id is not yet
                            // stored for the location.
                            boolean isPresent = App.db.isHHSumIDPresentHHSumary(location_id, hhsumid);
                            if (re.equalsIgnoreCase("01") && !isPresent) {
                                App.db.insertDatahhsumWithSlno(location_id, blocks, hhsumid, householdNumber, censusHousing, householdType, householdTypeDetail, numberOfMembers, hhslno, buildingnumber, seRefrance,language,"3",hhtype);
                            }

                            // Records missing a location id or household id are skipped before any
                            // member insert; the summary insert above has already been attempted
                            // by then.
                            if (ExtensionsKt.isNullorEmpty(location_id) || ExtensionsKt.isNullorEmpty(hhsumid)) {
                                continue;
                            }
                            // A member already stored under the same location, household id and
                            // serial is skipped, so downloading again does not duplicate rows.
                            boolean recordsExsitsAHLDATA = App.db.isRecordExistInMemberDetailTable(location_id, hhsumid, slNo);
                            if (recordsExsitsAHLDATA) {
                                continue;
                            }

                            // Each new member is written twice: a basic row through insertDatamem,
                            // with age and deleted flag converted to strings, and a detail row
                            // through insertDatamemd.
                            App.db.insertDatamem(location_id, hhsumid, slNo, sname, sex, String.valueOf(age), dob, re, String.valueOf(del), msta, amo);

                            // Arguments are positional and must follow the parameter order of
                            // insertDatamemd exactly; the same "3" value is passed here as in the
                            // summary insert.
                            App.db.insertDatamemd(location_id, hhsumid,
                                    slNo,
                                    sname,
                                    re,
                                    msta,
                                    amo,
                                    nsoe,
                                    namr,
                                    anop,
                                    obpo,
                                    depa,
                                    dis,
                                    dischk1,
                                    dischk2,
                                    dischk3,
                                    et,
                                    otm,
                                    otm1,
                                    df,
                                    dsdfs,
                                    dsfsdf,
                                    dasd,
                                    dar,
                                    dfsdf,
                                    dsf,
                                    relation,
                                    daf,
                                    rel,
                                    reld,
                                    onflt,
                                    rei,
                                    dcs,
                                    ansd,
                                    wantme,
                                    curwake,
                                    dfdg,
                                    df1,
                                    wan,
                                    sadsad,
                                    lastPlaceDistrict,
                                    lastPlaceCountry,
                                    isRural,
                                    cd,
                                    df11,
                                    exc,
                                    evexchd,
                                    excgh,
                                    exds,
                                    dafw,
                                    cdsds,
                                    "3",
                                    dfsdd,
                                    noOfBankAccounts);
                        } catch (Exception recordException) {
                            recordException.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 401 shows the unauthorised message, 3001 shows the slow-network message, and any other
     * status shows the generic failure message.
     */
    @Override public void onFailure(int status) {
        if (status == 401) {
            Toast.makeText(this, getResources().getString(R.string.unauthorised), Toast.LENGTH_LONG).show();
        } else if (status == 3001) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.networkSlow), Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.msg36), Toast.LENGTH_SHORT).show();
        }
    }

    /*############## API Response Methods #############*/
    private void showEbONScreen(){
        // Counts the user's locations into `totlocallotted`, enabling the next button only when
        // there are two or more. It then loads and decrypts the row for `locid` into the fields
        // and views.
        Cursor rs = myDb.getlocdetails(user);
        totlocallotted = rs.getCount();
        if (rs.getCount() >= 2) {
            activityLocationEntryBinding.nexteb.setEnabled(true);
            if (locid.equals("")) {
                activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + "(1/" + rs.getCount() + ")");
            } else {
                activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + " (" + locid + "/" + rs.getCount() + ")");
            }
        } else {
            activityLocationEntryBinding.nexteb.setEnabled(false);
            activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + " (1/1)");

        }
        rs.close();
        String clocid = locid;
        // Overwrites the header set in the branch above, so the header always ends up as "(locid /
        // total)", for example "(2 / 3)".
        activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + " (" + locid + " / " + totlocallotted + ")");
        Cursor res = myDb.getlocideb(clocid);
        if (res.getCount() > 0) {
            res.moveToNext();
            st = databaseEncryptionWrapper.decryptString(res.getString(1));
            dt = databaseEncryptionWrapper.decryptString(res.getString(2));
            subdt = databaseEncryptionWrapper.decryptString(res.getString(3));
            vill = databaseEncryptionWrapper.decryptString(res.getString(4));
            ward = databaseEncryptionWrapper.decryptString(res.getString(5));
            eb = databaseEncryptionWrapper.decryptString(res.getString(6));
            subeb = databaseEncryptionWrapper.decryptString(res.getString(7));
            stateLang = databaseEncryptionWrapper.decryptString(res.getString(9));
            isEbCompleted = databaseEncryptionWrapper.decryptString(res.getString(8));
            specialCharge = databaseEncryptionWrapper.decryptString(res.getString(10));
            modeOpt = databaseEncryptionWrapper.decryptString(res.getString(11));

        }
        res.close();
        activityLocationEntryBinding.txtState.setText(st);
        activityLocationEntryBinding.txtDistrict.setText(dt);
        activityLocationEntryBinding.txtSubDistict.setText(subdt);
        activityLocationEntryBinding.villageTown.setText(vill);
        activityLocationEntryBinding.txtWard.setText(ward);
        activityLocationEntryBinding.txtEbNo.setText(eb);
        activityLocationEntryBinding.txtSubEb.setText(subeb);

    }

    /**
     * The confirmation dialog appears only when no locale is stored for this `locid` or the picked
     * language differs from it, ignoring case; picking the current language does nothing. Dialog
     * id 4 is the one dialogConfirmClick acts on.
     */
    @Override public void dialogSelectedLanguage(int dialogId, String language) {
        selected_lang = language;
        if (TextUtils.isEmpty(peSharedPreferences.getApplicationLocale(locid)) || !peSharedPreferences.getApplicationLocale(locid).equalsIgnoreCase(selected_lang)) {
            new HlDialog(Location_Entry.this, R.string.alert, 1111, R.string.yes, R.string.cancel, 4, 0, ExtensionsKt.returnLanguage(selected_lang), HlDialog.DIALOG_TYPE.DEFAULT, this).showDialog();
        }
    }
    /**
     * On confirmation the picked language becomes the locale, is stored for this `locid` and as
     * the update language, and all labels are rewritten.
     */
    @Override public void dialogConfirmClick(int dialogId) {
        if (dialogId == 4) {
            PEUtility.changeLocale(selected_lang, this);
            peSharedPreferences.setApplicationLocale(selected_lang, locid);
            peSharedPreferences.setApplicationUpdateLanguage(selected_lang);
            updateMenuTitles(selected_lang, locid);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
                actionBar.setTitle(context.getString(R.string.app_name));
        }
    }

    /**
     * Cancelling leaves the locale and stored preferences as they were.
     */
    @Override public void dialogCancelClick(int dialogId) { }
    /**
     * Must run after onCreateOptionsMenu, because it reads items from `optionMenu`. It rewrites
     * the language title and every static label from resources in the current locale. It then
     * recounts the user's locations and rebuilds the header counter, replacing the plain heading
     * set a few lines earlier; with fewer than two locations the header always reads "(1/1)".
     */
    private void updateMenuTitles(String selectedlang, String location_id) {
        MenuItem mSpin = optionMenu.findItem(R.id.spinner_lang);
        mSpin.setTitle(ExtensionsKt.returnLanguage(selectedlang));
        activityLocationEntryBinding.txtLanguage.setText(ExtensionsKt.returnLanguage(selectedlang));
        MenuItem mRefresh = optionMenu.findItem(R.id.action_refresh);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(context.getString(R.string.app_name));
        }
        activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatationParticular));
        activityLocationEntryBinding.titleSubDistict.setText(getResources().getString(R.string.subDistrict));
        activityLocationEntryBinding.txtTitleTown.setText(getResources().getString(R.string.villagetown));
        activityLocationEntryBinding.txtTitleWard.setText(getResources().getString(R.string.ward));
        activityLocationEntryBinding.txtTitleEb.setText(getResources().getString(R.string.eb));
        activityLocationEntryBinding.txtTitleSubEb.setText(getResources().getString(R.string.subeb));
        activityLocationEntryBinding.nexteb.setText(getResources().getString(R.string.nexteb));
        activityLocationEntryBinding.btnHouseholdEntry.setText(getResources().getString(R.string.household_schedule_entry));
        activityLocationEntryBinding.btnRevisional.setText(getResources().getString(R.string.revisional_round));
        activityLocationEntryBinding.textView1.setText(getResources().getString(R.string.Capt));
        activityLocationEntryBinding.textView5.setText(getResources().getString(R.string.txt_heading_two));
        activityLocationEntryBinding.textView6.setText(getResources().getString(R.string.txt_heading_one));
        //update location heading data
        Cursor totalLocation = myDb.getlocdetails(user);
        totlocallotted = totalLocation.getCount();
        if (totalLocation.getCount() >= 2) {
            activityLocationEntryBinding.nexteb.setEnabled(true);
            if (location_id.equals("")) {
                activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + "(1/" + totalLocation.getCount() + ")");
            } else {
                activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + " (" + location_id + "/" + totalLocation.getCount() + ")");
            }
        } else {
            activityLocationEntryBinding.nexteb.setEnabled(false);
            activityLocationEntryBinding.txtHeaderSubHeading.setText(getResources().getString(R.string.locatation_particular) + " (1/1)");

        }
        totalLocation.close();
    }

    /**
     * True when there are no AHL records, or when the completed household-summary count equals the
     * AHL record count; for example 5 and 5 is true, 5 and 3 is false.
     */
    private boolean isWorkCompleted() {
        List<String> totalCount = myDb.gtAHLDataRecordCount(locid);
        List<String> enumCompletedCount = myDb.completedInHHSummaryCount(locid);
        return totalCount.size() == 0 || totalCount.size() == enumCompletedCount.size();
    }

    /**
     * True only when the block has no AHL records and no household summary rows at all.
     */
    private boolean isUIHLBCompleted() {
        List<String> totalVacantCount = myDb.gtAHLDataRecordCount(locid);
        int hhCount = myDb.getAllCountFromHHSummary(locid);
        return totalVacantCount.size() == 0 && hhCount == 0;
    }

    /**
     * Full-screen summary of the counts for the current location. The layout parameters are
     * applied after show(), once the window exists. OK marks the vacant and locked households
     * through App.db.updateAllVacantLockedHH, then opens the signature screen and closes the
     * dialog.
     */
    private void showHouseHoldRecordSummary() {
        Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.housewise_recod_summary);

        TextView txtTotalHH = dialog.findViewById(R.id.txt_total_normalhousehold);
        TextView txtInstitute = dialog.findViewById(R.id.txt_total_institute);
        TextView txtSERefrence = dialog.findViewById(R.id.txt_total_seRefrance);
        TextView txtHouseless = dialog.findViewById(R.id.txt_total_houseless);

        TextView txtNormalMale = dialog.findViewById(R.id.txt_total_normal_male);
        TextView txtNormalFemale = dialog.findViewById(R.id.txt_total_normal_female);
        TextView txtNormalTrans = dialog.findViewById(R.id.txt_total_normal_trans);

        TextView txtInstituteMale = dialog.findViewById(R.id.txt_total_ins_male);
        TextView txtInstituteFemale = dialog.findViewById(R.id.txt_total_ins_female);
        TextView txtInstituteTrans = dialog.findViewById(R.id.txt_total_ins_trans);

        TextView txtHouselessMale = dialog.findViewById(R.id.txt_total_houseless_male);
        TextView txtHouselessFemale = dialog.findViewById(R.id.txt_total_houseless_female);
        TextView txtHouselessTrans = dialog.findViewById(R.id.txt_total_houseless_trans);

        TextView txtEnuMale = dialog.findViewById(R.id.txt_totalenu_male);
        TextView txtEnuFemale = dialog.findViewById(R.id.txt_total_enu_female);
        TextView txtEnuTrans = dialog.findViewById(R.id.txt_total_enu_trans);


        TextView txtYMale = dialog.findViewById(R.id.txt_ytotal_male);
        TextView txtYFemale = dialog.findViewById(R.id.txt_ytotal_female);
        TextView txtYTrans = dialog.findViewById(R.id.txt_ytotal_trans);

        TextView txtLTotalMale = dialog.findViewById(R.id.txt_ltotal_male);
        TextView txtLTotalFemale = dialog.findViewById(R.id.txt_ltotal_female);
        TextView txtLTotalTrans = dialog.findViewById(R.id.txt_ltotal_trans);

        TextView txtIltotalMale = dialog.findViewById(R.id.txt_illtotal_male);
        TextView txtIltotalFemale = dialog.findViewById(R.id.txt_illtotal_female);
        TextView txtIltotalTrans = dialog.findViewById(R.id.txt_illtotal_trans);

        Button btnOk = dialog.findViewById(R.id.buttonOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                App.db.updateAllVacantLockedHH(locid);
                getSignatureOfEnumerator();
                dialog.dismiss();

            }
        });

        // The normal-household total adds household types "1" and "2"; type "3" fills the
        // institution total and type "8" the houseless total.
        txtTotalHH.setText(String.valueOf(myDb.getMemberCountOnBasisOfHouseHoldType(locid, "1") + myDb.getMemberCountOnBasisOfHouseHoldType(locid, "2")));
        txtInstitute.setText(String.valueOf(myDb.getMemberCountOnBasisOfHouseHoldType(locid, "3")));
        txtHouseless.setText(String.valueOf(myDb.getMemberCountOnBasisOfHouseHoldType(locid, "8")));

        // The second argument is the household type and the third the gender code; "1", "2" and
        // "3" fill the male, female and transgender fields respectively.
        int totalMaleNormalHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "1", "1") + myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "2", "1");
        txtNormalMale.setText(String.valueOf(totalMaleNormalHouseHold));

        int totalFemaleNormalHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "1", "2") + myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "2", "2");
        txtNormalFemale.setText(String.valueOf(totalFemaleNormalHouseHold));

        int totalTransgenNormalHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "1", "3") + myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "2", "3");
        txtNormalTrans.setText(String.valueOf(totalTransgenNormalHouseHold));

        int totalMaleInstituteHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "3", "1");
        txtInstituteMale.setText(String.valueOf(totalMaleInstituteHouseHold));

        int totalFemaleInstituteHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "3", "2");
        txtInstituteFemale.setText(String.valueOf(totalFemaleInstituteHouseHold));


        int totalTransgendrtInstituteHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "3", "3");
        txtInstituteTrans.setText(String.valueOf(totalTransgendrtInstituteHouseHold));

        int totalMaleHouselessHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "8", "1");
        txtHouselessMale.setText(String.valueOf(totalMaleHouselessHouseHold));

        int totalFemaleHouselessHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "8", "2");
        txtHouselessFemale.setText(String.valueOf(totalFemaleHouselessHouseHold));

        int totalTransgenHouselessHouseHold = myDb.getMemberPopulatationCountOnBasicOfGenderID(locid, "8", "3");
        txtHouselessTrans.setText(String.valueOf(totalTransgenHouselessHouseHold));


        // Enumerated totals add the normal, institution and houseless counts for each gender; for
        // example 10, 2 and 1 males give 13.
        int totalEnuHouseHoldMale = totalMaleNormalHouseHold+totalMaleInstituteHouseHold+totalMaleHouselessHouseHold;

        txtEnuMale.setText(String.valueOf(totalEnuHouseHoldMale));

        int totalEnuHouseHoldFEmale = totalFemaleNormalHouseHold+totalFemaleInstituteHouseHold+totalFemaleHouselessHouseHold;

        txtEnuFemale.setText(String.valueOf(totalEnuHouseHoldFEmale));

        int totalEnuHouseHoldTransgen = totalTransgenNormalHouseHold+totalTransgendrtInstituteHouseHold+totalTransgenHouselessHouseHold;

        txtEnuTrans.setText(String.valueOf(totalEnuHouseHoldTransgen));




        // Literacy counts use household type "1" only, with last argument "1" for the literate
        // fields and "2" for the illiterate ones, so members of type "2" households are not
        // included here.
        int literateMale = myDb.getTotalLiterateCountOnBasicOfGenderID(locid, "1", "1", "1");
        int literateFemale = myDb.getTotalLiterateCountOnBasicOfGenderID(locid, "1", "2", "1");
        int literateTransgender = myDb.getTotalLiterateCountOnBasicOfGenderID(locid, "1", "3", "1");


        int illiterateMale = myDb.getTotalLiterateCountOnBasicOfGenderID(locid, "1", "1", "2");
        int illiterateFemale = myDb.getTotalLiterateCountOnBasicOfGenderID(locid, "1", "2", "2");
        int illiterateTranseGender = myDb.getTotalLiterateCountOnBasicOfGenderID(locid, "1", "3", "2");

        txtLTotalMale.setText(String.valueOf(literateMale));
        txtLTotalFemale.setText(String.valueOf(literateFemale));
        txtLTotalTrans.setText(String.valueOf(literateTransgender));

        txtIltotalMale.setText(String.valueOf(illiterateMale));
        txtIltotalFemale.setText(String.valueOf(illiterateFemale));
        txtIltotalTrans.setText(String.valueOf(illiterateTranseGender));


        // Per-gender counts of members below age six fill the three child fields.
        int male = myDb.getMemberCountOnBasisOfAgeLessthanSix(locid, "1");
        int female = myDb.getMemberCountOnBasisOfAgeLessthanSix(locid, "2");
        int transgender = myDb.getMemberCountOnBasisOfAgeLessthanSix(locid, "3");


        txtYMale.setText(String.valueOf(male));
        txtYFemale.setText(String.valueOf(female));
        txtYTrans.setText(String.valueOf(transgender));

        // The SE reference count for the location fills its own field.
        txtSERefrence.setText(String.valueOf(myDb.getSENumberCount(locid)));

    }

}

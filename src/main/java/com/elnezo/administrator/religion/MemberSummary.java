/*
 * Runs the data-entry screen for the member list of one household. The user picks a member serial,
 * enters name, sex, date of birth or age, relationship and marital status, and the row is saved
 * through App.db, with stored values decrypted through DatabaseEncryptionWrapper when loaded.
 * onCreate reads the household keys from the launching Intent, builds the serial list from the
 * expected member count and stored rows, and wires chained listeners: choosing a serial loads its
 * row, choosing a sex rebuilds the relationship choices, and choosing a relationship narrows the
 * marital choices. The date field is formatted as DD-MM-YYYY while typed and yields the age, while
 * an age entered directly fills a derived date. AddData turns the form into a status code, inserts
 * or updates the member and its detail row, then removes the saved serial and moves on; navigation
 * to other screens, or a restart of this one with a raised count, passes the same household extras
 * along.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface;
import com.elnezo.administrator.religion.util.PEDataMapping;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps the whole form state in fields shared by the anonymous listeners built in onCreate and by
 * AddData: household keys from the Intent, the list behind the serial spinner, and flags that one
 * listener sets and another reads later.
 */
public class MemberSummary extends ApplicatationActivity {
    /**
     * Shows how many members are still to be entered; it is recomputed as pp minus the stored row
     * count in onCreate and again after every save click.
     */
    private TextView disp1;
    /**
     * Save button. Its label switches between the add and update texts with the serial appended,
     * and it is disabled while a deleted entry or deleted row is shown.
     */
    Button btnAddData;
    private Button btnviewAll;
    private ArrayAdapter<String> adapter;


    /**
     * Member name. The text "RECORD DELETED" that setDeletedRecord places here is also read by the
     * date field's focus listener, so a deleted row cannot be edited through the date.
     */
    EditText mHouseHoldMemberName;
    /**
     * Age at marriage. It is cleared and disabled when the marital code is "1", and the save
     * checks require it whenever it is enabled.
     */
    private EditText editText_agem;
    /**
     * Age in whole years, either derived by the date watcher or entered through the age dialog;
     * three-digit values above 149 are wiped by its own watcher.
     */
    private EditText editText_age;
    /**
     * Member serial picker backed by listnew; selecting an entry loads that member's stored row
     * into the form, or shows a blank or deleted form.
     */
    Spinner spinner28;
    /**
     * Sex picker; the code split from its label ("1", "2" or "3") decides which relationship
     * labels spinner30 offers and is stored as the sex column.
     */
    private Spinner spinner29;
    /**
     * Relationship picker backed by spinarray2; the first two characters of its label are read as
     * a relationship code that narrows the marital choices.
     */
    private Spinner spinner30;


    private int day;
    private int month;
    private int year;

    /**
     * Date of birth shown as DD-MM-YYYY; the watcher tw rebuilds its text while the field has
     * focus.
     */
    private EditText edittext21;



    boolean isdone = false;

    /**
     * Shows the head's name while a live non-head member is selected, and is cleared for the head
     * itself, a deleted member, or a household not stored yet.
     */
    private TextView txtTespondantName, txtHeadName;
    /**
     * Date formatting watcher, kept in a field so the same instance is attached to edittext21.
     */
    private TextWatcher tw;
    /**
     * Keys of the location and the household summary. Every App.db call here is scoped by them,
     * and hhsumid is filled by the first save when it arrives empty.
     */
    String locid, hhsumid;
    /**
     * Member count as text; showMessagemoremembers raises it by one before restarting the screen,
     * and it is forwarded to the household entry screens unchanged otherwise.
     */
    String nomem2;

    /**
     * Member count received as "nomembers"; parsed into pp, and replaced by the last stored serial
     * when the details button updates the summary.
     */
    private String extra;
    String typeofHouseHold, householdNumber, cencus;
    String hlbNo;
    String institutionalName;
    String buildingNumber;
    private String hloSLno;

    /**
     * Expected number of members; serial entries 1 to pp are built from it, and the remaining
     * count shown in disp1 is pp minus the stored rows.
     */
    private Integer pp;
    private ArrayAdapter<String> adapter1;
    /**
     * Relationship adapter over spinarray2; every rebuild of that list is followed by
     * notifyDataSetChanged so the spinner shows the new entries.
     */
    private ArrayAdapter<String> adapter2;
    private ArrayAdapter<String> adaptermar;

    private Button btnAddData1;
    /**
     * Labels for the sex spinner: a blank first entry, then male, female and third gender, so
     * position 0 means nothing chosen and positions 1 to 3 line up with sex codes "1" to "3".
     */
    private List<String> spinarray1;
    private List<String> spinarray2;
    /**
     * Marital labels. The full list holds a blank, never married, currently married, widowed,
     * separated and divorced, and the relationship code can shorten it.
     */
    private List<String> spinarraymar;
    private Button buttondel;
    /**
     * Marital status picker backed by spinarraymar.
     */
    private Spinner spinner31;
    /**
     * First two characters of the chosen relationship label, or the stored relationship code when
     * a row is loaded; it is compared against the fixed code set that narrows the marital list.
     */
    private String relcode;
    /**
     * Set to 1 when relcode is in the set that removes the never-married choice; it is reset to 0
     * before each check.
     */
    private int nevmarr;
    /**
     * Set to 1 only for relcode "02", which leaves just a blank entry and currently married.
     */
    private int onlymarr;
    /**
     * Number of stored member rows for the household, deleted ones included, as counted through
     * getAllDatamem.
     */
    private int addedcnt = 0;
    /**
     * Set to 1 by the date watcher when the typed day is longer than the month allows; mtwrong
     * does the same for a month above 12, and both are reset before every edit.
     */
    private int dtwrong = 0;
    /**
     * Entries behind the serial spinner: serial numbers as text plus labels for deleted members.
     * AddData removes an entry once that member is saved, so the list shrinks as the household is
     * filled.
     */
    private List<String> listnew;
    /**
     * Entry count of the serial spinner taken in onCreate; the details button compares it, less
     * one when a "Deleted" entry is present, with the last stored serial.
     */
    private int slnos = 0;
    private int mtwrong = 0;
    /**
     * Becomes 1 when the sex listener has preselected the stored relationship of the chosen
     * member, which stops it from resetting the relationship to blank.
     */
    private int newflg = 0;
    /**
     * "1" when App.db reports the household as institutional, otherwise "0"; institutional
     * households get the institution resident and guest labels instead of the kinship arrays.
     */
    private String typhh = "";
    /**
     * Sex code of the head row as read by the sex listener: 1 or 2 for those codes, 0 when there
     * is no head row or any other code. 1 hides the husband label and 2 hides the wife label.
     */
    private int compatibilityflag = 0;
    private String typehhstatus;
    /**
     * 1 when a detail row already exists for the member just saved, so upddata1 updates it instead
     * of inserting a new one.
     */
    private int dataexist = 0;
    private DatabaseEncryptionWrapper databaseEncryptionWrapper;
    /**
     * Result of isheaddeleted for this household, read once in onCreate; when true, the head label
     * is offered for any member loaded from the serial spinner.
     */
    boolean isdel;
    private boolean isexist;
    /**
     * Today's day, month and year as text, split from dd-MM-yyyy by the date watcher once all
     * eight date digits are typed; they stay empty until then and are read by the save checks.
     */
    private String newd = "";
    private String newm = "";
    private String newy = "";
    /**
     * Outcome of the last save click: reset to true at the start of each click and set false on
     * any rejection; it decides whether the date and age fields are locked afterwards.
     */
    private boolean isValid = true;
    /**
     * True while the date field holds a date typed by the user, false once it has been cleared by
     * the watcher or by the delete key on the age field.
     */
    private boolean isInputFromDOB = false;
    /**
     * Mirrors the date field's focus; the date watcher reformats only while it is true, so dates
     * written from code pass through unchanged.
     */
    private boolean isFocusOnDOB = false;
    /**
     * Raw column 9 of the head row, stored by the sex listener without decryption.
     */
    private String marraigeStatus = "";
    /**
     * Time of the last accepted save click from SystemClock.elapsedRealtime, used to ignore clicks
     * that follow within 2000 ms.
     */
    private long mLastClickTime = 0L;



    /**
     * Builds the whole screen in one pass: reads the extras, disables the dependent fields,
     * attaches the date, age and name watchers, builds the serial list, wires the four spinners
     * and the buttons, and finally installs the save and view-all handlers. The spinner listeners
     * read each other's lists and adapters, so those must exist before any selection is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_member_summary);
        databaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        // Each value read from the extras is kept in a field and handed on unchanged through the
        // bundles that the navigation handlers build.
        final Bundle extras2 = getIntent().getExtras();
        if (getIntent() != null) {
            locid = extras2.getString("locid");
            hhsumid = extras2.getString("hhsumid");

            extra = extras2.getString("nomembers");
            householdNumber = extras2.getString("hhno");
            cencus = extras2.getString("cencus");
            typeofHouseHold = extras2.getString("typeOFhh");
            hlbNo = extras2.getString("hlbNo");
            hloSLno = extras2.getString("hloSLno");
            institutionalName = extras2.getString("insName");
            buildingNumber =
                    extras2.getString("buildingNumber");
            typehhstatus = extras2.getString("typehhstatus");

        }

        // The background colour stored through App.db.getcolor is applied to the scroll view that
        // holds the form.
        final int getcolor = App.db.getcolor();
        final View tt = findViewById(R.id.scroll_view_member_summary);
        tt.setBackgroundColor(getcolor);
        edittext21 = findViewById(R.id.edittext21);
        editText_age = findViewById(R.id.editText_age);
        editText_agem = findViewById(R.id.editText_agem);
        txtHeadName = findViewById(R.id.txtHeadName);

        ExtensionsKt.disableEditText(editText_age);
        // The hint shows the expected pattern, and the cursor starts at the left so digits fill
        // the template from the day onwards.
        edittext21.setHint("DD-MM-YYYY");
        edittext21.setSelection(0);


        spinner29 = findViewById(R.id.spinner29);
        spinner30 = findViewById(R.id.spinner30);
        spinner31 = findViewById(R.id.spinner31);
        spinner28 = findViewById(R.id.spinner28);

        mHouseHoldMemberName = findViewById(R.id.editText_name);
        mHouseHoldMemberName.requestFocus();
        // Everything but the name starts disabled: the name watcher enables the sex picker after
        // two characters, and choosing a sex while a name is present enables the date and age.
        editText_age.setEnabled(false);
        edittext21.setEnabled(false);
        spinner29.setEnabled(false);
        spinner31.setEnabled(false);
        editText_agem.setEnabled(false);
        // Age input goes through ExtensionsKt.showAgeDialog on this field; SingleClickListener
        // wraps the handler so one tap opens one dialog.
        editText_age.setOnClickListener(new SingleClickListener(v -> {
            ExtensionsKt.showAgeDialog(MemberSummary.this, editText_age);
        }));


        // Leaving the name field upper-cases its text; the "RECORD DELETED" comparisons elsewhere
        // also upper-case before comparing.
        mHouseHoldMemberName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mHouseHoldMemberName.setText(mHouseHoldMemberName.getText().toString().toUpperCase());

                }

            }
        });
        // editTextWatcherName rejects disallowed characters by restoring the text it recorded just
        // before the change.
        mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);

        // Turns typed digits into DD-MM-YYYY as they arrive, checks month and day, derives the
        // age, and swaps a future date for a placeholder. Only digits and dots survive cleaning,
        // and positions not typed yet show the letters of the template.
        tw = new TextWatcher() {
            // Last text this watcher wrote; comparing against it keeps the watcher from reacting
            // to its own setText calls.
            private String current = "";
            // Template whose tail fills the positions not typed yet: three digits "150" become
            // "150MYYYY", shown as 15-0M-YYYY.
            private String ddmmyyyy = "DDMMYYYY";
            // Reused calendar; its month and year are set on each complete date to find that
            // month's length.
            private Calendar cal = Calendar.getInstance();

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count,
                                          int after) {
                // Both error flags start at 0 for every edit, so they describe only the latest
                // text.
                dtwrong = 0;
                mtwrong = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before,
                                      int count) {
                // Dates written from code while the field lacks focus, such as the one derived
                // from the age, are left exactly as written.
                if (!isFocusOnDOB) return;

                if (!s.toString().equals(current)) {
                    // Removing everything but digits and dots turns "15-0M-YYYY" into "150"; the
                    // previous text is cleaned the same way so a deleted separator can be
                    // detected.
                    String clean = s.toString().replaceAll("[^\\d.]",
                            "");
                    String cleanC = current.replaceAll("[^\\d.]", "");

                    // Cursor goes after the typed digits plus one position per separator already
                    // passed: with 3 digits the loop runs only at i=2 and gives 4, with 5 digits
                    // at i=2 and i=4 and gives 7.
                    int cl = clean.length();
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    // Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC))
                        sel--;

                    String age;
                    int enterdate = 0;

                    // Fewer than eight digits means the date is unfinished, so the age is cleared
                    // and no range checks run yet.
                    if (clean.length() < 8) {
                        clean = clean + ddmmyyyy.substring(clean.length());
                        editText_age.setText("");
                        age = "";
                    } else {
                        // Eight digits are read as day, month and year: "15101990" gives day 15,
                        // month 10 and year 1990.
                        int day1 = Integer.parseInt(clean.substring(0, 2));
                        int mon1 = Integer.parseInt(clean.substring(2, 4));
                        int year1 = Integer.parseInt(clean.substring(4, 8));

                        // A month above 12 gets a toast and is shown as 00 afterwards, leaving a
                        // date that ExtensionsKt.isValidDate is then asked to judge on save.
                        if (mon1 > 12) {
                            mtwrong = 1;
                            Toast toast = Toast.makeText(getBaseContext(),
                                    getResources()
                                            .getString(R.string.dayMonthWrong),
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();

                            mon1 = 0;

                        }
                        // Calendar months are zero-based, hence mon1 - 1 for the typed one-based
                        // month.
                        cal.set(Calendar.MONTH, mon1 - 1);

                        // Years are clamped into 1870..2023 before use, so "01011850" is shown
                        // with year 1870 and "01012050" with year 2023.
                        if (year1 < 1870)
                            year1 = 1870;
                        else if (year1 > 2023)
                            year1 = 2023;
                        // the year is set first so that leap years are handled by the check below
                        cal.set(Calendar.YEAR, year1);
                        // A day past the month's length, for example 30 in February 2023, triggers
                        // a toast and is shown as 00.
                        if (day1 > cal
                                .getActualMaximum(Calendar.DATE)) {
                            dtwrong = 1;
                            Toast toast = Toast.makeText(getBaseContext(),
                                    getResources().getString(
                                            R.string.errordaywrong),
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();

                            day1 = 0;

                        }

                        // Rebuilds the eight digits from the corrected numbers, so day 5, month 3
                        // and year 1990 give "05031990".
                        clean = String.format("%02d%02d%02d", day1, mon1, year1);

                        // The age is taken from the corrected digits, so a clamped year or a
                        // zeroed day or month feeds into it.
                        int year3 = Integer.parseInt(clean.substring(4, 8));
                        int month3 = Integer.parseInt(clean.substring(2, 4));
                        int day3 = Integer.parseInt(clean.substring(0, 2));
                        // Age is measured to this fixed reference date, not to today. Its getters
                        // give back the numbers it was built from, in the typed date's convention.
                        Date b2 = new Date(2023, 9, 29);

                        // Age is counted in whole calendar years: one less before the birthday in
                        // the reference year, and never below 0.
                        int ageYears = b2.getYear() - year3;
                        // Worked example: 15-10-1990 gives 2023 - 1990 = 33, and month 10 lies
                        // after the reference month 9, so the age is 32; 15-09-1990 keeps 33
                        // because day 15 is not after 29.
                        if (month3 > b2.getMonth() || (month3 == b2.getMonth() && day3 > b2.getDate())) {
                            ageYears--;
                        }
                        age = String.valueOf(Math.max(ageYears, 0));

                        // The typed date and today are built with the same deprecated Date
                        // constructor, so both carry the same year and month offsets and compare
                        // consistently.
                        Date b11 = new Date(year3, month3, day3);

                        // Today's date as dd-MM-yyyy is also split into newd, newm and newy, which
                        // the save checks read later.
                        String str_date = new SimpleDateFormat("dd-MM-yyyy").format(
                                new Date());
                        newd = str_date.substring(0, 2);
                        newm = str_date.substring(3, 5);
                        newy = str_date.substring(6, 10);
                        int yr2 = Integer.parseInt(newy);
                        int mon2 = Integer.parseInt(newm);
                        int dt2 = Integer.parseInt(newd);
                        Date b22 = new Date(yr2, mon2, dt2);
                        // A birth date after today sets enterdate, so the text is replaced further
                        // down.
                        if (b11.after(b22)) {

                            enterdate = 1;
                        }
                    }

                    boolean dayIsZero = (clean.substring(0, 2)).equals("00");
                    boolean dayAndMonthZero = dayIsZero && (clean.substring(2, 4)).equals("00");
                    if (!dayIsZero && dayAndMonthZero) {
                        clean = String.format("%s-%s-%s", "00",
                                clean.substring(2, 4),
                                clean.substring(4, 8));

                    } else {
                        // Formats the eight characters as dd-MM-yyyy: "150MYYYY" becomes
                        // "15-0M-YYYY" and "15101990" becomes "15-10-1990".
                        clean = String.format("%s-%s-%s", clean.substring(0, 2),
                                clean.substring(2, 4),
                                clean.substring(4, 8));
                    }

                    // a date in the future is replaced by a fixed placeholder date
                    if (enterdate == 1) {
                        clean = String.format("%s-%s-%s", "00", "00", "2019");
                    }

                    // The cursor never goes before the start of the text.
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    // No digits left means the field is emptied and the hint shown, so deleting
                    // every digit leaves a blank field rather than the template letters.
                    if (clean.equals("DD-MM-YYYY")) {
                        edittext21.setHint(current);
                        current = "";
                        edittext21.setText(null);
                        isInputFromDOB = false;
                    } else {

                        // Writing the text re-enters this watcher, but the new text equals
                        // current, so nothing runs a second time.
                        edittext21.setText(current);
                        // The cursor is capped at the text length; for 15-0M-YYYY with sel 4 it
                        // sits right after the typed 0.
                        edittext21
                                .setSelection(sel < current.length() ? sel
                                        : current.length());
                        // age is empty while the date is unfinished, so partial input also clears
                        // the age field.
                        editText_age.setText(age);
                        isInputFromDOB = true;
                        // The date 00-00-1870, reached for instance from "00001234" once the year
                        // is clamped, counts as no date, so both the date and the age are cleared.
                        if (clean.substring(6, 10).equalsIgnoreCase("1870")
                                && clean.substring(3, 5).equalsIgnoreCase("00")
                                && clean.substring(0, 2).equalsIgnoreCase("00")

                        ) {
                            edittext21.setHint(current);
                            current = "";
                            edittext21.setText(null);
                            editText_age.setText("");
                            isInputFromDOB = false;
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edittext21.addTextChangedListener(tw);
        // Tracks focus for the date watcher. On entry it shows a toast when no age exists yet, and
        // a row showing "RECORD DELETED" gives the focus straight back.
        edittext21.setOnFocusChangeListener((view, isFocus) -> {

            isFocusOnDOB = isFocus;

            if (isFocus) {
                if ((editText_age.getText().equals("") || editText_age.getText().toString().trim().length() == 0) && !mHouseHoldMemberName.getText().toString().toUpperCase().equals("RECORD DELETED")) {
                    Toast toast = Toast.makeText(getBaseContext(),
                            getResources().getString(R.string.ifdayandMonthNotKnow),
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

                if (mHouseHoldMemberName.getText().toString().toUpperCase().equals("RECORD DELETED")) {
                    edittext21.clearFocus();
                }


                // The cursor moves to the start so typed digits fill the template from the left.
                edittext21.setSelection(0);
                edittext21.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            }
        });


        // A tap on the field also moves the cursor to the start.
        edittext21.setOnClickListener(new SingleClickListener(view -> {
            edittext21.setSelection(0);

        }));

        // Delete on the age field clears both age and date together so they never disagree;
        // returning false lets the key still reach the field.
        editText_age.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    edittext21.setHint("DD-MM-YYYY");
                    edittext21.setText("");
                    editText_age.setText("");
                    isInputFromDOB = false;
                }
                return false;
            }

        });

        // Keeps age within 0..149 and, while the age field is the one being entered, writes a date
        // derived from the age into the date field.
        editText_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Only a three-digit age can exceed 149; such a value clears both fields and shows
                // a toast, so 150 is wiped while 149 is kept.
                if (editText_age.getText().toString().trim().length() == 3) {
                    if (Integer.parseInt(editText_age.getText().toString()) > 149) {
                        edittext21.setHint("DD-MM-YYYY");
                        edittext21.setText("");
                        editText_age.setText("");
                        Toast toast = Toast.makeText(getBaseContext(),
                                getResources().getString(R.string.ageNotExceedMorethan149),
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 10, 160);
                        toast.show();
                    }
                }

                // The date field loses focus first, which leaves isFocusOnDOB false, so the date
                // watcher keeps the derived date unchanged.
                if (!ExtensionsKt.isNullorEmpty(editText_age.getText().toString()) && ExtensionsKt.stringToInt(editText_age.getText().toString()) <= 149 && ExtensionsKt.isFocusOnAge()) {
                    edittext21.clearFocus();
                    String dob = ExtensionsKt.getDOBByAge(s.toString());
                    edittext21.setText(dob);
                    rePopulateRelationShip();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing to do here
            }
        });


        // Requires the "nomembers" extra to be an integer string; a missing or non-numeric value
        // makes parseInt throw NumberFormatException here.
        pp = Integer.parseInt(extra);

        // Checked once here; the relationship lists built later read typhh instead of querying
        // again.
        if (App.db.isinstitutional(locid,
                hhsumid)) {
            typhh = "1";    // For Institutional Household
        } else {
            typhh = "0";
        }

        nomem2 = extra;
        listnew = new ArrayList<String>();
        isdel = App.db.isheaddeleted(locid, hhsumid);

        // When rows exist, each serial from 1 to pp is listed unless isdeletedrec flags it; with
        // no rows at all, every serial from 1 to pp is listed.
        Cursor cdcnt = App.db.getAllDatamem(locid, hhsumid);// count of entries
        boolean mbd = false;
        if (cdcnt.getCount() > 0) {
            for (int i = 1; i <= pp; i++) {
                if (App.db.isdeletedrec(locid, hhsumid, String.valueOf(i))) {
                    mbd = true;

                } else {
                    listnew.add(String.valueOf(i));
                }
            }
            // Any deleted serial adds one "<serial>-<deleted label>" entry per row whose column 8
            // holds "2", after the live serials: pp 4 with serial 2 deleted gives 1, 3, 4, then 2
            // with the label.
            if (mbd == true) {
                cdcnt.moveToFirst();

                // The first row is read after moveToFirst because the loop below starts with
                // moveToNext and would skip it.
                if (cdcnt.getString(8).equals("2")) {
                    listnew.add(cdcnt.getString(2)

                            + "-"
                            + getResources().getString(R.string.deleted));
                }
                while (cdcnt.moveToNext()) {
                    if (cdcnt.getString(8).equals("2")) {
                        listnew.add(cdcnt.getString(2)

                                + "-"
                                + getResources().getString(R.string.deleted));

                    }
                }
            }
        } else {
            for (int i = 1; i <= pp; i++) {
                listnew.add(String.valueOf(i));

            }
        }
        cdcnt.close();

        // A second query used only to count the stored rows, deleted ones included.
        Cursor cd11 = App.db.getAllDatamem(locid, hhsumid);// count of entries
        if (cd11.getCount() > 0) {
            addedcnt = cd11.getCount();
            cd11.moveToNext();

        } else {
            addedcnt = 0;

        }
        cd11.close();


        // Remaining members: with pp 5 and 3 stored rows, disp1 reads 2 followed by the memberLeft
        // text; 0 shows the all-filled text instead.
        int sl = pp - addedcnt;
        disp1 = findViewById(R.id.disp1);

        if (sl == 0) {
            disp1.setText(getResources().getString(R.string.memberSummaryFilled));
        } else {

            disp1.setText(sl + getResources().getString(R.string.memberLeft));

        }

        // Entries equal to "Deleted" stay visible in the drop-down but cannot be picked.
        adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listnew) {
            @Override
            public boolean isEnabled(int position) {
                if (listnew.get(position).equals("Deleted")) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;

                return mView;
            }
        };
        spinner28.setAdapter(adapter1);

        // Entry count recorded for the blank-serial check of the details button.
        slnos = spinner28.getCount();
        // Needs at least one entry: a leading "Deleted" entry is skipped by starting at position
        // 1, otherwise position 0 is chosen.
        if (listnew.get(0).equals("Deleted")) {
            spinner28.setSelection(1);
        } else {
            spinner28.setSelection(0);
        }
        // With one member left and the last serial still empty, the spinner jumps there: to the
        // position returnPosForNoOfMembers gives when a record is deleted (position 0 if it
        // returns -1), else to position pp - 1.
        if (sl == 1 && !App.db.isrecordfilled(locid, hhsumid, String.valueOf(pp))) {
            if (App.db.isrecorddeleted(locid, hhsumid)) {
                int value = ExtensionsKt.returnPosForNoOfMembers(listnew);
                if (value == -1) {
                    spinner28.setSelection(0);
                } else {
                    spinner28.setSelection(value);
                }
            } else {
                spinner28.setSelection(pp - 1);
            }
        }
        mHouseHoldMemberName.requestFocus();

        spinarray1 = new ArrayList<String>();


        spinarray1.add("        ");
        spinarray1.add(getResources().getString(R.string.male));
        spinarray1.add(getResources().getString(R.string.female));

        spinarray1.add(getResources().getString(R.string.thirdgender));

        adapter = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, spinarray1);

        spinner29.setAdapter(adapter);

        // Choosing a sex rebuilds the relationship list for that sex and then restores the
        // member's stored relationship if the stored sex matches. Serial 1 is fixed to the head
        // entry; other members without a restored relationship start blank.
        spinner29
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view, int position, long id) {
                        // once a name is entered, enable the date of birth and age controls
                        if (mHouseHoldMemberName.getText().toString()
                                .trim().length() > 0) {
                            // Date and age become editable only once a name exists; focus then
                            // moves to the date unless the relationship spinner is selected.
                            edittext21.setEnabled(true);
                            editText_age.setEnabled(true);
                            if (spinner30.isSelected()) {

                                mHouseHoldMemberName.requestFocus();
                            } else {
                                edittext21.requestFocus();
                                edittext21.setSelection(0);
                            }
                        }
                        compatibilityflag = 0;
                        // The head row is the one with serial "1"; its sex code sets
                        // compatibilityflag, which decides below whether husband or wife is
                        // offered.
                        Cursor c = App.db.getAllDatamembysl(locid, hhsumid, "1");// HOF
                        if (c.getCount() == 0) {

                            compatibilityflag = 0;

                        } else {
                            // moveToLast takes the latest row when several rows share the serial.
                            c.moveToLast();
                            String hofsex = databaseEncryptionWrapper.decryptString(c.getString(4));
                            marraigeStatus = c.getString(9);
                            if (hofsex.equals("1")) {
                                compatibilityflag = 1;
                            }
                            if (hofsex.equals("2")) {
                                compatibilityflag = 2;
                            }

                        }
                        c.close();
                        // The list is emptied before the per-sex branches, so a sex code other
                        // than 1, 2 or 3 leaves it empty.
                        spinarray2.clear();
                        adapter2.notifyDataSetChanged();

                        if (PEUtility.getRightSplitValue(spinner29
                                .getSelectedItem().toString(), "right")
                                .equals("1")) {
                            spinarray2.add("      ");
                            // Head is offered only when no head exists in the household or the
                            // selected serial already is the head, so a second head cannot be
                            // picked here.
                            if (!App.db.isheadexistinall(locid, hhsumid) || App.db.isHeadFromMemberSummary(hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                spinarray2.add(getResources().getString(R.string.head));
                            }

                            // Institutional households get the resident and guest labels for the
                            // chosen sex instead of the kinship arrays.
                            if (typhh.equals("1")) {
                                spinarray2
                                        .add(getResources()
                                                .getString(R.string.institutePersonother));
                                spinarray2
                                        .add(getResources()
                                                .getString(R.string.instituteguestother));
                            } else {
                                // compatibilityflag 1 means the head's sex code is 1, so husband
                                // is not offered for a male member; otherwise it precedes the male
                                // array.
                                if (compatibilityflag != 1)
                                    spinarray2
                                            .add(getResources()
                                                    .getString(R.string.husband));

                                spinarray2
                                        .addAll(Arrays
                                                .asList(getResources()
                                                        .getStringArray(
                                                                R.array.genderMale)));
                            }
                            adapter2.notifyDataSetChanged();
                        }

                        if (PEUtility.getRightSplitValue(spinner29
                                .getSelectedItem().toString(), "right")
                                .equals("2")) {
                            spinarray2.add("      ");
                            if (!App.db.isheadexistinall(locid, hhsumid) || App.db.isHeadFromMemberSummary(hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                spinarray2.add(getResources().getString(R.string.head));
                            }

                            if (typhh.equals("1")) {
                                spinarray2
                                        .add(getResources()
                                                .getString(R.string.institutePersonfemale));
                                spinarray2
                                        .add(getResources()
                                                .getString(R.string.instituteguestfemale));
                            } else {
                                // compatibilityflag 2 means the head's sex code is 2, so wife is
                                // not offered for a female member.
                                if (compatibilityflag != 2)
                                    spinarray2
                                            .add(getResources()
                                                    .getString(R.string.wife));
                                spinarray2
                                        .addAll(Arrays
                                                .asList(getResources()
                                                        .getStringArray(
                                                                R.array.genderFemale)));
                            }

                            adapter2.notifyDataSetChanged();
                        }
                        if (PEUtility.getRightSplitValue(spinner29
                                .getSelectedItem().toString(), "right")
                                .equals("3")) {
                            spinarray2.add("       ");
                            if (!App.db.isheadexistinall(locid, hhsumid) || App.db.isHeadFromMemberSummary(hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                spinarray2.add(getResources().getString(R.string.head));
                            }

                            if (typhh.equals("1")) {
                                spinarray2
                                        .add(getResources()
                                                .getString(R.string.institutePerson));
                                spinarray2
                                        .add(getResources()
                                                .getString(R.string.instituteguest));
                            } else {
                                spinarray2
                                        .addAll(Arrays
                                                .asList(getResources()
                                                        .getStringArray(
                                                                R.array.genderThird)));
                            }
                            adapter2.notifyDataSetChanged();
                        }
                        // Cleared on each selection so a restored relationship from an earlier
                        // serial does not carry over.
                        newflg = 0;
                        // The stored relationship is restored only when the stored sex equals the
                        // sex now chosen; after a change of sex the relationship falls back to
                        // blank below.
                        if (!spinner28.getSelectedItem().toString().equals("")) {
                            Cursor cur = App.db.getAllDatamembysl(locid,
                                    hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                            if (cur.getCount() > 0) {
                                cur.moveToNext();
                                String rel = databaseEncryptionWrapper.decryptString(cur.getString(7));
                                String se = databaseEncryptionWrapper.decryptString(cur.getString(4));
                                String sex = PEUtility
                                        .getRightSplitValue(
                                                spinner29.getSelectedItem()
                                                        .toString(),
                                                "right");
                                if (sex.equals(se)) {
                                    // PEDataMapping turns the stored sex and relationship codes
                                    // into the label held in spinarray2, and that label's position
                                    // is selected.
                                    int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(se, rel, MemberSummary.this));
                                    spinner30.setSelection(spinnerPosition);
                                    newflg = 1;
                                }
                            }
                            cur.close();

                        }

                        // Serial 1 always gets position 1, the head entry when it is offered, and
                        // its relationship cannot be changed.
                        if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()).equals("1")) {
                            spinner30.setSelection(1);
                            spinner30.setEnabled(false);
                        } else {
                            // Other live members without a restored relationship start blank, with
                            // relationship, marital status and age at marriage enabled.
                            if (!App.db.isdeletedrec(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem()
                                    .toString())) && newflg == 0) {
                                spinner30.setSelection(0);
                                spinner30.setEnabled(true);
                                spinner31.setEnabled(true);
                                editText_agem.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> parent) {
                    }

                });

        // Initial relationship list, replaced whenever a sex is chosen: blank, head, then the
        // institutional entries for the current sex or the general gender array.
        spinarray2 = new ArrayList<String>();
        spinarray2.add("     ");
        spinarray2.add(getResources().getString(R.string.head));
        if (typhh.equalsIgnoreCase("1")) {
            if (PEUtility.getRightSplitValue(spinner29
                    .getSelectedItem().toString(), "right")
                    .equals("1")) {
                spinarray2
                        .add(getResources()
                                .getString(R.string.institutePersonother));
                spinarray2
                        .add(getResources()
                                .getString(R.string.instituteguestother));
            }
            if (PEUtility.getRightSplitValue(spinner29
                    .getSelectedItem().toString(), "right")
                    .equals("2")) {
                spinarray2
                        .add(getResources()
                                .getString(R.string.institutePersonfemale));
                spinarray2
                        .add(getResources()
                                .getString(R.string.instituteguestfemale));
            }
            if (PEUtility.getRightSplitValue(spinner29
                    .getSelectedItem().toString(), "right")
                    .equals("3")) {
                spinarray2
                        .add(getResources()
                                .getString(R.string.institutePerson));
                spinarray2
                        .add(getResources()
                                .getString(R.string.instituteguest));
            }
        } else {
            spinarray2.addAll(Arrays.asList(getResources()
                    .getStringArray(R.array.gender)));
        }

        adapter2 = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, spinarray2);

        spinner30.setAdapter(adapter2);
        btnAddData = findViewById(R.id.button_add);
        btnAddData1 = findViewById(R.id.button_add1);
        buttondel = findViewById(R.id.button_del);
        btnviewAll = findViewById(R.id.button_viewAll);

        // The save label shows the update or add text plus the serial, for example the add text
        // followed by " 3".
        if (!TextUtils.isEmpty(PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
            if (App.db.isrecordfilled(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                btnAddData.setText(getResources().getString(R.string.updateMemberSummary) + " " + PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
            } else {
                btnAddData.setText(getResources().getString(R.string.addmember) + " " + PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
            }
        }
        // When the relationship selection is blank, an extra head entry is appended to the list
        // and selected.
        if (spinner30.getSelectedItem().toString().trim()
                .equalsIgnoreCase("")) {
            adapter2.add(getResources().getString(R.string.head));// if nothing is selected, select head
            int spinnerPosition = adapter2.getPosition(getResources()
                    .getString(R.string.head));
            spinner30.setSelection(spinnerPosition);
            adapter.notifyDataSetChanged();
        }
        // For serial 1 with no stored row, the name is prefilled by looking up the summary's
        // census and household numbers, and the sex picker is enabled when that name is not empty.
        if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()).equals("1") && !App.db.isrecordfilled(locid, hhsumid, "1")) {
            String cenhno = App.db.getcenhnohhsum(hhsumid);
            String hhno = App.db.gethhnohhsum(hhsumid);
            String rename = App.db.getname(locid, cenhno, hhno);

            mHouseHoldMemberName.setText(rename);

            if (!mHouseHoldMemberName.getText().toString().isEmpty()) {
                spinner29.setEnabled(true);

            }
        }


        // Returns to HouseHoldsEntryActivity with the household extras and task-clearing flags,
        // then finishes this screen without a transition animation.
        btnAddData1.setOnClickListener(new SingleClickListener(arg0 -> {
            Intent intent2 = new Intent(MemberSummary.this,
                    HouseHoldsEntryActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle b2 = new Bundle();
            b2.putString("extra", locid);
            b2.putBoolean("isRevisionRound", false);
            App.isRevisionRound = false;
            b2.putString("locid", locid);
            b2.putString("hhsumid", hhsumid);
            b2.putString("nomembers", nomem2);
            b2.putString("cencus", cencus);
            b2.putString("hhno", householdNumber);
            b2.putString("typeOFhh", typeofHouseHold);
            b2.putString("hlbNo", hlbNo);
            b2.putString("insName", institutionalName);
            b2.putString("buildingNumber", buildingNumber);

            intent2.putExtras(b2);
            startActivity(intent2);
            finish();
            overridePendingTransition(0, 0);

        }));

        spinarraymar = new ArrayList<String>();
        spinarraymar.add("");
        spinarraymar.add(getResources().getString(R.string.never_married));
        spinarraymar.add(getResources()
                .getString(R.string.currently_married));
        spinarraymar.add(getResources().getString(R.string.widowed));
        spinarraymar.add(getResources().getString(R.string.separated));
        spinarraymar.add(getResources().getString(R.string.divorced));
        adaptermar = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item,
                spinarraymar);
        spinner31.setAdapter(adaptermar);

        // A relationship choice resets the marital list to all six entries, then narrows it by
        // relcode and enables the marital spinner.
        spinner30
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view, int position, long id) {

                        relcode = "";

                        spinarraymar.clear();
                        spinarraymar.add("");
                        spinarraymar.add(getResources().getString(R.string.never_married));
                        spinarraymar.add(getResources()
                                .getString(R.string.currently_married));
                        spinarraymar.add(getResources().getString(R.string.widowed));
                        spinarraymar.add(getResources().getString(R.string.separated));
                        spinarraymar.add(getResources().getString(R.string.divorced));

                        nevmarr = 0;
                        onlymarr = 0;
                        // Labels must start with a two-character code; that prefix alone decides
                        // the marital choices below.
                        relcode = spinner30.getSelectedItem().toString().substring(0, 2);
                        // Codes in this set remove never married: a code of "04" leaves blank,
                        // currently married, widowed, separated and divorced.
                        if (relcode.equals("02")
                                || relcode.equals("04")
                                || relcode.equals("05")
                                || relcode.equals("08")
                                || relcode.equals("09")
                                || relcode.equals("10")
                                || relcode.equals("11")

                                || relcode.equals("14")
                                || relcode.equals("15")
                                || relcode.equals("25")
                                || relcode.equals("26")
                                || relcode.equals("28")
                                || relcode.equals("29"))
                            nevmarr = 1;
                        // "02" is also in the set above and is narrowed further below to blank and
                        // currently married only.
                        if (relcode.equals("02"))
                            onlymarr = 1;

                        if (nevmarr == 1) {
                            spinarraymar.clear();
                            spinarraymar.add("");
                            spinarraymar
                                    .add(getResources()
                                            .getString(
                                                    R.string.currently_married));
                            spinarraymar.add(getResources()
                                    .getString(R.string.widowed));
                            spinarraymar.add(getResources()
                                    .getString(R.string.separated));
                            spinarraymar
                                    .add(getResources()
                                            .getString(R.string.divorced));

                        }
                        if (onlymarr == 1) {
                            spinarraymar.clear();
                            spinarraymar.add("");
                            spinarraymar
                                    .add(getResources()
                                            .getString(
                                                    R.string.currently_married));

                        }
                        // The adapter holds spinarraymar itself, so the rebuilt list appears after
                        // this notify.
                        adaptermar.notifyDataSetChanged();
                        spinner31.setEnabled(true);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }

                });

        // Deletion is soft. The member row gets delete flag "2" through MemberSummaryDeleteListener.
        buttondel
                .setOnClickListener(new SingleClickListener(view -> {

                    // Confirmation dialog; only the positive answer reaches the delete listener.
                    PEUtility.showMultiButtonAlertDialog(MemberSummary.this, getString(R.string.yes), getString(R.string.NO),
                            getString(R.string.alert), getString(R.string.want_to_delete_this_member), new AlertDialogInterface() {
                                @Override
                                public void onPositiveButtonClick() {
                                    // MemberSummaryDeleteListener flags the member, completes its
                                    // detail row and reopens this screen.
                                    new MemberSummaryDeleteListener(MemberSummary.this).onPositiveButtonClick();
                                }

                                @Override
                                public void onNegativeButtonClick() {
                                    // Declining leaves the delete button enabled.
                                    buttondel.setEnabled(true);
                                }
                            });
                }));

        // Loading a serial: sets the delete and save buttons, shows the head name, refuses a
        // member before the head is stored, then clears the form, shows a deleted row, or fills
        // the form from the stored row.
        spinner28
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view, int position, long id) {
                        // Delete is available only for a serial that has a stored row.
                        if (App.db.isrecordfilled(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {

                            buttondel.setEnabled(true);

                        } else {
                            buttondel.setEnabled(false);
                        }

                        // The head name is shown for a live member that is not itself the head; an
                        // empty hhsumid means nothing is stored yet, so the label is cleared.
                        if (!hhsumid.isEmpty()) {
                            if (!App.db.isdeletedrec(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                String headName = App.db.getHeadNameFromMemberSummary(hhsumid);
                                if (App.db.isHeadFromMemberSummary(hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                    txtHeadName.setText(null);
                                } else {
                                    txtHeadName.setText(headName);
                                }
                            } else {
                                txtHeadName.setText(null);
                            }
                        } else {
                            txtHeadName.setText(null);
                        }

                        mHouseHoldMemberName.requestFocus();
                        // "Deleted" entries cannot be saved; the button then reads No Record.
                        if (spinner28.getSelectedItem().toString().equals("Deleted")) {
                            btnAddData.setEnabled(false);
                            btnAddData.setText("No Record");
                        } else {
                            btnAddData.setEnabled(true);
                            if (App.db.isrecordfilled(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                btnAddData.setText(getResources().getString(R.string.updateSummaryMember) + " " + PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                            } else {
                                // A new member other than serial 1 is accepted only once serial 1
                                // is stored; otherwise the spinner returns to position 0, a toast
                                // explains, and the rest of the handler is skipped.
                                if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()).equalsIgnoreCase("1") || App.db.isrecordfilled(locid, hhsumid, "1")) {
                                    btnAddData.setText(getResources().getString(R.string.addMember) + " " + PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));

                                } else {
                                    spinner28.setSelection(0);
                                    Toast.makeText(MemberSummary.this, getResources().getString(R.string.headnotpresent), Toast.LENGTH_SHORT).show();
                                    return;
                                }

                            }
                        }

                        // Serial 1 defaults to the head entry at position 1 when the list has at
                        // least two entries; every other serial defaults to the blank entry.
                        if (spinner28.getAdapter().getCount() > 0) {

                            if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()).equals("1")) {
                                if (spinner30.getAdapter().getCount() > 1) {
                                    spinner30.setSelection(1);
                                }

                            } else {
                                spinner30.setSelection(0);
                            }

                            // A deleted entry clears and disables every input and both buttons.
                            if (spinner28.getSelectedItem().toString().equals("Deleted")) {

                                btnAddData.setEnabled(false);
                                buttondel.setEnabled(false);
                                mHouseHoldMemberName.setText("");

                                editText_age.setText("");

                                editText_agem.setText("");
                                edittext21.setText("");
                                mHouseHoldMemberName.setEnabled(false);


                                spinner29.setSelection(0);
                                spinner31.setSelection(0);


                                editText_age.setEnabled(false);

                                editText_agem.setEnabled(false);
                                edittext21.setEnabled(false);
                                spinner29.setEnabled(false);
                                spinner30.setEnabled(false);
                                spinner31.setEnabled(false);

                            } else {

                                // No stored row: a blank form with the name editable and the date
                                // and age locked until a sex is chosen.
                                Cursor c = App.db.getAllDatamembysl(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                                if (c.getCount() == 0) {

                                    mHouseHoldMemberName.setText("");
                                    spinner29.setEnabled(false);
                                    if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem()
                                            .toString()).equals("1") && !App.db
                                            .isrecordfilled(
                                                    locid,
                                                    hhsumid, "1")) {
                                        // Here the census and household numbers are decrypted
                                        // before the name lookup.
                                        String cenhno = databaseEncryptionWrapper.decryptString(App.db.getcenhnohhsum(hhsumid));
                                        String hhno = databaseEncryptionWrapper.decryptString(App.db.gethhnohhsum(hhsumid));

                                        String rename = App.db.getname(locid, cenhno, hhno);

                                        mHouseHoldMemberName.setText(rename);

                                        if (!mHouseHoldMemberName.getText().toString().isEmpty()) {
                                            spinner29.setEnabled(true);

                                        }
                                    }

                                    editText_age.setText("");
                                    editText_agem.setText("");
                                    edittext21.setText("");

                                    spinner29.setSelection(0);
                                    spinner31.setSelection(0);


                                    editText_age.setEnabled(false);

                                    editText_agem.setEnabled(false);
                                    edittext21.setEnabled(false);
                                    mHouseHoldMemberName.setEnabled(true);
                                    spinner30.setEnabled(true);
                                    spinner31.setEnabled(true);
                                    editText_agem.setEnabled(true);
                                    mHouseHoldMemberName.requestFocus();
                                    // The relationship list is emptied and refilled only once a
                                    // sex is chosen.
                                    spinarray2.clear();
                                    adapter2.notifyDataSetChanged();
                                    spinarray1.clear();
                                    spinarray1.add("        ");
                                    spinarray1.add(getResources().getString(R.string.male));
                                    spinarray1.add(getResources().getString(R.string.female));
                                    spinarray1.add(getResources().getString(R.string.thirdgender));
                                    adapter.notifyDataSetChanged();
                                    btnAddData.setEnabled(true);
                                    btnviewAll.setEnabled(true);

                                } else {
                                    // Stored row: columns 3 to 10 hold name, sex, age, date of
                                    // birth, relationship, delete flag, marital status and age at
                                    // marriage, each decrypted before use.
                                    c.moveToLast();

                                    String na = databaseEncryptionWrapper.decryptString(c.getString(3));
                                    String se = databaseEncryptionWrapper.decryptString(c.getString(4));
                                    String ag = databaseEncryptionWrapper.decryptString(c.getString(5));
                                    String dob = databaseEncryptionWrapper.decryptString(c.getString(6));
                                    String rel = databaseEncryptionWrapper.decryptString(c.getString(7));
                                    String del = databaseEncryptionWrapper.decryptString(c.getString(8));
                                    String marstat = databaseEncryptionWrapper.decryptString(c.getString(9));
                                    String agemarr = databaseEncryptionWrapper.decryptString(c.getString(10));
                                    // Delete flag "2" marks a soft-deleted member, shown through
                                    // setDeletedRecord.
                                    if (del.equals("2")) {
                                        setDeletedRecord();
                                    } else {

                                        // The relationship list is rebuilt for the sex currently
                                        // shown in spinner29, before the stored sex is selected
                                        // further down; head is offered for serial 1 or when isdel
                                        // is set.
                                        spinarray2.clear();
                                        if (PEUtility.getRightSplitValue(spinner29.getSelectedItem()
                                                .toString(), "right").equals("1")) {
                                            spinarray2.add("                         ");
                                            if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem()
                                                    .toString()).equals("1") || isdel)
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.head));
                                            if (typhh.equals("1")) {
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.institutePersonother));
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.instituteguestother));
                                            } else {
                                                if (compatibilityflag != 1)
                                                    spinarray2
                                                            .add(getResources()
                                                                    .getString(R.string.husband));

                                                spinarray2.addAll(Arrays.asList(getResources().
                                                        getStringArray(R.array.genderMale)));

                                            }

                                            adapter2.notifyDataSetChanged();
                                        }
                                        if (PEUtility.getRightSplitValue(spinner29.getSelectedItem()
                                                .toString(), "right").equals("2")) {
                                            spinarray2.add("                         ");
                                            if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem()
                                                    .toString()).equals("1") || isdel)
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.head));
                                            if (typhh.equals("1")) {
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.institutePersonfemale));
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.instituteguestfemale));
                                            } else {
                                                if (compatibilityflag != 2)
                                                    spinarray2
                                                            .add(getResources()
                                                                    .getString(R.string.wife));

                                                spinarray2
                                                        .addAll(Arrays
                                                                .asList(getResources()
                                                                        .getStringArray(
                                                                                R.array.genderFemale)));
                                            }

                                            adapter2.notifyDataSetChanged();
                                        }
                                        if (PEUtility.getRightSplitValue(spinner29.getSelectedItem()
                                                .toString(), "right").equals("3")) {
                                            spinarray2.add(" ");
                                            if (PEUtility.getSpinnerItemID(spinner28.getSelectedItem()
                                                    .toString()).equals("1") || isdel)
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.head));
                                            if (typhh.equals("1")) {
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.institutePersonother));
                                                spinarray2
                                                        .add(getResources()
                                                                .getString(R.string.instituteguestother));
                                            } else {
                                                spinarray2
                                                        .addAll(Arrays
                                                                .asList(getResources()
                                                                        .getStringArray(
                                                                                R.array.genderThird)));
                                            }
                                            adapter2.notifyDataSetChanged();
                                        }
                                        btnAddData.setEnabled(true);
                                        buttondel.setEnabled(true);
                                        mHouseHoldMemberName.setText(na);
                                        editText_agem.setText(agemarr);
                                        spinarray1.clear();
                                        spinarray1.add("        ");
                                        spinarray1.add(getResources().getString(R.string.male));
                                        spinarray1.add(getResources().getString(R.string.female));
                                        spinarray1.add(getResources().getString(R.string.thirdgender));

                                        // Writing the stored date while the field lacks focus
                                        // bypasses the date watcher, so it appears exactly as
                                        // stored.
                                        edittext21.setText(dob);
                                        editText_age.setText(ag);


                                        // For the head, an extra head entry is appended before the
                                        // stored label's position is looked up.
                                        if (rel.equals(PEUtility.getRightSplitValue(
                                                getResources().getString(R.string.head), "right")) || rel.equals("01")) {
                                            adapter2.add(getResources().getString(R.string.head));
                                            int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(se, rel, MemberSummary.this));
                                            spinner30.setSelection(spinnerPosition);
                                        } else {
                                            int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(se, rel, MemberSummary.this));
                                            spinner30.setSelection(spinnerPosition);
                                        }
                                        adapter.notifyDataSetChanged();

                                        // Sex codes "1", "2" and "3" map to the same spinner
                                        // positions because position 0 holds the blank entry.
                                        if (se.equals("1")) {
                                            spinner29.setSelection(1);
                                        }
                                        if (se.equals("2")) {
                                            spinner29.setSelection(2);
                                        }
                                        if (se.equals("3")) {
                                            spinner29.setSelection(3);
                                        }


                                        // The marital list is narrowed from the stored
                                        // relationship code with the same code set as the
                                        // relationship listener.
                                        spinarraymar.clear();
                                        spinarraymar.add("");
                                        spinarraymar.add(getResources().getString(R.string.never_married));
                                        spinarraymar.add(getResources()
                                                .getString(R.string.currently_married));
                                        spinarraymar.add(getResources().getString(R.string.widowed));
                                        spinarraymar.add(getResources().getString(R.string.separated));
                                        spinarraymar.add(getResources().getString(R.string.divorced));

                                        nevmarr = 0;
                                        onlymarr = 0;
                                        relcode = rel;
                                        if (relcode.equals("02")
                                                || relcode.equals("04")
                                                || relcode.equals("05")
                                                || relcode.equals("08")
                                                || relcode.equals("09")
                                                || relcode.equals("10")
                                                || relcode.equals("11")

                                                || relcode.equals("14")
                                                || relcode.equals("15")
                                                || relcode.equals("25")
                                                || relcode.equals("26")
                                                || relcode.equals("28")
                                                || relcode.equals("29"))
                                            nevmarr = 1;
                                        if (relcode.equals("02"))
                                            onlymarr = 1;

                                        if (nevmarr == 1) {
                                            spinarraymar.clear();
                                            spinarraymar.add("");
                                            spinarraymar.add("");
                                            spinarraymar
                                                    .add(getResources()
                                                            .getString(
                                                                    R.string.currently_married));
                                            spinarraymar.add(getResources()
                                                    .getString(R.string.widowed));
                                            spinarraymar.add(getResources()
                                                    .getString(R.string.separated));
                                            spinarraymar
                                                    .add(getResources()
                                                            .getString(
                                                                    R.string.divorced));

                                        }

                                        if (onlymarr == 1) {
                                            spinarraymar.clear();
                                            spinarraymar.add("");
                                            spinarraymar
                                                    .add(getResources()
                                                            .getString(
                                                                    R.string.currently_married));

                                        }
                                        // Marital code "1" locks the age at marriage; any other
                                        // stored code unlocks it.
                                        if (marstat.equals("1")) {
                                            editText_agem
                                                    .setEnabled(false);
                                        } else {
                                            editText_agem
                                                    .setEnabled(true);
                                        }
                                        // getGender maps the stored marital code to its label; an
                                        // unknown code gives "", which selects the blank entry at
                                        // position 0.
                                        int spinnerPosition1 = adaptermar
                                                .getPosition(getGender(marstat));
                                        spinner31
                                                .setSelection(spinnerPosition1);
                                        adaptermar
                                                .notifyDataSetChanged();


                                        spinner31.setEnabled(false);
                                        mHouseHoldMemberName.setEnabled(true);
                                        editText_age.setEnabled(true);
                                        edittext21.setEnabled(true);
                                        spinner29.setEnabled(true);
                                        spinner30.setEnabled(true);
                                        spinner31.setEnabled(true);

                                    }


                                }
                                c.close();

                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }

                });

        // Second name watcher: two or more non-blank characters enable the sex picker.
        mHouseHoldMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before,
                                      int count) {

                if (mHouseHoldMemberName.getText().toString().trim()
                        .length() > 1) {

                    spinner29.setEnabled(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


        // Marital code "1" clears and locks age at marriage. Any other code unlocks it for a live
        // member and moves focus to the name while that is empty, otherwise to the age at
        // marriage.
        spinner31
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view, int position, long id) {

                        if (PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1")) {
                            editText_agem.setEnabled(false);
                            editText_agem.setText("");
                        } else {
                            if (!App.db.isdeletedrec(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                editText_agem.setEnabled(true);
                                if (mHouseHoldMemberName.isEnabled() && mHouseHoldMemberName.getText().toString().isEmpty()) {
                                    mHouseHoldMemberName.requestFocus();
                                } else {
                                    editText_agem.requestFocus();
                                }
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }

                });
        // Save and view-all handlers are installed last, after every spinner has its adapter.
        AddData();
        viewAll();

        // Chooses the next step by msgpos: 0 proceeds when a head exists, 1 reports no head, 2 a
        // blank relationship or a name under two characters, 6 a typed name not saved yet. Later
        // checks override earlier ones, so 6 wins over 2 when both hold.
        final Button ht = findViewById(R.id.button_details);
        ht.setOnClickListener(new SingleClickListener(view -> {

            int msgpos;
            if (App.db.isheadexistinall(locid, hhsumid)) {
                msgpos = 0;
            } else {
                msgpos = 1;
            }
            if ((spinner30.getSelectedItem() != null) && ((spinner30.getSelectedItem().toString().trim().equals("")) || ExtensionsKt.isNullorEmpty(mHouseHoldMemberName.getText().toString()) || mHouseHoldMemberName.getText().toString().trim().length() < 2)) {
                msgpos = 2;
            }


            if ((mHouseHoldMemberName.getText().toString()
                    .trim().length() > 1) && !App.db
                    .isrecordfilled(
                            locid,
                            hhsumid,
                            PEUtility.getSpinnerItemID(spinner28
                                    .getSelectedItem()
                                    .toString()))
                    &&
                    !mHouseHoldMemberName.getText().toString().equals("Deleted")) {
                msgpos = 6;
            }

            // With a head, the summary's member count is set to the last stored serial and the app
            // moves to selectmember, unless more live serials exist than that count.
            if (msgpos == 0) {
                Cursor tot = App.db.gettotrecords(locid, hhsumid);

                if (tot.getCount() > 0) {
                    // value is the last stored serial; it is written as nomembers and also
                    // replaces extra, so the next screen receives it.
                    String value = App.db.getlastsummrecord(locid, hhsumid);
                    int slcount = slnos;
                    // A "Deleted" entry does not count as a serial: slnos 5 with one such entry
                    // gives 4.
                    if (adapter1.getPosition("Deleted") >= 0) {
                        slcount = slnos - 1;
                    }
                    int totalmembers = Integer.parseInt(value);
                    boolean isUpdated = App.db.updatehhsumcommonnew(locid, hhsumid, "nomembers", value.toString());
                    extra = value;
                    if (isUpdated) {
                        // More live serials than the last stored one means trailing serials were
                        // left blank; for example 4 entries against a last serial of 3 opens the
                        // go-back dialog instead of moving on.
                        if (slcount > totalmembers) {
                            showMessageblank("Alert", getResources().getString(R.string.blankSerialNumberafterlastRecord));
                        } else {
                            Intent intent1 = new Intent(getApplicationContext(), selectmember.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            Bundle b1 = new Bundle();

                            b1.putString("locid", locid);
                            b1.putString("hhsumid", hhsumid);
                            b1.putString("nomembers", extra);
                            b1.putString("namep", "00");
                            b1.putString("cencus", cencus);
                            b1.putString("hhno", householdNumber);
                            b1.putString("typeOFhh", typeofHouseHold);
                            b1.putString("hlbNo", hlbNo);
                            b1.putString("insName", institutionalName);
                            b1.putString("buildingNumber",
                                    buildingNumber);
                            b1.putString("hloSLno", hloSLno);
                            b1.putString("selectedMember",
                                    PEUtility.getSpinnerItemID
                                            (spinner28.getSelectedItem().toString()));
                            // The bundle is also stored through ExtensionsKt.saveBundleData before
                            // the next screen starts.
                            ExtensionsKt.saveBundleData(b1);
                            intent1.putExtras(b1);
                            startActivity(intent1);
                            finish();
                        }
                    } else {
                        // If updating the summary fails, the app still moves to selectmember, with
                        // extra already set to the last stored serial.
                        Intent intent1 = new Intent(getApplicationContext(), selectmember.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        Bundle b1 = new Bundle();

                        b1.putString("locid", locid);
                        b1.putString("hhsumid", hhsumid);
                        b1.putString("nomembers", extra);
                        b1.putString("namep", "00");
                        b1.putString("cencus", cencus);
                        b1.putString("hhno", householdNumber);
                        b1.putString("typeOFhh", typeofHouseHold);
                        b1.putString("hlbNo", hlbNo);
                        b1.putString("insName", institutionalName);
                        b1.putString("buildingNumber",
                                buildingNumber);
                        b1.putString("hloSLno", hloSLno);
                        b1.putString("selectedMember",
                                PEUtility.getSpinnerItemID
                                        (spinner28.getSelectedItem().toString()));
                        ExtensionsKt.saveBundleData(b1);
                        intent1.putExtras(b1);
                        startActivity(intent1);
                        finish();
                    }
                } else {
                    // No stored records for the household: only a toast is shown.
                    Toast toast = Toast
                            .makeText(
                                    getBaseContext(),
                                    getResources().getString(
                                            R.string.recordDeleatedHeadChange),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

                tot.close();

            } else {
                if (msgpos == 1) {
                    Toast toast = Toast
                            .makeText(
                                    getBaseContext(),
                                    getResources().getString(
                                            R.string.noHeadForthisHouse),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
                if (msgpos == 2) {
                    Toast toast = Toast
                            .makeText(getBaseContext(), getResources()
                                    .getString(R.string.datanotintserted),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
                if (msgpos == 6) {
                    Toast toast = Toast.
                            makeText(getBaseContext(), getResources()
                                    .getString(R.string.pleaseClickAddButton),
                                    Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

            }

        }));
        // Copy and paste are turned off on the four text inputs.
        PEUtility.disableCopyPaste(new EditText[]{mHouseHoldMemberName, editText_age, editText_agem, edittext21});

    }

    /**
     * Back goes through ExtensionsKt.appExitWithDialog; the default back handling is not called.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(MemberSummary.this);
    }

    /**
     * Installs the save handler. Each click checks the form into a status code, saves on success,
     * then advances the serial spinner and refreshes labels and counts; a rejection only shows the
     * toast for its status.
     */
    public void AddData() {
        btnAddData.setOnClickListener(new SingleClickListener(arg0 -> {
            // Clicks within 2000 ms of the last accepted one are ignored, on top of the
            // SingleClickListener wrapper.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            isValid = true; //set it to default
            boolean isInserted = true;
            int status = 1;       //1 = default
            int age_marriage = 0;

            // An empty age at marriage counts as 0 in the comparisons below; parseInt needs digits
            // otherwise.
            if (ExtensionsKt.isNullorEmpty(editText_agem.getText().toString())) {
                age_marriage = 0;
            } else {
                age_marriage = Integer.parseInt(editText_agem.getText().toString());
            }
            // No row for the selected serial means a new member is inserted; otherwise the stored
            // row is updated.
            Cursor c = App.db.getAllDatamembysl(locid, hhsumid, PEUtility.getSpinnerItemID
                    (spinner28.getSelectedItem().toString()));
            // Checks run in order and the first failure sets status: 1 for missing or malformed
            // input, 2 for a head under 5, 4 for a head that already exists, 6 and 9 for a
            // marriage age above the age, 10 for a negative marriage age.
            if (c.getCount() == 0) {
                // new member: insert the record
                if (ExtensionsKt.isNullorEmpty(mHouseHoldMemberName.getText().toString()) ||
                        mHouseHoldMemberName.getText().toString().trim().length() < 2 ||
                        (!PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1")
                                && !PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2")
                                && !PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3"))
                        || editText_age.getText().toString().isEmpty() || spinner30.getSelectedItem().toString().equals("")
                        || (editText_agem.isEnabled() && editText_agem.getText().toString().isEmpty())
                        || spinner31.getSelectedItem().toString().equals("")) {

                    status = 1;
                    isInserted = false;
                } else if (PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && editText_agem.getText().toString().isEmpty()) {
                    status = 1;
                    isInserted = false;
                    editText_agem.requestFocus();
                } else if (!edittext21.getText().toString().isEmpty() && !ExtensionsKt.isValidDate(edittext21.getText().toString())) {
                    status = 1;
                    isInserted = false;
                    edittext21.requestFocus();

                } else if ((!newd.equalsIgnoreCase("")
                        && newy.equalsIgnoreCase("")

                        && !newm.equalsIgnoreCase(""))
                        || editText_age.getText().toString()
                        .isEmpty()) {
                    status = 1;
                    isInserted = false;
                    edittext21.requestFocus();

                } else if ((spinner29.getSelectedItem().toString().trim().equalsIgnoreCase("")) ||
                        (spinner30.getSelectedItem().toString().trim().equalsIgnoreCase("")) ||
                        (spinner31.getSelectedItem().toString().trim().equalsIgnoreCase(""))) {
                    status = 1;
                    isInserted = false;
                } else if ((Integer.parseInt(editText_age.getText().toString()) < 5) && spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
                    status = 2;
                    isInserted = false;
                } else if (App.db.isheadexist(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString())) &&
                        spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
                    status = 4;
                    isInserted = false;
                } else if (!PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1") && Integer.parseInt(editText_age.getText().toString()) < age_marriage) {
                    status = 6;
                    isInserted = false;
                } else if (age_marriage > ExtensionsKt.stringToInt(editText_age.getText().toString())) {
                    status = 9;
                    isInserted = false;
                } else if (PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && ExtensionsKt.stringToInt(editText_agem.getText().toString()) < 0) {
                    status = 10;
                    isInserted = false;
                } else {
                    // The summary row is created on the first save when hhsumid is empty, and the
                    // returned id is kept for every later call; otherwise the existing summary is
                    // refreshed from the current extras.
                    String typehh = PEUtility.getRightSplitValue(typeofHouseHold, "right");
                    if (ExtensionsKt.isNullorEmpty(hhsumid)) {
                        hhsumid = App.db.insertHHsumReturnHHSumID(locid, hlbNo, householdNumber, cencus,
                                buildingNumber, hloSLno, typehh, institutionalName, extra, "", "", "", typehhstatus);
                    } else {
                        App.db.updatehhsumOnHHsumID(hhsumid, locid, hlbNo, householdNumber, cencus,
                                buildingNumber, hloSLno, typehh, institutionalName, extra, "", "", "", typehhstatus);

                    }
                    // New member rows are stored with delete flag "0", and the spinner labels are
                    // reduced to their codes with getRightSplitValue.
                    isInserted = App.db.insertDatamem(locid, hhsumid,
                            PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()),
                            mHouseHoldMemberName.getText().toString(),
                            PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right"),
                            editText_age.getText().toString(),
                            edittext21.getText().toString(),
                            PEUtility.getRightSplitValue(spinner30.getSelectedItem().toString(), "right"), "0",
                            PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right"),
                            editText_agem.getText().toString());
                    status = 0;
                }

            } else {
                // The latest stored row for the serial decides whether the member is deleted.
                c.moveToLast();
                String del = databaseEncryptionWrapper.decryptString(c.getString(8));
                boolean notDeleted = !del.equals("2");
                // on the basis of deletion
                if (PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equalsIgnoreCase("1")) {
                    editText_agem.setEnabled(false);
                }
                boolean incomplete = false;
                if (notDeleted) {
                    if (ExtensionsKt.isNullorEmpty(mHouseHoldMemberName.getText().toString()) || mHouseHoldMemberName.getText().toString().trim().length() < 2
                            || (!PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1") &&
                            !PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2") &&
                            !PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3"))
                            || editText_age.getText().toString().isEmpty()
                            || spinner30.getSelectedItem().toString().equals("") ||
                            (editText_agem.isEnabled() && editText_agem.getText().toString().isEmpty()) ||
                            spinner31.getSelectedItem().toString().equals("")) {
                        incomplete = true;
                    }
                }
                else {
                    // A deleted row skips every check: status is first set to 2, but the final
                    // branch resets it to 0 with isInserted true, so the flow continues as a
                    // success without writing the row.
                    status = 2;
                }
                if (incomplete) {
                    status = 1;
                    isInserted = false;
                } else if (notDeleted && PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && editText_agem.getText().toString().isEmpty()) {
                    status = 1;
                    isInserted = false;
                    editText_agem.requestFocus();
                } else if (notDeleted && !edittext21.getText().toString().isEmpty()
                        && !ExtensionsKt.isValidDate(edittext21.getText().toString())) {
                    status = 1;
                    isInserted = false;
                    edittext21.requestFocus();
                } else if (notDeleted &&
                        ((!newd.equalsIgnoreCase("") && newy.equalsIgnoreCase("") && !newm.equalsIgnoreCase("")) ||
                                editText_age.getText().toString().isEmpty())) {
                    status = 1;
                    isInserted = false;
                    edittext21.requestFocus();

                } else if (notDeleted && (spinner29.getSelectedItem().toString().trim().equalsIgnoreCase("")
                        || spinner30.getSelectedItem().toString().trim().equalsIgnoreCase("") ||
                        spinner31.getSelectedItem().toString().trim().equalsIgnoreCase(""))) {
                    status = 1;
                    isInserted = false;
                } else if (notDeleted && (ExtensionsKt.stringToInt(editText_age.getText().toString()) < 5) &&
                        spinner30.getSelectedItem().toString().
                                equals(getResources().getString(R.string.head))) {
                    status = 2;
                    isInserted = false;
                } else if (notDeleted && App.db.isheadexist(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString())) &&
                        spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
                    status = 4;
                    isInserted = false;
                } else if (notDeleted && !PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1") &&
                        ExtensionsKt.stringToInt(editText_age.getText().toString()) < age_marriage) {
                    status = 6;
                    isInserted = false;
                } else if (notDeleted && age_marriage > ExtensionsKt.stringToInt(editText_age.getText().toString())) {
                    status = 9;
                    isInserted = false;
                } else if (notDeleted && PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2")
                        && ExtensionsKt.stringToInt(editText_agem.getText().toString()) < 0) {
                    status = 10;
                    isInserted = false;
                } else if (notDeleted) {
                    // The stored sex and marital code are read before being overwritten, to
                    // compare them with the new selection.
                    if (c.getCount() > 0) {
                        c.moveToLast();
                        String se = databaseEncryptionWrapper.decryptString(c.getString(4));
                        databaseEncryptionWrapper.decryptString(c.getString(7));
                        String marstat1 = databaseEncryptionWrapper.decryptString(c.getString(9));
                        String dbsex = PEUtility.getRightSplitValue(spinner29.getSelectedItem().toString(), "right");
                        String dbma = PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right");
                        // allFilled comes from isCompleted for this member; only then can a change
                        // of sex or marital code affect the detail row.
                        boolean allFilled = App.db.isCompleted(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));

                        String typehh = PEUtility.getRightSplitValue(typeofHouseHold, "right");
                        App.db.updatehhsumOnHHsumID(hhsumid, typehh, institutionalName, extra);
                        // a changed sex or marital status invalidates the dependent details of a completed member
                        if (allFilled && (!se.equals(dbsex) || !marstat1.equals(dbma))) {
                            // A new sex "2" with a marital code other than "1" only marks the
                            // detail row incomplete, and only when that row exists; any other
                            // change blanks the q26 to q28 fields instead.
                            if (dbsex.equals("2") && !dbma.equals("1")) {
                                boolean isChk = App.db.isrecordexist(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                                if (isChk) {
                                    App.db.updateDatamemdcommon(locid, hhsumid,
                                            PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()),
                                            "iscompleted",
                                            "0");
                                }
                            } else {
                                App.db.updateDatamemdcommon(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), "q26d", "");
                                App.db.updateDatamemdcommon(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), "q26s", "");
                                App.db.updateDatamemdcommon(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), "q27d", "");
                                App.db.updateDatamemdcommon(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), "q27s", "");
                                App.db.updateDatamemdcommon(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), "q28d", "");
                                App.db.updateDatamemdcommon(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), "q28s", "");
                            }
                        }
                    }

                    // Each column is updated by its own call; only the result of the last one,
                    // agemarr, decides isInserted.
                    App.db.updatedatamemcommon(
                            locid,
                            hhsumid,
                            PEUtility.getSpinnerItemID(spinner28
                                    .getSelectedItem()
                                    .toString()), "name",
                            mHouseHoldMemberName.
                                    getText()
                                    .toString());

                    App.db.updatedatamemcommon(
                            locid,
                            hhsumid, PEUtility
                                    .getSpinnerItemID(spinner28
                                            .getSelectedItem()
                                            .toString()), "age",
                            editText_age
                                    .getText()
                                    .toString());

                    App.db.updatedatamemcommon(
                            locid,
                            hhsumid, PEUtility
                                    .getSpinnerItemID(spinner28
                                            .getSelectedItem()
                                            .toString()), "sex",
                            PEUtility
                                    .getRightSplitValue(
                                            spinner29
                                                    .getSelectedItem()
                                                    .toString(),
                                            "right"));

                    App.db.updatedatamemcommon(
                            locid,
                            hhsumid, PEUtility
                                    .getSpinnerItemID(spinner28
                                            .getSelectedItem()
                                            .toString()), "dob",
                            edittext21
                                    .getText()
                                    .toString());

                    App.db.updatedatamemcommon(
                            locid,
                            hhsumid, PEUtility
                                    .getSpinnerItemID(spinner28
                                            .getSelectedItem()
                                            .toString()),
                            "relationship", PEUtility
                                    .getRightSplitValue(
                                            spinner30
                                                    .getSelectedItem()
                                                    .toString(),
                                            "right"));
                    App.db.updatedatamemcommon(
                            locid,
                            hhsumid,
                            PEUtility
                                    .getSpinnerItemID(spinner28
                                            .getSelectedItem()
                                            .toString()),
                            "marstat",
                            PEUtility
                                    .getRightSplitValue(
                                            spinner31
                                                    .getSelectedItem()
                                                    .toString(),
                                            "right"));

                    isInserted = App.db.updatedatamemcommon(
                            locid,
                            hhsumid,
                            PEUtility
                                    .getSpinnerItemID(spinner28
                                            .getSelectedItem()
                                            .toString()),
                            "agemarr",
                            editText_agem
                                    .getText()
                                    .toString());

                    // Member remarks for the household are deleted after an update.
                    App.db.deleteMemberRemark(locid, hlbNo, cencus, householdNumber);
                    status = 0;
                } else {
                    status = 0;
                    isInserted = true;
                }
            }

            // On success the detail row is inserted or updated by upddata1, and a "Summary" stamp
            // with time and device id is stored.
            if (isInserted) {
                Cursor newd1 = App.db.getAllDatamemd(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                if (newd1.getCount() > 0) {
                    dataexist = 1;
                } else {
                    dataexist = 0;

                }
                newd1.close();
                upddata1(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right"), editText_agem.getText().toString(), PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));

                // The stamp time is formatted as eight date digits, an underscore and six time
                // digits.
                SimpleDateFormat sdfnow2 = new SimpleDateFormat(
                        "ddMMyyyy_HHmmss");
                String datetime = sdfnow2.format(new Date());

                String did = PEUtility.getDeviceUniqueID(MemberSummary.this);

                App.db.insertDatastamp(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()), "Summary", "", datetime, did);
                // One entry left means this save completes the list: the form is locked and the
                // more-members dialog is shown.
                if (spinner28.getAdapter().getCount() == 1) {
                    btnAddData.setText("No More members");
                    showMessagemoremembers(extra + " " + getResources().getString(R.string.memberadded), getResources().getString(R.string.addmoreMember));
                    edittext21.setEnabled(false);
                    editText_age.setEnabled(false);
                    editText_agem.setEnabled(false);
                    mHouseHoldMemberName.setEnabled(false);
                    spinner28.setEnabled(false);
                    spinner29.setEnabled(false);
                    spinner30.setEnabled(false);
                    spinner31.setEnabled(false);
                } else {
                    // With deleted records present, saving at the position returnPosForNoOfMembers
                    // gives also opens the more-members dialog.
                    if (App.db.isrecorddeleted(locid, hhsumid)) {
                        int value = ExtensionsKt.returnPosForNoOfMembers(listnew);
                        if (value == spinner28.getSelectedItemPosition()) {
                            showMessagemoremembers(extra + " " + getResources().getString(R.string.memberadded), getResources().getString(R.string.addmoreMember));
                        }
                    }


                    // Stops here when the saved entry sits just before the "Deleted" entry; the
                    // dialog then decides the next step.
                    if (addNewMemberDialog()) return;

                    // Two entries left with the selected one equal to "Deleted": the first entry
                    // is dropped and the form locked.
                    if (spinner28.getAdapter().getCount() == 2 && listnew.get(listnew.indexOf(spinner28.getSelectedItem())).equals("Deleted")) {

                        listnew.remove(0);
                        adapter1.notifyDataSetChanged();

                        btnAddData.setText("No More members");
                        showMessagemoremembers(extra + " " + getResources().getString(R.string.memberadded), getResources().getString(R.string.addmoreMember));
                        edittext21.setEnabled(false);
                        editText_age.setEnabled(false);
                        editText_agem.setEnabled(false);
                        mHouseHoldMemberName.setEnabled(false);
                        spinner28.setEnabled(false);
                        spinner29.setEnabled(false);
                        spinner30.setEnabled(false);
                        spinner31.setEnabled(false);
                    } else {
                        // Otherwise the saved serial leaves the spinner and the form is cleared
                        // for the next member.
                        listnew.remove(spinner28.getSelectedItemPosition());
                        adapter1.notifyDataSetChanged();
                        mHouseHoldMemberName.setText("");
                        editText_age.setText("");
                        editText_agem.setText("");

                        edittext21.setText("");
                        mHouseHoldMemberName.requestFocus();
                        editText_age.setEnabled(false);
                        editText_agem.setEnabled(false);
                        edittext21.setEnabled(false);
                        spinner29.setEnabled(false);
                        spinner29.setSelected(false);
                        spinner30.setSelected(false);
                        spinner31.setSelected(false);
                        spinner29.setSelection(0);
                        spinner30.setSelection(0);
                        spinner31.setSelection(0);
                    }
                    // Moves to the first live entry: position 1 when a "Deleted" entry leads,
                    // unless it is the only entry; any exception falls back to position 0.
                    if (spinner28.getAdapter().getCount() > 0) {
                        try {
                            if (listnew.size() > 0 && listnew.get(0).equals("Deleted")) {
                                if (!(listnew.size() == 1 && listnew.get(0).equals("Deleted"))) {
                                    spinner28.setSelection(1);
                                }
                            } else {
                                spinner28.setSelection(0);
                            }
                        } catch (Exception e) {
                            spinner28.setSelection(0);
                        }
                        // If the newly selected serial already has a row, it is loaded into the
                        // form the same way as in the serial listener, including the marital
                        // narrowing.
                        Cursor c1 = App.db.getAllDatamembysl(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                        if (c1.getCount() != 0) {
                            c1.moveToLast();
                            String na = databaseEncryptionWrapper.decryptString(c1.getString(3));
                            String se = databaseEncryptionWrapper.decryptString(c1.getString(4));
                            String ag = databaseEncryptionWrapper.decryptString(c1.getString(5));
                            String dob = databaseEncryptionWrapper.decryptString(c1.getString(6));
                            String rel = databaseEncryptionWrapper.decryptString(c1.getString(7));
                            String del = databaseEncryptionWrapper.decryptString(c1.getString(8));
                            String marstat = databaseEncryptionWrapper.decryptString(c1.getString(9));
                            String agemarr = databaseEncryptionWrapper.decryptString(c1.getString(10));
                            if (del.equals("2")) {
                                setDeletedRecord();
                            } else {
                                mHouseHoldMemberName.setText(na);
                                edittext21.setText(dob);
                                editText_age.setText(ag);
                                editText_agem.setText(agemarr);
                                mHouseHoldMemberName.requestFocus();
                                int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(se, rel, MemberSummary.this));
                                // A relationship label missing from the current list gives -1 and
                                // is not selected.
                                if (spinnerPosition >= 0)
                                    spinner30.setSelection(spinnerPosition);
                                if (!ExtensionsKt.isNullorEmpty(hhsumid)) {
                                    String headName = App.db.getHeadNameFromMemberSummary(hhsumid);
                                    if (App.db.isHeadFromMemberSummary(hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                        txtHeadName.setText(null);
                                    } else {
                                        txtHeadName.setText(headName);
                                    }
                                }

                                spinarraymar.clear();
                                spinarraymar.add("");
                                spinarraymar.add(getResources()
                                        .getString(R.string.never_married));
                                spinarraymar
                                        .add(getResources()
                                                .getString(R.string.currently_married));
                                spinarraymar.add(getResources()
                                        .getString(R.string.widowed));
                                spinarraymar.add(getResources()
                                        .getString(R.string.separated));
                                spinarraymar
                                        .add(getResources()
                                                .getString(R.string.divorced));
                                nevmarr = 0;
                                onlymarr = 0;
                                relcode = rel;
                                if (relcode.equals("02")
                                        || relcode.equals("04")
                                        || relcode.equals("05")
                                        || relcode.equals("08")
                                        || relcode.equals("09")
                                        || relcode.equals("10")
                                        || relcode.equals("11")

                                        || relcode.equals("14")
                                        || relcode.equals("15")
                                        || relcode.equals("25")
                                        || relcode.equals("26")
                                        || relcode.equals("28")
                                        || relcode.equals("29"))
                                    nevmarr = 1;
                                if (relcode.equals("02"))
                                    onlymarr = 1;

                                if (nevmarr == 1) {
                                    spinarraymar.clear();
                                    spinarraymar.add("");
                                    spinarraymar
                                            .add(getResources().getString(
                                                    R.string.currently_married));
                                    spinarraymar.add(getResources()
                                            .getString(R.string.widowed));
                                    spinarraymar.add(getResources()
                                            .getString(R.string.separated));
                                    spinarraymar.add(getResources()
                                            .getString(R.string.divorced));

                                }

                                if (onlymarr == 1) {
                                    spinarraymar.clear();
                                    spinarraymar.add("");
                                    spinarraymar
                                            .add(getResources().getString(
                                                    R.string.currently_married));

                                }

                                if (marstat.equals("1")) {

                                    editText_agem.setEnabled(false);
                                } else {
                                    editText_agem.setEnabled(true);
                                }
                                int spinnerPosition1 = adaptermar
                                        .getPosition(getGender(marstat));
                                spinner31.setSelection(spinnerPosition1);
                                adaptermar.notifyDataSetChanged();


                                if (se.equals("1")) {
                                    spinner29.setSelection(1);
                                }
                                if (se.equals("2")) {
                                    spinner29.setSelection(2);
                                }
                                if (se.equals("3")) {
                                    spinner29.setSelection(3);
                                }
                                spinner30.setEnabled(true);
                                spinner31.setEnabled(true);
                                editText_agem.setEnabled(true);
                            }
                        }
                    }


                    // An empty spinner means every serial is saved, so saving is disabled and the
                    // more-members dialog opens.
                    if (spinner28.getAdapter().getCount() == 0) {
                        btnAddData.setEnabled(false);
                        btnAddData.setText("No More members");
                        showMessagemoremembers(extra + " " + getResources().getString(R.string.memberadded), "Want to add more members?");
                    }

                    // One entry left: the label asks to update it or to add the last member.
                    if (spinner28.getAdapter().getCount() == 1) {
                        if (App.db.isrecordfilled(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                            btnAddData.setText(getResources().getString(R.string.updateMember));
                        } else {
                            btnAddData.setText(getResources().getString(R.string.clicktoaddlastmember));
                        }
                    }

                    if (spinner28.getAdapter().getCount() > 1) {
                        if (spinner28.getSelectedItem().toString().equals("Deleted")) {
                            btnAddData.setEnabled(false);
                            btnAddData.setText("No Record");
                        } else {
                            btnAddData.setEnabled(true);
                            if (App.db.isrecordfilled(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                                btnAddData.setText(getResources().getString(R.string.updateSummaryMember) + PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                            } else {
                                btnAddData.setText(getResources().getString(R.string.addMember) + " " + PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()));
                            }
                        }
                        mHouseHoldMemberName.requestFocus();
                    }
                }
            } else if (status == 1) {
                isValid = false;
                Toast toast = Toast
                        .makeText(getBaseContext(), getResources()
                                .getString(R.string.datanotintserted),
                                Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            } else if (status == 2) {
                isValid = false;
                Toast toast = Toast
                        .makeText(getBaseContext(),
                                getResources().getString(R.string.headageincorrect),
                                Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            } else if (status == 4) {
                isValid = false;
                Toast toast = Toast
                        .makeText(getBaseContext(),
                                getResources().getString(R.string.haedalreayexist),
                                Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            } else if (status == 6) {
                isValid = false;
                Toast toast = Toast
                        .makeText(
                                getBaseContext(),
                                getResources()
                                        .getString(R.string.marriageageincorrect),
                                Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            } else if (status == 7) {
                isValid = false;
                Toast toast = Toast
                        .makeText(
                                getBaseContext(),
                                getResources()
                                        .getString(R.string.permissionNotGiven),
                                Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            } else if (status == 9) {
                isValid = false;
                Toast toast = Toast
                        .makeText(
                                getBaseContext(),
                                getResources()
                                        .getString(R.string.ageofmarriagenotmorethanageofperson),
                                Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            } else if (status == 10) {
                isValid = false;
                Toast toast = Toast
                        .makeText(
                                MemberSummary.this,
                                R.string.age_at_marriage_cant_be_zero,
                                Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            } else {
                isValid = false;
                Toast toast = Toast.makeText(getBaseContext(),
                        getResources().getString(R.string.dataNotInserted),
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            }
            // The remaining count is recomputed from the stored rows after every click, whether
            // the save succeeded or not.
            Cursor c11 = App.db.getAllDatamem(locid, hhsumid);
            if (c11.getCount() > 0) {
                addedcnt = c11.getCount();
                c11.moveToNext();
            } else {
                addedcnt = 0;
            }
            c11.close();

            int sl = pp - addedcnt;
            disp1 = findViewById(R.id.disp1);

            if (sl == 0) {
                disp1.setText(getResources()
                        .getString(R.string.memberSummaryFilled));
            } else {
                disp1.setText(sl + getResources().getString(R.string.memberLeft));
            }


            // After a successful save with the name editable, date and age are locked again until
            // a sex is chosen; after a rejection they stay editable for a live member, with age at
            // marriage locked for marital code "1".
            if (isValid && mHouseHoldMemberName.isEnabled()) {
                mHouseHoldMemberName.requestFocus();
                editText_age.setEnabled(false);
                edittext21.setEnabled(false);
                editText_agem.setEnabled(false);
            } else {
                if (!App.db.isdeletedrec(locid, hhsumid, PEUtility.getSpinnerItemID(spinner28.getSelectedItem().toString()))) {
                    mHouseHoldMemberName.requestFocus();
                    editText_age.setEnabled(true);
                    edittext21.setEnabled(true);
                    editText_agem.setEnabled(true);
                    if (PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equalsIgnoreCase("1")) {
                        editText_agem.setEnabled(false);
                    }
                }
            }

        }));
    }

    /**
     * Returns true and opens the more-members dialog when the selected entry sits directly before
     * the "Deleted" entry, as with "4" selected in 3, 4, Deleted; returns false when either entry
     * is absent.
     */
    private boolean addNewMemberDialog() {
        int indexOfDeletedMember = listnew.indexOf("Deleted");
        int indexOfSelectedMember;

        if (spinner28.getSelectedItem() != null) {
            indexOfSelectedMember = listnew.indexOf(spinner28.getSelectedItem());
        } else {
            indexOfSelectedMember = -1;
        }


        if (indexOfSelectedMember != -1 && indexOfDeletedMember != -1 &&
                (indexOfSelectedMember + 1) == indexOfDeletedMember) {
            showMessagemoremembers(extra + " " + getResources()
                            .getString(R.string.memberadded),
                    getResources().getString(R.string.addmoreMember));

            return true;
        }
        return false;
    }

    /**
     * Shows the current row as deleted, drops a leading "Deleted" entry when it is the only entry
     * or one of two, then selects the first live entry as AddData does.
     */
    private void handleDeletedMember() {
        setDeletedRecord();
        listnew.listIterator();
        if (spinner28.getAdapter().getCount() == 1 && listnew.get(0).equals("Deleted")) {

            listnew.remove(0);
            adapter1.notifyDataSetChanged();
            btnAddData.setText("No More members");
            showMessagemoremembers(extra + " " + getResources()
                            .getString(R.string.memberadded),
                    getResources().getString(R.string.addmoreMember));
        }

        if (spinner28.getAdapter().getCount() == 2 && listnew.get(0).equals("Deleted")) {

            listnew.remove(0);
            adapter1.notifyDataSetChanged();

            btnAddData.setText("No More members");
            showMessagemoremembers(extra + " " + getResources()
                            .getString(R.string.memberadded),
                    getResources().getString(R.string.addmoreMember));
        }

        try {
            if (listnew.size() > 0 && listnew.get(0).equals("Deleted")) {
                spinner28.getSelectedItemPosition();
                if (!(listnew.size() == 1 && listnew.get(0).equals("Deleted"))) {
                    spinner28.setSelection(1);
                }
            } else {
                spinner28.setSelection(0);
            }
        } catch (Exception e) {
            spinner28.setSelection(0);
        }
    }

    /**
     * Installs a handler that lists every stored member in one dialog: live members first with
     * their decoded fields and completion state, then deleted members by serial and name.
     */
    public void viewAll() {
        btnviewAll.setOnClickListener(new SingleClickListener(view -> {
            Cursor c = App.db.getAllDatamem(locid,
                    hhsumid);

            if (c.getCount() == 0) {
                showMessage("Error",
                        getResources().getString(R.string.nothingFound));
                c.close();

            } else {
                StringBuffer buffer = new StringBuffer();

                buffer.append(getResources().getString(R.string.insertedRecord) + "\n\n");
                while (c.moveToNext()) {
                    // Rows whose column 8 holds "2" are deleted and appear only in the second
                    // section.
                    if (c.getString(8).equals("2")) {

                    } else {
                        String hh_sl = "";
                        // Completion comes from column 51 of the member's detail row: "1" adds the
                        // complete line, "3" the synced line, empty or "0" the not-complete line,
                        // and any other value adds none.
                        Cursor cd = App.db.getAllDatamemd(locid, hhsumid, c.getString(2));

                        if (cd.getCount() > 0) {
                            cd.moveToNext();

                            hh_sl = databaseEncryptionWrapper.decryptString(cd.getString(51));
                        }
                        cd.close();

                        buffer.append(getResources().getString(R.string.MemberNo) + " : " + databaseEncryptionWrapper.decryptString(c.getString(2)) + "\n");
                        buffer.append(getResources().getString(R.string.Name) + " : " + databaseEncryptionWrapper.decryptString(c.getString(3)) + "\n");
                        buffer.append(getResources().getString(R.string.Sex) + " : " + PEDataMapping.getGenderStatus(databaseEncryptionWrapper.decryptString(c.getString(4)), MemberSummary.this) + "\n");
                        buffer.append(getResources().getString(R.string.Age) + " : " + databaseEncryptionWrapper.decryptString(c.getString(5)) + "\n");
                        buffer.append(getResources().getString(R.string.DOB) + " : " + databaseEncryptionWrapper.decryptString(c.getString(6)) + "\n");
                        buffer.append(getResources().getString(R.string.relatationship) + " :" + PEDataMapping.getRelatationStatus(databaseEncryptionWrapper.decryptString(c.getString(4)), databaseEncryptionWrapper.decryptString(c.getString(7)), MemberSummary.this) + "\n");
                        buffer.append(getResources().getString(R.string.MaritalStatus) + " : " + PEDataMapping.getMaritialStatus(databaseEncryptionWrapper.decryptString(c.getString(9)), MemberSummary.this) + "\n");
                        buffer.append(getResources().getString(R.string.age_at_marraige_dialog) + databaseEncryptionWrapper.decryptString(c.getString(10)) + "\n");
                        if (hh_sl.equals("1")) {
                            buffer.append(getResources().getString(R.string.statusComplete) + "\n\n");
                        }
                        if (hh_sl.equals("3")) {
                            buffer.append(getResources().getString(R.string.statussynced) + "\n\n");

                        }

                        if (hh_sl.equals("") || hh_sl.equals("0") || hh_sl.length() == 0) {

                            buffer.append(getResources().getString(R.string.statusNotComplete) + "\n\n");

                        }

                    }

                }
                boolean delrecs = false;
                buffer.append(getResources().getString(R.string.deletedRecordHeader) + "\n\n");
                // Second pass over the same cursor; moveToFirst re-reads the first row because the
                // loop below begins with moveToNext.
                c.moveToFirst();

                if (c.getString(8).equals("2")) {
                    buffer.append(getResources().getString(R.string.MemberNo) + " : " + databaseEncryptionWrapper.decryptString(c.getString(2)) + "\n");
                    buffer.append(getResources().getString(R.string.Name) + " : " + databaseEncryptionWrapper.decryptString(c.getString(3)) + "\n\n");
                    delrecs = true;
                }
                while (c.moveToNext()) {

                    if (c.getString(8).equals("2")) {
                        buffer.append(getResources().getString(R.string.MemberNo) + " : " + databaseEncryptionWrapper.decryptString(c.getString(2)) + "\n");
                        buffer.append(getResources().getString(R.string.Name) + " : " + databaseEncryptionWrapper.decryptString(c.getString(3)) + "\n\n");
                        delrecs = true;
                    }

                }


                // When no row is deleted, a single no-deleted-record line is added.
                if (delrecs == false) {
                    buffer.append(getResources().getString(R.string.noRecordDelete) + "\n\n");
                }
                c.close();

                showMessage(getResources().getString(R.string.memberInThisHouse), buffer.toString());

            }
        }));
    }

    /**
     * Plain cancelable dialog whose one OK button only dismisses it.
     */
    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Yes/no dialog; Yes returns to household entry with the original member count nomem2 and
     * finishes this screen, No does nothing further.
     */
    public void showMessageblank(String title, String message) {
        PEUtility.showMultiButtonAlertDialog(MemberSummary.this, "YES", "NO", title, message, new AlertDialogInterface() {
            @Override
            public void onPositiveButtonClick() {
                Intent myIntent = new Intent(getApplicationContext(),
                        HouseHoldsEntryActivity.class);
                Bundle b1 = new Bundle();
                b1.putString("extra", locid);
                b1.putString("locid", locid);
                b1.putString("hhsumid", hhsumid);
                b1.putString("nomembers", nomem2);
                b1.putString("cencus", cencus);
                b1.putString("hhno", householdNumber);
                b1.putString("typeOFhh", typeofHouseHold);
                b1.putString("hlbNo", hlbNo);
                b1.putString("insName", institutionalName);
                b1.putString("buildingNumber",
                        buildingNumber);
                myIntent.putExtras(b1);
                startActivity(myIntent);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    /**
     * Saves the marital part of the member detail row. With dataexist 1 only marital code and age
     * at marriage are updated; otherwise a new row gets name, serial, marital code and age at
     * marriage, and every other field blank except one "0". AddData passes the serial as both
     * hh_sl and memberSerial.
     */
    public void upddata1(String locid, String hhsumid, String hh_sl, String dbMA, String ageAtMarriage, String memberSerial) {

        if (dataexist == 1) {
            App.db.updateDatamemdmar(locid, hhsumid, hh_sl, dbMA, ageAtMarriage);
        } else {

            App.db.insertDatamemd(locid, hhsumid, hh_sl, mHouseHoldMemberName.getText().toString(), memberSerial, dbMA, ageAtMarriage, "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "0", "", "");
        }

    }

    /**
     * Both answers restart this screen through its own Intent with fresh household extras; Yes
     * first raises the member count by one in nomem2 and in the summary row, so 4 becomes 5 and a
     * new serial appears.
     */
    public void showMessagemoremembers(String title, String message2) {
        PEUtility.showMultiButtonAlertDialog(MemberSummary.this, getString(R.string.yes), getString(R.string.NO), title, message2, new AlertDialogInterface() {
            @Override
            public void onPositiveButtonClick() {
                int iNoMem = 0;
                iNoMem = ExtensionsKt.stringToInt(nomem2);
                iNoMem++;
                nomem2 = String.valueOf(iNoMem);
                App.db.updatehhsummembers(locid, hhsumid,
                        "nomembers", String.valueOf(iNoMem));

                // Reusing getIntent keeps this activity as the target, and putExtras writes the
                // new values over the old keys.
                final Intent intent = getIntent();
                Bundle b212 = new Bundle();
                b212.putString("extra", locid);
                b212.putBoolean("isRevisionRound", false);
                App.isRevisionRound = false;
                b212.putString("locid", locid);
                b212.putString("hhsumid", hhsumid);
                b212.putString("nomembers", nomem2);
                b212.putString("cencus", cencus);
                b212.putString("hhno", householdNumber);
                b212.putString("typeOFhh", typeofHouseHold);
                b212.putString("hlbNo", hlbNo);
                b212.putString("insName", institutionalName);
                b212.putString("buildingNumber",
                        buildingNumber);
                intent.putExtras(b212);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onNegativeButtonClick() {

                final Intent intent = getIntent();
                Bundle b212 = new Bundle();
                b212.putString("extra", locid);
                b212.putBoolean("isRevisionRound", false);
                App.isRevisionRound = false;
                b212.putString("locid", locid);
                b212.putString("hhsumid", hhsumid);
                b212.putString("nomembers", nomem2);
                b212.putString("cencus", cencus);
                b212.putString("hhno", householdNumber);
                b212.putString("typeOFhh", typeofHouseHold);
                b212.putString("hlbNo", hlbNo);
                b212.putString("insName", institutionalName);
                b212.putString("buildingNumber",
                        buildingNumber);
                intent.putExtras(b212);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Maps a marital code to its label, "1" never married through "5" divorced; any other value
     * gives "" so getPosition finds the blank entry.
     */
    public String getGender(String string) {
        if (string.equalsIgnoreCase("1")) {
            return getResources().getString(R.string.never_married);
        } else if (string.equalsIgnoreCase("2")) {
            return getResources().getString(R.string.currently_married);
        } else if (string.equalsIgnoreCase("3")) {
            return getResources().getString(R.string.widowed);
        } else if (string.equalsIgnoreCase("4")) {
            return getResources().getString(R.string.separated);
        } else if (string.equalsIgnoreCase("5")) {
            return getResources().getString(R.string.divorced);
        } else {
            return "";
        }
    }

    /**
     * Runs the save checks on the current form and shows the matching toast; here the head
     * threshold is an age under 6 and there is no negative marriage-age check.
     */
    private boolean isValid() {
        int age_marriage = 0;

        if (editText_agem.getText().toString().equals("")
                || editText_agem.getText().toString()
                .isEmpty()) {
            age_marriage = 0;
        } else {
            age_marriage = ExtensionsKt.stringToInt(editText_agem.getText().toString());
        }

        if ((mHouseHoldMemberName.getText().toString().isEmpty()
                || mHouseHoldMemberName.getText().toString()
                .trim().length() < 2)

                || (!PEUtility.getRightSplitValue(spinner29.getSelectedItem()
                .toString(), "right").equals("1") &&
                !PEUtility.getRightSplitValue(spinner29.getSelectedItem()
                        .toString(), "right").equals("2") &&

                !PEUtility.getRightSplitValue(spinner29.getSelectedItem()
                        .toString(), "right").equals("3"))

                || editText_age.getText().toString()
                .isEmpty() || spinner30.getSelectedItem().toString().equals("") ||
                (editText_agem.isEnabled() && editText_agem.getText().toString().isEmpty())
                || spinner31.getSelectedItem().toString().equals("")) {

            Toast toast = Toast
                    .makeText(getBaseContext(), getResources()
                            .getString(R.string.datanotintserted),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        } else if (PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && editText_agem.getText().toString().isEmpty()) {
            Toast toast = Toast
                    .makeText(getBaseContext(), getResources()
                            .getString(R.string.datanotintserted),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            editText_agem.requestFocus();
            return false;
        }

        else if ((!edittext21.getText().toString().isEmpty())
                && !ExtensionsKt.isValidDate(edittext21.getText().toString())) {

            Toast toast = Toast
                    .makeText(getBaseContext(), getResources()
                            .getString(R.string.datanotintserted),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            edittext21.requestFocus();
            return false;
        } else if ((!newd.equalsIgnoreCase("")
                && newy.equalsIgnoreCase("")

                && !newm.equalsIgnoreCase(""))
                || editText_age.getText().toString()
                .isEmpty()) {
            Toast toast = Toast
                    .makeText(getBaseContext(), getResources()
                            .getString(R.string.datanotintserted),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            edittext21.requestFocus();
            return false;

        } else if ((spinner29.getSelectedItem().toString().trim()
                .equalsIgnoreCase(""))
                || (spinner30.getSelectedItem().toString().trim()
                .equalsIgnoreCase(""))
                || (spinner31.getSelectedItem().toString().trim()
                .equalsIgnoreCase(""))) {
            Toast toast = Toast
                    .makeText(getBaseContext(), getResources()
                                    .getString(R.string.datanotintserted),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        } else if ((ExtensionsKt.stringToInt
                (editText_age.getText().toString()) < 6)
                && spinner30
                .getSelectedItem()
                .toString()
                .equals(getResources()
                        .getString(R.string.head))) {
            Toast toast = Toast
                    .makeText(
                            getBaseContext(),
                            getResources()
                                    .getString(R.string.headageincorrect),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        } else if (App.db.isheadexist(locid, hhsumid,
                PEUtility
                        .getSpinnerItemID(spinner28
                                .getSelectedItem()
                                .toString()))
                && spinner30
                .getSelectedItem()
                .toString()
                .equals(getResources()
                        .getString(R.string.head))) {
            Toast toast = Toast
                    .makeText(
                            getBaseContext(),
                            getResources()
                                    .getString(R.string.haedalreayexist),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;

        }


        else if (!PEUtility.getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1") &&
                ExtensionsKt.stringToInt(editText_age.getText().toString()) < age_marriage) {
            Toast toast = Toast
                    .makeText(
                            getBaseContext(),
                            getResources()
                                    .getString(R.string.marriageageincorrect),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;

        } else if (age_marriage > ExtensionsKt.stringToInt(editText_age.getText().toString())) {
            Toast toast = Toast
                    .makeText(
                            getBaseContext(),
                            getResources()
                                    .getString(R.string.ageofmarriagenotmorethanageofperson),
                            Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * Shows a soft-deleted member: the name reads "RECORD DELETED", every input is cleared or
     * reset to position 0 and disabled, and save and delete are turned off with the No More
     * members label.
     */
    final void setDeletedRecord() {
        mHouseHoldMemberName.setText("RECORD DELETED");
        mHouseHoldMemberName.setEnabled(false);
        btnAddData.setEnabled(false);
        edittext21.setText(null);
        edittext21.setEnabled(false);
        spinner29.setSelection(0);
        spinner29.setEnabled(false);
        editText_age.setText(null);
        editText_age.setEnabled(false);
        spinner30.setSelection(0);
        spinner30.setEnabled(false);
        spinner31.setSelection(0);
        spinner31.setEnabled(false);
        editText_agem.setText(null);
        editText_agem.setEnabled(false);
        btnAddData.setText("No More members");
        buttondel.setEnabled(false);

    }

    private void rePopulateRelationShip() {
    }

    /**
     * Checks the name as it is typed. beforeTextChanged records the text and cursor; onTextChanged
     * rejects special characters, repeats flagged by checkCharIsRepeatingMoreThanFourTime, a
     * leading dot or apostrophe, doubled dots or apostrophes, and characters outside the locid's
     * locale.
     */
    TextWatcher editTextWatcherName = new TextWatcher() {
        private int cursorPosition = 0;
        private String previousInput;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // This snapshot, taken before every change, is what rejected input is rolled back to.
            previousInput = mHouseHoldMemberName.getText().toString();
            cursorPosition = mHouseHoldMemberName.getSelectionStart();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any earlier error is cleared first, so it shows only while a rule still fails.
            mHouseHoldMemberName.setError(null);

            String enteredText = s.toString();
            if (TextUtils.isEmpty(enteredText))
                return;

            if (PEUtility.checkAnySpecialChar(enteredText)) {
                mHouseHoldMemberName.setError(getResources().getString(R.string.no_special_char));
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_special_char), Toast.LENGTH_LONG).show();
                // The watcher is detached during the rollback so restoring previousInput does not
                // run the checks again.
                mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
                mHouseHoldMemberName.setText(previousInput);
                mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
                mHouseHoldMemberName.setSelection(cursorPosition);
            }

            if (PEUtility.checkCharIsRepeatingMoreThanFourTime(enteredText)) {
                mHouseHoldMemberName.setError(getResources().getString(R.string.validate_same_characters));
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.validate_same_characters), Toast.LENGTH_LONG).show();
                mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
                System.out.println("previousInput after: " + previousInput);
                mHouseHoldMemberName.setText(previousInput);
                mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
                mHouseHoldMemberName.setSelection(cursorPosition);
            }
            int enteredTextLength = enteredText.trim().length();
            // Walks the characters up to the trimmed length of the text.
            for (int i = 0; i < enteredTextLength; i++) {
                String str = String.valueOf(enteredText.charAt(i));
                boolean c = PEUtility.validateNumbers(enteredText.charAt(i));

                // The first character may not be a dot or apostrophe, so ".A" is rolled back.
                if (i == 0 && (enteredText.charAt(0) == '.' || enteredText.charAt(0) == '\'')) {
                    resetPreviousCorrectInputIfAny(getResources().getString(R.string.first_character_not_a_dot));
                    break;
                }
                if (enteredText.charAt(i) == '.' || enteredText.charAt(i) == '\'') {
                    // Two equal dots or apostrophes in a row, as in "A..B", roll back and end the
                    // checks; "A.'B" passes because the two differ.
                    if ((i + 1) < enteredTextLength && enteredText.charAt(i + 1) == enteredText.charAt(i)) {
                        resetPreviousCorrectInputIfAny(getResources().getString(R.string.validate_repeating_dots));
                        return;
                    }
                }
                if (enteredText.charAt(i) == ' ') {
                    continue;
                } else if (PEUtility.getLanguage(str, App.sharedPref.getApplicationLocale(locid)) && !c) {
                    continue;
                } else {
                    // A failing character with validateNumbers false only shows the error and
                    // keeps the text; with it true the previous text is restored.
                    if (!c) {
                        mHouseHoldMemberName.setError(getResources().getString(R.string.input_allowed_in_selected_lang));
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.input_allowed_in_selected_lang), Toast.LENGTH_LONG).show();
                    } else {
                        mHouseHoldMemberName.setText(previousInput);
                        mHouseHoldMemberName.setFocusable(true);
                    }
                    mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
                    mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
                    break;
                }
            }
        }

        // Shared rollback: shows the error, restores previousInput with the watcher detached, and
        // puts the cursor back where it was.
        private void resetPreviousCorrectInputIfAny(String errorString) {
            mHouseHoldMemberName.setError(errorString);
            Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_LONG).show();
            mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
            mHouseHoldMemberName.setText(previousInput);
            mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
            mHouseHoldMemberName.setSelection(cursorPosition);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}

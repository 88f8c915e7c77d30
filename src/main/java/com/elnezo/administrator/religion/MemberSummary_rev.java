package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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

import static com.elnezo.administrator.religion.ExtensionsKt.disableEditText;
import static com.elnezo.administrator.religion.ExtensionsKt.getDOBByAge;
import static com.elnezo.administrator.religion.ExtensionsKt.isFocusOnAge;
import static com.elnezo.administrator.religion.ExtensionsKt.isNullorEmpty;
import static com.elnezo.administrator.religion.ExtensionsKt.isValidDate;
import static com.elnezo.administrator.religion.ExtensionsKt.showAgeDialog;
import static com.elnezo.administrator.religion.ExtensionsKt.stringToInt;
import static com.elnezo.administrator.religion.util.PEUtility.getRightSplitValue;

/**
 * Nearly all wiring happens in onCreate. It registers the listeners that later call the helper
 * methods further down, such as getGender, setDeletedRecord, upddata1 and the dialog helpers.
 */
public class MemberSummary_rev extends ApplicatationActivity {
    /**
     * Holds the member's name. Its text also acts as a marker: setDeletedRecord writes "RECORD
     * DELETED" into it, and the date-of-birth focus listener checks for that exact text before
     * showing its hint.
     */
    EditText mHouseHoldMemberName;
    /**
     * Backing list of adapter1, so spinner28 always shows this list's contents. It starts as the
     * live serial numbers as strings, optionally followed by a "Deleted" separator and the deleted
     * serials. Entries are removed in place after each save, so positions shift.
     */
    private List<String> listnew;
    Button btnAddData;
    private Button btnviewAll;
    private EditText editText_age;
    private Button buttondel;
    private Button btnDelete;
    /**
     * Relationship code that decides the marital-status choices. The spinner30 listener takes it
     * from the first two characters of the selected item; loading a stored row takes it from the
     * stored relationship column.
     */
    private String relcode;
    private Button btnAddData1;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapter1;
    private ArrayAdapter<String> adaptermar;
    private ArrayAdapter<String> adapter2;
    /**
     * The three lists back adapter, adapter2 and adaptermar. The listeners clear and refill them
     * in place and then call notifyDataSetChanged, so each adapter must keep wrapping the same
     * list instance.
     */
    private List<String> spinarray1;
    private List<String> spinarray2;
    private List<String> spinarraymar;
    /**
     * extra starts as the "nomembers" extra. The delete handler lowers it by one, and the details
     * button overwrites it with getlastsummrecord's result before passing it on as the new count.
     */
    private String extra, hloSLno;
    /**
     * nomem2 starts equal to extra. It is the count handed back to HouseHoldsEntryActivity and is
     * raised by one when the user asks for another member.
     */
    String hhsumid, nomem2, cencus, locid, householdNumber, typeofHouseHold, hlbNo, buildingNumber, institutionalName;
    private EditText edittext21;
    private TextView disp1;
    /**
     * Item count of spinner28 right after it is first filled, including a "Deleted" separator if
     * there is one. The details button compares it with the last stored serial.
     */
    private int slnos = 0;
    /**
     * Set to 1 by the spinner29 listener when it has restored the stored relationship for the
     * selected serial. This stops that listener from resetting spinner30 to the blank entry
     * straight afterwards.
     */
    private int newflg = 0;
    /**
     * nevmarr is set to 1 when relcode is in the listed set of codes; the never-married choice is
     * then dropped from the marital-status list.
     */
    private int nevmarr;
    /**
     * onlymarr is set to 1 only for relcode "02". It narrows the marital-status list to a blank
     * entry plus currently married.
     */
    private int onlymarr;
    /**
     * Derived from the head row (serial "1"): 0 when there is no head row, 1 when the head's sex
     * code is "1", 2 when it is "2". A value of 1 hides the husband entry and a value of 2 hides
     * the wife entry.
     */
    private int compatibilityflag = 0;
    /**
     * Result of isheaddeleted for this household. While true, the head entry is offered for every
     * serial, not only serial "1".
     */
    boolean isdel;
    private DatabaseEncryptionWrapper databaseEncryptionWrapper;
    /**
     * Marital-status column of the head row, filled by the spinner29 listener. When it equals "1",
     * that listener offers neither husband nor wife.
     */
    private String marraigeStatus = "";
    /**
     * "1" when isinstitutional reports this household as institutional, otherwise "0". It switches
     * the relationship lists to the institution-specific entries.
     */
    private String typhh = "";
    /**
     * Set to 1 just before upddata1 runs when getAllDatamemd already returns a detail row for the
     * serial. upddata1 then updates that row instead of inserting one.
     */
    private int dataexist = 0;
    private EditText editText_agem;
    boolean isdone = false;
    private TextWatcher tw;
    Spinner spinner28;
    private Spinner spinner29, spinner30, spinner31;
    private TextView txtTespondantName;
    private TextView txtHeadName;
    private String typehhstatus;
    /**
     * Declared member count, parsed once from extra in onCreate. It is not changed by a later
     * delete, so the "members left" label always subtracts stored rows from this original number.
     */
    private Integer pp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_member_summary);

        databaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        // Every extra is read as a String. "nomembers" must hold decimal digits, because
        // Integer.parseInt later turns it into pp and throws NumberFormatException otherwise.
        Bundle extras = getIntent().getExtras();
        if (getIntent() != null) {
            locid = extras.getString("locid");
            hhsumid = extras.getString("hhsumid");
            extra = extras.getString("nomembers");
            cencus = extras.getString("cencus");
            householdNumber = extras.getString("hhno");
            typeofHouseHold = extras.getString("typeOFhh");
            hlbNo = extras.getString("hlbNo");
            hloSLno = extras.getString("hloSLno");
            institutionalName = extras.getString("insName");
            buildingNumber = extras.getString("buildingNumber");
            typehhstatus = extras.getString("typehhstatus");


        }

        TextView tv = findViewById(R.id.textView16);
        tv.setText(getResources().getString(R.string.details_of_the_members) + "\n(" + getResources().getString(R.string.revisionalround) + ")");

        // The background colour comes from App.db.getcolor as an int colour value.
        int getcolor = App.db.getcolor();
        View scrollView = findViewById(R.id.scroll_view_member_summary);
        scrollView.setBackgroundColor(getcolor);

        edittext21 = findViewById(R.id.edittext21);
        editText_age = findViewById(R.id.editText_age);
        editText_agem = findViewById(R.id.editText_agem);

        txtTespondantName = findViewById(R.id.textView);
        txtHeadName = findViewById(R.id.txtHeadName);
        // The age field is not typed into directly. It is filled either by the dialog opened on
        // click or from the entered date of birth.
        disableEditText(editText_age);

        // The hint matches the mask that the date watcher builds, so an empty field and a fully
        // cleared mask look the same.
        edittext21.setHint("DD-MM-YYYY");

        edittext21.setSelection(0);

        spinner29 = findViewById(R.id.spinner29);

        spinner30 = findViewById(R.id.spinner30);
        spinner31 = findViewById(R.id.spinner31);
        spinner28 = findViewById(R.id.spinner28);
        mHouseHoldMemberName = findViewById(R.id.editText_name);
        mHouseHoldMemberName.requestFocus();


        // Inputs start disabled and open in a chain: a name enables the sex spinner, and a chosen
        // sex enables date of birth and age. The end of onCreate disables them all again until a
        // selection callback decides what the chosen serial allows.
        editText_age.setEnabled(false);
        edittext21.setEnabled(false);
        spinner29.setEnabled(false);
        spinner31.setEnabled(false);
        editText_agem.setEnabled(false);

        // Clicking the age field opens showAgeDialog with editText_age as its target, so an age
        // can be entered without a date of birth.
        editText_age.setOnClickListener(new SingleClickListener(v -> {
            showAgeDialog(MemberSummary_rev.this, editText_age);
        }));

        // Upper-cases the name when focus leaves. The setText call runs editTextWatcherName again,
        // so the upper-cased text is validated once more.
        mHouseHoldMemberName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mHouseHoldMemberName.setText(mHouseHoldMemberName.getText().toString().toUpperCase());
                }
            }
        });

        mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);

        // Masks the date-of-birth field as DD-MM-YYYY while the user types and derives the age.
        // Non-digit characters other than dots are stripped, missing positions are padded from the
        // "DDMMYYYY" template, and only a full eight digits are parsed and checked. The current
        // field holds the last text the watcher wrote, so its own setText call comes back with
        // equal text and is skipped instead of looping.
        tw = new TextWatcher() {
            private String current = "";
            private String ddmmyyyy = "DDMMYYYY";

            Calendar cal = Calendar.getInstance();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // The invalid-day and invalid-month flags are cleared before every change, so they
                // only describe the text being typed now.
                dtwrong = 0;
                mtwrong = 0;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String clean;
                String cleanC;
                String ages;

                // The watcher only reacts while the field has focus. Stored dates written with
                // setText while unfocused, or dates derived from the age, are therefore left
                // exactly as written.
                if (!isFocusOnDOB) {
                    return;
                }
                if (!s.toString().equals(current)) {
                    clean = s.toString().replaceAll("[^\\d.]", "");
                    cleanC = current.replaceAll("[^\\d.]", "");

                    // Cursor position equals the digit count plus one for each dash already
                    // passed. Typing three digits gives cl = 3; the loop adds one for i = 2, so
                    // sel = 4, which is just after "15-0". When the digits are unchanged, for
                    // example when a dash was erased, sel steps back one.
                    int cl = clean.trim().length();
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }

                    if (clean.equals(cleanC)) sel--;
                    // set when the entered date lies after today
                    boolean blnperiod = false;

                    // Partial input is padded from the template at the digit count. "150" becomes
                    // "150" + "MYYYY", which is shown as "15-0M-YYYY", and the age is cleared
                    // until all eight digits are present.
                    if (clean.trim().length() < 8) {
                        clean = clean + ddmmyyyy.substring(clean.length());
                        editText_age.setText("");
                        ages = "";

                    } else {

                        // With eight digits, a month above 12 shows a toast and becomes 0. The
                        // year is clamped to 1870..2021. A day above the month's last day, as
                        // reported by the Calendar set to that month and year, shows a toast and
                        // becomes 0.
                        int day = Integer.parseInt(clean.substring(0, 2));
                        int mon = Integer.parseInt(clean.substring(2, 4));
                        int year = Integer.parseInt(clean.substring(4, 8));
                        if (mon > 12) {
                            mtwrong = 1;
                            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.dayMonthWrong), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();
                            mon = 0;
                        }
                        // Calendar months count from zero, hence mon - 1. For 15031990 the
                        // calendar is set to index 2 of 1990, whose maximum of 31 lets day 15
                        // through.
                        cal.set(Calendar.MONTH, mon - 1);
                        year = (year < 1870) ? 1870 : (year > 2021) ? 2021 : year;
                        cal.set(Calendar.YEAR, year);


                        if (day > cal.getActualMaximum(Calendar.DATE)) {

                            dtwrong = 1;
                            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.errordaywrong), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();
                            day = 0;
                        }
                        clean = String.format("%02d%02d%02d", day, mon, year);
                        int yr = Integer.parseInt(clean.substring(4, 8));
                        int mt = Integer.parseInt(clean.substring(2, 4));
                        int dt = Integer.parseInt(clean.substring(0, 2));
                        // newde and date6 are both built with the deprecated Date(year, month,
                        // day) constructor from plain numbers. Both sides use the same convention,
                        // so the after() check still orders the entered date against today's day,
                        // month and year.
                        Date newde = new Date(yr, mt, dt);

                        Date de4 = new Date(2021, 9, 29);

                        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
                        // newd, newm and newy are filled here from today's date and are read later
                        // by the validation chains. They stay empty until a full eight-digit date
                        // has been processed once.
                        String dateInString = df1.format(new Date());
                        newd = dateInString.substring(0, 2);
                        newm = dateInString.substring(3, 5);
                        newy = dateInString.substring(6, 10);

                        int neyr = Integer.parseInt(newy);
                        int nemon = Integer.parseInt(newm);
                        int nedat = Integer.parseInt(newd);

                        Date date6 = new Date(neyr, nemon, nedat);
                        if (newde.after(date6)) {
                            blnperiod = true;
                        }


                        // Age is de4's year minus the entered year, less one when the entered
                        // month and day fall after de4's month and date. For 15-03-1990 that is
                        // 2021 - 1990 = 31, and month 3 is not after 9, so the age is 31. Negative
                        // results become 0.
                        int ageYears = de4.getYear() - yr;
                        if (mt > de4.getMonth() || (mt == de4.getMonth() && dt > de4.getDate())) {
                            ageYears--;
                        }
                        ages = String.valueOf(Math.max(ageYears, 0));


                    }
                    boolean dt1, mt;
                    dt1 = clean.substring(0, 2).equals("00");
                    mt = clean.substring(0, 2).equals("00") && clean.substring(2, 4).equals("00");


                    if (dt1 == false && mt == true) {

                        clean = String.format("%s-%s-%s", "00",
                                clean.substring(2, 4),

                                clean.substring(4, 8));

                    } else {
                        clean = String.format("%s-%s-%s", clean.substring(0, 2),
                                clean.substring(2, 4),

                                clean.substring(4, 8));

                    }
                    // A date later than today is replaced by the fixed text "00-00-2019". The age
                    // computed above is still written to the age field.
                    if (blnperiod) {
                        clean = String.format("%s-%s-%s", "00",
                                "00",
                                "2019");
                    }


                    sel = (sel < 0) ? 0 : sel;
                    current = clean;


                    // When no digits remain, the padded text equals the template. The field is
                    // then emptied so the hint shows, and the age is treated as not coming from a
                    // date of birth.
                    if (clean.equals("DD-MM-YYYY")) {
                        edittext21.setHint(current);
                        current = "";
                        edittext21.setText(null);
                        isInputFromDOB = false;
                    } else {

                        edittext21.setText(current);
                        edittext21.setSelection(sel >= current.trim().length() ? current.trim().length() : sel);
                        editText_age.setText(ages);
                        isInputFromDOB = true;

                        // Day and month "00" with the year clamped to 1870, for example from
                        // typing "00000000", is also treated as no date: the field and the age are
                        // emptied.
                        if (clean.substring(4, 8).equalsIgnoreCase("1870") && clean.substring(2, 4).equalsIgnoreCase("00") && clean.substring(0, 2).equalsIgnoreCase("00")) {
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

        // Records focus for the watcher, so clearing focus elsewhere also switches the mask off.
        // On gaining focus with no age yet, a hint toast appears unless the form shows a deleted
        // record; a deleted record loses focus at once.
        edittext21.setOnFocusChangeListener((v, hasFocus) -> {
            isFocusOnDOB = hasFocus;
            boolean ageisempty;

            if (hasFocus) {

                if (editText_age.getText().equals("") || editText_age.getText().toString().trim().length() == 0) {
                    ageisempty = true;
                } else {
                    ageisempty = false;
                }

                if (mHouseHoldMemberName.getText().toString().toUpperCase().equals("RECORD DELETED")) {
                } else {
                    if (ageisempty) {
                        Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ifdayandMonthNotKnow), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 10, 160);
                        toast.show();
                    }
                }
                if (mHouseHoldMemberName.getText().toString().toUpperCase().equals("RECORD DELETED")) {
                    edittext21.clearFocus();
                }
                edittext21.setSelection(0);
                edittext21.setTextAlignment(EditText.TEXT_ALIGNMENT_TEXT_START);

            }
        });


        edittext21.setOnClickListener(new SingleClickListener(v -> edittext21.setSelection(0)));

        // Backspace in the age field clears both age and date of birth together, so a stale date
        // never remains beside a changed age. Returning false lets the key event continue to the
        // field.
        editText_age.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // backspace clears the date of birth and the age
                if (keyCode == KeyEvent.KEYCODE_DEL) {

                    edittext21.setHint("DD-MM-YYYY");
                    edittext21.setText("");
                    editText_age.setText("");
                    isInputFromDOB = false;

                }
                return false;
            }
        });
        // A three-digit age above 149 clears both fields with a toast. An age of 149 or less typed
        // while isFocusOnAge() is true fills the date of birth from getDOBByAge. Focus is cleared
        // from the date field first, so the mask watcher ignores that text.
        editText_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if ((editText_age.getText().toString().trim().length() == 3) && (Integer.parseInt(editText_age.getText().toString()) > 149)) {
                    edittext21.setHint("DD-MM-YYYY");
                    edittext21.setText("");
                    editText_age.setText("");
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ageNotExceedMorethan149), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

                if (!isNullorEmpty(editText_age.getText().toString()) && stringToInt(editText_age.getText().toString()) <= 149 && isFocusOnAge()) {
                    edittext21.clearFocus();
                    String year = getDOBByAge(charSequence.toString());
                    edittext21.setText(year);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // pp is the declared member count; every serial from 1 to pp is a candidate row.
        pp = Integer.parseInt(extra);

        boolean isins = App.db.isinstitutional(locid, hhsumid);

        if (isins) {
            typhh = "1";
        } else {
            typhh = "0";
        }
        nomem2 = extra;
        listnew = new ArrayList<>();

        isdel = App.db.isheaddeleted(locid, hhsumid);

        // Builds the serial list. Serials flagged by isdeletedrec are left out; if any were, a
        // "Deleted" separator is added, followed by column 2 of every row whose column 8 equals
        // "2". For pp = 4 with serial 2 deleted, the list becomes "1", "3", "4", "Deleted", "2".
        // With no rows at all, it is simply "1" to pp.
        Cursor resdata = App.db.getAllDatamem(locid, hhsumid);

        if ((resdata.getCount() > 0)) {

            boolean valu = false;
            for (int n = 1; n <= pp; n++) {

                String cno = String.valueOf(n);
                if (App.db.isdeletedrec(locid, hhsumid, cno)) {
                    valu = true;

                } else {

                    listnew.add(cno);
                }
            }
            if (valu == true) {
                listnew.add("Deleted");
                resdata.moveToFirst();
                if (resdata.getString(8).equals("2")) {

                    listnew.add(resdata.getString(2));
                }

                while (resdata.moveToNext()) {
                    if (resdata.getString(8).equals("2")) {
                        listnew.add(resdata.getString(2));
                    }
                }
            }
        } else {

            for (int n = 1; n <= pp; n++) {

                String cno = String.valueOf(n);
                listnew.add(cno);
            }
        }


        resdata.close();


        // Counts all stored rows, deleted ones included, and subtracts them from pp for the label.
        // With pp = 4 and three rows, the label shows 1 followed by the memberLeft text; with 0
        // remaining it shows the filled message.
        Cursor resdatadel = App.db.getAllDatamem(locid, hhsumid);

        if (resdatadel.getCount() > 0) {
            addedcnt = resdatadel.getCount();


            resdatadel.moveToNext();

        } else {
            addedcnt = 0;
        }
        resdatadel.close();
        final int remainingMembers = pp - addedcnt;
        disp1 = findViewById(R.id.disp1);
        if (remainingMembers == 0) {


            disp1.setText(getResources().getString(R.string.memberSummaryFilled));

        } else {
            disp1.setText(String.valueOf(remainingMembers) + getResources().getString(R.string.memberLeft));

        }


        // Renders the serial list. The "Deleted" separator is disabled so it cannot be picked; the
        // deleted serials listed after it can still be selected.
        adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listnew) {
            @Override
            public boolean isEnabled(int position) {
                // the "Deleted" separator cannot be selected
                if(listnew.get(position).equals("Deleted"))  {

                    return false;
                }
                else
                    return true;

            }
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                return view;
            }
        };

        // "Deleted" can only be the first entry when every serial from 1 to pp is deleted.
        // Position 1 is then the first deleted serial.
        spinner28.setAdapter(adapter1);
        slnos = spinner28.getCount();
        if(listnew.get(0).equals("Deleted")){
            spinner28.setSelection(1);
        }

        else {
            spinner28.setSelection(0);
        }

        // With exactly one member left and serial pp not yet filled, the remaining serial is
        // preselected. If the household has a deleted record, that is the entry just before
        // "Deleted". Otherwise it is position pp - 1: with "1", "2", "3", "4" that selects "4".
        if (remainingMembers == 1 && !App.db.isrecordfilled(locid, hhsumid, String.valueOf(pp))) {
            if (App.db.isrecorddeleted(locid, hhsumid)) {
                int sp = adapter1.getPosition("Deleted") - 1;
                spinner28.setSelection(sp);
            } else {
                spinner28.setSelection(pp - 1);
            }
        }

        mHouseHoldMemberName.requestFocus();


        // Sex choices with a blank first entry. The listeners compare getRightSplitValue(...,
        // "right") of the selected text with "1", "2" and "3", and the position of each entry
        // equals that code, so setSelection(1..3) restores a stored sex.
        spinarray1 = new ArrayList<>();
        spinarray1.add("        ");
        spinarray1.add(getResources().getString(R.string.male));
        spinarray1.add(getResources().getString(R.string.female));
        spinarray1.add(getResources().getString(R.string.thirdgender));

        adapter = new ArrayAdapter<>(MemberSummary_rev.this, R.layout.support_simple_spinner_dropdown_item, spinarray1);
        spinner29.setAdapter(adapter);

        // Choosing a sex enables date of birth and age once a name exists, then recomputes
        // compatibilityflag and marraigeStatus from the head row. It refills the relationship list
        // for that sex and then decides which controls the selected serial leaves editable.
        // spinarray2 and adapter2 are created further down, so they must exist before Android
        // delivers the first selection.
        spinner29.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                if (mHouseHoldMemberName.getText().toString().trim().length() > 0) {
                    edittext21.setEnabled(true);
                    editText_age.setEnabled(true);
                    if (spinner30.isSelected()) {
                        mHouseHoldMemberName.requestFocus();
                    } else {
                        edittext21.requestFocus();
                        edittext21.setSelection(0);
                    }
                }

                // the head's sex and marital status decide whether husband / wife is offered
                compatibilityflag = 0;
                Cursor resHead = App.db.getAllDatamembysl(locid, hhsumid, "1");
                if (resHead.getCount() == 0) {
                    compatibilityflag = 0;
                } else {
                    resHead.moveToLast();
                    String headSex = resHead.getString(4);
                    marraigeStatus = resHead.getString(9);
                    if (headSex.equals("1")) {
                        compatibilityflag = 1;
                    }
                    if (headSex.equals("2")) {
                        compatibilityflag = 2;
                    }
                }
                resHead.close();

                // The relationship list is refilled per sex code: a blank entry, then head for
                // serial "1" or when isdel is set, then either the institution pair or the husband
                // or wife entry and the sex-specific array. Head sits at position 1 only when it
                // is added.
                spinarray2.clear();
                adapter2.notifyDataSetChanged();

                if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1")) {
                    spinarray2.add("      ");
                    if (spinner28.getSelectedItem().toString().equals("1") || isdel) {
                        spinarray2.add(getResources().getString(R.string.head));
                    }
                    if (typhh.equals("1")) {
                        spinarray2.add(getResources().getString(R.string.institutePersonother));
                        spinarray2.add(getResources().getString(R.string.instituteguestother));
                    } else {
                        if (compatibilityflag != 1 && !marraigeStatus.equalsIgnoreCase("1")) {
                            spinarray2.add(getResources().getString(R.string.husband));
                        }
                        spinarray2.addAll(Arrays.asList(getResources().getStringArray(R.array.genderMale)));
                    }
                    adapter2.notifyDataSetChanged();
                }

                if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2")) {
                    spinarray2.add("      ");
                    if (spinner28.getSelectedItem().toString().equals("1") || isdel) {
                        spinarray2.add(getResources().getString(R.string.head));
                    }
                    if (typhh.equals("1")) {
                        spinarray2.add(getResources().getString(R.string.institutePersonfemale));
                        spinarray2.add(getResources().getString(R.string.instituteguestfemale));
                    } else {
                        if (compatibilityflag != 2 && !marraigeStatus.equalsIgnoreCase("1")) {
                            spinarray2.add(getResources().getString(R.string.wife));
                        }
                        spinarray2.addAll(Arrays.asList(getResources().getStringArray(R.array.genderFemale)));
                    }
                    adapter2.notifyDataSetChanged();
                }

                if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3")) {
                    spinarray2.add("       ");
                    if (spinner28.getSelectedItem().toString().equals("1") || isdel) {
                        spinarray2.add(getResources().getString(R.string.head));
                    }
                    if (typhh.equals("1")) {
                        spinarray2.add(getResources().getString(R.string.institutePerson));
                        spinarray2.add(getResources().getString(R.string.instituteguest));
                    } else {
                        spinarray2.addAll(Arrays.asList(getResources().getStringArray(R.array.genderThird)));
                    }
                    adapter2.notifyDataSetChanged();
                }

                // If a row is stored for this serial and its sex equals the chosen one, the stored
                // relationship is reselected by its display text from
                // PEDataMapping.getRelatationStatus. newflg then blocks the reset below.
                newflg = 0;
                if (!spinner28.getSelectedItem().toString().equals("")) {
                    Cursor resRel = App.db.getAllDatamembysl(locid, hhsumid, spinner28.getSelectedItem().toString());
                    if (resRel.getCount() > 0) {
                        resRel.moveToNext();
                        String rlstatc = resRel.getString(7);
                        String sexc = resRel.getString(4);
                        if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals(sexc)) {
                            int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(sexc, rlstatc, MemberSummary_rev.this));
                            spinner30.setSelection(spinnerPosition);
                            newflg = 1;
                        }
                    }
                    resRel.close();
                }

                // Serial "1" is fixed to position 1, which is head because head is always added
                // for serial "1". Its relationship cannot be changed.
                if (spinner28.getSelectedItem().toString().equals("1")) {
                    spinner30.setSelection(1);
                    spinner30.setEnabled(false);
                } else if (!App.db.isdeletedrec(locid, hhsumid, spinner28.getSelectedItem().toString()) && newflg == 0) {
                    spinner30.setSelection(0);
                    spinner30.setEnabled(true);
                    spinner31.setEnabled(true);
                    editText_agem.setEnabled(true);
                }

                // A filled serial is locked. In a household that has a deleted record, the add
                // button and relationship stay off if this member is the deleted one or a head
                // already exists. When no member is head they are turned back on, so the
                // relationship can be changed.
                if (App.db.isrecordfilled(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                    btnAddData.setText("Click to Update Summary of Last Member ");
                    btnAddData.setEnabled(false);
                    editText_agem.setEnabled(false);
                    editText_age.setEnabled(false);
                    mHouseHoldMemberName.setEnabled(false);
                    edittext21.setEnabled(false);
                    spinner29.setEnabled(false);
                    spinner30.setEnabled(false);
                    spinner31.setEnabled(false);

                    if (App.db.isrecordDeleted(locid, hhsumid)) {

                        if (App.db.isrecordDeletedForMember(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                            btnAddData.setEnabled(false);

                        } else if (App.db.isheadexistinall(locid, hhsumid)) {
                            btnAddData.setEnabled(false);
                            spinner30.setEnabled(false);
                        } else {
                            btnAddData.setEnabled(true);
                            spinner30.setEnabled(true);

                        }
                    }
                } else {
                    btnAddData.setText("Click to Update Summary of Last Member ");
                    btnAddData.setEnabled(true);
                    spinner31.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // First fill of the relationship list. Only the blank entry and head are certain; the
        // institution entries depend on the sex selected when this runs. adapter2 wraps this same
        // list instance, which the listeners later refill.
        spinarray2 = new ArrayList<>();
        spinarray2.add("     ");
        spinarray2.add(getResources().getString(R.string.head));
        if (typhh.equalsIgnoreCase("1")) {
            if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1")) {
                spinarray2.add(getResources().getString(R.string.institutePersonother));
                spinarray2.add(getResources().getString(R.string.instituteguestother));
            }
            if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2")) {
                spinarray2.add(getResources().getString(R.string.institutePersonfemale));
                spinarray2.add(getResources().getString(R.string.instituteguestfemale));
            }
            if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3")) {
                spinarray2.add(getResources().getString(R.string.institutePerson));
                spinarray2.add(getResources().getString(R.string.instituteguest));
            }

        } else {


            spinarray2.addAll(Arrays.asList(getResources().getStringArray(R.array.gender)));
        }

        adapter2 = new ArrayAdapter<>(MemberSummary_rev.this, R.layout.support_simple_spinner_dropdown_item, spinarray2);
        spinner30.setAdapter(adapter2);


        btnAddData = findViewById(R.id.button_add);
        btnAddData1 = findViewById(R.id.button_add1);
        buttondel = findViewById(R.id.button_del);


        // The add button's caption names the selected serial, with the update text when a row is
        // already stored for it.
        if (!TextUtils.isEmpty(spinner28.getSelectedItem().toString())) {
            if (App.db.isrecordfilled(locid, hhsumid, spinner28.getSelectedItem().toString())) {

                btnAddData.setText(getResources().getString(R.string.updateMember) + spinner28.getSelectedItem().toString());

            } else {
                btnAddData.setEnabled(true);
                btnAddData.setText(getResources().getString(R.string.addMember) + spinner28.getSelectedItem().toString());

            }

        }


        // When issyncpendingsl returns false for the selected serial, every input is disabled.
        boolean ressyn = App.db.issyncpendingsl(locid, hhsumid, spinner28.getSelectedItem().toString());
        if (!ressyn) {
            mHouseHoldMemberName.setEnabled(false);
            editText_age.setEnabled(false);
            edittext21.setEnabled(false);
            editText_agem.setEnabled(false);

            spinner29.setEnabled(false);
            spinner30.setEnabled(false);
            spinner31.setEnabled(false);
        }

        btnviewAll = findViewById(R.id.button_viewAll);

        // When the relationship selection is blank, head is appended to the list and selected by
        // getPosition. ArrayAdapter.getPosition returns the first equal entry, so if head is
        // already in the list the selection lands on that earlier copy.
        if (spinner30.getSelectedItem().toString().trim().equalsIgnoreCase("")) {

            adapter2.add(getResources().getString(R.string.head));
            int spinnerPosition = adapter2.getPosition(getResources().getString(R.string.head));
            spinner30.setSelection(spinnerPosition);
            adapter.notifyDataSetChanged();
            adapter2.add(getResources().getString(R.string.head));
            int spinnerPositionm = adapter2.getPosition(getResources().getString(R.string.head));
            spinner30.setSelection(spinnerPositionm);
            adapter2.notifyDataSetChanged();
        }


        // For serial "1" with no stored row, the name is prefilled from getname, using the census
        // and household numbers looked up through hhsumid, and the sex spinner is enabled.
        if (spinner28.getSelectedItem().toString().equals("1") && !App.db.isrecordfilled(locid, hhsumid, "1")) {
            String cen = App.db.getcenhnohhsum(hhsumid);
            String hhno = App.db.gethhnohhsum(hhsumid);
            String name = App.db.getname(locid, cen, hhno);
            mHouseHoldMemberName.setText(name);
            spinner29.setEnabled(true);
        }
        // Returns to household entry as a revision-round visit, clearing the task so this screen
        // cannot be reached with back, and finishes without a transition animation.
        btnAddData1.setOnClickListener(new SingleClickListener(view -> {


            Intent i = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle b = new Bundle();
            b.putString("extra", locid);
            b.putBoolean("isRevisionRound", true);
            b.putString("locid", locid);
            b.putString("hhsumid", hhsumid);
            b.putString("nomembers", nomem2);
            b.putString("cencus", cencus);
            b.putString("hhno", householdNumber);
            b.putString("typeOFhh", typeofHouseHold);
            b.putString("hlbNo", hlbNo);
            b.putString("insName", institutionalName);
            b.putString("buildingNumber", buildingNumber);
            i.putExtras(b);
            startActivity(i);
            this.finish();
            overridePendingTransition(0, 0);
        }));

        // Marital-status entries in code order 1..5 after a blank. getGender returns these same
        // strings, so a stored code is turned into a position by text lookup.
        spinarraymar = new ArrayList<>();
        spinarraymar.add("");
        spinarraymar.add(getResources().getString(R.string.never_married));
        spinarraymar.add(getResources().getString(R.string.currently_married));
        spinarraymar.add(getResources().getString(R.string.widowed));
        spinarraymar.add(getResources().getString(R.string.separated));
        spinarraymar.add(getResources().getString(R.string.divorced));

        adaptermar = new ArrayAdapter<>(MemberSummary_rev.this, R.layout.support_simple_spinner_dropdown_item, spinarraymar);
        spinner31.setAdapter(adaptermar);


        // A relationship choice rebuilds the marital-status list. relcode is the first two
        // characters of the item text, so every entry must be at least two characters long. Codes
        // in the listed set drop never married; "02" leaves only currently married. A filled
        // serial is then locked as in the sex listener.
        spinner30.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                relcode = "";
                spinarraymar.clear();
                spinarraymar.add("");
                spinarraymar.add(getResources().getString(R.string.never_married));
                spinarraymar.add(getResources().getString(R.string.currently_married));
                spinarraymar.add(getResources().getString(R.string.widowed));
                spinarraymar.add(getResources().getString(R.string.separated));
                spinarraymar.add(getResources().getString(R.string.divorced));


                nevmarr = 0;
                onlymarr = 0;


                relcode = spinner30.getSelectedItem().toString().substring(0, 2);
                if (relcode.equals("02") || relcode.equals("04") || relcode.equals("05") || relcode.equals("08") || relcode.equals("09") || relcode.equals("10") || relcode.equals("11") || relcode.equals("14") || relcode.equals("15") || relcode.equals("25") || relcode.equals("26") || relcode.equals("28") || relcode.equals("29")) {

                    nevmarr = 1;
                }

                if (relcode.equals("02")) {

                    onlymarr = 1;
                }
                if (nevmarr == 1) {
                    spinarraymar.clear();
                    spinarraymar.add("");
                    spinarraymar.add(getResources().getString(R.string.currently_married));
                    spinarraymar.add(getResources().getString(R.string.widowed));
                    spinarraymar.add(getResources().getString(R.string.separated));
                    spinarraymar.add(getResources().getString(R.string.divorced));

                }

                if (onlymarr == 1) {
                    spinarraymar.clear();
                    spinarraymar.add("");
                    spinarraymar.add(getResources().getString(R.string.currently_married));

                }

                adaptermar.notifyDataSetChanged();
                spinner31.setEnabled(true);


                if (App.db.isrecordfilled(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                    btnAddData.setText(getResources().getString(R.string.lastMember));
                    btnAddData.setEnabled(false);
                    editText_agem.setEnabled(false);
                    editText_age.setEnabled(false);
                    mHouseHoldMemberName.setEnabled(false);
                    edittext21.setEnabled(false);
                    spinner29.setEnabled(false);
                    spinner30.setEnabled(false);
                    spinner31.setEnabled(false);

                    if (App.db.isrecordDeleted(locid, hhsumid)) {

                        if (App.db.isrecordDeletedForMember(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                            btnAddData.setEnabled(false);

                        } else if (App.db.isheadexistinall(locid, hhsumid)) {
                            btnAddData.setEnabled(false);
                            spinner30.setEnabled(false);
                        } else {
                            btnAddData.setEnabled(true);
                            spinner30.setEnabled(true);

                        }
                    }
                } else {
                    btnAddData.setText(getResources().getString(R.string.lastMember));
                    btnAddData.setEnabled(true);
                    spinner31.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Deletion asks for confirmation first. On yes, extra and nomem2 are lowered by one and
        // "nomembers" is stored before the row is deleted. On success, updateNumberofMember runs
        // and, if it succeeds, SelectmemberRev opens with the lowered count; a failed delete shows
        // a toast.
        buttondel.setOnClickListener(new SingleClickListener(view -> {


            PEUtility.showMultiButtonAlertDialog(MemberSummary_rev.this, getString(R.string.yes), getString(R.string.NO), getString(R.string.alert), getString(R.string.want_to_delete_this_member), new AlertDialogInterface() {
                @Override
                public void onPositiveButtonClick() {
                    String lblid = spinner28.getSelectedItem().toString();

                    extra = String.valueOf(Integer.parseInt(extra) - 1);
                    nomem2 = String.valueOf(Integer.parseInt(nomem2) - 1);

                    boolean resup = App.db.updatehhsummembers(locid, hhsumid, "nomembers", extra);

                    if (resup) {

                        if (App.db.delete(locid, hhsumid, lblid)) {
                            boolean res = App.db.updateNumberofMember(locid, hhsumid);
                            if (res) {
                                Intent i = new Intent(getApplicationContext(), SelectmemberRev.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                Bundle b = new Bundle();
                                b.putString("locid", locid);
                                b.putString("hhsumid", hhsumid);
                                b.putString("nomembers", extra);

                                b.putString("namep", "00");
                                b.putString("cencus", cencus);
                                b.putString("hhno", householdNumber);
                                b.putString("typeOFhh", typeofHouseHold);
                                b.putString("hlbNo", hlbNo);
                                b.putString("insName", institutionalName);
                                b.putString("buildingNumber", buildingNumber);
                                b.putString("hloSLno", hloSLno);
                                ExtensionsKt.saveBundleData(b);

                                i.putExtras(b);
                                startActivity(i);
                                MemberSummary_rev.this.finish();
                            }
                        } else {


                            Toast toast = Toast.makeText(MemberSummary_rev.this, getResources().getString(R.string.notDeleted), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();
                        }
                    }

                }

                @Override
                public void onNegativeButtonClick() {
                    //do nothing
                }
            });

        }));

        // Choosing a serial sets the head-name label, then decides the add button's state. A
        // serial other than "1" cannot be started while serial "1" is unfilled: the selection goes
        // back to position 0, which runs this listener again, and the toast is shown. Finally the
        // form is either loaded from the stored row or reset.
        spinner28.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                if (!hhsumid.isEmpty()) {
                    if (!App.db.isdeletedrec(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                        String headNameByHH = App.db.getHeadNameFromMemberSummary(hhsumid);
                        if (pos == 0) {
                            txtHeadName.setText(null);
                        } else {
                            txtHeadName.setText(headNameByHH);
                        }
                    } else {
                        txtHeadName.setText(null);
                    }
                } else {
                    txtHeadName.setText(null);
                }

                mHouseHoldMemberName.requestFocus();

                if (spinner28.getSelectedItem().toString().equals("Deleted")) {
                    btnAddData.setEnabled(false);
                    btnAddData.setText("No Record");
                } else {
                    btnAddData.setEnabled(true);


                    if (App.db.isrecordfilled(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                        btnAddData.setEnabled(false);
                        editText_agem.setEnabled(false);
                        editText_age.setEnabled(false);
                        mHouseHoldMemberName.setEnabled(false);
                        edittext21.setEnabled(false);
                        spinner29.setEnabled(false);
                        spinner30.setEnabled(false);
                        spinner31.setEnabled(false);
                        btnAddData.setText(getResources().getString(R.string.updateMember) + spinner28.getSelectedItem().toString());

                        if (App.db.isrecordDeleted(locid, hhsumid)) {

                            if (App.db.isrecordDeletedForMember(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                                btnAddData.setEnabled(false);

                            } else if (App.db.isheadexistinall(locid, hhsumid)) {
                                btnAddData.setEnabled(false);
                                spinner30.setEnabled(false);
                            } else {
                                btnAddData.setEnabled(true);
                                spinner30.setEnabled(true);

                            }
                        }
                    } else {

                        if (spinner28.getSelectedItem().toString().equalsIgnoreCase("1") || App.db.isrecordfilled(locid, hhsumid, "1")) {

                            btnAddData.setText(getResources().getString(R.string.addMember) + spinner28.getSelectedItem().toString());
                        } else {
                            // the head (member 1) has to be entered first
                            spinner28.setSelection(0);
                            Toast.makeText(MemberSummary_rev.this, getResources().getString(R.string.headnotpresent), Toast.LENGTH_SHORT).show();
                            return;

                        }
                    }
                }

                // Serial "1" preselects head at position 1 when the list has it; other serials
                // start blank. Choosing the "Deleted" separator empties and disables the whole
                // form.
                if (spinner28.getAdapter().getCount() > 0) {
                    if (spinner28.getSelectedItem().toString().equals("1")) {
                        if (spinner30.getAdapter().getCount() > 1) {
                            spinner30.setSelection(1);
                        }
                    } else {
                        spinner30.setSelection(0);
                    }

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
                        // With no stored row the form is reset and the sex list refilled, with
                        // name, relationship and age-at-marriage left enabled for new entry.
                        // Serial "1" also gets the prefilled name.
                        Cursor resLift = App.db.getAllDatamembysl(locid, hhsumid, spinner28.getSelectedItem().toString());
                        if (resLift.getCount() == 0) {
                            mHouseHoldMemberName.setText("");
                            spinner29.setEnabled(false);
                            if (spinner28.getSelectedItem().toString().equals("1") && !App.db.isrecordfilled(locid, hhsumid, "1")) {
                                String cen = App.db.getcenhnohhsum(hhsumid);
                                String hhno = App.db.gethhnohhsum(hhsumid);
                                String name = App.db.getname(locid, cen, hhno);
                                mHouseHoldMemberName.setText(name);
                                spinner29.setEnabled(true);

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


                            // Columns read by index: 3 name, 4 sex, 5 age, 6 date of birth, 7
                            // relationship, 8 deleted flag, 9 marital status, 10 age at marriage.
                            // These match the argument order of insertDatamem in AddData.
                            // moveToLast uses the last row if several exist.
                            resLift.moveToLast();

                            String namec = resLift.getString(3);
                            String sexc = resLift.getString(4);
                            String agec = resLift.getString(5);
                            String dbdc = resLift.getString(6);
                            String rlstatc = resLift.getString(7);
                            String delrec = resLift.getString(8);
                            String msubd = resLift.getString(9);

                            String msubd2 = resLift.getString(10);


                            // A stored row flagged "2" is shown as deleted. Otherwise the
                            // relationship list is rebuilt for the currently selected sex before
                            // the stored values are put back.
                            if (delrec.equals("2")) {

                                setDeletedRecord();
                            } else {
                                spinarray2.clear();

                                if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1")) {
                                    spinarray2.add("                         ");
                                    if (spinner28.getSelectedItem().toString().equals("1") || isdel) {
                                        spinarray2.add(getResources().getString(R.string.head));
                                    }
                                    if (typhh.equals("1")) {
                                        spinarray2.add(getResources().getString(R.string.institutePersonother));
                                        spinarray2.add(getResources().getString(R.string.instituteguestother));
                                    } else {
                                        if (compatibilityflag != 1) {
                                            spinarray2.add(getResources().getString(R.string.husband));
                                        }
                                        spinarray2.addAll(Arrays.asList(getResources().getStringArray(R.array.genderMale)));
                                    }

                                    adapter2.notifyDataSetChanged();

                                }


                                if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2")) {
                                    spinarray2.add("                         ");
                                    if (spinner28.getSelectedItem().toString().equals("1") || isdel) {
                                        spinarray2.add(getResources().getString(R.string.head));
                                    }
                                    if (typhh.equals("1")) {
                                        spinarray2.add(getResources().getString(R.string.institutePersonfemale));
                                        spinarray2.add(getResources().getString(R.string.instituteguestfemale));
                                    } else {
                                        if (compatibilityflag != 2) {
                                            spinarray2.add(getResources().getString(R.string.wife));
                                        }
                                        spinarray2.addAll(Arrays.asList(getResources().getStringArray(R.array.genderFemale)));
                                    }
                                    adapter2.notifyDataSetChanged();
                                }

                                if (getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3")) {
                                    spinarray2.add(" ");
                                    if (spinner28.getSelectedItem().toString().equals("1") || isdel) {
                                        spinarray2.add(getResources().getString(R.string.head));
                                    }
                                    if (typhh.equals("1")) {
                                        spinarray2.add(getResources().getString(R.string.institutePersonother));
                                        spinarray2.add(getResources().getString(R.string.instituteguestother));
                                    } else {
                                        spinarray2.addAll(Arrays.asList(getResources().getStringArray(R.array.genderThird)));
                                    }

                                    adapter2.notifyDataSetChanged();
                                }
                                btnAddData.setEnabled(true);
                                buttondel.setEnabled(true);
                                // Field values are written before spinner29's selection changes.
                                // That selection change makes the sex listener refill the
                                // relationship list for the stored sex and reselect the stored
                                // relationship through newflg.
                                mHouseHoldMemberName.setText(namec);
                                editText_agem.setText(msubd2);
                                spinarray1.clear();
                                spinarray1.add("        ");
                                spinarray1.add(getResources().getString(R.string.male));
                                spinarray1.add(getResources().getString(R.string.female));
                                spinarray1.add(getResources().getString(R.string.thirdgender));
                                edittext21.setText(dbdc);
                                editText_age.setText(agec);
                                // A stored head relationship gets the head entry appended so its
                                // display text can be found. Selection is by the text from
                                // PEDataMapping.getRelatationStatus; getPosition returns -1 when
                                // that text is missing.
                                if (rlstatc.equals(PEUtility.getRightSplitValue(getResources().getString(R.string.head), "right")) || rlstatc.equals("01")) {

                                    adapter2.add(getResources().getString(R.string.head));
                                    int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(sexc, rlstatc, MemberSummary_rev.this));
                                    spinner30.setSelection(spinnerPosition);
                                } else {
                                    int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(sexc, rlstatc, MemberSummary_rev.this));
                                    spinner30.setSelection(spinnerPosition);

                                }

                                adapter.notifyDataSetChanged();

                                if (sexc.equals("1")) {
                                    spinner29.setSelection(1);
                                }

                                if (sexc.equals("2")) {
                                    spinner29.setSelection(2);
                                }

                                if (sexc.equals("3")) {
                                    spinner29.setSelection(3);
                                }
                                // The marital-status list is narrowed from the stored relationship
                                // with the same rules as the spinner30 listener. The stored status
                                // is then selected by the text getGender returns, and the spinner
                                // is disabled. A stored status of "1" keeps age at marriage
                                // disabled.
                                spinarraymar.clear();
                                spinarraymar.add("");
                                spinarraymar.add(getResources().getString(R.string.never_married));
                                spinarraymar.add(getResources().getString(R.string.currently_married));
                                spinarraymar.add(getResources().getString(R.string.widowed));
                                spinarraymar.add(getResources().getString(R.string.separated));
                                spinarraymar.add(getResources().getString(R.string.divorced));

                                nevmarr = 0;
                                onlymarr = 0;
                                relcode = rlstatc;

                                if (relcode.equals("02") || relcode.equals("04") || relcode.equals("05") || relcode.equals("08") || relcode.equals("09") || relcode.equals("10") || relcode.equals("11") || relcode.equals("14") || relcode.equals("15") || relcode.equals("25") || relcode.equals("26") || relcode.equals("28") || relcode.equals("29")) {

                                    nevmarr = 1;
                                }

                                if (relcode.equals("02")) {

                                    onlymarr = 1;
                                }
                                if (nevmarr == 1) {
                                    spinarraymar.clear();
                                    spinarraymar.add("");
                                    spinarraymar.add("");
                                    spinarraymar.add(getResources().getString(R.string.currently_married));

                                    spinarraymar.add(getResources().getString(R.string.widowed));
                                    spinarraymar.add(getResources().getString(R.string.separated));
                                    spinarraymar.add(getResources().getString(R.string.divorced));

                                }

                                if (onlymarr == 1) {
                                    spinarraymar.clear();
                                    spinarraymar.add("");
                                    spinarraymar.add(getResources().getString(R.string.currently_married));

                                }

                                if (msubd.equals("1")) {
                                    editText_agem.setEnabled(false);
                                } else {
                                    editText_agem.setEnabled(true);
                                }

                                int spinnerPosition = adaptermar.getPosition(getGender(msubd));
                                spinner31.setSelection(spinnerPosition);
                                adaptermar.notifyDataSetChanged();
                                spinner31.setEnabled(false);
                            }


                        }
                        resLift.close();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // A second name watcher, registered beside editTextWatcherName, enables the sex spinner
        // once the trimmed name has more than one character.
        mHouseHoldMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHouseHoldMemberName.getText().toString().trim().length() > 1) {
                    spinner29.setEnabled(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        // Marital code "1" disables and empties age at marriage. Any other code enables it, unless
        // the serial is a deleted record, and moves focus to the name if it is empty, otherwise to
        // age at marriage.
        spinner31.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                if (getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1")) {
                    editText_agem.setEnabled(false);
                    editText_agem.setText("");
                } else {
                    if (!App.db.isdeletedrec(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                        editText_agem.setEnabled(true);
                        if (mHouseHoldMemberName.isEnabled()) {
                            if (mHouseHoldMemberName.getText().toString().isEmpty()) {
                                mHouseHoldMemberName.requestFocus();
                            } else {
                                editText_agem.requestFocus();
                            }
                        } else {
                            editText_agem.requestFocus();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both methods only register click listeners. They must run after btnAddData and
        // btnviewAll have been looked up.
        AddData();
        viewAll();

        // The details button moves on only when the form holds no unsaved new name and a head
        // exists somewhere. hh is 6 for a typed but unsaved name, 0 when isheadexistinall is true,
        // and 1 when no head exists.
        Button dbutton = findViewById(R.id.button_details);
        dbutton.setOnClickListener(new SingleClickListener(view -> {

            boolean h;
            if (App.db.isheadexistinall(locid, hhsumid)) {
                h = false;
            } else {
                h = true;
            }

            int hh;
            if (mHouseHoldMemberName.getText().toString().trim().length() > 1 && (!App.db.isrecordfilled(locid, hhsumid, spinner28.getSelectedItem().toString()) && !mHouseHoldMemberName.getText().toString().equals("Deleted"))) {
                hh = 6;
            } else {
                if (h == false) {
                    hh = 0;
                } else {
                    hh = 1;
                }
            }

            if (hh == 0) {
                Cursor resCun = App.db.gettotrecords(locid, hhsumid);
                if ((resCun.getCount() > 0)) {
                    // rst is the last stored serial and becomes the household's member count.
                    // slcount leaves the "Deleted" separator out: with slnos = 5 including it,
                    // slcount is 4, and against a last serial of 3 the blank-serial dialog is
                    // shown instead of moving on.
                    String rst = App.db.getlastsummrecord(locid, hhsumid);

                    int slcount = slnos;
                    if (adapter1.getPosition("Deleted") >= 0) {

                        slcount = slnos - 1;
                    }
                    int g = Integer.parseInt(rst);
                    boolean res = App.db.updatehhsumcommonnew(locid, hhsumid, "nomembers", rst.toString());
                    extra = rst;
                    if (res) {
                        if (slcount > g) {
                            showMessageblank("Alert", getResources().getString(R.string.blankSerialNumberafterlastRecord));
                        } else {
                            Intent i = new Intent(getApplicationContext(), SelectmemberRev.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
                            b1.putString("buildingNumber", buildingNumber);
                            b1.putString("hloSLno", hloSLno);
                            ExtensionsKt.saveBundleData(b1);
                            i.putExtras(b1);
                            startActivity(i);
                            MemberSummary_rev.this.finish();
                        }

                    } else {
                        Intent i = new Intent(getApplicationContext(), SelectmemberRev.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle b2 = new Bundle();
                        b2.putString("locid", locid);
                        b2.putString("hhsumid", hhsumid);
                        b2.putString("nomembers", extra);
                        b2.putString("namep", "00");
                        b2.putString("cencus", cencus);
                        b2.putString("hhno", householdNumber);
                        b2.putString("typeOFhh", typeofHouseHold);
                        b2.putString("hlbNo", hlbNo);
                        b2.putString("insName", institutionalName);
                        b2.putString("buildingNumber", buildingNumber);
                        b2.putString("hloSLno", hloSLno);
                        ExtensionsKt.saveBundleData(b2);
                        i.putExtras(b2);
                        startActivity(i);
                        MemberSummary_rev.this.finish();
                    }
                } else {

                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.recordDeleatedHeadChange), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
                resCun.close();
            } else {

                if (hh == 1) {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.noHeadForthisHouse), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

                if (hh == 6) {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.pleaseClickAddButton), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

            }
        }));


        // Copy and paste are blocked on the four text inputs. Everything is then disabled; the
        // selection callbacks, which Android delivers after layout, run afterwards and enable what
        // the chosen serial allows.
        PEUtility.disableCopyPaste(new EditText[]{mHouseHoldMemberName, editText_age, editText_agem, edittext21});
        btnAddData.setEnabled(false);
        editText_agem.setEnabled(false);
        editText_age.setEnabled(false);
        mHouseHoldMemberName.setEnabled(false);
        edittext21.setEnabled(false);
        spinner29.setEnabled(false);
        spinner30.setEnabled(false);
        spinner31.setEnabled(false);


    }

    /**
     * Back goes through appExitWithDialog instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(MemberSummary_rev.this);
    }

    /**
     * Validates the name as it changes. beforeTextChanged saves the text and cursor. A failing
     * check restores that text with this watcher removed, so the restore does not run the checks
     * again, then puts the cursor back.
     */
    TextWatcher editTextWatcherName = new TextWatcher() {
        String previousInput;
        private int cursorPosition = 0;

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
            mHouseHoldMemberName.setError(null);
            String text;
            text = s.toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Text containing a special character, as judged by PEUtility.checkAnySpecialChar, is
            // rejected and the previous text restored. The repetition check after it,
            // PEUtility.checkCharIsRepeatingMoreThanFourTime, works the same way.
            if (PEUtility.checkAnySpecialChar(text)) {
                mHouseHoldMemberName.setError(getResources().getString(R.string.no_special_char));
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_special_char), Toast.LENGTH_LONG).show();
                mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
                mHouseHoldMemberName.setText(previousInput);
                mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
                mHouseHoldMemberName.setSelection(cursorPosition);
            }
            if (PEUtility.checkCharIsRepeatingMoreThanFourTime(text)) {
                mHouseHoldMemberName.setError(getResources().getString(R.string.validate_same_characters));
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.validate_same_characters), Toast.LENGTH_LONG).show();
                mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
                System.out.println("previousInput after: " + previousInput);
                mHouseHoldMemberName.setText(previousInput);
                mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
                mHouseHoldMemberName.setSelection(cursorPosition);
            }
            // Scans each character. A leading dot or apostrophe, or a dot or apostrophe doubled,
            // such as "A..", resets to the previous text. Spaces and characters that getLanguage
            // accepts for the app locale pass. A digit restores the previous text; any other
            // character only shows the language error and stops the scan.
            int len = text.trim().length();
            for (int i = 0; i < len; i++) {
                String character = String.valueOf(text.charAt(i));
                boolean isDigit = PEUtility.validateNumbers((text.charAt(i)));
                if (i == 0 && (text.charAt(0) == '.' || text.charAt(0) == '\'')) {
                    resetPreviousCorrectInputIfAny(getResources().getString(R.string.first_character_not_a_dot));
                    break;
                }
                if ((text.charAt(i) == '.' || text.charAt(i) == '\'') && i + 1 < len
                        &&
                        text.charAt(i + 1) == text.charAt(i)) {
                    resetPreviousCorrectInputIfAny(getResources().getString(R.string.validate_repeating_dots));
                    break;
                }
                if (text.charAt(i) == ' ' || (PEUtility.getLanguage((character), App.sharedPref.getApplicationLocale(locid))
                        && !isDigit)) {
                    // allowed character, keep scanning
                } else {
                    if (isDigit) {

                        mHouseHoldMemberName.setText(previousInput);
                        mHouseHoldMemberName.setFocusable(true);

                    } else {
                        mHouseHoldMemberName.setError(getResources().getString(R.string.input_allowed_in_selected_lang));
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.input_allowed_in_selected_lang), Toast.LENGTH_LONG).show();
                    }
                    mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
                    mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
                    break;
                }


            }
        }

        // Shows the message as both field error and toast, then restores the last accepted text
        // and cursor. The watcher is detached during the restore.
        private void resetPreviousCorrectInputIfAny(String message) {
            mHouseHoldMemberName.setError(message);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            mHouseHoldMemberName.removeTextChangedListener(editTextWatcherName);
            mHouseHoldMemberName.setText(previousInput);
            mHouseHoldMemberName.addTextChangedListener(editTextWatcherName);
            mHouseHoldMemberName.setSelection(cursorPosition);
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {


            previousInput = mHouseHoldMemberName.getText().toString();
            cursorPosition = mHouseHoldMemberName.getSelectionStart();
        }



        @Override
        public void afterTextChanged(final Editable s) {
        }
    };

    /**
     * The add button's handler checks the form in a fixed order and stops at the first failure,
     * recording a msg code that picks the toast. Code 1 is a missing or incomplete field, 2 a head
     * younger than 6, 4 a second head, 6 and 9 an age at marriage above the age, 10 a married
     * member with age at marriage of 0 or less.
     */
    public void AddData() {
        btnAddData.setOnClickListener(new SingleClickListener(view -> {
            isValid = true;


            boolean res = false;
            int msg = 0;
            int mage = 0;
            // Age at marriage counts as 0 when empty, so an unmarried member passes the age
            // comparisons.
            if (!editText_agem.getText().toString().equals("") && !editText_agem.getText().toString().isEmpty()) {
                mage = Integer.parseInt(editText_agem.getText().toString());
            }


            // No stored row for the serial means a new member; otherwise the stored row is
            // updated.
            Cursor rho = App.db.getAllDatamembysl(locid, hhsumid, spinner28.getSelectedItem().toString());
            if (rho.getCount() == 0) {
                if (mHouseHoldMemberName.getText().toString().isEmpty() || mHouseHoldMemberName.getText().toString().trim().length() < 2 || !(getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1") || getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2") || getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3")) || editText_age.getText().toString().isEmpty() || spinner30.getSelectedItem().toString().equals("") || (editText_agem.isEnabled() && editText_agem.getText().toString().isEmpty()) || spinner31.getSelectedItem().toString().equals("")) {
                    msg = 1;
                    res = false;
                } else if (getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && editText_agem.getText().toString().isEmpty()) {
                    editText_agem.requestFocus();
                    msg = 1;
                    res = false;
                } else if (!edittext21.getText().toString().isEmpty() && !isValidDate(edittext21.getText().toString())) {
                    edittext21.requestFocus();
                    msg = 1;
                    res = false;
                } else if (!newd.equalsIgnoreCase("") && newy.equalsIgnoreCase("") && !newm.equalsIgnoreCase("") || editText_age.getText().toString().isEmpty()) {
                    edittext21.requestFocus();
                    msg = 1;
                    res = false;
                } else if (spinner29.getSelectedItem().toString().trim().equalsIgnoreCase("") || spinner30.getSelectedItem().toString().trim().equalsIgnoreCase("") || spinner31.getSelectedItem().toString().trim().equalsIgnoreCase("")) {
                    msg = 1;
                    res = false;
                } else if (Integer.parseInt(editText_age.getText().toString()) < 6 && spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
                    msg = 2;
                    res = false;
                } else if (App.db.isheadexist(locid, hhsumid, spinner28.getSelectedItem().toString()) && spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
                    msg = 4;
                    res = false;
                } else if (!getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1") && Integer.parseInt(editText_age.getText().toString()) < mage) {
                    msg = 6;
                    res = false;
                } else if (mage > stringToInt(editText_age.getText().toString())) {
                    msg = 9;
                    res = false;
                } else if (getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && stringToInt(editText_agem.getText().toString()) <= 0) {
                    msg = 10;
                    res = false;
                } else {
                    // a new member: the household summary is created or refreshed first
                    String hhType = getRightSplitValue(typeofHouseHold, "right");
                    // A household summary row is created first when hhsumid is empty, and the
                    // returned id replaces hhsumid before the member row is inserted under it.
                    // Otherwise the existing summary is refreshed with the same values.
                    if (isNullorEmpty(hhsumid)) {
                        hhsumid = App.db.insertHHsumReturnHHSumID(locid, hlbNo, householdNumber, cencus, buildingNumber,
                                hloSLno, hhType, institutionalName, extra, "", "", "", typehhstatus);
                    } else {
                        App.db.updatehhsumOnHHsumID(hhsumid, locid, hlbNo, householdNumber, cencus, buildingNumber,
                                hloSLno, hhType, institutionalName, extra, "", "", "", typehhstatus);
                    }
                    // The member row stores the code parts of the sex, relationship and marital
                    // items. The deleted flag starts as "0".
                    res = App.db.insertDatamem(locid, hhsumid, spinner28.getSelectedItem().toString(),
                            mHouseHoldMemberName.getText().toString(),
                            getRightSplitValue(spinner29.getSelectedItem().toString(), "right"),
                            editText_age.getText().toString(), edittext21.getText().toString(),
                            getRightSplitValue(spinner30.getSelectedItem().toString(), "right"), "0",
                            getRightSplitValue(spinner31.getSelectedItem().toString(), "right"),
                            editText_agem.getText().toString());
                    msg = 0;
                }

            } else {
                // delrec here is true while the stored row is not flagged "2". Every check below
                // applies only then; a row flagged deleted falls through to res = true without any
                // write.
                rho.moveToLast();
                // delrec is true while the stored record is not marked as deleted
                boolean delrec;
                if (rho.getString(8).equals("2")) {
                    delrec = false;
                } else {
                    delrec = true;
                }
                if (getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equalsIgnoreCase("1")) {
                    editText_agem.setEnabled(false);
                }

                if (delrec && (mHouseHoldMemberName.getText().toString().isEmpty() || mHouseHoldMemberName.getText().toString().trim().length() < 2 || !(getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1") || getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2") || getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3")) || editText_age.getText().toString().isEmpty() || spinner30.getSelectedItem().toString().equals("") || (editText_agem.isEnabled() && editText_agem.getText().toString().isEmpty()) || spinner31.getSelectedItem().toString().equals(""))) {
                    msg = 1;
                    res = false;
                } else if (delrec && getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && editText_agem.getText().toString().isEmpty()) {
                    editText_agem.requestFocus();
                    msg = 1;
                    res = false;
                } else if (delrec && !edittext21.getText().toString().isEmpty() && !isValidDate(edittext21.getText().toString())) {
                    edittext21.requestFocus();
                    msg = 1;
                    res = false;
                } else if (delrec && (!newd.equalsIgnoreCase("") && newy.equalsIgnoreCase("") && !newm.equalsIgnoreCase("") || editText_age.getText().toString().isEmpty())) {
                    edittext21.requestFocus();
                    msg = 1;
                    res = false;
                } else if (delrec && (spinner29.getSelectedItem().toString().trim().equalsIgnoreCase("") || spinner30.getSelectedItem().toString().trim().equalsIgnoreCase("") || spinner31.getSelectedItem().toString().trim().equalsIgnoreCase(""))) {
                    msg = 1;
                    res = false;
                } else if (delrec && stringToInt(editText_age.getText().toString()) < 6 && spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
                    msg = 2;
                    res = false;
                } else if (delrec && App.db.isheadexist(locid, hhsumid, spinner28.getSelectedItem().toString()) && spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
                    msg = 4;
                    res = false;
                } else if (delrec && !getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1") && stringToInt(editText_age.getText().toString()) < mage) {
                    msg = 6;
                    res = false;
                } else if (delrec && mage > stringToInt(editText_age.getText().toString())) {
                    msg = 9;
                    res = false;
                } else if (delrec && getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && stringToInt(editText_agem.getText().toString()) <= 0) {
                    msg = 10;
                    res = false;
                } else if (delrec) {

                    if (rho.getCount() > 0) {

                        rho.moveToLast();
                        String xxg = rho.getString(4);
                        String mrstx = rho.getString(9);

                        String deltyp = getRightSplitValue(spinner29.getSelectedItem().toString(), "right");
                        String mettyp = getRightSplitValue(spinner31.getSelectedItem().toString(), "right");

                        // a changed sex or marital status invalidates the answers already recorded
                        if (App.db.isCompleted(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                            if (!xxg.equals(deltyp) || !mrstx.equals(mettyp)) {
                                if (deltyp.equals("2") && !mettyp.equals("1")) {

                                    if (App.db.isrecordexist(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                                        App.db.updateDatamemdcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "iscompleted", "0");
                                    }
                                } else {

                                    App.db.updateDatamemdcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "q26d", "");
                                    App.db.updateDatamemdcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "q26s", "");
                                    App.db.updateDatamemdcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "q27d", "");
                                    App.db.updateDatamemdcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "q27s", "");
                                    App.db.updateDatamemdcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "q28d", "");
                                    App.db.updateDatamemdcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "q28s", "");
                                }
                            }
                        }
                    }

                    // Each column is updated by its own call. Only the last call's result decides
                    // success, and the member remarks for the household are deleted afterwards.
                    App.db.updatedatamemcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "name", mHouseHoldMemberName.getText().toString());

                    App.db.updatedatamemcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "age", editText_age.getText().toString());
                    App.db.updatedatamemcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "sex", getRightSplitValue(spinner29.getSelectedItem().toString(), "right"));
                    App.db.updatedatamemcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "dob", edittext21.getText().toString());
                    App.db.updatedatamemcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "relationship", getRightSplitValue(spinner30.getSelectedItem().toString(), "right"));
                    App.db.updatedatamemcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "marstat", getRightSplitValue(spinner31.getSelectedItem().toString(), "right"));
                    res = App.db.updatedatamemcommon(locid, hhsumid, spinner28.getSelectedItem().toString(), "agemarr", editText_agem.getText().toString());
                    App.db.deleteMemberRemark(locid, hlbNo, cencus, householdNumber);

                    msg = 0;
                } else {
                    msg = 0;
                    res = true;
                }


            }


            rho.close();
            if (res == true) {


                // After a successful save, dataexist records whether a detail row exists, so
                // upddata1 updates it or inserts a new one. A stamp tagged "Summary" then records
                // the time in ddMMyyyy_HHmmss form and the device id.
                Cursor old2 = App.db.getAllDatamemd(locid, hhsumid, spinner28.getSelectedItem().toString());
                if (old2.getCount() > 0) {

                    dataexist = 1;
                } else {
                    dataexist = 0;
                }
                old2.close();


                upddata1(locid, hhsumid, spinner28.getSelectedItem().toString(),
                        getRightSplitValue(spinner31.getSelectedItem().toString(), "right"),
                        editText_agem.getText().toString(), spinner28.getSelectedItem().toString());


                SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
                Date date = new Date();
                String formatdate = dateFormat.format(date);
                App.db.insertDatastamp(locid, hhsumid, spinner28.getSelectedItem().toString(), "Summary", "", formatdate, PEUtility.getDeviceUniqueID(this));

                // If the saved serial was the last entry, or the only entry besides the "Deleted"
                // separator, the form is locked and the user is asked whether to add another
                // member. Otherwise the saved serial is removed from the list and the form
                // cleared: saving "1" from "1", "2", "3" leaves "2", "3".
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
                    if (spinner28.getAdapter().getCount() == 2 && listnew.get(0).equals("Deleted")) {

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

                    // The next serial is selected: position 1 when the list starts with "Deleted"
                    // and has more than that entry, otherwise position 0. Any exception from the
                    // selection falls back to position 0.
                    if (spinner28.getAdapter().getCount() > 0) {
                        try {
                            if (listnew.size() > 0 && listnew.get(0).equals("Deleted")) {
                                if (listnew.size() != 1 || !listnew.get(0).equals("Deleted")) {
                                    spinner28.setSelection(1);
                                }
                            } else {
                                spinner28.setSelection(0);
                            }

                        } catch (Exception e) {
                            spinner28.setSelection(0);
                        }

                        // The newly selected serial is loaded from its stored row in the same way
                        // as the serial listener does. The head-name label is shown only when a
                        // relationship was found.
                        Cursor resLift = App.db.getAllDatamembysl(locid, hhsumid, spinner28.getSelectedItem().toString());
                        if (resLift.getCount() != 0) {

                            resLift.moveToLast();

                            String namec = resLift.getString(3);
                            String sexc = resLift.getString(4);
                            String agec = resLift.getString(5);
                            String dbdc = resLift.getString(6);
                            String rlstatc = resLift.getString(7);
                            String delrec = resLift.getString(8);
                            String msubd = resLift.getString(9);
                            String msubd2 = resLift.getString(10);


                            if (delrec.equals("2")) {

                                setDeletedRecord();
                            } else {
                                mHouseHoldMemberName.setText(namec);
                                edittext21.setText(dbdc);
                                editText_age.setText(agec);
                                editText_agem.setText(msubd2);
                                mHouseHoldMemberName.requestFocus();

                                int spinnerPosition = adapter2.getPosition(PEDataMapping.getRelatationStatus(sexc, rlstatc, MemberSummary_rev.this));
                                spinner30.setSelection(spinnerPosition);
                                if(!isNullorEmpty(hhsumid)){
                                    String hhName = App.db.getHeadNameFromMemberSummary(hhsumid);
                                    if (spinnerPosition == 0) {
                                        txtHeadName.setText(null);
                                    } else {
                                        txtHeadName.setText(hhName);
                                    }
                                }

                                spinarraymar.clear();

                                spinarraymar.add("");
                                spinarraymar.add(getResources().getString(R.string.never_married));
                                spinarraymar.add(getResources().getString(R.string.currently_married));
                                spinarraymar.add(getResources().getString(R.string.widowed));
                                spinarraymar.add(getResources().getString(R.string.separated));
                                spinarraymar.add(getResources().getString(R.string.divorced));

                                nevmarr = 0;
                                onlymarr = 0;

                                relcode = rlstatc;

                                if (rlstatc.equals("02") || relcode.equals("04") || relcode.equals("05") || relcode.equals("08") || relcode.equals("09") || relcode.equals("10") || relcode.equals("11") || relcode.equals("14") || relcode.equals("15") || relcode.equals("25") || relcode.equals("26") || relcode.equals("28") || relcode.equals("29")) {

                                    nevmarr = 1;
                                }

                                if (relcode.equals("02")) {

                                    onlymarr = 1;
                                }
                                if (nevmarr == 1) {
                                    spinarraymar.clear();
                                    spinarraymar.add("");
                                    spinarraymar.add(getResources().getString(R.string.currently_married));
                                    spinarraymar.add(getResources().getString(R.string.widowed));
                                    spinarraymar.add(getResources().getString(R.string.separated));
                                    spinarraymar.add(getResources().getString(R.string.divorced));

                                }

                                if (onlymarr == 1) {
                                    spinarraymar.clear();
                                    spinarraymar.add("");
                                    spinarraymar.add(getResources().getString(R.string.currently_married));

                                }

                                if (msubd.equals("1")) {
                                    editText_agem.setEnabled(false);
                                } else {
                                    editText_agem.setEnabled(true);
                                }


                                int spinnerPositionm = adaptermar.getPosition(getGender(msubd));
                                spinner31.setSelection(spinnerPositionm);
                                adaptermar.notifyDataSetChanged();

                                if (sexc.equals("1")) {
                                    spinner29.setSelection(1);
                                }

                                if (sexc.equals("2")) {
                                    spinner29.setSelection(2);
                                }

                                if (sexc.equals("3")) {
                                    spinner29.setSelection(3);
                                }

                                spinner30.setEnabled(true);
                                spinner31.setEnabled(true);
                                editText_agem.setEnabled(true);

                            }


                        }
                        resLift.close();


                    }

                    // Captions depend on how many entries remain: one remaining entry gets the
                    // last-member text, several get add or update with the serial number, and the
                    // "Deleted" separator gets "No Record".
                    if (spinner28.getAdapter().getCount() == 0) {


                        btnAddData.setEnabled(false);
                        btnDelete.setEnabled(false);
                        btnAddData.setText("No More members");

                        showMessagemoremembers(extra + " " + getResources().getString(R.string.memberadded), "Want to add more members?");

                    }
                    if (spinner28.getAdapter().getCount() == 1) {
                        if (App.db.isrecordfilled(locid, hhsumid, spinner28.getSelectedItem().toString())) {
                            btnAddData.setText(getResources().getString(R.string.lastMember));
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

                            if (App.db.isrecordfilled(locid, hhsumid, spinner28.getSelectedItem().toString())) {

                                btnAddData.setText(getResources().getString(R.string.updateSummaryMember) + spinner28.getSelectedItem().toString());
                            } else {
                                btnAddData.setText(getResources().getString(R.string.addMember) + spinner28.getSelectedItem().toString());

                            }
                        }
                        mHouseHoldMemberName.requestFocus();
                    }
                }

            } else {

                // Each msg code maps to its own toast. Any unmatched code, including 0 when a
                // database write returned false, shows the generic data-not-inserted toast.
                if (msg == 1) {
                    isValid = false;
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.datanotintserted), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else if (msg == 2) {
                    isValid = false;
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.headageincorrect), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else if (msg == 4) {
                    isValid = false;
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.haedalreayexist), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else if (msg == 6) {
                    isValid = false;
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.marriageageincorrect), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else if (msg == 7) {
                    isValid = false;
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.permissionNotGiven), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else if (msg == 9) {
                    isValid = false;
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ageofmarriagenotmorethanageofperson), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else if (msg == 10) {
                    isValid = false;
                    Toast toast = Toast.makeText(MemberSummary_rev.this, R.string.age_at_marriage_cant_be_zero, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                } else {
                    isValid = false;
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.dataNotInserted), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

            }
            // The "members left" label is recomputed as pp minus all stored rows, whether the save
            // succeeded or not. The text is smaller once the summary is complete.
            Cursor resdata = App.db.getAllDatamem(locid, hhsumid);

            if (resdata.getCount() > 0) {
                addedcnt = resdata.getCount();
                resdata.moveToNext();

            } else {
                addedcnt = 0;
            }
            resdata.close();
            int remainingMembers = pp - addedcnt;
            disp1 = findViewById(R.id.disp1);
            if (remainingMembers == 0) {


                disp1.setText(getResources().getString(R.string.memberSummaryFilled));
                disp1.setTextSize(11);


            } else {
                disp1.setText(String.valueOf(remainingMembers) + getResources().getString(R.string.memberLeft));
                disp1.setTextSize(13);
            }

        }));

    }

    /**
     * Shows one dialog listing every member. Rows not flagged "2" are decrypted with decryptString
     * and followed by a status taken from column 51 of the member's detail row: "1" complete, "3"
     * synced, empty or "0" not complete. Any other value adds no status line.
     */
    public void viewAll() {
        btnviewAll.setOnClickListener(new SingleClickListener(view -> {

            String st = "";

            Cursor resall = App.db.getAllDatamem(locid, hhsumid);
            if (resall.getCount() == 0) {
                showMessage("Error", getResources().getString(R.string.nothingFound));
                resall.close();
                return;
            } else {

                StringBuffer buffer = new StringBuffer();
                buffer.append(getResources().getString(R.string.insertedRecord) + "\n\n");

                while (resall.moveToNext()) {

                    if (!resall.getString(8).equals("2")) {


                        Cursor resm = App.db.getAllDatamemd(locid, hhsumid, resall.getString(2));
                        if (resm.getCount() > 0) {
                            resm.moveToNext();
                            st = resm.getString(51);
                        } else {
                            st = "";
                        }
                        resm.close();

                        buffer.append(getResources().getString(R.string.MemberNo) + " : " + databaseEncryptionWrapper.decryptString(resall.getString(2)) + "\n");
                        buffer.append(getResources().getString(R.string.Name) + " : " + databaseEncryptionWrapper.decryptString(resall.getString(3)) + "\n");
                        buffer.append(getResources().getString(R.string.Sex) + " : " + PEDataMapping.getGenderStatus(databaseEncryptionWrapper.decryptString(resall.getString(4)), MemberSummary_rev.this) + "\n");
                        buffer.append(getResources().getString(R.string.Age) + " : " + databaseEncryptionWrapper.decryptString(resall.getString(5)) + "\n");
                        buffer.append(getResources().getString(R.string.DOB) + " : " + databaseEncryptionWrapper.decryptString(resall.getString(6)) + "\n");
                        buffer.append(getResources().getString(R.string.relatationship) + " :" + PEDataMapping.getRelatationStatus(databaseEncryptionWrapper.decryptString(resall.getString(4)), databaseEncryptionWrapper.decryptString(resall.getString(7)), MemberSummary_rev.this) + "\n");
                        buffer.append(getResources().getString(R.string.MaritalStatus) + " : " + PEDataMapping.getMaritialStatus(databaseEncryptionWrapper.decryptString(resall.getString(9)), MemberSummary_rev.this) + "\n");
                        buffer.append(getResources().getString(R.string.age_at_marraige_dialog) + databaseEncryptionWrapper.decryptString(resall.getString(10)) + "\n");

                        if (st.equals("1")) {
                            buffer.append(getResources().getString(R.string.statusComplete) + "\n\n");
                        }
                        if (st.equals("3")) {
                            buffer.append(getResources().getString(R.string.statussynced) + "\n\n");
                        }
                        if (st.equals("") || st.equals("0") || st.length() == 0) {
                            buffer.append(getResources().getString(R.string.statusNotComplete) + "\n\n");
                        }


                    }
                }


                // The first loop used up the cursor, so it is rewound. The first row is printed in
                // full here because the following while loop starts with moveToNext and would skip
                // it; later deleted rows add only serial and name. This section appends values as
                // read from the cursor, without decryptString.
                buffer.append(getResources().getString(R.string.deletedRecordHeader) + "\n\n");
                int de = 0;
                resall.moveToFirst();

                if (resall.getString(8).equals("2")) {
                    de = 1;
                    buffer.append(getResources().getString(R.string.MemberNo) + resall.getString(2) + "\n");
                    buffer.append(getResources().getString(R.string.Name) + resall.getString(3) + "\n");
                    buffer.append(getResources().getString(R.string.Sex) + PEDataMapping.getGenderStatus(resall.getString(4), MemberSummary_rev.this) + "\n");
                    buffer.append(getResources().getString(R.string.Age) + resall.getString(5) + "\n");
                    buffer.append(getResources().getString(R.string.DOB) + resall.getString(6) + "\n");
                    buffer.append(getResources().getString(R.string.relatationship) + PEDataMapping.getRelatationStatus(resall.getString(4), resall.getString(7), MemberSummary_rev.this) + "\n");
                    buffer.append(getResources().getString(R.string.MaritalStatus) + PEDataMapping.getMaritialStatus(resall.getString(9), MemberSummary_rev.this) + "\n");

                    buffer.append(getResources().getString(R.string.age_at_marraige) + resall.getString(10) + "\n");

                }


                while (resall.moveToNext()) {

                    if (resall.getString(8).equals("2")) {
                        buffer.append(getResources().getString(R.string.MemberNo) + resall.getString(2) + "\n");
                        buffer.append(getResources().getString(R.string.Name) + resall.getString(3) + "\n\n");
                        de = 1;


                    }


                }
                if (de == 0) {
                    buffer.append(getResources().getString(R.string.noRecordDelete) + "\n\n");
                }
                resall.close();
                showMessage(getResources().getString(R.string.memberInThisHouse), buffer.toString());


            }


        }));
    }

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
     * Confirms before leaving for household entry. On yes it opens HouseHoldsEntryActivity with
     * isRevisionRound false and finishes this screen; on no nothing happens.
     */
    public void showMessageblank(String title, String message) {


        PEUtility.showMultiButtonAlertDialog(this, "YES", "NO", title, message, new AlertDialogInterface() {
            @Override
            public void onPositiveButtonClick() {
                Intent i = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);

                Bundle b = new Bundle();
                b.putString("extra", locid);
                b.putBoolean("isRevisionRound", false);
                b.putString("locid", locid);
                b.putString("hhsumid", hhsumid);
                b.putString("nomembers", nomem2);
                b.putString("cencus", cencus);
                b.putString("hhno", householdNumber);
                b.putString("typeOFhh", typeofHouseHold);
                b.putString("hlbNo", hlbNo);
                b.putString("insName", institutionalName);
                b.putString("buildingNumber", buildingNumber);

                i.putExtras(b);
                startActivity(i);
                MemberSummary_rev.this.finish();
                overridePendingTransition(0, 0);

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });


    }

    /**
     * Writes marital status and age at marriage to the member's detail row. With dataexist 1 only
     * those two values are updated; otherwise a new detail row is inserted with the name and
     * serial, empty answers and one "0" value. AddData passes the same serial as both slno and
     * qslno.
     */
    public void upddata1(String locid, String hhsumid, String slno, String mstype, String agemarr, String qslno) {

        if (dataexist == 1) {
            App.db.updateDatamemdmar(locid, hhsumid, slno, mstype, agemarr);
        } else {
            App.db.insertDatamemd(locid, hhsumid, slno, mHouseHoldMemberName.getText().toString(), qslno,
                    mstype, agemarr,
                    "", "", "",
                    "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "",
                    "", "", "0", "", "");


        }
    }

    /**
     * Reopens this same activity through its own intent in either case; putExtras replaces the
     * keys given. On yes, nomem2 is raised by one and stored first, so onCreate builds one more
     * serial: "4" becomes "5" and serial 5 appears unfilled. On no, the count is unchanged.
     */
    public void showMessagemoremembers(String title, String message) {


        PEUtility.showMultiButtonAlertDialog(this, "YES", "NO", title, message, new AlertDialogInterface() {
            @Override
            public void onPositiveButtonClick() {
                nomem2 = String.valueOf(stringToInt(nomem2) + 1);
                App.db.updatehhsummembers(locid, hhsumid, "nomembers", nomem2);

                Intent lt = getIntent();
                Bundle b = new Bundle();
                b.putString("extra", locid);
                b.putBoolean("isRevisionRound", false);
                b.putString("locid", locid);
                b.putString("hhsumid", hhsumid);
                b.putString("nomembers", nomem2);
                b.putString("cencus", cencus);
                b.putString("hhno", householdNumber);
                b.putString("typeOFhh", typeofHouseHold);
                b.putString("hlbNo", hlbNo);
                b.putString("insName", institutionalName);
                b.putString("buildingNumber", buildingNumber);

                lt.putExtras(b);
                startActivity(lt);
                MemberSummary_rev.this.finish();
                overridePendingTransition(0, 0);

            }

            @Override
            public void onNegativeButtonClick() {


                Intent lt = getIntent();
                Bundle b = new Bundle();
                b.putString("extra", locid);
                b.putBoolean("isRevisionRound", false);
                b.putString("locid", locid);
                b.putString("hhsumid", MemberSummary_rev.this.hhsumid);
                b.putString("nomembers", nomem2);
                b.putString("cencus", cencus);
                b.putString("hhno", householdNumber);
                b.putString("typeOFhh", typeofHouseHold);
                b.putString("hlbNo", hlbNo);
                b.putString("insName", institutionalName);
                b.putString("buildingNumber", buildingNumber);

                lt.putExtras(b);
                startActivity(lt);

                MemberSummary_rev.this.finish();
                overridePendingTransition(0, 0);

            }
        });


    }

    /**
     * Despite its name, maps marital-status codes "1" to "5" to the marital-status display strings
     * and returns "" for anything else. ArrayAdapter.getPosition("") then finds the blank first
     * entry.
     */
    public String getGender(String gend) {
        String gen = "";
        if (gend.equalsIgnoreCase("1")) {
            gen = getResources().getString(R.string.never_married);
        } else if (gend.equalsIgnoreCase("2")) {
            gen = getResources().getString(R.string.currently_married);
        } else if (gend.equalsIgnoreCase("3")) {
            gen = getResources().getString(R.string.widowed);
        } else if (gend.equalsIgnoreCase("4")) {
            gen = getResources().getString(R.string.separated);
        } else if (gend.equalsIgnoreCase("5")) {
            gen = getResources().getString(R.string.divorced);
        }
        return gen;
    }


    /**
     * Runs the same checks, in the same order, as AddData's new-member branch, except the final
     * check that age at marriage is above 0. Each failure shows its toast here and the method
     * returns false; it returns true only when every check passes.
     */
    private boolean isValid() {

        boolean res = false;
        int mage = 0;
        if (!editText_agem.getText().toString().equals("") && !editText_agem.getText().toString().isEmpty()) {
            mage = stringToInt(editText_agem.getText().toString());
        }

        if (mHouseHoldMemberName.getText().toString().isEmpty() || mHouseHoldMemberName.getText().toString().trim().length() < 2 || !(getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("1") || getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("2") || getRightSplitValue(spinner29.getSelectedItem().toString(), "right").equals("3")) || editText_age.getText().toString().isEmpty() || spinner30.getSelectedItem().toString().equals("") || (editText_agem.isEnabled() && editText_agem.getText().toString().isEmpty()) || spinner31.getSelectedItem().toString().equals("")) {

            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.datanotintserted), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("2") && editText_agem.getText().toString().isEmpty()) {
            editText_agem.requestFocus();

            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.datanotintserted), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (!edittext21.getText().toString().isEmpty() && !isValidDate(edittext21.getText().toString())) {

            edittext21.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.datanotintserted), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (!newd.equalsIgnoreCase("") && newy.equalsIgnoreCase("") && !newm.equalsIgnoreCase("") || editText_age.getText().toString().isEmpty()) {
            edittext21.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.datanotintserted), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (spinner29.getSelectedItem().toString().trim().equalsIgnoreCase("") || spinner30.getSelectedItem().toString().trim().equalsIgnoreCase("") || spinner31.getSelectedItem().toString().trim().equalsIgnoreCase("")) {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.datanotintserted), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (stringToInt(editText_age.getText().toString()) < 6 && spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.headageincorrect), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (App.db.isheadexist(locid, hhsumid, spinner28.getSelectedItem().toString()) && spinner30.getSelectedItem().toString().equals(getResources().getString(R.string.head))) {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.haedalreayexist), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (!getRightSplitValue(spinner31.getSelectedItem().toString(), "right").equals("1") && stringToInt(editText_age.getText().toString()) < mage) {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.marriageageincorrect), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else if (mage > stringToInt(editText_age.getText().toString())) {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ageofmarriagenotmorethanageofperson), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            res = false;
        } else {
            res = true;
        }
        return res;

    }

    /**
     * Shows a deleted member: the marker name, all fields emptied and disabled, deletion off. The
     * add button stays enabled, and AddData's handler treats a row flagged "2" as saved without
     * writing it.
     */
    final void setDeletedRecord() {
        mHouseHoldMemberName.setText("RECORD DELETED");
        mHouseHoldMemberName.setEnabled(false);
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
        btnAddData.setEnabled(true);
        buttondel.setEnabled(false);

    }

    /**
     * Number of stored member rows, deleted ones included, as last counted by onCreate or the add
     * handler.
     */
    private int addedcnt = 0;
    /**
     * Set to 1 by the date watcher when the day or month entered is out of range. Reset before
     * every change.
     */
    private int dtwrong = 0;
    private int mtwrong = 0;
    /**
     * Today's day, month and year as text. They are set only once the date watcher has processed a
     * full eight-digit date and are empty until then.
     */
    private String newd = "";
    private String newm = "";
    private String newy = "";
    private boolean isValid = true;
    /**
     * True while the age shown was derived from a typed date of birth. Cleared when the date is
     * emptied or backspace is pressed in the age field.
     */
    private boolean isInputFromDOB = false;
    /**
     * Mirrors the date field's focus. The date watcher does nothing while this is false.
     */
    private boolean isFocusOnDOB = false;
}

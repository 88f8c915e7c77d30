/*
 * Walks one member through the SC/ST question. onCreate pulls locid, hhsumid, the member count and
 * the slot-and-name string from the intent, restores the last stored answer for that member, then
 * wires the radio group, the searchable name dialog and the three navigation buttons. The restore
 * step, the radio listener and the dialog callback all write the shared scstdesc field, which
 * saveAnswer checks before upddata stores scst and scstdesc. Every move away runs saveAnswer and
 * then goTo, which starts the target screen with the same four extras and finishes this one;
 * nextScreen, previousScreen and jumpTo are the hooks a subclass overrides.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.search.SearchDialog;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.util.Arrays;

/**
 * Records whether one member belongs to a Scheduled Caste ("1"), a Scheduled Tribe ("2") or
 * neither ("3"), and for SC/ST the name picked from the state's list. Next goes to disability,
 * Previous back to religion.
 */
public class caste extends ApplicatationActivity {
    /**
     * Keys of the member being edited: locid and hhsumid come from the intent and idp is the slot
     * number split from namep; nomem and namep are passed on unchanged to the next screen.
     */
    protected String locid, hhsumid, nomem, namep, idp, nmp;
    private String[] data;
    protected DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    private LinearLayout rellay;
    private ScrollView scr1;
    private RadioGroup rgb;
    private AutoCompleteTextView autoCompleteTextView1;
    private SearchDialog searchDialogCaste;
    /**
     * State used to pick the SC/ST lists; it stays 0 until getStateCode runs, and also when no
     * state could be parsed.
     */
    private int stateCode = 0;
    /**
     * Becomes 1 only when onCreate finds a stored row for this member; upddata writes nothing
     * while it is 0.
     */
    private int dataexist = 0;
    // code of the chosen SC/ST name, the part after the "," of a getSc/getSt entry
    private String scstdesc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caste);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        rellay = (LinearLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        int colorget = myDb.getcolor();
        rellay.setBackgroundColor(colorget);
        scr1.setBackgroundColor(colorget);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);

        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep is "<slno>-<name>", as on the neighbouring screens.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();

        TextView nametext = (TextView) findViewById(R.id.nametext);
        // Names longer than 16 characters get a smaller text size so the label fits.
        if (namep.length() > 16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);

        rgb = (RadioGroup) findViewById(R.id.radgrp1);
        autoCompleteTextView1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        autoCompleteTextView1.setTextColor(Color.BLACK);
        // The name field starts disabled and is enabled again only for SC or ST, either by the
        // restore step or by the radio listener.
        ExtensionsKt.enable(autoCompleteTextView1, false);
        autoCompleteTextView1.setEnabled(false);

        // Read before the restore below, because getList needs the state to turn a stored code
        // back into a name.
        stateCode = getStateCode();

        // The stored answer is shown before the listener is attached, so restoring it does not
        // clear the stored name.
        Cursor memdt = myDb.getAllDatamemd(locid, hhsumid, idp);
        // When several rows match the member, moveToLast takes the last one.
        if (memdt.getCount() > 0) {
            memdt.moveToLast();
            dataexist = 1;
            // Column 9 holds scst and column 10 scstdesc.
            String scst = mDatabaseEncryptionWrapper.decryptString(memdt.getString(9));
            String desc = mDatabaseEncryptionWrapper.decryptString(memdt.getString(10));
            if (scst.equals("1")) {
                ((RadioButton) rgb.getChildAt(0)).setChecked(true);
            }
            if (scst.equals("2")) {
                ((RadioButton) rgb.getChildAt(1)).setChecked(true);
            }
            if (scst.equals("3")) {
                ((RadioButton) rgb.getChildAt(2)).setChecked(true);
            }
            // getSCST is given the state's SC list for "1" or ST list for "2", the stored code and
            // the state, and its result is the text shown in the field.
            if ((scst.equals("1") || scst.equals("2")) && desc != null && !desc.isEmpty()) {
                scstdesc = desc;
                autoCompleteTextView1.setText(PEUtility.getSCST(getList(scst), desc, String.valueOf(stateCode)));
            }
            autoCompleteTextView1.setEnabled(scst.equals("1") || scst.equals("2"));
        }
        memdt.close();

        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new choice always drops the chosen name; only SC and ST need one.
                scstdesc = "";
                autoCompleteTextView1.setText("");
                autoCompleteTextView1.setEnabled(checkedId == R.id.radioButton || checkedId == R.id.radioButton2);
            }
        });

        searchDialogCaste = new SearchDialog(this, getResources().getString(R.string.scstdes));
        autoCompleteTextView1.setOnClickListener(new SingleClickListener(view -> {
            // The current radio choice is read on each tap, so switching from SC to ST refills the
            // dialog with the ST list; for neither, or with nothing checked, the tap does nothing.
            String code = getSelectedCode();
            if (code.equals("1") || code.equals("2")) {
                searchDialogCaste.addData(ExtensionsKt.getList(this, Arrays.asList(getList(code))));
                searchDialogCaste.show();
            }
        }));
        // An entry with an empty id clears the choice and leaves the dialog open; any other entry
        // closes it, keeps its id as scstdesc and shows its title.
        searchDialogCaste.setOnItemSelected((pos, item) -> {
            if (ExtensionsKt.isNullorEmpty(item.getId())) {
                scstdesc = "";
                autoCompleteTextView1.setText(null);
            } else {
                searchDialogCaste.dismiss();
                scstdesc = item.getId();
                autoCompleteTextView1.setText(item.getTitle());
            }
        });

        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(caste.this, jumpbut);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.getMenu().removeItem(R.id.three);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // A failure inside jumpTo is only printed, and the click is always
                        // reported as handled.
                        try {
                            jumpTo(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        Button nextbut = (Button) findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both Next and Previous save first, so an incomplete answer keeps the user on
                // this screen with the toast.
                if (saveAnswer()) {
                    goTo(nextScreen());
                }
            }
        });

        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveAnswer()) {
                    goTo(previousScreen());
                }
            }
        });
    }

    /** The jump menu's and Next's and Previous's targets; CasteRev, the revision round's screen, has its own. */
    protected void jumpTo(MenuItem item) {
        PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, this);
    }

    protected Class<?> nextScreen() {
        return disability.class;
    }

    protected Class<?> previousScreen() {
        return religion.class;
    }

    /**
     * Saves scst and scstdesc when the answer is complete: a choice, and for SC/ST a name from the
     * list. Otherwise shows a toast and returns false.
     */
    private boolean saveAnswer() {
        String code = getSelectedCode();
        // For example, SC checked with no name picked gives code "1" and an empty scstdesc, so
        // nothing is saved; code "3" passes with or without a name.
        if (code.isEmpty() || ((code.equals("1") || code.equals("2")) && scstdesc.isEmpty())) {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillAllTheFeild), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        }
        upddata(locid, hhsumid, idp, "scst", code);
        // For neither, scstdesc is written as empty, so a name left from an earlier SC/ST answer
        // is not kept.
        upddata(locid, hhsumid, idp, "scstdesc", code.equals("3") ? "" : scstdesc);
        return true;
    }

    private void goTo(Class<?> next) {
        // The target screen gets the same four extras that this one reads in onCreate.
        Bundle extras = new Bundle();
        extras.putString("locid", locid);
        extras.putString("hhsumid", hhsumid);
        extras.putString("nomembers", nomem);
        extras.putString("namep", namep);
        Intent intent = new Intent(getApplicationContext(), next);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    // "1" for SC, "2" for ST, "3" for neither, "" when nothing is checked
    private String getSelectedCode() {
        // With nothing checked, the id matches none of the three buttons and the result is empty.
        int selectedId = rgb.getCheckedRadioButtonId();
        if (selectedId == R.id.radioButton) {
            return "1";
        } else if (selectedId == R.id.radioButton2) {
            return "2";
        } else if (selectedId == R.id.radioButton3) {
            return "3";
        }
        return "";
    }

    // SC list for "1", ST list otherwise, both for the state of the location
    private String[] getList(String code) {
        // Any code other than "1" gets the ST list; both callers here pass only "1" or "2".
        if (code.equals("1")) {
            return PEUtility.getSc(stateCode, this);
        }
        return PEUtility.getSt(stateCode, this);
    }

    /**
     * The state code is the first two characters of the user's stored state, as on the summary
     * screens. Without a usable value the all-India lists (state 0) are used.
     */
    private int getStateCode() {
        int code = 0;
        // Column 1 of the user's location details is decrypted. A state starting "09" gives 9,
        // while a value shorter than two characters or with a non-numeric prefix leaves 0.
        Cursor res = myDb.getlocdetails(myDb.getuser());
        try {
            if (res.moveToFirst()) {
                String state = mDatabaseEncryptionWrapper.decryptString(res.getString(1));
                if (state != null && state.length() >= 2) {
                    code = Integer.parseInt(state.substring(0, 2));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            res.close();
        }
        return code;
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the religion screen; it goes through the app's exit dialog.
        ExtensionsKt.appExitWithDialog(this);
    }

    public void upddata(String locid, String hhsumid, String memid, String varnm, String newval) {
        // Only updates the existing member row found in onCreate; no row is inserted here.
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locid, hhsumid, memid, varnm, newval);
        }
    }
}

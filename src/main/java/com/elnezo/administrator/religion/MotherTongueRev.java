/*
 * Lets a user review and change up to three language entries for one household member, read from
 * and written back to that member's stored record. onCreate reads the member keys from the intent
 * extras and decrypts the last stored row. It pre-fills three picker fields, each paired with a
 * hidden free-text field, and wires the pickers to SearchDialog lists. Selections are kept in
 * item1, item2 and item3, which isValid checks and which the listeners reset as fields are
 * cleared. The three slots are chained: a later slot is enabled once the earlier one holds a
 * value, and clearing an earlier slot also clears the later ones. The next and previous buttons
 * save three fields through upddata and then open the following or preceding screen with the same
 * four extras.
 */
package com.elnezo.administrator.religion;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.search.Item;
import com.elnezo.administrator.religion.search.SearchDialog;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;
import com.elnezo.administrator.religion.util.TextValidator;

/**
 * Most fields are shared by the many listeners set up in onCreate, so a value written by one
 * listener is what the others, isValid and the save handlers read later.
 */
public class MotherTongueRev extends ApplicatationActivity {

    /**
     * Supplies the background colour, the member's stored row and the per-field update used by
     * upddata.
     */
    DatabaseHelper myDb;

    /**
     * Copied from the intent extras and handed on unchanged to the next screen, the previous
     * screen and the jump menu.
     */
    String locid, hhsumid, nomem, namep;
    /**
     * Parts of namep split on "-". For example "3-X" gives idp "3" and nmp "X". idp is the member
     * key used for every read and write.
     */
    String idp, nmp;
    String[] data;
    /**
     * Decrypted from the stored row and used only to pre-fill the form and to pick the previous
     * screen. They stay null when no row is found.
     */
    String moth1, other1, other2, muld;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * Start as empty items so isValid can call getId() before anything is picked. An empty id
     * means the slot has no selection.
     */
    private Item item1 = new Item("", "");
    private Item item2 = new Item("", "");
    private Item item3 = new Item("", "");

    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * dataexist becomes 1 only when a stored row is found, and upddata writes only in that case.
     */
    int flg = 0, dataexist = 0;
    private RadioGroup rgb;
    private RadioButton rgbutt;

    /**
     * The picker fields hold display text, and each edtOther field of the same number holds typed
     * text that takes priority when saving.
     */
    private AppCompatEditText edtMotherTongue1, edtMotherTongue2, edtMotherTongue3;
    private AppCompatEditText edtOtherMotherTongue1, edtOtherMotherTongue2, edtOtherMotherTongue3;
    /**
     * Only the first dialog is kept as a field. The other two are locals captured by their click
     * and selection lambdas.
     */
    private SearchDialog searchDialogMotherTongue1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_mother_tongu);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        myDb = new DatabaseHelper(this.getApplicationContext());

        Button nextbut, prevbut, jumpbut;
        rellay = findViewById(R.id.rellay);
        scr1 = findViewById(R.id.scr1);

        jumpbut = findViewById(R.id.jumpbut);
        // The stored colour is applied to both the outer layout and the scroll view so the whole
        // screen matches.
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);

        // getIntent().getExtras() must not be null here, or the next line throws a
        // NullPointerException.
        Bundle extras = getIntent().getExtras();

        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");

        // namep must contain "-" followed by some text. Otherwise data has a single element and
        // data[1] throws ArrayIndexOutOfBoundsException.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();

        // nomem must be a decimal integer string, or parseInt throws NumberFormatException.
        Integer nomember = Integer.parseInt(nomem);

        TextView nmem = findViewById(R.id.nametext);
        // Member labels longer than 16 characters are shown at text size 16 so they fit.
        if (namep.length() > 16) {
            nmem.setTextSize(16);
        }
        nmem.setText(getResources().getString(R.string.nameofMember) + namep);

        // Reads the member's rows by location, household and idp. The cursor is closed below
        // whether or not a row was found.
        Cursor resmemd = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (resmemd.getCount() > 0) {
            dataexist = 1;
            // For a non-empty cursor moveToLast returns true, and the break ends the loop after
            // one pass, so only the last row is read.
            while (resmemd.moveToLast()) {
                dataexist = 1;
                // Columns 16, 17 and 18 hold the three language values and column 12 holds muld.
                // Each is decrypted before use.
                moth1 = mDatabaseEncryptionWrapper.decryptString(resmemd.getString(16));
                other1 = mDatabaseEncryptionWrapper.decryptString(resmemd.getString(17));
                other2 = mDatabaseEncryptionWrapper.decryptString(resmemd.getString(18));
                muld = mDatabaseEncryptionWrapper.decryptString(resmemd.getString(12));
                break;
            }
        }
        resmemd.close();

        edtMotherTongue1 = (AppCompatEditText) findViewById(R.id.autoCompleteTextView1);
        edtMotherTongue2 = (AppCompatEditText) findViewById(R.id.autoCompleteTextView2);
        edtMotherTongue3 = (AppCompatEditText) findViewById(R.id.autoCompleteTextView3);

        edtOtherMotherTongue1 = (AppCompatEditText) findViewById(R.id.edtOtherMotherTongue);
        edtOtherMotherTongue2 = (AppCompatEditText) findViewById(R.id.edtOtherMotherTongue1);
        edtOtherMotherTongue3 = (AppCompatEditText) findViewById(R.id.edtOtherMotherTongue2);

        edtMotherTongue1.setTextColor(Color.BLACK);
        edtMotherTongue2.setTextColor(Color.BLACK);
        edtMotherTongue3.setTextColor(Color.BLACK);
        // Slots 2 and 3 start disabled and all three free-text fields start hidden. The pre-fill
        // below re-enables them when stored values exist.
        edtMotherTongue2.setEnabled(false);
        edtMotherTongue3.setEnabled(false);
        ExtensionsKt.hideView(edtOtherMotherTongue1, edtOtherMotherTongue2, edtOtherMotherTongue3);

        // Pre-filling stops at the first empty stored value, so slot 2 is filled only after slot 1
        // and slot 3 only after slot 2. getMotherTonguePresent maps stored text back to an Item.
        // It gets false for the first slot and true for the others, the same flag passed to
        // getMotherTongueList.
        if (!ExtensionsKt.isNullorEmpty(moth1)) {
            item1 = ExtensionsKt.getMotherTonguePresent(MotherTongueRev.this, moth1, false);
            edtMotherTongue2.setEnabled(true);
            // There are three display forms. Id "999" shows the title in the picker and the raw
            // stored text in the free-text field. Id "999(Other)" shows a fixed label in the
            // picker and the item title in the free-text field. Any other id shows "title-id", for
            // example "T-12".
            if (item1.getId().equals("999")) {
                edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                edtMotherTongue1.setText(item1.getTitle());
                edtOtherMotherTongue1.setText(moth1);
            }
            else if(item1.getId().equals("999(Other)")){
                edtMotherTongue1.setText(getString(R.string.other_mother_tongue));
                edtOtherMotherTongue1.setText(item1.getTitle());
                edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                edtMotherTongue2.setEnabled(true);
            }
            else {
                edtMotherTongue1.setText(item1.getTitle() + "-" + item1.getId());
            }

            if (!ExtensionsKt.isNullorEmpty(other1)) {
                item2 = ExtensionsKt.getMotherTonguePresent(MotherTongueRev.this, other1, true);
                edtMotherTongue3.setEnabled(true);
                if (item2.getId().equals("999")) {
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setText(item2.getTitle());
                    edtOtherMotherTongue2.setText(other1);
                }
                else if (item2.getId().equals("999(Other)")){
                    edtMotherTongue2.setText(getString(R.string.other_language));
                    edtOtherMotherTongue2.setText(item2.getTitle());
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(true);
                }
                else {
                    edtMotherTongue2.setText(item2.getTitle() + "-" + item2.getId());
                }

                if (!ExtensionsKt.isNullorEmpty(other2)) {
                    item3 = ExtensionsKt.getMotherTonguePresent(MotherTongueRev.this, other2, true);
                    if (item3.getId().equals("999")) {
                        edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                        edtMotherTongue3.setText(item3.getTitle());
                        edtOtherMotherTongue3.setText(other2);
                    }
                    else if (item3.getId().equals("999(Other)")){
                        edtMotherTongue3.setText(getString(R.string.other_language));
                        edtOtherMotherTongue3.setText(item3.getTitle());
                        edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                        edtMotherTongue3.setEnabled(true);
                    }
                    else {
                        edtMotherTongue3.setText(item3.getTitle() + "-" + item3.getId());
                    }
                }
            }
        }

        // The list is passed to the dialog on every click, just before it is shown.
        searchDialogMotherTongue1 = new SearchDialog(this, getString(R.string.typemothertougueserch));
        edtMotherTongue1.setOnClickListener(new SingleClickListener(view -> {
            searchDialogMotherTongue1.addData(ExtensionsKt.getMotherTongueList(MotherTongueRev.this,false));
            searchDialogMotherTongue1.show();
        }));

        SearchDialog searchDialogMotherTongue2 = new SearchDialog(this, getString(R.string.typeotherlangserch));
        edtMotherTongue2.setOnClickListener(new SingleClickListener(view -> {
            searchDialogMotherTongue2.addData(ExtensionsKt.getMotherTongueList(MotherTongueRev.this,true));
            searchDialogMotherTongue2.show();
        }));

        SearchDialog searchDialogMotherTongue3 = new SearchDialog(this, getString(R.string.typeotherlangserch));
        edtMotherTongue3.setOnClickListener(new SingleClickListener(view -> {
            searchDialogMotherTongue3.addData(ExtensionsKt.getMotherTongueList(MotherTongueRev.this,true));
            searchDialogMotherTongue3.show();
        }));

        //********************** searchDialogMotherTongue1 **********************
        searchDialogMotherTongue1.setOnItemSelected((pos, item) -> {
            searchDialogMotherTongue1.dismiss();
            item1 = item;
            if(!ExtensionsKt.isNullorEmpty(item1.getId())) {
                if(item1.getId().equals("999")) {
                    edtMotherTongue1.setText(item1.getTitle());
                    edtOtherMotherTongue1.setText(null);
                    edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(false);
                }
                else if(item1.getId().equals("999(Other)")) {
                    edtMotherTongue1.setText(getString(R.string.other_mother_tongue));
                    edtOtherMotherTongue1.setText(item1.getTitle());
                    edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(true);
                }
                else {
                    edtMotherTongue1.setText(item1.getTitle() + "-" + item1.getId());
                    edtOtherMotherTongue1.setText(null);
                    edtOtherMotherTongue1.setVisibility(View.GONE);
                    edtMotherTongue2.setEnabled(true);
                }
            }
            else{
                // The TextValidator added below is a text-change listener, so these setText(null)
                // calls also reach it.
                edtMotherTongue1.setText(null);
                edtMotherTongue2.setText(null);
                edtMotherTongue3.setText(null);
                edtMotherTongue2.setEnabled(false);
                edtMotherTongue3.setEnabled(false);

                edtOtherMotherTongue1.setText(null);
                edtOtherMotherTongue2.setText(null);
                edtOtherMotherTongue3.setText(null);

                ExtensionsKt.hideView(edtOtherMotherTongue1, edtOtherMotherTongue2, edtOtherMotherTongue3);
            }
        });

        // When the first picker's text becomes empty, all three items are reset and every later
        // field is cleared and hidden. This keeps isValid from seeing stale selections. Each
        // isEmpty check skips setText when a field is already empty, so that field's own listeners
        // are not triggered for nothing.
        edtMotherTongue1.addTextChangedListener(new TextValidator(edtMotherTongue1) {
            @Override
            public void validate(TextView textView, String text) {
                if(text.isEmpty()) {

                    item1 = new Item("", "");
                    if(!edtOtherMotherTongue1.getText().toString().isEmpty()){
                        edtOtherMotherTongue1.setText(null);
                    }
                    edtOtherMotherTongue1.setVisibility(View.GONE);

                    if(!edtMotherTongue2.getText().toString().isEmpty()){
                        edtMotherTongue2.setText(null);
                    }
                    item2 = new Item("", "");
                    if(!edtOtherMotherTongue2.getText().toString().isEmpty()){
                        edtOtherMotherTongue2.setText(null);
                    }
                    edtOtherMotherTongue2.setVisibility(View.GONE);

                    edtMotherTongue3.setText(null);
                    item3 = new Item("", "");
                    edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }
            }
        });

        // Enables slot 2 only while the first free-text field holds at least 2 characters. "a"
        // disables it and "ab" enables it, the same minimum length isValid applies.
        edtOtherMotherTongue1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!ExtensionsKt.isNullorEmpty(edtOtherMotherTongue1.getText().toString())  && edtOtherMotherTongue1.getText().toString().length()>= 2) {
                    edtMotherTongue2.setEnabled(true);
                }
                else{
                    edtMotherTongue2.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the first free-text field loses focus, its text is looked up in the list. A match
        // replaces item1 and redraws slot 1 as if picked from the dialog. With no match, item1 and
        // the typed text stay as they are. Focus is often lost through dispatchTouchEvent below.
        edtOtherMotherTongue1.setOnFocusChangeListener((view,hasFocus)->{
            if(!hasFocus) {
                // The lookup runs once for the null test and again for the assignment, with the
                // same text both times.
                if(ExtensionsKt.getMotherTonguePresentInList(MotherTongueRev.this, edtOtherMotherTongue1.getText().toString())!= null) {
                    item1 = ExtensionsKt.getMotherTonguePresentInList(MotherTongueRev.this, edtOtherMotherTongue1.getText().toString());
                    if(item1.getId().equals("999")) {
                        edtMotherTongue1.setText(item1.getTitle());
                        edtOtherMotherTongue1.setText(null);
                        edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                        edtMotherTongue2.setEnabled(false);
                    }
                    else if(item1.getId().equals("999(Other)")) {
                        edtMotherTongue1.setText(getString(R.string.other_mother_tongue));
                        edtOtherMotherTongue1.setText(item1.getTitle());
                        edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                        edtMotherTongue2.setEnabled(true);
                    }
                    else {
                        edtMotherTongue1.setText(item1.getTitle() + "-" + item1.getId());
                        edtOtherMotherTongue1.setText(null);
                        edtOtherMotherTongue1.setVisibility(View.GONE);
                        edtMotherTongue2.setEnabled(true);
                    }
                }
            }
        });

        //********************** searchDialogMotherTongue2 **********************
        searchDialogMotherTongue2.setOnItemSelected((pos, item) -> {
            searchDialogMotherTongue2.dismiss();
            item2 = item;
            if(!ExtensionsKt.isNullorEmpty(item2.getId())){

                if(item2.getId().equals("999")) {
                    edtMotherTongue2.setText(item2.getTitle());
                    edtOtherMotherTongue2.setText(null);
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue3.setEnabled(false);
                }
                else if(item2.getId().equals("999(Other)")) {
                    edtMotherTongue2.setText(getString(R.string.other_language));
                    edtOtherMotherTongue2.setText(item2.getTitle());
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(true);
                }
                else {
                    edtMotherTongue2.setText(item2.getTitle() + "-" + item2.getId());
                    edtOtherMotherTongue2.setText(null);
                    edtOtherMotherTongue2.setVisibility(View.GONE);
                    edtMotherTongue3.setEnabled(true);
                }
            }else{
                edtMotherTongue2.setText(null);
                edtMotherTongue3.setText(null);
                edtMotherTongue3.setEnabled(false);
                edtOtherMotherTongue2.setText(null);
                edtOtherMotherTongue3.setText(null);
                ExtensionsKt.hideView(edtOtherMotherTongue2, edtOtherMotherTongue3);
            }
        });

        // Clearing the second picker resets item2 and item3 and clears slot 3 and both later
        // free-text fields. Slot 1 is left untouched.
        edtMotherTongue2.addTextChangedListener(new TextValidator(edtMotherTongue2) {
            @Override
            public void validate(TextView textView, String text) {
                if(text.isEmpty())
                {
                    item2 = new Item("", "");
                    if(!edtOtherMotherTongue2.getText().toString().isEmpty()){
                        edtOtherMotherTongue2.setText(null);
                    }
                    edtOtherMotherTongue2.setVisibility(View.GONE);

                    if(!edtMotherTongue3.getText().toString().isEmpty()){
                        edtMotherTongue3.setText(null);
                    }
                    item3 = new Item("", "");
                    if(!edtOtherMotherTongue3.getText().toString().isEmpty()){
                        edtOtherMotherTongue3.setText(null);
                    }
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }
            }
        });

        // Enables slot 3 only while the second free-text field holds at least 2 characters.
        edtOtherMotherTongue2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!ExtensionsKt.isNullorEmpty(edtOtherMotherTongue2.getText().toString()) && edtOtherMotherTongue2.getText().toString().length()>=2) {
                    edtMotherTongue3.setEnabled(true);
                }
                else{
                    edtMotherTongue3.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Looks up the typed text for slot 2 when focus leaves. When the match has an empty id,
        // slot 3 and both free-text fields are cleared, while the second picker's text is kept.
        edtOtherMotherTongue2.setOnFocusChangeListener((view,hasFocus)->{
            if(!hasFocus) {
                if(ExtensionsKt.getMotherTonguePresentInList(MotherTongueRev.this,edtOtherMotherTongue2.getText().toString()) != null) {
                    item2 = ExtensionsKt.getMotherTonguePresentInList(MotherTongueRev.this,edtOtherMotherTongue2.getText().toString());
                    if (!ExtensionsKt.isNullorEmpty(item2.getId())) {
                        if (item2.getId().equals("999")) {
                            edtMotherTongue2.setText(item2.getTitle());
                            edtOtherMotherTongue2.setText(null);
                            edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                            edtMotherTongue3.setEnabled(false);
                        }
                        else if(item2.getId().equals("999(Other)")) {
                            edtMotherTongue2.setText(getString(R.string.other_language));
                            edtOtherMotherTongue2.setText(item2.getTitle());
                            edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                            edtMotherTongue2.setEnabled(true);
                        }
                        else {
                            edtMotherTongue2.setText(item2.getTitle() + "-" + item2.getId());
                            edtOtherMotherTongue2.setText(null);
                            edtOtherMotherTongue2.setVisibility(View.GONE);
                            edtMotherTongue3.setEnabled(true);
                        }
                    } else {
                        edtMotherTongue3.setText(null);
                        edtOtherMotherTongue2.setText(null);
                        edtOtherMotherTongue3.setText(null);
                        ExtensionsKt.hideView(edtOtherMotherTongue2, edtOtherMotherTongue3);
                    }
                }
            }
        });

        //********************** searchDialogMotherTongue3 **********************
        searchDialogMotherTongue3.setOnItemSelected((pos, item) -> {
            searchDialogMotherTongue3.dismiss();
            item3 = item;
            if(!ExtensionsKt.isNullorEmpty(item3.getId())){

                if(item3.getId().equals("999")) {
                    edtMotherTongue3.setText(item3.getTitle());
                    edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                }
                else if(item3.getId().contains("999(Other)")) {
                    edtMotherTongue3.setText(getString(R.string.other_language));
                    edtOtherMotherTongue3.setText(item3.getTitle());
                    edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                    edtMotherTongue3.setEnabled(true);
                }
                else {
                    edtMotherTongue3.setText(item3.getTitle() + "-" + item3.getId());
                    edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }
            }else{
                edtMotherTongue3.setText(null);
                edtOtherMotherTongue3.setText(null);
                ExtensionsKt.hideView(edtOtherMotherTongue3);
            }
        });
        // Clearing the third picker resets item3 and clears and hides its free-text field.
        edtMotherTongue3.addTextChangedListener(new TextValidator(edtMotherTongue3) {
            @Override
            public void validate(TextView textView, String text) {
                if(text.isEmpty()){
                    item3 = new Item("","");
                    if(!edtOtherMotherTongue3.getText().toString().isEmpty()) {
                        edtOtherMotherTongue3.setText(null);
                    }
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }
            }
        });

        // Same lookup on focus loss as for slots 1 and 2, applied to slot 3 only.
        edtOtherMotherTongue3.setOnFocusChangeListener((view,hasFocus)->{
            if(!hasFocus) {
                if(ExtensionsKt.getMotherTonguePresentInList(MotherTongueRev.this,edtOtherMotherTongue3.getText().toString()) != null) {
                    item3 = ExtensionsKt.getMotherTonguePresentInList(MotherTongueRev.this,edtOtherMotherTongue3.getText().toString());
                    if (!ExtensionsKt.isNullorEmpty(item3.getId())) {
                        if (item3.getId().equals("999")) {
                            edtMotherTongue3.setText(item3.getTitle());
                            edtOtherMotherTongue3.setText(null);
                            edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                        }
                        else if(item3.getId().contains("999(Other)")) {
                            edtMotherTongue3.setText(getString(R.string.other_language));
                            edtOtherMotherTongue3.setText(item3.getTitle());
                            edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                            edtMotherTongue3.setEnabled(true);
                        }
                        else {
                            edtMotherTongue3.setText(item3.getTitle() + "-" + item3.getId());
                            edtOtherMotherTongue3.setText(null);
                            edtOtherMotherTongue3.setVisibility(View.GONE);
                        }
                    } else {
                        edtMotherTongue3.setText(null);
                        edtOtherMotherTongue3.setText(null);
                        ExtensionsKt.hideView(edtOtherMotherTongue3);
                    }
                }
            }
        });

        // Shows a jump menu built from popup_menu, and PEUtility handles the navigation for the
        // chosen entry.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(MotherTongueRev.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                // The entry with id five is removed before the menu is shown, so it cannot be
                // chosen from this screen.
                popup.getMenu().removeItem(R.id.five);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    // Any exception from the navigation call is printed and swallowed. Returning
                    // true marks the click as handled either way.
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem,namep, myDb, item,MotherTongueRev.this, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });


        // Saves and moves forward only after isValid passes. For each slot, non-empty free text
        // wins and is also stored through saveOtherMotherTongue. Otherwise the value comes from
        // the picker text through getRightSplitValue with "left".
        nextbut = (Button) findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isValid()) {


                    String member11 = edtMotherTongue1.getText().toString().trim();
                    String member12 = edtOtherMotherTongue1.getText().toString();
                    String str21;

                    // The emptiness test runs before trimming. Text of only spaces therefore
                    // counts as non-empty and is saved as an empty string after trim.
                    if (!member12.isEmpty()) {
                        str21 = member12.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongueRev.this, str21);
                    } else {
                        str21 = PEUtility.getRightSplitValue(member11, "left");
                    }

                    String member21 = edtMotherTongue2.getText().toString().trim();
                    String member22 = edtOtherMotherTongue2.getText().toString();
                    String str22;

                    if (!member22.isEmpty()) {
                        str22 = member22.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongueRev.this,str22);
                    } else {
                        str22 = PEUtility.getRightSplitValue(member21, "left");
                    }

                    String member31 = edtMotherTongue3.getText().toString().trim();
                    String member32 = edtOtherMotherTongue3.getText().toString();
                    String str23;

                    if (!member32.isEmpty()) {
                        str23 = member32.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongueRev.this,str23);
                    } else {
                        str23 = PEUtility.getRightSplitValue(member31, "left");
                    }

                    // The three saves use the field keys "moth", "oth1" and "oth2" with values
                    // trimmed again. upddata makes them no-ops when no stored row was found.
                    upddata(locid, hhsumid, idp, "moth",  str21.trim());
                    upddata(locid, hhsumid, idp, "oth1",  str22.trim());
                    upddata(locid, hhsumid, idp, "oth2",  str23.trim());


                    Bundle extras = new Bundle();
                    Intent i1 = new Intent(getApplicationContext(), LiteracyRev.class);
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", nomem);
                    extras.putString("namep", namep);
                    // With CLEAR_TOP and SINGLE_TOP, an existing LiteracyRev in the task has the
                    // activities above it cleared and receives this intent instead of a new
                    // instance being created. finish() then removes this screen.
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i1.putExtras(extras);
                    startActivity(i1);
                    finish();
                }
            }
        });
        // Runs the same validation and save steps as the next button before going back.
        prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isValid()) {

                    String member11 = edtMotherTongue1.getText().toString().trim();
                    String member12 = edtOtherMotherTongue1.getText().toString();
                    String str21;

                    if (!member12.isEmpty()) {
                        str21 = member12.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongueRev.this,str21);
                    } else {
                        str21 = PEUtility.getRightSplitValue(member11, "left");
                    }

                    String member21 = edtMotherTongue2.getText().toString().trim();
                    String member22 = edtOtherMotherTongue2.getText().toString();
                    String str22;

                    if (!member22.isEmpty()) {
                        str22 = member22.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongueRev.this,str22);
                    } else {
                        str22 = PEUtility.getRightSplitValue(member21, "left");
                    }

                    String member31 = edtMotherTongue3.getText().toString().trim();
                    String member32 = edtOtherMotherTongue3.getText().toString();
                    String str23;

                    if (!member32.isEmpty()) {
                        str23 = member32.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongueRev.this,str23);
                    } else {
                        str23 = PEUtility.getRightSplitValue(member31, "left");
                    }

                    upddata(locid, hhsumid, idp, "moth",  str21.trim());
                    upddata(locid, hhsumid, idp, "oth1",  str22.trim());
                    upddata(locid, hhsumid, idp, "oth2",  str23.trim());

                    Intent i1;
                    Bundle extras = new Bundle();
                    // "0".equals also handles a null muld. Only a stored "0" opens
                    // DisabilityMultiple2Rev, and anything else, including no row, opens
                    // DisabilityRev.
                    if ("0".equals(muld)) {
                        i1 = new Intent(getApplicationContext(), DisabilityMultiple2Rev.class);
                    } else {
                        i1 = new Intent(getApplicationContext(), DisabilityRev.class);
                    }
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", nomem);
                    extras.putString("namep", namep);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i1.putExtras(extras);
                    startActivity(i1);
                    finish();

                }
            }
        });

        // Applied to all six fields, both pickers and free text.
        PEUtility.disableCopyPaste(edtMotherTongue1, edtMotherTongue2, edtMotherTongue3,
                edtOtherMotherTongue1, edtOtherMotherTongue2, edtOtherMotherTongue3);
    }

    /**
     * Back is routed to the exit dialog instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(MotherTongueRev.this);
    }

    /**
     * Writes a single field for one member and does so only when onCreate found a stored row.
     * Otherwise nothing is written.
     */
    public void upddata(String slocid, String hhno, String sserialno, String field, String val) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(slocid, hhno, sserialno, field, val);
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. The first id
     * must be set. Any visible free-text field needs at least 2 characters. Then each pair of
     * slots must have different ids. A pair is exempt when both ids are empty or either is "999".
     */
    private Boolean isValid() {
        Boolean valid = false;

        String langKpId = item1.getId();
        String langKp = item1.getTitle();
        String etLangKpOther = edtOtherMotherTongue1.getText().toString();

        String langOL1Id = item2.getId();
        // getTitle() must not be null here, so items built as new Item("", "") are safe starting
        // values.
        String langOL1 = item2.getTitle().toString();
        String etLangOL1Other = edtOtherMotherTongue2.getText().toString();

        String langOL2Id = item3.getId();
        String langOL2 = item3.getTitle().toString();
        String etLangOL2Other = edtOtherMotherTongue3.getText().toString();

        if (langKpId.isEmpty()) {
            Toast toast = Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return valid;
        }
        else if(!langKpId.isEmpty() && edtOtherMotherTongue1.getVisibility() == View.VISIBLE &&  etLangKpOther.length()<2){
            edtOtherMotherTongue1.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillCorrectly), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return valid;
        }
        else if(!langKpId.isEmpty() && !langOL1Id.isEmpty() && edtOtherMotherTongue2.getVisibility() == View.VISIBLE &&  etLangOL1Other.length() < 2){
            edtOtherMotherTongue2.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillCorrectly), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return valid;
        }
        else if(!langKpId.isEmpty() && !langOL2Id.isEmpty() && edtOtherMotherTongue3.getVisibility() == View.VISIBLE && etLangOL2Other.length()<2){
            edtOtherMotherTongue3.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillCorrectly), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return valid;
        }
        else if (((langKpId.isEmpty() && langOL1Id.isEmpty()) || (langKpId.equals("999") || langOL1Id.equals("999")) || !langKpId.equals(langOL1Id))) {
            if (((langOL1Id.isEmpty() && langOL2Id.isEmpty()) || (langOL1Id.equals("999") || langOL2Id.equals("999")) || !langOL1Id.equals(langOL2Id))) {
                if (((langKpId.isEmpty() && langOL2Id.isEmpty()) || (langKpId.equals("999") || langOL2Id.equals("999")) || !langKpId.equals(langOL2Id))) {
                    valid = true;
                } else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.twoLangCannotBeSame), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
            } else {
                Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.twoLangCannotBeSame), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.twoLangCannotBeSame), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
        }
        return valid;
    }

    /**
     * A touch that goes down outside the focused EditText's visible area clears its focus and
     * hides the keyboard. Clearing focus is what fires the free-text focus-loss lookups above.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so normal touch handling still happens after the focus
        // change.
        return super.dispatchTouchEvent(ev);
    }
}

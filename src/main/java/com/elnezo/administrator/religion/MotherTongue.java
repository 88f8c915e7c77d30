/*
 * Collects up to three languages for one household member: a mother tongue and two other
 * languages, each picked from a searchable list or typed as free text. onCreate reads the
 * location, household, member count and "id-name" member extras, then pre-fills the slots from the
 * last stored member row, decrypting each value. Each slot's chosen Item lives in item1 to item3,
 * which the dialogs, text watchers and focus listeners all update and isValid reads. Slot two is
 * enabled only after slot one holds a value, slot three after slot two, and clearing a slot resets
 * every later slot. The previous and next buttons validate, write the three values back, and start
 * the next or previous screen with the same extras.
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
import android.view.MenuInflater;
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

public class MotherTongue extends ApplicatationActivity {
    private RadioGroup rgb;
    private RadioButton rgbutt;
    int flg = 0;
    /**
     * Set to 1 when onCreate finds a stored row for this member; upddata writes nothing while it
     * stays 0.
     */
    int dataexist = 0;
    DatabaseHelper myDb;
    RelativeLayout rellay;
    ScrollView scr1;


    /**
     * Parts of namep split on "-": index 0 is the member id, index 1 the display name.
     */
    String[] data;
    private AppCompatEditText edtMotherTongue1, edtMotherTongue2, edtMotherTongue3,
            edtOtherMotherTongue1, edtOtherMotherTongue2, edtOtherMotherTongue3;
    /**
     * Decrypted stored values: the first three fill slots one to three, and muld picks the target
     * screen of the previous button.
     */
    String moth1, other1, other2, muld;

    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    String locid, hhsumid, nomem, namep, idp, nmp;

    private SearchDialog searchDialogMotherTongue1;
    /**
     * Current selection per language slot; isValid reads their ids, so they must never be null.
     */
    private Item item1, item2, item3;

    {
        // Runs before onCreate, so isValid and the restore code always find an Item even when
        // nothing has been chosen. These are the same two-empty-string Items the text validators
        // reset a slot to.
        item1 = new Item("", "");
        item2 = new Item("", "");
        item3 = new Item("", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mother_tongu);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        Button nextbut = (Button) findViewById(R.id.nextbut);
        Button prevbut = (Button) findViewById(R.id.prevbut);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);
        // The stored colour is applied to both the layout and the scroll view so the whole screen
        // shares one background.
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);
        Bundle bundle = getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");
        // For example "12-Name" gives idp "12" and nmp "Name"; a namep without "-" makes data[1]
        // throw here.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        // fails early on a malformed member count
        Integer.parseInt(nomem);
        TextView nametext = (TextView) findViewById(R.id.nametext);
        // Names longer than 16 characters get the smaller 16sp size so they fit the label.
        if (namep.length() > 16) {
            nametext.setTextSize(16);
        }
        String nameofmember = getResources().getString(R.string.nameofMember);
        nametext.setText(nameofmember + namep);


        // When several rows match, moveToLast picks the last one. Columns 16, 17 and 18 fill the
        // three slots and are later written back under the keys "moth", "oth1" and "oth2"; column
        // 12 fills muld. Each stored value is encrypted, so it is decrypted before use.
        Cursor mycursor = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (mycursor.getCount() > 0) {
            dataexist = 1;
            mycursor.moveToLast();
            moth1 = mDatabaseEncryptionWrapper.decryptString(mycursor.getString(16));
            other1 = mDatabaseEncryptionWrapper.decryptString(mycursor.getString(17));
            other2 = mDatabaseEncryptionWrapper.decryptString(mycursor.getString(18));
            muld = mDatabaseEncryptionWrapper.decryptString(mycursor.getString(12));
        }
        // Closed whether or not a row was found, since no value is read from the cursor after this
        // point.
        mycursor.close();
        edtMotherTongue1 = findViewById(R.id.autoCompleteTextView1);
        edtMotherTongue2 = findViewById(R.id.autoCompleteTextView2);
        edtMotherTongue3 = findViewById(R.id.autoCompleteTextView3);

        edtOtherMotherTongue1 = findViewById(R.id.edtOtherMotherTongue);
        edtOtherMotherTongue2 = findViewById(R.id.edtOtherMotherTongue1);
        edtOtherMotherTongue3 = findViewById(R.id.edtOtherMotherTongue2);

        edtMotherTongue1.setTextColor(Color.BLACK);
        edtMotherTongue2.setTextColor(Color.BLACK);
        edtMotherTongue3.setTextColor(Color.BLACK);

        // Later slots stay locked until an earlier slot has a value; the restore code and the
        // selection handlers below unlock them.
        edtMotherTongue2.setEnabled(false);
        edtMotherTongue3.setEnabled(false);

        // All three free-text boxes start hidden; a slot shows its box only when its Item id is
        // "999" or "999(Other)".
        ExtensionsKt.hideView(new EditText[]{edtOtherMotherTongue1, edtOtherMotherTongue2, edtOtherMotherTongue3});
        // Restores slot one only if a value was stored. getMotherTonguePresent maps the stored
        // text back to an Item, with false for the mother-tongue list and true for the
        // other-language lists, matching the flags the search dialogs use. Id "999" shows the
        // title in the slot and the raw stored text in the free box. Id "999(Other)" shows the
        // other-mother-tongue label with the Item title in the free box. Any other id shows
        // "title-id", for example "Abc-012".
        if (!ExtensionsKt.isNullorEmpty(moth1)) {
            item1 = ExtensionsKt.getMotherTonguePresent(MotherTongue.this, moth1, false);
            edtMotherTongue2.setEnabled(true);
            if (item1.getId().equals("999")) {
                edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                edtMotherTongue1.setText(item1.getTitle());
                edtOtherMotherTongue1.setText(moth1);
            } else if (item1.getId().equals("999(Other)")) {
                edtMotherTongue1.setText(getString(R.string.other_mother_tongue));
                edtOtherMotherTongue1.setText(item1.getTitle());
                edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                edtMotherTongue2.setEnabled(true);

            } else {
                edtMotherTongue1.setText(item1.getTitle() + "-" + item1.getId());
            }
            // Slot two is restored only when slot one had a value, and slot three only when slot
            // two had one, keeping the chain order the screen enforces.
            if (!ExtensionsKt.isNullorEmpty(other1)) {
                item2 = ExtensionsKt.getMotherTonguePresent(MotherTongue.this, other1, true);
                edtMotherTongue3.setEnabled(true);
                if (item2.getId().equals("999")) {
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setText(item2.getTitle());
                    edtOtherMotherTongue2.setText(other1);
                } else if (item2.getId().equals("999(Other)")) {
                    edtMotherTongue2.setText(getString(R.string.other_language));
                    edtOtherMotherTongue2.setText(item2.getTitle());
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(true);

                } else {
                    edtMotherTongue2.setText(item2.getTitle() + "-" + item2.getId());
                }
                if (!ExtensionsKt.isNullorEmpty(other2)) {
                    item3 = ExtensionsKt.getMotherTonguePresent(MotherTongue.this, other2, true);
                    if (item3.getId().equals("999")) {
                        edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                        edtMotherTongue3.setText(item3.getTitle());
                        edtOtherMotherTongue3.setText(other2);
                    } else if (item3.getId().equals("999(Other)")) {
                        edtMotherTongue3.setText(getString(R.string.other_language));
                        edtOtherMotherTongue3.setText(item3.getTitle());
                        edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                        edtMotherTongue3.setEnabled(true);

                    } else {
                        edtMotherTongue3.setText(item3.getTitle() + "-" + item3.getId());
                    }
                }
            }
        }

        // Each dialog is built once, but its list is added again on every click just before show,
        // so each opening uses the list ExtensionsKt returns at that moment.
        searchDialogMotherTongue1 = new SearchDialog(this, getString(R.string.typemothertougueserch));
        edtMotherTongue1.setOnClickListener(new SingleClickListener(v -> {
            searchDialogMotherTongue1.addData(ExtensionsKt.getMotherTongueList(this, false));
            searchDialogMotherTongue1.show();
        }));

        SearchDialog searchDialogMotherTongue2 = new SearchDialog(this, getString(R.string.typeotherlangserch));
        edtMotherTongue2.setOnClickListener(new SingleClickListener(v -> {
            searchDialogMotherTongue2.addData(ExtensionsKt.getMotherTongueList(this, true));
            searchDialogMotherTongue2.show();
        }));

        SearchDialog searchDialogMotherTongue3 = new SearchDialog(this, getString(R.string.typeotherlangserch));
        edtMotherTongue3.setOnClickListener(new SingleClickListener(v -> {
            searchDialogMotherTongue3.addData(ExtensionsKt.getMotherTongueList(this, true));
            searchDialogMotherTongue3.show();
        }));

        // item1 is set before any field changes, so the validators and isValid see the new pick.
        // For "999" the empty free box appears and slot two stays disabled until at least two
        // characters are typed. In the other two branches setEnabled(true) must come after
        // setText, because setText fires the free-box watcher, which disables slot two when the
        // box is short or empty. An empty id clears every slot and free box and locks slots two
        // and three.
        searchDialogMotherTongue1.setOnItemSelected((item, itemValue) -> {
            searchDialogMotherTongue1.dismiss();
            this.item1 = itemValue;
            if (!ExtensionsKt.isNullorEmpty(itemValue.getId())) {
                if (itemValue.getId().equals("999")) {
                    edtMotherTongue1.setText(itemValue.getTitle());
                    edtOtherMotherTongue1.setText(null);
                    edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(false);
                } else if (itemValue.getId().equals("999(Other)")) {
                    edtMotherTongue1.setText(getString(R.string.other_mother_tongue));
                    edtOtherMotherTongue1.setText(itemValue.getTitle());
                    edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(true);
                } else {
                    edtMotherTongue1.setText(itemValue.getTitle() + "-" + itemValue.getId());
                    edtOtherMotherTongue1.setText(null);
                    edtOtherMotherTongue1.setVisibility(View.GONE);
                    edtMotherTongue2.setEnabled(true);
                }
            } else {
                edtMotherTongue1.setText(null);
                edtMotherTongue2.setText(null);
                edtMotherTongue3.setText(null);
                edtMotherTongue2.setEnabled(false);
                edtMotherTongue3.setEnabled(false);
                edtOtherMotherTongue1.setText(null);
                edtOtherMotherTongue2.setText(null);
                edtOtherMotherTongue3.setText(null);
                ExtensionsKt.hideView(new EditText[]{edtOtherMotherTongue1, edtOtherMotherTongue2, edtOtherMotherTongue3});
            }
        });

        // When slot one's text becomes empty, all three Items are reset and the later slots and
        // free boxes are cleared and hidden. The isEmpty guards skip a setText that would fire
        // that field's own watchers again with nothing to clear.
        edtMotherTongue1.addTextChangedListener(new TextValidator(edtMotherTongue1) {
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()) {
                    item1 = new Item("", "");
                    if (!edtOtherMotherTongue1.getText().toString().isEmpty())
                        edtOtherMotherTongue1.setText(null);
                    edtOtherMotherTongue1.setVisibility(View.GONE);

                    if (!edtMotherTongue2.getText().toString().isEmpty())
                        edtMotherTongue2.setText(null);
                    item2 = new Item("", "");
                    if (!edtOtherMotherTongue2.getText().toString().isEmpty())
                        edtOtherMotherTongue2.setText(null);
                    edtOtherMotherTongue2.setVisibility(View.GONE);

                    edtMotherTongue3.setText(null);
                    item3 = new Item("", "");
                    edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }

            }
        });

        // Slot two unlocks only once the free text has at least two characters, the same minimum
        // isValid checks: "A" keeps it locked, "Ab" unlocks it.
        edtOtherMotherTongue1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!ExtensionsKt.isNullorEmpty(edtOtherMotherTongue1.getText().toString()) && edtOtherMotherTongue1.getText().toString().length() >= 2) {
                    edtMotherTongue2.setEnabled(true);
                } else {
                    edtMotherTongue2.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // On losing focus, the typed text is looked up in the known list. On a match item1 is
        // replaced and the slot is redrawn exactly as for a dialog pick; with no match item1 keeps
        // its value and the typed text stays as entered.
        edtOtherMotherTongue1.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (ExtensionsKt.getMotherTonguePresentInList(MotherTongue.this,
                        edtOtherMotherTongue1.getText().toString()) != null) {
                    item1 = ExtensionsKt.getMotherTonguePresentInList(MotherTongue.this, edtOtherMotherTongue1.getText().toString());
                    if (item1.getId().equals("999")) {
                        edtMotherTongue1.setText(item1.getTitle());
                        edtOtherMotherTongue1.setText(null);
                        edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                        edtMotherTongue2.setEnabled(false);
                    } else if (item1.getId().equals("999(Other)")) {
                        edtMotherTongue1.setText(getString(R.string.other_mother_tongue));
                        edtOtherMotherTongue1.setText(item1.getTitle());
                        edtOtherMotherTongue1.setVisibility(View.VISIBLE);
                        edtMotherTongue2.setEnabled(true);
                    } else {
                        edtMotherTongue1.setText(item1.getTitle() + "-" + item1.getId());
                        edtOtherMotherTongue1.setText(null);
                        edtOtherMotherTongue1.setVisibility(View.GONE);
                        edtMotherTongue2.setEnabled(true);

                    }
                }
            }
        });

        // Same handling as slot one's dialog, applied to slot two with slot three as the slot it
        // unlocks. An empty id clears only slots two and three and their free boxes, leaving slot
        // one untouched.
        searchDialogMotherTongue2.setOnItemSelected((items, itemValue) -> {
            searchDialogMotherTongue2.dismiss();
            this.item2 = itemValue;
            if (!ExtensionsKt.isNullorEmpty(itemValue.getId())) {
                if (itemValue.getId().equals("999")) {
                    edtMotherTongue2.setText(itemValue.getTitle());
                    edtOtherMotherTongue2.setText(null);
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue3.setEnabled(false);
                } else if (itemValue.getId().equals("999(Other)")) {
                    edtMotherTongue2.setText(getString(R.string.other_language));
                    edtOtherMotherTongue2.setText(itemValue.getTitle());
                    edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                    edtMotherTongue2.setEnabled(true);
                } else {
                    edtMotherTongue2.setText(itemValue.getTitle() + "-" + itemValue.getId());
                    edtOtherMotherTongue2.setText(null);
                    edtOtherMotherTongue2.setVisibility(View.GONE);
                    edtMotherTongue3.setEnabled(true);
                }
            } else {
                edtMotherTongue2.setText(null);
                edtMotherTongue3.setText(null);
                edtMotherTongue3.setEnabled(false);
                edtOtherMotherTongue2.setText(null);
                edtOtherMotherTongue3.setText(null);
                ExtensionsKt.hideView(new EditText[]{edtOtherMotherTongue2, edtOtherMotherTongue3});

            }
        });

        // Clearing slot two resets item2 and item3 and empties and hides slot three and both later
        // free boxes, so a stale later pick cannot pass validation.
        edtMotherTongue2.addTextChangedListener(new TextValidator(edtMotherTongue2) {
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()) {
                    item2 = new Item("", "");
                    if (!edtOtherMotherTongue2.getText().toString().isEmpty())
                        edtOtherMotherTongue2.setText(null);
                    edtOtherMotherTongue2.setVisibility(View.GONE);

                    if (!edtMotherTongue3.getText().toString().isEmpty())
                        edtMotherTongue3.setText(null);
                    item3 = new Item("", "");
                    if (!edtOtherMotherTongue3.getText().toString().isEmpty())
                        edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }
            }
        });

        // Gates slot three on at least two characters in slot two's free box, matching isValid's
        // minimum length.
        edtOtherMotherTongue2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!ExtensionsKt.isNullorEmpty(edtOtherMotherTongue2.getText().toString()) && edtOtherMotherTongue2.getText().toString().length() >= 2) {
                    edtMotherTongue3.setEnabled(true);
                } else {
                    edtMotherTongue3.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Resolves typed free text for slot two against the known list when the box loses focus. A
        // match whose id is empty clears slot three and hides both later free boxes.
        edtOtherMotherTongue2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (ExtensionsKt.getMotherTonguePresentInList(MotherTongue.this,
                        edtOtherMotherTongue2.getText().toString()) != null) {
                    item2 = ExtensionsKt.getMotherTonguePresentInList(MotherTongue.this, edtOtherMotherTongue2.getText().toString());
                    if (!ExtensionsKt.isNullorEmpty(item2.getId())) {
                        if (item2.getId().equals("999")) {
                            edtMotherTongue2.setText(item2.getTitle());
                            edtOtherMotherTongue2.setText(null);
                            edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                            edtMotherTongue3.setEnabled(false);
                        } else if (item2.getId().equals("999(Other)")) {
                            edtMotherTongue2.setText(getString(R.string.other_language));
                            edtOtherMotherTongue2.setText(item2.getTitle());
                            edtOtherMotherTongue2.setVisibility(View.VISIBLE);
                            edtMotherTongue2.setEnabled(true);
                        } else {
                            edtMotherTongue2.setText(item2.getTitle() + "-" + item2.getId());
                            edtOtherMotherTongue2.setText(null);
                            edtOtherMotherTongue2.setVisibility(View.GONE);
                            edtMotherTongue3.setEnabled(true);
                        }
                    } else {
                        edtMotherTongue3.setText(null);
                        edtOtherMotherTongue2.setText(null);
                        edtOtherMotherTongue3.setText(null);
                        ExtensionsKt.hideView(new EditText[]{edtOtherMotherTongue2, edtOtherMotherTongue3});
                    }
                }
            }
        });

        // Slot three is last in the chain, so no branch here unlocks a further slot. The
        // "999(Other)" case matches any id that contains that text, not only an exact match.
        searchDialogMotherTongue3.setOnItemSelected((i, itemValue) -> {
            searchDialogMotherTongue3.dismiss();
            this.item3 = itemValue;
            if (!ExtensionsKt.isNullorEmpty(itemValue.getId())) {
                if (itemValue.getId().equals("999")) {
                    edtMotherTongue3.setText(itemValue.getTitle());
                    edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                } else if (itemValue.getId().contains("999(Other)")) {
                    edtMotherTongue3.setText(getString(R.string.other_language));
                    edtOtherMotherTongue3.setText(itemValue.getTitle());
                    edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                    edtMotherTongue3.setEnabled(true);
                } else {
                    edtMotherTongue3.setText(itemValue.getTitle() + "-" + itemValue.getId());
                    edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }
            } else {
                edtMotherTongue3.setText(null);
                edtOtherMotherTongue3.setText(null);
                ExtensionsKt.hideView(new EditText[]{edtOtherMotherTongue3});
            }
        });

        // Clearing slot three only resets item3 and its free box, since no later slot depends on
        // it.
        edtMotherTongue3.addTextChangedListener(new TextValidator(edtMotherTongue3) {
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()) {
                    item3 = new Item("", "");
                    if (!edtOtherMotherTongue3.getText().toString().isEmpty())
                        edtOtherMotherTongue3.setText(null);
                    edtOtherMotherTongue3.setVisibility(View.GONE);
                }
            }
        });

        // Resolves slot three's typed text on focus loss with the same branches as the dialog
        // handler above.
        edtOtherMotherTongue3.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (ExtensionsKt.getMotherTonguePresentInList(MotherTongue.this,
                        edtOtherMotherTongue3.getText().toString()) != null) {
                    item3 = ExtensionsKt.getMotherTonguePresentInList(MotherTongue.this, edtOtherMotherTongue3.getText().toString());
                    if (!ExtensionsKt.isNullorEmpty(item3.getId())) {
                        if (item3.getId().equals("999")) {
                            edtMotherTongue3.setText(item3.getTitle());
                            edtOtherMotherTongue3.setText(null);
                            edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                        } else if (item3.getId().contains("999(Other)")) {
                            edtMotherTongue3.setText(getString(R.string.other_language));
                            edtOtherMotherTongue3.setText(item3.getTitle());
                            edtOtherMotherTongue3.setVisibility(View.VISIBLE);
                            edtMotherTongue3.setEnabled(true);
                        } else {
                            edtMotherTongue3.setText(item3.getTitle() + "-" + item3.getId());
                            edtOtherMotherTongue3.setText(null);
                            edtOtherMotherTongue3.setVisibility(View.GONE);
                        }
                    } else {
                        edtMotherTongue3.setText(null);
                        edtOtherMotherTongue3.setText(null);
                        ExtensionsKt.hideView(new EditText[]{edtOtherMotherTongue3});
                    }
                }
            }
        });

        // Opens the jump menu without its "five" entry and hands the chosen item to PEUtility with
        // this member's identifiers. Any exception is printed and swallowed, and the click is
        // still reported as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(MotherTongue.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.getMenu().removeItem(R.id.five);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {

                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, MotherTongue.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });


        // For each slot, non-empty free text is trimmed, passed to saveOtherMotherTongue and
        // stored. Otherwise the stored value is taken from the slot text through
        // getRightSplitValue with "left". The three results go to upddata under "moth", "oth1" and
        // "oth2".
        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isValid()) {
                    String motherTongue1 = edtMotherTongue1.getText().toString().trim();
                    String otherMotherTongue1 = edtOtherMotherTongue1.getText().toString();

                    if (!otherMotherTongue1.isEmpty()) {
                        otherMotherTongue1 = otherMotherTongue1.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongue.this, otherMotherTongue1);
                    } else {
                        otherMotherTongue1 = PEUtility.getRightSplitValue(motherTongue1, "left");
                    }

                    String motherTongue2 = edtMotherTongue2.getText().toString().trim();
                    String otherMotherTongue2 = edtOtherMotherTongue2.getText().toString();
                    if (!otherMotherTongue2.isEmpty()) {
                        otherMotherTongue2 = otherMotherTongue2.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongue.this, otherMotherTongue2);
                    } else {
                        otherMotherTongue2 = PEUtility.getRightSplitValue(motherTongue2, "left");
                    }

                    String motherTongue3 = edtMotherTongue3.getText().toString().trim();
                    String otherMotherTongue3 = edtOtherMotherTongue3.getText().toString();
                    if (!otherMotherTongue3.isEmpty()) {
                        otherMotherTongue3 = otherMotherTongue3.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongue.this, otherMotherTongue3);
                    } else {
                        otherMotherTongue3 = PEUtility.getRightSplitValue(motherTongue3, "left");
                    }

                    upddata(locid, hhsumid, idp, "moth", otherMotherTongue1.trim());
                    upddata(locid, hhsumid, idp, "oth1", otherMotherTongue2.trim());
                    upddata(locid, hhsumid, idp, "oth2", otherMotherTongue3.trim());

                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    Intent data;
                    // The constant-first equals also handles a null muld, which occurs when no row
                    // was loaded; null or any value other than "0" leads to the disability screen.
                    if ("0".equals(muld))
                        data = new Intent(getApplicationContext(), DisabilityMultiple2.class);
                    else data = new Intent(getApplicationContext(), disability.class);
                    // The same four extras received in onCreate are forwarded, and finish removes
                    // this screen.
                    data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    data.putExtras(bundle);
                    startActivity(data);
                    finish();

                }
            }
        });

        // Saves the three slots the same way as the previous button, then moves forward to the
        // literacy screen.
        nextbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isValid()) {
                    String motherTongue1 = edtMotherTongue1.getText().toString().trim();
                    String otherMotherTongue1 = edtOtherMotherTongue1.getText().toString();

                    if (!otherMotherTongue1.isEmpty()) {
                        otherMotherTongue1 = otherMotherTongue1.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongue.this, otherMotherTongue1);
                    } else {
                        otherMotherTongue1 = PEUtility.getRightSplitValue(motherTongue1, "left");
                    }

                    String motherTongue2 = edtMotherTongue2.getText().toString().trim();
                    String otherMotherTongue2 = edtOtherMotherTongue2.getText().toString();
                    if (!otherMotherTongue2.isEmpty()) {
                        otherMotherTongue2 = otherMotherTongue2.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongue.this, otherMotherTongue2);
                    } else {
                        otherMotherTongue2 = PEUtility.getRightSplitValue(motherTongue2, "left");
                    }

                    String motherTongue3 = edtMotherTongue3.getText().toString().trim();
                    String otherMotherTongue3 = edtOtherMotherTongue3.getText().toString();
                    if (!otherMotherTongue3.isEmpty()) {
                        otherMotherTongue3 = otherMotherTongue3.trim();
                        ExtensionsKt.saveOtherMotherTongue(MotherTongue.this, otherMotherTongue3);
                    } else {
                        otherMotherTongue3 = PEUtility.getRightSplitValue(motherTongue3, "left");
                    }

                    upddata(locid, hhsumid, idp, "moth", otherMotherTongue1.trim());
                    upddata(locid, hhsumid, idp, "oth1", otherMotherTongue2.trim());
                    upddata(locid, hhsumid, idp, "oth2", otherMotherTongue3.trim());


                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    Intent data = new Intent(getApplicationContext(), literacy.class);

                    data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    data.putExtras(bundle);
                    startActivity(data);
                    finish();

                }
            }
        });
        // All six language fields are passed to PEUtility.disableCopyPaste once every listener is
        // attached.
        PEUtility.disableCopyPaste(new EditText[]{
                edtMotherTongue1,
                edtMotherTongue2,
                edtMotherTongue3,
                edtOtherMotherTongue1,
                edtOtherMotherTongue2,
                edtOtherMotherTongue3
        });
    }

    /**
     * The back key is routed to ExtensionsKt.appExitWithDialog instead of the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * The filed argument is the column key ("moth", "oth1" or "oth2") and data is the value
     * written to it. When no row exists, the navigation buttons still move on and
     * saveOtherMotherTongue still runs, but nothing is written here.
     */
    public void upddata(String locid, String hhsumid, String idd, String filed, String data) {
        // only existing member records are updated
        if (dataexist == 1)
            myDb.updateDatamemdcommon(locid, hhsumid, idd, filed, data);
        return;
    }


    /**
     * Checks run in order and stop at the first failure, each showing a top-positioned toast. Slot
     * one must have an id. Any visible free box for slot one, or for slot two or three when that
     * slot has an id, needs at least two characters and takes focus when it fails. Then the pairs
     * (1,2), (2,3) and (1,3) are compared. Different ids pass, and equal ids pass only when empty
     * or "999". For example, two slots with id "012" fail with the same-language toast, while two
     * "999" slots pass.
     */
    private Boolean isValid() {
        String edtMotherTongue1Id = item1.getId();
        String edtMotherTongue1Title = item1.getTitle();
        String edtOtherMotherTongue1Text = edtOtherMotherTongue1.getText().toString();

        String edtMotherTongue2Id = item2.getId();
        String edtMotherTongue2Title = item2.getTitle().toString();
        String edtOtherMotherTongue2Text = edtOtherMotherTongue2.getText().toString();

        String edtMotherTongue3Id = item3.getId();
        String edtMotherTongue3Title = item3.getTitle().toString();
        String edtOtherMotherTongue3Text = edtOtherMotherTongue3.getText().toString();


        if (edtMotherTongue1Id.isEmpty()) {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillCorrectly), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        }
        if (edtOtherMotherTongue1.getVisibility() == View.VISIBLE
                && edtOtherMotherTongue1Text.length() < 2) {
            edtOtherMotherTongue1.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillCorrectly), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        }
        if (!edtMotherTongue2Id.isEmpty()
                && edtOtherMotherTongue2.getVisibility() == View.VISIBLE
                && edtOtherMotherTongue2Text.length() < 2) {
            edtOtherMotherTongue2.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillCorrectly), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        }
        if (!edtMotherTongue3Id.isEmpty()
                && edtOtherMotherTongue3.getVisibility() == View.VISIBLE
                && edtOtherMotherTongue3Text.length() < 2) {
            edtOtherMotherTongue3.requestFocus();
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.fillCorrectly), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        }
        if ((edtMotherTongue1Id.isEmpty() && edtMotherTongue2Id.isEmpty())
                || (edtMotherTongue1Id.equals("999") || edtMotherTongue1Id.equals("999"))
                || !edtMotherTongue1Id.equals(edtMotherTongue2Id)) {
            if ((edtMotherTongue2Id.isEmpty() && edtMotherTongue3Id.isEmpty())
                    || (edtMotherTongue2Id.equals("999") || edtMotherTongue3Id.equals("999"))
                    || !edtMotherTongue2Id.equals(edtMotherTongue3Id)) {
                if ((edtMotherTongue1Id.isEmpty() && edtMotherTongue3Id.isEmpty())
                        || (edtMotherTongue1Id.equals("999") || edtMotherTongue3Id.equals("999"))
                        || !edtMotherTongue1Id.equals(edtMotherTongue3Id)) {
                    return true;
                } else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.twoLangCannotBeSame), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                    return false;
                }
            } else {
                Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.twoLangCannotBeSame), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 10, 160);
                toast.show();
                return false;
            }
        } else {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.twoLangCannotBeSame), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 10, 160);
            toast.show();
            return false;
        }
    }

    /**
     * On a touch down outside the focused EditText, focus is cleared and the keyboard hidden.
     * Clearing focus fires the free-box focus listeners above, so tapping elsewhere is what
     * resolves typed free text into a list item. The event is always passed on to the default
     * dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }
}

/*
 * Lets the interviewer pick a household member's occupation from a searchable list, or type an
 * occupation that is not in the list, and saves its code. onCreate chooses between two occupation
 * arrays based on the member's stored worker category. It shows any saved occupation and wires
 * openSCSTSearchDialog, which builds the search dialog and keeps the label and the free-text field
 * consistent. Next and Previous both run isValid, save the code through upddata and then open the
 * industry or catecon screen. dispatchTouchEvent clears focus when the user taps outside a text
 * field, which fires the free-text field's focus listener that matches typed text against known
 * occupations.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.elnezo.administrator.religion.util.SharedPrefUtils;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class occupation extends ApplicatationActivity {

    DatabaseHelper myDb;
    RelativeLayout rellay;
    ScrollView scrollView;
    String locid, hhsumid, nomem, namep, personId;
    int saveRequested = 0;
    /**
     * occuCode holds the decrypted stored occupation, which can be a free-text entry rather than a
     * list code.
     */
    String personSurname, occuCode;
    int dataexist = 0;
    /**
     * country is the occupation array chosen in onCreate; the dialog list and the code lookup on
     * save both use it.
     */
    String[] data, country;
    SearchDialog searchDialogCaste;
    /**
     * The occupation currently shown; it is replaced from the stored code, a dialog pick, or a
     * match found for typed text.
     */
    private Item item1 = new Item("", "");
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * Free-text field used when the chosen item's id marks an occupation outside the list.
     */
    EditText otherOccuptation;
    /**
     * Label showing the chosen occupation; isValid checks its text.
     */
    private AppCompatEditText autoCompleteTextView6;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occupation);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scrollView = (ScrollView) findViewById(R.id.scr1);
        int getcolor = myDb.getcolor();
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        otherOccuptation = (EditText) findViewById(R.id.edtOtheroccuptation);
        rellay.setBackgroundColor(getcolor);
        scrollView.setBackgroundColor(getcolor);
        //--------------Ids from previouse page----------------
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        data = namep.split("-");
        personId = data[0].toString();
        personSurname = data[1].toString();
        int mem = Integer.parseInt(nomem);
        TextView nametext = (TextView) findViewById(R.id.nametext);
        // Worker category "3" uses one occupation array and every other answer uses the other, so
        // saved codes are looked up in the same array the choice came from.
        if (myDb.getAnsCode(locid, hhsumid, personId, "catworker").equals("3")) {
            country = getResources().getStringArray(R.array.occupatation);
        } else {
            country = getResources().getStringArray(R.array.occupation_hhi);
        }
        autoCompleteTextView6 = (AppCompatEditText) findViewById(R.id.autoCompleteTextView6);
        // The label is set not enabled through the shared extension, and setting its text is left
        // to the code in this class.
        ExtensionsKt.enable(autoCompleteTextView6, false);
        if (namep.length() > 16) nametext.setTextSize(16);
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);

        Cursor cursor = myDb.getAllDatamemd(locid, hhsumid, personId);
        if (cursor.getCount() > 0) {
            cursor.moveToLast();
            dataexist = 1;
            // Column 25 of the last detail row holds the encrypted occupation.
            occuCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(25));
            if(!ExtensionsKt.isNullorEmpty(occuCode)){
                item1 = ExtensionsKt.getOtherOccuptation(this, occuCode);
                // Id "999001" means the stored value is a typed occupation, so the free-text field
                // is shown and refilled with the raw stored text.
                if (item1.getId().equals("999001")){
                    otherOccuptation.setEnabled(true);
                    otherOccuptation.setVisibility(View.VISIBLE);
                    autoCompleteTextView6.setText(item1.getTitle());
                    otherOccuptation.setText(occuCode);
                }else
                autoCompleteTextView6.setText(item1.getTitle());
            }
        }
        cursor.close();
        // Copies the array into a list because the dialog setup works on a List.
        List<String> list = new ArrayList<String>();
        for (String s : country) {
            list.add(s);
        }
        openSCSTSearchDialog(list,getResources().getString(R.string.searchOccup));

        PEUtility.disableCopyPaste(new EditText[]{autoCompleteTextView6});
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(occupation.this, jumpbut);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, personId, nomem, namep, myDb, item, occupation.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });

        Button nb = (Button) findViewById(R.id.nextbut);
        nb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text wins over the label: when the free-text field is not empty it is
                // stored and also saved to the shared list of other occupations so later searches
                // can offer it.
                if (isValid()) {
                    String value;
                    String otheroccupa = otherOccuptation.getText().toString().trim();
                    if (!otheroccupa.isEmpty()) {
                        value = otheroccupa.trim();
                        ExtensionsKt.saveOtherOccupation(occupation.this, value);
                    } else value = autoCompleteTextView6.getText().toString().trim();
                    // The chosen text is converted to the stored code through PEUtility against
                    // the same country array, then written to the "nco" field.
                    String newValue = PEUtility.getIdFromArray(country, value);
                    upddata(locid, hhsumid, personId, "nco", newValue);
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    // Next always opens the industry screen once isValid passes.
                    Intent i = new Intent(getApplicationContext(), industry.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtras(bundle);
                    startActivity(i);
                    finish();
                }
            }
        });
        Button nb1 = (Button) findViewById(R.id.prevbut);
        nb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous saves the same way as Next and then opens catecon.
                if (isValid()) {
                    String value;
                    String otheroccupa = otherOccuptation.getText().toString().trim();
                    if (!otheroccupa.isEmpty()) {
                        value = otheroccupa.trim();
                        ExtensionsKt.saveOtherOccupation(occupation.this, value);
                    } else value = autoCompleteTextView6.getText().toString().trim();
                    String newValue = PEUtility.getIdFromArray(country, value);
                    upddata(locid, hhsumid, personId, "nco", newValue);
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);
                    Intent i = new Intent(getApplicationContext(), catecon.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtras(bundle);
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }

    public void upddata(String a, String b, String c, String field, String value) {
        // Without a detail row the code is not written, yet the buttons still navigate.
        if (dataexist == 1) myDb.updateDatamemdcommon(a, b, c, field, value);
    }

    public void openSCSTSearchDialog(List<String> countriesList, String message) {
        // The stored list is seeded from the array only while it is empty. The dialog shows the
        // given list plus any stored entries found in neither occupation array.
        List<String> allData = SharedPrefUtils.getArrayList(this, "prf_occupations_list");
        if (allData == null || allData.isEmpty()) {
            SharedPrefUtils.saveArrayList(this, countriesList, "prf_occupations_list");
        }

        List<String> allCountryList = ExtensionsKt.withOtherOccupations(this, countriesList);
        autoCompleteTextView6.setTextColor(Color.BLACK);
        searchDialogCaste = new SearchDialog(this, message);
        // The dialog data is rebuilt from allCountryList on each tap before it is shown.
        autoCompleteTextView6.setOnClickListener(new SingleClickListener(view -> {
            searchDialogCaste.addData(ExtensionsKt.getList(this, allCountryList));
            searchDialogCaste.show();
        }));

        // Three cases follow: the plain "999001" item clears and shows the free-text field for
        // typing; a "999001(Other)" item is a previously typed occupation, so the label shows the
        // not-classified text and the field is filled with its title up to the first "-"; any
        // other id hides and clears the field. An item with an empty id is ignored.
        searchDialogCaste.setOnItemSelected((position, item) -> {
            item1 = item;
            searchDialogCaste.dismiss();
            if (!ExtensionsKt.isNullorEmpty(item.getId()))
                if (item.getId().equals("999001")) {
                    autoCompleteTextView6.setText(item.getTitle());
                    otherOccuptation.setText(null);
                    otherOccuptation.setVisibility(View.VISIBLE);
                } else if (item.getId().equals("999001(Other)")) {
                    autoCompleteTextView6.setText(getString(R.string.not_classified_elsewhere));
                    otherOccuptation.setText(item.getTitle().split("-")[0]);
                    otherOccuptation.setVisibility(View.VISIBLE);
                } else {
                    autoCompleteTextView6.setText(item.getTitle());
                    otherOccuptation.setText(null);
                    otherOccuptation.setVisibility(View.GONE);
                }
        });

        // When the free-text field loses focus, its text is looked up among known occupations; a
        // match is shown through the same cases as a dialog pick, and no match leaves the typed
        // text in place.
        otherOccuptation.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // The lookup is run a second time to get the item once the first call returned
                // non-null.
                if (ExtensionsKt.getOccupationPresentInList(this, otherOccuptation.getText().toString()) != null) {
                    item1 = ExtensionsKt.getOccupationPresentInList(this, otherOccuptation.getText().toString());
                    if (!ExtensionsKt.isNullorEmpty(item1.getId()))
                        if (item1.getId().contains("999001")) {
                            autoCompleteTextView6.setText(getString(R.string.not_classified_elsewhere));
                            otherOccuptation.setText(item1.getTitle().split("-")[0]);
                            otherOccuptation.setVisibility(View.VISIBLE);
                        } else {
                            autoCompleteTextView6.setText(item1.getTitle());
                            otherOccuptation.setText(null);
                            otherOccuptation.setVisibility(View.GONE);
                        }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch that starts outside the focused text field clears its focus and hides the
        // keyboard; clearing focus is what triggers the free-text focus listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * An empty label fails; a label containing "999" also needs at least three characters of typed
     * text, so "ab" fails and "abc" passes. Each failure shows a toast and returns false.
     */
    private boolean isValid() {
        String selectedDyGender = autoCompleteTextView6.getText().toString().trim();
        String otherOccuptaionValue = otherOccuptation.getText().toString().trim();
        if (selectedDyGender.isEmpty()) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.search_occupation), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedDyGender.contains("999")) {
            if (otherOccuptaionValue.length() < 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.atleastthreechar), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }
}

/*
 * Records the occupation of one household member in a survey and moves to the next or previous
 * question screen. onCreate reads the household keys and the member's "id-name" string from the
 * intent, picks an occupation list from the member's "catworker" answer, and fills the field from
 * the member's stored record. The read-only search field opens a SearchDialog, and picking an item
 * or leaving the free-text "other" field decides what the two fields show. Next and Previous check
 * the input with isValid, write the matching id under "nco" through upddata, and open IndustryRev
 * or CateconRev.
 */
package com.elnezo.administrator.religion;

import android.content.Context;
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

public class OccupationRev extends ApplicatationActivity {

    /**
     * namep arrives as "id-name"; idp and nmp are its first and second parts after splitting on
     * "-".
     */
    String locid, hhsumid, nomem, namep, idp, nmp;
    String[] data;

    DatabaseHelper myDb;

    private AppCompatEditText autoCompleteTextView6;

    String[] countryArr;
    ScrollView scr1;

    RelativeLayout rellay;
    int flg = 0;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * Set to 1 only when the member already has a stored record; upddata writes nothing while it
     * is 0.
     */
    int dataexist = 0;
    SearchDialog searchDialogCaste;
    /**
     * Holds the item last chosen in the dialog, found by the focus check, or resolved from the
     * stored value; it starts with an empty id and title.
     */
    private Item item1 = new Item("", "");
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    EditText otherOccuptation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occupation);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        int cl = myDb.getcolor();
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        otherOccuptation = findViewById(R.id.edtOtheroccuptation);
        rellay.setBackgroundColor(cl);
        scr1.setBackgroundColor(cl);
        Bundle bundle = getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");
        // A namep with no "-" leaves data with one element, and reading data[1] then throws.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();

        // The parsed value is not kept, but a non-numeric nomem throws NumberFormatException here
        // and stops onCreate.
        Integer.parseInt(nomem);

        TextView textView = (TextView) findViewById(R.id.nametext);

        // An answer of "3" selects R.array.occupatation and any other answer selects
        // R.array.occupation_hhi; countryArr both feeds the dialog and maps the chosen title back
        // to an id on save, so both uses see the same list.
        if (myDb.getAnsCode(locid, hhsumid, idp, "catworker").equals("3")) {
            countryArr = getResources().getStringArray(R.array.occupatation);
        } else {
            countryArr = getResources().getStringArray(R.array.occupation_hhi);
        }
        autoCompleteTextView6 = (AppCompatEditText) findViewById(R.id.autoCompleteTextView6);
        ExtensionsKt.enable(autoCompleteTextView6, false);

        // Names longer than 16 characters are drawn at text size 16 so they fit.
        if (namep.length() > 16) {
            textView.setTextSize(16);
        }
        textView.setText(getResources().getString(R.string.nameofMember) + namep);
        // If the member has several rows, only the last one is used for the prefill.
        final Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res.getCount() > 0) {
            res.moveToLast();
            dataexist = 1;
            // Column 25 holds the stored occupation, which is encrypted and is decrypted before
            // use.
            String occupatationId = mDatabaseEncryptionWrapper.decryptString(res.getString(25));
            if(!ExtensionsKt.isNullorEmpty(occupatationId)){
                item1 = ExtensionsKt.getOtherOccuptation(OccupationRev.this, occupatationId);
                // For the "999001" item the stored text itself goes into the visible "other"
                // field, and the search field shows the item's title.
                if(item1.getId().equals("999001")){
                    otherOccuptation.setEnabled(true);
                    otherOccuptation.setVisibility(View.VISIBLE);
                    autoCompleteTextView6.setText(item1.getTitle());
                    otherOccuptation.setText(occupatationId);
                }else {
                    autoCompleteTextView6.setText(item1.getTitle());
                }
            }

        }
        res.close();

        List<String> occupationList  = new ArrayList<>();
        for (String occupationMember : countryArr) {
            occupationList.add(occupationMember);
        }
        // This runs after the prefill, so item1 and the field text from the stored record stay in
        // place until the user picks again.
        openSCSTSearchDialog(occupationList,getResources().getString(R.string.searchOccup));
        PEUtility.disableCopyPaste(new EditText[]{autoCompleteTextView6});

        jumpbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(OccupationRev.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, OccupationRev.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });


        Button nextbut = (Button) findViewById(R.id.nextbut);
        nextbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A non-empty "other" text wins over the search field: it is saved with
                // saveOtherOccupation and used as the title whose id is looked up in countryArr.
                if (isValid()) {
                    String input = otherOccuptation.getText().toString().trim();
                    String occuptatioTitle = "";
                    if (!input.isEmpty()) {
                        occuptatioTitle = input.trim();
                        ExtensionsKt.saveOtherOccupation(OccupationRev.this,occuptatioTitle);

                    } else {
                        occuptatioTitle = autoCompleteTextView6.getText().toString().trim();
                    }
                    upddata(locid, hhsumid, idp, "nco", PEUtility.getIdFromArray(countryArr,occuptatioTitle));

                    Bundle b3 = new Bundle();
                    b3.putString("locid", locid);
                    b3.putString("hhsumid", hhsumid);
                    b3.putString("nomembers", nomem);
                    b3.putString("namep", namep);

                    Intent k = new Intent(getApplicationContext(), IndustryRev.class);
                    // With CLEAR_TOP and SINGLE_TOP, an IndustryRev already on the stack is reused
                    // and the screens above it are removed; finish() also drops this screen from
                    // the back stack.
                    k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    k.putExtras(b3);
                    startActivity(k);
                    finish();
                }
            }
        });

        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does the same validation and save as Next, but goes back to CateconRev.
                if(isValid()){
                    String input = otherOccuptation.getText().toString().trim();

                    String occuptatioTitle = "";
                    if(!(input.isEmpty())){
                        occuptatioTitle = input.trim();
                        ExtensionsKt.saveOtherOccupation(OccupationRev.this,occuptatioTitle);

                    } else {
                        occuptatioTitle = autoCompleteTextView6.getText().toString().trim();
                    }
                    upddata(locid, hhsumid, idp, "nco", PEUtility.getIdFromArray(countryArr,occuptatioTitle));

                    Bundle b3 = new Bundle();
                    b3.putString("locid", locid);
                    b3.putString("hhsumid", hhsumid);
                    b3.putString("nomembers", nomem);
                    b3.putString("namep", namep);

                    Intent k = new Intent(getApplicationContext(), CateconRev.class);
                    k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    k.putExtras(b3);
                    startActivity(k);
                    finish();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous question; it asks through an exit dialog instead.
        ExtensionsKt.appExitWithDialog(OccupationRev.this);
    }


    /**
     * Only updates an existing member row; when dataexist is 0 the answer is not stored at all.
     */
    public void upddata(String s1, String s2, String s3, String s4, String s5) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(s1, s2, s3, s4, s5);
        }
    }

    /**
     * The list is stored in shared preferences under "prf_occupations_list". It is seeded from
     * objects only when that key is absent or empty. The dialog shows objects plus any stored
     * entries found in neither occupation array.
     */
    public void openSCSTSearchDialog(List<String> objects,String hint) {

        List<String> getData = SharedPrefUtils.getArrayList(this, "prf_occupations_list");
        if (getData == null || getData.isEmpty()) {
            SharedPrefUtils.saveArrayList(OccupationRev.this,objects,"prf_occupations_list");
        }
        // The combined list is built once here, and each tap on the field passes the same list to
        // the dialog again through ExtensionsKt.getList.
        List<String> data = ExtensionsKt.withOtherOccupations(this, objects);

        autoCompleteTextView6.setTextColor(Color.BLACK);
        searchDialogCaste = new SearchDialog(this, hint);
        autoCompleteTextView6.setOnClickListener(new SingleClickListener(view->{
                searchDialogCaste.addData(ExtensionsKt.getList(this, data));
                searchDialogCaste.show();
        }));
        // There are three cases. "999001" shows an empty "other" field, "999001(Other)" puts the
        // part of the title before the first "-" into that field (for "abc-def" it holds "abc")
        // and shows the not-classified label, and any other id hides the field. An item with a
        // null or empty id still replaces item1 and closes the dialog, but leaves both fields
        // unchanged.
        searchDialogCaste.setOnItemSelected((position, item) -> {
            item1 = item;
            searchDialogCaste.dismiss();
            if(!ExtensionsKt.isNullorEmpty(item.getId())){
                if(item.getId().equals("999001")){
                    autoCompleteTextView6.setText(item.getTitle());
                    otherOccuptation.setText(null);
                    otherOccuptation.setVisibility(View.VISIBLE);
                }else if (item.getId().equals("999001(Other)")){
                    autoCompleteTextView6.setText(getString(R.string.not_classified_elsewhere));
                    otherOccuptation.setText(item.getTitle().split("-")[0]);
                    otherOccuptation.setVisibility(View.VISIBLE);
                } else{
                    autoCompleteTextView6.setText(item.getTitle());
                    otherOccuptation.setText(null);
                    otherOccuptation.setVisibility(View.GONE);
                }
            }
        });
        // On losing focus, the typed text is looked up in the occupation list. A match changes the
        // fields the same way a dialog pick would, and any id containing "999001" counts as the
        // other case. With no match (null), the typed text stays as it is.
        otherOccuptation.setOnFocusChangeListener((view,hasFocus)->{
            if (!hasFocus){
                Item item = ExtensionsKt.getOccupationPresentInList(this, otherOccuptation.getText().toString());
                if(item != null){
                    item1 = item;
                    if(!ExtensionsKt.isNullorEmpty(item.getId())){
                        if(item.getId().contains("999001")){
                            autoCompleteTextView6.setText(getString(R.string.not_classified_elsewhere));
                            otherOccuptation.setText(item.getTitle().split("-")[0]);
                            otherOccuptation.setVisibility(View.VISIBLE);
                        }
                        else{
                            autoCompleteTextView6.setText(item.getTitle());
                            otherOccuptation.setText(null);
                            otherOccuptation.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * A touch outside the focused EditText clears its focus and hides the keyboard; clearing focus
     * from the "other" field also triggers the focus lookup above.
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
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The search field must not be empty. If its text contains "999", the "other" text must be at
     * least 3 characters after trimming, so "ab" fails and "abc" passes. The check reads the
     * displayed text, not item1's id.
     */
    private boolean isValid() {
        String occuptatioTitle = autoCompleteTextView6.getText().toString().trim();
        String other_occupatation = otherOccuptation.getText().toString().trim();
        if (occuptatioTitle.isEmpty()) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.search_occupation), Toast.LENGTH_LONG).show();
            return false;
        }else if(occuptatioTitle.contains("999")){
            if(other_occupatation.length()<3){
                Toast.makeText(getBaseContext(), getResources().getString(R.string.atleastthreechar), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }
}

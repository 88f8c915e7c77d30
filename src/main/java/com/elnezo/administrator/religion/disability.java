/*
 * Shows one household member's disability question as two radio groups, an answer group and a code
 * group, and restores and saves the answer in the member's database row. onCreate reads the
 * location, household and member ids from the launching intent. It decrypts the stored answer and
 * code from the member's last matching row to preset the buttons, then attaches listeners. In the
 * answer group, radioButton2 disables and unchecks every code button, and any other choice enables
 * them. Next and Prev store the choice through upddata, which writes only when onCreate found a
 * row, and then open another screen with the same four extras.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

/**
 * Screen state lives in fields so that the anonymous listeners created in onCreate can read and
 * change it after onCreate returns.
 */
public class disability extends ApplicatationActivity
{
    DatabaseHelper myDb;
    private RadioGroup rgb, rgb2;
    private RadioButton rgbutt, rgbutt1;
    private EditText edittext1;
    /**
     * Set to 1 by Next or Prev when an answer is checked, and dropped back to 0 when the answer is
     * "1" but no code is checked; navigation happens only while it is 1.
     */
    int flg = 0;
    /**
     * When it is 1, Next opens DisabilityMultiple2 instead of MotherTongue; the code group's
     * listener sets it from whether radioButton12 is the checked code.
     */
    private int flag = 0;
    /**
     * Becomes 1 only in onCreate, when the member query returns at least one row; upddata checks
     * it before every write.
     */
    private int dataexist = 0;
    private char dis11;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * The four extras are copied unchanged into the bundle for whichever screen opens next, so the
     * member stays the same across screens.
     */
    String locid, hhsumid, nomem, namep, idp, nmp;
    /**
     * Holds namep split on "-", so "12-Name" gives idp "12" and nmp "Name".
     */
    String[] data;
    RelativeLayout rellay;
    ScrollView scr1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disability);

        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        scr1 = (ScrollView) findViewById(R.id.scr1);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);

        int color = myDb.getcolor();
        rellay.setBackgroundColor(color);
        scr1.setBackgroundColor(color);
        // getExtras() is used without a null check, so this screen must be started with an intent
        // that carries these extras.
        Bundle bundle = this.getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");
        // namep needs a "-" with text after it; for "12" alone, data has one element and data[1]
        // throws.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        Integer res;
        // nomembers must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException.
        res = Integer.parseInt(nomem);
        TextView tv = (TextView)findViewById(R.id.nametext);
        rgb = (RadioGroup) findViewById(R.id.radgrp1);
        rgb2 = (RadioGroup) findViewById(R.id.radgrp2);
        // Names longer than 16 characters get a text size of 16 so the label takes less space.
        if(namep.length() > 16){
            tv.setTextSize(16);
        }
        tv.setText(this.getResources().getString(R.string.nameofMember)+ namep);

        RadioButton rb1 = (RadioButton) findViewById(R.id.radioButton);
        RadioButton rb2 = (RadioButton) findViewById(R.id.radioButton2);
        RadioButton rb3 = (RadioButton) findViewById(R.id.radioButton3);
        RadioButton rb4 = (RadioButton) findViewById(R.id.radioButton4);
        RadioButton rb5 = (RadioButton) findViewById(R.id.radioButton5);
        RadioButton rb6 = (RadioButton) findViewById(R.id.radioButton6);
        RadioButton rb7 = (RadioButton) findViewById(R.id.radioButton7);
        RadioButton rb8 = (RadioButton) findViewById(R.id.radioButton8);
        RadioButton rb9 = (RadioButton) findViewById(R.id.radioButton9);
        RadioButton rb10 = (RadioButton) findViewById(R.id.radioButton10);
        RadioButton rb11 = (RadioButton) findViewById(R.id.radioButton11);
        RadioButton rb12 = (RadioButton) findViewById(R.id.radioButton12);

        // Disabling a RadioGroup does not disable its child buttons, which is why the loop below
        // also disables each code button one by one.
        rgb2.setEnabled(false);
        if(rb2.isChecked()){
            rgb2.setEnabled(false);
        }

        for(int i=0; i<rgb2.getChildCount(); i++){
            rgb2.getChildAt(i).setEnabled(false);
            rgb2.getChildAt(i).setSelected(false);
        }

        // When the member has several rows, the cursor moves to the last one, and only that row is
        // used to preset the screen.
        Cursor res1 = myDb.getAllDatamemd(locid,hhsumid,idp);
        if(res1.getCount()>0) {
            res1.moveToLast();
            dataexist = 1;
            // Columns 11 and 12 hold the encrypted answer and code, so both are decrypted before
            // they are compared with plain digits.
            String dis = res1.getString(11);
            dis = mDatabaseEncryptionWrapper.decryptString(dis);
            String discode = res1.getString(12);
            discode = mDatabaseEncryptionWrapper.decryptString(discode);

            // An answer of "1" checks the first answer button and enables the codes, and "2"
            // checks the second and keeps the codes disabled. Any other value leaves the answer
            // group unchecked.
            if (!dis.isEmpty()) {
                if (dis.equals("1")) {
                    RadioButton rb = (RadioButton)rgb.getChildAt(0);
                    rb.setChecked(true);
                    for(int i=0; i<rgb2.getChildCount(); i++){
                        rgb2.getChildAt(i).setEnabled(true);
                    }
                }
                if (dis.equals("2")) {
                    RadioButton rb = (RadioButton)rgb.getChildAt(1);
                    rb.setChecked(true);
                    for(int i=0; i<rgb2.getChildCount(); i++){
                        rgb2.getChildAt(i).setEnabled(false);
                        rgb2.getChildAt(i).setSelected(false);
                    }
                }
            }

            // Codes "1" to "9" check children 0 to 8 and "0" checks child 9; for example "4"
            // checks the child at index 3. The listeners are attached only after this block, so
            // these preset checks do not run them.
            if (!discode.isEmpty()) {
                if (discode.equalsIgnoreCase("1")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(0);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("2")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(1);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("3")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(2);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("4")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(3);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("5")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(4);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("6")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(5);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("7")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(6);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("8")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(7);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("9")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(8);
                    rb.setChecked(true);
                }
                if (discode.equalsIgnoreCase("0")) {
                    RadioButton rb = (RadioButton)rgb2.getChildAt(9);
                    rb.setChecked(true);
                }
            }
        }
        // The cursor is closed once both values have been read, before any listener can run.
        res1.close();

        // After this point, every change in the answer group re-runs the enabling logic, and each
        // code button is also cleared of its selected state.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.radioButton2){
                    for(int i=0; i<rgb2.getChildCount(); i++){
                        rgb2.getChildAt(i).setEnabled(false);
                        rgb2.getChildAt(i).setSelected(false);
                    }
                }else{
                    for(int i=0; i<rgb2.getChildCount(); i++){
                        rgb2.getChildAt(i).setEnabled(true);
                        rgb2.getChildAt(i).setSelected(false);
                    }
                }
            }
        });

        // Clicking radioButton2 clears the code group twice, through clearCheck and through each
        // child, and then disables all ten children, so indexes 0 to 9 must exist.
        rb2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                rgb2.clearCheck();
                ((RadioButton)rgb2.getChildAt(9)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(0)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(1)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(2)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(3)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(4)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(5)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(6)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(7)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(8)).setChecked(false);
                ((RadioButton)rgb2.getChildAt(0)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(1)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(2)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(3)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(4)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(5)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(6)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(7)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(8)).setEnabled(false);
                ((RadioButton)rgb2.getChildAt(9)).setEnabled(false);
            }
        });
        // The value is reset after the restore block, so the routing on Next depends only on
        // checks made from here on and on the tenth-child test there.
        flag = 0;
        rgb2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports -1 here, so clearing the group also brings flag back to 0.
                if(checkedId == R.id.radioButton12){
                    flag = 1;
                }else{
                    flag = 0;
                }
            }
        });

        // The jump menu is built from popup_menu with item four removed, and the chosen item is
        // handed to PEUtility.getSelectedMenuOptation together with this member's ids and this
        // activity.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View Menu) {
                PopupMenu pm = new PopupMenu(disability.this, jumpbut);
                pm.getMenuInflater().inflate(R.menu.popup_menu, pm.getMenu());
                Menu menu = pm.getMenu();
                menu.removeItem(R.id.four);
                pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, disability.this);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                pm.show();
            }
        });

        final Button nxt = (Button) findViewById(R.id.nextbut);
        nxt.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which is why both
                // ids are tested with >= 0.
                int selectedId = rgb.getCheckedRadioButtonId();
                int selectId = rgb2.getCheckedRadioButtonId();

                if(selectedId>=0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String dis1 = rgbutt.getText().toString();
                    // The stored value is the part of the button label that getRightSplitValue
                    // gives for "right". An answer of "1" also needs a checked code, otherwise flg
                    // returns to 0 and the toast is shown.
                    String dis11 = PEUtility.getRightSplitValue(dis1, "right");
                    if(dis11.equals("1")){
                        if(selectId<0) {
                            flg = 0;
                        }
                    }

                    // When a code is checked and the answer is "1", the code is written before the
                    // answer. A code other than "0" also clears the multiple-disability columns,
                    // and code "0" keeps them for the multiple screen. Any other answer stores
                    // only the answer, clears the code and resets flag.
                    if(selectId>=0) {
                        rgbutt1 = (RadioButton) findViewById(selectId);
                        String discode = PEUtility.getRightSplitValue(rgbutt1.getText().toString(), "right");
                        rgbutt1 = (RadioButton) findViewById(selectedId);
                        String dis = rgbutt1.getText().toString();
                        if (flg == 1) {
                            if (dis11.equals("1")) {
                                upddata(locid, hhsumid, idp, "disablecode", discode);
                                upddata(locid, hhsumid, idp, "disable", dis11);

                                if(!discode.equalsIgnoreCase("0")) {
                                    clearMultipleDisabilities();
                                }
                            } else {
                                upddata(locid, hhsumid, idp, "disable", dis11);
                                clearDisabilityCode();
                                flag = 0;
                            }
                        }
                    }else{
                        // With no code checked, the answer is saved, and an answer other than "1"
                        // clears any earlier code.
                        upddata(locid,hhsumid,idp,"disable",dis11);
                        if (!dis11.equals("1")) {
                            clearDisabilityCode();
                        }
                    }
                }

                // The same four extras go to the next screen, whichever one is opened.
                if(flg == 1){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("locid",locid);
                    bundle1.putString("hhsumid",hhsumid);
                    bundle1.putString("nomembers",nomem);
                    bundle1.putString("namep",namep);
                    // When the tenth code button is checked, flag is forced to 1 at this point,
                    // whatever the group listener last recorded.
                    if(((RadioButton)rgb2.getChildAt(9)).isChecked())
                        flag = 1;

                    if(flag == 1){
                        Intent iii = new Intent(getApplicationContext(), DisabilityMultiple2.class);
                        // CLEAR_TASK together with CLEAR_TOP starts the next screen in a fresh
                        // task, and finish() ends this one, so Back cannot return here.
                        iii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        iii.putExtras(bundle1);
                        startActivity(iii);
                        finish();
                    }else{
                        Intent iii = new Intent(getApplicationContext(), MotherTongue.class);
                        iii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        iii.putExtras(bundle1);
                        startActivity(iii);
                        finish();
                    }
                }else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectAllFeild), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Prev stores the choice with the same rules as Next and then opens the caste screen; it
        // never goes to the multiple-disability screen.
        final Button prev = (Button) findViewById(R.id.prevbut);
        prev.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                int selectedId = rgb.getCheckedRadioButtonId();
                int selectId = rgb2.getCheckedRadioButtonId();

                if(selectedId>=0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String dis1 = rgbutt.getText().toString();
                    String dis11 = PEUtility.getRightSplitValue(dis1, "right");
                    if(dis11.equals("1")){
                        if(selectId<0) {
                            flg = 0;
                        }
                    }

                    if(selectId>=0) {
                        rgbutt1 = (RadioButton) findViewById(selectId);
                        String discode = PEUtility.getRightSplitValue(rgbutt1.getText().toString(), "right");
                        if (flg == 1) {
                            upddata(locid, hhsumid, idp, "disablecode", discode);
                            upddata(locid, hhsumid, idp, "disable", dis11);
                            // The code is written first and then cleared again when the answer is
                            // not "1". The final stored state matches the Next button, and the
                            // multiple columns are cleared for a code other than "0".
                            if (dis11.equals("1") && !discode.equalsIgnoreCase("0")) {
                                clearMultipleDisabilities();
                            }
                            if (!dis11.equals("1")) {
                                clearDisabilityCode();
                                // The answer is written again after the clearing calls, so the row
                                // ends with the answer set and the code and multiple columns
                                // empty.
                                upddata(locid, hhsumid, idp, "disable", dis11);
                            }
                        }
                    }else{
                        upddata(locid,hhsumid,idp,"disable",dis11);
                        if (!dis11.equals("1")) {
                            clearDisabilityCode();
                        }
                    }
                }

                // Without a valid selection Prev does not leave the screen either; it shows the
                // same toast as Next.
                if(flg == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);

                    Intent iii = new Intent(getApplicationContext(), caste.class);
                    iii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    iii.putExtras(bundle);
                    startActivity(iii);
                    finish();
                }else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectAllFeild), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is passed to ExtensionsKt.appExitWithDialog instead of the default Activity back
        // handling.
        ExtensionsKt.appExitWithDialog(this);
    }

    // Updates one member column, only when a record for the member already exists
    public void upddata(String locid,String hhsumid,String idp,String str1,String str2){

        // When no row existed at start, every save from this screen is skipped while Next and Prev
        // still navigate.
        if(dataexist==1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp, str1, str2);
        }
    }

    /** Clears the disability code and the three multiple-disability columns. */
    private void clearDisabilityCode() {
        // The code column is set to an empty string rather than removed, which matches the isEmpty
        // test that onCreate uses when restoring.
        upddata(locid, hhsumid, idp, "disablecode", "");
        clearMultipleDisabilities();
    }

    /** Clears the three multiple-disability columns. */
    private void clearMultipleDisabilities() {
        upddata(locid, hhsumid, idp, "disablemul1", "");
        upddata(locid, hhsumid, idp, "disablemul2", "");
        upddata(locid, hhsumid, idp, "disablemul3", "");
    }
}

/*
 * Shows the literacy question for one household member, with a nested digitally-literate question
 * under the first option. onCreate reads the member's age from column 5 of the member row and
 * prior answers from the member-details row, then restores the radio buttons. Members under 7 are
 * forced to the second option. Next and Previous check that an option is chosen, and that the
 * nested one is too when the first option is picked. They then call UpdateData, which writes
 * litstat and digitallyliterate, may clear statatten, and opens Attendance or MotherTongue.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

public class literacy extends ApplicatationActivity {
    String hhsumid,locid,nomem,namep,nmp;
    /**
     * rgb is the main literacy group and isLiterateStatus is the nested group inside linearLayout.
     * The nested group is shown only while R.id.radioButton is checked.
     */
    private RadioButton rgbutt, rgbuttonlitterate,rgbuttonilllitterate;
    private RadioGroup rgb,isLiterateStatus;
    private EditText edittext1;
    int flg=0,dataexist=0;
    DatabaseHelper myDb;
    RelativeLayout rellay;
    ScrollView scr1 ;
    String[] data;
    private LinearLayout linearLayout;
    /**
     * Stays "" when no member row is found, in which case Integer.parseInt in onCreate throws
     * NumberFormatException.
     */
    String agethis="";
    String idp;
    /**
     * 1 or 2 from the nested group. If neither nested id matches, it keeps its last value, which
     * starts at 0.
     */
    private int isLiterate;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
/**
 * Decrypted column 20 of the member-details row. UpdateData uses it to decide whether statatten
 * must be cleared.
 */
String nextval = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_literacy);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout)findViewById(R.id.rellay);
        rgbuttonlitterate = (RadioButton)findViewById(R.id.radioButton);
        rgbuttonilllitterate = (RadioButton)findViewById(R.id.radioButton2);


        scr1 = (ScrollView)findViewById(R.id.scr1);
        int getcolor = myDb.getcolor();
        final Button jumpbut = (Button)findViewById(R.id.jumpbut);
        isLiterateStatus =  findViewById(R.id.radgrpliterategroup);
        linearLayout = findViewById(R.id.litratatedStatus);
        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);
        Bundle b = getIntent().getExtras();
        locid = b.getString("locid");
        hhsumid = b.getString("hhsumid");
        nomem = b.getString("nomembers");
        namep=b.getString("namep");

        data = namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();

        Integer nomembers = Integer.parseInt(nomem);
        TextView nametext = (TextView)findViewById(R.id.nametext);
        rgb = (RadioGroup) findViewById(R.id.radgrp1);

        if(namep.length()>16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);

        // The member row gives the age in column 5. It is decrypted and compared to 7 below.
        Cursor cc = myDb.getAllDatamembysl(locid, hhsumid,idp);
        if (cc.getCount() > 0)
        {
            cc.moveToLast();
            agethis = mDatabaseEncryptionWrapper.decryptString(cc.getString(5));
        }
        cc.close();

        Cursor ccc = myDb.getAllDatamemd(locid, hhsumid,idp);
        if (ccc.getCount() > 0)
        {
            ccc.moveToLast();
            dataexist=1;
            // Column 19 holds the stored literacy code. digitallyliterate is looked up by column
            // name rather than by index.
            String code = mDatabaseEncryptionWrapper.decryptString(ccc.getString(19));
            nextval = mDatabaseEncryptionWrapper.decryptString(ccc.getString(20));

            String digitalLiterate = mDatabaseEncryptionWrapper.decryptString(
                    ccc.getString(ccc.getColumnIndex("digitallyliterate")));

            // An empty stored code leaves both groups unchecked and linearLayout as the layout
            // defines it.
            if(!code.isEmpty()){

                // Code "1" checks the first option and shows the nested group. Stored "1" or "2"
                // then checks nested child 0 or 1.
                if(code.equals("1")) {
                    rgbuttonlitterate.setChecked(true);
                    linearLayout.setVisibility(View.VISIBLE);

                    if (digitalLiterate.equalsIgnoreCase("1")){
                        ((RadioButton)isLiterateStatus.getChildAt(0)).setChecked(true);
                    }else if (digitalLiterate.equalsIgnoreCase("2")){
                        ((RadioButton)isLiterateStatus.getChildAt(1)).setChecked(true);
                    }
                }
                // Code "2" checks the second option, unchecks both nested buttons and hides their
                // layout.
                if(code.equals("2")) {
                    rgbuttonilllitterate.setChecked(true);
                    ((RadioButton)isLiterateStatus.getChildAt(0)).setChecked(false);
                    ((RadioButton)isLiterateStatus.getChildAt(1)).setChecked(false);
                    linearLayout.setVisibility(View.GONE);
                }

            }
        }
        ccc.close();

        // Runs after the restore, so it overrides a stored answer. For example, age "5" checks
        // child 1, disables child 0 and shows a toast. The rgb listener is attached later, so this
        // does not toggle linearLayout by itself.
        if(Integer.parseInt(agethis)<7)
        {
            ((RadioButton)rgb.getChildAt(1)).setChecked(true);
            ((RadioButton)rgb.getChildAt(0)).setEnabled(false);
            Toast.makeText(getBaseContext(),  getResources().getString(R.string.notlessthanseven), Toast.LENGTH_LONG).show();
        }
        else
        {
            ((RadioButton)rgb.getChildAt(0)).setEnabled(true);
            ((RadioButton)rgb.getChildAt(0)).setEnabled(true);
        }



        jumpbut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PopupMenu Jump = new PopupMenu(com.elnezo.administrator.religion.literacy.this,jumpbut);
                Jump.getMenuInflater().inflate(R.menu.popup_menu, Jump.getMenu());
                // The jump menu on this screen drops the item with id six before it is shown.
                Jump.getMenu().removeItem(R.id.six);
                Jump.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid,hhsumid,idp,nomem,namep, myDb ,item,com.elnezo.administrator.religion.literacy.this);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

                Jump.show();
            }
        });

        Button nextbtn = (Button) findViewById(R.id.nextbut);
        nextbtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {


                // getCheckedRadioButtonId returns -1 when nothing is checked, which leads to the
                // select-field toast.
                int selectedid = rgb.getCheckedRadioButtonId();
                if (selectedid >= 0) {

                    // The first option needs a nested answer. Without one the user gets a toast
                    // and stays on this screen.
                    if(selectedid == R.id.radioButton){

                        int selectedIdLit = isLiterateStatus.getCheckedRadioButtonId();

                        if(selectedIdLit >=0){

                            // isLiterate is recomputed from the checked nested id on each click,
                            // so the save does not rely on the nested listener.
                            if(selectedIdLit == R.id.radgrpliterate){
                                isLiterate = 1;
                            }else if(selectedIdLit == R.id.radgrpillliterate){
                                isLiterate = 2;
                            }

                            UpdateData(selectedid,String.valueOf(isLiterate),"next");
                        }else {
                            Toast.makeText(literacy.this,getResources().getString(R.string.selectatleastOneOptionInLitrate),Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        // Any other main option passes an empty status, which makes UpdateData
                        // write "" to digitallyliterate.
                        UpdateData(selectedid,"","next");
                    }

                }
                else
                {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild),
                            Toast.LENGTH_LONG).show();
                }

            }
        });

        Button prevbtn = (Button) findViewById(R.id.prevbut);
        prevbtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {




                // Same validation as Next, but passes "back" so UpdateData opens MotherTongue.
                int selectedid = rgb.getCheckedRadioButtonId();
                if (selectedid >= 0) {

                    if(selectedid == R.id.radioButton){

                        int selectedIdLit = isLiterateStatus.getCheckedRadioButtonId();

                        if(selectedIdLit >=0){

                            if(selectedIdLit == R.id.radgrpliterate){
                                isLiterate = 1;
                            }else if(selectedIdLit == R.id.radgrpillliterate){
                                isLiterate = 2;
                            }

                            UpdateData(selectedid,String.valueOf(isLiterate),"back");
                        }else {
                            Toast.makeText(literacy.this,getResources().getString(R.string.selectatleastOneOptionInLitrate),Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        UpdateData(selectedid,"",  "back");
                    }

                }
                else
                {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild),
                            Toast.LENGTH_LONG).show();
                }



            }
        });


        // Picking the first option shows the nested group and attaches its listener. Any other
        // option hides the group but leaves its checked state as it is.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                                           @Override
                                           public void onCheckedChanged(RadioGroup rgiv, int i) {

                                               if (i == R.id.radioButton){
                                                   linearLayout.setVisibility(View.VISIBLE);
                                                   setIsLiterateStatusEnabled();
                                               }
                                               else {
                                                   linearLayout.setVisibility(View.GONE);

                                               }

                                           }

                                       }
        );
    }

    @Override
    public void onBackPressed() {
        ExtensionsKt.appExitWithDialog(this);
    }



    /**
     * Writes one column of the existing member-details row, and does nothing when dataexist is 0.
     */
    public void upddata(String locationid,String hhno,String id,String column,String value) {
        if(dataexist == 1) {
            myDb.updateDatamemdcommon(locationid, hhno, id, column, value);
        }

    }

    /**
     * setOnCheckedChangeListener replaces any earlier listener, so calling this each time the
     * first option is picked leaves a single listener.
     */
    private void setIsLiterateStatusEnabled(){
        isLiterateStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radgrpliterate){
                    isLiterate = 1;
                }else if(checkedId == R.id.radgrpillliterate){
                    isLiterate = 2;
                }
            }
        });
    }

    /**
     * Reads the checked button's label and takes PEUtility.getRightSplitValue(code, "right") as
     * the stored code. For example, code "1" with status "2" writes litstat "1" and
     * digitallyliterate "2". Code "2" with nextval "4" writes litstat "2" and clears both
     * digitallyliterate and statatten.
     */
    private void UpdateData(int selectedid,String digitallyLiterateStatus,String press){

        rgbutt = (RadioButton)findViewById(selectedid);
        String code = rgbutt.getText().toString();
                // flg is set here unconditionally, so the navigation block below always runs after
                // the writes.
                flg = 1;
                upddata(locid, hhsumid, idp, "litstat", PEUtility.getRightSplitValue(code,"right"));

                // digitallyliterate is kept only when the code is "1" and a status was given. In
                // every other case it is overwritten with "".
                if (PEUtility.getRightSplitValue(code,"right").equalsIgnoreCase("1") && digitallyLiterateStatus.length()>0){
                    upddata(locid, hhsumid, idp,"digitallyliterate",String.valueOf(digitallyLiterateStatus));
                }else {
                    upddata(locid, hhsumid, idp,"digitallyliterate","");

                }

                // statatten is cleared when the split code is "2" and nextval is "2" or "4".
                if(PEUtility.getRightSplitValue(code,"right").equals("2") && (nextval.equals("2") || nextval.equals("4"))){
                    upddata(locid, hhsumid, idp,"statatten","");
                }

        if (flg==1) {
            Bundle extras = new Bundle();
            extras.putString("locid", locid);
            extras.putString("hhsumid", hhsumid);
            extras.putString("nomembers", nomem);
            extras.putString("namep", namep);
// "next" opens Attendance and any other value opens MotherTongue. Both carry the same four extras
// and finish this screen.
if(press.equalsIgnoreCase("next")){
            Intent intent = new Intent(getApplicationContext(), Attendance.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        }else{

    Intent intent = new Intent(getApplicationContext(), MotherTongue.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtras(extras);
    startActivity(intent);
    finish();
}
        }
    }

}

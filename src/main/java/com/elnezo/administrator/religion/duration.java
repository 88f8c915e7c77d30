/*
 * Collects one number for a household member, saves it to that member's stored row and routes to
 * the next screen. onCreate reads locid, hhsumid, nomembers and namep from the launching Intent,
 * loads the member's age and sex and any answer stored earlier, and decides once whether the
 * fertility screens follow. Next checks the number against the age, stores it, then opens
 * fertility1 or, when fertility does not apply, marks the member complete and returns to
 * selectmember. Back stores the number and opens reason. Every write goes through upddata, which
 * does nothing unless a stored row was found at startup.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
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

public class duration extends ApplicatationActivity {

    /**
     * Value shown and saved by this screen; it starts empty so the isEmpty test in onCreate holds
     * when no stored row exists.
     */
    private String km="";
    String idp,hhsumid,namep,nmp,nomem,locid;
    /**
     * flag is 1 when Next or Back must stay on this screen; it is a field because the click
     * listeners both set and read it.
     */
    String[] data;   int flag;
    ScrollView scr1;
    RelativeLayout rellay;
    private RadioButton rgbutt;
    private RadioGroup rgb;
    private EditText editText1;
    String agethis="";
    /**
     * 1 when fertility1 should follow this screen; onCreate computes it from sex, age and marst.
     */
    int fertflag=0;
    /**
     * Set to 1 when the age check has already shown its own toast, so the generic missing-data
     * toast is not shown on top of it.
     */
    int msgflg=0;
    String sexthis="";
    private String marst="";
    String reas="";
    /**
     * 1 only when getAllDatamemd returned a row; upddata writes nothing while it is 0.
     */
    int dataexist=0;
    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    private boolean isSkipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int retcol;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duration);
        myDb=new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay=(RelativeLayout)findViewById(R.id.rellay);
        scr1=(ScrollView)findViewById(R.id.scr1);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);
        retcol=myDb.getcolor();
        rellay.setBackgroundColor(retcol);
        scr1.setBackgroundColor(retcol);
        Bundle extras = getIntent().getExtras();
        locid=extras.getString("locid");
        hhsumid=extras.getString("hhsumid");
        nomem=extras.getString("nomembers");
        namep=extras.getString("namep");
        // namep carries the id and the name joined by a dash. The part before the first dash
        // becomes idp, the key for every database call here, so namep must contain at least one
        // dash.
        data=namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();
        // When true, Next and Back move on even with an empty field.
        isSkipped=ExtensionsKt.skipQuestion(locid, hhsumid, idp);
        Integer nos=Integer.parseInt(nomem);
        TextView nametext = (TextView)findViewById(R.id.nametext);
        editText1 = (EditText)findViewById(R.id.editText1);
        // Age and sex come encrypted from the last row of this cursor; if there is no row, both
        // stay empty.
        Cursor res1 = myDb.getAllDatamembysl(locid,hhsumid,idp);
        if(res1.getCount()>0){
            res1.moveToLast();
            agethis=mDatabaseEncryptionWrapper.decryptString(res1.getString(5));
            sexthis=mDatabaseEncryptionWrapper.decryptString(res1.getString(4));
        }
        res1.close();

        // A member with sexthis "2" who is older than 10 gets the fertility screens: age "35"
        // gives 1, age "10" gives 0. agethis must parse as an integer here.
        if ((sexthis.equals("2"))  && (Integer.parseInt(agethis)>10)) {
            fertflag=1;
        } else {
            fertflag=0;
        }

        // The last stored row for this member: column 44 prefills the field, and columns 43 and 5
        // steer the defaults below.
        Cursor res = myDb.getAllDatamemd(locid,hhsumid,idp);
        if(res.getCount()>0)
        {  dataexist=1;
            res.moveToLast();
            dataexist=1;
            km=mDatabaseEncryptionWrapper.decryptString(res.getString(44));
            reas=mDatabaseEncryptionWrapper.decryptString(res.getString(43));
            marst=mDatabaseEncryptionWrapper.decryptString(res.getString(5));
            editText1.setText(km);

        }
        // With nothing stored and reas "5", the age is offered as the value (age 42 prefills 42),
        // and a toast names it.
        if (km.isEmpty() && reas.equals("5")){
                km=agethis.toString();
                editText1.setText(km);

            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.durartionStay)+" "+km,Toast.LENGTH_LONG);
            toast.show();

        }

        // marst "1" overrides the age and sex test and skips the fertility screens.
        if (marst.equals("1")){
            fertflag=0;
        }
        res.close();
        // Long names get a smaller text size so the label fits.
        if(namep.length()>16){
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember)+namep);
        jumpbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(duration.this, jumpbut);
                /*Inflating the Popup using xml file*/
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                /*registering popup with OnMenuItemClickListener*/
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            // Jump navigation is handed the same member identifiers this screen
                            // received. An exception is only logged, so the menu stays usable.
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, duration.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

                popup.show();/*showing popup menu*/
            }

        });

         Button nxt = (Button)findViewById(R.id.nextbut);
        nxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset on each click so an earlier age-check message does not hide the
                        // missing-data toast.
                        msgflg=0;
                        if (editText1.getText().toString().trim().equals("")) {

                            flag=1;
                        }
                        else {
                            flag=0;
                            // The value may not exceed the member's age. With age 30, entering 35
                            // shows the toast, clears the field and sets flag to 1.
                            if (Integer.parseInt(editText1.getText().toString().trim())>Integer.parseInt(agethis)) {

                                Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.duratationNotGreaterThanAge) +"  "+agethis,Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.TOP, 10, 160);
                                toast.show();
                                editText1.setText("");
                                flag=1;
                                msgflg=1;
                            }
                            // Runs even after the age check cleared the field, so a rejected value
                            // is stored as empty instead of keeping the old value.
                            upddata(locid, hhsumid, idp, "duration", editText1.getText().toString().trim().toString());
                        }

                        // isSkipped lets the member leave the screen without a valid value.
                        if(  isSkipped|| flag == 0) {
                            // The same four extras are passed on so the next screen receives the
                            // same member identifiers.
                            Bundle extras = new Bundle();
                            extras.putString("locid", locid);
                            extras.putString("hhsumid", hhsumid);
                            extras.putString("nomembers", nomem);
                            extras.putString("namep", namep);

                            if (fertflag==1) {
                                Intent i = new Intent(getApplicationContext(), fertility1.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.putExtras(extras);
                                startActivity(i);
                                finish();
                            } else {
                                // Without the fertility screens, the member is marked complete
                                // here. The q26 to q28 answers are blanked so values left over
                                // from an earlier fertility pass do not remain.
                                upddata(locid, hhsumid, idp, "iscompleted", "1");
                                upddata(locid, hhsumid, idp, "q26d", "");
                                upddata(locid, hhsumid, idp, "q26s", "");
                                upddata(locid, hhsumid, idp, "q27d", "");
                                upddata(locid, hhsumid, idp, "q27s", "");
                                upddata(locid, hhsumid, idp, "q28d", "");
                                upddata(locid, hhsumid, idp, "q28s", "");
                                Intent i = new Intent(getApplicationContext(), selectmember.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.putExtras(extras);
                                startActivity(i);
                                finish();
                            }
                        }
                        else {
                            // Shown only when no more specific toast was already shown.
                            if (msgflg==0){
                            Toast.makeText(getBaseContext(), getResources().getString(R.string.fillallfeild), Toast.LENGTH_LONG).show();
                        }}

                    }
                }
        );

        Button backbut = (Button)findViewById(R.id.prevbut);
        backbut.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view){
                        msgflg=0;
                        if (editText1.getText().toString().trim().equals("")){
                            flag=1;
                        }
                        else{

                            flag=0;
                        }
                        // Unlike Next, Back saves the value without the age check.
                        upddata(locid,hhsumid,idp,"duration",editText1.getText().toString().trim());

                        // Leaving for reason follows the same rule as Next: there must be a value,
                        // or isSkipped must be true.
                        if( isSkipped || flag == 0) {

                            Bundle extras = new Bundle();
                            extras.putString("locid", locid);
                            extras.putString("hhsumid", hhsumid);
                            extras.putString("nomembers", nomem);
                            extras.putString("namep", namep);
                            Intent i = new Intent(getApplicationContext(), reason.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(extras);
                            startActivity(i);
                            finish();
                        }
                        else {
                            if (msgflg==0){
                                Toast.makeText(getBaseContext(), getResources().getString(R.string.fillTheData), Toast.LENGTH_LONG).show();
                            }}
                    }

                }
        );

        // Copy and paste are turned off for the input field.
        PEUtility.disableCopyPaste(new EditText[]{editText1});
    }

    @Override
    public void onBackPressed(){

        // The system back key asks to leave the app instead of returning to the previous screen.
        // Moving between screens goes only through the buttons, which finish this activity.
        ExtensionsKt.appExitWithDialog(this);
    }
    /**
     * Writes one column of this member's stored row. Calls are dropped silently when onCreate
     * found no row, so this screen never creates one.
     */
    public void upddata(String locid, String hhsumid, String idp,String colname,String data) {
        if (dataexist==1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp,colname, data);
        }

    }
}

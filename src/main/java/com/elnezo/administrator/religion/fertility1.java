/*
 * Collects two counts for a household member, checks them against a limit of 18 and stores them as
 * q26d and q26s before moving on. onCreate reads the same four extras as the other member screens,
 * derives idp from namep and prefills both fields from columns 45 and 46 of the last stored row.
 * It keeps column 44 to choose where Back goes. Next saves the counts, clearing the q27 and q28
 * answers and reopening the member when a stored count changed, then opens fertility2. Back saves
 * without clearing and returns to duration or lastres. Writes go through upddata, which acts only
 * when a stored row was found.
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

public class fertility1 extends ApplicatationActivity {
    String idp,hhsumid,namep,nmp,nomem,locid;
    String[] data;
    ScrollView scr1;
    RelativeLayout rellay;
    private RadioButton rgbutt;
    private RadioGroup rgb;
    private EditText editText1,editText2;
    /**
     * 1 only when getAllDatamemd returned a row; upddata ignores every write while it is 0.
     */
    int dataexist=0;
    /**
     * ld and ls hold the counts as stored when the screen opened; Next compares the edited fields
     * against them to detect a change.
     */
    private String ld="";
    private String ls="";
    /**
     * Column 44 of the stored row; it decides whether Back returns to duration or to lastres.
     */
    String durold="";
    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fertility1);
        myDb=new DatabaseHelper(getApplicationContext());
        rellay=(RelativeLayout)findViewById(R.id.rellay);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        scr1=(ScrollView)findViewById(R.id.scr1);

        int retcol=myDb.getcolor();
        rellay.setBackgroundColor(retcol);
        scr1.setBackgroundColor(retcol);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);
        Bundle extras = getIntent().getExtras();

        locid=extras.getString("locid");
        hhsumid=extras.getString("hhsumid");
        nomem=extras.getString("nomembers");
        namep=extras.getString("namep");

        // idp is the part of namep before the first dash and keys every database call, so namep
        // must contain a dash.
        data=namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();
        Integer nos=Integer.parseInt(nomem);
        TextView nametext = (TextView)findViewById(R.id.nametext);
        if(namep.length()>16){
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember)+namep);
        editText1=(EditText)findViewById(R.id.editText1);
        editText2=(EditText)findViewById(R.id.editText2);
        // Stored values are decrypted before use. With no row, both fields stay empty and so do ld
        // and ls.
        Cursor res = myDb.getAllDatamemd(locid,hhsumid,idp);
        if(res.getCount()>0) {
            dataexist = 1;
            res.moveToLast();
            dataexist=1;
            ld=mDatabaseEncryptionWrapper.decryptString(res.getString(45));
            ls=mDatabaseEncryptionWrapper.decryptString(res.getString(46));
            durold=mDatabaseEncryptionWrapper.decryptString(res.getString(44));

            editText1.setText(ld);
            editText2.setText(ls);


        }
        res.close();

        jumpbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(fertility1.this, jumpbut);
                /*Inflating the Popup using xml file*/
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                // The nine entry is removed from the shared jump menu on this screen only.
                popup.getMenu().removeItem(R.id.nine);
                /*registering popup with OnMenuItemClickListener*/
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            // Jump handling is handed this member's identifiers. Exceptions are
                            // logged, and the click is still reported as handled.
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item, fertility1.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

                popup.show();/*showing popup menu*/
            }
        });//closing the setOnClickListener method

        Button nxt = (Button)findViewById(R.id.nextbut);
        nxt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blank fields are written back as 0 before parsing, so the user sees the
                        // zero and both counts parse.
                        if (editText1.getText().toString().trim().equals("")){
                            editText1.setText("0");
                        }

                        if (editText2.getText().toString().trim().equals("")){
                            editText2.setText("0");
                        }

                        int ls1=Integer.parseInt(editText1.getText().toString().trim());
                        int ls2=Integer.parseInt(editText2.getText().toString().trim());

                        // Each count and their sum must be at most 18: 10 and 8 pass, but 10 and 9
                        // fail on the sum of 19. On failure nothing is saved and the screen stays.
                        if (ls1>18 || ls2>18 || (ls1+ls2)>18 ){
                            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ageNotMoreThan18), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();
                        }
                        else {
                            // Both stored counts empty means this is a first entry, so no later
                            // answers can depend on them yet.
                            if (ld.isEmpty() && ls.isEmpty()) {
                            }else {
                                  // counts changed: clear the dependent answers and reopen the member
                                  if (ExtensionsKt.stringToInt(ld)!= ExtensionsKt.stringToInt(editText1.getText().toString().trim())  || ExtensionsKt.stringToInt(ls) != ExtensionsKt.stringToInt(editText2.getText().toString().trim())) {
                                      // Example: a stored ld of "2" and a new first count of 3
                                      // differ, so the four q27 and q28 answers are blanked.
                                      upddata(locid, hhsumid, idp, "q27d", "");
                                      upddata(locid, hhsumid, idp, "q27s", "");
                                      upddata(locid, hhsumid, idp, "q28d", "");
                                      upddata(locid, hhsumid, idp, "q28s", "");
                                      // This reset goes straight to myDb, bypassing the dataexist
                                      // check in upddata, and runs only when isCompleted reports
                                      // the member as complete.
                                      if (myDb.isCompleted(locid, hhsumid, idp)) {
                                          myDb.updateDatamemdcommon(locid, hhsumid, idp, "iscompleted", "0");
                                      }
                                  }
                              }

                                // The new counts are saved after any clearing, whether or not they
                                // changed.
                                upddata(locid, hhsumid, idp, "q26d", editText1.getText().toString().trim());
                                upddata(locid, hhsumid, idp, "q26s", editText2.getText().toString().trim());

                                // The four extras are passed on unchanged so fertility2 receives
                                // the same member identifiers.
                                Bundle extras = new Bundle();
                                extras.putString("locid", locid);
                                extras.putString("hhsumid", hhsumid);
                                extras.putString("nomembers", nomem);
                                extras.putString("namep", namep);
                                Intent i = new Intent(getApplicationContext(), fertility2.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.putExtras(extras);
                                startActivity(i);
                                finish();
                        }

                    }
                }
        );

        Button backbut = (Button)findViewById(R.id.prevbut);
        backbut.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view){

                        // Back applies the same blank-to-zero rule and the same limit of 18 as
                        // Next, so invalid counts block leaving in either direction.
                        if (editText1.getText().toString().trim().equals("")){
                            editText1.setText("0");
                        }

                        if (editText2.getText().toString().trim().equals("")){
                            editText2.setText("0");
                        }

                        int ls1=Integer.parseInt(editText1.getText().toString().trim());
                        int ls2=Integer.parseInt(editText2.getText().toString().trim());

                        if (ls1>18 || ls2>18 || (ls1+ls2)>18 ){
                            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ageNotMoreThan18), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();
                        }
                        else {

                            // Unlike Next, Back saves without comparing against ld and ls, so the
                            // dependent answers are left as they are.
                            upddata(locid, hhsumid, idp, "q26d", editText1.getText().toString().trim());
                            upddata(locid, hhsumid, idp, "q26s", editText2.getText().toString().trim());
                        Bundle extras = new Bundle();
                        extras.putString("locid", locid);
                        extras.putString("hhsumid", hhsumid);
                        extras.putString("nomembers", nomem);
                        extras.putString("namep", namep);

                        // An empty stored column 44 sends the user to lastres instead of duration.
                        if (durold.equals("")) {
                            Intent i = new Intent(getApplicationContext(), lastres.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(extras);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(getApplicationContext(), duration.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(extras);
                            startActivity(i);
                            finish();

                        }
                    }
                    }
                }
        );
        // Copy and paste are turned off on both input fields.
        PEUtility.disableCopyPaste(new EditText[]{editText1, editText2});

    }

    @Override
    public void onBackPressed(){

        // The system back key asks to leave the app instead of returning to a previous screen.
        ExtensionsKt.appExitWithDialog(this);
    }

    /**
     * Writes one column of this member's stored row. When onCreate found no row, every call is
     * dropped, so no row is ever created here.
     */
    public void upddata(String locid, String hhsumid, String idp,String colname,String data) {
        if (dataexist==1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp,colname, data);
        }

    }
}

/*
 * Collects two follow-up counts, stored as q28d and q28s, for the member chosen on the previous
 * screen; each count is capped by a stored value. onCreate decrypts the last stored row for the
 * member, fills the fields from columns 49 and 50, and takes the caps from columns 47 and 48, the
 * same columns fertility2 loads into its own fields. Next and previous both validate and save the
 * counts and mark the member complete. Next then opens selectmember and previous opens fertility2.
 * All writes pass through upddata and happen only when a row exists.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class fertility3 extends ApplicatationActivity {

    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    RelativeLayout rellay;
    ScrollView scr1;
    String locid, hhsumid, nomem,namep;
    String[] data;
    String idp,nmp;
    /**
     * dataexist is 1 only after onCreate finds a row, and it gates every write in upddata. chkflg
     * is cleared at each button press and set by any count over its cap.
     */
    int dataexist=0,chkflg=0;
    private EditText editText1;
    private EditText editText2;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * ld and ls are the stored answers shown in the fields. pld and pls are upper caps; they stay
     * null when no row exists and are treated as 0 by the handlers.
     */
    private String ld,ls,pld,pls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fertility3);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper= DatabaseEncryptionWrapper.getInstance();
        rellay=(RelativeLayout)findViewById(R.id.rellay);
        scr1=(ScrollView)findViewById(R.id.scr1);
        int clr = myDb.getcolor();
        rellay.setBackgroundColor(clr);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        scr1.setBackgroundColor(clr);

        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep=extras.getString("namep");

        // namep must contain a hyphen, or reading data[1] throws. The part before it becomes idp,
        // the member key for every query and update.
        data=namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();

        int nom=Integer.parseInt(nomem);
        TextView nametext = (TextView) findViewById(R.id.nametext);
        if(namep.length()>16){
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember)+namep);

        editText1 = (EditText) findViewById(R.id.editText1);
        editText2 = (EditText) findViewById(R.id.editText2);
        // When several rows match, the last row supplies the values. Columns are read by position
        // and decrypted.
        Cursor c = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (c.getCount()>0){
            dataexist=1;
            c.moveToLast();
            dataexist=1;
            ld=mDatabaseEncryptionWrapper.decryptString(c.getString(49));
            ls=mDatabaseEncryptionWrapper.decryptString(c.getString(50));
            pld=mDatabaseEncryptionWrapper.decryptString(c.getString(47));
            pls=mDatabaseEncryptionWrapper.decryptString(c.getString(48));

            editText1.setText(ld);
            editText2.setText(ls);
        }
        c.close();


        // Added after the stored values are set, so filling the fields in onCreate does not move
        // focus. Afterwards, whenever the first field's trimmed text is exactly one character
        // long, focus jumps to the second field, so a two-digit value needs focus returned to the
        // first field.
        editText1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s)
            {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if(editText1.getText().toString().trim().length() ==1){
                    editText2.requestFocus();
                }
            }
        });

        // The jump popup passes the chosen item, the identifiers and the database helper to
        // PEUtility. Exceptions are printed and swallowed, and returning true marks the click as
        // handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(fertility3.this, jumpbut);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item,fertility3.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        Button nxt=(Button)findViewById(R.id.nextbut);
        nxt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                chkflg =0;
				// Blank fields become "0" so the comparisons below can parse them; the comparisons
				// still expect the fields to hold digits only.
				if(editText1.getText().toString().trim().equals("")) {
                    editText1.setText("0");
                }
                if(editText2.getText().toString().trim().equals("")) {
                    editText2.setText("0");
                }
                // The null check matters here because pld and pls have no initial value. With no
                // row, both caps become 0, so only 0 and 0 pass.
                if(pld == null || pld.equals("")) {
                    pld="0";
                }
                if(pls == null || pls.equals("")) {
                    pls ="0";
                }
                // Each count must not exceed its cap. With pld "3", entering 4 in the first field
                // fails while 3 passes. Unlike fertility2, there is no lower bound and no limit of
                // 18.
                if(Integer.parseInt(editText1.getText().toString().trim())>Integer.parseInt(pld))
                {
                    chkflg = 1;
                }
                if(Integer.parseInt(editText2.getText().toString().trim())>Integer.parseInt(pls))
                {
                    chkflg = 1;
                }

				
				

                // On success both counts are saved and then the member is marked complete; all of
                // these writes are skipped when no row exists.
                if(chkflg ==0) {


                    upddata(locid, hhsumid, idp, "q28d", editText1.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "q28s", editText2.getText().toString().trim());

                    upddata(locid, hhsumid, idp, "iscompleted","1");

                    Bundle basket = new Bundle();
                    basket.putString("locid", locid);
                    basket.putString("hhsumid", hhsumid);
                    basket.putString("nomembers", nomem);
                    basket.putString("namep", namep);
                    // selectmember receives the same identifiers. finish() removes this screen so
                    // back does not return to it.
                    Intent intent = new Intent(getApplicationContext(), selectmember.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(basket);
                    startActivity(intent);
                    finish();
                }else {
                    // Any count over its cap shows this message and keeps the entered values for
                    // correction.
                    Toast toast = Toast.makeText(getBaseContext(),getResources().getString(R.string.shouldNotBeExceedBornChildren), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

            }
        });



        Button prevBut=(Button)findViewById(R.id.prevbut);
        // Previous runs the same checks and saves, including the completion flag, before reopening
        // fertility2, which reloads the member row in its own onCreate.
        prevBut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                chkflg =0;
                if(editText1.getText().toString().trim().equals("")) {
                    editText1.setText("0");
                }
                if(editText2.getText().toString().trim().equals("")) {
                    editText2.setText("0");
                }
                if(pld == null || pld.equals("")) {
                    pld="0";
                }
                if(pls == null || pls.equals("")) {
                    pls ="0";
                }
                if(Integer.parseInt(editText1.getText().toString().trim())>Integer.parseInt(pld))
                {
                    chkflg = 1;
                }
                if(Integer.parseInt(editText2.getText().toString().trim())>Integer.parseInt(pls))
                {
                    chkflg = 1;
                }

                if(chkflg ==0) {


                    upddata(locid, hhsumid, idp, "q28d", editText1.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "q28s", editText2.getText().toString().trim());

                    upddata(locid, hhsumid, idp, "iscompleted","1");

                    Bundle basket = new Bundle();
                    basket.putString("locid", locid);
                    basket.putString("hhsumid", hhsumid);
                    basket.putString("nomembers", nomem);
                    basket.putString("namep", namep);
                    Intent intent = new Intent(getApplicationContext(), fertility2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(basket);
                    startActivity(intent);
                    finish();
                }else {
                    Toast toast = Toast.makeText(getBaseContext(),getResources().getString(R.string.shouldNotBeExceedBornChildren), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
            }
        });
        // disable text selection ,copy paste functionality
        PEUtility.disableCopyPaste(new EditText[]{editText1,editText2});
    }

    /**
     * Back asks for confirmation. Because the dialog is not cancelable, it can be dismissed only
     * by its buttons: Yes finishes this activity, and No cancels the dialog.
     */
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'Yes' Button
                        finish();

                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        // Creating Dialog Box
        AlertDialog alert = builder.create();
        // Showing Alert Box
        alert.show();
    }


    /**
     * Writes one named column for the member identified by p1, p2 and p3 through
     * updateDatamemdcommon, only when onCreate found a row. Otherwise nothing is saved, but the
     * handlers still navigate.
     */
    public void  upddata(String p1,String p2, String p3,String par,String parval){
        if(dataexist ==1){
            myDb.updateDatamemdcommon(p1,p2,p3,par,parval);
        }
    }

}

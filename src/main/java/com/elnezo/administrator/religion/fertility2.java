/*
 * Collects two counts for one household member, checks them against bounds taken from the member's
 * stored row, saves them and then opens the next screen. onCreate reads the location, household
 * and member identifiers from the intent, fills both fields from the last matching database row
 * and records whether such a row exists. The next handler validates and saves the counts, then
 * picks fertility3 or selectmember from the entered total and the stored value in column 5. The
 * previous handler runs the same checks and saves before returning to fertility1. Every write goes
 * through upddata, so nothing is stored when no row was found.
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

public class fertility2 extends ApplicatationActivity {

    DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * Intent extras that are passed unchanged to whichever screen opens next; namep carries the
     * member id before its first hyphen.
     */
    String locid, hhsumid, nomem, namep;
    String[] data;
    String idp, nmp;
    /**
     * dataexist becomes 1 only when onCreate finds a row, and it gates every write in upddata.
     * chkflg is reset to 0 at the start of each button press and set to 1 by any failed check.
     */
    int dataexist = 0, chkflg = 0;
    private EditText editText1;
    private EditText editText2;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * ld and ls hold the decrypted values shown in the two fields. pld and pls are lower bounds
     * read from columns 45 and 46; they start empty, and the handlers turn an empty bound into
     * "0".
     */
    private String ld, ls, pld = "", pls = "";
    /**
     * Decrypted column 5 of the member row. The value "2" sends a non-zero answer on to
     * fertility3; it stays empty when no row exists, which leads to selectmember.
     */
    String marst = "";
    /**
     * Route used by next: 1 opens fertility3, 2 means both counts are zero, and 0 covers every
     * other case. The value set in onCreate is always recomputed before it is used.
     */
    int nxtflg = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fertility2);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper= DatabaseEncryptionWrapper.getInstance();
        rellay=(RelativeLayout)findViewById(R.id.rellay);
        scr1=(ScrollView)findViewById(R.id.scr1);
        // The background color comes from the database and is applied to both the layout and its
        // scroll view.
        int clr = myDb.getcolor();
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        rellay.setBackgroundColor(clr);
        scr1.setBackgroundColor(clr);
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep=extras.getString("namep");

        // namep must contain a hyphen, or reading data[1] throws. The part before the hyphen
        // becomes idp, the key used for every read and write of this member.
        data=namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();

        int nom=Integer.parseInt(nomem);
        TextView nametext = (TextView) findViewById(R.id.nametext);
        // Names longer than 16 characters get a text size of 16.
        if(namep.length()>16){
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember)+namep);

        editText1 = (EditText) findViewById(R.id.editText1);
        editText2 = (EditText) findViewById(R.id.editText2);
        // When several rows match, the last one supplies the values. Columns are read by position
        // and decrypted before use.
        Cursor c = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (c.getCount()>0){
            dataexist=1;
            c.moveToLast();
            dataexist=1;
            ld=mDatabaseEncryptionWrapper.decryptString(c.getString(47));
            ls=mDatabaseEncryptionWrapper.decryptString(c.getString(48));
            pld=mDatabaseEncryptionWrapper.decryptString(c.getString(45));
            pls=mDatabaseEncryptionWrapper.decryptString(c.getString(46));

            marst=mDatabaseEncryptionWrapper.decryptString(c.getString(5));

            editText1.setText(ld);
            editText2.setText(ls);
        }
        c.close();

        if(marst.equals("2")){
            nxtflg =1;
        }else {
            nxtflg =0;
        }

        // The jump popup passes the chosen item, the identifiers and the database helper to
        // PEUtility, which handles the selection. Any exception is printed and swallowed, and
        // returning true marks the click as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(fertility2.this, jumpbut);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, item,fertility2.this);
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
                // Blank fields are written back as "0" so the parsing below succeeds and the saved
                // values are numeric. A missing lower bound likewise becomes 0. Parsing still
                // expects the fields to hold only digits.
                chkflg =0;
				if(editText1.getText().toString().trim().equals("")) {
                    editText1.setText("0");
                }
                if(editText2.getText().toString().trim().equals("")) {
                    editText2.setText("0");
                }
                if(pld.equals("")) {
                    pld="0";
                }
                if(pls.equals("")) {
                    pls ="0";
                }


                // Each count must be at least its stored lower bound. For example, with pld "2",
                // entering 1 in the first field sets chkflg.
                if(Integer.parseInt(editText1.getText().toString().trim())<Integer.parseInt(pld))
                {
                    chkflg = 1;
                }
                if(Integer.parseInt(editText2.getText().toString().trim())<Integer.parseInt(pls))
                {
                    chkflg = 1;
                }

                int cd = Integer.parseInt(editText1.getText().toString().trim());
                int cs = Integer.parseInt(editText2.getText().toString().trim());
                // Each count, and also their sum, must be at most 18. So 10 and 9 (sum 19) fails,
                // while 10 and 8 passes.
                if((cd> 18) || (cs > 18)|| ((cd+cs) > 18) )
                {
                    chkflg = 1;
                }
                // Worked cases: 0 and 0 give 2 whatever marst holds; 3 and 1 give 1 when marst is
                // "2" and 0 otherwise.
                nxtflg = ((cd+cs)==0) ? 2 : (marst.equals("2") ? 1 : 0);

                // Both counts are saved before navigation in every branch. The branches differ
                // only in what they store for q28d, q28s and completion, and in which screen
                // opens.
                if(chkflg ==0) {
                    upddata(locid, hhsumid, idp, "q27d", editText1.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "q27s", editText2.getText().toString().trim());


                    Bundle basket = new Bundle();
                    basket.putString("locid", locid);
                    basket.putString("hhsumid", hhsumid);
                    basket.putString("nomembers", nomem);
                    basket.putString("namep", namep);
                    // Route 1 leaves q28d, q28s and completion unset here and moves to fertility3.
                    if(nxtflg ==1) {
                        Intent intent = new Intent(getApplicationContext(), fertility3.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(basket);
                        startActivity(intent);
                        finish();
                    }else  if(nxtflg ==2) {
                        upddata(locid, hhsumid, idp, "q28d", editText1.getText().toString().trim());
                        upddata(locid, hhsumid, idp, "q28s", editText2.getText().toString().trim());
                        upddata(locid, hhsumid, idp, "iscompleted","1");
                        Intent intent = new Intent(getApplicationContext(), selectmember.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(basket);
                        startActivity(intent);
                        finish();
                    }else {
                        upddata(locid, hhsumid, idp, "q28d", "");
                        upddata(locid, hhsumid, idp, "q28s", "");
                        upddata(locid, hhsumid, idp, "iscompleted","1");
                        Intent intent = new Intent(getApplicationContext(), selectmember.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(basket);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    // Any failed check, whether a lower bound or the limit of 18, shows this one
                    // message. The screen stays open, and blanks that were already replaced keep
                    // their "0".
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ageNotLessThanSurvingDaughter),
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

            }
        });



        // Previous runs the same checks and saves the two counts, but skips the routing and
        // completion writes. It always reopens fertility1.
        Button prevBut=(Button)findViewById(R.id.prevbut);
        prevBut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                chkflg =0;
                if(editText1.getText().toString().trim().equals("")) {
                    editText1.setText("0");
                }
                if(editText2.getText().toString().trim().equals("")) {
                    editText2.setText("0");
                }
                if(pld.equals("")) {
                    pld="0";
                }
                if(pls.equals("")) {
                    pls ="0";
                }


                if(Integer.parseInt(editText1.getText().toString().trim())<Integer.parseInt(pld))
                {
                    chkflg = 1;
                }
                if(Integer.parseInt(editText2.getText().toString().trim())<Integer.parseInt(pls))
                {
                    chkflg = 1;
                }

                int cd = Integer.parseInt(editText1.getText().toString().trim());
                int cs = Integer.parseInt(editText2.getText().toString().trim());
                if((cd> 18) || (cs > 18)|| ((cd+cs) > 18) )
                {
                    chkflg = 1;
                }

                if(chkflg ==0) {


                    upddata(locid, hhsumid, idp, "q27d", editText1.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "q27s", editText2.getText().toString().trim());

                    Bundle basket = new Bundle();
                    basket.putString("locid", locid);
                    basket.putString("hhsumid", hhsumid);
                    basket.putString("nomembers", nomem);
                    basket.putString("namep", namep);
                    Intent intent = new Intent(getApplicationContext(), fertility1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(basket);
                    startActivity(intent);
                    finish();
                }else {
                    Toast toast = Toast.makeText(getBaseContext(),"Error! Daughter and son should not be less than Surviving Daghter and Son. Also cannot be greater than 18", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }
            }
        });
     
        // disable text selection ,copy paste functionality
        PEUtility.disableCopyPaste(new EditText[]{editText1,editText2});
    }

    @Override
    public void onBackPressed() {
        // Back delegates to ExtensionsKt.appExitWithDialog instead of the default behaviour, so
        // this screen is not simply popped.
        ExtensionsKt.appExitWithDialog(this);
    }


    /**
     * Writes one named column for the member identified by p1, p2 and p3 through
     * updateDatamemdcommon, but only when onCreate found a row. Otherwise the call does nothing,
     * and the member moves on with nothing saved.
     */
    public void  upddata(String p1,String p2, String p3,String par,String parval){
        if(dataexist ==1){
            myDb.updateDatamemdcommon(p1,p2,p3,par,parval);
        }
    }

}

/*
 * Records a household member's answer to the "reason" question as one choice from a radio group,
 * then moves to the next or previous screen. onCreate reads the household keys and the "id-name"
 * member string from the intent, reads the member's age from one table, and reads the stored
 * reason and other answers from the member record. These values limit which radio options can be
 * chosen, restore the saved choice, and set lwflag. Next always leads to DurationRev. Previous
 * leads to LastresRev or RuralUrbanRev depending on lwflag, and both buttons skip the
 * required-choice check when skipQuestion says the question is skipped.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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

public class ReasonRev extends ApplicatationActivity {

    String locid, hhsumid, nomem, namep, idp, nmp;
    /**
     * Stays "" when the member has no row, so the age limit on options is not applied.
     */
    String agethis = "";
    String[] data;
    /**
     * Set to 1 when stored column 38 or 42 is empty; Previous then opens LastresRev instead of
     * RuralUrbanRev.
     */
    int lwflag = 0;
    String ru = "";
    String lwindia = "";
    DatabaseHelper myDb;
    private EditText edittext1;
    ScrollView scr1;

    RelativeLayout rellay;

    private RadioGroup rgb;
    private RadioButton rgbutt;
    int dataexist = 0, flag = 0;

    /**
     * When true, Next and Previous move on even if no option is checked, saving nothing in that
     * case.
     */
    private boolean isSkipped;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason);
        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        scr1 = (ScrollView) findViewById(R.id.scr1);
        int cl = myDb.getcolor();
        rellay.setBackgroundColor(cl);
        scr1.setBackgroundColor(cl);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        Bundle bundle = getIntent().getExtras();
        locid = bundle.getString("locid");
        hhsumid = bundle.getString("hhsumid");
        nomem = bundle.getString("nomembers");
        namep = bundle.getString("namep");
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        // Same parse as in the occupation screen: the value is not kept, but a non-numeric nomem
        // throws here.
        Integer.parseInt(nomem);
        isSkipped = ExtensionsKt.skipQuestion(locid,hhsumid,idp);

        TextView textView = (TextView) findViewById(R.id.nametext);
        if (namep.length() > 16)
            textView.setTextSize(16);
        textView.setText(getResources().getString(R.string.nameofMember) + namep);
        rgb = (RadioGroup) findViewById(R.id.radgrp1);
        // Age comes from getAllDatamembysl; the other stored answers come from getAllDatamemd
        // below.
        final Cursor res3 = myDb.getAllDatamembysl(locid, hhsumid, idp);
        if (res3.getCount() > 0) {
            res3.moveToLast();
            // Column 5 of this row is the age. It stays "" when no row exists, and the
            // age check below is then skipped.
            agethis = mDatabaseEncryptionWrapper.decryptString(res3.getString(5));
        }
        res3.close();

        final Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res.getCount() > 0) {
            res.moveToLast();
            dataexist = 1;
            // Columns 43, 38, 42 and 5 of the last member row hold, in order, the saved reason,
            // the two values behind lwflag, and the status used to limit option 4; each is
            // decrypted.
            String rer = mDatabaseEncryptionWrapper.decryptString(res.getString(43));
            lwindia = mDatabaseEncryptionWrapper.decryptString(res.getString(38));
            ru = mDatabaseEncryptionWrapper.decryptString(res.getString(42));
            String maristat2 = mDatabaseEncryptionWrapper.decryptString(res.getString(5));
            // Option 4 (child index 3) is unchecked and disabled for never married (code "1"), and
            // re-enabled for any other status.
            if (maristat2.equals("1")) {
                ((RadioButton) rgb.getChildAt(3)).setChecked(false);
                ((RadioButton) rgb.getChildAt(3)).setEnabled(false);
            } else {
                ((RadioButton) rgb.getChildAt(3)).setEnabled(true);
            }
            if (lwindia.isEmpty() || ru.equals("")) {
                lwflag = 1;
            }


            // A stored code from "1" to "8" checks the child at index code minus 1, so "3" checks
            // index 2; any other value leaves nothing checked.
            if (!rer.isEmpty()) {
                if (rer.equals("1"))
                    ((RadioButton) rgb.getChildAt(0)).setChecked(true); //1
                if (rer.equals("2"))
                    ((RadioButton) rgb.getChildAt(1)).setChecked(true); //2
                if (rer.equals("3"))
                    ((RadioButton) rgb.getChildAt(2)).setChecked(true); //3
                if (rer.equals("4"))
                    ((RadioButton) rgb.getChildAt(3)).setChecked(true); //4
                if (rer.equals("5"))
                    ((RadioButton) rgb.getChildAt(4)).setChecked(true); //5
                if (rer.equals("6"))
                    ((RadioButton) rgb.getChildAt(5)).setChecked(true); //6
                if (rer.equals("7"))
                    ((RadioButton) rgb.getChildAt(6)).setChecked(true); //7
                if (rer.equals("8"))
                    ((RadioButton) rgb.getChildAt(7)).setChecked(true); //8
            }
        }
        res.close();
        // This runs after the restore, so for an age of 4 or less, options 1, 2 and 4 are
        // unchecked and disabled even if one was the saved answer or option 4 was just re-enabled.
        // A non-numeric age throws NumberFormatException.
        if (!agethis.trim().isEmpty() && Integer.parseInt(agethis.trim()) <= 4) {
            ((RadioButton) rgb.getChildAt(0)).setChecked(false); //1
            ((RadioButton) rgb.getChildAt(1)).setChecked(false); //2
            ((RadioButton) rgb.getChildAt(3)).setChecked(false); //4
            ((RadioButton) rgb.getChildAt(0)).setEnabled(false); //1
            ((RadioButton) rgb.getChildAt(1)).setEnabled(false); //2
            ((RadioButton) rgb.getChildAt(3)).setEnabled(false); //4
        }


        jumpbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(ReasonRev.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            // The final false argument is passed on to the jump menu handler
                            // unchanged.
                            PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, ReasonRev.this,false);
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

                // Reset on every click so an earlier selection cannot count toward this check.
                flag = 0;

                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String temp = rgbutt.getText().toString();
                    // The stored value comes from the button's label through getRightSplitValue,
                    // not from its position in the group.
                    upddata(locid, hhsumid, idp, "reason", PEUtility.getRightSplitValue(temp, "right"));
                }
                // When the question is not skipped, an answer is required; with nothing checked, a
                // toast is shown and the screen stays.
                if(!isSkipped){
                    if (flag == 1) {
                        Bundle b3 = new Bundle();
                        b3.putString("locid", locid);
                        b3.putString("hhsumid", hhsumid);
                        b3.putString("nomembers", nomem);
                        b3.putString("namep", namep);

                        Intent k = new Intent(getApplicationContext(), DurationRev.class);
                        k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        k.putExtras(b3);
                        startActivity(k);
                        finish();
                    } else {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.selectatleatOne), Toast.LENGTH_LONG).show();
                    }
                }else {
                    Bundle b3 = new Bundle();
                    b3.putString("locid", locid);
                    b3.putString("hhsumid", hhsumid);
                    b3.putString("nomembers", nomem);
                    b3.putString("namep", namep);

                    Intent k = new Intent(getApplicationContext(), DurationRev.class);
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
                flag = 0;
                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flag = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String tr = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "reason", PEUtility.getRightSplitValue(tr, "right"));
                }
                if (!isSkipped){
                    if (flag == 1) {
                        Bundle b3 = new Bundle();
                        b3.putString("locid", locid);
                        b3.putString("hhsumid", hhsumid);
                        b3.putString("nomembers", nomem);
                        b3.putString("namep", namep);

                        // The target comes from lwflag, which was set from the stored record in
                        // onCreate.
                        if (lwflag == 1) {
                            Intent k = new Intent(getApplicationContext(), LastresRev.class);
                            k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            k.putExtras(b3);
                            startActivity(k);
                            finish();

                        } else {
                            Intent k = new Intent(getApplicationContext(), RuralUrbanRev.class);
                            k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            k.putExtras(b3);
                            startActivity(k);
                            finish();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.selectatleatOne), Toast.LENGTH_LONG).show();
                    }
                }else {
                    // The skipped path uses the same lwflag choice but does not require a checked
                    // option.
                    Bundle b3 = new Bundle();
                    b3.putString("locid", locid);
                    b3.putString("hhsumid", hhsumid);
                    b3.putString("nomembers", nomem);
                    b3.putString("namep", namep);

                    if (lwflag == 1) {
                        Intent k = new Intent(getApplicationContext(), LastresRev.class);
                        k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        k.putExtras(b3);
                        startActivity(k);
                        finish();

                    } else {
                        Intent k = new Intent(getApplicationContext(), RuralUrbanRev.class);
                        k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        k.putExtras(b3);
                        startActivity(k);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of returning to the previous question.
        ExtensionsKt.appExitWithDialog(ReasonRev.this);
    }

    /**
     * Writes only when a member row was found in onCreate; otherwise the chosen reason is not
     * stored.
     */
    public void upddata(String s1, String s2, String s3, String s4, String s5) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(s1, s2, s3, s4, s5);
        }
    }
}

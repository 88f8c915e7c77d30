/*
 * Runs the same single-member question screen as the forward flow but links to the Rev screens,
 * pre-filling twelve radio options from the member's stored row and saving the choice on
 * navigation. onCreate splits namep into a member id and name, loads that member's rows, decrypts
 * two columns of the last one, and either checks the matching option or disables all of them. The
 * next and previous handlers first write the checked option through upddata and then start
 * WorkedAnytimeRev or AttendanceHighRev with the unchanged extras. flg, shared by both handlers,
 * decides whether leaving without a selection is allowed.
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
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

public class AttendanceHigh1Rev extends ApplicatationActivity
{
    String locid,hhsumid,nomem,namep,nmp, idp;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    String data[]; String agethis = "";
    DatabaseHelper myDb;
    private EditText edittext1;
    RelativeLayout rellay;
    /**
     * dataexist records whether a stored row exists, which gates every write in upddata; flg only
     * ever moves from 0 to 1 here.
     */
    int dataexist = 0; int flg = 0;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_high1);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper=DatabaseEncryptionWrapper.getInstance();
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid"); hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers"); namep = extras.getString("namep");
        // For namep "7-Name" the split gives {"7","Name"}; with no hyphen, data[1] below throws
        // ArrayIndexOutOfBoundsException.
        data = namep.split("-"); rellay = (RelativeLayout) findViewById(R.id.rellay);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor); idp = data[0].toString(); nmp = data[1].toString();
        // parseInt throws NumberFormatException if the nomembers extra is not numeric.
        Integer membercount = Integer.parseInt(nomem); TextView nametext = (TextView) findViewById(R.id.nametext);
        if (namep.length() > 16) {    nametext.setTextSize(16);  }
        nametext.setText(getResources().getString(R.string.nameofMember)+namep); rgb = (RadioGroup) findViewById(R.id.radgrp21);
        // Only the last of the member's rows is used, since the cursor is moved to the end.
        Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res.getCount() > 0) {
            res.moveToLast(); dataexist = 1;
            // The values are decrypted before comparing, because the table stores them encrypted;
            // column 22 holds the saved code.
            String isworking = mDatabaseEncryptionWrapper.decryptString(res.getString(22));
            String litrate = mDatabaseEncryptionWrapper.decryptString(res.getString(19));
            if (!isworking.isEmpty()) {
                // Code "NN" checks child NN minus one, for example "12" checks child 11, and
                // unmatched values leave the group unchecked.
                if (isworking.equals("01")) { ((RadioButton)rgb.getChildAt(0)).setChecked(true); }
                if (isworking.equals("02")) { ((RadioButton)rgb.getChildAt(1)).setChecked(true); }
                if (isworking.equals("03")) { ((RadioButton)rgb.getChildAt(2)).setChecked(true); }
                if (isworking.equals("04")) { ((RadioButton)rgb.getChildAt(3)).setChecked(true); }
                if (isworking.equals("05")) { ((RadioButton)rgb.getChildAt(4)).setChecked(true); }
                if (isworking.equals("06")) { ((RadioButton)rgb.getChildAt(5)).setChecked(true); }
                if (isworking.equals("07")) { ((RadioButton)rgb.getChildAt(6)).setChecked(true); }
                if (isworking.equals("08")) { ((RadioButton)rgb.getChildAt(7)).setChecked(true); }
                if (isworking.equals("09")) { ((RadioButton)rgb.getChildAt(8)).setChecked(true); }
                if (isworking.equals("10")) { ((RadioButton)rgb.getChildAt(9)).setChecked(true); }
                if (isworking.equals("11")) { ((RadioButton)rgb.getChildAt(10)).setChecked(true); }
                if (isworking.equals("12")) { ((RadioButton)rgb.getChildAt(11)).setChecked(true); }
            }
            // Illiterate member: the question is skipped and all options disabled
            if (litrate.equals("2")) {
                // flg is set so navigation works with the group disabled; the loop assumes at
                // least twelve children, indexes 0 to 11.
                flg = 1; for ( int i = 0; i<=11;i++) { rgb.getChildAt(i).setSelected(false); rgb.getChildAt(i).setEnabled(false);  ((RadioButton)rgb.getChildAt(i)).setChecked(false); }
                Toast.makeText(getBaseContext(), getResources().getString(R.string.errorilliterate), Toast.LENGTH_LONG).show();
            }
        }
        // Closed right after pre-filling, since no listener reads the cursor.
        res.close();
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu menu = new PopupMenu(AttendanceHigh1Rev.this, jumpbut);
                menu.getMenuInflater().inflate(R.menu.popup_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            // The Rev jump helper is called with an extra false argument; its
                            // exceptions are printed and swallowed, and the click always counts as
                            // handled.
                            PEUtility.getSelectedMenuOptationRev(locid,hhsumid,idp,nomem,namep,myDb,item,AttendanceHigh1Rev.this,false);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        return true;
                    }
                });
                menu.show();
            }
        });
        ((Button) findViewById(R.id.nextbut)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int selectedId = rgb.getCheckedRadioButtonId();
                // A checked option sets flg and is stored under "highstream", using the value
                // PEUtility.getRightSplitValue derives from the button label.
                if (selectedId >= 0) {   flg = 1; rgbutt = (RadioButton) findViewById(selectedId);
                    String radVal = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "highstream", PEUtility.getRightSplitValue(radVal,"right"));
                }
                // Navigation also proceeds when flg was set earlier by the disabled-group branch
                // or a previous click, even with nothing checked now.
                if (flg == 1) {
                    Bundle data = new Bundle(); data.putString("locid", locid);
                    data.putString("hhsumid", hhsumid); data.putString("nomembers", nomem); data.putString("namep", namep);
                    Intent i = new Intent(getApplicationContext(), WorkedAnytimeRev.class);
                    // The next screen gets the same four extras, and finish drops this one so a
                    // later return rebuilds it from the database.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtras(data); startActivity(i); finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
                }
            }
        });
        ((Button) findViewById(R.id.prevbut)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int selectedId = rgb.getCheckedRadioButtonId();
                // This mirrors the next button, saving before going back to AttendanceHighRev so
                // the answer is kept either way.
                if (selectedId >= 0) { flg = 1; rgbutt = (RadioButton) findViewById(selectedId);
                    String radVal = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "highstream", PEUtility.getRightSplitValue(radVal,"right"));
                }
                if (flg == 1) {
                    Bundle data = new Bundle(); data.putString("locid", locid);
                    data.putString("hhsumid", hhsumid);
                    data.putString("nomembers", nomem); data.putString("namep", namep);
                    Intent i = new Intent(getApplicationContext(), AttendanceHighRev.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtras(data); startActivity(i); finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the shared exit-dialog helper instead of the default return to the
        // previous activity.
        ExtensionsKt.appExitWithDialog(this);
    }

    public void upddata(final String locid, final String hhsumid, final String idp, String feildname, String feildvalue) {
        // Writes only when a member row was found at startup; otherwise the selection is not
        // stored.
        if (dataexist == 1) { myDb.updateDatamemdcommon(locid, hhsumid, idp, feildname, feildvalue); }
    }
}

/*
 * Asks whether a household member has worked at any time, as four radio options, together with a
 * required count of bank accounts, and saves both before moving on. onCreate restores the last
 * stored answer and account count from the member's encrypted record and derives two routing
 * flags. flag, kept in step by a checked-change listener, picks the next screen: nonecon when the
 * fourth option is chosen, catecon otherwise. flagill, built from three other stored fields, picks
 * which attendance screen the previous button opens. Both buttons refuse to continue while the
 * account field is empty, and writes go through upddata, which stores only when a row was found.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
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

public class workedanytime extends ApplicatationActivity {

    DatabaseHelper myDb;
    String locid, idp, nmp, namep, hhsumid, nomem, data[], indexWorkAnyTime;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * flg becomes 1 once a checked option is saved and permits navigation; flagill is 0, 1 or 2
     * and chooses the previous screen; dataexist gates upddata.
     */
    int flg = 0, flagill = 0, dataexist = 0;
    /**
     * rgbutt1 to rgbutt4 are the four options, matching stored codes 1 to 4; rgbutt is reassigned
     * to whichever option is checked on a click.
     */
    private RadioButton rgbutt, rgbutt1, rgbutt2, rgbutt3, rgbutt4;
    private RadioGroup rgb;
    /**
     * 1 when the fourth option is the answer, which sends the next button to nonecon; 0 sends it
     * to catecon.
     */
    private int flag = 0;
    private EditText noOfAccount;

    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workedanytime);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        // Holds the number of bank accounts; both buttons require it to be non-empty before saving
        // anything.
        noOfAccount = (EditText) findViewById(R.id.ed_no_of_bank_account);
        int color = myDb.getcolor();
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        rellay.setBackgroundColor(color);
        scr1.setBackgroundColor(color);
        Bundle bundlein1 = getIntent().getExtras();
        locid = bundlein1.getString("locid");
        hhsumid = bundlein1.getString("hhsumid");
        nomem = bundlein1.getString("nomembers");
        namep = bundlein1.getString("namep");
        // namep must contain a hyphen, e.g. "3-A" gives idp "3" and nmp "A"; without one data[1]
        // throws.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        // nomembers must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException.
        int no_of_members = Integer.parseInt(nomem);
        Integer integer_no_of_members = Integer.valueOf(no_of_members);
        TextView nmpt = (TextView) findViewById(R.id.nametext);
        if ((namep.length()) > 16) {
            nmpt.setTextSize(16);
        }
        nmpt.setText(getResources().getString(R.string.nameofMember) + namep);
        rgb = (RadioGroup) findViewById(R.id.radgrp2);
        rgbutt1 = (RadioButton) findViewById(R.id.radioButton3);
        rgbutt2 = (RadioButton) findViewById(R.id.radioButton4);
        rgbutt3 = (RadioButton) findViewById(R.id.radioButton5);
        rgbutt4 = (RadioButton) findViewById(R.id.radioButton6);


        Cursor res11 = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res11.getCount() > 0) {
            res11.moveToLast();
            dataexist = 1;
            // Columns 23, 20, 19 and 22 are read by position and the bank-account count by column
            // name; each is decrypted before use.
            String wk = mDatabaseEncryptionWrapper.decryptString(res11.getString(23));
            String status = mDatabaseEncryptionWrapper.decryptString(res11.getString(20));
            String illness = mDatabaseEncryptionWrapper.decryptString(res11.getString(19));
            String email = mDatabaseEncryptionWrapper.decryptString(res11.getString(22));
            String bankaccount = mDatabaseEncryptionWrapper.decryptString(res11.getString(res11.getColumnIndex("noofbankaccounts")));
            // An empty stored count leaves the field blank, so the user must fill it in before
            // leaving.
            if (!TextUtils.isEmpty(bankaccount)){
                noOfAccount.setText(bankaccount);
            }


            // flagill becomes 1 when column 19 is "2" or column 22 is empty, then 2 when column 20
            // is "9" or column 19 is "2", so the second test wins. Example: column 19 "1", column
            // 22 "", column 20 "3" gives 1, while column 19 "2" always gives 2.
            if ((illness.equals("2")) || (email.equals(""))) {
                flagill = 1;
            }

            if (status.equals("9") || illness.equals("2")) {
                flagill = 2;
            }
            // The stored code sets flag by hand because the change listener is attached only
            // afterwards; only code "4" sets it to 1.
            if (!wk.isEmpty()) {
                if (wk.equals("1")) {
                    rgbutt1.setChecked(true);
                    flag = 0;
                }
                if (wk.equals("2")) {
                    rgbutt2.setChecked(true);
                    flag = 0;
                }
                if (wk.equals("3")) {
                    rgbutt3.setChecked(true);
                    flag = 0;
                }
                if (wk.equals("4")) {
                    rgbutt4.setChecked(true);
                    flag = 1;
                }
            }

        }

        res11.close();

        // Keeps flag matching the checked option whenever the choice changes from here on.
        rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rgb, int checkedId) {

                if (checkedId == R.id.radioButton6) {

                    flag = 1;

                } else {
                    flag = 0;
                }


            }//end of listener
        });

        jumpbut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(workedanytime.this, jumpbut);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                // The shared popup menu is shown without the item whose id is seven on this
                // screen.
                popup.getMenu().removeItem(R.id.seven);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        try {
                            PEUtility.getSelectedMenuOptation(locid, hhsumid, idp, nomem, namep, myDb, menuItem, workedanytime.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return true;
                    }
                });
                popup.show();
            }
        });


        Button nextbut = (Button) findViewById(R.id.nextbut);


        nextbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The account count is checked first; while it is empty nothing is saved and the
                // screen stays open.
                if (TextUtils.isEmpty(noOfAccount.getText().toString())){
                    Toast.makeText(workedanytime.this, getResources().getString(R.string.errorbank), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (rgb.getChildAt(7).isSelected()) {
                    flag = 1;
                }

                int selectedId = rgb.getCheckedRadioButtonId();
                if (selectedId >= 0) {
                    flg = 1;
                    rgbutt = (RadioButton) findViewById(selectedId);
                    // Button ids map to codes 1 to 4, and it is the code, not the label, that is
                    // stored under wanytime.
                    if (selectedId == R.id.radioButton3) {
                        indexWorkAnyTime = "1";
                    } else if (selectedId == R.id.radioButton4) {
                        indexWorkAnyTime = "2";
                    } else if (selectedId == R.id.radioButton5) {
                        indexWorkAnyTime = "3";
                    }else if (selectedId == R.id.radioButton6) {
                        indexWorkAnyTime = "4";
                    }
                    String rgbt1 = rgbutt.getText().toString();
                    // Choosing the fourth option sets flag to 1 here as well, regardless of the
                    // listener.
                    if (indexWorkAnyTime.equals("4")) {
                        flag = 1;
                    }
                    // Both the answer and the account count are written only when a member row
                    // exists; the count is stored as the typed text.
                    upddata(locid, hhsumid, idp, "wanytime", indexWorkAnyTime);
                    upddata(locid, hhsumid, idp, "noofbankaccounts", noOfAccount.getText().toString());

                }
                // Once a selection has been saved, flag picks nonecon or catecon; both receive the
                // same four extras and this screen is finished.
                if (flg == 1) {
                    Bundle bundlein = new Bundle();
                    bundlein.putString("locid", locid);
                    bundlein.putString("hhsumid", hhsumid);
                    bundlein.putString("nomembers", nomem);
                    bundlein.putString("namep", namep);
                    if (flag == 1) {
                        Intent intobj = new Intent(getApplicationContext(),
                                nonecon.class);
                        intobj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intobj.putExtras(bundlein);
                        startActivity(intobj);
                        finish();
                    } else {
                        Intent intobj = new Intent(getApplicationContext(), catecon.class);
                        intobj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intobj.putExtras(bundlein);
                        startActivity(intobj);
                        finish();
                    }
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectfeild),
                            Toast.LENGTH_LONG).show();
                }
            }
        });


        Button prevbut = (Button) findViewById(R.id.prevbut);
        prevbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The previous button applies the same account check and saves the same two
                // values, but routes by flagill instead of flag.
                int selectedId = rgb.getCheckedRadioButtonId();
                if (TextUtils.isEmpty(noOfAccount.getText().toString())) {
                    Toast.makeText(workedanytime.this, "Number of Bank Account not should be blank", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedId >= 0) {
                    flg = 1;
                    if (selectedId == R.id.radioButton3) {
                        indexWorkAnyTime = "1";
                    } else if (selectedId == R.id.radioButton4) {
                        indexWorkAnyTime = "2";
                    } else if (selectedId == R.id.radioButton5) {
                        indexWorkAnyTime = "3";
                    }else if (selectedId == R.id.radioButton6) {
                        indexWorkAnyTime = "4";
                    }
                    rgbutt = (RadioButton) findViewById(selectedId);
                    String rgbt1 = rgbutt.getText().toString();
                    upddata(locid, hhsumid, idp, "wanytime", indexWorkAnyTime);
                    upddata(locid, hhsumid, idp, "noofbankaccounts", noOfAccount.getText().toString());
                }

                if (flg == 1) {
                    Bundle bundlein = new Bundle();
                    bundlein.putString("locid", locid);
                    bundlein.putString("hhsumid", hhsumid);
                    bundlein.putString("nomembers", nomem);
                    bundlein.putString("namep", namep);
                    // flagill 0 opens AttendanceHigh1, 2 opens Attendance, and 1 opens
                    // AttendanceHigh.
                    if (flagill == 0) {
                        Intent intobj = new Intent(getApplicationContext(),
                                AttendanceHigh1.class);
                        intobj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intobj.putExtras(bundlein);
                        startActivity(intobj);
                        finish();
                    } else if (flagill == 2) {
                        Intent intobj = new Intent(getApplicationContext(),
                                Attendance.class);
                        intobj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intobj.putExtras(bundlein);
                        startActivity(intobj);
                        finish();
                    } else {
                        Intent intobj = new Intent(getApplicationContext(),
                                AttendanceHigh.class);
                        intobj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intobj.putExtras(bundlein);
                        startActivity(intobj);
                        finish();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "Please Select a Field",
                            Toast.LENGTH_LONG).show();
                }
            }
        });


    }


    @Override
    public void onBackPressed() {

        // The dialog is not cancelable, so it closes only through its buttons; Yes finishes this
        // activity and No only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                finish();


                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Writes one named column for the member only if a row existed at load time; otherwise the
     * call does nothing, though the caller still navigates.
     */
    public void upddata(String locidv, String hhsumidv, String idpv, String columnv, String valuev) {
        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locidv, hhsumidv, idpv, columnv, valuev);

        }

    }


}

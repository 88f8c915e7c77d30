/*
 * Shows nine checkboxes for one household member, preloads up to three stored codes from that
 * member's last row, and saves the ticked choices before moving to another screen. onCreate reads
 * the location, household and member identifiers from the intent extras. It decrypts three columns
 * of the row to tick boxes whose numbers match, and gives each box a listener that keeps the
 * running count chksel at or below three. The next and previous buttons both call getcheckedvlues,
 * which fills m1 to m3 in box order. They then require at least two ticks before calling upddata
 * for three columns and starting the following or preceding screen.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

public class DisabilityMultiple2Rev extends ApplicatationActivity {
    /**
     * Created in onCreate; supplies the background colour, reads the member row and updates single
     * columns.
     */
    DatabaseHelper myDb;
    String locid;
    String hhsumid;
    String nomem;
    String namep;
    String idp;
    String nmp;
    private EditText edittext1;
    private CheckBox chlmul1, chlmul2, chlmul3, chlmul4, chlmul5, chlmul6, chlmul7, chlmul8, chlmul9;
    private RadioButton rgbutt;
    /**
     * Number of boxes counted as ticked; seeded from the stored codes and adjusted by every box
     * listener so a fourth tick can be refused.
     */
    private int chksel = 0;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * Result of splitting namep on '-', holding the member id and name parts.
     */
    private String[] data;
    /**
     * Set by getcheckedvlues to one more than the number of ticked boxes, so a value above 2 means
     * at least two boxes are ticked.
     */
    int cnt = 1;
    /**
     * Decrypted stored codes from the member row, compared against "1" to "9" to tick boxes.
     */
    private String dis1, dis2, dis3;
    /**
     * Becomes 1 only when the member query returns a row; upddata writes nothing while it is 0.
     */
    int dataexist = 0;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    @Override
    public void onBackPressed() {
        // Back is routed to the shared exit helper instead of the default behaviour that would
        // simply finish this screen.
        ExtensionsKt.appExitWithDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disability_multiple2);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

        myDb = new DatabaseHelper(getApplicationContext());

        rellay = (RelativeLayout) findViewById(R.id.rellay);
        scr1 = (ScrollView) findViewById(R.id.scr1);
        Button jumpbut = (Button) findViewById(R.id.jumpbut);
        int color = myDb.getcolor();
        rellay.setBackgroundColor(color);
        scr1.setBackgroundColor(color);

        // If the intent carries no extras, getExtras returns null and the next line throws, so
        // every caller must pass locid, hhsumid, nomembers and namep.
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // namep is expected as id, dash, name; for "3-Name" idp is "3" and nmp is "Name". A value
        // without a dash yields one element and data[1] throws.
        data = namep.split("-");
        idp = data[0].toString();
        nmp = data[1].toString();
        // Integer.parseInt throws NumberFormatException if nomembers is not a decimal integer.
        Integer nomembers = Integer.parseInt(nomem);

        TextView mtext = (TextView) findViewById(R.id.nametext);
        chlmul1 = (CheckBox) findViewById(R.id.chlmul1);
        chlmul2 = (CheckBox) findViewById(R.id.chlmul2);
        chlmul3 = (CheckBox) findViewById(R.id.chlmul3);
        chlmul4 = (CheckBox) findViewById(R.id.chlmul4);
        chlmul5 = (CheckBox) findViewById(R.id.chlmul5);
        chlmul6 = (CheckBox) findViewById(R.id.chlmul6);
        chlmul7 = (CheckBox) findViewById(R.id.chlmul7);
        chlmul8 = (CheckBox) findViewById(R.id.chlmul8);
        chlmul9 = (CheckBox) findViewById(R.id.chlmul9);

        // Names longer than 16 characters are shown at 16sp so the label fits.
        if (namep.length() > 16) {
            mtext.setTextSize((float) 16.0);
        }
        mtext.setText(this.getResources().getString(R.string.nameofMember) + namep);
        // Rows for this location, household and member; only the last one is read.
        Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res.getCount() > 0) {
            dataexist = 1;
            res.moveToLast();
            dataexist = 1;
            // Columns 13, 14 and 15 hold the three encrypted codes, each decrypted before
            // comparison.
            String field1 = res.getString(13);
            dis1 = mDatabaseEncryptionWrapper.decryptString(field1);
            String field2 = res.getString(14);
            dis2 = mDatabaseEncryptionWrapper.decryptString(field2);
            String field3 = res.getString(15);
            dis3 = mDatabaseEncryptionWrapper.decryptString(field3);

            // An empty first code is treated as no stored selection, so no box is ticked and
            // chksel stays 0. Otherwise box i is ticked when any code equals "i"; for codes "2",
            // "7" and "" boxes 2 and 7 are ticked and chksel is 2.
            if (!dis1.isEmpty()) {
                if (dis1.equals("1") || dis2.equals("1") || dis3.equals("1")) {
                    chlmul1.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("2") || dis2.equals("2") || dis3.equals("2")) {
                    chlmul2.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("3") || dis2.equals("3") || dis3.equals("3")) {
                    chlmul3.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("4") || dis2.equals("4") || dis3.equals("4")) {
                    chlmul4.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("5") || dis2.equals("5") || dis3.equals("5")) {
                    chlmul5.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("6") || dis2.equals("6") || dis3.equals("6")) {
                    chlmul6.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("7") || dis2.equals("7") || dis3.equals("7")) {
                    chlmul7.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("8") || dis2.equals("8") || dis3.equals("8")) {
                    chlmul8.setChecked(true);
                    chksel++;
                }
                if (dis1.equals("9") || dis2.equals("9") || dis3.equals("9")) {
                    chlmul9.setChecked(true);
                    chksel++;
                }
                // Capping at 3 keeps the listeners' test for exactly 4 meaningful when more than
                // three boxes match.
                if (chksel > 3) {
                    chksel = 3;
                }
            }
        }
        // The cursor is closed once the codes are copied into dis1 to dis3.
        res.close();
        // Each box listener reads the state after the click, adding one for a tick and subtracting
        // one for an untick. With three boxes ticked, a fourth tick makes chksel 4; the listener
        // shows the limit message, unticks that box and restores chksel to 3.
        chlmul1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                // Resetting the count and unticking the same box keep chksel equal to the number
                // of ticked boxes; setChecked does not trigger the click listener again.
                if (chksel == 4) {
                    chksel = 3;
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chlmul1.setChecked(false);
                }
            }
        });
        chlmul2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    chksel = 3;
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chlmul2.setChecked(false);
                }
            }
        });
        chlmul3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chksel = 3;
                    chlmul3.setChecked(false);
                }
            }
        });
        chlmul4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chksel = 3;
                    chlmul4.setChecked(false);
                }
            }
        });
        chlmul5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chksel = 3;
                    chlmul5.setChecked(false);
                }
            }
        });
        chlmul6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chksel = 3;
                    chlmul6.setChecked(false);
                }
            }
        });
        chlmul7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chksel = 3;
                    chlmul7.setChecked(false);
                }
            }
        });
        chlmul8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chksel = 3;
                    chlmul8.setChecked(false);
                }
            }
        });
        chlmul9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked())
                    chksel++;
                else
                    chksel--;
                if (chksel == 4) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
                    chksel = 3;
                    chlmul9.setChecked(false);
                }
            }
        });

        // Builds the popup menu on each press so every selection reaches PEUtility with the
        // current identifiers and this activity.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(DisabilityMultiple2Rev.this, jumpbut);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any exception from the jump is printed and swallowed, and the click is
                        // still reported as handled by returning true.
                        try {
                            PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep,
                                    myDb, item, DisabilityMultiple2Rev.this, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return true;
                    }
                });
                popup.show();
            }
        });
        final Button nextbut = (Button)

                findViewById(R.id.nextbut);

        // Saves the selection and opens MotherTongueRev for the same member.
        nextbut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Must run before the check so cnt and m1 to m3 reflect the boxes as they are now.
                getcheckedvlues();
                // Two ticks leave cnt at 3, which passes; one tick leaves it at 2 and shows the
                // message instead of saving.
                if (cnt > 2) {
                    // The three slots go to disablemul1, disablemul2 and disablemul3 in box order;
                    // nothing is stored if no row was found on load.
                    upddata(locid, hhsumid, idp, "disablemul1", m1);
                    upddata(locid, hhsumid, idp, "disablemul2", m2);
                    upddata(locid, hhsumid, idp, "disablemul3", m3);
                    // Forwards the same four extras this screen received so the next screen can
                    // rebuild its state.
                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", nomem);
                    extras.putString("namep", namep);
                    Intent intent = new Intent(getApplicationContext(), MotherTongueRev.class);
                    // Combined with finish below, the flags keep this screen from staying on the
                    // back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), "Please Select At Least 2", Toast.LENGTH_LONG).show();
                }
            }
        });
        final Button prevbut = (Button)

                findViewById(R.id.prevbut);

        // Applies the same two-tick rule and saves, then returns to DisabilityRev instead of
        // moving forward.
        prevbut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                getcheckedvlues();
                if (cnt > 2) {
                    upddata(locid, hhsumid, idp, "disablemul1", m1);
                    upddata(locid, hhsumid, idp, "disablemul2", m2);
                    upddata(locid, hhsumid, idp, "disablemul3", m3);
                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", nomem);
                    extras.putString("namep", namep);
                    Intent intent = new Intent(getApplicationContext(), DisabilityRev.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();
                } else {
                    // Same rule as the next button, but the message comes from a string resource.
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.selectTwoChar), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Writes one named column for the member identified by location, household and id, but only
     * when onCreate found an existing row; otherwise the call does nothing.
     */
    public void upddata(String locdid, String hhsumd, String idpd, String field, String content) {
        if (dataexist == 1) {

            myDb.updateDatamemdcommon(locdid, hhsumd, idpd, field, content);

        }
    }

    /**
     * First, second and third chosen values, filled by getcheckedvlues and read by both navigation
     * buttons.
     */
    private String m1 = "", m2 = "", m3 = "";

    /**
     * Walks the boxes from 1 to 9 and places each ticked box's value in the next free slot chosen
     * by cnt, then increments cnt. With boxes 2, 5 and 8 ticked, m1 comes from box 2, m2 from box
     * 5 and m3 from box 8, and cnt ends at 4. A ticked box after the third still raises cnt but is
     * not stored.
     */
    public void getcheckedvlues() {
        cnt = 1;
        // For the first box cnt is always 1 at this point, so only the first branch can apply.
        if (chlmul1.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul1.getText().toString(), "right");
            if (cnt == 2)
                m1 = PEUtility.getRightSplitValue(chlmul1.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul1.getText().toString(), "right");
            cnt++;
        }
        if (chlmul2.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul2.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul2.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul2.getText().toString(), "right");
            cnt++;
        }
        if (chlmul3.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul3.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul3.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul3.getText().toString(), "right");
            cnt++;
        }
        if (chlmul4.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul4.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul4.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul4.getText().toString(), "right");
            cnt++;
        }
        if (chlmul5.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul5.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul5.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul5.getText().toString(), "right");
            cnt++;
        }
        if (chlmul6.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul6.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul6.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul6.getText().toString(), "right");
            cnt++;
        }
        if (chlmul7.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul7.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul7.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul7.getText().toString(), "right");
            cnt++;
        }
        if (chlmul8.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul8.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul8.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul8.getText().toString(), "right");
            cnt++;
        }
        // Reached last, so this box fills a slot only when fewer than three earlier boxes are
        // ticked.
        if (chlmul9.isChecked()) {
            if (cnt == 1)
                m1 = PEUtility.getRightSplitValue(chlmul9.getText().toString(), "right");
            if (cnt == 2)
                m2 = PEUtility.getRightSplitValue(chlmul9.getText().toString(), "right");
            if (cnt == 3)
                m3 = PEUtility.getRightSplitValue(chlmul9.getText().toString(), "right");
            cnt++;
        }
    }
}

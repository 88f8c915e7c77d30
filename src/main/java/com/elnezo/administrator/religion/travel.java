/*
 * Collects a household member's distance to work and travel time in hours and minutes, loads any
 * earlier answers from the member's stored record, and writes the edited values back when the user
 * leaves through Next or Previous. onCreate reads the record keys from the intent extras and
 * decrypts the last matching database row. Earlier answers (q14, q15, q19) decide two things:
 * whether the three fields are locked at zero, and which screen Previous returns to. Text and
 * focus listeners pad the distance to three digits, keep hours and minutes consistent with a zero
 * or non-zero distance, and reject minutes above 59. Next and Previous run the same completeness
 * check and save, then start another activity with the same four extras and finish this one.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuInflater;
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

//******************************************************************************************
/*
Description: This activity belongs to personal details section. Travel time to the work location:
here we solicit the information regarding the distance and time taken to travel for work.
*******************************************************************************************
*/

public class travel extends ApplicatationActivity {
    /**
     * Used for the theme colour, for reading the member's row, and for saving each answer by
     * column name.
     */
    DatabaseHelper myDb;
    RelativeLayout rellay;
    ScrollView scr1;
    /**
     * Keys taken from the intent extras. idp and memberName come from splitting namep on "-", so
     * namep needs at least one hyphen or data[1] throws.
     */
    String locid, hhsumid, idp, namep,memberName, nomem;
    String[] data;
    private EditText edittext3, edittext4, edittext5;
    /**
     * Set to 1 when earlier answers show the member is not an other worker; the fields are then
     * locked at zero.
     */
    int setflg = 0;
    TextWatcher textWatcher;
    private String distanceKm;
    private String travelHours;
    private String min;
    /**
     * Chooses where Previous goes: 2 for catecon, 1 for classworker, 0 for seekingav. It is
     * derived from q14 and q15 in onCreate.
     */
    int prevflag = 0;
    /**
     * Decrypted answers to earlier questions, read from columns 23, 24 and 28 of the member row.
     * They stay empty strings when no row exists, and an empty q15 counts toward the lock.
     */
    String q14 = "";
    String q15 = "";
    String q19 ="";
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * When true, Next and Previous save and navigate even if the completeness check fails.
     */
    private boolean isSkipped;
    /**
     * Recomputed from scratch on each Next or Previous press, so an earlier failure does not carry
     * over.
     */
    int incompleteFlag = 0;
    /**
     * Becomes 1 only when a member row was found in onCreate. upddata writes nothing while it is
     * 0.
     */
    int dataexist = 0;
    private int flag = 0;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    // all ui elements and data are loaded in this methods
    // also the view children are disabled by providing the default input
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);
        // Shared instance used to decrypt the stored column values.
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.rellay);
        final Button jumpbut = (Button) findViewById(R.id.jumpbut);
        scr1 = (ScrollView) findViewById(R.id.scr1);

        // One colour from the database is applied to both the layout and the scroll view, so the
        // whole screen shares it.
        int getcolor = myDb.getcolor();

        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);
        Bundle extras = getIntent().getExtras();
        locid = extras.getString("locid");
        hhsumid = extras.getString("hhsumid");
        nomem = extras.getString("nomembers");
        namep = extras.getString("namep");
        // For example, namep "3-Name" gives idp "3" and memberName "Name"; idp is the third key
        // used for every database read and write.
        data = namep.split("-");
        String IDP = data[0];
        idp= IDP.toString();
        memberName = data[1];
        // Parses nomem and discards the result, so a non-numeric member count throws a
        // NumberFormatException here.
        Integer.valueOf(Integer.parseInt(nomem));

        // Computed once from the three record keys; it decides whether incomplete input may still
        // be saved.
        isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, idp);

        final TextView tv = (TextView) findViewById(R.id.nametext);
        edittext3 = (EditText) findViewById(R.id.edittext3);
        edittext4 = (EditText) findViewById(R.id.edittext4);
        edittext5 = (EditText) findViewById(R.id.edittext5);
        // Hours and minutes start disabled and are enabled by the distance watcher below.
        edittext4.setEnabled(false);
        edittext5.setEnabled(false);

        // textwatcher that leads to enable remaining two fields if the runtime condition satisfies
        edittext3.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void    beforeTextChanged(CharSequence s, int start,
                                             int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Any non-empty distance enables both time fields. Clearing the distance does not
                // disable them again.
                if(s.toString().length() > 0){
                    edittext4.setEnabled(true);
                    edittext5.setEnabled(true);

                }

            }
        });
        // when the distance field loses focus it is padded to three digits
        // and the hours and minutes fields are adjusted to match it
        edittext3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // All padding and zero handling happen only when the distance field loses focus,
                // not while the user types.
                if (!hasFocus) {
                    // One digit is padded to three: "7" becomes "007". The inner check then only
                    // matches "0", which becomes "000".
                    if(edittext3.getText().toString().length()==1) {
                        edittext3.setText("00" + edittext3.getText().toString());
                        edittext4.setEnabled(true);
                        edittext5.setEnabled(true);
                        // The || short-circuits, so hours and minutes are parsed only when both
                        // are non-empty. If either is empty or non-zero, both are set to "0", so a
                        // zero distance is paired with zero travel time.
                        if (!(TextUtils.isEmpty(edittext3.getText().toString().trim())) && edittext3.getText().toString().length()==3 && Integer.parseInt(edittext3.getText().toString().trim()) ==0) {
                            if ((TextUtils.isEmpty(edittext4.getText().toString())) || (TextUtils.isEmpty(edittext5.getText().toString())) ||
                                    (Integer.parseInt(edittext4.getText().toString().trim()) != 0 || (Integer.parseInt(edittext5.getText().toString().trim()) != 0))) {
                                edittext4.setText("0");
                                edittext5.setText("0");

                            }
                        }


                    }
                    else if(edittext3.getText().length()==2){
                        // Two digits are padded to three: "12" becomes "012". "00" becomes "000"
                        // and gets the same zero-time handling.
                        edittext3.setText("0"+edittext3.getText().toString());
                        edittext4.setEnabled(true);
                        edittext5.setEnabled(true);

                        if (!(TextUtils.isEmpty(edittext3.getText().toString())) && edittext3.getText().toString().length()==3 && Integer.parseInt(edittext3.getText().toString().trim()) == 0) {
                            if (TextUtils.isEmpty((edittext4.getText().toString())) || TextUtils.isEmpty(edittext5.getText().toString()) ||
                                    (Integer.parseInt(edittext4.getText().toString().trim()) != 0) || (Integer.parseInt(edittext5.getText().toString().trim()) != 0)) {
                                edittext4.setText("0");
                                edittext5.setText("0");
                            }
                        }

                    }
                    else if (!(TextUtils.isEmpty(edittext3.getText().toString())) && edittext3.getText().toString().length()==3 && Integer.parseInt(edittext3.getText().toString().trim()) ==0) {
                        if (TextUtils.isEmpty(edittext4.getText().toString()) || TextUtils.isEmpty(edittext5.getText().toString()) ||
                                (Integer.parseInt(edittext4.getText().toString().trim()) != 0) || (Integer.parseInt(edittext5.getText().toString().trim()) != 0)) {
                            edittext4.setText("0");
                            edittext5.setText("0");
                        }
                    }
                    else if (!(TextUtils.isEmpty(edittext4.getText().toString())) && edittext3.getText().toString().length()==3 && Integer.parseInt(edittext3.getText().toString().trim()) !=0) {

                        if(!(TextUtils.isEmpty(edittext4.getText().toString())) && (!(TextUtils.isEmpty(edittext5.getText().toString()))))

                            if (((Integer.parseInt(edittext4.getText().toString().trim()) == 0) & (Integer.parseInt(edittext5.getText().toString().trim()) == 0))) {
                                edittext4.setText("");
                                edittext5.requestFocus();
                                edittext5.setText("");
                                edittext4.setEnabled(true);
                                edittext5.setEnabled(true);
                            }
                        }

                    }
                }
        });

        // setting the value to the nametext view on the form
        if (namep.length() > 16) {
            tv.setTextSize(16);

        }
        // The label shows the full namep, including the id prefix before the hyphen.
        tv.setText(getResources().getString(R.string.nameofMember) + namep);



        // retrieving the data from by passing the id if the data already exists in the database
        Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);
        if (res.getCount() > 0) {

            dataexist = 1;
            // Columns 30 to 32 hold distance, hours and minutes. Every value read here is stored
            // encrypted and decrypted before use.
            res.moveToLast();
            dataexist = 1;
            distanceKm = mDatabaseEncryptionWrapper.decryptString(res.getString(30));
            travelHours = mDatabaseEncryptionWrapper.decryptString(res.getString(31));
            min = mDatabaseEncryptionWrapper.decryptString(res.getString(32));
            q15 = mDatabaseEncryptionWrapper.decryptString(res.getString(24));
            q14 = mDatabaseEncryptionWrapper.decryptString(res.getString(23));
            q19 = mDatabaseEncryptionWrapper.decryptString(res.getString(28));

            edittext3.setText(distanceKm);
            edittext4.setText(travelHours);
            edittext5.setText(min);
        }

        //  disabling the ui element if questions 15 and 19 meet the conditions
        // as only the other workers are allowed to fill this part
        if (q15.equals("1") || q15.equals("2") || q15.equals("3") || q15.equals("")) {
            setflg = 1;
        }
        if (setflg == 1 && (q19.equals("1"))) {
            setflg = 0;
        }
        // setText on edittext3 fires its watcher, which re-enables hours and minutes. The disable
        // calls must therefore come after the three setText calls, or the time fields would stay
        // editable.
        if (setflg == 1) {

            edittext3.setText("0");
            edittext4.setText("0");
            edittext5.setText("0");
            edittext3.setEnabled(false);
            edittext4.setEnabled(false);
            edittext5.setEnabled(false);
            Toast.makeText(getBaseContext(),
                    getResources().getString(R.string.onlyForOtherWorker), Toast.LENGTH_LONG).show();
        } else {
            // Not locked: the stored values are reloaded. When no row was found they are null,
            // which leaves the fields empty. A non-empty distance enables the time fields through
            // the watcher.
            edittext3.setText(distanceKm);
            edittext4.setText(travelHours);
            edittext5.setText(min);
            edittext3.setEnabled(true);
        }
        // The cursor is closed once every needed column has been copied into fields.
        res.close();

        // preparing the previous button flag according to the condition satisfied by questions
        // 14 and 15

        if (q14.equals("1")) {
            if ((q15.equals("1")) || (q15.equals("2"))) {
                prevflag = 2;
            }
            else {
                prevflag = 1;
            }
        } else {
            prevflag = 0;
        }

        Button nxt = (Button) findViewById(R.id.nextbut);

        // The hours watcher is attached only when the distance is still empty at this point, that
        // is, when there was no saved value and no lock.
        if (edittext3.getText().toString().trim().matches("")) {

            edittext4.addTextChangedListener(new TextWatcher() {

                // ontextchangelistener has been added to the edittext
                // on detecting key press it fires the event listener and does the validation
                // it ensures that the hours are lesser than the distance,
                // otherwise the focus moves on to the minutes
                public void afterTextChanged(Editable s) {


                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // Only a one-character hours value is compared. With distance "005", hours "7"
                    // satisfies 7 >= 5, so it is cleared with a toast. Hours "3" instead moves
                    // focus to minutes.
                    if (edittext4.getText().toString().trim().length() == 1) {
                        if (!TextUtils.isEmpty(edittext3.getText().toString().trim()) && (Integer.parseInt(edittext4.getText().toString().trim()) >= Integer.parseInt(edittext3.getText().toString().trim()) && (Integer.parseInt(edittext3.getText().toString().trim()) > 0))) {
                            edittext4.setText("");
                            final Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.hrSouldNotGreaterthanDis), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 10, 160);
                            toast.show();

                        } else {
                            edittext5.requestFocus();
                        }
                    }


                }

            });

        }
        edittext5.addTextChangedListener(new TextWatcher() {

            // ontextchangelistener has been added to the edittext
            // on detecting key press it fires the event listener and does the validation
            // it ensures that a two digit value of minutes must be lesser than 60
            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Checked once two characters are typed: "75" is cleared with a toast, "45" is
                // kept. Clearing re-enters this watcher with empty text, which fails the length
                // test and so does not loop.
                if ((edittext5.getText().toString().length() == 2) && (Integer.parseInt(edittext5.getText().toString()) > 59)) {
                    edittext5.setText("");
                    final Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.notMoreThan59min), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();

                }

            }

        });


        // Navigation for the jump menu is delegated to PEUtility with the same keys. Exceptions
        // are printed, and the click is always reported as handled.
        jumpbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(travel.this, jumpbut);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        try {

                            PEUtility.getSelectedMenuOptation(locid,hhsumid,idp,nomem,namep,myDb,item,travel.this);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        nxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty fields count as 0 for the check only. The saved values are read again from
                // the fields below.
                String totalDis = edittext3.getText().toString().trim();
                String totalDish= edittext4.getText().toString().trim();
                String totalDism= edittext5.getText().toString().trim();

                if (totalDis.equals("")) {
                    totalDis = "0";
                }
                if (totalDish.equals("")) {
                    totalDish = "0";
                }
                if (totalDism.equals("")) {
                    totalDism = "0";
                }
                incompleteFlag = 0;
                // Incomplete cases: a distance above 0 with zero hours and zero minutes, such as
                // "010", 0, 0; or a zero distance with hours above 0, such as "000", 2, 0. "000",
                // 0, 15 passes.
                if (Integer.parseInt(totalDis) > 0 && (Integer.parseInt(totalDish) == 0) && (Integer.parseInt(totalDism) == 0)) {
                    incompleteFlag = 1;
                }
                if ((Integer.parseInt(totalDis) == 0) && (Integer.parseInt(totalDish) > 0)) {
                    incompleteFlag = 1;
                }
                // Empty minutes are written back as "0" before the check, so the saved minutes
                // value is "0" rather than empty.
                if (edittext5.getText().toString().trim().equals("")) {
                    edittext5.setText("0");

                }
                // A skipped question bypasses the completeness check entirely.
                if (!isSkipped && incompleteFlag != 0) {
                    Toast.makeText(getBaseContext(),
                            getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();

                } else {
                    // Each answer is written to its own column by name, and only when a row
                    // already exists.
                    upddata(locid, hhsumid, idp, "dtowork", edittext3.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "ttoworkh", edittext4.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "ttoworkm", edittext5.getText().toString().trim());
                    Bundle bu = new Bundle();
                    bu.putString("locid", locid);
                    bu.putString("hhsumid", hhsumid);
                    bu.putString("nomembers", nomem);
                    bu.putString("namep", namep);

                    // CLEAR_TASK with CLEAR_TOP makes travelmode the root of a fresh task, and
                    // finish also closes this screen.
                    final Intent intent = new Intent(getApplicationContext(), travelmode.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bu);
                    startActivity(intent);
                    finish();

                }
            }
        });
        // Previous repeats Next's check and save. Only the destination differs, and it is chosen
        // by prevflag.
        Button prv = (Button) findViewById(R.id.prevbut);
        prv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String totalDis = edittext3.getText().toString().trim();
                String totalDish= edittext4.getText().toString().trim();
                String totalDism= edittext5.getText().toString().trim();
                if (totalDis.equals("")) {
                    totalDis = "0";
                }
                if (totalDish.equals("")) {
                    totalDish = "0";
                }
                if (totalDism.equals("")) {
                    totalDism = "0";
                }
                incompleteFlag = 0;
                if (Integer.parseInt(totalDis) > 0 && (Integer.parseInt(totalDish) == 0) && (Integer.parseInt(totalDism) == 0)) {
                    incompleteFlag = 1;
                }
                if ((Integer.parseInt(totalDis) == 0) && (Integer.parseInt(totalDish) > 0)) {
                    incompleteFlag = 1;
                }
                if (edittext5.getText().toString().trim().equals("")) {
                    edittext5.setText("0");

                }
                if (!isSkipped && incompleteFlag != 0) {
                    Toast.makeText(getBaseContext(),
                            getResources().getString(R.string.completeInput), Toast.LENGTH_LONG).show();

                } else {
                    upddata(locid, hhsumid, idp, "dtowork", edittext3.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "ttoworkh", edittext4.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "ttoworkm", edittext5.getText().toString().trim());

                    Bundle bu = new Bundle();
                    bu.putString("locid", locid);
                    bu.putString("hhsumid", hhsumid);
                    bu.putString("nomembers", nomem);
                    bu.putString("namep", namep);

                    // prevflag is always 0, 1 or 2 after onCreate, so exactly one of these three
                    // branches starts an activity.
                    if (prevflag == 2) {
                        final Intent i = new Intent(getApplicationContext(), catecon.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtras(bu);
                        startActivity(i);
                        finish();
                    }
                    if (prevflag == 1) {

                        final Intent i = new Intent(getApplicationContext(), classworker.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtras(bu);
                        startActivity(i);
                        finish();
                    }
                    if (prevflag == 0) {
                        final Intent i = new Intent(getApplicationContext(), seekingav.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtras(bu);
                        startActivity(i);
                        finish();
                    }


                }

            }

        });

        // Copy and paste are turned off for all three inputs through the shared utility.
        PEUtility.disableCopyPaste(new EditText[]{edittext3,edittext4,edittext5});
    }

    // Override on BackPressed to prompt the user after clicking back button
    // to remain or move out of activity
    @Override

    public void onBackPressed()
    {
        // The dialog cannot be dismissed by touching outside it. Yes finishes the screen without
        // saving the edited values; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(getResources().getString(R.string.dialogexit))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ifyes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {

                                finish();

                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no13),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Saves one answer, identified by its column name, for the member given by the three keys.
     * When no row was loaded, nothing is inserted, so the value is not stored.
     */
    public void upddata(String locid, String hhsumid, String idp, String id, String data) {

        if (dataexist == 1) {
            myDb.updateDatamemdcommon(locid, hhsumid, idp, id, data);
        }
    }

}

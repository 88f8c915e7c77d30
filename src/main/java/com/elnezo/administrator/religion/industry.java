/*
 * Shows the industry question for one household member and saves the answer before moving through
 * the survey. onCreate reads locid, hhsumid, nomembers and namep from the intent extras and splits
 * namep into idp and nmp. It picks one of two industry arrays based on the stored "catworker"
 * answer, and prefills the field from the last member-details row. The field gets its text only
 * from the search dialog built in openSCSTSearchDialog. Next and Previous write the matching id to
 * the "nic" column through upddata, then open classworker or occupation with the same four extras.
 */
package com.elnezo.administrator.religion;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
import com.elnezo.administrator.religion.search.SearchDialog;
import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class industry extends ApplicatationActivity {
    AutoCompleteTextView autoCompleteTextView7;
    String hhsumid,locid,nomem,namep,nmp,idp;
    private RadioButton rgbutt;
    private RadioGroup rgb;
    private EditText edittext1;
    DatabaseHelper myDb;
    /**
     * flg becomes 1 once the field holds at least 3 characters and is never reset. dataexist
     * becomes 1 only when a member-details row was found in onCreate, and upddata writes nothing
     * while it is 0.
     */
    int flg=0,dataexist=0;
    RelativeLayout rellay;
    /**
     * Set once in onCreate from ExtensionsKt.skipQuestion. When true, both navigation buttons move
     * on without the 3-character check.
     */
    private boolean isSkipped;
    ScrollView scr1 ;
    /**
     * The same array fills the dialog, maps the stored code to display text, and maps the chosen
     * text back to an id. All three must use this one array or the ids will not line up.
     */
    String []countryArr;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    SearchDialog searchDialogCaste;
    String[] data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout)findViewById(R.id.rellay);
        scr1 = (ScrollView)findViewById(R.id.scr1);
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        scr1.setBackgroundColor(getcolor);
        final Button jumpbut = (Button)findViewById(R.id.jumpbut);

        Bundle b = getIntent().getExtras();
        locid = b.getString("locid");

        hhsumid = b.getString("hhsumid");
        nomem = b.getString("nomembers");
        namep=b.getString("namep");

        // namep must have the form id-name. For example, "3-Ravi" gives idp "3" and nmp "Ravi".
        // Without a "-", data[1] throws ArrayIndexOutOfBoundsException.
        data = namep.split("-");
        idp=data[0].toString();
        nmp=data[1].toString();

        isSkipped = ExtensionsKt.skipQuestion(locid, hhsumid, idp);

        String moccod = myDb.getAnsCode(locid, hhsumid, idp, "catworker");
        Integer nomembers = Integer.parseInt(nomem);
        TextView nametext = (TextView)findViewById(R.id.nametext);
        // A stored catworker code of "4" switches to the industry_filtered array; any other code
        // uses the full industry array.
        if(moccod.equals("4"))
            countryArr = getResources().getStringArray(R.array.industry_filtered);
        else
        countryArr = getResources().getStringArray(R.array.industry);
        autoCompleteTextView7= findViewById(R.id.autoCompleteTextView7);
        // ExtensionsKt.enable is called with false on the field; its text is set by the search
        // dialog selection instead.
        ExtensionsKt.enable(autoCompleteTextView7, false);
        // Names longer than 16 characters get a smaller text size of 16 so the label fits.
        if(namep.length()>16) {
            nametext.setTextSize(16);
        }
        nametext.setText(getResources().getString(R.string.nameofMember) + namep);
        Cursor cc = myDb.getAllDatamemd(locid, hhsumid,idp);
        if (cc.getCount() > 0) {
            // If several rows match, only the last one is used for the prefill.
            cc.moveToLast();
            dataexist = 1;
            // Column 26 holds the encrypted industry code. It is decrypted and turned back into
            // its display text with PEUtility.getValueFromArray over countryArr.
            String code = mDatabaseEncryptionWrapper.decryptString( cc.getString(26));
            autoCompleteTextView7.setText(PEUtility.getValueFromArray(countryArr,code));
        }
        cc.close();

        // The array is copied into a list because openSCSTSearchDialog takes a List.
        List<String> name_food = new ArrayList<>();
        for(String c: countryArr){
            name_food.add(c);
        }

        // Must run after countryArr is chosen and autoCompleteTextView7 is found, because the
        // dialog uses both.
        openSCSTSearchDialog(name_food,getResources().getString(R.string.searchIndustry) );

        jumpbut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PopupMenu Jump = new PopupMenu(industry.this,jumpbut);
                Jump.getMenuInflater().inflate(R.menu.popup_menu, Jump.getMenu());
                Jump.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            // PEUtility decides the target screen from the menu item. Exceptions
                            // are only printed, and the click still counts as handled.
                            PEUtility.getSelectedMenuOptation(locid,hhsumid,idp,nomem,namep, myDb ,item,industry.this);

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

            // Because flg is never cleared, after one valid check later clicks pass even if the
            // text has since been emptied.
            if(autoCompleteTextView7.getText().toString().length() >= 3){
                flg = 1;
            }

            // The saved value is the id from PEUtility.getIdFromArray for the current text, not
            // the text itself. upddata skips the write when no row existed.
            if(isSkipped  || flg ==1) {
                //update indusrty name

                    upddata(locid, hhsumid, idp, "nic",PEUtility.getIdFromArray(countryArr,autoCompleteTextView7.getText().toString()));


                Bundle extras = new Bundle();
                extras.putString("locid", locid);
                extras.putString("hhsumid", hhsumid);
                extras.putString("nomembers", nomem);
                extras.putString("namep", namep);


                Intent intent = new Intent(getApplicationContext(), classworker.class);
                // finish() after startActivity removes this screen, so back navigation happens
                // only through the Previous button.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtras(extras);
                startActivity(intent);
                finish();

            }
            else
            {
                Toast.makeText(getBaseContext(), "Please Enter industry (Atleast 3 Characters)",
                        Toast.LENGTH_LONG).show();

            }

            }
        });

        // Same checks and save as Next, but it goes back to occupation.
        Button prevbtn = (Button) findViewById(R.id.prevbut);
        prevbtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {


                if(autoCompleteTextView7.getText().toString().length() >= 3){
                    flg = 1;
                }

                if(isSkipped  || flg ==1) {
                    //update indusrty name

                    upddata(locid, hhsumid, idp, "nic",PEUtility.getIdFromArray(countryArr,autoCompleteTextView7.getText().toString()));


                    Bundle extras = new Bundle();
                    extras.putString("locid", locid);
                    extras.putString("hhsumid", hhsumid);
                    extras.putString("nomembers", nomem);
                    extras.putString("namep", namep);


                    Intent intent = new Intent(getApplicationContext(), occupation.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();

                }
                else
                {
                    Toast.makeText(getBaseContext(), "Please Enter industry (Atleast 3 Characters)",
                            Toast.LENGTH_LONG).show();

                }

            }
        });

    }


    @Override
    public void onBackPressed() {
        // Asks before leaving. Yes finishes this activity and No just closes the dialog.
        // setCancelable(false) stops a tap outside or Back from dismissing it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

//set title
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
//set message
        builder.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                //set positive button
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //set what would happen when positive button is clicked
                        finish();
                    }
                })
                //set negative button
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //set what should happen when negative button is clicked
                        dialog.cancel();

                    }
                });

//show alert
        builder.create().show();
    }



    /**
     * Updates a single column of the existing member-details row. It does nothing when dataexist
     * is 0, so the answer is only saved when a row was found at start.
     */
    public void upddata(String locationid,String hhno,String id,String column,String value) {
        if(dataexist == 1) {
            myDb.updateDatamemdcommon(locationid, hhno, id, column, value);
        }

    }



    /**
     * Creates the dialog once per call. Each click on the field hands it the list again through
     * ExtensionsKt.getList, and SingleClickListener wraps the click handler.
     */
    public void openSCSTSearchDialog(List<String> _list, String title){
        autoCompleteTextView7.setTextColor(Color.BLACK);
        searchDialogCaste = new SearchDialog(this, title);
        autoCompleteTextView7.setOnClickListener(new SingleClickListener(view -> {
            searchDialogCaste.addData(ExtensionsKt.getList(this,_list));
            searchDialogCaste.show();
        }));

        searchDialogCaste.setOnItemSelected((pos, item) -> {
            // A selection whose id is null or empty clears the field and leaves the dialog open.
            // Any other selection closes the dialog and shows the item's title.
            if (ExtensionsKt.isNullorEmpty(item.getId())) {
                autoCompleteTextView7.setText(null);
            }else
            {
                searchDialogCaste.dismiss();
                autoCompleteTextView7.setText(item.getTitle());
            }
        });
    }

}

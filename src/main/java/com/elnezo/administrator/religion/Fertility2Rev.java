/*
 * Lets a user review and edit two counts for one household member, checking them against two
 * stored lower bounds and a ceiling of 18 before saving. onCreate reads the member's last stored
 * row, decrypts the two current counts into the inputs, and decrypts the bounds and marital status
 * into fields. Next and Previous run the same checks, then save q27d and q27s through upddata.
 * Next routes on the totals and marital status: to Fertility3Rev, or to SelectmemberRev after
 * marking the member completed. Previous returns to Fertility1Rev. Saves only take effect when
 * onCreate found a stored row.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class Fertility2Rev extends ApplicatationActivity {
    DatabaseHelper myDb;
	RelativeLayout rellay;
	ScrollView scr1;
	/**
	 * ld and ls hold the stored counts shown in the inputs; pld and pls come from columns 45 and
	 * 46 and act as minimums for those inputs, with "" treated as "0" at check time.
	 */
	private String ld, ls, pld = "", pls = "";
    private EditText editText1,editText2;
    private RadioGroup rgb;
    private RadioButton rgbutt;
    /**
     * idp and nmp come from splitting namep on "-", so "3-abc" gives idp "3" and nmp "abc"; namep
     * must contain a "-" or reading data[1] fails.
     */
    String locid, hhsumid, nomem, namep, idp, nmp;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    String[] data;
	/**
	 * dataexist turns to 1 only when a stored row is found and gates every write in upddata;
	 * chkflg is reset per click and set to 1 by any failed check.
	 */
	int dataexist = 0, chkflg = 0; 
	String marst="";
	/**
	 * Routing code for Next: 1 goes to Fertility3Rev, 2 is the all-zero path, 0 marks the member
	 * completed and returns to member selection.
	 */
	int nxtflg = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fertility2);
		myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay = (RelativeLayout) this.findViewById(R.id.rellay);
        scr1 = (ScrollView) this.findViewById(R.id.scr1);

		int colori = myDb.getcolor();
        final Button jumpbut=(Button)findViewById(R.id.jumpbut);
		rellay.setBackgroundColor(colori);
		scr1.setBackgroundColor(colori);
		Bundle extra = getIntent().getExtras();
		locid = extra.getString("locid");
		hhsumid = extra.getString("hhsumid");
		nomem = extra.getString("nomembers");
		namep = extra.getString("namep");
        // Passed through unchanged to the jump menu handler.
        final boolean isButtonDisabled = extra.getBoolean("disabledButton", false);
        data = namep.split("-");
        idp = data[0].toString(); nmp = data[1].toString();
	    final Integer pacrow = Integer.parseInt(nomem);
	    TextView ntxt = (TextView)findViewById(R.id.nametext);
	    // Member labels longer than 16 characters get a smaller text size so they fit.
	    if(namep.length()>16) ntxt.setTextSize(16);
	    ntxt.setText(getResources().getString(R.string.nameofMember) + namep);
        editText1 = (EditText) findViewById(R.id.editText1);
        editText2 = (EditText) findViewById(R.id.editText2);
		// If several rows match, moveToLast makes the last one win; columns are read by fixed
		// index and each value is decrypted before use.
		Cursor res = myDb.getAllDatamemd(locid, hhsumid, idp);
		if (res.getCount() > 0) {
			dataexist = 1;
			res.moveToLast();
			dataexist = 1;
			ld = mDatabaseEncryptionWrapper.decryptString(res.getString(47));
			ls = mDatabaseEncryptionWrapper.decryptString(res.getString(48));
            pld = mDatabaseEncryptionWrapper.decryptString(res.getString(45));
            pls = mDatabaseEncryptionWrapper.decryptString(res.getString(46));
            marst = mDatabaseEncryptionWrapper.decryptString(res.getString(5));
			editText1.setText(ld);
			editText2.setText(ls);
		}
        res.close();

        // Initial route from marital status only; Next recomputes it once the totals are known.
        if (marst.equals("2")) {//marital status "2" continues to the next fertility page
            nxtflg = 1;
        } else {
            nxtflg = 0;//go select member page after completion
        }

        jumpbut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(Fertility2Rev.this, jumpbut);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Menu navigation is delegated to PEUtility; any exception is only
                        // printed, and the click is always reported as handled.
                        try { PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, Fertility2Rev.this, isButtonDisabled); } catch (Exception e) { e.printStackTrace(); }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();

            }
        });

		Button nextbut = (Button) findViewById(R.id.nextbut);
		nextbut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chkflg = 0;

                // Blank inputs are rewritten as "0" so that parsing, saving and the screen all see
                // the same value; a non-integer entry would still make parseInt throw.
                if (editText1.getText().toString().trim().equals("")) editText1.setText("0");
                if (editText2.getText().toString().trim().equals("")) editText2.setText("0");
                
                if(pld.equals("")) pld = "0";
                if(pls.equals("")) pls = "0";

                // A count may not drop below its stored minimum: with pld "2", entering 1 sets
                // chkflg.
                if (Integer.parseInt(editText1.getText().toString().trim()) < Integer.parseInt(pld))  chkflg = 1;
                if (Integer.parseInt(editText2.getText().toString().trim()) < Integer.parseInt(pls))  chkflg = 1;

                int totald = Integer.parseInt(editText1.getText().toString().trim());
                int totals = Integer.parseInt(editText2.getText().toString().trim());
                // Each count is capped at 18 and so is their sum, so 10 and 9 are rejected
                // although each is within 18 alone.
                if (totald > 18) chkflg = 1;
                if (totals > 18) chkflg = 1;
                if (totald+totals > 18) {
                    chkflg = 1;
                }

                // With 0 and 0 the member skips Fertility3Rev whatever the marital status;
                // otherwise only status "2" continues, e.g. 2 and 1 with status "2" gives 1.
                if (totald+totals == 0)  nxtflg = 2;//none entered: copy the values to q28 and finish the member
                else nxtflg = marst.equals("2") ? 1 : 0;

		        // Nothing is saved or navigated unless every check passed.
		        if (chkflg == 0) {
			
                    upddata(locid, hhsumid, idp, "q27d", editText1.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "q27s", editText2.getText().toString().trim());

                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);

                    if (nxtflg == 1) {

						// Clearing the task means Back from the next screen does not return here.
						final Intent a = new Intent(getApplicationContext(), Fertility3Rev.class);
						a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						a.putExtras(bundle);
						startActivity(a);
						finish();
                    } else if (nxtflg == 2) {
                        // On the all-zero path the zeros are also stored as q28d and q28s, and the
                        // member is marked completed.
                        upddata(locid, hhsumid, idp, "q28d", editText1.getText().toString().trim());
                        upddata(locid, hhsumid, idp, "q28s", editText2.getText().toString().trim());

                        upddata(locid, hhsumid, idp, "iscompleted", "1");
                        final Intent a = new Intent(getApplicationContext(), SelectmemberRev.class);
                        a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        a.putExtras(bundle);
                        startActivity(a);
                        finish();
                    }else{
                        upddata(locid, hhsumid, idp, "iscompleted", "1");
                        final Intent a = new Intent(getApplicationContext(), SelectmemberRev.class);
                        a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        a.putExtras(bundle);
                        startActivity(a);
                        finish();
                    }
				}else {
                    // One message is shown for every failed check, whether a minimum, a single cap
                    // or the combined cap was broken.
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.daughteragenotlessthanSurvivingDaughter), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();

                }
			}

		});
		Button prevbut = (Button) findViewById(R.id.prevbut);
		prevbut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // Previous repeats Next's checks so values saved while going back obey the same
                // rules; it never changes iscompleted or the q28 fields.
                chkflg = 0;

                if (editText1.getText().toString().trim().equals("")) editText1.setText("0");
                if (editText2.getText().toString().trim().equals("")) editText2.setText("0");

                if(pld.equals("")) pld = "0";
                if(pls.equals("")) pls = "0";

                if (Integer.parseInt(editText1.getText().toString().trim()) < Integer.parseInt(pld))  chkflg = 1;
                if (Integer.parseInt(editText2.getText().toString().trim()) < Integer.parseInt(pls))  chkflg = 1;

                int totald = Integer.parseInt(editText1.getText().toString().trim());
                int totals = Integer.parseInt(editText2.getText().toString().trim());
                if (totald > 18) chkflg = 1;
                if (totals > 18) chkflg = 1;
                if (totald+totals > 18) {
                    chkflg = 1;
                }

                if (chkflg == 0) {
                    
		            upddata(locid, hhsumid, idp, "q27d", editText1.getText().toString().trim());
                    upddata(locid, hhsumid, idp, "q27s", editText2.getText().toString().trim());

                    Bundle bundle = new Bundle();
                    bundle.putString("locid", locid);
                    bundle.putString("hhsumid", hhsumid);
                    bundle.putString("nomembers", nomem);
                    bundle.putString("namep", namep);

                    final Intent a = new Intent(getApplicationContext(),
                            Fertility1Rev.class);
                    a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    a.putExtras(bundle);
                    startActivity(a);
                    finish();
                }else {
                    Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.ageNotLessThanSurvingDaughter), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 10, 160);
                    toast.show();
                }

			}

		});
        // Copy and paste are turned off for both inputs.
        PEUtility.disableCopyPaste(new EditText[]{editText1, editText2});
	}

    @Override
    public void onBackPressed() {
        // Back never navigates to an earlier screen; it asks to exit, Yes finishes only this
        // activity and No just dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        alertDialogBuilder
                .setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
	
    /**
     * Writes one field per call for the member keyed by locid, hhsumid and idp; when no row was
     * found in onCreate the call does nothing, so input is dropped without notice.
     */
    public void upddata(String  locid, String hhsumid, String idp, String field, String fvalue)
    {
    	if (dataexist== 1)
    	{
    		myDb.updateDatamemdcommon(locid, hhsumid, idp, field, fvalue);
    	}    	
    }
}

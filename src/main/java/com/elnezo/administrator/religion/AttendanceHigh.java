/*
 * Records one household member's highest-education choice from a group of coded radio options,
 * then moves to the next survey screen. onCreate reads the location, household and member
 * identifiers from the intent and loads the member's decrypted age and the latest member record.
 * It restores the stored code into the group and sets the routing state in flg and flagill. The
 * group listener then rejects choices that are too high for the member's age. Next and Previous
 * save the chosen code through upddata and open another screen, passing on the same four extras.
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

public class AttendanceHigh extends ApplicatationActivity{
	private EditText edittext1;
	DatabaseHelper myDb;
	RelativeLayout rellay;
    /**
     * Intent extras, kept for the save calls and for forwarding. idp and nmp are the first and
     * second "-"-separated parts of namep, so "3-Ravi" gives idp "3" and nmp "Ravi".
     */
    String hhsumid,locid,nomem,nmp,idp,namep;
    String[] data;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    /**
     * Set to 1 when a member record exists and its sch_going value is not "2". Next and Previous
     * then refuse to leave until a button is checked, and checking one resets it to 0.
     */
    int flg=0;
    /**
     * Decrypted age of the member. It stays empty when no row is found, yet Integer.parseInt reads
     * it in the record branch and in every listener case, so it must hold a whole number there.
     */
    String agethis ="";
    /**
     * Routing state read by Next: 0 opens AttendanceHigh1, 1 clears highstream and opens
     * workedanytime, and 2 opens nonecon. Only these three values are ever assigned.
     */
    int flagill=0;
    /**
     * Becomes 1 once a member record is found. While it is 0, upddata writes nothing.
     */
    int dataexist=0;
    int flgnext=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_high);
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        myDb = new DatabaseHelper(getApplicationContext());
        rellay=(RelativeLayout)findViewById(R.id.rellay);
        // The background colour comes from the database helper, so each screen shows the same
        // stored colour.
        int getcolor = myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
        final Button jumpbut=(Button)findViewById(R.id.jumpbut);
        Bundle extras = getIntent().getExtras();
		// The activity must be started with extras, and namep must contain a "-", or data[1] below
		// throws.
		locid = extras.getString("locid");
		hhsumid = extras.getString("hhsumid");
		nomem=extras.getString("nomembers");
		namep=extras.getString("namep");
		data=namep.split("-");
		idp=data[0].toString();
		nmp=data[1].toString();
		// The parsed value is discarded; the call only throws NumberFormatException when nomembers
		// is not a whole number.
		Integer.parseInt(nomem);
		
		final TextView nametext=(TextView)findViewById(R.id.nametext);
		// Later code addresses children by index: radioButtonN is taken to be child N-1, and
		// indices up to 22 are used, so the group needs at least 23 RadioButton children in this
		// order.
		rgb=(RadioGroup)findViewById(R.id.radgrp2);
		 
		 // When several rows match, moveToLast uses the most recent one.
		 Cursor csr = myDb.getAllDatamembysl(locid,hhsumid,idp);
			if(csr.getCount()>0)
			{
				csr.moveToLast();
				agethis=mDatabaseEncryptionWrapper.decryptString(csr.getString(5));//age
			}
			csr.close();
		 
		//to get attendance details
		Cursor cselect = myDb.getAllDatamemd(locid, hhsumid, idp);
		if(cselect.getCount()>0)
		{
			cselect.moveToLast();
			dataexist=1;
			// Column 21 holds the encrypted education code and column 19 the encrypted
			// school-going value. Both are decrypted before they are compared.
			String highedu=mDatabaseEncryptionWrapper.decryptString(cselect.getString(21));
			String sch_going=mDatabaseEncryptionWrapper.decryptString(cselect.getString(19));//sch_going
			
			 // An empty stored code leaves the group unchecked.
			 if (!((highedu.isEmpty())))
			 {
		// A stored code "00" to "22" checks the child at the same index, so "07" checks child 7.
		// Codes 00 to 10 set flagill to 1, while 11 to 22 leave it at 0. The listener is attached
		// later, so this restore runs no age check and shows no toast.
		if(highedu.equals("00"))
		{
			((RadioButton)rgb.getChildAt(0)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("01"))
		{
			((RadioButton)rgb.getChildAt(1)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("02"))
		{
			((RadioButton)rgb.getChildAt(2)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("03"))
		{
			((RadioButton)rgb.getChildAt(3)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("04"))
		{
			((RadioButton)rgb.getChildAt(4)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("05"))
		{
			((RadioButton)rgb.getChildAt(5)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("06"))
		{
			((RadioButton)rgb.getChildAt(6)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("07"))
		{
			((RadioButton)rgb.getChildAt(7)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("08"))
		{
			((RadioButton)rgb.getChildAt(8)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("09"))
		{
			((RadioButton)rgb.getChildAt(9)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("10"))
		{
			((RadioButton)rgb.getChildAt(10)).setChecked(true);
			flagill=1;
		}
		if(highedu.equals("11"))
		{
			((RadioButton)rgb.getChildAt(11)).setChecked(true);
			
		}
		if(highedu.equals("12"))
		{
			((RadioButton)rgb.getChildAt(12)).setChecked(true);
			
		}
		if(highedu.equals("13"))
		{
			((RadioButton)rgb.getChildAt(13)).setChecked(true);
			
		}
		if(highedu.equals("14"))
		{
			((RadioButton)rgb.getChildAt(14)).setChecked(true);
			
		}
		if(highedu.equals("15"))
		{
			((RadioButton)rgb.getChildAt(15)).setChecked(true);
			
		}
		if(highedu.equals("16"))
		{
			((RadioButton)rgb.getChildAt(16)).setChecked(true);
			
		}
		if(highedu.equals("17"))
		{
			((RadioButton)rgb.getChildAt(17)).setChecked(true);
			
		}
		if(highedu.equals("18"))
		{
			((RadioButton)rgb.getChildAt(18)).setChecked(true);
			
		}
		if(highedu.equals("19"))
		{
			((RadioButton)rgb.getChildAt(19)).setChecked(true);
			
		}
		if(highedu.equals("20"))
		{
			((RadioButton)rgb.getChildAt(20)).setChecked(true);
			
		}
		if(highedu.equals("21"))
		{
			((RadioButton)rgb.getChildAt(21)).setChecked(true);
			
		}
		if(highedu.equals("22"))
		{
			((RadioButton)rgb.getChildAt(22)).setChecked(true);
			
		}
			 }
		// A sch_going of "2" forces flagill to 1. It unchecks and disables children 4 to 22, so
		// only children 0 to 3 stay selectable, and any restored code from 04 up is cleared again.
		if(sch_going.equals("2"))
		{
			flagill=1;
			
			
			 	((RadioButton)rgb.getChildAt(4)).setSelected(false);
				rgb.getChildAt(4).setEnabled(false);
				((RadioButton)rgb.getChildAt(4)).setChecked(false);
				
				//ALL FAILSE
				((RadioButton)rgb.getChildAt(5)).setChecked(false);
				((RadioButton)rgb.getChildAt(6)).setChecked(false);
				((RadioButton)rgb.getChildAt(7)).setChecked(false);
				((RadioButton)rgb.getChildAt(8)).setChecked(false);
				((RadioButton)rgb.getChildAt(9)).setChecked(false);
				((RadioButton)rgb.getChildAt(10)).setChecked(false);
				((RadioButton)rgb.getChildAt(11)).setChecked(false);
				((RadioButton)rgb.getChildAt(12)).setChecked(false);
				((RadioButton)rgb.getChildAt(13)).setChecked(false);
				((RadioButton)rgb.getChildAt(14)).setChecked(false);
				((RadioButton)rgb.getChildAt(15)).setChecked(false);
				((RadioButton)rgb.getChildAt(16)).setChecked(false);
				((RadioButton)rgb.getChildAt(17)).setChecked(false);
				((RadioButton)rgb.getChildAt(18)).setChecked(false);
				((RadioButton)rgb.getChildAt(19)).setChecked(false);
				((RadioButton)rgb.getChildAt(20)).setChecked(false);
				((RadioButton)rgb.getChildAt(21)).setChecked(false);
				((RadioButton)rgb.getChildAt(22)).setChecked(false);
			
			// setSelected is the view's selected state, which is separate from checked. Disabling
			// each child stops it from being tapped.
			rgb.getChildAt(5).setSelected(false);
			rgb.getChildAt(5).setEnabled(false);
			
			rgb.getChildAt(6).setSelected(false);
			rgb.getChildAt(6).setEnabled(false);
			
			rgb.getChildAt(7).setSelected(false);
			rgb.getChildAt(7).setEnabled(false);
			
			rgb.getChildAt(8).setSelected(false);
			rgb.getChildAt(8).setEnabled(false);
			
			rgb.getChildAt(9).setSelected(false);
			rgb.getChildAt(9).setEnabled(false);				
			
			rgb.getChildAt(10).setSelected(false);
			rgb.getChildAt(10).setEnabled(false);
			
			rgb.getChildAt(11).setSelected(false);
			rgb.getChildAt(11).setEnabled(false);
			
			rgb.getChildAt(12).setSelected(false);
			rgb.getChildAt(12).setEnabled(false);
			
			rgb.getChildAt(13).setSelected(false);
			rgb.getChildAt(13).setEnabled(false);		
			
			rgb.getChildAt(14).setSelected(false);
			rgb.getChildAt(14).setEnabled(false);
			
			rgb.getChildAt(15).setSelected(false);
			rgb.getChildAt(15).setEnabled(false);
			
			rgb.getChildAt(16).setSelected(false);
			rgb.getChildAt(16).setEnabled(false);
			
			rgb.getChildAt(17).setSelected(false);
			rgb.getChildAt(17).setEnabled(false);
			
			rgb.getChildAt(18).setSelected(false);
			rgb.getChildAt(18).setEnabled(false);
			
			rgb.getChildAt(19).setSelected(false);
			rgb.getChildAt(19).setEnabled(false);
			
			rgb.getChildAt(20).setSelected(false);
			rgb.getChildAt(20).setEnabled(false);
			
			rgb.getChildAt(21).setSelected(false);
			rgb.getChildAt(21).setEnabled(false);
			
			rgb.getChildAt(22).setSelected(false);
			rgb.getChildAt(22).setEnabled(false);
			
			
			
		}
		else
		{
			// Any other sch_going value requires the user to pick a button before Next or Previous
			// will proceed.
			flg=1;
		}
		
		// This runs last, so an age of 4 or less overrides both earlier assignments. For example,
		// age 4 with sch_going "2" ends with flagill 2 and routes to nonecon.
		if(Integer.parseInt(agethis)<=4)
		{
			flagill=2;
		}
		
		}
		
		cselect.close();
		
		// Names longer than 16 characters are shown at 16 sp so the label fits.
		if(namep.length()>16)
			{
			    nametext.setTextSize(16);
			}
		nametext.setText(getResources().getString(R.string.selectedmember)+namep);	
		
		
		// Each case sets flagill first and then checks the member's age against that option's
		// minimum. On a rejection the selection is cleared and a toast is shown, but flagill keeps
		// the value the case just set.
		rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				flgnext=0;
				int selectedId = group.getCheckedRadioButtonId();
				
				  // to check which radio button selected
				  switch (selectedId)
				 {
				  // Options 1 to 11 need an age of at least N+2 and set flagill to 1. For example,
				  // radioButton5 needs age 7, so an age of 6 is rejected.
				  case R.id.radioButton1:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<3)
					{
						((RadioButton)rgb.getChildAt(0)).setChecked(false);
						// clearCheck fires this listener again with -1. That call falls into
						// default, which ignores -1, and the return skips the break.
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton2:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<4)
					{
						((RadioButton)rgb.getChildAt(1)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton3:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<5)
					{
						((RadioButton)rgb.getChildAt(2)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton4:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<6)
					{
						((RadioButton)rgb.getChildAt(3)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton5:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<7)
					{
						((RadioButton)rgb.getChildAt(4)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton6:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<8)
					{
						((RadioButton)rgb.getChildAt(5)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton7:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<9)
					{
						((RadioButton)rgb.getChildAt(6)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton8:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<10)
					{
						((RadioButton)rgb.getChildAt(7)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton9:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<11)
					{
						((RadioButton)rgb.getChildAt(8)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton10:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<12)
					{
						((RadioButton)rgb.getChildAt(9)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton11:
				  {
				   flagill=1;
				   if(Integer.parseInt(agethis)<13)
					{
						((RadioButton)rgb.getChildAt(10)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 	return;
					}
				   break;
				  
				  }
				  // Options 12 and 13 need ages 14 and 15 and set flagill to 0, so Next routes to
				  // AttendanceHigh1.
				  case R.id.radioButton12:
				  {
				   flagill=0;
				   if(Integer.parseInt(agethis)<14)
					{
						((RadioButton)rgb.getChildAt(11)).setChecked(false);
						rgb.clearCheck();
				 		   String toastString = getResources().getString(R.string.agenotmatch);
				 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
				 		   
				 	return;
					}
				   break;
				  }
				  case R.id.radioButton13:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<15)
						{
							((RadioButton)rgb.getChildAt(12)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  // Options 14 to 17 and option 20 need age 13, option 18 needs 17 and option 19
				  // needs 16. All of them set flagill to 0.
				  case R.id.radioButton14:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<13)
						{
							((RadioButton)rgb.getChildAt(13)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  case R.id.radioButton15:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<13)
						{
							((RadioButton)rgb.getChildAt(14)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  case R.id.radioButton16:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<13)
						{
							((RadioButton)rgb.getChildAt(15)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  case R.id.radioButton17:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<13)
						{
							((RadioButton)rgb.getChildAt(16)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  case R.id.radioButton18:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<17)
						{
							((RadioButton)rgb.getChildAt(17)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  case R.id.radioButton19:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<16)
						{
							((RadioButton)rgb.getChildAt(18)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  case R.id.radioButton20:
				  {
					   flagill=0;
					   if(Integer.parseInt(agethis)<13)
						{
							((RadioButton)rgb.getChildAt(19)).setChecked(false);
							rgb.clearCheck();
					 		   String toastString = getResources().getString(R.string.agenotmatch);
					 		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show();
					 	return;
						}
				   break;
				  }
				  // Any real selection without its own case sets flagill to 0 with no age check.
				  default:
				  {
					   // The last children of the group also send Next to AttendanceHigh1.
					   if(selectedId!=-1)
					   {
						   flagill=0;
					   }
				   break;
				  }
				 }
			}
		});
		
		
		jumpbut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View vw) {
				// Builds a fresh popup anchored to the jump button on every click.
				PopupMenu popup = new PopupMenu(AttendanceHigh.this, jumpbut);
				popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						try {
							// The chosen menu item and this member's identifiers go to PEUtility.
							// Any exception is printed and swallowed, and returning true marks the
							// click as handled.
							PEUtility.getSelectedMenuOptation(locid,hhsumid,idp,nomem,namep,myDb,item,AttendanceHigh.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return true;
					}
				});
				popup.show();
			}
		});

        
        //////////Next button Coding/////////////
        Button Next = (Button) findViewById(R.id.nextbut);
        // Saves the checked option, if any, then chooses the next screen from flg and flagill.
        Next.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // get selected radio button from radioGroup
          int selectedId = rgb.getCheckedRadioButtonId();
          // getCheckedRadioButtonId returns -1 when nothing is checked, and then nothing is saved.
          if(selectedId >= 0)
          {
          // find the radiobutton by returned id
          rgbutt = (RadioButton) findViewById(selectedId);
          
        	
          // The label is trimmed, and its right-hand part from PEUtility.getRightSplitValue is
          // stored as highedu.
          String selectedbutton=rgbutt.getText().toString().trim();
          flg=0;
          
          // The result of this call is discarded; only the value computed again in upddata is
          // saved.
          PEUtility.getRightSplitValue(selectedbutton,"right");//right side
      	upddata(locid,hhsumid,idp,"highedu",PEUtility.getRightSplitValue(selectedbutton,"right"));
          }
          // flg is 0 when a button was checked, when no member record exists, or when sch_going
          // was "2". In those cases the screen moves on even without a new selection.
          if(flg==0)
      	{
      		Bundle extras2 = new Bundle();
      		extras2.putString("locid",locid);
      		extras2.putString("hhsumid",hhsumid);
          	extras2.putString("nomembers",nomem);
      		extras2.putString("namep",namep);
          	// flagill holds only 0, 1 or 2 here, so exactly one of the three branches runs.
          	if(flagill==0)
          	{
          		Intent movenext = new Intent(getApplicationContext(),AttendanceHigh1.class);
          		// finish() removes this screen after the next one is started.
          		movenext.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          		movenext.putExtras(extras2);
          		 startActivity(movenext);
                      finish();
          	}
          	 if(flagill==2)
        	 {
        		 Intent i = new Intent(getApplicationContext(),nonecon.class);
          		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          		i.putExtras(extras2);
          		 startActivity(i);
                   finish();
        	 }
          	if(flagill==1)
            	{
  // The highstream column is emptied before this member skips ahead to workedanytime.
  upddata(locid,hhsumid,idp,"highstream","");
         		Intent i = new Intent(getApplicationContext(),workedanytime.class);
          		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          		i.putExtras(extras2);
          		 startActivity(i);
                   finish();
            	}
      	}else
      	{
      		   // Shown when a record exists with sch_going other than "2" and no button is
      		   // checked.
      		   String toastString = getResources().getString(R.string.selectfeild);
      		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show(); 
      	}
        }
    });
        
      //////////Previous button Coding/////////////
        Button bck = (Button) findViewById(R.id.prevbut);
        // Saves the checked option the same way Next does but always returns to Attendance.
        // flagill plays no part here.
        bck.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // get selected radio button from radioGroup
          int selectedId = rgb.getCheckedRadioButtonId();
          if(selectedId >= 0)
          {
          // find the radiobutton by returned id
          rgbutt = (RadioButton) findViewById(selectedId);
          // Unlike Next, the label is not trimmed before the split.
          String selectedbutton=rgbutt.getText().toString();
        	
         
          flg=0;
      
      	upddata(locid,hhsumid,idp,"highedu",PEUtility.getRightSplitValue(selectedbutton,"right"));
          }
          if(flg==0)
      	{
      		Bundle extras2 = new Bundle();
      		extras2.putString("locid",locid);
      		extras2.putString("hhsumid",hhsumid);
          	extras2.putString("nomembers",nomem);
      		extras2.putString("namep",namep);
         		Intent i = new Intent(getApplicationContext(),Attendance.class);
          		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          		i.putExtras(extras2);
          		 startActivity(i);
                   finish();
          	
          	
      	}else
      	{
      		   String toastString = getResources().getString(R.string.selectfeild);
      		   Toast.makeText(getBaseContext(), toastString, Toast.LENGTH_LONG).show(); 
      	}
      
      	  
        }
    });
        
        
    }
    @Override
    public void onBackPressed(){
        // Replaces the default back behaviour, which would finish the activity, with a call to
        // appExitWithDialog.
        ExtensionsKt.appExitWithDialog(this);
    }
    /**
     * The parameters shadow the fields of the same names. The write of coln = remarkm happens only
     * when a member record was found in onCreate; otherwise the call does nothing.
     */
    public void upddata(String locid,String hhsumid,String idp,String coln,String remarkm)
    {
    	if(dataexist==1){
    		myDb.updateDatamemdcommon(locid,hhsumid,idp,coln,remarkm);
    	}
    }
  	 
   
    
    
 /////Radio buttons //////   
    
    private RadioGroup rgb;
    /**
     * Filled by both the Next and Previous handlers from the checked id just before reading its
     * label.
     */
    private RadioButton rgbutt;

}

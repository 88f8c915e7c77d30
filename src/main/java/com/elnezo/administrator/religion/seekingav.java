/*
 * Shows one person's answer to a three-option question stored in the "seekavail" field and moves
 * them to the next or previous screen. onCreate reads the location, the record ids, the member
 * count and an "id-surname" label from the intent extras. It then loads the person's stored row,
 * decrypting one column to preselect a radio button and another to choose the next screen. Next
 * and Prev both save the chosen option through upddata and then start another activity with the
 * same four extras, finishing this one. A popup menu hands any jump choice to PEUtility.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class seekingav extends ApplicatationActivity {

	String locid;
	String namep;
	private EditText  edittext1;
	String[] data		;
	private RadioGroup rgb;
	private RadioButton rgbutt,rgbutt1,rgbutt2,rgbutt3;
	String  personId,personSurname,nomem,hhsumid,q15val;
	/**
	 * saveRequested becomes 1 once a selection has been saved and is not reset afterwards,
	 * dataexist gates every database write in upddata, and q22flag picks the screen that Next
	 * opens.
	 */
	int saveRequested=0, dataexist=0,q22flag=0;
	RelativeLayout rellay;
	DatabaseHelper myDb;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	ScrollView scrollView;
	private int flag=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seekingav);
		myDb = new DatabaseHelper(getApplicationContext());
		rellay=(RelativeLayout) findViewById(R.id.rellay);
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        scrollView=(ScrollView) findViewById(R.id.scr1);
        int getcolor=myDb.getcolor();
        rellay.setBackgroundColor(getcolor);
		 scrollView.setBackgroundColor(getcolor);
		 final Button jumpbut=(Button)findViewById(R.id.jumpbut);
		Bundle extras = getIntent().getExtras();
		    locid=extras.getString("locid");
		    hhsumid=extras.getString("hhsumid");
		    nomem=extras.getString("nomembers");
		    namep=extras.getString("namep");
		     // namep must hold a "-" with the id before it and the surname after it, or reading
		     // data[1] throws; for example "12-Smith" gives personId "12" and personSurname
		     // "Smith".
		     data = namep.split("-");
		     personId = data[0].toString();
			 personSurname= data[1].toString();
			 Integer.valueOf(Integer.parseInt(nomem));
	        TextView name=(TextView)findViewById(R.id.nametext); 
	        // Names longer than 16 characters get a smaller text size so the label fits.
	        if(namep.length()>16)
	        	name.setTextSize(16);
	        name.setText(getResources().getString(R.string.nameofMember)+ namep);
	        rgb=(RadioGroup)findViewById(R.id.radgrp2);
	        rgbutt1 =(RadioButton)findViewById(R.id.radioButton3);
	        rgbutt2 =(RadioButton)findViewById(R.id.radioButton4);
	        rgbutt3 =(RadioButton)findViewById(R.id.radioButton5);
	        Cursor res=myDb.getAllDatamemd(locid,hhsumid,personId);
	    	   if (res.getCount() > 0) {
					// When several rows match, only the last row in the cursor is used.
					res.moveToLast();
				
				dataexist=1;
			    // Column 29 holds the stored seekavail code and column 24 holds the value that
			    // decides the next screen; a code other than "1", "2" or "3" leaves every button
			    // unchecked.
			    String  seekavail=mDatabaseEncryptionWrapper.decryptString(res.getString(29));
			    q15val=mDatabaseEncryptionWrapper.decryptString(res.getString(24));
				if(!seekavail.isEmpty())
				{
					if(seekavail.equals("1"))
					{
						rgbutt1.setChecked(true);
					}
					if(seekavail.equals("2"))
					{
						rgbutt2.setChecked(true);
					}
					if(seekavail.equals("3"))
					{
						rgbutt3.setChecked(true);
					}
				}
	    	   }
	    	   res.close();
	    // If no row was found, q15val stays null and q22flag becomes 1. For example, a stored "4"
	    // gives q22flag 0, so Next opens travel.
	    if (q15val == null || q15val.equals("1") || q15val.equals("2") ||q15val.equals("3") || q15val.equals("")) {
	    	
	    	     q22flag=1;
			    }
			    else
			    {
			    	q22flag=0;
			    }
	    	   jumpbut.setOnClickListener(new View.OnClickListener() {
	               @Override
	               public void onClick(View v) {

	                   final PopupMenu popupMenu = new PopupMenu(seekingav.this, jumpbut);
	                   //Inflating the Popup using xml file
	                   popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

	                   //registering popup with OnMenuItemClickListener
	                   popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
	                       public boolean onMenuItemClick(MenuItem item) {
	                           try {
	                               // Menu handling is delegated with all identifiers; any
	                               // exception is only printed, and the item is still reported as
	                               // handled.
	                               PEUtility.getSelectedMenuOptation(locid, hhsumid, personId, nomem, namep, myDb, item, seekingav.this);
	                           } catch (Exception e) {
	                               e.printStackTrace();
	                           }
	                           return true;
	                       }
	                   });

	                   popupMenu.show();

	               }
	           });
	        
		   Button next1 = (Button) this.findViewById(R.id.nextbut);
         next1.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
		       
	        	
	        	  // getCheckedRadioButtonId returns -1 when nothing is checked, so the save is
	        	  // skipped and the toast below is shown.
	        	  Integer selectedId=rgb.getCheckedRadioButtonId();
					if(selectedId>=0){
						saveRequested=1;
						rgbutt=(RadioButton)findViewById(selectedId);       					
						String val=rgbutt.getText().toString();
						// Stores the part of the button label that PEUtility.getRightSplitValue
						// returns for "right", not the whole label.
						upddata(locid,hhsumid,personId,"seekavail",PEUtility.getRightSplitValue(val,"right"));
						
						}
		    
	            if(saveRequested == 1 )
	            {	
	            	Bundle bundle=new Bundle();
		        	 bundle.putString("locid", locid);
		        	 bundle.putString("hhsumid",hhsumid);
		           	 bundle.putString("nomembers", nomem);
		        	 bundle.putString("namep", namep);
		        	 if(q22flag==0){
	        			Intent i = new Intent(getApplicationContext(), travel.class);
						// Clearing the task means the new screen starts a fresh back stack without
						// this one.
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtras(bundle);
	            		startActivity(i);
	            		finish();
		        	 }
		        	 else{
		        		    
		        		 // On the q22flag path the travel screen is skipped, so its four stored
		        		 // answers are blanked first to avoid leaving earlier values behind.
		        		 upddata(locid,hhsumid,personId,"dtowork","");
							upddata(locid,hhsumid,personId,"ttoworkh","");
							upddata(locid,hhsumid,personId,"ttoworkm","");
							upddata(locid,hhsumid,personId,"modet","");
							
		        		 Intent i = new Intent(getApplicationContext(), BirthPlace.class);
						  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						  i.putExtras(bundle);
		        		  startActivity(i);
		        		  finish();
		        	 }
	            }
	            else
	    	    	{
	            	    
	    		    	Toast.makeText(getBaseContext(),getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
	    		    	
	    	    	}
	           
	        
	          }
         });
         
         Button prev1 = (Button) this.findViewById(R.id.prevbut);
         prev1.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	 Integer selectedId=rgb.getCheckedRadioButtonId();
					if(selectedId>=0){
						saveRequested=1;
						rgbutt=(RadioButton)findViewById(selectedId);       					
						String val=rgbutt.getText().toString();
						upddata(locid,hhsumid,personId,"seekavail",PEUtility.getRightSplitValue(val,"right"));
						
						}
		    
	            if(saveRequested == 1 )
	            {	
	            	
	        		 
	        			   Bundle bundle=new Bundle();
		        	 bundle.putString("locid", locid);
		        	 bundle.putString("hhsumid",hhsumid);
		           	 bundle.putString("nomembers", nomem);
		        	 bundle.putString("namep", namep);
		        			 // Prev always returns to nonecon, whatever q22flag is.
		        			 Intent i = new Intent(getApplicationContext(), nonecon.class);
							 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							 i.putExtras(bundle);
			        		  startActivity(i);
			        		  finish();
	            }
	            else
	    	    	{
	            	    
	    		    	Toast.makeText(getBaseContext(),getResources().getString(R.string.selectfeild), Toast.LENGTH_LONG).show();
	    		    	
	    	    	}
	           
	        
	           }
         });
	}
	@Override
	public void onBackPressed() {
	

		   // Back does not return to the previous screen; it asks for confirmation, and Yes
		   // finishes this activity while No only dismisses the dialog.
		   AlertDialog.Builder alertDialog=new AlertDialog.Builder(
				   this);
				    alertDialog.setTitle(R.string.app_name);
				 alertDialog.setIcon(R.mipmap.ic_launcher);   

				    // Setting Dialog Message
				    alertDialog.setMessage("Do you want to exit the App?")
				    .setCancelable( false)
					
					 .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					    	
				        public void onClick(DialogInterface dialog,int id) {
				        	finish();
				        }
				      })
				  .setNegativeButton("No", new DialogInterface.OnClickListener() {
					      public void onClick(DialogInterface dialog, int id) {
					    	  dialog.cancel();
					      }
					});

					// Showing Alert Message
					AlertDialog alert = alertDialog.create();
					alert.show();
		   
	   }
	/**
	 * Writes only when onCreate found an existing row for this person; otherwise nothing is saved,
	 * yet the Next and Prev handlers still navigate.
	 */
	public void upddata(String locid,String hhsumid,String personId,String tname,String val) {
		if(dataexist==1){
		myDb.updateDatamemdcommon(locid, hhsumid, personId, tname, val);
		}
	}
	
	
	}

/*
 * Shows and edits one household member's travel-to-work entry, made up of a distance field and an
 * hour and minute time, read from the member's stored record and decrypted for display. onCreate
 * loads the last matching row and uses its decrypted answers to decide whether the three fields
 * are locked at zero. It also wires text watchers that clear out-of-range entries as the user
 * types. The next and previous buttons run the same completeness check and pass the three values
 * to upddata. They then start TravelModeRev or one of three earlier screens chosen from the stored
 * answers, and finish this activity.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class TravelRev extends ApplicatationActivity {

	private RadioGroup rgb;
	private RadioButton rgbutt;
	private EditText edittext1,edittext3,edittext4,edittext5;
	ScrollView scr1;
	/**
	 * q19 and the q14/q15 pair hold decrypted answers from the stored row; they stay empty when no
	 * row exists, and the routing and locking tests below compare against those empty strings.
	 */
	String q19="",locid,hhsumid,nomem,namep;
	/**
	 * setflg marks the locked-at-zero case, dataexist gates every database write in upddata,
	 * prevflag picks the previous screen (0, 1 or 2) and flg is recomputed on each button press by
	 * the completeness check.
	 */
	int setflg=0,dataexist,prevflag=0,flg=0;
	private int flag=0;
	DatabaseHelper myDb;
	String nmp,idp;
	RelativeLayout rellay;
	private String km,hr,min;
	String q14="",q15="";
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	TextWatcher tw;
	String data[];
	private boolean isSkipped;

	@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_travel);
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
				
		    myDb=new DatabaseHelper(getApplicationContext()); 
		   
		    rellay=findViewById(R.id.rellay);
			Button jumpbut = findViewById(R.id.jumpbut);
		    scr1=findViewById(R.id.scr1);
		    
		    
		    int getcolor=myDb.getcolor();
		    rellay.setBackgroundColor(getcolor);
		    scr1.setBackgroundColor(getcolor);
		    	    
		    Bundle extras = getIntent().getExtras();
		    locid= extras.getString("locid");
			hhsumid= extras.getString("hhsumid");
			nomem= extras.getString("nomembers");
			namep=  extras.getString("namep"); 
		  
			// namep is expected to carry an id and a name joined by a hyphen; the first piece keys
			// every database call and the second is kept as the display part.
			data=namep.split("-"); 
			idp=data[0].toString();				
			nmp=data[1].toString();				
			Integer.valueOf(Integer.parseInt(nomem));

		    // When this is true, both navigation buttons skip the completeness check and always
		    // save and move on.
		    isSkipped=ExtensionsKt.skipQuestion(locid,hhsumid,idp);
		    
		    TextView nametext1= findViewById(R.id.nametext);
		    edittext3= findViewById(R.id.edittext3);
		    edittext4= findViewById(R.id.edittext4);
		    edittext5= findViewById(R.id.edittext5);
			

		    // Long member labels are shrunk to 16sp so the prefixed string still fits the header.
		    if(namep.length()>16)
		   {
			   nametext1.setTextSize(16);
		   }
		    nametext1.setText(getResources().getString(R.string.nameofMember)+namep);
			Button next = findViewById(R.id.nextbut);

				// The cursor may return several rows for the member; only the last one is read,
				// and if none is returned dataexist stays 0, so nothing typed here is ever
				// written.
				Cursor res1 =myDb.getAllDatamemd(locid,hhsumid,idp);

		     	if(res1.getCount()>0) 
			    {
			        dataexist = 1;	
			        res1.moveToLast();  
			        dataexist = 1;
					// Columns 30 to 32 hold the distance, hours and minutes, while 23, 24 and 28
					// hold the answers used below for locking and for choosing the previous
					// screen; every value is stored encrypted.
					km=mDatabaseEncryptionWrapper.decryptString(res1.getString(30));
					hr=mDatabaseEncryptionWrapper.decryptString(res1.getString(31));
					min=mDatabaseEncryptionWrapper.decryptString(res1.getString(32));
					q15=mDatabaseEncryptionWrapper.decryptString(res1.getString(24));
					q14=mDatabaseEncryptionWrapper.decryptString(res1.getString(23));
					q19=mDatabaseEncryptionWrapper.decryptString(res1.getString(28));
					edittext3.setText(km);
					edittext4.setText(hr);
					edittext5.setText(min);
			    }
							     	
				// The fields are locked when q15 is 1, 2, 3 or empty, unless q19 is exactly "1-
				// Student"; for example, with no stored row q15 is "" and q19 is "", so all three
				// fields show 0 and are disabled.
				if(q15.equals("1") || q15.equals("2") || q15.equals("3") || q15.equals(""))
				{setflg=1;}							
				if (setflg==1 && q19.equals("1- Student"))
				{setflg=0;}


				if (setflg==1)
    				{	
		   	    
						edittext3.setText("0");				
						edittext4.setText("0");
						edittext5.setText("0");
		   	    
					   edittext3.setEnabled(false);
	   	      			edittext4.setEnabled(false);
					edittext5.setEnabled(false);

						Toast tag=Toast.makeText(getBaseContext(),
						  getResources().getString(R.string.onlyForOtherWorker), Toast.LENGTH_LONG);				
						 tag.show();   	    

					}				
				else
				{
					edittext3.setText(km);						
					edittext4.setText(hr);							
					edittext5.setText(min);				
					edittext3.setEnabled(true);				
					edittext4.setEnabled(true);				
					edittext5.setEnabled(true);	
				 }
				 
			 res1.close();	
			 
				// Previous-screen choice: q14 "1" with q15 "1" or "2" gives 2 (CateconRev), q14
				// "1" with any other q15 gives 1 (ClassworkerRev), and any other q14 gives 0.
				if (q14.equals("1"))
				{
			 	   if (q15.equals("1") || q15.equals("2"))
				   {
				      prevflag=2;
				   }
				   else
				   	{
				   	   prevflag=1;
					}
	            	}
	            		
	            else
				{
	                    prevflag=0;		//prev=seekingav		
						}
			// The distance watcher is only attached when the field starts empty, so a prefilled
			// value does not get its hour and minute fields cleared on load.
			if(edittext3.getText().toString().equals(""))
			{
				edittext3.addTextChangedListener(new TextWatcher(){
			          @Override
			          public void afterTextChanged(Editable s) {

			          }

			          @Override
			          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			          }

			          @Override
			          public void onTextChanged(CharSequence s, int start, int before, int count) {
			         		if(edittext3.getText().toString().length()>=1)
					   {
		        			 
							edittext4.setEnabled(true);							
							edittext5.setEnabled(true);

							// A distance of 0 prefills hours with "0" and leaves minutes empty,
							// while any other distance clears both, so the user re-enters a time
							// to match the new distance; setting hours here also fires the hour
							// watcher.
							if (Integer.parseInt(edittext3.getText().toString())==0)
							{
							    edittext4.setText("0");
							    edittext5.setText("0");

							    edittext5.setText("");
								}
							else
							{
							    edittext4.setText("");
							    edittext5.setText("");

								}
						 }
				           // Three digits is taken as a complete distance, so focus jumps to the
				           // hour field.
				           if(edittext3.getText().toString().length()==3)
				          {
				          		edittext4.requestFocus();
						}

			          }

			        });
				}
			
			edittext4.addTextChangedListener(new TextWatcher() {
			          @Override
			          public void afterTextChanged(Editable s) {

			          }

			          @Override
			          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			          }

			          @Override
			          public void onTextChanged(CharSequence s, int start, int before, int count) {
                      // The check runs once, when the first hour digit is typed and a distance is
                      // present.
                      if(edittext4.getText().toString().length()==1 && edittext3.getText().toString().length()>0)
			
                     {

				     // An hour value equal to or above a positive distance is cleared with a
				     // warning; for example, distance 5 and hour 7 clears the hour, while distance
				     // 12 and hour 3 moves focus to minutes; distance 0 never triggers the clear.
				     if(Integer.parseInt(edittext4.getText().toString())>=Integer.parseInt(edittext3.getText().toString())&&Integer.parseInt(edittext3.getText().toString())>0)
				    {
				        edittext4.setText("");
			    	    Toast hr=Toast.makeText(getBaseContext(),
			    	  		  getResources().getString(R.string.hrSouldNotGreaterthanDis), Toast.LENGTH_SHORT);				
			    	  	  hr.setGravity(Gravity.TOP, 10, 160);
			    	  	  hr.show();
                    }
                    else
				   	{edittext5.requestFocus();}
				}

        			 }
        			});

			edittext5.addTextChangedListener(new TextWatcher() {
			          @Override
			          public void afterTextChanged(Editable s) {

			          }

			          @Override
			          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			          }

			          @Override
			          public void onTextChanged(CharSequence s, int start, int before, int count) {
						  // Minutes are checked only once two digits are entered; for example, 75
						  // is cleared with a toast, while 45 stays.
						  if(edittext5.getText().toString().length()==2)
			          {
						  if(Integer.parseInt(edittext5.getText().toString())>59)
						  {
						    edittext5.setText("");
			    	   Toast hr=Toast.makeText(getBaseContext(),
							   getResources().getString(R.string.notMoreThan59min), Toast.LENGTH_SHORT);
			    	   hr.setGravity(Gravity.TOP, 10, 160);
						hr.show();
			    	 	}
			         }
        			 }
        			});

			jumpbut.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					PopupMenu popup = new PopupMenu(TravelRev.this, jumpbut);
					popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

						@Override

						public boolean onMenuItemClick(MenuItem item) {

							try {
								// Menu selection is handed to PEUtility together with the member's
								// identifiers; any exception is printed and swallowed, and the
								// click is always reported as handled.
								PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, TravelRev.this, false);
							} catch (Exception e) {
								e.printStackTrace();
							}

							return true;
						}

					});

					popup.show();
				}

			});


			next.setOnClickListener(new View.OnClickListener() {
					@Override
				        public void onClick(View v) {
				        	String days = edittext3.getText().toString();
							String hrs = edittext4.getText().toString();
							String mins = edittext5.getText().toString();

							// Blanks count as 0 for the check only; the screen text itself is not
							// changed here.
							if(days.equals(""))
							{days="0";}
							if (hrs.equals(""))
				        	{hrs="0";}

							if (mins.equals(""))
				        	{mins="0";}
				        	flg=0;
				        	// The entry is refused as incomplete in two cases: a positive distance
				        	// with zero hours and zero minutes (10, 0, 0), or a zero distance with
				        	// positive hours (0, 2, x); something like 10, 0, 30 passes.
				        	if (Integer.parseInt(days)>0 &&  Integer.parseInt(hrs)==0  && Integer.parseInt(mins)==0)
				        	{flg=1;}
				        	
				        	if (Integer.parseInt(days)==0 &&   Integer.parseInt(hrs)>0)
				        	{flg=1;}


							// Only the minutes field is back-filled with "0" on screen before
							// saving; the distance and hours are written as their current text.
							if (edittext5.getText().toString().equals(""))
							{
                                edittext5.setText("0");
                        	}
				    	       
							// The three writes go through upddata, so they only reach the database
							// when a row was found in onCreate.
							if (isSkipped==true || flg==0 )
				    		{
				    				    	        
									upddata(locid,hhsumid,idp,"dtowork",edittext3.getText().toString());
							    	upddata(locid,hhsumid,idp,"ttoworkh",edittext4.getText().toString());
							    	upddata(locid,hhsumid,idp,"ttoworkm",edittext5.getText().toString());
				    				Bundle b = new Bundle();
								    b.putString("locid", locid);
								    b.putString("hhsumid", hhsumid);
				    				b.putString("nomembers", nomem);
									b.putString("namep", namep);
							   	    
	               					Intent i = new Intent(getApplicationContext(), TravelModeRev.class);
								    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				    	   	    
								    i.putExtras(b); 
								    startActivity(i);  	
			 	  		    finish();

							}
				    	else
				    	{
							Toast tag=Toast.makeText(getBaseContext(),
							  getResources().getString(R.string.completeInput), Toast.LENGTH_LONG);		
							 tag.show();   	    
				    	}
				        }
				    });	
			Button prev = findViewById(R.id.prevbut);
			prev.setOnClickListener(new View.OnClickListener() {
			      @Override
			       public void onClick(View v) {
				      // Uses the same blank-as-zero check as the next button, so an incomplete
				      // entry blocks moving back as well as forward.
				      String days = edittext3.getText().toString();
				      String hrs = edittext4.getText().toString();
				      String mins = edittext5.getText().toString();
  	
				      if(days.equals(""))
				      {days="0";}
		      
					if (hrs.equals(""))
				        {hrs="0";}

					if (mins.equals(""))
				        {mins="0";}

				        flg=0;
				        if (Integer.parseInt(days)>0 &&  Integer.parseInt(hrs)==0  && Integer.parseInt(mins)==0)
				        {flg=1;}
				        if (Integer.parseInt(days)==0 &&   Integer.parseInt(hrs)>0)
				        {flg=1;}

	     		       		        	
					if (edittext5.getText().toString().equals(""))
					{edittext5.setText("0");}
				        	
				        	
					if (isSkipped==true || flg==0 )
					{
   			        	   upddata(locid,hhsumid,idp,"dtowork",edittext3.getText().toString());
				    	   upddata(locid,hhsumid,idp,"ttoworkh",edittext4.getText().toString());
				    	   upddata(locid,hhsumid,idp,"ttoworkm",edittext5.getText().toString());
				    	   Bundle b = new Bundle();
							      
						   b.putString("locid", locid);
						   b.putString("hhsumid", hhsumid);
				    	   b.putString("nomembers", nomem);
					   	   b.putString("namep", namep);
				    	
				    	   // The prevflag values are mutually exclusive, so exactly one of the
				    	   // three branches below starts an activity and finishes this one.
				    	   if (prevflag==2)
					   	   {
						   Intent i = new Intent(getApplicationContext(), CateconRev.class);
						   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				    	    
						   i.putExtras(b); 
						   startActivity(i);
			 	  		       finish();
					           }
				    	   if (prevflag==1)
					   	   {
						   Intent i = new Intent(getApplicationContext(), ClassworkerRev.class);
				    	  	   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				    	    
						   i.putExtras(b); 
						   startActivity(i);
			 	  		       finish();
					           }
				    	   if (prevflag==0)
					   	   {
							Intent i = new Intent(getApplicationContext(), SeekingavRev.class);
						   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				    	    
						   i.putExtras(b); 
						   startActivity(i);
						   finish();
						   }

				      }
				    	else
				    	{
						Toast tag=Toast.makeText(getBaseContext(),
						  getResources().getString(R.string.completeInput), Toast.LENGTH_LONG);				
						 tag.show();   	    
				    	}
				    }
				    });	

			
		} 

		@Override
		public void onBackPressed() {
			// Back is intercepted and routed to the shared exit dialog instead of the default
			// finish.
			ExtensionsKt.appExitWithDialog(this);
		}

			
		
/**
 * The namep parameter receives the member id (idp) from every caller, and col names the column to
 * set; nothing is written when onCreate found no stored row.
 */
public void upddata(String locid,String hhsumid ,String namep,String col,String time )
	{
			if (dataexist == 1) {
		        		myDb.updateDatamemdcommon(locid,hhsumid,namep,col,time);
			}


}
}

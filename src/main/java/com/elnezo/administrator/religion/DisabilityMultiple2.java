/*
 * Records up to three disability codes for one household member, as a screen of nine checkboxes.
 * onCreate reads the member's stored row through DatabaseHelper, decrypts the three disablemul
 * columns and ticks every box whose code appears in them. Click listeners keep the running count
 * chksel so that no more than three boxes stay ticked. The Next and Previous buttons both call
 * getcheckedvlues to turn the ticked boxes into m1, m2 and m3. They then write those values back
 * through upddata and move to MotherTongue or disability, passing on the same extras.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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

public class DisabilityMultiple2 extends ApplicatationActivity{
	DatabaseHelper myDb;
	/**
	 * idp and nmp are the parts of namep before and after its first "-", so namep must contain a
	 * "-" or onCreate fails.
	 */
	String locid,hhsumid,nomem,namep,idp,nmp;
	String[] data;
	private EditText edittext1;
	/**
	 * Running count of ticked boxes, kept between 0 and 3 by the restore code and the click
	 * listeners.
	 */
	private int  chksel = 0;
	RelativeLayout rellay;
	ScrollView scr1;
	/**
	 * cnt is rebuilt by getcheckedvlues as one more than the number of ticked boxes. dataexist
	 * becomes 1 only when a stored row was found, and it gates every write in upddata.
	 */
	int cnt=1,dataexist=0;
	private CheckBox  chlmul1,chlmul2,chlmul3,chlmul4,chlmul5,chlmul6,chlmul7,chlmul8,chlmul9;
	private RadioButton rgbutt;
	/**
	 * dis1 to dis3 hold the decrypted stored codes. m1 to m3 hold the values picked by
	 * getcheckedvlues, filled in checkbox order.
	 */
	private String dis1,dis2,dis3,m1="",m2="",m3="";
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disability_multiple2);
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		myDb = new DatabaseHelper(getApplicationContext());
		rellay=(RelativeLayout)findViewById(R.id.rellay);
		scr1=(ScrollView)findViewById(R.id.scr1);
		final Button jumpbut=(Button)findViewById(R.id.jumpbut);
		// The same colour from the helper is applied to both the layout and the scroll view, so
		// the whole screen shares one background.
		int clcd = myDb.getcolor();
		rellay.setBackgroundColor(clcd);
		scr1.setBackgroundColor(clcd);
	
		Bundle extras =getIntent().getExtras();
		locid = extras.getString("locid");
		hhsumid = extras.getString("hhsumid");
		nomem  = extras.getString("nomembers");
		namep = extras.getString("namep");
	
		data = namep.split("-");
		idp = data[0].toString();
		nmp = data[1].toString();
		
		// parseInt throws NumberFormatException if the nomembers extra is not a whole number.
		final Integer memid=Integer.parseInt(nomem);
		
		TextView heading1=(TextView)findViewById(R.id.nametext);
		
		chlmul1= (CheckBox) findViewById(R.id.chlmul1);
		chlmul2= (CheckBox) findViewById(R.id.chlmul2);
		chlmul3= (CheckBox) findViewById(R.id.chlmul3);
		chlmul4= (CheckBox) findViewById(R.id.chlmul4);
		chlmul5= (CheckBox) findViewById(R.id.chlmul5);
		chlmul6= (CheckBox) findViewById(R.id.chlmul6);
		chlmul7= (CheckBox) findViewById(R.id.chlmul7);
		chlmul8= (CheckBox) findViewById(R.id.chlmul8);
		chlmul9= (CheckBox) findViewById(R.id.chlmul9);
		
		// Names longer than 16 characters get a smaller heading font so they fit.
		if (namep.length() > 16) {
			heading1.setTextSize(16);
			
		}
		heading1.setText(getResources().getString(R.string.nameofMember)+namep);
		// The cursor is filtered by location, household and member id. Only its last row is read
		// below.
		Cursor Get_mendata=myDb.getAllDatamemd(locid,hhsumid,idp);
		if(Get_mendata.getCount()>0){
			dataexist=1;
			Get_mendata.moveToLast();
			 dis1 = this.mDatabaseEncryptionWrapper.decryptString(Get_mendata.getString(Get_mendata.getColumnIndex("disablemul1")));
					    dis2 = this.mDatabaseEncryptionWrapper.decryptString(Get_mendata.getString(Get_mendata.getColumnIndex("disablemul2")));
					    dis3 = this.mDatabaseEncryptionWrapper.decryptString(Get_mendata.getString(Get_mendata.getColumnIndex("disablemul3")));
			// Boxes are restored only when the first stored code is non-empty. A row whose
			// disablemul1 is "" leaves all nine boxes clear and chksel at 0.
			if (!dis1.isEmpty()){
				// Each box n is ticked if any of the three stored codes equals the string "n". For
				// example, stored codes "3", "7" and "" tick boxes 3 and 7 and leave chksel at 2.
				if(dis1.equals("1") || dis2.equals("1") || dis3.equals("1") ){
					 chlmul1.setChecked(true);
						chksel++;
					}

				if(dis1.equals("2") || dis2.equals("2") || dis3.equals("2") ){
					chlmul2.setChecked(true);
					chksel++;
				}
					
				if(dis1.equals("3") || dis2.equals("3") || dis3.equals("3")){
					chlmul3.setChecked(true);
					chksel++;
				}
				
				
				if(dis1.equals("4") || dis2.equals("4") || dis3.equals("4")){
					 chlmul4.setChecked(true);
					chksel++;	
					
					
				}
				


				if(dis1.equals("5") || dis2.equals("5") || dis3.equals("5") ){
				chlmul5.setChecked(true);
				chksel++;
				}
				
				if(dis1.equals("6") || dis2.equals("6") || dis3.equals("6")){
					chlmul6.setChecked(true);
					chksel++;
				}
				
				if((dis1.equals("7") || dis2.equals("7") || dis3.equals("7"))){
					chlmul7.setChecked(true);
					chksel++;
				}
				

				if(dis1.equals("8") || dis2.equals("8") || dis3.equals("8")){
					chlmul8.setChecked(true);
					chksel++;
					
				}
				
				if (dis1.equals("9") || dis2.equals("9") || dis3.equals("9")){
					chlmul9.setChecked(true);
					chksel++;
				}
				// Caps the count at the three-box limit the click listeners enforce.
				if(chksel>3){
					chksel=3;
				}
			}
					
		}
		// The cursor is closed on both paths, whether or not a row was found.
		Get_mendata.close();
		// A click has already flipped the box before onClick runs, so isChecked shows the new
		// state. Checking adds one and unchecking subtracts one. All nine listeners follow this
		// same pattern.
		chlmul1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				}  else {
					chksel = chksel - 1;
					}

				// A fourth tick pushes the count to 4, so it is reset to 3 and this box is
				// unticked again. setChecked does not fire an OnClickListener, so the count is not
				// lowered a second time.
				if (chksel == 4) {
					chksel = 3;
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chlmul1.setChecked(false);
				}
				
			}
		});
		
			
		 
		chlmul2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if (chksel == 4) {
					chksel = 3;
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chlmul2.setChecked(false);
				}
				
			
			}
		});
		chlmul3.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if(chksel == 4)  {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chksel = 3;
					chlmul3.setChecked(false);
				}
			}
		});
		
		chlmul4.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if(chksel == 4)  {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chksel = 3;
					chlmul4.setChecked(false);
				}
			}
		});
		
		chlmul5.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if (chksel == 4)  {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chksel = 3;
					chlmul5.setChecked(false);
				}
			}
		});
		
		chlmul6.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if (chksel == 4) {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chksel = 3;
					chlmul6.setChecked(false);
				}
			}
		});
		
		chlmul7.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if (chksel == 4)  {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chksel = 3;
					chlmul7.setChecked(false);
				}
			}
		});
		
		
		chlmul8.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if (chksel == 4) {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chksel = 3;
					chlmul8.setChecked(false);
				}
			}
		});
		
		
		chlmul9.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();

				if (checked) {
					chksel = chksel + 1;
				} else {
					chksel = chksel - 1;
				}

				if (chksel == 4) {
					Toast.makeText(getBaseContext(), getResources().getString(R.string.maxthreechar), Toast.LENGTH_LONG).show();
					chksel = 3;
					chlmul9.setChecked(false);
				}
			}
		});
		
		
		jumpbut.setOnClickListener(new OnClickListener(){



			@Override
			public void onClick(View v) {

				// The popup is anchored to the jump button and built from R.menu.popup_menu.
				PopupMenu popup = new PopupMenu(DisabilityMultiple2.this, jumpbut);
				//Inflating the Popup using xml file
				popup.getMenuInflater()
						.inflate(R.menu.popup_menu, popup.getMenu());

				//registering popup with OnMenuItemClickListener
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {

						// The chosen menu item and the member's identifiers go to
						// PEUtility.getSelectedMenuOptation. Any exception is only printed, and
						// the click is still reported as handled.
						try {
							PEUtility.getSelectedMenuOptation(locid,hhsumid,idp,
									nomem,namep,myDb,item,DisabilityMultiple2.this);
						} catch (Exception e) {

							e.printStackTrace();
						}
						return true;
					}
				});

				popup.show();//showing popup menu

			}

		});

		
		final Button nxtbut=(Button)findViewById(R.id.nextbut);
		nxtbut.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				
				// Rebuilds m1 to m3 and cnt from the current checkbox states before they are
				// checked.
				getcheckedvlues();
				
				// cnt greater than 2 means at least two boxes are ticked. With one box or none,
				// only a toast is shown and nothing is saved.
				if (cnt > 2) {
					upddata(locid,hhsumid,idp,"disablemul1",m1);
					upddata(locid,hhsumid,idp,"disablemul2",m2);
					upddata(locid,hhsumid,idp,"disablemul3",m3);
				
					Bundle bndl = new Bundle();
					bndl.putString("locid",locid);
					bndl.putString("hhsumid",hhsumid);
					bndl.putString("nomembers",nomem);
					bndl.putString("namep",namep);
							

					Intent i=new Intent(getApplicationContext(),MotherTongue.class);
					// CLEAR_TASK together with a new start replaces the current task, so this
					// screen does not remain on the back stack.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.putExtras(bndl);
					startActivity(i);
					finish();
					
				} else {

					Toast.makeText(getBaseContext(), getResources().getString(R.string.selectTwoChar), Toast.LENGTH_LONG).show();
				}


				}
			});
	
	// Saves exactly as the Next button does, but goes back to the disability screen instead of
	// moving forward.
	final Button prebut=(Button)findViewById(R.id.prevbut);
	prebut.setOnClickListener(new OnClickListener() {
	@Override
		public void onClick(View v) {
			
			getcheckedvlues();
			
			if (cnt > 2) {
				upddata(locid,hhsumid,idp,"disablemul1",m1);
				upddata(locid,hhsumid,idp,"disablemul2",m2);
				upddata(locid,hhsumid,idp,"disablemul3",m3);
			
				Bundle bndl = new Bundle();
				bndl.putString("locid",locid);
				bndl.putString("hhsumid",hhsumid);
				bndl.putString("nomembers",nomem);
				bndl.putString("namep",namep);
						

				Intent i=new Intent(getApplicationContext(),disability.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtras(bndl);
				startActivity(i);
				finish();
				
			} else {

				Toast.makeText(getBaseContext(), getResources().getString(R.string.selectTwoChar), Toast.LENGTH_LONG).show();
			}


			}
		});


		
}
	
	@Override
	public void onBackPressed() {


		// The back key does not simply close this screen. It hands control to
		// ExtensionsKt.appExitWithDialog.
		ExtensionsKt.appExitWithDialog(this);
	}
	
	/**
	 * Writes one column of the member's row through updateDatamemdcommon. When onCreate found no
	 * stored row, the call does nothing, so no new row is ever created here.
	 */
	public void upddata(String lid,String hh,String mid,String col,String data)
	{
	if(dataexist==1)
	{
	myDb.updateDatamemdcommon(lid,hh,mid,col,data);
	}
	}

	public void getcheckedvlues()
	{
		// Resetting cnt to 1 makes the first ticked box fill m1, the second fill m2 and the third
		// fill m3. For example, with boxes 2, 5 and 9 ticked, m1, m2 and m3 come from those labels
		// in that order and cnt ends at 4.
		cnt=1;
		if(chlmul1.isChecked())
		{
			// chlmul1 is tested first while cnt is still 1, so only the first branch can run for
			// it.
			if (cnt==1){
				// Each stored value is what PEUtility.getRightSplitValue returns for the checkbox
				// label with the "right" option. It is not the checkbox position.
				m1 = PEUtility.getRightSplitValue(chlmul1.getText().toString(), "right");}
			if (cnt==2){
				m1 = PEUtility.getRightSplitValue(chlmul1.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul1.getText().toString(), "right");}
			
			cnt++;	
		}
		
		if(chlmul2.isChecked())
		{
			if (cnt==1){
				m1 = PEUtility.getRightSplitValue(chlmul2.getText().toString(), "right");}
			if (cnt==2){
				m2 = PEUtility.getRightSplitValue(chlmul2.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul2.getText().toString(), "right");}
			
			cnt++;	
			
		}
		if(chlmul3.isChecked())
			{
			if (cnt==1){
				m1 = PEUtility.getRightSplitValue(chlmul3.getText().toString(), "right");}
			if (cnt==2){
				m2 = PEUtility.getRightSplitValue(chlmul3.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul3.getText().toString(), "right");}
			
			cnt++;	
			
		 	}
		
		if(chlmul4.isChecked())
		{
		if (cnt==1){
			m1 = PEUtility.getRightSplitValue(chlmul4.getText().toString(), "right");}
		if (cnt==2){
			m2 = PEUtility.getRightSplitValue(chlmul4.getText().toString(), "right");}
		if (cnt==3){
			m3 = PEUtility.getRightSplitValue(chlmul4.getText().toString(), "right");}
		
		cnt++;	
			
	}
		 
		 if(chlmul5.isChecked())
			{
			if (cnt==1){
				m1 =PEUtility.getRightSplitValue(chlmul5.getText().toString(), "right");}
			if (cnt==2){
				m2 = PEUtility.getRightSplitValue(chlmul5.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul5.getText().toString(), "right");}
			
			cnt++;	
				
			}
		 
		 if(chlmul6.isChecked())
			{
			if (cnt==1){
				m1 = PEUtility.getRightSplitValue(chlmul6.getText().toString(), "right");}
			if (cnt==2){
				m2 = PEUtility.getRightSplitValue(chlmul6.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul6.getText().toString(), "right");}
			
			cnt++;	
				
			 	}
		 
		 if(chlmul7.isChecked())
			{
			if (cnt==1){
				m1 = PEUtility.getRightSplitValue(chlmul7.getText().toString(), "right");}
			if (cnt==2){
				m2 = PEUtility.getRightSplitValue(chlmul7.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul7.getText().toString(), "right");}
			
			cnt++;	
				
			 	}

			if(chlmul8.isChecked())
			{
			if (cnt==1){
				m1 = PEUtility.getRightSplitValue(chlmul8.getText().toString(), "right");}
			if (cnt==2){
				m2 = PEUtility.getRightSplitValue(chlmul8.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul8.getText().toString(), "right");}
			
			cnt++;	
				
			}
		 
		 
			if(chlmul9.isChecked())
			{
			if (cnt==1){
				m1 = PEUtility.getRightSplitValue(chlmul9.getText().toString(), "right");}
			if (cnt==2){
				m2 = PEUtility.getRightSplitValue(chlmul9.getText().toString(), "right");}
			if (cnt==3){
				m3 = PEUtility.getRightSplitValue(chlmul9.getText().toString(), "right");}
			
			// Ticked boxes after the third still raise cnt but assign no field, because only cnt
			// values 1 to 3 are handled.
			cnt++;	
				
			}
		
			 
		
		
	}


	

}

/*
 * Shows one household's members in a spinner, lets the user pick one to revise, and once every
 * record is complete offers a summary dialog with add, edit and sign-and-finish choices. onCreate
 * reads the household identifiers from the launching Intent, counts complete and total records
 * through DatabaseHelper, and sets the shared flag field that puts the screen in finished mode or
 * editing mode. The add button's listener reads flag on each click to choose between returning to
 * household entry and routing the selected member to ReligionRev or Fertility1Rev. The summary
 * dialog refills the counter fields through calcsummary before showing them. The signature path
 * ends in UploadDataActivity, either directly or through onActivityResult.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.adapter.DividerSpineerAdapter;
import com.elnezo.administrator.religion.adapter.Summaryofhousehold;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.HouseholdSummary;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * State is kept in fields so that the anonymous listeners and dialog callbacks created in onCreate
 * and showMessage can read and change it after onCreate has returned.
 */
public class SelectmemberRev extends ApplicatationActivity {
	/**
	 * Request code passed to startActivityForResult when opening CaptureSignature;
	 * onActivityResult acts only on results that carry this code.
	 */
	public static final int SIGNATURE_ACTIVITY = 1;
	Button btnAddData,btnAddData1,btnjump,btnview;
	/**
	 * namep holds a "number-name" label, and idp holds the part before its first dash; the add
	 * button's listener later overwrites idp with the number of the spinner selection.
	 */
	String namep,idp;
	String nomem;
	DatabaseHelper myDb;
	String locid,hhsumid;
	/**
	 * Holds nomem parsed as an Integer; onCreate compares it with the current member number, and
	 * the finished-mode button label shows it.
	 */
	Integer pp;
	String myuser;
	String[] data;
	DividerSpineerAdapter adapter1;
	List<String> listnew;
	TextView textview15,textview;
	private String cencus,householdNumber,typeofHouseHold,hlbNo,institutionalName,buildingNumber,hloSLno;
	/**
	 * Row counts of the cursors queried in onCreate; when totrecords equals comprecords the screen
	 * opens in finished mode.
	 */
	int delrecords=0,comprecords=0,totrecords=0;
	private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
	private Spinner spinner28;
	/**
	 * Per-sex tallies that calcsummary fills and showMessage displays; calcsummary zeroes them
	 * first, so reopening the dialog does not add to earlier totals.
	 */
	int maleCount=0, femaleCount=0, transgenderCount=0,maleUnderSevenCount=0,femaleUnderSevenCount=0,transgenderUnderSevenCount=0,maleCode1Count=0,femaleCode1Count=0,transgenderCode1Count=0,maleCode2Count=0,femaleCode2Count=0,transgenderCode2Count=0;
	/**
	 * A value of 1 means finished mode, where the add button goes back to HouseHoldsEntryActivity
	 * instead of opening the selected member. onCreate sets it, and the Edit and Edit Member
	 * dialog buttons reset it to 0.
	 */
	private int flag=0;
	ImageView imgv4;
	RelativeLayout rellay;
	Summaryofhousehold summaryofhousehold;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectmember_rev);
		// Cursor columns are decrypted through this wrapper before their values are compared or
		// displayed.
		mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
		myDb = new DatabaseHelper(this.getApplicationContext());
		rellay=(RelativeLayout)findViewById(R.id.rellay);
		int getcolor=myDb.getcolor();
		rellay.setBackgroundColor(getcolor);

		// The launching Intent must carry extras, with namep and nomembers present, because both
		// are split or parsed below without null checks.
		Bundle extras = getIntent().getExtras();
		locid = extras.getString("locid");
		hhsumid = extras.getString("hhsumid");
		nomem = extras.getString("nomembers");
		namep = extras.getString("namep");
		cencus = extras.getString("cencus");
		householdNumber = extras.getString("hhno");
		typeofHouseHold=extras.getString("typeOFhh");
		hlbNo=extras.getString("hlbNo");
		buildingNumber=extras.getString("buildingNumber");
		hloSLno=extras.getString("hloSLno");
		institutionalName=extras.getString("insName");

		// When the census extra is missing or empty, five household descriptors are taken from the
		// ExtensionsKt getters instead; buildingNumber and hloSLno keep their extra values either
		// way.
		if (ExtensionsKt.isNullorEmpty(cencus)){
			cencus=ExtensionsKt.getCensus();
			householdNumber=ExtensionsKt.getHouseHoldNumber();
			typeofHouseHold=ExtensionsKt.getTypeofHouseHold();
			hlbNo=ExtensionsKt.getHlbNo();
			institutionalName=ExtensionsKt.getInstitutionalName();
		}
		// For example, namep "3-RAVI" gives idp "3". nomem must be a decimal integer, or parseInt
		// throws NumberFormatException.
		data = namep.split("-");
		idp = data[0].toString();
		pp = Integer.parseInt(nomem);
		spinner28=(Spinner) findViewById(R.id.spinner28);
		listnew= new ArrayList<String>();
		btnAddData = (Button) findViewById(R.id.button_add);
		btnAddData1= (Button) findViewById(R.id.button_add1);
		btnjump = (Button) findViewById(R.id.backmsum);
		btnview= (Button) findViewById(R.id.button_view);
		textview15 = (TextView) findViewById(R.id.textView15);
		textview = (TextView) findViewById(R.id.textView);
		textview15.setText("");
		myuser=myDb.getuser();
		imgv4=(ImageView)findViewById(R.id.imageView4);
		// Tapping the signature image opens CaptureSignature for a result; onActivityResult moves
		// on to upload only when the returned status is "done".
		imgv4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent in = new Intent(getApplicationContext(), CaptureSignature.class);
				Bundle extras = new Bundle();
				extras.putString("locid", locid);
				extras.putString("hhsumid", hhsumid);
				extras.putString("serefranceMessage","0");
				in.putExtras(extras);

				startActivityForResult(in, SIGNATURE_ACTIVITY);
			}

		});

		// The image stays hidden and disabled until finished mode or a dialog button reveals it.
		imgv4.setEnabled(false);
		imgv4.setVisibility(View.INVISIBLE);

		String nmp = namep.split("-")[0];
		int memNo=Integer.parseInt(nmp);

		// Flag is set when no undeleted member other than the current one remains
		flag = 0;
		// Counts the rows whose decrypted column 8 is not "2" and whose member number differs from
		// memNo. For example, members 1, 2 and 3, with member 2 at status "2" and memNo 1, give
		// upl 1, so this step leaves flag at 0.
		Cursor res12 = myDb.getAllDatamem(locid, hhsumid);
		if (res12.getCount() != 0) {
			String s08, key;
			int upl=0;
			while (res12.moveToNext()) {
				key=mDatabaseEncryptionWrapper.decryptString(res12.getString(8));
				s08 = mDatabaseEncryptionWrapper.decryptString(res12.getString(2));//mem no
				int insertmember=Integer.parseInt(s08);
				// Integer.parseInt throws if column 8 does not decrypt to a number.
				if(Integer.parseInt(key)!=2)
				{
					if(insertmember!=memNo) {
						upl = upl + 1;
					}
				}
			}
			if((upl==0) ){
				flag=1;
			}

		}
		res12.close();
		// One variable is reused for three queries, and each cursor is closed before the next
		// query replaces it.
		Cursor res22 = myDb.getcomprecords(locid, hhsumid);
		comprecords = res22.getCount();
		res22.close();
		res22 = myDb.getdelrecords(locid, hhsumid);
		delrecords = res22.getCount();
		res22.close();
		res22 = myDb.gettotrecords(locid, hhsumid);
		totrecords = res22.getCount();
		res22.close();
		if(memNo==pp) {
			flag=1;
		}

		// This if/else assigns flag in both branches, so it replaces the values set above; the
		// mode depends only on whether every record counted by gettotrecords is also counted by
		// getcomprecords.
		if (totrecords==comprecords) {
			flag=1;
		}
		else{
			flag=0;
		}

		// Finished mode shows the signature image and opens the summary dialog at once. The button
		// label reads "All " plus the member count; for example, pp 4 gives "All 4 " followed by
		// the memberFinished text.
		if(flag==1) {
			imgv4.setEnabled(true);
			imgv4.setVisibility(View.VISIBLE);
			showHouseHoldSummary();
			String sno=getResources().getString(R.string.memberFinished);
			btnAddData.setText("All " + pp.toString() + " "+sno);
			btnview.setEnabled(false);
			spinner28.setVisibility(View.INVISIBLE);
			textview.setVisibility(View.INVISIBLE);

		}
		else{
			spinner28.setVisibility(View.VISIBLE);
			textview.setVisibility(View.VISIBLE);
			imgv4.setEnabled(false);
			imgv4.setVisibility(View.INVISIBLE);

		}

		// This button returns to HouseHoldsEntryActivity whatever the value of flag, passing along
		// the same household extras.
		btnAddData1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
				// CLEAR_TASK together with the clear-top flag makes the new activity the root of a
				// fresh task, and finish() ends this screen, so Back cannot return here.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				Bundle extras = new Bundle();

				extras.putString("extra", locid);
				extras.putString("locid", locid);
				extras.putString("hhsumid", hhsumid);
				extras.putString("nomembers",nomem);
				extras.putString("cencus",cencus);
				extras.putString("hhno",householdNumber );
				extras.putString("typeOFhh",typeofHouseHold );
				extras.putString("hlbNo", hlbNo);
				extras.putString("insName", institutionalName);
				extras.putString("buildingNumber",buildingNumber);
				extras.putString("hloSLno",hloSLno);
				i.putExtras(extras);
				startActivity(i);
				finish();
			}
		}
				);
		// Builds the pending list from the member rows whose column 8 is not "2" and which either
		// have no detail row or have a detail column 51 that decrypts to something other than "1"
		// or "3". Each match adds a line of the form member label, number, dash, name.
		btnview.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Cursor res12 = myDb.getAllDatamem(locid, hhsumid);
						if (res12.getCount() == 0) {
							// With no member rows, the summary dialog opens under the msgError
							// title instead of the pending list.
							showMessage(getResources().getString(R.string.msgError), PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser,SelectmemberRev.this));
							res12.close();
						} else {
							String s08;
							StringBuffer now = new StringBuffer();

							while (res12.moveToNext()) {
								s08=mDatabaseEncryptionWrapper.decryptString(res12.getString(8));
								if(s08.equals("2"))
								{
								}
								else{

									// The detail lookup receives column 2 as stored, not the
									// decrypted member number.
									Cursor res22=myDb.getAllDatamemd(locid,hhsumid,res12.getString(2));
									if (res22.getCount()>0) {

										res22.moveToNext();
										String sste=mDatabaseEncryptionWrapper.decryptString(res22.getString(51));

										if(sste.equals("1") || sste.equals("3"))
										{
										}
										else{
											String msg=getResources().getString(R.string.member);
											now.append(msg + mDatabaseEncryptionWrapper.decryptString(res12.getString(2)) + "-" + mDatabaseEncryptionWrapper.decryptString(res12.getString(3)) + "\n");
										}
									}
									else
									{
										String msg=getResources().getString(R.string.member);
										now.append(msg + mDatabaseEncryptionWrapper.decryptString(res12.getString(2)) + "-" + mDatabaseEncryptionWrapper.decryptString(res12.getString(3)) + "\n");
									}
									res22.close();
								}
							}
							res12.close();

							// When every member counts as complete, the dialog opens with an empty
							// message.
							showMessagep(getResources().getString(R.string.pendingMember), now.toString());
						}
					}
				}
		);
		// The spinner is filled after flag is settled and before the add listener is attached, so
		// the first click already sees a populated spinner.
		fillspin();

		// The listener's fields keep their values between clicks; if the member lookup returns no
		// rows, fertflag keeps its result from an earlier click.
		btnAddData.setOnClickListener(new View.OnClickListener()
									  {
										  private String sexthis;
										  private String agethis;
										  private int fertflag=0;
										  private int newflag=0;
										  private String marstat;
										  private String nmp;
										  @Override
										  public void onClick(View v)
										  {

											  if(flag==1) {
												  Intent i = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
												  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
												  Bundle extras = new Bundle();

												  extras.putString("extra", locid);
												  extras.putString("locid", locid);
												  extras.putString("hhsumid", hhsumid);
												  extras.putString("nomembers", nomem);
												  extras.putString("cencus",cencus);
												  extras.putString("hhno",householdNumber );
												  extras.putString("typeOFhh",typeofHouseHold );
												  extras.putString("hlbNo", hlbNo);
												  extras.putString("insName", institutionalName);
												  extras.putString("buildingNumber",buildingNumber);
												  extras.putString("hloSLno",hloSLno);
												  i.putExtras(extras);
												  startActivity(i);
												  finish();
											 }
											  else {
												  // Deleted rows are labelled with R.string.deleted in
												  // the spinner, so this check matches only when that
												  // text contains "DELETED".
												  if (spinner28.getSelectedItem().toString().contains("DELETED")) {
													  Toast.makeText(getBaseContext(), "Deleted Record.Select Other", Toast.LENGTH_LONG).show();

												  } else {
													  // The selection must contain a dash, or data[1]
													  // throws ArrayIndexOutOfBoundsException.
													  data = spinner28.getSelectedItem().toString().split("-");
													  idp = data[0].toString();
													  nmp = data[1].toString();
													  // The last matching row supplies sex, age and
													  // marital values. For example, sex "2", age "25" and
													  // marital value "2" set fertflag to 1. Sex "2" with
													  // age "9" sets it to 0.
													  Cursor res = myDb.getAllDatamembysl(locid, hhsumid, idp);
													  if (res.getCount() > 0) {
														  res.moveToLast();
														  agethis = res.getString(5);
														  sexthis = res.getString(4);
														  marstat = res.getString(9);

														  if (sexthis.equals("2") && Integer.parseInt(agethis) > 10 && !marstat.equals("1")) {
															  fertflag = 1;
														  } else {
															  fertflag = 0;
														  }
													  }
													  res.close();
													  // newflag is 0 only when a detail row exists and its
													  // column 51 equals "3"; a missing detail row or any
													  // other value gives 1.
													  Cursor re = myDb.getAllDatamemd(locid, hhsumid, idp);
													  if (re.getCount() > 0) {
														  re.moveToNext();
														  if (re.getString(51).equals("3")) {
															  newflag = 0;
														  } else {
															  newflag = 1;
														  }
														  re.close();
													  } else {
														  newflag = 1;
													  }
													  Bundle extras = new Bundle();
													  extras.putString("locid", locid);
													  extras.putString("hhsumid", hhsumid);
													  extras.putString("nomembers", nomem);
													  extras.putString("namep", spinner28.getSelectedItem().toString());
													  extras.putString("cencus", cencus);
													  extras.putString("hhno", householdNumber);
													  extras.putString("typeOFhh", typeofHouseHold);
													  extras.putString("hlbNo", hlbNo);
													  extras.putString("insName", institutionalName);
													  extras.putString("buildingNumber", buildingNumber);
													  extras.putString("hloSLno", hloSLno);
													  // Routing: newflag 1 opens ReligionRev. Otherwise
													  // fertflag 1 opens Fertility1Rev with disabledButton
													  // set, and any other case shows a toast and stays on
													  // this screen.
													  if (newflag == 1) {
														  Intent i = new Intent(getApplicationContext(), ReligionRev.class);
														  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
														  i.putExtras(extras);
														  startActivity(i);
														  finish();

													  } else {
														  if (fertflag == 1) {
															  // This intent sets no clear flags, unlike the other
															  // transitions here, so Fertility1Rev starts in the
															  // existing task.
															  Intent i = new Intent(getApplicationContext(), Fertility1Rev.class);
															  extras.putBoolean("disabledButton",true);
															  i.putExtras(extras);
															  startActivity(i);
															  finish();
														  } else {
															  Toast.makeText(SelectmemberRev.this, "Update not allowed for this record.", Toast.LENGTH_LONG).show();
														  }

													  }
												  }

											  }
										  }
									  }
		);
		// Returns to MemberSummary with the household extras, replacing the task in the same way
		// as the other exits.
		btnjump.setOnClickListener(new View.OnClickListener()
								   {
									   @Override
									   public void onClick(View v)
									   {
										   Bundle extras = new Bundle();
										   extras.putString("locid", locid);
										   extras.putString("hhsumid", hhsumid);
										   extras.putString("nomembers", nomem);
										   extras.putString("cencus",cencus);
										   extras.putString("hhno",householdNumber );
										   extras.putString("typeOFhh",typeofHouseHold );
										   extras.putString("hlbNo", hlbNo);
										   extras.putString("insName", institutionalName);
										   extras.putString("buildingNumber",buildingNumber);
										   extras.putString("hloSLno",hloSLno);
										   Intent i = new Intent(getApplicationContext(), MemberSummary.class);
										   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
										   i.putExtras(extras);
										   startActivity(i);
										   finish();
									   }
								   }
		);

	}

	/**
	 * Back does not simply close the screen; it shows the shared exit confirmation dialog.
	 */
	@Override
	public void onBackPressed() {
		ExtensionsKt.appExitWithDialog(SelectmemberRev.this);
	}

	/**
	 * Builds "number-name" labels from the member rows, using the deleted text for rows whose
	 * column 8 is "2". It skips a member when its decrypted number appears anywhere in the detail
	 * string. Because this is a substring match, member "1" is also skipped when only "12" appears
	 * there.
	 */
	public void fillspin()

	{
		Cursor res12 = myDb.getAllDatamem(locid, hhsumid);
		if (res12.getCount() == 0) {

			// With no member rows, the summary dialog opens under the NO title, and the spinner
			// keeps whatever adapter it had before.
			showMessage(getResources().getString(R.string.NO), PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser,SelectmemberRev.this));
			res12.close();
		} else {
			// The shared list is cleared first, so repeated calls do not append duplicate labels.
			listnew.clear();

			while (res12.moveToNext()) {

				String key;
				String s13,s12;
				s12 = res12.getString(2).toUpperCase();
				s13 = res12.getString(3).toUpperCase();

				String s08=mDatabaseEncryptionWrapper.decryptString(res12.getString(2));
				int memn = Integer.parseInt(s08);
				key=mDatabaseEncryptionWrapper.decryptString(res12.getString(8));
				String nmp = namep.split("-")[0];
				int memNo=Integer.parseInt(nmp);
				List<String> listnew1 = new ArrayList<String>();
				// The detail string is fetched again for each member row.
				String findmemter=myDb.getFillDataOfMemberDetail(locid,hhsumid).toString();
				if(findmemter.contains(s08))
				{
					System.out.println("Account found");
				}
				else {
					if (key.equals("2")) {
						String delmem=getResources().getString(R.string.deleted);
						listnew.add(mDatabaseEncryptionWrapper.decryptString(res12.getString(2)).toUpperCase() + "-" + delmem);
					} else {

						listnew.add(mDatabaseEncryptionWrapper.decryptString(res12.getString(2)).toUpperCase() + "-" + mDatabaseEncryptionWrapper.decryptString(res12.getString(3)).toUpperCase());

					}
				}
			}
			res12.close();
			// A new adapter replaces the previous one on every call, and it wraps the same listnew
			// instance.
			adapter1 = new DividerSpineerAdapter(getBaseContext(),
					android.R.layout.simple_spinner_item, listnew);
			spinner28.setAdapter(adapter1);
			spinner28.setTextAlignment(spinner28.TEXT_ALIGNMENT_TEXT_START);

		}
	}
	/**
	 * Builds the same labels as fillspin but without the detail-string filter, so every member,
	 * including those already detailed, can be selected again; the Edit dialog button calls it.
	 */
	public void fillspinedit()
	{
		Cursor res12 = myDb.getAllDatamem(locid, hhsumid);
		if (res12.getCount() == 0) {

			showMessage("Error", PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser,SelectmemberRev.this));
			res12.close();
		} else {
			listnew.clear();

			while (res12.moveToNext()) {

				String key;
				String s13,s12;
				s12 = res12.getString(2).toUpperCase();
				s13 = res12.getString(3).toUpperCase();

				String s08=mDatabaseEncryptionWrapper.decryptString(res12.getString(2));
				int memn = Integer.parseInt(s08);
				key=mDatabaseEncryptionWrapper.decryptString(res12.getString(8));
				String nmp = namep.split("-")[0];
				int memNo=Integer.parseInt(nmp);

				if (key.equals("2")) {
					String delmem=getResources().getString(R.string.deleted);
					listnew.add(mDatabaseEncryptionWrapper.decryptString(res12.getString(2)).toUpperCase() + "-" + delmem);
				}
				else {

					listnew.add(mDatabaseEncryptionWrapper.decryptString(res12.getString(2)).toUpperCase() + "-" + mDatabaseEncryptionWrapper.decryptString(res12.getString(3)).toUpperCase());

				}
			}
			res12.close();
			adapter1 = new DividerSpineerAdapter(getBaseContext(),
					android.R.layout.simple_spinner_item, listnew);
			spinner28.setAdapter(adapter1);
			spinner28.setTextAlignment(spinner28.TEXT_ALIGNMENT_TEXT_START);

		}

	}
	/**
	 * Gets the household summary rows from PEUtility and shows them in the add/edit dialog.
	 */
	public void showHouseHoldSummary() {
		List<HouseholdSummary> list=PEUtility.getSummaryHousehold(locid, hhsumid, myDb, myuser,SelectmemberRev.this);
		showMessage(getResources().getString(R.string.wantToAddEdit), list);
	}
	/**
	 * Builds the summary dialog: a RecyclerView over the given rows, twelve total fields, and Add,
	 * Sign & Finish and Edit buttons. It is cancelable, so dismissing it leaves the screen as it
	 * is.
	 */
	public void showMessage(String title, List<HouseholdSummary> list) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater layoutInflater= getLayoutInflater();
		View dialogLayout =layoutInflater.inflate(R.layout.layout_summary_household,null);

		builder.setView(dialogLayout);
		builder.setCancelable(true);
		builder.setTitle(title);

		final TextView txt_totalmale_val=(TextView)dialogLayout.findViewById(R.id.txt_totalmale_val);
		final TextView txt_totalfemale_val=(TextView)dialogLayout.findViewById(R.id.txt_totalfemale_val);
		final TextView txt_totaltransgender_val=(TextView)dialogLayout.findViewById(R.id.txt_totaltransgender_val);
		final TextView txt_total0to6male_val=(TextView)dialogLayout.findViewById(R.id.txt_total0to6male_val);
		final TextView txt_total0to6female_val=(TextView)dialogLayout.findViewById(R.id.txt_total0to6female_val);
		final TextView txt_total0to6trans_val=(TextView)dialogLayout.findViewById(R.id.txt_total0to6trans_val);
		final TextView txt_totallitteratemale_val=(TextView)dialogLayout.findViewById(R.id.txt_totallitteratemale_val);
		final TextView txt_totalliteratefemale_val=(TextView)dialogLayout.findViewById(R.id.txt_totalliteratefemale_val);
		final TextView txt_totalliteratetransgender_val=(TextView)dialogLayout.findViewById(R.id.txt_totalliteratetransgender_val);
		final TextView txt_totalillitteratemale_val=(TextView)dialogLayout.findViewById(R.id.txt_totalillitteratemale_val);
		final TextView txt_totalillitteratefemale_val=(TextView)dialogLayout.findViewById(R.id.txt_totalillitteratefemale_val);
		final TextView txt_totaltotalillitteratemaletransgender_val=(TextView)dialogLayout.findViewById(R.id.txt_totaltotalillitteratemaletransgender_val);

		RecyclerView mRecyclerView =(RecyclerView)dialogLayout.findViewById(R.id.list_household_record);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		// Nested scrolling is turned off so that the list scrolls together with the rest of the
		// dialog layout.
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		summaryofhousehold= new Summaryofhousehold(list, SelectmemberRev.this);
		mRecyclerView.setAdapter(summaryofhousehold);
		// calcsummary must run before the totals are written below; otherwise the fields would
		// show the counts from an earlier call.
		calcsummary();
		txt_totalmale_val.setText(String.valueOf(maleCount));
		txt_totalfemale_val.setText(String.valueOf(femaleCount));
		txt_totaltransgender_val.setText(String.valueOf(transgenderCount));
		txt_total0to6male_val.setText(String.valueOf(maleUnderSevenCount));
		txt_total0to6female_val.setText(String.valueOf(femaleUnderSevenCount));
		txt_total0to6trans_val.setText(String.valueOf(transgenderUnderSevenCount));
		txt_totallitteratemale_val.setText(String.valueOf(maleCode1Count));
		txt_totalliteratefemale_val.setText(String.valueOf(femaleCode1Count));
		txt_totalliteratetransgender_val.setText(String.valueOf(transgenderCode1Count));
		txt_totalillitteratemale_val.setText(String.valueOf(maleCode2Count));
		txt_totalillitteratefemale_val.setText(String.valueOf(femaleCode2Count));
		txt_totaltotalillitteratemaletransgender_val.setText(String.valueOf(transgenderCode2Count));

		// Add stores the member count plus one and reopens MemberSummary with it; for example,
		// nomem "4" stores and passes "5".
		builder.setPositiveButton(getResources().getString(R.string.add), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				int nomember=Integer.parseInt(nomem) + 1;
				myDb.updatehhsummembers(locid, hhsumid, "nomembers",String.valueOf(nomember));
				Bundle extras = new Bundle();
				Intent i = new Intent(getApplicationContext(), MemberSummary.class);
				extras.putString("locid", locid);
				extras.putString("hhsumid", hhsumid);
				extras.putString("nomembers",String.valueOf(nomember));
				extras.putString("cencus",cencus);
				extras.putString("hhno",householdNumber );
				extras.putString("typeOFhh",typeofHouseHold );
				extras.putString("hlbNo", hlbNo);
				extras.putString("buildingNumber",buildingNumber);
				extras.putString("hloSLno",hloSLno);
				extras.putString("insName", institutionalName);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtras(extras);
				startActivity(i);
				finish();
			}
		});
		// Sign & Finish first switches the screen to finished mode. If a household signature is
		// already stored, it goes straight to UploadDataActivity; otherwise it captures one first,
		// and onActivityResult completes the upload step.
		builder.setNeutralButton("Sign & Finish", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				String sno=getResources().getString(R.string.all);
				btnAddData.setText(sno+" "+pp.toString()+" "+getResources().getString(R.string.memberFinished));

				imgv4.setEnabled(true);
				btnview.setEnabled(false);
				textview15.setText("Please Sync Now");
				spinner28.setVisibility(View.INVISIBLE);
				textview.setVisibility(View.INVISIBLE);
				imgv4.setVisibility(View.VISIBLE);
				// A signature counts as present only when the stored value is neither null nor
				// empty.
				if(PEUtility.getHouseHoldSign(locid,hhsumid,myDb)!=null && !PEUtility.getHouseHoldSign(locid,hhsumid,myDb).isEmpty()) {
						Intent in = new Intent(getApplicationContext(), UploadDataActivity.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						in.putExtra("extra", locid);
						in.putExtra("extra1", hhsumid);
						in.putExtra("flag", "NoRev");
						in.putExtra("screenflag", "1");
						in.putExtra("msg", getResources().getString(R.string.signaturesenumeratorforparticularhouse));
						startActivity(in);
						finish();

					}else{
						Intent in = new Intent(getApplicationContext(), CaptureSignature.class);
						Bundle extras = new Bundle();
						extras.putString("locid", locid);
						extras.putString("hhsumid", hhsumid);
						extras.putString("serefranceMessage", "0");

						in.putExtras(extras);
						startActivityForResult(in, SIGNATURE_ACTIVITY);
				}


			}
		});
		// Edit returns the screen to editing mode, refilling the spinner with every member and
		// setting flag to 0 so that the add button opens the selected member.
		builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int which) {
				fillspinedit();
				flag = 0;
				btnAddData.setText(getResources().getString(R.string.adddetailforthismember));
				imgv4.setEnabled(false);
				btnview.setEnabled(true);
				spinner28.setVisibility(View.VISIBLE);
				textview.setVisibility(View.VISIBLE);
				imgv4.setVisibility(View.INVISIBLE);
				dialog.dismiss();

			}
		});
		builder.show();

	}
	/**
	 * Two-button dialog. Edit Member refills the spinner with the filtered list and clears flag.
	 * Finish House switches to finished mode and then opens the household summary.
	 */
	public void showMessagebeforesync(String title, String Message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(Message);
		builder.setPositiveButton("Edit Member", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				fillspin();
				flag = 0;
				dialog.dismiss();
			}

		});

		builder.setNegativeButton("Finish House", new DialogInterface.OnClickListener() {
			@Override
				public void onClick( DialogInterface dialog, int which) {
				String sno=getResources().getString(R.string.all);
				btnAddData.setText(sno+" "+pp.toString()+" "+getResources().getString(R.string.memberFinished));

				imgv4.setEnabled(true);
				btnview.setEnabled(false);
				textview15.setText(getResources().getString(R.string.pleasesyncNow));
				spinner28.setVisibility(View.INVISIBLE);
				textview.setVisibility(View.INVISIBLE);
				imgv4.setVisibility(View.VISIBLE);
				dialog.dismiss();
				showHouseHoldSummary();

			}
		});
		builder.show();

	}
	/**
	 * Message-only dialog with a single OK button that just dismisses it.
	 */
	public void showMessagep(String title, String Message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(Message);
		builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();

	}

	/**
	 * Only a RESULT_OK from the signature request with status "done" (any letter case) moves on to
	 * UploadDataActivity; any other result leaves this screen open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == SIGNATURE_ACTIVITY) {
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				if (bundle == null)
					return;
				String status = bundle.getString("status");
				if (status != null && status.equalsIgnoreCase("done")) {
					Intent in = new Intent(getApplicationContext(), UploadDataActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					in.putExtra("extra", locid);
					in.putExtra("extra1", hhsumid);
					in.putExtra("flag", "NoRev");
					in.putExtra("screenflag", "1");
					in.putExtra("msg", getResources().getString(R.string.signaturesenumeratorforparticularhouse));
					startActivity(in);
					finish();
				}
			}
		}
	}
	/**
	 * Recounts the tallies from the getallrecords rows using the decrypted columns 4, 5 and 30.
	 * Sex "1", "2" or "3" selects the group, age under 7 adds to the under-seven count, and column
	 * 30 "1" or "2" adds to code 1 or code 2. For example, sex "2", age "5" and code "2" each add
	 * one to femaleCount, femaleUnderSevenCount and femaleCode2Count. Rows with any other sex
	 * value are not counted.
	 */
	public void calcsummary() {
		maleCount=femaleCount=transgenderCount=maleUnderSevenCount=femaleUnderSevenCount=transgenderUnderSevenCount=0;
		maleCode1Count=femaleCode1Count=transgenderCode1Count=maleCode2Count=femaleCode2Count=transgenderCode2Count=0;
		Cursor res1 = myDb.getallrecords(locid, hhsumid);
		if (res1.getCount() > 0) {
			String sex, nc, ag;
			while (res1.moveToNext()) {
				sex=mDatabaseEncryptionWrapper.decryptString(res1.getString(4));
				ag=mDatabaseEncryptionWrapper.decryptString(res1.getString(5));
				nc=mDatabaseEncryptionWrapper.decryptString(res1.getString(30));
				if (sex.equals("1")) {
					maleCount=maleCount+1;
					// Increase Male Counter
					if (Integer.parseInt(ag) < 7) {
						maleUnderSevenCount=maleUnderSevenCount+1;
						// Increase Male Under Seven Counter
					}
					if (nc.equals("1")) {
						maleCode1Count=maleCode1Count+1;
						// Increase Male Code1 Counter
					}
					if (nc.equals("2")) {
						maleCode2Count=maleCode2Count+1;
						// Increase Male Code2 Counter
					}
				}
				if (sex.equals("2")) { // Female Section

					femaleCount=femaleCount+1;
					// Increase Female Counter
					if (Integer.parseInt(ag) < 7) {
						femaleUnderSevenCount=femaleUnderSevenCount+1;
						// Increase Female Under Seven Counter
					}
					if (nc.equals("1")) {
						femaleCode1Count=femaleCode1Count+1;
						// Increase Female Code1 Counter
					}
					if (nc.equals("2")) {
						femaleCode2Count=femaleCode2Count+1;
						// Increase Female Code2 Counter
					}
				}
				if (sex.equals("3")) { // Transgender Section

					transgenderCount=transgenderCount+1;
					// Increase Transgender Counter
					if (Integer.parseInt(ag) < 7) {
						transgenderUnderSevenCount=transgenderUnderSevenCount+1;
						// Increase Transgender Under Seven Counter
					}
					if (nc.equals("1")) {
						transgenderCode1Count=transgenderCode1Count+1;
						// Increase Transgender Code1 Counter
					}
					if (nc.equals("2")) {
						transgenderCode2Count=transgenderCode2Count+1;
						// Increase Transgender Code2 Counter
					}
				}
			}
		}
		res1.close();
	}
	/**
	 * Takes the first two characters of the decrypted column 1 of the user's location row as a
	 * numeric code. stsc "1" looks the value up through getSc, "2" through getSt, and any other
	 * stsc returns val unchanged. With no location row, flagval stays null and parseInt throws
	 * NumberFormatException.
	 */
	private String getSCSTVALUE(String stsc,String val){
		String flagval=null;
		Cursor res = myDb.getlocdetails(myuser);
		if (res.getCount() > 0) {
			res.moveToNext();
			flagval= mDatabaseEncryptionWrapper.decryptString(res.getString(1)).substring(0, 2);
		}
		res.close();
		int stCode=Integer.parseInt(flagval);
		if(stsc.equalsIgnoreCase("1")){
			return PEUtility.getSCST(PEUtility.getSc(stCode, SelectmemberRev.this),val, String.valueOf(stCode));
		}else if(stsc.equalsIgnoreCase("2")){
			return PEUtility.getSCST(PEUtility.getSt(stCode, SelectmemberRev.this),val, String.valueOf(stCode));
		}
		return val;
	}
	/**
	 * Not cancelable, so the user must answer. On Yes with key "men", each serial in sno has two
	 * fields cleared through updateDatamemforMen before CaptureSignature opens. On Yes with any
	 * other key, member idp gets iscompleted set to "0".
	 */
	public void showAlert(String msg,String flag,String key,ArrayList<String> sno){
		final String finalkey = key;
		final ArrayList<String> finalsno = sno;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setIcon(R.mipmap.ic_launcher);
		builder.setMessage(flag+msg)
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
						if(finalkey.equalsIgnoreCase("men")) {
							for (int i = 0; i < finalsno.size(); i++) {
								myDb.updateDatamemforMen(locid, hhsumid, finalsno.get(i), "", "");
							}
							Intent in = new Intent(getApplicationContext(), CaptureSignature.class);
							Bundle extras = new Bundle();
							extras.putString("locid", locid);
							extras.putString("hhsumid", hhsumid);
							extras.putString("serefranceMessage","0");
							in.putExtras(extras);


							startActivityForResult(in, SIGNATURE_ACTIVITY);
							finish();
						}
						else {
								myDb.updateDatamemdcommon(locid, hhsumid, idp,"iscompleted","0");
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
}

/*end of the activity*/

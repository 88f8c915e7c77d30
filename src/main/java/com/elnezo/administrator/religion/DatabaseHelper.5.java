package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.UploadMemberData;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;

import org.json.JSONArray;

public class DatabaseHelper extends SQLiteOpenHelper {
	private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

	public synchronized ArrayList<UploadMemberData> getCompleteMemberDataFromEb(String loc_id,String hhsum_id)
	{

		final ArrayList<UploadMemberData> caste_list = new ArrayList<>();
		SQLiteDatabase db=getReadableDatabase();

		// Equality on encrypted columns here and below only matches if encryptString gives the
		// same output for the same input each time. Only member pairs whose detail row has the
		// encrypted completion flag "1" are returned, joined on both hhsum_id and slno.
		String qry = "SELECT a.loc_id, a.hhsum_id, a.slno, a.isdeleted, a.name, a.sex, a.age, a.dob, a.relationship, a.marstat, " +
				"a.agemarr, b.name, b.religion, b.religiondesc, b.scst, b.scstdesc, b.disable, b.disablecode, b.disablemul1, b.disablemul2, " +
				"b.disablemul3, b.moth, b.moth, b.oth1, b.oth2, b.litstat, b.statatten, b.highedu, b.highstream, b.wanytime, b.catworker, " +
				"b.nco, b.nic, b.wclass, b.noneco, b.seekavail, b.dtowork, b.ttoworkh, b.ttoworkm, b.modet, b.bwindia, b.bstate, " +
				"b.bdisdrict, b.bcountry, b.lwindia, b.lstate , b.ldisdrict, b.lcountry, b.ru, b.reason, b.duration, b.q26d, b.q26s, " +
				"b.q27d, b.q27s, b.q28d, b.q28s, b.iscompleted,b.digitallyliterate,b.noofbankaccounts " +
				"FROM memsummary a INNER JOIN memdetail  b ON a.hhsum_id= b.hhsum_id where a. loc_id= ? AND a.hhsum_id =? and b.hhsum_id=? and a.slno= b.'slno'and b.iscompleted= '" +mDatabaseEncryptionWrapper.encryptString("1")+"'";

		// hhsum_id is bound twice because the query tests it on both memsummary and memdetail, so
		// there are three placeholders in total.
		Cursor cursor=db.rawQuery(qry,new String[]{String.valueOf(loc_id), String.valueOf(hhsum_id), String.valueOf(hhsum_id)});
		UploadMemberData summarydetail=null;
		cursor.moveToFirst();
		JSONArray result=new JSONArray();
		if(cursor.getCount()>0) {

			// One UploadMemberData is added per joined row. The column loop below only rebuilds
			// the same object once for each non-null column.
			while (!cursor.isAfterLast()) {
				int totalColumn = cursor.getColumnCount();
				for (int i = 0; i < totalColumn; i++) {
					if (cursor.getString(i) != null) {

						String slno = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("slno")).trim()));
						// loc_id is kept as stored, without decryption, matching the plain form in
						// which the queries bind it.
						String loc_id1=PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("loc_id")).trim());
						String sex = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("sex"))).trim());
						cursor.getString(cursor.getColumnIndex("hhsum_id")).trim();
						String name = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("name"))).trim());
						String age = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("age"))).trim());

						String dob = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("dob"))).trim());
						// The literal date mask counts as no date entered and becomes an empty
						// string.
						if(dob.equalsIgnoreCase("DD-MM-YYYY")){
							dob ="";
						}
						String relationship = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("relationship")))).trim();
						String marstat = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("marstat")))).trim();
						String agemarr = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("agemarr")))).trim();
						String religion = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("religion")))).trim();
						String rel_others = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("religiondesc")))).trim();;
						String scst = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("scst")))).trim();;
						String scst_others = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("scstdesc")))).trim();
						String disable = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disable")))).trim();
						String disablecode = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablecode")))).trim();
						String disable_mul1 = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul1")))).trim();
						String disable_mul2 = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul2")))).trim();
						String disable_mul3 = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("disablemul3")))).trim();
						String moth = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("moth")))).trim();
						String oth1 = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("oth1")))).trim();
						String oth2 = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("oth2")))).trim();
						String litstat = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("litstat")))).trim();
						String statatten = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("statatten")))).trim();
						String highedu = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("highedu")))).trim();
						String highstream = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("highstream")))).trim();
						String wanytime = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("wanytime")))).trim();
						String catworker = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("catworker")))).trim();
						String nco = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("nco")))).trim();
						String nic = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("nic")))).trim();
						String wclass = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("wclass")))).trim();
						String noneco = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("noneco")))).trim();
						String seekavail = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("seekavail")))).trim();
						String dtowork = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("dtowork")))).trim();
						String ttoworkh = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ttoworkh")))).trim();
						String ttoworkm = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ttoworkm")))).trim();
						String modet = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("modet")))).trim();
						String bwindia = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bwindia")))).trim();
						String bstate = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bstate")))).trim();
						String bdisdrict = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bdisdrict")))).trim();
						String bcountry = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("bcountry")))).trim();
						String lwindia = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lwindia")))).trim();
						String lstate = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lstate")))).trim();
						String ldisdrict = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ldisdrict")))).trim();
						String lcountry = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lcountry")))).trim();
						String ru = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("ru")))).trim();
						String reason = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("reason")))).trim();
						String duration;
						// A null or empty duration after decryption is sent as "0" rather than
						// blank.
						if(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("duration")))!=null && !mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("duration"))).isEmpty()){
							duration = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("duration")))).trim();
						}else{
							duration ="0";
						}

						String q26d = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q26d")))).trim();
						String q26s = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q26s")))).trim();
						String q27d = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q27d")))).trim();
						String q27s = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q27s")))).trim();
						String q28d = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q28d")))).trim();
						String q28s = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("q28s")))).trim();
						String iscompleted = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("iscompleted")))).trim();
						String isdeleted = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("isdeleted")))).trim();

						String digitallyliterate = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("digitallyliterate")))).trim();
						String noofbankaccounts = PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("noofbankaccounts")))).trim();


						// The argument order differs from the SELECT order: dob follows
						// relationship, and isdeleted follows dob.
						summarydetail =new UploadMemberData(slno,  name, sex,  age,  relationship,  dob,  isdeleted, marstat,  agemarr,  religion,  rel_others,  scst,  scst_others,  disable,  disablecode,  disable_mul1,  disable_mul2,  disable_mul3,  moth,  oth1,  oth2,  litstat,  statatten,  highedu,  highstream,  wanytime,  catworker,  nco,  nic,  wclass,  noneco,  seekavail,  dtowork,  ttoworkh,  ttoworkm,  modet,  bwindia,  bstate,  bdisdrict,  bcountry,  lwindia,  lstate,  ldisdrict,  lcountry,  ru,  reason,  duration,  q26d,  q26s,  q27d,  q27s,  q28d,q28s, iscompleted,digitallyliterate,noofbankaccounts);

					}
				}
				// A row whose columns are all null adds the previous row's object again, or null
				// if it is the first row.
				caste_list.add(summarydetail);
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return caste_list;
	}
	/**
	 * True when at least one member row of the household has a relationship starting with "02".
	 * The value is compared as stored, with no encryption.
	 */
	public boolean isDatamemspouse(String locid,String hhsum)
	{
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? "
				+ "and relationship LIKE '02%' ", new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		boolean exist = (cursor.getCount() > 0);
		return exist;
	}
	/**
	 * The value is encrypted before it is written. hh_coloumn is used directly as the column name.
	 * Every hhsummary row matching loc_id and hhsum_id is changed, and the result is true whatever
	 * the number of rows updated.
	 */
	public boolean updatehhsummembers(String loc_id,String hhsum_id,String hh_coloumn,String value) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues data = new ContentValues();

		String where_caluse = "loc_id = ? AND hhsum_id  = ? ";
		String whereArgs[] = { loc_id,hhsum_id};


		data.put(hh_coloumn, mDatabaseEncryptionWrapper.encryptString(value));

		db.update("hhsummary",
				data, where_caluse, whereArgs);
		return true;
	}
	public boolean isrecordfilled(String locid, String hhsum, String slno)
	{
		// Only the part of slno before the first dash is matched. For example, "4-2" looks up "4",
		// and "7" looks up "7".
		String sltemp = "";
		if (slno.contains("-")) {
			String sln[] = slno.split("-");
			sltemp = sln[0];
		} else {
			sltemp = slno;
		}
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ?" +
				"  and slno= ?", new String[]{String.valueOf(locid), String.valueOf(hhsum), String.valueOf(mDatabaseEncryptionWrapper.encryptString(sltemp))});


		boolean exist = (cursor.getCount() > 0);
		cursor.close();
		return exist;
	}
	/**
	 * Only the first memdetail row for the member is read. Any non-zero decrypted iscompleted
	 * means true, and a value that is not an integer throws NumberFormatException.
	 */
	public boolean isCompleted(String locid,String hhsum,String slno){

		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? " +
				" and slno= ?",new String[]{String.valueOf(locid), String.valueOf(hhsum), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slno))});
		boolean exist=false;
		if(cursor.getCount()>0){
			cursor.moveToNext();
			int iscompleted=  Integer.parseInt(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("iscompleted"))));
			if(iscompleted!=0)
				exist=true;
			else
				exist=false;

		}
		cursor.close();
		return exist;
	}
	public boolean isrecorddeleted(String locid, String hhsum)
	{
		SQLiteDatabase db = getWritableDatabase();
		// The encrypted isdeleted value "2" marks a member as deleted. The same rule is used in
		// getdelrecords and getdelrecords1.
		Cursor cursor = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? " +
				" and isdeleted= '"+mDatabaseEncryptionWrapper.encryptString("2")+"'", new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		boolean exist = (cursor.getCount() > 0);
		cursor.close();
		return exist;
	}

	/**
	 * The caller owns the returned cursor and must close it. The same holds for every method here
	 * that returns a Cursor.
	 */
	public Cursor getAllDatamembysl(String locid, String hhsum, String slNo)
	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ?" +
				"  and slno= ?",new String[]{String.valueOf(locid), String.valueOf(hhsum), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slNo))});
		return cursor;
	}

	public Cursor getdelrecords(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? " +
				" and isdeleted= '"+mDatabaseEncryptionWrapper.encryptString("2")+"'",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		return cursor;
	}

	public Cursor getdelrecords1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		// The household is located through hhsummary by cenhno and hhno instead of by hhsum_id, so
		// several hhsum_ids may match.
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id in (select hhsum_id from 'hhsummary' where cenhno= ? and hhno= ?) " +
				" and isdeleted= '"+mDatabaseEncryptionWrapper.encryptString("2")+"'",new String[]{String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		return cursor;
	}



	public boolean issynced(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		// The encrypted iscompleted value "3" is the synced state, and "1" is completed but not
		// yet synced.
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? " +
				" and ( iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"') ",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		boolean exist= (cursor.getCount()>0);
		cursor.close();
		return  exist;
	}
	public boolean issynced1(String locid, String cenhno, String hhno)
	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? " +
				"and hhsum_id in (select hhsum_id from 'hhsummary' where cenhno= ? and hhno= ?) " +
				" and ( iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"') ",new String[]{String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		boolean exist= (cursor.getCount()>0);
		cursor.close();
		return  exist;
	}
	public boolean isnotenum1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		// This table uses the column name locid, not loc_id.
		Cursor cursor=db.rawQuery("select * from 'notenumerated' where locid= ? and cenhno= ?" +
				" and hhno= ? and iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"' ",new String[]{String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		boolean exist= (cursor.getCount()>0);
		cursor.close();
		return  exist;
	}

	public Cursor getcomprecords(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		// Returns completed members whether or not they are synced, that is status "1" or "3".
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? " +
				" and (iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("1")+"' or iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"') ",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		return cursor;
	}

	public Cursor getcomprecords1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? " +
				"and hhsum_id in (select hhsum_id from 'hhsummary' where cenhno= ? and hhno= ?) " +
				" and (iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("1")+"' or iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"') ",new String[]{String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		return cursor;
	}

	public boolean issyncpending(String loc_id)
	{
		SQLiteDatabase db = getWritableDatabase();
		// Any detail row for the location whose status is not "3" counts as pending. Rows with a
		// NULL iscompleted fail the != test in SQL and are not counted.
		Cursor cursor = db.rawQuery("select * from 'memdetail' where  iscompleted != '"+mDatabaseEncryptionWrapper.encryptString("3")+"' and loc_id= ? ", new String[]{String.valueOf(loc_id)});
		boolean exist = (cursor.getCount() > 0);
		cursor.close();
		return  exist;
	}

	public boolean issyncpendingsl(String loc_id,String hh_code,String sl_no)
	{
		SQLiteDatabase db = getWritableDatabase();
		boolean exist1=true;
		// The first query finds a detail row that is not yet synced. The second query checks
		// whether any detail row exists at all. The result is false only when detail rows exist
		// and all of them have status "3".
		Cursor cursor = db.rawQuery("select * from 'memdetail' where  iscompleted != '"+mDatabaseEncryptionWrapper.encryptString("3")+"' " +
						" and loc_id= ? and hhsum_id= ? and slno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(hh_code), String.valueOf(mDatabaseEncryptionWrapper.encryptString(sl_no))});
		boolean exist = (cursor.getCount() > 0);
		cursor.close();
		Cursor cursor1 = db.rawQuery("select * from 'memdetail' where  loc_id= ? and hhsum_id= ? " +
				"and slno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(hh_code), String.valueOf(mDatabaseEncryptionWrapper.encryptString(sl_no))});
		// A member without any detail row counts as pending
		if(cursor1.getCount()==0)
			exist1=true;
		else
			exist1=exist;
		cursor1.close();
		return  exist1;
	}

	public boolean isrevflgupdated(String locid)
	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'flgrev' where locid= ?",new String[]{String.valueOf(locid)});
		boolean exist= (cursor.getCount()>0);
		cursor.close();
		return exist;
	}

	/**
	 * Counts memdetail rows with status "1". Here hhsum is bound in encrypted form, unlike the
	 * other lookups in this class. Any exception is printed and the result is 0. The long count is
	 * cast to int.
	 */
	public int getcomprecordsnotsynced(String locid,String hhsum)
	{
		SQLiteDatabase db=getWritableDatabase();
		long exist=0;
		try {
			String where_caluse = "loc_id = ? AND hhsum_id = ? AND iscompleted = ? ";
			String whereArgs[] = { locid, mDatabaseEncryptionWrapper.encryptString(hhsum),mDatabaseEncryptionWrapper.encryptString("1") };

			exist = DatabaseUtils.queryNumEntries(db, "memdetail", where_caluse, whereArgs);

		}catch(Exception e){
			e.printStackTrace();
		}
		return (int) exist;

	}

	public boolean isrecordexist(String locid, String hhsum, String slno)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? "
				+ " and (slno= ?) ",new String[]{String.valueOf(locid), String.valueOf(hhsum), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slno))});
		boolean exist= (cursor.getCount()>0);
		return exist;
	}

	public Cursor gettotrecords(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		// Includes members flagged as deleted, because isdeleted is not filtered.
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? " +
				" ",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		return cursor;
	}

	public Cursor gettotrecords1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		// When several hhsummary rows share cenhno and hhno, only detail rows of the single
		// greatest hhsum_id present in memdetail for that location are returned. loc_id is bound
		// twice, once for the outer query and once for the subquery.
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? " +
				"and hhsum_id in (select max(hhsum_id) from 'memdetail' " +
				"where loc_id= ? and hhsum_id in(" +
				" select hhsum_id from 'hhsummary' where cenhno= ? and hhno= ?) ) ",new String[]{String.valueOf(locid), String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		return cursor;
	}

}

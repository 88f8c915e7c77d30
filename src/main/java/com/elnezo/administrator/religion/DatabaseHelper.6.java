package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper over the survey tables. Most columns hold values from
 * mDatabaseEncryptionWrapper, so filters bind encryptString(...) of the literal. Equality matching
 * therefore relies on the same plaintext always encrypting to the same text. Some columns (loc_id,
 * cenhno, hhno in most queries) are bound as given, and each argument must match how its column is
 * stored. Cursors returned by public methods must be closed by the caller.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper= DatabaseEncryptionWrapper.getInstance();
    public String getlastsummrecord(String locid,String hhsumid) {
        String lasttmemsumrecord="";
        SQLiteDatabase db=this.getWritableDatabase();
        // cast(slno as INTEGER) orders serial numbers numerically, so "10" sorts after "9". The
        // last row holds the highest one.
        Cursor rscount = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? order by cast(slno as INTEGER) ",
                new String[]{locid, hhsumid});
        if(rscount.getCount() > 0)
        {
            rscount.moveToLast();
            // Column index 2 depends on the memsummary column order; "select *" ties this to the
            // table layout.
            lasttmemsumrecord=mDatabaseEncryptionWrapper.decryptString(rscount.getString(2));
        }
        else
        {
            // "0" is returned when the household has no member summary rows.
            lasttmemsumrecord="0";
        }
        rscount.close();
        return lasttmemsumrecord;
    }
    public Cursor getallrecords(String locid,String hhsumid)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("select * from memsummary,memdetail where memsummary.loc_id= memdetail.loc_id and memsummary.hhsum_id= memdetail.hhsum_id and memsummary.loc_id= ? and memsummary.hhsum_id= ? and memsummary.slno= memdetail.slno and memsummary.isdeleted != ? ",
                new String[]{locid, hhsumid, mDatabaseEncryptionWrapper.encryptString("2")});
        return res;
    }

    public boolean isheadexist(String loc, String hhsumid,String slno) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The relation value passed below is whatever PEUtility.getRightSplitValue returns for
        // "01-Head".
        String relation=PEUtility.getRightSplitValue("01-Head","right");
        // The member's own slno is excluded, so a record that is itself the head does not count as
        // a second head.
        Cursor rscount = db.rawQuery("select * from memsummary where loc_id= ? and hhsum_id= ? and isdeleted != ? and slno != ? and relationship= ?",
                new String[]{loc, hhsumid, mDatabaseEncryptionWrapper.encryptString("2"), mDatabaseEncryptionWrapper.encryptString(slno), mDatabaseEncryptionWrapper.encryptString(relation)});
        Boolean result=false;
        if(rscount.getCount() > 0) {
            result=true;
        }
        rscount.close();
        return result;
    }

    public boolean isheadexistinall(String loc, String hhsumid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String relation=PEUtility.getRightSplitValue("01-Head","right");
        Cursor rscount = db.rawQuery("select * from memsummary where loc_id= ? and hhsum_id= ? and isdeleted != ?  and relationship= ?",
                new String[]{loc, hhsumid, mDatabaseEncryptionWrapper.encryptString("2"), mDatabaseEncryptionWrapper.encryptString(relation)});
        Boolean result=false;
        if(rscount.getCount() > 0) {
            result=true;
        }
        rscount.close();
        return result;
    }

    public boolean isheaddeleted(String loc, String hhsumid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Looks only at slno "1", and is true when that row's isdeleted is encrypted "2".
        Cursor rscount = db.rawQuery("select * from memsummary where loc_id= ? and hhsum_id= ? and slno= ? and isdeleted= ? ",
                new String[]{loc, hhsumid, mDatabaseEncryptionWrapper.encryptString("1"), mDatabaseEncryptionWrapper.encryptString("2")});
        Boolean result=false;
        if(rscount.getCount() > 0) {
            result=true;
        }
        rscount.close();
        return result;
    }

    public boolean isenumdone(String loc_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // True as soon as any memdetail row for loc_id has iscompleted encrypted "3".
        Cursor rscount = db.rawQuery("select * from memdetail where iscompleted= ? and loc_id= ?",
                new String[]{mDatabaseEncryptionWrapper.encryptString("3"), loc_id});
        Boolean result=false;
        if(rscount.getCount() > 0){
            result=true;
        }
        rscount.close();

        return result;
    }
    public boolean isenumsigdone(String filename,String loc_id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res=db.rawQuery("select * from sig where loc_id= ? and name= ? ",
                new String[]{loc_id, mDatabaseEncryptionWrapper.encryptString(filename)});
        Boolean result=false;
        if(res.getCount() > 0){
            result=true;
        }
        res.close();
        return result;
    }

    public boolean updatedatamemcommon(String loc_id,String hsumid,String slno, String column, String msg) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The column name comes from the caller and is used as given. Only the stored value is
        // encrypted.
        contentValues.put(column, mDatabaseEncryptionWrapper.encryptString(msg));

        db.update("memsummary", contentValues, "loc_id = ? AND hhsum_id  = ? and slno =? ",
                new String[]{loc_id, hsumid, mDatabaseEncryptionWrapper.encryptString(slno)});
        // Always returns true, whether or not any row matched.
        return true;
    }

    public boolean updatedataForSupervisorSync(String loc_id, String column) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("\u00efscompleted",mDatabaseEncryptionWrapper.encryptString("3"));

        long id =  (long)db.update("supverify", contentValues, "locid = ? ",
                new String[]{loc_id});

        // Returns true only when at least one supverify row for loc_id was updated.
        return (id > 0) ? (true) : (false);

    }

    public boolean saveUserNameAndPassword(String userName, String userPass) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user", mDatabaseEncryptionWrapper.encryptString(userName));
        contentValues.put("pass", mDatabaseEncryptionWrapper.encryptString(userPass));
        long id = db.insert("pass", null, contentValues);
        // True when the user row was inserted. Both fields are stored encrypted.
        return (id != -1);

    }

    /**
     * fetch the location rows that have a state set, wrapped for decryption
     */
    public com.elnezo.administrator.religion.database.encryption.Cursor getNonEmptyEbDetails() {
        SQLiteDatabase db = getWritableDatabase();
        // Rows with a NULL state are also excluded, since NULL != '' is not true in SQLite.
        Cursor cursor = db.rawQuery("select * from 'location'  where state != '' ", null);
        return new com.elnezo.administrator.religion.database.encryption.Cursor(cursor);
    }


    public String getPEStartDate() {
        String insertedDate = "";
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the first row of testdatacleared is read. An empty string is returned when the
        // table is empty.
        Cursor rscount = db.rawQuery("select * from testdatacleared", null);
        if (rscount.getCount() > 0) {
            rscount.moveToFirst();
            int columnIndex = rscount.getColumnIndex("timestamp");
            insertedDate = mDatabaseEncryptionWrapper.decryptString(rscount.getString(columnIndex));
        }

        rscount.close();

        return insertedDate;
    }

    public Cursor getHouseDetails(String blockNum) {

        SQLiteDatabase db = this.getWritableDatabase();
        gethhSumIDsFromLocationSummaryTable(blockNum,db);

        Cursor rscount = db.rawQuery("select loc.location_id, loc.state, loc.district, loc.subdistrict, loc.villtown, loc.ward, loc.eb, loc.subeb," +
                "hhs.hlbno, hhs.hhno, hhs.cenhno, hhs.typehh, hhs.typehhdetails, hhs.nomembers , hhs.hhsum_id,hhs.seReference," +
                "hhs.language,hhs.respondent_name,hhs.buildingNumber,hhs.typehhstatus,hhs.slno \n " +
                "from hhsummary hhs JOIN location loc ON loc.location_id = hhs.loc_id " +
                "where loc_id= ? " +
                "order by cenhno,hhno",new String[]{blockNum});
        return rscount;
    }


    public Cursor getParticularHouseDetails(String block,String houseNum)
    {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select loc.location_id, loc.state, loc.district, loc.subdistrict, loc.villtown, " +
                "loc.ward, loc.eb, loc.subeb,hhs.hlbno, hhs.hhno, hhs.cenhno, hhs.typehh, hhs.typehhdetails, hhs.nomembers" +
                " , hhs.hhsum_id,hhs.seReference,hhs.language,hhs.respondent_name,hhs.buildingNumber,hhs.typehhstatus," +
                "hhs.slno \n " +
                " from hhsummary hhs JOIN location loc ON loc.location_id = hhs.loc_id " +
                "where loc_id= ? "+
                "AND hhsum_id = ?"
                +" order by cenhno,hhno",new String[]{block, houseNum});
        return res;
    }

    /**
     * Builds a parenthesised, comma-separated list of the decrypted hhsum_id values. For example,
     * ids 5 and 7 give "(5," then "(5,7," and finally "(5,7)" once the trailing comma is
     * overwritten.
     */
    private String gethhSumIDsFromLocationSummaryTable(String locid , SQLiteDatabase db){

        List<String> listhhIDs=new ArrayList<String>();
        Cursor rscount = db.rawQuery("select Distinct(hhsum_id) from memdetail WHERE loc_id = ? AND iscompleted= ?",
                new String[]{locid, mDatabaseEncryptionWrapper.encryptString("1")});
        StringBuilder  builder=new StringBuilder();
        builder.append("(");
        if(rscount.moveToFirst()){
            do{
                builder.append(mDatabaseEncryptionWrapper.decryptString(rscount.getString(0)));
                builder.append(",");
            }while(rscount.moveToNext());
        }
        // replace the trailing character with the closing bracket
        builder.setCharAt(builder.length()-1,')');
        return (builder.length()>0)?(builder.toString()):("( )");

    }
    public List<String> getAHLData() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> hhnoanName;
        hhnoanName = new ArrayList<String>();
        // The result is a flat list: index 2i holds a decrypted hhno and 2i+1 the matching
        // decrypted person.
        Cursor rscount = db.rawQuery("select hhno,person from ahldata", null);
        if (rscount.moveToFirst()) {
            do {
                hhnoanName.add(mDatabaseEncryptionWrapper.decryptString(rscount.getString(0)));
                hhnoanName.add(mDatabaseEncryptionWrapper.decryptString(rscount.getString(1)));
            } while (rscount.moveToNext());
        }
        return hhnoanName;
    }


    public boolean insertPEStartDate(String startdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", mDatabaseEncryptionWrapper.encryptString(startdate));
        long id = db.insert("testdatacleared", null, contentValues);
        // insert returns -1 on failure, so true means a row was written.
        return (id == -1) ? (false) : (true);
    }



    public boolean isRecordExistInAHLTable(String locid,String cenhno,String hhno) {
        SQLiteDatabase db = this.getWritableDatabase();
        long numOfRecs = DatabaseUtils.queryNumEntries(
                db, "ahldata",
                "locid = ? AND cenhno = ? AND hhno = ? ",
                new String[]{locid,cenhno,hhno});
        // True when at least one ahldata row matches all three values, bound as given.
        return (numOfRecs>0) ? (true) :(false);
    }

    public boolean isRecordExistInAHLTable( String hhSumId) {
        SQLiteDatabase db = this.getWritableDatabase();
        long numOfRecs = DatabaseUtils.queryNumEntries(
                db, "ahldata",
                "hhSumId = ?",
                new String[]{hhSumId});
        return (numOfRecs>0) ? (true) :(false);
    }


    public boolean isRecordExistInHouseHoldTable(
            String locid,
            String hlbno,
            String hhno,
            String cenhno,
            String typehh,
            String thhdetails,
            String nomem) {

        SQLiteDatabase db = this.getWritableDatabase();
        long numOfRecs = DatabaseUtils.queryNumEntries(
                db, "hhsummary",
                "loc_id = ? AND hhno = ? AND hlbno = ? AND cenhno= ? AND typehh = ? AND typehhdetails= ? AND nomembers= ?",
                new String[]{locid, hhno, mDatabaseEncryptionWrapper.encryptString(hlbno), cenhno,mDatabaseEncryptionWrapper.encryptString(typehh),mDatabaseEncryptionWrapper.encryptString(thhdetails),mDatabaseEncryptionWrapper.encryptString(nomem)});
        return (numOfRecs>0) ? (true) :(false);
    }

    public boolean isRecordExistInMemberDetailTable(String locId,
                                                    String houseSummaryId,
                                                    String slNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        long numOfRecs = DatabaseUtils.queryNumEntries(
                db,"memsummary",
                "loc_id = ? AND hhsum_id = ? AND slno = ? ",
                new String[]{locId, mDatabaseEncryptionWrapper.encryptString(houseSummaryId),mDatabaseEncryptionWrapper.encryptString(slNo)});
        return (numOfRecs>0) ? (true) :(false);
    }

    /**
     * Returns the decrypted slno values of ahldata rows for locId, not a count. NULL and
     * empty-string slno rows are skipped.
     */
    public List<String> gtAHLDataRecordCount(String locId) {

        List<String> slNoList = new ArrayList<String>();
        String slNo;
        SQLiteDatabase db = this.getWritableDatabase();
        String isSyncStaus=  mDatabaseEncryptionWrapper.encryptString("1");
        String [] coloums={"slno"};
        db.beginTransaction();
        try {
            Cursor cursor = db.query("ahldata",coloums,"locid = ? and slno IS NOT NULL AND slno != ?",new String[]{locId,""},null,null,null,null);
            if (cursor != null && cursor.getCount() > 0)
            {
                while(cursor.moveToNext())
                {
                    slNo = cursor.getString(cursor.getColumnIndex("slno"));
                    slNo = mDatabaseEncryptionWrapper.decryptString(slNo);
                    slNoList.add(slNo);
                }

            }
            cursor.close();
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }


        return slNoList;
    }


    public long getMemberDetailDataCompletedCount(String locid) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The result is the number of distinct hhsum_id values among memdetail rows whose
        // iscompleted is encrypted "3".
        Cursor rscount = db.rawQuery("SELECT  DISTINCT hhsum_id FROM memdetail WHERE iscompleted = ? ORDER BY hhsum_id AND loc_id = ?",
                new String[]{mDatabaseEncryptionWrapper.encryptString("3"), locid});


        return rscount.getCount();
    }


    public boolean getsupervisorIsSyncOrNot(String locid) {

        SQLiteDatabase db = this.getWritableDatabase();

        // True when at least one supverify row for locid has a status other than encrypted "3".
        Cursor rscount = db.rawQuery("SELECT \u00efscompleted FROM supverify WHERE  \u00efscompleted != ? AND locid = ?",
                new String[]{mDatabaseEncryptionWrapper.encryptString("3"), locid});


        return (rscount.getCount()>0) ?(true):(false);
    }

    public boolean insertEnumerator(String enumId, String enumName, String enumMobile) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", mDatabaseEncryptionWrapper.encryptString(enumId));
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(enumName));
        contentValues.put("mobile",mDatabaseEncryptionWrapper.encryptString(enumMobile));
        long id = db.insert("enumeratordata", null, contentValues);

        return (id == -1) ? (false) : (true);

    }


    public Cursor getalldatahhsumbyblockNumber(String hlbno) {
        SQLiteDatabase db=this.getWritableDatabase();

        // hlbno is stored encrypted, so the block number is encrypted before matching.
        Cursor res=db.rawQuery("select * from 'hhsummary' where hlbno= ? order by cenhno,hhno",
                new String[]{mDatabaseEncryptionWrapper.encryptString(hlbno)});
        return res;
    }

    public Cursor getalldatahhsumbyCencusNumber(String censusNumber) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select * from 'hhsummary' where cenhno= ? order by cenhno,hhno",
                new String[]{censusNumber});
        return res;
    }

    public Cursor getalldatahhsumbyhouseholdNumber(String houseNumber) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select hhsum_id,typehh,loc_id from 'hhsummary' where hhno= ? order by cenhno,hhno",
                new String[]{houseNumber});
        return res;
    }

    public    Cursor   getMemberdetailForSuperVisior(String blockNo,String hall){
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> personList;
        personList = new ArrayList<String>();
        // Both a.name and b.name come back named "name", and b.moth appears twice, so read these
        // columns by position rather than by getColumnIndex. The hall value binds both the
        // memsummary and memdetail hhsum_id.
        Cursor cursor = db.rawQuery("SELECT a.loc_id, a.hhsum_id, a.slno, a" +
                ".isdeleted, a.name, a.sex, a.age, a.dob, a.relationship, a" +
                ".marstat, a.agemarr, b.name, b.religion, b.religiondesc, b" +
                ".scst, b.scstdesc, b.disable, b.disablecode, b.disablemul1, " +
                "b.disablemul2, b.disablemul3, b.moth, b.moth, b.oth1, b.oth2" +
                ", b.litstat, b.statatten, b.highedu, b.highstream, b" +
                ".wanytime, b.catworker, b.nco, b.nic, b.wclass, b.noneco, b" +
                ".seekavail, b.dtowork, b.ttoworkh, b.ttoworkm, b.modet, b" +
                ".bwindia, b.bstate, b.bdisdrict, b.bcountry, b.lwindia, b" +
                ".lstate , b.ldisdrict, b.lcountry, b.ru, b.reason, b" +
                ".duration, b.q26d, b.q26s, b.q27d, b.q27s, b.q28d, b.q28s, " +
                "b.iscompleted, b.digitallyliterate, b.noofbankaccounts FROM " +
                "memsummary a INNER JOIN memdetail  b ON a" +
                ".hhsum_id= b.hhsum_id where a. loc_id= ? AND a" +
                ".hhsum_id = ? and b.hhsum_id= ? and a.slno= " +
                "b.'slno'",new String[]{blockNo, hall, hall});
        return cursor;


    }


    public Cursor gethhnofromblock(String blockno) {
        SQLiteDatabase db=this.getWritableDatabase();

        // hlbno is compared in encrypted form, as in getalldatahhsumbyblockNumber.
        Cursor res=db.rawQuery("select hhno from 'hhsummary' where hlbno= ? ",
                new String[]{mDatabaseEncryptionWrapper.encryptString(blockno)});
        return res;
    }

    public Cursor gethhsumidfromlocid(String locid) {
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? order by hhsum_id ",
                new String[]{locid});
        return res;
    }

    public Cursor gethhsumidfromsuperverify(String locid) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select hhsumid  from 'supverify' where locid= ? order by hhsumid ",
                new String[]{locid});
        return res;
    }

    public Cursor getblockNumber(String blockNo) {
        SQLiteDatabase db=this.getWritableDatabase();
        // eb is matched in encrypted form, and the cursor returns the stored encrypted value.
        Cursor res=db.rawQuery("select eb from 'location' where eb= ? ",
                new String[]{mDatabaseEncryptionWrapper.encryptString(blockNo)});
        return res;
    }

    public Cursor getEBDetail(String locid,String hhsumid) {
        SQLiteDatabase db=this.getWritableDatabase();

        // Only supverify rows with status encrypted "1" join in, and the remark columns come from
        // that table.
        Cursor rscount = db.rawQuery("SELECT a.hhsum_id, a.loc_id, a.hlbno, a.hhno, a.cenhno, a.typehh, a.typehhdetails, a.nomembers,c.remark,c.remarkOn FROM hhsummary a INNER JOIN supverify  c ON a.loc_id= c.locid where a. loc_id= ? AND a.hhsum_id = ? And c.hhsumid = ? And c.locid = ? and c.\u00efscompleted = ?",
                new String[]{locid, hhsumid, hhsumid, locid, mDatabaseEncryptionWrapper.encryptString("1")});
        return rscount;

    }


    public void deleteRecordSupervisor(String eb,String subeb) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The loc id is resolved before any delete, because the location row is removed last. Each
        // delete runs on its own outside a transaction, so an exception part way leaves the
        // earlier deletes applied.
        String locId= this.getlocidfromLocation(eb,subeb);
        db.delete("supusers","eb= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("hhsummary","hlbno= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("memsummary","loc_id= ?",new String[]{locId});
        db.delete("memdetail","loc_id= ?",new String[]{locId});
        db.delete("location","loc_id= ?",new String[]{locId});
    }

    public void deleteRecordEnumarator(String eb,String subeb) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same order as deleteRecordSupervisor, but it clears the users table instead of supusers.
        String locId= this.getlocidfromLocation(eb,subeb);
        db.delete("users","eb= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("hhsummary","hlbno= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("memsummary","loc_id= ?",new String[]{locId});
        db.delete("memdetail","loc_id= ?",new String[]{locId});
        db.delete("location","loc_id= ?",new String[]{locId});
    }

    public int isRecordsExsitsAHLDATA(String hhno,String cenhno,String slno) {
        int count;
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            count = (int) DatabaseUtils.queryNumEntries(db, "ahldata",
                    "hhno = ? AND cenhno = ? AND slno = ? ", new String[]{hhno,cenhno,mDatabaseEncryptionWrapper.encryptString(slno)});
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // An exception is reported as 0, the same as finding no matching rows.
            count = 0;
        }
        return count;
    }

    public String getSlNo(String locId, String houseSum_id){
        String slNo;
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor rscount = db.rawQuery("select slno from 'memsummary' where loc_id= ? and hhsum_id= ?",
                new String[]{locId, houseSum_id});
        // On a fresh cursor moveToNext lands on the first row, so only the first member's slno is
        // returned. With no rows getString throws instead of returning.
        rscount.moveToNext();
        slNo=mDatabaseEncryptionWrapper.decryptString(rscount.getString(0));
        rscount.close();
        return slNo;
    }

    public List<String> getFillDataOfMemberDetail(String locId, String houseSummaryId){
        SQLiteDatabase db=this.getWritableDatabase();
        List<String> slnoList=new ArrayList<>();
        // Ordered numerically by slno. Column index 2 of memdetail is taken as the value
        // collected, decrypted.
        Cursor rscount = db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? and iscompleted= ? order by cast(slno as INTEGER)",
                new String[]{locId, houseSummaryId, mDatabaseEncryptionWrapper.encryptString("1")});
        if(rscount.getCount()>0){
            if (rscount.moveToFirst()) {
                do {
                    slnoList.add(mDatabaseEncryptionWrapper.decryptString(rscount.getString(2)));
                } while (rscount.moveToNext());
            }
        }
        rscount.close();
        return slnoList;
    }

    public String getRemark(String locid,String hlblock,String cenhno,String hhno){
        String notenumrecord="";
        try{
            SQLiteDatabase db=this.getWritableDatabase();
            Cursor res=db.rawQuery("select remark  from 'notenumerated' where locid= ?  and hlblock= ? and cenhno= ? and hhno= ?",
                    new String[]{locid, mDatabaseEncryptionWrapper.encryptString(hlblock), cenhno, hhno});
            // An empty string means no row, a null cursor or a failed query. Otherwise the first
            // matching remark is returned, decrypted.
            if(res==null){
                notenumrecord="";
                return notenumrecord;
            }else if(res.getCount()==0){
                notenumrecord="";
                return notenumrecord;
            }else{

                res.moveToNext();
                notenumrecord=mDatabaseEncryptionWrapper.decryptString(res.getString(0));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return notenumrecord;

    }

    public boolean  updateMemberRemark(String locid,String hlblock,String cenhno,String hhno,String remark,String timest,String iscompleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("remark", mDatabaseEncryptionWrapper.encryptString(remark));
        // timest is stored as given, while remark and iscompleted are encrypted.
        contentValues.put("timest", timest);
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(iscompleted));
        db.update("notenumerated", contentValues, "locid = ? AND hlblock  = ? and cenhno =? and hhno =? ",
                new String[]{locid, mDatabaseEncryptionWrapper.encryptString(hlblock), cenhno, hhno});
        // Always returns true, whether or not any row matched.
        return true;
    }
    public boolean  deleteMemberRemark(String locid,String hlblock,String cenhno,String hhno){
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows whose iscompleted is encrypted "3" are kept; all other matching rows are removed.
        db.delete("notenumerated", "locid = ? AND hlblock  = ? and cenhno =? and hhno =? and iscompleted !=? ",
                new String[]{locid, mDatabaseEncryptionWrapper.encryptString(hlblock), cenhno, hhno, mDatabaseEncryptionWrapper.encryptString("3")});
        return true;
    }

    public int getallCencusNumberCount(String locid) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Counts distinct census house numbers for the location.
        return  db.rawQuery(" select DISTINCT (cenhno) from 'hhsummary' where loc_id= ?", new String[]{locid}).getCount();

    }

    public int getallHouseHoldNumberCount(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Counts distinct household numbers for the location.
        return  db.rawQuery(" select DISTINCT (hhno) from 'hhsummary' where loc_id= ?", new String[]{locid}).getCount();

    }

    public int getAllHouseHoldNoCount(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();

        int hhNumber = 0;
        try{
        db.beginTransaction();

        // The UNION removes duplicate slno values, so an slno found in both hhsummary and ahldata
        // yields one row of a. Each CASE takes the hhsummary value and falls back to ahldata only
        // when the hhsummary side is NULL.
        Cursor cursor = db.rawQuery("SELECT case when b.slno is null then c.slno else b.slno end as slno," +
                " case when b.loc_id is null then c.locid else b.loc_id end as location_id," +
                " case when b.cenhno is null then c.cenhno else b.cenhno end as censusNumber," +
                " case when b.hhno is null then c.hhno else b.hhno end as householdNo," +
                " b.hhsum_id as hhsumID," +
                " case when b.buildingNumber is null then c.buildingNumber else b.buildingNumber end as buildingNumber" +
                " FROM ( SELECT hhsummary.slno from hhsummary UNION  SELECT ahldata.slno FROM ahldata )a " +
                "LEFT JOIN hhsummary b on a.slno = b.slno" +
                " LEFT JOIN ahldata c on a.slno = c.slno WHERE b.loc_id = ? OR c.locid = ?", new String[]{locid, locid});
        // The result is the number of joined rows matching locid in either table. It stays 0 when
        // nothing matches or the query throws.
        if(cursor!=null&&cursor.getCount()>0) {

            hhNumber = cursor.getCount();
        }
            cursor.close();

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return hhNumber;
    }
}

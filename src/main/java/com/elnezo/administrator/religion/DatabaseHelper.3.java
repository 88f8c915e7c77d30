package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;

/**
 * Data access for the location, user, supervisor and household summary tables. Most text columns
 * are stored as encryptString output. Lookups on those columns encrypt the argument and compare
 * ciphertexts, so they only match if encryptString returns the same text for the same input each
 * time.
 */
public class DatabaseHelper extends SQLiteOpenHelper {



    /**
     * Every encrypted column must be written and queried through this one wrapper, otherwise
     * stored ciphertext and query arguments will not line up.
     */
    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    /**
     * Every column in the location row is encrypted, including the status fields. Readers must
     * decrypt, and filters must encrypt the value they compare against. Returns false when SQLite
     * reports -1 from insert.
     */
    public boolean insertDataloc(String state, String district, String subdistrict,String villtown ,
                                 String ward,String eb, String subeb, String statelanguage
            ,String iscompleted,String isspcharges,String modeopt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", mDatabaseEncryptionWrapper.encryptString(state));
        contentValues.put("district",mDatabaseEncryptionWrapper.encryptString(district));
        contentValues.put("subdistrict",mDatabaseEncryptionWrapper.encryptString(subdistrict));
        contentValues.put("villtown",mDatabaseEncryptionWrapper.encryptString(villtown));
        contentValues.put("ward",mDatabaseEncryptionWrapper.encryptString(ward));
        contentValues.put("eb",mDatabaseEncryptionWrapper.encryptString(eb));
        contentValues.put("subeb",mDatabaseEncryptionWrapper.encryptString(subeb));
        contentValues.put("statelanguage",mDatabaseEncryptionWrapper.encryptString(statelanguage));
        contentValues.put("iscompleted",mDatabaseEncryptionWrapper.encryptString(iscompleted));
        contentValues.put("specialCharge",mDatabaseEncryptionWrapper.encryptString(isspcharges));
        contentValues.put("modeOpt",mDatabaseEncryptionWrapper.encryptString(modeopt));
        // insert returns the new row id, or -1 on failure, so the boolean is only a success flag.
        long result = db.insert("location", null, contentValues);
        return result != -1;
    }



    /**
     * Unlike supusers, the users table stores userid encrypted, so getlocdetails has to encrypt
     * its argument.
     */
    public boolean insertDatauser(String userid, String state, String district, String subdistrict,String villtown ,
                                  String ward,String eb, String subeb) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("userid", mDatabaseEncryptionWrapper.encryptString(userid));
        contentValues.put("state",mDatabaseEncryptionWrapper.encryptString(state));
        contentValues.put("district",mDatabaseEncryptionWrapper.encryptString(district));
        contentValues.put("subdistrict",mDatabaseEncryptionWrapper.encryptString(subdistrict));
        contentValues.put("villtown",mDatabaseEncryptionWrapper.encryptString(villtown));
        contentValues.put("ward",mDatabaseEncryptionWrapper.encryptString(ward));
        contentValues.put("eb",mDatabaseEncryptionWrapper.encryptString(eb));
        contentValues.put("subeb",mDatabaseEncryptionWrapper.encryptString(subeb));
        long result = db.insert("users", null, contentValues);
        return result != -1;
    }

    public Cursor getlocdetails(String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        // userid is encrypted before binding to match how insertDatauser stored it.
        return db.rawQuery("select * from 'users' where userid= ? ",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(userid))});
    }
    public Cursor getlocdetailsSupervisor(String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        // No encryption here, matching insertDatasup, which writes userid to supusers in plain
        // text.
        return db.rawQuery("select * from 'supusers' where userid= ? ",new String[]{String.valueOf(userid)});
    }

    /**
     * location_id is bound as given and eb is decrypted. Returns "" when no location row matches.
     */
    public String gethlblock(String locid){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select eb from 'location' where location_id= ? ",new String[]{String.valueOf(locid)});
        String out = "";
        if (cur.getCount()>0){
            cur.moveToNext();
            out =mDatabaseEncryptionWrapper.decryptString( cur.getString(0));
        }

        cur.close();
        return out;


    }

    /**
     * Keeps the user column of the last row in pass. Returns "" when the table is empty.
     */
    public String getuser(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor rs = db.rawQuery("select * from pass", null);
        rs.moveToFirst();
        String output = "";
        while (!rs.isAfterLast()) {
            output = mDatabaseEncryptionWrapper.decryptString(rs.getString(rs.getColumnIndex("user")));
            rs.moveToNext();
        }
        return output;
    }

    /**
     * Only the first match's userid is kept if several rows share an eb; the loop keeps the last
     * row read, so the result is the userid of the last match.
     */
    public String getEnumeratorName(String eb){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor rs = db.rawQuery("select * from supusers where eb = ? ",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(eb))});
        rs.moveToFirst();
        String output = "";
        while (!rs.isAfterLast()) {
            output = mDatabaseEncryptionWrapper.decryptString(rs.getString(rs.getColumnIndex("userid")));
            rs.moveToNext();
        }
        return output;
    }


    //---------------------- Update Functions for the memdetail table----------------------

    public int markAnEntryAsSyncedInPETable(String locid ,String statusColumn,String hHSumId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // status in the given column changed to "3" -> synced
        contentValues.put(statusColumn, mDatabaseEncryptionWrapper.encryptString("3"));

        return  db.update("memdetail", contentValues, " loc_id = ? AND iscompleted = ? AND hhsum_id = ?",
                new String[]{String.valueOf(locid), String.valueOf(mDatabaseEncryptionWrapper.encryptString("1")), String.valueOf(hHSumId)}) ;
    }

    /**
     * Moves every row of the location from iscompleted "1" to "3". Rows in any other state are
     * left alone. Returns the changed row count.
     */
    public int markAnEntryAsSyncedInPETable(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // synced status changed to "3"
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("3"));

        // The filter value is encrypted because iscompleted is stored encrypted.
        return  db.update("memdetail", contentValues, " loc_id = ? AND iscompleted = ?",
                new String[]{String.valueOf(locid), String.valueOf(mDatabaseEncryptionWrapper.encryptString("1"))}) ;
    }


    //---------------------- END Update Functions for the memdetail table----------------------

    public boolean insertDatasup(String userid, String state, String district, String subdistrict,String villtown ,
                                 String ward,String eb, String subeb) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // userid is deliberately not encrypted here; getlocdetailsSupervisor queries it in plain
        // text.
        contentValues.put("userid", userid);
        contentValues.put("state",mDatabaseEncryptionWrapper.encryptString(state));
        contentValues.put("district",mDatabaseEncryptionWrapper.encryptString(district));
        contentValues.put("subdistrict",mDatabaseEncryptionWrapper.encryptString(subdistrict));
        contentValues.put("villtown",mDatabaseEncryptionWrapper.encryptString(villtown));
        contentValues.put("ward",mDatabaseEncryptionWrapper.encryptString(ward));
        contentValues.put("eb",mDatabaseEncryptionWrapper.encryptString(eb));
        contentValues.put("subeb",mDatabaseEncryptionWrapper.encryptString(subeb));


        long result = db.insert("supusers", null, contentValues);
        return result != -1;
    }

    public String getsupuser(){
        SQLiteDatabase db = this.getWritableDatabase();


        Cursor cur = db.rawQuery("select * from supusers",null);
        String user="";
        if (cur.getCount()>0){
            cur.moveToNext();
            user =mDatabaseEncryptionWrapper.decryptString( cur.getString(0));
        }
        cur.close();
        return user;
    }


    /**
     * True when a location row already has exactly these seven values. Each is encrypted so the
     * comparison is ciphertext to ciphertext.
     */
    public boolean checklocid(String state, String district, String subdistrict,String villtown ,
                              String ward,String eb, String subeb){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select location_id from 'location' where state= ? and district= ? and subdistrict= ? and villtown= ? and ward= ? and eb= ? and subeb= ?",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(state)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(district)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(subdistrict)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(villtown)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(ward)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(eb)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(subeb))});
        return  cur.getCount()>0;
    }

    /**
     * Returns the decrypted location_id of the last matching row. Returns "" when nothing matches
     * or the decrypted id is null or empty.
     */
    public String getlocid(String state, String district, String subdistrict,String villtown ,
                           String ward,String eb, String subeb){
        String out = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select location_id from 'location' where state= ? and district= ? and subdistrict= ? and villtown= ? and ward= ? and eb= ? and subeb= ?",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(state)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(district)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(subdistrict)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(villtown)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(ward)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(eb)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(subeb))});
        if(cur.moveToFirst()){
            do {
            out = mDatabaseEncryptionWrapper.decryptString( cur.getString(0));
            } while (cur.moveToNext());
        }
        if (out != null && !out.isEmpty())
            return out;
        return "";
    }

    /**
     * Same as getlocid but matched only on eb and subeb, so different locations sharing those two
     * values resolve to the last row read.
     */
    public String getlocidfromLocation(String eb, String subeb){
        String out = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select location_id from 'location' where eb= ? and subeb= ?",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(eb)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(subeb))});
        if(cur.moveToFirst()){
            do {
                out = mDatabaseEncryptionWrapper.decryptString( cur.getString(0));
            } while (cur.moveToNext());
        }
        if (out != null && !out.isEmpty())
            return out;
        return "";
    }

    public Cursor getlocideb(String locid){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'location' where location_id= ? ",new String[]{String.valueOf(locid)});
    }

    public Cursor getlocideb(){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'location'",null);
    }


    /**
     * loc_id, hhno and cenhno stay in plain text so they can be bound directly and sorted in
     * getalldatahhsumbyloc. The remaining fields are encrypted. Any exception is printed and
     * reported as false.
     */
    public boolean insertDatahhsum(String loc_id,String hlbno, String hhno,String cenhno,String typehh, String typehhdetails,
                                   String nomembers,String seReference,String language,String building_no) {
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("loc_id", loc_id);
            contentValues.put("hlbno", mDatabaseEncryptionWrapper.encryptString(hlbno));
            contentValues.put("hhno", hhno);
            contentValues.put("cenhno", cenhno);
            contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
            contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhdetails));
            contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));
            contentValues.put("seReference", mDatabaseEncryptionWrapper.encryptString(seReference));
            contentValues.put("buildingNumber", mDatabaseEncryptionWrapper.encryptString(building_no));
            contentValues.put("language", mDatabaseEncryptionWrapper.encryptString(language));
            result = db.insert("hhsummary", null, contentValues);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result != -1;
    }

    /**
     * Same as insertDatahhsum but the caller supplies hhsum_id, serial number and status fields.
     */
    public boolean insertDatahhsumWithSlno(String loc_id,String hlbno, String hhsumId,String hhno,String cenhno,String typehh, String typehhdetails,
                                           String nomembers,String slno ,String building_no,String seReference,String language,String isCompleted,String typehhstatus) {
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("loc_id", loc_id);
            contentValues.put("hlbno", mDatabaseEncryptionWrapper.encryptString(hlbno));
            contentValues.put("hhsum_id", hhsumId);
            contentValues.put("hhno", hhno);
            contentValues.put("cenhno", cenhno);
            contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
            contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhdetails));
            contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));
            contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(slno));
            contentValues.put("buildingNumber", mDatabaseEncryptionWrapper.encryptString(building_no));
            contentValues.put("seReference", mDatabaseEncryptionWrapper.encryptString(seReference));
            contentValues.put("language", mDatabaseEncryptionWrapper.encryptString(language));
            contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
            contentValues.put("typehhstatus", mDatabaseEncryptionWrapper.encryptString(typehhstatus));
            result = db.insert("hhsummary", null, contentValues);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result != -1;
    }

    /**
     * Inserts a household summary row and returns its hhsum_id. Returns "" if the insert throws or
     * the table is empty.
     */
    public String insertHHsumReturnHHSumID(String loc_id,String hlbno,String hhno,String cenhno,String building_no,
                                           String slno ,String typehh,String typehhdetails,String nomembers,
                                           String seReference,String respondent,String isCompleted,String typehhstatus) {
        String out = "";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("loc_id", loc_id);
            contentValues.put("hlbno", mDatabaseEncryptionWrapper.encryptString(hlbno));
            contentValues.put("hhno", hhno);
            contentValues.put("cenhno", cenhno);
            contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
            contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhdetails));
            contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));
            contentValues.put("seReference", mDatabaseEncryptionWrapper.encryptString(seReference));
            contentValues.put("buildingNumber", mDatabaseEncryptionWrapper.encryptString(building_no));
            contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
            // slno goes through replaceNullWithEmpty before encryption.
            contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(ExtensionsKt.replaceNullWithEmpty(slno)));
            contentValues.put("respondent_name", mDatabaseEncryptionWrapper.encryptString(respondent));
            // language is not a parameter. It is read from the shared preferences for this loc_id.
            contentValues.put("language", mDatabaseEncryptionWrapper.encryptString(App.sharedPref.getApplicationLocale(loc_id)));
            // timestamp is stored as plain epoch milliseconds, not encrypted.
            contentValues.put("timestamp", System.currentTimeMillis());
            contentValues.put("typehhstatus", mDatabaseEncryptionWrapper.encryptString(typehhstatus));
            db.insert("hhsummary", null, contentValues);
            // The id is read from whatever row this unordered full-table query returns last. The
            // insert's own return value is not used.
            Cursor cursor = db.rawQuery("SELECT  * FROM hhsummary", null); // cursor holding all rows from the table
            if (cursor.moveToLast()) {
                int idcol = cursor.getColumnIndex("hhsum_id");
                out = cursor.getString(idcol);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return out;
    }


    /**
     * With CONFLICT_REPLACE, an existing row that clashes on a unique key such as hhsum_id is
     * deleted and replaced. Columns not set here then take their defaults instead of keeping old
     * values.
     */
    public boolean insertDatahhsummarySupervisor(String hhsumid,String loc_id,String hlbno,String hhno,String cenhno,String typehh, String typehhdetails, String nomembers) {
        long result = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("hhsum_id", hhsumid);
            contentValues.put("loc_id", loc_id);
            contentValues.put("hlbno", mDatabaseEncryptionWrapper.encryptString(hlbno));
            contentValues.put("hhno", hhno);
            contentValues.put("cenhno", cenhno);
            contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
            contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhdetails));
            contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));

            result = db.insertWithOnConflict("hhsummary", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result != -1;
    }

    /**
     * Returns the decrypted nomembers of the first row matching the four keys, or "0" when there
     * is none. hlbno is the only key encrypted before binding.
     */
    public String checkhhsumid(String loc_id,String hlbno,String hhno,String cenhno){

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select nomembers from 'hhsummary' where loc_id= ? and hlbno= ? and hhno= ? and cenhno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)),
                        String.valueOf(hhno), String.valueOf(cenhno)});
        String out = "";
        cur.moveToFirst();
        if (cur.getCount() > 0){
            out = mDatabaseEncryptionWrapper.decryptString(cur.getString(cur.getColumnIndex("nomembers")));
            cur.moveToNext();
        }
        else out="0";
        return  out;
    }
    /**
     * hhno "999" can occur more than once in the same block, so that case also matches on
     * typehhdetails to pick one row. Returns "0" when no row matches.
     */
    public String checkhhsumid(String loc_id,String hlbno,String hhno,String cenhno,String typehhdetails){

        SQLiteDatabase db = this.getWritableDatabase();
        String out = "0";
        if (hhno.equals("999")){
            Cursor cur = db.rawQuery("select nomembers, typehhdetails from 'hhsummary' " +
                    "where loc_id= ? and hlbno= ? and hhno= ? and cenhno= ?" +
                    " and UPPER(typehhdetails)=  UPPER(?) ",
                    new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)),
                            String.valueOf(hhno), String.valueOf(cenhno),
                            String.valueOf(mDatabaseEncryptionWrapper.encryptString(typehhdetails))});
            cur.moveToFirst();
            if (cur.getCount() > 0){

                cur.moveToFirst();
                if (cur.getCount() > 0){

                    out = mDatabaseEncryptionWrapper.decryptString(cur.getString(cur.getColumnIndex("nomembers")));
                    cur.moveToNext();
                }

            }
        }
        else{
            Cursor cur = db.rawQuery("select nomembers from 'hhsummary' where loc_id= ? " +
                    "and hlbno= ? and hhno= ? " +
                    "and cenhno= ? ",
                    new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)),
                            String.valueOf(hhno), String.valueOf(cenhno)});
            cur.moveToFirst();
            if (cur.getCount() > 0){

                out = mDatabaseEncryptionWrapper.decryptString(cur.getString(cur.getColumnIndex("nomembers")));
                cur.moveToNext();
            }
        }
        return  out;
    }
    /**
     * Returns "0" when no row has this hhsum_id.
     */
    public String numberOfMember(String hhsumid){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select nomembers from 'hhsummary' where hhsum_id= ? ",new String[]{String.valueOf(hhsumid)});
        String out = "0";
        cur.moveToFirst();
        if (cur.getCount() > 0){
            out = mDatabaseEncryptionWrapper.decryptString(cur.getString(cur.getColumnIndex("nomembers")));
            cur.moveToNext();
        }
        cur.close();
        return  out ;
    }

    /**
     * Same four-key match as checkhhsumid, reduced to existence.
     */
    public Boolean checkhhsumidexist(String loc_id,String hlbno,String hhno,String cenhno){
        Boolean out = false;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ? and hhno= ? and cenhno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)),
                        String.valueOf(hhno), String.valueOf(cenhno)});
        if (cur.getCount() > 0){
            out = true;
        }
        cur.close();
        return  out;
    }
    /**
     * Reads column index 5 of select *, so the result depends on the hhsummary column order. True
     * only when that column decrypts to "3"; false when no row matches.
     */
    public boolean isinstitutional(String loc_id,String hhsumid){
        boolean out = false;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select * from 'hhsummary' where loc_id= ? and hhsum_id= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(hhsumid)});
        if (cur.getCount()>0){
            cur.moveToNext();
            out = mDatabaseEncryptionWrapper.decryptString(cur.getString(5)).equals("3");
        }

        cur.close();
        return out;
    }


    /**
     * coltoup is used as a column name and only the value is encrypted. Always returns true, even
     * when no row matched.
     */
    public boolean updatehhsumcommonnew(String loc_id,String hhsumid, String coltoup, String values){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(coltoup, mDatabaseEncryptionWrapper.encryptString(values));


        db.update("hhsummary", contentValues, "loc_id = ? AND hhsum_id  = ? "
                ,new String[] { loc_id , hhsumid });



        return true;
    }

    /**
     * For hhno "999" the update is narrowed by the encrypted typehhdetails, because several rows
     * can share that hhno. Otherwise every row with the four keys is updated. Always returns true.
     */
    public boolean updatehhsumcommon(String loc_id,String hlbno, String hhno, String cenhno, String typehhdetails,String nomembers){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));
        contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhdetails));

        if (hhno.equals("999")){
            db.update("hhsummary", contentValues, "loc_id= ? AND hlbno= ? AND hhno=  ? AND cenhno = ? AND typehhdetails = ?"
                    ,new String[] {loc_id ,mDatabaseEncryptionWrapper.encryptString(hlbno) ,hhno ,cenhno ,mDatabaseEncryptionWrapper.encryptString(typehhdetails) });
        }
        else{
            db.update("hhsummary", contentValues, "loc_id= ? AND hlbno= ? AND hhno=  ? AND cenhno = ? "
                    ,new String[] {loc_id ,mDatabaseEncryptionWrapper.encryptString(hlbno) ,hhno ,cenhno  });
        }

        return true;
    }

    /**
     * True when the location has any household summary row.
     */
    public boolean checkhhsumtable(String loc_id){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select * from 'hhsummary' where loc_id= ?",new String[]{String.valueOf(loc_id)});
        return cur.getCount() > 0;
    }

    /**
     * True only when hhno is already used in the location and is not "999". A "999" entry is never
     * reported as taken, so it can repeat.
     */
    public boolean checkhhno(String loc_id,String hhno){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select * from 'hhsummary' where loc_id= ? and hhno = ?",
                new String[]{String.valueOf(loc_id), String.valueOf(hhno)});
        if (cur.getCount() > 0){
            return !hhno.equals("999");
        }
        else return false;
    }

    /**
     * Sorting works because cenhno and hhno are stored unencrypted.
     */
    public Cursor getalldatahhsumbyloc(String loc_id){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? order by cenhno,hhno ASC",new String[]{String.valueOf(loc_id)});
    }

    public Cursor getcenhnoandhh(String locid,String hhsumid)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hhsum_id= ?",
                new String[]{String.valueOf(locid), String.valueOf(hhsumid)});
    }



    /**
     * hlb is encrypted before binding to match the stored hlbno.
     */
    public Cursor getalldatahhsumbylochlb(String loc_id,String hlb){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlb))});
    }

    public Cursor getalldatahhsumbylochlbcenhno(String loc_id,String hlb,String cenhno){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ?  and cenhno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlb)),
                        String.valueOf(cenhno)});
    }

    /**
     * Despite the name, this returns whole rows, not just hhsum_id. Callers read the id column
     * from the cursor.
     */
    public Cursor gethhsumidbycenhno(String loc_id,String hlb,String hhno,String cenhno){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlb)),
                        String.valueOf(hhno), String.valueOf(cenhno)});
    }

}

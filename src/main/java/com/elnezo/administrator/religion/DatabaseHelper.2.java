package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import java.util.TreeMap;

/**
 * Most columns are written through the encryption wrapper and decrypted on read. Location and
 * household ids are mostly bound as plain text. Queries that filter on an encrypted column, such
 * as slno, hlbno or iscompleted, encrypt the argument first. They only match if encryption is
 * repeatable for equal input.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    /**
     * Returns the decrypted actuse of the first matching row. It returns "" when there is no match
     * or the query throws.
     */
    public String getactuse(String loc_id, String cenh_no, String hh_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = null;
        String ac_use = "";


        try {
            cur = db.rawQuery("select actuse from 'ahldata' where locid= ? and cenhno= ? and hhno= ?",
                    new String[]{loc_id, cenh_no, hh_no});
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                ac_use = mDatabaseEncryptionWrapper.decryptString(cur.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return ac_use;
    }

    /**
     * Same lookup as getactuse for the name column, but exceptions propagate instead of yielding
     * "".
     */
    public String getname(String loc_id, String cenh_no, String hh_no) {

        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "select name from 'ahldata' where locid= ? and cenhno= ? and hhno= ?";

        Cursor cur = db.rawQuery(sql, new String[]{loc_id, cenh_no, hh_no});
        String name = "";

        if (cur.getCount() > 0) {
            cur.moveToFirst();

            name = mDatabaseEncryptionWrapper.decryptString(cur.getString(0));
        }
        cur.close();

        return name;

    }

    /**
     * Looks up by household summary id. An exception propagates, and no match returns "".
     */
    public String getName(String hhSummaryId) {

        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "select name from 'ahldata' where hhSumId= ?";

        Cursor cur = db.rawQuery(sql, new String[]{hhSummaryId});
        String name = "";

        if (cur.getCount() > 0) {
            cur.moveToFirst();

            name = mDatabaseEncryptionWrapper.decryptString(cur.getString(0));
        }
        cur.close();

        return name;

    }

    /**
     * Like getActualUse by key, but any exception is swallowed and "" is returned.
     */
    public String getActualUse(String hhSummaryId) {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cur = null;
        String actualUse = "";


        try {
            cur = db.rawQuery("select actuse from 'ahldata' where hhSumId= ?", new String[]{hhSummaryId});
            if (cur.getCount() > 0) {
                cur.moveToFirst();

                actualUse = mDatabaseEncryptionWrapper.decryptString(cur.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return actualUse;
    }

    public String getMode(String loc_id) {
        String sql = "select modeOpt  from 'location' where location_id= ? ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery(sql, new String[]{loc_id});


        String modeOpt = "";

        if (cur.getCount() > 0) {
            // From the initial before-first position, moveToNext lands on the first row.
            cur.moveToNext();
            modeOpt = mDatabaseEncryptionWrapper.decryptString(cur.getString(0));
        }
        cur.close();

        return modeOpt;

    }

    /**
     * insert returns -1 on failure, which becomes false.
     */
    public boolean inserttothh(String first, String second) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("locid", mDatabaseEncryptionWrapper.encryptString(first));
        contentValues.put("tothh", mDatabaseEncryptionWrapper.encryptString(second));
        long x = db.insert("tothh", null, contentValues);
        return x != -1;
    }

    public boolean isHouseNotEnumerated(String locationId) {
        final SQLiteDatabase database = this.getWritableDatabase();
        final String tableName = "notenumerated";
        final String selection = "locid = ? AND iscompleted = ? ";

        // iscompleted is stored encrypted, so "1" is encrypted before comparing. locid is bound as
        // given. A match therefore needs encryptString to give the same output for the same input
        // each time.
        final String[] selectionArgs = new String[]{locationId, mDatabaseEncryptionWrapper.encryptString("1")};

        // Counts the matching rows without loading them. Any one completed row for the location
        // gives true.
        final long count = DatabaseUtils.queryNumEntries(database, tableName, selection, selectionArgs);
        return count > 0;
    }


    /**
     * Returns true whatever db.update affected, including zero rows. The same holds for the other
     * update methods here.
     */
    public boolean updatetothh(String first, String second) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("tothh", second);
        db.update("tothh", contentValues, "locid = ? ", new String[]{first});
        return true;
    }

    /**
     * Marks every notenumerated row for the location, whatever its block or household.
     */
    public boolean updateIsCompletedinHouseNotEnumeratedBulkUpload(String locationId, String isCompleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        db.update("notenumerated", contentValues, "locid = ? ", new String[]{locationId});
        return true;
    }

    /**
     * Narrows the update to one household by location, block, census serial and household serial.
     */
    public boolean updateIsCompletedinHouseNotEnumeratedHouseHoldWise(String locationId, String blockCode, String cendSNo, String hhSlNo, String isCompleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("iscompleted", isCompleted);
        db.update("notenumerated", contentValues, "locid = ? AND hlblock "
                + " = ? AND cenhno =? AND hhno = ? ", new String[]{locationId, blockCode, cendSNo, hhSlNo});
        return true;
    }


    /**
     * Presence of any row here is what gettestdatacleared reports.
     */
    public boolean inserttestdatacleared(String string, String first) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("testdataclear", mDatabaseEncryptionWrapper.encryptString(string));
        contentValues.put("timestamp", first);
        long x = db.insert("testdatacleared", null, contentValues);
        return x != -1;
    }

    public String gethhno(String loc_id, String hlb_no) {

        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // Stays "0" when neither table has a qualifying row, and that is what gets passed to
        // getMaxHouseHoldValue.
        String hhno = "0";
        TreeMap<String, String> tMap = new TreeMap<>();
        // Each half of the UNION ALL has its own placeholders, so the argument array must be
        // loc_id, the encrypted hlb_no, then loc_id again. hlbno is compared against its encrypted
        // form. Blank hhno values and any that cast to 900 or more are excluded from both tables.
        String hh = "select hhno from 'hhsummary'"
                + " where loc_id = ?"
                + " and hlbno =?"
                + " and hhno != '' and CAST(hhno as integer) < 900 "
                + " UNION ALL "
                + "select hhno from 'ahldata' where locid = ? and hhno != '' and CAST(hhno as integer) < 900";
        Cursor cur = db.rawQuery(hh, new String[]{loc_id, mDatabaseEncryptionWrapper.encryptString(hlb_no), loc_id});
        if (cur != null) {
            cur.moveToFirst();
            int size = cur.getCount();
            if (size > 0) {
                while (!cur.isAfterLast()) {
                    i++;
                    hhno = cur.getString(0);
                    // Keys compare as strings, not numbers, and a repeated hhno collapses to one
                    // key. For example, with "9" and "10" the last key is "9". The mapped value is
                    // never read back.
                    tMap.put(hhno, "hhno" + i);
                    cur.moveToNext();
                }
                // TreeMap keeps keys sorted, so the last key is the highest value
                String[] strings1 = tMap.keySet().toArray(new String[tMap.size()]);
                if (strings1 != null && strings1.length > 0) {
                    hhno = strings1[strings1.length - 1];
                }
            }
        }


        cur.close();
        String maxHouseHoldValue = ExtensionsKt.getMaxHouseHoldValue(hhno);
        return maxHouseHoldValue;
    }

    /**
     * Each delete runs on its own, with no enclosing transaction. An exception leaves the earlier
     * tables emptied and the later ones untouched, and the database is then not closed here. The
     * testdatacleared table is not in this list, so its marker survives.
     */
    public void deletetestdata() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from flgrev");
            db.execSQL("delete from house");
            db.execSQL("delete from hhsummary");
            db.execSQL("delete from memsummary");
            db.execSQL("delete from memdetail");
            db.execSQL("delete from supusers");
            db.execSQL("delete from supverify");
            db.execSQL("delete from stamp_details");
            db.execSQL("delete from sig");
            db.execSQL("delete from ahldata");
            db.execSQL("delete from location");
            db.execSQL("delete from superpass");
            db.execSQL("delete from users");
            db.execSQL("delete from color_table");
            db.execSQL("delete from pass");

            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once any row exists in testdatacleared. deletetestdata never clears that table, so this
     * stays true after a wipe.
     */
    public Boolean gettestdatacleared() {
        SQLiteDatabase db = this.getWritableDatabase();
        Boolean tdc = false;
        Cursor cur = db.rawQuery("select * from testdatacleared", null);
        if (cur.getCount() > 0)
            tdc = true;
        cur.close();
        return tdc;
    }

    /**
     * locid and hhsumid are kept plain so they can be matched without encryption. The other fields
     * are encrypted.
     */
    public boolean insertsupverify(String enu_user, String sup_user, String loc_id, String hhsum_id, String remark, String remarkOn, String iscompleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("enumuser", mDatabaseEncryptionWrapper.encryptString(enu_user));
        contentValues.put("supuser", mDatabaseEncryptionWrapper.encryptString(sup_user));
        contentValues.put("locid", loc_id);
        contentValues.put("hhsumid", hhsum_id);
        contentValues.put("remark", mDatabaseEncryptionWrapper.encryptString(remark));
        contentValues.put("remarkOn", mDatabaseEncryptionWrapper.encryptString(remarkOn));
        contentValues.put("\u00efscompleted", mDatabaseEncryptionWrapper.encryptString(iscompleted));
        long x = db.insert("supverify", null, contentValues);
        return x != -1;
    }

    /**
     * Adds a row. The readers above take whichever row is last.
     */
    public boolean insertSuppass(String user, String pass) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user", mDatabaseEncryptionWrapper.encryptString(user));
        contentValues.put("pass", mDatabaseEncryptionWrapper.encryptString(pass));
        long x = db.insert("superpass", null, contentValues);
        return x != -1;
    }

    /**
     * Walks every row of superpass and keeps the decrypted user of the last one. An empty table
     * yields "".
     */
    public String getSupervisorUser() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select * from superpass", null);
        cur.moveToFirst();
        String sup_user_id = "";
        while (!cur.isAfterLast()) {
            final int columnIndex = cur.getColumnIndex("user");
            final String userId = cur.getString(columnIndex);
            sup_user_id = mDatabaseEncryptionWrapper.decryptString(userId);
            cur.moveToNext();
        }
        return sup_user_id;
    }

    /**
     * Returns the decrypted password of the last superpass row, or "" when the table is empty.
     */
    public String getSupervisorpassword(String sup_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select * from superpass", null);
        cur.moveToFirst();
        String pass = "";
        while (!cur.isAfterLast()) {
            final int columnIndex = cur.getColumnIndex("pass");
            final String encryptPassword = cur.getString(columnIndex);
            pass = mDatabaseEncryptionWrapper.decryptString(encryptPassword);
            cur.moveToNext();
        }
        return pass;
    }

    /**
     * Same last-row rule as the supervisor lookups, applied to the pass table.
     */
    public String getpass(String us_code) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select * from pass", null);
        String pass_id = "";

        cur.moveToFirst();
        while (!cur.isAfterLast()) {

            final int columnIndex = cur.getColumnIndex("pass");
            final String encryptPassword = cur.getString(columnIndex);
            pass_id = mDatabaseEncryptionWrapper.decryptString(encryptPassword);
            cur.moveToNext();
        }
        return pass_id;
    }

    /**
     * All three values are stored as given, without encryption.
     */
    public boolean insertflgrev(String first, String second, String third) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rev_flag", first);
        contentValues.put("timestamp", second);
        contentValues.put("locid", third);
        long x = db.insert("flgrev", null, contentValues);
        return x != -1;
    }

    /**
     * The image bytes go into the sig column unencrypted, and only the name is encrypted.
     */
    public boolean insertNotePic(String loc_id, String hhsum_id, String name, byte[] note_pic, String isCompleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("loc_id", loc_id);
        contentValues.put("hhsum_id", hhsum_id);
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
        contentValues.put("sig", note_pic);
        contentValues.put("\u00efscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        long x = db.insert("sig", null, contentValues);
        return x != -1;
    }


    /**
     * Returns the blob from the first matching row, or null when there is none or the query
     * throws. The finally block also closes the helper's database, so the next getWritableDatabase
     * call reopens it.
     */
    public byte[] getSignatureOFHouseHold(String loc_id, String hh_id) {//hhsum_id
        byte[] sigpic = null;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = null;
        try {
            cur = db.rawQuery(" select * from 'sig' where loc_id= ? and hhsum_id= ?", new String[]{loc_id, hh_id});
            cur.moveToFirst();

            if (cur.getCount() > 0) {
                sigpic = cur.getBlob(cur.getColumnIndex("sig"));
            }
        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            if (cur != null) {
                cur.close();
            }

            if (db != null) {
                db.close();
            }
        }

        return sigpic;
    }

    /**
     * Appends rather than replaces. getcolor reads only the last row.
     */
    public boolean insertDatac(int color) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("mycolor", color);
        long x = db.insert("color_table", null, contentValues);
        return x != -1;

    }

    /**
     * The cursor is returned open, and the caller owns closing it.
     */
    public Cursor getallhouse1(String locationId) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery(" select * from 'hhsummary' where loc_id= ?", new String[]{locationId});

        return cur;

    }

    /**
     * Reads column 0 of select *, so the colour must be the first column of color_table. The last
     * row wins, so each insertDatac call supersedes the earlier ones. An empty table yields the
     * fixed default colour.
     */
    public int getcolor() {

        int mycolor_var;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select * from color_table", null);
        if (cur.getCount() > 0) {
            cur.moveToLast();
            mycolor_var = cur.getInt(0);
        } else {
            mycolor_var = Color.parseColor("#0099CC");
        }
        if (cur != null) {
            cur.close();
        }
        return mycolor_var;

    }

    /**
     * loc_id and hhsum_id are stored as given so lookups can bind them directly. Every other field
     * is encrypted. Keys must match the memdetail column names exactly, which differ from some
     * parameter names.
     */
    public boolean insertDatamemd(String loc_id, String hhsum_id, String slno, String name, String relation, String mar_stat, String age_marr, String religion, String religiondesc, String scst, String scstdesc, String disable, String disablecode, String disablemul1, String disablemul2, String disablemul3, String moth,
                                  String oth1,
                                  String oth2,
                                  String litstat,
                                  String statatten,
                                  String highedu,
                                  String highstream,
                                  String wanytime,
                                  String catworker,
                                  String nco,
                                  String nic,
                                  String wclass,
                                  String noneco,
                                  String seekavail,
                                  String dtowork,
                                  String ttoworkh,
                                  String ttoworkm,
                                  String modet,
                                  String bwindia,
                                  String bstate,
                                  String bdistrict,
                                  String bcountry,
                                  String lwindia,
                                  String lstate,
                                  String ldistrict,
                                  String lcountry,
                                  String ru,
                                  String reason,
                                  String duration,
                                  String q26d,
                                  String q26s,
                                  String q27d,
                                  String q27s,
                                  String q28d,
                                  String q28s,
                                  String iscompleted,
                                  String digitallyliterate,
                                  String noofbankaccounts
    ) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("loc_id", loc_id);
        contentValues.put("hhsum_id", hhsum_id);

        contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(slno));
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
        contentValues.put("relationship", mDatabaseEncryptionWrapper.encryptString(relation));
        contentValues.put("mar_stat", mDatabaseEncryptionWrapper.encryptString(mar_stat));


        contentValues.put("age_marr", mDatabaseEncryptionWrapper.encryptString(age_marr));
        contentValues.put("religion", mDatabaseEncryptionWrapper.encryptString(religion));
        contentValues.put("religiondesc", mDatabaseEncryptionWrapper.encryptString(religiondesc));
        contentValues.put("scst", mDatabaseEncryptionWrapper.encryptString(scst));
        contentValues.put("scstdesc", mDatabaseEncryptionWrapper.encryptString(scstdesc));


        contentValues.put("disable", mDatabaseEncryptionWrapper.encryptString(disable));
        contentValues.put("disablecode", mDatabaseEncryptionWrapper.encryptString(disablecode));
        contentValues.put("disablemul1", mDatabaseEncryptionWrapper.encryptString(disablemul1));
        contentValues.put("disablemul2", mDatabaseEncryptionWrapper.encryptString(disablemul2));
        contentValues.put("disablemul3", mDatabaseEncryptionWrapper.encryptString(disablemul3));
        contentValues.put("moth", mDatabaseEncryptionWrapper.encryptString(moth));
        contentValues.put("oth1", mDatabaseEncryptionWrapper.encryptString(oth1));
        contentValues.put("oth2", mDatabaseEncryptionWrapper.encryptString(oth2));
        contentValues.put("litstat", mDatabaseEncryptionWrapper.encryptString(litstat));
        contentValues.put("statatten", mDatabaseEncryptionWrapper.encryptString(statatten));
        contentValues.put("highedu", mDatabaseEncryptionWrapper.encryptString(highedu));
        contentValues.put("highstream", mDatabaseEncryptionWrapper.encryptString(highstream));
        contentValues.put("wanytime", mDatabaseEncryptionWrapper.encryptString(wanytime));
        contentValues.put("catworker", mDatabaseEncryptionWrapper.encryptString(catworker));
        contentValues.put("nco", mDatabaseEncryptionWrapper.encryptString(nco));
        contentValues.put("nic", mDatabaseEncryptionWrapper.encryptString(nic));
        contentValues.put("wclass", mDatabaseEncryptionWrapper.encryptString(wclass));
        contentValues.put("noneco", mDatabaseEncryptionWrapper.encryptString(noneco));
        contentValues.put("seekavail", mDatabaseEncryptionWrapper.encryptString(seekavail));
        contentValues.put("dtowork", mDatabaseEncryptionWrapper.encryptString(dtowork));
        contentValues.put("ttoworkh", mDatabaseEncryptionWrapper.encryptString(ttoworkh));
        contentValues.put("ttoworkm", mDatabaseEncryptionWrapper.encryptString(ttoworkm));
        contentValues.put("modet", mDatabaseEncryptionWrapper.encryptString(modet));
        contentValues.put("bwindia", mDatabaseEncryptionWrapper.encryptString(bwindia));
        contentValues.put("bstate", mDatabaseEncryptionWrapper.encryptString(bstate));
        contentValues.put("bdisdrict", mDatabaseEncryptionWrapper.encryptString(bdistrict));
        contentValues.put("bcountry", mDatabaseEncryptionWrapper.encryptString(bcountry));
        contentValues.put("lwindia", mDatabaseEncryptionWrapper.encryptString(lwindia));
        contentValues.put("lstate", mDatabaseEncryptionWrapper.encryptString(lstate));
        contentValues.put("ldisdrict", mDatabaseEncryptionWrapper.encryptString(ldistrict));
        contentValues.put("lcountry", mDatabaseEncryptionWrapper.encryptString(lcountry));
        contentValues.put("ru", mDatabaseEncryptionWrapper.encryptString(ru));
        contentValues.put("reason", mDatabaseEncryptionWrapper.encryptString(reason));
        contentValues.put("duration", mDatabaseEncryptionWrapper.encryptString(duration));
        contentValues.put("q26d", mDatabaseEncryptionWrapper.encryptString(q26d));
        contentValues.put("q26s", mDatabaseEncryptionWrapper.encryptString(q26s));
        contentValues.put("q27d", mDatabaseEncryptionWrapper.encryptString(q27d));
        contentValues.put("q27s", mDatabaseEncryptionWrapper.encryptString(q27s));
        contentValues.put("q28d", mDatabaseEncryptionWrapper.encryptString(q28d));
        contentValues.put("q28s", mDatabaseEncryptionWrapper.encryptString(q28s));
        contentValues.put("noofbankaccounts", mDatabaseEncryptionWrapper.encryptString(noofbankaccounts));

        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(iscompleted));


        contentValues.put("digitallyliterate", mDatabaseEncryptionWrapper.encryptString(digitallyliterate));

        long x = db.insert("memdetail", null, contentValues);
        return x != -1;
    }

    /**
     * slno is matched in encrypted form because insertDatamemd stores it encrypted. The returned
     * cursor is left open for the caller to close.
     */
    public Cursor getAllDatamemd(String loc_id, String hh_id, String sl_no) {
        SQLiteDatabase db
                = this.getWritableDatabase();

        Cursor cur = db.rawQuery("select " +
                "* from 'memdetail' where loc_id= ? and hhsum_id= ?  and slno= ? ",
                new String[]{loc_id, hh_id, mDatabaseEncryptionWrapper.encryptString(sl_no)});

        return cur;
    }

    public boolean updateDatamemdmar(String loc_id, String hh_id, String sl_no, String updtMaritalStatus, String updtMarriageAge) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("mar_stat", mDatabaseEncryptionWrapper.encryptString(updtMaritalStatus));
        values.put("age_marr", mDatabaseEncryptionWrapper.encryptString(updtMarriageAge));
        db.update("memdetail", values, "loc_id = ? AND hhsum_id  = ? and slno =?", new String[]{loc_id, hh_id, mDatabaseEncryptionWrapper.encryptString(sl_no)});
        return true;
    }

    /**
     * column is used directly as the ContentValues key, not as a bound placeholder, so it must
     * name a real memdetail column. The value is encrypted like the rest of the row.
     */
    public boolean updateDatamemdcommon(String loc_id, String hh_id, String sl_no, String column, String updateValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column, mDatabaseEncryptionWrapper.encryptString(updateValue));
        db.update("memdetail", values, "loc_id = ? AND hhsum_id  = ? and slno =?", new String[]{loc_id, hh_id, mDatabaseEncryptionWrapper.encryptString(sl_no)});
        return true;
    }

    /**
     * Blanks the six q26 to q28 columns on one member row, matched by the encrypted slno.
     */
    public boolean updateDatamemforMen(String loc_id, String hh_id, String sl_no, String updtPregNumber, String updtPregDelivery) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("q26d", "");
        values.put("q26s", "");
        values.put("q27d", "");
        values.put("q27s", "");
        values.put("q28d", "");
        values.put("q28s", "");
        db.update("memdetail", values, "loc_id = ? AND hhsum_id  = ? and slno =?", new String[]{loc_id, hh_id, mDatabaseEncryptionWrapper.encryptString(sl_no)});
        return true;
    }

    /**
     * hhstatus is the column name to set. The update covers every member row of the household, not
     * a single slno.
     */
    public boolean updatesync(String loc_id, String hh_id, String hhstatus, final String iscompleted) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(hhstatus, mDatabaseEncryptionWrapper.encryptString(iscompleted));
        db.update("memdetail", values, "loc_id = ? AND hhsum_id  = ? ", new String[]{loc_id, hh_id});
        return true;
    }


    /**
     * locid, hhsumid and timestamp are stored as given, and the remaining fields are encrypted.
     */
    public boolean insertDatastamp(String loc_id, String hhsum_id, String slno, String latitude, String longitude, String timestamp, String imei) {

        SQLiteDatabase db
                = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();


        contentValues.put("locid", loc_id);
        contentValues.put("hhsumid", hhsum_id);
        contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(slno));
        contentValues.put("latitude", mDatabaseEncryptionWrapper.encryptString(latitude));
        contentValues.put("longitude", mDatabaseEncryptionWrapper.encryptString(longitude));
        contentValues.put("timestamp", timestamp);
        contentValues.put("imei", mDatabaseEncryptionWrapper.encryptString(imei));


        long x = db.insert("stamp_details", null, contentValues);
        return x != -1;

    }


}

package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.util.PEUtility;

/**
 * Helper over the local hhsummary and memsummary tables. Most text columns are stored in encrypted
 * form, so lookup values are encrypted before binding and fetched values are decrypted.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    /**
     * Returns the open cursor, already moved onto the chosen row when any match exists. The caller
     * must close it.
     */
    public Cursor gethhsumidbycenhno(String loc_id, String hlbno, String hhno, String cenhno, int pos) {
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();

        // An hhno of "999" drops hhno from the filter. pos then picks among all households with
        // the same loc_id, hlbno and cenhno, counting from 1: pos 3 selects cursor row 2. A pos of
        // 0 or less gives the first row.
        if (hhno.equals("999")) {
            res = db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ? and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(cenhno)});
            if (pos > 0 && res.getCount() > 0) {
                res.moveToPosition(pos - 1);
            } else if (res.getCount() > 0) {
                res.moveToNext();
            }
        } else {
            res = db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno)});
            if (res.getCount() > 0) {
                res.moveToNext();
            }
        }
        return res;
    }

    public String gethhsumId(String loc_id, String hlbno, String hhno, String cenhno) {
        String data = "";
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();
        res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno)});
        // Only the first matching row is read. No match yields an empty string.
        if (res != null && res.getCount() > 0) {
            res.moveToNext();
            data = mDatabaseEncryptionWrapper.decryptString(res.getString(0));
        }
        return data;
    }

    public String gethhsumId(String loc_id, String hlbno, String hhno, String cenhno, int pos) {
        String data = "";
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();
        if (hhno.equals("999")) {
            res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ?  and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(cenhno)});
            // In the "999" case a pos of 0 or less returns an empty string, even when rows match.
            if (pos > 0 && res != null && res.getCount() > 0) {
                res.moveToPosition(pos - 1);
                data = mDatabaseEncryptionWrapper.decryptString(res.getString(0));
            }
        } else {
            res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno)});
            if (res != null && res.getCount() > 0) {
                res.moveToNext();
                data = mDatabaseEncryptionWrapper.decryptString(res.getString(0));
            }
        }
        return data;
    }

    public String gethhsumId(String loc_id, String hlbno, String hhno, String cenhno, String typehhdetails) {
        String data = "";
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();
        if (hhno.equals("999")) {
            // hhno stays in the filter here, so only rows whose hhno is "999" match. typehhdetails
            // is decrypted first and compared without regard to case.
            res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? and UPPER(typehhdetails)=  UPPER(?) ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno), String.valueOf(mDatabaseEncryptionWrapper.decryptString(typehhdetails))});
            if (res != null && res.getCount() > 0) {
                res.moveToNext();
                data = mDatabaseEncryptionWrapper.decryptString(res.getString(res.getColumnIndex("hhsum_id")));
            }
        } else {
            res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(hlbno), String.valueOf(hhno), String.valueOf(cenhno)});
            if (res != null && res.getCount() > 0) {
                res.moveToNext();
                data = mDatabaseEncryptionWrapper.decryptString(res.getString(0));
            }
        }

        return data;
    }

    /**
     * Looks up the household summary id matching the given household details.
     *
     * @return the decrypted hhsum_id, or an empty string if none is found
     */
    public String gethhsumid(String loc_id, String hlbno, String hhno, String cenhno, String typehhdetails, String nomemhh, String nomembers) {
        String data = "";
        Cursor res = null;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The branch depends on whether nomemhh contains an apostrophe. Without one, typehh is
            // matched against the right-hand split of the encrypted details. With one, the full
            // encrypted details are used and nomembers is compared as an integer.
            if (!nomemhh.contains("'")) {
                res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ? and hhno= ? and cenhno= ? and typehh= ? and nomembers= ?", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno), String.valueOf(PEUtility.getRightSplitValue(mDatabaseEncryptionWrapper.encryptString(typehhdetails), "right")), String.valueOf(mDatabaseEncryptionWrapper.encryptString(nomembers))});
                // This early return still runs the finally block, so the cursor is closed.
                if (res == null || res.getCount() == 0) {
                    return "";
                }
            } else {
                res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ? and hhno= ? and cenhno= ? and typehh= ?  and cast(nomembers as INTEGER)= ?", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno), String.valueOf(mDatabaseEncryptionWrapper.encryptString(typehhdetails)), String.valueOf(mDatabaseEncryptionWrapper.encryptString(nomembers))});
            }
            // In the apostrophe branch an empty result makes getString throw. The catch below then
            // leaves data as "".
            res.moveToNext();
            data = mDatabaseEncryptionWrapper.decryptString(res.getString(0));
            if (data.equalsIgnoreCase(""))
                return "";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early returns above.
            if (res != null)
                res.close();
        }
        return data;
    }

    /**
     * loc_id and hhsum_id are stored as given and all other fields encrypted. The lookups below
     * rely on this when they bind the two keys unencrypted. Returns false when the insert fails.
     */
    public boolean insertDatamem(String loc_id, String hhsum_id, String slno,
                                 String name, String sex, String age, String dob, String relationship, String isDeleted, String marstat, String agemarr) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("loc_id", loc_id);
        contentValues.put("hhsum_id", hhsum_id);
        contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(slno));
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
        contentValues.put("sex", mDatabaseEncryptionWrapper.encryptString(sex));
        contentValues.put("age", mDatabaseEncryptionWrapper.encryptString(age));
        contentValues.put("dob", mDatabaseEncryptionWrapper.encryptString(dob));
        contentValues.put("relationship", mDatabaseEncryptionWrapper.encryptString(relationship));
        contentValues.put("isdeleted", mDatabaseEncryptionWrapper.encryptString(isDeleted));
        contentValues.put("marstat", mDatabaseEncryptionWrapper.encryptString(marstat));
        contentValues.put("agemarr", mDatabaseEncryptionWrapper.encryptString(agemarr));

        long result = db.insert("memsummary", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public boolean isdeletedrec(String loc_id, String hhsum_id, String slno) {
        boolean isdelete = false;
        SQLiteDatabase db = this.getWritableDatabase();

        // slno is encrypted so it matches its stored form.
        Cursor res = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ?  and slno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(hhsum_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slno))});

        if (res.getCount() > 0) {
            res.moveToNext();
            // Reads column 8 by position from select *, so this depends on the table's column
            // order.
            String isdeleted = mDatabaseEncryptionWrapper.encryptString(res.getString(8));

            // True only when this value equals "2". No matching row gives false.
            if (isdeleted.equals("2"))
                isdelete = true;
        }
        res.close();
        return isdelete;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getAllDatamem(String loc_id, String hhsum_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor res = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? order by cast(slno as INTEGER)", new String[]{String.valueOf(loc_id), String.valueOf(hhsum_id)});
        return res;
    }


}

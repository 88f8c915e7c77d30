package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.search.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data access for the survey tables on top of SQLiteOpenHelper; most text columns go through the
 * shared encryption wrapper on write and decrypt on read, while loc_id/locid, cenhno and hhno are
 * bound as plain text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();


    public boolean updatedatAHLData(String locid, String censusNo, String hhno, String name) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("person", name);

        db.update("ahldata", contentValues, "locid = ? AND cenhno  = ? and hhno =?",
                new String[]{locid, censusNo, hhno});

        return true;
    }

    /*Update AHL data*/

    public boolean updatedatAHLData(String locid, String censusNo, String hhno, String name, String actuse, String hhsumId) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Both updated fields are encrypted before storing, the same as other readers of ahldata
        // decrypt them.
        contentValues.put("person", mDatabaseEncryptionWrapper.encryptString(name));
        contentValues.put("actuse", mDatabaseEncryptionWrapper.encryptString(actuse));

        // Household number "999" is matched by its summary id instead of location, census and household number
        if (hhno.equals("999")) {

            db.update("ahldata", contentValues, "hhsum_id = ?",
                    new String[]{hhsumId});

        } else {

            db.update("ahldata", contentValues, "locid = ? AND cenhno  = ? and hhno =?",
                    new String[]{locid, censusNo, hhno});
        }


        return true;
    }

    /**
     * Fetch Data for AHL
     */
    public Cursor getDataForAHLFromhhSummaryAndMemberDetail(String hhsumId) {

        SQLiteDatabase db = this.getWritableDatabase();
        // hhsumId is bound twice, once per table. The caller owns the returned cursor and has to
        // close it.
        Cursor cursor = db.rawQuery("SELECT a.name, a.sex,a.slno,a.relationship, c.typehhdetails , c.cenhno, c.hhno, c.nomembers  FROM memsummary a INNER JOIN hhsummary  c ON " +
                "a.hhsum_id= c.hhsum_id where a. hhsum_id= ? And" + " c.hhsum_id = ?", new String[]{hhsumId, hhsumId});

        return cursor;
    }

    public String getRemarkFromNotEnumerated(String str_locid, String hlblock, String cenhono, String hhno) {

        Cursor cursor;
        String str_remark = "";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {

            // hlblock is encrypted to match its stored form; locid, cenhno and hhno are matched as
            // plain text. Only the first matching row is read, and the result stays "" when
            // nothing matches or the query fails.
            cursor = sqLiteDatabase.rawQuery("select remark from 'notenumerated' where locid= ? And hlblock = ? And cenhno = ? And hhno = ? ",
                    new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString(hlblock), cenhono, hhno});

            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                str_remark = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str_remark;
    }


    public boolean isrecordexistinSignature(String str_locid) {

        SQLiteDatabase database = getWritableDatabase();
        // Only rows whose hhsum_id is the empty string are counted; a NULL hhsum_id does not equal
        // "" in SQL.
        if (DatabaseUtils.queryNumEntries(database, "sig", "loc_id = ? AND hhsum_id = ?", new String[]{str_locid, ""}) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /*Update Signature*/
    public boolean updateSignature(String str_locid, String name, byte[] signature) {

        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("loc_id", str_locid);
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
        contentValues.put("sig", signature);

        database.update("sig", contentValues, "loc_id = ? AND name  = ? ",
                new String[]{str_locid, name});

        return true;
    }

    public String getRemarkofHouseHoldInEB(String str_locid) {

        Cursor cursor;
        String str_remark = "";
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            // iscompleted is stored encrypted, so "1" is encrypted before the comparison.
            cursor = sqLiteDatabase.rawQuery("select remark " + " from 'notenumerated' where locid= ? " + "AND iscompleted = ?",
                    new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString("1")});


            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Every row is read and only the last remark is kept; with no rows the result
                    // stays "".
                    do {
                        str_remark = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));

                    } while (cursor.moveToNext());
                }
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str_remark;
    }

    public String getRemarkSync(String str_locid, String block, String cenhno, String hhno) {

        Cursor cursor = null;
        String str_remark = "";
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            // Matches rows whose iscompleted holds the encrypted "3"; block is encrypted to match
            // its stored form.
            cursor = sqLiteDatabase.rawQuery("select remark " + " from 'notenumerated' where locid= ? " + " and hlblock= ? and cenhno= ?" + " and hhno= ?" + " AND iscompleted = ?",
                    new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString(block), cenhno, hhno, mDatabaseEncryptionWrapper.encryptString("3")});

            // With no matching row, reading the column throws and the catch leaves the result as
            // "".
            cursor.moveToNext();
            str_remark = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str_remark;
    }


    public boolean isrecordexistinSignatureTable(String str_locid) {

        SQLiteDatabase database = getWritableDatabase();
        // The flag column name is written as an escape and must stay identical here and in
        // updateSignatureFlag and updateSignatureBluckUploadFlag, or the query and the updates
        // address different columns.
        if (DatabaseUtils.queryNumEntries(database, "sig", "loc_id = ? AND hhsum_id  " +
                "IS NOT NULL AND \u00efscompleted = ?", new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString("1")}) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean updateSignatureFlag(String str_locid, String hhsum_id, String isCompleted) {
        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("\u00efscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        // Changes only the signature row of this location and household.
        database.update("sig", contentValues, "loc_id = ? AND hhsum_id  = ? ",
                new String[]{str_locid, hhsum_id});

        return true;
    }

    public boolean updateSignatureBluckUploadFlag(String str_locid, String isCompleted) {
        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("\u00efscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        // Sets the flag on every signature row of the location, not on a single household.
        database.update("sig", contentValues, "loc_id = ?", new String[]{str_locid});

        return true;
    }

    public boolean isRecordExist(String str_locid, String hhSumId) {
        boolean bln_value = false;
        try {
            SQLiteDatabase database = getWritableDatabase();
            // Errors are swallowed and reported as false, the same as when no row exists.
            if (DatabaseUtils.queryNumEntries(database, "memsummary", "loc_id = ? AND hhsum_id = ?", new String[]{str_locid, hhSumId}) > 0) {
                bln_value = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return bln_value;
    }

    public Cursor gethouseholdissync(String locid, String hhsumId) {

        SQLiteDatabase database = getWritableDatabase();
        // Returns member rows whose iscompleted holds the encrypted "3"; the caller closes the
        // cursor.
        Cursor enumerator = database.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ?  and iscompleted= ? ",
                new String[]{locid, hhsumId, mDatabaseEncryptionWrapper.encryptString("3")});
        return enumerator;
    }

    public boolean updatehhsummary(String locationid, String hlbno, String hhno, String cenhno, String typehh, String typehhDetails, String nomembers) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        // All key columns are written back with the same values used to find the row, so the row's
        // identity stays unchanged.
        contentValues.put("loc_id", locationid);
        contentValues.put("hlbno", mDatabaseEncryptionWrapper.encryptString(hlbno));
        contentValues.put("hhno", hhno);
        contentValues.put("cenhno", cenhno);
        contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
        contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhDetails));
        contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));
        // hlbno is stored encrypted, so the lookup value is encrypted the same way before
        // matching; this only finds the row if encryptString gives the same output for the same
        // input every time.
        int bln = database.update("hhsummary", contentValues, "loc_id= ? AND hlbno= ? AND hhno=  ? AND cenhno = ? ",
                new String[]{locationid, mDatabaseEncryptionWrapper.encryptString(hlbno), hhno, cenhno});

        return bln <= -1;
    }

    public Cursor gethhsumIdfromSupervisor(String str_locid) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // The caller owns the returned cursor and has to close it.
        Cursor enumerator = sqLiteDatabase.rawQuery("select hhsumid from 'supverify' where locid= ? ", new String[]{str_locid});

        return enumerator;
    }

    public boolean isrecordDeleted(String locid, String hhsumid) {
        boolean isDeleted = false;
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        cursor = sqLiteDatabase.rawQuery("select isdeleted from 'memsummary' where loc_id= ? and hhsum_id= ?", new String[]{locid, hhsumid});

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    // The row counts as deleted if any matching isdeleted decrypts to 2. A value
                    // that does not parse as an integer makes parseInt throw, and that exception
                    // is not caught here.
                    int startIndex = cursor.getColumnIndex("isdeleted");
                    String value = mDatabaseEncryptionWrapper.decryptString(cursor.getString(startIndex));
                    int i = Integer.parseInt(value);
                    if (i == 2) {
                        isDeleted = true;
                        break;
                    }


                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return isDeleted;
    }

    public boolean isrecordDeletedForMember(String locid, String hhsumid, String slno) {
        boolean isDeleted = false;
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        // slno is stored encrypted, so it is encrypted before matching; only the first matching
        // row decides the result.
        cursor = sqLiteDatabase.rawQuery("select isdeleted from 'memsummary' where loc_id= ? and hhsum_id= ?" + "  and slno= ?",
                new String[]{locid, hhsumid, mDatabaseEncryptionWrapper.encryptString(slno)});

        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            int startIndex = cursor.getColumnIndex("isdeleted");
            String value = mDatabaseEncryptionWrapper.decryptString(cursor.getString(startIndex));
            int i = Integer.parseInt(value);
            if (i == 2) {
                isDeleted = true;
            } else {
                isDeleted = false;
            }
        }

        cursor.close();
        return isDeleted;
    }

    public int getAllCensusHouseCountFromHHSummary(String str_locid, String hl_block) {

        SQLiteDatabase database = getWritableDatabase();
        // Counts distinct census house numbers, so several households under one number count once;
        // 0 when none match.
        Cursor cursor = database.rawQuery("select distinct cenhno" + " from 'hhsummary' where loc_id= ? and hlbno= ? ",
                new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString(hl_block)});
        int hhcount = 0;
        if (cursor != null && cursor.getCount() > 0) {
            hhcount = cursor.getCount();
        }
        cursor.close();

        return hhcount;
    }

    public String getSENumber(String hhsumId) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Stays null when no row matches or the query fails, since the catch swallows the error.
        String SeNumber = null;
        try {
            sqLiteDatabase.beginTransaction();
            Cursor cursor = sqLiteDatabase.rawQuery("Select seReference from hhsummary WHERE hhsumid =?", new String[]{hhsumId});
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {
                SeNumber = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                cursor.close();
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return SeNumber;
    }

    //Get Head name
    public String getHeadNameFromAHL(String locId, String slNo) {

        String headName = "";
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        try {
            sqLiteDatabase.beginTransaction();

            // If more than one AHL row matches, the name from the last row is returned; "" when
            // none match.
            Cursor cursor = sqLiteDatabase.query("ahldata", new String[]{"name"},
                    "slno = ?  and locid = ?",
                    new String[]{slNo, locId}, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    headName = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("name")));
                }

            }

            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            sqLiteDatabase.endTransaction();
        }

        return headName;
    }

    // Get type of HH from AHL

    public String getHHtypeFromAHL(String locId, String slNo) {

        String hhType = "";
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        try {
            sqLiteDatabase.beginTransaction();

            // If more than one AHL row matches, the type from the last row is returned; "" when
            // none match.
            Cursor cursor = sqLiteDatabase.query("ahldata", new String[]{"typeOfHh"},
                    "slno = ?  and locid = ?",
                    new String[]{slNo, locId}, null, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    hhType = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("typeOfHh")));
                }

            }

            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            sqLiteDatabase.endTransaction();
        }

        return hhType;
    }

    public boolean updatehhsumOnHHsumID(String hhsumId, String locationid, String hlbno, String hhno, String cenhno, String buildingNumber, String slNo, String typehh, String typehhDetails, String nomembers,
                                        String seReference, String respondentName, String isCompleted, String hhStatus) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("loc_id", locationid);
        contentValues.put("hlbno", mDatabaseEncryptionWrapper.encryptString(hlbno));
        contentValues.put("hhno", hhno);
        contentValues.put("cenhno", cenhno);
        contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
        contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhDetails));
        contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));
        contentValues.put("seReference", mDatabaseEncryptionWrapper.encryptString(seReference));
        contentValues.put("respondent_name", mDatabaseEncryptionWrapper.encryptString(respondentName));
        contentValues.put("buildingNumber", mDatabaseEncryptionWrapper.encryptString(buildingNumber));
        // A null serial number is stored as an encrypted empty string instead of null.
        contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(ExtensionsKt.replaceNullWithEmpty(slNo)));
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        // The stored language is the locale saved for this location, not a value passed in.
        contentValues.put("language", mDatabaseEncryptionWrapper.encryptString(App.sharedPref.getApplicationLocale(locationid)));
        // The timestamp is stored as plain epoch milliseconds, unlike the other columns.
        contentValues.put("timestamp", System.currentTimeMillis());
        contentValues.put("typehhstatus", mDatabaseEncryptionWrapper.encryptString(hhStatus));
        // Every column above is overwritten on the row found by hhsum_id.
        database.update("hhsummary", contentValues, "hhsum_id= ? ", new String[]{hhsumId});
        return true;
    }

    public List<Item> getAllHouseHoldNo(String str_locid, String cenhno) {

        List<Item> list = new ArrayList<>();
        list.clear();
        String query = null;
        String query1 = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        try {
            // Both reads run inside one transaction, so the two tables are seen in the same state
            // while the list is built.
            sqLiteDatabase.beginTransaction();
            Cursor cursor;
            // Merges households from two tables: hhsummary rows go in first, skipping a repeated
            // household number, then ahldata rows are added only when their slno is not already in
            // the list, so an existing summary entry hides the matching AHL entry.
            query = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo"
                    + ", buildingNumber as buildingNumber, hhsum_id as hhsumID "
                    + "FROM hhsummary WHERE loc_id = ? AND cenhno = ?";


            query1 = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo"
                    + ", buildingNumber as buildingNumber, hhSumId as hhsumID FROM ahldata"
                    + " WHERE locid = ? AND cenhno = ?";

            cursor = sqLiteDatabase.rawQuery(query, new String[]{str_locid, cenhno});
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    String housenumber_str = cursor.getString(cursor.getColumnIndex("householdNo"));
                    String hh_sumId = cursor.getString(cursor.getColumnIndex("hhsumID"));
                    String slNO = cursor.getString(cursor.getColumnIndex("slno"));
                    String buildingNumber = cursor.getString(cursor.getColumnIndex("buildingNumber"));


                    housenumber_str = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(housenumber_str));
                    hh_sumId = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(hh_sumId));
                    slNO = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(slNO));
                    buildingNumber = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(buildingNumber));

                    Item item = new Item(ExtensionsKt.replaceNullWithEmpty(hh_sumId), housenumber_str, false,
                            slNO, ExtensionsKt.replaceNullWithEmpty(buildingNumber), "");

                    // Household numbers are compared after decryption and null replacement, so two
                    // nulls count as the same empty number.
                    if (!ExtensionsKt.isHouseHoldPresent(list, housenumber_str)) {
                        list.add(item);
                    }
                }

                cursor.close();
            }

            Cursor cursor2 = sqLiteDatabase.rawQuery(query1, new String[]{str_locid, cenhno});
            if (cursor2 != null && cursor2.getCount() > 0) {

                while (cursor2.moveToNext()) {

                    String housenumber_str = cursor2.getString(cursor2.getColumnIndex("householdNo"));
                    String slNo = cursor2.getString(cursor2.getColumnIndex("slno"));
                    String buildingNumber = cursor2.getString(cursor2.getColumnIndex("buildingNumber"));

                    housenumber_str = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(housenumber_str));
                    slNo = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(slNo));
                    buildingNumber = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(buildingNumber));

                    // AHL rows carry no summary id, so the item's id is empty; callers can use
                    // that to tell entries not yet summarised.
                    Item item = new Item("", housenumber_str, false, slNo,
                            ExtensionsKt.replaceNullWithEmpty(buildingNumber), "");

                    if (!ExtensionsKt.isSLNOPresent(list, slNo)) {
                        list.add(item);
                    }
                }

                cursor2.close();
            }

            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }


        return list;
    }

    public List<Item> getAllHouseHoldNofromAHL(String str_locid, String cenhno) {

        List<Item> list = new ArrayList<>();
        list.clear();
        String query1 = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        try {
            sqLiteDatabase.beginTransaction();


            // Same AHL query as in getAllHouseHoldNo, without the hhsummary part; rows are kept
            // apart by serial number only.
            query1 = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo"
                    + ", buildingNumber as buildingNumber, hhSumId as hhsumID FROM ahldata"
                    + " WHERE locid = ? AND cenhno = ?";

            Cursor cursor2 = sqLiteDatabase.rawQuery(query1, new String[]{str_locid, cenhno});
            if (cursor2 != null && cursor2.getCount() > 0) {

                while (cursor2.moveToNext()) {

                    String housenumber_str = cursor2.getString(cursor2.getColumnIndex("householdNo"));
                    String slNo = cursor2.getString(cursor2.getColumnIndex("slno"));
                    String buildingNumber = cursor2.getString(cursor2.getColumnIndex("buildingNumber"));

                    housenumber_str = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(housenumber_str));
                    slNo = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(slNo));
                    buildingNumber = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(buildingNumber));

                    Item item = new Item("", housenumber_str, false, slNo,
                            ExtensionsKt.replaceNullWithEmpty(buildingNumber), "");

                    if (!ExtensionsKt.isSLNOPresent(list, slNo)) {
                        list.add(item);
                    }
                }

                cursor2.close();
            }

            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }


        return list;
    }

    public List<Item> getAllHouseHoldNoStatus(String str_locid, String cenhno) {

        List<Item> list = new ArrayList<>();
        list.clear();
        String query = null;
        String query1 = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        try {
            sqLiteDatabase.beginTransaction();
            Cursor cursor;
            query = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo"
                    + ", iscompleted as householdStatus, buildingNumber as buildingNumber, hhsum_id as hhsumID "
                    + "FROM hhsummary WHERE loc_id = ? AND cenhno = ?";


            query1 = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo"
                    + ", buildingNumber as buildingNumber, hhSumId as hhsumID FROM ahldata"
                    + " WHERE locid = ? AND cenhno = ?";

            cursor = sqLiteDatabase.rawQuery(query, new String[]{str_locid, cenhno});
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    String housenumber_str = cursor.getString(cursor.getColumnIndex("householdNo"));
                    String hh_sumId = cursor.getString(cursor.getColumnIndex("hhsumID"));
                    String slNO = cursor.getString(cursor.getColumnIndex("slno"));
                    String buildingNumber = cursor.getString(cursor.getColumnIndex("buildingNumber"));
                    String hhStatus = cursor.getString(cursor.getColumnIndex("householdStatus"));


                    housenumber_str = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(housenumber_str));
                    hh_sumId = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(hh_sumId));
                    slNO = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(slNO));
                    buildingNumber = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(buildingNumber));
                    // Unlike the other fields, the status is not passed through
                    // replaceNullWithEmpty.
                    hhStatus = mDatabaseEncryptionWrapper.decryptString(hhStatus);

                    Item item = new Item(ExtensionsKt.replaceNullWithEmpty(hh_sumId), housenumber_str, false, slNO,
                            ExtensionsKt.replaceNullWithEmpty(buildingNumber), hhStatus);


                    // Same merging rule as in getAllHouseHoldNo: summary rows by household number
                    // first, then AHL rows by serial number.
                    if (!ExtensionsKt.isHouseHoldPresent(list, housenumber_str)) {
                        list.add(item);
                    }
                }

                cursor.close();
            }

            Cursor cursor2 = sqLiteDatabase.rawQuery(query1, new String[]{str_locid, cenhno});
            if (cursor2 != null && cursor2.getCount() > 0) {

                while (cursor2.moveToNext()) {

                    String housenumber_str = cursor2.getString(cursor2.getColumnIndex("householdNo"));
                    String slNo = cursor2.getString(cursor2.getColumnIndex("slno"));
                    String buildingNumber = cursor2.getString(cursor2.getColumnIndex("buildingNumber"));

                    housenumber_str = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(housenumber_str));
                    slNo = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(slNo));
                    buildingNumber = ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(buildingNumber));

                    // AHL-only entries get status "-1", which keeps them apart from statuses
                    // decrypted from hhsummary.iscompleted.
                    Item item = new Item("", housenumber_str, false, slNo,
                            ExtensionsKt.replaceNullWithEmpty(buildingNumber), "-1");

                    if (!ExtensionsKt.isSLNOPresent(list, slNo)) {
                        list.add(item);
                    }
                }

                cursor2.close();
            }

            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }


        return list;
    }

    public HashMap<String, String> getRespondentNameSENumFromHHSumary(String str_hhSumiD) {

        SQLiteDatabase database = getWritableDatabase();
        HashMap<String, String> hashMap = new HashMap<>();
        // Keys are "respondent" and "seReference"; if several rows match, the last one wins, and
        // with no match the map is empty.
        Cursor cursor = database.query("hhsummary", new String[]{"respondent_name", "seReference"},
                "hhsum_id = ? " ,
                new String[]{str_hhSumiD}, null, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String respondentName = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("respondent_name")));
                String seReference = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("seReference")));
                hashMap.put("respondent",respondentName);
                hashMap.put("seReference",seReference);

            }
        }

        cursor.close();
        return hashMap;
    }

    public String getBuildingNoFromHHSumary(String str_hhSumiD) {

        SQLiteDatabase database = getWritableDatabase();
        // Returns "" when no row matches; with several matches the last building number is kept.
        Cursor cursor = database.query("hhsummary", new String[]{"buildingNumber"},
                "hhsum_id = ? ",
                new String[]{str_hhSumiD},null, null, null, null);
        String buildingNo = "";

        if (cursor != null) {
            while (cursor.moveToNext()) {
                 buildingNo = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("buildingNumber")));

            }
        }

        cursor.close();
        return buildingNo;
    }

}

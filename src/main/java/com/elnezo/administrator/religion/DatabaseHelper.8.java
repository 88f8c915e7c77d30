package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;

import java.util.ArrayList;

/**
 * Column values are stored as wrapper ciphertext, so every non-key argument compared in a WHERE
 * clause must be passed through encryptString before the comparison, and every value read back
 * through decryptString. The loc_id, locid and hhsum_id keys are matched as plain strings.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    /**
     * The query is built from the serial number encrypted and the location id as given. If several
     * rows match, the last one read wins, and "" is returned when none match.
     */
    public String getTypeOfHouseHoldCodeFromAHL(String locId, String slNo) {
        String typeofHhCode = "";
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        final String[] columns = {"typeOfHh"};
        final String selection = "slno = ? and locid = ?";

        final String encSLNO = mDatabaseEncryptionWrapper.encryptString(slNo);
        String[] selectionArgs = {encSLNO, locId};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("ahldata", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                typeofHhCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("typeOfHh")));
            }
        }
        cursor.close();
        return typeofHhCode;
    }

    /**
     * Looks up by hhsum_id only. The last matching row wins, and "" means no row.
     */
    public String getTypeOfHouseHoldCodeFromHHSummary(String hhsumid) {
        String typeofHhCode = "";
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        final String[] columns = {"typehh"};
        final String selection = "hhsum_id = ? ";

        String[] selectionArgs = {hhsumid};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("hhsummary", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                typeofHhCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("typehh")));
            }
        }
        cursor.close();
        return typeofHhCode;
    }

    /**
     * Only the member whose relationship is the encrypted "01" counts, and rows whose isdeleted
     * equals the encrypted "2" are skipped. With several matches the last name read is returned.
     */
    public String getHeadNameFromMemberSummary(String hhsumid) {
        String headName = "";
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        final String[] columns = {"name"};
        final String selection = "hhsum_id = ? and relationship = ? and isdeleted != ?";
        final String[] selectionArgs = {hhsumid, mDatabaseEncryptionWrapper.encryptString("01"), mDatabaseEncryptionWrapper.encryptString("2")};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("memsummary", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                headName = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        cursor.close();
        return headName;
    }


    /**
     * True as soon as any row matches, so two heads with the same serial number still give true.
     * The name column is fetched only to have something to select.
     */
    public boolean isHeadFromMemberSummary(String hhsumid, String slNo) {
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        boolean head = false;
        final String[] columns = {"name"};
        final String selection = "hhsum_id = ? and slno = ? and relationship = ? ";
        final String[] selectionArgs = {hhsumid, mDatabaseEncryptionWrapper.encryptString(slNo), mDatabaseEncryptionWrapper.encryptString("01")};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("memsummary", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null && cursor.getCount() > 0) {
            head = true;
        }
        cursor.close();
        return head;
    }

    public String getTypehhdetailsFromHHSummary(String hhsumid) {
        String typeofHhde = "";
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;

        final String[] columns = {"typehhdetails"};
        final String selection = "hhsum_id = ? ";

        String[] selectionArgs = {hhsumid};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("hhsummary", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                typeofHhde = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("typehhdetails")));
            }
        }
        cursor.close();
        return typeofHhde;
    }

    public String getActualUseFromAHL(String locId, String slNo) {
        String actualUseCode = "";
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        final String[] columns = {"actuse"};

        final String selection = "slno = ? and locid = ?";
        String[] selectionArgs = {slNo, locId};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("ahldata", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                actualUseCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("actuse")));
            }
        }
        cursor.close();
        return actualUseCode;
    }


    /**
     * True only when the decrypted institution value is exactly "1". No row or any other value
     * gives false.
     */
    public boolean isInstitutional(String locId, String slNo) {
        String insValue = "";
        boolean success = false;
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        final String[] columns = {"institution"};

        final String selection = "slno = ?  and locid = ?";
        String[] selectionArgs = {slNo, locId};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("ahldata", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                insValue = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("institution")));
            }
        }
        cursor.close();
        if (insValue.equals("1")) {
            success = true;
        }
        return success;
    }


    public String getTotalPersonFromAHL(String locId, String slNo) {
        String totalPerson = "";
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        final String[] columns = {"person"};

        final String selection = "slno = ?  and locid = ?";
        final String[] selectionArgs = {mDatabaseEncryptionWrapper.encryptString(slNo), locId};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("ahldata", columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                totalPerson = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("person")));
            }
        }
        cursor.close();
        return totalPerson;
    }

    /**
     * Checks existence only, by locid plus the encrypted serial number.
     */
    public Boolean isHHSumIDPresentAHL(String locId, String slno) {
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        final String[] columns = {"slno"};
        final String selection = "locid = ? and slno = ? ";
        final String[] selectionArgs = {locId, mDatabaseEncryptionWrapper.encryptString(slno)};
        SQLiteDatabase db = getWritableDatabase();
        cursor = db.query("ahldata", columns, selection, selectionArgs, groupBy, having, orderBy, null);

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public Boolean isHHSumIDPresentHHSumary(String locationId, String hhSumId) {
        Cursor cursor = null;
        cursor = getWritableDatabase().query("hhsummary", new String[]{"hhsum_id"}, "hhsum_id = ? AND loc_id = ?", new String[]{hhSumId, locationId}, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public Boolean isSynced(String locationId) {
        Cursor cursor = null;
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            String excludedTypes = mDatabaseEncryptionWrapper.encryptString("4") + " , "
                    + mDatabaseEncryptionWrapper.encryptString("5") + " , "
                    + mDatabaseEncryptionWrapper.encryptString("6") + " , "
                    + mDatabaseEncryptionWrapper.encryptString("7") + " , "
                    + mDatabaseEncryptionWrapper.encryptString("8");
            // A household counts only when it is marked completed with the encrypted "3" and its
            // typehh is none of the encrypted codes 4 to 8 listed above.
            cursor = db.query("hhsummary", new String[]{"iscompleted"}, "hhsum_id = ? and iscompleted = ? and typehh NOT IN (" + excludedTypes + ")", new String[]{locationId, mDatabaseEncryptionWrapper.encryptString("3")}, null, null, null, null);

            // No qualifying row means not synced. The transaction is ended in finally even on this
            // early return.
            if (cursor.getCount() <= 0) {
                cursor.close();
                return false;
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public Boolean isTotalMemberDeleted(String locationId) {
        Cursor cursor = null, cursor1 = null;
        int totaldCount = 0, totalmCount = 0;
        SQLiteDatabase db = getWritableDatabase();
        final String[] columns = {"isdeleted"};

        // Both counts are read inside one transaction, so they see the same state of memsummary.
        try {
            db.beginTransaction();
            cursor = db.query("memsummary", columns, "hhsum_id = ? and isdeleted != 2", new String[]{locationId}, null, null, null, null);

            if (cursor != null) {
                totaldCount = cursor.getCount();
                cursor.close();
            }
            cursor1 = db.query("memsummary", columns, "hhsum_id = ? ", new String[]{locationId}, null, null, null, null);

            if (cursor1 != null) {
                totalmCount = cursor1.getCount();
            }

            cursor1.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
        // Deleted when there are no members at all or none that is not deleted
        return totalmCount == 0 || totaldCount == 0;
    }

    public String getTotalMember(String slnoAHL, String hh_summary_id) {
        Cursor cursor1 = null;
        int totaldCount = 0, checkCount = 0, tMember = 0;
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            cursor1 = db.query("memsummary", new String[]{"isdeleted"}, "loc_id = ? and hhsum_id = ? and isdeleted = 2", new String[]{slnoAHL, hh_summary_id}, null, null, null, null);
            if (cursor1 != null) {
                totaldCount = cursor1.getCount();
            }
            cursor1.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
        // The count comes from numberOfMember, and Integer.parseInt throws NumberFormatException
        // if that is not a plain integer.
        tMember = Integer.parseInt(numberOfMember(hh_summary_id));
        // Members left after deletions, e.g. 5 recorded with 2 marked deleted gives "3". The
        // equality branch returns the same "0" this subtraction would give.
        checkCount = tMember - totaldCount;
        if (tMember == totaldCount) {
            return "0";
        } else {
            return String.valueOf(checkCount);
        }
    }

    /**
     * Counts members whose isdeleted is 2, compared here without the wrapper. Any query error
     * leaves the count at 0.
     */
    public Integer getTotalDeletedMember(String hhid) {
        Cursor cursor = null;
        SQLiteDatabase db = getWritableDatabase();
        int total = 0;
        try {
            db.beginTransaction();

            cursor = db.query("memsummary", new String[]{"isdeleted"}, "hhsum_id = ? and isdeleted = 2", new String[]{hhid}, null, null, null, null);
            if (cursor != null) {
                total = cursor.getCount();
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
        return total;
    }

    /**
     * Counts every memsummary row of the household, deleted ones included.
     */
    public int getTotalMemberCount(String hhid) {
        Cursor cursor = null;
        SQLiteDatabase db = getWritableDatabase();
        int total = 0;
        try {
            db.beginTransaction();
            cursor = db.query("memsummary", new String[]{"hhsum_id"}, "hhsum_id = ?", new String[]{hhid}, null, null, null, null);
            if (cursor != null) {
                total = cursor.getCount();
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
        return total;
    }

    /**
     * queryNumEntries returns a long, narrowed to int on return. A failed query is reported as 0
     * members.
     */
    public int getMemberCount(String locId, String hh_Summary_Id) {
        String tableName = "memdetail";
        SQLiteDatabase db = getWritableDatabase();
        long count;
        try {
            count = DatabaseUtils.queryNumEntries(db, tableName, "loc_id = ? AND hhsum_id = ? AND iscompleted = ? ", new String[]{locId, hh_Summary_Id, mDatabaseEncryptionWrapper.encryptString("1")});
        } catch (Exception e) {
            e.printStackTrace();
            count = 0L;
        }
        db.close();
        return (int) count;
    }

    /**
     * Counts completed members (encrypted "1") whose literacy status is the encrypted "2".
     */
    public int getilliterateMemberCount(String locId, String hh_Summary_Id) {
        String tableName = "memdetail";
        SQLiteDatabase db = getWritableDatabase();
        long count;
        try {
            count = DatabaseUtils.queryNumEntries(db, tableName, "loc_id = ? AND hhsum_id = ? AND iscompleted = ? AND litstat = ? ", new String[]{locId, hh_Summary_Id, mDatabaseEncryptionWrapper.encryptString("1"), mDatabaseEncryptionWrapper.encryptString("2")});
        } catch (Exception e) {
            e.printStackTrace();
            count = 0L;
        }
        db.close();
        return (int) count;
    }

    public int getMemberCountlessThan18(final String locId, final String hh_Summary_Id) {
        String tableName = "memsummary";
        SQLiteDatabase db = getReadableDatabase();
        long count;
        try {
            count = DatabaseUtils.queryNumEntries(db, tableName, "loc_id = ? AND hhsum_id = ? AND age < ? ", new String[]{locId, hh_Summary_Id, mDatabaseEncryptionWrapper.encryptString("18")});
        } catch (Exception e) {
            e.printStackTrace();
            count = 0L;
        }
        db.close();
        return (int) count;
    }

    /**
     * The iscompleted and slno arguments arrive as plain text and are encrypted here. With several
     * matches the last litstat read wins, and "" means none.
     */
    public String getliteracyStatus(String locId, String hh_Summary_Id, String iscompleted, String slno) {
        String litstat = "";
        Cursor cursor = null;
        final String[] columns = {"litstat"};
        cursor = getWritableDatabase().query("memdetail", columns, "loc_id = ? AND hhsum_id = ? AND iscompleted = ? AND  slno = ? ", new String[]{locId, hh_Summary_Id, mDatabaseEncryptionWrapper.encryptString(iscompleted), mDatabaseEncryptionWrapper.encryptString(slno)}, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                litstat = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("litstat")));
            }
        }
        cursor.close();
        return litstat;
    }

    /**
     * The timestamp is stored as plain epoch milliseconds, not through the wrapper. The method
     * returns true whatever the number of rows updated.
     */
    public boolean markEBComplete(String slNoans, String iscompleted) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(iscompleted));
        long timestamp = System.currentTimeMillis();
        cv.put("timestamp", timestamp);
        db.update("location", cv, "location_id = ?", new String[]{slNoans});
        return true;
    }

    public boolean isEbCompleted(String locationId) {
        final boolean[] exists = new boolean[1];
        final SQLiteDatabase db = getWritableDatabase();
        // The encrypted "1" is written into the SQL text as a quoted literal, while location_id is
        // bound as an argument.
        Cursor cursor = db.rawQuery("select iscompleted from 'location' where location_id= ? and iscompleted = '" + mDatabaseEncryptionWrapper.encryptString("1") + "'", new String[]{String.valueOf(locationId)});
        exists[0] = cursor.getCount() > 0;
        cursor.close();
        return exists[0];
    }

    public String getNewLanguageSet(String locationId) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
        // Only the first matching location row is read. "" is returned when the location is
        // unknown.
        Cursor cursor = db.rawQuery("select statelanguage  from 'location' where location_id= ? ", new String[]{String.valueOf(locationId)});
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            languageSet = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
        }
        cursor.close();
        return languageSet;
    }

    public String getExistingLanguage(String locationId) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
        // Takes the language of the most recently stamped household in the location.
        Cursor cursor = db.rawQuery("select language  from 'hhsummary' where loc_id= ? order By timestamp DESC limit 1", new String[]{String.valueOf(locationId)});
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            languageSet = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
        }
        cursor.close();

        // With no household row, or an empty language, the locale saved for this location in
        // shared preferences is used.
        if (TextUtils.isEmpty(languageSet)) {
            return App.sharedPref.getApplicationLocale(locationId);
        } else {
            return languageSet;
        }

    }

    public String getStateLangCodesByHLB(String state, String district, String city, String ward, String subward, String eb, String subeb) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
        // Each of the seven location parts is encrypted and inlined as a quoted literal, so all
        // seven must match exactly. The first matching row gives the result.
        Cursor cursor = db.rawQuery("select statelanguage from 'location' where state= '" + mDatabaseEncryptionWrapper.encryptString(state) + "' and district= '" + mDatabaseEncryptionWrapper.encryptString(district) + "' and subdistrict= '" + mDatabaseEncryptionWrapper.encryptString(city) + "' and villtown= '" + mDatabaseEncryptionWrapper.encryptString(ward) + "' and ward= '" + mDatabaseEncryptionWrapper.encryptString(subward) + "' and eb= '" + mDatabaseEncryptionWrapper.encryptString(eb) + "' and subeb= '" + mDatabaseEncryptionWrapper.encryptString(subeb) + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            languageSet = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
        }
        cursor.close();
        return languageSet;
    }

    public String getCurrentLanguageSet(String stateLang, String locationId) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
        // Rows whose language is empty or equals the encrypted "en" are skipped, so only a
        // non-English choice is picked up. The newest such row wins.
        Cursor cursor = db.rawQuery("select language from 'hhsummary' where loc_id= ? and language != '' and language != '" + mDatabaseEncryptionWrapper.encryptString("en") + "' order By timestamp DESC limit 1", new String[]{String.valueOf(locationId)});
        ArrayList<String> list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToLast();
            languageSet = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
            if (!TextUtils.isEmpty(languageSet) && !list.contains(languageSet)) {
                list.add(languageSet);
            }
        }
        cursor.close();

        // The list holds at most one entry, the newest non-English language. An "en," prefix is
        // added whenever the code list lacks "en" as a substring. Stored "hi" gives "en,hi", no
        // row with stateLang "ta" gives "en,ta", and "hi,en" is returned unchanged.
        if (list.size() == 0) {
            if (!stateLang.contains("en")) {
                return "en," + stateLang;
            }
            return stateLang;
        } else {
            languageSet = list.get(0);
            if (!languageSet.contains("en")) {
                languageSet = "en," + languageSet;
                return languageSet;
            }
            return languageSet;
        }
    }


    /**
     * Only updates an existing abstractseeding row found by locid and the encrypted serial number.
     * A missing row is not created. Every written count is encrypted, and issynced is set to the
     * encrypted "1".
     */
    public boolean updateAbstractSeedingData(String locationId, String slNo,
                                             String typeHhCode, String referance,
                                             String tMale, String tFemale, String tTransGender,
                                             String singleMale, String singleFemale, String singleTransgender,
                                             String lMale, String lFeMale, String lTransgender) {
        ContentValues values = null;
        SQLiteDatabase db = getWritableDatabase();
        values = new ContentValues();
        values.put("locid", locationId);
        values.put("typehh", mDatabaseEncryptionWrapper.encryptString(typeHhCode));
        values.put("slno", mDatabaseEncryptionWrapper.encryptString(slNo));
        values.put("seRefrance", mDatabaseEncryptionWrapper.encryptString(referance));

        values.put("tMale", mDatabaseEncryptionWrapper.encryptString(tMale));
        values.put("tFemale", mDatabaseEncryptionWrapper.encryptString(tFemale));
        values.put("tTransgender", mDatabaseEncryptionWrapper.encryptString(tTransGender));

        values.put("yMale", mDatabaseEncryptionWrapper.encryptString(singleMale));
        values.put("yFemale", mDatabaseEncryptionWrapper.encryptString(singleFemale));
        values.put("yTransgender", mDatabaseEncryptionWrapper.encryptString(singleTransgender));

        values.put("lMale", mDatabaseEncryptionWrapper.encryptString(lMale));
        values.put("lFemale", mDatabaseEncryptionWrapper.encryptString(lFeMale));
        values.put("lTransgender", mDatabaseEncryptionWrapper.encryptString(lTransgender));

        values.put("issynced", mDatabaseEncryptionWrapper.encryptString("1"));
        if (db.update("abstractseeding", values, "locid = ? AND slno = ?", new String[]{locationId, mDatabaseEncryptionWrapper.encryptString(slNo)}) < -1) {
            return false;
        }
        return true;

    }

    public String getMaxHouseLessHouseHoldNo(String locId, String hlbNo) {
        DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = this.mDatabaseEncryptionWrapper;
        String houseLess = "1000";
        String maxHouseLessHH = mDatabaseEncryptionWrapper.encryptString(houseLess);

        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = new String[]{"MAX(hhno)"};
        String orderBy = null;
        String groupBy = null;
        String having = null;
        String limit = null;

        String selection = "loc_id = ? AND hlbno = ? AND hhno > '" + maxHouseLessHH + "' AND hhno < 900";
        String[] selecionArg = new String[]{locId, hlbNo};

        db.beginTransaction();
        try {
            // MAX always returns exactly one row, holding NULL when nothing matched, so the loop
            // runs once even for an empty result.
            Cursor cursor = db.query("hhsummary", columns, selection, selecionArg, groupBy, having, orderBy, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    maxHouseLessHH = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                }
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
        // When no row matched, the default "1000" is kept.
        maxHouseLessHH = (maxHouseLessHH != null) ? maxHouseLessHH : houseLess;
        return ExtensionsKt.getMaxHouseHoldValueForHouseless(maxHouseLessHH);
    }

    public String getMaxInstitutionalHoldNo(String locId, String hlbNo) {
        String status = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String locIDres = mDatabaseEncryptionWrapper.encryptString(locId);
        // The inner UNION ALL yields two rows: the highest hhno among hhsummary rows of type 3 and
        // among ahldata rows flagged as institutions. The outer MAX picks the larger of the two,
        // so both tables count towards the next number.
        String query = "SELECT MAX(hhno) FROM (SELECT max(hhno) as hhno from hhsummary where loc_id = " + locIDres + " and hlbno = '" + mDatabaseEncryptionWrapper.encryptString(hlbNo) + "' and typehh = " + mDatabaseEncryptionWrapper.encryptString("3") + " " + "UNION ALL " + "SELECT max(hhno) as hhno from ahldata  where locid = " + locIDres + " and institution = " + mDatabaseEncryptionWrapper.encryptString("1") + ")";

        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    status = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                }
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // A failed query clears status, which makes the "900" fallback below apply.
            status = null;
        } finally {
            db.endTransaction();
        }
        String newHhId = status != null ? status : "900";
        return ExtensionsKt.getMaxHouseHoldValueForInstitutional(newHhId);
    }

    public Boolean isSpecialCharge(String locationId) {
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        // The default "0" means no special charge when the location row is missing.
        String specialCharge = "0";
        final String[] columns = {"specialCharge"};
        final String selection = "location_id = ? ";
        final String[] selectionArgs = {locationId};
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();
        try {
            cursor = db.query("location", columns, selection, selectionArgs, groupBy, having, orderBy, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    specialCharge = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("specialCharge")));
                }
            }

            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        // True only for a non-empty value other than "0".
        return !ExtensionsKt.isNullorEmpty(specialCharge) && !specialCharge.equals("0");
    }

    public int getDistrictCode(String locationId) {
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
        // Stays null when no location row matches, which makes the result 0.
        String district = null;
        final String[] columns = {"district"};
        final String selection = "location_id = ? ";
        final String[] selectionArgs = {locationId};
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();
        try {
            cursor = db.query("location", columns, selection, selectionArgs, groupBy, having, orderBy, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    district = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("district")));
                }
            }

            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        // Only the text before the first "-" of the district value is turned into the returned
        // code.
        return !ExtensionsKt.isNullorEmpty(district) ? ExtensionsKt.stringToInt(ExtensionsKt.stringBefore(district, "-")) : 0;
    }

    /**
     * hhno is written as given, without passing through the wrapper.
     */
    public void updateHouseholdNumber(String householdSummaryId, String newHhId) {
        final SQLiteDatabase db = getWritableDatabase();
        final ContentValues cv = new ContentValues();
        cv.put("hhno", newHhId);
        String whereClause = "hhsum_id = ?";
        db.update("hhsummary", cv, whereClause, new String[]{String.valueOf(householdSummaryId)});
    }

}

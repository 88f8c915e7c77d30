package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Text columns are stored as ciphertext from DatabaseEncryptionWrapper. Filters therefore encrypt
 * the argument and compare it with the stored value, and reads decrypt what they get. Equality
 * matching works only if encryptString gives the same output for the same input. Location ids are
 * mostly bound as they are, while slno, typehh, sex and similar codes are bound encrypted.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    /**
     * This returns the distinct household type names for one location and census house number,
     * looked up in hhsummary and ahldata together. It returns an empty list on no match or on any
     * exception.
     */
    public List<String> getEnteredPresentUseList(AppCompatActivity appCompatActivity, String loc_id, String censusNumber) {
        List<String> allHHTypeList = new ArrayList();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT ");
            // The UNION gathers every slno from both tables, and UNION drops duplicates, so each
            // slno appears once. Each side is then left-joined, so a row may exist in only one
            // table. Each CASE takes the hhsummary value and falls back to the ahldata value when
            // the first is null.
            stringBuilder.append("case when b.slno is null then c.slno else b.slno end as slno, ");
            stringBuilder.append("case when b.loc_id is null then c.locid else b.loc_id end as location_id, ");
            stringBuilder.append("case when b.cenhno is null then c.cenhno else b.cenhno end as censusNumber, ");
            stringBuilder.append("case when b.hhno is null then c.hhno else b.hhno end as householdNo, ");
            stringBuilder.append("b.hhsum_id as hhsumID, ");
            stringBuilder.append("b.typehh as typehhcode, ");
            stringBuilder.append("case when b.buildingNumber is null then c.buildingNumber else b.buildingNumber end as buildingNumber ");
            stringBuilder.append("FROM ");
            stringBuilder.append("( ");
            stringBuilder.append("SELECT ");
            stringBuilder.append("hhsummary.slno ");
            stringBuilder.append("from hhsummary ");
            stringBuilder.append("UNION  ");
            stringBuilder.append("SELECT ");
            stringBuilder.append("ahldata.slno ");
            stringBuilder.append("FROM ahldata ");
            stringBuilder.append(")a ");
            stringBuilder.append("LEFT JOIN hhsummary b on a.slno = b.slno ");
            stringBuilder.append("LEFT JOIN ahldata c on a.slno = c.slno ");
            // AND binds tighter than OR in SQL, so this reads as (hhsummary matches location and
            // cenhno) OR (ahldata matches location and cenhno). Do not regroup it without
            // parentheses.
            stringBuilder.append("WHERE ");
            stringBuilder.append("b." + "loc_id" + " = ? ");
            stringBuilder.append("AND ");
            stringBuilder.append("b." + "cenhno" + " = ? ");
            stringBuilder.append("OR ");
            stringBuilder.append("c." + "locid" + " = ? ");
            stringBuilder.append("AND ");
            stringBuilder.append("c." + "cenhno" + " = ? ");

            String selectQuery = stringBuilder.toString();
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(loc_id), String.valueOf(censusNumber),
                    String.valueOf(loc_id), String.valueOf(censusNumber)});

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // typehh is read from hhsummary only, so a row found only in ahldata has no
                    // household type here.
                    String typeOfhhCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("typehhcode")));

                    if (!ExtensionsKt.isNullorEmpty(typeOfhhCode)) {
                        String typeOfHhName = ExtensionsKt.getCHTypeName(appCompatActivity, typeOfhhCode);

                        // This keeps each type name once, in the order it was first met. For codes
                        // found as A, B, A, the result is [name(A), name(B)]. The list holds
                        // display names, not codes.
                        if (!allHHTypeList.contains(typeOfHhName)) {
                            allHHTypeList.add(typeOfHhName);
                        }
                    }

                }
                cursor.close();
            }
            // This is reached only when nothing above threw. endTransaction in finally then closes
            // the transaction either way.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return allHHTypeList;
    }

    public Integer getTotalHouseHoldCountOnTypeOfHH(String hh_LocationId, String hh_HHTypeCode) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        int houseHoldCount = 0;

        try {
            sqLiteDatabase.beginTransaction();
            // Only typehh is fetched. The result is the number of matching rows, and it stays 0 if
            // the query fails.
            Cursor houseHoldCountCursor = sqLiteDatabase.query("hhsummary", new String[]{"typehh"},
                    "loc_id" + " = ? and ".concat("typehh" + " = ?"),
                    new String[]{(hh_LocationId), mDatabaseEncryptionWrapper.encryptString(hh_HHTypeCode)}, null, null, null, null);

            if (houseHoldCountCursor != null) {
                houseHoldCount = houseHoldCountCursor.getCount();
            }

            houseHoldCountCursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }

        return houseHoldCount;
    }

    public boolean updateAllVacantLockedHH(String hh_LocationId) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();
        // loc_id is written with the same value the row is filtered by, so the location itself
        // does not change.
        hhSummaryValue.put("loc_id", hh_LocationId);
        // The completion flag is stored encrypted, while the timestamp is stored as plain epoch
        // milliseconds.
        hhSummaryValue.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("1"));
        hhSummaryValue.put("timestamp", (System.currentTimeMillis()));
        // Vacant (5) and locked (6) households of this location only
        sqLiteDatabase.update("hhsummary", hhSummaryValue, "loc_id" + "= ? AND (typehh = '" + mDatabaseEncryptionWrapper.encryptString("5") + "' OR typehh= '" + mDatabaseEncryptionWrapper.encryptString("6") + "')", new String[]{hh_LocationId});

        return true;
    }

    public String getAnsCode(String loc_id, String hhsum, String pi_rel, String Qno) {

        String AnsCode = "";

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            // Qno is a column name chosen by the caller and used as the projection, so it must
            // exist in memdetail. pi_rel is matched against slno after encryption. When several
            // rows match, the last one's decrypted value is returned, and "" when none match.
            Cursor eaCursor = sqLiteDatabase.query("memdetail", new String[]{Qno}, "loc_id" + "= ? and ".concat("hhsum_id" + "= ?") + " and ".concat("slno" + "= ?"), new String[]{loc_id, hhsum, mDatabaseEncryptionWrapper.encryptString(pi_rel)}, null, null, null, null);


            while (eaCursor != null && eaCursor.moveToNext()) {
                AnsCode = mDatabaseEncryptionWrapper.decryptString(eaCursor.getString(eaCursor.getColumnIndex(Qno)));

            }
            eaCursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return AnsCode;
    }

    public boolean updatehhsumOnHHsumID(String loc_id, String typehhCode, String typehhdetailscode, String nomemCode) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues hhSummaryValue = new ContentValues();
        // All three codes are encrypted before storing. The timestamp is plain milliseconds.
        hhSummaryValue.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehhCode));
        hhSummaryValue.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhdetailscode));
        hhSummaryValue.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomemCode));
        hhSummaryValue.put("timestamp", (System.currentTimeMillis()));
        sqLiteDatabase.update("hhsummary", hhSummaryValue, "hhsum_id" + "= ? ", new String[]{loc_id});

        return true;
    }


    public String getAHLHousehold(String locationCode, String personSerialNo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // Only the first matching row is used. A null hhno becomes "", and no match also returns
        // "".
        Cursor cursor = sqLiteDatabase.query("ahldata", new String[]{"hhno"},
                "locid" + " = ? and ".concat("slno" + " = ? "),
                new String[]{(locationCode), mDatabaseEncryptionWrapper.encryptString(personSerialNo)}, null, null, null, null);

        if (cursor != null && cursor.moveToNext()) {
            return ExtensionsKt.replaceNullWithEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("hhno"))));
        }
        cursor.close();
        return "";


    }

    /**
     * The caller receives an open cursor over the whole location table and must close it.
     */
    public Cursor getEBDetail() {
        return this.getWritableDatabase().rawQuery("select * from location  ", null);
    }

    public boolean insertSeRefrance(String seRefrance_Id, String stateId, String districtId, String subDistrictID, String villTown, String is_Redeemed) {


        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();

        hhSummaryValue.put("se_ref_id", mDatabaseEncryptionWrapper.encryptString(seRefrance_Id));

        hhSummaryValue.put("state", mDatabaseEncryptionWrapper.encryptString(stateId));

        hhSummaryValue.put("district", mDatabaseEncryptionWrapper.encryptString(districtId));
        hhSummaryValue.put("subdistrict ", mDatabaseEncryptionWrapper.encryptString(subDistrictID));
        hhSummaryValue.put("villtown ", mDatabaseEncryptionWrapper.encryptString(villTown));
        hhSummaryValue.put("ref_is_redeemed", mDatabaseEncryptionWrapper.encryptString(is_Redeemed));
        // insert returns -1 on failure, which is what the boolean result reports.
        long result = sqLiteDatabase.insert("sereference", null, hhSummaryValue);

        return result != -1;
    }

    public boolean updatedatIsCompleteonSENumber(String SERefranceNo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("0"));
        // The reference is encrypted before matching, and every hhsummary row carrying it has its
        // flag set to the encrypted "0".
        sqLiteDatabase.update("hhsummary", hhSummaryValue, "seReference" + "= ?", new String[]{mDatabaseEncryptionWrapper.encryptString(SERefranceNo)});
        return true;
    }

    public String getSENumberList(String locationId, String isComplete_Value) {

        List<String> SENumberList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            // The result is List.toString(), not a list. For two references it is "[A, B]", and
            // with none it is "[]". Rows whose decrypted value is empty are left out.
            String query = "Select " + "seReference" + " from hhsummary" + " WHERE " + "loc_id" + " = ? and " + "iscompleted" + " = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationId),
                    String.valueOf(mDatabaseEncryptionWrapper.encryptString(isComplete_Value))});
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        if (!TextUtils.isEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(0)))) {
                            SENumberList.add(mDatabaseEncryptionWrapper.decryptString(cursor.getString(0)));
                        }
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return SENumberList.toString();
    }

    public boolean isSERefranceIDPresentInHHSummary(String locationId, String isComplete_Value) {
        List<String> SERefranceNumberList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            // Rows are excluded when seReference is null or exactly one space. Only the first
            // returned row is checked, so the answer is true when that row decrypts to a non-empty
            // value.
            String query = "Select " + "seReference" + " from hhsummary" + " WHERE " + "loc_id" + " = ? and " + "iscompleted" + " = ?" + " and " + "seReference" + " != ' '" + " and seReference IS NOT NULL ";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationId),
                    String.valueOf(mDatabaseEncryptionWrapper.encryptString(isComplete_Value))});
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {
                if (!TextUtils.isEmpty(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("seReference"))))) {
                    return true;
                }
            }
            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return false;
    }

    public boolean updatedateSENumberwithSupervisor(String SERefranceNo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("0"));
        // Here the column is spelled seRefrance, not seReference as in hhsummary.
        sqLiteDatabase.update("abstractseeding", hhSummaryValue, "seRefrance" + "= ?", new String[]{mDatabaseEncryptionWrapper.encryptString(SERefranceNo)});
        return true;
    }

    public int isSERefranceIDPresentInAbstractSeeding(String locationId, String isComplete_Value) {
        List<String> SERefranceNumberList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            String query = "Select " + "seRefrance" + " from abstractseeding" + " WHERE " + "locid" + " = ? and " + "iscompleted" + " = ?";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationId),
                    String.valueOf(mDatabaseEncryptionWrapper.encryptString(isComplete_Value))});
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {
                return cursor.getColumnIndex(cursor.getString(0));
            }
            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return 0;
    }

    public String getSENumberListSupervisor(String locationId, String isComplete_Value) {

        List<String> SERefranceNumberList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            String query = "Select " + "seRefrance" + " from abstractseeding" + " WHERE " + "locid" + " = ? and " + "iscompleted" + " = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationId),
                    String.valueOf(mDatabaseEncryptionWrapper.encryptString(isComplete_Value))});
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {

                do {
                    // Here the emptiness test is applied to the stored ciphertext, before
                    // decrypting.
                    if (!TextUtils.isEmpty(cursor.getString(0))) {
                        SERefranceNumberList.add(mDatabaseEncryptionWrapper.decryptString(cursor.getString(0)));
                    }

                } while (cursor.moveToNext());
                cursor.close();
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return SERefranceNumberList.toString();
    }

    public boolean checkAbstractRecordSyncOrNot(String Location_Id, String pi_rel_Id, String syncedStatus) {
        // The table name in single quotes is accepted by SQLite as an identifier. All three
        // conditions must match, so true means a row with the given sync status exists and its
        // decrypted value is not empty.
        Cursor slnocursor = this.getWritableDatabase()
                .rawQuery("select " + "issynced" + " from '" + "abstractseeding" + "' where " + "locid" + "= ? and " + "slno" + "= ? and " + "issynced" + " = ?",
                        new String[]{String.valueOf(Location_Id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(pi_rel_Id)),
                                String.valueOf(mDatabaseEncryptionWrapper.encryptString(syncedStatus))});
        slnocursor.moveToFirst();
        if (slnocursor != null && slnocursor.getCount() > 0) {
            if (!TextUtils.isEmpty(mDatabaseEncryptionWrapper.decryptString(slnocursor.getString(0)))) {
                return true;
            }
        }
        slnocursor.close();
        return false;
    }

    public List<String> completedInHHSummaryCount(String locationId) {
        List<String> slNoList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String isComplete_Value_One = mDatabaseEncryptionWrapper.encryptString("1");
        String isComplete_Value_Three = mDatabaseEncryptionWrapper.encryptString("3");

        String columnName = "slno";
        String[] columnsToReturn = {columnName};
        // Rows are kept only when slno is present and not the empty string, bound as "" below, and
        // the completion status is one of the two encrypted codes for "1" and "3". Those two codes
        // are concatenated into the SQL text rather than bound.
        String condition = "loc_id" + " = ? and " + columnName + " IS NOT NULL AND " + columnName + " != ? and (iscompleted = " + isComplete_Value_One + " OR iscompleted = " + isComplete_Value_Three + ")";

        String locationCode = locationId;


        sqLiteDatabase.beginTransaction();
        try {


            // Bind order must follow the placeholders: the location first, then the empty string
            // that excludes blank slno.
            Cursor cursor = sqLiteDatabase.query("hhsummary", columnsToReturn, condition, new String[]{locationCode, ""}, null, null, null, null);


            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    String slno_encrypted = cursor.getString(cursor.getColumnIndex(columnName));
                    String slno_decrypted = mDatabaseEncryptionWrapper.decryptString(slno_encrypted);
                    slNoList.add(slno_decrypted);
                }
            }
            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return (slNoList);

    }


    /**
     * This counts every hhsummary row for the location. ORDER BY does not change the count.
     */
    public int getAllCountFromHHSummary(String loc_id) {
        Cursor cursor = this.getWritableDatabase()
                .rawQuery("select * from '" + "hhsummary" + "' where " + "loc_id" + "= ? order by " + "loc_id" + "",
                        new String[]{String.valueOf(loc_id)});
        return cursor.getCount();

    }

    /**
     * Only rows whose seRefrance is neither null nor the empty string are counted.
     */
    public int getSeRefranceAbstractDataPopulatation(String loc_id) {
        Cursor cursor = this.getWritableDatabase()
                .rawQuery("select " + "seRefrance" + " from '" + "abstractseeding" + "' where " + "locid" + "= ? and "
                        + "seRefrance" + " IS NOT NULL AND " + "seRefrance" + " != ''", new String[]{String.valueOf(loc_id)});
        return cursor.getCount();

    }


    public boolean updateOccupiedHouseHold(String eb, String TOcHH, String subEB) {

        boolean status = false;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("tOccupiedHH", mDatabaseEncryptionWrapper.encryptString(TOcHH));

        // The eb and subeb values are encrypted before matching, so they must be given as plain
        // codes.
        int updateCount = sqLiteDatabase.update("supusers", hhSummaryValue, "eb" + "= ? and " + "subeb" + "= ?",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(eb)), String.valueOf(mDatabaseEncryptionWrapper.encryptString(subEB))});

        if (updateCount >= -1) {
            status = true;
        }

        return status;
    }

    /**
     * If several rows match, the last one's decrypted value is returned. If none match, "" is
     * returned.
     */
    public String getTotalOccupiedHousehold(String ebCode, String sebCode) {

        Cursor cursor = this.getWritableDatabase()
                .rawQuery("select " + "tOccupiedHH" + " from '" + "supusers" + "' where " + "eb" + "= ? and " + "subeb" + " = ?",
                        new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(ebCode)), String.valueOf(mDatabaseEncryptionWrapper.encryptString(sebCode))});

        String totalOccipied = "";
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    totalOccipied = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("tOccupiedHH")));
                }

            }
            cursor.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return totalOccipied;
    }

    /**
     * The caller owns the returned cursor. The subquery picks households by cenhno and hhno alone,
     * and the location filter applies to memdetail only.
     */
    public Cursor getcompleteRecordStatus(String locationid, String cenhno, String hhno) {

        Cursor cursor = this.getWritableDatabase()
                .rawQuery("select " + "iscompleted" + " from '" + "memdetail" + "' where " + "loc_id" + "= ? and "
                        + "hhsum_id" + " in (select " + "hhsum_id" + " from '" + "hhsummary" + "' where " + "cenhno" + "= ? and "
                        + "hhno" + "= ?) ", new String[]{String.valueOf(locationid), String.valueOf(cenhno), String.valueOf(hhno)});
        return cursor;
    }

    public int getMemberCountOnBasisOfHouseHoldType(String locationId, String hHType) {
        SQLiteDatabase db = this.getWritableDatabase();

        String whereCondition = "loc_id" + " = ? AND " + "typehh" + " = ? ";
        long memberCount = 0;
        try {
            String tableName = "hhsummary";
            String[] values = {locationId, mDatabaseEncryptionWrapper.encryptString(hHType)};
            // queryNumEntries returns a long row count, which is cast to int on return.
            memberCount = DatabaseUtils.queryNumEntries(db, tableName, whereCondition, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return (int) memberCount;

    }

    public int getMemberPopulatationCountOnBasicOfGenderID(String locationid, String typeofhouse, String empid) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // The location is bound twice: once for the member rows and once inside the household
        // subquery. The bind order is location, sex, household type, location.
        String queryMemberOnBasicOfGenderID = "select " + "sex" + " from '" + "memsummary" + "' where " + "loc_id" + "= ? and "
                + "sex" + " = ?" + " and " + "hhsum_id" + " in (select " + "hhsum_id" + " from '" + "hhsummary" + "' where "
                + "typehh" + "= ? and " + "loc_id" + "= ?) ";

        Cursor memberPopulatationIDOnGenderID = sqLiteDatabase.rawQuery(queryMemberOnBasicOfGenderID,
                new String[]{String.valueOf(locationid), String.valueOf(mDatabaseEncryptionWrapper.encryptString(empid)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(typeofhouse)), String.valueOf(locationid)});

        try {
            if (memberPopulatationIDOnGenderID != null && memberPopulatationIDOnGenderID.getCount() > 0 && memberPopulatationIDOnGenderID.moveToNext()) {

                return memberPopulatationIDOnGenderID.getCount();
            }
            memberPopulatationIDOnGenderID.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sqLiteDatabase.close();
        return memberPopulatationIDOnGenderID.getCount();
    }


    public int getTotalLiterateCountOnBasicOfGenderID(String locationId, String houseHoldType, String genderID, String Illitterate) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The WHERE filters on ms columns, so rows with no matching memsummary row are discarded,
        // and the LEFT JOIN acts like an inner join. Each returned row is a member whose literacy
        // status and sex both match.
        String queryMemberOnBasicOfGenderID = " select md.litstat from memdetail md left join memsummary ms on ms.hhsum_id=md.hhsum_id and ms.slno=md.slno" +
                " where ms.sex= ? and md.litstat = ? and ms.loc_id = ?";

        // Bind order is sex, literacy status, location. The first two are encrypted and the
        // location is not.
        Cursor memberPopulatationIDOnGenderID = sqLiteDatabase.rawQuery(queryMemberOnBasicOfGenderID,
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(genderID)),
                        String.valueOf(mDatabaseEncryptionWrapper.encryptString(Illitterate)), String.valueOf(locationId)});
        try {

            if (memberPopulatationIDOnGenderID != null && memberPopulatationIDOnGenderID.getCount() > 0 && memberPopulatationIDOnGenderID.moveToNext()) {

                return memberPopulatationIDOnGenderID.getCount();
            }
            memberPopulatationIDOnGenderID.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        sqLiteDatabase.close();
        return memberPopulatationIDOnGenderID.getCount();

    }


    /**
     * deviceID is bound as the loc_id value. Only the age column is fetched, and ages are counted
     * in Java.
     */
    public int getMemberCountOnBasisOfAgeLessthanSix(String deviceID, String genderID) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        String queryMemberOnBasicOfGenderID = "select " + "age" + " from '" + "memsummary" + "' where " + "loc_id" + "= ? and " + "sex" + " = ?";

        Cursor memberPopulatationIDOnGenderID = sqLiteDatabase.rawQuery(queryMemberOnBasicOfGenderID,
                new String[]{String.valueOf(deviceID), String.valueOf(mDatabaseEncryptionWrapper.encryptString(genderID))});

        int lessThanSixCount = 0;
        try {
            if (memberPopulatationIDOnGenderID != null && memberPopulatationIDOnGenderID.getCount() > 0) {

                while (memberPopulatationIDOnGenderID.moveToNext()) {

                    // Ages are compared as stored text against exactly "1" to "6". A value such as
                    // "0" or "06" is not counted. A null age throws inside the loop, which is
                    // caught, and the count reached so far is returned.
                    if (memberPopulatationIDOnGenderID.getString(0).equalsIgnoreCase("1") || memberPopulatationIDOnGenderID.getString(0).equalsIgnoreCase("2") ||
                            memberPopulatationIDOnGenderID.getString(0).equalsIgnoreCase("3") || memberPopulatationIDOnGenderID.getString(0).equalsIgnoreCase("4") ||
                            memberPopulatationIDOnGenderID.getString(0).equalsIgnoreCase("5") || memberPopulatationIDOnGenderID.getString(0).equalsIgnoreCase("6")) {
                        lessThanSixCount++;
                    }

                }
            }
            memberPopulatationIDOnGenderID.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sqLiteDatabase.close();
        return lessThanSixCount;


    }

    /**
     * This counts every hhsummary row for the location, including rows with a null or empty
     * seReference.
     */
    public int getSENumberCount(String locationID) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            String query = "Select " + "seReference" + " from hhsummary" + " WHERE " + "loc_id" + " = ?";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationID)});
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {
                return cursor.getCount();
            }
            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return 0;
    }

    public String getEBCompleteDate(String loc_id) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String qry = "select " + "timestamp" + "  from '" + "location" + "' where " + "location_id" + "= ? ";

        // Here the location id is encrypted before matching. The timestamp is returned as stored,
        // and "" is returned when there is no row.
        Cursor cursor = sqLiteDatabase.rawQuery(qry, new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(loc_id))});
        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            return cursor.getString(0);

        }

        sqLiteDatabase.close();
        return "";
    }

    public String gethlsubEb(String loc_id) {
        String subEBCode = "";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        String query = "select " + "subeb" + " from '" + "location" + "' where " + "location_id" + "= ? ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(loc_id)});

        if (cursor.getCount() > 0) {

            cursor.moveToNext();

            // Only the first matching row is read, and the value is decrypted.
            subEBCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));

        }
        cursor.close();

        return subEBCode;
    }



    public void resetRelationShip(String locationCode, String hhsumID) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The relationship is cleared to a plain empty string for every member of the household in
        // that location.
        contentValues.put("relationship", "");
        sqLiteDatabase.update("memsummary", contentValues, "loc_id" + " = ? AND " + "hhsum_id" + "  = ? ",
                new String[]{locationCode, hhsumID});
    }

    public String getEBCompleteStatus(String locationID) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        String query = "select " + "iscompleted" + " from '" + "location" + "' where " + "location_id" + "= ?";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationID)});
        sqLiteDatabase.beginTransaction();

        try {


            if (cursor != null && cursor.getCount() > 0) {

                if (cursor.moveToNext()) {
                    // iscompleted is returned as stored, without decrypting. A null value becomes
                    // "".
                    return ExtensionsKt.replaceNullWithEmpty(cursor.getString(cursor.getColumnIndex("iscompleted")));
                }
                cursor.close();

            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return "";
    }


    public List<String> getHhsumIDSignatureOFHouseHold(String locationID) {
        List<String> hhSumList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            String query = " select * from '" + "sig" + "' where " + "loc_id" + "= ?";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationID)});

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    // hhsum_id is used as stored, without decrypting, and trimmed. Empty values
                    // are skipped and duplicates are kept. A null value throws, which is
                    // swallowed, and the ids collected so far are returned.
                    String hhSum_id = cursor.getString(cursor.getColumnIndex("hhsum_id"));
                    if (!hhSum_id.isEmpty()) {
                        hhSumList.add(hhSum_id.trim());
                    }
                }
                cursor.close();
            }

            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return hhSumList;
    }

}

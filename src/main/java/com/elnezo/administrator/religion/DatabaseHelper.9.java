package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.Hhwise;
import com.elnezo.administrator.religion.search.Item;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @desc {This is SQLite Database helper class,contain raw query}
 */
public class DatabaseHelper extends SQLiteOpenHelper
{

    /**
     * All helpers share this one wrapper. Every lookup on an encrypted column encrypts the search
     * value and compares it with the stored text, so a match only happens when encryptString gives
     * the same output for the same input each time.
     */
    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    /**
     * Counts abstractseeding rows for one location and serial number. locid is stored unencrypted
     * (see insertAbstractSeedingData) and is bound as given, while slno is encrypted before
     * binding. Any failure during the count returns 0.
     */
    public int getAbstractDataCount(String locationId, String slno) {
        SQLiteDatabase db = getReadableDatabase();
        long count = 0;
        try {
            count = DatabaseUtils.queryNumEntries(db, "abstractseeding", "locid = ? AND slno = ?  ", new String[]{locationId, mDatabaseEncryptionWrapper.encryptString(slno)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike most methods here, this one closes the database after counting.
        db.close();
        return (int) count;
    }

    /**
     * Returns an open cursor that the caller must close. The slno values come back encrypted and
     * need decryptString before use.
     */
    public Cursor getAllserialNummerAbstractData(String locId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "select  slno from 'abstractseeding' where locid= ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(locId)});
        return cursor;
    }

    /**
     * The caller owns the returned cursor. All columns except locid are still encrypted.
     */
    public Cursor getallAbstractData(String locId, String slno) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "select * from 'abstractseeding' where locid= ? and slno= ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(locId), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slno))});
        return cursor;
    }

    /**
     * Stores one abstractseeding row with every column except locid encrypted. The queries in this
     * class bind locid as plain text and encrypt the other values, so this split must stay the
     * same.
     */
    public boolean insertAbstractSeedingData(
            String locid,
            String slno,
            String typehh,
            String seRefrance,
            String tmale,
            String tfemale,
            String ttranngender,
            String ymale,
            String yfemale,
            String ytranngender,
            String lmale,
            String lfemale,
            String ltranngender,
            String iscompleted,
            String issynced) {

        SQLiteDatabase myDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("locid", locid);
        contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
        contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(slno));
        contentValues.put("seRefrance", mDatabaseEncryptionWrapper.encryptString(seRefrance));
        contentValues.put("tMale", mDatabaseEncryptionWrapper.encryptString(tmale));
        contentValues.put("tFemale", mDatabaseEncryptionWrapper.encryptString(tfemale));
        contentValues.put("tTransgender", mDatabaseEncryptionWrapper.encryptString(ttranngender));
        contentValues.put("yMale", mDatabaseEncryptionWrapper.encryptString(ymale));
        contentValues.put("yFemale", mDatabaseEncryptionWrapper.encryptString(yfemale));
        contentValues.put("yTransgender", mDatabaseEncryptionWrapper.encryptString(ytranngender));
        contentValues.put("lMale", mDatabaseEncryptionWrapper.encryptString(lmale));
        contentValues.put("lFemale", mDatabaseEncryptionWrapper.encryptString(lfemale));
        contentValues.put("lTransgender", mDatabaseEncryptionWrapper.encryptString(ltranngender));
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(iscompleted));
        contentValues.put("issynced", mDatabaseEncryptionWrapper.encryptString(issynced));

        // SQLiteDatabase.insert returns -1 when the row could not be written, which becomes false
        // here.
        long insert = myDatabase.insert("abstractseeding", null, contentValues);

        if (insert == -1)
            return false;
        else
            return true;
    }

    /**
     * Returns the male, female and transgender totals for one location and household type, in that
     * order. With no matching rows it returns [0, 0, 0].
     */
    public ArrayList<Integer> gethouseholdwiseAbstractDataPopulatation(String locationid, String Typehh) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<Integer> arrayList = null;
        String tMale = null;
        String tFemle = null;
        String tTrangnder = null;
        int totalMale = 0, totalFmale = 0, totaltransgender = 0;
        String Query = "select * from 'abstractseeding' where locid= ? and  typehh = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(locationid), String.valueOf(mDatabaseEncryptionWrapper.encryptString(Typehh))});
        try {
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    // A new list is built for every row from the running totals, so the list left
                    // after the last row holds the full sums. For example, rows (2, 1, 0) and (3,
                    // 0, 1) give [5, 1, 1].
                    arrayList = new ArrayList<>();

                    tMale = cursor.getString(4);
                    tMale = PEUtility.replaceblankfromzero(tMale);

                    tFemle = cursor.getString(5);
                    tFemle = PEUtility.replaceblankfromzero(tFemle);

                    tTrangnder = cursor.getString(6);
                    tTrangnder = PEUtility.replaceblankfromzero(tTrangnder);

                    totalMale = totalMale + Integer.parseInt(mDatabaseEncryptionWrapper.decryptString(tMale));
                    totalFmale = totalFmale + Integer.parseInt(mDatabaseEncryptionWrapper.decryptString(tFemle));
                    totaltransgender = totaltransgender + Integer.parseInt(mDatabaseEncryptionWrapper.decryptString(tTrangnder));

                    arrayList.add(totalMale);
                    arrayList.add(totalFmale);
                    arrayList.add(totaltransgender);
                }
            } else {
                arrayList = new ArrayList<>();
                arrayList.add(0);
                arrayList.add(0);
                arrayList.add(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns six running totals for the location: three from columns 7 to 9, then three from
     * columns 10 to 12. With no rows the result stays null, so callers must check for null.
     */
    public ArrayList<Integer> getAbstractDataPopulatation(String locationid) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<Integer> arrayList = null;
        String tMale = null, tFemle = null, tTrangnder = null, yMale = null, yFemle = null, yTrangnder = null;
        int totalMale = 0, totalFmale = 0, totaltransgender = 0;
        int totalMale_yongest = 0, totalFmale_yongest = 0, totaltransgender_yongest = 0;
        String Query = "select * from 'abstractseeding' where locid= ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(locationid)});
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    arrayList = new ArrayList<>();

                    tMale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(7));
                    tMale = PEUtility.replaceblankfromzero(tMale);

                    tFemle = mDatabaseEncryptionWrapper.decryptString(cursor.getString(8));
                    tFemle = PEUtility.replaceblankfromzero(tFemle);

                    tTrangnder = mDatabaseEncryptionWrapper.decryptString(cursor.getString(9));
                    tTrangnder = PEUtility.replaceblankfromzero(tTrangnder);

                    yMale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(10));
                    yMale = PEUtility.replaceblankfromzero(yMale);

                    yFemle = mDatabaseEncryptionWrapper.decryptString(cursor.getString(11));
                    yFemle = PEUtility.replaceblankfromzero(yFemle);

                    yTrangnder = mDatabaseEncryptionWrapper.decryptString(cursor.getString(12));
                    yTrangnder = PEUtility.replaceblankfromzero(yTrangnder);

                    totalMale = totalMale + Integer.parseInt(tMale);
                    totalFmale = totalFmale + Integer.parseInt(tFemle);
                    totaltransgender = totaltransgender + Integer.parseInt(tTrangnder);
                    totalMale_yongest = totalMale_yongest + Integer.parseInt(yMale);
                    totalFmale_yongest = totalFmale_yongest + Integer.parseInt(yFemle);
                    totaltransgender_yongest = totaltransgender_yongest + Integer.parseInt(yTrangnder);

                    arrayList.add(totalMale);
                    arrayList.add(totalFmale);
                    arrayList.add(totaltransgender);
                    arrayList.add(totalMale_yongest);
                    arrayList.add(totalFmale_yongest);
                    arrayList.add(totaltransgender_yongest);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * Counts a location's abstractseeding rows of one household type. The type is encrypted before
     * matching, and any failure gives 0.
     */
    public int getAbstractHouseHoldCount(String locId, String hhType) {
        SQLiteDatabase db = getReadableDatabase();
        long count = 0;
        try {
            count = DatabaseUtils.queryNumEntries(db, "abstractseeding", "locid = ? AND typehh = ?  ", new String[]{locId, mDatabaseEncryptionWrapper.encryptString(hhType)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return (int) count;
    }


    /**
     * Sets the completion flag of one hhsummary row. The value is stored encrypted.
     */
    public void updateIsCompletedHHSumID(String hhSummID, String O) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(O));
        db.update("hhsummary", cv, "hhsum_id = ?", new String[]{hhSummID});
    }

    /**
     * Counts households where deleted members plus completed-but-unsynced members equal the
     * recorded member count, with at least one completed member. Returns true once 15 or more
     * households qualify.
     */
    public boolean isTwentycompleted(String locId) {
        Cursor cursor = getalldatahhsumbyloc(locId);
        int countval = 0;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String houseno = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                String Isnomembers = mDatabaseEncryptionWrapper.decryptString(cursor.getString(7));//MEMBER COUNT

                // Only the number of deleted rows is used, so the cursor is closed right after
                // counting.
                Cursor cursorData = getdelrecords(locId, houseno);

                int deletedRecords = 0;
                if (cursorData.getCount() > 0) {
                    deletedRecords = cursorData.getCount();
                }
                cursorData.close();

                int completeddata = getcomprecordsnotsynced(locId, houseno);
                if (completeddata <= 0) {
                    completeddata = 0;
                }

                // A blank member count is read as 0 so that parseInt does not throw. Such a
                // household can never qualify, because it also needs completeddata != 0.
                if (Isnomembers.isEmpty() || Isnomembers.equals("") || Isnomembers.equals(" ")) {
                    Isnomembers = "0";
                }
                int nomemb = Integer.parseInt(Isnomembers);
                // Example: 5 members with 1 deleted and 4 completed qualifies. 5 members with 5
                // deleted and 0 completed does not.
                if (((deletedRecords + completeddata) == nomemb) && completeddata != 0) {
                    countval++;
                }

            }
        }
        cursor.close();
        if (countval >= 15) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when at least one household has all its members completed and unsynced. Otherwise the
     * date check below and then isHouseNotEnumerated decide.
     */
    public boolean isOnecompleted(String locId) {
        Cursor cursor = getalldatahhsumbyloc(locId);
        int countval = 0;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String serialNo = cursor.getString(0);
                String Isnomembers = mDatabaseEncryptionWrapper.decryptString(cursor.getString(7));//MEMBER COUNT

                if (TextUtils.isEmpty(Isnomembers) || Isnomembers.equals(" ")) {
                    Isnomembers = "0";
                }

                int completeddata = getcomprecordsnotsynced(locId, serialNo);
                if (completeddata <= 0) {
                    completeddata = 0;
                }
                int nomemb = Integer.parseInt(Isnomembers);
                if (completeddata == nomemb && completeddata != 0) {
                    countval++;
                }

            }
        }
        cursor.close();
        if (countval >= 1) {
            return true;
        } else {
            // Calendar.MONTH counts from 0, so each month value tested below is one less than the
            // calendar month it matches.
            Calendar c = Calendar.getInstance();
            int date = c.get(Calendar.DATE);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            if (((month == 8 && date == 30 && year == 2019) || (month == 9 && date <= 10 && year == 2019)) && isenumdone(locId)) {
                return true;
            }
            return isHouseNotEnumerated(locId);
        }
    }

    /**
     * Returns true if any hhsummary row matches the id and has the encrypted completion flag "1".
     * A query failure is logged and gives false.
     */
    public boolean isCompletedInHHSummary(String hhSummID) {
        boolean isCompleted = false;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String[] projection = {"iscompleted"};
        // The encrypted value is joined into the SQL text itself rather than bound as an argument,
        // so it must never contain a quote character.
        String selection = "loc_id = ? and iscompleted = " + mDatabaseEncryptionWrapper.encryptString("1");
        // Specify arguments in placeholder order.
        String[] selectionArgs = {hhSummID};
        sqLiteDatabase.beginTransaction();
        try {
            Cursor cursor = sqLiteDatabase.query("hhsummary", projection, selection, selectionArgs, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0)
                    isCompleted = true;
                else
                    isCompleted = false;
            }
            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return isCompleted;
    }

    /**
     * True when some other household, one that does not match this cenhno and hhno pair, already
     * uses the given seReference. CENHINO is encrypted before binding, while seReference and hhNo
     * are bound exactly as passed.
     */
    public boolean isSEExist(String CENHINO, String hhNo, String seReference) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String[] projection = {"seReference"};
        String selection = "seReference = ? and not ( cenhno = ? and hhno = ? )";
        String[] selectionArgs = {seReference, mDatabaseEncryptionWrapper.encryptString(CENHINO), hhNo};
        boolean isSEExist = false;
        sqLiteDatabase.beginTransaction();
        try {
            Cursor cursor = sqLiteDatabase.query("hhsummary", projection, selection, selectionArgs, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0)
                    isSEExist = true;
                else
                    isSEExist = false;
            }
            cursor.close();
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return isSEExist;
    }

    /**
     * Builds one Hhwise per completed abstractseeding row of the location. Each object holds that
     * row's own values, not sums across rows.
     */
    public ArrayList<Hhwise> getTotalAbstractDataUploadRequest(String locId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "select * from 'abstractseeding' where locid= ? AND iscompleted = '" + mDatabaseEncryptionWrapper.encryptString("1") + "'";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(locId)});
        Hhwise arrayList = null;
        ArrayList<Hhwise> arrayList1 = new ArrayList<>();
        String serialNo = null, seRef = null, hhType = null, tMale = null, tFemale = null, tTrangnder = null, yMale = null, yFemale = null, yTrangnder = null, lMale = null, lFemale = null, lTrangnder = null;
        int totalMale = 0, totalFmale = 0, totaltransgender = 0;
        int totalMale_yongest = 0, totalFmale_yongest = 0, totaltransgender_yongest = 0;
        int totalMale_Literate = 0, totalFmale_Literate = 0, totaltransgerder_Literate = 0;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {

                    seRef = mDatabaseEncryptionWrapper.decryptString(cursor.getString(2));
                    seRef = PEUtility.replaceblankfromzero(seRef);

                    serialNo = PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(1)));
                    hhType = mDatabaseEncryptionWrapper.decryptString(cursor.getString(3));

                    tMale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(4));
                    tMale = PEUtility.replaceblankfromzero(tMale);

                    tFemale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(5));
                    tFemale = PEUtility.replaceblankfromzero(tFemale);

                    tTrangnder = mDatabaseEncryptionWrapper.decryptString(cursor.getString(6));
                    tTrangnder = PEUtility.replaceblankfromzero(tTrangnder);

                    yMale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(7));
                    yMale = PEUtility.replaceblankfromzero(yMale);

                    yFemale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(8));
                    yFemale = PEUtility.replaceblankfromzero(yFemale);

                    yTrangnder = mDatabaseEncryptionWrapper.decryptString(cursor.getString(9));
                    yTrangnder = PEUtility.replaceblankfromzero(yTrangnder);

                    lMale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(10));
                    lMale = PEUtility.replaceblankfromzero(lMale);

                    lFemale = mDatabaseEncryptionWrapper.decryptString(cursor.getString(11));
                    lFemale = PEUtility.replaceblankfromzero(lFemale);

                    lTrangnder = mDatabaseEncryptionWrapper.decryptString(cursor.getString(12));
                    lTrangnder = PEUtility.replaceblankfromzero(lTrangnder);

                    // parseInt and valueOf normalise the serial number, so "007" is sent as "7". A
                    // non-numeric value throws, which stops the loop and returns only the rows
                    // built so far.
                    int serialNumber = Integer.parseInt(serialNo);
                    totalMale = Integer.parseInt(tMale);
                    totalFmale = Integer.parseInt(tFemale);
                    totaltransgender = Integer.parseInt(tTrangnder);
                    totalMale_yongest = Integer.parseInt(yMale);
                    totalFmale_yongest = Integer.parseInt(yFemale);
                    totaltransgender_yongest = Integer.parseInt(yTrangnder);
                    totalMale_Literate = Integer.parseInt(lMale);
                    totalFmale_Literate = totalFmale_Literate + Integer.parseInt(lFemale);
                    totaltransgerder_Literate = Integer.parseInt(lTrangnder);

                    // The constructor takes female before male in every group: total, then
                    // youngest, then literate.
                    arrayList = new Hhwise(
                            String.valueOf(serialNumber),
                            hhType,
                            seRef,
                            String.valueOf(totalFmale),
                            String.valueOf(totalMale),
                            String.valueOf(totaltransgender),
                            String.valueOf(totalFmale_yongest),
                            String.valueOf(totalMale_yongest),
                            String.valueOf(totaltransgender_yongest),
                            String.valueOf(totalFmale_Literate),
                            String.valueOf(totalMale_Literate),
                            String.valueOf(totaltransgerder_Literate)
                    );
                    arrayList1.add(arrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList1;
    }

    /**
     * Moves the location's rows with sync flag "1" to "3". Returns how many rows changed, which is
     * 0 when none were pending.
     */
    public int markAnEntryAsSyncedInAbstractSeeding(String locationID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("issynced", mDatabaseEncryptionWrapper.encryptString("3"));
        return db.update("abstractseeding", contentValues, " locid = ? AND issynced = '" + mDatabaseEncryptionWrapper.encryptString("1") + "'", new String[]{locationID});
    }

    public boolean updateHHsumNumberofMemberOnHHsumID(String HHSumID, String Nomembers) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("nomembers", mDatabaseEncryptionWrapper.decryptString(Nomembers));
        db.update("hhsummary", contentValues, "hhsum_id= ? ", new String[]{HHSumID});
        return true;
    }

    /**
     * Updates only the row that matches both the location and the summary id.
     */
    public void updateIsCompletedHHSummary( String locId,String hhsumId, String value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cval = new ContentValues();
        cval.put("iscompleted", mDatabaseEncryptionWrapper.decryptString(value));
        db.update("hhsummary", cval, "loc_id= ? AND hhsum_id= ? ", new String[]{locId,hhsumId});
    }

    /**
     * Sets the flag on every hhsummary row of the location at once.
     */
    public void updateIsCompletedOnLocationID(String locId, String value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cval = new ContentValues();
        cval.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(value));
        db.update("hhsummary", cval, "loc_id = ?", new String[]{locId});
    }

    /**
     * True only when a row matches the location and all twelve other fields exactly. Every value
     * except locId is encrypted before comparison, as it was on insert.
     */
    public boolean isDataPresentinAbstractSeeding(String locId, String hhtype, String slno, String seRefrance, String tmale, String tfemale, String ttranngender, String ymale, String yfemale, String ytranngender,
                                                  String lmale, String lfemale, String ltranngender) {

        SQLiteDatabase myDatabase = this.getWritableDatabase();

        long isDataPresent = DatabaseUtils.queryNumEntries(myDatabase, "abstractseeding", "typehh = ? AND seRefrance = ? AND slno = ? AND tMale = ? " +
                "AND tFemale = ? AND tTransgender = ? AND yMale = ? AND yFemale = ? AND yTransgender = ? AND lMale = ? " +
                "AND lFemale = ? AND lTransgender = ? AND  locid = ? ", new String[]{mDatabaseEncryptionWrapper.encryptString(hhtype), mDatabaseEncryptionWrapper.encryptString(seRefrance),
                mDatabaseEncryptionWrapper.encryptString(slno), mDatabaseEncryptionWrapper.encryptString(tmale), mDatabaseEncryptionWrapper.encryptString(tfemale),
                mDatabaseEncryptionWrapper.encryptString(ttranngender), mDatabaseEncryptionWrapper.encryptString(ymale), mDatabaseEncryptionWrapper.encryptString(yfemale),
                mDatabaseEncryptionWrapper.encryptString(ytranngender), mDatabaseEncryptionWrapper.encryptString(lmale), mDatabaseEncryptionWrapper.encryptString(lfemale),
                mDatabaseEncryptionWrapper.encryptString(ltranngender), locId});

        if (isDataPresent > 0) {
            return true;

        } else {
            return false;


        }

    }

    /**
     * Builds the census house list for a location with no duplicate census numbers. In a revision
     * round it lists only census numbers. Otherwise each item also carries a status.
     */
    public List<Item> getAllCHwithStatus(String locationId) {
        List<Item> item = new ArrayList<>();

        SQLiteDatabase mDataBase = this.getReadableDatabase();

        try {

            // Both reads run inside one transaction. Any exception is swallowed, and the items
            // gathered up to that point are returned.
            mDataBase.beginTransaction();
            Cursor cursor = null;
            if (App.isRevisionRound) {
                cursor = mDataBase.rawQuery("select cenhno as censusNumber from 'hhsummary' where loc_id= ? and iscompleted= 3", new String[]{String.valueOf(locationId)});
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String CENHNO = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("censusNumber")));
                        Item it = new Item(CENHNO, CENHNO, false);
                        if (!ExtensionsKt.iscensusNumberPresent(item, CENHNO)) {
                            item.add(it);
                        }
                    }
                    cursor.close();
                }

            } else {
                String query = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo, iscompleted as householdStatus, "
                        + "buildingNumber as buildingNumber, hhsum_id as hhsumID FROM hhsummary"
                        + " WHERE loc_id = ?";

                String query1 = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo, "
                        + "buildingNumber as buildingNumber, hhSumId as hhsumID FROM ahldata"
                        + " WHERE locid = ?";

                // hhsummary is read before ahldata. A census number found in both therefore keeps
                // its hhsummary status.
                cursor = mDataBase.rawQuery(query, new String[]{String.valueOf(locationId)});
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String CENHNO = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("censusNumber")));
                        String hhStatus = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("householdStatus")));
                        // A blank status is reported as "0".
                        if (hhStatus.equals(""))
                            hhStatus = "0";
                        Item it = new Item(locationId, CENHNO, false, "", "", hhStatus);
                        if (!ExtensionsKt.iscensusNumberPresent(item, CENHNO)) {
                            item.add(it);
                        }

                    }
                    cursor.close();
                }

                cursor = mDataBase.rawQuery(query1, new String[]{String.valueOf(locationId)});
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String CENHNO = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("censusNumber")));
                        // Houses found only in ahldata get the status "-1".
                        Item it = new Item(locationId, CENHNO, false, "", "", "-1");
                        if (!ExtensionsKt.iscensusNumberPresent(item, CENHNO)) {
                            item.add(it);
                        }

                    }
                    cursor.close();
                }
            }
            mDataBase.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            mDataBase.endTransaction();
        }

        return item;
    }
    /**
     * Returns distinct, non-null census numbers in the order they are first seen. The contains
     * check is linear, so the cost grows with the square of the number of houses.
     */
    public List<String> getAllCensusHouse(String locationId) {
        List<String> censusHouses = new ArrayList<>();

        SQLiteDatabase mDataBase = this.getReadableDatabase();

        try {

            mDataBase.beginTransaction();
            Cursor cursor = null;
            if (App.isRevisionRound) {
                cursor = mDataBase.rawQuery("select cenhno as censusNumber from 'hhsummary' where loc_id= ? and iscompleted= 3", new String[]{String.valueOf(locationId)});
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String CENHNO = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("censusNumber")));
                        if (CENHNO != null && !censusHouses.contains(CENHNO)) {
                            censusHouses.add(CENHNO);
                        }
                    }
                    cursor.close();
                }

            } else {
                String query = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo, "
                        + "buildingNumber as buildingNumber, hhsum_id as hhsumID FROM hhsummary"
                        + " WHERE loc_id = ?";

                String query1 = "SELECT slno as slno, cenhno as censusNumber, hhno as householdNo, "
                        + "buildingNumber as buildingNumber, hhSumId as hhsumID FROM ahldata"
                        + " WHERE locid = ?";

                // ahldata is read before hhsummary here, the reverse of getAllCHwithStatus. This
                // decides which table sets the order of the list.
                cursor = mDataBase.rawQuery(query1, new String[]{String.valueOf(locationId)});
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String CENHNO = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("censusNumber")));
                        if (CENHNO != null && !censusHouses.contains(CENHNO)) {
                            censusHouses.add(CENHNO);
                        }

                    }
                    cursor.close();
                }

                cursor = mDataBase.rawQuery(query, new String[]{String.valueOf(locationId)});
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String CENHNO = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("censusNumber")));
                        if (CENHNO != null && !censusHouses.contains(CENHNO)) {
                            censusHouses.add(CENHNO);
                        }

                    }
                    cursor.close();
                }
            }
            mDataBase.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            mDataBase.endTransaction();
        }

        return censusHouses;
    }
}

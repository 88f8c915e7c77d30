/*
 * Local SQLite store for a census field app, built on SQLiteOpenHelper. It creates census.db and
 * upgrades it, then offers many small insert, update, lookup and count methods over several
 * tables: locations, household summaries (hhsummary), member summaries and details (memsummary,
 * memdetail), house-list rows (ahldata), not-enumerated remarks, signatures, supervisor checks and
 * abstract seeding counts. Most descriptive values go through the shared DatabaseEncryptionWrapper
 * before writing and after reading, while keys such as loc_id, hhsum_id, hhno and cenhno are
 * mostly stored plain. A where argument matches only when it is prepared the way the column was
 * written, so lookups on encrypted columns bind encryptString of the wanted value. Methods that
 * return a Cursor leave closing it to the caller.
 */
package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.Hhwise;
import com.elnezo.administrator.religion.model.UploadMemberData;
import com.elnezo.administrator.religion.search.Item;
import com.elnezo.administrator.religion.util.PEUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade when the stored
 * version is lower than DATABASE_VERSION. Every data method below gets its connection from
 * getWritableDatabase or getReadableDatabase. A few of them call close on that connection, and the
 * next call on the helper then opens it again.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper; a different name makes the app open a new, empty
     * database next to the old file instead of the existing one.
     */
    public static final String DATABASE_NAME = "census.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored number as
     * oldVersion. A fresh install skips onUpgrade and gets the current schema straight from
     * onCreate.
     */
    public static final int DATABASE_VERSION = 3;

    //variables for encrypting and decrypting data
    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    /**
     * location rows are keyed by the AUTOINCREMENT location_id, which other tables store as the
     * text loc_id or locid.
     */
    public static final String TABLE_NAMEloc = "location";

    public static final String COL_1 = "location_id";
    public static final String COL_2 = "state";
    public static final String COL_3 = "district";
    public static final String COL_4 = "subdistrict";
    public static final String COL_5 = "villtown";
    public static final String COL_6 = "ward";
    public static final String COL_7 = "eb";
    public static final String COL_8 = "subeb";
    /**
     * Also used as the status column name of notenumerated in onCreate. Status values are written
     * encrypted, so comparisons bind encryptString of the code.
     */
    public static final String COL_IS_EB_COMPLETED = "iscompleted";
    public static final String COL_STATE_LANGUAGE = "statelanguage" ;
    public static final String COL_SPECIAL_CHARGE = "specialCharge";
    public static final String COL_MODE_OPT = "modeOpt";

    /**
     * Shared by location and hhsummary; markEBComplete, insertHHsumReturnHHSumID and
     * updatehhsumOnHHsumID store System.currentTimeMillis() here unencrypted.
     */
    public static final String COL_TIME_STAMP = "timestamp";

    /**
     * Column order fixed by onCreate is locid, typehh, slno, seRefrance, then the nine counts
     * tMale to lTransgender, then iscompleted and issynced, so index 0 is locid and index 4 is
     * tMale. Methods that read this table by column index depend on that order.
     */
    public static final String TABLE_NAME_ABSTRACT = "abstractseeding" ;

    public static final String Abstract_tMale = "tMale" ;
    public static final String Abstract_tFemale = "tFemale" ;
    public static final String Abstract_tTransgender = "tTransgender" ;
    public static final String Abstract_yMale = "yMale" ;
    public static final String Abstract_yFemale = "yFemale" ;
    public static final String Abstract_yTransgender = "yTransgender" ;
    public static final String Abstract_lMale = "lMale" ;
    public static final String Abstract_lFemale = "lFemale" ;
    public static final String Abstract_lTransgender = "lTransgender" ;
    public static final String Abstract_slno = "slno" ;
    public static final String Abstract_typehh = "typehh" ;
    public static final String Abstract_seRefrance = "seRefrance" ;
    public static final String Abstract_iscompleted = "iscompleted" ;
    /**
     * issynced holds encryptString("1") while a row waits for upload and encryptString("3") after
     * markAnEntryAsSyncedInAbstractSeeding; getsyncHHData and checkAbstractRecordSyncOrNot test
     * these values.
     */
    public static final String Abstract_issynced = "issynced" ;

  // table to keep track of the hhhs that are not numerated
  public static final String TABLE_NAMEnotenum = "notenumerated" ;
  /**
   * Despite the heading above, COL_18, COL_17 and COL_11 are the key, location and block column
   * names onCreate uses for hhsummary.
   */
  public static final String COL_18 = "hhsum_id";
  public static final String COL_17 = "loc_id";
  public static final String COL_11 = "hlbno";
  public static final String COL_12 = "hhno";
  public static final String COL_13 = "cenhno";
  public static final String COL_14 = "typehh";
  public static final String COL_15 = "typehhdetails";
  public static final String COL_16 = "nomembers";

  // table to have information of ahl
  public static final String TABLE_NAMEahldata = "ahldata" ;
  /**
   * These ahldata-labelled names also match memsummary and memdetail columns (hhsum_id, loc_id,
   * name, slno); COL_21 "sex" is the one onCreate uses in ahldata and memsummary.
   */
  public static final String COL_9 = "hhsum_id";
  public static final String COL_10 = "loc_id" ;
  public static final String COL_20 = "name";
  public static final String COL_21 = "sex";
  public static final String COL_22 = "age";
  public static final String COL_23 = "dob";
  public static final String COL_24 = "relationship";
  public static final String COL_19 = "slno";
  public static final String COL_SLNO = "slno";

   //Table for final household summary
    public static final String TABLE_NAMEhhsum = "hhsummary" ;
  /**
   * COL_25 to COL_76 repeat the memdetail column names; onCreate writes that table's columns as
   * literals, so renaming a constant here does not rename the column.
   */
  public static final String COL_25 = "loc_id";
  public static final String COL_26 = "hhsum_id";
  public static final String COL_27 = "slno";
  public static final String COL_28 = "name";
  public static final String COL_29 = "relationship";
  public static final String COL_30 = "mar_stat";
  public static final String COL_31 = "age_marr";
  public static final String COL_32 = "religion";
  public static final String COL_33 = "religiondesc";
  public static final String COL_34 = "scst";
  public static final String COL_35 = "scstdesc";
  public static final String COL_36 = "disable";
  public static final String COL_37 = "disablecode";
  public static final String COL_38 = "disablemul1";
  public static final String COL_39 = "disablemul2";
  public static final String COL_40 = "disablemul3";
  public static final String COL_41 = "moth";
  public static final String COL_42 = "oth1";
  public static final String COL_43 = "oth2";
  public static final String COL_44 = "litstat";
  public static final String COL_45 = "statatten";
  public static final String COL_46 = "highedu";
  public static final String COL_47 = "highstream";
  public static final String COL_48 = "wanytime";
  public static final String COL_49 = "catworker";
  public static final String COL_50 = "nco";
  public static final String COL_51 = "nic";
  public static final String COL_52 = "wclass";
  public static final String COL_53 = "noneco";
  public static final String COL_54 = "seekavail";
  public static final String COL_55 = "dtowork";
  public static final String COL_56 = "ttoworkh";
  public static final String COL_57 = "ttoworkm";
  public static final String COL_58 = "modet";
  public static final String COL_59 = "bwindia";
  public static final String COL_60 = "bstate";
  public static final String COL_61 = "bdisdrict";
  public static final String COL_62 = "bcountry";
  public static final String COL_63 = "lwindia";
  public static final String COL_64 = "lstate";
  public static final String COL_65 = "ldisdrict";
  public static final String COL_66 = "lcountry";
  public static final String COL_67 = "ru";
  public static final String COL_68 = "reason";
  public static final String COL_69 = "duration";
  public static final String COL_70 = "q26d";
  public static final String COL_71 = "q26s";
  public static final String COL_72 = "q27d";
  public static final String COL_73 = "q27s";
  public static final String COL_74 = "q28d";
  public static final String COL_75 = "q28s";
  /**
   * In memdetail this status goes from encryptString("1") to encryptString("3") through
   * markAnEntryAsSyncedInPETable; most completion and sync queries compare against those two
   * encrypted values.
   */
  public static final String COL_76 = "iscompleted";

  public static final String COL_RESPONDENT_NAME = "respondent_name";
  public static final String COL_TYPE_HH_STATUS = "typehhstatus";
  public static final String COL_LOCAL_LANG = "language";

  public static final String COL_INSTITUTION = "institution";

    // Table for flag to maintain the number of household present in house
  public static final String TABLE_NAMEloccompl = "compeb" ;
  public static final String TABLE_NAMEtothh = "tothh" ;
  public static final String COL_206 = "locid";
  public static final String COL_207 = "tothh";


  // Table for supervisor rekated information
  public static final String TABLE_NAMEsup = "supusers" ;
  public static final String COL_79 = "state";
  public static final String COL_80 = "district";
  public static final String COL_81 = "subdistrict";
  public static final String COL_82 = "villtown";
  public static final String COL_83 = "ward";
  public static final String COL_84 = "eb";
  public static final String COL_85 = "subeb";
  public static final String COL_78 = "userid";

  /**
   * color_table stores one int per insertDatac call; getcolor uses the last row read.
   */
  public static final String TABLE_NAMEc = "color_table" ;
  public static final String COL_99 = "mycolor";

  /**
   * house is read by getHousedata through its locid and household columns; the locid column was
   * added to old files by onUpgrade with default '1'.
   */
  public static final String TABLE_NAMEhouse = "house" ;
  public static final String COL_90 = "cenhouse";
  public static final String COL_91 = "household";
  public static final String COL_208 = "locid";

  //Table for password
  public static final String TABLE_NAMEpass = "pass" ;
  public static final String COL_193 = "user" ;
  public static final String COL_194 = "pass" ;
  //Table for password
  public static final String TABLE_NAMEsuppass = "superpass" ;

  // table for signature tracking
  public static final String TABLE_NAMEsig = "sig" ;
  public static final String COL_88 = "name";
  public static final String COL_89 = "sig";
  public static final String COL_86 = "loc_id";
  public static final String COL_87 = "hhsum_id";

  /**
   * COL_216 to COL_223 supply column names for ahldata (COL_221 actuse) and compeb (COL_223
   * ctimest) in onCreate.
   */
  public static final String COL_216 = "cenhno" ;
  public static final String COL_217 = "hhno" ;
  public static final String COL_218 = "name" ;
  public static final String COL_219 = "sex" ;
  public static final String COL_220 = "person" ;
  public static final String COL_221 = "actuse" ;
  public static final String COL_222 = "locid" ;
  public static final String COL_223 = "ctimest" ;

  public static final String TABLE_NAMEmemd = "memdetail" ;

  // table for taking information of summary of household
  public static final String TABLE_NAMEmem = "memsummary" ;
  public static final String COL_del = "isdeleted";
  public static final String COL_mar = "marstat";
  public static final String COL_agemarr = "agemarr";

  // table for revision flag
  public static final String TABLE_NAMEflgrev= "flgrev" ;
  public static final String COL_191 = "rev_flag";
  public static final String COL_192 = "timestamp";
  public static final String COL_198 = "locid";

  public static final String COL_NO_BANKS_ACCOUNTS = "noofbankaccounts";

  // to keep track of enumerator personal details
  public static final String TABLE_NAMEenulist = "enumeratordata" ;
  public static final String COL_225 = "name";
  public static final String COL_226 = "mobile";
  public static final String COL_196 = "timestamp";
  public static final String COL_197 = "locid";
  public static final String COL_195 = "testdataclear";
  public static final String TABLE_NAMEtestdatacleared = "testdatacleared" ;

  // table for location stamps
  public static final String TABLE_NAMEstamp = "stamp_details" ;
  public static final String COL_92 = "imei";
  public static final String COL_94 = "hhsumid";

  public static final String COL_200 = "locid";
  public static final String COL_93 = "locid";
  public static final String COL_203 = "hhno";

  public static final String COL_202 = "cenhno";
  public static final String COL_201 = "hlblock";
  public static final String COL_204 = "remark";
  public static final String COL_205 = "timest";
  public static final String COL_95 = "slno";
  public static final String COL_96 = "latitude";
  public static final String COL_97 = "longitude";
  public static final String COL_98 = "timestamp";
  public static final String COL_224 = "id";

  /**
   * sereference rows get an AUTOINCREMENT ref_sl_no and a ref_is_redeemed column that defaults to
   * 0 when an insert leaves it out.
   */
  public static final String TABLE_SE_REFERENCE_PER_TOWN = "sereference";
  public static final String COL_SERefrance_ID = "se_ref_id";
  public static final String COL_SERefrance_State = "state";
  public static final String COL_SERefrance_district = "district";
  /**
   * These two values end with a space; insertSeRefrance uses the same spaced keys, while onCreate
   * declares the columns as subdistrict and villtown.
   */
  public static final String COL_SERefrance_subdistrict = "subdistrict ";
  public static final String COL_SERefrance_villtown = "villtown ";
  public static final String COL_SERefrance_ref_is_redeemed = "ref_is_redeemed";

   // Table to keep track of enumerator and supervisor
  public static final String TABLE_NAMEsupverify = "supverify" ;
  public static final String COL_189 = "hhsumid";
  public static final String COL_190 = "remark";
  public static final String COL_186 = "enumuser";
  public static final String COL_187 = "supuser";
  public static final String COL_188 = "locid";
  public static final String COL_227 = "remarkOn";
  public static final String COL_228 = "ïscompleted";

  /**
   * users holds an enumerator's assigned area, with every field encrypted including userid;
   * supusers has the same columns plus tOccupiedHH, but its userid is stored plain.
   */
  public static final String TABLE_NAMEusers = "users" ;
  public static final String COL_179 = "state";
  public static final String COL_180 = "district";
  public static final String COL_181 = "subdistrict";
  public static final String COL_182 = "villtown";
  public static final String COL_183 = "ward";
  public static final String COL_184 = "eb";
  public static final String COL_185 = "subeb";
  public static final String COL_178 = "userid";
  public static final String COL_229 =  "digitallyliterate";

  public static final String COL_399 = "seRefrance";

  /**
   * COL_300 to COL_306 are the ahldata columns added for house-list records; COL_306 hhSumId is
   * that table's INTEGER PRIMARY KEY AUTOINCREMENT.
   */
  public static final String COL_300 = "buildingNumber";
  public static final String COL_301 = "typeOfHh";
  public static final String COL_302 = "locked";
  public static final String COL_303 = "seReference";

  public static final String COL_304 = "slno";
  public static final String COL_305 = "buildingNumber";
  public static final String COL_306 = "hhSumId";


  /**
   * Passes a null CursorFactory, so queries return ordinary SQLite cursors. Building the helper
   * does not open the file: census.db is created or upgraded on the first getWritableDatabase or
   * getReadableDatabase call.
   */
  public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    // The wrapper from DatabaseEncryptionWrapper.getInstance() is kept for the helper's lifetime
    // and is used by every encrypt and decrypt call below.
    mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    }


    /**
     * Runs once, when census.db does not exist yet, and builds every table at the current schema.
     * Columns are TEXT except the AUTOINCREMENT keys of location, ahldata, hhsummary and
     * sereference, color_table's int mycolor, sig's BLOB and sereference's integer redeemed flag.
     * Because of that, numeric tests in later queries need CAST, and plain ORDER BY on text sorts
     * by character. A table or column added here reaches devices with older files only through a
     * matching step in onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //Location table
        db.execSQL("create table " + TABLE_NAMEloc +" (location_id INTEGER PRIMARY KEY AUTOINCREMENT,state TEXT,district TEXT,subdistrict TEXT,villtown TEXT,ward TEXT,eb TEXT " +
                " ,"+COL_8+" TEXT,"+ COL_IS_EB_COMPLETED +" TEXT,"+ COL_STATE_LANGUAGE+" TEXT, "+ COL_SPECIAL_CHARGE+" TEXT, "+ COL_MODE_OPT +" TEXT, "+ COL_TIME_STAMP +" TEXT)");

        // notenumerated rows are found by locid, hlblock, cenhno and hhno; hlblock, remark and
        // iscompleted are written encrypted by insertnotenum, while the other keys stay plain.
        db.execSQL("create table " + TABLE_NAMEnotenum +" (locid TEXT,"+COL_201+" TEXT,"+ COL_13+" TEXT,"+ COL_12 +" TEXT," +
                "remark TEXT,timest TEXT,"+COL_IS_EB_COMPLETED+" TEXT)");

        // Inserts that leave out hhSumId get the next AUTOINCREMENT key, which getName,
        // getActualUse and isRecordExistInAHLTable(String) then use to look the row up.
        db.execSQL("create table " + TABLE_NAMEahldata +" (locid TEXT,cenhno TEXT,hhno TEXT,name TEXT,"+COL_21+" TEXT,person TEXT,"+COL_221+" " +
                "TEXT, "+ COL_300 +" TEXT ,"+COL_301 +" TEXT ,"+ COL_302 +" TEXT, "+ COL_303 +" TEXT ,"+COL_304 +" TEXT,"+COL_306 +" INTEGER PRIMARY KEY AUTOINCREMENT, "+ COL_INSTITUTION +" TEXT )");

      //All Members Summary table
      db.execSQL("create table " + TABLE_NAMEhhsum +" ("+ COL_18 +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ COL_17 +" TEXT,"+ COL_11 +" TEXT,hhno TEXT,cenhno TEXT," +
          "typehh TEXT,typehhdetails TEXT,nomembers TEXT,"+ COL_303 +" TEXT," + COL_RESPONDENT_NAME +" TEXT,"+ COL_305 +" TEXT" +
          " ,"+ COL_TYPE_HH_STATUS +" TEXT ,"+ COL_76 +" TEXT ,"+ COL_304 +" TEXT, "+ COL_LOCAL_LANG +" TEXT,"+ COL_TIME_STAMP +" TEXT )");

        //Details table
        db.execSQL("create table " + TABLE_NAMEmem +" (loc_id TEXT,hhsum_id TEXT,slno TEXT,name TEXT,"+COL_21+" TEXT,"+
                "age TEXT,dob TEXT,relationship TEXT,"+COL_del+" TEXT,"+COL_mar+" TEXT,"+COL_agemarr+" TEXT)");

        //Details table
        db.execSQL("create table " + TABLE_NAMEmemd +" (loc_id TEXT,hhsum_id TEXT,slno TEXT,name TEXT,relationship TEXT,"+
                "mar_stat TEXT,age_marr TEXT,religion TEXT,religiondesc TEXT,scst TEXT,scstdesc TEXT,disable TEXT,disablecode TEXT,disablemul1 TEXT,disablemul2 TEXT,disablemul3 TEXT," +
                "moth TEXT,oth1 TEXT,oth2 TEXT,litstat TEXT,statatten TEXT,highedu TEXT,highstream TEXT,wanytime TEXT,catworker TEXT,nco TEXT,nic TEXT,wclass TEXT,noneco TEXT,seekavail TEXT,dtowork TEXT,ttoworkh TEXT," +
                "ttoworkm TEXT,modet TEXT,bwindia TEXT,bstate TEXT,bdisdrict TEXT,bcountry TEXT," +
                "lwindia TEXT,lstate TEXT,ldisdrict TEXT,lcountry TEXT," +
                "ru TEXT,reason TEXT,duration TEXT,q26d TEXT,q26s TEXT,q27d TEXT,q27s TEXT,q28d TEXT,q28s TEXT,iscompleted TEXT," +
          "digitallyliterate TEXT,"+"noofbankaccounts TEXT"+")");

        // Declared with type int, so mycolor has INTEGER affinity and getcolor reads it back with
        // getInt.
        db.execSQL("create table " + TABLE_NAMEc +" ("+ COL_99 +" int )");


        // flgrev has one row per insertflgrev call; isrevflgupdated only asks whether any row
        // exists for a locid.
        db.execSQL("create table " + TABLE_NAMEflgrev +" ("+COL_191+" TEXT,"+ COL_192 +" TEXT,"+ COL_198 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEpass +" ("+COL_193+" TEXT,"+ COL_194 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEloccompl +" ("+ COL_208 +" TEXT,"+ COL_223 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEtothh +" ("+ COL_208 +" TEXT,"+ COL_207 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEstamp +" ("+ COL_200 +" TEXT,"+ COL_94 +" TEXT," +
                COL_95 +" TEXT,"+ COL_96 +" TEXT,"+ COL_97 +" TEXT,"+ COL_98 +" TEXT,"+ COL_92 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEhouse +" ("+ COL_90 +" TEXT,"+ COL_91 +" TEXT,"+ COL_208 +" TEXT)");

        // The status column is created from COL_228, so sig uses the U+00EF spelling, not
        // iscompleted.
        db.execSQL("create table " + TABLE_NAMEsig +" ("+ COL_86 +" TEXT,"+ COL_87 +" TEXT,"+ COL_88 +" TEXT,"+ COL_89 +" BLOB, "+ COL_228 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEtestdatacleared +" ("+COL_195+" TEXT,"+COL_196+" TEXT)" );
        db.execSQL("create table " + TABLE_NAMEusers +" ("+COL_178+" TEXT,"+COL_179+" TEXT,"+COL_180+" TEXT,"+COL_181+" TEXT,"+COL_182+" TEXT," +
                ""+COL_183+" TEXT,"+COL_184+" TEXT "+","+COL_185+" TEXT)" );

        // supusers repeats the users columns and adds tOccupiedHH, which updateOccupiedHouseHold
        // fills in later.
        db.execSQL("create table " + TABLE_NAMEsup +" ("+COL_178+" TEXT,"+COL_179+" TEXT,"+COL_180+" TEXT,"+COL_181+" TEXT,"+COL_182+" TEXT," +
                ""+COL_183+" TEXT,"+COL_184+" TEXT "+","+COL_185+" TEXT,tOccupiedHH TEXT)" );
        // remarkOn and the U+00EF status are encrypted by insertsupverify; locid and hhsumid stay
        // plain so they can be bound directly.
        db.execSQL("create table " + TABLE_NAMEsupverify +" ("+COL_186+" TEXT,"+COL_187+" TEXT,"+COL_188+" TEXT,"+COL_189+" TEXT,"+COL_190+" TEXT,"+COL_227+" TEXT ,"+COL_228+" TEXT " + ")" );
        db.execSQL("create table " + TABLE_NAMEenulist +" ("+COL_224+" TEXT,"+COL_225+" TEXT,"+COL_226+" TEXT)" );
        db.execSQL("create table " + TABLE_NAMEsuppass +" ("+COL_193+" TEXT,"+COL_194+" TEXT)" );

        // Table for Abstract Seeding Page
        db.execSQL("create table " + TABLE_NAME_ABSTRACT +" ("+ COL_206 +" TEXT,"+Abstract_typehh+" TEXT,"+ Abstract_slno+" TEXT,"+Abstract_seRefrance+" TEXT," +
                Abstract_tMale+" TEXT,"+Abstract_tFemale+" TEXT,"+Abstract_tTransgender+" TEXT, "+Abstract_yMale+" TEXT," +
                Abstract_yFemale+" TEXT,"+Abstract_yTransgender+" TEXT ,"+Abstract_lMale+" TEXT,"+Abstract_lFemale+" TEXT,"+Abstract_lTransgender+" TEXT," +
                Abstract_iscompleted+" TEXT,"+Abstract_issynced+" TEXT )" );

        // table for SE reference
        db.execSQL("create table " + TABLE_SE_REFERENCE_PER_TOWN +"(ref_sl_no INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ""+ COL_SERefrance_ID +" TEXT, "+ COL_SERefrance_State +" TEXT,"+COL_SERefrance_district+" TEXT," +
                "subdistrict TEXT,villtown TEXT, "+COL_SERefrance_ref_is_redeemed+" INTEGER DEFAULT 0 )" );
    }


    /**
     * Runs the statements for one starting version only: every case ends with break, so a file at
     * version 1 gets nothing here and one at version 2 gets only the case 2 statements. All
     * statements of a case share one try, so the first one that fails, for example on a column or
     * table that already exists, skips the rest of that case and is only logged. SQLiteOpenHelper
     * still records the new version afterwards.
     */
    @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
        switch (oldVersion) {
          case 1:
            break;
          case 2:
            try {
              // ALTER TABLE ADD COLUMN with NOT NULL needs a non-null default, so the existing
              // house and flgrev rows get locid '1'.
              db.execSQL("ALTER TABLE house ADD COLUMN " + COL_208 + " TEXT NOT NULL DEFAULT '1'");
              db.execSQL("ALTER TABLE flgrev ADD COLUMN " + COL_198 + " TEXT NOT NULL DEFAULT '1'");
              db.execSQL("ALTER TABLE hhsummary ADD COLUMN " + COL_303 + " TEXT ");
              db.execSQL("ALTER TABLE hhsummary ADD COLUMN " + COL_305 + " TEXT ");
              db.execSQL("ALTER TABLE hhsummary ADD COLUMN " + COL_TYPE_HH_STATUS + " TEXT ");

              // Creates the tables a version 2 file lacks. The column lists are shorter than
              // onCreate's: notenumerated has no iscompleted column and ahldata no institution
              // column.
              db.execSQL("create table " + TABLE_NAMEloccompl + " (" + COL_208 + " TEXT," + COL_223 + " TEXT)");
              db.execSQL("create table " + TABLE_NAMEtothh + " (" + COL_208 + " TEXT," + COL_207 + " TEXT)");
              db.execSQL("create table " + TABLE_NAMEnotenum + " (locid TEXT,hlblock TEXT,cenhno TEXT,hhno TEXT," +
                      "remark TEXT,timest TEXT)");
              db.execSQL("create table " + TABLE_NAMEahldata + " (locid TEXT,cenhno TEXT,hhno TEXT," +
                      "name TEXT," + COL_21 + " TEXT,person TEXT,actuse TEXT, " + COL_300 + " TEXT ,"
                      + COL_301 + " TEXT ," + COL_302 + " TEXT," + COL_303 + " TEXT ,"
                      + COL_304 + " TEXT ," + COL_306 + " INTEGER PRIMARY KEY AUTOINCREMENT)"
              );
            } catch (SQLiteException e) {
              Log.w(ContentValues.TAG, "Altering " + "house" + ": " + e.getMessage());
            }
            break;
          // Reached only when a stored version 3 file meets a higher DATABASE_VERSION. It adds the
          // U+00EF status column to notenumerated, supverify and sig, and the three hhsummary
          // columns also added in case 2.
          case 3:
            try {

              db.execSQL("ALTER TABLE " + TABLE_NAMEnotenum + " ADD COLUMN " + COL_228 + " TEXT");
              db.execSQL("ALTER TABLE " + TABLE_NAMEsupverify + " ADD COLUMN " + COL_227 + " TEXT ");
              db.execSQL("ALTER TABLE " + TABLE_NAMEsupverify + " ADD COLUMN " + COL_228 + " TEXT ");
              db.execSQL("ALTER TABLE " + TABLE_NAMEsig + " ADD COLUMN " + COL_228 + " TEXT ");
              db.execSQL("ALTER TABLE " + TABLE_NAMEhhsum + " ADD COLUMN " + COL_303 + " TEXT ");
              db.execSQL("ALTER TABLE " + TABLE_NAMEhhsum + " ADD COLUMN " + COL_305 + " TEXT ");
              db.execSQL("ALTER TABLE " + TABLE_NAMEhhsum + " ADD COLUMN " + COL_TYPE_HH_STATUS + " TEXT ");
            } catch (SQLiteException e) {
              Log.w(ContentValues.TAG, "Altering " + "house" + ": " + e.getMessage());
            }

            break;
        }
        }
  }

    /**
     * Adds one notenumerated row per call and does not check for an existing row with the same
     * locid, hlblock, cenhno and hhno; a second call therefore creates a second row, which
     * getRemark and updateMemberRemark then also see. hlblock, remark and iscompleted are
     * encrypted, while locid, cenhno, hhno and timest are stored as given, so later lookups bind
     * those four plain. Returns false only when insert reports -1.
     */
    public boolean insertnotenum(String locid, String hlblock, String cenhno,String hhno, String remark, String timest, String iseb) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("locid", locid);
        contentValues.put("hlblock", mDatabaseEncryptionWrapper.encryptString(hlblock));
        contentValues.put("cenhno", cenhno);
        contentValues.put("hhno", hhno);
        contentValues.put("remark", mDatabaseEncryptionWrapper.encryptString(remark));
        contentValues.put("timest", timest);
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(iseb));
      long result = db.insert(TABLE_NAMEnotenum, null, contentValues);
      return (result != -1);

    }

  /**
   * Stores locid and the timestamp (as ctimest) in compeb, both unencrypted; true unless the
   * insert returns -1.
   */
  public boolean insertcompl(String locid, String timest) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("locid", locid);
    contentValues.put("ctimest", timest);
    long result = db.insert(TABLE_NAMEloccompl, null, contentValues);
    return (result != -1);

  }

  /**
   * Inserts an ahldata row without hhSumId, so SQLite assigns the next AUTOINCREMENT key. locid,
   * cenhno and hhno stay plain so getactuse, getname and isRecordExistInAHLTable can bind them
   * directly; name, sex, person and actuse are encrypted. Every other column stays NULL.
   */
  public boolean insertahldata(String locid, String cenhno, String hhno, String name, String slex,
                               String person, String actuse) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("locid", locid);
        contentValues.put("cenhno", cenhno);
        contentValues.put("hhno", hhno);
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
        contentValues.put("sex", mDatabaseEncryptionWrapper.encryptString(slex));
        contentValues.put("person", mDatabaseEncryptionWrapper.encryptString(person));
        contentValues.put("actuse", mDatabaseEncryptionWrapper.encryptString(actuse));
        long result = db.insert(TABLE_NAMEahldata, null, contentValues);
        return (result != -1);

    }

  /**
   * Same split as the seven-argument form: keys plain, descriptive values encrypted. The eighth
   * argument goes into the ContentValues under the key hhsum_id.
   */
  public boolean insertahldata(String locid, String cenhno, String hhno, String name, String slex,
                               String person, String actuse, String slno) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("locid", locid);
    contentValues.put("cenhno", cenhno);
    contentValues.put("hhno", hhno);
    contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
    contentValues.put("sex", mDatabaseEncryptionWrapper.encryptString(slex));
    contentValues.put("person", mDatabaseEncryptionWrapper.encryptString(person));
    contentValues.put("actuse", mDatabaseEncryptionWrapper.encryptString(actuse));
    contentValues.put("hhsum_id", slno);
    long result = db.insert(TABLE_NAMEahldata, null, contentValues);
    return (result != -1);

  }

  /**
   * Full ahldata insert for a house-list record that carries its own serial. Every descriptive
   * value is encrypted, including slno and seReference, so lookups by slno must bind
   * encryptString(slno), as getTypeOfHouseHoldCodeFromAHL and isHHSumIDPresentAHL do. The int
   * hhSumId argument is written unencrypted to the institution column; the hhSumId key is still
   * assigned by SQLite because it is not in the values.
   */
  public boolean insertAhldataWithSlno(String locid, String cenhno, String hhno, String name, String slex,
                               String person, String actuse, String tp, String typeOfHh , String locked, String ref, String slno, int hhSumId) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("locid", locid);
    contentValues.put("cenhno", cenhno);
    contentValues.put("hhno", hhno);
    contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
    contentValues.put("sex", mDatabaseEncryptionWrapper.encryptString(slex));
    contentValues.put("person", mDatabaseEncryptionWrapper.encryptString(person));
    contentValues.put("actuse", mDatabaseEncryptionWrapper.encryptString(actuse));
    contentValues.put("buildingNumber", mDatabaseEncryptionWrapper.encryptString(tp));
    contentValues.put("typeOfHh", mDatabaseEncryptionWrapper.encryptString(typeOfHh));
    contentValues.put("locked", mDatabaseEncryptionWrapper.encryptString(locked));
    contentValues.put(COL_303, mDatabaseEncryptionWrapper.encryptString(ref));
    contentValues.put(COL_304, mDatabaseEncryptionWrapper.encryptString(slno));
    contentValues.put(COL_INSTITUTION, hhSumId);
    long result = db.insert(TABLE_NAMEahldata, null, contentValues);
    return (result != -1);

  }


  // getting ahl data
  public Cursor getahl()
  {
    // Returns a caller-owned cursor over every ahldata row of every location, with the encrypted
    // columns still encrypted.
    SQLiteDatabase db = this.getWritableDatabase();
    return db.rawQuery(" select * from ahldata" , null);
  }

  // getting cenhno
  public String getcenhnohhsum(String hhsum_id) {
      // hhsum_id is the hhsummary key, so at most one row matches. cenhno is stored plain and is
      // returned as read, or "" when the id is unknown. String.valueOf turns a null id into the
      // text "null", which matches no row.
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cnt = db.rawQuery("select cenhno from 'hhsummary' where hhsum_id= ? ", new String[]{String.valueOf(hhsum_id)});
      String cenhno = "";

      if (cnt.getCount() > 0) {
          cnt.moveToNext();
          cenhno = cnt.getString(0);
      }
      cnt.close();
      return cenhno;
  }

  // getting hhno
  public String gethhnohhsum(String hhsum_id) {
      // Same single-row lookup as getcenhnohhsum, for the plain hhno column; "" when the id is
      // unknown.
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cnt = db.rawQuery("select hhno from 'hhsummary' where hhsum_id= ? ", new String[]{String.valueOf(hhsum_id)});
      String hhno = "";

      if (cnt.getCount() > 0) {
          cnt.moveToNext();
          hhno = cnt.getString(0);
      }
      cnt.close();
      return hhno;
  }

    /**
     * Reads actuse from the first ahldata row with these plain locid, cenhno and hhno values and
     * decrypts it. When several rows match, the first in SQLite's scan order wins. Any exception,
     * including one from decryption, is printed and leaves the "" default, and the finally block
     * closes the cursor on every path.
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
     * Like getactuse but for the encrypted name column, and with no exception handling, so a
     * failure in rawQuery or decryptString reaches the caller; "" when nothing matches.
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
     * Looks up by the AUTOINCREMENT key hhSumId, so at most one row matches. The id is bound as
     * text, and SQLite applies the column's INTEGER affinity to it before comparing, so "12"
     * matches key 12.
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
     * Key-based form of getactuse: decrypts actuse for one hhSumId, prints and swallows any
     * exception, and always closes the cursor.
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

    /**
     * Decrypts modeOpt of the location row with this key, as written by insertDataloc; "" when no
     * such row exists.
     */
    public String getMode(String loc_id) {
        String sql = "select modeOpt  from 'location' where location_id= ? ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery(sql, new String[]{loc_id});


        String modeOpt = "";

        if (cur.getCount() > 0) {
            cur.moveToNext();
            modeOpt = mDatabaseEncryptionWrapper.decryptString(cur.getString(0));
        }
        cur.close();

        return modeOpt;

    }

    /**
     * Both values go in encrypted here, while updatetothh matches locid as given and writes the
     * total plain; a row from this method is found by updatetothh only when that method is passed
     * the encrypted locid.
     */
    public boolean inserttothh(String first, String second) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("locid", mDatabaseEncryptionWrapper.encryptString(first));
        contentValues.put("tothh", mDatabaseEncryptionWrapper.encryptString(second));
        long x = db.insert("tothh", null, contentValues);
        return x != -1;
    }

    /**
     * queryNumEntries counts without loading rows. The status is compared with encryptString("1")
     * because insertnotenum encrypts iscompleted; true when at least one row of the location has
     * that status.
     */
    public boolean isHouseNotEnumerated(String locationId) {
        final SQLiteDatabase database = this.getWritableDatabase();
        final String tableName = "notenumerated";
        final String selection = "locid = ? AND iscompleted = ? ";

        final String[] selectionArgs = new String[]{locationId, mDatabaseEncryptionWrapper.encryptString("1")};

        final long count = DatabaseUtils.queryNumEntries(database, tableName, selection, selectionArgs);
        return count > 0;
    }


    /**
     * Overwrites tothh for rows whose locid equals first exactly, storing second unencrypted.
     * Returns true even when no row matched.
     */
    public boolean updatetothh(String first, String second) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("tothh", second);
        db.update("tothh", contentValues, "locid = ? ", new String[]{first});
        return true;
    }

    /**
     * Sets the encrypted status on every notenumerated row of the location at once; returns true
     * whatever the number of rows changed.
     */
    public boolean updateIsCompletedinHouseNotEnumeratedBulkUpload(String locationId, String isCompleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        db.update("notenumerated", contentValues, "locid = ? ", new String[]{locationId});
        return true;
    }

    /**
     * Targets one household by locid, hlblock, cenhno and hhno, all bound as given. insertnotenum
     * stored hlblock encrypted, so blockCode must arrive already encrypted to match. The new
     * status is written exactly as passed.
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
     * Stores the clear flag encrypted and the timestamp plain. gettestdatacleared only checks that
     * some row exists; getPEStartDate reads the first row's timestamp through decryptString.
     */
    public boolean inserttestdatacleared(String string, String first) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("testdataclear", mDatabaseEncryptionWrapper.encryptString(string));
        contentValues.put("timestamp", first);
        long x = db.insert("testdatacleared", null, contentValues);
        return x != -1;
    }

    /**
     * Finds the highest household number in use: hhno values below 900 from this block's hhsummary
     * rows plus every ahldata row of the location (the ahldata half has no block filter). The
     * largest TreeMap key is passed to ExtensionsKt.getMaxHouseHoldValue, whose result is
     * returned. hhno is plain in both tables, so only hlb_no is encrypted. With no rows, "0" is
     * passed on.
     */
    public String gethhno(String loc_id, String hlb_no) {

        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String hhno = "0";
        TreeMap<String, String> tMap = new TreeMap<>();
        // hhno != '' keeps blank numbers out: CAST('' AS integer) is 0, which would otherwise pass
        // the < 900 test.
        String hh = "select hhno from 'hhsummary'"
                + " where loc_id = ?"
                + " and hlbno =?"
                + " and hhno != '' and CAST(hhno as integer) < 900 "
                + " UNION ALL "
                + "select hhno from 'ahldata' where locid = ? and hhno != '' and CAST(hhno as integer) < 900";
        // Arguments follow the placeholders: the first two go to the hhsummary half, the third to
        // the ahldata half.
        Cursor cur = db.rawQuery(hh, new String[]{loc_id, mDatabaseEncryptionWrapper.encryptString(hlb_no), loc_id});
        if (cur != null) {
            cur.moveToFirst();
            int size = cur.getCount();
            if (size > 0) {
                while (!cur.isAfterLast()) {
                    i++;
                    hhno = cur.getString(0);
                    // Only the keys are used later: the same hhno from both tables collapses into
                    // one key, and the "hhno"+i value is just a placeholder.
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
     * Empties fifteen tables: flgrev, house, hhsummary, memsummary, memdetail, supusers,
     * supverify, stamp_details, sig, ahldata, location, superpass, users, color_table and pass.
     * compeb, tothh, notenumerated, testdatacleared, enumeratordata, abstractseeding and
     * sereference are left alone, so gettestdatacleared still returns true afterwards. Each DELETE
     * runs on its own, outside a transaction. If one fails, the exception is printed and the
     * remaining deletes and the close are skipped.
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

            // Closes the helper's connection; the next getWritableDatabase call opens it again.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once any row exists in testdatacleared, from inserttestdatacleared or
     * insertPEStartDate; deletetestdata does not clear this table.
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
     * Appends a row rather than replacing one; getSupervisorUser and getSupervisorpassword return
     * the values of the last row their cursor visits.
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
     * Walks every superpass row and keeps the decrypted user of the last one; "" when the table is
     * empty.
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
     * Walks every superpass row and returns the decrypted pass of the last one, or "" when the
     * table is empty.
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
     * Same walk over the pass table: the decrypted pass of the last row, or "" when none.
     * saveUserNameAndPassword appends rows, so the newest pair is the one returned.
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
     * All three values are stored plain, so isrevflgupdated binds locid unencrypted.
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
     * Stores the image bytes as a BLOB next to plain loc_id and hhsum_id. The name and status are
     * encrypted, so isenumsigdone encrypts the file name to find the row.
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
     * Returns the BLOB of the first sig row for the location and household, or null when none
     * exists or the query throws. The finally block closes the cursor and then the database, so
     * the next call on this helper reopens the connection.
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
     * Each call appends; getcolor uses the last row, so older colours stay in the table but no
     * longer count.
     */
    public boolean insertDatac(int color) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("mycolor", color);
        long x = db.insert("color_table", null, contentValues);
        return x != -1;

    }

    /**
     * Returns a caller-owned cursor over every hhsummary row of the location, in no set order.
     */
    public Cursor getallhouse1(String locationId) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery(" select * from 'hhsummary' where loc_id= ?", new String[]{locationId});

        return cur;

    }

    /**
     * moveToLast takes the final row of the scan; with no rows the fixed default colour is
     * returned.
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
     * Inserts one memdetail row for a member. loc_id and hhsum_id are plain while slno and every
     * answer are encrypted, so detail lookups for one member encrypt slno, as getAllDatamemd and
     * updateDatamemdmar do. No existing row is checked; a second call for the same member adds
     * another row, and later updates keyed on loc_id, hhsum_id and slno change both rows.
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
     * Returns a caller-owned cursor over one member's detail rows; sl_no is encrypted before
     * binding because insertDatamemd stored it that way.
     */
    public Cursor getAllDatamemd(String loc_id, String hh_id, String sl_no) {
        SQLiteDatabase db
                = this.getWritableDatabase();

        Cursor cur = db.rawQuery("select " +
                "* from 'memdetail' where loc_id= ? and hhsum_id= ?  and slno= ? ",
                new String[]{loc_id, hh_id, mDatabaseEncryptionWrapper.encryptString(sl_no)});

        return cur;
    }

    /**
     * Rewrites marital status and age at marriage, both encrypted, for one member; returns true
     * without checking how many rows changed.
     */
    public boolean updateDatamemdmar(String loc_id, String hh_id, String sl_no, String updtMaritalStatus, String updtMarriageAge) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("mar_stat", mDatabaseEncryptionWrapper.encryptString(updtMaritalStatus));
        values.put("age_marr", mDatabaseEncryptionWrapper.encryptString(updtMarriageAge));
        db.update("memdetail", values, "loc_id = ? AND hhsum_id  = ? and slno =?", new String[]{loc_id, hh_id, mDatabaseEncryptionWrapper.encryptString(sl_no)});
        return true;
    }

    /**
     * Generic one-column update for one member. column becomes a ContentValues key, so it must
     * name an existing memdetail column or update throws SQLiteException. The value is always
     * encrypted.
     */
    public boolean updateDatamemdcommon(String loc_id, String hh_id, String sl_no, String column, String updateValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column, mDatabaseEncryptionWrapper.encryptString(updateValue));
        db.update("memdetail", values, "loc_id = ? AND hhsum_id  = ? and slno =?", new String[]{loc_id, hh_id, mDatabaseEncryptionWrapper.encryptString(sl_no)});
        return true;
    }

    /**
     * Clears the six q26 to q28 answer columns for one member, storing plain empty strings rather
     * than encrypted ones.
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
     * Writes encryptString(iscompleted) into the column named by hhstatus for every detail row of
     * the household, not just for one member.
     */
    public boolean updatesync(String loc_id, String hh_id, String hhstatus, final String iscompleted) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(hhstatus, mDatabaseEncryptionWrapper.encryptString(iscompleted));
        db.update("memdetail", values, "loc_id = ? AND hhsum_id  = ? ", new String[]{loc_id, hh_id});
        return true;
    }


    /**
     * Records a location stamp: locid, hhsumid and timestamp plain; serial, coordinates and device
     * id encrypted.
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

    /**
     * Creates a location row; every code is encrypted and location_id comes from AUTOINCREMENT. No
     * duplicate check is made, and checklocid can report whether the same seven codes already
     * exist.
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
        long result = db.insert("location", null, contentValues);
        return result != -1;
    }



    /**
     * Every field is encrypted here, userid included, so getlocdetails encrypts the id it looks
     * for.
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

    /**
     * Returns a caller-owned cursor over users rows for the encrypted user id; String.valueOf
     * returns the encrypted text unchanged.
     */
    public Cursor getlocdetails(String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'users' where userid= ? ",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(userid))});
    }
    /**
     * supusers stores userid plain (see insertDatasup), so the id is bound without encryption; the
     * caller owns the cursor.
     */
    public Cursor getlocdetailsSupervisor(String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'supusers' where userid= ? ",new String[]{String.valueOf(userid)});
    }

    /**
     * Returns the decrypted eb code of the location row, or "" for an unknown id.
     * deleteRecordSupervisor and deleteRecordEnumarator match this same eb code against
     * hhsummary's hlbno.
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
     * Returns the decrypted user of the last pass row, the same row getpass reads its password
     * from; "" when the table is empty.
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
     * Matches supusers rows on the encrypted eb code and returns the userid column of the last
     * one, passed through decryptString.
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
        // Changes only this location's and household's rows whose iscompleted is still
        // encryptString("1"), and writes the "3" into statusColumn. When statusColumn is
        // iscompleted, a second call finds nothing left and returns 0. The return value is the
        // number of rows changed.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // status in the given column changed to "3" -> synced
        contentValues.put(statusColumn, mDatabaseEncryptionWrapper.encryptString("3"));

        return  db.update("memdetail", contentValues, " loc_id = ? AND iscompleted = ? AND hhsum_id = ?",
                new String[]{String.valueOf(locid), String.valueOf(mDatabaseEncryptionWrapper.encryptString("1")), String.valueOf(hHSumId)}) ;
    }

    /**
     * Location-wide version: every memdetail row of locid with status "1" becomes "3". Returns how
     * many rows changed, 0 when none were pending.
     */
    public int markAnEntryAsSyncedInPETable(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // synced status changed to "3"
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("3"));

        return  db.update("memdetail", contentValues, " loc_id = ? AND iscompleted = ?",
                new String[]{String.valueOf(locid), String.valueOf(mDatabaseEncryptionWrapper.encryptString("1"))}) ;
    }


    //---------------------- END Update Functions for the memdetail table----------------------

    public boolean insertDatasup(String userid, String state, String district, String subdistrict,String villtown ,
                                 String ward,String eb, String subeb) {
        // userid is stored plain here, unlike in insertDatauser, which is why
        // getlocdetailsSupervisor binds it unencrypted. tOccupiedHH stays NULL until
        // updateOccupiedHouseHold sets it.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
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

    /**
     * Decrypts column 0 of the first supusers row, which onCreate places as userid; "" when the
     * table is empty.
     */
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
     * True when any location row has all seven codes. Each code is encrypted before binding
     * because insertDataloc stored them encrypted, so the match holds only when encryptString
     * returns the same text for the same input.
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
     * Walks every row with the seven encrypted codes and keeps the last one's location_id, passed
     * through decryptString. Returns "" when nothing matches or the value is null or empty.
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
     * Same as getlocid but matched on eb and subeb only, so when two locations share those codes
     * the last row read decides. deleteRecordSupervisor and deleteRecordEnumarator take their
     * target id from here.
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

    /**
     * Returns a caller-owned cursor over the one location row with this key; encrypted columns are
     * still encrypted.
     */
    public Cursor getlocideb(String locid){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'location' where location_id= ? ",new String[]{String.valueOf(locid)});
    }

    /**
     * Returns a caller-owned cursor over every location row.
     */
    public Cursor getlocideb(){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'location'",null);
    }


    /**
     * Adds a hhsummary row and lets SQLite assign hhsum_id. loc_id, hhno and cenhno are plain;
     * everything else is encrypted. Any exception is printed and reported as false, the same as an
     * insert returning -1.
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
     * Variant that supplies hhsum_id itself. Plain insert is used, not a replace, so an id already
     * in the table makes the insert fail and the method return false.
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
     * Inserts a new household and returns its generated hhsum_id as text, or "" if anything
     * throws. language comes from App.sharedPref for the location rather than from an argument,
     * timestamp is stored as milliseconds, and slno passes through
     * ExtensionsKt.replaceNullWithEmpty before encryption.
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
            contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(ExtensionsKt.replaceNullWithEmpty(slno)));
            contentValues.put("respondent_name", mDatabaseEncryptionWrapper.encryptString(respondent));
            contentValues.put("language", mDatabaseEncryptionWrapper.encryptString(App.sharedPref.getApplicationLocale(loc_id)));
            contentValues.put("timestamp", System.currentTimeMillis());
            contentValues.put("typehhstatus", mDatabaseEncryptionWrapper.encryptString(typehhstatus));
            db.insert("hhsummary", null, contentValues);
            // The new key is read as the hhsum_id of the last row of a full-table select. SQLite
            // scans a rowid table in key order when no index is used, so the last row has the
            // highest hhsum_id, and AUTOINCREMENT gives that to the row just inserted.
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
     * Uses CONFLICT_REPLACE, so an existing row with the same hhsum_id is deleted and a new one
     * inserted. Columns not supplied here, such as seReference, slno and language, are NULL on the
     * new row.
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
     * Returns the decrypted member count of the first household matching location, block,
     * household and census numbers, or "0" when none exists. Only hlbno is encrypted for the bind;
     * the other three are stored plain.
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
     * For hhno "999" the row is also chosen by typehhdetails, compared through UPPER on both sides
     * against encryptString(typehhdetails), because more than one row can have that number. Other
     * household numbers ignore typehhdetails. Both branches give "0" when nothing matches.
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
     * Decrypted nomembers of one household by key, or "0" for an unknown key. getTotalMember
     * parses this with Integer.parseInt, so a stored count that decrypts to non-numeric text makes
     * that call throw.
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
     * Existence test with the same four keys as checkhhsumid; the result is a boxed Boolean.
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
     * Reads column 5, which onCreate places as typehh, and compares its decrypted value with "3";
     * false when the household is not found.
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
     * Encrypts values into whichever hhsummary column coltoup names, for one household by loc_id
     * and key, and returns true regardless of rows changed. Plain columns such as hhno or cenhno
     * are bound unencrypted by other lookups, so they should not be written through this method.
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
     * Updates member count and type details, both encrypted, for the household found by its
     * numbers. For hhno "999" the stored typehhdetails must also equal the encrypted argument, so
     * in that branch the details written back are the ones matched, and only nomembers can change.
     * Returns true whatever happened.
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
     * True when the location already has at least one household summary.
     */
    public boolean checkhhsumtable(String loc_id){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cur = db.rawQuery("select * from 'hhsummary' where loc_id= ?",new String[]{String.valueOf(loc_id)});
        return cur.getCount() > 0;
    }

    /**
     * False when the location has no summary with this household number, and also false for "999"
     * even when such rows exist.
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
     * Returns a caller-owned cursor ordered by cenhno then hhno. Both columns are TEXT, so the
     * order is by character: "10" sorts before "9".
     */
    public Cursor getalldatahhsumbyloc(String loc_id){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? order by cenhno,hhno ASC",new String[]{String.valueOf(loc_id)});
    }

    /**
     * Returns a caller-owned cursor over the one household row for this location and key, with
     * every column.
     */
    public Cursor getcenhnoandhh(String locid,String hhsumid)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hhsum_id= ?",
                new String[]{String.valueOf(locid), String.valueOf(hhsumid)});
    }



    /**
     * hlb is encrypted to match the stored hlbno; the caller owns the cursor of all households in
     * that block of the location.
     */
    public Cursor getalldatahhsumbylochlb(String loc_id,String hlb){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlb))});
    }

    /**
     * Narrows getalldatahhsumbylochlb to one plain census house number; the caller owns the
     * cursor.
     */
    public Cursor getalldatahhsumbylochlbcenhno(String loc_id,String hlb,String cenhno){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ?  and cenhno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlb)),
                        String.valueOf(cenhno)});
    }

    /**
     * Matches all four numbers, with only the block encrypted; for hhno "999" more than one row
     * can match, which the positional overload handles.
     */
    public Cursor gethhsumidbycenhno(String loc_id,String hlb,String hhno,String cenhno){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? ",
                new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlb)),
                        String.valueOf(hhno), String.valueOf(cenhno)});
    }

    /**
     * For hhno "999" the household number is left out of the filter, and pos picks a row among all
     * rows of that census house: pos 1 moves to the first row, pos 3 to the third, and pos 0 or
     * less falls back to the first. A pos beyond the row count leaves the cursor past the end.
     * Other numbers place the cursor on the first match. The caller gets the cursor already
     * positioned and must close it.
     */
    public Cursor gethhsumidbycenhno(String loc_id, String hlbno, String hhno, String cenhno, int pos) {
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();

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

    /**
     * Returns hhsum_id of the first matching household, passed through decryptString, or "" when
     * none matches.
     */
    public String gethhsumId(String loc_id, String hlbno, String hhno, String cenhno) {
        String data = "";
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();
        res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ?  and hhno= ?  and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno)});
        if (res != null && res.getCount() > 0) {
            res.moveToNext();
            data = mDatabaseEncryptionWrapper.decryptString(res.getString(0));
        }
        return data;
    }

    /**
     * Same position rule as gethhsumidbycenhno for "999": pos 2 reads the second row of the census
     * house. Here pos 0 gives "" rather than the first row, and a pos past the last row makes
     * getString throw.
     */
    public String gethhsumId(String loc_id, String hlbno, String hhno, String cenhno, int pos) {
        String data = "";
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();
        if (hhno.equals("999")) {
            res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ?  and cenhno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(cenhno)});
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

    /**
     * The two branches prepare their arguments differently: for "999" hlbno is encrypted and
     * typehhdetails passed through decryptString before binding; for other numbers hlbno is bound
     * as given and typehhdetails is ignored.
     */
    public String gethhsumId(String loc_id, String hlbno, String hhno, String cenhno, String typehhdetails) {
        String data = "";
        Cursor res;
        SQLiteDatabase db = this.getWritableDatabase();
        if (hhno.equals("999")) {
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
            // An apostrophe in nomemhh selects the second query, which compares nomembers after
            // CAST to INTEGER and binds typehhdetails encrypted but not passed through
            // PEUtility.getRightSplitValue.
            if (!nomemhh.contains("'")) {
                res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ? and hhno= ? and cenhno= ? and typehh= ? and nomembers= ?", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno), String.valueOf(PEUtility.getRightSplitValue(mDatabaseEncryptionWrapper.encryptString(typehhdetails), "right")), String.valueOf(mDatabaseEncryptionWrapper.encryptString(nomembers))});
                // Only the first branch checks for an empty result; in the second, moveToNext on
                // an empty cursor leaves it past the end, getString throws, and the catch prints
                // it, leaving data "".
                if (res == null || res.getCount() == 0) {
                    return "";
                }
            } else {
                res = db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? and hlbno= ? and hhno= ? and cenhno= ? and typehh= ?  and cast(nomembers as INTEGER)= ?", new String[]{String.valueOf(loc_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(hlbno)), String.valueOf(hhno), String.valueOf(cenhno), String.valueOf(mDatabaseEncryptionWrapper.encryptString(typehhdetails)), String.valueOf(mDatabaseEncryptionWrapper.encryptString(nomembers))});
            }
            res.moveToNext();
            data = mDatabaseEncryptionWrapper.decryptString(res.getString(0));
            if (data.equalsIgnoreCase(""))
                return "";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The early returns also pass through finally, so the cursor is closed on every path.
            if (res != null)
                res.close();
        }
        return data;
    }

    /**
     * Adds one memsummary row for a member. Only loc_id and hhsum_id stay plain, so lookups by
     * slno, relationship or isdeleted must bind encryptString values.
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

    /**
     * Looks up one member by encrypted slno and examines column 8, which onCreate places as
     * isdeleted; false when the member is not found.
     */
    public boolean isdeletedrec(String loc_id, String hhsum_id, String slno) {
        boolean isdelete = false;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor res = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ?  and slno= ? ", new String[]{String.valueOf(loc_id), String.valueOf(hhsum_id), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slno))});

        if (res.getCount() > 0) {
            res.moveToNext();
            String isdeleted = mDatabaseEncryptionWrapper.encryptString(res.getString(8));

            if (isdeleted.equals("2"))
                isdelete = true;
        }
        res.close();
        return isdelete;
    }

    /**
     * Returns a caller-owned cursor over every memsummary row of the household, deleted members
     * included, ordered by the integer cast of the stored slno.
     */
    public Cursor getAllDatamem(String loc_id, String hhsum_id) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor res = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? order by cast(slno as INTEGER)", new String[]{String.valueOf(loc_id), String.valueOf(hhsum_id)});
        return res;
    }

	/**
	 * Builds upload objects for one household by joining memsummary with memdetail on hhsum_id and
	 * the stored slno. Only detail rows whose iscompleted equals encryptString("1") are kept; that
	 * value is pasted into the SQL text between quotes. Each column is decrypted, null-replaced
	 * and trimmed before it goes into UploadMemberData. synchronized lets only one thread at a
	 * time run this on the same helper, and the database is closed before returning.
	 */
	public synchronized ArrayList<UploadMemberData> getCompleteMemberDataFromEb(String loc_id,String hhsum_id)
	{

		final ArrayList<UploadMemberData> caste_list = new ArrayList<>();
		SQLiteDatabase db=getReadableDatabase();

		String qry = "SELECT a.loc_id, a.hhsum_id, a.slno, a.isdeleted, a.name, a.sex, a.age, a.dob, a.relationship, a.marstat, " +
				"a.agemarr, b.name, b.religion, b.religiondesc, b.scst, b.scstdesc, b.disable, b.disablecode, b.disablemul1, b.disablemul2, " +
				"b.disablemul3, b.moth, b.moth, b.oth1, b.oth2, b.litstat, b.statatten, b.highedu, b.highstream, b.wanytime, b.catworker, " +
				"b.nco, b.nic, b.wclass, b.noneco, b.seekavail, b.dtowork, b.ttoworkh, b.ttoworkm, b.modet, b.bwindia, b.bstate, " +
				"b.bdisdrict, b.bcountry, b.lwindia, b.lstate , b.ldisdrict, b.lcountry, b.ru, b.reason, b.duration, b.q26d, b.q26s, " +
				"b.q27d, b.q27s, b.q28d, b.q28s, b.iscompleted,b.digitallyliterate,b.noofbankaccounts " +
				"FROM memsummary a INNER JOIN memdetail  b ON a.hhsum_id= b.hhsum_id where a. loc_id= ? AND a.hhsum_id =? and b.hhsum_id=? and a.slno= b.'slno'and b.iscompleted= '" +mDatabaseEncryptionWrapper.encryptString("1")+"'";

		Cursor cursor=db.rawQuery(qry,new String[]{String.valueOf(loc_id), String.valueOf(hhsum_id), String.valueOf(hhsum_id)});
		UploadMemberData summarydetail=null;
		cursor.moveToFirst();
		JSONArray result=new JSONArray();
		if(cursor.getCount()>0) {

			// summarydetail holds the object built from the current row; it is added to the list
			// once per row, after the column loop.
			while (!cursor.isAfterLast()) {
				int totalColumn = cursor.getColumnCount();
				for (int i = 0; i < totalColumn; i++) {
					if (cursor.getString(i) != null) {

						String slno = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("slno")).trim()));
						String loc_id1=PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("loc_id")).trim());
						String sex = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("sex"))).trim());
						cursor.getString(cursor.getColumnIndex("hhsum_id")).trim();
						String name = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("name"))).trim());
						String age = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("age"))).trim());

						String dob = mDatabaseEncryptionWrapper.decryptString(PEUtility.replaceNull(cursor.getString(cursor.getColumnIndex("dob"))).trim());
						// A dob equal to the literal DD-MM-YYYY is sent as an empty string.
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
						// An empty or null decrypted duration becomes "0"; any other value is
						// decrypted again and trimmed.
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


						summarydetail =new UploadMemberData(slno,  name, sex,  age,  relationship,  dob,  isdeleted, marstat,  agemarr,  religion,  rel_others,  scst,  scst_others,  disable,  disablecode,  disable_mul1,  disable_mul2,  disable_mul3,  moth,  oth1,  oth2,  litstat,  statatten,  highedu,  highstream,  wanytime,  catworker,  nco,  nic,  wclass,  noneco,  seekavail,  dtowork,  ttoworkh,  ttoworkm,  modet,  bwindia,  bstate,  bdisdrict,  bcountry,  lwindia,  lstate,  ldisdrict,  lcountry,  ru,  reason,  duration,  q26d,  q26s,  q27d,  q27s,  q28d,q28s, iscompleted,digitallyliterate,noofbankaccounts);

					}
				}
				caste_list.add(summarydetail);
				cursor.moveToNext();
			}
		}
		cursor.close();
		// Closing here shuts the helper's connection; the next call on the helper reopens it.
		db.close();
		return caste_list;
	}
	/**
	 * True when a member row of the household has relationship text beginning with "02", tested
	 * with LIKE on the stored column value.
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
	 * Same pattern as updatehhsumcommonnew: encrypts value into the named hhsummary column for one
	 * household and returns true whatever happened.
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
	/**
	 * A serial such as "3-1" is cut at the first dash and looked up as "3"; a serial without a
	 * dash is used whole. The part used is encrypted before binding.
	 */
	public boolean isrecordfilled(String locid, String hhsum, String slno)
	{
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
	 * Parses the decrypted iscompleted of the member's first detail row as an int, so any non-zero
	 * value, such as "1" or "3", counts as done. An empty or non-numeric status makes
	 * Integer.parseInt throw NumberFormatException, which is not caught here.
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
	/**
	 * True when any member of the household has isdeleted equal to encryptString("2"); that value
	 * is pasted into the SQL text between quotes.
	 */
	public boolean isrecorddeleted(String locid, String hhsum)
	{
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? " +
				" and isdeleted= '"+mDatabaseEncryptionWrapper.encryptString("2")+"'", new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		boolean exist = (cursor.getCount() > 0);
		cursor.close();
		return exist;
	}

	/**
	 * Returns a caller-owned cursor over one member's memsummary rows, found by the encrypted
	 * serial.
	 */
	public Cursor getAllDatamembysl(String locid, String hhsum, String slNo)
	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ?" +
				"  and slno= ?",new String[]{String.valueOf(locid), String.valueOf(hhsum), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slNo))});
		return cursor;
	}

	/**
	 * Removes one member (summary and detail rows) of a household; true when the summary row was
	 * there.
	 */
	public boolean delete(String locid, String hhsum, String slNo) {
		SQLiteDatabase db = getWritableDatabase();
		String[] args = new String[]{locid, hhsum, mDatabaseEncryptionWrapper.encryptString(slNo)};
		// Detail rows are removed first and their count is ignored, so a member that has a summary
		// but no detail is still removed and the method returns true.
		db.delete(TABLE_NAMEmemd, "loc_id= ? and hhsum_id= ? and slno= ?", args);
		return db.delete(TABLE_NAMEmem, "loc_id= ? and hhsum_id= ? and slno= ?", args) > 0;
	}

	/**
	 * Numbers the household's remaining members 1..n again in their order, so that no serial is
	 * left empty after a delete.
	 */
	public boolean updateNumberofMember(String locid, String hhsum) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select slno from 'memsummary' where loc_id= ? and hhsum_id= ?", new String[]{locid, hhsum});
		TreeMap<Integer, String> serials = new TreeMap<>();
		while (cursor.moveToNext()) {
			String slNo = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
			// Each decrypted serial must parse as an integer; a blank or non-numeric serial throws
			// NumberFormatException. The TreeMap orders by numeric value, so "10" comes after "9",
			// and two rows with the same serial collapse into one entry.
			serials.put(Integer.parseInt(slNo), slNo);
		}
		cursor.close();
		int next = 1;
		for (String slNo : serials.values()) {
			// Example: serials 1, 3, 4 become 1, 2, 3: 1 is left alone, 3 becomes 2 and 4 becomes
			// 3. The walk goes upward and only lowers serials, so a new value never equals a
			// serial still waiting to be renamed.
			if (!slNo.equals(String.valueOf(next))) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(String.valueOf(next)));
				String[] args = new String[]{locid, hhsum, mDatabaseEncryptionWrapper.encryptString(slNo)};
				db.update(TABLE_NAMEmem, contentValues, "loc_id= ? and hhsum_id= ? and slno= ?", args);
				// The same where arguments rename the member's memdetail rows, so summary and
				// detail stay joined on slno.
				db.update(TABLE_NAMEmemd, contentValues, "loc_id= ? and hhsum_id= ? and slno= ?", args);
			}
			next++;
		}
		return true;
	}

	/**
	 * Returns a caller-owned cursor over the household's members whose isdeleted equals
	 * encryptString("2"), the same test isrecorddeleted uses.
	 */
	public Cursor getdelrecords(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? " +
				" and isdeleted= '"+mDatabaseEncryptionWrapper.encryptString("2")+"'",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		return cursor;
	}

	/**
	 * The subquery finds households by cenhno and hhno in any location; the outer loc_id filter
	 * then keeps only members of this location.
	 */
	public Cursor getdelrecords1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id in (select hhsum_id from 'hhsummary' where cenhno= ? and hhno= ?) " +
				" and isdeleted= '"+mDatabaseEncryptionWrapper.encryptString("2")+"'",new String[]{String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		return cursor;
	}



	/**
	 * True when any detail row of the household has status "3"; one synced member is enough.
	 */
	public boolean issynced(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? " +
				" and ( iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"') ",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		boolean exist= (cursor.getCount()>0);
		cursor.close();
		return  exist;
	}
	/**
	 * Same test as issynced, with the household found through its census and household numbers.
	 */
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
	/**
	 * True when the household's notenumerated row for this locid, cenhno and hhno has status "3".
	 */
	public boolean isnotenum1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'notenumerated' where locid= ? and cenhno= ?" +
				" and hhno= ? and iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"' ",new String[]{String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		boolean exist= (cursor.getCount()>0);
		cursor.close();
		return  exist;
	}

	/**
	 * Returns a caller-owned cursor over the household's detail rows with status "1" or "3".
	 */
	public Cursor getcomprecords(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? " +
				" and (iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("1")+"' or iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"') ",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		return cursor;
	}

	/**
	 * Same as getcomprecords, with the household found through its census and household numbers.
	 */
	public Cursor getcomprecords1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? " +
				"and hhsum_id in (select hhsum_id from 'hhsummary' where cenhno= ? and hhno= ?) " +
				" and (iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("1")+"' or iscompleted= '"+mDatabaseEncryptionWrapper.encryptString("3")+"') ",new String[]{String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		return cursor;
	}

	/**
	 * True when the location has any detail row whose status is anything other than
	 * encryptString("3").
	 */
	public boolean issyncpending(String loc_id)
	{
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from 'memdetail' where  iscompleted != '"+mDatabaseEncryptionWrapper.encryptString("3")+"' and loc_id= ? ", new String[]{String.valueOf(loc_id)});
		boolean exist = (cursor.getCount() > 0);
		cursor.close();
		return  exist;
	}

	/**
	 * First checks the member's detail rows for a status other than "3", then checks whether any
	 * detail row exists. The result is true when the member has no detail row or has at least one
	 * unsynced row, and false only when all existing rows are "3".
	 */
	public boolean issyncpendingsl(String loc_id,String hh_code,String sl_no)
	{
		SQLiteDatabase db = getWritableDatabase();
		boolean exist1=true;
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

	/**
	 * True once insertflgrev has stored any row with this plain locid.
	 */
	public boolean isrevflgupdated(String locid)
	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'flgrev' where locid= ?",new String[]{String.valueOf(locid)});
		boolean exist= (cursor.getCount()>0);
		cursor.close();
		return exist;
	}

	/**
	 * Counts detail rows with status "1" through queryNumEntries. Exceptions are printed and give
	 * 0, and the long count is narrowed to int.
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

	/**
	 * True when the member has any memdetail row, whatever its status.
	 */
	public boolean isrecordexist(String locid, String hhsum, String slno)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ? "
				+ " and (slno= ?) ",new String[]{String.valueOf(locid), String.valueOf(hhsum), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slno))});
		boolean exist= (cursor.getCount()>0);
		return exist;
	}

	/**
	 * Returns a caller-owned cursor over every memsummary row of the household, deleted members
	 * included.
	 */
	public Cursor gettotrecords(String locid, String hhsum)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? " +
				" ",new String[]{String.valueOf(locid), String.valueOf(hhsum)});
		return cursor;
	}

	/**
	 * Finds the greatest hhsum_id among the location's detail rows whose household has these
	 * numbers, then returns all detail rows of that one household. memdetail stores hhsum_id as
	 * TEXT, so max() compares by character and "9" ranks above "10".
	 */
	public Cursor gettotrecords1(String locid, String cenhno, String hhno)

	{
		SQLiteDatabase db=getWritableDatabase();
		Cursor cursor=db.rawQuery("select * from 'memdetail' where loc_id= ? " +
				"and hhsum_id in (select max(hhsum_id) from 'memdetail' " +
				"where loc_id= ? and hhsum_id in(" +
				" select hhsum_id from 'hhsummary' where cenhno= ? and hhno= ?) ) ",new String[]{String.valueOf(locid), String.valueOf(locid), String.valueOf(cenhno), String.valueOf(hhno)});
		return cursor;
	}

    /**
     * Returns the decrypted slno from column 2 of the last row in CAST(slno AS INTEGER) order; "0"
     * when the household has no members. Deleted members are included.
     */
    public String getlastsummrecord(String locid,String hhsumid) {
        String lasttmemsumrecord="";
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor rscount = db.rawQuery("select * from 'memsummary' where loc_id= ? and hhsum_id= ? order by cast(slno as INTEGER) ",
                new String[]{locid, hhsumid});
        if(rscount.getCount() > 0)
        {
            rscount.moveToLast();
            lasttmemsumrecord=mDatabaseEncryptionWrapper.decryptString(rscount.getString(2));
        }
        else
        {
            lasttmemsumrecord="0";
        }
        rscount.close();
        return lasttmemsumrecord;
    }
    /**
     * Returns a caller-owned cursor that joins each non-deleted member's summary row with its
     * detail rows on location, household and stored serial. Members with no detail row are left
     * out, since the comma join keeps only rows matching both tables.
     */
    public Cursor getallrecords(String locid,String hhsumid)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("select * from memsummary,memdetail where memsummary.loc_id= memdetail.loc_id and memsummary.hhsum_id= memdetail.hhsum_id and memsummary.loc_id= ? and memsummary.hhsum_id= ? and memsummary.slno= memdetail.slno and memsummary.isdeleted != ? ",
                new String[]{locid, hhsumid, mDatabaseEncryptionWrapper.encryptString("2")});
        return res;
    }

    /**
     * True when some other live member (a different slno, isdeleted not "2") has the relationship
     * value that PEUtility.getRightSplitValue returns for "01-Head", encrypted.
     */
    public boolean isheadexist(String loc, String hhsumid,String slno) {
        SQLiteDatabase db = this.getWritableDatabase();
        String relation=PEUtility.getRightSplitValue("01-Head","right");
        Cursor rscount = db.rawQuery("select * from memsummary where loc_id= ? and hhsum_id= ? and isdeleted != ? and slno != ? and relationship= ?",
                new String[]{loc, hhsumid, mDatabaseEncryptionWrapper.encryptString("2"), mDatabaseEncryptionWrapper.encryptString(slno), mDatabaseEncryptionWrapper.encryptString(relation)});
        Boolean result=false;
        if(rscount.getCount() > 0) {
            result=true;
        }
        rscount.close();
        return result;
    }

    /**
     * Same head test as isheadexist without excluding any serial.
     */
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

    /**
     * Only the member with serial "1" is checked: true when that member's isdeleted is "2".
     */
    public boolean isheaddeleted(String loc, String hhsumid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor rscount = db.rawQuery("select * from memsummary where loc_id= ? and hhsum_id= ? and slno= ? and isdeleted= ? ",
                new String[]{loc, hhsumid, mDatabaseEncryptionWrapper.encryptString("1"), mDatabaseEncryptionWrapper.encryptString("2")});
        Boolean result=false;
        if(rscount.getCount() > 0) {
            result=true;
        }
        rscount.close();
        return result;
    }

    /**
     * True once any detail row of the location has status "3".
     */
    public boolean isenumdone(String loc_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor rscount = db.rawQuery("select * from memdetail where iscompleted= ? and loc_id= ?",
                new String[]{mDatabaseEncryptionWrapper.encryptString("3"), loc_id});
        Boolean result=false;
        if(rscount.getCount() > 0){
            result=true;
        }
        rscount.close();

        return result;
    }
    /**
     * Looks up a sig row by the encrypted name that insertNotePic stored.
     */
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

    /**
     * memsummary counterpart of updateDatamemdcommon: column names a memsummary column, the value
     * is encrypted, and the result is always true.
     */
    public boolean updatedatamemcommon(String loc_id,String hsumid,String slno, String column, String msg) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(column, mDatabaseEncryptionWrapper.encryptString(msg));

        db.update("memsummary", contentValues, "loc_id = ? AND hhsum_id  = ? and slno =? ",
                new String[]{loc_id, hsumid, mDatabaseEncryptionWrapper.encryptString(slno)});
        return true;
    }

    public boolean updatedataForSupervisorSync(String loc_id, String column) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("\u00efscompleted",mDatabaseEncryptionWrapper.encryptString("3"));

        long id =  (long)db.update("supverify", contentValues, "locid = ? ",
                new String[]{loc_id});

        return (id > 0) ? (true) : (false);

    }

    /**
     * Appends to pass. getuser and getpass read the last row, so a newly saved pair is the one
     * they return without older rows being deleted.
     */
    public boolean saveUserNameAndPassword(String userName, String userPass) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user", mDatabaseEncryptionWrapper.encryptString(userName));
        contentValues.put("pass", mDatabaseEncryptionWrapper.encryptString(userPass));
        long id = db.insert("pass", null, contentValues);
        return (id != -1);

    }

    /**
     * fetch the location rows that have a state set, wrapped for decryption
     */
    public com.elnezo.administrator.religion.database.encryption.Cursor getNonEmptyEbDetails() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from 'location'  where state != '' ", null);
        return new com.elnezo.administrator.religion.database.encryption.Cursor(cursor);
    }


    /**
     * Decrypts the timestamp of the first testdatacleared row; "" when the table is empty.
     */
    public String getPEStartDate() {
        String insertedDate = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor rscount = db.rawQuery("select * from testdatacleared", null);
        if (rscount.getCount() > 0) {
            rscount.moveToFirst();
            int columnIndex = rscount.getColumnIndex("timestamp");
            insertedDate = mDatabaseEncryptionWrapper.decryptString(rscount.getString(columnIndex));
        }

        rscount.close();

        return insertedDate;
    }

    /**
     * Returns a caller-owned cursor joining each household of the location with its location row,
     * ordered by cenhno then hhno. The selected columns come in the listed order: the location
     * codes first, then the household columns ending with slno.
     */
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


    /**
     * Single-household form of getHouseDetails; houseNum is compared with hhsum_id.
     */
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
     * Builds a bracketed id list from distinct household ids whose detail status is "1". With ids
     * 12 and 15 the builder goes "(", then "(12,", then "(12,15,", and setCharAt turns the last
     * comma into ")", giving "(12,15)".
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
    /**
     * Returns a flat list that alternates hhno and person for every ahldata row: index 0 is the
     * first row's hhno, index 1 its person, index 2 the next row's hhno.
     */
    public List<String> getAHLData() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> hhnoanName;
        hhnoanName = new ArrayList<String>();
        Cursor rscount = db.rawQuery("select hhno,person from ahldata", null);
        if (rscount.moveToFirst()) {
            do {
                hhnoanName.add(mDatabaseEncryptionWrapper.decryptString(rscount.getString(0)));
                hhnoanName.add(mDatabaseEncryptionWrapper.decryptString(rscount.getString(1)));
            } while (rscount.moveToNext());
        }
        return hhnoanName;
    }


    /**
     * Stores the start date encrypted as a new testdatacleared row; this also makes
     * gettestdatacleared return true.
     */
    public boolean insertPEStartDate(String startdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", mDatabaseEncryptionWrapper.encryptString(startdate));
        long id = db.insert("testdatacleared", null, contentValues);
        return (id == -1) ? (false) : (true);
    }



    /**
     * All three keys are plain in ahldata, so they are bound as given.
     */
    public boolean isRecordExistInAHLTable(String locid,String cenhno,String hhno) {
        SQLiteDatabase db = this.getWritableDatabase();
        long numOfRecs = DatabaseUtils.queryNumEntries(
                db, "ahldata",
                "locid = ? AND cenhno = ? AND hhno = ? ",
                new String[]{locid,cenhno,hhno});
        return (numOfRecs>0) ? (true) :(false);
    }

    /**
     * Existence test by the ahldata AUTOINCREMENT key.
     */
    public boolean isRecordExistInAHLTable( String hhSumId) {
        SQLiteDatabase db = this.getWritableDatabase();
        long numOfRecs = DatabaseUtils.queryNumEntries(
                db, "ahldata",
                "hhSumId = ?",
                new String[]{hhSumId});
        return (numOfRecs>0) ? (true) :(false);
    }


    /**
     * True only when every value matches; locid, hhno and cenhno are plain and the other four are
     * encrypted before binding.
     */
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

    /**
     * Counts memsummary rows for the member; houseSummaryId and slNo are both encrypted before
     * binding.
     */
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
     * Returns a list rather than a count: the decrypted serials of the location's ahldata rows
     * whose stored slno is neither NULL nor empty. The transaction only groups the read.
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


    /**
     * Returns the row count of a DISTINCT hhsum_id query over memdetail rows with status "3".
     */
    public long getMemberDetailDataCompletedCount(String locid) {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor rscount = db.rawQuery("SELECT  DISTINCT hhsum_id FROM memdetail WHERE iscompleted = ? ORDER BY hhsum_id AND loc_id = ?",
                new String[]{mDatabaseEncryptionWrapper.encryptString("3"), locid});


        return rscount.getCount();
    }


    /**
     * True while any supverify row of the location has a status other than "3";
     * updatedataForSupervisorSync sets them all to "3".
     */
    public boolean getsupervisorIsSyncOrNot(String locid) {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor rscount = db.rawQuery("SELECT \u00efscompleted FROM supverify WHERE  \u00efscompleted != ? AND locid = ?",
                new String[]{mDatabaseEncryptionWrapper.encryptString("3"), locid});


        return (rscount.getCount()>0) ?(true):(false);
    }

    /**
     * id, name and mobile are all encrypted; true unless the insert returns -1.
     */
    public boolean insertEnumerator(String enumId, String enumName, String enumMobile) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", mDatabaseEncryptionWrapper.encryptString(enumId));
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(enumName));
        contentValues.put("mobile",mDatabaseEncryptionWrapper.encryptString(enumMobile));
        long id = db.insert("enumeratordata", null, contentValues);

        return (id == -1) ? (false) : (true);

    }


    /**
     * Returns a caller-owned cursor over households of the encrypted block number in every
     * location, ordered as text by cenhno then hhno.
     */
    public Cursor getalldatahhsumbyblockNumber(String hlbno) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select * from 'hhsummary' where hlbno= ? order by cenhno,hhno",
                new String[]{mDatabaseEncryptionWrapper.encryptString(hlbno)});
        return res;
    }

    /**
     * cenhno is plain, so the census number is bound as given; the caller owns the cursor.
     */
    public Cursor getalldatahhsumbyCencusNumber(String censusNumber) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select * from 'hhsummary' where cenhno= ? order by cenhno,hhno",
                new String[]{censusNumber});
        return res;
    }

    /**
     * Returns only key, type and location of households with this plain number, across all
     * locations.
     */
    public Cursor getalldatahhsumbyhouseholdNumber(String houseNumber) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select hhsum_id,typehh,loc_id from 'hhsummary' where hhno= ? order by cenhno,hhno",
                new String[]{houseNumber});
        return res;
    }

    /**
     * Same join as getCompleteMemberDataFromEb, without the status filter and without decryption;
     * the caller receives the raw cursor and must close it.
     */
    public    Cursor   getMemberdetailForSuperVisior(String blockNo,String hall){
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> personList;
        personList = new ArrayList<String>();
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


    /**
     * Returns a caller-owned cursor of plain hhno values for the encrypted block number.
     */
    public Cursor gethhnofromblock(String blockno) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select hhno from 'hhsummary' where hlbno= ? ",
                new String[]{mDatabaseEncryptionWrapper.encryptString(blockno)});
        return res;
    }

    /**
     * Ordered by hhsum_id, the INTEGER key, so the ids come back in numeric order.
     */
    public Cursor gethhsumidfromlocid(String locid) {
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("select hhsum_id from 'hhsummary' where loc_id= ? order by hhsum_id ",
                new String[]{locid});
        return res;
    }

    /**
     * supverify stores hhsumid as TEXT, so this ORDER BY sorts by character.
     */
    public Cursor gethhsumidfromsuperverify(String locid) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor res=db.rawQuery("select hhsumid  from 'supverify' where locid= ? order by hhsumid ",
                new String[]{locid});
        return res;
    }

    /**
     * Returns a caller-owned cursor that is non-empty when a location row carries this eb code,
     * compared in encrypted form.
     */
    public Cursor getblockNumber(String blockNo) {
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("select eb from 'location' where eb= ? ",
                new String[]{mDatabaseEncryptionWrapper.encryptString(blockNo)});
        return res;
    }

    /**
     * Joins a household with the supervisor remark rows of its location whose hhsumid is the same
     * key and whose status is encryptString("1"). The join itself is on location only; the
     * household is matched in the where clause.
     */
    public Cursor getEBDetail(String locid,String hhsumid) {
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor rscount = db.rawQuery("SELECT a.hhsum_id, a.loc_id, a.hlbno, a.hhno, a.cenhno, a.typehh, a.typehhdetails, a.nomembers,c.remark,c.remarkOn FROM hhsummary a INNER JOIN supverify  c ON a.loc_id= c.locid where a. loc_id= ? AND a.hhsum_id = ? And c.hhsumid = ? And c.locid = ? and c.\u00efscompleted = ?",
                new String[]{locid, hhsumid, hhsumid, locid, mDatabaseEncryptionWrapper.encryptString("1")});
        return rscount;

    }


    /**
     * Removes a supervisor's block: supusers and hhsummary rows matched by the encrypted eb, then
     * memsummary, memdetail and the location row by the id that getlocidfromLocation found. The id
     * is read first because the location row is deleted last. hhsummary is matched on hlbno alone,
     * so households of any location with the same block code are also removed. No transaction
     * wraps the deletes, so a failure part way leaves the earlier ones done.
     */
    public void deleteRecordSupervisor(String eb,String subeb) {
        SQLiteDatabase db = this.getWritableDatabase();
        String locId= this.getlocidfromLocation(eb,subeb);
        db.delete("supusers","eb= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("hhsummary","hlbno= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("memsummary","loc_id= ?",new String[]{locId});
        db.delete("memdetail","loc_id= ?",new String[]{locId});
        db.delete("location","location_id= ?",new String[]{locId});
    }

    /**
     * Enumerator counterpart of deleteRecordSupervisor: the same steps in the same order, with
     * users instead of supusers.
     */
    public void deleteRecordEnumarator(String eb,String subeb) {
        SQLiteDatabase db = this.getWritableDatabase();
        String locId= this.getlocidfromLocation(eb,subeb);
        db.delete("users","eb= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("hhsummary","hlbno= ?",new String[]{mDatabaseEncryptionWrapper.encryptString(eb)});
        db.delete("memsummary","loc_id= ?",new String[]{locId});
        db.delete("memdetail","loc_id= ?",new String[]{locId});
        db.delete("location","location_id= ?",new String[]{locId});
    }

    /**
     * Returns a count, not a boolean: the ahldata rows with these plain numbers and the encrypted
     * slno, or 0 when the query throws.
     */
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
            count = 0;
        }
        return count;
    }

    /**
     * Returns the decrypted slno of the first member row; with no members moveToNext fails and
     * getString throws.
     */
    public String getSlNo(String locId, String houseSum_id){
        String slNo;
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor rscount = db.rawQuery("select slno from 'memsummary' where loc_id= ? and hhsum_id= ?",
                new String[]{locId, houseSum_id});
        rscount.moveToNext();
        slNo=mDatabaseEncryptionWrapper.decryptString(rscount.getString(0));
        rscount.close();
        return slNo;
    }

    /**
     * Decrypted serials, from column 2, of members whose detail status is "1", in integer-cast
     * order.
     */
    public List<String> getFillDataOfMemberDetail(String locId, String houseSummaryId){
        SQLiteDatabase db=this.getWritableDatabase();
        List<String> slnoList=new ArrayList<>();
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

    /**
     * Returns the decrypted remark of the first notenumerated row for the household, with hlblock
     * encrypted as insertnotenum stored it; "" when none matches or on error.
     */
    public String getRemark(String locid,String hlblock,String cenhno,String hhno){
        String notenumrecord="";
        try{
            SQLiteDatabase db=this.getWritableDatabase();
            Cursor res=db.rawQuery("select remark  from 'notenumerated' where locid= ?  and hlblock= ? and cenhno= ? and hhno= ?",
                    new String[]{locid, mDatabaseEncryptionWrapper.encryptString(hlblock), cenhno, hhno});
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

    /**
     * Overwrites remark, time and status of the household's notenumerated rows. Remark and status
     * are encrypted and timest stays plain, as in insertnotenum.
     */
    public boolean  updateMemberRemark(String locid,String hlblock,String cenhno,String hhno,String remark,String timest,String iscompleted) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("remark", mDatabaseEncryptionWrapper.encryptString(remark));
        contentValues.put("timest", timest);
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(iscompleted));
        db.update("notenumerated", contentValues, "locid = ? AND hlblock  = ? and cenhno =? and hhno =? ",
                new String[]{locid, mDatabaseEncryptionWrapper.encryptString(hlblock), cenhno, hhno});
        return true;
    }
    /**
     * Deletes the household's notenumerated rows unless their status is already "3", so synced
     * remarks stay in the table.
     */
    public boolean  deleteMemberRemark(String locid,String hlblock,String cenhno,String hhno){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("notenumerated", "locid = ? AND hlblock  = ? and cenhno =? and hhno =? and iscompleted !=? ",
                new String[]{locid, mDatabaseEncryptionWrapper.encryptString(hlblock), cenhno, hhno, mDatabaseEncryptionWrapper.encryptString("3")});
        return true;
    }

    /**
     * Number of distinct census house numbers among the location's households.
     */
    public int getallCencusNumberCount(String locid) {

        SQLiteDatabase db = this.getWritableDatabase();
        return  db.rawQuery(" select DISTINCT (cenhno) from 'hhsummary' where loc_id= ?", new String[]{locid}).getCount();

    }

    /**
     * Number of distinct household numbers among the location's households.
     */
    public int getallHouseHoldNumberCount(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return  db.rawQuery(" select DISTINCT (hhno) from 'hhsummary' where loc_id= ?", new String[]{locid}).getCount();

    }

    /**
     * Builds the set of distinct serials from hhsummary and ahldata, left-joins it back to both
     * tables, and counts the result rows where either side belongs to the location. A serial with
     * matching rows in both tables appears once per matching pair.
     */
    public int getAllHouseHoldNoCount(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();

        int hhNumber = 0;
        try{
        db.beginTransaction();

        Cursor cursor = db.rawQuery("SELECT case when b.slno is null then c.slno else b.slno end as slno," +
                " case when b.loc_id is null then c.locid else b.loc_id end as location_id," +
                " case when b.cenhno is null then c.cenhno else b.cenhno end as censusNumber," +
                " case when b.hhno is null then c.hhno else b.hhno end as householdNo," +
                " b.hhsum_id as hhsumID," +
                " case when b.buildingNumber is null then c.buildingNumber else b.buildingNumber end as buildingNumber" +
                " FROM ( SELECT hhsummary.slno from hhsummary UNION  SELECT ahldata.slno FROM ahldata )a " +
                "LEFT JOIN hhsummary b on a.slno = b.slno" +
                " LEFT JOIN ahldata c on a.slno = c.slno WHERE b.loc_id = ? OR c.locid = ?", new String[]{locid, locid});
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

    /**
     * Writes person as given, without encryption, to the household's ahldata rows; the
     * six-argument overload encrypts it.
     */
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

        // Sets encrypted person and actuse and always returns true.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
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

        // Returns a caller-owned cursor pairing each member summary of the household with the
        // household's type details, numbers and member count; no memdetail columns are involved.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT a.name, a.sex,a.slno,a.relationship, c.typehhdetails , c.cenhno, c.hhno, c.nomembers  FROM memsummary a INNER JOIN hhsummary  c ON " +
                "a.hhsum_id= c.hhsum_id where a. hhsum_id= ? And" + " c.hhsum_id = ?", new String[]{hhsumId, hhsumId});

        return cursor;
    }

    /**
     * Same lookup as getRemark: the decrypted remark of the first matching notenumerated row, or
     * "" when none matches or on error.
     */
    public String getRemarkFromNotEnumerated(String str_locid, String hlblock, String cenhono, String hhno) {

        Cursor cursor;
        String str_remark = "";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {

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


    /**
     * Counts sig rows of the location whose hhsum_id is the empty string.
     */
    public boolean isrecordexistinSignature(String str_locid) {

        SQLiteDatabase database = getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(database, "sig", "loc_id = ? AND hhsum_id = ?", new String[]{str_locid, ""}) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /*Update Signature*/
    public boolean updateSignature(String str_locid, String name, byte[] signature) {

        // Replaces the image and name of the location's sig rows matched on name; returns true
        // whatever matched.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("loc_id", str_locid);
        contentValues.put("name", mDatabaseEncryptionWrapper.encryptString(name));
        contentValues.put("sig", signature);

        database.update("sig", contentValues, "loc_id = ? AND name  = ? ",
                new String[]{str_locid, name});

        return true;
    }

    /**
     * Walks every notenumerated row of the location with status "1" and returns the decrypted
     * remark of the last one; "" when none.
     */
    public String getRemarkofHouseHoldInEB(String str_locid) {

        Cursor cursor;
        String str_remark = "";
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            cursor = sqLiteDatabase.rawQuery("select remark " + " from 'notenumerated' where locid= ? " + "AND iscompleted = ?",
                    new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString("1")});


            if (cursor != null) {
                if (cursor.moveToFirst()) {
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

    /**
     * Decrypted remark of the household's notenumerated row with status "3". With no such row
     * getString throws, the catch prints it, and "" is returned.
     */
    public String getRemarkSync(String str_locid, String block, String cenhno, String hhno) {

        Cursor cursor = null;
        String str_remark = "";
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();

            cursor = sqLiteDatabase.rawQuery("select remark " + " from 'notenumerated' where locid= ? " + " and hlblock= ? and cenhno= ?" + " and hhno= ?" + " AND iscompleted = ?",
                    new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString(block), cenhno, hhno, mDatabaseEncryptionWrapper.encryptString("3")});

            cursor.moveToNext();
            str_remark = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str_remark;
    }


    /**
     * True when the location has a sig row with a non-null household id and status "1".
     */
    public boolean isrecordexistinSignatureTable(String str_locid) {

        SQLiteDatabase database = getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(database, "sig", "loc_id = ? AND hhsum_id  " +
                "IS NOT NULL AND \u00efscompleted = ?", new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString("1")}) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the encrypted status on the sig rows of one household; always returns true.
     */
    public boolean updateSignatureFlag(String str_locid, String hhsum_id, String isCompleted) {
        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("\u00efscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        database.update("sig", contentValues, "loc_id = ? AND hhsum_id  = ? ",
                new String[]{str_locid, hhsum_id});

        return true;
    }

    /**
     * Location-wide form of updateSignatureFlag: every sig row of the location gets the new
     * encrypted status.
     */
    public boolean updateSignatureBluckUploadFlag(String str_locid, String isCompleted) {
        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("\u00efscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        database.update("sig", contentValues, "loc_id = ?", new String[]{str_locid});

        return true;
    }

    /**
     * True when the household has any memsummary row; exceptions are printed and give false.
     */
    public boolean isRecordExist(String str_locid, String hhSumId) {
        boolean bln_value = false;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (DatabaseUtils.queryNumEntries(database, "memsummary", "loc_id = ? AND hhsum_id = ?", new String[]{str_locid, hhSumId}) > 0) {
                bln_value = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return bln_value;
    }

    /**
     * Returns a caller-owned cursor over the household's detail rows with status "3".
     */
    public Cursor gethouseholdissync(String locid, String hhsumId) {

        SQLiteDatabase database = getWritableDatabase();
        Cursor enumerator = database.rawQuery("select * from 'memdetail' where loc_id= ? and hhsum_id= ?  and iscompleted= ? ",
                new String[]{locid, hhsumId, mDatabaseEncryptionWrapper.encryptString("3")});
        return enumerator;
    }

    /**
     * Rewrites type, details and count, all encrypted, for the household found by location, block,
     * household and census numbers; the key columns are written back with the values used to find
     * the row.
     */
    public boolean updatehhsummary(String locationid, String hlbno, String hhno, String cenhno, String typehh, String typehhDetails, String nomembers) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("loc_id", locationid);
        contentValues.put("hlbno", mDatabaseEncryptionWrapper.encryptString(hlbno));
        contentValues.put("hhno", hhno);
        contentValues.put("cenhno", cenhno);
        contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehh));
        contentValues.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhDetails));
        contentValues.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomembers));
        int bln = database.update("hhsummary", contentValues, "loc_id= ? AND hlbno= ? AND hhno=  ? AND cenhno = ? ",
                new String[]{locationid, mDatabaseEncryptionWrapper.encryptString(hlbno), hhno, cenhno});

        return bln <= -1;
    }

    /**
     * Returns a caller-owned cursor of plain hhsumid values from supverify for the location.
     */
    public Cursor gethhsumIdfromSupervisor(String str_locid) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor enumerator = sqLiteDatabase.rawQuery("select hhsumid from 'supverify' where locid= ? ", new String[]{str_locid});

        return enumerator;
    }

    /**
     * Scans the household's members and stops at the first whose decrypted isdeleted parses to 2.
     * A non-numeric value makes Integer.parseInt throw.
     */
    public boolean isrecordDeleted(String locid, String hhsumid) {
        boolean isDeleted = false;
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        cursor = sqLiteDatabase.rawQuery("select isdeleted from 'memsummary' where loc_id= ? and hhsum_id= ?", new String[]{locid, hhsumid});

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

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

    /**
     * Single-member form of isrecordDeleted; false when the member is not found, and a non-numeric
     * isdeleted throws.
     */
    public boolean isrecordDeletedForMember(String locid, String hhsumid, String slno) {
        boolean isDeleted = false;
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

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

    /**
     * Number of distinct census houses in the encrypted block of the location.
     */
    public int getAllCensusHouseCountFromHHSummary(String str_locid, String hl_block) {

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery("select distinct cenhno" + " from 'hhsummary' where loc_id= ? and hlbno= ? ",
                new String[]{str_locid, mDatabaseEncryptionWrapper.encryptString(hl_block)});
        int hhcount = 0;
        if (cursor != null && cursor.getCount() > 0) {
            hhcount = cursor.getCount();
        }
        cursor.close();

        return hhcount;
    }

    /**
     * Starts with null and returns it unless a row is read. The empty catch swallows any
     * exception, which also skips setTransactionSuccessful, so the read-only transaction simply
     * ends.
     */
    public String getSENumber(String hhsumId) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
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

        // Keeps the decrypted name of the last ahldata row with this slno and locid. slNo is bound
        // as given, so the caller supplies it in its stored, encrypted form.
        String headName = "";
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        try {
            sqLiteDatabase.beginTransaction();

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

        // Same lookup as getHeadNameFromAHL for the typeOfHh column; slNo is bound as given.
        String hhType = "";
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        try {
            sqLiteDatabase.beginTransaction();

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

    /**
     * Rewrites every descriptive column of one household by key. language comes from
     * App.sharedPref and timestamp is the current millisecond time, the same choices
     * insertHHsumReturnHHSumID makes. Returns true regardless of rows changed.
     */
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
        contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(ExtensionsKt.replaceNullWithEmpty(slNo)));
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
        contentValues.put("language", mDatabaseEncryptionWrapper.encryptString(App.sharedPref.getApplicationLocale(locationid)));
        contentValues.put("timestamp", System.currentTimeMillis());
        contentValues.put("typehhstatus", mDatabaseEncryptionWrapper.encryptString(hhStatus));
        database.update("hhsummary", contentValues, "hhsum_id= ? ", new String[]{hhsumId});
        return true;
    }

    /**
     * Lists a census house's households for selection: first every hhsummary row, then the ahldata
     * rows, given an empty summary id. The two sources are de-duplicated differently. Summary rows
     * are skipped when their household number is already listed (ExtensionsKt.isHouseHoldPresent).
     * ahldata rows are skipped when their serial is already listed (ExtensionsKt.isSLNOPresent).
     * Values pass through decryptString and ExtensionsKt.replaceNullWithEmpty.
     */
    public List<Item> getAllHouseHoldNo(String str_locid, String cenhno) {

        List<Item> list = new ArrayList<>();
        list.clear();
        String query = null;
        String query1 = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        try {
            sqLiteDatabase.beginTransaction();
            Cursor cursor;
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

    /**
     * ahldata-only half of getAllHouseHoldNo: one Item per distinct serial, each with an empty
     * summary id.
     */
    public List<Item> getAllHouseHoldNofromAHL(String str_locid, String cenhno) {

        List<Item> list = new ArrayList<>();
        list.clear();
        String query1 = null;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        try {
            sqLiteDatabase.beginTransaction();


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

    /**
     * Like getAllHouseHoldNo, but each summary row also carries its decrypted iscompleted as a
     * status. Rows that come only from ahldata get the status "-1", so callers can tell them apart
     * from summary rows.
     */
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
                    hhStatus = mDatabaseEncryptionWrapper.decryptString(hhStatus);

                    Item item = new Item(ExtensionsKt.replaceNullWithEmpty(hh_sumId), housenumber_str, false, slNO,
                            ExtensionsKt.replaceNullWithEmpty(buildingNumber), hhStatus);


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

    /**
     * Returns a map with the keys "respondent" and "seReference". The map is empty when the id is
     * unknown; when several rows match it holds the last row's values.
     */
    public HashMap<String, String> getRespondentNameSENumFromHHSumary(String str_hhSumiD) {

        SQLiteDatabase database = getWritableDatabase();
        HashMap<String, String> hashMap = new HashMap<>();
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

    /**
     * Decrypted buildingNumber of the household, or "" when the id is unknown.
     */
    public String getBuildingNoFromHHSumary(String str_hhSumiD) {

        SQLiteDatabase database = getWritableDatabase();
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

    /**
     * slNo is encrypted before binding, matching insertAhldataWithSlno; when several rows match,
     * the last row's type wins.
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
     * Decrypted typehh of the household, or "" for an unknown id.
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
     * Decrypted name of a live member whose relationship equals encryptString("01"); with several
     * such members, the last one read.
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
     * True when the member's relationship equals encryptString("01"); unlike
     * getHeadNameFromMemberSummary, isdeleted is not checked.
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

    /**
     * Decrypted typehhdetails of the household, or "" for an unknown id.
     */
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

    /**
     * slNo is bound as given here, while getTypeOfHouseHoldCodeFromAHL encrypts it first; the last
     * matching row's decrypted actuse is returned.
     */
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
     * True only when the decrypted institution value of the last matching row is "1"; no row gives
     * false.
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


    /**
     * Decrypted person value of the last ahldata row with this location and encrypted serial, or
     * "".
     */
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
     * Checks ahldata for a row with this location and encrypted serial.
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

    /**
     * True when hhsummary has this key within this location.
     */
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

    /**
     * The id argument is compared with hhsum_id. The result is true when that household has status
     * "3" and its typehh is not one of the encrypted values of "4" to "8" joined into the IN list.
     * The early return inside try still runs finally, which ends the transaction without marking
     * it successful; for a read this changes nothing.
     */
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
            cursor = db.query("hhsummary", new String[]{"iscompleted"}, "hhsum_id = ? and iscompleted = ? and typehh NOT IN (" + excludedTypes + ")", new String[]{locationId, mDatabaseEncryptionWrapper.encryptString("3")}, null, null, null, null);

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

    /**
     * The argument named locationId is compared with hhsum_id. The two counts are the household's
     * members with isdeleted not 2 and all of its members.
     */
    public Boolean isTotalMemberDeleted(String locationId) {
        Cursor cursor = null, cursor1 = null;
        int totaldCount = 0, totalmCount = 0;
        SQLiteDatabase db = getWritableDatabase();
        final String[] columns = {"isdeleted"};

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

    /**
     * Subtracts the household's deleted members from the stored member count. For example,
     * nomembers "5" with 2 deleted gives "3", and equal numbers give "0". slnoAHL is bound against
     * loc_id.
     */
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
        tMember = Integer.parseInt(numberOfMember(hh_summary_id));
        checkCount = tMember - totaldCount;
        if (tMember == totaldCount) {
            return "0";
        } else {
            return String.valueOf(checkCount);
        }
    }

    /**
     * Number of memsummary rows of the household whose isdeleted equals 2 in the SQL comparison.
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
     * Number of memsummary rows of the household, deleted members included.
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
     * Counts the household's detail rows with status "1", then closes the database; exceptions
     * give 0.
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
     * Same as getMemberCount with litstat equal to encryptString("2") as well.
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

    /**
     * Counts members of the household whose stored age text sorts below encryptString("18");
     * closes the database afterwards.
     */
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
     * Decrypted litstat of the member's detail row with the given status; both status and serial
     * are encrypted for the bind.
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
     * Sets the location's status, encrypted, and stores the current milliseconds in timestamp;
     * getEBCompleteDate reads that column.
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

    /**
     * The one-element array only holds the result; true when the location's status equals
     * encryptString("1").
     */
    public boolean isEbCompleted(String locationId) {
        final boolean[] exists = new boolean[1];
        final SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select iscompleted from 'location' where location_id= ? and iscompleted = '" + mDatabaseEncryptionWrapper.encryptString("1") + "'", new String[]{String.valueOf(locationId)});
        exists[0] = cursor.getCount() > 0;
        cursor.close();
        return exists[0];
    }

    /**
     * Decrypted statelanguage of the location, or "" for an unknown id.
     */
    public String getNewLanguageSet(String locationId) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select statelanguage  from 'location' where location_id= ? ", new String[]{String.valueOf(locationId)});
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            languageSet = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
        }
        cursor.close();
        return languageSet;
    }

    /**
     * Language of the location's most recent household by timestamp; when there is none, or it is
     * empty, the locale stored in App.sharedPref for the location.
     */
    public String getExistingLanguage(String locationId) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select language  from 'hhsummary' where loc_id= ? order By timestamp DESC limit 1", new String[]{String.valueOf(locationId)});
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            languageSet = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
        }
        cursor.close();

        if (TextUtils.isEmpty(languageSet)) {
            return App.sharedPref.getApplicationLocale(locationId);
        } else {
            return languageSet;
        }

    }

    /**
     * The encrypted codes are pasted into quoted literals rather than bound. The parameters shift
     * by one place against the columns: city is matched with subdistrict, ward with villtown and
     * subward with ward.
     */
    public String getStateLangCodesByHLB(String state, String district, String city, String ward, String subward, String eb, String subeb) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select statelanguage from 'location' where state= '" + mDatabaseEncryptionWrapper.encryptString(state) + "' and district= '" + mDatabaseEncryptionWrapper.encryptString(district) + "' and subdistrict= '" + mDatabaseEncryptionWrapper.encryptString(city) + "' and villtown= '" + mDatabaseEncryptionWrapper.encryptString(ward) + "' and ward= '" + mDatabaseEncryptionWrapper.encryptString(subward) + "' and eb= '" + mDatabaseEncryptionWrapper.encryptString(eb) + "' and subeb= '" + mDatabaseEncryptionWrapper.encryptString(subeb) + "'", null);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            languageSet = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
        }
        cursor.close();
        return languageSet;
    }

    /**
     * Takes the newest stored language of the location that is neither empty nor encrypted "en",
     * and falls back to stateLang when there is none. "en," is prefixed unless the text already
     * contains "en": stateLang "hi" gives "en,hi", while "en,ta" is returned unchanged.
     */
    public String getCurrentLanguageSet(String stateLang, String locationId) {
        String languageSet = "";
        final SQLiteDatabase db = getWritableDatabase();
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
     * Updates the location's row for the encrypted serial with new type, reference and all nine
     * counts, and resets issynced to "1" so the row is uploaded again; iscompleted is left as it
     * was. Always returns true.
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

    /**
     * Starts from "1000" and reads MAX(hhno) of the location and block under a range filter, with
     * hlbNo bound as given. The value is passed through decryptString, replaced by "1000" when
     * null, and then handed to ExtensionsKt.getMaxHouseHoldValueForHouseless.
     */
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
        maxHouseLessHH = (maxHouseLessHH != null) ? maxHouseLessHH : houseLess;
        return ExtensionsKt.getMaxHouseHoldValueForHouseless(maxHouseLessHH);
    }

    /**
     * Takes the larger of two values: the block's highest hhno among typehh "3" households, and
     * the location's highest ahldata hhno with institution "1". Encrypted values are pasted into
     * the SQL text. On an exception status becomes null, "900" is used instead, and the result
     * comes from ExtensionsKt.getMaxHouseHoldValueForInstitutional.
     */
    public String getMaxInstitutionalHoldNo(String locId, String hlbNo) {
        String status = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String locIDres = mDatabaseEncryptionWrapper.encryptString(locId);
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
            status = null;
        } finally {
            db.endTransaction();
        }
        String newHhId = status != null ? status : "900";
        return ExtensionsKt.getMaxHouseHoldValueForInstitutional(newHhId);
    }

    /**
     * True when the decrypted specialCharge is neither null, empty nor "0"; with no row the
     * default "0" gives false.
     */
    public Boolean isSpecialCharge(String locationId) {
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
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

        return !ExtensionsKt.isNullorEmpty(specialCharge) && !specialCharge.equals("0");
    }

    /**
     * Decrypts district and passes the text before "-" (per ExtensionsKt.stringBefore) to
     * ExtensionsKt.stringToInt; 0 when the location has no district.
     */
    public int getDistrictCode(String locationId) {
        Cursor cursor = null;
        String orderBy = null;
        String groupBy = null;
        String having = null;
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

        return !ExtensionsKt.isNullorEmpty(district) ? ExtensionsKt.stringToInt(ExtensionsKt.stringBefore(district, "-")) : 0;
    }

    /**
     * hhno is stored plain, as the other hhsummary writers store it, so lookups by hhno keep
     * working.
     */
    public void updateHouseholdNumber(String householdSummaryId, String newHhId) {
        final SQLiteDatabase db = getWritableDatabase();
        final ContentValues cv = new ContentValues();
        cv.put("hhno", newHhId);
        String whereClause = "hhsum_id = ?";
        db.update("hhsummary", cv, whereClause, new String[]{String.valueOf(householdSummaryId)});
    }

/**
 * @desc {This is SQLite Database helper class,contain raw query}
 */
    public int getAbstractDataCount(String locationId, String slno) {
        // Number of abstractseeding rows for the location and encrypted serial; the database is
        // closed afterwards.
        SQLiteDatabase db = getReadableDatabase();
        long count = 0;
        try {
            count = DatabaseUtils.queryNumEntries(db, "abstractseeding", "locid = ? AND slno = ?  ", new String[]{locationId, mDatabaseEncryptionWrapper.encryptString(slno)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return (int) count;
    }

    /**
     * Returns a caller-owned cursor of the location's encrypted serials; gethouseno decrypts and
     * de-duplicates them.
     */
    public Cursor getAllserialNummerAbstractData(String locId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "select  slno from 'abstractseeding' where locid= ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(locId)});
        return cursor;
    }

    /**
     * Returns a caller-owned cursor over the location's abstractseeding rows for one encrypted
     * serial.
     */
    public Cursor getallAbstractData(String locId, String slno) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "select * from 'abstractseeding' where locid= ? and slno= ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(locId), String.valueOf(mDatabaseEncryptionWrapper.encryptString(slno))});
        return cursor;
    }

    /**
     * Inserts without checking for an existing row with the same serial; insertabstractedit is the
     * update-or-insert path.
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

        long insert = myDatabase.insert("abstractseeding", null, contentValues);

        if (insert == -1)
            return false;
        else
            return true;
    }

    /**
     * Sums tMale, tFemale and tTransgender (columns 4 to 6 in onCreate's order) over the
     * location's rows of one encrypted household type. A new list is made for each row, so the
     * result holds the running totals after the last row: rows with 2,1,0 and 3,0,1 give [5,1,1].
     * With no rows it is [0,0,0]. If parsing throws, the list current at that point is returned,
     * possibly empty.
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
     * Keeps six running sums over every row of the location, read from columns 7 to 12. Like the
     * household-wise version, it returns the list built for the last row; it returns null when the
     * location has no rows.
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
     * Counts the location's abstractseeding rows of one encrypted household type, then closes the
     * database.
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
     * Sets the encrypted status on one household by key.
     */
    public void updateIsCompletedHHSumID(String hhSummID, String O) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(O));
        db.update("hhsummary", cv, "hhsum_id = ?", new String[]{hhSummID});
    }

    /**
     * Counts the location's households where deleted members plus detail rows with status "1"
     * equal the stored member count, and at least one such detail row exists. Example: nomembers 4
     * with 1 deleted and 3 completed counts. The result is true once 15 or more households
     * qualify. A blank member count becomes "0"; any other non-numeric count makes parseInt throw.
     */
    public boolean isTwentycompleted(String locId) {
        Cursor cursor = getalldatahhsumbyloc(locId);
        int countval = 0;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String houseno = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
                String Isnomembers = mDatabaseEncryptionWrapper.decryptString(cursor.getString(7));//MEMBER COUNT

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

                if (Isnomembers.isEmpty() || Isnomembers.equals("") || Isnomembers.equals(" ")) {
                    Isnomembers = "0";
                }
                int nomemb = Integer.parseInt(Isnomembers);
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
     * True as soon as one household has as many detail rows with status "1" as its stored member
     * count. Otherwise a calendar check may return isenumdone, and the final answer comes from
     * isHouseNotEnumerated.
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
     * The argument named hhSummID is matched against loc_id, so the result is true when any
     * household of the location has status encryptString("1"), pasted into the selection text.
     */
    public boolean isCompletedInHHSummary(String hhSummID) {
        boolean isCompleted = false;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String[] projection = {"iscompleted"};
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
     * True when a household other than the one with these numbers already uses the seReference.
     * cenhno is encrypted for the bind while hhNo is bound as given.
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
     * One Hhwise per abstractseeding row of the location with iscompleted "1". Each value is
     * decrypted, blanks become "0", and the counts are parsed as int. A parse failure stops the
     * loop and returns the rows gathered so far.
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

                    int serialNumber = Integer.parseInt(serialNo);
                    totalMale = Integer.parseInt(tMale);
                    totalFmale = Integer.parseInt(tFemale);
                    totaltransgender = Integer.parseInt(tTrangnder);
                    totalMale_yongest = Integer.parseInt(yMale);
                    totalFmale_yongest = Integer.parseInt(yFemale);
                    totaltransgender_yongest = Integer.parseInt(yTrangnder);
                    totalMale_Literate = Integer.parseInt(lMale);
                    totalFmale_Literate = Integer.parseInt(lFemale);
                    totaltransgerder_Literate = Integer.parseInt(lTrangnder);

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
     * Moves the location's rows from issynced "1" to "3" and returns how many changed;
     * getsyncHHData no longer returns those rows afterwards.
     */
    public int markAnEntryAsSyncedInAbstractSeeding(String locationID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("issynced", mDatabaseEncryptionWrapper.encryptString("3"));
        return db.update("abstractseeding", contentValues, " locid = ? AND issynced = '" + mDatabaseEncryptionWrapper.encryptString("1") + "'", new String[]{locationID});
    }

    /**
     * Stores decryptString(Nomembers), so callers pass the member count in encrypted form.
     */
    public boolean updateHHsumNumberofMemberOnHHsumID(String HHSumID, String Nomembers) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("nomembers", mDatabaseEncryptionWrapper.decryptString(Nomembers));
        db.update("hhsummary", contentValues, "hhsum_id= ? ", new String[]{HHSumID});
        return true;
    }

    /**
     * Stores decryptString(value) as the status of one household.
     */
    public void updateIsCompletedHHSummary( String locId,String hhsumId, String value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cval = new ContentValues();
        cval.put("iscompleted", mDatabaseEncryptionWrapper.decryptString(value));
        db.update("hhsummary", cval, "loc_id= ? AND hhsum_id= ? ", new String[]{locId,hhsumId});
    }

    /**
     * Sets the encrypted status on every household of the location at once.
     */
    public void updateIsCompletedOnLocationID(String locId, String value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cval = new ContentValues();
        cval.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(value));
        db.update("hhsummary", cval, "loc_id = ?", new String[]{locId});
    }

    /**
     * True only when a single row matches all thirteen values; each is encrypted except locid.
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
     * In a revision round (App.isRevisionRound) it lists census houses whose households have
     * iscompleted compared with the literal 3. Otherwise it lists census houses from hhsummary
     * with their decrypted status, showing an empty status as "0", and then adds those found only
     * in ahldata with status "-1". Each census number appears once, with the status of the first
     * household read for it.
     */
    public List<Item> getAllCHwithStatus(String locationId) {
        List<Item> item = new ArrayList<>();

        SQLiteDatabase mDataBase = this.getReadableDatabase();

        try {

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

                cursor = mDataBase.rawQuery(query, new String[]{String.valueOf(locationId)});
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String CENHNO = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("censusNumber")));
                        String hhStatus = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("householdStatus")));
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
     * Same census-house list as getAllCHwithStatus without statuses; outside a revision round the
     * ahldata numbers are added before the hhsummary ones.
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

    /**
     * Collects the display names, via ExtensionsKt.getCHTypeName, of the household types already
     * entered for one census house, each once. Rows found only in ahldata have no typehh and are
     * skipped.
     */
    public List<String> getEnteredPresentUseList(AppCompatActivity appCompatActivity, String loc_id, String censusNumber) {
        List<String> allHHTypeList = new ArrayList();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT ");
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
            // AND binds tighter than OR, so the condition reads (b.loc_id and b.cenhno) OR
            // (c.locid and c.cenhno), keeping rows that match on either side.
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
                    String typeOfhhCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("typehhcode")));

                    if (!ExtensionsKt.isNullorEmpty(typeOfhhCode)) {
                        String typeOfHhName = ExtensionsKt.getCHTypeName(appCompatActivity, typeOfhhCode);

                        if (!allHHTypeList.contains(typeOfHhName)) {
                            allHHTypeList.add(typeOfHhName);
                        }
                    }

                }
                cursor.close();
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return allHHTypeList;
    }

    /**
     * Number of the location's households with this encrypted typehh.
     */
    public Integer getTotalHouseHoldCountOnTypeOfHH(String hh_LocationId, String hh_HHTypeCode) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        int houseHoldCount = 0;

        try {
            sqLiteDatabase.beginTransaction();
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

    /**
     * Sets status "1" and a fresh timestamp on those households; loc_id is written back with the
     * same value. Always returns true.
     */
    public boolean updateAllVacantLockedHH(String hh_LocationId) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("loc_id", hh_LocationId);
        hhSummaryValue.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("1"));
        hhSummaryValue.put("timestamp", (System.currentTimeMillis()));
        // Vacant (5) and locked (6) households of this location only
        sqLiteDatabase.update("hhsummary", hhSummaryValue, "loc_id" + "= ? AND (typehh = '" + mDatabaseEncryptionWrapper.encryptString("5") + "' OR typehh= '" + mDatabaseEncryptionWrapper.encryptString("6") + "')", new String[]{hh_LocationId});

        return true;
    }

    /**
     * Reads the memdetail column named by Qno for one member and decrypts it. Qno is used as a
     * column name, so it must be a real memdetail column; otherwise the exception is printed and
     * "" is returned.
     */
    public String getAnsCode(String loc_id, String hhsum, String pi_rel, String Qno) {

        String AnsCode = "";

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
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

    /**
     * The first argument, named loc_id, is matched against hhsum_id; type, details and count are
     * encrypted and the timestamp refreshed.
     */
    public boolean updatehhsumOnHHsumID(String loc_id, String typehhCode, String typehhdetailscode, String nomemCode) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("typehh", mDatabaseEncryptionWrapper.encryptString(typehhCode));
        hhSummaryValue.put("typehhdetails", mDatabaseEncryptionWrapper.encryptString(typehhdetailscode));
        hhSummaryValue.put("nomembers", mDatabaseEncryptionWrapper.encryptString(nomemCode));
        hhSummaryValue.put("timestamp", (System.currentTimeMillis()));
        sqLiteDatabase.update("hhsummary", hhSummaryValue, "hhsum_id" + "= ? ", new String[]{loc_id});

        return true;
    }


    /**
     * Decrypted hhno of the first ahldata row with this location and encrypted serial, or "" when
     * none matches.
     */
    public String getAHLHousehold(String locationCode, String personSerialNo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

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
     * Returns a caller-owned cursor over every location row.
     */
    public Cursor getEBDetail() {
        return this.getWritableDatabase().rawQuery("select * from location  ", null);
    }

    /**
     * The keys with a trailing space match the COL_SERefrance constants. ref_is_redeemed is
     * written as encrypted text into its INTEGER DEFAULT 0 column.
     */
    public boolean insertSeRefrance(String seRefrance_Id, String stateId, String districtId, String subDistrictID, String villTown, String is_Redeemed) {


        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();

        hhSummaryValue.put("se_ref_id", mDatabaseEncryptionWrapper.encryptString(seRefrance_Id));

        hhSummaryValue.put("state", mDatabaseEncryptionWrapper.encryptString(stateId));

        hhSummaryValue.put("district", mDatabaseEncryptionWrapper.encryptString(districtId));
        hhSummaryValue.put("subdistrict ", mDatabaseEncryptionWrapper.encryptString(subDistrictID));
        hhSummaryValue.put("villtown ", mDatabaseEncryptionWrapper.encryptString(villTown));
        hhSummaryValue.put("ref_is_redeemed", mDatabaseEncryptionWrapper.encryptString(is_Redeemed));
        long result = sqLiteDatabase.insert("sereference", null, hhSummaryValue);

        return result != -1;
    }

    /**
     * Resets the status to "0" on every household, in any location, that carries this SE
     * reference.
     */
    public boolean updatedatIsCompleteonSENumber(String SERefranceNo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("0"));
        sqLiteDatabase.update("hhsummary", hhSummaryValue, "seReference" + "= ?", new String[]{mDatabaseEncryptionWrapper.encryptString(SERefranceNo)});
        return true;
    }

    /**
     * Returns the decrypted references in List.toString form, such as "[A1, B2]", and "[]" when
     * none are found or an error occurs.
     */
    public String getSENumberList(String locationId, String isComplete_Value) {

        List<String> SENumberList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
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

    /**
     * Checks only the first matching household: true when its seReference decrypts to a non-empty
     * value.
     */
    public boolean isSERefranceIDPresentInHHSummary(String locationId, String isComplete_Value) {
        List<String> SERefranceNumberList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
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

    /**
     * Resets iscompleted to "0" on every abstractseeding row with this SE reference, in any
     * location.
     */
    public boolean updatedateSENumberwithSupervisor(String SERefranceNo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("0"));
        sqLiteDatabase.update("abstractseeding", hhSummaryValue, "seRefrance" + "= ?", new String[]{mDatabaseEncryptionWrapper.encryptString(SERefranceNo)});
        return true;
    }

    /**
     * Returns 0 when no row matches or when an error occurs.
     */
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

    /**
     * Like getSENumberList but read from abstractseeding; the emptiness test runs on the stored
     * text before decryption.
     */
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

    /**
     * True when the location's row for the encrypted serial has exactly the given sync status and
     * that value decrypts to non-empty text.
     */
    public boolean checkAbstractRecordSyncOrNot(String Location_Id, String pi_rel_Id, String syncedStatus) {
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

    /**
     * Returns a list rather than a count: decrypted serials of the location's households with
     * status "1" or "3" and a non-empty stored slno.
     */
    public List<String> completedInHHSummaryCount(String locationId) {
        List<String> slNoList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String isComplete_Value_One = mDatabaseEncryptionWrapper.encryptString("1");
        String isComplete_Value_Three = mDatabaseEncryptionWrapper.encryptString("3");

        String columnName = "slno";
        String[] columnsToReturn = {columnName};
        String condition = "loc_id" + " = ? and " + columnName + " IS NOT NULL AND " + columnName + " != ? and (iscompleted = " + isComplete_Value_One + " OR iscompleted = " + isComplete_Value_Three + ")";

        String locationCode = locationId;


        sqLiteDatabase.beginTransaction();
        try {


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
     * Number of the location's hhsummary rows.
     */
    public int getAllCountFromHHSummary(String loc_id) {
        Cursor cursor = this.getWritableDatabase()
                .rawQuery("select * from '" + "hhsummary" + "' where " + "loc_id" + "= ? order by " + "loc_id" + "",
                        new String[]{String.valueOf(loc_id)});
        return cursor.getCount();

    }

    /**
     * Number of the location's abstractseeding rows whose stored reference is neither NULL nor
     * empty.
     */
    public int getSeRefranceAbstractDataPopulatation(String loc_id) {
        Cursor cursor = this.getWritableDatabase()
                .rawQuery("select " + "seRefrance" + " from '" + "abstractseeding" + "' where " + "locid" + "= ? and "
                        + "seRefrance" + " IS NOT NULL AND " + "seRefrance" + " != ''", new String[]{String.valueOf(loc_id)});
        return cursor.getCount();

    }


    /**
     * Stores the encrypted occupied-household total on the supusers rows for eb and subeb; returns
     * true for any row count.
     */
    public boolean updateOccupiedHouseHold(String eb, String TOcHH, String subEB) {

        boolean status = false;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ContentValues hhSummaryValue = new ContentValues();
        hhSummaryValue.put("tOccupiedHH", mDatabaseEncryptionWrapper.encryptString(TOcHH));

        int updateCount = sqLiteDatabase.update("supusers", hhSummaryValue, "eb" + "= ? and " + "subeb" + "= ?",
                new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(eb)), String.valueOf(mDatabaseEncryptionWrapper.encryptString(subEB))});

        if (updateCount >= -1) {
            status = true;
        }

        return status;
    }

    /**
     * Decrypted tOccupiedHH of the last supusers row for the encrypted eb and subeb, or "".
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
     * Returns a caller-owned cursor of the status values of the location's detail rows for
     * households with these numbers.
     */
    public Cursor getcompleteRecordStatus(String locationid, String cenhno, String hhno) {

        Cursor cursor = this.getWritableDatabase()
                .rawQuery("select " + "iscompleted" + " from '" + "memdetail" + "' where " + "loc_id" + "= ? and "
                        + "hhsum_id" + " in (select " + "hhsum_id" + " from '" + "hhsummary" + "' where " + "cenhno" + "= ? and "
                        + "hhno" + "= ?) ", new String[]{String.valueOf(locationid), String.valueOf(cenhno), String.valueOf(hhno)});
        return cursor;
    }

    /**
     * Counts households, not members: the location's hhsummary rows of one encrypted type. The
     * database is closed afterwards.
     */
    public int getMemberCountOnBasisOfHouseHoldType(String locationId, String hHType) {
        SQLiteDatabase db = this.getWritableDatabase();

        String whereCondition = "loc_id" + " = ? AND " + "typehh" + " = ? ";
        long memberCount = 0;
        try {
            String tableName = "hhsummary";
            String[] values = {locationId, mDatabaseEncryptionWrapper.encryptString(hHType)};
            memberCount = DatabaseUtils.queryNumEntries(db, tableName, whereCondition, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return (int) memberCount;

    }

    /**
     * Counts members of the location with the encrypted sex code whose household has the encrypted
     * type. When rows exist the count is returned at once; otherwise the cursor and the database
     * are closed first.
     */
    public int getMemberPopulatationCountOnBasicOfGenderID(String locationid, String typeofhouse, String empid) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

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


    /**
     * Counts detail rows whose member has the given encrypted sex and whose litstat equals the
     * encrypted value passed; the location filter is on memsummary.
     */
    public int getTotalLiterateCountOnBasicOfGenderID(String locationId, String houseHoldType, String genderID, String Illitterate) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String queryMemberOnBasicOfGenderID = " select md.litstat from memdetail md left join memsummary ms on ms.hhsum_id=md.hhsum_id and ms.slno=md.slno" +
                " where ms.sex= ? and md.litstat = ? and ms.loc_id = ?";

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
     * deviceID is matched against loc_id. The count covers members with the encrypted sex code
     * whose stored age text equals one of "1" to "6" in a case-insensitive string comparison.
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
     * Returns the number of the location's households, taken from the row count of the seReference
     * query; 0 when there are none.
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

    /**
     * Returns the location's timestamp as stored, without decryption, or "" after closing the
     * database when no row matches.
     */
    public String getEBCompleteDate(String loc_id) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String qry = "select " + "timestamp" + "  from '" + "location" + "' where " + "location_id" + "= ? ";

        Cursor cursor = sqLiteDatabase.rawQuery(qry, new String[]{String.valueOf(mDatabaseEncryptionWrapper.encryptString(loc_id))});
        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            return cursor.getString(0);

        }

        sqLiteDatabase.close();
        return "";
    }

    /**
     * Decrypted subeb of the location, or "" for an unknown id.
     */
    public String gethlsubEb(String loc_id) {
        String subEBCode = "";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        String query = "select " + "subeb" + " from '" + "location" + "' where " + "location_id" + "= ? ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(loc_id)});

        if (cursor.getCount() > 0) {

            cursor.moveToNext();

            subEBCode = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));

        }
        cursor.close();

        return subEBCode;
    }



    /**
     * Clears relationship on every member of the household by storing a plain empty string.
     */
    public void resetRelationShip(String locationCode, String hhsumID) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("relationship", "");
        sqLiteDatabase.update("memsummary", contentValues, "loc_id" + " = ? AND " + "hhsum_id" + "  = ? ",
                new String[]{locationCode, hhsumID});
    }

    /**
     * Returns the status text as stored, without decryption, so callers compare it with the
     * encrypted form; "" when the location is unknown.
     */
    public String getEBCompleteStatus(String locationID) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        String query = "select " + "iscompleted" + " from '" + "location" + "' where " + "location_id" + "= ?";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationID)});
        sqLiteDatabase.beginTransaction();

        try {


            if (cursor != null && cursor.getCount() > 0) {

                if (cursor.moveToNext()) {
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


    /**
     * Stores the SE reference given on the seeding form for the location as its own abstractseeding
     * entry: no house number or type, zero counts, iscompleted "1" (so it is sent with the
     * redeemed check and the upload like the other references) and issynced "1". Nothing is
     * written for an empty reference or one the location already holds; false then, or when the
     * insert fails.
     */
    public boolean insertAbstractData(String locid, String seRefrance) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The duplicate test compares the encrypted reference, so it finds an earlier row only
        // when encryptString returns the same text for the same input.
        if (TextUtils.isEmpty(seRefrance) || DatabaseUtils.queryNumEntries(db, "abstractseeding", "locid = ? AND seRefrance = ?",
                new String[]{locid, mDatabaseEncryptionWrapper.encryptString(seRefrance)}) > 0) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("locid", locid);
        contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(""));
        contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(""));
        contentValues.put("seRefrance", mDatabaseEncryptionWrapper.encryptString(seRefrance));
        // All nine counts start as encrypted "0", so the methods that parse and sum them read a
        // number, not a blank.
        for (String count : new String[]{"tMale", "tFemale", "tTransgender", "yMale", "yFemale", "yTransgender", "lMale", "lFemale", "lTransgender"}) {
            contentValues.put(count, mDatabaseEncryptionWrapper.encryptString("0"));
        }
        contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString("1"));
        contentValues.put("issynced", mDatabaseEncryptionWrapper.encryptString("1"));
        return db.insert("abstractseeding", null, contentValues) != -1;
    }

    /**
     * Writes the records of abstractJson, a JSON array of objects with the ab_* keys the seeding
     * form builds, to abstractseeding under locid and slno: the location's row for that house
     * number is updated, or inserted when there is none. iscompleted takes isCompleted ("1" final,
     * "0" not yet complete) and issynced becomes "1" (waiting for sync). Every value except locid
     * is encrypted, blank counts become "0". False when the JSON cannot be read or a write fails.
     */
    public boolean insertabstractedit(String isCompleted, String abstractJson, String locid, String slno) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            JSONArray records = new JSONArray(abstractJson);
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                ContentValues contentValues = new ContentValues();
                contentValues.put("locid", locid);
                contentValues.put("typehh", mDatabaseEncryptionWrapper.encryptString(record.optString("ab_type_of_household")));
                contentValues.put("slno", mDatabaseEncryptionWrapper.encryptString(slno));
                contentValues.put("seRefrance", mDatabaseEncryptionWrapper.encryptString(record.optString("ab_total_se")));
                contentValues.put("tMale", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_tot_m_household"))));
                contentValues.put("tFemale", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_tot_f_household"))));
                contentValues.put("tTransgender", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_tot_t_household"))));
                contentValues.put("yMale", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_zerosix_m_household"))));
                contentValues.put("yFemale", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_zerosix_f_household"))));
                contentValues.put("yTransgender", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_zerosix_t_household"))));
                contentValues.put("lMale", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_literate_m_household"))));
                contentValues.put("lFemale", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_literate_f_household"))));
                contentValues.put("lTransgender", mDatabaseEncryptionWrapper.encryptString(PEUtility.replaceblankfromzero(record.optString("ab_literate_t_household"))));
                contentValues.put("iscompleted", mDatabaseEncryptionWrapper.encryptString(isCompleted));
                contentValues.put("issynced", mDatabaseEncryptionWrapper.encryptString("1"));
                // update returns 0 when the location has no row with this serial; only then is an
                // insert tried, and a failed insert ends the loop with false, leaving the records
                // already written in place. All records share the same slno, so each later record
                // overwrites the row the previous one wrote.
                if (db.update("abstractseeding", contentValues, "locid = ? AND slno = ?", new String[]{locid, mDatabaseEncryptionWrapper.encryptString(slno)}) == 0
                        && db.insert("abstractseeding", null, contentValues) == -1) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The caller owns the returned cursor: the location's abstractseeding rows still waiting for
     * sync (issynced "1"). All columns except locid are still encrypted.
     */
    public Cursor getsyncHHData(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from 'abstractseeding' where locid= ? and issynced= ?",
                new String[]{locid, mDatabaseEncryptionWrapper.encryptString("1")});
    }

    /**
     * Household numbers the house table holds for the location, decrypted, in stored order.
     */
    public ArrayList<String> getHousedata(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<String> houseList = new ArrayList<>();
        Cursor cursor = db.rawQuery("select household from 'house' where locid= ?", new String[]{locid});
        while (cursor.moveToNext()) {
            houseList.add(mDatabaseEncryptionWrapper.decryptString(cursor.getString(0)));
        }
        cursor.close();
        return houseList;
    }

    /**
     * Every abstractseeding row of the location as an Hhwise with decrypted values, in stored
     * order; an empty list when the location has none.
     */
    public ArrayList<Hhwise> getabstract(String locid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Hhwise> abstractList = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from 'abstractseeding' where locid= ?", new String[]{locid});
        while (cursor.moveToNext()) {
            // Hhwise is built positionally: type, reference and serial first, then female, male
            // and transgender within each of the three count groups.
            abstractList.add(new Hhwise(
                    PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("typehh")))),
                    PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("seRefrance")))),
                    PEUtility.replaceNull(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("slno")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("tFemale")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("tMale")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("tTransgender")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("yFemale")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("yMale")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("yTransgender")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lFemale")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lMale")))),
                    PEUtility.replaceblankfromzero(mDatabaseEncryptionWrapper.decryptString(cursor.getString(cursor.getColumnIndex("lTransgender"))))
            ));
        }
        cursor.close();
        return abstractList;
    }

    /**
     * The location's house numbers from abstractseeding, decrypted, each once, in stored order.
     */
    public ArrayList<String> gethouseno(String locid) {
        ArrayList<String> houseNoList = new ArrayList<>();
        Cursor cursor = getAllserialNummerAbstractData(locid);
        while (cursor.moveToNext()) {
            // gethouseno keeps the first occurrence of each decrypted serial, so the list
            // preserves the order in which the serials were stored.
            String houseNo = mDatabaseEncryptionWrapper.decryptString(cursor.getString(0));
            if (!houseNoList.contains(houseNo)) {
                houseNoList.add(houseNo);
            }
        }
        cursor.close();
        return houseNoList;
    }

    /**
     * Collects the trimmed, non-empty hhsum_id values of the location's sig rows. A NULL hhsum_id
     * makes isEmpty throw; the empty catch swallows it and returns the ids gathered before that
     * row.
     */
    public List<String> getHhsumIDSignatureOFHouseHold(String locationID) {
        List<String> hhSumList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            String query = " select * from '" + "sig" + "' where " + "loc_id" + "= ?";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(locationID)});

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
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

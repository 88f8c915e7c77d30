package com.elnezo.administrator.religion;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "census.db";
    /**
     * Raising this makes the helper call onUpgrade with the stored number on the next open, so the
     * switch there needs a case for the value this replaces.
     */
    public static final int DATABASE_VERSION = 3;

    //variables for encrypting and decrypting data
    private final DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;

    public static final String TABLE_NAMEloc = "location";

    public static final String COL_1 = "location_id";
    public static final String COL_2 = "state";
    public static final String COL_3 = "district";
    public static final String COL_4 = "subdistrict";
    public static final String COL_5 = "villtown";
    public static final String COL_6 = "ward";
    public static final String COL_7 = "eb";
    public static final String COL_8 = "subeb";
    public static final String COL_IS_EB_COMPLETED = "iscompleted";
    public static final String COL_STATE_LANGUAGE = "statelanguage" ;
    public static final String COL_SPECIAL_CHARGE = "specialCharge";
    public static final String COL_MODE_OPT = "modeOpt";

    public static final String COL_TIME_STAMP = "timestamp";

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
    public static final String Abstract_issynced = "issynced" ;

  // table to keep track of the hhhs that are not numerated
  public static final String TABLE_NAMEnotenum = "notenumerated" ;
  /**
   * Several constants in this class hold the same string, e.g. COL_18, COL_9, COL_26 and COL_87
   * are all hhsum_id; whichever one is used, the SQL refers to the same column. COL_94 is hhsumid,
   * a different name.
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

  public static final String TABLE_NAMEc = "color_table" ;
  public static final String COL_99 = "mycolor";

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

  public static final String TABLE_SE_REFERENCE_PER_TOWN = "sereference";
  public static final String COL_SERefrance_ID = "se_ref_id";
  public static final String COL_SERefrance_State = "state";
  public static final String COL_SERefrance_district = "district";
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
  /**
   * The first letter is not the ASCII i, so this names a column separate from iscompleted in any
   * table that has both.
   */
  public static final String COL_228 = "ïscompleted";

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

  public static final String COL_300 = "buildingNumber";
  public static final String COL_301 = "typeOfHh";
  public static final String COL_302 = "locked";
  public static final String COL_303 = "seReference";

  public static final String COL_304 = "slno";
  public static final String COL_305 = "buildingNumber";
  public static final String COL_306 = "hhSumId";


  /**
   * The constructor does not open the file. onCreate or onUpgrade runs on the first
   * getWritableDatabase call, which every method below makes.
   */
  public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();

    }


    /**
     * Runs only for a new file and builds the whole current schema in one go; onUpgrade never runs
     * for such a file. A column added in an upgrade branch therefore has to appear here as well,
     * and the reverse.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //Location table
        db.execSQL("create table " + TABLE_NAMEloc +" (location_id INTEGER PRIMARY KEY AUTOINCREMENT,state TEXT,district TEXT,subdistrict TEXT,villtown TEXT,ward TEXT,eb TEXT " +
                " ,"+COL_8+" TEXT,"+ COL_IS_EB_COMPLETED +" TEXT,"+ COL_STATE_LANGUAGE+" TEXT, "+ COL_SPECIAL_CHARGE+" TEXT, "+ COL_MODE_OPT +" TEXT, "+ COL_TIME_STAMP +" TEXT)");

        db.execSQL("create table " + TABLE_NAMEnotenum +" (locid TEXT,"+COL_201+" TEXT,"+ COL_13+" TEXT,"+ COL_12 +" TEXT," +
                "remark TEXT,timest TEXT,"+COL_IS_EB_COMPLETED+" TEXT)");

        // hhSumId is the INTEGER PRIMARY KEY AUTOINCREMENT here, so an insert that leaves it out
        // gets the next key, and keys of deleted rows are not handed out again.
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

        db.execSQL("create table " + TABLE_NAMEc +" ("+ COL_99 +" int )");


        db.execSQL("create table " + TABLE_NAMEflgrev +" ("+COL_191+" TEXT,"+ COL_192 +" TEXT,"+ COL_198 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEpass +" ("+COL_193+" TEXT,"+ COL_194 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEloccompl +" ("+ COL_208 +" TEXT,"+ COL_223 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEtothh +" ("+ COL_208 +" TEXT,"+ COL_207 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEstamp +" ("+ COL_200 +" TEXT,"+ COL_94 +" TEXT," +
                COL_95 +" TEXT,"+ COL_96 +" TEXT,"+ COL_97 +" TEXT,"+ COL_98 +" TEXT,"+ COL_92 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEhouse +" ("+ COL_90 +" TEXT,"+ COL_91 +" TEXT,"+ COL_208 +" TEXT)");

        // Signature images are kept as BLOB; apart from the integer keys, the color column and
        // ref_is_redeemed, every other column in this schema is TEXT.
        db.execSQL("create table " + TABLE_NAMEsig +" ("+ COL_86 +" TEXT,"+ COL_87 +" TEXT,"+ COL_88 +" TEXT,"+ COL_89 +" BLOB, "+ COL_228 +" TEXT)");
        db.execSQL("create table " + TABLE_NAMEtestdatacleared +" ("+COL_195+" TEXT,"+COL_196+" TEXT)" );
        db.execSQL("create table " + TABLE_NAMEusers +" ("+COL_178+" TEXT,"+COL_179+" TEXT,"+COL_180+" TEXT,"+COL_181+" TEXT,"+COL_182+" TEXT," +
                ""+COL_183+" TEXT,"+COL_184+" TEXT "+","+COL_185+" TEXT)" );

        db.execSQL("create table " + TABLE_NAMEsup +" ("+COL_178+" TEXT,"+COL_179+" TEXT,"+COL_180+" TEXT,"+COL_181+" TEXT,"+COL_182+" TEXT," +
                ""+COL_183+" TEXT,"+COL_184+" TEXT "+","+COL_185+" TEXT,tOccupiedHH TEXT)" );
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


    @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
        // Dispatch is on the version the file had, and every case ends in break, so each branch
        // runs alone: a file at version 2 gets only the case 2 statements, never those under case
        // 3.
        switch (oldVersion) {
          case 1:
            break;
          case 2:
            // The statements run in order. A SQLiteException at any one skips the rest of this
            // block and is only logged. The helper still stamps the file with the new version, so
            // the skipped steps are not tried again on a later open.
            try {
              // SQLite only allows adding a NOT NULL column when it has a non-null default; every
              // existing house row receives '1' as its locid.
              db.execSQL("ALTER TABLE house ADD COLUMN " + COL_208 + " TEXT NOT NULL DEFAULT '1'");
              // Same rule as above: every revision flag already stored gets locid '1'.
              db.execSQL("ALTER TABLE flgrev ADD COLUMN " + COL_198 + " TEXT NOT NULL DEFAULT '1'");
              db.execSQL("ALTER TABLE hhsummary ADD COLUMN " + COL_303 + " TEXT ");
              db.execSQL("ALTER TABLE hhsummary ADD COLUMN " + COL_305 + " TEXT ");
              db.execSQL("ALTER TABLE hhsummary ADD COLUMN " + COL_TYPE_HH_STATUS + " TEXT ");

              // A plain create table throws if the table already exists, which ends the block here
              // and leaves the later tables uncreated.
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
              // The message text names house whichever statement failed, so the exception text is
              // what tells the steps apart.
              Log.w(ContentValues.TAG, "Altering " + "house" + ": " + e.getMessage());
            }
            break;
          // Reached only by a file already at version 3, that is, once DATABASE_VERSION has been
          // raised above 3.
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
     * Only hlblock, remark and iscompleted pass through the encryption wrapper. locid, cenhno,
     * hhno and timest are stored as given, so readers must decrypt exactly the first set. Returns
     * false when the insert fails, because insert reports errors as -1 instead of throwing.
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
   * Marks a location as complete in compeb; the timestamp goes in the ctimest column. Returns
   * false if the insert reports -1.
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
   * name, sex, person and actuse are encrypted, while locid, cenhno and hhno stay plain. hhSumId
   * is not given, so SQLite assigns the next key.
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
   * Same fields and encryption as the seven-argument form, plus slno under the key hhsum_id.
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
   * Besides the personal fields, building number, household type, locked flag, reference and slno
   * are encrypted too. locid, cenhno and hhno stay plain as in the other overloads.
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
    // The caller owns the returned cursor and must close it. Encrypted columns come back exactly
    // as stored and still need decrypting.
    SQLiteDatabase db = this.getWritableDatabase();
    return db.rawQuery(" select * from ahldata" , null);
  }

  // getting cenhno
  public String getcenhnohhsum(String hhsum_id) {
      SQLiteDatabase db = this.getWritableDatabase();
      // Quoting the table as 'hhsummary' works because SQLite reads a string literal in FROM as a
      // table name. The argument is bound as text, but the INTEGER affinity of hhsum_id converts
      // it, so "12" matches row 12. A null hhsum_id turns into the string "null" and matches
      // nothing.
      Cursor cnt = db.rawQuery("select cenhno from 'hhsummary' where hhsum_id= ? ", new String[]{String.valueOf(hhsum_id)});
      // Stays empty when no row matches. A matching row whose cenhno is NULL yields null.
      String cenhno = "";

      if (cnt.getCount() > 0) {
          // A new cursor sits before the first row, so one moveToNext lands on it; any further
          // matches are ignored.
          cnt.moveToNext();
          cenhno = cnt.getString(0);
      }
      cnt.close();
      return cenhno;
  }

  // getting hhno
  public String gethhnohhsum(String hhsum_id) {
      SQLiteDatabase db = this.getWritableDatabase();
      // Same lookup as getcenhnohhsum: text argument converted by the INTEGER affinity, and a null
      // id becomes "null" and matches nothing.
      Cursor cnt = db.rawQuery("select hhno from 'hhsummary' where hhsum_id= ? ", new String[]{String.valueOf(hhsum_id)});
      // Stays empty when no row matches. A matching row whose hhno is NULL yields null.
      String hhno = "";

      if (cnt.getCount() > 0) {
          cnt.moveToNext();
          hhno = cnt.getString(0);
      }
      cnt.close();
      return hhno;
  }
 }

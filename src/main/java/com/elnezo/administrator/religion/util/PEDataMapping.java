/*
 * Turns the numeric codes stored for a surveyed person or household into localized labels taken
 * from the app's string resources, and packs household-abstract rows for upload. Fixed lists are
 * built as a fresh HashMap from string resources on every call and resolved by getValueFromMap,
 * which yields an empty string for an unknown code. Longer lists come from resource string arrays
 * whose entries are split with PEUtility helpers or on commas, and these lookups fall back to the
 * input code when nothing matches. getHHsegmentationDataforSync walks a cursor, decrypts every
 * column through DatabaseEncryptionWrapper, maps named columns into Hhwise objects and serializes
 * them with Gson.
 */
package com.elnezo.administrator.religion.util;

import android.app.Activity;
import android.database.Cursor;
import android.text.TextUtils;

import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.Hhwise;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.HashMap;

public class PEDataMapping {

	/**
	 * Each map field is reassigned to a new HashMap at the start of its getter and is read only
	 * inside that getter, so it holds just the table from the latest call and no state carries
	 * between calls.
	 */
	private static HashMap<String, String> maritialStatus;
	private static HashMap<String, String> ReligionStatus;
	private static HashMap<String, String> GenderStatus;
	private static HashMap<String, String> DisabilityStatus;
	private static HashMap<String, String> AttendanceStatus;
	private static HashMap<String, String> LiterateStatus;
	private static HashMap<String, String> HighestLevelStatus;
	private static HashMap<String, String> DisplineStatus;
	private static HashMap<String, String> WorkerNonWorkerStatus;
	private static HashMap<String, String> CategoryOfEconomicStatus;
	private static HashMap<String, String> ClassOfWorkerStatus;
	private static HashMap<String, String> NonEconomicActivity;
	private static HashMap<String, String> ModeOFTravel;
	private static HashMap<String, String> SeekingAvailableWorkStatus;
	private static HashMap<String, String> MigratationStatus;
	private static HashMap<String, String> Disiblity;
	private static HashMap<String, String> TypeOfHouseHold;
	private static HashMap<String, String> MigratationReasonStatus;
	private static HashMap<String, String> isDigitallyLiterate;

	/**
	 * Codes "1" to "5" map to the marital labels; for example "2" returns the currently_married
	 * string, while "6", "" or null return "" through getValueFromMap.
	 */
	public static String getMaritialStatus(String type, Activity mContext) {
		maritialStatus = new HashMap<String, String>();

		maritialStatus.put("1", mContext.getResources().getString(R.string.never_married));
		maritialStatus.put("2",	mContext.getResources().getString(R.string.currently_married));
		maritialStatus.put("3",	mContext.getResources().getString(R.string.widowed));
		maritialStatus.put("4",	mContext.getResources().getString(R.string.separated));
		maritialStatus.put("5",	mContext.getResources().getString(R.string.divorced));

		return getValueFromMap(type, maritialStatus);
	}

	public static String getReligionStatus(String type, Activity mContext) {
		ReligionStatus = new HashMap<String, String>();

		// Keys are single characters, so a zero-padded code such as "01" finds no entry and the
		// method returns "".
		ReligionStatus.put("1", mContext.getResources().getString(R.string.hindu));
		ReligionStatus.put("2", mContext.getResources().getString(R.string.muslim));
		ReligionStatus.put("3",	mContext.getResources().getString(R.string.christian));
		ReligionStatus.put("4",	mContext.getResources().getString(R.string.sikh));
		ReligionStatus.put("5",	mContext.getResources().getString(R.string.buddhist));
		ReligionStatus.put("6",	mContext.getResources().getString(R.string.jain));
		ReligionStatus.put("7",	mContext.getResources().getString(R.string.otherreligion));

		return getValueFromMap(type, ReligionStatus);
	}

	public static String getGenderStatus(String type, Activity mContext) {
		GenderStatus = new HashMap<String, String>();
		GenderStatus.put("1", mContext.getResources().getString(R.string.male));
		GenderStatus.put("2", mContext.getResources().getString(R.string.female));
		GenderStatus.put("3", mContext.getResources().getString(R.string.thirdgender));

		return getValueFromMap(type, GenderStatus);
	}

	public static String getDisabilityStatus(String type, Activity mContext) {
		DisabilityStatus = new HashMap<String, String>();

		// Codes run "1" to "9", plus "0" for the multiple-disability label, so all ten single
		// digits resolve.
		DisabilityStatus.put("1", mContext.getResources().getString(R.string.seeing));
		DisabilityStatus.put("2", mContext.getResources().getString(R.string.hearing));
		DisabilityStatus.put("3", mContext.getResources().getString(R.string.speech));
		DisabilityStatus.put("4", mContext.getResources().getString(R.string.mobility));
		DisabilityStatus.put("5", mContext.getResources().getString(R.string.intellectualdisability));
		DisabilityStatus.put("6", mContext.getResources().getString(R.string.mentalillness));
		DisabilityStatus.put("7", mContext.getResources().getString(R.string.acidattack));
		DisabilityStatus.put("8", mContext.getResources().getString(R.string.neurologicaldisease));
		DisabilityStatus.put("9", mContext.getResources().getString(R.string.blooddisorder));
		DisabilityStatus.put("0", mContext.getResources().getString(R.string.multipledisability));

		return getValueFromMap(type, DisabilityStatus);
	}

	public static String getAttendanceStatus(String type, Activity mContext) {
		AttendanceStatus = new HashMap<String, String>();
		// Codes "1" to "7" name the kind of institution attended, while "8" and "9" cover
		// attended-before and never-attended.
		AttendanceStatus.put("1", mContext.getResources().getString(R.string.school));
		AttendanceStatus.put("2", mContext.getResources().getString(R.string.collage));
		AttendanceStatus.put("3", mContext.getResources().getString(R.string.vocatational));
		AttendanceStatus.put("4", mContext.getResources().getString(R.string.professional));
		AttendanceStatus.put("5", mContext.getResources().getString(R.string.specialInstitute));
		AttendanceStatus.put("6", mContext.getResources().getString(R.string.litatary));
		AttendanceStatus.put("7", mContext.getResources().getString(R.string.otherInstitute));
		AttendanceStatus.put("8", mContext.getResources().getString(R.string.attendedBefore));
		AttendanceStatus.put("9", mContext.getResources().getString(R.string.neverattend));

		return getValueFromMap(type, AttendanceStatus);
	}

	public static String getLiterateStatus(String type, Activity mContext) {
		LiterateStatus = new HashMap<String, String>();

		LiterateStatus.put("1", mContext.getResources().getString(R.string.literate));
		LiterateStatus.put("2", mContext.getResources().getString(R.string.illiterate));

		return getValueFromMap(type, LiterateStatus);
	}

	public static String getHighestLevelStatus(String type, Activity mContext) {
		HighestLevelStatus = new HashMap<String, String>();
		// Unlike most tables here, keys are two-digit and zero-padded: "05" returns the class5
		// label but "5" returns "" because getValueFromMap matches the key exactly.
		HighestLevelStatus.put("00", (String) mContext.getResources().getString(R.string.preprimary));
		HighestLevelStatus.put("01", (String) mContext.getResources().getString(R.string.class1));
		HighestLevelStatus.put("02", (String) mContext.getResources().getString(R.string.class2));
		HighestLevelStatus.put("03", (String) mContext.getResources().getString(R.string.class3));
		HighestLevelStatus.put("04", (String) mContext.getResources().getString(R.string.class4));
		HighestLevelStatus.put("05", (String) mContext.getResources().getString(R.string.class5));
		HighestLevelStatus.put("06", (String) mContext.getResources().getString(R.string.class6));
		HighestLevelStatus.put("07", (String) mContext.getResources().getString(R.string.class7));
		HighestLevelStatus.put("08", (String) mContext.getResources().getString(R.string.class8));
		HighestLevelStatus.put("09", (String) mContext.getResources().getString(R.string.class9));
		HighestLevelStatus.put("10", (String) mContext.getResources().getString(R.string.class10));
		HighestLevelStatus.put("11", (String) mContext.getResources().getString(R.string.class11));
		HighestLevelStatus.put("12", (String) mContext.getResources().getString(R.string.class12));
		HighestLevelStatus.put("13", (String) mContext.getResources().getString(R.string.iti));
		HighestLevelStatus.put("14", (String) mContext.getResources().getString(R.string.polytectnic));
		HighestLevelStatus.put("15", (String) mContext.getResources().getString(R.string.diploma));
		HighestLevelStatus.put("16", (String) mContext.getResources().getString(R.string.trainingdiploma));
		HighestLevelStatus.put("17", (String) mContext.getResources().getString(R.string.certificate));
		HighestLevelStatus.put("18", (String) mContext.getResources().getString(R.string.bachelorOrUndergraduate));
		HighestLevelStatus.put("19", (String) mContext.getResources().getString(R.string.pgdiploma));


		return getValueFromMap(type, HighestLevelStatus);
	}

	public static String getDisplineStatus(String type, Activity mContext) {
		DisplineStatus = new HashMap<String, String>();

		// Discipline codes are also two-digit, "01" to "12"; a single-digit code finds nothing.
		DisplineStatus.put("01", (String) mContext.getResources().getString(R.string.artstream));
		DisplineStatus.put("02", (String) mContext.getResources().getString(R.string.science));
		DisplineStatus.put("03", (String) mContext.getResources().getString(R.string.commerce));
		DisplineStatus.put("04", (String) mContext.getResources().getString(R.string.enginnering));
		DisplineStatus.put("05", (String) mContext.getResources().getString(R.string.itcomputer));
		DisplineStatus.put("06", (String) mContext.getResources().getString(R.string.language));
		DisplineStatus.put("07", (String) mContext.getResources().getString(R.string.medicalscience));
		DisplineStatus.put("08", (String) mContext.getResources().getString(R.string.educatation));
		DisplineStatus.put("09", (String) mContext.getResources().getString(R.string.management));
		DisplineStatus.put("10", (String) mContext.getResources().getString(R.string.law));
		DisplineStatus.put("11", (String) mContext.getResources().getString(R.string.agriculture));
		DisplineStatus.put("12", (String) mContext.getResources().getString(R.string.other));

		return getValueFromMap(type, DisplineStatus);
	}

	public static String getWorkerNonWorkerStatus(String type, Activity mContext) {
		WorkerNonWorkerStatus = new HashMap<String, String>();
		// Codes "1" to "4" separate the worker categories from the non-worker label; any other
		// code yields "".
		WorkerNonWorkerStatus.put("1", (String) mContext.getResources().getString(R.string.mainworkerlessthan));
		WorkerNonWorkerStatus.put("2", (String) mContext.getResources().getString(R.string.lessthan3month));
		WorkerNonWorkerStatus.put("3", (String) mContext.getResources().getString(R.string.lessthan3monthn));
		WorkerNonWorkerStatus.put("4", (String) mContext.getResources().getString(R.string.nonworker));

		return getValueFromMap(type, WorkerNonWorkerStatus);
	}

	public static String getCategoryOfEconomicStatus(String type, Activity mContext) {
		CategoryOfEconomicStatus = new HashMap<String, String>();

		CategoryOfEconomicStatus.put("1", (String) mContext.getResources().getString(R.string.cultivator));
		CategoryOfEconomicStatus.put("2", (String) mContext.getResources().getString(R.string.agriculturerlabourer));
		CategoryOfEconomicStatus.put("3", (String) mContext.getResources().getString(R.string.householdindustry));
		CategoryOfEconomicStatus.put("4", (String) mContext.getResources().getString(R.string.plantation));
		CategoryOfEconomicStatus.put("5", (String) mContext.getResources().getString(R.string.manufacturingactivities));
		CategoryOfEconomicStatus.put("6", (String) mContext.getResources().getString(R.string.constructionactivities));
		CategoryOfEconomicStatus.put("7", (String) mContext.getResources().getString(R.string.servicesactivities));
		CategoryOfEconomicStatus.put("8", (String) mContext.getResources().getString(R.string.otheractivities));

		return getValueFromMap(type, CategoryOfEconomicStatus);
	}

	public static String getClassOfWorkerStatus(String type, Activity mContext) {
		ClassOfWorkerStatus = new HashMap<String, String>();

		ClassOfWorkerStatus.put("1", (String) mContext.getResources().getString(R.string.employer));
		ClassOfWorkerStatus.put("2", (String) mContext.getResources().getString(R.string.employee));
		ClassOfWorkerStatus.put("3", (String) mContext.getResources().getString(R.string.singleworker));
		ClassOfWorkerStatus.put("4", (String) mContext.getResources().getString(R.string.familyworker));

		return getValueFromMap(type, ClassOfWorkerStatus);
	}

	public static String getNonEconomicActivityStatus(String type, Activity mContext) {
		NonEconomicActivity = new HashMap<String, String>();

		NonEconomicActivity.put("1", (String) mContext.getResources().getString(R.string.student));
		NonEconomicActivity.put("2", (String) mContext.getResources().getString(R.string.householdentry));
		NonEconomicActivity.put("3", (String) mContext.getResources().getString(R.string.dependent));
		NonEconomicActivity.put("4", (String) mContext.getResources().getString(R.string.pensioner));
		NonEconomicActivity.put("5", (String) mContext.getResources().getString(R.string.rentier));
		NonEconomicActivity.put("6", (String) mContext.getResources().getString(R.string.begger));
		NonEconomicActivity.put("7", (String) mContext.getResources().getString(R.string.otherq));

		return getValueFromMap(type, NonEconomicActivity);
	}

	public static String getModeOFTravelStatus(String type, Activity mContext) {
		ModeOFTravel = new HashMap<String, String>();

		// Codes "1" to "9" are travel modes and "0" is the no-travel label, so all ten single
		// digits resolve.
		ModeOFTravel.put("1", (String) mContext.getResources().getString(R.string.onfoot));
		ModeOFTravel.put("2", (String) mContext.getResources().getString(R.string.bicycle));
		ModeOFTravel.put("3", (String) mContext.getResources().getString(R.string.moped));
		ModeOFTravel.put("4", (String) mContext.getResources().getString(R.string.car));
		ModeOFTravel.put("5", (String) mContext.getResources().getString(R.string.tempo));
		ModeOFTravel.put("6", (String) mContext.getResources().getString(R.string.bus));
		ModeOFTravel.put("7", (String) mContext.getResources().getString(R.string.train));
		ModeOFTravel.put("8", (String) mContext.getResources().getString(R.string.watertransport));
		ModeOFTravel.put("9", (String) mContext.getResources().getString(R.string.anyother9));
		ModeOFTravel.put("0", (String) mContext.getResources().getString(R.string.notravel));

		return getValueFromMap(type, ModeOFTravel);
	}

	public static String getSeekingAvailableWorkStatus(String type, Activity mContext) {
		SeekingAvailableWorkStatus = new HashMap<String, String>();

		// Code "3" maps to the plain "no" label, meaning the person is neither seeking nor
		// available for work.
		SeekingAvailableWorkStatus.put("1", (String) mContext.getResources().getString(R.string.fulltime));
		SeekingAvailableWorkStatus.put("2", (String) mContext.getResources().getString(R.string.parttime));
		SeekingAvailableWorkStatus.put("3", (String) mContext.getResources().getString(R.string.no));

		return getValueFromMap(type, SeekingAvailableWorkStatus);
	}

	public static String getMigratationStatus(String type, Activity mContext) {
		MigratationStatus = new HashMap<String, String>();

		// Codes "1" and "2" select the rural or urban label.
		MigratationStatus.put("1", (String) mContext.getResources().getString(R.string.rural));
		MigratationStatus.put("2", (String) mContext.getResources().getString(R.string.urban));

		return getValueFromMap(type, MigratationStatus);
	}

	public static String getBirthMigratation(String type, Activity mContext) {
		// The MigratationStatus field is shared with getMigratationStatus; each method rebuilds it
		// before use, so the field only holds whichever table was built last.
		MigratationStatus = new HashMap<String, String>();

		MigratationStatus.put("1", (String) mContext.getResources().getString(R.string.withinIndia));
		MigratationStatus.put("2", (String) mContext.getResources().getString(R.string.outsideIndia));

		return getValueFromMap(type, MigratationStatus);
	}

	public static String getIsDisble(String type, Activity mContext) {
		Disiblity = new HashMap<String, String>();
		// Codes "1" and "2" map to the shared yes and no strings, the same pair used by
		// getIsDigitallyLiterate.
		Disiblity.put("1", (String) mContext.getResources().getString(R.string.oneyes));
		Disiblity.put("2", (String) mContext.getResources().getString(R.string.secondno));
		return getValueFromMap(type, Disiblity);
	}

	public static String getTypeHouseHold(String type, Activity mContext) {
		TypeOfHouseHold = new HashMap<String, String>();
		// Codes "1" and "2" both resolve to the same houseNormal label, "3" is institutional and
		// "8" houseless; codes "4" to "7" return "".
		TypeOfHouseHold.put("1", (String) mContext.getResources().getString(R.string.houseNormal));
		TypeOfHouseHold.put("2", (String) mContext.getResources().getString(R.string.houseNormal));
		TypeOfHouseHold.put("3", (String) mContext.getResources().getString(R.string.houseInstitutional));
		TypeOfHouseHold.put("8", (String) mContext.getResources().getString(R.string.houseHouseless));
		return getValueFromMap(type, TypeOfHouseHold);
	}

	public static String getMigratationReasonStatus(String type, Activity mContext) {
		MigratationReasonStatus = new HashMap<String, String>();

		// Codes "1" to "8" name the reason for migrating, with "8" as the catch-all.
		MigratationReasonStatus.put("1", (String) mContext.getResources().getString(R.string.workemploymnet));
		MigratationReasonStatus.put("2", (String) mContext.getResources().getString(R.string.business));
		MigratationReasonStatus.put("3", (String) mContext.getResources().getString(R.string.education));
		MigratationReasonStatus.put("4", (String) mContext.getResources().getString(R.string.marriage));
		MigratationReasonStatus.put("5", (String) mContext.getResources().getString(R.string.movedAfterBirth));
		MigratationReasonStatus.put("6", (String) mContext.getResources().getString(R.string.movedwithhousehold));
		MigratationReasonStatus.put("7", (String) mContext.getResources().getString(R.string.calamities));
		MigratationReasonStatus.put("8", (String) mContext.getResources().getString(R.string.anyother));


		return getValueFromMap(type, MigratationReasonStatus);
	}

	public static String getMotherToungeStatus(String type, Activity mContext) {
		// Unlike the map lookups, a match returns the whole array entry rather than only a label,
		// and an unmatched code comes back unchanged instead of as "".
		String[] lang = (String[]) mContext.getResources().getStringArray(R.array.language);
		String motherTongue = type;

		// The last matching entry wins; each entry is compared against the original code.
		for (String language : lang) {
			// The entry's id is taken from PEUtility.getRightSplitValue with "left" and trimmed
			// before the case-insensitive comparison; the input code itself is not trimmed.
			String langId = PEUtility.getRightSplitValue(language, "left");
			if (langId.trim().equalsIgnoreCase(type)) {
				motherTongue = language;
			}
		}
		return motherTongue;
	}

	public static String getBirthPlacekStateStatus(String type, Activity mContext) {
		String[] state = (String[]) mContext.getResources().getStringArray(R.array.state1);
		// The code is trimmed first, so a padded input still matches and the fallback return is
		// the trimmed code; a null type throws here.
		type = type.trim();


		for (String states : state) {
			String langId = PEUtility.getCommaSeprateValue(states, "left");
			if (langId.equalsIgnoreCase(type.trim())) {
				// The first matching state entry ends the search and only its right-hand part is
				// returned.
				return PEUtility.getCommaSeprateValue(states, "right");
			}
		}
		return type;
	}

	public static String getBirthPlacekdistictStatus(String type, String stateType, Activity mContext) {
		// Each district entry must contain a comma, because both parts of the split are read
		// without a length check.
		String[] district = (String[]) mContext.getResources().getStringArray(R.array.district);
		String result = type.trim();


		// The last matching entry wins; each entry is compared against the original code.
		for (String dist : district) {
			String[] langId = dist.split(",");

			// A district only counts when its state part equals the trimmed stateType, so the same
			// district code under another state is ignored.
			String state = langId[0];
			String districtName = langId[1];

			if (state.equalsIgnoreCase(stateType.trim())) {
				if (PEUtility.getRightSplitValue(districtName, "left").equalsIgnoreCase(type.trim())) {
					// The stored value is the whole text after the first comma, not a label cut
					// from it; if nothing matches, the trimmed input code is returned.
					result = districtName;
				}
			}

		}
		return result;
	}

	public static String getBirthPlacekCountryStatus(String type, Activity mContext) {
		// Unlike the state lookup, the code is compared without trimming, so a padded input falls
		// through to the unchanged-input return.
		String[] country = (String[]) mContext.getResources().getStringArray(R.array.country);

		for (String countryName : country) {
			String langId = PEUtility.getCommaSeprateValue(countryName, "left");
			if (langId.equalsIgnoreCase(type)) {
				return PEUtility.getCommaSeprateValue(countryName, "right");
			}
		}
		return type;
	}
	public static String getOccupatationStatus(String type, Activity mContext) {
		// Each entry is split as code,id and the search compares the second field with the input,
		// so the mapping runs from id back to code; an entry such as "A,B" returns "A" for input
		// "B".
		String code=type;
		String[] occi = (String[]) mContext.getResources().getStringArray(R.array.occupatation);

		for (String countryName : occi) {
			String[] s=countryName.split(",");
			// The code variable is overwritten on every pass but only returned on a match; when no
			// entry matches, the original type is returned.
			code = s[0];
			String id = s[1];
			if (id.equalsIgnoreCase(type)) {

				return code;
			}
		}
		return type;
	}
	public static String getNatureOfIndustryStatus(String type, Activity mContext) {
		String code=type;
		// Uses the same id-to-code scan as getOccupatationStatus, over the industry array; every
		// entry needs at least two comma-separated fields.
		String[] occi = (String[]) mContext.getResources().getStringArray(R.array.industry);

		for (String countryName : occi) {
			String[] s=countryName.split(",");
			code = s[0];
			String id = s[1];
			if (id.equalsIgnoreCase(type)) {

				return code;
			}
		}
		return type;
	}


	/**
	 * Returns the mapped label only when the key exists and is non-empty; a null type fails
	 * containsKey because no map here holds a null key, so missing, empty and null codes all give
	 * "".
	 */
	public static String getValueFromMap(String type,
										 HashMap<String, String> MapObject) {
		String keyData = "";
		if (MapObject.containsKey(type)) {
			if (!TextUtils.isEmpty(type)) {
				keyData = String.valueOf(MapObject.get(type));
			}

		}
		return keyData;
	}

	/**
	 * Code "01" returns the head label for any gender; code "02" returns husband for gender "1"
	 * and wife for gender "2", and every other code is searched in that gender's relation array.
	 */
	public static String getRelatationStatus(String gender, String type,
											 Activity mContext) {
		// Starts as an empty array so that a gender other than "1", "2" or "3" skips the loop and
		// the input code is returned as is.
		String[] relation = {};
		if (type.equalsIgnoreCase("01")) {
			return mContext.getResources().getString(R.string.head);
		}

		if (gender.equalsIgnoreCase("1")) {
			if (type.equalsIgnoreCase("02"))
				return mContext.getResources().getString(R.string.husband);
			else
				relation = (String[]) mContext.getResources().getStringArray(
						R.array.genderMale);
		} else if (gender.equalsIgnoreCase("2")) {
			if (type.equalsIgnoreCase("02"))
				return mContext.getResources().getString(R.string.wife);
			else
				relation = (String[]) mContext.getResources().getStringArray(
						R.array.genderFemale);

		} else {
			// For gender "3" even code "02" is searched in the array, since no fixed spouse label
			// exists for this branch.
			if (gender.equalsIgnoreCase("3"))
				relation = (String[]) mContext.getResources().getStringArray(
						R.array.genderThird);
		}

		for (String relationData : relation) {
			// The code is compared with the right-hand part of each entry, and the first match
			// returns the full entry text.
			String rId = PEUtility.getRightSplitValue(relationData, "right");

			if (rId.equalsIgnoreCase(type))
				return relationData;

		}

		return type;
	}
	/**
	 * Reuses the yes and no strings of getIsDisble with the same codes "1" and "2".
	 */
	public static String getIsDigitallyLiterate(String type, Activity mContext) {
		isDigitallyLiterate = new HashMap<String, String>();
		isDigitallyLiterate.put("1", (String) mContext.getResources().getString(R.string.oneyes));
		isDigitallyLiterate.put("2", (String) mContext.getResources().getString(R.string.secondno));
		return getValueFromMap(type, isDigitallyLiterate);
	}

	/**
	 * The abstract rows of a cursor (DatabaseHelper.getsyncHHData) as the upload's "hhwise"
	 * records; the cursor is closed here.
	 */
	public static JsonArray getHHsegmentationDataforSync(Cursor cursor, Activity mContext) {
		DatabaseEncryptionWrapper wrapper = DatabaseEncryptionWrapper.getInstance();
		JsonArray hhwise = new JsonArray();
		// moveToNext starts before the first row, so an empty cursor produces an empty array and
		// the cursor is still closed.
		while (cursor.moveToNext()) {
			String[] values = new String[cursor.getColumnCount()];
			for (int i = 0; i < values.length; i++) {
				// Every column is decrypted up front into an array indexed like the cursor, so
				// value can fetch any field by its column index.
				values[i] = wrapper.decryptString(cursor.getString(i));
			}
			// Arguments are passed positionally, so this order must stay aligned with the Hhwise
			// constructor's parameter order.
			Hhwise record = new Hhwise(value(cursor, values, DatabaseHelper.Abstract_typehh),
					value(cursor, values, DatabaseHelper.Abstract_seRefrance), value(cursor, values, DatabaseHelper.Abstract_slno),
					value(cursor, values, DatabaseHelper.Abstract_tFemale), value(cursor, values, DatabaseHelper.Abstract_tMale),
					value(cursor, values, DatabaseHelper.Abstract_tTransgender), value(cursor, values, DatabaseHelper.Abstract_yFemale),
					value(cursor, values, DatabaseHelper.Abstract_yMale), value(cursor, values, DatabaseHelper.Abstract_yTransgender),
					value(cursor, values, DatabaseHelper.Abstract_lFemale), value(cursor, values, DatabaseHelper.Abstract_lMale),
					value(cursor, values, DatabaseHelper.Abstract_lTransgender));
			// Each record becomes a JSON tree element, so the array holds objects ready to be
			// embedded in a larger upload payload.
			hhwise.add(new Gson().toJsonTree(record));
		}
		// The cursor is closed once the loop ends, so the caller must not read from it afterward.
		cursor.close();
		return hhwise;
	}

	/**
	 * The column must be present in the cursor's query; getColumnIndex returns -1 for an absent
	 * column and values[-1] would throw.
	 */
	private static String value(Cursor cursor, String[] values, String column) {
		// The decrypted value is passed through PEUtility.isEmptyOrNull and whatever that returns
		// becomes the Hhwise field.
		return PEUtility.isEmptyOrNull(values[cursor.getColumnIndex(column)]);
	}
}

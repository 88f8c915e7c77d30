/*
 * Holds one person's entry as 59 String fields, each bound to a JSON key by Gson's
 * @SerializedName, for use as an element of UploadDataRecord's members list. The long positional
 * constructor fills 56 of them. enumerator, enumeratedOn and enumSyncedOn stay null until their
 * setters are called. Getters and setters read or replace single fields without conversion or
 * checks, so counts, codes, flags and times all pass through as text. Several Java field names
 * differ from their JSON keys, so the annotation, not the field name, decides what appears in the
 * JSON.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadMemberData implements Serializable
{
    /**
     * The constructor takes no argument for this field or the next two. After construction they
     * stay null, and a default Gson omits their keys until setEnumerator, setEnumeratedOn or
     * setEnumSyncedOn is called.
     */
    @SerializedName("enumerator")
    private String enumerator;
    /**
     * This enumeratedOn is separate from UploadDataRecord's field of the same key. The two sit at
     * different levels of the JSON, so neither overwrites the other.
     */
    @SerializedName("enumeratedOn")
    private String enumeratedOn;
    @SerializedName("enumSyncedOn")
    private String enumSyncedOn;
    /**
     * slno is text like every other field, so sorting entries by it as Strings would place "10"
     * before "9".
     */
    @SerializedName("slno")
    private String slno;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    @SerializedName("age")
    private String age;
    @SerializedName("relationship")
    private String relationship;
    /**
     * dob and age are stored independently; nothing here derives one from the other or checks that
     * they agree.
     */
    @SerializedName("dob")
    private String dob;
    /**
     * Nothing in this class filters on isDeleted, so an entry with any value here is still written
     * as a full object when its list is serialized.
     */
    @SerializedName("isDeleted")
    private String isDeleted;
    @SerializedName("maritalStatus")
    private String maritalStatus;
    /**
     * The field and its accessors say ageOfMarriage, but the JSON key is "ageAtMarriage". Code
     * that builds or reads the JSON by hand must use the key, and renaming the field leaves the
     * JSON unchanged.
     */
    @SerializedName("ageAtMarriage")
    private String ageOfMarriage;
    @SerializedName("religion")
    private String religion;
    /**
     * The same split holds here and for the two fields below: religionDesc is sent as
     * "otherReligionDesc", scst as "stsc" and scstDesc as "stscCaste".
     */
    @SerializedName("otherReligionDesc")
    private String religionDesc;
    @SerializedName("stsc")
    private String scst;
    @SerializedName("stscCaste")
    private String scstDesc;
    @SerializedName("isSpeciallyAbled")
    private String isSpeciallyAbled;
    @SerializedName("disabilityCode")
    private String disabilityCode;
    /**
     * The three disability number slots are independent fields with no ordering or uniqueness
     * rule, so the same value may sit in more than one slot.
     */
    @SerializedName("disabilityNo1")
    private String disabilityNo1;
    @SerializedName("disabilityNo2")
    private String disabilityNo2;
    @SerializedName("disabilityNo3")
    private String disabilityNo3;
    /**
     * The mother-tongue field and the two other slots are separate keys. A slot set to "" is
     * written as an empty string, while one left null is omitted by a default Gson.
     */
    @SerializedName("motherTongue")
    private String motherTongue;
    @SerializedName("otherMotherTongue1")
    private String otherMotherTongue1;
    @SerializedName("otherMotherTongue2")
    private String otherMotherTongue2;
    @SerializedName("literacyStatus")
    private String literacyStatus;
    @SerializedName("statusAttend")
    private String statusAttend;
    @SerializedName("higherEducation")
    private String higherEducation;
    @SerializedName("higherEducationStream")
    private String higherEducationStream;
    @SerializedName("wanytime")
    private String wanytime;
    /**
     * The work fields from categoryOfWorker to seekavail are independent Strings. Nothing here
     * makes one depend on another, so each value that is set is sent even when the others are
     * null.
     */
    @SerializedName("categoryOfWorker")
    private String categoryOfWorker;
    @SerializedName("nco")
    private String nco;
    @SerializedName("nic")
    private String nic;
    @SerializedName("classOfWorker")
    private String classOfWorker;
    @SerializedName("noneco")
    private String noneco;
    @SerializedName("seekavail")
    private String seekavail;
    @SerializedName("distanceToWork")
    private String distanceToWork;
    /**
     * Travel time is split into separate hour and minute Strings with no range check. "1" and "30"
     * stay two keys in the JSON and are never combined into 90 minutes here.
     */
    @SerializedName("timeToWorkHour")
    private String timeToWorkHour;
    @SerializedName("timeToWorkMinute")
    private String timeToWorkMinute;
    @SerializedName("modeOfTravel")
    private String modeOfTravel;
    /**
     * isBirthWithinIndia does not gate the fields below: birthState, birthDisdrict and
     * birthCountry are each written whenever they are non-null, whatever this flag holds.
     */
    @SerializedName("isBirthWithinIndia")
    private String isBirthWithinIndia;
    @SerializedName("birthState")
    private String birthState;
    /**
     * The JSON key is "birthDistrict", while the field and its accessors keep the spelling
     * birthDisdrict. The same holds for lastPlaceDisdrict below, which is sent as
     * "lastPlaceDistrict".
     */
    @SerializedName("birthDistrict")
    private String birthDisdrict;
    @SerializedName("birthCountry")
    private String birthCountry;
    /**
     * Like the birth flag, lastPlaceOfMigWithinIndia does not gate lastPlaceState,
     * lastPlaceDisdrict or lastPlaceCountry; each is written when non-null.
     */
    @SerializedName("lastPlaceOfMigWithinIndia")
    private String lastPlaceOfMigWithinIndia;
    @SerializedName("lastPlaceState")
    private String lastPlaceState;
    @SerializedName("lastPlaceDistrict")
    private String lastPlaceDisdrict;
    @SerializedName("lastPlaceCountry")
    private String lastPlaceCountry;
    @SerializedName("isRural")
    private String isRural;
    /**
     * reason is written under the key "migrationReason", so readers of the JSON never see the Java
     * name.
     */
    @SerializedName("migrationReason")
    private String reason;
    @SerializedName("duration")
    private String duration;
    /**
     * The four child-count fields map crosswise to their keys. noOfDaughterLiving and
     * noOfSonLiving go to the "Surviving" keys, while noOfDaughterAlive and noOfSonAlive go to the
     * "Everborn" keys. So setNoOfDaughterAlive("2") sets "noOfDaughterEverborn" to "2".
     */
    @SerializedName("noOfDaughterSurviving")
    private String noOfDaughterLiving;
    @SerializedName("noOfSonSurviving")
    private String noOfSonLiving;
    @SerializedName("noOfDaughterEverborn")
    private String noOfDaughterAlive;
    @SerializedName("noOfSonEverborn")
    private String noOfSonAlive;
    /**
     * Unlike the four counts above, the last-year counts use JSON keys equal to their field names.
     */
    @SerializedName("noOfDaughterAliveLastyear")
    private String noOfDaughterAliveLastyear;
    @SerializedName("noOfSonAliveLastyear")
    private String noOfSonAliveLastyear;
    /**
     * isCompleted is a per-entry flag separate from UploadDataRecord's isEnumCompleted; neither
     * class sets one from the other.
     */
    @SerializedName("isCompleted")
    private String isCompleted;
    @SerializedName("isDigitallyLiterate")
    private String isDigitallyLiterate;
    /**
     * noOfBankAccount is a count kept as a String, so Gson writes "2" as a JSON string, not the
     * number 2.
     */
    @SerializedName("noOfBankAccount")
    private String noOfBankAccount;

    public String getIsDigitallyLiterate() {
        return isDigitallyLiterate;
    }

    public void setIsDigitallyLiterate(String isDigitallyLiterate) {
        this.isDigitallyLiterate = isDigitallyLiterate;
    }

    public String getNoOfBankAccount() {
        return noOfBankAccount;
    }

    public void setNoOfBankAccount(String noOfBankAccount) {
        this.noOfBankAccount = noOfBankAccount;
    }

    public String getEnumerator() {
        return enumerator;
    }

    public void setEnumerator(String enumerator) {
        this.enumerator = enumerator;
    }

    public String getEnumeratedOn() {
        return enumeratedOn;
    }

    public void setEnumeratedOn(String enumeratedOn) {
        this.enumeratedOn = enumeratedOn;
    }

    public String getEnumSyncedOn() {
        return enumSyncedOn;
    }

    public void setEnumSyncedOn(String enumSyncedOn) {
        this.enumSyncedOn = enumSyncedOn;
    }

    public String getSlno() {
        return slno;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getAgeOfMarriage() {
        return ageOfMarriage;
    }

    public void setAgeOfMarriage(String ageOfMarriage) {
        this.ageOfMarriage = ageOfMarriage;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getReligionDesc() {
        return religionDesc;
    }

    public void setReligionDesc(String religionDesc) {
        this.religionDesc = religionDesc;
    }

    public String getScst() {
        return scst;
    }

    public void setScst(String scst) {
        this.scst = scst;
    }

    public String getScstDesc() {
        return scstDesc;
    }

    public void setScstDesc(String scstDesc) {
        this.scstDesc = scstDesc;
    }

    public String getIsSpeciallyAbled() {
        return isSpeciallyAbled;
    }

    public void setIsSpeciallyAbled(String isSpeciallyAbled) {
        this.isSpeciallyAbled = isSpeciallyAbled;
    }

    public String getDisabilityCode() {
        return disabilityCode;
    }

    public void setDisabilityCode(String disabilityCode) {
        this.disabilityCode = disabilityCode;
    }

    public String getDisabilityNo1() {
        return disabilityNo1;
    }

    public void setDisabilityNo1(String disabilityNo1) {
        this.disabilityNo1 = disabilityNo1;
    }

    public String getDisabilityNo2() {
        return disabilityNo2;
    }

    public void setDisabilityNo2(String disabilityNo2) {
        this.disabilityNo2 = disabilityNo2;
    }

    public String getDisabilityNo3() {
        return disabilityNo3;
    }

    public void setDisabilityNo3(String disabilityNo3) {
        this.disabilityNo3 = disabilityNo3;
    }

    public String getMotherTongue() {
        return motherTongue;
    }

    public void setMotherTongue(String motherTongue) {
        this.motherTongue = motherTongue;
    }

    public String getOtherMotherTongue1() {
        return otherMotherTongue1;
    }

    public void setOtherMotherTongue1(String otherMotherTongue1) {
        this.otherMotherTongue1 = otherMotherTongue1;
    }

    public String getOtherMotherTongue2() {
        return otherMotherTongue2;
    }

    public void setOtherMotherTongue2(String otherMotherTongue2) {
        this.otherMotherTongue2 = otherMotherTongue2;
    }

    public String getLiteracyStatus() {
        return literacyStatus;
    }

    public void setLiteracyStatus(String literacyStatus) {
        this.literacyStatus = literacyStatus;
    }

    public String getStatusAttend() {
        return statusAttend;
    }

    public void setStatusAttend(String statusAttend) {
        this.statusAttend = statusAttend;
    }

    public String getHigherEducation() {
        return higherEducation;
    }

    public void setHigherEducation(String higherEducation) {
        this.higherEducation = higherEducation;
    }

    public String getHigherEducationStream() {
        return higherEducationStream;
    }

    public void setHigherEducationStream(String higherEducationStream) {
        this.higherEducationStream = higherEducationStream;
    }

    public String getWanytime() {
        return wanytime;
    }

    public void setWanytime(String wanytime) {
        this.wanytime = wanytime;
    }

    public String getCategoryOfWorker() {
        return categoryOfWorker;
    }

    public void setCategoryOfWorker(String categoryOfWorker) {
        this.categoryOfWorker = categoryOfWorker;
    }

    public String getNco() {
        return nco;
    }

    public void setNco(String nco) {
        this.nco = nco;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getClassOfWorker() {
        return classOfWorker;
    }

    public void setClassOfWorker(String classOfWorker) {
        this.classOfWorker = classOfWorker;
    }

    public String getNoneco() {
        return noneco;
    }

    public void setNoneco(String noneco) {
        this.noneco = noneco;
    }

    public String getSeekavail() {
        return seekavail;
    }

    public void setSeekavail(String seekavail) {
        this.seekavail = seekavail;
    }

    public String getDistanceToWork() {
        return distanceToWork;
    }

    public void setDistanceToWork(String distanceToWork) {
        this.distanceToWork = distanceToWork;
    }

    public String getTimeToWorkHour() {
        return timeToWorkHour;
    }

    public void setTimeToWorkHour(String timeToWorkHour) {
        this.timeToWorkHour = timeToWorkHour;
    }

    public String getTimeToWorkMinute() {
        return timeToWorkMinute;
    }

    public void setTimeToWorkMinute(String timeToWorkMinute) {
        this.timeToWorkMinute = timeToWorkMinute;
    }

    public String getModeOfTravel() {
        return modeOfTravel;
    }

    public void setModeOfTravel(String modeOfTravel) {
        this.modeOfTravel = modeOfTravel;
    }

    public String getIsBirthWithinIndia() {
        return isBirthWithinIndia;
    }

    public void setIsBirthWithinIndia(String isBirthWithinIndia) {
        this.isBirthWithinIndia = isBirthWithinIndia;
    }

    public String getBirthState() {
        return birthState;
    }

    public void setBirthState(String birthState) {
        this.birthState = birthState;
    }

    public String getBirthDisdrict() {
        return birthDisdrict;
    }

    public void setBirthDisdrict(String birthDisdrict) {
        this.birthDisdrict = birthDisdrict;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public String getLastPlaceOfMigWithinIndia() {
        return lastPlaceOfMigWithinIndia;
    }

    public void setLastPlaceOfMigWithinIndia(String lastPlaceOfMigWithinIndia) {
        this.lastPlaceOfMigWithinIndia = lastPlaceOfMigWithinIndia;
    }

    public String getLastPlaceState() {
        return lastPlaceState;
    }

    public void setLastPlaceState(String lastPlaceState) {
        this.lastPlaceState = lastPlaceState;
    }

    public String getLastPlaceDisdrict() {
        return lastPlaceDisdrict;
    }

    public void setLastPlaceDisdrict(String lastPlaceDisdrict) {
        this.lastPlaceDisdrict = lastPlaceDisdrict;
    }

    public String getLastPlaceCountry() {
        return lastPlaceCountry;
    }

    public void setLastPlaceCountry(String lastPlaceCountry) {
        this.lastPlaceCountry = lastPlaceCountry;
    }

    public String getIsRural() {
        return isRural;
    }

    public void setIsRural(String isRural) {
        this.isRural = isRural;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNoOfDaughterLiving() {
        return noOfDaughterLiving;
    }

    public void setNoOfDaughterLiving(String noOfDaughterLiving) {
        this.noOfDaughterLiving = noOfDaughterLiving;
    }

    public String getNoOfSonLiving() {
        return noOfSonLiving;
    }

    public void setNoOfSonLiving(String noOfSonLiving) {
        this.noOfSonLiving = noOfSonLiving;
    }

    public String getNoOfDaughterAlive() {
        return noOfDaughterAlive;
    }

    public void setNoOfDaughterAlive(String noOfDaughterAlive) {
        this.noOfDaughterAlive = noOfDaughterAlive;
    }

    public String getNoOfSonAlive() {
        return noOfSonAlive;
    }

    public void setNoOfSonAlive(String noOfSonAlive) {
        this.noOfSonAlive = noOfSonAlive;
    }

    public String getNoOfDaughterAliveLastyear() {
        return noOfDaughterAliveLastyear;
    }

    public void setNoOfDaughterAliveLastyear(String noOfDaughterAliveLastyear) {
        this.noOfDaughterAliveLastyear = noOfDaughterAliveLastyear;
    }

    /**
     * All 56 parameters are Strings assigned by position, so the compiler cannot catch two swapped
     * arguments. For example, passing birthDisdrict in birthState's place and the reverse
     * compiles, and stores each value under the other's JSON key. The parameter order follows the
     * field order from slno to noOfBankAccount, skipping the first three fields, which this
     * constructor never sets.
     */
    public UploadMemberData(String slno, String name, String sex, String age, String relationship, String dob, String isDeleted,
                            String maritalStatus, String ageOfMarriage, String religion, String religionDesc, String scst, String scstDesc,
                            String isSpeciallyAbled, String disabilityCode, String disabilityNo1, String disabilityNo2, String disabilityNo3,
                            String motherTongue, String otherMotherTongue1, String otherMotherTongue2, String literacyStatus,
                            String statusAttend, String higherEducation, String higherEducationStream, String wanytime,
                            String categoryOfWorker, String nco, String nic, String classOfWorker, String noneco, String seekavail,
                            String distanceToWork, String timeToWorkHour, String timeToWorkMinute, String modeOfTravel,
                            String isBirthWithinIndia, String birthState, String birthDisdrict, String birthCountry,
                            String lastPlaceOfMigWithinIndia, String lastPlaceState, String lastPlaceDisdrict, String lastPlaceCountry,
                            String isRural, String reason, String duration, String noOfDaughterLiving, String noOfSonLiving,
                            String noOfDaughterAlive, String noOfSonAlive, String noOfDaughterAliveLastyear, String noOfSonAliveLastyear,
                            String isCompleted, String isDigitallyLiterate, String noOfBankAccount) {
        // Each assignment stores the argument as given, with no trimming, defaulting or null
        // check, so a null argument leaves that key out of a default Gson's output.
        this.slno = slno;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.relationship = relationship;
        this.dob = dob;
        this.isDeleted = isDeleted;
        this.maritalStatus = maritalStatus;
        this.ageOfMarriage = ageOfMarriage;
        this.religion = religion;
        this.religionDesc = religionDesc;
        this.scst = scst;
        this.scstDesc = scstDesc;
        this.isSpeciallyAbled = isSpeciallyAbled;
        this.disabilityCode = disabilityCode;
        this.disabilityNo1 = disabilityNo1;
        this.disabilityNo2 = disabilityNo2;
        this.disabilityNo3 = disabilityNo3;
        this.motherTongue = motherTongue;
        this.otherMotherTongue1 = otherMotherTongue1;
        this.otherMotherTongue2 = otherMotherTongue2;
        this.literacyStatus = literacyStatus;
        this.statusAttend = statusAttend;
        this.higherEducation = higherEducation;
        this.higherEducationStream = higherEducationStream;
        this.wanytime = wanytime;
        this.categoryOfWorker = categoryOfWorker;
        this.nco = nco;
        this.nic = nic;
        this.classOfWorker = classOfWorker;
        this.noneco = noneco;
        this.seekavail = seekavail;
        this.distanceToWork = distanceToWork;
        this.timeToWorkHour = timeToWorkHour;
        this.timeToWorkMinute = timeToWorkMinute;
        this.modeOfTravel = modeOfTravel;
        this.isBirthWithinIndia = isBirthWithinIndia;
        this.birthState = birthState;
        this.birthDisdrict = birthDisdrict;
        this.birthCountry = birthCountry;
        this.lastPlaceOfMigWithinIndia = lastPlaceOfMigWithinIndia;
        this.lastPlaceState = lastPlaceState;
        this.lastPlaceDisdrict = lastPlaceDisdrict;
        this.lastPlaceCountry = lastPlaceCountry;
        this.isRural = isRural;
        this.reason = reason;
        this.duration = duration;
        // These parameter names follow the field names, not the JSON keys, so callers matching
        // values to keys must follow the crosswise mapping noted at the fields.
        this.noOfDaughterLiving = noOfDaughterLiving;
        this.noOfSonLiving = noOfSonLiving;
        this.noOfDaughterAlive = noOfDaughterAlive;
        this.noOfSonAlive = noOfSonAlive;
        this.noOfDaughterAliveLastyear = noOfDaughterAliveLastyear;
        this.noOfSonAliveLastyear = noOfSonAliveLastyear;
        // isCompleted, isDigitallyLiterate and noOfBankAccount are the last three positional
        // parameters. Adding a field to this constructor changes its signature, so each existing
        // call must be updated.
        this.isCompleted = isCompleted;
        this.isDigitallyLiterate = isDigitallyLiterate;
        this.noOfBankAccount = noOfBankAccount;
    }

    /**
     * Getters return the stored String itself; since Strings are immutable, callers cannot change
     * a field except through its setter.
     */
    public String getNoOfSonAliveLastyear() {
        return noOfSonAliveLastyear;
    }

    public void setNoOfSonAliveLastyear(String noOfSonAliveLastyear) {
        this.noOfSonAliveLastyear = noOfSonAliveLastyear;
    }

    /**
     * getIsCompleted returns the raw text; nothing here turns it into a boolean, so callers
     * interpret the value themselves.
     */
    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }
}

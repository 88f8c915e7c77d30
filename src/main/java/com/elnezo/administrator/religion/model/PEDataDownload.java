/*
 * Holds one flat downloaded record that Gson fills through the @SerializedName keys, mixing person
 * fields such as name, sex, age and dob with household fields and location codes, and it can be
 * passed around as a Serializable bean. Nearly every value is kept as the String received; only
 * hhsumid and isDeleted are primitive int, and age is a boxed Integer. Each getter and setter
 * touches exactly one field, except that hhsumid is handed out as text through PEUtility and
 * isDeleted has two accessor pairs. Several Java names differ from their JSON keys, so the
 * annotation, not the field name, decides what is read and written.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnezo.administrator.religion.util.PEUtility;

import java.io.Serializable;

public class PEDataDownload implements Serializable {

    /**
     * Hands the stored int to PEUtility.convertIntegerToString so callers get text while the field
     * stays numeric; because the field is primitive it is 0 when no hhsumid was set or
     * deserialized, and that 0 is what gets converted.
     */
    public String getHhsumid() {
        return PEUtility.convertIntegerToString(hhsumid);
    }

    /**
     * Boxed overload: assigning to the int field unboxes the argument, so passing null throws
     * NullPointerException. A plain int argument picks the primitive overload below instead, and
     * both leave the same stored value.
     */
    public void setHhsumid(Integer  hhsumid) {
        this.hhsumid =  hhsumid;

    }

    /**
     * Its setter sits further down beside the householdTypeDetail pair; householdType, hhType and
     * householdTypeDetail are three separate fields, each with its own JSON key, and nothing here
     * copies one into another.
     */
    public String getHouseholdType() {
        return householdType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {

        return duration;
    }



    /**
     * Chosen by the compiler for int arguments; it stores directly with no unboxing, so it cannot
     * fail on null.
     */
    public void setHhsumid(int hhsumid) {

        this.hhsumid = hhsumid;
    }

    /**
     * Backed by the JSON key noOfBankAccount, singular and differently capitalised, not by a key
     * matching this accessor's name.
     */
    public String getNoofbankaccounts() {
        return noofbankaccounts;
    }

    public void setNoofbankaccounts(String noofbankaccounts) {
        this.noofbankaccounts = noofbankaccounts;
    }


    /**
     * Independent of householdType: the two come from different keys, so setting one leaves the
     * other untouched.
     */
    public String getHhType() {
        return hhType;
    }

    public void setHhType(String hhType) {
        this.hhType = hhType;
    }

    public String getSeReference() {
        return seReference;
    }

    public void setSeReference(String seReference) {
        this.seReference = seReference;
    }

    public String getLanguage() {
        return language;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }
    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the raw text received; no conversion to boolean happens, so whatever the source
     * sent, including null, comes back unchanged.
     */
    public String getIsDigitallyLiterate() {
        return isDigitallyLiterate;
    }

    public void setIsDigitallyLiterate(String isDigitallyLiterate) {
        this.isDigitallyLiterate = isDigitallyLiterate;
    }

    /**
     * The location codes from statecode through wardid are plain Strings with no parsing or
     * validation in this class; a key missing from the JSON leaves its field null.
     */
    public String getStatecode() {
        return statecode;
    }

    public void setStatecode(String statecode) {
        this.statecode = statecode;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public String getTehsilcode() {
        return tehsilcode;
    }

    public void setTehsilcode(String tehsilcode) {
        this.tehsilcode = tehsilcode;
    }

    public String getTowncode() {
        return towncode;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }

    public String getWardid() {
        return wardid;
    }

    public void setWardid(String wardid) {
        this.wardid = wardid;
    }

    public String getBlockno() {
        return blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getSubebno() {
        return subebno;
    }

    public void setSubebno(String subebno) {
        this.subebno = subebno;
    }

    public String getEnumBatchId() {
        return enumBatchId;
    }

    public void setEnumBatchId(String enumBatchId) {
        this.enumBatchId = enumBatchId;
    }

    public String getHouseholdNumber() {
        return householdNumber;
    }

    public void setHouseholdNumber(String householdNumber) {
        this.householdNumber = householdNumber;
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

    /**
     * Boxed, unlike hhsumid and isDeleted, so an absent or JSON-null age stays null and any caller
     * that unboxes it must check first.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * Held as raw text; nothing here parses it or compares it with age, so the two values are
     * stored independently.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * Reads the same isDeleted field as getIsDeleted, so a write through either pair is seen
     * through both.
     */
    public int getDeleted() {
        return isDeleted;
    }

    public void setDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    /**
     * Filled from the otherReligionDesc key; religion and this description arrive as separate
     * values.
     */
    public String getReligionDesc() {
        return religionDesc;
    }

    public void setReligionDesc(String religionDesc) {
        this.religionDesc = religionDesc;
    }

    /**
     * Returns the value read from the key stsc, and scstDesc comes from stscCaste; the letter
     * order of these keys differs from the accessor names, so search by the key when tracing the
     * payload.
     */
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

    /**
     * Three fixed slots rather than a list; a slot the source leaves out stays null.
     */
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

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getNco() {
        return nco;
    }

    public void setNco(String nco) {
        this.nco = nco;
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

    /**
     * Backed by the JSON key birthDistrict, so renaming this accessor or field does not change the
     * payload while editing the annotation does; the lastPlace district field works the same way
     * with lastPlaceDistrict.
     */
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

    /**
     * Holds the migrationReason value from the JSON, grouped with the migration fields above.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Second accessor pair over isDeleted, identical in effect to getDeleted and setDeleted.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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

    public String getNoOfSonAliveLastyear() {
        return noOfSonAliveLastyear;
    }

    public void setNoOfSonAliveLastyear(String noOfSonAliveLastyear) {
        this.noOfSonAliveLastyear = noOfSonAliveLastyear;
    }

    /**
     * Raw text from the isDisabled key; it is not derived from the disability code fields or the
     * disabilityNo slots.
     */
    public String getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * Reads the value stored under the key isSpeciallyAbled, while getHasMultiDisability reads the
     * key disabilityCode; any change here must follow the annotations at the end of the class
     * rather than these names.
     */
    public String getDisabilityCode() {
        return disabilityCode;
    }

    public void setDisabilityCode(String disabilityCode) {
        this.disabilityCode = disabilityCode;
    }

    public String getHasMultiDisability() {
        return hasMultiDisability;
    }

    public void setHasMultiDisability(String hasMultiDisability) {
        this.hasMultiDisability = hasMultiDisability;
    }

    public String getDistanceToWork() {
        return distanceToWork;
    }

    public void setDistanceToWork(String distanceToWork) {
        this.distanceToWork = distanceToWork;
    }

    /**
     * Filled from the key ageAtMarriage and kept as text, separate from the Integer age.
     */
    public String getAgeOfMarraige() {
        return ageOfMarraige;
    }

    public void setAgeOfMarraige(String ageOfMarraige) {
        this.ageOfMarraige = ageOfMarraige;
    }

    /**
     * Travel time arrives as two separate strings; no total is formed here, so a caller wanting
     * minutes must parse both, for example "1" and "30" giving 1 × 60 + 30 = 90.
     */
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

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }

    public String getHouseholdTypeDetail() {
        return householdTypeDetail;
    }

    public void setHouseholdTypeDetail(String householdTypeDetail) {
        this.householdTypeDetail = householdTypeDetail;
    }

    /**
     * Stored text as received; it is not counted from any member list.
     */
    public String getNumberOfMembers() {
        return numberOfMembers;
    }

    public void setNumberOfMembers(String numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    public String getCensusHousingNumber() {
        return censusHousingNumber;
    }

    public void setCensusHousingNumber(String censusHousingNumber) {
        this.censusHousingNumber = censusHousingNumber;
    }

    public String getHhslno() {
        return hhslno;
    }

    public void setHhslno(String hhslno) {
        this.hhslno = hhslno;
    }

    @SerializedName("language")
    String language;
    /**
     * Primitive, so it never holds null; the public getter turns it into a String and two setter
     * overloads accept int or Integer.
     */
    @SerializedName("hhsumid")
    private int hhsumid;

    @Expose
    @SerializedName("slno")
    private String slno;


    @Expose
    @SerializedName("name")
    private String name;


    @Expose
    @SerializedName("dob")
    private String dob;


    @Expose
    @SerializedName("relationship")
    private String relationship;

    /**
     * Because isDeleted and hhsumid are primitive, a default Gson always writes them, 0 included,
     * while String fields left null are omitted; reading JSON that lacks this key leaves 0.
     */
    @Expose
    @SerializedName("isDeleted")
    private int isDeleted;

    @Expose
    @SerializedName("maritalStatus")
    private String maritalStatus;

    @Expose
    @SerializedName("duration")
    private String duration;


    @Expose
    @SerializedName("enumBatchId")
    private String enumBatchId;


    @Expose
    @SerializedName("blockno")
    private String blockno;



    @Expose
    @SerializedName("subebno")
    private String subebno;




    @SerializedName("householdType")
    private String householdType;

    @SerializedName("hhType")
    String hhType;


    @SerializedName("isDigitallyLiterate")
    String isDigitallyLiterate;

    @Expose
    @SerializedName("religion")
    private String religion;


    @Expose
    @SerializedName("remark")
    String remark;


    private String buildingNumber;


    @SerializedName("householdTypeDetail")
    private String householdTypeDetail;

    @SerializedName("noOfBankAccount")
    String noofbankaccounts;



    @Expose
    @SerializedName("otherReligionDesc")
    private String religionDesc;


    @Expose
    @SerializedName("stsc")
    private String scst;


    @Expose
    @SerializedName("stscCaste")
    private String scstDesc;


    @Expose
    @SerializedName("motherTongue")
    private String motherTongue;


    @Expose
    @SerializedName("otherMotherTongue1")
    private String otherMotherTongue1;


    @Expose
    @SerializedName("otherMotherTongue2")
    private String otherMotherTongue2;


    @Expose
    @SerializedName("wanytime")
    private String wanytime;


    @Expose
    @SerializedName("categoryOfWorker")
    private String categoryOfWorker;


    @Expose
    @SerializedName("nic")
    private String nic;


    @Expose
    @SerializedName("nco")
    private String nco;


    @Expose
    @SerializedName("classOfWorker")
    private String classOfWorker;


    @Expose
    @SerializedName("noneco")
    private String noneco;


    @Expose
    @SerializedName("seekavail")
    private String seekavail;


    @SerializedName("seReference")
    String seReference;


    @Expose
    @SerializedName("isBirthWithinIndia")
    private String isBirthWithinIndia;


    @Expose
    @SerializedName("birthState")
    private String birthState;


    @Expose
    @SerializedName("birthDistrict")
    private String birthDisdrict;


    @Expose
    @SerializedName("birthCountry")
    private String birthCountry;


    @Expose
    @SerializedName("lastPlaceOfMigWithinIndia")
    private String lastPlaceOfMigWithinIndia;


    @Expose
    @SerializedName("lastPlaceState")
    private String lastPlaceState;


    @Expose
    @SerializedName("lastPlaceDistrict")
    private String lastPlaceDisdrict;


    @Expose
    @SerializedName("lastPlaceCountry")
    private String lastPlaceCountry;


    @Expose
    @SerializedName("isRural")
    private String isRural;


    @Expose
    @SerializedName("migrationReason")
    private String reason;


    /**
     * The Living fields are read from the Surviving keys and the Alive fields from the Everborn
     * keys, while the AliveLastyear fields use keys equal to their own names; check these
     * annotations before reusing any of the counts.
     */
    @SerializedName("noOfDaughterSurviving")
    String noOfDaughterLiving;

    @SerializedName("noOfSonSurviving")
    String noOfSonLiving;

    @SerializedName("noOfDaughterEverborn")
    String noOfDaughterAlive;

    @SerializedName("noOfSonEverborn")
    String noOfSonAlive;

    @SerializedName("noOfDaughterAliveLastyear")
    String noOfDaughterAliveLastyear;

    @SerializedName("noOfSonAliveLastyear")
    String noOfSonAliveLastyear;



    @SerializedName("numberOfMembers")
    private String numberOfMembers;


    @SerializedName("hhslno")
    String hhslno;

    @SerializedName("censusHousingNumber")
    private String censusHousingNumber;


    @Expose
    @SerializedName("statecode")
    private String statecode;

    @Expose
    @SerializedName("districtcode")
    private String districtcode;

    @Expose
    @SerializedName("tehsilcode")
    private String tehsilcode;


    @Expose
    @SerializedName("towncode")
    private String towncode;


    @Expose
    @SerializedName("wardid")
    private String wardid;


    @Expose
    @SerializedName("age")
    private Integer age;


    @Expose
    @SerializedName("sex")
    private String sex;


    @Expose
    @SerializedName("householdNumber")
    private String householdNumber;


    @Expose
    @SerializedName("literacyStatus")
    private String literacyStatus;

    @Expose
    @SerializedName("statusAttend")
    private String statusAttend;

    @Expose
    @SerializedName("higherEducation")
    private String higherEducation;

    @Expose
    @SerializedName("higherEducationStream")
    private String higherEducationStream;

    @Expose
    @SerializedName("disabilityNo1")
    private String disabilityNo1;

    @Expose
    @SerializedName("disabilityNo2")
    private String disabilityNo2;

    @Expose
    @SerializedName("disabilityNo3")
    private String disabilityNo3;

    @Expose
    @SerializedName("modeOfTravel")
    private String modeOfTravel;

    @SerializedName("isDisabled") String isDisabled;
    @SerializedName("isSpeciallyAbled") String disabilityCode;
    @SerializedName("disabilityCode") String hasMultiDisability;
    @SerializedName("distanceToWork") String distanceToWork;
    @SerializedName("ageAtMarriage") String ageOfMarraige;
    @SerializedName("timeToWorkHour") String timeToWorkHour;
    @SerializedName("timeToWorkMinute") String timeToWorkMinute;

}

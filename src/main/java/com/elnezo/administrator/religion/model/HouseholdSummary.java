/*
 * Holds one person's record as 57 String fields, each read and written only through a plain getter
 * and setter pair with no checks, parsing or links between fields. Nothing is computed or derived,
 * so a value read back is always the reference last stored, or null if never set. There is no
 * constructor beyond the default one, and no equals, hashCode or toString. Any meaning of the
 * codes, counts and flags lies wholly in whatever code fills and reads these objects.
 */
package com.elnezo.administrator.religion.model;

/**
 * A mutable bean with no validation, so two setter calls on the same field simply let the last
 * value win, and instances can be filled in any order.
 */
public class HouseholdSummary {
/**
 * Fields have package access, not private, so code in this package can read or write them directly
 * and skip the setters; keep that in mind before adding logic to any setter.
 */
String slno;
String name;
String sex;
/**
 * Age is kept as text, not a number, so "34", "" and "unknown" are all accepted alike and any
 * arithmetic needs the caller to parse it first.
 */
String age;
/**
 * No date format is enforced or checked against age, so dob "2001-05-04" with age "7" is stored
 * without complaint.
 */
String dob;
String relatationship;
String marriageStatus;
String ageatmarriage;
String religion;
String bankAccount;
String scst;
String scstdes;
String disable;
String multipledisable;
/**
 * The three code fields are independent of disable and multipledisable; nothing clears them when
 * those change, so stale codes stay until set again.
 */
String disablecodeOne;
String disablecodeTwo;
String disablecodeThree;
String mothertounge;
String mothertoungeOne;
String mothertoungeTwo;
String literate;
String birthcountry;
String birthstate;
String birthdistict;
String lastresidencestate;
String lastresidencedistict;
String lastresidencecountry;
String bithindia;
/**
 * Kept apart from birthcountry, birthstate and birthdistict; the class never keeps these
 * consistent with one another.
 */
String lastresidence;
String resionOfmigratation;
String ruralurban;
String duratation;
/**
 * Child counts are strings with no relation enforced, so survingson "3" alongside everbornson "2"
 * is stored as given.
 */
String survingson;
String survingdaughter;
String everbornson;
String everborndaughter;
String childrenbornlastyearson;
String childrenbornlastyeardaughter;
String religiondesc;
String highEducatation;
String higesteducatationSteam;
String workanytime;
String catworker;
String occuptation;
String industry;
String workerclass;
String noneconomicactivity;
String seekingavail;
String distancetowork;
String timetowork;
String modeoftravel;
String statusattended;
String timetokm;
String lastyearsonAlive;
String lastyeardaughterAlive;
String digitallyliterate;
/**
 * Plain String, not a boolean; setting it only records the value and removes nothing, so any soft
 * delete depends on the code that reads it.
 */
String isDeleted;

/**
 * Returns null until setIsDeleted is called, because fields start unset and no constructor fills
 * them.
 */
public String getIsDeleted() {
        return isDeleted;
}

/**
 * Stores the given reference directly; since String is immutable, the caller cannot change the
 * stored value afterwards.
 */
public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
}

public String getDigitallyliterate() {
    return digitallyliterate;
}

public void setDigitallyliterate(String digitallyliterate) {
    this.digitallyliterate = digitallyliterate;
}

public String getLastyearsonAlive() {
    return lastyearsonAlive;
}

public void setLastyearsonAlive(String lastyearsonAlive) {
    this.lastyearsonAlive = lastyearsonAlive;
}

public String getLastyeardaughterAlive() {
    return lastyeardaughterAlive;
}

public void setLastyeardaughterAlive(String lastyeardaughterAlive) {
    this.lastyeardaughterAlive = lastyeardaughterAlive;
}

public String getBankAccount() {
    return bankAccount;
}

public void setBankAccount(String bankAccount) {
    this.bankAccount = bankAccount;
}

/**
 * Kept separate from religion, so updating one never updates the other.
 */
public String getReligiondesc() {
    return religiondesc;
}

public void setReligiondesc(String religiondesc) {
    this.religiondesc = religiondesc;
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

public String getDob() {
    return dob;
}

public void setDob(String dob) {
    this.dob = dob;
}

/**
 * Method names set the bean property names, so a mapper that binds by JavaBeans conventions sees
 * "relatationship" exactly as spelled here, and renaming the method changes that name.
 */
public String getRelatationship() {
    return relatationship;
}

public void setRelatationship(String relatationship) {
    this.relatationship = relatationship;
}

public String getMarriageStatus() {
    return marriageStatus;
}

public void setMarriageStatus(String marriageStatus) {
    this.marriageStatus = marriageStatus;
}

public String getAgeatmarriage() {
    return ageatmarriage;
}

public void setAgeatmarriage(String ageatmarriage) {
    this.ageatmarriage = ageatmarriage;
}

public String getReligion() {
    return religion;
}

public void setReligion(String religion) {
    this.religion = religion;
}

public String getScst() {
    return scst;
}

public void setScst(String scst) {
    this.scst = scst;
}

public String getScstdes() {
    return scstdes;
}

public void setScstdes(String scstdes) {
    this.scstdes = scstdes;
}

public String getDisable() {
    return disable;
}

public void setDisable(String disable) {
    this.disable = disable;
}

public String getMultipledisable() {
    return multipledisable;
}

public void setMultipledisable(String multipledisable) {
    this.multipledisable = multipledisable;
}

public String getDisablecodeOne() {
    return disablecodeOne;
}

public void setDisablecodeOne(String disablecodeOne) {
    this.disablecodeOne = disablecodeOne;
}

public String getDisablecodeTwo() {
    return disablecodeTwo;
}

public void setDisablecodeTwo(String disablecodeTwo) {
    this.disablecodeTwo = disablecodeTwo;
}

public String getDisablecodeThree() {
    return disablecodeThree;
}

public void setDisablecodeThree(String disablecodeThree) {
    this.disablecodeThree = disablecodeThree;
}

public String getMothertounge() {
    return mothertounge;
}

public void setMothertounge(String mothertounge) {
    this.mothertounge = mothertounge;
}

public String getMothertoungeOne() {
    return mothertoungeOne;
}

public void setMothertoungeOne(String mothertoungeOne) {
    this.mothertoungeOne = mothertoungeOne;
}

public String getMothertoungeTwo() {
    return mothertoungeTwo;
}

public void setMothertoungeTwo(String mothertoungeTwo) {
    this.mothertoungeTwo = mothertoungeTwo;
}

public String getLiterate() {
    return literate;
}

public void setLiterate(String literate) {
    this.literate = literate;
}

/**
 * Getter order in the file does not follow field order, but that has no effect since each pair
 * touches only its own field.
 */
public String getStatusattended() {
    return statusattended;
}

public void setStatusattended(String statusattended) {
    this.statusattended = statusattended;
}

/**
 * Free text with no list of allowed values, so any string, including empty, is accepted.
 */
public String getHighEducatation() {
    return highEducatation;
}

public void setHighEducatation(String highEducatation) {
    this.highEducatation = highEducatation;
}

public String getHigesteducatationSteam() {
    return higesteducatationSteam;
}

public void setHigesteducatationSteam(String higesteducatationSteam) {
    this.higesteducatationSteam = higesteducatationSteam;
}

public String getWorkanytime() {
    return workanytime;
}

public void setWorkanytime(String workanytime) {
    this.workanytime = workanytime;
}

public String getCatworker() {
    return catworker;
}

public void setCatworker(String catworker) {
    this.catworker = catworker;
}

public String getOccuptation() {
    return occuptation;
}

public void setOccuptation(String occuptation) {
    this.occuptation = occuptation;
}

public String getIndustry() {
    return industry;
}

public void setIndustry(String industry) {
    this.industry = industry;
}

public String getWorkerclass() {
    return workerclass;
}

public void setWorkerclass(String workerclass) {
    this.workerclass = workerclass;
}

public String getNoneconomicactivity() {
    return noneconomicactivity;
}

public void setNoneconomicactivity(String noneconomicactivity) {
    this.noneconomicactivity = noneconomicactivity;
}

public String getSeekingavail() {
    return seekingavail;
}

public void setSeekingavail(String seekingavail) {
    this.seekingavail = seekingavail;
}

/**
 * Distance and time are both strings with no unit attached; a value like "12" carries no unit, so
 * readers must know it from elsewhere.
 */
public String getDistancetowork() {
    return distancetowork;
}

public void setDistancetowork(String distancetowork) {
    this.distancetowork = distancetowork;
}

public String getTimetowork() {
    return timetowork;
}

public void setTimetowork(String timetowork) {
    this.timetowork = timetowork;
}

/**
 * Independent of distancetowork and timetowork; nothing here computes it from them, so all three
 * must be set separately.
 */
public String getTimetokm() {
    return timetokm;
}

public void setTimetokm(String timetokm) {
    this.timetokm = timetokm;
}

public String getModeoftravel() {
    return modeoftravel;
}

public void setModeoftravel(String modeoftravel) {
    this.modeoftravel = modeoftravel;
}

public String getBithindia() {
    return bithindia;
}

public void setBithindia(String bithindia) {
    this.bithindia = bithindia;
}

public String getBirthstate() {
    return birthstate;
}

public void setBirthstate(String birthstate) {
    this.birthstate = birthstate;
}

public String getBirthdistict() {
    return birthdistict;
}

public void setBirthdistict(String birthdistict) {
    this.birthdistict = birthdistict;
}

public String getBirthcountry() {
    return birthcountry;
}

public void setBirthcountry(String birthcountry) {
    this.birthcountry = birthcountry;
}

/**
 * Stored separately from the three lastresidence location fields that follow, which are not filled
 * from it.
 */
public String getLastresidence() {
    return lastresidence;
}

public void setLastresidence(String lastresidence) {
    this.lastresidence = lastresidence;
}

public String getLastresidencestate() {
    return lastresidencestate;
}

public void setLastresidencestate(String lastresidencestate) {
    this.lastresidencestate = lastresidencestate;
}

public String getLastresidencedistict() {
    return lastresidencedistict;
}

public void setLastresidencedistict(String lastresidencedistict) {
    this.lastresidencedistict = lastresidencedistict;
}

public String getLastresidencecountry() {
    return lastresidencecountry;
}

public void setLastresidencecountry(String lastresidencecountry) {
    this.lastresidencecountry = lastresidencecountry;
}

/**
 * Accepts null, so clearing a value works by passing null.
 */
public String getResionOfmigratation() {
    return resionOfmigratation;
}

public void setResionOfmigratation(String resionOfmigratation) {
    this.resionOfmigratation = resionOfmigratation;
}

public String getRuralurban() {
    return ruralurban;
}

public void setRuralurban(String ruralurban) {
    this.ruralurban = ruralurban;
}

/**
 * Another number held as text, with no range check, so a negative or non-numeric value is kept as
 * given.
 */
public String getDuratation() {
    return duratation;
}

public void setDuratation(String duratation) {
    this.duratation = duratation;
}

public String getSurvingson() {
    return survingson;
}

public void setSurvingson(String survingson) {
    this.survingson = survingson;
}

public String getSurvingdaughter() {
    return survingdaughter;
}

public void setSurvingdaughter(String survingdaughter) {
    this.survingdaughter = survingdaughter;
}

public String getEverbornson() {
    return everbornson;
}

public void setEverbornson(String everbornson) {
    this.everbornson = everbornson;
}

public String getEverborndaughter() {
    return everborndaughter;
}

public void setEverborndaughter(String everborndaughter) {
    this.everborndaughter = everborndaughter;
}

/**
 * Unrelated to everbornson by any check, so a yearly figure larger than the lifetime one is not
 * rejected.
 */
public String getChildrenbornlastyearson() {
    return childrenbornlastyearson;
}

public void setChildrenbornlastyearson(String childrenbornlastyearson) {
    this.childrenbornlastyearson = childrenbornlastyearson;
}

public String getChildrenbornlastyeardaughter() {
    return childrenbornlastyeardaughter;
}

/**
 * Last pair in the class; a new field needs its own getter and setter like these, since nothing
 * reads fields reflectively here.
 */
public void setChildrenbornlastyeardaughter(String childrenbornlastyeardaughter) {
    this.childrenbornlastyeardaughter = childrenbornlastyeardaughter;
}
}

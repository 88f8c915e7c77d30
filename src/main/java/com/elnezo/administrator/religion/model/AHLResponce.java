/*
 * Holds one record that Gson fills from JSON, with each field bound to a JSON key through
 * @SerializedName. Renaming a field is therefore harmless, but changing an annotation key breaks
 * the mapping. The location codes (state, district, tehsil, town, ward, block, sub-block) and the
 * serial number arrive as strings, and only institution is a primitive int. The getters and
 * setters only read and write the fields, and Serializable lets the object be written with Java
 * serialization.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AHLResponce implements Serializable {
    @SerializedName("seReference")
    private String seReference;
    @SerializedName("buildingNumber")
    private String buildingNumber;
    @SerializedName("typeOfHh")
    private String typeOfHh;
    @SerializedName("locked")
    private String locked;
    /**
     * Primitive int, so a JSON response without this key leaves it at 0 rather than null, and
     * callers cannot tell a missing value from a real zero.
     */
    @SerializedName("institution")
    private int institution;
    @SerializedName("statecode")
    private String statecode;
    @SerializedName("districtcode")
    private String districtcode;
    @SerializedName("tehsilcode")
    private String tehsilcode;
    @SerializedName("towncode")
    private String towncode;
    @SerializedName("wardid")
    private String wardid;
    @SerializedName("blockno")
    private String blockno;
    @SerializedName("subebno")
    private String subebno;
    /**
     * The JSON key is hhslno, not slno, so getSlno and setSlno follow whatever arrives under
     * hhslno; Household, by contrast, maps its own slno field from the plain slno key.
     */
    @SerializedName("hhslno")
    private String slno;
    /**
     * From here on the fields have no private modifier, so code in the same package can read or
     * write them directly, bypassing the accessors.
     */
    @SerializedName("censusHousingNumber")
    String censusHousingNumber;
    @SerializedName("name")
    String name;
    @SerializedName("householdNumber")
    String householdNumber;
    @SerializedName("genderid")
    String genderid;
    @SerializedName("person")
    String person;
    @SerializedName("actUse")
    String actUse;

    public String getSeReference() {
        return seReference;
    }

    public void setSeReference(String seReference) {
        this.seReference = seReference;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getTypeOfHh() {
        return typeOfHh;
    }

    public void setTypeOfHh(String typeOfHh) {
        this.typeOfHh = typeOfHh;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public int getInstitution() {
        return institution;
    }

    public void setInstitution(int institution) {
        this.institution = institution;
    }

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

    public String getWardid() {
        return wardid;
    }

    public void setWardid(String wardid) {
        this.wardid = wardid;
    }

    public String getCensusHousingNumber() {
        return censusHousingNumber;
    }

    public void setCensusHousingNumber(String censusHousingNumber) {
        this.censusHousingNumber = censusHousingNumber;
    }

    public String getHouseholdNumber() {
        return householdNumber;
    }

    public void setHouseholdNumber(String householdNumber) {
        this.householdNumber = householdNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGenderid() {
        return genderid;
    }

    public void setGenderid(String genderid) {
        this.genderid = genderid;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getActUse() {
        return actUse;
    }

    public void setActUse(String actUse) {
        this.actUse = actUse;
    }

    /**
     * Accessor pair for the field filled from the hhslno key.
     */
    public String getSlno() {
        return slno;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }
}

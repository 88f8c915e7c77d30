/*
 * Holds a household's location codes, serial number, member count, household number, superRemarks
 * with superRemarksOn, and a language, all as strings that Gson maps by @SerializedName. Each
 * field also carries @Expose, which matters only when the Gson instance is built to exclude
 * unexposed fields; in that case all thirteen fields are still included in both directions. The
 * only constructor takes every field in declaration order, and the accessors read and write them
 * afterwards. Serializable lets an instance be written with Java serialization.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Household implements Serializable {

    @SerializedName("statecode")
    @Expose
    private String statecode;
    @SerializedName("districtcode")
    @Expose
    private String districtcode;
    @SerializedName("tehsilcode")
    @Expose
    private String tehsilcode;
    @SerializedName("towncode")
    @Expose
    private String towncode;
    @SerializedName("wardid")
    @Expose
    private String wardid;
    @SerializedName("blockno")
    @Expose
    private String blockno;
    @SerializedName("subebno")
    @Expose
    private String subebno;
    /**
     * Mapped from the plain slno key, whereas AHLResponce reads its serial number from hhslno.
     */
    @SerializedName("slno")
    @Expose
    private String slno;
    @SerializedName("superRemarks")
    @Expose
    private String superRemarks;
    /**
     * Stored as a String, so any arithmetic on the member count needs parsing by the caller, and a
     * non-numeric value is not rejected here.
     */
    @SerializedName("numberOfMembers")
    @Expose
    private String numberOfMembers;
    @SerializedName("householdNumber")
    @Expose
    private String householdNumber;
    @SerializedName("superRemarksOn")
    @Expose
    private String superRemarksOn;
    @SerializedName("language")
    @Expose
    private String language;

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

    public String getSlno() {
        return slno;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }

    public String getSuperRemarks() {
        return superRemarks;
    }

    public void setSuperRemarks(String superRemarks) {
        this.superRemarks = superRemarks;
    }

    public String getNumberOfMembers() {
        return numberOfMembers;
    }

    public void setNumberOfMembers(String numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    public String getHouseholdNumber() {
        return householdNumber;
    }

    public void setHouseholdNumber(String householdNumber) {
        this.householdNumber = householdNumber;
    }

    public String getSuperRemarksOn() {
        return superRemarksOn;
    }

    public void setSuperRemarksOn(String superRemarksOn) {
        this.superRemarksOn = superRemarksOn;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Copies all thirteen arguments straight into the fields with no checks. Because every
     * parameter is a String, the compiler cannot catch two swapped arguments, for example
     * householdNumber passed where numberOfMembers belongs. With no no-argument constructor, Gson
     * still deserializes this class, but it then creates the instance without running this
     * constructor.
     */
    public Household(String statecode, String districtcode, String tehsilcode, String towncode, String wardid, String blockno, String subebno, String slno, String superRemarks, String numberOfMembers, String householdNumber, String superRemarksOn, String language) {
        this.statecode = statecode;
        this.districtcode = districtcode;
        this.tehsilcode = tehsilcode;
        this.towncode = towncode;
        this.wardid = wardid;
        this.blockno = blockno;
        this.subebno = subebno;
        this.slno = slno;
        this.superRemarks = superRemarks;
        this.numberOfMembers = numberOfMembers;
        this.householdNumber = householdNumber;
        this.superRemarksOn = superRemarksOn;
        this.language = language;
    }


}

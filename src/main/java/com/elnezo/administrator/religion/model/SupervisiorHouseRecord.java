/*
 * Carries a supervisor remark for one household as a Serializable, Gson-mapped value made of its
 * slno, remark text, superRemarksOn value, member count, household number, language and hhsumid.
 * Every field is a String whose JSON key equals its name. Instances are built whole through the
 * constructor, and each getter and setter reads or writes one field.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupervisiorHouseRecord implements Serializable {

    /**
     * All seven parameters are Strings, and hhsumid comes last, so the compiler cannot catch two
     * swapped arguments; callers must pass them in exactly this order.
     */
    public SupervisiorHouseRecord(String slno, String superRemarks, String numberOfMembers, String householdNumber, String superRemarksOn, String language, String hhsumid) {
        this.slno = slno;
        this.superRemarks = superRemarks;
        this.numberOfMembers = numberOfMembers;
        this.householdNumber = householdNumber;
        this.superRemarksOn = superRemarksOn;
        this.language = language;
        this.hhsumid = hhsumid;
    }

    @Expose
    @SerializedName("slno")
    private String slno;
    @Expose
    @SerializedName("superRemarks")
    private String superRemarks;
    @Expose
    @SerializedName("numberOfMembers")
    private String numberOfMembers;
    @Expose
    @SerializedName("householdNumber")
    private String householdNumber;
    @Expose
    @SerializedName("superRemarksOn")
    private String superRemarksOn;
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * A String here, while PEDataDownload keeps hhsumid as an int and returns it as text from its
     * getter, so that getter's result can be passed straight in.
     */
    @Expose
    @SerializedName("hhsumid")
    private String hhsumid;

    public String getHhsumid() {
        return hhsumid;
    }

    public void setHhsumid(String hhsumid) {
        this.hhsumid = hhsumid;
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
}

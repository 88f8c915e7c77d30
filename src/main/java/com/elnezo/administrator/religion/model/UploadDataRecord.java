/*
 * Holds one household's record as plain String fields plus a list of UploadDataRecord's member
 * entries (UploadMemberData), and binds each field to a fixed JSON key through Gson's
 * @SerializedName. The constructor fills every field at once, in a fixed positional order. The
 * getters and setters then read or replace single fields, with no checks or conversion. Every
 * field also carries @Expose, so each one is still written by a Gson built to drop fields lacking
 * that annotation. The class implements Serializable, so Java serialization reaches each member
 * entry through the list, provided the list implementation is itself serializable.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Values are never validated or normalized here, so each code is sent exactly as the caller set
 * it. A null field is left out of Gson output unless the Gson instance has serializeNulls enabled.
 */
public class UploadDataRecord implements Serializable
{
    /**
     * The location codes from statecode down to subebno are Strings, which keeps leading zeros
     * that a numeric type would drop. For example, "07" is written as "07" in the JSON rather than
     * as 7.
     */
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
     * Completion is kept as text, not a boolean, so Gson writes whatever string is set here, and
     * nothing in this class limits it to particular values.
     */
    @SerializedName("isEnumCompleted")
    @Expose
    private String isEnumCompleted;
    @SerializedName("householdNumber")
    @Expose
    private String householdNumber;
    @SerializedName("censusHousingNumber")
    @Expose
    private String censusHousingNumber;
    @SerializedName("householdType")
    @Expose
    private String householdType;
    @SerializedName("householdTypeDetail")
    @Expose
    private String householdTypeDetail;
    /**
     * numberOfMembers is stored separately from members, and nothing here keeps it equal to
     * members.size(). A record built with "4" and a three-entry list keeps both values as given.
     */
    @SerializedName("numberOfMembers")
    @Expose
    private String numberOfMembers;
    @SerializedName("enumeratedOn")
    @Expose
    private String enumeratedOn;
    @SerializedName("memberSignaturePath")
    @Expose
    private String memberSignaturePath;
    /**
     * Gson writes this list as the JSON array "members", with one object per entry in list order.
     */
    @SerializedName("members")
    @Expose
    private List<UploadMemberData> members = null;


    /**
     * Arguments are assigned by position, and all but the last are Strings. Swapping two of them,
     * such as blockno and subebno, compiles and quietly stores each value under the other's JSON
     * key.
     */
    public UploadDataRecord(String statecode, String districtcode, String tehsilcode, String towncode,
                            String wardid, String blockno, String subebno, String isEnumCompleted,
                            String householdNumber, String censusHousingNumber, String householdType,
                            String householdTypeDetail, String numberOfMembers, String enumeratedOn,
                            String memberSignaturePath, List<UploadMemberData> members) {
        this.statecode = statecode;
        this.districtcode = districtcode;
        this.tehsilcode = tehsilcode;
        this.towncode = towncode;
        this.wardid = wardid;
        this.blockno = blockno;
        this.subebno = subebno;
        this.isEnumCompleted = isEnumCompleted;
        this.householdNumber = householdNumber;
        this.censusHousingNumber = censusHousingNumber;
        this.householdType = householdType;
        this.householdTypeDetail = householdTypeDetail;
        this.numberOfMembers = numberOfMembers;
        this.enumeratedOn = enumeratedOn;
        this.memberSignaturePath = memberSignaturePath;
        this.members = members;
    }

    public String getStatecode()
    {
        return statecode;
    }

    public void setStatecode(String statecode)
    {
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

    public String getIsEnumCompleted() {
        return isEnumCompleted;
    }

    public void setIsEnumCompleted(String isEnumCompleted) {
        this.isEnumCompleted = isEnumCompleted;
    }

    public String getHouseholdNumber() {
        return householdNumber;
    }

    public void setHouseholdNumber(String householdNumber) {
        this.householdNumber = householdNumber;
    }

    public String getCensusHousingNumber() {
        return censusHousingNumber;
    }

    public void setCensusHousingNumber(String censusHousingNumber) {
        this.censusHousingNumber = censusHousingNumber;
    }

    public String getHouseholdType() {
        return householdType;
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

    public String getNumberOfMembers() {
        return numberOfMembers;
    }

    public void setNumberOfMembers(String numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    public String getEnumeratedOn() {
        return enumeratedOn;
    }

    public void setEnumeratedOn(String enumeratedOn) {
        this.enumeratedOn = enumeratedOn;
    }

    public String getMemberSignaturePath() {
        return memberSignaturePath;
    }

    public void setMemberSignaturePath(String memberSignaturePath) {
        this.memberSignaturePath = memberSignaturePath;
    }

    /**
     * The getter returns, and the setter stores, the same list reference. Adding or removing
     * entries through the caller's list or the returned one therefore changes what this record
     * serializes.
     */
    public List<UploadMemberData> getMembers() {
        return members;
    }

    public void setMembers(List<UploadMemberData> members) {
        this.members = members;
    }
}

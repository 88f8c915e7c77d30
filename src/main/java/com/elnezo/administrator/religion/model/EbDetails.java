/*
 * Holds details that Gson builds from JSON: enumerator fields, two Integer fields, the codes and
 * names of each location level, a mode, a special_charge flag and several dates. All of these are
 * kept as raw values, with no parsing or validation here. Several fields have names that differ
 * from their JSON keys, so the annotations, not the field names, decide what is read. Some fields
 * have two accessor pairs, and getSpecialCharge turns the Boolean flag into a string through
 * ExtensionsKt. Unlike the other model classes it does not implement Serializable.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.SerializedName;
import com.elnezo.administrator.religion.ExtensionsKt;

public class EbDetails {
    @SerializedName("enumerator")
    private String enumerator;
    /**
     * Read from the peEnumCompletion key, not from a key matching the field name.
     */
    @SerializedName("peEnumCompletion")
    private String enumCompletedOn;
    /**
     * Read from the plain name key, but the getter is getEnumeratorName, not getName.
     */
    @SerializedName("name")
    private String enumeratorName;
    @SerializedName("enumStartedOn")
    private String enumStartedOn;
    /**
     * Boxed Integer, so an absent key stays null; unboxing expHH or expChh into an int without a
     * null check throws NullPointerException.
     */
    @SerializedName("expHH")
    private Integer expHH;
    @SerializedName("expChh")
    private Integer expChh;
    @SerializedName("statecode")
    private String statecode;
    @SerializedName("statename")
    private String statename;
    @SerializedName("statenamesl")
    private String statenamesl;
    @SerializedName("districtcode")
    private String districtcode;
    @SerializedName("districtname")
    private String districtname;
    @SerializedName("districtnamesl")
    private String districtnamesl;
    @SerializedName("tehsilcode")
    private String tehsilcode;
    @SerializedName("tehsilname")
    private String tehsilname;
    @SerializedName("tehsilnamesl")
    private String tehsilnamesl;
    @SerializedName("towncode")
    private String towncode;
    @SerializedName("townname")
    private String townname;
    /**
     * Stored under the ward key, while AHLResponce and Household use wardid for their ward field.
     */
    @SerializedName("ward")
    private String ward;
    @SerializedName("blockno")
    private String blockno;
    @SerializedName("subebno")
    private String subebno;
    @SerializedName("mode")
    private String mode;
    /**
     * Boxed Boolean, so it is null when the key is missing; it can be read as stored through
     * getSpecial_charge or as a string through getSpecialCharge.
     */
    @SerializedName("special_charge")
    private Boolean special_charge;
    /**
     * This field and the next two take their values from keys with different names:
     * pe_revision_round_start_date, pe_houseless_start_date and pe_buf_pd.
     */
    @SerializedName("pe_revision_round_start_date")
    private String revisionRoundDate;
    @SerializedName("pe_houseless_start_date")
    private String peHouselessDate;
    @SerializedName("pe_buf_pd")
    private String peBufferDate;
    @SerializedName("pe_start_date")
    private String peStartDate;
    @SerializedName("pe_end_date")
    private String peEndDate;
    /**
     * Kept as one raw string; nothing in this class splits it into separate codes.
     */
    @SerializedName("state_language_codes")
    private String state_language_codes;

    public String getRevisionRoundDate() {
        return revisionRoundDate;
    }

    public void setRevisionRoundDate(String revisionRoundDate) {
        this.revisionRoundDate = revisionRoundDate;
    }

    public String getPeHouselessDate() {
        return peHouselessDate;
    }

    public void setPeHouselessDate(String peHouselessDate) {
        this.peHouselessDate = peHouselessDate;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Returns the Boolean as stored, including null; the same field also backs getSpecialCharge
     * and setSpecialCharge.
     */
    public Boolean getSpecial_charge() {
        return special_charge;
    }

    public void setSpecial_charge(Boolean special_charge) {
        this.special_charge = special_charge;
    }

    public String getPeBufferDate() {
        return peBufferDate;
    }

    public void setPeBufferDate(String peBufferDate) {
        this.peBufferDate = peBufferDate;
    }

    public String getPeStartDate() {
        return peStartDate;
    }

    public void setPeStartDate(String peStartDate) {
        this.peStartDate = peStartDate;
    }

    public String getPeEndDate() {
        return peEndDate;
    }

    public void setPeEndDate(String peEndDate) {
        this.peEndDate = peEndDate;
    }

    public String getState_language_codes() {
        return state_language_codes;
    }

    public void setState_language_codes(String state_language_codes) {
        this.state_language_codes = state_language_codes;
    }

    public String getTownname() {
        return townname;
    }

    public void setTownname(String townname) {
        this.townname = townname;
    }

    public String getEnumeratorName() {
        return enumeratorName;
    }

    public void setEnumeratorName(String enumeratorName) {
        this.enumeratorName = enumeratorName;
    }

    public String getEnumCompletedOn() {
        return enumCompletedOn;
    }

    public void setEnumCompletedOn(String enumCompletedOn) {
        this.enumCompletedOn = enumCompletedOn;
    }

    /**
     * Second accessor pair on the same townname field as getTownname and setTownname; both pairs
     * read and write one value, so either can be used.
     */
    public String getTownName() {
        return townname;
    }

    public void setTownName(String townname) {
        this.townname = townname;
    }

    public String getDistrictnamesl() {
        return districtnamesl;
    }

    public void setDistrictnamesl(String districtnamesl) {
        this.districtnamesl = districtnamesl;
    }

    public String getTehsilname() {
        return tehsilname;
    }

    public void setTehsilname(String tehsilname) {
        this.tehsilname = tehsilname;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getTehsilnamesl() {
        return tehsilnamesl;
    }

    public void setTehsilnamesl(String tehsilnamesl) {
        this.tehsilnamesl = tehsilnamesl;
    }

    public String getStatecode() {
        return statecode;
    }

    public void setStatecode(String statecode) {
        this.statecode = statecode;
    }

    public Integer getExpChh() {
        return expChh;
    }

    public void setExpChh(Integer expChh) {
        this.expChh = expChh;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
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

    public String getTehsilcode() {
        return tehsilcode;
    }

    public void setTehsilcode(String tehsilcode) {
        this.tehsilcode = tehsilcode;
    }

    public Integer getExpHH() {
        return expHH;
    }

    public void setExpHH(Integer expHH) {
        this.expHH = expHH;
    }

    public String getStatenamesl() {
        return statenamesl;
    }

    public void setStatenamesl(String statenamesl) {
        this.statenamesl = statenamesl;
    }

    public String getEnumerator() {
        return enumerator;
    }

    public void setEnumerator(String enumerator) {
        this.enumerator = enumerator;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public String getEnumStartedOn() {
        return enumStartedOn;
    }

    public void setEnumStartedOn(String enumStartedOn) {
        this.enumStartedOn = enumStartedOn;
    }

    /**
     * Converts the flag through ExtensionsKt.toNumeralString, so the output format, including the
     * result for null, is decided there rather than in this class.
     */
    public String getSpecialCharge() {
        return ExtensionsKt.toNumeralString(special_charge);
    }

    /**
     * Same effect as setSpecial_charge, since both write the one special_charge field.
     */
    public void setSpecialCharge(Boolean special_charge) {
        this.special_charge = special_charge;
    }
}

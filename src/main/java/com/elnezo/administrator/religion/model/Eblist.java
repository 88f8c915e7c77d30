package com.elnezo.administrator.religion.model;

/**
 * One EB as compared and stored by PEUtility.getSyncronizedDownloadedEB. It is built in code
 * from EbDetails or from a location row and is never read from or written to JSON. The state,
 * district, tehsil and town values are "code-name" strings.
 */
public class Eblist {
    private String stateName;
    private String districtName;
    private String tehsilName;
    private String townName;
    private String wardNo;
    private String blockNo;
    private String subebNo;
    private String statelanguage;
    /**
     * "1" for a completed EB, "" otherwise.
     */
    private String ebCompleted;
    private String specialCharge;
    private String modeOpt;

    public Eblist(String stateName, String districtName, String tehsilName, String townName,
                  String wardNo, String blockNo, String subebNo, String statelanguage,
                  String ebCompleted, String specialCharge, String modeOpt) {
        this.stateName = stateName;
        this.districtName = districtName;
        this.tehsilName = tehsilName;
        this.townName = townName;
        this.wardNo = wardNo;
        this.blockNo = blockNo;
        this.subebNo = subebNo;
        this.statelanguage = statelanguage;
        this.ebCompleted = ebCompleted;
        this.specialCharge = specialCharge;
        this.modeOpt = modeOpt;
    }

    public String getStateName() {
        return stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public String getTownName() {
        return townName;
    }

    public String getWardNo() {
        return wardNo;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public String getSubebNo() {
        return subebNo;
    }

    public String getStatelanguage() {
        return statelanguage;
    }

    public String getEbCompleted() {
        return ebCompleted;
    }

    public String getSpecialCharge() {
        return specialCharge;
    }

    public String getModeOpt() {
        return modeOpt;
    }
}

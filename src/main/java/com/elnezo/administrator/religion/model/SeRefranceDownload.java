package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the SE reference calls. The list download fills the location codes and "result";
 * the redeem call is read for "result" only.
 */
public class SeRefranceDownload {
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
    /**
     * The SE reference numbers. A reply without "result" leaves this null.
     */
    @Expose
    @SerializedName("result")
    private List<Integer> result;

    public String getStatecode() {
        return statecode;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public String getTehsilcode() {
        return tehsilcode;
    }

    public String getTowncode() {
        return towncode;
    }

    public List<Integer> getResult() {
        return result;
    }
}

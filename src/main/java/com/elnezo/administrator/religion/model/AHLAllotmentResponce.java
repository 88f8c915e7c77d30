package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the AHL data download: the rows arrive in the "result" array, one AHLResponce each.
 */
public class AHLAllotmentResponce {
    @Expose
    @SerializedName("result")
    private List<AHLResponce> result;

    public List<AHLResponce> getResult() {
        return result;
    }
}

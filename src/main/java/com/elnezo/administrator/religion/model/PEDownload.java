package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the PE data download: one PEDataDownload per member in the "result" array.
 */
public class PEDownload {
    @Expose
    @SerializedName("result")
    private List<PEDataDownload> result;

    public List<PEDataDownload> getResult() {
        return result;
    }
}

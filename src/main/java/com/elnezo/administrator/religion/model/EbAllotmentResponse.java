package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the EB allotment download: the allotted blocks arrive in the "result" array.
 */
public class EbAllotmentResponse {
    @Expose
    @SerializedName("result")
    private List<EbDetails> result;

    public List<EbDetails> getResult() {
        return result;
    }
}

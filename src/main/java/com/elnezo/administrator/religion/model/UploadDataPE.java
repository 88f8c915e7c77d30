/*
 * Wraps a list of UploadDataRecord items with a batch id, a signature and a signedOn value, so
 * Gson can write them as one object under the keys batchId, signature, signedOn and record.
 * Nothing here computes or checks the signature; every value is stored as given.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadDataPE implements Serializable {
    @SerializedName("batchId")
    private String batchId;
    @SerializedName("signature")
    private String signature;
    @SerializedName("signedOn")
    private String signedOn;
    /**
     * Explicit null matches the default; a default Gson leaves the record key out while it stays
     * null.
     */
    @SerializedName("record")
    private List<UploadDataRecord> record = null;


    public UploadDataPE(String batchId, String signature, String signedOn, List<UploadDataRecord> record) {
        this.batchId = batchId;
        this.signature = signature;
        this.signedOn = signedOn;
        // Keeps the caller's list reference itself, so later changes to that list appear in this
        // object; setRecord behaves the same.
        this.record = record;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignedOn() {
        return signedOn;
    }

    public void setSignedOn(String signedOn) {
        this.signedOn = signedOn;
    }

    public List<UploadDataRecord> getRecord() {
        return record;
    }

    public void setRecord(List<UploadDataRecord> record) {
        this.record = record;
    }

}

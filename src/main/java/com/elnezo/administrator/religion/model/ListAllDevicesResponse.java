package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the top-level JSON array returned by the active-devices call.
 */
public class ListAllDevicesResponse {
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("model")
    private String model;

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }
}

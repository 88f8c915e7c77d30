package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device OTP verification call.
 */
public class DeviceVerificationResponse {
    /**
     * A primitive, so a missing "status" key reads as 0. 1 means the OTP was accepted.
     */
    @Expose
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}

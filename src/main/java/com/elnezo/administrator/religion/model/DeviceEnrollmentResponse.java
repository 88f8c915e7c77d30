package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device enlist and delist calls.
 */
public class DeviceEnrollmentResponse {
    /**
     * A primitive, so a missing "status" key reads as 0. Callers test 1 (active on another
     * device), 2 (enrolled, OTP sent) and 3 (delisted).
     */
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * "DEO" for an enumerator, "SUP" for a supervisor.
     */
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("accessToken")
    private String accessToken;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("otp")
    private String otp;

    public int getStatus() {
        return status;
    }

    public String getUserType() {
        return userType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getOtp() {
        return otp;
    }
}

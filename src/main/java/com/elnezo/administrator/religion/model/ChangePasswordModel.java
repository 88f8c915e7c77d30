/*
 * Gson model of the OTP reply for a password reset: the three keys fill String fields, and any key
 * absent from the JSON leaves its getter returning null.
 */
package com.elnezo.administrator.religion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OTP send call for a password reset.
 */
public class ChangePasswordModel {
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("otp")
    private String otp;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getOtp() {
        return otp;
    }
}

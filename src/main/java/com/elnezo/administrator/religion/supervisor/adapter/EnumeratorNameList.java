package com.elnezo.administrator.religion.supervisor.adapter;

import com.google.gson.annotations.SerializedName;

/**
 * One enumerator of the supervisor's enumerator-list reply
 * ({@code {"enumerator", "name", "mobile"}}). EnumeratorName also builds these itself for the rows
 * it shows, and EnumeratorNameAdapter reads the name for display and the id on a tap.
 */
public class EnumeratorNameList {
    @SerializedName("enumerator")
    private String enumerator;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;

    /**
     * The order is name, mobile, enumerator id; all three are Strings, so a swap still compiles.
     */
    public EnumeratorNameList(String name, String mobile, String enumerator) {
        this.name = name;
        this.mobile = mobile;
        this.enumerator = enumerator;
    }

    public String getEnumerator() {
        return enumerator;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}

package com.elnezo.administrator.religion.supervisor.adapter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the {@code suprEnumeratorList} reply: {@code {"result": [EnumeratorNameList]}}.
 * A reply without "result" leaves getResult() null.
 */
public class SupervisorEnumList {
    @SerializedName("result")
    private List<EnumeratorNameList> result;

    public List<EnumeratorNameList> getResult() {
        return result;
    }
}

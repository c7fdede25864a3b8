package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries the value and msg fields.
 */
public class ForgetPasswordResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Has the same shape as OrderFinishDelegateResponse; Gson fills both strings from JSON and leaves
 * null for any key the answer lacks.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries only the value and msg fields.
 */
public class OrderUpdateStatusDelegateResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }

    public String getValue() {
        return value;
    }
}

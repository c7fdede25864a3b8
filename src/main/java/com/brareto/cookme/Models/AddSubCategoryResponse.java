/*
 * Gson model for a reply with value, key, msg and a data field, read through getters only.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSubCategoryResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Here "data" maps to a plain string rather than to an object.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Gson model for a reply with value, key and msg, exposed through getters only and filled from
 * JSON.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteOrderUserResponse {
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("msg")
    private String msg;
    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

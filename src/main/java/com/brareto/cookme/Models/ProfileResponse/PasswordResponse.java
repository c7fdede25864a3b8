/*
 * Holds the reply to the change-password call. It has only the key, value and msg strings and no
 * "data" payload, so a success reply carries no profile content.
 */
package com.brareto.cookme.Models.ProfileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordResponse {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("msg")
    @Expose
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

/*
 * Gson model of a contact-us reply: the value status string plus the key and msg texts, each read
 * through its getter.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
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

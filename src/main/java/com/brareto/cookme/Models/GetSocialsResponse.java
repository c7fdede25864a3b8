/*
 * Gson model for a reply with value, key and a single Socials object read from "data".
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSocialsResponse {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private Socials socials;

    public Socials getSocials() {
        return socials;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

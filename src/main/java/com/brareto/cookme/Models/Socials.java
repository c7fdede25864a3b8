/*
 * Holds contact details read from JSON by Gson: three link fields plus email, phone and address,
 * each kept as the text sent and null when its key is absent.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Socials {
    /**
     * facebook, twitter and google are links; one without a scheme is opened with "http://".
     */
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("google")
    @Expose
    private String google;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Text, not a number, so leading zeros and a plus sign are kept.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getGoogle() {
        return google;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}

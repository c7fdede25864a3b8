package com.brareto.cookme.Models.ProfileResponse;

import com.brareto.cookme.Models.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * "data" holds the whole User, which replaces the stored one, so it carries id and have too.
     */
    @SerializedName("data")
    @Expose
    private User user;


    public User getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Maps a server answer with Gson: the value, key and msg strings, plus the User under data; a key
 * absent from the JSON leaves its field null.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {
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
     * "data" holds the new User.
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

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

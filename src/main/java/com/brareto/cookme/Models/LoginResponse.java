/*
 * Gson reply to a login with three read-only fields: the status string value, the server's text
 * msg, and the user under data. Keys missing from the reply leave their fields null.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * "data" holds the signed-in User, which the app stores whole.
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

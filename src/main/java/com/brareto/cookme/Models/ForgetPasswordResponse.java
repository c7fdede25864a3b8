/*
 * Gson reply to a password reset request; value stays null when the JSON has no value key.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries only the value field.
 */
public class ForgetPasswordResponse {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}

package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SentInfoBankResponse {
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * "data" is the saved transfer, an object. The app only checks that it is present.
     */
    @SerializedName("data")
    @Expose
    private Bank bank;

    public Bank getBank() {
        return bank;
    }

    public String getValue() {
        return value;
    }

    /**
     * None of its fields are read.
     */
    public static class Bank {
    }
}

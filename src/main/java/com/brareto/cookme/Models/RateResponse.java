package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * "data" is the saved rate, a number. The app only checks that it is present.
     */
    @SerializedName("data")
    @Expose
    private Float rate;

    public Float getRate() {
        return rate;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

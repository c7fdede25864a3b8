package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionCostProviderResponse {
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Here "data" is the subscription cost as a string, e.g. "100", not an object.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Gson model for a reply carrying value, key and a Product under "data". It has getters only, so
 * values come from JSON.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddProductResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private Product data;

    public Product getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

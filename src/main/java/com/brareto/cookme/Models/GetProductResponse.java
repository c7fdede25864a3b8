/*
 * Gson model for a reply with value, key, msg and one Product under "data".
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private Product product;
    @SerializedName("msg")
    private String msg;

    public Product getProduct() {
        return product;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
    public String getMsg() {
        return msg;
    }
}

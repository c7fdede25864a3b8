/*
 * Gson model for a reply with value, key and a list of orders under "data".
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCardResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Order here resolves to the Models package class, not to the nested
     * OrderProviderResponse.Order used by FragmentOrders.
     */
    @SerializedName("data")
    @Expose
    private List<Order> orders;


    public List<Order> getOrders() {
        return orders;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

/*
 * Holds a provider order-list reply, as filled by both currentOrdersProvider and
 * doneOrdersProvider. The orders come from "data" and the status strings from key, value and msg.
 */
package com.brareto.cookme.Models.OrderProviderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderOrdersResponse {
 /**
  * Stays null when the reply has no "data" key, so check for null before iterating.
  */
 @SerializedName("data")
    @Expose
    private List<Order> orders;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("msg")
    @Expose
    private String msg;

    public List<Order> getOrders() {
        return orders;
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

/*
 * Holds a delegate order-list reply as Gson reads it: the order array under "data" plus the key,
 * value and msg strings. The getters only read these fields. Any field whose key is missing from
 * the JSON stays null.
 */
package com.brareto.cookme.Models.OrderDelegateResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DelegateOrderResponse {

    /**
     * Both currentOrdersDelegate and doneOrdersDelegate fill this list, so a change to either
     * reply's "data" shape reaches both screens.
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




    public String getMsg() {
        return msg;
    }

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

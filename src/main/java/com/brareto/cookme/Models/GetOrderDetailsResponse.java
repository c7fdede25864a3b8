/*
 * Gson model for a reply with value, key and one OrderDetails object read from the "data" key.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrderDetailsResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private OrderDetails orderDetails;


    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

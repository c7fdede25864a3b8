package com.brareto.cookme.Models.OrderUserResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order of the client, current or done.
 */
public class Order extends com.brareto.cookme.Models.Order {
    /**
     * The order's step: the list labels 0 to 3 as holded_order, accepted_del, delevered_del and
     * order_on_way, and any other value as order_completed.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }
}

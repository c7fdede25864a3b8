package com.brareto.cookme.Models.OrderUserResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order of the client, current or done.
 */
public class Order {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("total")
    @Expose
    private int total;

    /**
     * The order's step: the list labels 0 to 3 as holded_order, accepted_del, delevered_del and
     * order_on_way, and any other value as order_completed.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }
}

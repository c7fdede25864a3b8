package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order: in the client's basket, or placed (the lists of each role add to it).
 */
public class Order {
    /**
     * The id later sent as order_id to api/order_details and api/request_order_user.
     */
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
}

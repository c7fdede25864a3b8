/*
 * Holds one item of a kitchen's products list, filled by Gson from JSON and read through getters
 * only, since there are no setters.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because it travels as an Intent extra.
 */
public class Product implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as text, not a number, so it is shown as sent and must be parsed before any sum.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Reads 0 when the JSON has no quantity key, the same as a real zero.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public int getQuantity() {
        return quantity;
    }
}

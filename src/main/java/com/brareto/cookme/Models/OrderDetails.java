package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * total, delivery, invoice and total_order are ints (the client prints them with %d); price and
 * added_value are doubles.
 */
public class OrderDetails {
    @SerializedName("products")
    @Expose
    private List<Product> products;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("delivery")
    @Expose
    private int delivery;
    @SerializedName("invoice")
    @Expose
    private int invoice;
    @SerializedName("total_order")
    @Expose
    private int totalOrder;
    @SerializedName("added_value")
    @Expose
    private double addedValue;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * The provider can accept the order only while it is 1.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * null while no delegate has taken the order.
     */
    @SerializedName("delegate")
    @Expose
    private Delegate delegate;

    public List<Product> getProducts() {
        return products;
    }

    public int getTotal() {
        return total;
    }

    public int getDelivery() {
        return delivery;
    }

    public int getInvoice() {
        return invoice;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public double getAddedValue() {
        return addedValue;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public Delegate getDelegate() {
        return delegate;
    }
}

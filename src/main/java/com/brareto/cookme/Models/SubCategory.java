/*
 * Gathers one kitchen's details, its Product and Comment lists and its lat and lng values, all
 * filled by Gson. The fields are private with getters only, so an instance keeps what the JSON
 * gave. SubCategoryUserResponse.SubCategory extends this class and adds only is_rate.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A kitchen, as its provider sees it.
 */
public class SubCategory {
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * start_work and end_work are times of day as text, e.g. "9:30".
     */
    @SerializedName("start_work")
    @Expose
    private String startWork;
    @SerializedName("end_work")
    @Expose
    private String endWork;
    @SerializedName("cost")
    @Expose
    private double cost;
    /**
     * In km.
     */
    @SerializedName("distance")
    @Expose
    private double distance;
    /**
     * A float, unlike the double rate in SubCategoriesResponse.SubCategory.
     */
    @SerializedName("rate")
    @Expose
    private float rate;
    /**
     * Null when the key is absent; Gson builds each element as a Product.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products;
    /**
     * Null when the key is absent, so a list view must check before reading its size.
     */
    @SerializedName("comments")
    @Expose
    private List<Comment> comments;
    /**
     * lat and lng read 0.0 when their keys are absent, which cannot be told apart from a real zero
     * value.
     */
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getStartWork() {
        return startWork;
    }

    public String getEndWork() {
        return endWork;
    }

    public double getCost() {
        return cost;
    }

    public double getDistance() {
        return distance;
    }

    public float getRate() {
        return rate;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}

/*
 * Gson model for one city with an integer id and a name.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Filled only from the "name_ar" key; getName returns this value.
     */
    @SerializedName("name_ar")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}

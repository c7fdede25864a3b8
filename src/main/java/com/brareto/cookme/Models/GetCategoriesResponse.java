/*
 * Gson model for a reply with value, key and a list of Category entries under "data".
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategoriesResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

/*
 * Gson model for a reply with value, key and a list of SubCategory entries.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNearestResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @Expose
    @SerializedName("key")
    private String key;
    /**
     * Under the "data" key this reply carries a list, while GetSubCategoryResponse carries a
     * single SubCategory.
     */
    @SerializedName("data")
    @Expose
    private List<SubCategory> subCategories;

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

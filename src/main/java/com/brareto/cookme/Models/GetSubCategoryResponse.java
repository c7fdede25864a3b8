/*
 * Gson model for a reply with value, key and one SubCategory object under "data", not a list.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubCategoryResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private SubCategory subCategory;

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

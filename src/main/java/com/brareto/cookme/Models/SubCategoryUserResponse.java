package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryUserResponse {
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * "data" is one SubCategory object, not a list.
     */
    @SerializedName("data")
    @Expose
    private SubCategory subCategory;

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public String getValue() {
        return value;
    }

    /**
     * A kitchen, as a client sees it: the kitchen and whether this client has rated it.
     */
    public static class SubCategory extends com.brareto.cookme.Models.SubCategory {
        /**
         * Above 0 when this client has already rated the kitchen, which hides the rating form.
         */
        @SerializedName("is_rate")
        @Expose
        private int isRate;

        public int getIsRate() {
            return isRate;
        }
    }
}

/*
 * Gson maps the answer's value string and its data array into a list of the nested SubCategory
 * type. That nested type is a smaller static class, separate from Models.SubCategory, and reads
 * its number fields as doubles.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoriesResponse {
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * The JSON "data" array maps to subCategories; an empty array shows the "no kitchens" message.
     */
    @SerializedName("data")
    @Expose
    private List<SubCategory> subCategories;

    /**
     * Null, not empty, when the JSON has no data key, so a caller testing for an empty list must
     * check for null first.
     */
    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public String getValue() {
        return value;
    }

    /**
     * A kitchen in the list of kitchens near the client.
     */
    public static class SubCategory {
        /**
         * 0 when the key is absent, as are distance, cost and rate.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * In km.
         */
        @SerializedName("distance")
        @Expose
        private double distance;
        /**
         * Shown as given, e.g. "30 min".
         */
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("cost")
        @Expose
        private double cost;
        /**
         * A double here, while Models.SubCategory holds rate as a float.
         */
        @SerializedName("rate")
        @Expose
        private double rate;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public double getDistance() {
            return distance;
        }

        public String getTime() {
            return time;
        }

        public double getCost() {
            return cost;
        }

        public double getRate() {
            return rate;
        }
    }
}

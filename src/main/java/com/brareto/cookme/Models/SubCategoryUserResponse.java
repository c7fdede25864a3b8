package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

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
     * A kitchen, as a client sees it.
     */
    public static class SubCategory {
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
        @SerializedName("rate")
        @Expose
        private double rate;
        /**
         * Above 0 when this client has already rated the kitchen, which hides the rating form.
         */
        @SerializedName("is_rate")
        @Expose
        private int isRate;
        @SerializedName("products")
        @Expose
        private List<Product> products;
        @SerializedName("comments")
        @Expose
        private List<Comment> comments;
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

        public double getRate() {
            return rate;
        }

        public int getIsRate() {
            return isRate;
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
}

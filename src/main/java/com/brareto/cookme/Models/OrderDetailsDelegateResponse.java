/*
 * Gson reply for one order as a delegate sees it: a status value and, under data, the order with
 * its products, totals, client and two coordinate pairs. Order, Product and User here are static
 * nested types, separate from the top-level models with the same simple names, so an import must
 * name the right one. Product price is a string, while Order price is a double.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsDelegateResponse {
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * "data" holds one Order object, not a list.
     */
    @SerializedName("data")
    @Expose
    private Order order;

    public Order getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    /**
     * total, delivery and total_order are ints (printed with %d); price and added_value are
     * doubles.
     */
    public static class Order {
        /**
         * Null, not empty, when the JSON lacks products, so callers must check it before
         * iterating.
         */
        @SerializedName("products")
        @Expose
        private List<Product> products;
        @SerializedName("total")
        @Expose
        private int total;
        @SerializedName("delivery")
        @Expose
        private int delivery;
        @SerializedName("total_order")
        @Expose
        private int totalOrder;
        /**
         * Can hold a fraction, unlike the int totals above.
         */
        @SerializedName("added_value")
        @Expose
        private double addedValue;
        @SerializedName("price")
        @Expose
        private double price;
        /**
         * The client who placed the order.
         */
        @SerializedName("user")
        @Expose
        private User user;
        /**
         * The four coordinates are numeric strings, e.g. "24.7136"; the app parses them with
         * Double.parseDouble, so none may be null.
         */
        @SerializedName("lat_user")
        @Expose
        private String latUser;
        /**
         * lng_user pairs with lat_user; lat_sub and lng_sub below form the second pair.
         */
        @SerializedName("lng_user")
        @Expose
        private String lngUser;
        @SerializedName("lat_sub")
        @Expose
        private String latSub;
        @SerializedName("lng_sub")
        @Expose
        private String lngSub;

        public List<Product> getProducts() {
            return products;
        }

        public int getTotal() {
            return total;
        }

        public int getDelivery() {
            return delivery;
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

        public User getUser() {
            return user;
        }

        /**
         * Returned unparsed: "24.7136" gives 24.7136 through Double.parseDouble, while null makes
         * it throw NullPointerException.
         */
        public String getLatUser() {
            return latUser;
        }

        public String getLngUser() {
            return lngUser;
        }

        public String getLatSub() {
            return latSub;
        }

        public String getLngSub() {
            return lngSub;
        }
    }

    /**
     * One line of the order; price is a string, so a line total needs parsing first, e.g. price
     * "12.5" with quantity 2 gives 25.0.
     */
    public static class Product {
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("price")
        @Expose
        private String price;
        /**
         * How many of this product were ordered; 0 if the key is missing.
         */
        @SerializedName("quantity")
        @Expose
        private int quantity;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    /**
     * Holds only the client's contact fields and is not the app's own Models.User kept in
     * preferences.
     */
    public static class User {
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("phone")
        @Expose
        private String phone;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}

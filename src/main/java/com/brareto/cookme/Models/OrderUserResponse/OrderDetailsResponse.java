/*
 * Holds the reply to a single user order: one Order object under "data" beside the key and value
 * strings, and no msg field. Order carries the money figures and its Product list. Both nested
 * classes are static, so Gson can build them without an outer instance. A JSON key missing from
 * the reply leaves the matching field at its default, null for objects and 0 for numbers.
 */
package com.brareto.cookme.Models.OrderUserResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsResponse {

    /**
     * A single object here, unlike the list under the same key in OrdersResponse. A JSON array in
     * "data" would make Gson fail the parse.
     */
    @SerializedName("data")
    @Expose
    private Order order;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public Order getOrder() {
        return order;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }






    //------------------------------------------Order Details-----------------------------------

    public static class Order {

        @SerializedName("products")
        @Expose
        private List<Product> products;
        /**
         * total, invoice and delivery are ints, and Gson reads ints strictly. A reply such as
         * "total": 12.5 throws a JsonSyntaxException, while 12 or 12.0 parses fine. price and
         * addedValue are doubles and accept fractions.
         */
        @SerializedName("total")
        @Expose
        private int total;
        @SerializedName("added_value")
        @Expose
        private double addedValue;
        @SerializedName("invoice")
        @Expose
        private int invoice;
        @SerializedName("delivery")
        @Expose
        private int delivery;
        /**
         * A missing "price" key reads back as 0.0, so getPrice() cannot tell a free order from an
         * absent value.
         */
        @SerializedName("price")
        @Expose
        private double price;

        public double getPrice() {
            return price;
        }

        public double getAddedValue() {
            return addedValue;
        }

        public int getInvoice() {
            return invoice;
        }

        public int getDelivery() {
            return delivery;
        }

        public int getTotal() {
            return total;
        }

        public List<Product> getProducts() {
            return products;
        }
    }


    //---------------------------------------Products----------------------------

    public static class Product {
        /**
         * Per-line item inside Order. Its field names match the JSON keys exactly.
         */
        @Expose
        @SerializedName("id")
        private int id;

        @SerializedName("img")
        @Expose
        private String img;
        /**
         * Declared as String, so Gson accepts either a quoted value or a bare JSON number. For
         * example, 25 and "25" both arrive as the text "25". Parse it before doing arithmetic.
         */
        @SerializedName("price")
        @Expose
        private String price;
        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName("quantity")
        @Expose
        private int quantity;
        @SerializedName("name")
        @Expose
        private String name;

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}

/*
 * Gson model for a reply with value, key, msg and a nested Data block under "data". That Data
 * object is the type CallBackListener.setValues receives.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteProductResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * price and addedValue are doubles, while invoice, delivery and total are ints. The int fields
     * accept whole JSON numbers such as 12 or 12.0, but a value like 12.5 fails deserialization.
     */
    public static class Data {
        @SerializedName("price")
        @Expose
        private double price;
        @SerializedName("added_value")
        @Expose
        private double addedValue;
        @SerializedName("invoice")
        @Expose
        private int invoice;
        @SerializedName("delivery")
        @Expose
        private int delivery;
        @SerializedName("total")
        @Expose
        private int total;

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
    }
}

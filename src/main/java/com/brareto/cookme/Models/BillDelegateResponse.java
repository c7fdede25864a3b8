/*
 * Gson model for a reply listing Bill entries under "data" plus an overall total. It has getters
 * only, so all values come from JSON.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillDelegateResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private List<Bill> bills;
    /**
     * A primitive double, so a missing "total" reads as 0.0 rather than null.
     */
    @SerializedName("total")
    @Expose
    private double total;

    public double getTotal() {
        return total;
    }

    public List<Bill> getBills() {
        return bills;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * One bill row with its id, added value and commission. Any of these numbers that is missing
     * from the JSON defaults to 0.
     */
    public static class Bill {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("added_value")
        @Expose
        private double added_value;
        @SerializedName("commission")
        @Expose
        private double commission;
        public double getAdded_value() {
            return added_value;
        }

        public double getCommission() {
            return commission;
        }

        public int getId() {
            return id;
        }
    }
}

package com.brareto.cookme.Models.Comission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app's bank account, to which commissions and subscriptions are transferred.
 */
public class ComissionModel {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("bank_name")
        @Expose
        private String bankName;
        @SerializedName("account_name")
        @Expose
        private String accountName;
        /**
         * A string, since an account number can be long or hold letters (IBAN).
         */
        @SerializedName("account_number")
        @Expose
        private String accountNumber;

        public String getBankName() {
            return bankName;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}

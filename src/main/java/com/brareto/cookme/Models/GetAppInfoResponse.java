/*
 * Gson model for a reply with value, key and a description string read from the "site_description"
 * key.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppInfoResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("site_description")
    @Expose
    private String siteDescription;

    public String getSiteDescription() {
        return siteDescription;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

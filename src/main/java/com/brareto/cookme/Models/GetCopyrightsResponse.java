package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCopyrightsResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Maps the JSON key "site_copyright". It is null when the response does not include it.
     */
    @SerializedName("site_copyright")
    @Expose
    private String siteCopyright;

    public String getSiteCopyright() {
        return siteCopyright;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

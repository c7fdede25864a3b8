/*
 * Gson model for a reply with value, key and a list of City entries.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitiesResponse {

    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("key")
    private String key;
    /**
     * The JSON key is "data"; the list is null when the reply omits that key.
     */
    @SerializedName("data")
    @Expose
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}

package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The name of the user's city, shown as text.
     */
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * "0" while a provider has not yet sent the kitchen form, "1" after it.
     */
    @SerializedName("have")
    @Expose
    private String have;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getImg() {
        return img;
    }

    public String getHave() {
        return have;
    }

    public void setHave(String have) {
        this.have = have;
    }
}

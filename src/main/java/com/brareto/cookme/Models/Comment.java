package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {
    /**
     * The image of the user who wrote the comment.
     */
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * The name of the user who wrote the comment.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("rate")
    @Expose
    private float rate;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public float getRate() {
        return rate;
    }
}

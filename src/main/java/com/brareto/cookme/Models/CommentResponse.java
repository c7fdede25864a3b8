/*
 * Gson model for a reply with value, key, msg and a single Comment.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentResponse {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * The JSON key "data" maps to one Comment object, not to a list.
     */
    @SerializedName("data")
    @Expose
    private Comment comment;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Comment getComment() {
        return comment;
    }

    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

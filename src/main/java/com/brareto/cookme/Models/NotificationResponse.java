/*
 * Gson reply listing notifications: a status string and, under data, the notifications, each
 * holding only its text.
 */
package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Null rather than empty when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }

    public String getValue() {
        return value;
    }

    /**
     * Static so Gson can create it without an outer instance.
     */
    public static class Notification {
        /**
         * The notification's text.
         */
        @SerializedName("msg")
        @Expose
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}

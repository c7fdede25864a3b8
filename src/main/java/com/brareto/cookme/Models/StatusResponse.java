package com.brareto.cookme.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * "data" holds one Status object.
     */
    @SerializedName("data")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    /**
     * status is the order's current step, 0 to 4. status0 to status4 tell when each step was
     * reached; the app reads status0 when status is 0, otherwise status1 up to the current step.
     */
    public static class Status {
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("status0")
        @Expose
        private Status0 status0;
        @SerializedName("status1")
        @Expose
        private Status1 status1;
        @SerializedName("status2")
        @Expose
        private Status2 status2;
        @SerializedName("status3")
        @Expose
        private Status3 status3;
        @SerializedName("status4")
        @Expose
        private Status4 status4;

        public int getStatus() {
            return status;
        }

        public Status0 getStatus0() {
            return status0;
        }

        public Status1 getStatus1() {
            return status1;
        }

        public Status2 getStatus2() {
            return status2;
        }

        public Status3 getStatus3() {
            return status3;
        }

        public Status4 getStatus4() {
            return status4;
        }
    }

    /**
     * Status0 to Status4 have the same shape: time and date are text, shown as given.
     */
    public static class Status0 {
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("date")
        @Expose
        private String date;

        public String getTime() {
            return time;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Steps 1 to 4 have the fields of step 0.
     */
    public static class Status1 extends Status0 {
    }

    public static class Status2 extends Status0 {
    }

    public static class Status3 extends Status0 {
    }

    public static class Status4 extends Status0 {
    }
}

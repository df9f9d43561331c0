/*
 * One visitor entry in VisitorAllData's list: visitor_id, name, address, in_time and out_time, all
 * strings that Gson fills and getters return unchanged.
 */
package com.teldevio.guardone.model.visitormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("visitor_id")
    @Expose
    private String visitorId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("in_time")
    @Expose
    private String inTime;
    /**
     * Null when this entry has no out_time key; the time strings are not parsed here.
     */
    @SerializedName("out_time")
    @Expose
    private String outTime;

    public String getVisitorId() {
        return visitorId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

}

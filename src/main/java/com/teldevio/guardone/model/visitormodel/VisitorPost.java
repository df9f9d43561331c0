/*
 * Request body with duty_id and visitor_type strings, set through setters only and written by Gson
 * under those JSON keys.
 */
package com.teldevio.guardone.model.visitormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorPost {

    @SerializedName("duty_id")
    @Expose
    private String dutyId;
    @SerializedName("visitor_type")
    @Expose
    private String visitorType;

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public void setVisitorType(String visitorType) {
        this.visitorType = visitorType;
    }

}

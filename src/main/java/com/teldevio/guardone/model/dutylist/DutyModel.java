/*
 * Reply body for a list request: Gson fills status, message and a data array whose elements become
 * DutyModelData objects.
 */
package com.teldevio.guardone.model.dutylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DutyModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DutyModelData> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null rather than an empty list when the reply omits the data key.
     */
    public List<DutyModelData> getData() {
        return data;
    }

}

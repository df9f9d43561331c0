/*
 * Calendar reply with a boxed status flag and data as a list of bare strings rather than objects.
 */
package com.teldevio.guardone.model.calender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseForCandelender {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<String> data;

    public Boolean getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }

}

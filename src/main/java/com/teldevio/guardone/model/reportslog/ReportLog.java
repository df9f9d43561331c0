/*
 * Reply with status, message and a data list whose elements are ReportLogDutyModel from the parent
 * model package, brought in by the explicit import.
 */
package com.teldevio.guardone.model.reportslog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.guardone.model.ReportLogDutyModel;

import java.util.List;

public class ReportLog {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ReportLogDutyModel> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null rather than an empty list when the reply omits data.
     */
    public List<ReportLogDutyModel> getData() {
        return data;
    }

}

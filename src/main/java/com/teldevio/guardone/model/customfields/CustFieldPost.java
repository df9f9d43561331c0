/*
 * Request body carrying only a report id under the report_id key.
 */
package com.teldevio.guardone.model.customfields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustFieldPost {

    @SerializedName("report_id")
    @Expose
    private String reportId;

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

}

/*
 * One custom report's id and name; several packages have a class named Datum, so the import
 * decides which one is used.
 */
package com.teldevio.guardone.model.customreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("report_id")
    @Expose
    private String reportId;
    @SerializedName("report_name")
    @Expose
    private String reportName;

    public String getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }

}

/*
 * Gson model of one report log entry: type, name, message, date-time, status, code and number as
 * strings, plus a ReportField list and a list of image strings. Gson fills the fields by their
 * SerializedName keys, and there are only getters. Any key absent from the JSON leaves its field
 * null.
 */
package com.teldevio.guardone.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.guardone.model.reportslog.ReportField;

import java.util.List;

public class ReportLogDutyModel {

    @SerializedName("report_type")
    @Expose
    private String reportType;
    @SerializedName("report_name")
    @Expose
    private String reportName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    /**
     * status is a String here, unlike the Boolean status of the reply wrappers, so it holds
     * whatever text the server sends.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * Null when the key is missing, while a list adapter calling size() on it needs a non-null
     * list.
     */
    @SerializedName("fields")
    @Expose
    private List<ReportField> fields;
    @SerializedName("images")
    @Expose
    private List<String> images;

    public String getReportType() {
        return reportType;
    }

    public String getReportName() {
        return reportName;
    }

    public String getMessage() {
        return message;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public List<ReportField> getFields() {
        return fields;
    }

    public List<String> getImages() {
        return images;
    }

}

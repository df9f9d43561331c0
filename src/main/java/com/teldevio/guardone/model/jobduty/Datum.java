/*
 * Holds one job duty entry read by Gson: an id under job_duty_id, a title, and a repeat interval
 * split into hours and minutes under the camelCase keys repeatHour and repeatMin. All four values
 * stay strings with no parsing, so an absent key leaves null and any arithmetic on the interval is
 * up to the caller.
 */
package com.teldevio.guardone.model.jobduty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("job_duty_id")
    @Expose
    private String jobDutyId;
    @SerializedName("repeatHour")
    @Expose
    private String repeatHour;
    @SerializedName("repeatMin")
    @Expose
    private String repeatMin;
    @SerializedName("title")
    @Expose
    private String title;


    /**
     * @return The jobDutyId
     */
    public String getJobDutyId() {
        return jobDutyId;
    }

    /**
     * @param jobDutyId The job_duty_id
     */
    public void setJobDutyId(String jobDutyId) {
        this.jobDutyId = jobDutyId;
    }


    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getRepeatHour() {
        return repeatHour;
    }

    public void setRepeatHour(String repeatHour) {
        this.repeatHour = repeatHour;
    }

    public String getRepeatMin() {
        return repeatMin;
    }

    public void setRepeatMin(String repeatMin) {
        this.repeatMin = repeatMin;
    }


}

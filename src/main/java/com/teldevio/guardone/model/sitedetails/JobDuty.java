package com.teldevio.guardone.model.sitedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job duty inside site details. Unlike the jobduty Datum it has a text body and no
 * job_duty_id.
 */
public class JobDuty {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * camelCase JSON keys, like those in the jobduty Datum; the interval is split into hour and
     * minute strings.
     */
    @SerializedName("repeatHour")
    @Expose
    private String repeatHour;
    @SerializedName("repeatMin")
    @Expose
    private String repeatMin;

    /**
     * @return The repeatMin
     */
    public String getRepeatMin() {
        return repeatMin;
    }

    /**
     * @param repeatMin The repeatMin
     */
    public void setRepeatMin(String repeatMin) {
        this.repeatMin = repeatMin;
    }

    /**
     * @return The repeatHour
     */
    public String getRepeatHour() {
        return repeatHour;
    }

    /**
     * @param repeatHour The repeatHour
     */
    public void setRepeatHour(String repeatHour) {
        this.repeatHour = repeatHour;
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

    /**
     * @return The text
     */
    public String getText() {
        return text;
    }

    /**
     * @param text The text
     */
    public void setText(String text) {
        this.text = text;
    }


}

/*
 * One notification item in NotificationModel's data array: title, message and add_date, all kept
 * as the raw strings from the JSON, with add_date not parsed here.
 */
package com.teldevio.guardone.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("add_date")
    @Expose
    private String addDate;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAddDate() {
        return addDate;
    }

}

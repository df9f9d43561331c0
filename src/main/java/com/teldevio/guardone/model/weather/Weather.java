/*
 * One entry of a weather array: a description string and an icon string, both copied unchanged
 * from the JSON by Gson.
 */
package com.teldevio.guardone.model.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weather {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon")
    @Expose
    private String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

}

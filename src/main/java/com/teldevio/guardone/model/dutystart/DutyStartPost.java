/*
 * Request body that Gson writes as JSON under the keys site_id, shift_id, current_latitude and
 * current_longitude; the class has setters only, so it exists to be sent, not read.
 */
package com.teldevio.guardone.model.dutystart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DutyStartPost {

    @SerializedName("site_id")
    @Expose
    private String siteId;
    @SerializedName("shift_id")
    @Expose
    private String shiftId;
    /**
     * Coordinates are strings here, so a numeric value must be converted, for example with
     * String.valueOf, before it is set.
     */
    @SerializedName("current_latitude")
    @Expose
    private String currentLatitude;
    @SerializedName("current_longitude")
    @Expose
    private String currentLongitude;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

}

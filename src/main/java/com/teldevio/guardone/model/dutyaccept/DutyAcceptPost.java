/*
 * Request body with site id, shift id and status, each sent as a string under a snake_case key.
 */
package com.teldevio.guardone.model.dutyaccept;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DutyAcceptPost {

    @SerializedName("site_id")
    @Expose
    private String siteId;
    @SerializedName("shift_id")
    @Expose
    private String shiftId;
    /**
     * status is a String here, so it is sent as whatever text the caller sets, not as a JSON
     * boolean.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

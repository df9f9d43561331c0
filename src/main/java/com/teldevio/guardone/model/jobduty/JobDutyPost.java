package com.teldevio.guardone.model.jobduty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that picks out a job duty list by site, shift and duty identifiers.
 */
public class JobDutyPost {

    @SerializedName("site_id")
    @Expose
    private String siteId;

    @SerializedName("shift_id")
    @Expose
    private String shiftId;
    /**
     * The JSON key is duty_id even though the Javadoc below says dutyId.
     */
    @SerializedName("duty_id")
    @Expose
    private String dutyId;

    /**
     * @return The siteId
     */
    public String getSiteId() {
        return siteId;
    }

    /**
     * @param siteId The site_id
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * @return The dutyId
     */
    public String getDutyId() {
        return dutyId;
    }

    /**
     * @param dutyId The dutyId
     */
    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }


    /**
     * @return The shiftId
     */
    public String getShiftId() {
        return shiftId;
    }

    /**
     * @param shiftId The shiftId
     */
    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }


}

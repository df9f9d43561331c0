/*
 * Pairs a shift id with a site id, both kept as strings and bound by Gson to the shift_id and
 * site_id JSON keys; the accessors only read or replace the two fields, and an absent key leaves
 * its field null.
 */
package com.teldevio.guardone.model.dutylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DutySite {

    @SerializedName("shift_id")
    @Expose
    private String shiftId;
    @SerializedName("site_id")
    @Expose
    private String siteId;


    /**
     * @return The shiftId
     */
    public String getShiftId() {
        return shiftId;
    }

    /**
     * @param shiftId The shift_id
     */
    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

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

}

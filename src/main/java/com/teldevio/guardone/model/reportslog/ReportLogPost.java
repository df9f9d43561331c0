/*
 * Carries a duty id and a shift id as strings, bound by Gson to the duty_id and shift_id keys; the
 * getters and setters only read or replace these two fields, which stay null until set.
 */
package com.teldevio.guardone.model.reportslog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportLogPost {


    @SerializedName("duty_id")
    @Expose
    private String dutyId;
    @SerializedName("shift_id")
    @Expose
    private String shiftId;

    /**
     * @return The dutyId
     */
    public String getDutyId() {
        return dutyId;
    }

    /**
     * @param dutyId The duty_id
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
     * @param shiftId The shift_id
     */
    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

}

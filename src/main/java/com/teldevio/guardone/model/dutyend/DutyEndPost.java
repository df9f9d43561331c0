package com.teldevio.guardone.model.dutyend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body naming a shift and duty to end; Gson writes each field under its annotated JSON
 * key, not the Java name.
 */
public class DutyEndPost {

    @SerializedName("shift_id")
    @Expose
    private String shiftId;
    @SerializedName("duty_id")
    @Expose
    private String dutyId;
    /**
     * Kept as a string although it counts days, so no numeric check happens before sending.
     */
    @SerializedName("no_of_days")
    @Expose
    private String noOfDays;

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
     * @return The noOfDays
     */
    public String getNoOfDays() {
        return noOfDays;
    }

    /**
     * @param noOfDays The noOfDays
     */
    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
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

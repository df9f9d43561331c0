/*
 * Holds one duty entry as Gson reads it from JSON, with each field bound to its snake_case key by
 * @SerializedName. Site details, shift and duty ids, time and date values and coordinates are all
 * kept as strings exactly as received, with no parsing or checks. The three status flags are
 * Boolean objects rather than primitives, so an absent key leaves them null instead of false.
 * Every accessor is a plain get or set with no side effects and no shared state.
 */
package com.teldevio.guardone.model.dutylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DutyModelData {

    /**
     * Kept as a string, unlike the Boolean accept_guard flag below; no conversion between the two
     * is made here.
     */
    @SerializedName("assign_guard")
    @Expose
    private String assignGuard;
    @SerializedName("site_id")
    @Expose
    private String siteId;
    @SerializedName("shift_id")
    @Expose
    private String shiftId;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("site_address")
    @Expose
    private String siteAddress;
    @SerializedName("site_pic")
    @Expose
    private String sitePic;
    /**
     * Start and end times are stored as raw text; nothing here compares them or checks that end
     * follows start.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    /**
     * Coordinates and radius arrive as strings; callers that need numbers must convert them, and
     * converting a null or non-numeric value fails.
     */
    @SerializedName("site_latitude")
    @Expose
    private String siteLatitude;
    @SerializedName("site_longitude")
    @Expose
    private String siteLongitude;
    @SerializedName("site_radius")
    @Expose
    private String siteRadius;
    /**
     * add_date is a separate string from start_date and end_date; the class does not relate them.
     */
    @SerializedName("add_date")
    @Expose
    private String addDate;

    /**
     * Date range of the duty, held as text apart from the time fields above, in whatever format
     * the JSON gives.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * Boxed so that a missing accept_guard key stays null, which is distinct from an explicit
     * false.
     */
    @SerializedName("accept_guard")
    @Expose
    private Boolean acceptGuard;

    @SerializedName("duty_start")
    @Expose
    private Boolean dutyStart;

    @SerializedName("is_finish")
    @Expose
    private Boolean isFinish;

    /**
     * Returns the boxed flag as stored; assigning a null result to a primitive boolean throws
     * NullPointerException on unboxing.
     */
    public Boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(Boolean isFinish) {
        this.isFinish = isFinish;
    }

    public String getDutyId() {
        return dutyId;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    /**
     * Declared after the accessors that use it; Java binds fields by name regardless of order, and
     * Gson still maps it to duty_id.
     */
    @SerializedName("duty_id")
    @Expose
    private String dutyId;

    /**
     * May return null when duty_start was absent, for the same reason as getIsFinish.
     */
    public Boolean getDutyStart() {
        return dutyStart;
    }

    public void setDutyStart(Boolean dutyStart) {
        this.dutyStart = dutyStart;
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
     * @return The siteName
     */
    public String getSiteName() {
        return siteName;
    }

    /**
     * @param siteName The site_name
     */
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * @return The siteAddress
     */
    public String getSiteAddress() {
        return siteAddress;
    }

    /**
     * @param siteAddress The site_address
     */
    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    /**
     * @return The addDate
     */
    public String getAddDate() {
        return addDate;
    }

    /**
     * @param addDate The add_date
     */
    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    /**
     * @return The sitePic
     */
    public String getSitePic() {
        return sitePic;
    }

    /**
     * @param sitePic The site_pic
     */
    public void setSitePic(String sitePic) {
        this.sitePic = sitePic;
    }

    /**
     * @return The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The start_time
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime The end_time
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return The siteLatitude
     */
    public String getSiteLatitude() {
        return siteLatitude;
    }

    /**
     * @param siteLatitude The site_latitude
     */
    public void setSiteLatitude(String siteLatitude) {
        this.siteLatitude = siteLatitude;
    }

    /**
     * @return The siteLongitude
     */
    public String getSiteLongitude() {
        return siteLongitude;
    }

    /**
     * @param siteLongitude The site_longitude
     */
    public void setSiteLongitude(String siteLongitude) {
        this.siteLongitude = siteLongitude;
    }

    /**
     * @return The siteRadius
     */
    public String getSiteRadius() {
        return siteRadius;
    }

    /**
     * @param siteRadius The site_radius
     */
    public void setSiteRadius(String siteRadius) {
        this.siteRadius = siteRadius;
    }

    public String getAssignGuard() {
        return assignGuard;
    }

    public void setAssignGuard(String assignGuard) {
        this.assignGuard = assignGuard;
    }

    /**
     * @return The acceptGuard
     */
    public Boolean getAcceptGuard() {
        // Null if accept_guard was missing from the JSON.
        return acceptGuard;
    }

    /**
     * @param acceptGuard The accept_guard
     */
    public void setAcceptGuard(Boolean acceptGuard) {
        this.acceptGuard = acceptGuard;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}

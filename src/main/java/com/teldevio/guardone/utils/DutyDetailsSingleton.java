/*
 * A single process-wide holder for the current duty's site, shift, duty id, times, names and
 * address, reached through getInstance. Each value is a plain string set on its own by callers;
 * all start as null and live only in memory, so they are gone when the process ends.
 */
package com.teldevio.guardone.utils;

/**
 * The duty the guard has started, shared by the screens of that duty.
 */
public class DutyDetailsSingleton {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static final DutyDetailsSingleton INSTANCE = new DutyDetailsSingleton();
    private String siteId;
    private String shiftId;
    private String dutyId;
    /**
     * Start and end times are stored as given; nothing here parses, orders or checks them.
     */
    private String startTime;
    private String endTime;
    private String siteName;
    private String guardName;
    private String siteAddress;

    public static DutyDetailsSingleton getInstance() {
        return INSTANCE;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getDutyId() {
        return dutyId;
    }

    /**
     * Replaces any earlier duty id at once for every screen that later reads it.
     */
    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }
}

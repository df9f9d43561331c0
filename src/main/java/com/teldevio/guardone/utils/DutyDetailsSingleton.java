package com.teldevio.guardone.utils;

import com.teldevio.guardone.model.dutylist.DutyModelData;

/**
 * The duty the guard has started, shared by the screens of that duty.
 */
public class DutyDetailsSingleton {
    private static final DutyDetailsSingleton INSTANCE = new DutyDetailsSingleton();
    private DutyModelData duty = new DutyModelData();

    public static DutyDetailsSingleton getInstance() {
        return INSTANCE;
    }

    public void setDuty(DutyModelData duty) {
        this.duty = duty;
    }

    public String getSiteId() {
        return duty.getSiteId();
    }

    public String getShiftId() {
        return duty.getShiftId();
    }

    public String getDutyId() {
        return duty.getDutyId();
    }

    public String getStartTime() {
        return duty.getStartTime();
    }

    public String getEndTime() {
        return duty.getEndTime();
    }

    public String getSiteName() {
        return duty.getSiteName();
    }

    public String getSiteAddress() {
        return duty.getSiteAddress();
    }
}

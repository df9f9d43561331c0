package com.teldevio.guardone.model.sitedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full site record from the site details response, with nested managers, client info, instructions
 * and job duties. Every scalar is a string, whatever its meaning.
 */
public class Datum {

    /**
     * Starts null and stays null when the JSON has no manager key; callers must null-check before
     * iterating.
     */
    @SerializedName("manager")
    @Expose
    private List<Manager> manager = null;

    /**
     * Kept as a string, so callers must compare it as text, not as a boolean.
     */
    @SerializedName("complete")
    @Expose
    private String complete;

    /**
     * Two id fields exist, s_id and site_id, each mapped on its own; either may be absent.
     */
    @SerializedName("s_id")
    @Expose
    private String sId;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("site_address")
    @Expose
    private String siteAddress;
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
     * Null when client_info is missing, not an empty list.
     */
    @SerializedName("client_info")
    @Expose
    private List<ClientInfo> clientInfo = null;
    @SerializedName("license_id")
    @Expose
    private String licenseId;
    @SerializedName("managers_id")
    @Expose
    private String managersId;
    @SerializedName("add_date")
    @Expose
    private String addDate;
    /**
     * Status and delete status are strings with no values enforced here.
     */
    @SerializedName("delete_status")
    @Expose
    private String deleteStatus;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("assign_guard")
    @Expose
    private String assignGuard;
    @SerializedName("site_status")
    @Expose
    private String siteStatus;
    @SerializedName("add_by_manager")
    @Expose
    private String addByManager;
    @SerializedName("site_pic")
    @Expose
    private String sitePic;
    /**
     * Null when site_instruction is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("site_instruction")
    @Expose
    private List<SiteInstruction> siteInstruction = null;
    @SerializedName("job_duty")
    @Expose
    private List<JobDuty> jobDuty = null;
    /**
     * Elements are untyped, so Gson builds maps, lists or primitives rather than a model class.
     */
    @SerializedName("checkpoint_tours")
    @Expose
    private List<Object> checkpointTours = null;
    @SerializedName("custom_report")
    @Expose
    private String customReport;
    @SerializedName("send_mail")
    @Expose
    private String sendMail;

    @SerializedName("shift_id")
    @Expose
    private String shiftId;
    @SerializedName("site_id")
    @Expose
    private String siteId;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("no_of_guards")
    @Expose
    private String noOfGuards;
    @SerializedName("manager_id")
    @Expose
    private String managerId;
    /**
     * Each repeat pattern (daily, weekly, weekdays, weekend, once in two weeks, monthly) is its
     * own string field; nothing here makes them mutually exclusive.
     */
    @SerializedName("daily")
    @Expose
    private String daily;
    @SerializedName("weekly")
    @Expose
    private String weekly;
    @SerializedName("weekdays")
    @Expose
    private String weekdays;
    @SerializedName("weekend")
    @Expose
    private String weekend;
    @SerializedName("once_in_two_week")
    @Expose
    private String onceInTwoWeek;
    @SerializedName("monthly")
    @Expose
    private String monthly;
    @SerializedName("create_date")
    @Expose
    private String createDate;

    /**
     * A string here, while DutyModelData maps accept_guard as a Boolean; the same key is typed
     * differently in the two models.
     */
    @SerializedName("accept_guard")
    @Expose
    private String acceptGuard;





    /**
     * @return The sId
     */
    public String getSId() {
        return sId;
    }

    /**
     * @param sId The s_id
     */
    public void setSId(String sId) {
        this.sId = sId;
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

    /**
     * @return The clientInfo
     */
    public List<ClientInfo> getClientInfo() {
        return clientInfo;
    }

    /**
     * @param clientInfo The client_info
     */
    public void setClientInfo(List<ClientInfo> clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * @return The licenseId
     */
    public String getLicenseId() {
        return licenseId;
    }

    /**
     * @param licenseId The license_id
     */
    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    /**
     * @return The managersId
     */
    public String getManagersId() {
        return managersId;
    }

    /**
     * @param managersId The managers_id
     */
    public void setManagersId(String managersId) {
        this.managersId = managersId;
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
     * @return The deleteStatus
     */
    public String getDeleteStatus() {
        return deleteStatus;
    }

    /**
     * @param deleteStatus The delete_status
     */
    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The assignGuard
     */
    public String getAssignGuard() {
        return assignGuard;
    }

    /**
     * @param assignGuard The assign_guard
     */
    public void setAssignGuard(String assignGuard) {
        this.assignGuard = assignGuard;
    }

    /**
     * @return The siteStatus
     */
    public String getSiteStatus() {
        return siteStatus;
    }

    /**
     * @param siteStatus The site_status
     */
    public void setSiteStatus(String siteStatus) {
        this.siteStatus = siteStatus;
    }

    /**
     * @return The addByManager
     */
    public String getAddByManager() {
        return addByManager;
    }

    /**
     * @param addByManager The add_by_manager
     */
    public void setAddByManager(String addByManager) {
        this.addByManager = addByManager;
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
     * @return The siteInstruction
     */
    public List<SiteInstruction> getSiteInstruction() {
        return siteInstruction;
    }

    /**
     * @param siteInstruction The site_instruction
     */
    public void setSiteInstruction(List<SiteInstruction> siteInstruction) {
        this.siteInstruction = siteInstruction;
    }

    /**
     * @return The jobDuty
     */
    public List<JobDuty> getJobDuty() {
        return jobDuty;
    }

    /**
     * @param jobDuty The job_duty
     */
    public void setJobDuty(List<JobDuty> jobDuty) {
        this.jobDuty = jobDuty;
    }

    /**
     * @return The checkpointTours
     */
    public List<Object> getCheckpointTours() {
        return checkpointTours;
    }

    /**
     * @param checkpointTours The checkpoint_tours
     */
    public void setCheckpointTours(List<Object> checkpointTours) {
        this.checkpointTours = checkpointTours;
    }

    /**
     * @return The customReport
     */
    public String getCustomReport() {
        return customReport;
    }

    /**
     * @param customReport The custom_report
     */
    public void setCustomReport(String customReport) {
        this.customReport = customReport;
    }

    /**
     * @return The sendMail
     */
    public String getSendMail() {
        return sendMail;
    }

    /**
     * @param sendMail The send_mail
     */
    public void setSendMail(String sendMail) {
        this.sendMail = sendMail;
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
     * @return The noOfGuards
     */
    public String getNoOfGuards() {
        return noOfGuards;
    }

    /**
     * @param noOfGuards The no_of_guards
     */
    public void setNoOfGuards(String noOfGuards) {
        this.noOfGuards = noOfGuards;
    }

    /**
     * @return The managerId
     */
    public String getManagerId() {
        return managerId;
    }

    /**
     * @param managerId The manager_id
     */
    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    /**
     * @return The daily
     */
    public String getDaily() {
        return daily;
    }

    /**
     * @param daily The daily
     */
    public void setDaily(String daily) {
        this.daily = daily;
    }

    /**
     * @return The weekly
     */
    public String getWeekly() {
        return weekly;
    }

    /**
     * @param weekly The weekly
     */
    public void setWeekly(String weekly) {
        this.weekly = weekly;
    }

    /**
     * @return The weekdays
     */
    public String getWeekdays() {
        return weekdays;
    }

    /**
     * @param weekdays The weekdays
     */
    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    /**
     * @return The weekend
     */
    public String getWeekend() {
        return weekend;
    }

    /**
     * @param weekend The weekend
     */
    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    /**
     * @return The onceInTwoWeek
     */
    public String getOnceInTwoWeek() {
        return onceInTwoWeek;
    }

    /**
     * @param onceInTwoWeek The once_in_two_week
     */
    public void setOnceInTwoWeek(String onceInTwoWeek) {
        this.onceInTwoWeek = onceInTwoWeek;
    }

    /**
     * @return The monthly
     */
    public String getMonthly() {
        return monthly;
    }

    /**
     * @param monthly The monthly
     */
    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    /**
     * @return The createDate
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * @param createDate The create_date
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the raw accept_guard text, not a parsed flag.
     */
    public String getAcceptGuard() {
        return acceptGuard;
    }

    public void setAcceptGuard(String acceptGuard) {
        this.acceptGuard = acceptGuard;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    /**
     * A list of managers, separate from the managers_id and manager_id strings.
     */
    public List<Manager> getManager() {
        return manager;
    }

    public void setManager(List<Manager> manager) {
        this.manager = manager;
    }
}

/*
 * Request body for adding a visitor: duty id, name, driver license, address, purpose, country code
 * and mobile number, written under snake_case keys. It has setters only. A default Gson leaves
 * null fields out of the JSON, so for any setter not called, that key is not sent.
 */
package com.teldevio.guardone.model.addvisitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddVisitorPost {

    @SerializedName("duty_id")
    @Expose
    private String dutyId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("driver_license")
    @Expose
    private String driverLicense;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("purpose")
    @Expose
    private String purpose;
    /**
     * Country code and mobile number go out as separate keys, not joined.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}

/*
 * Person details that Gson reads from snake_case keys: three name parts, a profile image string
 * and a phone number split into phone_code and mobile_number, all through getters only.
 */
package com.teldevio.guardone.model.sitedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Manager {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    /**
     * Stored apart from mobile_number; nothing here joins the two, so a caller that needs the full
     * number must combine them itself.
     */
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    /**
     * Any getter returns null when its key was missing from the JSON, middle_name included.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

}

/*
 * Personal details mapped by Gson to snake_case JSON keys: three name parts, email, mobile number,
 * address and profile image. Every field except profileImage has a getter and a setter, so an
 * instance read from a reply can be changed in place.
 */
package com.teldevio.guardone.model.profileupdates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Personal {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * No setter: only deserialization fills this field, so the setters never change it, and an
     * instance created in code keeps it null.
     */
    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    /**
     * Each getter returns null for a key the reply did not include.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfileImage() {
        return profileImage;
    }

}

/*
 * The user record from the login reply: id, token, user type, name parts, address, contact details
 * and a first-login flag, read through getters only. It implements Serializable so the whole
 * object can be stored with Preferences.writeObject and restored with Preferences.readObject,
 * which use Java serialization.
 */
package com.teldevio.guardone.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape; adding or removing
 * fields can make copies stored earlier fail to read with InvalidClassException.
 */
public class LoginResponseData implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    /**
     * Boolean wrapper, so getFirstLogin returns null, not false, when the reply lacks first_login.
     */
    @SerializedName("first_login")
    @Expose
    private Boolean firstLogin;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Boolean getFirstLogin() {
        return firstLogin;
    }

}

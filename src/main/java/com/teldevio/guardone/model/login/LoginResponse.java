/*
 * Login reply: Gson fills status, message and one data object of LoginResponseData, not a list.
 */
package com.teldevio.guardone.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private LoginResponseData data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply carries no data key, so check it before reading user fields.
     */
    public LoginResponseData getData() {
        return data;
    }

}

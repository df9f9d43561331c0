/*
 * Reply with status, message and a profile_image string, which Gson copies unchanged from the
 * JSON; nothing here checks it or builds a path or address from it.
 */
package com.teldevio.guardone.model.profileupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePicModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply omits profile_image.
     */
    public String getProfileImage() {
        return profileImage;
    }

}

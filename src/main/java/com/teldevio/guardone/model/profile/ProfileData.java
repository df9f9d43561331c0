/*
 * Profile reply with status, message and one data object, not a list; its type is Data from the
 * profileupdates package, brought in by the explicit import.
 */
package com.teldevio.guardone.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.guardone.model.profileupdates.Data;

public class ProfileData {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no data key.
     */
    public Data getData() {
        return data;
    }

}

/*
 * Reply body that Gson fills from the JSON keys status and message and exposes through getters
 * only.
 */
package com.teldevio.guardone.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no status key, because the field is a Boolean wrapper.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}

/*
 * Request body with a single user_id string, which Gson writes under the key user_id.
 */
package com.teldevio.guardone.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiPost {

    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

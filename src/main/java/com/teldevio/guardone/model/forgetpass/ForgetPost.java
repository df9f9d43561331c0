/*
 * Request body holding one username string, which Gson writes under the JSON key username.
 */
package com.teldevio.guardone.model.forgetpass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPost {

    @SerializedName("username")
    @Expose
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

}

/*
 * Request body built through setters only; Gson writes its two strings under the JSON keys message
 * and user_type, taken from the annotations rather than the field names.
 */
package com.teldevio.guardone.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackPost {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_type")
    @Expose
    private String userType;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}

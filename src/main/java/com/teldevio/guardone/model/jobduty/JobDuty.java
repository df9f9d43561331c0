/*
 * Reply body for a list request: Gson fills status, message and a data array of Datum; with no
 * import for Datum, that type is the one in this jobduty package.
 */
package com.teldevio.guardone.model.jobduty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobDuty {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null rather than an empty list when the reply omits data.
     */
    public List<Datum> getData() {
        return data;
    }

}

package com.teldevio.guardone.model.profileupdates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response data that carries the guard identifier, under the guard_id key, and the guard's
 * personal details, under the personal key.
 */
public class Data {
    @SerializedName("guard_id")
    @Expose
    private String guardId;
    @SerializedName("personal")
    @Expose
    private Personal personal;

    /**
     * @return The guardId
     */
    public String getGuardId() {
        return guardId;
    }

    /**
     * @param guardId The guard_id
     */
    public void setGuardId(String guardId) {
        this.guardId = guardId;
    }

    public Personal getPersonal() {
        return personal;
    }

}

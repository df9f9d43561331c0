/*
 * Carries a guard id and a nested Personal object, which Gson writes or reads under the guard_id
 * and personal keys; setPersonal stores the reference it is given, and an unset personal stays
 * null.
 */
package com.teldevio.guardone.model.profileupdates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUpdatePost {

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

    /**
     * @return The personal
     */
    public Personal getPersonal() {
        return personal;
    }

    /**
     * @param personal The personal
     */
    public void setPersonal(Personal personal) {
        this.personal = personal;
    }

}

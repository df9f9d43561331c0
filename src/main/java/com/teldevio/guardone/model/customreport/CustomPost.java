/*
 * Request body carrying only a site id under the site_id key.
 */
package com.teldevio.guardone.model.customreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPost {

    @SerializedName("site_id")
    @Expose
    private String siteId;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

}

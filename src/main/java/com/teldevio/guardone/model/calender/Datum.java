/*
 * One site entry of a calendar reply: id, name, address, picture and add date as strings, plus an
 * accept flag.
 */
package com.teldevio.guardone.model.calender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("site_id")
    @Expose
    private String siteId;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("site_address")
    @Expose
    private String siteAddress;
    @SerializedName("site_pic")
    @Expose
    private String sitePic;
    @SerializedName("add_date")
    @Expose
    private String addDate;
    /**
     * accept is a boxed Boolean with three states: true, false, or null when the key is missing.
     */
    @SerializedName("accept")
    @Expose
    private Boolean accept;

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public String getSitePic() {
        return sitePic;
    }

    public String getAddDate() {
        return addDate;
    }

    public Boolean getAccept() {
        return accept;
    }

}

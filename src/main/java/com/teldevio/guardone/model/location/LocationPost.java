/*
 * Request body carrying latitude and longitude as strings under JSON keys of the same names;
 * LocationUpdatesService fills it from the last known location.
 */
package com.teldevio.guardone.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationPost {

    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * Takes a string, so a double coordinate is passed through String.valueOf first.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}

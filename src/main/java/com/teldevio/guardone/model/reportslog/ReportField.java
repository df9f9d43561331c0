/*
 * A name and value string pair that Gson reads from the keys name and value, with getters only;
 * neither string is checked or converted.
 */
package com.teldevio.guardone.model.reportslog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportField {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}

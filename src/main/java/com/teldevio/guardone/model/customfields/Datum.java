/*
 * One custom field definition: name, type and a list of option strings.
 */
package com.teldevio.guardone.model.customfields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("field_name")
    @Expose
    private String fieldName;
    @SerializedName("field_type")
    @Expose
    private String fieldType;
    /**
     * options is null when the key is absent, so check it before iterating.
     */
    @SerializedName("options")
    @Expose
    private List<String> options;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public List<String> getOptions() {
        return options;
    }

}

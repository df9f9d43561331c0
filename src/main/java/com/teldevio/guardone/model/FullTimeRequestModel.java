/*
 * Holds a from-date and to-date pair as plain strings together with a selection flag; the
 * constructor sets both dates, setters may replace them, and nothing here parses or orders them.
 */
package com.teldevio.guardone.model;

public class FullTimeRequestModel {

    String stringFromdate;
    String stringToDate;
    /**
     * Left out of the constructor, so each new instance starts unselected (false).
     */
    boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public FullTimeRequestModel(String stringFromdate, String stringToDate) {
        this.stringFromdate = stringFromdate;
        this.stringToDate = stringToDate;
    }

    public String getStringFromdate() {
        return stringFromdate;
    }

    public void setStringFromdate(String stringFromdate) {
        this.stringFromdate = stringFromdate;
    }

    public String getStringToDate() {
        return stringToDate;
    }

    public void setStringToDate(String stringToDate) {
        this.stringToDate = stringToDate;
    }
}

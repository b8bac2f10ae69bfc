/*
 * Holds a place suggestion's identifier and description text. The accessor names differ from the
 * field names: getPlaceDesc and setPlaceDesc read and write description.
 */
package com.driver.tripmastercameroon.model;

public class PlaceAutoComplete {

    private String place_id;
    private String description;

    public String getPlaceDesc() {
        return description;
    }

    public void setPlaceDesc(String place_desc) {
        this.description = place_desc;
    }

    public String getPlaceID() {
        return place_id;
    }

    public void setPlaceID(String place_id) {
        this.place_id = place_id;
    }
}

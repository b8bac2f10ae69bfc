package com.driver.tripmastercameroon.model;

/**
 * One entry of the server's "City" list.
 */
public class City extends BaseModel {
    /**
     * All three values stay the strings the server sent; nothing here checks or converts them.
     */
    private String city_id;
    private String city_name;
    private String country_code;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * The calling code without "+", such as "237".
     */
    public String getCountry_code() {
        return country_code;
    }
}

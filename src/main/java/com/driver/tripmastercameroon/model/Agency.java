package com.driver.tripmastercameroon.model;

/**
 * An agency (userapi/getagencies), a user account that drivers can belong to.
 */
public class Agency extends BaseModel {
    private String user_id;
    private String u_name;

    public String getUser_id() {
        return user_id;
    }

    /**
     * Neither field is assigned in this class, so each reads null until populated from outside.
     */
    public String getU_name() {
        return u_name;
    }
}

/*
 * Holds one notification as the reply describes it, filled through its setters and read back for
 * display. The ids, types and statuses are written and travel with the object when it is passed as
 * an extra, but this class reads back only title, url, message and created. Every value is kept as
 * the server's string, so created is the raw server date and any formatting is left to the screen
 * that shows it.
 */
package com.driver.tripmastercameroon.modules.notificationsModule;

import com.driver.tripmastercameroon.model.BaseModel;

/**
 * One notification of notificationapi/getnotification, filled field by field from the reply;
 * Serializable (through BaseModel) so the details screen gets it as an extra. A non-empty url opens
 * in the details screen.
 */
public class NotificationResponse extends BaseModel {
    /**
     * The notification's own id as sent; nothing in this class reads it back.
     */
    private String id;
    private String from_type;
    private String to_type;
    private String from_id;
    private String to_id;
    private String ref_type;
    private String ref_id;
    private String ref_status;
    private String title;
    private String url;
    private String message;
    private String status;
    private String created;

    public void setId(String id) {
        this.id = id;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public void setTo_type(String to_type) {
        this.to_type = to_type;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public void setRef_type(String ref_type) {
        this.ref_type = ref_type;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setRef_status(String ref_status) {
        this.ref_status = ref_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null when the reply had no url or setUrl was never called, so callers must test for null as
     * well as empty.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The unformatted server date string.
     */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}

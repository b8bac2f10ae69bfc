package com.driver.tripmastercameroon.model;

/**
 * A photo attached to a delivery trip (the trip's "Image" list); the path is relative to the
 * server's images/originals folder.
 */
public class Image extends BaseModel {
    /**
     * Returned as received; no base path is added here, so callers must prepend it.
     */
    private String img_path;
    private String img_description;

    public String getImgPath() {
        return img_path;
    }

    public String getImgDescription() {
        return img_description;
    }
}

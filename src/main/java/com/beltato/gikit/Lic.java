/*
 * A data record that Gson maps from JSON keys such as app_name, app_desc and bundleId. It extends
 * ModelParser. Its fields are public and also reachable through getters and setters. Two getters
 * change values on the way out: getJson reports blank or "null" text as null, and getStatus
 * substitutes "0" for a missing status.
 */
package com.beltato.gikit;

import app.licensing.ModelParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lic extends ModelParser {
    public String getAppDesc() {
        return appDesc;
    }

    public String getAppName() {
        return appName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public String getJson() {
        // Treats null, "" and the text "null" in any case (for example "NULL") as absent, so
        // callers get null rather than a string that only looks like data.
        if(json==null || json.isEmpty() || json.equalsIgnoreCase("null")) {
            return null;
        }
        return json;
    }

    public String getModified() {
        return modified;
    }
    
    public Integer getPercent() {
        return percent;
    }
    
    public String getStatus() {
        // Only a null status reads as "0"; an empty string is not replaced and is returned as is.
        if(status==null) {
            return "0";
        }
        return status;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
    
    public void setPercent(Integer percent) {
        this.percent = percent;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    @Expose
    @SerializedName("id")
    public String id;
    
    @Expose
    @SerializedName("app_name")
    public String appName;
    
    @Expose
    @SerializedName("app_desc")
    public String appDesc;
    
    @Expose
    @SerializedName("bundleId")
    public String bundleId;
    
    @Expose
    @SerializedName("status")
    public String status;
    
    @Expose
    @SerializedName("json")
    public String json;
    
    @Expose
    @SerializedName("created")
    public String created;
    
    @Expose
    @SerializedName("modified")
    public String modified;
    
    /**
     * Boxed Integer, so an absent percent stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("percent")
    public Integer percent;
}

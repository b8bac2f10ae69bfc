/*
 * Serializable value holding a legal entry's title, icon path and link URL, built from JSON by
 * Gson. Gson matches the JSON keys title, iconUrlPath and url to the fields of the same names.
 * Both parse methods return null for null input, and the string one also returns null, after
 * logging, when Gson fails.
 */
package com.driver.tripmastercameroon.modules.legalModule;

import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

public class LegalOption implements Serializable {

    private static final String TAG = "LegalOption";
    private String title;
    private String iconUrlPath;
    private String url;

    public LegalOption(String title) {
        this.title = title;
    }

    public LegalOption(String title, String url) {
        this.title = title;
        this.url = url;
    }

    // Helper Methods
    public static LegalOption parseLegalOption(JSONObject legalOptionJson){
        LegalOption option = null;
        if (legalOptionJson == null) return null;

        // Turns the object back into text so that one Gson-based path does all parsing.
        option = parseLegalOption(legalOptionJson.toString());

        return option;
    }

    public static LegalOption parseLegalOption(String legalOptionString){
        LegalOption option = null;
        if(legalOptionString == null) return null;

        try {
            Gson gson = new Gson();
            // Gson ignores keys with no matching field, and missing keys leave their field null.
            option = gson.fromJson(legalOptionString, LegalOption.class);
        }
        catch (Exception ex){
            Log.e(TAG, "parseLegalOption: " + ex.getMessage(), ex);
        }

        return option;
    }

    // Getters and Setters
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrlPath() {
        return iconUrlPath;
    }

    public void setIconUrlPath(String iconUrlPath) {
        this.iconUrlPath = iconUrlPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

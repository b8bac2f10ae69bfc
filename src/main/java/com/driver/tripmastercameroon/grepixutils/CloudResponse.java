package com.driver.tripmastercameroon.grepixutils;

import org.json.JSONObject;

/**
 * The outcome ErrorJsonParsing reads from a server reply: whether its status was OK, the reply
 * itself when it was, and the server's message when it was not.
 */
public class CloudResponse {
    private boolean status;
    private String error;
    private JSONObject jsonObject;

    /**
     * Reads false until setStatus is called.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Null until setError is called. No other method here sets it.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}

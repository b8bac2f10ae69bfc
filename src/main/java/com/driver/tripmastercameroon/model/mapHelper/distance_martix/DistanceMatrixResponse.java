package com.driver.tripmastercameroon.model.mapHelper.distance_martix;

import java.util.List;

/**
 * A Google Distance Matrix reply, read with Gson: a status ("OK", "INVALID_REQUEST", ...) and one
 * row per origin.
 */
public class DistanceMatrixResponse {
    private String status;
    /**
     * Null when the reply has no "rows" key; check the status before reading it.
     */
    private List<Row> rows;

    public String getStatus() {
        return status;
    }

    public List<Row> getRows() {
        return rows;
    }
}

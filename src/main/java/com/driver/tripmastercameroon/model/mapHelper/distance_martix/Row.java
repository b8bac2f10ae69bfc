package com.driver.tripmastercameroon.model.mapHelper.distance_martix;

import java.util.List;

/**
 * The elements of one origin, one per destination.
 */
public class Row {
    /**
     * Null if the key is missing; entries follow the order of the destinations.
     */
    private List<Element> elements;

    public List<Element> getElements() {
        return elements;
    }
}

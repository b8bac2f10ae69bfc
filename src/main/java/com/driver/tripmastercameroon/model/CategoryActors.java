package com.driver.tripmastercameroon.model;

import java.util.ArrayList;

/**
 * A car category as categoryapi/getcategories sends it: its fares, the radius requests are searched
 * in and what a request card may show. Numbers are kept as the server's strings, except the
 * waiting rate, which the fare calculator multiplies directly.
 */
public class CategoryActors extends BaseModel {
    private String category_id;
    private String cat_name;
    private String cat_base_price;
    private String cat_base_includes;
    private String cat_fare_per_km;
    private String cat_fare_per_min;
    private double wait_per_min;
    private String cat_is_fixed_price;
    private String cat_prime_time_percentage;
    private String cat_map_icon_path;
    private String show_paymode;
    private String show_fare;
    private String radius;

    /**
     * Reads the categories from a reply's "response" array; empty when there is none.
     */
    public static ArrayList<CategoryActors> parseCarCategoriesResponse(String response) {
        // Copies into a new ArrayList, so the caller can modify the returned list freely.
        return new ArrayList<>(parseResponseModelList(response, CategoryActors.class));
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    /**
     * Kept as the server's string and may be null, so callers must parse it before doing
     * arithmetic.
     */
    public String getCat_base_price() {
        return cat_base_price;
    }

    /**
     * The distance the base price covers, in the distance unit.
     */
    public String getCat_base_includes() {
        return cat_base_includes;
    }

    public String getCat_fare_per_km() {
        return cat_fare_per_km;
    }

    public String getCat_fare_per_min() {
        return cat_fare_per_min;
    }

    /**
     * Primitive, so it reads 0.0 rather than null when never assigned.
     */
    public double getWait_per_min() {
        return wait_per_min;
    }

    /**
     * "0" when prime-time pricing applies to this category.
     */
    public String getCat_is_fixed_price() {
        // Compared as a string, so "0" is the only value that selects prime-time pricing.
        return cat_is_fixed_price;
    }

    public String getCat_prime_time_percentage() {
        return cat_prime_time_percentage;
    }

    public String getCat_map_icon_path() {
        return cat_map_icon_path;
    }

    /**
     * "1" when a request card shows the payment mode.
     */
    public String getShow_paymode() {
        return show_paymode;
    }

    /**
     * "1" when a request card shows the fare.
     */
    public String getShow_fare() {
        return show_fare;
    }

    /**
     * The request radius; may hold a list such as "5,10,15".
     */
    public String getRadius() {
        // Callers must split on commas before parsing numbers, since "5,10,15" is not a single
        // number.
        return radius;
    }
}

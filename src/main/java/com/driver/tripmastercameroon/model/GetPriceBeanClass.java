package com.driver.tripmastercameroon.model;

/**
 * A special-price window of the category's price JSON: the day and time window of GetRadius, with
 * the percentage the fare changes by inside it (kept under its server name, price_per_km).
 */
public class GetPriceBeanClass extends GetRadius {
    /**
     * Renaming this field breaks its match with the server's price_per_km key and leaves it null.
     */
    private String price_per_km;

    public String getPrice_per_km() {
        return price_per_km;
    }

    public void setPrice_per_km(String price_per_km) {
        this.price_per_km = price_per_km;
    }
}

/*
 * Prices a running trip for one vehicle category from the distance covered and the time since the
 * trip started. calculateFare finds the category in the controller's list and adds the base,
 * distance and time fares plus paid waiting minutes. It then applies a special-fare percentage
 * from jsonSpecial, a prime-time percentage for non-fixed-price categories and the controller's
 * city tax, in that order. getTotalMinutes exposes the rounded duration from the last calculation.
 */
package com.driver.tripmastercameroon.utils;

import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.GetPriceBeanClass;
import com.driver.tripmastercameroon.model.GetPriceJson;

import java.util.Date;

public class TripFareCalculator {

    private final Double distanceCoverInKm;
    private final Controller controller;
    private final String jsonSpecial;
    private String categoryId;
    /**
     * Starts at 1. Each calculateFare call overwrites it with the rounded-up duration, taken
     * before waiting time is subtracted.
     */
    private double minutesTotal = 1;

    public double getTotalMinutes() {
        return minutesTotal;
    }

    public TripFareCalculator(Controller controller, Double distanceCoverInKm, String jsonSpecial, String categoryId) {
        this.controller = controller;
        this.distanceCoverInKm = distanceCoverInKm;
        this.jsonSpecial = jsonSpecial;
        this.categoryId = categoryId;
    }

    /**
     * Overload with no waiting time and no free waiting allowance.
     */
    public TripFare calculateFare(String tripStartTime) {
        return calculateFare(0, 0, tripStartTime);
    }

    public TripFare calculateFare(int waitingTimeInMinutes, int freeWaitingTimeInMinutes, String tripStartTime) {
        try {
            // A null start time means the start saved in preferences is used instead of a parsed
            // argument.
            Date startDate = tripStartTime == null ? AppUtil.convertStringDateToAppTripDate(controller.pref.getTripStartTime())
                    : Utils.stringToDate(tripStartTime);
            double totalMinutes = 1;
            Date endDate = new Date();
            // If no start date is obtained, the trip counts as 1 minute.
            if (startDate != null) {
                totalMinutes = AppUtil.getTimeBetweenTwoDateDifference(startDate, endDate);
                int intDuration = (int) totalMinutes;
                double mod = totalMinutes - intDuration;
                // Partial minutes round up: 12.3 becomes 13, while 12.0 stays 12.
                if (mod > 0) {
                    totalMinutes = (intDuration + 1);
                }
            }
            minutesTotal = totalMinutes;
            // Waiting time is only removed when shorter than the trip, so the count stays
            // positive.
            if (waitingTimeInMinutes > 0 && waitingTimeInMinutes < totalMinutes) {
                totalMinutes = totalMinutes - waitingTimeInMinutes;
            }

            CategoryActors categoryItem = null;
            for (CategoryActors actors : controller.getCategoryResponseList()) {
                // Category ids match case-insensitively. With no match, categoryItem stays null
                // and a TripFare with zero tax and price is returned.
                if (actors.getCategory_id().equalsIgnoreCase(categoryId)) {
                    categoryItem = actors;
                    break;
                }
            }
            TripFare tripFare = new TripFare();

            if (categoryItem != null) {
                double distance;
                // The distance is converted from km by the controller, and only the part above the
                // included base distance is charged. Example: 5 units with 2 included at 100 per
                // unit gives 300.
                distance = controller.convertDistanceKmToUnit(this.distanceCoverInKm);
                double baseFare = Double.parseDouble(categoryItem.getCat_base_price());
                double baseDistance = Double.parseDouble(categoryItem.getCat_base_includes());
                double distanceFare = 0;
                if (distance > baseDistance) {
                    distanceFare = (distance - baseDistance) * Double.parseDouble(categoryItem.getCat_fare_per_km());
                }


                // The time fare uses whole minutes after waiting time was removed. Example: 13
                // minutes at 10 per minute is 130, so with a base of 500 and the 300 above, the
                // total is 930.
                double overTimeFare = Double.parseDouble(categoryItem.getCat_fare_per_min()) * (int) totalMinutes;
                double bidAmount = baseFare + distanceFare + overTimeFare;

                if (waitingTimeInMinutes > 0) {
                    // Waiting minutes beyond the free allowance are charged at the wait rate on top
                    // of the time fare.
                    bidAmount += (double) Math.max(0, waitingTimeInMinutes - freeWaitingTimeInMinutes) * categoryItem.getWait_per_min();
                }
                double specialFareCharge = 0;

                // The special percentage applies to the fare including the waiting charge, but
                // before prime time and tax.
                specialFareCharge += calculateSpecialFareCharge(bidAmount);

                bidAmount += specialFareCharge;
                //Prime times when dynamic price is allowed
                if (categoryItem.getCat_is_fixed_price().equals("0")) {
                    // The prime-time percentage compounds on the fare so far: 10% of 930 makes
                    // 1023.
                    bidAmount += (Double.parseDouble(categoryItem.getCat_prime_time_percentage()) * bidAmount / 100);
                }

                //city tax added to trip price
                double tripTax = (controller.getCityTax() * bidAmount / 100);
                bidAmount += tripTax;
                tripFare.tripTax = tripTax;
                tripFare.totalPrice = bidAmount;
            }
            return tripFare;
        } catch (Exception e) {
            e.printStackTrace();
            return new TripFare();
        }
    }


    /**
     * @param bidAmount amount the special fare percentage is applied to
     * @return Special amount
     */
    private double calculateSpecialFareCharge(double bidAmount) {
        // With no special-fare JSON there is no extra charge.
        if (jsonSpecial == null) {
            return 0;
        }
        // The JSON is parsed again on every call, and the entry for the current time is selected.
        GetPriceJson priceJsonParsing = new GetPriceJson(jsonSpecial);
        priceJsonParsing.parseJsonFile();
        GetPriceBeanClass beanClass = priceJsonParsing.getPrice(new Date());

        double specialFareCharge;
        if (beanClass != null && beanClass.getPrice_per_km() != null) {

            // price_per_km is read as a percentage of bidAmount: 20 on 930 adds 186. A non-numeric
            // value throws, and calculateFare's catch handles it.
            specialFareCharge = bidAmount * Float.parseFloat(beanClass.getPrice_per_km()) / 100;
        } else {
            specialFareCharge = 0;
        }
        return specialFareCharge;
    }

    /**
     * Result holder; its private fields are written only by the enclosing calculator and stay 0
     * when no category matched.
     */
    public class TripFare {
        private double tripTax;

        public double getTripTax() {
            return tripTax;
        }

        private double totalPrice;

        public double getTotalPrice() {
            return totalPrice;
        }
    }
}

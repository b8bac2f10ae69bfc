/*
 * Splits a millisecond duration into days, hours, minutes, seconds and milliseconds. The parts are
 * computed once in the constructor and read back through getters.
 */
package com.driver.tripmastercameroon.utils;

public class TimePeriodMillis {

    private int theMillisecs = 0;
    private int theSeconds = 0;
    private int theMinutes = 0;
    private int theHours = 0;
    private int theDays = 0;

    /**
     * Each part is the total count of its unit modulo the next larger unit, and days are not
     * capped. Example: 90061001 ms gives 1 day, 1 hour, 1 minute, 1 second and 1 ms. Negative
     * input gives negative parts, because Java's % keeps the sign.
     */
    public TimePeriodMillis(long millisecs) {
        long left = millisecs;
        long day_ms = 1000 * 60 * 60 * 24;
        long hr_ms = 1000 * 60 * 60;
        long min_ms = 1000 * 60;
        long sec_ms = 1000;

        long totalSeconds = left / sec_ms;
        long totalMinutes = left / min_ms;
        long totalHours = left / hr_ms;
        long totalDays = left / day_ms;

        long millisPart = left % sec_ms;
        long secondsPart = totalSeconds % 60;
        long minutesPart = totalMinutes % 60;
        long hoursPart = totalHours % 24;
        long daysPart = totalDays;

        theMillisecs = (int) millisPart;
        theSeconds = (int) secondsPart;
        theMinutes = (int) minutesPart;
        theHours = (int) hoursPart;
        theDays = (int) daysPart;

    }

    public int getMillisecs() {
        return theMillisecs;
    }

    public int getSeconds() {
        return theSeconds;
    }

    public int getMinutes() {
        return theMinutes;
    }

    public int getHours() {
        return theHours;
    }

    public int getDays() {
        return theDays;
    }
}

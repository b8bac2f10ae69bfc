/*
 * Collects stateless helpers used across the driver app: parsing server timestamps written in GMT
 * and reformatting them in the device zone, mapping trip, payment and transaction codes to
 * localized labels through Localizer, measuring distances and bearings between coordinates,
 * converting dp, sp and px, resizing, rotating and Base64-encoding bitmaps, and guiding the user
 * through location-service and permission dialogs. Most date helpers chain a GMT parser such as
 * stringToDate with a formatter that has no zone set, so displayed text follows the device time
 * zone. The class's own mutable state is the three static AlertDialog fields, which let each
 * dialog helper dismiss its previous dialog before showing a new one. setupInitialData seeds
 * Controller from two bundled assets, localisations.json first and allinone.json second.
 */
package com.driver.tripmastercameroon.utils;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.icu.text.TimeZoneNames;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.ConnectionManager;
import com.driver.tripmastercameroon.model.DataParser;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.Trip;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.modules.walletNewModule.NewTransaction;
import com.hbb20.CCPCountry;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Log tag built from the class name and used by most error logs here; the asset-setup logs use
     * the literal tag "TAG" instead.
     */
    final private static String TAG = Utils.class.getSimpleName();
    /**
     * Server timestamp pattern with a 24-hour clock; each parser below that uses it sets the GMT
     * zone, so server strings are read as GMT.
     */
    @SuppressLint("SimpleDateFormat")
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Same pattern as SERVER_DATE_FORMAT, kept private for stringToDate1.
     */
    @SuppressLint("SimpleDateFormat")
    private static final String SERVER_DATE_FORMAT1 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Date-only server pattern; stringToDateOnly reads such a value as midnight GMT of that day.
     */
    @SuppressLint("SimpleDateFormat")
    public static final String SERVER_DATE_ONLY_FORMAT = "yyyy-MM-dd";//only date
    /**
     * Display pattern with a 12-hour clock and AM/PM. dateToString writes it and
     * stringToDateAppFormat reads it, both in the device zone, which is how the round-trip helpers
     * drop seconds.
     */
    @SuppressLint("SimpleDateFormat")
    private static final String APP_DATE_FORMAT = "MMM, dd yyyy hh:mm a";
    /**
     * Like APP_DATE_FORMAT but with seconds, so a round trip through it keeps the seconds.
     */
    @SuppressLint("SimpleDateFormat")
    private static final String APP_DATE_FORMAT_WITH_SECONDS = "MMM, dd yyyy hh:mm:ss a";
    @SuppressLint("SimpleDateFormat")
    private static final String APP_DATE_ONLY_FORMAT = "MMM, dd yyyy";//only date
    /**
     * Public so callers can reuse the month-and-year pattern applied by monthYearOnlyToString.
     */
    public static final String APP_MONTH_YEAR_ONLY_FORMAT = "MMM, yyyy";// month and year only
    /**
     * 12-hour time pattern; timeFormat applies it with the device locale, timeToString with
     * English.
     */
    @SuppressLint("SimpleDateFormat")
    private static final String APP_TIME_FORMAT = "hh:mm a";//only time
    /**
     * Day then short month, used for notification times that fall within the current year.
     */
    private static final String APP_MONTH_DAY_ONLY_FORMAT = "dd MMM";
    /**
     * Month, day and time without a year, used by convertServerDateToAppLocalTimeWithMD.
     */
    private static final String APP_TIME_FORMAT_WITH_MD = "MMM, dd hh:mm a";

    /**
     * True only when both coordinates are exactly zero; a point at 0.0001, 0 counts as non-zero.
     * The location must not be null.
     */
    public static boolean isLatLngZero(Location location) {
        return location.getLatitude() == 0 && location.getLongitude() == 0;
    }

    /**
     * Compares case-insensitively: unpaid and paid get localized texts, any other value is
     * returned unchanged. payStatus must not be null, since equalsIgnoreCase is called on it.
     */
    public static String getTextForAgencyTransStatus(String payStatus) {
        if (payStatus.equalsIgnoreCase("unpaid")) {
            return Localizer.getLocalizerString("k_n_s33_pndng");
        } else if (payStatus.equalsIgnoreCase("paid")) {
            return Localizer.getLocalizerString("k_12_s8_paid");
        }
        return payStatus;
    }

    //To generate the reference id
    public static String generateRefId() {
        // The first digit comes from nextInt(9) + '1', which gives '1' to '9', so the id never
        // starts with zero; the remaining eleven digits each come from nextInt(10) + '0', giving
        // '0' to '9'.
        char[] chars = new char[12];
        Random r = new Random();
        chars[0] =  (char) (r.nextInt(9) + '1');
        for (int i = 1; i < 12; i++) {
            chars[i] = (char) (r.nextInt(10) + '0');
        }
        return new String(chars);
    }

    /**
     * Asks ConnectionManager for connectivity and, when offline, shows a short toast with fixed
     * English text near the top of the screen, offset 70 px down, before returning false.
     */
    public static boolean net_connection_check(Context context) {
        boolean con = new ConnectionManager(context).isConnectingToInternet();
        if (!con) {
            Toast toast = Toast.makeText(context.getApplicationContext(), "There is no network please connect.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 70);
            toast.show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * Returns a new list without the points whose index lies in [fromIndex, toIndex); the input
     * list is not modified. Example: five points with fromIndex 1 and toIndex 3 keep indices 0, 3
     * and 4. Bounds outside the list remove nothing there, and fromIndex >= toIndex keeps every
     * point.
     */
    public static List<LatLng> removeRange(List<LatLng> list, int fromIndex, int toIndex) {
        List<LatLng> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!inRange(i, fromIndex, toIndex)) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    //true if start OTP is enabled in system config and the trip is neither a delivery nor shared
    public static boolean isTripOtpEnabled(TripModel bookingModel) {
        // Passes only when the otp_start constant is "1" in any case. A null trip makes the result
        // false before the trip flags are read, but the delivery and share flags themselves must
        // not be null.
        String system_config_otpstart = Controller.getInstance().getConstantsValueForKey("otp_start");
        return system_config_otpstart.equalsIgnoreCase("1") &&
                bookingModel.trip != null &&
                !bookingModel.trip.getIs_delivery().equalsIgnoreCase("1") &&
                !bookingModel.trip.getIs_share().equalsIgnoreCase("1");
    }

    //true if end OTP is enabled in system config and the trip is neither a delivery nor shared
    public static boolean isTripEndOtpEnabled(TripModel bookingModel) {
        // Same rule as isTripOtpEnabled but driven by the otp_end constant, so start and end OTP
        // are switched independently.
        String system_config_otp = Controller.getInstance().getConstantsValueForKey("otp_end");
        return system_config_otp.equalsIgnoreCase("1") &&
                bookingModel.trip != null &&
                !bookingModel.trip.getIs_delivery().equalsIgnoreCase("1") &&
                !bookingModel.trip.getIs_share().equalsIgnoreCase("1");
    }

    /** Method to convert density pixels to device specific pixels. */
    public static int dpToPx(int dp, Context context) {
        // Scales by the horizontal physical dpi over the 160 dpi baseline rather than by
        // DisplayMetrics.density, then rounds. Example: xdpi 320 turns 10 dp into 20 px.
        float px = dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Distance in meters from Location.distanceTo; the target point is wrapped in a Location with
     * bearing 0. Returns -1 when either argument is null, while the LatLng overload below returns
     * 0 in that case.
     */
    public static float distanceBetweenLocation(Location currentLocation, LatLng latLng) {
        if (currentLocation != null && latLng != null) {
            Location location = setLocationData(latLng.latitude, latLng.longitude, 0);
            return currentLocation.distanceTo(location);
        }
        return -1;
    }

    /**
     * Both points are wrapped in Locations before measuring. A null argument gives 0, the same
     * value two identical points give.
     */
    public static float distanceBetweenLocation(LatLng currentLocation, LatLng latLng) {
        if (currentLocation != null && latLng != null) {
            Location location1 = setLocationData(currentLocation.latitude, currentLocation.longitude, 0);
            Location location2 = setLocationData(latLng.latitude, latLng.longitude, 0);
            return location1.distanceTo(location2);
        }
        return 0;
    }

    /**
     * Builds a Location with an empty provider name that carries only latitude, longitude and
     * bearing; every other field stays at its default.
     */
    public static Location setLocationData(double lat, double lng, float bearings) {
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setBearing(bearings);
        return location;
    }

    /**
     * Bad coordinate text is logged instead of thrown. If latitude fails to parse, neither
     * coordinate is set; if only longitude fails, latitude stays set. The bearing is applied
     * either way.
     */
    public static Location setLocationData(String lat, String lng, float bearings) {
        Location location = new Location("");
        try {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
        } catch (Exception e) {
            Log.e(TAG, "setLocationData: " + e.getMessage(), e);
        }
        location.setBearing(bearings);
        return location;
    }

    //Convert from server date to local date
    public static Date convertServerDateToAppLocalDateType(String date) {
        // Parses the GMT server string, formats it in the device zone with minute precision, then
        // parses that text back in the same zone. The instant survives but seconds are dropped:
        // 09:30:45 GMT comes back as 09:30:00 GMT. Null or unparseable input yields null.
        try {
            Date date1 = stringToDate(date);
            if (date1 != null) {
                String appDateFormat = dateToString(date1);
                return stringToDateAppFormat(appDateFormat);
            }
        } catch (Exception e) {
            Log.e(TAG, "convertServerDateToAppLocalDate: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Parses APP_DATE_FORMAT text in the device zone with English month names; any failure, null
     * input included, returns null.
     */
    public static Date stringToDateAppFormat(String date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
            return formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * No zone is set on the formatter, so the text shows the device-zone time.
     */
    private static String dateToString(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Uses the device's default locale, so the AM/PM marker may be localized, unlike timeToString
     * which forces English. Null in gives null out.
     */
    public static String timeFormat(Date date) {
        if (date == null) {
            return null;
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(APP_TIME_FORMAT);
        return formatter.format(date);
    }

    /**
     * Reads the value as GMT. SimpleDateFormat is lenient by default and parse stops at the end of
     * the pattern, so text after the seconds is ignored; a string that does not start with the
     * full pattern, such as a date-only value, prints the stack trace and returns null.
     */
    public static Date stringToDate(String date) {
        // get formatter object with Date Format
        if (date == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A yyyy-MM-dd value becomes midnight GMT of that day. A full server timestamp also parses
     * here, because parsing stops after the date and the time part is ignored.
     */
    public static Date stringToDateOnly(String date) {
        // get formatter object with Date Format
        if (date == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(SERVER_DATE_ONLY_FORMAT, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    //Removes all leading zeros from the mobile number
    public static String removedFirstZeroMobileNumber(String mobileNumber) {
        // Removes one leading zero per recursive call until none is left, so "0070" becomes "70"
        // and "000" becomes an empty string. replaceFirst takes a regex, but "0" matches only the
        // zero character, and since the string starts with it the first match is the leading one.
        // mobileNumber must not be null.
        return mobileNumber.startsWith("0") ? removedFirstZeroMobileNumber(mobileNumber.replaceFirst("0", "")) : mobileNumber;
    }

    /**
     * Builds a relative label for a notification time. Both timestamps are read as GMT and their
     * difference is in seconds. Under an hour the label is whole minutes, e.g. 150 s gives "2 mn
     * ago"; a future time gives a negative difference and also lands there. Any exception, such as
     * an unparseable date reaching Calendar.setTime as null, returns null.
     */
    public static String getTimeForNotification(String date) {
        try {
            if (date != null) {
                Calendar differentCalender = Calendar.getInstance();
                differentCalender.setTime(stringToDate(date));
                Calendar calender = Calendar.getInstance();
                calender.setTime(stringToDate(AppUtil.getCurrentDateInGMTZeroInServerFormat()));

                long diffInstance = getDateInterval(differentCalender.getTime(), calender.getTime());
                if (diffInstance < 3600) {
                    int min = (int) (diffInstance / 60);
                    return String.format(Locale.ENGLISH, "%d mn ago", min);
                }
                // Same day shows the local time, the previous day shows the localized yesterday
                // text, the same year shows day and month, and older times show the full date. The
                // day checks use the device zone of Calendar.getInstance(). isYesterday leaves
                // calender shifted one day back, so the isSameYear check that follows compares
                // against yesterday's year.
                if (isSameDay(differentCalender, calender)) {
                    return convertServerDateToAppLocalTime(date);
                } else if (isYesterday(differentCalender, calender)) {
                    return Localizer.getLocalizerString("k_6_s16_yesterday");
                } else if (isSameYear(differentCalender, calender)) {
                    return convertServerDateToAppLocalMonthDayOnly(date);
                } else {
                    return convertServerDateToAppLocalDateOnly(date);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * English day and short month, formatted in the device zone.
     */
    private static String monthDayOnlyToString(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(APP_MONTH_DAY_ONLY_FORMAT, Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Parses the GMT server timestamp and renders day and short month in the device zone. Null or
     * unparseable input gives null, and the parsed date is logged at error level on every call.
     */
    public static String convertServerDateToAppLocalMonthDayOnly(String date) {
        if (date == null) {
            return null;
        }
        try {
            Date date1 = stringToMonthDayOnly(date);
            Log.e("dateformated", "" + date1);
            if (date1 != null) {
                return monthDayOnlyToString(date1);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Same parse as stringToDate: full server timestamp read as GMT, null on failure.
     */
    public static Date stringToMonthDayOnly(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whole seconds from date1 to date2, positive when date2 is later; integer division truncates
     * toward zero, so 1999 ms gives 1. Neither date may be null.
     */
    public static long getDateInterval(Date date1, Date date2) {
        return (date2.getTime() - date1.getTime()) / 1000;
    }

    /**
     * Same difference without the division, in milliseconds.
     */
    public static long getDateIntervalMiliSecond(Date date1, Date date2) {
        return (date2.getTime() - date1.getTime());
    }

    /**
     * Compares year, month and day of month, each read in the calendar's own zone, so two
     * calendars in different zones can disagree for the same instant.
     */
    public static boolean isSameDay(Calendar calender1, Calendar calender2) {
        return calender1.get(Calendar.YEAR) == calender2.get(Calendar.YEAR) &&
                calender1.get(Calendar.MONTH) == calender2.get(Calendar.MONTH) &&
                calender1.get(Calendar.DATE) == calender2.get(Calendar.DATE);

    }

    public static boolean isYesterday(Calendar calender1, Calendar calender2) {
        // Moves the second calendar back by one day
        calender2.add(Calendar.DAY_OF_YEAR, -1);
        // Because the shift happens on the caller's calendar, it stays one day earlier after the
        // call returns. add on DAY_OF_YEAR rolls across month and year ends, so the first day of a
        // month is checked against the last day of the month before.
        return calender1.get(Calendar.YEAR) == calender2.get(Calendar.YEAR) &&
                calender1.get(Calendar.MONTH) == calender2.get(Calendar.MONTH) &&
                calender1.get(Calendar.DATE) == calender2.get(Calendar.DATE);
    }

    /**
     * Only the YEAR field is compared.
     */
    public static boolean isSameYear(Calendar calender1, Calendar calender2) {
        return calender1.get(Calendar.YEAR) == calender2.get(Calendar.YEAR);
    }

    /**
     * Both year and month must match, so the same month in different years gives false.
     */
    public static boolean isSameMonth(Calendar calender1, Calendar calender2) {
        return calender1.get(Calendar.YEAR) == calender2.get(Calendar.YEAR) &&
                calender1.get(Calendar.MONTH) == calender2.get(Calendar.MONTH);
    }

    /**
     * Reads the saved language code, defaulting to "en", and applies it both as the JVM default
     * locale and to the given context's resources. Layout direction is also set on API 17 and
     * later so right-to-left languages mirror the layout.
     */
    public static void applyAppLanguage(Context context) {
        Controller mController = Controller.getInstance();
        String lang = mController.pref.getSelectedLanguage("en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    //Convert from server date to local date
    public static String convertServerDateToAppLocalDate(String date) {
        // Full server timestamp to display date and time in the device zone; a GMT value viewed in
        // a GMT+1 zone reads one hour later. Null or unparseable input gives null.
        if (date == null) {
            return null;
        }
        Date date1 = stringToDate(date);
        Log.e("dateformated", "" + date1);
        if (date1 != null) {
            return dateToString(date1);
        }
        return null;
    }

    //Convert from server date to local date whit date format only
    public static String convertServerDateToAppLocalDateOnly(String date) {
        // Same conversion as convertServerDateToAppLocalDate but showing only month, day and year.
        // The day is taken in the device zone, so a late-evening GMT timestamp can show the next
        // day east of GMT.
        if (date == null) {
            return null;
        }
        try {
            Date date1 = stringToDate(date);
            Log.e("dateformated", "" + date1);
            if (date1 != null) {
                return dateOnlyToString(date1);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    //Convert from server date to local date whit date format only
    public static String convertServerDateToAppLocalDateOnly1(String date) {
        // Reads a yyyy-MM-dd value as midnight GMT and formats it in the device zone; in a zone
        // behind GMT that midnight falls on the previous evening, so the day shown is the one
        // before.
        if (date == null) {
            return null;
        }
        try {
            Date date1 = stringToDateOnly(date);
            Log.e("dateformated", "" + date1);
            if (date1 != null) {
                return dateOnlyToString(date1);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    //Convert from server date to local time
    public static String convertServerDateToAppLocalTime(String date) {
        // Shows only the English hh:mm a time of the server timestamp, shifted to the device zone.
        if (date == null) {
            return null;
        }
        Date date1 = stringToTime(date);
        Log.e("dateformated", "" + date1);
        if (date1 != null) {
            return timeToString(date1);
        }
        return null;
    }

    /**
     * Like convertServerDateToAppLocalTime, with month and day placed before the time but no year.
     */
    public static String convertServerDateToAppLocalTimeWithMD(String date) {
        if (date == null) {
            return null;
        }
        Date date1 = stringToTime(date);
        Log.e("dateformated", "" + date1);
        if (date1 != null) {
            return timeToStringWithMD(date1);
        }
        return null;
    }

    /**
     * English month, day and 12-hour time in the device zone.
     */
    private static String timeToStringWithMD(Date date1) {
        SimpleDateFormat formatter = new SimpleDateFormat(APP_TIME_FORMAT_WITH_MD, Locale.ENGLISH);
        return formatter.format(date1);
    }

    /**
     * Same GMT parse as stringToDate; the time-formatting helpers go through this one.
     */
    public static Date stringToTime(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    //server date to date object;
    private static Date stringToDate1(String time) {
        // GMT parse of the server pattern, matching stringToDate; null or unparseable text gives
        // null.
        if (time == null) {
            return null;
        }
        // get formatter object with Date Format
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(SERVER_DATE_FORMAT1, Locale.ENGLISH);
        // set time zone to gmt
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * date object in to app specific date only format. i.e APP_DATE_ONLY_FORMAT
     */
    public static String dateOnlyToString(Date date) {
        // English month names in the device zone. The date must not be null, since format would
        // throw.
        SimpleDateFormat formatter = new SimpleDateFormat(APP_DATE_ONLY_FORMAT, Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Convert date object to Month & year format i.e "Feb, 2020"
     *
     * @param date - date to format
     * @return - Format date
     */
    public static String monthYearOnlyToString(Date date) {
        // Formats in the device zone with English month names; the date must not be null.
        SimpleDateFormat formatter = new SimpleDateFormat(APP_MONTH_YEAR_ONLY_FORMAT, Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Returns: the week start date
     */
    public static Date getWeekStartDate(Date date) {
        // Steps back one day at a time until the calendar reaches Monday, so a Wednesday goes back
        // two days and a Monday is returned as is. The time of day of the input is kept, not reset
        // to midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return calendar.getTime();
    }

    /**
     * Returns: the week end date
     */
    public static Date getWeekEndDate(Date date) {
        // A Monday is first moved forward a day so the loop below does not stop on it at once. The
        // loop then advances to the next Monday and one day is taken back, giving the Sunday that
        // closes the Monday-based week: a Monday maps to the Sunday six days later and a Sunday
        // maps to itself. Time of day is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    //time object in to app specific time only format. i.e APP_TIME_FORMAT
    private static String timeToString(Date date) {
        // English locale keeps the AM/PM marker the same whatever the device language.
        SimpleDateFormat formatter = new SimpleDateFormat(APP_TIME_FORMAT, Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Returns a heading in degrees from location1 to location2 on the flat latitude/longitude
     * grid, 0 for north and growing clockwise. atan of the absolute longitude difference over the
     * absolute latitude difference gives the angle from the north-south axis, and the branch
     * chosen by the signs places it in its quadrant. Example: from 0,0 to 1,1 the first branch
     * gives atan(1) = 45; from 1,1 to 0,0 the third gives 45 + 180 = 225.
     */
    public static float getBearing(LatLng location1, LatLng location2) {
        double lat1 = Math.abs(location1.latitude - location2.latitude);
        double lng1 = Math.abs(location1.longitude - location2.longitude);

        if (location1.latitude < location2.latitude && location1.longitude < location2.longitude) //quadrant 1
            return (float) (Math.toDegrees(Math.atan(lng1 / lat1)));
        else if (location1.latitude >= location2.latitude && location1.longitude < location2.longitude) //quadrant 2
            return (float) ((90 - Math.toDegrees(Math.atan(lng1 / lat1))) + 90);
        else if (location1.latitude >= location2.latitude && location1.longitude >= location2.longitude) //quadrant 3
            return (float) (Math.toDegrees(Math.atan(lng1 / lat1)) + 180);
        else if (location1.latitude < location2.latitude && location1.longitude >= location2.longitude) //quadrant 4
            return (float) ((90 - Math.toDegrees(Math.atan(lng1 / lat1))) + 270);
        else return -1;
    }

    /**
     * Picks a list label from the trip status and, for statuses that are neither request, ongoing
     * nor cancelled, from the payment status too. Completed with payment paid gives the completed
     * label; completed with Initiated or any other non-null unpaid value gives the payment-awaited
     * label; paid_cancel is completed when paid and awaiting payment otherwise. Completed with a
     * null payment, unpaid p_cancel_drop and unknown statuses return the raw status. trip_status
     * must not be null.
     */
    public static String getTextForStatus(String trip_status, String paymentStatus) {
        String text;
        if (trip_status.equalsIgnoreCase("request")) {
            text = Localizer.getLocalizerString("k_con_21_request");
        } else if (trip_status.equalsIgnoreCase("assign") || trip_status.equalsIgnoreCase("accept") ||
                trip_status.equalsIgnoreCase("arrive") || trip_status.equalsIgnoreCase("begin")) {
            text = Localizer.getLocalizerString("k_63_s4_ongoing");
        } else if (trip_status.equalsIgnoreCase("p_cancel") || trip_status.equalsIgnoreCase("driver_cancel") ||
                trip_status.equalsIgnoreCase("p_accept_cancel") || trip_status.equalsIgnoreCase("p_cancel_pickup") ||
                trip_status.equalsIgnoreCase("cancel")) {
            text = Localizer.getLocalizerString("k_r8_s10_cancelled");
        } else {
            if (paymentStatus != null &&
                    paymentStatus.equalsIgnoreCase("paid") &&
                    (trip_status.equalsIgnoreCase("paid_cancel")
                            || trip_status.equalsIgnoreCase("completed")
                            || trip_status.equalsIgnoreCase("p_cancel_drop"))
            ) {
                text = Localizer.getLocalizerString("k_com_18_completed");
            } else if (paymentStatus != null && paymentStatus.equalsIgnoreCase("Initiated") && trip_status.equalsIgnoreCase("completed")) {
                text = Localizer.getLocalizerString("k_con_21_trip_payment_awaited");
            } else if (trip_status.equalsIgnoreCase("paid_cancel") || ((paymentStatus != null && !paymentStatus.equalsIgnoreCase("paid")) && trip_status.equalsIgnoreCase("completed"))) {
                text = Localizer.getLocalizerString("k_con_21_trip_payment_awaited");
            } else {
                text = trip_status;
            }
        }
        return text;
    }

    /** Method to convert density pixels to device specific pixels. */
    public static int dpToPx(int dp) {
        // Same xdpi-based scaling as dpToPx(int, Context), reading metrics from the Controller
        // application instance so no context is needed.
        float px = dp * (Controller.getInstance().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Method to convert density pixels to device specific pixels.
     * @param dp float
     * @return int
     */
    public static int dpToPx(float dp) {
        // Float input with the same xdpi ratio, rounded to the nearest pixel.
        float px = dp * (Controller.getInstance().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Method to convert scale-independent pixels to device specific pixels.
     * @param sp float
     * @return int
     */
    public static int spToPx(float sp) {
        // Uses the platform sp conversion, which includes the user's font scale; the int cast
        // truncates, so 10.9 px becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Controller.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * Convert SP(scale-independent pixels) value to PX
     * @param context Context
     * @param sp float
     * @return float
     */
    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale; the result is not rounded.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Convert PX(pixels) value to DP
     * @param context Context
     * @param px float
     * @return float
     */
    public static float pxToDp(Context context, float px) {
        // Divides by logical density: 30 px at density 3.0 gives 10 dp.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return px / displayMetrics.density;
    }

    /**
     * Convert DP(density-independent pixels) value to PX
     * @param context Context
     * @param dp float
     * @return float
     */
    public static float dpToPx(Context context, float dp) {
        // Multiplies by logical density without rounding: 10 dp at density 2.75 gives 27.5.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * displayMetrics.density;
    }

    /**
     * Returns the localized label for each of six known statuses, compared case-insensitively;
     * null gives an empty string and any other status is returned as is.
     */
    public static String getTextOfStatus(String status) {
        if (status == null) {
            return "";
        }
        if (status.equalsIgnoreCase("request")) {
            return Localizer.getLocalizerString("k_1_s9_accept");
        } else if (status.equalsIgnoreCase("assign")) {
            return Localizer.getLocalizerString("k_98_s4_arrive");
        } else if (status.equalsIgnoreCase("accept")) {
            return Localizer.getLocalizerString("k_19_s4_arrived");
        } else if (status.equalsIgnoreCase("arrive")) {
            return Localizer.getLocalizerString("k_20_s4_pick");
        } else if (status.equalsIgnoreCase("begin")) {
            return Localizer.getLocalizerString("k_31_s4_begin_ride");
        } else if (status.equalsIgnoreCase("completed")) {
            return Localizer.getLocalizerString("k_34_s4_end_ride");
        } else {
            return status;
        }
    }

    /**
     * Only accept, arrive and begin count; assign is not ongoing here, although getTextForStatus
     * groups it with them. Null gives false.
     */
    public static boolean isOngoingTrip(String trip_status_for_get) {
        if (trip_status_for_get == null) {
            return false;
        }
        return (trip_status_for_get.equalsIgnoreCase("accept") ||
                trip_status_for_get.equalsIgnoreCase("arrive") ||
                trip_status_for_get.equalsIgnoreCase("begin"));
    }

    /**
     * Null-safe wrapper that delegates to the Trip overload.
     */
    public static String getFromLocationText(TripModel bookingModel) {
        if (bookingModel == null) {
            return "";
        }
        return getFromLocationText(bookingModel.trip);
    }

    /**
     * Prefers the actual pickup location when it is non-empty and not the text "null", otherwise
     * the planned one, and then adds the pickup notes through the String overload.
     */
    public static String getFromLocationText(Trip trip) {
        if (trip == null) {
            return "";
        }
        String location;
        @NonNull String fromLocation = trip.getTrip_from_loc();
        @NonNull String actualFromLocation = trip.getActual_from_loc();
        if (!Utils.isNullOrEmpty(actualFromLocation)) {
            location = actualFromLocation;
        } else {
            location = fromLocation;
        }

        return getFromLocationText(location, trip.getPickup_notes());
    }

    /**
     * Without notes the location is returned unchanged; with notes a second line holds the
     * localized notes label, a space and the notes. Notes equal to "null" count as empty.
     */
    public static String getFromLocationText(String location, String notes) {
        if (isNullOrEmpty(notes)) {
            return location;
        } else {
            return String.format("%s\n%s %s", location, Localizer.getLocalizerString("k_1_s8_special_notes"), notes);
        }
    }

    /**
     * Null-safe wrapper that delegates to the Trip overload.
     */
    public static String getToLocationText(TripModel bookingModel) {
        if (bookingModel == null) {
            return "";
        }
        return getToLocationText(bookingModel.trip);
    }

    /**
     * Prefers the actual drop location over the planned one by the same empty and "null" rule as
     * the pickup text, but adds no notes.
     */
    public static String getToLocationText(Trip trip) {
        if (trip == null) {
            return "";
        }
        String location;
        @NonNull String tripTo = trip.getTrip_to_loc();
        @NonNull String actualTo = trip.getActual_to_loc();
        if (!Utils.isNullOrEmpty(actualTo)) {
            location = actualTo;
        } else {
            location = tripTo;
        }
        return location;
    }

    /**
     * Links the first occurrence of each key in fullText to the span at the same position in
     * clickableSpans. The array needs at least as many spans as there are keys, and every key must
     * occur in fullText: indexOf returns -1 for a missing key and setSpan then throws.
     * LinkMovementMethod is set so taps reach the spans' click handlers.
     */
    public static void customTextView(TextView tv, String fullText, String[] keys, MyClickableSpan[] clickableSpans) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullText);
        int i = 0;
        for (String key : keys) {
            stringBuilder.setSpan(clickableSpans[i++],
                    fullText.indexOf(key),
                    fullText.indexOf(key) + key.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setText(stringBuilder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Single-key form with the same rule: the key must appear in fullText, and only its first
     * occurrence is linked.
     */
    public static void customTextView(TextView tv, String fullText, String key, MyClickableSpan clickableSpans) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullText);

        stringBuilder.setSpan(clickableSpans,
                fullText.indexOf(key),
                fullText.indexOf(key) + key.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(stringBuilder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * With nothing focused, a new View that is not attached to any window is used, so the token
     * passed on is null.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInputFromInputMethod(view.getWindowToken(), 0);
        }
    }

    /**
     * Does nothing when either argument is null; SHOW_IMPLICIT makes the request non-forced.
     */
    public static void showKeyboard(Activity activity, View editText) {
        if (activity == null || editText == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * True when either the actual or the planned drop text is present. bookingModel and its trip
     * must not be null.
     */
    public static boolean isDropAvailable(TripModel bookingModel) {
        return !isNullOrEmpty(bookingModel.trip.getActual_to_loc()) || !isNullOrEmpty(bookingModel.trip.getTrip_to_loc());
    }

    /**
     * Returns the same bitmap when both sides already fit; otherwise scales by the smaller of the
     * two ratios so both sides fit and the aspect ratio is kept. Example: 1600x1200 with maxSize
     * 800 gives scale 0.5 and 800x600. The int casts truncate the scaled sides.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return bm;
        }

        float scale = Math.min((float) maxSize / width, (float) maxSize / height);
        return Bitmap.createScaledBitmap(bm, (int) (width * scale), (int) (height * scale), true);
    }

    /**
     * content URIs take the rotation from MediaStore's ORIENTATION column, which already holds
     * degrees, and pass it straight to rotateImage; other schemes read EXIF from the URI's file
     * path and map the 90, 180 and 270 tags. Other EXIF values leave the image as is. A null
     * scheme or null cursor throws NullPointerException through requireNonNull.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, Context context, Uri selectedImage) throws IOException {
        String scheme = Objects.requireNonNull(selectedImage.getScheme());
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
            Cursor c = context.getContentResolver().query(selectedImage, projection, null, null, null);
            if (Objects.requireNonNull(c).moveToFirst()) {
                int orientation = c.getInt(0);
                c.close();
                return rotateImage(img, orientation);
            }
            return img;
        } else {
            ExifInterface ei = new ExifInterface(selectedImage.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(img, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(img, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(img, 270);
                default:
                    return img;
            }
        }
    }

    /**
     * Decodes the file at path when it exists; a missing file is logged and gives null, and
     * content that cannot be decoded also gives null because decodeStream returns null then.
     */
    public static Bitmap getImageFromStorage(String path)  {
        File dir = new File(path);
        try {
            if (dir.exists()) {
                return BitmapFactory.decodeStream(new FileInputStream(dir));
            } else {
                Log.d(TAG, "User Local Image not found!");
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "getImageFromStorage: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Loads the bitmap and applies the EXIF rotation stored in the same file; orientations other
     * than 90, 180 and 270 return the bitmap unchanged. If the file cannot be decoded, img is null
     * and a rotation case throws inside rotateImage.
     */
    public static Bitmap getRotatedImage(String path) throws IOException {
        Bitmap img = getImageFromStorage(path);
        ExifInterface ei = new ExifInterface(path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    /**
     * Forces the width to 728 and scales the height by the same ratio, which also enlarges smaller
     * images. Example: 1456x1000 gives 728x500.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap) {
        int maxDimension = 728;
        return Bitmap.createScaledBitmap(bitmap, maxDimension, (int) (bitmap.getHeight() * (((double) maxDimension) / ((double) bitmap.getWidth()))), true);
    }

    /**
     * Creates a new bitmap rotated by angle degrees; createBitmap sizes the output to the rotated
     * bounds, so 90 degrees swaps width and height. Filtering smooths the rotated pixels.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * A portrait image wider than 800 gets width 800 and height width / ratio, e.g. 1000x2000
     * becomes 800x1600. Otherwise a height over 800 is set to 800 and the width follows the ratio,
     * e.g. 2000x1000 becomes 1600x800 and 600x1200 becomes 400x800. A new scaled bitmap is created
     * even when the size does not change.
     */
    public static Bitmap getResizedBitmap(Bitmap image) {
        int maxSize = 800;
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio < 1 && width > maxSize) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else if (height > maxSize) {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Compresses to JPEG at quality 100 in memory and Base64-encodes the bytes; Base64.DEFAULT
     * inserts line breaks into the output, and JPEG drops transparency.
     */
    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOutputStream);
        byte[] byteArray = byteOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Same as the JPEG form with a caller-chosen format, such as PNG to keep transparency;
     * lossless formats ignore the quality value.
     */
    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        bitmap.compress(format, 100, byteOutputStream);
        byte[] byteArray = byteOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    //Returns the duration text like 1d 5h 35m
    public static String getDurationText(long minutes) {
        // Converts minutes to milliseconds as a long and lets TimePeriodMillis split them. Each
        // non-zero part is added with its localized unit, singular or plural by count, and seconds
        // appear only when no other part did. Zero minutes give an empty string.
        TimePeriodMillis timePeriod = new TimePeriodMillis(minutes * 60 * 1000);
        String time = "";
        if (timePeriod.getDays() > 0)
            time += String.format(Locale.getDefault(), "%d%s", timePeriod.getDays(), Localizer.getLocalizerString("k_s3_day"));
        time += time.isEmpty() ? "" : " ";
        if (timePeriod.getHours() > 0)
            time += String.format(Locale.getDefault(), "%d%s", timePeriod.getHours(), Localizer.getLocalizerString(timePeriod.getHours() > 1 ? "k_s3_hrs" : "k_s3_hr"));
        time += time.isEmpty() ? "" : " ";
        if (timePeriod.getMinutes() > 0)
            time += String.format(Locale.getDefault(), "%d%s", timePeriod.getMinutes(), Localizer.getLocalizerString(timePeriod.getMinutes() > 1 ? "k_17_s4_mins" : "k_17_s4_min"));

        if (time.isEmpty() && timePeriod.getSeconds() > 0) {
            time += String.format(Locale.getDefault(), "%d%s", timePeriod.getSeconds(), Localizer.getLocalizerString(timePeriod.getSeconds() > 1 ? "k_17_s4_secs" : "k_17_s4_sec"));
        }
        return time;
    }

    //Formats total minutes as hours and zero-padded minutes followed by the time-to-start text
    public static String formatHoursAndMinutes(int totalMinutes) {
        // Example: 125 gives 2 with the plural hour key, then "05" with the plural minute key; 60
        // gives 1 with the singular hour key and "00" with the singular minute key, since 0 is not
        // above 1. Hours are printed even when zero.
        String minutes = Integer.toString(totalMinutes % 60);
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        int integerMinutes = Integer.parseInt(minutes);

        int hours = totalMinutes / 60;
        return hours +
                Localizer.getLocalizerString(hours > 1 ? "k_s3_hrs" : "k_s3_hr") + " " +
                minutes +
                Localizer.getLocalizerString(integerMinutes > 1 ? "k_17_s4_mins" : "k_17_s4_min") + " " +
                Localizer.getLocalizerString("k_1_s8_rmn_to_strt");
    }

    public static String formatHoursAndMinutes1(int totalMinutes) {
        // The text comes from getDurationTextHourMinsOnly, so zero parts are left out, followed by
        // a space and the localized time-to-start text.
        String minutes = Integer.toString(totalMinutes % 60);
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }

        return getDurationTextHourMinsOnly(totalMinutes) + " " +
                Localizer.getLocalizerString("k_1_s8_rmn_to_strt");
    }

    public static String getDurationTextHourMinsOnly(long minutes) {
        // Like getDurationText without days or seconds: only the hours and minutes parts from
        // TimePeriodMillis are printed, with a space between them when both appear.
        TimePeriodMillis timePeriod = new TimePeriodMillis(minutes * 60 * 1000);
        String time = "";
        if (timePeriod.getHours() > 0)
            time += String.format(Locale.getDefault(), "%d%s", timePeriod.getHours(), Localizer.getLocalizerString(timePeriod.getHours() > 1 ? "k_s3_hrs" : "k_s3_hr"));
        time += time.isEmpty() ? "" : " ";
        if (timePeriod.getMinutes() > 0)
            time += String.format(Locale.getDefault(), "%d%s", timePeriod.getMinutes(), Localizer.getLocalizerString(timePeriod.getMinutes() > 1 ? "k_17_s4_mins" : "k_17_s4_min"));
        return time;
    }

    /**
     * Maps four known types case-insensitively; anything else, an empty string included, gets the
     * generic booking label. tripType must not be null.
     */
    public static String getTextForTripType(String tripType) {
        if (tripType.equalsIgnoreCase("outstation")) {
            return Localizer.getLocalizerString("k_9_s40_outstation");
        } else if (tripType.equalsIgnoreCase("rental")) {
            return Localizer.getLocalizerString("k_9_s40_rental");
        } else if (tripType.equalsIgnoreCase("recurring")) {
            return Localizer.getLocalizerString("k_9_s40_recurring");
        } else if (tripType.equalsIgnoreCase("delivery")) {
            return Localizer.getLocalizerString("k_3_s21_dlvry");
        }
        return Localizer.getLocalizerString("k_10_s40_booking");
    }

    /**
     * cash, card and wallet get localized labels and other modes are returned unchanged; payMode
     * must not be null.
     */
    public static String getTextForTransPaymode(String payMode) {
        if (payMode.equalsIgnoreCase("cash")) {
            return Localizer.getLocalizerString("k_r39_s9_cash");
        } else if (payMode.equalsIgnoreCase("card")) {
            return Localizer.getLocalizerString("k_r39_s9_card");
        } else if (payMode.equalsIgnoreCase("wallet")) {
            return Localizer.getLocalizerString("k_r39_s9_wallet");
        }
        return payMode;
    }

    /**
     * Null, empty or "null" types give an empty string. Change Payment reuses the transfer label,
     * and unknown types are returned as is.
     */
    public static String getTextForTransType(String transType) {
        if (isNullOrEmpty(transType)) {
            return "";
        }
        if (transType.equalsIgnoreCase("Transfer")) {
            return Localizer.getLocalizerString("k_4_s10_transfer");
        } else if (transType.equalsIgnoreCase("Received")) {
            return Localizer.getLocalizerString("k_19_s8_received");
        } else if (transType.equalsIgnoreCase("Trip")) {
            return Localizer.getLocalizerString("k_r2_s8_ride");
        } else if (transType.equalsIgnoreCase("Recharge")) {
            return Localizer.getLocalizerString("k_19_s8_rchrg");
        } else if (transType.equalsIgnoreCase("Reward")) {
            return Localizer.getLocalizerString("k_r2_s8_reward");
        } else if (transType.equalsIgnoreCase("Refund Transfer")) {
            return Localizer.getLocalizerString("k_19_s8_rfnd");
        } else if (transType.equalsIgnoreCase("Change Payment")) {
            return Localizer.getLocalizerString("k_4_s10_transfer");
        }
        return transType;
    }

    /**
     * Red for the statuses isTripCancelled accepts; any other status, null included, gets the
     * label colour.
     */
    public static int getTextColorForStatus(String trip_status_for_get, Context context) {
        if (trip_status_for_get != null && isTripCancelled(trip_status_for_get)) {
            return context.getResources().getColor(R.color.red);
        } else {
            return context.getResources().getColor(R.color.label_color_80);
        }
    }

    public static boolean isTripCancelled(@NonNull String trip_status_for_get) {
        return trip_status_for_get != null &&
                (trip_status_for_get.equalsIgnoreCase("driver_cancel") ||
                        trip_status_for_get.equalsIgnoreCase("p_accept_cancel") ||
                        trip_status_for_get.equalsIgnoreCase("p_cancel") ||
                        trip_status_for_get.equalsIgnoreCase("p_cancel_pickup") ||
                        trip_status_for_get.equalsIgnoreCase("cancel"));
    }

    /**
     * Check the string is null or not
     * @param text String
     * @return true means string is null
     */
    public static boolean isNull(String text) {
        // Treats the literal text "null", in any case, as null; an empty string is not null here.
        return text == null || text.equalsIgnoreCase("null");
    }

    /**
     * Only null and the empty string count; the text "null" is treated as a real value.
     */
    public static boolean isNullOrEmptyOnly(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Null, empty, or "null" in any case such as "NULL"; a blank string like " " is not empty.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty() || text.equalsIgnoreCase("null");
    }

    /**
     * Extends isNullOrEmpty with numeric zero: "0", "0.00" and "-0" give true. Text that is not a
     * number, such as "abc", is logged and gives false.
     */
    public static boolean isNullOrEmptyOrZero(String text) {
        if (text == null || text.isEmpty() || text.equalsIgnoreCase("null")) {
            return true;
        } else {
            try {
                double value = Double.parseDouble(text);
                return value == 0.0;
            } catch (Exception ex) {
                Log.e(TAG, "isNullOrEmptyOrZero: " + ex.getMessage(), ex);
            }
        }
        return false;
    }

    /**
     * Returns the last four characters, e.g. "1234567890" gives "7890"; a four-character input is
     * returned as is, and shorter, empty or "null" input gives null.
     */
    @Nullable
    public static String getLast4Digit(String card_digit) {
        if (card_digit == null || card_digit.isEmpty() || card_digit.equalsIgnoreCase("null") || card_digit.length() < 4) {
            return null;
        }
        if (card_digit.length() == 4) {
            return card_digit;
        }
        return card_digit.substring(card_digit.length() - 4);
    }

    /**
     * Maps four currency codes to two-letter country codes and falls back to NG for any other
     * code, e.g. USD. A null currency throws, as switching on a null String does.
     */
    public static String getCountryForCurrency(String currency) {
        switch (currency) {
            case "ZAR":
                return "ZA";
            case "GHS":
                return "GH";
            case "TZS":
                return "TZ";
            case "KES":
                return "KE";
        }
        return "NG";
    }

    public static boolean checkTwentyTrip(String random) {
        // Only the last two digits matter: 145 reduces to 45 and 1020 or 120 to 20, all true.
        // After one reduction the value is below 100, so the recursion stops there. Negative
        // values are below 100 and never match; non-numeric text throws NumberFormatException.
        int TripInt = Integer.parseInt(random);
        if (TripInt < 100) {
            return TripInt == 20 || TripInt == 45 || TripInt == 70 || TripInt == 95;
        } else {
            return checkTwentyTrip(String.valueOf(TripInt % 100));
        }
    }

    public static boolean checkMaxSettleAmtReached() {
        // True while the driver's wallet balance is below the city's settle limit; both come as
        // strings, so a null or non-numeric value throws.
        Controller controller = Controller.getInstance();

        String SwitchOff_wallet_after_amount = controller.getMyCityMaxSettleAmount();
        double id_switchoffwallet_amount = Double.parseDouble(SwitchOff_wallet_after_amount);
        double bal = Double.parseDouble(controller.getLoggedDriver().getD_wallet());
        return bal < id_switchoffwallet_amount;
    }

    public static ArrayList<String> getGenderList() {
        // Index 0 holds the select prompt, so male is at index 1 and female at 2, the same order
        // as getGenderArray.
        ArrayList<String> gender = new ArrayList<>();
        gender.add(Localizer.getLocalizerString("k_r33_s2_sel_gndr")); //0
        gender.add(Localizer.getLocalizerString("k_r33_s2_male")); //1
        gender.add(Localizer.getLocalizerString("k_r33_s2_female")); //2
        return gender;
    }

    /**
     * Same three labels in the same order as getGenderList, as an array.
     */
    public static String[] getGenderArray() {
        return new String[] {
                Localizer.getLocalizerString("k_r33_s2_sel_gndr"),
                Localizer.getLocalizerString("k_r33_s2_male"),
                Localizer.getLocalizerString("k_r33_s2_female")
        };
    }

    public static int getAge(String date) {
        // Parses yyyy-MM-dd in the device zone and default locale; unparseable text gives 0. The
        // age is the difference in years, less one when today's day of year is earlier than the
        // birthday's, meaning the birthday has not yet come this year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date convertedDate = null;
        try {
            convertedDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (convertedDate == null) {
            return 0;
        }
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        dob.setTime(convertedDate);
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            //Today's day of year is before the birthday's day of year
            age--;
        }
        return age;
    }

    /**
     * Parses the four strings and returns meters; any failure, null text included, is logged and
     * gives 0.
     */
    public static float distance(String lat_a, String lng_a, String lat_b, String lng_b) {
        try {
            Location locationA = new Location("point A");
            locationA.setLatitude(Double.parseDouble(lat_a));
            locationA.setLongitude(Double.parseDouble(lng_a));
            Location locationB = new Location("point B");
            locationB.setLatitude(Double.parseDouble(lat_b));
            locationB.setLongitude(Double.parseDouble(lng_b));
            return locationA.distanceTo(locationB);
        } catch (Exception e) {
            Log.e(TAG, "distance: " + e.getMessage(), e);
            return 0;
        }
    }

    /**
     * Double overload; only an exception raised by Location reaches the catch, which gives 0.
     */
    public static float distance(double lat_a, double lng_a, double lat_b, double lng_b) {
        try {
            Location locationA = new Location("point A");
            locationA.setLatitude(lat_a);
            locationA.setLongitude(lng_a);
            Location locationB = new Location("point B");
            locationB.setLatitude(lat_b);
            locationB.setLongitude(lng_b);
            return locationA.distanceTo(locationB);
        } catch (Exception e) {
            Log.e(TAG, "distance: " + e.getMessage(), e);
            return 0;
        }
    }

    /**
     * No null handling: a null LatLng throws NullPointerException.
     */
    public static float distance(LatLng latLngA, LatLng latLngB) {
        Location locationA = new Location("point A");
        locationA.setLatitude(latLngA.latitude);
        locationA.setLongitude(latLngA.longitude);

        Location locationB = new Location("point B");
        locationB.setLatitude(latLngB.latitude);
        locationB.setLongitude(latLngB.longitude);

        return locationA.distanceTo(locationB);
    }

    //========================
    // Location permission
    //========================
    public static void requestLocationPermission(
            final Activity activity,
            BetterActivityResult<String[], Map<String, Boolean>> locationPermissionRequest,
            BetterActivityResult.OnActivityResult<Map<String, Boolean>> callback
    ) {
        // Shorter form that delegates with a null listener.
        requestLocationPermission(activity, locationPermissionRequest, callback, null);
    }

    /**
     * If location services are off, only the settings dialog is shown. Otherwise an earlier
     * permission dialog is closed and, when foreground or background access is missing, a
     * non-cancelable explanation appears. On agree, fine and coarse access are requested when
     * foreground access is missing; background access is asked for on its own, in a later call,
     * once foreground access is held. Results go to callback; exceptions are logged.
     */
    public static void requestLocationPermission(
            final Activity activity,
            BetterActivityResult<String[], Map<String, Boolean>> locationPermissionRequest,
            BetterActivityResult.OnActivityResult<Map<String, Boolean>> callback,
            LocationPermissionListener permissionListener
    ) {
        try {
            if (!UtilsKt.Companion.isLocationEnabled(activity)) {
                buildAlertMessageNoGps(activity);
            } else {
                // Closing the earlier dialog first keeps repeated calls from stacking dialogs.
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                //checking
                boolean currentLocationAccessGranted = hasLocationPermission(activity);
                boolean backgroundLocationAccessGranted = hasBackgroundLocationPermission(activity);

                //permission request
                if (!currentLocationAccessGranted || !backgroundLocationAccessGranted) { //we need permission
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(Localizer.getLocalizerString("k_33_s7_alert"))
                            .setCancelable(false)
                            .setMessage(Localizer.getLocalizerString(currentLocationAccessGranted ? "k_19_s40_bckgrnd_lctn_msg" : "k_19_s40_lctn_msg"))
                            .setPositiveButton(Localizer.getLocalizerString("k_19_s40_i_agree"), (dialog, id) -> {
                                if (!currentLocationAccessGranted) {
                                    String[] permissions = {permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION};
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.ACCESS_FINE_LOCATION) ||
                                            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.ACCESS_COARSE_LOCATION)) {
                                        locationPermissionRequest.launch(permissions, callback);
                                    } else {
                                        locationPermissionRequest.launch(permissions, callback);
                                    }
                                } else {
                                    locationPermissionRequest.launch(new String[]{permission.ACCESS_BACKGROUND_LOCATION}, callback);
                                }
                                dialog.dismiss();
                            })
                            .setNegativeButton(Localizer.getLocalizerString("k_30_s6_cancel_j"), (dialog, id) -> dialog.dismiss());
                    // The new dialog replaces the static handle so the next call can dismiss it.
                    permissionDialog = builder.create();
                    permissionDialog.show();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "requestLocationPermission: " + e.getMessage(), e);
        }
    }

    //Check location permission
    public static boolean hasLocationPermission(@NonNull Context context) {
        // Below API 23 permissions are granted at install, so the check passes; from API 23 both
        // fine and coarse must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (ActivityCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasBackgroundLocationPermission(@NonNull Context context) {
        // Background location is a separate permission only from API 29, so older versions report
        // it as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                ActivityCompat.checkSelfPermission(context, permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when both foreground and background access are held.
     */
    public static boolean hasAllLocationPermissions(@NonNull Context context) {
        return hasLocationPermission(context) &&
                hasBackgroundLocationPermission(context);
    }


    /**
     * Shared handles let each dialog helper dismiss the dialog it showed before; each keeps a
     * reference to its dialog, and so to the Activity it was built with, until replaced.
     */
    static AlertDialog permissionDialog;
    static AlertDialog locationDeniedDialog;
    static AlertDialog locationDisabledDialog;

    /**
     * Closes any earlier denied dialog, then shows a non-cancelable one whose positive button
     * opens this app's details screen in system settings, where permissions can be changed by
     * hand.
     */
    public static void showLocationDeniedPopup(Activity activity) {
        try {
            if (locationDeniedDialog != null && locationDeniedDialog.isShowing()) {
                locationDeniedDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(Localizer.getLocalizerString("k_33_s7_alert"))
                    .setCancelable(false)
                    .setMessage(Localizer.getLocalizerString("k_102_s4_no_gps"))
                    .setPositiveButton(Localizer.getLocalizerString("k_com_s18_check_setting"), (dialog, id) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.driver.tripmastercameroon"));
                        activity.startActivity(intent);
                    })
                    .setNegativeButton(Localizer.getLocalizerString("k_30_s6_cancel_j"), (dialog, id) -> {
                        dialog.dismiss();
                    });
            locationDeniedDialog = builder.create();
            locationDeniedDialog.setCanceledOnTouchOutside(false);
            locationDeniedDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "requestLocationPermission: " + e.getMessage(), e);
        }
    }

    /**
     * Non-cancelable dialog with a single button, which opens location source settings only if
     * location is still off when tapped.
     */
    private static void buildAlertMessageNoGps(Activity activity) {
        try {
            if (locationDisabledDialog != null && locationDisabledDialog.isShowing()) {
                locationDisabledDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(Localizer.getLocalizerString("k_33_s7_alert"))
                    .setCancelable(false)
                    .setMessage(Localizer.getLocalizerString("k_com_s18_check_setting_msg"))
                    .setPositiveButton(Localizer.getLocalizerString("k_com_s18_check_setting"), (dialog, id) -> {
                        if (!UtilsKt.Companion.isLocationEnabled(activity)) {
                            activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    });
            locationDisabledDialog = builder.create();
            locationDisabledDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "requestLocationPermission: " + e.getMessage(), e);
        }
    }

    /**
     * Entry activity for the sign-in flow; returns the class object, not an instance.
     */
    public static <T> Class getAuthActivity() {
        return MainActivity.class;
    }


    /**
     * Tries the SIM country, then the network country, and turns the two-letter code into an
     * English country name through the country picker library's list. Only a null code moves on to
     * the next source; a non-null code that matches no entry, empty included, returns
     * defaultCountryName. With no code from either source the result comes from the time zone and
     * is a city label, not a country name.
     */
    public static String getDetectedCountry(Context context, String defaultCountryName) {
        // Try to get country using SIM Card
        String countryCode = detectSIMCountry(context);
        if (countryCode == null) {
            // Try to get country using Network/Location
            countryCode = detectNetworkCountry(context);
        }
        if (countryCode != null) {
            List<CCPCountry> countries = CCPCountry.getLibraryMasterCountriesEnglish();
            for (CCPCountry country : countries) {
                if (country.getNameCode().equalsIgnoreCase(countryCode)) {
                    return country.getName();
                }
            }
            return defaultCountryName;
        }

        return detectTimeZoneCountry();
    }

    /**
     * Returns the SIM's ISO country code; any exception is printed and gives null.
     */
    private static String detectSIMCountry(Context mContext) {
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a label from the device time zone ID. From API 24 the ID is canonicalized through ICU
     * and its first metazone ID, if any, is passed as the country part; otherwise an empty string
     * is passed. Any exception gives null.
     */
    private static String detectTimeZoneCountry() {
        try {
            TimeZone tz = TimeZone.getDefault();
            String timeZoneID = tz.getID();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String canonicalID = android.icu.util.TimeZone.getCanonicalID(tz.getID());
                if (canonicalID != null) {
                    Set<String> metaZones = TimeZoneNames.getInstance(Locale.getDefault()).getAvailableMetaZoneIDs(canonicalID);
                    String strings[] = metaZones.toArray(new String[metaZones.size()]);
                    if (strings != null && strings.length > 0) {
                        return getCityAndCountryName(timeZoneID, strings[0]);
                    } else {
                        return getCityAndCountryName(timeZoneID, "");
                    }
                } else {
                    return getCityAndCountryName(timeZoneID, "");
                }
            } else {
                return getCityAndCountryName(timeZoneID, "");
            }
        } catch (Exception e) {
            Log.e(TAG, "detectTimeZoneCountry: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Splits the zone ID on "/": two parts give the second, three give the third and then the
     * second, e.g. America/Argentina/Buenos_Aires gives "Buenos_Aires, Argentina", and other
     * counts give the first. A non-empty countryName is appended, taking the second part's place
     * in the three-part case. IDs without a slash, such as UTC, are returned whole.
     */
    private static String getCityAndCountryName(String timeZoneID, String countryName) {
        if (timeZoneID.contains("/")) {
            String split[] = timeZoneID.split("/");
            if (split.length == 2) {
                if (isNullOrEmpty(countryName)) {
                    return split[1];
                } else {
                    return split[1] + ", " + countryName;
                }
            } else if (split.length == 3) {
                if (isNullOrEmpty(countryName)) {
                    return split[2] + ", " + split[1];
                } else {
                    return split[2] + ", " + countryName;
                }
            } else if (split.length > 0) {
                if (isNullOrEmpty(countryName)) {
                    return split[0];
                } else {
                    return split[0] + ", " + countryName;
                }
            }
        }
        if (isNullOrEmpty(countryName)) {
            return timeZoneID;
        } else {
            return timeZoneID + ", " + countryName;
        }
    }

    /**
     * Network operator's ISO country code; any exception is printed and gives null.
     */
    private static String detectNetworkCountry(Context mContext) {
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Country of the primary locale, read through getLocales from API 24 and the older locale
     * field before that; exceptions give null.
     */
    private static String detectLocaleCountry(Context mContext) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return mContext.getResources().getConfiguration().getLocales().get(0).getCountry();
            } else {
                return mContext.getResources().getConfiguration().locale.getCountry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reparses numeric text with US rules and returns it as a plain string. Text containing the
     * Arabic decimal separator ٫ is split on it, each side parsed, and the parts joined with a
     * dot. Otherwise the whole text is parsed, so "1,234" gives "1234" and "12.50" gives "12.5".
     * Parsing stops at the first invalid character; a failure is logged and the input is returned
     * unchanged.
     */
    public static String getUSNumber(String num) {
        if (num != null && !num.isEmpty()) {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            try {
                if (num.contains("٫")) {
                    num = format.parse(num.split("٫")[0].trim()) + "." + format.parse(num.split("٫")[1].trim());
                } else {
                    num = format.parse(num) + "";
                }
            } catch (Exception e) {
                Log.e(TAG, "getUSNumber: " + e.getMessage(), e);
            }
        }
        return num;
    }

    /**
     * Converts one character at a time, so leading zeros survive: "007" stays "007" where
     * getUSNumber would give "7". Characters that fail to parse, such as "+", are kept as they
     * are.
     */
    public static String getUSNumberWithZero(String num) {
        if (num != null && !num.isEmpty()) {
            StringBuilder str = new StringBuilder("");
            for (int i = 0; i < num.length(); i++) {
                str.append(getUSNumber("" + num.charAt(i)));
            }
            num = str.toString();
        }
        return num;
    }

    /**
     * Hides the keyboard for the focused view's window; with no focus, a new unattached View
     * supplies a null window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //Convert from server date to local date whit date format only
    public static Date convertServerDateToAppLocalDateOnly1DateType(String date) {
        // Reads a date-only value as midnight GMT and round-trips it through the minute-precision
        // display format in the device zone, so the returned instant is still that midnight GMT.
        // Null or unparseable input gives null.
        if (date == null) {
            return null;
        }
        try {
            Date date1 = stringToDateOnly(date);
            Log.e("dateformated", "" + date1);
            if (date1 != null) {
                String appDateFormat = dateToString(date1);
                return stringToDateAppFormat(appDateFormat);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Compares against the labels in the current language, so only text shown in that language
     * maps back. Unknown text and null pass through unchanged.
     */
    public static String getGenderValueFromLocalizedText(String localizedTextGender) {
        if (localizedTextGender == null) {
            return localizedTextGender;
        }
        if (localizedTextGender.equalsIgnoreCase(Localizer.getLocalizerString("k_r33_s2_male"))) {
            return "Male";
        } else if (localizedTextGender.equalsIgnoreCase(Localizer.getLocalizerString("k_r33_s2_female"))) {
            return "Female";
        } else {
            return localizedTextGender;
        }
    }

    /**
     * Male and Female, in any case, become localized labels; anything else is returned unchanged.
     */
    public static String getGenderLocalizedTextFromValue(String valueGender) {
        if (valueGender == null) {
            return valueGender;
        }
        if (valueGender.equalsIgnoreCase("Male")) {
            return Localizer.getLocalizerString("k_r33_s2_male");
        } else if (valueGender.equalsIgnoreCase("Female")) {
            return Localizer.getLocalizerString("k_r33_s2_female");
        } else {
            return valueGender;
        }
    }

    //Convert from server date to local date
    public static Date convertServerDateToAppLocalDateTypeWithSeconds(String date) {
        // Same round trip as convertServerDateToAppLocalDateType but through the seconds pattern,
        // so seconds are kept; the server pattern carries no milliseconds to lose.
        try {
            Date date1 = stringToDate(date);
            if (date1 != null) {
                String appDateFormat = dateToStringWithSeconds(date1);
                return stringToDateAppFormatWithSeconds(appDateFormat);
            }
        } catch (Exception e) {
            Log.e(TAG, "convertServerDateToAppLocalDate: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * English pattern with seconds, formatted in the device zone.
     */
    private static String dateToStringWithSeconds(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(APP_DATE_FORMAT_WITH_SECONDS, Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Parses the seconds pattern in the device zone; any failure gives null.
     */
    public static Date stringToDateAppFormatWithSeconds(String date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(APP_DATE_FORMAT_WITH_SECONDS, Locale.ENGLISH);
            return formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whole minutes from date1 to date2, truncated toward zero: 119 s gives 1.
     */
    public static long getDateIntervalMinute(Date date1, Date date2) {
        return (date2.getTime() - date1.getTime()) / (1000 * 60);
    }


    /**
     * Localisations load before the all-in-one data. Each step catches its own parse errors, so a
     * missing or broken asset leaves its Controller values unset without stopping the other step.
     */
    public static void setupInitialData(Controller controller) {
        //loads the bundled localisations and initial data from assets
        setupLocalisations(controller);
        setupAllInOne(controller);
    }

    /**
     * latest_version is stored only when present and not JSON null, and the response only when it
     * is an object. An unreadable asset yields an empty string, the JSONObject constructor then
     * throws JSONException, and nothing is stored.
     */
    private static void setupLocalisations(Controller controller) {
        Log.d("TAG", "setupLocalisations: start: " + Calendar.getInstance().getTimeInMillis());
        try {
            JSONObject jsonObject = new JSONObject(getTextFileFromAssets(controller, "localisations.json"));

            if (jsonObject.has("latest_version") && !jsonObject.isNull("latest_version")) {
                controller.pref.setLatestVersionLD(jsonObject.getString("latest_version"));
            }

            if (jsonObject.has("response") && jsonObject.get("response") instanceof JSONObject) {
                JSONObject localizeData = jsonObject.getJSONObject("response");
                controller.setLocalizeData(localizeData.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "setupLocalisations: end: " + Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Parsing goes through DataParser, and the response must be a JSONObject. Constant, Setting,
     * City and Language are each stored as a JSON string only when present, an array and
     * non-empty, so an empty array never replaces data already held.
     */
    private static void setupAllInOne(Controller controller) {
        Log.d("TAG", "setupAllInOne: start: " + Calendar.getInstance().getTimeInMillis());
        try {
            Map<String, Object> responseMap = DataParser.parseResponseObject(getTextFileFromAssets(controller, "allinone.json"));

            if (responseMap.containsKey("response") && responseMap.get("response") instanceof JSONObject) {
                JSONObject allDataObj = (JSONObject) responseMap.get("response");

                try {
                    // A failure in any section skips the sections after it; those already stored
                    // stay stored.
                    if (allDataObj.has("Constant") && allDataObj.get("Constant") instanceof JSONArray && allDataObj.getJSONArray("Constant").length() > 0) {
                        controller.setConstantsList(allDataObj.getJSONArray("Constant").toString());
                    }

                    if (allDataObj.has("Setting") && allDataObj.get("Setting") instanceof JSONArray && allDataObj.getJSONArray("Setting").length() > 0) {
                        controller.setSettingsList(allDataObj.getJSONArray("Setting").toString());
                    }


                    if (allDataObj.has("City") && allDataObj.get("City") instanceof JSONArray && allDataObj.getJSONArray("City").length() > 0) {
                        controller.setCities(allDataObj.getJSONArray("City").toString());
                    }


                    if (allDataObj.has("Language") && allDataObj.get("Language") instanceof JSONArray && allDataObj.getJSONArray("Language").length() > 0) {
                        controller.setLocalizeLang(allDataObj.getJSONArray("Language").toString());
                    }
                    Log.d("TAG", "parseAllPreFetchData: ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("TAG", "setupAllInOne: end: " + Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Reads the asset into a buffer sized by available() and decodes it with the platform default
     * charset, UTF-8 on Android. An IOException gives an empty string, which the JSON parsers then
     * reject.
     */
    private static String getTextFileFromAssets(Controller controller, String name) {
        String json = "";
        try {
            InputStream is = controller.getAssets().open(name);

            byte[] buffer = new byte[is.available()];

            is.read(buffer);

            json = new String(buffer);


        } catch (IOException ex) {
            ex.printStackTrace();
            return json;
        }
        return json;
    }

        /**
         * Prefixes the phone with + and the country code only when both are present, e.g. code 44
         * and number 7000 give "+447000". Phone and email are joined on two lines; either one
         * alone is returned by itself, and with neither the result is an empty string.
         */
        public static String getUserPhoneEmail(Driver user) {
            if (user == null){
                return "";
            }
            String numberAndEmail = "";
            String mobileNumber = user.getD_phone();
            if (!isNullOrEmpty(mobileNumber) && !isNullOrEmpty(user.getC_code())) {
                mobileNumber = String.format(Locale.ENGLISH, "+%s%s", user.getC_code(), mobileNumber);
            }
            if (!isNullOrEmpty(mobileNumber)) {
                if (!isNullOrEmpty(user.getD_email())) {
                    numberAndEmail = mobileNumber + "\n" +user.getD_email();
                } else {
                    numberAndEmail = mobileNumber;
                }
            } else if (!isNullOrEmpty(user.getD_email())) {
                numberAndEmail = user.getD_email();
            }
            return numberAndEmail;
        }

    /**
     * Only cash trips qualify. The trip time is read as GMT and compared with now in epoch
     * milliseconds, so the Calendar zones do not affect the result; the window is 2 * 60 * 60 *
     * 1000 = 7,200,000 ms. A trip time in the future gives a negative difference and passes.
     * Unparseable times give false.
     */
    public static boolean canPayChangeAmount(String serverDate, String payMode) {
        if (isNullOrEmpty(serverDate) || isNullOrEmpty(payMode) ||
                !payMode.equalsIgnoreCase("cash")) {
            return false;
        }
        try {
            Date tripDate = Utils.stringToDate(serverDate);
            if (tripDate != null) {
                Calendar cmpDate = Calendar.getInstance();
                Calendar currentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                cmpDate.setTime(tripDate);
                return currentDate.getTimeInMillis() - cmpDate.getTimeInMillis() < 2 * 60 * 60 * 1000;//Change amount can be paid only within two hours of the trip date
            }
        } catch (Exception e) {
            Log.e(TAG, "canPayChangeAmount: " + e.getMessage(), e);
        }
        return false;

    }

    /**
     * Null, empty, "null" and non-numeric text all become 0; non-numeric text is also logged.
     */
    public static double stringToDouble(String amount) {
        if (amount == null || amount.isEmpty() || amount.equalsIgnoreCase("null")) {
            return 0;
        }
        try {
            return Double.parseDouble(amount);
        } catch (Exception e) {
            Log.e(TAG, "stringToDouble: " + e.getMessage(), e);
            return 0;
        }
    }



    /**
     * Method to convert device specific pixels to density pixels.
     */
    public int pxToDp(int px, Context context) {
        // Instance method, unlike the static helpers, so a Utils object is needed to call it.
        // Divides by the same xdpi ratio the xdpi-based dpToPx overloads multiply by and rounds,
        // e.g. 20 px at xdpi 320 gives 10 dp. Metrics come from Controller.
        float dp = px / (Controller.getInstance().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }

    /**
     * Combinations are tested before single modes: card with wallet, then cash with wallet, then
     * all three empty or zero giving "--", then card alone, then wallet, and cash otherwise.
     * Example: card 5, cash 5, wallet 0 gives the card label, since card is tested before cash. A
     * null model also gives "--".
     */
    public static String getTextForTripPayMode(NewTransaction walletModel) {
        if (walletModel == null) {
            return "--";
        } else if (!Utils.isNullOrEmptyOrZero(walletModel.getrCard()) && !Utils.isNullOrEmptyOrZero(walletModel.getrWallet())) {
            return Localizer.getLocalizerString("k_r39_s9_card_wallet");
        } else if (!Utils.isNullOrEmptyOrZero(walletModel.getrCash()) && !Utils.isNullOrEmptyOrZero(walletModel.getrWallet())) {
            return Localizer.getLocalizerString("k_r39_s9_cash_wallet");
        } else if (Utils.isNullOrEmptyOrZero(walletModel.getrCash()) && Utils.isNullOrEmptyOrZero(walletModel.getrWallet()) &&
                Utils.isNullOrEmptyOrZero(walletModel.getrCard())) {
            return "--";
        } else if (!Utils.isNullOrEmptyOrZero(walletModel.getrCard())) {
            return Localizer.getLocalizerString("k_r39_s9_card");
        } else if (!Utils.isNullOrEmptyOrZero(walletModel.getrWallet())) {
            return Localizer.getLocalizerString("k_r39_s9_wallet");
        }
        return Localizer.getLocalizerString("k_r39_s9_cash");
    }


    /**
     * This method return the polyline width.
     *
     * @param zoom_level A float value of google map zoom level.
     * @return An integer value of polyline width.
     */
    public static int getPolylineWidth(float zoom_level) {
        // The line grows as the map zooms in: up to 10 gives 15, up to 16 gives 20, up to 18 gives
        // 30, up to 19 gives 35, and anything above 19 keeps 40. Example: zoom 15.5 gives 20.
        int width = 40;
        if (zoom_level <= 10) {
            width = 15;
        } else if (zoom_level <= 14) {
            width = 20;
        } else if (zoom_level <= 16) {
            width = 20;
        } else if (zoom_level <= 18) {
            width = 30;
        } else if (zoom_level <= 19) {
            width = 35;
        }
        return width;
    }


    /**
     * Check is a value in range from [fromIndex, toIndex).
     *
     * @param index     An int value of current index for check.
     * @param fromIndex An int value of from range index.
     * @param toIndex   An int value of range index upto. toIndex excluded in the array range
     * @return A boolean value. This return true if value is in the range else false.
     */
    private static boolean inRange(int index, int fromIndex, int toIndex) {
        // Used by removeRange; false for every index whenever fromIndex >= toIndex.
        return index >= fromIndex && index < toIndex;
    }

}

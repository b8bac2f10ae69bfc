package com.driver.tripmastercameroon.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.grepixutils.WebService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers in the server's format (GMT, Utils.SERVER_DATE_FORMAT) and the loader of profile
 * and delivery photos.
 */
public class AppUtil {

    /**
     * Now, as the server writes dates: "yyyy-MM-dd HH:mm:ss" in GMT.
     */
    public static String getCurrentDateInGMTZeroInServerFormat() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe;
        // Locale.ENGLISH keeps the digits ASCII under any device language.
        SimpleDateFormat formatter = new SimpleDateFormat(Utils.SERVER_DATE_FORMAT, Locale.ENGLISH);
        // Without this, the device's own time zone would be written.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(new Date());
    }

    /**
     * Reads a trip time stored in the server's format (such as the saved trip start); null when it
     * is empty or not in that format.
     */
    public static Date convertStringDateToAppTripDate(String date) {
        return Utils.stringToDate(date);
    }

    /**
     * Minutes from start to end, with the fraction: 90 seconds gives 1.5.
     */
    public static double getTimeBetweenTwoDateDifference(Date start, Date end) {
        // Negative when end is before start; both dates must be non-null.
        return (end.getTime() - start.getTime()) / 60000.0;
    }

    public static ProfileImageLoader getImageLoaderInstanceForProfileImage(Context context) {
        return new ProfileImageLoader(WebService.getImageLoader(context));
    }

    /**
     * Shows a photo from a URL in an ImageView through the app's Volley image loader; the default
     * user picture stands in while it loads and when it fails.
     */
    public static class ProfileImageLoader {
        private final ImageLoader imageLoader;

        ProfileImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public void displayImage(String url, ImageView imageView) {
            imageLoader.get(url, ImageLoader.getImageListener(imageView, R.drawable.user, R.drawable.user));
        }
    }
}

package com.beltato.gikit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.licensing.LicenseManager;

/**
 * The licence kit: holds the app's one Volley queue and image loader, checks the licence before
 * requests (vldtLic) and at the start (chkJsn), and reads the feature flags of the stored licence.
 */
public class GIKit {
    /**
     * Static, so every GIKit instance shares one request queue and one image loader, each made on
     * first use.
     */
    private static RequestQueue queue;
    private static ImageLoader imageLoader;

    private final Context context;
    private final LicenseManager manager;

    public GIKit(Context context, String baseUrl) {
        // Only the application context is kept, so a GIKit built from an Activity does not hold on
        // to that Activity.
        this.context = context.getApplicationContext();
        manager = new LicenseManager(this.context, baseUrl, this);
    }

    public RequestQueue getQueue() {
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // With LruCache's default sizeOf each bitmap counts as one entry, so at most 20 images
            // are held before the least recently used one goes.
            LruCache<String, Bitmap> cache = new LruCache<>(20);
            imageLoader = new ImageLoader(getQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /**
     * Asks the licence server again once the stored check has run out.
     */
    public void vldtLic() {
        // Nothing happens while the stored check is still valid; the renewed check has no
        // listener, so its outcome is not reported to the caller.
        if (!manager.isCacheValid())
            manager.checkLicense(true, null);
    }

    public void cancelRequestInQueue(String tag) {
        getQueue().cancelAll(tag);
    }

    /**
     * A feature flag of the stored licence: true when its value is "1" or true.
     */
    public boolean ck(String key) {
        // No stored licence JSON, or JSON that does not parse, means the flag is off.
        String json = manager.prefs.sharedPrefs.getString("cns_jsn", null);
        if (json == null)
            return false;
        try {
            // optString gives "" for a missing key, so an absent flag reads as false.
            String value = new JSONObject(json).optString(key);
            return value.equals("1") || value.equalsIgnoreCase("true");
        } catch (JSONException e) {
            return false;
        }
    }

    public void setUcns(String json) {
        LicenseManager.Prefs.putValue(manager.prefs, "cns_jsn", json);
    }

    /**
     * The start's check: a stored licence still in date passes at once, else the server is asked.
     */
    public void chkJsn(GIKitListener listener) {
        // The listener gets success(null) at once on a valid stored check; otherwise it is
        // answered by checkLicense.
        if (manager.isCacheValid())
            listener.success(null);
        else
            manager.checkLicense(true, listener);
    }
}

/*
 * Sends license requests through the kit's Volley queue, stores each response, and keeps a six-day
 * validity date in a private shared-preferences file. checkLicense posts the package identifier,
 * and handleResponse then saves the raw response and the first parsed license. It either reports
 * straight to the listener or, in async mode, checks the stored status: it extends the date, opens
 * the license page, or calls requestLicense when no entry is present. requestLicense posts the
 * key, app label and package identifier, and its response goes to storeResponse. The shared
 * loading flag allows only one request of either kind in flight and is cleared in every response
 * and error callback.
 */
package app.licensing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.myapplication.R;
import com.beltato.gikit.GIKit;
import com.beltato.gikit.GIKitListener;
import com.beltato.gikit.Lic;
import com.beltato.gikit.LicPageActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager for sending license requests and processing them, while
 * saving the responses in the application's shared preferences.
 *
 */
public final class LicenseManager {

    public final Context context;
    public final String licenseKey;
    public final GIKit kit;
    /**
     * Set before a request is queued and cleared in each success and error callback. While it is
     * true, both request methods return at once, so a call made during a pending request is
     * dropped and its listener is never called.
     */
    public boolean loading;
    public final Prefs prefs;

    public LicenseManager(Context applicationContext, String licKey, GIKit giKit) {
        context = applicationContext;
        licenseKey = licKey;
        kit = giKit;
        prefs = new Prefs(applicationContext);
    }

    public static String getAppName(LicenseManager manager) {
        // Takes the label from the application info, so the name follows the manifest label rather
        // than the package name.
        return manager.context.getApplicationInfo().loadLabel(manager.context.getPackageManager()).toString();
    }

    //#region REQUESTS

    public final void requestLicense() {
        if (loading) {
            return;
        }
        loading = true;

        StringRequest request = new StringRequest(Request.Method.POST,
                context.getString(R.string.al), this::storeResponse,
                error -> {
                    loading = false;
                }) {

            @Override
            public final Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put(context.getString(R.string.ad), licenseKey);
                params.put(context.getString(R.string.an), getAppName(LicenseManager.this));
                // Prefixes the package name, so com.example.app is sent as
                // android.com.example.app; checkLicense sends the same value.
                params.put(context.getString(R.string.b), "android." + context.getPackageName());
                params.put(context.getString(R.string.s), "1");

                return params;
            }
        };

        // The request only runs once the kit's queue dispatches it; the result arrives later
        // through storeResponse or the error lambda.
        kit.getQueue().add(request);
    }

    public final void checkLicense(boolean async, GIKitListener listener) {
        if (loading) {
            return;
        }
        loading = true;

        StringRequest request = new StringRequest(Request.Method.POST,
                context.getString(R.string.gl), rsp1 -> handleResponse(async, listener, rsp1),
                error -> {
                    loading = false;
                    if (listener != null) {
                        // The listener gets null, so it receives no error detail.
                        listener.error(null);
                    }
                }) {

            @Override
            public final Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put(context.getString(R.string.b), "android." + context.getPackageName());

                return params;
            }
        };

        kit.getQueue().add(request);
    }

    //#endregion

    //#region HELPERS

    public final boolean isCacheValid() {
        // "lld" holds the date until which the stored license stays valid
        long lastLD = prefs.sharedPrefs.getLong("lld", 0L);
        // The stored date lies in the future exactly when this difference is negative. With lld
        // set six days ahead, a check after five days gives a negative difference and true, and
        // after seven days a positive one and false. With no stored date the default 0 makes the
        // difference the current time, so the result is false.
        long diff = Calendar.getInstance().getTimeInMillis() - lastLD;
        return diff < 0;
    }

    private void storeResponse(String rsp) {
        loading = false;
        Prefs.putValue(prefs, "lic_rsp", rsp);
        List<Lic> licenses = ModelParser.parseResponseModelList(rsp, Lic.class);
        // An empty list, from a missing or non-array "response" field or unparsable text, leaves
        // the previous cns_jsn value in place.
        if (licenses.size() > 0) {
            Lic lic = licenses.get(0);
            Prefs.putValue(prefs, "cns_jsn", lic.getJson());
        }
        Calendar c = Calendar.getInstance();
        // The validity date moves six days ahead even when no license was parsed.
        c.add(Calendar.DAY_OF_YEAR, 6);
        Prefs.putValue(prefs, "lld", c.getTimeInMillis());
    }

    private void handleResponse(boolean async, GIKitListener listener, String rsp) {
        loading = false;
        Prefs.putValue(prefs, "lic_rsp", rsp);
        List<Lic> licenses2 = ModelParser.parseResponseModelList(rsp, Lic.class);
        // True when the response held at least one parsed license entry.
        boolean isDomainCorrect = licenses2.size() > 0;
        if (isDomainCorrect) {
            Lic lic = licenses2.get(0);
            Prefs.putValue(prefs, "cns_jsn", lic.getJson());
        }

        if (async) {
            // check the stored license response
            String lic_rsp = prefs.sharedPrefs.getString("lic_rsp", null);
            // The value read back is the response committed just above, so this list holds the
            // same entries as licenses2.
            List<Lic> licenses = ModelParser.parseResponseModelList(lic_rsp, Lic.class);
            // if there is a stored entry
            if (licenses.size() > 0) {
                // check if the license is valid
                if (licenses.get(0).getStatus().equalsIgnoreCase("1")) {
                    // if so, move the next check date six days ahead
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_YEAR, 6);
                    Prefs.putValue(prefs, "lld", c.getTimeInMillis());
                    if (listener != null && isDomainCorrect) {
                        listener.success(null);
                    }
                }
                // else restrict access to the app
                else {
                    if (listener != null) {
                        listener.error(null);
                    }
                    // This static flag keeps a second license page from being started while one is
                    // marked open; this code only ever sets it to true.
                    if (!LicPageActivity.isActivityOpened) {
                        LicPageActivity.isActivityOpened = true;
                        Intent intent = new Intent(context, LicPageActivity.class);
                        // NEW_TASK is needed to start an activity from a non-activity context, and
                        // CLEAR_TASK removes the app's existing activities from the task, leaving
                        // the license page alone.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                }
            } else {
                if (listener != null && isDomainCorrect) {
                    listener.success(null);
                }
                // Loading was already cleared above, so this request is sent, and its response
                // goes through storeResponse, which writes a fresh date.
                requestLicense();
            }


        }
        // else send raw callback for license check
        else if (listener != null) {
            if (isDomainCorrect) {
                listener.success(null);
            }
            else {
                listener.error(null);
            }
        }
    }

    //#endregion

    //#region SHARED PREFS

    public static final class Prefs {
        public final SharedPreferences sharedPrefs;
        public final SharedPreferences.Editor editor;

        public Prefs(Context c) {
            // All manager state lives in the private file "lic"; the editor is created once and
            // shared by every putValue call.
            sharedPrefs = c.getSharedPreferences("lic", Context.MODE_PRIVATE);
            editor = sharedPrefs.edit();
        }

        public static void putValue(Prefs pref, String k, Object v) {
            SharedPreferences.Editor e;
            if (v instanceof String) {
                e = pref.editor.putString(k, (String) v);
            } else if (v instanceof Long) {
                // The dates passed from storeResponse and handleResponse arrive boxed as Long and
                // land here.
                e = pref.editor.putLong(k, (long) v);
            } else if (v instanceof Boolean) {
                e = pref.editor.putBoolean(k, (boolean) v);
            } else if (v instanceof Integer) {
                e = pref.editor.putInt(k, (int) v);
            } else if (v instanceof Float) {
                e = pref.editor.putFloat(k, (float) v);
            } else {
                // any remaining value (such as null) goes through putString
                e = pref.editor.putString(k, (String) v);
            }
            // commit writes synchronously before returning, so a read that follows in the same
            // call sees the new value.
            e.commit();
        }
    }

    //#endregion
}

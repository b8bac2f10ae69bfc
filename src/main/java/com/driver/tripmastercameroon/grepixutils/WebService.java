/*
 * Sends HTTP requests through Volley and hands each result to a WebRequestResponseListener. The
 * short executeRequest overloads only fill in defaults such as POST, a 60000 ms timeout and the
 * tag "tag", then reach the general map-based form. That form replaces the caller's parameters
 * with one encrypted req field built by getBodyParams. executeRequestThirdParty and the
 * string-body overload send their data unencrypted. Every path ends in executeRequest(context,
 * request, timeout), which sets the retry policy and queues the request on the giKit instance that
 * the static helpers create lazily and share.
 */
package com.driver.tripmastercameroon.grepixutils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.UtilsKt;
import com.beltato.gikit.GIKit;
import com.beltato.gikit.GIKitListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WebService {
    private static final String TAG = "WebService";
    /**
     * Created on first use by whichever helper runs first, then reused for the life of the
     * process, so a Context passed on later calls has no effect. The helpers without a Context
     * build it from Controller.getInstance().
     */
    private static GIKit giKit;

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, 60000, "tag", true, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, int timeout, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, timeout, "tag", true, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, boolean showError, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, 60000, "tag", showError, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, int timeout, boolean showError, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, timeout, "tag", showError, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, String tag, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, 60000, tag, true, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, int timeout, String tag, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, timeout, tag, true, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, boolean showError, String tag, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, 60000, tag, showError, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, Map<String, String> params, String url, int timeout, String tag, boolean showError, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, Request.Method.POST, params, url, timeout, tag, showError, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, boolean showError, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, requestType, params, url, 60000, "tag", showError, null, webRequestResponseListener);
    }

    /**
     * This is the only short overload that hard-codes showError to false, so its connection and
     * server errors never produce a toast.
     */
    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, requestType, params, url, 60000, "tag", false, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, int timeout, boolean showError, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, requestType, params, url, timeout, "tag", showError, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, String tag, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, requestType, params, url, 60000, tag, true, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, int timeout, String tag, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, requestType, params, url, timeout, tag, true, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, boolean showError, String tag, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, requestType, params, url, 60000, tag, showError, null, webRequestResponseListener);
    }

    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, int timeout, String tag, boolean showError, WebRequestResponseListener webRequestResponseListener) {
        return WebService.executeRequest(context, requestType, params, url, timeout, tag, showError, null, webRequestResponseListener);
    }

    /**
     * Returns false for the five image keys, matched exactly, and for upload_image and
     * pay_response, matched ignoring case; only keys that pass have their values appended to msg.
     */
    private static boolean canPrintParam(String key) {
        return !key.equals("driver_image")
                && !key.equals("sr_meter_image")
                && !key.equals("er_meter_image")
                && !key.equals("car_image_back")
                && !key.equals("car_image")
                && !key.equalsIgnoreCase("upload_image")
                && !key.equalsIgnoreCase("pay_response");
    }

    public static RequestQueue executeRequest(Context context, int requestType, Map<String, String> params, String url, int timeout, String tag, boolean showError, Map<String, String> headers, WebRequestResponseListener webRequestResponseListener) {
        // params holds the caller's plain values. getBodyParams replaces them with a single req
        // entry, so requestData, not params, is what getParams sends and what the msg loop walks.
        Map<String, String> requestData = getBodyParams(params);

        StringBuilder msg = new StringBuilder("executeRequest: ");
        if (requestData != null && requestData.size() > 0) {
            msg.append(url);

            if (url != null) {
                if (!url.endsWith("?") || !url.contains("?"))
                    msg.append("?");
            }

            for (String key : requestData.keySet()) {
                if (canPrintParam(key)) {
                    msg.append(key);
                    msg.append("=");
                    msg.append(requestData.get(key));
                    msg.append("&");
                }
            }
            String tempStr = msg.toString();
            if (tempStr.endsWith("&"))
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            if (tempStr.endsWith("?"))
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            msg = new StringBuilder(tempStr);

        } else
            msg.append(url);

        // isSuccess is only response != null. Any status field inside the body, such as the one
        // ErrorJsonParsing.getCloudResponse reads, is left to the listener to check.
        StringRequest stringRequest = new StringRequest(requestType, url, response -> {
            webRequestResponseListener.onApiResponseListener(response, response != null, null);
        }, error -> {
            // An auth failure cancels every request tagged "tag", whatever this request's own tag
            // is, forces logout, and never reaches the listener.
            if (error instanceof AuthFailureError) {
                cancelRequestInQueue(context, "tag");
                Controller.getInstance().forceLogout();
            } else {
                // Only NoConnectionError and ServerError produce a message. A TimeoutError or any
                // other error leaves it empty, so no toast appears, though the listener still
                // receives the error.
                String errorMessage = "";
                if (error instanceof NoConnectionError)
                    errorMessage = Localizer.getLocalizerString("k_com_s18_setting_internet_msg");
                else if (error instanceof ServerError) {
                    // The server's error body becomes the message. If it parses as JSON with a
                    // message field, that field is passed to Localizer as a key; otherwise the raw
                    // body text is kept.
                    errorMessage = new String(error.networkResponse.data);
                    try {
                        errorMessage = "" + new JSONObject(errorMessage).getString("message");
                        errorMessage = Localizer.getLocalizerString("" + errorMessage);
                    } catch (JSONException e) {
                    }
                }
                // showError only gates the toast; the listener is called with null, false and the
                // error either way.
                if (showError && !errorMessage.isEmpty())
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                webRequestResponseListener.onApiResponseListener(null, false, error);
            }
        }) {
            // Volley form-encodes this map into the body for body-carrying methods such as POST
            // and PUT, so with a GET method these values are not sent.
            @Override
            protected Map<String, String> getParams() {
                return requestData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Null headers fall back to Volley's default empty header map; every short
                // overload passes null.
                return headers != null ? headers : super.getHeaders();
            }
        };

        // The tag lets cancelRequestInQueue and cancelAllRequests find this request later; the
        // timeout goes into the retry policy set downstream.
        stringRequest.setTag(tag);
        return WebService.executeRequest(context, stringRequest, timeout);
    }

    /**
     * Follows the same flow as the encrypted map form, with two differences. First, params go out
     * form-encoded exactly as given, with no req wrapping or e timestamp. Second, an auth failure
     * forces logout only when allowForceLogout is true; when it is false, the auth error is
     * handled like any other failure and reaches the listener.
     */
    public static RequestQueue executeRequestThirdParty(Context context, int requestType, Map<String, String> params, String url, int timeout, String tag, boolean showError, boolean allowForceLogout, Map<String, String> headers, WebRequestResponseListener webRequestResponseListener) {
        StringBuilder msg = new StringBuilder("executeRequest: ");
        if (params != null && params.size() > 0) {
            msg.append(url);

            if (url != null) {
                if (!url.endsWith("?") || !url.contains("?"))
                    msg.append("?");
            }

            for (String key : params.keySet()) {
                if (canPrintParam(key)) {
                    msg.append(key);
                    msg.append("=");
                    msg.append(params.get(key));
                    msg.append("&");
                }
            }
            String tempStr = msg.toString();
            if (tempStr.endsWith("&"))
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            if (tempStr.endsWith("?"))
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            msg = new StringBuilder(tempStr);

        } else
            msg.append(url);

        StringRequest stringRequest = new StringRequest(requestType, url, response -> {
            webRequestResponseListener.onApiResponseListener(response, response != null, null);
        }, error -> {
            if (error instanceof AuthFailureError && allowForceLogout) {
                cancelRequestInQueue(context, "tag");
                Controller.getInstance().forceLogout();
            } else {
                String errorMessage = "";
                if (error instanceof NoConnectionError)
                    errorMessage = Localizer.getLocalizerString("k_com_s18_setting_internet_msg");
                else if (error instanceof ServerError) {
                    errorMessage = new String(error.networkResponse.data);
                    try {
                        JSONObject errorJO = new JSONObject(errorMessage);
                        errorMessage = errorJO.getString("message");
                    } catch (JSONException e) {
                    }
                }
                if (showError && !errorMessage.isEmpty())
                    Toast.makeText(context, Localizer.getLocalizerString("" + errorMessage), Toast.LENGTH_LONG).show();
                webRequestResponseListener.onApiResponseListener(null, false, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The map is sent as given, so empty values are kept, unlike getBodyParams, which
                // filters values through Utils.isNullOrEmptyOnly.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }
        };

        stringRequest.setTag(tag);
        return WebService.executeRequest(context, stringRequest, timeout);
    }

    /**
     * Sends requestData as a raw, unencrypted UTF-8 JSON body; auth failures and error messages
     * are handled as in executeRequestThirdParty.
     */
    public static RequestQueue executeRequest(Context context, int requestType, String requestData, String url, int timeout, String tag, boolean showError, boolean allowForceLogout, Map<String, String> headers, WebRequestResponseListener webRequestResponseListener) {
        StringBuilder msg = new StringBuilder("executeRequest: ");
        msg.append(url);

        StringRequest stringRequest = new StringRequest(requestType, url, response -> {
            webRequestResponseListener.onApiResponseListener(response, response != null, null);
        }, error -> {
            if (error instanceof AuthFailureError && allowForceLogout) {
                cancelRequestInQueue(context, "tag");
                Controller.getInstance().forceLogout();
            } else {
                String errorMessage = "";
                if (error instanceof NoConnectionError)
                    errorMessage = Localizer.getLocalizerString("k_com_s18_setting_internet_msg");
                else if (error instanceof ServerError) {
                    errorMessage = new String(error.networkResponse.data);
                    try {
                        JSONObject errorJO = new JSONObject(errorMessage);
                        errorMessage = errorJO.getString("message");
                    } catch (JSONException e) {
                    }
                }
                if (showError && !errorMessage.isEmpty())
                    Toast.makeText(context, Localizer.getLocalizerString("" + errorMessage), Toast.LENGTH_LONG).show();
                webRequestResponseListener.onApiResponseListener(null, false, error);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // A null requestData sends no body at all rather than an empty JSON object.
                return (requestData == null) ? null : requestData.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // When headers are passed, Content-Type is put into that same caller-owned map, so
                // the caller sees it added; with null headers, a fresh map holds only
                // Content-Type.
                Map<String, String> defaultHeaders = new HashMap<>();
                defaultHeaders = headers != null ? headers : defaultHeaders;
                defaultHeaders.put("Content-Type", "application/json");
                return defaultHeaders;
            }

            @Override
            public String getBodyContentType() {
                // Volley writes this value as the body's content type, with the charset matching
                // the UTF-8 bytes from getBody.
                return "application/json; charset=utf-8";
            }
        };


        stringRequest.setTag(tag);
        return WebService.executeRequest(context, stringRequest, timeout);
    }

    /**
     * Uses the same 60000 ms default as the short overloads.
     */
    public static <T> RequestQueue executeRequest(Context context, Request<T> request) {
        return WebService.executeRequest(context, request, 60000);
    }

    /**
     * With Volley's default retry count of 1 and backoff multiplier of 1, a 60000 ms timeout gives
     * a first attempt of 60000 ms and a retry of 120000 ms, because each retry adds timeout times
     * multiplier. Any exception during setup or queuing, including one from giKit.vldtLic, is
     * printed and turns into a null return, so callers may get null instead of a queue.
     */
    public static <T> RequestQueue executeRequest(Context context, Request<T> request, int timeout) {
        try {
            request.setRetryPolicy(new DefaultRetryPolicy(timeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return addToRequestQueue(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ImageLoader getImageLoader(Context context) {
        if (giKit == null)
            giKit = new GIKit(context, "https://api.ridehub.example/webservices/1.1.4/index.php");
        return giKit.getImageLoader();
    }

    /**
     * Runs giKit.vldtLic before every add, so the request is added only if that call returns
     * normally. The queue given back is whatever giKit.getQueue returns after the add.
     */
    public static <T> RequestQueue addToRequestQueue(Context context, Request<T> req) {
        if (giKit == null)
            giKit = new GIKit(context, "https://api.ridehub.example/webservices/1.1.4/index.php");

        giKit.vldtLic();
        giKit.getQueue().add(req);
        return giKit.getQueue();
    }

    /**
     * Ensures giKit exists before forwarding the tag, so a cancel issued before any request was
     * sent still has an instance to call.
     */
    public static void cancelRequestInQueue(Context context, String tag) {
        if (giKit == null)
            giKit = new GIKit(context, "https://api.ridehub.example/webservices/1.1.4/index.php");

        giKit.cancelRequestInQueue(tag);
    }

    /**
     * This helper and the two after it take no Context, so a first call from any of them builds
     * giKit from Controller.getInstance().
     */
    public static boolean check(String key){
        if (giKit == null)
            giKit = new GIKit(Controller.getInstance(), "https://api.ridehub.example/webservices/1.1.4/index.php");

        return giKit.ck(key);
    }

    public static void setUcns(String bts) {
        if (giKit == null)
            giKit = new GIKit(Controller.getInstance(), "https://api.ridehub.example/webservices/1.1.4/index.php");

        giKit.setUcns(bts);
    }

    public static void getCnst(GIKitListener listener) {
        if (giKit == null)
            giKit = new GIKit(Controller.getInstance(), "https://api.ridehub.example/webservices/1.1.4/index.php");

        giKit.chkJsn(listener);
    }

    /**
     * Only these two tags are cancelled; a request sent with any other custom tag stays queued.
     */
    public static void cancelAllRequests(Context context) {
        cancelRequestInQueue(context, "tag");
        cancelRequestInQueue(context, "upudateProfileApiTag");
    }

    /**
     * Drops every value that Utils.isNullOrEmptyOnly flags, except a non-null d_email, and copies
     * the rest into a JSON object. It then adds e and returns a new map whose only entry, req,
     * holds Controller.encryptText of the JSON text. For example, {trip_id=12} yields req holding
     * the encrypted form of {"trip_id":"12","e":<current GMT millis>}.
     */
    public static Map<String, String> getBodyParams(Map<String, String> requestData) {
        JSONObject requestBody = new JSONObject();
        if (requestData != null && requestData.size() > 0)
            for (String key : requestData.keySet())
                if (!Utils.isNullOrEmptyOnly(requestData.get(key))) {
                    try {
                        requestBody.put(key, requestData.get(key));
                    } catch (JSONException ignored) {
                    }
                } else {
                    // An empty d_email is still sent so the server can clear it
                    if (key.equalsIgnoreCase("d_email") && !Objects.isNull(requestData.get(key))) {
                        try {
                            requestBody.put(key, requestData.get(key));
                        } catch (JSONException ignore) {
                        }
                    }
                }
        try {
            // e is put after the loop, so a caller key named e is replaced by the timestamp.
            requestBody.put("e", UtilsKt.Companion.getCurrentGMTTimeInMills());
        } catch (JSONException ignored) {
        }

        Map<String, String> params = new HashMap<>();
        // A null or empty input map still yields a req holding only e.
        params.put("req", Controller.encryptText(requestBody.toString()));
        return params;
    }

    /**
     * Receives the response body with isSuccess true when the body is non-null, or null, false and
     * the VolleyError on failure; it is not called when an auth failure forces logout.
     */
    public interface WebRequestResponseListener {
        void onApiResponseListener(Object response, boolean isSuccess, VolleyError error);
    }
}

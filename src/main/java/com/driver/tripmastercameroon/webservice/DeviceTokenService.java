/*
 * Sends the driver's device details to the UPDATE_PROFILE endpoint and starts social login. Each
 * sendDeviceTokenToServer overload puts the driver's API key and id, the platform "Android", the
 * brand/product/model text, the SDK level and the app version into a map, then calls
 * WebService.executeRequest with the flag true. The overloads differ in where the driver comes
 * from (Controller.getLoggedDriver or an argument), whether the caller's map is extended or a new
 * map containing DEVICE_TOKEN is built, and whether the caller's listener or a logging lambda gets
 * the reply. When the driver is null, or in two overloads while controller.isUpdaingLocation is
 * true, nothing is sent and no listener is called.
 */
package com.driver.tripmastercameroon.webservice;

import android.os.Build;
import android.util.Log;

import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.grepixutils.WebService.WebRequestResponseListener;
import com.driver.tripmastercameroon.model.Driver;

import java.util.HashMap;
import java.util.Map;

public class DeviceTokenService {

    /**
     * Writes into the caller's map, so the caller sees the added fields afterwards; DEVICE_TOKEN
     * is sent only if the caller already put it there.
     */
    public static void sendDeviceTokenToServer(Map<String, String> params,
                                               WebRequestResponseListener webRequestResponseListener) {
        Controller controller = Controller.getInstance();
        Driver driver = controller.getLoggedDriver();
        if (driver != null) {


            params.put(Constants.Keys.API_KEY, driver.getApiKey());
            params.put(Constants.Keys.DRIVER_ID, driver.getDriver_id());
            params.put(Constants.Keys.DEVICE_TYPE, Constants.Values.DEVICE_TYPE_ANDROID);
            // Joins the three build strings with spaces: brand "acme", product "p1" and model "M1"
            // give "acme p1 M1".
            params.put(Constants.Keys.DEV_TYPE, Build.BRAND + " " + Build.PRODUCT + " " + Build.MODEL);
            // Appending "" turns the int into a String for the String map: SDK level 33 becomes
            // "33".
            params.put(Constants.Keys.DEVICE_VERSION, Build.VERSION.SDK_INT + "");
            params.put(Constants.Keys.APP_VERSION, "1.0.34");

            WebService.executeRequest(controller, params, Constants.Urls.UPDATE_PROFILE, true, webRequestResponseListener);



        }
    }
    /**
     * Builds a fresh map, so no caller map is changed, and adds the given token under
     * DEVICE_TOKEN.
     */
    public static void sendDeviceTokenToServer(Controller controller, String token, WebRequestResponseListener webRequestResponseListener) {
        Driver driver = controller.getLoggedDriver();

        if (driver != null) {


            Map<String, String> params = new HashMap<>();
            params.put(Constants.Keys.API_KEY, driver.getApiKey());
            params.put(Constants.Keys.DRIVER_ID, driver.getDriver_id());
            params.put(Constants.Keys.DEVICE_TYPE, Constants.Values.DEVICE_TYPE_ANDROID);
            params.put(Constants.Keys.DEVICE_TOKEN, token);
            params.put(Constants.Keys.DEV_TYPE, Build.BRAND + " " + Build.PRODUCT + " " + Build.MODEL);
            params.put(Constants.Keys.DEVICE_VERSION, Build.VERSION.SDK_INT + "");
            params.put(Constants.Keys.APP_VERSION, "1.0.34");

            WebService.executeRequest(controller, params, Constants.Urls.UPDATE_PROFILE, true, webRequestResponseListener);
        }
    }




    /**
     * Accepts a null controller, in which case the driver is never read and nothing is sent.
     */
    public static void sendDeviceTokenToServer(Controller controller, Map<String, String> params,

                                               WebRequestResponseListener webRequestResponseListener) {
        Driver driver = controller != null ? controller.getLoggedDriver() : null;
        if (controller != null) {
            // While isUpdaingLocation is set, the request is dropped rather than delayed, and the
            // listener never runs.
            if (!controller.isUpdaingLocation && driver != null) {
                params.put(Constants.Keys.API_KEY, driver.getApiKey());
                params.put(Constants.Keys.DRIVER_ID, driver.getDriver_id());
                params.put(Constants.Keys.DEVICE_TYPE, Constants.Values.DEVICE_TYPE_ANDROID);
                params.put(Constants.Keys.DEV_TYPE, Build.BRAND + " " + Build.PRODUCT + " " + Build.MODEL);
                params.put(Constants.Keys.DEVICE_VERSION, Build.VERSION.SDK_INT + "");
                params.put(Constants.Keys.APP_VERSION, "1.0.34");


                WebService.executeRequest(controller, params, Constants.Urls.UPDATE_PROFILE, true, webRequestResponseListener);
            }
        }
    }






    /**
     * The reply is only logged under the tag DeviceTokenService; isSuccess and error are ignored,
     * so a failed update goes unnoticed by the caller.
     */
    public static void sendDeviceTokenToServer(Controller controller, String token) {
        Driver driver = controller.getLoggedDriver();

           if (driver != null) {
            Map<String, String> params = new HashMap<>();
            params.put(Constants.Keys.API_KEY, driver.getApiKey());
            params.put(Constants.Keys.DRIVER_ID, driver.getDriver_id());
            params.put(Constants.Keys.DEVICE_TYPE, Constants.Values.DEVICE_TYPE_ANDROID);
            params.put(Constants.Keys.DEVICE_TOKEN, token);
            params.put(Constants.Keys.DEV_TYPE, Build.BRAND + " " + Build.PRODUCT + " " + Build.MODEL);
            params.put(Constants.Keys.DEVICE_VERSION, Build.VERSION.SDK_INT + "");
            params.put(Constants.Keys.APP_VERSION, "1.0.34");
            WebService.executeRequest(controller, params,
                    Constants.Urls.UPDATE_PROFILE, true,
                    (response, isSuccess, error) -> Log.d("DeviceTokenService", "onUpdateDeviceTokenOnServer: " + response));

        }
    }

    /**
     * Sends only social_id, set to fireToken1, with no driver credentials or device fields, using
     * the executeRequest overload without the boolean flag.
     */
    public static void loginWithSocialMedia(Controller controller, String fireToken1, WebRequestResponseListener webRequestResponseListener) {
        Map<String, String> params = new HashMap<>();
        params.put("social_id", fireToken1);

        WebService.executeRequest(controller, params, Constants.Urls.URL_USER_SOCIAL_LOGIN, webRequestResponseListener);
    }
    /**
     * The driver comes from the caller instead of the logged session; the Controller singleton
     * supplies only the request context and the isUpdaingLocation check.
     */
    public static void sendDeviceTokenToServer(Driver driver, Map<String, String> params,
                            WebRequestResponseListener webRequestResponseListener) {
        Controller controller = Controller.getInstance();
        if (controller != null) {
            if (!controller.isUpdaingLocation && driver != null) {
                params.put(Constants.Keys.API_KEY, driver.getApiKey());
                params.put(Constants.Keys.DRIVER_ID, driver.getDriver_id());
                params.put(Constants.Keys.DEVICE_TYPE, Constants.Values.DEVICE_TYPE_ANDROID);
                params.put(Constants.Keys.DEV_TYPE, Build.BRAND + " " + Build.PRODUCT + " " + Build.MODEL);
                params.put(Constants.Keys.DEVICE_VERSION, Build.VERSION.SDK_INT + "");
                params.put(Constants.Keys.APP_VERSION, "1.0.34");

                WebService.executeRequest(controller, params, Constants.Urls.UPDATE_PROFILE, true, webRequestResponseListener);
            }
        }
    }

    /**
     * Unlike the map-taking overloads, this one does not check isUpdaingLocation or whether the
     * controller is null before sending.
     */
    public static void sendDeviceTokenToServer(Driver driver, String token, WebRequestResponseListener webRequestResponseListener) {
        Controller controller = Controller.getInstance();
        if (driver != null) {
            Map<String, String> params = new HashMap<>();
            params.put(Constants.Keys.API_KEY, driver.getApiKey());
            params.put(Constants.Keys.DRIVER_ID, driver.getDriver_id());
            params.put(Constants.Keys.DEVICE_TYPE, Constants.Values.DEVICE_TYPE_ANDROID);
            params.put(Constants.Keys.DEVICE_TOKEN, token);
            params.put(Constants.Keys.DEV_TYPE, Build.BRAND + " " + Build.PRODUCT + " " + Build.MODEL);
            params.put(Constants.Keys.DEVICE_VERSION, Build.VERSION.SDK_INT + "");
            params.put(Constants.Keys.APP_VERSION, "1.0.34");

            WebService.executeRequest(controller, params, Constants.Urls.UPDATE_PROFILE, true, webRequestResponseListener);
        }
    }
}

package com.driver.tripmastercameroon.webservice;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of APIInterface. Its paths start at webservices/, so the base URL is the
 * root of the app server named in Constants.Urls.
 */
public class APIClient {
    private static final String BASE_URL = "https://apps.ridebooking.example/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Replies reach the screens on the main thread, as Retrofit does on a device.
                    .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}

/*
 * Retrofit service interface whose methods each POST form-encoded fields taken from a String map
 * to a path resolved against the Retrofit base URL. The return type sets how the reply is read:
 * NearUserResponse is converted into a model, ResponseBody stays raw, and Void discards the body.
 */
package com.driver.tripmastercameroon.webservice;

import com.driver.tripmastercameroon.webservice.model.NearUserResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {
    @FormUrlEncoded
    @POST("webservices/1.1.4/index.php/userapi/getnearbyuserlists")
    Call<NearUserResponse> getNearUsers(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("webservices/1.1.4/index.php/tripapi/gettrips")
    Call<ResponseBody> getTrips(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("webservices/1.1.4/index.php/tripapi/getrevisedtrips")
    Call<ResponseBody> getRevisedTrips(@FieldMap Map<String, String> params);
    /**
     * The relative path here matches Constants.Urls.URL_GET_MTRIPS_TRIP_REQUEST, and getTrips
     * matches DRIVER_TRIP_HISTORY without its '?', so a server path change must be made in both
     * places.
     */
    @FormUrlEncoded
    @POST("webservices/1.1.4/index.php/mtripapi/getmtrips")
    Call<ResponseBody> getMTripsMTripID(@FieldMap Map<String, String> params);
    /**
     * Call<Void> yields only success or failure, so nothing from the response body reaches the
     * caller.
     */
    @FormUrlEncoded
    @POST("webservices/push2/RiderAndroidIosPushNotification.php")
    Call<Void> sendRiderNotrification(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("webservices/tw_sms/index2.php")
    Call<ResponseBody> sendOtp(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("webservices/tw_email/index.php")
    Call<ResponseBody> sendEmailOtp(@FieldMap Map<String, String> params);
}

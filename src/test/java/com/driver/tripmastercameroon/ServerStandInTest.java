/*
 * Checks that the app's own WebService.executeRequest reaches the test server and gets back
 * replies in the shape the app parses. It does so with a validate, register, validate round for
 * one phone number. setUp resets the server and the licence kit and marks the licence passed. post
 * turns the callback call into a blocking one that returns the reply as JSON.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's WebService reaches the server stand-in through the hosts the code names, its one
 * encrypted req field is read there, and the reply comes back in the shape the app parses.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        AppHarness.licencePassed(controller, "{}");
    }

    private JSONObject post(String url, Map<String, String> params) throws Exception {
        // An AtomicReference holds the reply, because the callback may run on another thread while
        // await polls.
        AtomicReference<Object> reply = new AtomicReference<>();
        WebService.executeRequest(controller, params, url, false, (response, isSuccess, error) ->
                reply.set(isSuccess ? response : error));
        AppHarness.await(() -> reply.get() != null);
        return new JSONObject(reply.get().toString());
    }

    @Test
    public void aRegisteredDriverIsFoundByPhoneValidation() throws Exception {
        Map<String, String> phone = new HashMap<>();
        phone.put("d_phone", "677123456");
        phone.put("c_code", "237");
        // Before registration, validation answers with a boolean true under "response". Afterwards
        // it answers with the driver's record, including a non-empty api_key.
        assertEquals(true, post("https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?", phone).get("response"));

        Map<String, String> registration = new HashMap<>(phone);
        registration.put("iso_code", "CM");
        registration.put("d_fname", "Ada");
        registration.put("d_lname", "Ngono");
        registration.put("fire_password", "secret99");
        assertEquals("OK", post("https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/phregistration?", registration).getString("status"));

        JSONObject found = post("https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?", phone);
        assertTrue(found.getJSONObject("response").getString("api_key").length() > 0);
        assertEquals("Ada", found.getJSONObject("response").getString("d_fname"));
    }
}

/*
 * Launches MainActivity as Android would and checks where the splash leads. A fresh licence ends
 * on the licence page; a passed licence with no saved driver ends on the auth landing fragment; a
 * saved driver goes to SlideMainActivity. setUp only resets the server and the licence kit, so
 * each test sets the licence state and the sign-in itself. nextStarted reads the intents started
 * from the application context.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.beltato.gikit.LicPageActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.utils.Localizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as Android runs it: the launcher activity's splash checks the licence, loads the
 * server's constants and localisations, then leads on by the driver's state.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    @Test
    public void aRefusedLicenceEndsOnTheLicencePage() throws Exception {
        // The licence kit is left fresh, with no licencePassed call, so the licence check is
        // refused.
        AppHarness.buildActivity(MainActivity.class).setup();
        AppHarness.await(() -> nextStarted(LicPageActivity.class.getName()));
    }

    @Test
    public void aSignedOutDriverIsLedToTheAuthLanding() throws Exception {
        AppHarness.licencePassed(controller, "{}");
        MainActivity activity = AppHarness.buildActivity(MainActivity.class).setup().get();
        AppHarness.await(() -> {
            // The current destination is null before the graph sets it, hence the null check.
            NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination();
            return destination != null && destination.getId() == R.id.mainAuthFragment;
        });
        // The currency constant and the localised strings show that the splash loaded both from
        // the server on the way.
        assertEquals("XAF", controller.getConstantsValueForKey("currency"));
        assertEquals("Continue", Localizer.getLocalizerString("k_s10_contne"));
    }

    @Test
    public void aSignedInDriverGoesHome() throws Exception {
        AppHarness.licencePassed(controller, "{}");
        Driver driver = Driver.parseJsonAfterLogin("{\"status\":\"OK\",\"response\":{\"driver_id\":\"1\",\"api_key\":\"key-driver-1\",\"d_fname\":\"Daniel\",\"d_lname\":\"Mbarga\",\"d_phone\":\"690000001\",\"c_code\":\"237\"}}");
        // The driver is saved before launch, so the splash finds a signed-in driver.
        controller.saveDriver(driver);
        MainActivity activity = AppHarness.buildActivity(MainActivity.class).setup().get();
        AppHarness.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(controller.getConstantsList().isEmpty());
    }

    private boolean nextStarted(String className) {
        // getNextStartedActivity removes each intent it returns, so each poll sees the next one
        // and a non-matching intent is dropped.
        Intent next = shadowOf(controller).getNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(className);
    }
}

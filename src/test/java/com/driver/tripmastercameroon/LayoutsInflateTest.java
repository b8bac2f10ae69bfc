package com.driver.tripmastercameroon;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the app's res defines inflates through its R.layout id, custom views included.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @After
    public void tearDown() throws Exception {
        // Runs after every test, even a failed one, so activities started here don't carry into
        // the next test.
        AppHarness.endStarted();
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = AppHarness.buildActivity(AppCompatActivity.class).setup().get();
        // Fresco is initialised before the loop because layouts with Fresco drawee views can't
        // inflate without it.
        Fresco.initialize(activity);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            try {
                // A given id that the app's res leaves undefined may hold a library's resource.
                if (!activity.getResources().getResourceEntryName(id).equals(field.getName()))
                    continue;
                // The fragments these two hold need their own activities (StartTest, DeliveryTest).
                if (id == R.layout.activity_main || id == R.layout.activity_main_fragment)
                    continue;
            } catch (Exception notDefined) {
                // An id with no resource entry throws here; such fields are skipped, not counted
                // as failures.
                continue;
            }
            try {
                // A fresh activity each, as <fragment> tags keep their ids in its FragmentManager.
                AppCompatActivity host = AppHarness.buildActivity(AppCompatActivity.class).setup().get();
                host.setTheme(R.style.AppTheme);
                LayoutInflater.from(host).inflate(id, new FrameLayout(host), true);
                inflated++;
            } catch (Exception e) {
                Throwable cause = e;
                // Inflation wraps the underlying error, so the chain is walked to its root to
                // report the real cause.
                while (cause.getCause() != null)
                    cause = cause.getCause();
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
        // The count floor catches a run where nearly every field was skipped, which would
        // otherwise pass with an empty failure list.
        assertTrue(inflated > 100);
    }
}

package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource table keeps the ids the given R.java holds: a layout inflates through its given
 * R.layout id, a view is found by its given R.id id and a string resolves through its R.string id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    @Test
    public void givenIdsResolve() {
        // AppTheme lets the app's themed views inflate; the plain Application in @Config keeps the
        // app's own startup out of this test.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The raw id is pinned, so any shift in the resource table's id assignment fails here.
        assertEquals(0x7f0d001c, R.layout.activity_about);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_about, null);
        assertTrue(root.findViewById(R.id.tvTitle) instanceof android.widget.TextView);
        assertEquals("Trip Master Driver", context.getString(R.string.app_name));
        // The library R classes must resolve to the same resource table as the app's.
        assertEquals(context.getString(R.string.app_name), context.getString(com.zalnero.R.string.app_name));
        assertEquals("https://licence.example/api/gl", context.getString(com.example.myapplication.R.string.gl));
    }
}

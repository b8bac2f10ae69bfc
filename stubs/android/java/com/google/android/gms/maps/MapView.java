// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK, play-services-maps), which
// needs the Play services app. Plain stand-in written from the app's callers: onCreate, onResume,
// onPause, onDestroy, onLowMemory, getMapAsync.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that shows one GoogleMap. getMapAsync hands the map over on the main thread, in a later
 * message; after onDestroy no more maps are handed over.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new GoogleMap(this);
    }

    /** The map keeps no saved state, so there is nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    /** The stand-in map draws only when its view draws, so it needs no resume or pause step. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The stand-in holds no caches (icons are decoded once per descriptor) to free. */
    public void onLowMemory() {
    }

    /**
     * This can be called from any thread; the real view throws IllegalStateException off the main
     * thread.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas, getWidth(), getHeight());
    }
}

package com.driver.tripmastercameroon.model.mapHelper.track_route;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Class containing static utility methods for animating
 * a {@link Marker} on the map.
 */
class MarkerAnimation {

    /**
     * Animates given marker to a new position using {@link LatLngInterpolator}
     * given.
     * <p>
     * <p class="note"> Note: The animation always takes 3000 ms to complete
     * irrespective of distance between start and end points of the animation.
     *
     * @param finalPosition      The target position.
     * @param latLngInterpolator The {@link LatLngInterpolator} that should be used to
     *                           interpolate between current position and the final position
     *                           at each frame.
     */
    // Animates by posting frames to a Handler every 16 ms
    static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {

        // The start is captured once; moving the marker elsewhere during the animation does not
        // change the path.
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();

        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        final float durationInMs = 3000;
        handler.post(new Runnable() {

            long elapsed;
            float t;
            float v;

            @Override
            public void run() {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - start;
                // t goes past 1 on the last frame; the interpolator then gives about 1, so the
                // marker ends at or near finalPosition.
                t = elapsed / durationInMs;
                v = interpolator.getInterpolation(t);

                marker.setPosition(latLngInterpolator.interpolate(v, startPosition, finalPosition));

                // Repeat until you run out of time.
                if (t < 1.0f) {
                    // About 60 frames per second; the Handler is created here, so frames run on
                    // the calling thread's Looper.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    // Animates using a ValueAnimator
    static void animateMarkerToHC(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        final LatLng startPosition = marker.getPosition();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Uses the animated fraction rather than the float values, so the values set below
                // only drive timing.
                float v = animation.getAnimatedFraction();
                LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition);
                marker.setPosition(newPosition);
            }
        });
        valueAnimator.setFloatValues(0, 1); // Ignored.
        valueAnimator.setDuration(3000);
        valueAnimator.start();

    }

    public static void animateMarkerToICS(Marker marker, LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        TypeEvaluator<LatLng> typeEvaluator = new TypeEvaluator<LatLng>() {
            @Override
            public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
                return latLngInterpolator.interpolate(fraction, startValue, endValue);
            }
        };
        // Animates the Marker through its position property by reflection, so the marker's own
        // current position is the start value.
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration(3000);
        animator.start();
    }

}

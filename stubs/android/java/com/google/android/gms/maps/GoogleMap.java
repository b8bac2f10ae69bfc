// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK, play-services-maps), which
// needs the Play services app. Plain stand-in written from the app's callers: addMarker,
// addPolyline, clear, moveCamera, animateCamera, getCameraPosition, setMapStyle, getUiSettings.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map shown by a MapView (or a SupportMapFragment's view). It keeps the markers, polylines,
 * camera and style it is given and draws them flat on a plain ground (Web Mercator, north up).
 * Camera moves take effect at once; animateCamera does not animate. getMarkers, getPolylines and
 * getMapStyle let a test read back what the app put on the map.
 */
public final class GoogleMap {

    /**
     * Keeps markers, polylines, camera and style in its own lists and fields, asks the host view
     * to redraw through postInvalidate after each change, and paints everything in draw when
     * MapView calls it from onDraw; unlike the SDK map, no call here checks that it runs on the
     * main thread.
     */
    private static final int GROUND_COLOUR = 0xFFE8E4DC;
    private static final int PLAIN_MARKER_COLOUR = 0xFFD32F2F;

    private final MapView host;
    private final Runnable redraw;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(CameraUpdate.MIN_ZOOM).build();
    private MapStyleOptions mapStyle;

    GoogleMap(MapView host) {
        this.host = host;
        this.redraw = host::postInvalidate;
    }

    /** Throws IllegalArgumentException when the options have no position. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        if (marker.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    /** Removes every marker and polyline; the camera and style stay. */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw.run();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(host.getWidth(), host.getHeight(), host.getResources().getDisplayMetrics().density);
        redraw.run();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Returns false, keeping the current style, when the style is not a JSON array; null resets it. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        mapStyle = style;
        redraw.run();
        return true;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(GROUND_COLOUR);
        float density = host.getResources().getDisplayMetrics().density;

        List<Polyline> lines = new ArrayList<>(polylines);
        Collections.sort(lines, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        for (Polyline line : lines) {
            List<LatLng> points = line.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float[] p = toScreen(points.get(i), width, height, density);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            linePaint.setStrokeCap(line.hasRoundCaps() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            // Any joint type other than ROUND is drawn mitred here, including the SDK's bevel
            // joints.
            linePaint.setStrokeJoin(line.getJointType() == JointType.ROUND ? Paint.Join.ROUND : Paint.Join.MITER);
            canvas.drawPath(path, linePaint);
        }

        Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(PLAIN_MARKER_COLOUR);
        for (Marker marker : new ArrayList<>(markers)) {
            float[] p = toScreen(marker.getPosition(), width, height, density);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(host.getContext());
            canvas.save();
            canvas.rotate(marker.getRotation(), p[0], p[1]);
            if (icon != null && icon.getWidth() > 0 && icon.getHeight() > 0) {
                float left = p[0] - marker.getAnchorU() * icon.getWidth();
                float top = p[1] - marker.getAnchorV() * icon.getHeight();
                canvas.drawBitmap(icon, null, new RectF(left, top, left + icon.getWidth(), top + icon.getHeight()), null);
            } else {
                // A marker with no icon, or whose icon fails to decode, shows here as a filled red
                // circle of 8 dp radius rather than the SDK's default pin.
                canvas.drawCircle(p[0], p[1], 8 * density, markerPaint);
            }
            canvas.restore();
        }
    }

    private float[] toScreen(LatLng point, int width, int height, float density) {
        double world = CameraUpdate.worldSize(camera.zoom, density);
        double dx = (CameraUpdate.x(point.longitude) - CameraUpdate.x(camera.target.longitude)) * world;
        double dy = (CameraUpdate.y(point.latitude) - CameraUpdate.y(camera.target.latitude)) * world;
        return new float[]{(float) (width / 2.0 + dx), (float) (height / 2.0 + dy)};
    }
}

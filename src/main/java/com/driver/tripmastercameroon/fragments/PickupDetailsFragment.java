/*
 * Shows a trip's pickup and drop points on an embedded Google map and, when a full Trip is
 * supplied, fetches the planned route from the server and draws it with start and end markers.
 * onCreate reads coordinate strings either from a serialized Trip or from plain extras.
 * onCreateView places the first markers and moves the camera once the map is ready. A local
 * broadcast receiver, registered in onAttach and removed in onDetach, feeds driver positions into
 * a window of at most two locations, and animateCarOnMap slides the car marker between them. The
 * car icon comes from the driver's category, loaded remotely and rendered through a layout into a
 * bitmap, with a bundled car image as fallback.
 */
package com.driver.tripmastercameroon.fragments;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.Trip;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class PickupDetailsFragment extends Fragment
{
    private static final String TAG = "PickupDetailsFragment";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Coordinates are kept as strings and only parsed with Double.parseDouble inside the map-ready
     * callback.
     */
    String latitude, longitude ;
    String droplatitude, droplongitude ;
    /**
     * Title text shown in tv_pickupDrop; for a Trip it is a localized string, otherwise the "type"
     * extra.
     */
    String type ;
    /**
     * Null until the getMapAsync callback runs, so every method that draws on the map checks it
     * first.
     */
    private GoogleMap mGoogleMap ;
    MapView mMapView ;
    Controller controller;
    Trip trip;

    /**
     * Null until animateCarOnMap first runs with the map ready; reset to null when getTripRoute
     * clears the map so the next animation recreates it.
     */
    private Marker markerDriverCarD ;
    /**
     * Latest accepted broadcast position; onCreateView also uses it as the third point when
     * framing pickup and drop.
     */
    private Location myCurrentLocation;
    private Location myLastCurrentLocation;
    private float animatedFraction;
    /**
     * Sliding window of at most two driver positions: index 0 is where the car animation starts
     * and index 1 where it ends. It grows 0 to 1 to 2 in setDriverLocation and then only has both
     * slots overwritten.
     */
    private final ArrayList<Location> latLngPublishRelay = new ArrayList<>();
    /**
     * Read only when no Trip is given: true shows the pickup point, false shows the drop point.
     */
    boolean isForPickup = true;

    public PickupDetailsFragment()
    {
        // Required empty public constructor
    }

    public static PickupDetailsFragment newInstance(String param1, String param2)
    {
        // Packs the two strings under ARG_PARAM1 and ARG_PARAM2; onCreate reads the trip and
        // coordinate keys, not these, to build the screen.
        PickupDetailsFragment fragment = new PickupDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
        // Shared singleton that later supplies the logged driver (API key, id, fallback location,
        // category) and the category list.
        controller = Controller.getInstance();
        if (getArguments() != null)
        {
            Bundle extras = getArguments();
            // A serialized Trip takes priority: when present, all four coordinates come from its
            // scheduled pick and drop values and the extras are ignored, including isForPickup.
            trip = (Trip) getArguments().getSerializable("trip");

            if (trip != null) {
                latitude = trip.getTrip_scheduled_pick_lat();
                longitude = trip.getTrip_scheduled_pick_lng();
                droplatitude = trip.getTrip_scheduled_drop_lat();
                droplongitude = trip.getTrip_scheduled_drop_lng();
                type = Localizer.getLocalizerString("k_99_s4_ride_det");
            }
            else {
                // Missing extras default to "" and isForPickup defaults to true; with no arguments
                // at all every coordinate field stays null.
                latitude = extras.getString("latitude", "");
                longitude = extras.getString("longitude", "");
                droplatitude = extras.getString("droplatitude", "");
                droplongitude = extras.getString("droplongitude", "");
                type = extras.getString("type", "");
                isForPickup = extras.getBoolean("isForPickup", true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pickup_details, container, false);
        TextView tv_title = v.findViewById(R.id.tv_pickupDrop);
        ImageView imgv_close = v.findViewById(R.id.imgv_close);
        imgv_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The close button ends the whole host activity, not just this fragment.
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        tv_title.setText(type);


        mMapView = v.findViewById(R.id.mapView);
        // MapView needs onCreate before getMapAsync; onResume is called right away so the map
        // renders without waiting for the fragment's own onResume.
        mMapView.onCreate(savedInstanceState);

        mMapView.onResume();


        // Runs once the map is ready. With no Trip it shows a single pickup or drop marker at zoom
        // 12. With a Trip it shows the pickup, then either frames pickup, drop and driver together
        // and requests the route, or, with no usable drop point, centres on the pickup.
        mMapView.getMapAsync(googleMap ->
        {
            PickupDetailsFragment.this.mGoogleMap = googleMap ;

            Bitmap bitmapSource = BitmapFactory.decodeResource(getResources(),R.drawable.source11);
            Bitmap bitmapDest = BitmapFactory.decodeResource(getResources(),R.drawable.destination11);

            if (trip == null)
            {
                if (isForPickup)
                {
                    LatLng cordinate = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    mGoogleMap.addMarker(new MarkerOptions()
                            .position(cordinate)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmapSource)));
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(cordinate);
                    builder.zoom(12f);
                    CameraPosition cameraPos = builder.build();
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
                }
                else {
                    // The drop point is shown only when both strings pass
                    // Utils.isNullOrEmptyOrZero; otherwise nothing is added and the camera is not
                    // moved.
                    if (!Utils.isNullOrEmptyOrZero(droplatitude) && !Utils.isNullOrEmptyOrZero(droplongitude)) {
                        LatLng cordinate = new LatLng(Double.parseDouble(droplatitude), Double.parseDouble(droplongitude));
                        mGoogleMap.addMarker(new MarkerOptions()
                                .position(cordinate)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmapDest)));
                        CameraPosition.Builder builder = new CameraPosition.Builder();
                        builder.target(cordinate);
                        builder.zoom(12f);
                        CameraPosition cameraPos = builder.build();
                        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
                    }
                }
            }
            else {
                LatLng cordinate = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(cordinate)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmapSource)));

                if (!Utils.isNullOrEmptyOrZero(droplatitude) && !Utils.isNullOrEmptyOrZero(droplongitude)) {
                    LatLng cordinateDest = new LatLng(Double.parseDouble(droplatitude), Double.parseDouble(droplongitude));
                    mGoogleMap.addMarker(new MarkerOptions()
                            .position(cordinateDest)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmapDest)));

                    try {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(cordinate);
                        builder.include(cordinateDest);
                        // The third bounds point is the latest broadcast position if one has
                        // arrived, else the logged driver's D_latZero/D_lngZero strings. Any
                        // exception here is logged and the camera stays put, but the route request
                        // below still runs.
                        if (myCurrentLocation != null) {
                            builder.include(new LatLng(myCurrentLocation.getLatitude(), myCurrentLocation.getLongitude()));
                        } else {
                            builder.include(new LatLng(Double.parseDouble(controller.getLoggedDriver().getD_latZero()), Double.parseDouble(controller.getLoggedDriver().getD_lngZero())));
                        }
                        // 200 px of padding around the three points; mapCameraPositionMove retries
                        // with smaller padding if the camera update throws.
                        mapCameraPositionMove(builder, 200);
                    } catch (Exception ex) {
                        Log.e(TAG, "onUpdateDeviceTokenOnServer: " + ex.getMessage(), ex);
                    }

                    getTripRoute();
                } else {
                    // Only the pickup is known, so the camera centres on it at zoom 12 and no
                    // route is requested.
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(cordinate);
                    builder.zoom(12f);
                    CameraPosition cameraPos = builder.build();
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
                }
            }

        });


        return v;
    }

    /**
     * Requests the trip's stored route and, on a matching reply, replaces everything on the map
     * with the route polyline, start and end markers and the car marker. The guards return
     * silently when the fragment is detached or the driver, map or trip is missing.
     */
    public void getTripRoute() {
        if (getActivity() == null) {
            return;
        }

        if (controller == null || controller.getLoggedDriver() == null || mGoogleMap == null || trip == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("trip_id", trip.getTrip_id());
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        params.put("user_id", controller.getLoggedDriver().getDriverId());
        // is_route_needed=1 asks the endpoint to include the encoded route in req_route_data.
        params.put("is_route_needed", "1");

        WebService.executeRequest(getActivity(), params, "https://api.example/webservices/1.1.4/index.php/tripdataapi/gettripdata", true, (response, success, message) -> {
            if (success) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    if (jsonObject.has("response") && jsonObject.get("response") instanceof JSONArray) {
                        if (jsonObject.getJSONArray("response").length() > 0) {
                            JSONObject tmpJsonObj = jsonObject.getJSONArray("response").getJSONObject(0);
                            // The reply is used only when its first element carries the same
                            // trip_id; any other reply leaves the map unchanged.
                            if (tmpJsonObj.has("trip_id") && trip.getTrip_id().equals(tmpJsonObj.getString("trip_id"))) {
                                if (tmpJsonObj.has("req_route_data")) {
                                    // PolyUtil.decode turns a Google encoded polyline string into
                                    // LatLng points; a route needs at least two points to be
                                    // drawn.
                                    List<LatLng> latLngList = PolyUtil.decode(tmpJsonObj.getString("req_route_data"));
                                    if (latLngList.size() > 1 && mGoogleMap != null) {
                                        // clear() also removes the driver car marker, so the
                                        // reference is dropped and the marker re-added.
                                        mGoogleMap.clear();
                                        markerDriverCarD = null;
                                        // Re-adds the car marker at the last known driver position
                                        // if any broadcast has arrived since the map was created.
                                        if (!latLngPublishRelay.isEmpty()) {
                                            animateCarOnMap(latLngPublishRelay);
                                        }

                                        //Add route
                                        PolylineOptions polylineOptions = new PolylineOptions();
                                        // 8 px black geodesic line with round joints and caps;
                                        // zIndex 4 draws it above overlays with a lower z-index.
                                        polylineOptions.addAll(latLngList);
                                        polylineOptions.width(8);
                                        polylineOptions.color(Color.BLACK);
                                        polylineOptions.jointType(JointType.ROUND).startCap(new RoundCap()).endCap(new RoundCap());
                                        polylineOptions.geodesic(true);
                                        polylineOptions.zIndex(4);
                                        mGoogleMap.addPolyline(polylineOptions).setJointType(JointType.ROUND);

                                        Bitmap bitmapSource = BitmapFactory.decodeResource(getResources(),R.drawable.source11);
                                        Bitmap bitmapDest = BitmapFactory.decodeResource(getResources(),R.drawable.destination11);

                                        // Start and end markers go on the first and last decoded
                                        // route points, which replace the scheduled points removed
                                        // by clear().
                                        mGoogleMap.addMarker(new MarkerOptions()
                                                .position(latLngList.get(0))
                                                .icon(BitmapDescriptorFactory.fromBitmap(bitmapSource)));

                                        mGoogleMap.addMarker(new MarkerOptions()
                                                .position(latLngList.get(latLngList.size() - 1))
                                                .icon(BitmapDescriptorFactory.fromBitmap(bitmapDest)));

                                        //Move map with all bounds
                                        Handler handler = new Handler();
                                        // After 500 ms the camera is fitted to every route point
                                        // with 150 px padding; the first and last points are
                                        // already covered by the loop.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                                    builder.include(latLngList.get(0));
                                                    for (LatLng latLng : latLngList) {
                                                        builder.include(latLng);
                                                    }
                                                    builder.include(latLngList.get(latLngList.size() - 1));

                                                    mapCameraPositionMove(builder, 150);
                                                } catch (Exception ex) {
                                                    Log.e(TAG, "onUpdateDeviceTokenOnServer: " + ex.getMessage(), ex);
                                                }
                                            }
                                        }, 500);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "onUpdateDeviceTokenOnServer: " + ex.getMessage(), ex);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (getActivity() != null) {
            // Registered with LocalBroadcastManager, so only broadcasts sent within this app reach
            // locationReceiver; onDetach removes it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(locationReceiver, new IntentFilter("com.technosavy.showmedistance.LOCATION_ACTION"));
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(locationReceiver);
        }
    }

    /**
     * Fits the camera to the builder's bounds. If build() or the camera update throws, it retries
     * after 500 ms with 50 px less padding for as long as an activity is attached, so 200 becomes
     * 150, then 100 and so on, each try half a second apart.
     */
    private void mapCameraPositionMove(LatLngBounds.Builder builder, int padding) {
        try {
            if (mGoogleMap != null) {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
            }
        } catch (Exception ex) {
            Log.e(TAG, "mapCameraPositionMove: " + ex.getMessage(), ex);

            if (getActivity() != null) {
                // The retry is posted on the activity's main looper, so the map is always touched
                // from the UI thread even if the failure happened elsewhere.
                new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapCameraPositionMove(builder, padding - 50);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // MapView does not follow the fragment lifecycle by itself; these overrides forward
        // resume, pause, destroy and low-memory calls to it.
        mMapView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mMapView.onLowMemory();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Needs a ready map, at least one location and a logged driver. It creates the car marker on
     * first use, snaps it to index 0, and when two locations are present slides it linearly to
     * index 1 over 500 ms.
     */
    private void animateCarOnMap(List<Location> latLngList) {
        if (mGoogleMap != null && latLngList.size() > 0 && controller.getLoggedDriver() != null) {

            if (markerDriverCarD == null) {
                // Created with a transparent icon that setDriverMarkerIcon replaces, possibly
                // after a network load; flat so it lies on the map and rotates with it.
                markerDriverCarD =
                        mGoogleMap.addMarker(
                                new MarkerOptions()
                                        .position(new LatLng(latLngList.get(0).getLatitude(), latLngList.get(0).getLongitude()))
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.transparent15x15))
                                        .flat(true)
                                        .rotation(latLngList.get(0).getBearing()));
                setDriverMarkerIcon();
                // Centre anchor makes the marker rotate around its middle rather than its bottom
                // edge.
                markerDriverCarD.setAnchor(0.5f, 0.5f);
            }

            markerDriverCarD.setPosition(new LatLng(latLngList.get(0).getLatitude(), latLngList.get(0).getLongitude()));
            markerDriverCarD.setRotation(latLngList.get(0).getBearing());

            if (latLngList.size() == 2) {
                // Linear interpolation between the two points: at fraction 0.25 with latitudes
                // 4.00 and 4.20 the marker sits at 0.25*4.20 + 0.75*4.00 = 4.05, and longitude is
                // mixed the same way.
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(500);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatedFraction = animation.getAnimatedFraction();
                        final double lng =
                                animatedFraction * latLngList.get(1).getLongitude()
                                        + (1 - animatedFraction)
                                        * latLngList.get(0).getLongitude();
                        final double lat =
                                animatedFraction * latLngList.get(1).getLatitude()
                                        + (1 - animatedFraction) * latLngList.get(0).getLatitude();

                        LatLng newPos = new LatLng(lat, lng);

                        if (markerDriverCarD != null) {
                            markerDriverCarD.setPosition(newPos);

                            markerDriverCarD.setAnchor(0.5f, 0.5f);

                            getBearing(new LatLng(latLngList.get(0).getLatitude(),
                                    latLngList.get(0).getLongitude()), newPos);
                            // The heading shown is the bearing carried by the newer location, not
                            // one computed from the movement.
                            markerDriverCarD.setRotation(latLngList.get(1).getBearing());
                        }
                    }
                });
                valueAnimator.start();
            }
        }
    }

    //Load driver marker icon
    private void setDriverMarkerIcon() {
        if (markerDriverCarD == null) {
            return;
        }

        // The driver's category id selects a CategoryActors entry, matched case-insensitively,
        // whose map icon is loaded from the network. Without a driver, category id or matching
        // entry, the bundled car image is used directly.
        Driver loggedDriver = controller.getLoggedDriver();
        String catId = loggedDriver != null ? controller.getLoggedDriver().getCategory_id() : null;

        if (catId != null) {
            CategoryActors categoryActors = null;
            List<CategoryActors> categoryResponseList;
            categoryResponseList = controller.getCategoryResponseList();
            for (CategoryActors item : categoryResponseList) {
                if (item.getCategory_id().equalsIgnoreCase(catId)) {
                    categoryActors = item;
                    break;
                }
            }

            if (categoryActors != null) {
                String mapIconPath = "" + categoryActors.getCat_map_icon_path();

                // Paths not starting with "http" in any letter case, which also covers "https",
                // are treated as relative to the server root.
                if (!mapIconPath.toLowerCase().startsWith("http")) {
                    mapIconPath = "https://api.example/" + mapIconPath;
                }

                // Keeps the marker invisible while the remote icon loads, so the previous or
                // default icon does not flash.
                markerDriverCarD.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.transparent15x15));

                loadUserImage(mapIconPath);
                return;
            }
        }

        markerDriverCarD.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.car_top_view));
    }

    /**
     * Loads the image through the shared Volley ImageLoader; a success replaces the car marker's
     * icon with the rendered bitmap, and an error falls back to the bundled car image.
     */
    public void loadUserImage(String imagePath) {
        Log.d(TAG, "loadUserImage: " + imagePath);

        WebService.getImageLoader(getActivity()).get(imagePath, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader may first call onResponse with no bitmap when the image is
                // not cached, then again once it arrives; the null check skips that first call.
                if (response.getBitmap() != null) {
                    Bitmap imageData = response.getBitmap();
                    setCurrentLocationMarkerImage(getActivity(), imageData);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Error while loading image.");
                setCurrentLocationMarkerImage(getActivity(), null);
            }
        });
    }

    /**
     * Renders the given bitmap, or the bundled car image when null, into the marker layout and
     * sets it as the car icon. It does nothing if the marker was cleared meanwhile, and any
     * exception, such as a null context after detaching, leaves the icon unchanged.
     */
    private void setCurrentLocationMarkerImage(Context context, Bitmap bitmap) {
        try {
            if (markerDriverCarD != null) {
                Bitmap destinationMarker;
                destinationMarker = createDrawableFromView(context, bitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.car_top_view) : bitmap);
                markerDriverCarD.setIcon(BitmapDescriptorFactory.fromBitmap(destinationMarker));
            }
        } catch (Exception ex) {
            //Ignore exception
        }
    }

    /**
     * Inflates car_location_view with the bitmap, draws it off-screen into an ARGB bitmap and
     * scales it to fit a 56 dp square while keeping its aspect ratio.
     */
    public Bitmap createDrawableFromView(Context context, Bitmap bitmap) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = inflater.inflate(R.layout.car_location_view, null);
        ImageView ivProfilePic = markerView.findViewById(R.id.ivCar);

        ivProfilePic.setImageBitmap(bitmap);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        markerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Raw pixel counts passed as measure specs carry no mode bits, which means UNSPECIFIED, so
        // the view measures to its own wrap_content size.
        markerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        markerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        markerView.buildDrawingCache();
        Bitmap b = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        markerView.draw(canvas);

        // Example: if dpToPx(56) is 112 and the view measures 224x160, scale is min(0.5, 0.7) =
        // 0.5, giving 112x80.
        float scale = Math.min(((float) Utils.dpToPx(56)) / b.getWidth(), ((float) Utils.dpToPx(56)) / b.getHeight());
        int width = Math.round(scale * b.getWidth());
        int height = Math.round(scale * b.getHeight());

        if (width > 0 && height > 0) {
            return Bitmap.createScaledBitmap(b, width, height, true);
        } else {
            // Fallback when rounding leaves a zero side: a fixed 56x56 pixels, not dp.
            return Bitmap.createScaledBitmap(b, 56, 56, true);
        }
    }

    /**
     * Movement filter for the location window: true when either location is missing or they are
     * more than 10 metres apart by Location.distanceTo, so smaller jitter does not move the car.
     */
    private boolean isCanMakeApiCall(Location lstLoc, Location curLoc) {
        if (lstLoc == null) {
            return true;
        } else if (curLoc == null) {
            return true;
        } else if (lstLoc.distanceTo(curLoc) > 10) {
            return true;
        }

        return false;
    }


    /**
     * Heading in degrees from start to new position, chosen by quadrant from atan(|dLng|/|dLat|).
     * Moving north-east by 1 and 1 gives 45; south-east gives 90-45+90 = 135. Moving due east,
     * dLat is 0, the ratio is infinite and atan gives 90, so the second branch returns 90.
     */
    private float getBearing(LatLng startPosition, LatLng newPosition) {
        double diffLatitude = Math.abs(startPosition.latitude - newPosition.latitude);
        double diffLongitude = Math.abs(startPosition.longitude - newPosition.longitude);

        if (startPosition.latitude < newPosition.latitude && startPosition.longitude < newPosition.longitude) {
            return (float) Math.toDegrees(Math.atan(diffLongitude / diffLatitude));
        } else if (startPosition.latitude >= newPosition.latitude && startPosition.longitude < newPosition.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(diffLongitude / diffLatitude))) + 90);
        } else if (startPosition.latitude >= newPosition.latitude && startPosition.longitude >= newPosition.longitude) {
            return (float) (Math.toDegrees(Math.atan(diffLongitude / diffLatitude)) + 180);
        } else if (startPosition.latitude < newPosition.latitude && startPosition.longitude >= newPosition.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(diffLongitude / diffLatitude))) + 270);
        }
        return -1.0f;
    }


    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            // Coordinates and bearing arrive as string extras and are parsed as floats; a missing
            // or non-numeric extra throws inside the try and the update is dropped after printing
            // the stack trace.
            if (intent != null && Objects.requireNonNull(intent.getAction()).equals("com.technosavy.showmedistance.LOCATION_ACTION")) {
                try {
                    float latitude = Float.parseFloat(intent.getStringExtra("c_lat"));
                    float longitude = Float.parseFloat(intent.getStringExtra("c_lng"));
                    float bearing = Float.parseFloat(intent.getStringExtra("c_bearing"));
                    boolean isFromBearing = intent.getBooleanExtra("isFromBearing", false);

                    setDriverLocation(latitude, longitude, bearing, isFromBearing);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Ignores broadcasts flagged isFromBearing. Otherwise the first fix fills slot 0, and each
     * later fix more than 10 m from the newest stored one is appended or shifted in before the car
     * is animated.
     */
    private void setDriverLocation(float latitude, float longitude, float bearing, boolean isFromBearing) {
        if (!isFromBearing) {
            if (latLngPublishRelay.size() > 1) {
                // Full window: the new fix is compared with slot 1. If it moved far enough, slot 1
                // moves to slot 0 and the fix becomes slot 1, so positions A,B plus C give B,C.
                myLastCurrentLocation = Utils.setLocationData(latLngPublishRelay.get(1).getLatitude(), latLngPublishRelay.get(1).getLongitude(), latLngPublishRelay.get(1).getBearing());
                myCurrentLocation = Utils.setLocationData(latitude, longitude, bearing);

                Log.d(TAG, "onReceive: 6274: " + myCurrentLocation);
                if (isCanMakeApiCall(myLastCurrentLocation, myCurrentLocation)) {
                    latLngPublishRelay.set(0, latLngPublishRelay.get(1));
                    latLngPublishRelay.set(1, myCurrentLocation);
                    animateCarOnMap(latLngPublishRelay);
                }
            } else if (latLngPublishRelay.size() == 0) {
                // First fix: stored once and shown without animation, since the window has one
                // entry.
                myCurrentLocation = Utils.setLocationData(latitude, longitude, bearing);
                Log.d(TAG, "onReceive: 6256: " + myCurrentLocation);
                myLastCurrentLocation = Utils.setLocationData(latitude, longitude, bearing);

                latLngPublishRelay.add(myLastCurrentLocation);
                animateCarOnMap(latLngPublishRelay);
            } else {
                // One stored fix: the new one is compared with it and appended if it moved more
                // than 10 m, making the first two-point animation possible.
                myLastCurrentLocation = Utils.setLocationData(latLngPublishRelay.get(0).getLatitude(), latLngPublishRelay.get(0).getLongitude(), latLngPublishRelay.get(0).getBearing());
                myCurrentLocation = Utils.setLocationData(latitude, longitude, bearing);
                Log.d(TAG, "onReceive: 6264: " + myCurrentLocation);

                if (isCanMakeApiCall(myLastCurrentLocation, myCurrentLocation)) {
                    latLngPublishRelay.add(myCurrentLocation);
                    animateCarOnMap(latLngPublishRelay);
                }
            }
        }
    }
}

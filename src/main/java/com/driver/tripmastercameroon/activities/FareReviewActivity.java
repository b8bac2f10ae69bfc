/*
 * Shows a summary of the trip currently held by AppData: pickup and drop addresses, distance, tax,
 * total paid, trip and driver ids, car category, rider photo, driver rating, and a small map with
 * pickup and drop markers. All the work happens in onCreate. Views are found and filled from the
 * TripModel, the rider photo loads through Volley's ImageLoader, and the map is set up in the
 * getMapAsync callback once it is ready, after onCreate has returned. Car category names come from
 * the category response cached in Controller's preferences.
 */
package com.driver.tripmastercameroon.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FareReviewActivity extends BaseCompatActivity
{
    private TextView tax;
    private TextView total;
    private TextView date;
    private TextView wait;
    private Button cancelfarereview;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fare_summary_activity);
        // Controller is the Application object, so the application context is cast to it to reach
        // pref and the formatters.
        Controller controller = (Controller) getApplicationContext();
        RatingBar rbRating  = (RatingBar)   findViewById(R.id.rb_review);
        TextView driverAverageRating = (TextView) findViewById(R.id.driver_average_rating);
        TextView pickuploc = findViewById(R.id.pickuploc);
        TextView droploc = findViewById(R.id.droploc);
        TextView distance = findViewById(R.id.distance);
        TextView totalamount = findViewById(R.id.total_amount);
        TextView taxamount = findViewById(R.id.tax_amount);
        TextView tripid = findViewById(R.id.tripid);
        TextView driverid = findViewById(R.id.driverid);
        TextView carname = findViewById(R.id.car_name);
        final CircularImageView thumbNail = (CircularImageView) findViewById(R.id.icon);
        ImageView back = (ImageView)findViewById(R.id.back_fare);
        TextView name = (TextView)findViewById(R.id.name);
        LinearLayout taxLayout = findViewById(R.id.tax_layout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The trip comes from the AppData singleton rather than the intent. It is final so the
        // image and map callbacks can read it.
        final TripModel currentTripModel = AppData.getInstance(getApplicationContext()).getTripModel();
        ArrayList<CategoryActors> catmodels = CategoryActors.parseCarCategoriesResponse(controller.pref.getCategoryResponse());
        if(currentTripModel.driver != null)
        {
            String catname = "";
            // There is no break, so the last category whose id matches wins. If no category
            // matches, the car name is left empty.
            for(CategoryActors model : catmodels)
            {
                if(model.getCategory_id().equals(currentTripModel.trip.getCategory_id()))
                {
                    catname = model.getCat_name();
                }

            }
            carname.setText(catname);
            driverid.setText(currentTripModel.driver.getDriverId());
        }

        ImageLoader mImageLoader = WebService.getImageLoader(this);
        // Volley's ImageLoader can call onResponse first with no bitmap while the request is still
        // in flight. The default user drawable therefore shows until the real image arrives, and
        // the same drawable is used on a load error.
        mImageLoader.get("https://apps.ridehub.example/webservices/images/originals/" + currentTripModel.user.getUProfileImagePath(), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b)
            {
                if (imageContainer.getBitmap() != null)
                {
                    thumbNail.setImageBitmap(imageContainer.getBitmap());
                }else{
                    thumbNail.setImageResource(R.drawable.user);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                thumbNail.setImageResource(R.drawable.user);
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                LatLng src = null;
                LatLng dest = null;
                try {
                    // Customize the styling of the base map using a JSON object defined
                    // in a raw resource file.
                    boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(FareReviewActivity.this, R.raw.uberstyle));

                    if (!success) {
                        Log.e("MainScreenActivity", "Style parsing failed.");
                    }
                } catch (Resources.NotFoundException e) {
                    Log.e("MainScreenActivity", "Can't find style. Error: ", e);
                }
                MarkerOptions mOptions = new MarkerOptions();
                // Actual coordinates are used when the actual pickup latitude is present and not
                // the text "null"; otherwise the scheduled ones are used. Only the pickup latitude
                // is tested, and the other three actual values are parsed as they are.
                if(currentTripModel.trip.getTrip_actual_pick_lat() != null && !currentTripModel.trip.getTrip_actual_pick_lat().equalsIgnoreCase("null")){
                    src = new LatLng(Double.parseDouble(currentTripModel.trip.getTrip_actual_pick_lat()),
                            Double.parseDouble(currentTripModel.trip.getTrip_actual_pick_lng()));
                    dest=new LatLng(Double.parseDouble(currentTripModel.trip.getTrip_actual_drop_lat()),
                            Double.parseDouble(currentTripModel.trip.getTrip_actual_drop_lng()));
                }else{
                    src = new LatLng(Double.parseDouble(currentTripModel.trip.getTrip_scheduled_pick_lat()),
                            Double.parseDouble(currentTripModel.trip.getTrip_scheduled_pick_lng()));
                    dest=new LatLng(Double.parseDouble(currentTripModel.trip.getTrip_scheduled_drop_lat()),
                            Double.parseDouble(currentTripModel.trip.getTrip_scheduled_drop_lng()));
                }
                // The pickup and drop markers are added from the same options object, with the
                // position and icon set again before each add.
                mOptions.position(src).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_20));
                map.addMarker(mOptions);

                mOptions.position(dest).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_20));
                map.addMarker(mOptions);
                // Scroll and zoom are turned off so the map stays framed on the route.
                map.getUiSettings().setScrollGesturesEnabled(false);
                map.getUiSettings().setZoomGesturesEnabled(false);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(src);
                builder.include(dest);
                LatLngBounds bounds = builder.build();
                // The bounds are fitted into an area the full screen width wide and half the
                // screen height tall, with padding of 30% of the width. For example, a 1080x2160
                // screen gives a 1080x1080 area with 324 px of padding.
                int mapWidth = getResources().getDisplayMetrics().widthPixels;
                int mapHeight = getResources().getDisplayMetrics().heightPixels;
                int padding = (int) (getResources().getDisplayMetrics().widthPixels*0.3);
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, mapWidth,mapHeight/2,padding);
                map.animateCamera(cu);

            }
        });

        // The rating is shown only when a driver is attached, as in the category block above.
        if(currentTripModel.driver != null && currentTripModel.driver.getD_rating() != null) {
            // The rating string is parsed as a float and shown with at most one decimal: 4.36
            // shows as "4.4" and 5.0 as "5".
            float rating = Float.parseFloat(currentTripModel.driver.getD_rating());
            driverAverageRating.setText(new DecimalFormat("##.#").format(rating));
            rbRating.setRating(rating);
        }
        pickuploc.setText(Utils.getFromLocationText(currentTripModel));
        droploc.setText(Utils.getToLocationText(currentTripModel));
        name.setText(currentTripModel.user.getU_name(false));
        tripid.setText(currentTripModel.trip.getTrip_id());
        // The total shown is the pay amount minus the promo amount. For example, "2500" and "500"
        // give "2000.0", which is then formatted with the currency unit.
        Double payamt = Double.valueOf(currentTripModel.trip.getTrip_pay_amount());
        Double accept = Double.valueOf(currentTripModel.trip.getTrip_promo_amt());

        try {
            distance.setText(controller.formatDistanceWithUnit(currentTripModel.trip.getTrip_distance()));
            // Only the exact string "0" hides the tax row; any other text, such as "0.00", goes to
            // the formatter.
            if(currentTripModel.trip.getTrip_tax_amt().equalsIgnoreCase("0"))
            {
                taxLayout.setVisibility(View.GONE);
            }else {
                taxamount.setText(controller.formatAmountWithCurrencyUnit(currentTripModel.trip.getTrip_tax_amt()));
            }
            totalamount.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(payamt-accept)));
        }catch (Exception e)
        {
            e.printStackTrace();
            totalamount.setText("");
        }
        // These set the localized prompt texts as hints, shown only when an address is empty.
        pickuploc.setHint(Localizer.getLocalizerString("k_r7_s3_enter_pickup_loc"));
        droploc.setHint(Localizer.getLocalizerString("k_r8_s3_enter_dest_loc"));

    }
}

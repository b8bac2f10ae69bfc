/*
 * Shows one delivery trip, received as the intent extra "tripModel": sender, pickup text,
 * category, driver name, and a list of deliveries with their summed fare. onCreate closes the
 * screen when no trip arrives; otherwise it localizes the labels and calls updateTripData. That
 * method fills the header fields and, while no master trip list is loaded, asks getDeliveries for
 * one. A successful parse there calls updateTripData again, which then fills the list and the
 * total.
 */
package com.driver.tripmastercameroon.modules.deliveryModule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Trip;
import com.driver.tripmastercameroon.model.TripMaster;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.deliveryModule.adapter.DeliveryAdapter;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class DeliveryDetailsActivity extends BaseCompatActivity {

	private static final String TAG = "DeliveryDetailsActivity";
	TripModel currentTrip;
	TripMaster tripMaster;
	/**
	 * Static and assigned in onCreate; both request methods read the logged-in driver's API key
	 * from it.
	 */
	public static Controller controller;
	/**
	 * Rebuilt from zero on each redraw, so repeated calls to updateTripData do not add the fares
	 * twice.
	 */
	private double totalFare = 0;
	RecyclerView deliveryList;
	TextView cost_value;
	TextView sender_name_delivery, service_name_delivery, driver_name_delivery, pickup_name_delivery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_details);
		controller = Controller.getInstance();
		if (getIntent() != null && getIntent().hasExtra("tripModel")) {
			currentTrip = (TripModel) getIntent().getSerializableExtra("tripModel");
		}
		// Finishing and returning before any view lookup lets every later method treat currentTrip
		// as set.
		if (currentTrip == null) {
			finish();
			return;
		}
		deliveryList = findViewById(R.id.deliveryList);
		cost_value = findViewById(R.id.cost_value);
		sender_name_delivery = findViewById(R.id.sender_name_delivery);
		service_name_delivery = findViewById(R.id.service_name_delivery);
		driver_name_delivery = findViewById(R.id.driver_name_delivery);
		pickup_name_delivery = findViewById(R.id.pickup_name_delivery);

		setLocalized();
		updateTripData();
		findViewById(R.id.recancel).setOnClickListener(view -> finish());
	}

	private void setLocalized() {
		TextView tvSenderNameLabel = findViewById(R.id.tvSenderNameLabel);
		TextView tvCategoryLabel = findViewById(R.id.tvCategoryLabel);
		TextView tvDriverNameLabel = findViewById(R.id.tvDriverNameLabel);
		TextView tvTitle = findViewById(R.id.textView14);

		tvSenderNameLabel.setText(Localizer.getLocalizerString("k_r11_s9_sender_name"));
		tvCategoryLabel.setText(Localizer.getLocalizerString("k_31_s7_ctgry"));
		tvDriverNameLabel.setText(Localizer.getLocalizerString("k_9_s11_driver_name"));
		tvTitle.setText(Localizer.getLocalizerString("k_r41_s3_dlvry_dtls"));

	}


	/**
	 * Reloads the trip by id. The reply is parsed into a fresh TripModel, and currentTrip is
	 * replaced only when parsing succeeds and yields a trip. A failed parse or an exception leaves
	 * the old trip in place, with the exception only logged.
	 */
	private void getTripStatus() {
		if (currentTrip == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("api_key", controller.getLoggedDriver().getApiKey());
		map.put("trip_id", currentTrip.trip.getTrip_id());

		System.out.println("GetTripByID : " + map);
		WebService.executeRequest(this, map, "https://apps.service.example/webservices/1.1.4/index.php/tripapi/gettrips?", (response, isSuccessful, errorMessage) -> {
			if (isSuccessful) {
				try {
					TripModel TempTrip = new TripModel();
					if (TripModel.parseJsonWithTripModel(response.toString(), TempTrip) && TempTrip.trip != null) {
						this.currentTrip = TempTrip;
						updateTripData();
						getDeliveries();

					}
				} catch (Exception e) {
					Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
				}
			}
		});
	}


	
	private void getDeliveries() {
		Map<String, String> map = new HashMap<>();
		map.put("api_key", controller.getLoggedDriver().getApiKey());
		// The master trip id selects the group of deliveries that belong to this trip.
		map.put("m_trip_id", currentTrip.trip.getM_trip_id());
		// The driver filter is sent only when the trip has an assigned driver, meaning its id is
		// neither null nor "0". The id sent is the logged-in driver's, not the trip's.
		if (currentTrip.trip.getDriver_id() != null && !currentTrip.trip.getDriver_id().equalsIgnoreCase("0")) {
			map.put("driver_id", controller.getLoggedDriver().getDriverId());
		}

		WebService.executeRequest(this, map, "https://apps.service.example/webservices/1.1.4/index.php/mtripapi/getmtrips", new WebService.WebRequestResponseListener() {
			@Override
			public void onApiResponseListener(Object response, boolean isSuccessful, VolleyError error) {
				if (isSuccessful) {
					tripMaster = TripMaster.parseTripMaster(response.toString());
					// Redraws only once the list exists; a response that parses to null or has no
					// trips is not requested again.
					if (tripMaster != null && tripMaster.getTrips() != null) {
						updateTripData();
					}
				}
			}
		});
	}

	/**
	 * With no master list loaded this starts getDeliveries, whose reply calls back here only when
	 * a trip list was parsed.
	 */
	private void updateTripData() {
		if (currentTrip != null) {
			deliveryList.setVisibility(View.VISIBLE);

			if (tripMaster != null && tripMaster.getTrips() != null) {
				totalFare =0;
				for (Trip trip : tripMaster.getTrips()) {
					// Fares are text; a missing or non-numeric value counts as 0.
					// Example: "1500" and "2500" give 4000.0.
					totalFare = totalFare + Utils.stringToDouble(trip.getTrip_pay_amount());
					// The label is set inside the loop, so after the last trip it shows the full
					// sum. An empty list skips the loop and leaves the label's earlier text
					// unchanged.
					cost_value.setText(controller.formatAmountWithCurrencyUnit(String.valueOf(totalFare)));
				}
				// Each redraw builds a new adapter and layout manager from the current list.
				DeliveryAdapter adapter = new DeliveryAdapter(tripMaster.getTrips(), getApplicationContext());
				LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
				deliveryList.setLayoutManager(layoutManager);
				deliveryList.setAdapter(adapter);
			} else {
				getDeliveries();
			}

			// The sender and pickup fields are filled whether or not the delivery list has loaded
			// yet.
			sender_name_delivery.setText(currentTrip.user.getU_name(false));
			pickup_name_delivery.setText(Utils.getFromLocationText(currentTrip));

			if (currentTrip.trip.getCat_name() != null) {
				service_name_delivery.setText(currentTrip.trip.getCat_name());
			} else {
				// "---" stands in for a missing category, matching the driver-name fallback below.
				service_name_delivery.setText("---");
			}

			// Checks currentTrip.driver for null and reads the name from the same object.
			if (currentTrip.driver == null || currentTrip.driver.getD_name(false).isEmpty()) {
				driver_name_delivery.setText("---");
			} else {
				driver_name_delivery.setText(currentTrip.driver.getD_name(false));
			}
		} else {
			getTripStatus();
		}
	}
}

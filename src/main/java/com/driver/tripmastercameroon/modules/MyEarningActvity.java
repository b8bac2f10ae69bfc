/*
 * Shows the logged-in driver's earnings and completed-trip counts for today, the current week and
 * the current month. onCreate loads the layout, wires the back button, fills the labels and date
 * ranges, then requests the summary. That order matters because the request callback writes into
 * view fields that are looked up while the labels are filled. The callback reads three arrays from
 * the JSON response, keeps the figures from entries whose status is completed, and shows formatted
 * amounts and counts, with a short Retry toast on any failure.
 */
package com.driver.tripmastercameroon.modules;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyEarningActvity extends BaseCompatActivity {

    /**
     * These are assigned in setLocalizeData and written only from the request callback.
     */
    private BTextView tvTotalThisWeek, tvTotalThisMonth, tvTotalToday,
            tvTotalCountToday, tvTotalCountThisWeek, tvTotalCountThisMonth;

    private static final DecimalFormat df = new DecimalFormat("0.00");
    private Controller controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_earning);
        // The cast assumes the application object is a Controller, which then supplies the driver
        // session, currency formatting and the Toast context.
        controller = ((Controller) getApplicationContext());

        findViewById(R.id.ln_bt_back).setOnClickListener(v -> onBackPressed());
        setLocalizeData();
        getDailyUpdates();

    }

    /**
     * Looks up the view references, fills the fixed labels from Localizer keys, and prints the
     * dates that the three periods cover.
     */
    void setLocalizeData() {
        BTextView myEarningsTV = findViewById(R.id.my_earningsTV);
        BTextView tvToday = findViewById(R.id.tvToday);
        BTextView tvThisWeek = findViewById(R.id.tvThisWeek);
        BTextView tvThisMonth = findViewById(R.id.tvThisMonth);
        BTextView tvTodayDate = findViewById(R.id.tvTodayDate);
        BTextView tvThisWeekDate = findViewById(R.id.tvThisWeekDate);
        BTextView tvThisMonthDate = findViewById(R.id.tvThisMonthDate);
        BTextView tvTotalCountTodayLabel = findViewById(R.id.tvTotalCountTodayLabel);
        BTextView tvTotalCountThisWeekLabel = findViewById(R.id.tvTotalCountThisWeekLabel);
        BTextView tvTotalCountThisMonthLabel = findViewById(R.id.tvTotalCountThisMonthLabel);
        BTextView tvTotalTodayLabel = findViewById(R.id.tvTotalTodayLabel);
        BTextView tvTotalThisWeekLabel = findViewById(R.id.tvTotalThisWeekLabel);
        BTextView tvTotalThisMonthLabel = findViewById(R.id.tvTotalThisMonthLabel);
        tvTotalToday = findViewById(R.id.tvTotalToday);
        tvTotalThisWeek = findViewById(R.id.tvTotalThisWeek);
        tvTotalThisMonth = findViewById(R.id.tvTotalThisMonth);
        tvTotalCountToday = findViewById(R.id.tvTotalCountToday);
        tvTotalCountThisWeek = findViewById(R.id.tvTotalCountThisWeek);
        tvTotalCountThisMonth = findViewById(R.id.tvTotalCountThisMonth);

        myEarningsTV.setText(Localizer.getLocalizerString("k_1_s13_my_earnings"));
        tvToday.setText(Localizer.getLocalizerString("k_s6_today"));
        tvThisWeek.setText(Localizer.getLocalizerString("k_s6_week"));
        tvThisMonth.setText(Localizer.getLocalizerString("k_s6_month"));
        tvTotalTodayLabel.setText(Localizer.getLocalizerString("k_4_s13_total_amount"));
        tvTotalThisWeekLabel.setText(Localizer.getLocalizerString("k_4_s13_total_amount"));
        tvTotalThisMonthLabel.setText(Localizer.getLocalizerString("k_4_s13_total_amount"));
        tvTotalCountTodayLabel.setText(Localizer.getLocalizerString("k_3_s13_total_trip"));
        tvTotalCountThisWeekLabel.setText(Localizer.getLocalizerString("k_3_s13_total_trip"));
        tvTotalCountThisMonthLabel.setText(Localizer.getLocalizerString("k_3_s13_total_trip"));

        // One Calendar reading feeds all three date labels, so today, the week range and the month
        // agree with each other.
        Calendar calendar = Calendar.getInstance();
        tvTodayDate.setText(Utils.dateOnlyToString(calendar.getTime()));
        tvThisWeekDate.setText(String.format("%s - %s",
                Utils.dateOnlyToString(Utils.getWeekStartDate(calendar.getTime())),
                Utils.dateOnlyToString(Utils.getWeekEndDate(calendar.getTime()))));
        tvThisMonthDate.setText(Utils.monthYearOnlyToString(calendar.getTime()));
    }

    private void getDailyUpdates() {
        // Without a logged-in driver there are no credentials to send, so the session is ended
        // before any progress bar is shown.
        if (controller.getLoggedDriver()==null)
        {
            controller.forceLogout(this);
            return;
        }
        showProgressBar();
        // The request carries only the driver's API key and id; no dates are sent.
        Map<String, String> params = new HashMap<>();
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        params.put("driver_id", controller.getLoggedDriver().getDriverId());

        WebService.executeRequest(MyEarningActvity.this, params,
                "https://apps.rideshare.example/webservices/1.1.4/index.php/tripapi/shortstat", true, (response, success, error) -> {
            hideProgressBar();
            if (success) {
                try {
                    // The response is turned back into text and parsed again; a missing "response"
                    // object throws and lands in the catch below.
                    JSONObject jobj = new JSONObject(response.toString());
                    JSONObject jResp = jobj.getJSONObject("response");

                    // These defaults keep a period at zero when its array is absent, is not an
                    // array, or has no completed entry.
                    String TotalPayAmtToday = "0", TotalPayAmtWeek = "0", TotalPayAmtMonth = "0";
                    String TotalTripToday = "0", TotalTripWeek = "0", TotalTripMonth = "0";

                    // Only entries whose trimmed trip_status matches "completed"
                    // case-insensitively are read, and if several match, the last one wins.
                    // Example: [{status cancelled, trips 2}, {status " Completed ", trips 5,
                    // amount 42.50}] gives 5 trips and 42.50.
                    if (jResp.has("Today") && jResp.get("Today") instanceof JSONArray) {
                        JSONArray jArrayToday = jResp.getJSONArray("Today");
                        for (int i = 0; i < jArrayToday.length(); i++) {
                            JSONObject jInner = jArrayToday.getJSONObject(i);
                            // getString throws when an entry lacks trip_status, which aborts the
                            // whole parse before any view is updated.
                            String tripStatus = jInner.getString("trip_status");
                            if (tripStatus.trim().equalsIgnoreCase("completed")) {
                                TotalTripToday = jInner.getString("total_trips");
                                TotalPayAmtToday = jInner.getString("total_pay_amt");
                            }
                        }
                    }

                    // The week and month arrays follow the same rule as Today.
                    if (jResp.has("Week") && jResp.get("Week") instanceof JSONArray) {
                        JSONArray jArrayWeek = jResp.getJSONArray("Week");
                        for (int i = 0; i < jArrayWeek.length(); i++) {
                            JSONObject jInner = jArrayWeek.getJSONObject(i);
                            String tripStatus = jInner.getString("trip_status");
                            if (tripStatus.trim().equalsIgnoreCase("completed")) {
                                TotalTripWeek = jInner.getString("total_trips");
                                TotalPayAmtWeek = jInner.getString("total_pay_amt");
                            }
                        }
                    }

                    if (jResp.has("Month") && jResp.get("Month") instanceof JSONArray) {
                        JSONArray jArrayMonth = jResp.getJSONArray("Month");
                        for (int i = 0; i < jArrayMonth.length(); i++) {
                            JSONObject jInner = jArrayMonth.getJSONObject(i);
                            String tripStatus = jInner.getString("trip_status");
                            if (tripStatus.trim().equalsIgnoreCase("completed")) {
                                TotalTripMonth = jInner.getString("total_trips");
                                TotalPayAmtMonth = jInner.getString("total_pay_amt");
                            }
                        }
                    }
                    // Amounts go through the controller's currency formatting even while they
                    // still hold the default "0".
                    tvTotalToday.setText(controller.formatAmountWithCurrencyUnit(TotalPayAmtToday));
                    tvTotalThisWeek.setText(controller.formatAmountWithCurrencyUnit(TotalPayAmtWeek));
                    tvTotalThisMonth.setText(controller.formatAmountWithCurrencyUnit(TotalPayAmtMonth));
                    // Counts that Utils.isNullOrEmptyOrZero accepts are shown as "--" instead of a
                    // number.
                    tvTotalCountToday.setText(Utils.isNullOrEmptyOrZero(TotalTripToday) ? "--" : TotalTripToday);
                    tvTotalCountThisWeek.setText(Utils.isNullOrEmptyOrZero(TotalTripWeek) ? "--" : TotalTripWeek);
                    tvTotalCountThisMonth.setText(Utils.isNullOrEmptyOrZero(TotalTripMonth) ? "--" : TotalTripMonth);
                } catch (Exception e) {
                    // Any parsing error ends in the same short Retry toast as a failed request.
                    e.printStackTrace();
                    Toast.makeText(controller, "Retry", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The failure path logs the error and prompts the user to retry; nothing in this
                // code sends the request again automatically.
                Log.i("Updates->", "" + error);
                Toast.makeText(controller, "Retry", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

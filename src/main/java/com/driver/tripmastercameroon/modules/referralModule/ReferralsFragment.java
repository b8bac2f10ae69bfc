/*
 * Shows the logged-in driver's referrals in a pull-to-refresh, load-more list that is fetched page
 * by page from a web service. onViewCreated wires the list to the adapter and to this fragment as
 * its refresh and load-more listener, then asks for the first page. onRefresh and onLoadMore go
 * through the same getReferrals with an offset. Each response is parsed into Referral objects that
 * either replace the adapter's contents or are appended to them. The adapter's item count then
 * sets both the next offset and whether more pages may be asked for.
 */
package com.driver.tripmastercameroon.modules.referralModule;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.ConnectionManager;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralsFragment extends Fragment implements XListView.IXListViewListener {

    private static final String TAG = "ReferralsFragment";
    /**
     * Page size, sent as the limit parameter. A full page of 10 turns load-more on, and onLoadMore
     * only fetches more while the item count is a multiple of 10.
     */
    private final int limit = 10;
    private Controller controller;
    private ReferralAdapterList referralAdapter;
    private TextView tvNoResult;
    private CustomProgressDialog progressDialog;
    private XListView lvReferrals;

    public static ReferralsFragment newInstance() {
        return new ReferralsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Controller supplies the logged-in driver's api key and id for every request, so this
        // must run before getReferrals.
        controller = (Controller) getActivity().getApplicationContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_referrals, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is bound or requested without an activity, because the progress dialog, the
        // adapter and the connectivity check all need one.
        if (getActivity() == null) {
            return;
        }
        lvReferrals = (XListView) view.findViewById(R.id.lvReferrals);
        tvNoResult = (TextView) view.findViewById(R.id.tvNoResult);
        progressDialog = new CustomProgressDialog(getActivity());
        referralAdapter = new ReferralAdapterList(getActivity(), new ArrayList<Referral>());
        lvReferrals.setAdapter(referralAdapter);
        lvReferrals.setXListViewListener(this);
        if (net_connection_check()) {
            getReferrals(0, false);
        } else {
            Toast.makeText(getActivity(), Localizer.getLocalizerString("k_38_s4_internet_connection_failed"), Toast.LENGTH_LONG).show();
        }
        setLocalizerString();
    }

    /**
     * When offline it shows its own toast pinned near the top, then returns the connectivity state
     * to the caller.
     */
    private boolean net_connection_check() {
        boolean isconnect = new ConnectionManager(getActivity()).isConnectingToInternet();
        if (!isconnect) {
            Toast t = Toast.makeText(getActivity(), Localizer.getLocalizerString("k_38_s4_internet_connection_failed"), Toast.LENGTH_LONG);
            t.setGravity(Gravity.TOP, 0, 70);
            t.show();
        }
        return isconnect;
    }

    /**
     * offset is the number of referrals already shown. showRow true appends a next page without
     * the progress dialog; false loads a first page that replaces the list behind the dialog.
     */
    private void getReferrals(final int offset, final boolean showRow) {
        if (!showRow)
            progressDialog.showDialog();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("api_key", controller.getLoggedDriver().getApi_key());
        map.put("from_id", controller.getLoggedDriver().getDriver_id());
        map.put("from_type", "driver");

        WebService.executeRequest(getContext(), map, "https://apps.example/webservices/1.1.4/index.php/referralapi/getreferrals", new WebService.WebRequestResponseListener() {

            @Override
            public void onApiResponseListener(Object response, boolean success, VolleyError error) {
                // Every response stops all three loading indicators, success or not, so a failed
                // call does not leave the list stuck refreshing.
                progressDialog.dismiss();
                lvReferrals.stopLoadMore();
                lvReferrals.stopRefresh();

                // Stays empty when the call fails, the status is not OK or parsing fails. A
                // JSONException keeps the referrals parsed before it. Entries that parseReferral
                // returns as null are skipped.
                ArrayList<Referral> referrals = new ArrayList<>();
                if (success) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        if (object.getString("status").equalsIgnoreCase("OK")) {
                            JSONArray jsonArray = object.getJSONArray("response");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                Referral referral = Referral.parseReferral(object1.toString());
                                if (referral != null) {
                                    referral.setDriver(Referral.parseDriver(object1));
                                    referral.setUser(Referral.parseUser(object1));
                                    referrals.add(referral);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // A first page drops the old rows, so a failed or empty first page leaves the list
                // empty and shows the no-result text.
                if (showRow == false)
                    referralAdapter.clear();
                // Example: 10 rows returned lets the user pull for more; 7 rows, or a failure,
                // turns it off.
                lvReferrals.setPullLoadEnable(referrals.size() == limit);
                referralAdapter.addReferrals(referrals);

                if (referralAdapter.getCount() > 0)
                    tvNoResult.setVisibility(View.GONE);
                else
                    tvNoResult.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setLocalizerString() {
        tvNoResult.setText(Localizer.getLocalizerString("k_1_s17_rests_nt_fnd"));
    }

    @Override
    public void onRefresh() {
        referralAdapter.clear();
        getReferrals(0, false);
    }

    @Override
    public void onLoadMore() {
        // Example: with 20 rows loaded, 20 % 10 == 0, so offset 20 is fetched. With 23 rows the
        // last page was short, so loading stops with a no-more-data toast. With 0 rows the fetch
        // restarts at offset 0 in append mode.
        if (referralAdapter.getCount() % limit == 0) {
            getReferrals(referralAdapter.getCount(), true);
        } else {
            lvReferrals.stopLoadMore();
            Toast.makeText(getActivity(), Localizer.getLocalizerString("k_74_s4_no_mre_data_avail"), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Drives the driver app's after-trip screens in Robolectric against the server behind
 * AppHarness.control, then checks that server's trip, user, driver and transaction rows and its
 * outbox of rider pushes. Most tests first build a trip on the server with trip(), which posts the
 * statuses in the order given. fareSummary() then saves that trip into AppData before the fare
 * screen is built, because the screen takes its trip from there. UI steps use reached(), which
 * scrolls a view into the fixed 411x891dp window and checks that it is fully on screen. Waits use
 * AppHarness.await, with is() adapting server queries that throw checked exceptions.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.activities.FareDetailsActivity;
import com.driver.tripmastercameroon.activities.FareSummaryActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.activities.TripHistoryActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.TripDetailsDialog;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.chatModule.ChatActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.RepeatTimerManager;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** After the trip: payment, rating, history with details, chat with the rider. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AfterTripTest {
    /**
     * The app's controller singleton, fetched after the server and licence state are reset and
     * then signed in as driver "1" before every test.
     */
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        // Resets the shared server data and licence state before the controller is fetched, so the
        // sign-in below runs against freshly seeded data.
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        // Passes the licence with an empty flag set, then signs in driver "1", whose api key the
        // trip updates below send.
        AppHarness.licencePassed(controller, "{}");
        AppHarness.signIn(controller, "1");
    }

    @After
    public void tearDown() throws Exception {
        // Lets the harness end what it started during the test.
        AppHarness.endStarted();
    }

    @Test
    public void cashIsTakenTheTripPaidAndTheDriverGoesHome() throws Exception {
        // Takes the trip through all four statuses, so the server holds a completed trip with a
        // pay amount.
        String id = trip("accept", "arrive", "begin", "completed");
        // setup() runs create, start and resume, which the views need before they can be laid out
        // and shown.
        FareSummaryActivity fare = fareSummary(id).setup().get();
        View received = fare.findViewById(R.id.fare_recieved_cash_button);
        AppHarness.await(received::isShown);
        TextView amount = fare.findViewById(R.id.tv_rider_amount_value1);
        assertTrue(reached(amount));
        // The shown amount must equal the server's trip_pay_amount passed through the app's own
        // currency formatter, so the test does not depend on any formatting rule.
        assertEquals(controller.formatAmountWithCurrencyUnit(serverTrip(id).getString("trip_pay_amount")), amount.getText().toString());
        assertTrue(reached(received));
        received.performClick();
        View complete = fare.findViewById(R.id.btnCompletePayment);
        assertTrue(reached(complete));
        complete.performClick();
        // Payment completes asynchronously, so the wait holds until the server marks the trip Paid
        // and a rider push with status Paid has been queued.
        AppHarness.await(is(() -> "Paid".equals(serverTrip(id).getString("trip_pay_status")) && pushed(id, "Paid")));
        assertEquals("Cash", row("transactions", "trip_id", id).getString("pay_mode"));
        View home = fare.findViewById(R.id.home_button);
        AppHarness.await(home::isShown);
        assertTrue(reached(home));
        home.performClick();
        // next() consumes started intents until one targets SlideMainActivity.
        AppHarness.await(() -> next(fare, SlideMainActivity.class) != null);
        // Going home leaves driver 1 marked available on the server.
        assertEquals("1", row("drivers", "driver_id", "1").getString("d_is_available"));
    }

    @Test
    public void aWalletLargerThanTheFarePaysItAllAndNoCashIsTaken() throws Exception {
        // Same trip as above, but created with is_use_wallet set to 1, so the rider's wallet is
        // applied first.
        String id = trip(true, "accept", "arrive", "begin", "completed");
        String fareAmount = serverTrip(id).getString("trip_pay_amount");
        // Checks the premise: user 1's wallet must exceed the fare, or the zero-cash assertions
        // below would prove nothing.
        assertTrue(Double.parseDouble(fareAmount) < row("users", "user_id", "1").getDouble("u_wallet"));
        FareSummaryActivity fare = fareSummary(id).setup().get();
        View received = fare.findViewById(R.id.fare_recieved_cash_button);
        AppHarness.await(received::isShown);
        assertTrue(reached(received));
        received.performClick();
        // When the wallet covers the whole fare, the wallet line equals the fare and the cash line
        // shows zero, formatted the same way.
        assertEquals(controller.formatAmountWithCurrencyUnit(fareAmount), ((TextView) fare.findViewById(R.id.tvWalletAmount)).getText().toString());
        assertEquals(controller.formatAmountWithCurrencyUnit(0f), ((TextView) fare.findViewById(R.id.tvCashAmount)).getText().toString());
        View complete = fare.findViewById(R.id.btnCompletePayment);
        assertTrue(reached(complete));
        complete.performClick();
        AppHarness.await(is(() -> "Paid".equals(serverTrip(id).getString("trip_pay_status"))));
        // The driver records no cash received; the tolerance of 0.001 absorbs double parsing.
        assertEquals(0, serverTrip(id).getDouble("d_received"), 0.001);
    }

    @Test
    public void aDeclinedPaymentIsMarkedFailed() throws Exception {
        String id = trip("accept", "arrive", "begin", "completed");
        // The rider side starts a Cash payment before the screen opens, and the screen shows it in
        // its payment layout.
        AppHarness.control("POST", "/stub/trip/rider", "{\"trip_id\":\"" + id + "\",\"action\":\"initiate\",\"pay_mode\":\"Cash\"}");
        FareSummaryActivity fare = fareSummary(id).setup().get();
        View payment = fare.findViewById(R.id.tripPaymentLayout);
        AppHarness.await(() -> payment.getVisibility() == View.VISIBLE);
        // The decline row is an included layout, so its click target is the inner
        // clickableContainer.
        fare.findViewById(R.id.layoutDecline).findViewById(R.id.clickableContainer).performClick();
        // Declining marks the trip's payment Failed and queues a declined_payment push to the
        // rider.
        AppHarness.await(is(() -> "Failed".equals(serverTrip(id).getString("trip_pay_status")) && pushed(id, "declined_payment")));
    }

    @Test
    public void theRiderIsRated() throws Exception {
        String id = trip("accept", "arrive", "begin", "completed");
        // Gives three stars to a rider who had 25 ratings averaging 4.8.
        FareSummaryActivity fare = ratingGiven(id, 3);
        ((EditText) fare.findViewById(R.id.feedback)).setText("Polite");
        View done = fare.findViewById(R.id.fare_rating_done);
        assertTrue(reached(done));
        done.performClick();
        // rating_count moving from 25 to 26 shows the rating was stored; the feedback text is
        // stored on the trip itself.
        AppHarness.await(is(() -> "26".equals(row("users", "user_id", "1").getString("rating_count"))
                && "Polite".equals(serverTrip(id).getString("trip_feedback"))));
        // The new rating is a running mean: (4.8 × 25 + 3) / 26 = 123 / 26 ≈ 4.731.
        assertEquals((4.8 * 25 + 3) / 26, row("users", "user_id", "1").getDouble("rating"), 0.001);
    }

    @Test
    public void aRatingWithoutFeedbackIsStillKeptOnTheTrip() throws Exception {
        String id = trip("accept", "arrive", "begin", "completed");
        // No feedback is typed; the two stars alone must still reach the trip.
        ratingGiven(id, 2).findViewById(R.id.fare_rating_done).performClick();
        // The server returns the rating as text, so two stars come back as "2.0".
        AppHarness.await(is(() -> "2.0".equals(serverTrip(id).getString("user_rating"))));
    }

    /** The trip's fare screen with the rating panel opened from its frame and the stars given. */
    private FareSummaryActivity ratingGiven(String id, float stars) throws Exception {
        FareSummaryActivity fare = fareSummary(id).setup().get();
        View rating = fare.findViewById(R.id.frameRating);
        AppHarness.await(rating::isShown);
        assertTrue(reached(rating));
        // The rating frame has to be clicked to open the panel that holds the rating bar. The
        // stars are then set on the bar directly, without simulated touches.
        rating.performClick();
        ((RatingBar) fare.findViewById(R.id.fare_ratingbar)).setRating(stars);
        return fare;
    }

    @Test
    public void aPastTripShowsItsDetailsAndFare() throws Exception {
        // Opens the main screen with its slide menu.
        SlideMainActivity main = AppHarness.buildActivity(SlideMainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(null, 1, 1);
        Intent history = next(main, TripHistoryActivity.class);
        // The history screen is built from the exact intent the menu started, so it keeps that
        // intent's extras.
        TripHistoryActivity trips = AppHarness.buildActivity(TripHistoryActivity.class, history).setup().get();
        ListView list = trips.findViewById(R.id.xListView);
        // Waits until the list's adapter has loaded and contains seeded trip "1".
        AppHarness.await(() -> position(list, "1") >= 0);
        list.setSelection(position(list, "1"));
        // A ListView holds child views only for visible rows, so the child index is the adapter
        // position minus the first visible position. For example, position 7 with row 5 first on
        // screen is child 2.
        AppHarness.await(() -> reached(list.getChildAt(position(list, "1") - list.getFirstVisiblePosition()).findViewById(R.id.pickup_location)));
        // Taps the pickup text in trip 1's row, which opens the trip details dialog.
        AppHarness.tap(list.getChildAt(position(list, "1") - list.getFirstVisiblePosition()).findViewById(R.id.pickup_location));
        Dialog details = detailsDialog();
        TextView payMode = details.findViewById(R.id.tvPayMode);
        // Compares against the localized cash label, so the check does not depend on the loaded
        // language.
        AppHarness.await(() -> Localizer.getLocalizerString("k_r39_s9_cash").equals(payMode.getText().toString()));
        assertTrue(reached(payMode));
        TextView earned = details.findViewById(R.id.tvEarnedAmt);
        assertTrue(reached(earned));
        JSONObject trip = serverTrip("1");
        // The earned amount is commission plus tip plus toll charges, each parsed as a float and
        // summed before formatting. For example, 1500 + 200 + 100 is formatted as 1800.
        assertEquals(controller.formatAmountWithCurrencyUnit(Float.parseFloat(trip.getString("trip_driver_commision"))
                + Float.parseFloat(trip.getString("trip_tip")) + Float.parseFloat(trip.getString("toll_charges"))), earned.getText().toString());
        assertEquals("1", ((TextView) details.findViewById(R.id.tripid)).getText().toString());
        details.findViewById(R.id.ivFareDetails).performClick();
        // The fare-details icon starts FareDetailsActivity, which is built here from that started
        // intent.
        FareDetailsActivity fare = AppHarness.buildActivity(FareDetailsActivity.class, next(trips, FareDetailsActivity.class)).setup().get();
        assertEquals(controller.formatAmountWithCurrencyUnit(serverTrip("1").getString("trip_base_fare")),
                ((TextView) fare.findViewById(R.id.tvBaseFare)).getText().toString());
    }

    @Test
    public void aCashTripJustPaidOffersTheChangeFromItsFareReview() throws Exception {
        String id = trip("accept", "arrive", "begin", "completed");
        // Marks the trip paid in cash on the server before the screen opens, so the screen comes
        // up finished and shows its home button.
        AppHarness.control("POST", "/webservices/1.1.4/index.php/tripapi/updatetrip",
                "{\"api_key\":\"key-driver-1\",\"trip_id\":\"" + id + "\",\"trip_pay_status\":\"Paid\",\"trip_pay_mode\":\"Cash\"}");
        FareSummaryActivity fare = fareSummary(id).setup().get();
        AppHarness.await(() -> fare.findViewById(R.id.home_button).isShown());
        // The fare review link opens the same trip details dialog as the history list.
        View review = fare.findViewById(R.id.tv_fare_review);
        assertTrue(reached(review));
        review.performClick();
        Dialog details = detailsDialog();
        // The change button reveals the field for the change amount.
        View change = details.findViewById(R.id.layoutChangeButton);
        assertTrue(reached(change));
        change.performClick();
        assertTrue(reached(details.findViewById(R.id.etChangeAmount)));
    }

    @Test
    public void chatMessagesGoBothWays() throws Exception {
        String id = trip("accept");
        // Opens chat for this trip through its trip_id extra.
        ChatActivity chat = AppHarness.buildActivity(ChatActivity.class, new Intent(controller, ChatActivity.class).putExtra("trip_id", id)).setup().get();
        View send = chat.findViewById(R.id.sendButton);
        // Waits until a click listener is attached to the send button, because a click before that
        // would do nothing.
        AppHarness.await(() -> shadowOf(send).getOnClickListener() != null);
        ((EditText) chat.findViewById(R.id.messageArea)).setText("At the gate");
        send.performClick();
        // Writes a rider reply straight into the Firebase database under Chats and the trip id,
        // where the chat screen reads its messages.
        FirebaseDatabase.getInstance().getReference().child("Chats").child(id).push().setValue(Map.of(
                "text", "Coming", "from", "fire-rider-1", "is_user", true, "is_read", false, "user_name", "Rita", "timeStamp", System.currentTimeMillis()));
        RecyclerView messages = chat.findViewById(R.id.messages_view);
        // Two items mean both the driver's sent message and the rider's reply arrived.
        AppHarness.await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        assertEquals("At the gate", bubble(messages, 0));
        assertEquals("Coming", bubble(messages, 1));
        // Sending also queues a chat push to the rider.
        AppHarness.await(is(() -> pushed(id, "chat")));
    }

    @Test
    public void aRiderWhoDidNotPayIsChargedToTheWallet() throws Exception {
        String id = trip("accept", "arrive", "begin", "completed");
        // Keeps the wallet balance from before the charge, for comparison afterwards.
        double wallet = row("users", "user_id", "1").getDouble("u_wallet");
        // Only create() is run: the paid-cancel button is clicked without the screen being started
        // or resumed.
        FareSummaryActivity fare = fareSummary(id).create().get();
        fare.findViewById(R.id.fare_paid_cancelled_button).performClick();
        // Confirms in the dialog that the button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        // Paying the cancel fee moves trip_status to paid_cancel, marks the trip Paid and pushes
        // paid_cancel to the rider.
        AppHarness.await(is(() -> "paid_cancel".equals(serverTrip(id).getString("trip_status"))
                && "Paid".equals(serverTrip(id).getString("trip_pay_status")) && pushed(id, "paid_cancel")));
        assertEquals("Wallet", row("transactions", "trip_id", id).getString("pay_mode"));
        // The wallet afterwards equals the wallet before minus trip_pay_amount, within 0.01. For
        // example, 5000 less a 1200 fare leaves 3800.
        assertEquals(wallet - serverTrip(id).getDouble("trip_pay_amount"), row("users", "user_id", "1").getDouble("u_wallet"), 0.01);
    }

    @Test
    public void aStoppedPollIsNotArmedAgainByALateReply() throws Exception {
        // An AtomicInteger, so the test thread sees increments from whichever thread the timer
        // calls back on.
        AtomicInteger polls = new AtomicInteger();
        // The manager is built with a callback that only counts repeats and with 10 as its second
        // argument.
        RepeatTimerManager poll = new RepeatTimerManager(new RepeatTimerManager.RepeatTimerManagerCallBack() {
            @Override
            public void onRepeatPerfrom() {
                polls.incrementAndGet();
            }

            @Override
            public void onStopRepeatPerfrom() {
            }
        }, 10);
        poll.startRepeatCall();
        // Waits for the first repeat, so the poll is known to be running.
        AppHarness.await(() -> polls.get() == 1);
        poll.stopRepeatCall();
        // Re-arms the timer after stop, as a late reply would; this must not restart the repeats.
        poll.setTimerForRepeat();
        // 200 ms of real time gives a re-armed timer room to fire, so a count still at 1 shows the
        // poll stayed stopped.
        Thread.sleep(200);
        assertEquals(1, polls.get());
    }

    /** A rider's request to driver 1, moved through the trip endpoints as the app moves it. */
    private String trip(String... statuses) throws Exception {
        // Defaults to not using the wallet.
        return trip(false, statuses);
    }

    /** The same, with the rider's choice whether the wallet pays first. */
    private String trip(boolean useWallet, String... statuses) throws Exception {
        // Creates a trip between fixed pickup and drop points for user 1 and driver 1, sending
        // is_use_wallet as 1 or 0. The new id is read from response.trip_id.
        String id = new JSONObject(AppHarness.control("POST", "/stub/trip",
                "{\"lat\":\"4.0511\",\"lng\":\"9.7679\",\"drop_lat\":\"4.0811\",\"drop_lng\":\"9.7479\",\"user_id\":\"1\",\"driver_id\":\"1\",\"is_use_wallet\":\"" + (useWallet ? 1 : 0) + "\"}"))
                .getJSONObject("response").getString("trip_id");
        // Posts the statuses one at a time in the order given, each with driver 1's api key, as
        // the app moves a trip along.
        for (String status : statuses)
            AppHarness.control("POST", "/webservices/1.1.4/index.php/tripapi/updatetrip",
                    "{\"api_key\":\"key-driver-1\",\"trip_id\":\"" + id + "\",\"trip_status\":\"" + status + "\"}");
        return id;
    }

    /** What SlideMainActivity leaves at a trip's end: the trip in AppData, then the fare screen. */
    private ActivityController<FareSummaryActivity> fareSummary(String id) throws Exception {
        // Parses the server's current trip JSON into the app's model.
        TripModel model = TripModel.parseJson(serverTrip(id).toString());
        // The id and status are copied onto the model's top level, the status coming from the
        // nested trip record.
        model.tripId = id;
        model.tripStatus = model.trip.getTrip_status();
        // Saved into AppData before the screen is built, because the fare screen takes its trip
        // from there.
        AppData.getInstance(controller).setTripModel(model).saveTripTrip();
        // Returned unstarted, so each test chooses setup() or only create().
        return AppHarness.buildActivity(FareSummaryActivity.class);
    }

    private static JSONObject serverTrip(String id) throws Exception {
        // Fetches the trip fresh on every call, so waits that call it see updates as they land.
        return new JSONObject(AppHarness.control("GET", "/stub/trip?trip_id=" + id, null)).getJSONObject("response");
    }

    private static JSONObject row(String table, String key, String value) throws Exception {
        // Reads the whole store and scans the table from its last row back, so the newest match
        // wins. Returns null when nothing matches, and callers then fail on that null.
        JSONArray rows = new JSONObject(AppHarness.control("GET", "/stub/store", null)).getJSONArray(table);
        for (int i = rows.length() - 1; i >= 0; i--)
            if (value.equals(rows.getJSONObject(i).optString(key))) return rows.getJSONObject(i);
        return null;
    }

    private static boolean pushed(String tripId, String status) throws Exception {
        // Returns true if any queued rider push carries both this trip id and this status.
        // optString keeps a push with missing fields from throwing.
        JSONArray sent = new JSONObject(AppHarness.control("GET", "/stub/outbox?kind=rider_push", null)).getJSONArray("response");
        for (int i = 0; i < sent.length(); i++) {
            JSONObject fields = sent.getJSONObject(i).getJSONObject("fields");
            if (tripId.equals(fields.optString("trip_id")) && status.equals(fields.optString("trip_status"))) return true;
        }
        return false;
    }

    private static Intent next(android.app.Activity activity, Class<?> screen) {
        // Drains the activity's queue of started intents. Intents for other screens are dropped,
        // so a later call will not see them; returns null when none matches.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        return null;
    }

    /** Scrolls to the view as a user would; whether it then lies whole in its window. */
    private static boolean reached(View view) {
        // Idles first so pending layout runs. The rectangle request with immediate set scrolls any
        // scrolling parent, and the second idle lets that scroll settle.
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // Counts as reached only when the view is shown and its visible part is its full height.
        // For example, a 48px button with 20px on screen fails.
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    /** The trip details dialog among those shown: a progress dialog may have come and gone after it. */
    private static Dialog detailsDialog() {
        // Takes the first shown dialog that is a TripDetailsDialog; throws NoSuchElementException
        // when none was shown.
        return ShadowDialog.getShownDialogs().stream().filter(TripDetailsDialog.class::isInstance).findFirst().orElseThrow();
    }

    private static int position(ListView list, String tripId) {
        // Searches the adapter in order for a TripModel with this trip id; returns -1 when there
        // is no adapter yet or the trip is not loaded.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TripModel && tripId.equals(((TripModel) item).trip.getTrip_id())) return i;
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static String bubble(RecyclerView list, int position) {
        // Creates and binds a fresh view holder for the position instead of reading a laid-out
        // child, so the text is available whether or not the list has laid out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.message_body)).getText().toString();
    }

    private static BooleanSupplier is(Callable<Boolean> condition) {
        // Adapts a condition that throws into a BooleanSupplier for AppHarness.await. A checked
        // exception is rethrown as IllegalStateException, so a failing server call fails the test
        // instead of being read as false.
        return () -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }
}

package com.driver.tripmastercameroon.app;

import static com.driver.tripmastercameroon.grepixutils.Config.DISPLAY_MESSAGE_ACTION;
import static com.driver.tripmastercameroon.grepixutils.Config.EXTRA_MESSAGE;
import static com.driver.tripmastercameroon.grepixutils.Config.EXTRA_TRIP_ID;
import static com.driver.tripmastercameroon.grepixutils.Config.EXTRA_TRIP_STATUS;
import static com.driver.tripmastercameroon.grepixutils.Config.SHARED_PREF;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.BaseModel;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.model.DataParser;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.LangModel;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.utils.FirebaseLoginResponseListener;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.Constants;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.zalnero.ConfigApp;
import com.zalnero.MyHelper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

/**
 * The Application: holds the logged-in driver, the server's constants, settings, cities and
 * languages (kept in Pref so they survive a restart), the money and distance formatting built on
 * them, and the Firebase sign-in the screens share.
 */
public class Controller extends MyHelper {

    private static final String TAG = Controller.class.getSimpleName();
    /**
     * Pref key of the logged-in driver as JSON; AppData keeps the same driver for the request
     * builders that read api_key and driver_id from it.
     */
    private static final String LOGGED_DRIVER = "logged_driver";
    /**
     * The Firebase password of every driver account: the value the screens send to the server as
     * fire_password after signing in.
     */
    private static final String FIRE_PASSWORD = "FIRE_PASSWORD_PLACEHOLDER";
    /**
     * The international mile is exactly 1.609344 km.
     */
    private static final double KM_PER_MILE = 1.609344;
    /**
     * One generator is shared by every call to encryptText for the IVs.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private static Controller instance;

    public Pref pref;
    /**
     * Set while a location update is on its way to the server, so only one is sent at a time.
     */
    public boolean isUpdaingLocation = false;
    /**
     * True while a trip request push is ringing, false once a push of another kind came in.
     */
    public boolean isFromBackground = false;
    /**
     * Activity simple name to whether it is started and in front; isInForeground reads it.
     */
    public Map<String, Boolean> activityStatus = new HashMap<>();

    private Driver loggedDriver;
    private boolean isDocUpdate = false;
    private boolean isNotificationCome = false;
    private Call<ResponseBody> requestTripResuest;
    private MediaPlayer mediaPlayer;
    // Parsed copies of what Pref holds; null means "read Pref again".
    private List<JSONObject> constantsList;
    private List<JSONObject> settingsList;
    private List<JSONObject> cities;
    private String categoryResponse;
    private ArrayList<CategoryActors> categoryResponseList;

    public static Controller getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works for the code below. getInstance returns null before this
        // runs.
        instance = this;
        pref = new Pref(this);
        // SimpleDraweeView (the onboarding and intro animations) needs Fresco set up first; it
        // loads no native library here, so it also runs under Robolectric.
        Fresco.initialize(this);
        // FirebaseMessaging (the push service's token refresh) needs the default app, built here
        // from the google_app_id / google_api_key / project_id resources.
        if (FirebaseApp.getApps(this).isEmpty()) {
            // Only when no default app exists yet, because initializing the default app twice
            // throws.
            FirebaseApp.initializeApp(this);
        }
        // MyHelper restarts the splash after a lost connection and, while a trip runs in the
        // background, posts a notification that opens the main class: both are the launcher.
        ConfigApp.activitySplash = MainActivity.class;
        ConfigApp.mainAcivity = MainActivity.class;
        // The running-trip notification applies only while geTripIds holds a non-blank value.
        // logout empties it.
        ConfigApp.usedNotificationService("Your trip is still running. Tap to return to it.", getString(R.string.app_name),
                R.mipmap.ic_launcher, R.mipmap.ic_launcher, () -> !pref.geTripIds().trim().isEmpty());
    }

    /**
     * The push token MyFirebaseMessagingService stored, or null before the first one arrives.
     */
    public static String getSaveDiceToken() {
        // The same preferences file and "regId" key that the push service writes the token to.
        SharedPreferences preferences = instance.getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
        return preferences.getString("regId", null);
    }

    /**
     * The one request field "req": Base64 (no line breaks) of a random 16-byte IV followed by the
     * AES/CBC/PKCS5Padding cipher text of the UTF-8 text; the key is the first 16 bytes of
     * SHA-256("tripmastercameroon.req"). The server reads it the same way.
     */
    public static String encryptText(String text) {
        try {
            // The key is derived again on each call and is the same every time.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest("tripmastercameroon.req".getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
            byte[] iv = new byte[16];
            // A fresh IV per call, so the same text gives a different "req" each time. The server
            // takes the IV from the first 16 bytes.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // IV at bytes 0 to 15, cipher text after it. A 20-byte text pads to 32 bytes, making
            // 48 bytes and 64 Base64 characters.
            byte[] all = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(encrypted, 0, all, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            // Wrapped unchecked, so callers need no try/catch.
            throw new IllegalStateException("AES is not available", e);
        }
    }

    // ---------------------------------------------------------------- driver

    /**
     * The driver last saved, read back from Pref after a restart; null when nobody is signed in.
     */
    public Driver getLoggedDriver() {
        // Cached after the first good read. JSON that fails to parse leaves it null, so it is
        // tried and logged again on every call.
        if (loggedDriver == null) {
            String json = pref.getString(LOGGED_DRIVER);
            if (!Utils.isNullOrEmpty(json)) {
                try {
                    loggedDriver = BaseModel.parseModel(json, Driver.class);
                } catch (Exception e) {
                    Log.e(TAG, "getLoggedDriver: " + e.getMessage(), e);
                }
            }
        }
        return loggedDriver;
    }

    /**
     * Keeps the driver in memory, in Pref (written at once, so a restart finds it) and in AppData.
     * Saving null signs the driver out of both stores.
     */
    public void saveDriver(Driver driver) {
        loggedDriver = driver;
        if (driver == null) {
            // commit writes before returning, so a restart straight after sees the change.
            pref.edit().remove(LOGGED_DRIVER).commit();
        } else {
            pref.edit().putString(LOGGED_DRIVER, new Gson().toJson(driver)).commit();
        }
        // AppData also gets null when signing out.
        AppData.getInstance(this).setDriver(driver);
    }

    public boolean isLoggedIn() {
        return getLoggedDriver() != null;
    }

    /**
     * Forgets the driver and the trip kept for it, signs out of Firebase and silences any ringing
     * request.
     */
    public void logout() {
        loggedDriver = null;
        pref.edit().remove(LOGGED_DRIVER).commit();
        // Empty trip ids also stop the running-trip notification from applying.
        pref.setTripId("");
        pref.setTripIds("");
        pref.setString("trip_response", null);
        AppData.getInstance(this).clearData();
        FirebaseAuth.getInstance().signOut();
        stopNotificationSound();
        notiCancel();
    }

    /**
     * Used when the server refuses the driver's key: logs out from the activity in front, if any.
     */
    public void forceLogout() {
        forceLogout(activity);
    }

    /**
     * Logs out and starts the launcher in a new, cleared task, so no screen of the driver stays
     * behind.
     */
    public void forceLogout(Activity activity) {
        logout();
        // Without an activity the application context starts the launcher, and NEW_TASK is
        // required for that.
        Context context = activity != null ? activity : this;
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Fetches the signed-in driver's profile (driverapi/getdrivers); the listener gets the raw reply
     * and decides whether to save it.
     */
    public void getDriverProfile(WebService.WebRequestResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        Driver driver = getLoggedDriver();
        // Without a driver the request still goes out, with no id or key.
        if (driver != null) {
            params.put(Constants.Keys.DRIVER_ID, driver.getDriverId());
            params.put(Constants.Keys.API_KEY, driver.getApiKey());
        }
        WebService.executeRequest(this, params, Constants.Urls.URL_USER_GET_DRIVER, listener);
    }

    public void setDocUpdate(boolean docUpdate) {
        isDocUpdate = docUpdate;
    }

    /**
     * A driver who belongs to an agency (company) has a non-zero company_id; an agency collects its
     * drivers' trip payments itself.
     */
    public boolean isAgencyDriver() {
        Driver driver = getLoggedDriver();
        // A company_id of "0" or empty means no agency, so "12" gives true and "0" gives false.
        return driver != null && !Utils.isNullOrEmptyOrZero(driver.getCompany_id());
    }

    // ---------------------------------------------------------------- Firebase

    /**
     * Signs in to Firebase with the driver's e-mail; an account that cannot sign in is created
     * (creating signs it in). The listener hears once: success with the signed-in FirebaseAuth, or
     * the failure.
     */
    public void firebaseLogin(String email, FirebaseLoginResponseListener listener) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (Utils.isNullOrEmpty(email)) {
            // Fails at once, with no call to Firebase.
            listener.onResponseFailure(new IllegalArgumentException("No e-mail to sign in with"));
            return;
        }
        auth.signInWithEmailAndPassword(email, FIRE_PASSWORD).addOnCompleteListener(signIn -> {
            if (signIn.isSuccessful()) {
                listener.onResponseSuccess(auth);
            } else {
                // Any failed sign-in leads to a create. If the account already exists, the create
                // fails and the listener gets the create's error, not the sign-in's.
                auth.createUserWithEmailAndPassword(email, FIRE_PASSWORD).addOnCompleteListener(create -> {
                    if (create.isSuccessful()) {
                        listener.onResponseSuccess(auth);
                    } else {
                        listener.onResponseFailure(create.getException());
                    }
                });
            }
        });
    }

    /**
     * Success at once when a Firebase user is signed in; otherwise signs the logged-in driver in
     * again with the e-mail the sign-in screens use (d_email, else c_code + d_phone +
     * "@gmail.com"). Fails when no driver is logged in.
     */
    public void checkFirebaseLogin(FirebaseLoginResponseListener listener) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() != null) {
            listener.onResponseSuccess(auth);
            return;
        }
        Driver driver = getLoggedDriver();
        if (driver == null) {
            listener.onResponseFailure(new IllegalStateException("No driver logged in"));
            return;
        }
        String email = driver.getD_email();
        if (Utils.isNullOrEmpty(email)) {
            // The country code and phone are joined with no separator before the domain.
            email = driver.getC_code() + driver.getD_phone() + "@gmail.com";
        }
        firebaseLogin(email, listener);
    }

    /**
     * Users/<uid>/device_token in the realtime database, so the other side can reach this device.
     */
    public void updateUserToken(String uid, String token) {
        // Nothing is written without both a uid and a token.
        if (Utils.isNullOrEmpty(uid) || Utils.isNullOrEmpty(token)) {
            return;
        }
        Map<String, Object> update = new HashMap<>();
        update.put("device_token", token);
        // updateChildren merges, so the user's other fields stay.
        FirebaseDatabase.getInstance().getReference().child("Users").child(uid).updateChildren(update);
    }

    /**
     * Writes the logged-in driver's chat details under Users/<fire_id>.
     */
    public void updateUserDetailsRealTimeDB() {
        Driver driver = getLoggedDriver();
        if (driver == null || Utils.isNullOrEmpty(driver.getFire_id())) {
            return;
        }
        Map<String, Object> details = new HashMap<>();
        details.put("id", driver.getDriverId());
        details.put("name", driver.getD_name(false));
        details.put("type", "driver");
        String token = getSaveDiceToken();
        // Before the first push token arrives, the token is left out rather than cleared.
        if (token != null) {
            details.put("device_token", token);
        }
        FirebaseDatabase.getInstance().getReference().child("Users").child(driver.getFire_id()).updateChildren(details);
    }

    /**
     * Records who chats about the trip under TripChats/<chat reference>; the messages themselves
     * live under Chats/<chat reference>.
     */
    public void createReferenceForTripChat(TripModel tripModel) {
        String reference = getTripIdForChatReference(tripModel);
        Driver driver = getLoggedDriver();
        if (Utils.isNullOrEmpty(reference) || driver == null) {
            return;
        }
        Map<String, Object> chat = new HashMap<>();
        chat.put("trip_id", tripModel.trip.getTrip_id());
        chat.put("driver_id", driver.getDriverId());
        chat.put("driver_fire_id", driver.getFire_id());
        // The user's ids are written only when the trip has a user; the driver's are always
        // written.
        if (tripModel.user != null) {
            chat.put("user_id", tripModel.trip.getUser_id());
            chat.put("user_fire_id", tripModel.user.getFire_id());
        }
        FirebaseDatabase.getInstance().getReference().child("TripChats").child(reference).updateChildren(chat);
    }

    /**
     * The chat of a trip is keyed by its trip id, which the rider's side knows as well; null when
     * the trip has none.
     */
    public String getTripIdForChatReference(TripModel tripModel) {
        if (tripModel == null || tripModel.trip == null || Utils.isNullOrEmpty(tripModel.trip.getTrip_id())) {
            return null;
        }
        return tripModel.trip.getTrip_id();
    }

    // ---------------------------------------------------------------- server data

    /**
     * constants is the JSON array of {constant_key, constant_value} from getallinone; it is kept in
     * Pref as {"response": [...]}.
     */
    public void setConstantsList(String constants) {
        // Text that is not a JSON array leaves both Pref and the cache untouched. Valid text
        // clears the cache so the next get parses it again.
        String response = toResponse(constants);
        if (response != null) {
            pref.setConstantResponse(response);
            constantsList = null;
        }
    }

    public List<JSONObject> getConstantsList() {
        if (constantsList == null) {
            constantsList = parseResponseList(pref.getConstantResponse());
        }
        return constantsList;
    }

    /**
     * "0" when the server sent no such constant: the callers read numbers and "0"/"1" flags.
     */
    public String getConstantsValueForKey(String key) {
        String value = findValue(getConstantsList(), "constant_key", "constant_value", key);
        return value == null ? "0" : value;
    }

    public String getConstantsValueForKeyEmpty(String key) {
        return getConstantsValueForKeyEmpty(key, "");
    }

    /**
     * defaultValue when the constant is missing or empty.
     */
    public String getConstantsValueForKeyEmpty(String key, String defaultValue) {
        String value = findValue(getConstantsList(), "constant_key", "constant_value", key);
        return Utils.isNullOrEmpty(value) ? defaultValue : value;
    }

    /**
     * settings is the JSON array of {setting_key, setting_value} from getallinone.
     */
    public void setSettingsList(String settings) {
        String response = toResponse(settings);
        if (response != null) {
            pref.setSettingsResponse(response);
            settingsList = null;
        }
    }

    public List<JSONObject> getSettingsList() {
        if (settingsList == null) {
            settingsList = parseResponseList(pref.getSettingsResponse());
        }
        return settingsList;
    }

    public String getSettingsValueForKeyEmpty(String key) {
        String value = findValue(getSettingsList(), "setting_key", "setting_value", key);
        return Utils.isNullOrEmpty(value) ? "" : value;
    }

    /**
     * cities is the JSON array of cities from getallinone (city_id, city_cur, city_pg_cur,
     * city_tax, city_exchange_rate, city_max_settle_amount, city_min_online_pay, ...).
     */
    public void setCities(String cities) {
        String response = toResponse(cities);
        if (response != null) {
            pref.setCitiesResponse(response);
            this.cities = null;
        }
    }

    public List<JSONObject> getCities() {
        if (cities == null) {
            cities = parseResponseList(pref.getCitiesResponse());
        }
        return cities;
    }

    /**
     * Reads constants, settings and cities afresh from Pref once the splash has stored them all.
     */
    public void setupConstants() {
        // Parsed eagerly here, while the setters only clear the cache.
        constantsList = parseResponseList(pref.getConstantResponse());
        settingsList = parseResponseList(pref.getSettingsResponse());
        cities = parseResponseList(pref.getCitiesResponse());
    }

    /**
     * localizeData maps each text key to its texts by language code; it becomes the table
     * Localizer looks up and is kept for the next start.
     */
    public void setLocalizeData(String localizeData) {
        pref.setLocalizeData(localizeData);
        // Invalid JSON is still stored, but leaves Localizer's table null.
        Localizer.localizeJson = parseObject(localizeData);
    }

    /**
     * Loads the stored table into Localizer; it stays null while nothing is stored.
     */
    public void setLocalizeData() {
        String localizeData = pref.getLocalizeData();
        if (localizeData != null) {
            Localizer.localizeJson = parseObject(localizeData);
        }
    }

    /**
     * languages is the JSON array of {code, name, active, isDefault} from getallinone.
     */
    public void setLocalizeLang(String languages) {
        pref.setLocalizeLang(languages);
    }

    /**
     * "1" gives only the active languages (the pickers), "0" all of them (the language screen,
     * which greys out the inactive ones).
     */
    public List<LangModel> getLangList(String onlyActive) {
        List<LangModel> languages = BaseModel.parseModelList(pref.getLocalizeLang(), LangModel.class);
        if (!"1".equals(onlyActive)) {
            return languages;
        }
        List<LangModel> active = new ArrayList<>();
        for (LangModel language : languages) {
            // Only the exact value "1" counts as active.
            if ("1".equals(language.getActive())) {
                active.add(language);
            }
        }
        return active;
    }

    /**
     * The car categories kept in Pref, parsed again only when they changed.
     */
    public ArrayList<CategoryActors> getCategoryResponseList() {
        String response = pref.getCategoryResponse();
        // The cache is keyed by the raw stored text and parsed again only when that text changes.
        if (categoryResponseList == null || !response.equals(categoryResponse)) {
            categoryResponse = response;
            categoryResponseList = Utils.isNullOrEmpty(response) ? null : CategoryActors.parseCarCategoriesResponse(response);
            // A null parse becomes an empty list, so callers never get null.
            if (categoryResponseList == null) {
                categoryResponseList = new ArrayList<>();
            }
        }
        return categoryResponseList;
    }

    /**
     * The category of the logged-in driver, or null.
     */
    public CategoryActors getMyCategory() {
        Driver driver = getLoggedDriver();
        if (driver == null || driver.getCategory_id() == null) {
            return null;
        }
        for (CategoryActors category : getCategoryResponseList()) {
            // Category ids match without regard to case.
            if (driver.getCategory_id().equalsIgnoreCase(category.getCategory_id())) {
                return category;
            }
        }
        return null;
    }

    /**
     * The radius requests are searched in: the driver's category radius unless it is empty or zero,
     * else the driver_radius constant; of a list such as "5,10,15" only the first value.
     */
    public String getRequestRadius() {
        String defaultRadius = getConstantsValueForKey("driver_radius");
        CategoryActors myCategory = getMyCategory();
        String radius = myCategory != null ? myCategory.getRadius() : "";
        // A category radius of "0" or "" falls back to driver_radius.
        if (Utils.isNullOrEmptyOrZero(radius)) {
            radius = defaultRadius;
        }
        // For example, "5,10,15" gives "5" and "8" stays "8". split drops trailing empty strings,
        // so only a radius of commas alone reaches defaultRadius.
        String[] split = radius.split(",");
        return split.length > 0 ? split[0] : defaultRadius;
    }

    /**
     * The wallet amount of the driver's city past which the driver is switched off; "0" when the
     * city does not say.
     */
    public String getMyCityMaxSettleAmount() {
        return cityValue(myCityId(), "city_max_settle_amount", "0");
    }

    /**
     * The tax percentage of the driver's city.
     */
    public double getCityTax() {
        return Utils.stringToDouble(cityValue(myCityId(), "city_tax", "0"));
    }

    /**
     * The smallest amount the city's payment gateway takes.
     */
    public String getCityMinOnlinePayAmount(String cityId) {
        return cityValue(cityId, "city_min_online_pay", "0");
    }

    // ---------------------------------------------------------------- money and distance

    /**
     * The currency of the logged-in driver's city.
     */
    public String currencyUnit() {
        return currencyUnit(myCityId());
    }

    /**
     * The city's currency, else the server's default currency constant.
     */
    public String currencyUnit(String cityId) {
        return cityValue(cityId, "city_cur", getConstantsValueForKeyEmpty("currency"));
    }

    /**
     * The currency the city's payment gateway charges in, else the city's currency.
     */
    public String pgCurrencyUnit(String cityId) {
        return cityValue(cityId, "city_pg_cur", currencyUnit(cityId));
    }

    public String formatAmountWithCurrencyUnit(String amount) {
        return formatAmountWithCurrencyUnitManual(Utils.stringToDouble(amount), currencyUnit());
    }

    public String formatAmountWithCurrencyUnit(float amount) {
        return formatAmountWithCurrencyUnitManual(amount, currencyUnit());
    }

    /**
     * e.g. 1500 and "XAF" give "XAF 1500.00"; no unit gives the number alone.
     */
    public String formatAmountWithCurrencyUnitManual(double amount, String currency) {
        // Locale.ENGLISH keeps a dot as the decimal separator on every device, so 1500 gives
        // "1500.00".
        String value = String.format(Locale.ENGLISH, "%.2f", amount);
        return Utils.isNullOrEmpty(currency) ? value : currency + " " + value;
    }

    public String formatAmountWithCurrencyUnitOnly(float amount, String currency) {
        return formatAmountWithCurrencyUnitManual(amount, currency);
    }

    /**
     * e.g. "-" before "XAF 200.00" for a deduction.
     */
    public String formatAmountWithCurrencyUnitWithPrefix(String amount, String prefix) {
        return prefix + formatAmountWithCurrencyUnit(amount);
    }

    public String formatAmountWithCurrencyUnitWithPrefix(float amount, String prefix) {
        return prefix + formatAmountWithCurrencyUnit(amount);
    }

    /**
     * Two decimals with a dot, whatever the device locale.
     */
    public String formatAmountValueForServer(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /**
     * e.g. "4.7" gives "4.70 km", with the distance_unit constant as unit.
     */
    public String formatDistanceWithUnit(String distance) {
        return formatDistanceValue(Utils.stringToDouble(distance)) + " " + distanceUnit();
    }

    /**
     * Two decimals with a dot, so the text parses back as a number.
     */
    public String formatDistanceValue(double distance) {
        return String.format(Locale.ENGLISH, "%.2f", distance);
    }

    public String formatDistanceValueForServer(double distance) {
        return String.format(Locale.ENGLISH, "%.2f", distance);
    }

    /**
     * Kilometres into the app's distance unit (miles when distance_unit says so).
     */
    public double convertDistanceKmToUnit(Double distanceInKm) {
        double km = distanceInKm == null ? 0 : distanceInKm;
        // Any unit starting with "mi", in any case, counts as miles, so 16.09344 km gives 10.
        // Every other unit returns the kilometres unchanged.
        return distanceUnit().toLowerCase(Locale.ENGLISH).startsWith("mi") ? km / KM_PER_MILE : km;
    }

    /**
     * The multiplier that turns an amount in the currency of city fromCityId into the currency of
     * city toCityId. Each city's city_exchange_rate is what one unit of the common base currency is
     * worth in the city's currency; the same currency gives 1.
     */
    public double getExchangeRate(String fromCityId, String toCityId) {
        // The same currency code, compared without regard to case, gives 1 even when the cities'
        // rates differ.
        if (currencyUnit(fromCityId).equalsIgnoreCase(currencyUnit(toCityId))) {
            return 1;
        }
        // With rate 600 for the from-city and 1.2 for the to-city, the multiplier is 1.2 / 600 =
        // 0.002, so 1500 becomes 3.
        return exchangeRate(toCityId) / exchangeRate(fromCityId);
    }

    /**
     * The multiplier from the city's currency (cityId) into the user's (userCityId).
     */
    public double getUserExchangeRate(String cityId, String userCityId) {
        return getExchangeRate(cityId, userCityId);
    }

    /**
     * price in the currency of cityId, turned into the currency of userCityId.
     */
    public double getUserPriceAfterCurrencyRateApplied(double price, String cityId, String userCityId) {
        return price * getUserExchangeRate(cityId, userCityId);
    }

    /**
     * price in the currency of userCityId (a rider's wallet), turned into the currency of cityId
     * (the trip's city).
     */
    public double getCityPriceAfterCurrencyRateApplied(double price, String cityId, String userCityId) {
        // The cities are swapped compared with getUserPriceAfterCurrencyRateApplied, giving the
        // inverse multiplier.
        return price * getExchangeRate(userCityId, cityId);
    }

    // ---------------------------------------------------------------- trips and notifications

    public Call<ResponseBody> getRequestTripResuest() {
        return requestTripResuest;
    }

    /**
     * The trip request list call in flight, kept so only one runs at a time; null when none.
     */
    public void setRequestTripResuest(Call<ResponseBody> requestTripResuest) {
        this.requestTripResuest = requestTripResuest;
    }

    /**
     * Tells the screens in front (BaseCompatActivity) about a trip push.
     */
    public void displayMessageOnScreen(Context context, String message, String tripStatus, String tripId) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_TRIP_STATUS, tripStatus);
        intent.putExtra(EXTRA_TRIP_ID, tripId);
        // Only this app's receivers get the broadcast.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Plays a raw sound once, cutting off the one playing.
     */
    public void playNotificationSound(int rawSound) {
        // Any sound already playing is stopped and released before the new one takes the field.
        stopNotificationSound();
        try {
            MediaPlayer player = MediaPlayer.create(this, rawSound);
            // MediaPlayer.create gives null when the sound cannot be prepared. Nothing plays then,
            // and the field stays null.
            if (player == null) {
                return;
            }
            mediaPlayer = player;
            player.setOnCompletionListener(mp -> {
                // Only the current player releases itself through the field. An older one was
                // already released by stopNotificationSound.
                if (mp == mediaPlayer) {
                    stopNotificationSound();
                }
            });
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "playNotificationSound: " + e.getMessage(), e);
        }
    }

    public void stopNotificationSound() {
        if (mediaPlayer == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        // The field is cleared before stop and release, so a second call finds nothing and never
        // releases the same player twice.
        mediaPlayer = null;
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopNotificationSound: " + e.getMessage(), e);
        }
        // Released even when stop threw.
        player.release();
    }

    public void setIsNotificationCome(boolean isNotificationCome) {
        this.isNotificationCome = isNotificationCome;
    }

    /**
     * Whether the activity of that simple class name is started and in front.
     */
    public boolean isInForeground(String activityName) {
        // An activity with no entry counts as not in front.
        return Boolean.TRUE.equals(activityStatus.get(activityName));
    }

    // ---------------------------------------------------------------- device

    /**
     * Whether there is a connection; if not, says so in a toast.
     */
    public boolean net_connection_check() {
        return Utils.net_connection_check(this);
    }

    public boolean isPowerSaveModeEnabled() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /**
     * Whether battery optimisation may hold the app back in the background.
     */
    public boolean isPowerOptimized() {
        // Battery optimisation does not exist before Android 6.0, so there is nothing to report.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName());
    }

    // ---------------------------------------------------------------- helpers

    private String myCityId() {
        Driver driver = getLoggedDriver();
        return driver != null ? driver.getCity_id() : null;
    }

    /**
     * The city's value for the key, else defaultValue (also for an unknown city or empty value).
     */
    private String cityValue(String cityId, String key, String defaultValue) {
        if (cityId != null) {
            for (JSONObject city : getCities()) {
                // The id is compared as text, so a numeric city_id 12 matches "12".
                if (cityId.equals(city.optString("city_id"))) {
                    // The default applies both when the key is absent and when its value is empty.
                    String value = city.optString(key, null);
                    return Utils.isNullOrEmpty(value) ? defaultValue : value;
                }
            }
        }
        return defaultValue;
    }

    /**
     * A missing or non-positive rate counts as 1.
     */
    private double exchangeRate(String cityId) {
        double rate = Utils.stringToDouble(cityValue(cityId, "city_exchange_rate", "1"));
        // For example, a stored "0" gives 1, which keeps the division in getExchangeRate off zero.
        return rate > 0 ? rate : 1;
    }

    private String distanceUnit() {
        return getConstantsValueForKeyEmpty("distance_unit", "km");
    }

    /**
     * Wraps a JSON array as {"response": [...]}, the shape Pref keeps lists in; null when it is not
     * an array.
     */
    private static String toResponse(String jsonArray) {
        try {
            // "[{...}]" becomes {"response":[{...}]}. Null, or text that is not an array, gives
            // null.
            return new JSONObject().put("response", new JSONArray(jsonArray)).toString();
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "toResponse: " + e.getMessage(), e);
            return null;
        }
    }

    private static List<JSONObject> parseResponseList(String json) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = DataParser.parseResponseJSONArray(json);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects are skipped.
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * The valueField of the first entry whose keyField equals key; null when there is none.
     */
    private static String findValue(List<JSONObject> list, String keyField, String valueField, String key) {
        for (JSONObject item : list) {
            // The key must match exactly. With duplicate keys the first entry wins.
            if (item.optString(keyField).equals(key)) {
                // A JSON null gives Java null rather than the text "null" that optString would
                // give.
                return item.isNull(valueField) ? null : item.optString(valueField);
            }
        }
        return null;
    }

    private static JSONObject parseObject(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "parseObject: " + e.getMessage(), e);
            return null;
        }
    }
}

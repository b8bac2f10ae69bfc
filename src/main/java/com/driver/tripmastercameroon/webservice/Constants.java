/*
 * Holds shared string and number constants grouped in nested interfaces. Values holds display
 * numbers and feature flags, Language holds locale codes, and Urls holds absolute endpoint URLs
 * plus relative payment paths. TripStatus holds status strings, Keys holds request field names and
 * FormComponent holds short form-field type codes. DeviceTokenService uses
 * Values.DEVICE_TYPE_ANDROID, Urls.UPDATE_PROFILE, Urls.URL_USER_SOCIAL_LOGIN and several Keys
 * entries to build its requests. Every field is implicitly public static final, so nothing here
 * can change at run time.
 */
package com.driver.tripmastercameroon.webservice;

public interface Constants {

    /**
     * These are compile-time constants, so Java inlines them into each class that reads them, and
     * any branch on a boolean here is fixed when that class is compiled; after editing a value,
     * every user must be rebuilt.
     */
    interface Values {
        String DEFAULT_FIREBASE_EMAIL_PREFIX = "d_";
        String DEFAULT_FIREBASE_PASSWORD = "YOUR_FIREBASE_PASSWORD";
        /**
         * DeviceTokenService sends this as the value of Keys.DEVICE_TYPE; it is capitalised,
         * unlike Keys.ANDROID, so the two strings are not equal.
         */
        String DEVICE_TYPE_ANDROID = "Android";
        int BeginTripRouteWidth = 16;
        /**
         * Zoom values are floats: 16 for the general view and 18 for trip view, two levels apart.
         */
        float ZOOM_LEVEL = 16;
        float ZOOM_LEVEL_TRIP = 18;

        /**
         * Nothing here stops several auth flags from being true at once; currently USE_OTP_AUTH
         * and USE_NEW_AUTH are both true and USE_EMAIL_AUTH is false.
         */
        boolean USE_EMAIL_AUTH = false;
        boolean USE_OTP_AUTH = true;
        boolean USE_NEW_AUTH = true;
        boolean IS_YSE_NO_DIALOG = false;
        boolean showMapInDetails = false;
    }

    /**
     * Two-letter ISO 639-1 language codes.
     */
    interface Language {
        String ENGLISH = "en";
        String FRENCH = "fr";
    }

    /**
     * Absolute endpoints that all repeat the same host and versioned prefix with no shared base
     * constant, so moving the server means editing every entry. Some end in '?' and some do not,
     * so code that appends a query must not assume either form.
     */
    interface Urls {

        String URL_LOCALIZER_KEY = "https://apps.ridebooking.example/webservices/1.1.4/index.php/localisationapi/getlocalisations?";
        String URL_UPDATE_ACTIVITY_LOG = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/updateactivitylog";
        String URL_GET_REFERRALS = "https://apps.ridebooking.example/webservices/1.1.4/index.php/referralapi/getreferrals";
        /**
         * Path segments are sent exactly as written, so the spelling of each segment must match
         * the server.
         */
        String URL_GET_AGENCY_RECHARGE_STATS = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/shortstat";
        String URL_USER_GET_NOTIFICATION = "https://apps.ridebooking.example/webservices/1.1.4/index.php/notificationapi/getnotification";
        String URL_USER_CREATE_TRIP = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/save?";
        String URL_USER_GET_DRIVER = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/getdrivers?";
        String URL_USER_GET_EST = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/estimatetripfare?";
        String URL_USER_SOCIAL_LOGIN = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/sociallogin?";
        String URL_VALIDATE_REFERAL_CODE = "https://apps.ridebooking.example/webservices/1.1.4/index.php/constantapi/validatereferral?";
        String URL_DRIVER_REGISTER = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/registration?";
        String URL_DRIVER_REGISTER_V1 = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/registrationv1?";
        String URL_DRIVER_LOGIN = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/login?";
        String GET_AGENCY_DRIVER_TRANSACTIONS = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/getagencycashtransactions";
        String GET_DRIVER_TRANSACTIONS_DETAILS = "https://apps.ridebooking.example/webservices/1.1.4/index.php/transdrvapi/getdrvtrans";
        String GET_DRIVER_TRANSACTIONS_DETAILS_NEW = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/gettransactions";
        String URL_GET_AGENCIES = "https://apps.ridebooking.example/webservices/1.1.4/index.php/userapi/getagencies";
        String FORGET_PASSWORD = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/forgetpassword?";
        String UPDATE_PROFILE = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?";
        String UPDATE_PASSWORD = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/updatedriverpassword?";
        String CANCEL_ASSIGNED_TRIP_URL = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/drivercancel";
        String CANCEL_SINGLE_MODE_TRIP_URL = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/singleridecancel?";
        String SUBSCRIPTION = "https://apps.ridebooking.example/webservices/1.1.4/index.php/subscriptionapi/success";
        String UPDATE_USER_PROFILE = "https://apps.ridebooking.example/webservices/1.1.4/index.php/userapi/updateuserprofile?";
        String URL_GET_ALL_IN_ONE_API = "https://apps.ridebooking.example/webservices/1.1.4/index.php/commonapi/getallinone";
        String URL_USER_ACCEPT_RECURRING_TRIP = "https://apps.ridebooking.example/webservices/1.1.4/index.php/recurringapi/acceptrecurringtrip?";
        String URL_CREATE_SINGLE_RIDE_TRIP = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/saverideviadrv?";
        /**
         * Same path as APIInterface.getMTripsMTripID, but absolute; keep the two in step.
         */
        String URL_GET_MTRIPS_TRIP_REQUEST = "https://apps.ridebooking.example/webservices/1.1.4/index.php/mtripapi/getmtrips";
        String URL_ASSIGN_TRIP_REQUEST = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/tripassigned";
        String DRIVER_TRIP_HISTORY = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/gettrips?";
        String DRIVER_PENDING_TRIPS = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/getpendingtrips?";
        String GET_CAR_CATEGORY = "https://apps.ridebooking.example/webservices/1.1.4/index.php/categoryapi/getcategories?";
        String UPDATE_TRIP_GET_DATA_URL = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripdataapi/gettripdata";
        String UPDATE_TRIP_ADD_DATA_URL = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripdataapi/addupdatedata";
        String UPDATE_TRIP_URL = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/updatetrip?";
        String UPDATE_MULTI_TRIP_URL = "https://apps.ridebooking.example/webservices/1.1.4/index.php/deliveryapi/updatemultitrip?";
        String URL_DRIVER_PHONE_REGISTRATION = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/phregistration?";
        String URL_DRIVER_PHONE_VALIDATE = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?";
        String URL_DRIVER_PHONE_SIGN_IN = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverapi/phlogin?";
        String URL_ACCEPT_TRIP_REQUEST = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/tripaccept?";
        String URL_ACCEPT_M_TRIP_REQUEST = "https://apps.ridebooking.example/webservices/1.1.4/index.php/deliveryapi/mtripaccept?";
        String URL_GET_MY_EARNINGS = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tripapi/shortstat";
        String URL_REJECT_REQUEST = "https://apps.ridebooking.example/webservices/1.1.4/index.php/triprequestapi/rejecttriprequest";
        String URL_TRANSFER_MONEY = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/transferamount";
        String URL_REFUND_TRANSFER_MONEY = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/refundtransferamount";
        String URL_ADD_DRIVER_ASSET = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverassetapi/adddriverasset";
        String URL_GET_DRIVER_ASSET = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverassetapi/getdriverassets";
        String URL_GET_USER_PROFILE = "https://apps.ridebooking.example/webservices/1.1.4/index.php/userapi/getusers?";
        String URL_ADD_PAYOUT = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverpayoutapi/addpayout";
        String URL_GET_PAYOUTS = "https://apps.ridebooking.example/webservices/1.1.4/index.php/driverpayoutapi/getpayouts";
        String ADD_TRANS_WITHOUT_TRIP_NEW = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/addtranswithouttrip";
        String ADD_TRANS_WITH_TRIP_NEW = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/addtriptrans";
        String ADD_TRANS_TRIP_CHANGE = "https://apps.ridebooking.example/webservices/1.1.4/index.php/tronsactionapi/addchangepaymenttrans";

        //Campay endPoints
        String URL_CAMPAY_COLLECT = "api/collect/";
        String URL_CAMPAY_WEBLINK = "api/get_payment_link/";
        String URL_CAMPAY_TOKEN = "api/token/";
        /**
         * The %s is filled by String.format: String.format(URL_CAMPAY_STATUS, "abc") gives
         * "api/transaction/abc/".
         */
        String URL_CAMPAY_STATUS = "api/transaction/%s/";

    }

    /**
     * Status values differ in case ("Failed" and "Initiated" are capitalised, the rest lower
     * case), so exact equals is case-sensitive: "failed".equals(DECLINED_PAYMENT) is false.
     */
    interface TripStatus {
        String PAID = "paid";
        String REQUEST = "request";
        String ACCEPT = "accept";
        String ARRIVE = "arrive";
        String EXPIRED = "expired";
        String BEGIN = "begin";
        /**
         * The constant is named END but its value is "completed"; compare against the value, not
         * the name.
         */
        String END = "completed";
        String CANCEL = "cancel";
        String CANCEL_RIDER = "paid_cancel";
        String CHAT = "chat";
        String ASSIGN = "assigned";
        String DECLINED_PAYMENT = "Failed";
        String Hide_Alert = "hide_alert";
        String DRIVER_CANCEL_AT_PICKUP = "p_cancel_pickup";
        String DRIVER_CANCEL_AT_DROP = "p_cancel_drop";
        /**
         * The public static modifiers are redundant in an interface, and the field is still
         * implicitly final.
         */
        public static String INITIATED = "Initiated";
    }

    /**
     * Names of request fields placed in the String parameter maps; DeviceTokenService fills
     * API_KEY, DRIVER_ID, DEVICE_TYPE, DEV_TYPE, DEVICE_VERSION, APP_VERSION and DEVICE_TOKEN.
     */
    interface Keys {


        /**
         * DEVICE_TYPE ("d_device_type") carries the platform string, while DEV_TYPE ("dev_type")
         * carries the brand, product and model text; they are separate fields.
         */
        String DEVICE_TYPE = "d_device_type";
        String DEVICE_TOKEN = "d_device_token";
        String GENDER = "d_gender";
        String CITY_ID = "city_id";
        /**
         * USERNAME and PHONE share the value "d_phone", so putting either into the same map
         * overwrites the other.
         */
        String USERNAME = "d_phone";
        String PASSWORD = "d_password";
        String FNAME = "d_fname";
        String LNAME = "d_lname";
        String COMPANY_ID = "company_id";
        String FB_ID_KEY = "d_fbid";
        String GOOGLE_ID_KEY = "d_google_id";
        String LINKEDIN_ID_KEY = "d_linkedin_id";
        String NUMBERDAYS = "days";
        String LAT = "lat";
        String M_TRIP_ID = "m_trip_id";
        String LNG = "lng";
        /**
         * D_LAT and D_LNG are fields separate from LAT and LNG, so setting one pair leaves the
         * other unset.
         */
        String D_LAT = "d_lat";
        String TYPE = "type";
        String D_LNG = "d_lng";
        String APP_VERSION = "app_ver";
        String EMAIL = "d_email";
        String FIRE_ID = "fire_id";
        String D_IS_AVAILABLE = "d_is_available";
        String FIRE_PASSWORD = "fire_password";
        String D_PROFILE_IMAGE_PATH = "driver_image";
        String USER_ID = "user_id";
        String TRIP_ID = "trip_id";
        String TRIP_STATUS = "trip_status";
        String TRIP_DEST_LOC = "trip_to_loc";
        String TRIP_PICK_LOC = "trip_from_loc";
        String TRIP_DISTANCE_UNIT = "trip_dunit";
        String TRIP_DATE = "trip_date";
        String TRIP_DISTANCE = "trip_distance";
        String DRIVER_ID = "driver_id";
        String API_KEY = "api_key";
        String PAY_MODE = "pay_mode";
        String SUB_AMOUNT = "sub_amount";
        String AMOUNT = "amount";
        String CATEGORY_ID = "category_id";
        String OTP = "otp";
        String SEARCH_ADDR = "trip_searched_addr";
        String DEV_TYPE = "dev_type";
        String SEARCH_RESULT_ADDR = "trip_search_result_addr";
        String SCHEDULED_PICK_LAT = "trip_scheduled_pick_lat";
        String SCHEDULED_PICK_LNG = "trip_scheduled_pick_lng";
        String SCHEDULED_DROP_LAT = "trip_scheduled_drop_lat";
        String SCHEDULED_DROP_LNG = "trip_scheduled_drop_lng";
        String TRIP_ACTUAL_PICK_LAT = "trip_actual_pick_lat";
        String TRIP_ACTUAL_PICK_LNG = "trip_actual_pick_lng";
        String TRIP_ACTUAL_DROP_LAT = "trip_actual_drop_lat";
        String TRIP_ACTUAL_DROP_LNG = "trip_actual_drop_lng";
        String TRIP_ACTUAL_FROM_LOC = "actual_from_loc";
        /**
         * Pairs with TRIP_ACTUAL_FROM_LOC; the value "actual_to_loc" is what is sent, whatever the
         * constant is called.
         */
        String TRIP_ACTULA_TO_LOC = "actual_to_loc";
        String DEVICE_VERSION = "os_ver";
        /**
         * Lower-case platform names, which differ from Values.DEVICE_TYPE_ANDROID ("Android")
         * under case-sensitive comparison.
         */
        String ANDROID = "android";
        String IOS = "ios";
        String COUNTRY_CODE = "c_code";
        String COUNTRY_CODE_ISO = "iso_code";
        String TRIP_PAY_AMOUNT = "trip_pay_amount";
        String TRIP_PAY_MODE = "trip_pay_mode";
        String TRIP_PAY_STATUS = "trip_pay_status";
        String CAT_ID = "cat_id";
        String RESPONSE = "response";
        String LIMIT = "limit";
        String RECURRING_TRIP_ID = "recurring_trip_id";
        String PHONE = "d_phone";

        String APP_LANGUAGE = "localeString";

        String SETTINGS_NAME = "fhjadfjksahdfssdsa.czxch";
        int BOOKING_TIME_RIDE_LATER = 120;
        String IS_RECURRING = "is_recurring";
    }

    /**
     * The codes must be matched exactly: a prefix test for "dd" would also match DROP_DOWN_ARRAY's
     * "dda".
     */
    interface FormComponent {

        String DROP_DOWN = "dd";
        String TEXT = "txt";
        String DROP_DOWN_ARRAY = "dda";
        String PHONE = "ph";
        String DOB = "dob";
        String RADIO = "rad";
        String IMAGE = "img";
        String GPS = "gps";


    }
}

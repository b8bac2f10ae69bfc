/*
 * Holds typed references to the views with ids in the slide_activity_main layout, so callers reach
 * them as final fields instead of looking each one up by id. Either inflate overload turns the
 * layout resource into a view tree and hands its root to bind, and bind can also be called
 * directly on a tree that already exists. bind resolves each id below the root in a fixed order,
 * stops at the first one it cannot find and throws, and otherwise builds one instance through the
 * private constructor. The root must be a DrawerLayout; getRoot returns that same object, which is
 * also exposed as drawerLayout. An instance keeps no state beyond these references and does no
 * work after construction.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.adprogressbarlib.AdCircleProgress;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BEditText;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.otpView.OtpView;
import com.driver.tripmastercameroon.utils.custom.proswipebutton.ProSwipeButton;
import com.driver.tripmastercameroon.utils.custom.toggle.widget.LabeledSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implements ViewBinding, whose contract here is getRoot. Instances come only from bind, because
 * the constructor is private, so each public field is set exactly once and is non-null whenever an
 * instance exists. Adding a view means changing the field list, the constructor and bind together,
 * in matching positions.
 */
public final class SlideActivityMainBinding implements ViewBinding {
  /**
   * The tree root passed to bind, kept private and handed out through getRoot. It is the same
   * object as the public drawerLayout field, so the two can be used interchangeably.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Public fields are final and all tagged NonNull; bind refuses to build an instance unless it
   * found a view for each of them, so callers need no null checks on any field.
   */
  @NonNull
  public final BTextView accountOnHoldAlertText;

  /**
   * Looked up under the id available_switch_main_Screen. The field name is the camel-case form of
   * that id, so a search for one spelling will not turn up the other.
   */
  @NonNull
  public final LabeledSwitch availableSwitchMainScreen;

  /**
   * Typed as the app's BButton. bind casts the found view to the declared field type, so the
   * layout element under this id must be that class or a subclass; the same holds for every other
   * custom type below.
   */
  @NonNull
  public final BButton bbMeterImage;

  @NonNull
  public final RelativeLayout beginLayout;

  @NonNull
  public final BButton btnAddTollAmount;

  /**
   * Typed as ProSwipeButton, as is btnBeginEnd, so the layout element must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ProSwipeButton btnArrivePickup;

  @NonNull
  public final ProSwipeButton btnBeginEnd;

  /**
   * Typed as BTextView, not a button class, and btnCancelRidePickup below is a LinearLayout. The
   * declared type, not the prefix of the name, decides which methods callers can use.
   */
  @NonNull
  public final BTextView btnCancelRide;

  @NonNull
  public final LinearLayout btnCancelRidePickup;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final BButton btnContactUs;

  @NonNull
  public final BButton btnSubmit;

  @NonNull
  public final ImageView btnToggleRs;

  @NonNull
  public final BButton btnUploadDocs;

  @NonNull
  public final RelativeLayout clientPickupView;

  @NonNull
  public final FrameLayout cvMainAccept;

  /**
   * Declared as a plain View, so bind accepts any widget class under this id and callers get only
   * the methods of View.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final RelativeLayout distanceTimeSet;

  /**
   * Not looked up by id. bind fills it by casting the root, so it always references the same
   * DrawerLayout as rootView and getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView editProfiles;

  @NonNull
  public final RelativeLayout endtripRequest;

  /**
   * BEditText, as is etTollAmount; text entered by the user is read through these references, and
   * they are the only two editable fields in the binding.
   */
  @NonNull
  public final BEditText etMeterNumber;

  @NonNull
  public final BEditText etTollAmount;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout full;

  @NonNull
  public final BButton fullbutton;

  @NonNull
  public final BButton fullbutton2;

  @NonNull
  public final ImageButton ibBackArrow;

  @NonNull
  public final ImageButton ibNextArrow;

  @NonNull
  public final ImageView icdrawer;

  /**
   * Typed as CircularImageView from the circularimageview library, so the layout element under
   * this id must be that class.
   */
  @NonNull
  public final CircularImageView iii;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView ivCloseAddToll;

  @NonNull
  public final ImageView ivCloseMeterInfo;

  @NonNull
  public final ImageView ivManeuver;

  @NonNull
  public final ImageView ivMeterImage;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivUnverifiedIcon;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAccountStatus;

  @NonNull
  public final LinearLayout layoutAddToll;

  @NonNull
  public final LinearLayout layoutArriveTimer;

  @NonNull
  public final LinearLayout layoutEditProfile;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final RelativeLayout layoutMainSwitch;

  @NonNull
  public final LinearLayout layoutManeuver;

  @NonNull
  public final LinearLayout layoutMeterInfo;

  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final RelativeLayout layoutRecentMessage;

  /**
   * Despite the layout prefix this is an ImageView, not a container; bind casts it to ImageView,
   * so it cannot hold child views.
   */
  @NonNull
  public final ImageView layoutVoiceNav;

  @NonNull
  public final LinearLayout linearBackNextLayoutId;

  /**
   * A ListView, the only list widget in this binding; its adapter and items are set by callers,
   * not here.
   */
  @NonNull
  public final ListView listSlidermenu;

  @NonNull
  public final LinearLayout llMeterImage;

  @NonNull
  public final RelativeLayout locationAddressLayoutId;

  @NonNull
  public final RelativeLayout noClientReached;

  @NonNull
  public final BTextView offlineNotiText;

  @NonNull
  public final RelativeLayout otpLayout;

  /**
   * The app's OtpView; bind casts to that type, so a plain EditText under this id would fail the
   * cast.
   */
  @NonNull
  public final OtpView otpView1;

  @NonNull
  public final LinearLayout pView;

  /**
   * AdCircleProgress from an external progress-bar library, cast in bind like the other custom
   * types.
   */
  @NonNull
  public final AdCircleProgress pbMain;

  @NonNull
  public final LinearLayout riderInfoLayout;

  @NonNull
  public final LinearLayout rlNavigationMessage;

  /**
   * A CoordinatorLayout found by id somewhere below the root. It is a separate view from rootView
   * and drawerLayout, which are the DrawerLayout at the top.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RelativeLayout rvRequest;

  @NonNull
  public final BTextView textView14;

  @NonNull
  public final BTextView tmArrWaiting;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @NonNull
  public final BTextView tvAccountStatusRefresh;

  @NonNull
  public final BTextView tvAddToll;

  /**
   * Plain TextView, like tvCancelRidePickup and tvOtpText1; most other text fields here use
   * BTextView, and a few use MaterialTextView.
   */
  @NonNull
  public final TextView tvBackToOrders;

  @NonNull
  public final TextView tvCancelRidePickup;

  @NonNull
  public final BTextView tvDocumentAlert;

  @NonNull
  public final BTextView tvDrawerProfileName;

  /**
   * MaterialTextView from the Material Components library; the layout must declare that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MaterialTextView tvMainAccept;

  @NonNull
  public final MaterialTextView tvManeuverDistance;

  @NonNull
  public final BTextView tvMeterInfo;

  @NonNull
  public final BTextView tvMeterNumberLabel;

  @NonNull
  public final BTextView tvMobile;

  @NonNull
  public final MaterialTextView tvNavigationMessage;

  @NonNull
  public final MaterialTextView tvNotificationCount;

  @NonNull
  public final BTextView tvOtpLabel;

  @NonNull
  public final TextView tvOtpText1;

  @NonNull
  public final BTextView tvReasonTitle;

  @NonNull
  public final BTextView tvTollAmountLabel;

  @NonNull
  public final BTextView tvTollCharges;

  @NonNull
  public final BTextView tvUnverifiedTitle;

  @NonNull
  public final BTextView tvVersion;

  @NonNull
  public final BTextView waiting;

  @NonNull
  public final LinearLayout waitingStartReason;

  @NonNull
  public final BTextView waitingTimeView;

  /**
   * Only bind calls this, after checking that every argument is non-null; the body just stores
   * each argument in the field of the same name. Many parameters share a type, so swapping two of
   * them at the single call site would still compile but wire the wrong view to a field; parameter
   * order and argument order must stay in step.
   */
  private SlideActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BTextView accountOnHoldAlertText, @NonNull LabeledSwitch availableSwitchMainScreen,
      @NonNull BButton bbMeterImage, @NonNull RelativeLayout beginLayout,
      @NonNull BButton btnAddTollAmount, @NonNull ProSwipeButton btnArrivePickup,
      @NonNull ProSwipeButton btnBeginEnd, @NonNull BTextView btnCancelRide,
      @NonNull LinearLayout btnCancelRidePickup, @NonNull Button btnChange,
      @NonNull BButton btnContactUs, @NonNull BButton btnSubmit, @NonNull ImageView btnToggleRs,
      @NonNull BButton btnUploadDocs, @NonNull RelativeLayout clientPickupView,
      @NonNull FrameLayout cvMainAccept, @NonNull View devider,
      @NonNull RelativeLayout distanceTimeSet, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView editProfiles, @NonNull RelativeLayout endtripRequest,
      @NonNull BEditText etMeterNumber, @NonNull BEditText etTollAmount,
      @NonNull FrameLayout fragment, @NonNull LinearLayout full, @NonNull BButton fullbutton,
      @NonNull BButton fullbutton2, @NonNull ImageButton ibBackArrow,
      @NonNull ImageButton ibNextArrow, @NonNull ImageView icdrawer, @NonNull CircularImageView iii,
      @NonNull ImageView imgMyLocation, @NonNull ImageView ivCloseAddToll,
      @NonNull ImageView ivCloseMeterInfo, @NonNull ImageView ivManeuver,
      @NonNull ImageView ivMeterImage, @NonNull ImageView ivNotifications,
      @NonNull ImageView ivUnverifiedIcon, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutAccountStatus, @NonNull LinearLayout layoutAddToll,
      @NonNull LinearLayout layoutArriveTimer, @NonNull LinearLayout layoutEditProfile,
      @NonNull LinearLayout layoutInternetError, @NonNull RelativeLayout layoutMainSwitch,
      @NonNull LinearLayout layoutManeuver, @NonNull LinearLayout layoutMeterInfo,
      @NonNull ConstraintLayout layoutNotification, @NonNull LinearLayout layoutOtp,
      @NonNull RelativeLayout layoutRecentMessage, @NonNull ImageView layoutVoiceNav,
      @NonNull LinearLayout linearBackNextLayoutId, @NonNull ListView listSlidermenu,
      @NonNull LinearLayout llMeterImage, @NonNull RelativeLayout locationAddressLayoutId,
      @NonNull RelativeLayout noClientReached, @NonNull BTextView offlineNotiText,
      @NonNull RelativeLayout otpLayout, @NonNull OtpView otpView1, @NonNull LinearLayout pView,
      @NonNull AdCircleProgress pbMain, @NonNull LinearLayout riderInfoLayout,
      @NonNull LinearLayout rlNavigationMessage, @NonNull CoordinatorLayout rootLayout,
      @NonNull RelativeLayout rv, @NonNull RelativeLayout rvRequest,
      @NonNull BTextView textView14, @NonNull BTextView tmArrWaiting,
      @NonNull RelativeLayout topRelativeLayout, @NonNull BTextView tvAccountStatusRefresh,
      @NonNull BTextView tvAddToll, @NonNull TextView tvBackToOrders,
      @NonNull TextView tvCancelRidePickup, @NonNull BTextView tvDocumentAlert,
      @NonNull BTextView tvDrawerProfileName, @NonNull MaterialTextView tvMainAccept,
      @NonNull MaterialTextView tvManeuverDistance, @NonNull BTextView tvMeterInfo,
      @NonNull BTextView tvMeterNumberLabel, @NonNull BTextView tvMobile,
      @NonNull MaterialTextView tvNavigationMessage,
      @NonNull MaterialTextView tvNotificationCount, @NonNull BTextView tvOtpLabel,
      @NonNull TextView tvOtpText1, @NonNull BTextView tvReasonTitle,
      @NonNull BTextView tvTollAmountLabel, @NonNull BTextView tvTollCharges,
      @NonNull BTextView tvUnverifiedTitle, @NonNull BTextView tvVersion, @NonNull BTextView waiting,
      @NonNull LinearLayout waitingStartReason, @NonNull BTextView waitingTimeView) {
    // Stores the root separately from drawerLayout even though bind passes the same object for
    // both.
    this.rootView = rootView;
    this.accountOnHoldAlertText = accountOnHoldAlertText;
    this.availableSwitchMainScreen = availableSwitchMainScreen;
    this.bbMeterImage = bbMeterImage;
    this.beginLayout = beginLayout;
    this.btnAddTollAmount = btnAddTollAmount;
    this.btnArrivePickup = btnArrivePickup;
    this.btnBeginEnd = btnBeginEnd;
    this.btnCancelRide = btnCancelRide;
    this.btnCancelRidePickup = btnCancelRidePickup;
    this.btnChange = btnChange;
    this.btnContactUs = btnContactUs;
    this.btnSubmit = btnSubmit;
    this.btnToggleRs = btnToggleRs;
    this.btnUploadDocs = btnUploadDocs;
    this.clientPickupView = clientPickupView;
    this.cvMainAccept = cvMainAccept;
    this.devider = devider;
    this.distanceTimeSet = distanceTimeSet;
    // Same object as rootView: bind passes the cast root in both positions.
    this.drawerLayout = drawerLayout;
    this.editProfiles = editProfiles;
    this.endtripRequest = endtripRequest;
    this.etMeterNumber = etMeterNumber;
    this.etTollAmount = etTollAmount;
    this.fragment = fragment;
    this.full = full;
    this.fullbutton = fullbutton;
    this.fullbutton2 = fullbutton2;
    this.ibBackArrow = ibBackArrow;
    this.ibNextArrow = ibNextArrow;
    this.icdrawer = icdrawer;
    this.iii = iii;
    this.imgMyLocation = imgMyLocation;
    this.ivCloseAddToll = ivCloseAddToll;
    this.ivCloseMeterInfo = ivCloseMeterInfo;
    this.ivManeuver = ivManeuver;
    this.ivMeterImage = ivMeterImage;
    this.ivNotifications = ivNotifications;
    this.ivUnverifiedIcon = ivUnverifiedIcon;
    this.layoutAbout = layoutAbout;
    this.layoutAccountStatus = layoutAccountStatus;
    this.layoutAddToll = layoutAddToll;
    this.layoutArriveTimer = layoutArriveTimer;
    this.layoutEditProfile = layoutEditProfile;
    this.layoutInternetError = layoutInternetError;
    this.layoutMainSwitch = layoutMainSwitch;
    this.layoutManeuver = layoutManeuver;
    this.layoutMeterInfo = layoutMeterInfo;
    this.layoutNotification = layoutNotification;
    this.layoutOtp = layoutOtp;
    this.layoutRecentMessage = layoutRecentMessage;
    this.layoutVoiceNav = layoutVoiceNav;
    this.linearBackNextLayoutId = linearBackNextLayoutId;
    this.listSlidermenu = listSlidermenu;
    this.llMeterImage = llMeterImage;
    this.locationAddressLayoutId = locationAddressLayoutId;
    this.noClientReached = noClientReached;
    this.offlineNotiText = offlineNotiText;
    this.otpLayout = otpLayout;
    this.otpView1 = otpView1;
    this.pView = pView;
    this.pbMain = pbMain;
    this.riderInfoLayout = riderInfoLayout;
    this.rlNavigationMessage = rlNavigationMessage;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.rvRequest = rvRequest;
    this.textView14 = textView14;
    this.tmArrWaiting = tmArrWaiting;
    this.topRelativeLayout = topRelativeLayout;
    this.tvAccountStatusRefresh = tvAccountStatusRefresh;
    this.tvAddToll = tvAddToll;
    this.tvBackToOrders = tvBackToOrders;
    this.tvCancelRidePickup = tvCancelRidePickup;
    this.tvDocumentAlert = tvDocumentAlert;
    this.tvDrawerProfileName = tvDrawerProfileName;
    this.tvMainAccept = tvMainAccept;
    this.tvManeuverDistance = tvManeuverDistance;
    this.tvMeterInfo = tvMeterInfo;
    this.tvMeterNumberLabel = tvMeterNumberLabel;
    this.tvMobile = tvMobile;
    this.tvNavigationMessage = tvNavigationMessage;
    this.tvNotificationCount = tvNotificationCount;
    this.tvOtpLabel = tvOtpLabel;
    this.tvOtpText1 = tvOtpText1;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTollAmountLabel = tvTollAmountLabel;
    this.tvTollCharges = tvTollCharges;
    this.tvUnverifiedTitle = tvUnverifiedTitle;
    this.tvVersion = tvVersion;
    this.waiting = waiting;
    this.waitingStartReason = waitingStartReason;
    this.waitingTimeView = waitingTimeView;
  }

  /**
   * Returns the DrawerLayout given to bind, the top of the bound tree; it is final and never
   * changes after construction.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params from, so the root's own layout size attributes are not applied until the
   * caller adds the view to a container with params of its own.
   */
  @NonNull
  public static SlideActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload; with attachToParent false the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the slide_activity_main resource and binds it, optionally adding it to
   * parent.
   */
  @NonNull
  public static SlideActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the inflater only uses
    // parent to create layout params and returns the inflated root, not parent. Attaching is done
    // by hand below so the view handed to bind is always the layout's own root, which bind needs
    // to be a DrawerLayout.
    View root = inflater.inflate(R.layout.slide_activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation run after attaching, so if a required view is missing bind throws
    // while the inflated tree is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves every required view below rootView and builds the binding, or throws if any is
   * absent. It works on any tree, including one inflated elsewhere, as long as the root is a
   * DrawerLayout and each id is present with a compatible class. Lookups run in the order written,
   * so when several views are missing the error names only the first one in this order.
   */
  @NonNull
  public static SlideActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was
    // being looked up, letting the code after the block name the missing view.
    int id;
    // Labeled block used as a single failure exit: each missing view does break missingId,
    // skipping the constructor call and landing on the throw after the block. The success path
    // returns from inside, so leaving the block normally only happens by a break. The label shares
    // its name with a local String declared later; labels have their own namespace, so the two do
    // not clash.
    missingId: {
      id = R.id.accountOnHoldAlertText;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, returning the first match in child order or null. The generic result is cast at
      // this assignment, so a view with the right id but an unrelated class throws
      // ClassCastException instead of giving null.
      BTextView accountOnHoldAlertText = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below the root carries this id; id already holds the value to
      // report, so the break alone is enough to produce the right error.
      if (accountOnHoldAlertText == null) {
        break missingId;
      }

      // Id and field differ in spelling: the snake-and-capital id available_switch_main_Screen
      // maps to the camel-case field availableSwitchMainScreen.
      id = R.id.available_switch_main_Screen;
      LabeledSwitch availableSwitchMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (availableSwitchMainScreen == null) {
        break missingId;
      }

      id = R.id.bbMeterImage;
      BButton bbMeterImage = ViewBindings.findChildViewById(rootView, id);
      if (bbMeterImage == null) {
        break missingId;
      }

      id = R.id.beginLayout;
      RelativeLayout beginLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginLayout == null) {
        break missingId;
      }

      id = R.id.btnAddTollAmount;
      BButton btnAddTollAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTollAmount == null) {
        break missingId;
      }

      // Cast to ProSwipeButton; a view under btnArrivePickup of any other class fails here with
      // ClassCastException rather than being reported as missing.
      id = R.id.btnArrivePickup;
      ProSwipeButton btnArrivePickup = ViewBindings.findChildViewById(rootView, id);
      if (btnArrivePickup == null) {
        break missingId;
      }

      id = R.id.btnBeginEnd;
      ProSwipeButton btnBeginEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginEnd == null) {
        break missingId;
      }

      id = R.id.btnCancelRide;
      BTextView btnCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRide == null) {
        break missingId;
      }

      id = R.id.btnCancelRidePickup;
      LinearLayout btnCancelRidePickup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRidePickup == null) {
        break missingId;
      }

      // Snake-case ids such as btn_change map to camel-case fields; the id name is fixed on this
      // line, so renaming it in the layout means changing it here too.
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      BButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      BButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_toggle_rs;
      ImageView btnToggleRs = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleRs == null) {
        break missingId;
      }

      id = R.id.btnUploadDocs;
      BButton btnUploadDocs = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocs == null) {
        break missingId;
      }

      id = R.id.client_pickup_view;
      RelativeLayout clientPickupView = ViewBindings.findChildViewById(rootView, id);
      if (clientPickupView == null) {
        break missingId;
      }

      id = R.id.cvMainAccept;
      FrameLayout cvMainAccept = ViewBindings.findChildViewById(rootView, id);
      if (cvMainAccept == null) {
        break missingId;
      }

      id = R.id.devider;
      // Assigned to a plain View, so any widget class under this id passes; only an absent id
      // fails.
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.distance_time_set;
      RelativeLayout distanceTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeSet == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById never matches the root
      // itself. A root that is not a DrawerLayout throws ClassCastException here, but only after
      // the lookups above have succeeded, so a missing earlier view is reported first. id is not
      // changed by this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit_profiles;
      ImageView editProfiles = ViewBindings.findChildViewById(rootView, id);
      if (editProfiles == null) {
        break missingId;
      }

      id = R.id.endtrip_request;
      RelativeLayout endtripRequest = ViewBindings.findChildViewById(rootView, id);
      if (endtripRequest == null) {
        break missingId;
      }

      // BEditText lookups here and below follow the same null check; an EditText of another class
      // under this id fails the cast before the check is reached.
      id = R.id.etMeterNumber;
      BEditText etMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMeterNumber == null) {
        break missingId;
      }

      id = R.id.etTollAmount;
      BEditText etTollAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTollAmount == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.full;
      LinearLayout full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.fullbutton;
      BButton fullbutton = ViewBindings.findChildViewById(rootView, id);
      if (fullbutton == null) {
        break missingId;
      }

      id = R.id.fullbutton2;
      BButton fullbutton2 = ViewBindings.findChildViewById(rootView, id);
      if (fullbutton2 == null) {
        break missingId;
      }

      id = R.id.ib_back_arrow;
      ImageButton ibBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibBackArrow == null) {
        break missingId;
      }

      id = R.id.ib_next_arrow;
      ImageButton ibNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibNextArrow == null) {
        break missingId;
      }

      id = R.id.icdrawer;
      ImageView icdrawer = ViewBindings.findChildViewById(rootView, id);
      if (icdrawer == null) {
        break missingId;
      }

      // Cast to CircularImageView; the layout must use that library class under this id.
      id = R.id.iii;
      CircularImageView iii = ViewBindings.findChildViewById(rootView, id);
      if (iii == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.ivCloseAddToll;
      ImageView ivCloseAddToll = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAddToll == null) {
        break missingId;
      }

      id = R.id.ivCloseMeterInfo;
      ImageView ivCloseMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMeterInfo == null) {
        break missingId;
      }

      id = R.id.ivManeuver;
      ImageView ivManeuver = ViewBindings.findChildViewById(rootView, id);
      if (ivManeuver == null) {
        break missingId;
      }

      id = R.id.ivMeterImage;
      ImageView ivMeterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterImage == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.ivUnverifiedIcon;
      ImageView ivUnverifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnverifiedIcon == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutAccountStatus;
      LinearLayout layoutAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountStatus == null) {
        break missingId;
      }

      id = R.id.layoutAddToll;
      LinearLayout layoutAddToll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToll == null) {
        break missingId;
      }

      id = R.id.layoutArriveTimer;
      LinearLayout layoutArriveTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutArriveTimer == null) {
        break missingId;
      }

      id = R.id.layout_editProfile;
      LinearLayout layoutEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfile == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutMainSwitch;
      RelativeLayout layoutMainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainSwitch == null) {
        break missingId;
      }

      id = R.id.layoutManeuver;
      LinearLayout layoutManeuver = ViewBindings.findChildViewById(rootView, id);
      if (layoutManeuver == null) {
        break missingId;
      }

      id = R.id.layoutMeterInfo;
      LinearLayout layoutMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterInfo == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, the only ConstraintLayout field here; other containers in this
      // binding are LinearLayout, RelativeLayout, FrameLayout or CoordinatorLayout.
      id = R.id.layoutNotification;
      ConstraintLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layoutOtp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.layoutRecentMessage;
      RelativeLayout layoutRecentMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentMessage == null) {
        break missingId;
      }

      // Cast to ImageView although the other layout-prefixed fields are containers; a container
      // under this id would fail the cast.
      id = R.id.layoutVoiceNav;
      ImageView layoutVoiceNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceNav == null) {
        break missingId;
      }

      id = R.id.linear_back_next_layout_id;
      LinearLayout linearBackNextLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (linearBackNextLayoutId == null) {
        break missingId;
      }

      // The only ListView lookup; the id list_slidermenu maps to field listSlidermenu.
      id = R.id.list_slidermenu;
      ListView listSlidermenu = ViewBindings.findChildViewById(rootView, id);
      if (listSlidermenu == null) {
        break missingId;
      }

      id = R.id.llMeterImage;
      LinearLayout llMeterImage = ViewBindings.findChildViewById(rootView, id);
      if (llMeterImage == null) {
        break missingId;
      }

      id = R.id.location_address_layout_id;
      RelativeLayout locationAddressLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressLayoutId == null) {
        break missingId;
      }

      id = R.id.no_client_reached;
      RelativeLayout noClientReached = ViewBindings.findChildViewById(rootView, id);
      if (noClientReached == null) {
        break missingId;
      }

      id = R.id.offlineNotiText;
      BTextView offlineNotiText = ViewBindings.findChildViewById(rootView, id);
      if (offlineNotiText == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      RelativeLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      // Cast to the app's OtpView; otpView1 keeps the digit from its id name.
      id = R.id.otpView1;
      OtpView otpView1 = ViewBindings.findChildViewById(rootView, id);
      if (otpView1 == null) {
        break missingId;
      }

      id = R.id.p_view;
      LinearLayout pView = ViewBindings.findChildViewById(rootView, id);
      if (pView == null) {
        break missingId;
      }

      // Cast to AdCircleProgress from the external progress-bar library.
      id = R.id.pbMain;
      AdCircleProgress pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.riderInfoLayout;
      LinearLayout riderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (riderInfoLayout == null) {
        break missingId;
      }

      id = R.id.rlNavigationMessage;
      LinearLayout rlNavigationMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigationMessage == null) {
        break missingId;
      }

      // A CoordinatorLayout found by id below the root; it is a different view from rootView and
      // drawerLayout.
      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_request;
      RelativeLayout rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tm_arr_waiting;
      BTextView tmArrWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tmArrWaiting == null) {
        break missingId;
      }

      id = R.id.top_relative_layout;
      RelativeLayout topRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountStatusRefresh;
      BTextView tvAccountStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatusRefresh == null) {
        break missingId;
      }

      id = R.id.tvAddToll;
      BTextView tvAddToll = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToll == null) {
        break missingId;
      }

      // Plain TextView cast; any TextView subclass under this id, BTextView included if it extends
      // TextView, would pass.
      id = R.id.tv_back_to_orders;
      TextView tvBackToOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToOrders == null) {
        break missingId;
      }

      id = R.id.tvCancelRidePickup;
      TextView tvCancelRidePickup = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRidePickup == null) {
        break missingId;
      }

      id = R.id.tv_document_alert;
      BTextView tvDocumentAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentAlert == null) {
        break missingId;
      }

      id = R.id.tv_drawerProfileName;
      BTextView tvDrawerProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerProfileName == null) {
        break missingId;
      }

      id = R.id.tvMainAccept;
      MaterialTextView tvMainAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAccept == null) {
        break missingId;
      }

      id = R.id.tvManeuverDistance;
      MaterialTextView tvManeuverDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvManeuverDistance == null) {
        break missingId;
      }

      id = R.id.tvMeterInfo;
      BTextView tvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterInfo == null) {
        break missingId;
      }

      id = R.id.tvMeterNumberLabel;
      BTextView tvMeterNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      BTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvNavigationMessage;
      MaterialTextView tvNavigationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      MaterialTextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvOtpLabel;
      BTextView tvOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLabel == null) {
        break missingId;
      }

      id = R.id.tvOtpText1;
      TextView tvOtpText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpText1 == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      BTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvTollAmountLabel;
      BTextView tvTollAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTollAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvTollCharges;
      BTextView tvTollCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCharges == null) {
        break missingId;
      }

      id = R.id.tvUnverifiedTitle;
      BTextView tvUnverifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnverifiedTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      BTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The id waiting maps to a field of the same name; no case conversion is needed.
      id = R.id.waiting;
      BTextView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      id = R.id.waiting_start_reason;
      LinearLayout waitingStartReason = ViewBindings.findChildViewById(rootView, id);
      if (waitingStartReason == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved and every cast
      // succeeded.
      id = R.id.waitingTimeView;
      BTextView waitingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeView == null) {
        break missingId;
      }

      // Passes the root twice, once cast for rootView and once as the already cast drawerLayout
      // local, so both fields hold the same object. Arguments are positional and must stay in the
      // constructor's parameter order.
      return new SlideActivityMainBinding((DrawerLayout) rootView, accountOnHoldAlertText,
          availableSwitchMainScreen, bbMeterImage, beginLayout, btnAddTollAmount, btnArrivePickup,
          btnBeginEnd, btnCancelRide, btnCancelRidePickup, btnChange, btnContactUs, btnSubmit,
          btnToggleRs, btnUploadDocs, clientPickupView, cvMainAccept, devider, distanceTimeSet,
          drawerLayout, editProfiles, endtripRequest, etMeterNumber, etTollAmount, fragment, full,
          fullbutton, fullbutton2, ibBackArrow, ibNextArrow, icdrawer, iii, imgMyLocation,
          ivCloseAddToll, ivCloseMeterInfo, ivManeuver, ivMeterImage, ivNotifications,
          ivUnverifiedIcon, layoutAbout, layoutAccountStatus, layoutAddToll, layoutArriveTimer,
          layoutEditProfile, layoutInternetError, layoutMainSwitch, layoutManeuver, layoutMeterInfo,
          layoutNotification, layoutOtp, layoutRecentMessage, layoutVoiceNav, linearBackNextLayoutId,
          listSlidermenu, llMeterImage, locationAddressLayoutId, noClientReached, offlineNotiText,
          otpLayout, otpView1, pView, pbMain, riderInfoLayout, rlNavigationMessage, rootLayout, rv,
          rvRequest, textView14, tmArrWaiting, topRelativeLayout, tvAccountStatusRefresh, tvAddToll,
          tvBackToOrders, tvCancelRidePickup, tvDocumentAlert, tvDrawerProfileName, tvMainAccept,
          tvManeuverDistance, tvMeterInfo, tvMeterNumberLabel, tvMobile, tvNavigationMessage,
          tvNotificationCount, tvOtpLabel, tvOtpText1, tvReasonTitle, tvTollAmountLabel,
          tvTollCharges, tvUnverifiedTitle, tvVersion, waiting, waitingStartReason, waitingTimeView);
    }
    // Reached only through a break, with id set to the view that was not found. getResourceName
    // turns the numeric id into a name of the form package:type/entry; for example, if tv_mobile
    // were absent, its check breaks with id equal to R.id.tv_mobile and this yields a string
    // ending in id/tv_mobile. It throws Resources.NotFoundException instead if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying that name, for example Missing
    // required view with ID: followed by the package and id/tv_mobile, so the failure names the id
    // the layout lacks instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

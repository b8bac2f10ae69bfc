/*
 * Binds the activity_my_earning layout to typed fields: a LinearLayout root, a back ImageButton, a
 * RelativeLayout header, three container LinearLayouts and nineteen BTextView views. Most
 * BTextView fields form three parallel groups named for Today, ThisWeek and ThisMonth. Each group
 * has a heading, a date, a total with its label and a count with its label, and myEarningsTV
 * stands on its own. Both inflate overloads route into bind, which resolves all twenty-four
 * children by id in a fixed order before it calls the private constructor. A binding therefore
 * either has every field set or is never created.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

@SuppressWarnings("all")
public final class ActivityMyEarningBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view the whole layout hangs from, not one of
   * the twenty-four looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final LinearLayout layoutWeekly;

  /**
   * Typed as ImageButton here, while the language selection binding types the same ln_bt_back id
   * as ImageView. This layout must therefore hold an ImageButton under that id, or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final ImageButton lnBtBack;

  @NonNull
  public final BTextView myEarningsTV;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * tvThisMonth, tvThisWeek and tvToday head their groups, and each has a matching Date view
   * declared right after it.
   */
  @NonNull
  public final BTextView tvThisMonth;

  @NonNull
  public final BTextView tvThisMonthDate;

  @NonNull
  public final BTextView tvThisWeek;

  @NonNull
  public final BTextView tvThisWeekDate;

  @NonNull
  public final BTextView tvToday;

  @NonNull
  public final BTextView tvTodayDate;

  /**
   * Each count field pairs with a Label field, and the total fields below repeat the same pairing.
   * Together they give twelve views across the three periods.
   */
  @NonNull
  public final BTextView tvTotalCountThisMonth;

  @NonNull
  public final BTextView tvTotalCountThisMonthLabel;

  @NonNull
  public final BTextView tvTotalCountThisWeek;

  @NonNull
  public final BTextView tvTotalCountThisWeekLabel;

  @NonNull
  public final BTextView tvTotalCountToday;

  @NonNull
  public final BTextView tvTotalCountTodayLabel;

  @NonNull
  public final BTextView tvTotalThisMonth;

  @NonNull
  public final BTextView tvTotalThisMonthLabel;

  @NonNull
  public final BTextView tvTotalThisWeek;

  @NonNull
  public final BTextView tvTotalThisWeekLabel;

  @NonNull
  public final BTextView tvTotalToday;

  @NonNull
  public final BTextView tvTotalTodayLabel;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so all fields are
   * non-null and fixed for the binding's life. The argument order must match the field list. Many
   * arguments share the BTextView type, so the compiler cannot catch a swap, and views would be
   * stored under the wrong names.
   */
  private ActivityMyEarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInternetError, @NonNull LinearLayout layoutWeekly,
      @NonNull ImageButton lnBtBack, @NonNull BTextView myEarningsTV, @NonNull LinearLayout rel,
      @NonNull RelativeLayout topLayout, @NonNull BTextView tvThisMonth,
      @NonNull BTextView tvThisMonthDate, @NonNull BTextView tvThisWeek,
      @NonNull BTextView tvThisWeekDate, @NonNull BTextView tvToday, @NonNull BTextView tvTodayDate,
      @NonNull BTextView tvTotalCountThisMonth, @NonNull BTextView tvTotalCountThisMonthLabel,
      @NonNull BTextView tvTotalCountThisWeek, @NonNull BTextView tvTotalCountThisWeekLabel,
      @NonNull BTextView tvTotalCountToday, @NonNull BTextView tvTotalCountTodayLabel,
      @NonNull BTextView tvTotalThisMonth, @NonNull BTextView tvTotalThisMonthLabel,
      @NonNull BTextView tvTotalThisWeek, @NonNull BTextView tvTotalThisWeekLabel,
      @NonNull BTextView tvTotalToday, @NonNull BTextView tvTotalTodayLabel) {
    this.rootView = rootView;
    this.layoutInternetError = layoutInternetError;
    this.layoutWeekly = layoutWeekly;
    this.lnBtBack = lnBtBack;
    this.myEarningsTV = myEarningsTV;
    this.rel = rel;
    this.topLayout = topLayout;
    this.tvThisMonth = tvThisMonth;
    this.tvThisMonthDate = tvThisMonthDate;
    this.tvThisWeek = tvThisWeek;
    this.tvThisWeekDate = tvThisWeekDate;
    this.tvToday = tvToday;
    this.tvTodayDate = tvTodayDate;
    this.tvTotalCountThisMonth = tvTotalCountThisMonth;
    this.tvTotalCountThisMonthLabel = tvTotalCountThisMonthLabel;
    this.tvTotalCountThisWeek = tvTotalCountThisWeek;
    this.tvTotalCountThisWeekLabel = tvTotalCountThisWeekLabel;
    this.tvTotalCountToday = tvTotalCountToday;
    this.tvTotalCountTodayLabel = tvTotalCountTodayLabel;
    this.tvTotalThisMonth = tvTotalThisMonth;
    this.tvTotalThisMonthLabel = tvTotalThisMonthLabel;
    this.tvTotalThisWeek = tvTotalThisWeek;
    this.tvTotalThisWeekLabel = tvTotalThisWeekLabel;
    this.tvTotalToday = tvTotalToday;
    this.tvTotalTodayLabel = tvTotalTodayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added by hand afterwards, so the returned view is
    // always the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEarningBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-four lookups run in field order, and the first null breaks out with id still holding
    // that child's id, so later children are never searched. For example, if everything up to
    // tvTodayDate is found but tvTotalCountThisMonth is absent, the thirteenth lookup breaks and
    // the exception names tvTotalCountThisMonth.
    missingId: {
      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutWeekly;
      LinearLayout layoutWeekly = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekly == null) {
        break missingId;
      }

      id = R.id.ln_bt_back;
      // Only null is checked, so a view with this id but of another type makes this assignment
      // throw a ClassCastException rather than break.
      ImageButton lnBtBack = ViewBindings.findChildViewById(rootView, id);
      if (lnBtBack == null) {
        break missingId;
      }

      id = R.id.my_earningsTV;
      BTextView myEarningsTV = ViewBindings.findChildViewById(rootView, id);
      if (myEarningsTV == null) {
        break missingId;
      }

      id = R.id.rel;
      LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvThisMonth;
      BTextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tvThisMonthDate;
      BTextView tvThisMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthDate == null) {
        break missingId;
      }

      id = R.id.tvThisWeek;
      BTextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tvThisWeekDate;
      BTextView tvThisWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeekDate == null) {
        break missingId;
      }

      id = R.id.tvToday;
      BTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      BTextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvTotalCountThisMonth;
      BTextView tvTotalCountThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountThisMonth == null) {
        break missingId;
      }

      id = R.id.tvTotalCountThisMonthLabel;
      BTextView tvTotalCountThisMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountThisMonthLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalCountThisWeek;
      BTextView tvTotalCountThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountThisWeek == null) {
        break missingId;
      }

      id = R.id.tvTotalCountThisWeekLabel;
      BTextView tvTotalCountThisWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountThisWeekLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalCountToday;
      BTextView tvTotalCountToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountToday == null) {
        break missingId;
      }

      id = R.id.tvTotalCountTodayLabel;
      BTextView tvTotalCountTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountTodayLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalThisMonth;
      BTextView tvTotalThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalThisMonth == null) {
        break missingId;
      }

      id = R.id.tvTotalThisMonthLabel;
      BTextView tvTotalThisMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalThisMonthLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalThisWeek;
      BTextView tvTotalThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalThisWeek == null) {
        break missingId;
      }

      id = R.id.tvTotalThisWeekLabel;
      BTextView tvTotalThisWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalThisWeekLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalToday;
      BTextView tvTotalToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalToday == null) {
        break missingId;
      }

      id = R.id.tvTotalTodayLabel;
      BTextView tvTotalTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTodayLabel == null) {
        break missingId;
      }

      // This line is reached only after all twenty-four checks pass. The cast requires the root
      // itself to be a LinearLayout.
      return new ActivityMyEarningBinding((LinearLayout) rootView, layoutInternetError,
          layoutWeekly, lnBtBack, myEarningsTV, rel, topLayout, tvThisMonth, tvThisMonthDate,
          tvThisWeek, tvThisWeekDate, tvToday, tvTodayDate, tvTotalCountThisMonth,
          tvTotalCountThisMonthLabel, tvTotalCountThisWeek, tvTotalCountThisWeekLabel,
          tvTotalCountToday, tvTotalCountTodayLabel, tvTotalThisMonth, tvTotalThisMonthLabel,
          tvTotalThisWeek, tvTotalThisWeekLabel, tvTotalToday, tvTotalTodayLabel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the star_rating_layout, a RelativeLayout root holding a back image, a
 * button, a RatingBar, three BTextViews and a nested RelativeLayout. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child by id in a
 * fixed order. It returns a populated instance only when all seven exist, and otherwise throws
 * naming the first missing one.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;

public final class StarRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button button1;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final BTextView ratingCount;

  @NonNull
  public final BTextView ratingText;

  /**
   * A nested RelativeLayout found by id below the root, distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final BTextView tvRating;

  private StarRatingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button button1, @NonNull RatingBar ratingBar1, @NonNull BTextView ratingCount,
      @NonNull BTextView ratingText, @NonNull RelativeLayout topLayout,
      @NonNull BTextView tvRating) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.button1 = button1;
    this.ratingBar1 = ratingBar1;
    this.ratingCount = ratingCount;
    this.ratingText = ratingText;
    this.topLayout = topLayout;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static StarRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, though a non-null parent still supplies the root's layout
    // params. addView attaches only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.star_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarRatingLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if backBtn and button1 are found but ratingBar1 is
    // not, id stays at R.id.ratingBar1 and the four later ids are never searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.rating_count;
      BTextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_text;
      BTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      BTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other type.
      return new StarRatingLayoutBinding((RelativeLayout) rootView, backBtn, button1, ratingBar1,
          ratingCount, ratingText, topLayout, tvRating);
    }
    // The resource name makes the message show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

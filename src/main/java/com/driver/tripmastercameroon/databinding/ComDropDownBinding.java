/*
 * Binds the com_drop_down layout, which has two text views and a Spinner, to typed fields. The
 * inflate overloads create the views and delegate to bind. bind finds every required child under
 * the root and builds the instance, or throws naming the first ID it could not find. The instance
 * only keeps references and adds no behaviour of its own.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;

public final class ComDropDownBinding implements ViewBinding {
  /**
   * The top element of com_drop_down, which bind casts to LinearLayout; getRoot returns it for use
   * as a content view or list item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comDhTv;

  @NonNull
  public final TextView comDhTvSubHeader;

  @NonNull
  public final Spinner comSpinner;

  private ComDropDownBinding(@NonNull LinearLayout rootView, @NonNull TextView comDhTv,
      @NonNull TextView comDhTvSubHeader, @NonNull Spinner comSpinner) {
    this.rootView = rootView;
    this.comDhTv = comDhTv;
    this.comDhTvSubHeader = comDhTvSubHeader;
    this.comSpinner = comSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root then carries no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is deferred to the explicit addView so both overloads end in the same bind call.
    View root = inflater.inflate(R.layout.com_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComDropDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, so id then holds the ID reported in
    // the exception.
    missingId: {
      id = R.id.com_dh_tv;
      TextView comDhTv = ViewBindings.findChildViewById(rootView, id);
      if (comDhTv == null) {
        break missingId;
      }

      id = R.id.com_dh_tv_sub_header;
      TextView comDhTvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (comDhTvSubHeader == null) {
        break missingId;
      }

      id = R.id.com_spinner;
      // findChildViewById returns a generic type, so a child with this ID that is not a Spinner
      // fails here with ClassCastException instead of reaching the null check.
      Spinner comSpinner = ViewBindings.findChildViewById(rootView, id);
      if (comSpinner == null) {
        break missingId;
      }

      return new ComDropDownBinding((LinearLayout) rootView, comDhTv, comDhTvSubHeader, comSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

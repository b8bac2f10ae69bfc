/*
 * Wraps a Chip inflated from R.layout.layout_chip_group_item whose root is the only view exposed.
 * inflate builds the view and passes it to bind, which casts the root rather than searching, so no
 * child ids are checked.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.driver.tripmastercameroon.R;
import com.google.android.material.chip.Chip;

public final class LayoutChipGroupItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chipItem;

  private LayoutChipGroupItemBinding(@NonNull Chip rootView, @NonNull Chip chipItem) {
    this.rootView = rootView;
    this.chipItem = chipItem;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chip_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipGroupItemBinding bind(@NonNull View rootView) {
    // There is no child to find, so the only failure checked is a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chipItem and rootView are the same Chip; a root of another type throws ClassCastException.
    Chip chipItem = (Chip) rootView;

    return new LayoutChipGroupItemBinding((Chip) rootView, chipItem);
  }
}

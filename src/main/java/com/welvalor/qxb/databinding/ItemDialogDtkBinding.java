/*
 * Wraps item_dialog_dtk, whose root is itself an ItemCountView46 with no child views bound.
 * inflate creates the view and bind only checks for null and casts, so getRoot is the sole access
 * point.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvalor.qxb.R;
import com.welvalor.qxb.view.ItemCountView46;

public final class ItemDialogDtkBinding implements ViewBinding {
  @NonNull
  private final ItemCountView46 rootView;

  private ItemDialogDtkBinding(@NonNull ItemCountView46 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ItemCountView46 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDtkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDtkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_dtk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDtkBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only failure bind reports itself is a null root. A
    // non-null view of another class fails on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDialogDtkBinding((ItemCountView46) rootView);
  }
}

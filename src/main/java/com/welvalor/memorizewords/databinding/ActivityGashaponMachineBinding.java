/*
 * Wraps the activity_gashapon_machine layout, which exposes no child views, so the object only
 * carries its ConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * checks for null and casts.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvalor.memorizewords.R;

public final class ActivityGashaponMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGashaponMachineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGashaponMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGashaponMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view returned is always the layout root; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_gashapon_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGashaponMachineBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here explicitly; with no
    // ids to look up, this and the cast below are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGashaponMachineBinding((ConstraintLayout) rootView);
  }
}

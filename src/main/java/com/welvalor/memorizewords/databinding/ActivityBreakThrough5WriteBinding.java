/*
 * Binds the activity_break_through5_write layout, whose FrameLayout root is the only view held:
 * inflate creates the tree and hands the root to bind, which null-checks it, casts it and wraps
 * it. No child views are looked up, so no id can be reported missing here.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvalor.memorizewords.R;

public final class ActivityBreakThrough5WriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBreakThrough5WriteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakThrough5WriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThrough5WriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_break_through5_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThrough5WriteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException instead of being wrapped.
    return new ActivityBreakThrough5WriteBinding((FrameLayout) rootView);
  }
}

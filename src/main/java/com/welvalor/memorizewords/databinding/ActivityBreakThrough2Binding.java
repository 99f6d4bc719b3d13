/*
 * Binds the activity_break_through2 layout, exposing only its FrameLayout root: inflate creates
 * the view tree and passes the root to bind, which rejects null, casts it and wraps it. No child
 * views are looked up, so any layout whose root is a FrameLayout binds.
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

public final class ActivityBreakThrough2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBreakThrough2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakThrough2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThrough2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_break_through2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThrough2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException rather than with the
    // missing-view message.
    return new ActivityBreakThrough2Binding((FrameLayout) rootView);
  }
}

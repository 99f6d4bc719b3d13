/*
 * Binds the activity_break_through4 layout by holding only its FrameLayout root: inflate creates
 * the tree and passes the root to bind, which null-checks and casts it before wrapping it. No
 * child ids are searched, so binding succeeds whenever the root is a FrameLayout.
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

public final class ActivityBreakThrough4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBreakThrough4Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakThrough4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThrough4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_break_through4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThrough4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given root is some other kind of view.
    return new ActivityBreakThrough4Binding((FrameLayout) rootView);
  }
}

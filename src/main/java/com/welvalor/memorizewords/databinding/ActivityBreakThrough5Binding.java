/*
 * Binds the activity_break_through5 layout, keeping only its FrameLayout root: inflate builds the
 * view tree and forwards the root to bind, which rejects null and casts it. getRoot returns the
 * same FrameLayout bind received.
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

public final class ActivityBreakThrough5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBreakThrough5Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakThrough5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThrough5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root while still using the parent for layout
    // params; the root is attached by hand afterwards if requested.
    View root = inflater.inflate(R.layout.activity_break_through5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThrough5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBreakThrough5Binding((FrameLayout) rootView);
  }
}

/*
 * Wraps the activity_dcb layout, whose root is a FrameLayout with no children bound by id. bind
 * therefore only checks for null and casts, and getRoot returns that same frame.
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

public final class ActivityDcbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityDcbBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDcbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dcb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDcbBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name as the message, since there is no child
    // lookup whose failure would report it. A root that is not a FrameLayout fails on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDcbBinding((FrameLayout) rootView);
  }
}

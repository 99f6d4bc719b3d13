/*
 * Wraps the fragment_break_through_child layout, whose root is a FrameLayout. No child views are
 * bound, so the object carries only that root.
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

public final class FragmentBreakThroughChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBreakThroughChildBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakThroughChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakThroughChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root View itself is returned; parent only supplies layout params
    // here and receives the root by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_break_through_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakThroughChildBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the null root is the only case rejected here; the cast below
    // throws if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBreakThroughChildBinding((FrameLayout) rootView);
  }
}

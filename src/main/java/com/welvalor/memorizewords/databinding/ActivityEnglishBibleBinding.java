/*
 * Wraps the activity_english_bible layout, which has a FrameLayout root and no children bound by
 * id. Both inflate overloads and direct callers reach bind, which only checks and casts the root,
 * and getRoot returns that frame.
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

public final class ActivityEnglishBibleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityEnglishBibleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishBibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishBibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_english_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishBibleBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, naming the parameter in the message. A non-null root of
    // another layout type still fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEnglishBibleBinding((FrameLayout) rootView);
  }
}

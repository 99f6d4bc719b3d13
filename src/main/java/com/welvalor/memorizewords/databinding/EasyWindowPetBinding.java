/*
 * Binds the easy_window_pet layout, whose root is itself the only bound view. bind does no child
 * lookup: it casts the root and exposes that same object both through getRoot and through ivPet.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welvalor.memorizewords.R;

public final class EasyWindowPetBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * This field holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final AppCompatImageView ivPet;

  private EasyWindowPetBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivPet) {
    this.rootView = rootView;
    this.ivPet = ivPet;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyWindowPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyWindowPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since the inflater never attaches. The addView below
    // attaches the root and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.easy_window_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyWindowPetBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail on a null root, and casting null succeeds. Without
    // this check, a null root would yield a binding with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an AppCompatImageView.
    AppCompatImageView ivPet = (AppCompatImageView) rootView;

    return new EasyWindowPetBinding((AppCompatImageView) rootView, ivPet);
  }
}

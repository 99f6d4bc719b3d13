package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvalor.memorizewords.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  private FragmentMineBinding(@NonNull ViewGroup rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false so root is the layout's own root, not parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragment_mine is also the qxb Mine tab's layout (one resource namespace), whose root is a
    // RelativeLayout: the root is taken as the ViewGroup the fragment fills with its mode's layout.
    return new FragmentMineBinding((ViewGroup) rootView);
  }
}

/*
 * Gives typed access to the popup_zdyc_sdyc layout: an AppCompatImageView under a
 * LinearLayoutCompat root. Both inflate overloads pass the inflated tree to bind, which requires
 * that single child and throws naming its id when it is absent. A returned binding therefore
 * always holds a non-null ivTips.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class PopupZdycSdycBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivTips;

  private PopupZdycSdycBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivTips) {
    this.rootView = rootView;
    this.ivTips = ivTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupZdycSdycBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container-specific layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupZdycSdycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_zdyc_sdyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupZdycSdycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can reach the throw is R.id.iv_tips.
    missingId: {
      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // Reached only when iv_tips exists below the root; the root must be a LinearLayoutCompat for
      // the cast to succeed.
      return new PopupZdycSdycBinding((LinearLayoutCompat) rootView, ivTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

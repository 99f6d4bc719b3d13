/*
 * Binds the easy_window_usage_material layout. inflate loads the layout and passes the
 * RelativeLayout root to bind, which requires the children iv_close and iv_usage_material. It
 * keeps them in final fields, and getRoot returns the root. A missing child makes bind throw a
 * NullPointerException naming the first id it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class EasyWindowUsageMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The name begins with iv, but bind finds and stores this view as a ShapeTextView.
   */
  @NonNull
  public final ShapeTextView ivUsageMaterial;

  private EasyWindowUsageMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView ivUsageMaterial) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUsageMaterial = ivUsageMaterial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyWindowUsageMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyWindowUsageMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, and the parent only provides layout params.
    // When the flag is true, the addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.easy_window_usage_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyWindowUsageMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // iv_close is checked before iv_usage_material, so with both missing, the message names
      // iv_close.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_usage_material;
      ShapeTextView ivUsageMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivUsageMaterial == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new EasyWindowUsageMaterialBinding((RelativeLayout) rootView, ivClose, ivUsageMaterial);
    }
    // getResourceName maps the failed id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the popup_tv_cancel_and_sure_for_del_red layout: three ShapeTextViews and
 * a TextView under a ShapeConstraintLayout root. inflate builds the tree, optionally attaches it,
 * and delegates to bind. bind checks the four children in a fixed order and either constructs the
 * binding or throws naming the first id not found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupTvCancelAndSureForDelRedBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView sets;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tvTitle;

  private PopupTvCancelAndSureForDelRedBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView sets, @NonNull ShapeTextView stvCancel,
      @NonNull ShapeTextView stvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sets = sets;
    this.stvCancel = stvCancel;
    this.stvSure = stvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTvCancelAndSureForDelRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTvCancelAndSureForDelRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so it gains parent-derived layout params but no parent until
    // addView runs.
    View root = inflater.inflate(R.layout.popup_tv_cancel_and_sure_for_del_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTvCancelAndSureForDelRedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Order matters only for the error: if both sets and stv_sure are missing, the message names
    // sets because it is looked up first.
    missingId: {
      id = R.id.sets;
      ShapeTextView sets = ViewBindings.findChildViewById(rootView, id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the root must be a ShapeConstraintLayout for
      // this cast to succeed.
      return new PopupTvCancelAndSureForDelRedBinding((ShapeConstraintLayout) rootView, sets,
          stvCancel, stvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

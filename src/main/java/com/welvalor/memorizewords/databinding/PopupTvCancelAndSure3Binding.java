/*
 * Gives typed access to the popup_tv_cancel_and_sure3 layout: three ShapeTextViews and a TextView
 * under a ShapeConstraintLayout root. Both inflate overloads funnel into bind, which looks up the
 * four children in order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class PopupTvCancelAndSure3Binding implements ViewBinding {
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

  private PopupTvCancelAndSure3Binding(@NonNull ShapeConstraintLayout rootView,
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
  public static PopupTvCancelAndSure3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTvCancelAndSure3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.popup_tv_cancel_and_sure3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTvCancelAndSure3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // With sets and stv_cancel present but stv_sure absent, control leaves here holding
    // R.id.stv_sure, and tv_title is never searched.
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

      // The root is cast only after every child is found, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-view error.
      return new PopupTvCancelAndSure3Binding((ShapeConstraintLayout) rootView, sets, stvCancel,
          stvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

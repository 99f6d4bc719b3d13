/*
 * Wraps the popup_et_cancel_and_sure layout: a ShapeConstraintLayout root holding a ShapeEditText,
 * two ShapeTextViews and a TextView, all required. inflate produces the root and passes it to
 * bind. bind looks the four children up in field order and either returns a holder with every
 * field set or throws for the first missing id.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupEtCancelAndSureBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeEditText sets;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind builds instances, after all four views were found.
   */
  private PopupEtCancelAndSureBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeEditText sets, @NonNull ShapeTextView stvCancel,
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
  public static PopupEtCancelAndSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEtCancelAndSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation so the returned view is this layout's root, which is
    // then added to the parent only when asked.
    View root = inflater.inflate(R.layout.popup_et_cancel_and_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEtCancelAndSureBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // findChildViewById is generic, so the assignment casts to ShapeEditText. A view with this
      // id but another class would throw ClassCastException here rather than NullPointerException.
      ShapeEditText sets = ViewBindings.findChildViewById(rootView, R.id.sets);
      if (sets == null) {
        id = R.id.sets;
        break missingId;
      }

      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, R.id.stv_cancel);
      if (stvCancel == null) {
        id = R.id.stv_cancel;
        break missingId;
      }

      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, R.id.stv_sure);
      if (stvSure == null) {
        id = R.id.stv_sure;
        break missingId;
      }

      // tvTitle only needs to be a TextView, so any TextView subclass with this id is accepted.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, not just any ConstraintLayout, or the cast
      // throws.
      return new PopupEtCancelAndSureBinding((ShapeConstraintLayout) rootView, sets, stvCancel,
          stvSure, tvTitle);
    }
    // The numeric id is turned into its resource name so the thrown message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

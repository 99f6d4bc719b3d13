/*
 * Gives typed access to the popup_tv_cancel_and_sure2 layout: four ShapeTextViews, a
 * ShapeImageView, a Space and a TextView under a ShapeConstraintLayout root. inflate creates the
 * tree detached, adds it to parent only when asked, then passes it to bind. bind fills all seven
 * public fields or throws naming the first missing id, so a returned binding never holds a null
 * view.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupTvCancelAndSure2Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView sets;

  @NonNull
  public final ShapeTextView sets2;

  @NonNull
  public final ShapeImageView sivBg1;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tvTitle;

  private PopupTvCancelAndSure2Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView sets, @NonNull ShapeTextView sets2, @NonNull ShapeImageView sivBg1,
      @NonNull Space space, @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sets = sets;
    this.sets2 = sets2;
    this.sivBg1 = sivBg1;
    this.space = space;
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
  public static PopupTvCancelAndSure2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTvCancelAndSure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added to parent at most once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.popup_tv_cancel_and_sure2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTvCancelAndSure2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If sets and sets2 are present but siv_bg1 is absent, the block exits with id equal to
    // R.id.siv_bg1, and the lookups from space onward never run.
    missingId: {
      id = R.id.sets;
      ShapeTextView sets = ViewBindings.findChildViewById(rootView, id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.sets2;
      ShapeTextView sets2 = ViewBindings.findChildViewById(rootView, id);
      if (sets2 == null) {
        break missingId;
      }

      id = R.id.siv_bg1;
      ShapeImageView sivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg1 == null) {
        break missingId;
      }

      // The Space is looked up and required like the visible views, so removing it from the layout
      // makes binding fail.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // ShapeConstraintLayout.
      return new PopupTvCancelAndSure2Binding((ShapeConstraintLayout) rootView, sets, sets2, sivBg1,
          space, stvCancel, stvSure, tvTitle);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

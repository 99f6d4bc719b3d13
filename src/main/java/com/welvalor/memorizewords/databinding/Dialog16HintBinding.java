/*
 * Ties the layout dialog16_hint to typed fields for its ConstraintLayout root and six required
 * children: two ShapeTextView items, an AppCompatImageView, two Space views and an
 * AppCompatTextView. Both inflate overloads go through bind, which resolves every child in a fixed
 * order. It either returns a fully populated binding or throws for the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class Dialog16HintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final Space sp;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView sure;

  @NonNull
  public final AppCompatTextView tvTips;

  private Dialog16HintBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView cancel,
      @NonNull AppCompatImageView iv, @NonNull Space sp, @NonNull Space space,
      @NonNull ShapeTextView sure, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.iv = iv;
    this.sp = sp;
    this.space = space;
    this.sure = sure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog16HintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is the new root, not parent; parent still
   * decides layout parameters. The explicit addView attaches the root, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static Dialog16HintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog16_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog16HintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Space views are looked up like any other, so both sp and space must be present in the
      // layout or bind throws.
      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sure;
      ShapeTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new Dialog16HintBinding((ConstraintLayout) rootView, cancel, iv, sp, space, sure,
          tvTips);
    }
    // Reached only through a break, with id holding the failed lookup. For instance, if cancel and
    // iv exist but sp does not, the message ends with a name of the form package:id/sp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

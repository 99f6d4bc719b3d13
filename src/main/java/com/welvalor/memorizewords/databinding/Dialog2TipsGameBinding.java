/*
 * Inflates or wraps the dialog2_tips_game layout and exposes its root ConstraintLayout and eight
 * required children as final typed fields, some of them views from the gradient text and shape
 * libraries. Both inflate overloads funnel into bind, which looks each child up by id beneath the
 * root in a fixed order. It builds the object only if every child is present. A missing child
 * aborts with a NullPointerException that names the first id not found; after a successful return
 * the fields can be read directly.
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

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class Dialog2TipsGameBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTip;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivYes;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView svGreen;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final View view;

  /**
   * Reachable only from bind, so every field holds a child that was already confirmed non-null.
   */
  private Dialog2TipsGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTip, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivYes,
      @NonNull Space space, @NonNull ShapeView svGreen, @NonNull AppCompatTextView tvContent,
      @NonNull View view) {
    this.rootView = rootView;
    this.gtvTip = gtvTip;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivYes = ivYes;
    this.space = space;
    this.svGreen = svGreen;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2TipsGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives an unattached root with no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2TipsGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result equal to the inflated root instead of the parent; here the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog2_tips_game, parent, false);
    if (attachToParent) {
      // The attach is done by hand, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2TipsGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id is reported: if iv_close and view are both absent, the block
    // exits at iv_close and view is never searched.
    missingId: {
      id = R.id.gtv_tip;
      GradientTextView gtvTip = ViewBindings.findChildViewById(rootView, id);
      if (gtvTip == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      AppCompatImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv_green;
      ShapeView svGreen = ViewBindings.findChildViewById(rootView, id);
      if (svGreen == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new Dialog2TipsGameBinding((ConstraintLayout) rootView, gtvTip, ivCancel, ivClose,
          ivYes, space, svGreen, tvContent, view);
    }
    // id holds the lookup that failed, so a missing sv_green gives a message ending in
    // id/sv_green.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_enter_next_break_through2 layout, giving typed access to two image views, leave
 * and next texts, and a gradient text. The inflate overloads inflate the layout and call bind,
 * which checks the five children by ID in order and builds the binding only when all are found;
 * the first missing one ends in an exception naming it.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.welvalor.memorizewords.R;

public final class DialogEnterNextBreakThrough2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatTextView tvLeave;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final GradientTextView tvQxb;

  private DialogEnterNextBreakThrough2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivGif,
      @NonNull AppCompatTextView tvLeave, @NonNull AppCompatTextView tvNext,
      @NonNull GradientTextView tvQxb) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGif = ivGif;
    this.tvLeave = tvLeave;
    this.tvNext = tvNext;
    this.tvQxb = tvQxb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterNextBreakThrough2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterNextBreakThrough2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout's root rather than the parent, which bind
    // needs as the search root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_enter_next_break_through2, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterNextBreakThrough2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left at the ID being sought; for instance, if iv and
    // iv_gif are found but tv_leave is not, the thrown message names tv_leave and the remaining
    // IDs go unchecked.
    missingId: {
      id = R.id.iv;
      // findChildViewById looks only below the root, so a root that itself carries this ID does
      // not count.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      AppCompatTextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_qxb;
      GradientTextView tvQxb = ViewBindings.findChildViewById(rootView, id);
      if (tvQxb == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when all five
      // children were found.
      return new DialogEnterNextBreakThrough2Binding((ConstraintLayout) rootView, iv, ivGif,
          tvLeave, tvNext, tvQxb);
    }
    // The numeric ID is turned into its package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_enter_next_break_through3 layout, exposing two image views, a leave text, a
 * gradient text and a try-again text as final fields. inflate creates the view tree and forwards
 * it to bind, which looks up the five children by ID in a set order and returns a binding only
 * when every one exists; otherwise it throws with the first missing ID.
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

public final class DialogEnterNextBreakThrough3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatTextView tvLeave;

  @NonNull
  public final GradientTextView tvQxb;

  @NonNull
  public final AppCompatTextView tvTryAgain;

  private DialogEnterNextBreakThrough3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivGif,
      @NonNull AppCompatTextView tvLeave, @NonNull GradientTextView tvQxb,
      @NonNull AppCompatTextView tvTryAgain) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGif = ivGif;
    this.tvLeave = tvLeave;
    this.tvQxb = tvQxb;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterNextBreakThrough3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterNextBreakThrough3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root instead of the parent, which
    // is the view bind must search; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_enter_next_break_through3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterNextBreakThrough3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id holding the ID that was sought; checks
    // run iv, iv_gif, tv_leave, tv_qxb, tv_try_again, so with only tv_try_again absent, the
    // message names tv_try_again.
    missingId: {
      id = R.id.iv;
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

      id = R.id.tv_qxb;
      GradientTextView tvQxb = ViewBindings.findChildViewById(rootView, id);
      if (tvQxb == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      AppCompatTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a different root type ends bind with
      // ClassCastException.
      return new DialogEnterNextBreakThrough3Binding((ConstraintLayout) rootView, iv, ivGif,
          tvLeave, tvQxb, tvTryAgain);
    }
    // Resolves the failed ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

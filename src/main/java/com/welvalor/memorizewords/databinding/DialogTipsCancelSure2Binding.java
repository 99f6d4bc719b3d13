/*
 * Binds the dialog_tips_cancel_sure2 layout, rooted in a ConstraintLayout, to six typed children.
 * These are a GradientTextView title, two image views (ivCancel and ivConfirm), a Space, a
 * ShapeTextView named tvInput and a plain View named viewBg. inflate creates the tree and hands
 * its root to bind. bind looks up each id in field order and throws at the first one missing, or
 * returns a holder whose fields all refer into that tree. Callers show getRoot and work with the
 * children through the public fields.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogTipsCancelSure2Binding implements ViewBinding {
  /**
   * Exposed only by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.gtv_title must be a GradientTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeTextView tvInput;

  /**
   * Typed as plain View, so any view class under R.id.view_bg satisfies bind without a cast
   * failure; only its absence fails.
   */
  @NonNull
  public final View viewBg;

  private DialogTipsCancelSure2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivConfirm, @NonNull Space sp, @NonNull ShapeTextView tvInput,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.sp = sp;
    this.tvInput = tvInput;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsCancelSure2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsCancelSure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root, which bind casts;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tips_cancel_sure2, parent, false);
    if (attachToParent) {
      // Explicit attach keeps the returned root unchanged, while the parent now holds it as a
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsCancelSure2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Six lookups in field order, from gtv_title to view_bg. With both iv_confirm and tv_input
    // missing, only iv_confirm is reported.
    missingId: {
      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv_input;
      ShapeTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all six children are found; the root must be a ConstraintLayout for the
      // cast.
      return new DialogTipsCancelSure2Binding((ConstraintLayout) rootView, gtvTitle, ivCancel,
          ivConfirm, sp, tvInput, viewBg);
    }
    // For example, an absent view_bg yields "Missing required view with ID: " plus a resource name
    // ending in id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.dialog_tips_cancel_sure hierarchy to typed fields. Both inflate overloads end
 * in bind, and bind can also take a view inflated elsewhere. bind resolves all six child ids
 * before calling the private constructor, so every public field of a returned object is non-null
 * and is never reassigned afterward. A missing id throws instead of yielding a partial binding.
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

public final class DialogTipsCancelSureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View viewBg;

  private DialogTipsCancelSureBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogTipsCancelSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsCancelSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params for the root's
    // layout attributes, and the explicit addView does the attaching. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_cancel_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsCancelSureBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching. A break out of this block therefore leaves id
    // naming the first view, in this order, for which ViewBindings.findChildViewById returned
    // null.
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

      // The root itself must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException even when all six children were found.
      return new DialogTipsCancelSureBinding((ConstraintLayout) rootView, gtvTitle, ivCancel,
          ivConfirm, sp, tvInput, viewBg);
    }
    // Only reached by a break. With gtv_title found but iv_cancel absent, id still holds
    // R.id.iv_cancel, and the message ends with its full resource name, of the form
    // package:id/iv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

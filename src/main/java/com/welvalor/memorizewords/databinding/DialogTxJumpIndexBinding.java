/*
 * Binds the R.layout.dialog_tx_jump_index hierarchy under a ConstraintLayout root to six typed
 * fields, one of them the editable ShapeEditText setInput. inflate builds the tree and passes it
 * to bind, which finds each required child by id and throws if any is absent. A binding is
 * returned only when all are present, so setInput and the other fields are always usable once one
 * exists.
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
import com.hjq.shape.view.ShapeEditText;
import com.welvalor.memorizewords.R;

public final class DialogTxJumpIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConfirm;

  /**
   * setInput is the only editable view in this binding; its type is ShapeEditText, found under
   * R.id.set_input.
   */
  @NonNull
  public final ShapeEditText setInput;

  @NonNull
  public final Space sp;

  @NonNull
  public final View viewBg;

  private DialogTxJumpIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivConfirm, @NonNull ShapeEditText setInput, @NonNull Space sp,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.setInput = setInput;
    this.sp = sp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxJumpIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTxJumpIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tx_jump_index, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflater itself never attaches
    // because false is passed to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxJumpIndexBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the labeled break can report which lookup failed.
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

      id = R.id.set_input;
      ShapeEditText setInput = ViewBindings.findChildViewById(rootView, id);
      if (setInput == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Fields are final and set once here; a root that is not a ConstraintLayout fails the cast.
      return new DialogTxJumpIndexBinding((ConstraintLayout) rootView, gtvTitle, ivCancel, ivConfirm,
          setInput, sp, viewBg);
    }
    // For example, a layout lacking set_input ends here with id equal to R.id.set_input and a
    // message naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

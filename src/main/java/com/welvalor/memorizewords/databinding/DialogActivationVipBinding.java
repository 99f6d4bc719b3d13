/*
 * Inflates or wraps the dialog_activation_vip layout and exposes its root ConstraintLayout with
 * five required children as final typed fields, two of them ShapeTextViews. The inflate overloads
 * hand the inflated root to bind, which searches for each child by id in a fixed order. It builds
 * the object only after every child is found. The first missing id ends binding with a
 * NullPointerException that names it.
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

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogActivationVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvYes;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvInputActivationCode;

  /**
   * Private; instances exist only after bind has found all five children.
   */
  private DialogActivationVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ShapeTextView stvCancel,
      @NonNull ShapeTextView stvYes, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvInputActivationCode) {
    this.rootView = rootView;
    this.iv = iv;
    this.stvCancel = stvCancel;
    this.stvYes = stvYes;
    this.tvContent = tvContent;
    this.tvInputActivationCode = tvInputActivationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivationVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivationVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view; the parent supplies layout parameters and
    // is attached to only below.
    View root = inflater.inflate(R.layout.dialog_activation_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivationVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_yes;
      ShapeTextView stvYes = ViewBindings.findChildViewById(rootView, id);
      if (stvYes == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all five ids resolved.
      id = R.id.tv_input_activation_code;
      AppCompatTextView tvInputActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputActivationCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      return new DialogActivationVipBinding((ConstraintLayout) rootView, iv, stvCancel, stvYes,
          tvContent, tvInputActivationCode);
    }
    // Example: when stv_yes is absent, id was last set to R.id.stv_yes, so the message ends in
    // id/stv_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

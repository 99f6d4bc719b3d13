/*
 * Wraps the dialog_input_activation_code layout and keeps typed references to five of its child
 * views under a ConstraintLayout root. Either inflate overload builds the view tree and hands it
 * to bind, which resolves each id in turn and constructs the object only when all five are found.
 * bind can also be called directly on an existing tree, and the fields never change after
 * construction.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogInputActivationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etVipKm;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvYes;

  @NonNull
  public final AppCompatTextView tvInputCover;

  /**
   * Private so that bind is the only caller, which guarantees every field is non-null.
   */
  private DialogInputActivationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etVipKm, @NonNull AppCompatImageView iv,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvYes,
      @NonNull AppCompatTextView tvInputCover) {
    this.rootView = rootView;
    this.etVipKm = etVipKm;
    this.iv = iv;
    this.stvCancel = stvCancel;
    this.stvYes = stvYes;
    this.tvInputCover = tvInputCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout params from the XML, so whoever
    // later adds this view must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: a non-null parent only lends its layout params
    // here, and the addView below does the attaching. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_input_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputActivationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found. The lookup order is et_vip_km, iv, stv_cancel, stv_yes,
    // tv_input_cover, so the message names the first absent view in that order.
    missingId: {
      id = R.id.et_vip_km;
      ShapeEditText etVipKm = ViewBindings.findChildViewById(rootView, id);
      if (etVipKm == null) {
        break missingId;
      }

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

      id = R.id.tv_input_cover;
      AppCompatTextView tvInputCover = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCover == null) {
        break missingId;
      }

      return new DialogInputActivationCodeBinding((ConstraintLayout) rootView, etVipKm, iv,
          stvCancel, stvYes, tvInputCover);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

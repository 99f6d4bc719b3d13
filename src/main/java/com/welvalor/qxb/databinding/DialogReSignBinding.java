/*
 * Binds the dialog_re_sign layout into typed fields for two image views, two ShapeTextViews and
 * two text views. inflate creates the tree, optionally adds it to a parent, then calls bind. bind
 * looks up the six children by id in field order and either builds the object or throws naming the
 * first one absent. All fields are final and set once in the private constructor, so a constructed
 * binding holds every view as non-null.
 */
package com.welvalor.qxb.databinding;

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
import com.welvalor.qxb.R;

public final class DialogReSignBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView stvReSign;

  @NonNull
  public final ShapeTextView stvSignGet;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvMyQxd;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private DialogReSignBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView stvReSign,
      @NonNull ShapeTextView stvSignGet, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tvMyQxd) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
    this.stvReSign = stvReSign;
    this.stvSignGet = stvSignGet;
    this.tv = tv;
    this.tvMyQxd = tvMyQxd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself instead of parent, so bind
    // gets the right view; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_re_sign, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception
    // naming its resource id.
    int id;
    // Example: if iv and iv_close resolve but stv_re_sign does not, the break leaves id at
    // R.id.stv_re_sign and the remaining three lookups are skipped.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stv_re_sign;
      ShapeTextView stvReSign = ViewBindings.findChildViewById(rootView, id);
      if (stvReSign == null) {
        break missingId;
      }

      id = R.id.stv_sign_get;
      ShapeTextView stvSignGet = ViewBindings.findChildViewById(rootView, id);
      if (stvSignGet == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_my_qxd;
      AppCompatTextView tvMyQxd = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQxd == null) {
        break missingId;
      }

      // Runs only after all six views were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new DialogReSignBinding((ConstraintLayout) rootView, iv, ivClose, stvReSign,
          stvSignGet, tv, tvMyQxd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_book_vip layout, whose root is a ConstraintLayout, to typed fields: two
 * image views (iv and ivClsoe), two ShapeTextViews and two text views, one of them
 * tvInputActivationCode. inflate builds the view tree and hands it to bind. bind resolves all six
 * children by id before constructing the holder, so each field of a returned binding refers to a
 * view found in that tree. Callers put getRoot into their window and reach the children through
 * the public fields.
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

public final class DialogSelectBookVipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * The name mirrors the id R.id.iv_clsoe looked up in bind. A rename of either must be matched in
   * the other, or bind reports the view as missing.
   */
  @NonNull
  public final AppCompatImageView ivClsoe;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvYes;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvInputActivationCode;

  private DialogSelectBookVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivClsoe,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvYes,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvInputActivationCode) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClsoe = ivClsoe;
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
  public static DialogSelectBookVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent while
    // still returning the root itself. A true flag would return the parent, which bind could not
    // cast.
    View root = inflater.inflate(R.layout.dialog_select_book_vip, parent, false);
    if (attachToParent) {
      // Once added, the root belongs to parent. The binding still returns the layout's root, not
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBookVipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Six lookups run in order, and id always holds the one being tried. A break therefore leaves
    // id at the first absent child; later children are not checked.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_clsoe;
      AppCompatImageView ivClsoe = ViewBindings.findChildViewById(rootView, id);
      if (ivClsoe == null) {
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

      id = R.id.tv_input_activation_code;
      AppCompatTextView tvInputActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputActivationCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new DialogSelectBookVipBinding((ConstraintLayout) rootView, iv, ivClsoe, stvCancel,
          stvYes, tvContent, tvInputActivationCode);
    }
    // For example, if tv_content is absent, the message reads "Missing required view with ID: "
    // followed by a resource name ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

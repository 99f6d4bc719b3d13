/*
 * Inflates or wraps the dialog5_input layout and exposes its root ConstraintLayout with seven
 * required children as final typed fields, among them a ShapeEditText and two ShapeTextViews.
 * inflate always delegates to bind, which resolves each child by id beneath the root, starting
 * with et_content and ending with tv_title. It builds the object only if every lookup succeeds.
 * The first absent id ends binding with a NullPointerException that names it.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class Dialog5InputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final Space sp;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, so each argument is a child already found under rootView.
   */
  private Dialog5InputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etContent, @NonNull AppCompatImageView iv, @NonNull Space sp,
      @NonNull Space space, @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvSure,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.iv = iv;
    this.sp = sp;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog5InputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog5InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs
    // to search and cast.
    View root = inflater.inflate(R.layout.dialog5_input, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog5InputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_content;
      // et_content is checked first, so if it and tv_title are both absent, only et_content is
      // reported.
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the top view is a ConstraintLayout.
      return new Dialog5InputBinding((ConstraintLayout) rootView, etContent, iv, sp, space,
          tvCancel, tvSure, tvTitle);
    }
    // id names the lookup that broke out, so a missing tv_sure yields a message ending in
    // id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

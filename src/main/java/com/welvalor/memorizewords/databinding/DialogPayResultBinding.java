/*
 * Binds the dialog_pay_result layout to six typed child views and its ConstraintLayout root. Both
 * inflate overloads inflate the layout and call bind. bind looks up each required id in order and
 * either returns the binding or throws NullPointerException with the first missing view's resource
 * name.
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

/**
 * Only bind creates instances; the constructor is private and every field is final.
 */
public final class DialogPayResultBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * stvCancel1 and tvCancel2 are distinct views with different types, ShapeTextView and
   * AppCompatTextView, and each needs its own id in the layout.
   */
  @NonNull
  public final ShapeTextView stvCancel1;

  @NonNull
  public final ShapeTextView stvRetry;

  @NonNull
  public final AppCompatTextView tvCancel2;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull ShapeTextView stvCancel1, @NonNull ShapeTextView stvRetry,
      @NonNull AppCompatTextView tvCancel2, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.stvCancel1 = stvCancel1;
    this.stvRetry = stvRetry;
    this.tvCancel2 = tvCancel2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the root itself.
    View root = inflater.inflate(R.layout.dialog_pay_result, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when one fails the break leaves id naming that view.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.stv_cancel1;
      ShapeTextView stvCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel1 == null) {
        break missingId;
      }

      id = R.id.stv_retry;
      ShapeTextView stvRetry = ViewBindings.findChildViewById(rootView, id);
      if (stvRetry == null) {
        break missingId;
      }

      id = R.id.tv_cancel2;
      AppCompatTextView tvCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new DialogPayResultBinding((ConstraintLayout) rootView, iv, stvCancel1, stvRetry,
          tvCancel2, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name, e.g. "com.welvalor.memorizewords:id/stv_retry".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog3_tips layout and exposes its root ConstraintLayout and seven
 * required children as final typed fields. Here tvCancel is a ShapeTextView, while tvYes and
 * tvContent are AppCompatTextView. Each inflate path ends in bind, which finds every child by id
 * under the root and builds the object only when none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class Dialog3TipsBinding implements ViewBinding {
  /**
   * Not public like the children; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final Space sp;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvYes;

  @NonNull
  public final View view;

  /**
   * Private: bind is the only caller, and it supplies children already checked for null.
   */
  private Dialog3TipsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull Space sp, @NonNull Space space, @NonNull ShapeTextView tvCancel,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvYes,
      @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.sp = sp;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvYes = tvYes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog3TipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog3TipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; any attaching is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog3_tips, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog3TipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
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
      // If tv_cancel in the layout is some other view type, this assignment throws
      // ClassCastException instead of the missing-view error.
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the top view to be a ConstraintLayout; otherwise this throws ClassCastException.
      return new Dialog3TipsBinding((ConstraintLayout) rootView, iv, sp, space, tvCancel, tvContent,
          tvYes, view);
    }
    // For example, with tv_content absent the checks stop there, id equals R.id.tv_content, and
    // the message names id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

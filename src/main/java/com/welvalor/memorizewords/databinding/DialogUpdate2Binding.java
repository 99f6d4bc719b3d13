/*
 * Keeps typed references to nine views of the dialog_update2 layout, whose root is a FrameLayout.
 * Both inflate overloads read the layout and pass its root to bind. bind looks up each required
 * child by id and builds the instance through the private constructor, and it can also be called
 * directly on a tree inflated elsewhere. Every field is final and set once, so an instance stays
 * tied to the single view tree it was built from.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.qxb.view.ProgressBar;

public final class DialogUpdate2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it is given to that class before
   * construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRocket;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvInstall;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final VerticalScrollableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from inflate or bind, which have already rejected any missing
   * view.
   */
  private DialogUpdate2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRocket, @NonNull ProgressBar progressBar,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvInstall,
      @NonNull ShapeTextView stvSure, @NonNull VerticalScrollableTextView tvContent,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRocket = ivRocket;
    this.progressBar = progressBar;
    this.stvCancel = stvCancel;
    this.stvInstall = stvInstall;
    this.stvSure = stvSure;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element get no container to turn
   * them into layout params.
   */
  @NonNull
  public static DialogUpdate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately because inflating with attach set to true would return the parent instead of
    // the new root.
    View root = inflater.inflate(R.layout.dialog_update2, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a FrameLayout; any other view type makes the cast below throw
   * ClassCastException even when all children are present.
   */
  @NonNull
  public static DialogUpdate2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so on break id names the first missing view in
    // this order. For example, if iv_close is found but iv_rocket is not, the block exits with id
    // = R.id.iv_rocket and the later lookups never run.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_install;
      ShapeTextView stvInstall = ViewBindings.findChildViewById(rootView, id);
      if (stvInstall == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      VerticalScrollableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpdate2Binding((FrameLayout) rootView, ivClose, ivRocket, progressBar,
          stvCancel, stvInstall, stvSure, tvContent, tvHint, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/iv_rocket
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

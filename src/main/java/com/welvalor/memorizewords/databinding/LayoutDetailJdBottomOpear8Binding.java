/*
 * Gives typed access to the twelve required views of the layout_detail_jd_bottom_opear8 layout.
 * Inflation runs through the three-argument inflate, which hands the layout root to bind. bind
 * resolves the ids one by one and either builds the instance or throws naming the first id it
 * could not find. The fields are public and final and are set once by the constructor, so the
 * object carries no other state.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class LayoutDetailJdBottomOpear8Binding implements ViewBinding {
  /**
   * Private so it can only be read through getRoot, which returns this same object every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateListImageView ivAddDone;

  @NonNull
  public final StateListImageView ivAddLike;

  @NonNull
  public final ShapeImageView sivKnow;

  @NonNull
  public final ShapeImageView sivKnowYes;

  @NonNull
  public final ShapeImageView sivWrite;

  @NonNull
  public final ShapeImageView sivWriteYes;

  @NonNull
  public final ShapeTextView stvKnow;

  @NonNull
  public final ShapeTextView stvWordExpand;

  @NonNull
  public final ShapeTextView stvWrite;

  @NonNull
  public final TextView tvAddDone;

  @NonNull
  public final TextView tvAddLike;

  @NonNull
  public final View viewLine;

  /**
   * Reachable only from bind, which has already null-checked all twelve views passed here.
   */
  private LayoutDetailJdBottomOpear8Binding(@NonNull ConstraintLayout rootView,
      @NonNull StateListImageView ivAddDone, @NonNull StateListImageView ivAddLike,
      @NonNull ShapeImageView sivKnow, @NonNull ShapeImageView sivKnowYes,
      @NonNull ShapeImageView sivWrite, @NonNull ShapeImageView sivWriteYes,
      @NonNull ShapeTextView stvKnow, @NonNull ShapeTextView stvWordExpand,
      @NonNull ShapeTextView stvWrite, @NonNull TextView tvAddDone, @NonNull TextView tvAddLike,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAddDone = ivAddDone;
    this.ivAddLike = ivAddLike;
    this.sivKnow = sivKnow;
    this.sivKnowYes = sivKnowYes;
    this.sivWrite = sivWrite;
    this.sivWriteYes = sivWriteYes;
    this.stvKnow = stvKnow;
    this.stvWordExpand = stvWordExpand;
    this.stvWrite = stvWrite;
    this.tvAddDone = tvAddDone;
    this.tvAddLike = tvAddLike;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent; the root's own XML layout attributes are then not
   * applied as layout parameters.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailJdBottomOpear8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's own root view,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.layout_detail_jd_bottom_opear8, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that holds these twelve ids under a ConstraintLayout root,
   * whatever inflated it.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear8Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id first lets the error path report this exact lookup. The order is fixed: if
      // both siv_write_yes and tv_add_like are absent, the message names siv_write_yes, the
      // earlier check.
      id = R.id.iv_add_done;
      StateListImageView ivAddDone = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDone == null) {
        break missingId;
      }

      id = R.id.iv_add_like;
      StateListImageView ivAddLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLike == null) {
        break missingId;
      }

      id = R.id.siv_know;
      ShapeImageView sivKnow = ViewBindings.findChildViewById(rootView, id);
      if (sivKnow == null) {
        break missingId;
      }

      id = R.id.siv_know_yes;
      ShapeImageView sivKnowYes = ViewBindings.findChildViewById(rootView, id);
      if (sivKnowYes == null) {
        break missingId;
      }

      id = R.id.siv_write;
      ShapeImageView sivWrite = ViewBindings.findChildViewById(rootView, id);
      if (sivWrite == null) {
        break missingId;
      }

      id = R.id.siv_write_yes;
      ShapeImageView sivWriteYes = ViewBindings.findChildViewById(rootView, id);
      if (sivWriteYes == null) {
        break missingId;
      }

      id = R.id.stv_know;
      ShapeTextView stvKnow = ViewBindings.findChildViewById(rootView, id);
      if (stvKnow == null) {
        break missingId;
      }

      id = R.id.stv_word_expand;
      ShapeTextView stvWordExpand = ViewBindings.findChildViewById(rootView, id);
      if (stvWordExpand == null) {
        break missingId;
      }

      id = R.id.stv_write;
      ShapeTextView stvWrite = ViewBindings.findChildViewById(rootView, id);
      if (stvWrite == null) {
        break missingId;
      }

      id = R.id.tv_add_done;
      TextView tvAddDone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDone == null) {
        break missingId;
      }

      id = R.id.tv_add_like;
      TextView tvAddLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLike == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutDetailJdBottomOpear8Binding((ConstraintLayout) rootView, ivAddDone,
          ivAddLike, sivKnow, sivKnowYes, sivWrite, sivWriteYes, stvKnow, stvWordExpand, stvWrite,
          tvAddDone, tvAddLike, viewLine);
    }
    // Looks up the resource name of the id left by the failed check, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_look layout, one of them wrapped in a nested
 * binding. inflate builds the tree, optionally adds it to a parent and passes the root to bind.
 * bind looks up twelve child ids in a fixed order; the view with id content is handed to
 * ViewCropperCropBinding.bind, and the field keeps that binding rather than the raw view. Only
 * bind calls the private constructor, so a returned binding has every field set, and the first
 * missing id aborts with a NullPointerException that names it.
 */
package com.welvalor.qxb.databinding;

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

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.qxb.R;

public final class ActivityLookBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot; bind casts the root to ConstraintLayout, so another top
   * element class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView capture;

  /**
   * Holds a binding object, not a view; it is built by ViewCropperCropBinding.bind from the view
   * found under id content.
   */
  @NonNull
  public final ViewCropperCropBinding content;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView rotating;

  @NonNull
  public final Space space;

  /**
   * Typed as StatusBarHeightView, so the layout element with id status_bar must be that class or a
   * subclass.
   */
  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvQsx;

  @NonNull
  public final ShapeTextView stvYt;

  @NonNull
  public final ShapeTextView sure;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView capture, @NonNull ViewCropperCropBinding content,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView rotating,
      @NonNull Space space, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvQsx, @NonNull ShapeTextView stvYt, @NonNull ShapeTextView sure,
      @NonNull ShapeView svBg, @NonNull AppCompatTextView tvTips, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.capture = capture;
    this.content = content;
    this.ivBack = ivBack;
    this.rotating = rotating;
    this.space = space;
    this.statusBar = statusBar;
    this.stvQsx = stvQsx;
    this.stvYt = stvYt;
    this.sure = sure;
    this.svBg = svBg;
    this.tvTips = tvTips;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the parent only shapes the root's layout params; adding happens
    // below on request.
    View root = inflater.inflate(R.layout.activity_look, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Ids are checked in this order, and the reported id is the first one missing; with capture
      // and sure both absent, capture is named.
      id = R.id.capture;
      AppCompatTextView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before iv_back is looked up;
      // whatever it does with an incomplete sub-layout happens inside that call, not through this
      // block's break.
      ViewCropperCropBinding binding_content = ViewCropperCropBinding.bind(content);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rotating;
      AppCompatTextView rotating = ViewBindings.findChildViewById(rootView, id);
      if (rotating == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_qsx;
      ShapeTextView stvQsx = ViewBindings.findChildViewById(rootView, id);
      if (stvQsx == null) {
        break missingId;
      }

      id = R.id.stv_yt;
      ShapeTextView stvYt = ViewBindings.findChildViewById(rootView, id);
      if (stvYt == null) {
        break missingId;
      }

      id = R.id.sure;
      ShapeTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Only reached after all twelve lookups passed; the nested binding, not the content view,
      // goes to the constructor.
      return new ActivityLookBinding((ConstraintLayout) rootView, capture, binding_content, ivBack,
          rotating, space, statusBar, stvQsx, stvYt, sure, svBg, tvTips, viewBottom);
    }
    // id still holds the id that failed; getResourceName resolves it to a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_tjqxb layout to typed fields so callers can reach its ten required views
 * directly. Either inflate overload ends in bind, which resolves dtv_dd through view3 one at a
 * time. It stops at the first view that cannot be found and throws with that ID's resource name.
 * Only a complete set of views reaches the private constructor, so every public field is non-null
 * for the object's lifetime.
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

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

public final class ActivityTjqxbBinding implements ViewBinding {
  /**
   * The root passed to bind after a cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView dtvDd;

  @NonNull
  public final DrawableTextView dtvDownload;

  @NonNull
  public final DrawableTextView dtvPyq;

  @NonNull
  public final DrawableTextView dtvQq;

  @NonNull
  public final DrawableTextView dtvWechat;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvShareQxd;

  /**
   * Bound as AppCompatImageView, so the element with ID view1 must be that class or a subclass; a
   * mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatImageView view1;

  /**
   * Bound as AppCompatTextView, under the same rule as view1.
   */
  @NonNull
  public final AppCompatTextView view3;

  private ActivityTjqxbBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableTextView dtvDd,
      @NonNull DrawableTextView dtvDownload, @NonNull DrawableTextView dtvPyq,
      @NonNull DrawableTextView dtvQq, @NonNull DrawableTextView dtvWechat,
      @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvShareQxd, @NonNull AppCompatImageView view1,
      @NonNull AppCompatTextView view3) {
    this.rootView = rootView;
    this.dtvDd = dtvDd;
    this.dtvDownload = dtvDownload;
    this.dtvPyq = dtvPyq;
    this.dtvQq = dtvQq;
    this.dtvWechat = dtvWechat;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvShareQxd = tvShareQxd;
    this.view1 = view1;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTjqxbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTjqxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot false makes inflate return the new
    // root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_tjqxb, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTjqxbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so breaking out leaves it set to the ID that failed. With
    // dtv_qq and view1 both absent, dtv_qq is reported because it is checked earlier.
    missingId: {
      id = R.id.dtv_dd;
      DrawableTextView dtvDd = ViewBindings.findChildViewById(rootView, id);
      if (dtvDd == null) {
        break missingId;
      }

      id = R.id.dtv_download;
      DrawableTextView dtvDownload = ViewBindings.findChildViewById(rootView, id);
      if (dtvDownload == null) {
        break missingId;
      }

      id = R.id.dtv_pyq;
      DrawableTextView dtvPyq = ViewBindings.findChildViewById(rootView, id);
      if (dtvPyq == null) {
        break missingId;
      }

      id = R.id.dtv_qq;
      DrawableTextView dtvQq = ViewBindings.findChildViewById(rootView, id);
      if (dtvQq == null) {
        break missingId;
      }

      id = R.id.dtv_wechat;
      DrawableTextView dtvWechat = ViewBindings.findChildViewById(rootView, id);
      if (dtvWechat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_share_qxd;
      AppCompatTextView tvShareQxd = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQxd == null) {
        break missingId;
      }

      id = R.id.view1;
      AppCompatImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      AppCompatTextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast applies to the root alone; the children
      // already carry their types from their lookups.
      return new ActivityTjqxbBinding((ConstraintLayout) rootView, dtvDd, dtvDownload, dtvPyq,
          dtvQq, dtvWechat, ivBack, statusBar, tvShareQxd, view1, view3);
    }
    // getResourceName turns the stored integer into a readable name such as package:id/view3,
    // which the exception message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

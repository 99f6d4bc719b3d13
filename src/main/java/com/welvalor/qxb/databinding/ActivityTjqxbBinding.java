/*
 * Binds the views of the activity_tjqxb layout to final fields: seven image views, two text views,
 * a plain status bar view and the root. inflate produces the root and passes it to bind. bind
 * looks up each child id in field order and builds the binding only once all ten are found;
 * otherwise it throws with the first missing id.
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

import com.welvalor.qxb.R;

/**
 * Only bind creates instances, so all ten child fields and the root are non-null for as long as
 * the binding exists.
 */
public final class ActivityTjqxbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDd;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivPyq;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivWechat;

  /**
   * Typed as plain View here, so a view of any class that carries the status_bar id satisfies the
   * lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvShareQxd;

  /**
   * view1 is bound as an image view and view3 as a text view, and the views holding those ids must
   * be of those classes for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView view1;

  @NonNull
  public final AppCompatTextView view3;

  private ActivityTjqxbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDd,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivPyq,
      @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivWechat,
      @NonNull View statusBar, @NonNull AppCompatTextView tvShareQxd,
      @NonNull AppCompatImageView view1, @NonNull AppCompatTextView view3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDd = ivDd;
    this.ivDownload = ivDownload;
    this.ivPyq = ivPyq;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTjqxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves the root unattached, and a non-null parent only supplies its layout
    // parameters; when attaching is asked for, addView does it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tjqxb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTjqxbBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first null, which leaves id at the failing id;
    // the block ends with a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dd;
      AppCompatImageView ivDd = ViewBindings.findChildViewById(rootView, id);
      if (ivDd == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_pyq;
      AppCompatImageView ivPyq = ViewBindings.findChildViewById(rootView, id);
      if (ivPyq == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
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

      // The root passed to bind must be a ConstraintLayout, or this cast throws before the binding
      // is built.
      return new ActivityTjqxbBinding((ConstraintLayout) rootView, ivBack, ivDd, ivDownload, ivPyq,
          ivQq, ivWechat, statusBar, tvShareQxd, view1, view3);
    }
    // A root that lacks iv_qq but holds every earlier view ends here with id set to R.id.iv_qq,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

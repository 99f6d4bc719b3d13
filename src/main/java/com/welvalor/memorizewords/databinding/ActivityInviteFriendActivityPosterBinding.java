/*
 * Binds the activity_invite_friend_activity_poster layout to eleven typed public view fields plus
 * the private root. inflate builds the view tree and passes its root to bind. bind resolves each
 * required child by id and only then calls the private constructor, so a binding never exists with
 * a null field. Five fields are DrawableTextView instances. viewToBitmap is a ConstraintLayout
 * found beneath the root, so it is a different view from the one getRoot returns.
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

public final class ActivityInviteFriendActivityPosterBinding implements ViewBinding {
  /**
   * This is the root view given to bind. It is kept private, returned by getRoot, and typed as
   * ConstraintLayout because bind casts the root to that type.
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
  public final AppCompatImageView ivInviterQrCode;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatImageView view1;

  /**
   * view3 is typed as AppCompatTextView here, so text calls can be made on it directly, unlike the
   * plain View of the same name in the detail-page binding.
   */
  @NonNull
  public final AppCompatTextView view3;

  @NonNull
  public final ConstraintLayout viewToBitmap;

  private ActivityInviteFriendActivityPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dtvDd, @NonNull DrawableTextView dtvDownload,
      @NonNull DrawableTextView dtvPyq, @NonNull DrawableTextView dtvQq,
      @NonNull DrawableTextView dtvWechat, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivInviterQrCode, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatImageView view1, @NonNull AppCompatTextView view3,
      @NonNull ConstraintLayout viewToBitmap) {
    this.rootView = rootView;
    this.dtvDd = dtvDd;
    this.dtvDownload = dtvDownload;
    this.dtvPyq = dtvPyq;
    this.dtvQq = dtvQq;
    this.dtvWechat = dtvWechat;
    this.ivBack = ivBack;
    this.ivInviterQrCode = ivInviterQrCode;
    this.statusBar = statusBar;
    this.view1 = view1;
    this.view3 = view3;
    this.viewToBitmap = viewToBitmap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the layout's root element
   * are not applied. Whoever later adds the root to a container supplies its layout params.
   */
  @NonNull
  public static ActivityInviteFriendActivityPosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned root equal to the layout root
    // even when attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_invite_friend_activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendActivityPosterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first null lookup, with id still holding that
    // lookup's id. Control reaches the return only if all eleven children are found.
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

      id = R.id.iv_inviter_qr_code;
      AppCompatImageView ivInviterQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviterQrCode == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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

      // view_to_bitmap is looked up last, so its absence is reported only after all ten earlier
      // ids have resolved.
      id = R.id.view_to_bitmap;
      ConstraintLayout viewToBitmap = ViewBindings.findChildViewById(rootView, id);
      if (viewToBitmap == null) {
        break missingId;
      }

      return new ActivityInviteFriendActivityPosterBinding((ConstraintLayout) rootView, dtvDd,
          dtvDownload, dtvPyq, dtvQq, dtvWechat, ivBack, ivInviterQrCode, statusBar, view1, view3,
          viewToBitmap);
    }
    // This is reached only through a break. getResourceName converts the int id into a readable
    // resource name, and the failure is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

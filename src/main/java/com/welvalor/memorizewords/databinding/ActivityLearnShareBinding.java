/*
 * Binds the activity_learn_share layout to typed fields, so callers reach its views without
 * repeated lookups. A caller either uses one of the inflate overloads, which hand the new root to
 * bind, or passes an already inflated root straight to bind. bind resolves all twenty-four child
 * views by id in a fixed order and calls the private constructor only after every lookup succeeds.
 * The fields are final and set once, so an instance never changes after it is built.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ActivityLearnShareBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child field is final and set once by the constructor; because bind throws before
   * construction when any lookup fails, none of them is null on a built instance.
   */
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
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCosplayStoreBg;

  @NonNull
  public final AppCompatImageView ivCostume;

  @NonNull
  public final AppCompatImageView ivCsbly;

  @NonNull
  public final AppCompatImageView ivDecorate;

  @NonNull
  public final AppCompatImageView ivDesktop;

  @NonNull
  public final AppCompatImageView ivHeadWear;

  @NonNull
  public final AppCompatImageView ivServiceQrCode;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvJryx;

  @NonNull
  public final AppCompatTextView tvLjdk;

  @NonNull
  public final AppCompatTextView tvLjyx;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvQxh;

  /**
   * Declared as a ShapeConstraintLayout, so the view carrying R.id.view_to_bitmap must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout viewToBitmap;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments without checking
   * them and relies on bind having already rejected missing views.
   */
  private ActivityLearnShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dtvDd, @NonNull DrawableTextView dtvDownload,
      @NonNull DrawableTextView dtvPyq, @NonNull DrawableTextView dtvQq,
      @NonNull DrawableTextView dtvWechat, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCosplayStoreBg,
      @NonNull AppCompatImageView ivCostume, @NonNull AppCompatImageView ivCsbly,
      @NonNull AppCompatImageView ivDecorate, @NonNull AppCompatImageView ivDesktop,
      @NonNull AppCompatImageView ivHeadWear, @NonNull AppCompatImageView ivServiceQrCode,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tvJryx, @NonNull AppCompatTextView tvLjdk,
      @NonNull AppCompatTextView tvLjyx, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvQxh, @NonNull ShapeConstraintLayout viewToBitmap) {
    // The argument order in bind must match this parameter list exactly, because many parameters
    // share a type and a swap would still compile but bind the wrong view.
    this.rootView = rootView;
    this.dtvDd = dtvDd;
    this.dtvDownload = dtvDownload;
    this.dtvPyq = dtvPyq;
    this.dtvQq = dtvQq;
    this.dtvWechat = dtvWechat;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCosplayStoreBg = ivCosplayStoreBg;
    this.ivCostume = ivCostume;
    this.ivCsbly = ivCsbly;
    this.ivDecorate = ivDecorate;
    this.ivDesktop = ivDesktop;
    this.ivHeadWear = ivHeadWear;
    this.ivServiceQrCode = ivServiceQrCode;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvJryx = tvJryx;
    this.tvLjdk = tvLjdk;
    this.tvLjyx = tvLjyx;
    this.tvNickname = tvNickname;
    this.tvQxh = tvQxh;
    this.viewToBitmap = viewToBitmap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the root is never attached here; the parent is still
    // passed so that its layout parameters apply to the root.
    View root = inflater.inflate(R.layout.activity_learn_share, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws even though the root may already sit
    // in the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, inflated here or elsewhere; it must be a ConstraintLayout, or
   * the cast in the return statement throws a ClassCastException.
   */
  @NonNull
  public static ActivityLearnShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView for the id, and its generic result
      // is cast to the declared type at this assignment, so a view of another class fails here.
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

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cosplay_store_bg;
      AppCompatImageView ivCosplayStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCosplayStoreBg == null) {
        break missingId;
      }

      id = R.id.iv_costume;
      AppCompatImageView ivCostume = ViewBindings.findChildViewById(rootView, id);
      if (ivCostume == null) {
        break missingId;
      }

      id = R.id.iv_csbly;
      AppCompatImageView ivCsbly = ViewBindings.findChildViewById(rootView, id);
      if (ivCsbly == null) {
        break missingId;
      }

      id = R.id.iv_decorate;
      AppCompatImageView ivDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorate == null) {
        break missingId;
      }

      id = R.id.iv_desktop;
      AppCompatImageView ivDesktop = ViewBindings.findChildViewById(rootView, id);
      if (ivDesktop == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      AppCompatImageView ivHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadWear == null) {
        break missingId;
      }

      id = R.id.iv_service_qr_code;
      AppCompatImageView ivServiceQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceQrCode == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_jryx;
      AppCompatTextView tvJryx = ViewBindings.findChildViewById(rootView, id);
      if (tvJryx == null) {
        break missingId;
      }

      id = R.id.tv_ljdk;
      AppCompatTextView tvLjdk = ViewBindings.findChildViewById(rootView, id);
      if (tvLjdk == null) {
        break missingId;
      }

      id = R.id.tv_ljyx;
      AppCompatTextView tvLjyx = ViewBindings.findChildViewById(rootView, id);
      if (tvLjyx == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_qxh;
      AppCompatTextView tvQxh = ViewBindings.findChildViewById(rootView, id);
      if (tvQxh == null) {
        break missingId;
      }

      id = R.id.view_to_bitmap;
      ShapeConstraintLayout viewToBitmap = ViewBindings.findChildViewById(rootView, id);
      if (viewToBitmap == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type.
      return new ActivityLearnShareBinding((ConstraintLayout) rootView, dtvDd, dtvDownload,
          dtvPyq, dtvQq, dtvWechat, ivAvatar, ivBack, ivCosplayStoreBg, ivCostume, ivCsbly,
          ivDecorate, ivDesktop, ivHeadWear, ivServiceQrCode, statusBar, tv1, tv2, tv3, tvJryx,
          tvLjdk, tvLjyx, tvNickname, tvQxh, viewToBitmap);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, if every
    // view but iv_back exists, the checks stop there, and getResourceName turns that id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout without a required view, and callers of inflate see
    // it as well, because inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen required child views of the activity_sms layout: an
 * AppCompatEditText, two AppCompatImageViews, a StatusBarHeightView, a ShapeTextView and nine
 * AppCompatTextViews. Every instance is created through bind, either directly on an existing root
 * or through the inflate overloads, which inflate detached and optionally attach to a parent
 * first. bind checks the ids one after another and builds the holder only if every view is found,
 * so code using the fields never needs null checks. When a view is absent, the first missing id is
 * turned into its resource name and thrown in a NullPointerException.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;

public final class ActivitySmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; like the rest, it is assigned once and is final.
   */
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvChildPrivacy;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvHint2;

  @NonNull
  public final AppCompatTextView tvHint3;

  @NonNull
  public final AppCompatTextView tvOtherLoginHint;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvQuick;

  @NonNull
  public final AppCompatTextView tvSelect;

  /**
   * Arguments arrive in the same order that bind looks them up. Swapping two of the same type,
   * such as tvHint and tvHint2, would still compile but would attach each field to the other's
   * view.
   */
  private ActivitySmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivWechat, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSure, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvChildPrivacy, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvHint2, @NonNull AppCompatTextView tvHint3,
      @NonNull AppCompatTextView tvOtherLoginHint, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvQuick, @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivWechat = ivWechat;
    this.statusBar = statusBar;
    this.stvSure = stvSure;
    this.tvAgreement = tvAgreement;
    this.tvChildPrivacy = tvChildPrivacy;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvOtherLoginHint = tvOtherLoginHint;
    this.tvPrivacy = tvPrivacy;
    this.tvQuick = tvQuick;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the layout root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is the view bind must
    // receive. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_sms, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, and parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report which view
      // was missing. The first absent id in this order is the one reported.
      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_child_privacy;
      AppCompatTextView tvChildPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // tv_hint, tv_hint2 and tv_hint3 are distinct ids, each checked separately, so with only
      // tv_hint2 missing the message names tv_hint2.
      id = R.id.tv_hint2;
      AppCompatTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      AppCompatTextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_other_login_hint;
      AppCompatTextView tvOtherLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      AppCompatTextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reachable only once all fourteen views are found. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySmsBinding((ConstraintLayout) rootView, etPhone, ivBack, ivWechat,
          statusBar, stvSure, tvAgreement, tvChildPrivacy, tvHint, tvHint2, tvHint3,
          tvOtherLoginHint, tvPrivacy, tvQuick, tvSelect);
    }
    // Runs only after a break, when id equals the id whose lookup came back null. For example, it
    // is tv_quick if every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

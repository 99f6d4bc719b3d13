/*
 * Binds the views of R.layout.activity_sms to fourteen typed public fields: a phone input, a
 * confirm button, several text views and images. inflate inflates the layout and hands its root to
 * bind. bind checks each required id in a fixed order and creates the binding only when every view
 * is present, so callers can use all fields without null checks. Any absent view makes bind throw
 * a NullPointerException naming the first missing id, and no partial binding is returned.
 */
package com.welvalor.memorizewords.databinding;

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
import com.welvalor.memorizewords.R;

public final class ActivitySmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind calls this, after all fourteen lookups have succeeded. The arguments are stored as
   * they are, with no further checks.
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
    // With no parent, the root gets no LayoutParams from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs. Attaching is done by
    // hand afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through the root's descendants, not the root. The root must be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static ActivitySmsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds the id that failed.
    int id;
    missingId: {
      // Ids are checked alphabetically by name, from et_phone to tv_select. If tv_hint2 and
      // tv_select are both missing, the message names tv_hint2, because the search stops at the
      // first miss.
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
      // The field type must match the class declared in the layout, because the lookup result is
      // cast on assignment.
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

      // Reached only if none of the fourteen lookups broke out of the block.
      return new ActivitySmsBinding((ConstraintLayout) rootView, etPhone, ivBack, ivWechat,
          statusBar, stvSure, tvAgreement, tvChildPrivacy, tvHint, tvHint2, tvHint3,
          tvOtherLoginHint, tvPrivacy, tvQuick, tvSelect);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_exchange_vip_code_success layout, exposing its ConstraintLayout root, two image
 * views, one ShapeTextView and three text views. Both inflate overloads funnel into bind, which
 * fetches the six ids in order and stops at the first one that is absent. Only a complete set
 * yields an instance; a missing view ends in a NullPointerException naming that id.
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

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * This class implements a {@link ViewBinding} to a View XML layout variable called dialog_exchange_vip_code_success.xml
 */
public final class DialogExchangeVipCodeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShapeTextView stvBtn;

  @NonNull
  public final AppCompatTextView tvDetail;

  /**
   * Declared as AppCompatTextView; bind assigns whatever view sits at tv_dismiss to it, so a
   * layout holding an incompatible class there throws ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView tvDismiss;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Private: bind is the only caller, after every lookup has succeeded.
   */
  private DialogExchangeVipCodeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull ShapeTextView stvBtn, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvDismiss, @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.stvBtn = stvBtn;
    this.tvDetail = tvDetail;
    this.tvDismiss = tvDismiss;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeVipCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeVipCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; parent serves only for layout params, and the
    // conditional addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_vip_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeVipCodeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: with iv_close and iv_icon present but stv_btn absent, the block exits at the
    // third check, id equals R.id.stv_btn, and the remaining three ids are never looked up.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.stv_btn;
      ShapeTextView stvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      AppCompatTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree is not rooted in a ConstraintLayout.
      return new DialogExchangeVipCodeSuccessBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          stvBtn, tvDetail, tvDismiss, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

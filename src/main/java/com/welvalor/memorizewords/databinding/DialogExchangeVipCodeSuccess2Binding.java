/*
 * Binds the dialog_exchange_vip_code_success2 layout, exposing its ConstraintLayout root and seven
 * child views as final fields. The one-argument inflate calls the three-argument inflate, which
 * calls bind; bind may also be called directly on a tree inflated elsewhere. bind checks the ids
 * one after another and returns a binding only when all seven are found, so the public fields
 * never hold null.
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
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * This class implements a {@link ViewBinding} to a View XML layout variable called dialog_exchange_vip_code_success2.xml
 */
public final class DialogExchangeVipCodeSuccess2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivLtstgqxbdcQbwyj;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tvDetail;

  /**
   * Declared as ShapeTextView here, while tvDismiss in DialogExchangeVipCodeSuccessBinding is an
   * AppCompatTextView. bind assigns whatever view sits at tv_dismiss to this field, so an
   * incompatible class there throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvDismiss;

  @NonNull
  public final AppCompatTextView tvResult;

  private DialogExchangeVipCodeSuccess2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivConfirm,
      @NonNull AppCompatImageView ivLtstgqxbdcQbwyj, @NonNull ShapeView sv,
      @NonNull AppCompatTextView tvDetail, @NonNull ShapeTextView tvDismiss,
      @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivLtstgqxbdcQbwyj = ivLtstgqxbdcQbwyj;
    this.sv = sv;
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
  public static DialogExchangeVipCodeSuccess2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeVipCodeSuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the addView below attaches
    // instead and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_exchange_vip_code_success2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeVipCodeSuccess2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that lookup's value, e.g. R.id.iv_confirm when
    // only iv_close was found, so the code after the block reports that id.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_ltstgqxbdc_qbwyj;
      // Assigned straight from the lookup; a view of another class at this id throws
      // ClassCastException here rather than yielding null.
      AppCompatImageView ivLtstgqxbdcQbwyj = ViewBindings.findChildViewById(rootView, id);
      if (ivLtstgqxbdcQbwyj == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      ShapeTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the root is some other view
      // type.
      return new DialogExchangeVipCodeSuccess2Binding((ConstraintLayout) rootView, ivClose,
          ivConfirm, ivLtstgqxbdcQbwyj, sv, tvDetail, tvDismiss, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

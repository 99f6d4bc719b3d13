/*
 * Binds the dialog_exchange_vip_code_failed layout: a ConstraintLayout root holding two image
 * views, a Space, two ShapeTextViews and two text views, each exposed as a final public field.
 * Callers either inflate the layout here or pass an existing root to bind, and both paths end in
 * bind. bind resolves the seven ids in declaration order and constructs the binding only when
 * every one is found. A missing view aborts with a NullPointerException carrying that view's
 * resource name, so a layout edit that drops or renames an id fails on first bind rather than at a
 * later field access.
 */
package com.welvalor.memorizewords.databinding;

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

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * This class implements a {@link ViewBinding} to a View XML layout variable called dialog_exchange_vip_code_failed.xml
 */
public final class DialogExchangeVipCodeFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView stvBtn;

  @NonNull
  public final ShapeTextView stvDismiss;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Only bind calls this, so all fields are non-null once an instance exists.
   */
  private DialogExchangeVipCodeFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull Space space, @NonNull ShapeTextView stvBtn, @NonNull ShapeTextView stvDismiss,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.space = space;
    this.stvBtn = stvBtn;
    this.stvDismiss = stvDismiss;
    this.tvDetail = tvDetail;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeVipCodeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeVipCodeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so inflation uses parent only
    // for layout params and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_exchange_vip_code_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeVipCodeFailedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if space is missing, stv_btn through tv_result are not
    // searched and id still equals R.id.space for the message.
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.stv_btn;
      ShapeTextView stvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn == null) {
        break missingId;
      }

      id = R.id.stv_dismiss;
      ShapeTextView stvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (stvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new DialogExchangeVipCodeFailedBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          space, stvBtn, stvDismiss, tvDetail, tvResult);
    }
    // getResourceName returns the package:type/entry form of the id kept from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

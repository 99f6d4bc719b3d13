/*
 * Binds the dialog_exchange_vip_code_success_add_service layout, giving typed final fields for its
 * ConstraintLayout root and six child views. The inflate overloads only create the tree and
 * optionally attach it. bind then resolves the six ids in order and either returns a fully
 * populated binding or throws a NullPointerException naming the first absent id. Because all
 * fields are final and set once, a binding keeps pointing at the same views for its lifetime.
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
 * This class implements a {@link ViewBinding} to a View XML layout variable called dialog_exchange_vip_code_success_add_service.xml
 */
public final class DialogExchangeVipCodeSuccessAddServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final ShapeTextView tvDismiss;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Reached only from bind, which has confirmed each view is non-null.
   */
  private DialogExchangeVipCodeSuccessAddServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView stvConfirm,
      @NonNull ShapeView sv, @NonNull AppCompatTextView tvDetail,
      @NonNull ShapeTextView tvDismiss, @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stvConfirm = stvConfirm;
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
  public static DialogExchangeVipCodeSuccessAddServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeVipCodeSuccessAddServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps a single attach path; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_vip_code_success_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeVipCodeSuccessAddServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the failed id; for instance, a missing stv_confirm stops the search
    // before sv.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogExchangeVipCodeSuccessAddServiceBinding((ConstraintLayout) rootView, ivClose,
          stvConfirm, sv, tvDetail, tvDismiss, tvResult);
    }
    // Builds the message from the resource name of the failed id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

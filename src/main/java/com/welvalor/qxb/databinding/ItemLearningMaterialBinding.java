/*
 * Binds item_learning_material: a description text with its icon and five further text views under
 * a ConstraintLayout root. inflate builds the tree and bind looks up the seven ids in a fixed
 * order, starting with des and ending with tv_tips, creating the binding only when all are found.
 * The first missing id aborts the lookup with a NullPointerException naming it. The resulting
 * public final fields give callers direct typed access; only the root is private.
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

public final class ItemLearningMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatImageView ivDesIcon;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvFormula;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvTips;

  private ItemLearningMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView des, @NonNull AppCompatImageView ivDesIcon,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvExpand,
      @NonNull AppCompatTextView tvFormula, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.des = des;
    this.ivDesIcon = ivDesIcon;
    this.tvError = tvError;
    this.tvExpand = tvExpand;
    this.tvFormula = tvFormula;
    this.tvHistory = tvHistory;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root joins parent through the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_learning_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningMaterialBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.iv_des_icon;
      AppCompatImageView ivDesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDesIcon == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // tv_formula comes after tv_error and tv_expand. If tv_error is missing, tv_expand through
      // tv_tips are never looked up and the message names tv_error.
      id = R.id.tv_formula;
      AppCompatTextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All seven lookups passed, so the constructor receives only non-null views; the root must
      // be a ConstraintLayout for the cast.
      return new ItemLearningMaterialBinding((ConstraintLayout) rootView, des, ivDesIcon, tvError,
          tvExpand, tvFormula, tvHistory, tvTips);
    }
    // id holds the failed lookup at the break, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

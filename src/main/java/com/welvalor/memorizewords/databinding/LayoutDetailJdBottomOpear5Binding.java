/*
 * Binds the layout_detail_jd_bottom_opear5 resource to typed, final view fields. Both inflate
 * overloads end in bind, which callers may also use on a tree they inflated themselves. bind finds
 * nine child views by id in a fixed order and builds the holder only when all nine are present.
 * Otherwise it throws with the name of the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.welvalor.memorizewords.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance.
 */
public final class LayoutDetailJdBottomOpear5Binding implements ViewBinding {
  /**
   * Root kept for getRoot. bind's cast means only a ConstraintLayout root ever gets this far.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are non-null after construction, because bind stops at the first failed
   * lookup.
   */
  @NonNull
  public final StateListImageView ivAddLike;

  @NonNull
  public final RadioGroup operRg;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvAddLike;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvYes;

  /**
   * Stores references only; bind has already done every null check.
   */
  private LayoutDetailJdBottomOpear5Binding(@NonNull ConstraintLayout rootView,
      @NonNull StateListImageView ivAddLike, @NonNull RadioGroup operRg, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbYes, @NonNull TextView tvAddLike,
      @NonNull TextView tvNo, @NonNull TextView tvStudy, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivAddLike = ivAddLike;
    this.operRg = operRg;
    this.rbNo = rbNo;
    this.rbStudy = rbStudy;
    this.rbYes = rbYes;
    this.tvAddLike = tvAddLike;
    this.tvNo = tvNo;
    this.tvStudy = tvStudy;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no layout params are generated for the root and it is left unattached.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params, with attach always false. The root is
   * then added manually, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_jd_bottom_opear5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView for nine ids in order and returns a holder only if all are found. Example:
   * if tv_no and tv_study are both missing, tv_no is checked first, so only tv_no appears in the
   * message.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear5Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it pointing at the missing view.
      id = R.id.iv_add_like;
      StateListImageView ivAddLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLike == null) {
        break missingId;
      }

      id = R.id.oper_rg;
      RadioGroup operRg = ViewBindings.findChildViewById(rootView, id);
      if (operRg == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_study;
      RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tv_add_like;
      TextView tvAddLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLike == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs rootView to be a
      // ConstraintLayout.
      return new LayoutDetailJdBottomOpear5Binding((ConstraintLayout) rootView, ivAddLike, operRg,
          rbNo, rbStudy, rbYes, tvAddLike, tvNo, tvStudy, tvYes);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

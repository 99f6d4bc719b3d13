/*
 * Binds the layout_detail_jd_bottom_opear1 layout, rooted at a ConstraintLayout, to fifteen typed
 * child views: three StateListImageView icons with their three labels, a RadioGroup with three
 * RadioButtons and three matching labels, a ShapeTextView, and a divider view. inflate creates the
 * tree and passes it to bind. bind looks up every child in declaration order, stops at the first
 * one missing, and otherwise passes all fifteen to the private constructor. Each field is final
 * and non-null once a binding exists, so callers can read them without null checks for the
 * lifetime of the instance.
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
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class LayoutDetailJdBottomOpear1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateListImageView ivAddBook;

  @NonNull
  public final StateListImageView ivAddKnow;

  @NonNull
  public final StateListImageView ivAddLike;

  /**
   * The RadioGroup and its buttons are bound as separate fields. Listeners can go on the group,
   * while individual buttons are reachable directly for checking or styling.
   */
  @NonNull
  public final RadioGroup operRg;

  /**
   * Each radio button has a text label with a matching suffix (rbNo and tvNo, for example), but
   * the two are separate views, so changing one does not change the other.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final ShapeTextView stvWordExpand;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvAddKnow;

  @NonNull
  public final TextView tvAddLike;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvYes;

  /**
   * viewLine is typed as a plain View, so only generic View operations apply to it without a cast.
   */
  @NonNull
  public final View viewLine;

  private LayoutDetailJdBottomOpear1Binding(@NonNull ConstraintLayout rootView,
      @NonNull StateListImageView ivAddBook, @NonNull StateListImageView ivAddKnow,
      @NonNull StateListImageView ivAddLike, @NonNull RadioGroup operRg, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbYes,
      @NonNull ShapeTextView stvWordExpand, @NonNull TextView tvAddBook,
      @NonNull TextView tvAddKnow, @NonNull TextView tvAddLike, @NonNull TextView tvNo,
      @NonNull TextView tvStudy, @NonNull TextView tvYes, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAddBook = ivAddBook;
    this.ivAddKnow = ivAddKnow;
    this.ivAddLike = ivAddLike;
    this.operRg = operRg;
    this.rbNo = rbNo;
    this.rbStudy = rbStudy;
    this.rbYes = rbYes;
    this.stvWordExpand = stvWordExpand;
    this.tvAddBook = tvAddBook;
    this.tvAddKnow = tvAddKnow;
    this.tvAddLike = tvAddLike;
    this.tvNo = tvNo;
    this.tvStudy = tvStudy;
    this.tvYes = tvYes;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailJdBottomOpear1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root therefore has no parent
    // layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailJdBottomOpear1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. The parent only contributes layout params,
    // and the following addView is the sole attach step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_jd_bottom_opear1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailJdBottomOpear1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The fifteen lookups run in this order. A layout missing both iv_add_like and view_line
      // reports iv_add_like, because the block is left at the first null.
      id = R.id.iv_add_book;
      StateListImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_add_know;
      StateListImageView ivAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddKnow == null) {
        break missingId;
      }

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

      // The radio buttons are found by searching from the root, not from operRg, so the lookup
      // succeeds wherever they sit in the tree.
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

      id = R.id.stv_word_expand;
      ShapeTextView stvWordExpand = ViewBindings.findChildViewById(rootView, id);
      if (stvWordExpand == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_add_know;
      TextView tvAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKnow == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All fifteen children were found. The cast still throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new LayoutDetailJdBottomOpear1Binding((ConstraintLayout) rootView, ivAddBook, ivAddKnow,
          ivAddLike, operRg, rbNo, rbStudy, rbYes, stvWordExpand, tvAddBook, tvAddKnow, tvAddLike,
          tvNo, tvStudy, tvYes, viewLine);
    }
    // The id holds the failing child, for example view_line if every earlier lookup succeeded, and
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

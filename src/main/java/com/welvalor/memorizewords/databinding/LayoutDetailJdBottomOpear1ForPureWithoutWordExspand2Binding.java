/*
 * Wraps the bottom-bar layout
 * R.layout.layout_detail_jd_bottom_opear1_for_pure_without_word_exspand2, whose root is a
 * ConstraintLayout, and keeps fifteen of its child views in final fields. Either inflate overload
 * builds the view tree and passes it to bind. bind resolves each child id in a fixed sequence and
 * creates the object only when none is missing. No instance can therefore hold a null view
 * reference; a layout lacking a required id ends in an exception from bind instead.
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

/**
 * Implements ViewBinding; getRoot is the only way to the root, and objects are created solely by
 * bind, either directly or through inflate.
 */
public final class LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateListImageView ivAddBook;

  @NonNull
  public final StateListImageView ivAddKnow;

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

  @NonNull
  public final View viewLine;

  /**
   * Just assigns the arguments; null checks happen beforehand in bind, which is the only caller.
   */
  private LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding(
      @NonNull ConstraintLayout rootView, @NonNull StateListImageView ivAddBook,
      @NonNull StateListImageView ivAddKnow, @NonNull StateListImageView ivAddLike,
      @NonNull RadioGroup operRg, @NonNull RadioButton rbNo, @NonNull RadioButton rbStudy,
      @NonNull RadioButton rbYes, @NonNull ShapeTextView stvWordExpand,
      @NonNull TextView tvAddBook, @NonNull TextView tvAddKnow, @NonNull TextView tvAddLike,
      @NonNull TextView tvNo, @NonNull TextView tvStudy, @NonNull TextView tvYes,
      @NonNull View viewLine) {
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

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * the caller must place it in a container.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root view, not the parent. When a
    // parent is given, it still supplies layout params for that root. Attaching is done manually
    // below, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.layout_detail_jd_bottom_opear1_for_pure_without_word_exspand2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fifteen id lookups below rootView in field order and builds the binding only if all
   * succeed. rootView has to be a ConstraintLayout; otherwise the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out leaves id set to whichever lookup just failed. For instance, if everything up
    // to stv_word_expand is found but tv_add_book is missing, id is R.id.tv_add_book after the
    // block.
    missingId: {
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

      // Only reached when all lookups returned views, so every argument satisfies its @NonNull
      // annotation.
      return new LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding((ConstraintLayout) rootView,
          ivAddBook, ivAddKnow, ivAddLike, operRg, rbNo, rbStudy, rbYes, stvWordExpand, tvAddBook,
          tvAddKnow, tvAddLike, tvNo, tvStudy, tvYes, viewLine);
    }
    // Converts the integer id to its resource name, so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly rather than returning null, so no caller receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

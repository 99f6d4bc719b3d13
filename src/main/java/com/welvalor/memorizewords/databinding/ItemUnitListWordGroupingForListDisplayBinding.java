/*
 * Binds a word grouping row for list display, with a ShapeConstraintLayout root and typed
 * references to seven child views. Both inflate overloads end in bind, which resolves each child
 * by id in order and stops at the first missing one. Unlike the grouping row that also exposes its
 * root as a field, this binding reaches the root only through getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemUnitListWordGroupingForListDisplayBinding implements ViewBinding {
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLine;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout itemOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMean;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWord;

  @NonNull
  public final View view;

  private ItemUnitListWordGroupingForListDisplayBinding(
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull androidx.constraintlayout.widget.Guideline guideLine,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout itemOne,
      @NonNull androidx.appcompat.widget.AppCompatTextView tv1,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvMean,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvWord, @NonNull View view) {
    this.rootView = rootView;
    this.cb = cb;
    this.guideLine = guideLine;
    this.itemOne = itemOne;
    this.tv1 = tv1;
    this.tvMean = tvMean;
    this.tvWord = tvWord;
    this.view = view;
  }

  @NonNull
  @Override
  public com.hjq.shape.layout.ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitListWordGroupingForListDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached and its root's layout attributes unresolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListWordGroupingForListDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row's root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_unit_list_word_grouping_for_list_display, parent,
        false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed id to be a descendant of rootView, since findChildViewById does not
   * match the root itself. If, say, tv_mean is absent, the block is left with id equal to
   * R.id.tv_mean, and tv_word and view are never looked up.
   */
  @NonNull
  public static ItemUnitListWordGroupingForListDisplayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.guide_line;
      androidx.constraintlayout.widget.Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.item_one;
      com.hjq.shape.layout.ShapeConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.tv1;
      androidx.appcompat.widget.AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_mean;
      androidx.appcompat.widget.AppCompatTextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tv_word;
      androidx.appcompat.widget.AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ShapeConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemUnitListWordGroupingForListDisplayBinding((ShapeConstraintLayout) rootView, cb,
          guideLine, itemOne, tv1, tvMean, tvWord, view);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a word grouping row whose root is a ShapeConstraintLayout and gives typed access to seven
 * of its child views. The inflate overloads create the row and pass it to bind, which resolves the
 * children by id and fails with the name of the first missing one. The root is exposed twice,
 * through getRoot and through clSwipeMenuLayout, and both hold the same object.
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

public final class ItemUnitListWordGroupingBinding implements ViewBinding {
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout clSwipeMenuLayout;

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

  private ItemUnitListWordGroupingBinding(
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout clSwipeMenuLayout,
      @NonNull androidx.constraintlayout.widget.Guideline guideLine,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout itemOne,
      @NonNull androidx.appcompat.widget.AppCompatTextView tv1,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvMean,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvWord, @NonNull View view) {
    this.rootView = rootView;
    this.cb = cb;
    this.clSwipeMenuLayout = clSwipeMenuLayout;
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
  public static ItemUnitListWordGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row is created detached and without parent-derived layout params;
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListWordGroupingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the row unattached so that the
    // returned view is the row's root.
    View root = inflater.inflate(R.layout.item_unit_list_word_grouping, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemUnitListWordGroupingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // Children are checked in order: cb, then guide_line, item_one, tv1, tv_mean, tv_word and
    // view. The first missing id is the one reported.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById never returns the root itself; a
      // root of another type throws ClassCastException here, before the remaining lookups run.
      com.hjq.shape.layout.ShapeConstraintLayout clSwipeMenuLayout =
          (com.hjq.shape.layout.ShapeConstraintLayout) rootView;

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

      // The root goes in twice, as rootView and as clSwipeMenuLayout.
      return new ItemUnitListWordGroupingBinding((ShapeConstraintLayout) rootView, cb,
          clSwipeMenuLayout, guideLine, itemOne, tv1, tvMean, tvWord, view);
    }
    // id holds the id whose lookup failed, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the item_unit_list_activity_for_pure layout onto a set of typed, final fields. inflate
 * creates the tree from the layout resource and delegates to bind. bind resolves thirteen required
 * children one by one and turns the included icl_opear view into a
 * LayoutDetailJdBottomOpear5Binding. It then builds the instance around the root, which must be a
 * SwipeMenuLayout. The first absent id stops binding with an exception, so no instance exists with
 * unset fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Only bind reaches the private constructor, and it does so only once all thirteen children were
 * found, so no public field is null on a returned instance.
 */
public final class ItemUnitListActivityForPureBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clDel;

  @NonNull
  public final Guideline guideLine;

  /**
   * Stores the nested binding for the include, not the included view, so access to its children
   * goes through that binding's own fields.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear5Binding iclOpear;

  @NonNull
  public final ConstraintLayout itemOne;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ShapeImageView siv1;

  @NonNull
  public final ShapeImageView sivStatus;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final ShapeTextView stvMaskForWord;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvPhontice;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemUnitListActivityForPureBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clDel, @NonNull Guideline guideLine,
      @NonNull LayoutDetailJdBottomOpear5Binding iclOpear, @NonNull ConstraintLayout itemOne,
      @NonNull AppCompatImageView iv, @NonNull ShapeImageView siv1,
      @NonNull ShapeImageView sivStatus, @NonNull ShapeTextView stvMask,
      @NonNull ShapeTextView stvMaskForWord, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhontice,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.clDel = clDel;
    this.guideLine = guideLine;
    this.iclOpear = iclOpear;
    this.itemOne = itemOne;
    this.iv = iv;
    this.siv1 = siv1;
    this.sivStatus = sivStatus;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.tv1 = tv1;
    this.tvMeans = tvMeans;
    this.tvPhontice = tvPhontice;
    this.tvWord = tvWord;
  }

  @NonNull
  @Override
  public SwipeMenuLayout getRoot() {
    // Gives back the root passed to bind, with the narrower SwipeMenuLayout type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ItemUnitListActivityForPureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListActivityForPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching even when a parent is given; the parent
    // still lets it size the root's layout params.
    View root = inflater.inflate(R.layout.item_unit_list_activity_for_pure, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only on request; a null parent with attachToParent true fails
      // here with NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListActivityForPureBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cl_del;
      // The declared type fixes the view class: if cl_del exists but is not a ConstraintLayout,
      // the generic lookup throws ClassCastException here.
      ConstraintLayout clDel = ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Called only with a non-null view; if the nested bind throws, the exception escapes at this
      // point and the lookups after it are skipped.
      LayoutDetailJdBottomOpear5Binding binding_iclOpear = LayoutDetailJdBottomOpear5Binding.bind(iclOpear);

      id = R.id.item_one;
      ConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.siv1;
      ShapeImageView siv1 = ViewBindings.findChildViewById(rootView, id);
      if (siv1 == null) {
        break missingId;
      }

      id = R.id.siv_status;
      ShapeImageView sivStatus = ViewBindings.findChildViewById(rootView, id);
      if (sivStatus == null) {
        break missingId;
      }

      id = R.id.stv_mask;
      ShapeTextView stvMask = ViewBindings.findChildViewById(rootView, id);
      if (stvMask == null) {
        break missingId;
      }

      id = R.id.stv_mask_for_word;
      ShapeTextView stvMaskForWord = ViewBindings.findChildViewById(rootView, id);
      if (stvMaskForWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_phontice;
      AppCompatTextView tvPhontice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhontice == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Casting the root last means an unexpected root type shows up as ClassCastException only in
      // layouts where every child was present.
      return new ItemUnitListActivityForPureBinding((SwipeMenuLayout) rootView, clDel, guideLine,
          binding_iclOpear, itemOne, iv, siv1, sivStatus, stvMask, stvMaskForWord, tv1, tvMeans,
          tvPhontice, tvWord);
    }
    // Only the first missing id in lookup order is named, in the form "package:id/name", e.g.
    // "com.welvalor.memorizewords:id/cl_del".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller wrapping bind must catch that type to detect an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

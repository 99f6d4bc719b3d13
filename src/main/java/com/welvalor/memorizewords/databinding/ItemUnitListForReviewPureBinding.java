/*
 * Wraps one review list row whose root is a SwipeMenuLayout and holds typed references to sixteen
 * of its child views, plus a nested binding for an included layout. Both inflate overloads end in
 * bind, and callers that already have the inflated view can call bind directly. bind looks up
 * every child by id before the private constructor stores them. The fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemUnitListForReviewPureBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView atv1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDel;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLine;

  /**
   * Holds the binding of the included layout rather than the included view, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear5Binding iclOpear;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout itemOne;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout itemTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final com.hjq.shape.view.ShapeImageView siv1;

  @NonNull
  public final com.hjq.shape.view.ShapeImageView sivStatus;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvMask;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvMaskForWord;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMeans;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPhontice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWord;

  /**
   * Called only from bind, which has already checked each child for null, so every field is
   * non-null once built.
   */
  private ItemUnitListForReviewPureBinding(
      @NonNull com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView atv1,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clDel,
      @NonNull androidx.constraintlayout.widget.Guideline guideLine,
      @NonNull LayoutDetailJdBottomOpear5Binding iclOpear,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout itemOne,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout itemTwo,
      @NonNull androidx.appcompat.widget.AppCompatImageView iv,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivCheck, @NonNull LinearLayout ll,
      @NonNull com.hjq.shape.view.ShapeImageView siv1,
      @NonNull com.hjq.shape.view.ShapeImageView sivStatus,
      @NonNull com.hjq.shape.view.ShapeTextView stvMask,
      @NonNull com.hjq.shape.view.ShapeTextView stvMaskForWord,
      @NonNull androidx.appcompat.widget.AppCompatTextView tv1,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvMeans,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvPhontice,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.atv1 = atv1;
    this.clDel = clDel;
    this.guideLine = guideLine;
    this.iclOpear = iclOpear;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.ll = ll;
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
  public com.mcxtzhang.swipemenulib.SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is created detached and its root's layout attributes have
   * no parent to be resolved against; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemUnitListForReviewPureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListForReviewPureBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row's own root instead of the parent, while a
    // non-null parent still supplies the root's layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.item_unit_list_for_review_pure, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }


  /**
   * Resolves the children in a fixed order and stops at the first one that is absent, so only that
   * one is reported even if later ones are missing too. For example, if tv_means is absent, id
   * still holds R.id.tv_means when the block is left.
   */
  @NonNull
  public static ItemUnitListForReviewPureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.atv1;
      // findChildViewById searches below rootView but never matches rootView itself, so every id
      // looked up here must belong to a descendant.
      androidx.appcompat.widget.AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
      if (atv1 == null) {
        break missingId;
      }

      id = R.id.cl_del;
      androidx.constraintlayout.widget.ConstraintLayout clDel = ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = R.id.guide_line;
      androidx.constraintlayout.widget.Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // The included view is handed to its own binding, and the field keeps that binding rather
      // than the raw view.
      LayoutDetailJdBottomOpear5Binding binding_iclOpear = LayoutDetailJdBottomOpear5Binding.bind(iclOpear);

      id = R.id.item_one;
      com.hjq.shape.layout.ShapeConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      com.hjq.shape.layout.ShapeConstraintLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.iv;
      androidx.appcompat.widget.AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      androidx.appcompat.widget.AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.siv1;
      com.hjq.shape.view.ShapeImageView siv1 = ViewBindings.findChildViewById(rootView, id);
      if (siv1 == null) {
        break missingId;
      }

      id = R.id.siv_status;
      com.hjq.shape.view.ShapeImageView sivStatus = ViewBindings.findChildViewById(rootView, id);
      if (sivStatus == null) {
        break missingId;
      }

      id = R.id.stv_mask;
      com.hjq.shape.view.ShapeTextView stvMask = ViewBindings.findChildViewById(rootView, id);
      if (stvMask == null) {
        break missingId;
      }

      id = R.id.stv_mask_for_word;
      com.hjq.shape.view.ShapeTextView stvMaskForWord = ViewBindings.findChildViewById(rootView, id);
      if (stvMaskForWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      androidx.appcompat.widget.AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_means;
      androidx.appcompat.widget.AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_phontice;
      androidx.appcompat.widget.AppCompatTextView tvPhontice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhontice == null) {
        break missingId;
      }

      id = R.id.tv_word;
      androidx.appcompat.widget.AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a layout whose root is not a
      // SwipeMenuLayout throws ClassCastException instead of the missing-view error.
      return new ItemUnitListForReviewPureBinding((com.mcxtzhang.swipemenulib.SwipeMenuLayout) rootView,
          atv1, clDel, guideLine, binding_iclOpear, itemOne, itemTwo, iv, ivCheck, ll, siv1,
          sivStatus, stvMask, stvMaskForWord, tv1, tvMeans, tvPhontice, tvWord);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into the resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

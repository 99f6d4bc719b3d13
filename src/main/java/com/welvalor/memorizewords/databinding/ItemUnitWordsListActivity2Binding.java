/*
 * Binds the item_unit_words_list_activity2 layout, whose root is a SwipeMenuLayout, to typed final
 * fields. Both inflate methods end in bind, and a caller that already has an inflated root may
 * call bind directly. bind looks up each required child by id in a fixed order and wraps the
 * included icl_opear view in its own LayoutDetailJdBottomOpear2Binding. Only then does it call the
 * private constructor, so an instance exists only when every view was found. The first id that is
 * not found stops the lookups and throws a NullPointerException naming that id.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemUnitWordsListActivity2Binding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to SwipeMenuLayout; getRoot hands back
   * this object rather than any child.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clDel;

  /**
   * Holds a nested binding rather than a View, so the included layout's views are reached through
   * its fields without a second lookup.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear2Binding iclOpear;

  @NonNull
  public final ConstraintLayout itemOne;

  @NonNull
  public final AppCompatImageView iv;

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
  public final AppCompatTextView tvWord;

  private ItemUnitWordsListActivity2Binding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clDel, @NonNull LayoutDetailJdBottomOpear2Binding iclOpear,
      @NonNull ConstraintLayout itemOne, @NonNull AppCompatImageView iv,
      @NonNull ShapeImageView sivStatus, @NonNull ShapeTextView stvMask,
      @NonNull ShapeTextView stvMaskForWord, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.clDel = clDel;
    this.iclOpear = iclOpear;
    this.itemOne = itemOne;
    this.iv = iv;
    this.sivStatus = sivStatus;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.tv1 = tv1;
    this.tvMeans = tvMeans;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitWordsListActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitWordsListActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the view is added by hand afterwards, because inflating
    // with true would return the parent, not the row root that bind needs. When a parent is given,
    // its layout params still shape the root. Passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_unit_words_list_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitWordsListActivity2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order. For example, with both tv1 and tv_word absent, the break at tv1
    // leaves id at R.id.tv1, so only tv1 is reported.
    missingId: {
      id = R.id.cl_del;
      // findChildViewById searches only below rootView, and its generic result is cast to the
      // declared type. A view with the right id but a different class therefore throws
      // ClassCastException here, not NullPointerException.
      ConstraintLayout clDel = ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Any exception from this nested bind escapes here, before later ids such as item_one are
      // checked.
      LayoutDetailJdBottomOpear2Binding binding_iclOpear = LayoutDetailJdBottomOpear2Binding.bind(iclOpear);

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

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups have passed, so a root that is not a
      // SwipeMenuLayout fails here with ClassCastException.
      return new ItemUnitWordsListActivity2Binding((SwipeMenuLayout) rootView, clDel,
          binding_iclOpear, itemOne, iv, sivStatus, stvMask, stvMaskForWord, tv1, tvMeans, tvWord);
    }
    // getResourceName yields the full name, e.g. "com.welvalor.memorizewords:id/tv_word", so the
    // message says exactly which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

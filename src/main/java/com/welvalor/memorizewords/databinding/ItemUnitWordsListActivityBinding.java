/*
 * Maps the item_unit_words_list_activity layout, rooted at a SwipeMenuLayout, onto typed final
 * fields. The two inflate overloads create the view tree and hand it to bind, which can also be
 * called on an existing root. bind resolves eight required child ids in a fixed order and turns
 * the included icl_opear view into a LayoutDetailJdBottomOpear2Binding. It calls the private
 * constructor only when every lookup succeeds, and otherwise throws a NullPointerException that
 * names the first id not found.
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
import com.welvalor.memorizewords.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemUnitWordsListActivityBinding implements ViewBinding {
  /**
   * getRoot returns this object; it is the view that was passed to bind, cast to SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clDel;

  /**
   * A binding object for the included layout rather than a plain View, built once inside bind.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear2Binding iclOpear;

  @NonNull
  public final ConstraintLayout itemOne;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Only bind calls this constructor, and only after every lookup has passed, so no field is ever
   * null.
   */
  private ItemUnitWordsListActivityBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clDel, @NonNull LayoutDetailJdBottomOpear2Binding iclOpear,
      @NonNull ConstraintLayout itemOne, @NonNull AppCompatImageView iv,
      @NonNull ShapeTextView stvMask, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.clDel = clDel;
    this.iclOpear = iclOpear;
    this.itemOne = itemOne;
    this.iv = iv;
    this.stvMask = stvMask;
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
  public static ItemUnitWordsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitWordsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that the inflater returns the row root rather than
    // the parent. Attaching is done by addView instead, which throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_unit_words_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitWordsListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if cl_del is present but icl_opear is not, the second break leaves id at
    // R.id.icl_opear, and the later ids are never checked.
    missingId: {
      id = R.id.cl_del;
      // findChildViewById looks only beneath rootView, and the assignment casts its result. A
      // child with this id but a different class raises ClassCastException rather than reaching
      // the null check.
      ConstraintLayout clDel = ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // An exception from this nested bind propagates straight out, ahead of the remaining six
      // lookups.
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

      id = R.id.stv_mask;
      ShapeTextView stvMask = ViewBindings.findChildViewById(rootView, id);
      if (stvMask == null) {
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

      // The root cast comes after the eight child checks, so a root that is not a SwipeMenuLayout
      // is reported as ClassCastException only once all children exist.
      return new ItemUnitWordsListActivityBinding((SwipeMenuLayout) rootView, clDel, binding_iclOpear,
          itemOne, iv, stvMask, tv1, tvMeans, tvWord);
    }
    // Produces a name like "com.welvalor.memorizewords:id/iv" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

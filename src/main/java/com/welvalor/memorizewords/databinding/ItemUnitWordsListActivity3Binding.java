/*
 * Gives typed access to the views of the item_unit_words_list_activity3 layout, a SwipeMenuLayout
 * row whose item_one container is a ShapeConstraintLayout. inflate builds the view tree and passes
 * its root to bind. bind checks eight required children one after another and converts the
 * included icl_opear view into a LayoutDetailJdBottomOpear2Binding. It builds the binding through
 * the private constructor only if none of them is missing. Otherwise it throws a
 * NullPointerException carrying the full resource name of the first absent id.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemUnitWordsListActivity3Binding implements ViewBinding {
  /**
   * The row root is kept private and exposed only through getRoot, whose return type is narrowed
   * from View to SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clDel;

  /**
   * Filled by LayoutDetailJdBottomOpear2Binding.bind on the icl_opear child, so the included
   * layout's views are reached through this binding's fields.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear2Binding iclOpear;

  /**
   * Declared as ShapeConstraintLayout, so the item_one view in the layout must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout itemOne;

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

  private ItemUnitWordsListActivity3Binding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clDel, @NonNull LayoutDetailJdBottomOpear2Binding iclOpear,
      @NonNull ShapeConstraintLayout itemOne, @NonNull AppCompatImageView iv,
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
  public static ItemUnitWordsListActivity3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that calls the full inflate method with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitWordsListActivity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; attachment is done separately
    // by addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_unit_words_list_activity3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitWordsListActivity3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before testing its result, so after a break, id still holds the id
    // that failed. For example, if only stv_mask is absent, the message names stv_mask.
    missingId: {
      id = R.id.cl_del;
      ConstraintLayout clDel = ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Runs before item_one is looked up, so an exception thrown by this nested bind hides any
      // later missing id.
      LayoutDetailJdBottomOpear2Binding binding_iclOpear = LayoutDetailJdBottomOpear2Binding.bind(iclOpear);

      id = R.id.item_one;
      ShapeConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eight lookups returned non-null. The SwipeMenuLayout cast is checked
      // last, so a wrong root class shows up as ClassCastException only after every child was
      // found.
      return new ItemUnitWordsListActivity3Binding((SwipeMenuLayout) rootView, clDel, binding_iclOpear,
          itemOne, iv, stvMask, tv1, tvMeans, tvWord);
    }
    // The message carries the full resource name, such as "com.welvalor.memorizewords:id/cl_del".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

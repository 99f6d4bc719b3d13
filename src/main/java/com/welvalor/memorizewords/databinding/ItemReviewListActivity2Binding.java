/*
 * Wraps the item_review_list_activity2 layout, whose root is a SwipeMenuLayout, exposing nine
 * child views plus one nested binding for the child icl_opear. bind looks up cl_del, icl_opear,
 * item_one, iv, siv_status, stv_mask, stv_mask_for_word, tv1, tv_means and tv_word in that order.
 * The first ID not found ends the search, so only one missing view is reported even when several
 * are absent. Once all are found, the private constructor stores them, with icl_opear held as a
 * LayoutDetailJdBottomOpear2Binding rather than a raw view.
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

public final class ItemReviewListActivity2Binding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clDel;

  /**
   * Holds the object LayoutDetailJdBottomOpear2Binding.bind returns for the child with ID
   * icl_opear, not the child view itself.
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

  private ItemReviewListActivity2Binding(@NonNull SwipeMenuLayout rootView,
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
  public static ItemReviewListActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewListActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here means parent, when given, only shapes the root's layout params; the
    // root is attached afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_list_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewListActivity2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.cl_del;
      ConstraintLayout clDel = ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      // Found as a plain View because only its presence is checked here; the typed wrapper comes
      // from the nested bind call below.
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here. It leaves this method
      // directly, without the missing-ID message built at the end.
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

      // The root must be a SwipeMenuLayout; another root type throws ClassCastException after
      // every child lookup has already succeeded.
      return new ItemReviewListActivity2Binding((SwipeMenuLayout) rootView, clDel,
          binding_iclOpear, itemOne, iv, sivStatus, stvMask, stvMaskForWord, tv1, tvMeans, tvWord);
    }
    // Example: with cl_del and icl_opear found but item_one absent, id was last set to
    // R.id.item_one, so that name appears in the message and the seven later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

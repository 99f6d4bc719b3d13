/*
 * Gives typed access to the fifteen child views of the item_chs_activity_old layout, using the
 * same view types and lookup order as the item_chs_activity_new binding. The view tree comes from
 * one of the inflate overloads, or from any caller of bind that already has the tree. bind
 * resolves each child by id, stops at the first one it cannot find, and only on full success
 * builds the binding around the root. The result holds the views and nothing else.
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
import com.welvalor.memorizewords.view.ProgressView;

public final class ItemChsActivityOldBinding implements ViewBinding {
  /**
   * The root view handed back by getRoot; it must really be a ConstraintLayout, because bind casts
   * it without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, assigned once by the constructor from a lookup already known to
   * be non-null.
   */
  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final ShapeTextView stvDelete;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvFinishedNum;

  @NonNull
  public final AppCompatTextView tvLearnCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewDelete;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final ShapeTextView xxz;

  /**
   * Only bind calls this constructor, and its argument order must match the order bind passes the
   * found views.
   */
  private ItemChsActivityOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
      @NonNull ProgressView progress, @NonNull ShapeImageView sivCover,
      @NonNull ShapeTextView stvDelete, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvFinishedNum,
      @NonNull AppCompatTextView tvLearnCount, @NonNull AppCompatTextView tvName,
      @NonNull View view1, @NonNull View view2, @NonNull View viewDelete, @NonNull View viewEdit,
      @NonNull ShapeTextView xxz) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.progress = progress;
    this.sivCover = sivCover;
    this.stvDelete = stvDelete;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvFinishedNum = tvFinishedNum;
    this.tvLearnCount = tvLearnCount;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
    this.xxz = xxz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChsActivityOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChsActivityOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while parent still shapes the root's
    // layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_chs_activity_old, parent, false);
    // attachToParent true together with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, so a missing view still leaves root added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemChsActivityOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable is updated before each lookup and is read after the block, so it names the
    // first view that was not found; if tv_learn_count is missing, the first eight lookups pass,
    // the block exits on the ninth, and the last six ids are never searched.
    missingId: {
      id = R.id.iv1;
      // A null result means no view below rootView has this id, and that null is what breaks out
      // of the block.
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.stv_delete;
      ShapeTextView stvDelete = ViewBindings.findChildViewById(rootView, id);
      if (stvDelete == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_finished_num;
      AppCompatTextView tvFinishedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedNum == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      AppCompatTextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_edit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.xxz;
      ShapeTextView xxz = ViewBindings.findChildViewById(rootView, id);
      if (xxz == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ItemChsActivityOldBinding((ConstraintLayout) rootView, iv1, iv2, progress, sivCover,
          stvDelete, tv1, tv2, tvFinishedNum, tvLearnCount, tvName, view1, view2, viewDelete,
          viewEdit, xxz);
    }
    // For a missing tv_name this yields com.welvalor.memorizewords:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

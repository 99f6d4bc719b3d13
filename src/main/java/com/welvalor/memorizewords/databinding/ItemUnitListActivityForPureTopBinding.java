/*
 * Binds the item_unit_list_activity_for_pure_top layout, whose root is a plain ConstraintLayout
 * rather than a SwipeMenuLayout. inflate creates the tree and calls bind, which casts the root,
 * resolves eight required children by id and constructs the binding. The root itself is exposed
 * both through getRoot and through the clSwipeMenuLayout field. A missing id ends binding with an
 * exception.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Built only by bind once every lookup returned a view, so each public field is non-null on any
 * returned instance.
 */
public final class ItemUnitListActivityForPureTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clSwipeMenuLayout;

  @NonNull
  public final Guideline guideLine;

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

  /**
   * Declared as plain View, so any view type carrying the view_div id satisfies the lookup.
   */
  @NonNull
  public final View viewDiv;

  private ItemUnitListActivityForPureTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwipeMenuLayout, @NonNull Guideline guideLine,
      @NonNull ShapeTextView stvMask, @NonNull ShapeTextView stvMaskForWord,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvMeans,
      @NonNull AppCompatTextView tvPhontice, @NonNull AppCompatTextView tvWord,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.clSwipeMenuLayout = clSwipeMenuLayout;
    this.guideLine = guideLine;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.tv1 = tv1;
    this.tvMeans = tvMeans;
    this.tvPhontice = tvPhontice;
    this.tvWord = tvWord;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as clSwipeMenuLayout; both names reach the root ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemUnitListActivityForPureTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListActivityForPureTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches here, and addView below
    // does so on request.
    View root = inflater.inflate(R.layout.item_unit_list_activity_for_pure_top, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListActivityForPureTopBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clSwipeMenuLayout = (ConstraintLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the same cast already succeeded at the
      // start of the block.
      return new ItemUnitListActivityForPureTopBinding((ConstraintLayout) rootView,
          clSwipeMenuLayout, guideLine, stvMask, stvMaskForWord, tv1, tvMeans, tvPhontice, tvWord,
          viewDiv);
    }
    // Only the first missing id in lookup order is reported, e.g.
    // "com.welvalor.memorizewords:id/view_div".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so catching that type is how a caller detects a layout
    // missing one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

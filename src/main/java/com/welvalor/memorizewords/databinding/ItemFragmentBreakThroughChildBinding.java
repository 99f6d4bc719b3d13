/*
 * Gives typed access to the item_fragment_break_through_child layout and its fourteen child views:
 * text views, an image, a list, a spacer and a plain view. Both inflate overloads create the tree
 * and delegate to bind. bind resolves each child in turn, and the private constructor is reached
 * only after every lookup succeeds. Callers can therefore use each field without null checks. If
 * any child is absent, bind throws and no binding is built.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemFragmentBreakThroughChildBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout, so callers reach it without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBreakThroughResult;

  /**
   * bind only locates this list; no adapter or layout manager is assigned here.
   */
  @NonNull
  public final RecyclerView rvGrouping;

  /**
   * The spacer is bound like any other view, so the layout must keep space1 or bind will throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final ShapeTextView tv1;

  @NonNull
  public final ShapeTextView tv3;

  @NonNull
  public final ShapeTextView tv4;

  @NonNull
  public final ShapeTextView tv5;

  @NonNull
  public final AppCompatTextView tvBreakThrough;

  @NonNull
  public final ShapeTextView tvGrouping;

  @NonNull
  public final ShapeTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvUnitErrorCount;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvUnitWordCount;

  @NonNull
  public final View view1;

  /**
   * Fourteen views are stored in the same order bind passes them. Reordering parameters without
   * updating that call would silently swap same-typed views such as the ShapeTextViews.
   */
  private ItemFragmentBreakThroughChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBreakThroughResult, @NonNull RecyclerView rvGrouping,
      @NonNull Space space1, @NonNull ShapeTextView tv1, @NonNull ShapeTextView tv3,
      @NonNull ShapeTextView tv4, @NonNull ShapeTextView tv5,
      @NonNull AppCompatTextView tvBreakThrough, @NonNull ShapeTextView tvGrouping,
      @NonNull ShapeTextView tvPosition, @NonNull AppCompatTextView tvUnitErrorCount,
      @NonNull AppCompatTextView tvUnitName, @NonNull AppCompatTextView tvUnitWordCount,
      @NonNull View view1) {
    this.rootView = rootView;
    this.ivBreakThroughResult = ivBreakThroughResult;
    this.rvGrouping = rvGrouping;
    this.space1 = space1;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvBreakThrough = tvBreakThrough;
    this.tvGrouping = tvGrouping;
    this.tvPosition = tvPosition;
    this.tvUnitErrorCount = tvUnitErrorCount;
    this.tvUnitName = tvUnitName;
    this.tvUnitWordCount = tvUnitWordCount;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentBreakThroughChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBreakThroughChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects. The parent
    // supplies layout params and receives the root only when attachToParent is true, in which case
    // it must be non-null.
    View root = inflater.inflate(R.layout.item_fragment_break_through_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBreakThroughChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every check below follows the same pattern: set id, look it up, and break on null. Because
    // id is assigned before each lookup, the error path always knows which view failed.
    missingId: {
      id = R.id.iv_break_through_result;
      AppCompatImageView ivBreakThroughResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBreakThroughResult == null) {
        break missingId;
      }

      // The lookup searches inside the root for this id; a view with the same id outside the root
      // is not found.
      id = R.id.rv_grouping;
      RecyclerView rvGrouping = ViewBindings.findChildViewById(rootView, id);
      if (rvGrouping == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // These four ShapeTextView lookups use distinct ids but share one type. If two ids were
      // swapped in the layout, bind would still succeed with the views in the wrong fields.
      id = R.id.tv1;
      ShapeTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      ShapeTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      ShapeTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      ShapeTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_break_through;
      AppCompatTextView tvBreakThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakThrough == null) {
        break missingId;
      }

      id = R.id.tv_grouping;
      ShapeTextView tvGrouping = ViewBindings.findChildViewById(rootView, id);
      if (tvGrouping == null) {
        break missingId;
      }

      id = R.id.tv_position;
      ShapeTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_unit_error_count;
      AppCompatTextView tvUnitErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_word_count;
      AppCompatTextView tvUnitWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitWordCount == null) {
        break missingId;
      }

      // The last lookup: once view1 is found, all fourteen children are known to exist.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a ConstraintLayout.
      // Argument order matches the constructor parameters one for one.
      return new ItemFragmentBreakThroughChildBinding((ConstraintLayout) rootView,
          ivBreakThroughResult, rvGrouping, space1, tv1, tv3, tv4, tv5, tvBreakThrough, tvGrouping,
          tvPosition, tvUnitErrorCount, tvUnitName, tvUnitWordCount, view1);
    }
    // Only the first absent view is reported. For example, if both tv3 and view1 are absent, the
    // break happens at tv3, so the message names tv3, and view1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

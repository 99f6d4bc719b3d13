/*
 * Gives typed access to the seven child views of the activity_review_exam_result layout and its
 * ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * checks each id in turn, then either constructs the binding with every field non-null or throws,
 * naming the first id it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemInfoView;
import com.welvalor.memorizewords.view.ItemTitleView;

public final class ActivityReviewExamResultBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; typed ConstraintLayout because bind casts the root it receives.
   */
  private final ConstraintLayout rootView;

  public final ItemInfoView infoView;

  public final ItemTitleView itv;

  public final AppCompatImageView ivBack;

  public final RecyclerView recyclerView;

  public final StatusBarHeightView statusBar;

  public final ShapeTextView stvCancel;

  public final ShapeTextView stvSure;

  private ActivityReviewExamResultBinding(ConstraintLayout rootView, ItemInfoView infoView,
      ItemTitleView itv, AppCompatImageView ivBack, RecyclerView recyclerView,
      StatusBarHeightView statusBar, ShapeTextView stvCancel, ShapeTextView stvSure) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.itv = itv;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvCancel = stvCancel;
    this.stvSure = stvSure;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityReviewExamResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReviewExamResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not parent; parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.activity_review_exam_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assumes a ConstraintLayout root; any other root class fails with ClassCastException, but only
   * after all seven lookups pass.
   */
  public static ActivityReviewExamResultBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the exception below names whichever view was absent, for
      // example stv_sure when only that one is missing.
      id = R.id.info_view;
      ItemInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.itv;
      ItemTitleView itv = ViewBindings.findChildViewById(rootView, id);
      if (itv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      // Reached only when no lookup returned null.
      return new ActivityReviewExamResultBinding((ConstraintLayout) rootView, infoView, itv, ivBack,
          recyclerView, statusBar, stvCancel, stvSure);
    }
    // Converts the numeric id to its resource name, for instance one ending in id/stv_cancel, so
    // the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

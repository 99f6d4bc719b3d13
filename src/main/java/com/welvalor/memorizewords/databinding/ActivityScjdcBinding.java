/*
 * Gives typed access to the five child views of the activity_scjdc layout and its ConstraintLayout
 * root. inflate creates the tree and delegates to bind. bind looks up each required id under the
 * root, then either returns a binding whose fields are all non-null or throws with the name of the
 * first missing id.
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
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemXZSJView;
import com.welvalor.memorizewords.view.ItemZMPXView;

public final class ActivityScjdcBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivBack;

  public final RecyclerView recyclerView;

  public final StatusBarHeightView statusBar;

  /**
   * Bound by id like the other fields; if the layout's view under this id has an unrelated class,
   * the assignment in bind throws ClassCastException.
   */
  public final ItemXZSJView xzsj;

  public final ItemZMPXView zmpx;

  private ActivityScjdcBinding(ConstraintLayout rootView, AppCompatImageView ivBack,
      RecyclerView recyclerView, StatusBarHeightView statusBar, ItemXZSJView xzsj,
      ItemZMPXView zmpx) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.xzsj = xzsj;
    this.zmpx = zmpx;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityScjdcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScjdcBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the new root as the return value; parent, if given,
    // only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.activity_scjdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order iv_back, recycler_view, status_bar, xzsj, zmpx, and the first null
   * skips the remaining lookups.
   */
  public static ActivityScjdcBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.xzsj;
      ItemXZSJView xzsj = ViewBindings.findChildViewById(rootView, id);
      if (xzsj == null) {
        break missingId;
      }

      id = R.id.zmpx;
      ItemZMPXView zmpx = ViewBindings.findChildViewById(rootView, id);
      if (zmpx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityScjdcBinding((ConstraintLayout) rootView, ivBack, recyclerView, statusBar,
          xzsj, zmpx);
    }
    // Looks up the readable name of the failing id, for instance one ending in id/zmpx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

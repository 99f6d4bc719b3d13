/*
 * Binds the activity_qbdc layout. inflate builds the tree detached, optionally adds it to a
 * parent, and hands the root to bind. bind finds seven required views below a ConstraintLayout
 * root in a fixed order and passes them to the private constructor, which stores them in final
 * fields. The first id that cannot be found stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemXZSJView2;
import com.welvalor.memorizewords.view.ItemZMPXView;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityQbdcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final ItemXZSJView2 xzsj;

  @NonNull
  public final ItemZMPXView zmpx;

  private ActivityQbdcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleTextView tvTitle, @NonNull ItemXZSJView2 xzsj, @NonNull ItemZMPXView zmpx) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.xzsj = xzsj;
    this.zmpx = zmpx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQbdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQbdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root, not parent. When
    // attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_qbdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQbdcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order runs from iv_back to zmpx; when several views are absent, only the earliest in
    // this order is named.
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xzsj;
      ItemXZSJView2 xzsj = ViewBindings.findChildViewById(rootView, id);
      if (xzsj == null) {
        break missingId;
      }

      id = R.id.zmpx;
      ItemZMPXView zmpx = ViewBindings.findChildViewById(rootView, id);
      if (zmpx == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. Here the root is cast to ConstraintLayout
      // only at this point, after the lookups, so a missing id is reported before a wrong root
      // class throws ClassCastException.
      return new ActivityQbdcBinding((ConstraintLayout) rootView, ivBack, recyclerView, statusBar,
          swipeRefreshLayout, tvTitle, xzsj, zmpx);
    }
    // A missing zmpx, for example, yields a message ending in a name of the form package:id/zmpx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

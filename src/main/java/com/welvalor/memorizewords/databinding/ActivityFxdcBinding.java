/*
 * Gives typed access to the four child views of the activity_fxdc layout: a back button, a
 * RecyclerView, a status-bar spacer and an ItemZMPXView. inflate creates the tree and passes its
 * root to bind, which resolves the four ids in order and returns an object only when all were
 * found. A missing id throws a NullPointerException naming it, and the root must be a
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemZMPXView;

public final class ActivityFxdcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * Bound as ItemZMPXView, so the layout must use that class for zmpx; a different class fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final ItemZMPXView zmpx;

  private ActivityFxdcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull ItemZMPXView zmpx) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.zmpx = zmpx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxdcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // the parent receives it through addView and must be non-null.
    View root = inflater.inflate(R.layout.activity_fxdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxdcBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The order iv_back, recycler_view, status_bar, zmpx sets which id is reported when more than
    // one is missing.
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

      id = R.id.zmpx;
      ItemZMPXView zmpx = ViewBindings.findChildViewById(rootView, id);
      if (zmpx == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, which keeps every @NonNull field set.
      return new ActivityFxdcBinding((ConstraintLayout) rootView, ivBack, recyclerView, statusBar,
          zmpx);
    }
    // For example, if only zmpx is missing, three lookups succeed and the message ends with a name
    // of the form package:id/zmpx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

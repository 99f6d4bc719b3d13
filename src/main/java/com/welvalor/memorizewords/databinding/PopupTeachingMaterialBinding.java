/*
 * Gives typed access to the popup_teaching_material layout: an ImageView, a RecyclerView, a
 * ShapeTextView, a SwipeRefreshLayout and a plain View under a ShapeConstraintLayout root. Both
 * inflate overloads hand the inflated tree to bind, which resolves the five children in a fixed
 * order. It either returns a binding with every field set or throws, naming the first id it could
 * not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupTeachingMaterialBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivLlokMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvRetract;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View view;

  private PopupTeachingMaterialBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivLlokMore, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView stvRetract, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivLlokMore = ivLlokMore;
    this.recyclerView = recyclerView;
    this.stvRetract = stvRetract;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached, with no parent to supply layout params.
   */
  @NonNull
  public static PopupTeachingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTeachingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.popup_teaching_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTeachingMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in the listed order and stop at the first absent child, so if both recycler_view
    // and view are missing the message names only recycler_view.
    missingId: {
      id = R.id.iv_llok_more;
      ImageView ivLlokMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLlokMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stv_retract;
      ShapeTextView stvRetract = ViewBindings.findChildViewById(rootView, id);
      if (stvRetract == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Even this untyped View is required; a layout lacking R.id.view makes every bind fail at
      // this step.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopupTeachingMaterialBinding((ShapeConstraintLayout) rootView, ivLlokMore,
          recyclerView, stvRetract, swipeRefreshLayout, view);
    }
    // Turns the id recorded before the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

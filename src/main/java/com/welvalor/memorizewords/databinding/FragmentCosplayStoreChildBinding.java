/*
 * Binds fragment_cosplay_store_child, whose root is itself the SwipeRefreshLayoutCompatViewPager.
 * The binding therefore keeps that root twice: privately for getRoot and publicly as
 * swipeRefreshLayout. inflate builds the tree and passes the root to bind, which checks four
 * children by id in a fixed order and throws on the first one that is absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.SwipeRefreshLayoutCompatViewPager;
import com.welvalor.memorizewords.R;

public final class FragmentCosplayStoreChildBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayoutCompatViewPager rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateListImageView sliv1;

  @NonNull
  public final StateListImageView sliv2;

  @NonNull
  public final StateListImageView sliv3;

  /**
   * This is the same instance as rootView, exposed publicly; bind never looks it up by id.
   */
  @NonNull
  public final SwipeRefreshLayoutCompatViewPager swipeRefreshLayout;

  private FragmentCosplayStoreChildBinding(
      @NonNull SwipeRefreshLayoutCompatViewPager rootView, @NonNull RecyclerView recyclerView,
      @NonNull StateListImageView sliv1, @NonNull StateListImageView sliv2,
      @NonNull StateListImageView sliv3,
      @NonNull SwipeRefreshLayoutCompatViewPager swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sliv1 = sliv1;
    this.sliv2 = sliv2;
    this.sliv3 = sliv3;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayoutCompatViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosplayStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosplayStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cosplay_store_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosplayStoreChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run recycler_view first, then sliv_1, sliv_2 and sliv_3. When several views are
      // absent, only the first in this order is reported and the later ones are never searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sliv_1;
      StateListImageView sliv1 = ViewBindings.findChildViewById(rootView, id);
      if (sliv1 == null) {
        break missingId;
      }

      id = R.id.sliv_2;
      StateListImageView sliv2 = ViewBindings.findChildViewById(rootView, id);
      if (sliv2 == null) {
        break missingId;
      }

      id = R.id.sliv_3;
      StateListImageView sliv3 = ViewBindings.findChildViewById(rootView, id);
      if (sliv3 == null) {
        break missingId;
      }

      // The root is not searched for but taken as the refresh layout directly, so a root of
      // another type throws ClassCastException here instead of the missing-view exception.
      SwipeRefreshLayoutCompatViewPager swipeRefreshLayout = (SwipeRefreshLayoutCompatViewPager) rootView;

      return new FragmentCosplayStoreChildBinding((SwipeRefreshLayoutCompatViewPager) rootView,
          recyclerView, sliv1, sliv2, sliv3, swipeRefreshLayout);
    }
    // For example, if sliv_1 is present and sliv_2 is absent, id holds R.id.sliv_2, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

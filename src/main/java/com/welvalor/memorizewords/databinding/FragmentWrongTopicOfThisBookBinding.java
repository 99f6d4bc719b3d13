/*
 * Binds the fragment_wrong_topic_of_this_book layout, rooted at a
 * SwipeRefreshLayoutCompatViewPager, to one typed RecyclerView field. Either inflate method builds
 * the root and passes it to bind; bind also accepts a root inflated elsewhere, and returns a
 * binding only when recycler_view is found beneath it.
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

import com.actor.myandroidframework.widget.SwipeRefreshLayoutCompatViewPager;
import com.welvalor.memorizewords.R;

public final class FragmentWrongTopicOfThisBookBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayoutCompatViewPager rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWrongTopicOfThisBookBinding(
      @NonNull SwipeRefreshLayoutCompatViewPager rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayoutCompatViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongTopicOfThisBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongTopicOfThisBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wrong_topic_of_this_book, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException; the
    // inflater itself never attaches, since it is given false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongTopicOfThisBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a SwipeRefreshLayoutCompatViewPager; any other type
      // throws ClassCastException here.
      return new FragmentWrongTopicOfThisBookBinding((SwipeRefreshLayoutCompatViewPager) rootView,
          recyclerView);
    }
    // Resolves the id to its resource name for the message, which here is always the recycler_view
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the natural-spell-read layout so callers avoid repeated view
 * lookups. Either inflate method builds the view tree and passes it to bind, and bind can also be
 * called directly on an existing tree. bind looks up the one required child list and fails fast if
 * it is absent. The root itself doubles as the swipe-refresh container, so getRoot and
 * swipeRefreshLayout return the same object.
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

/**
 * 自然拼读页面
 */
public final class FragmentNaturalSpellReadBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayoutCompatViewPager rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayoutCompatViewPager swipeRefreshLayout;

  private FragmentNaturalSpellReadBinding(
      @NonNull SwipeRefreshLayoutCompatViewPager rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayoutCompatViewPager swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayoutCompatViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNaturalSpellReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the new tree has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNaturalSpellReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and addView
    // below does any attaching; passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_natural_spell_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNaturalSpellReadBinding bind(@NonNull View rootView) {
    // 缺少必需的子视图时跳出代码块, 按其 ID 抛出异常
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view must be of the swipe-refresh type, or this cast throws ClassCastException.
      SwipeRefreshLayoutCompatViewPager swipeRefreshLayout = (SwipeRefreshLayoutCompatViewPager) rootView;

      return new FragmentNaturalSpellReadBinding((SwipeRefreshLayoutCompatViewPager) rootView,
          recyclerView, swipeRefreshLayout);
    }
    // Reached only through the break, when recycler_view is absent; getResourceName turns the int
    // id into "package:id/recycler_view" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

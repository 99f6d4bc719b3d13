/*
 * Binds the fragment_cosplay_store layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up the three required children by id. bind either
 * returns a binding holding all of them or throws, naming the first one it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseTabLayout;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class FragmentCosplayStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView svContent;

  @NonNull
  public final BaseTabLayout tabLayout;

  @NonNull
  public final ScrollableViewPager viewPager;

  private FragmentCosplayStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView svContent, @NonNull BaseTabLayout tabLayout,
      @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosplayStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosplayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done below by hand; attachToParent true with a null parent therefore fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_cosplay_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosplayStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sv_content;
      ShapeView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BaseTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so none of the public fields can be
      // null.
      return new FragmentCosplayStoreBinding((ConstraintLayout) rootView, svContent, tabLayout,
          viewPager);
    }
    // For example, if sv_content is found but tab_layout is not, id still holds R.id.tab_layout
    // and the message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

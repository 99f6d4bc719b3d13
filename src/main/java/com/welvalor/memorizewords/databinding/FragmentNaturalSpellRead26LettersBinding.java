/*
 * Binds the fragment_natural_spell_read26_letters layout, whose root is a
 * SwipeRefreshLayoutCompatViewPager, to typed fields for two recycler views, two shape text views
 * and a shape view. The inflate methods produce the root and pass it to bind. bind searches for
 * five child ids in order and throws on the first absent one; otherwise it builds the holder. One
 * field, swipeRefreshLayout, is the root itself rather than a child.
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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class FragmentNaturalSpellRead26LettersBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete type.
   */
  @NonNull
  private final SwipeRefreshLayoutCompatViewPager rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final ShapeTextView stv0;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeView svBg;

  /**
   * The same object as rootView, because bind takes it from the root instead of from a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayoutCompatViewPager swipeRefreshLayout;

  /**
   * Private, so only bind constructs an instance, after every lookup has succeeded.
   */
  private FragmentNaturalSpellRead26LettersBinding(
      @NonNull SwipeRefreshLayoutCompatViewPager rootView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull ShapeTextView stv0,
      @NonNull ShapeTextView stv1, @NonNull ShapeView svBg,
      @NonNull SwipeRefreshLayoutCompatViewPager swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.stv0 = stv0;
    this.stv1 = stv1;
    this.svBg = svBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayoutCompatViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNaturalSpellRead26LettersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and layout params that depend on a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNaturalSpellRead26LettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the new root is what comes back; passing true for attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_natural_spell_read26_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNaturalSpellRead26LettersBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it naming the first absent view, e.g.
    // "com.welvalor.memorizewords:id/stv0".
    int id;
    // All lookups run before any cast of the root, so a missing child is reported even when the
    // root has the wrong type; once all five are found, a root that is not a
    // SwipeRefreshLayoutCompatViewPager throws ClassCastException.
    missingId: {
      id = R.id.recycler_view;
      // The assignment casts the found view to RecyclerView, so a view of another class under this
      // id throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.stv0;
      ShapeTextView stv0 = ViewBindings.findChildViewById(rootView, id);
      if (stv0 == null) {
        break missingId;
      }

      id = R.id.stv1;
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayoutCompatViewPager swipeRefreshLayout = (SwipeRefreshLayoutCompatViewPager) rootView;

      // rootView is passed twice, as the root and as swipeRefreshLayout, so both fields point at
      // one object.
      return new FragmentNaturalSpellRead26LettersBinding((SwipeRefreshLayoutCompatViewPager) rootView,
          recyclerView, recyclerView1, stv0, stv1, svBg, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent child, in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

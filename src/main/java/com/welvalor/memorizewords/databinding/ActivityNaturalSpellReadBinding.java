/*
 * Holds typed references to the back image, status bar view, tab layout and pager of the
 * activity_natural_spell_read layout. inflate creates the layout and hands its root to bind. bind
 * resolves the four views in a fixed order and builds an instance only when all are found. The
 * root must be a ConstraintLayout, because bind casts it.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseTabLayout;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.welvalor.memorizewords.R;

/**
 * The private constructor means instances exist only through bind, so none of the four public view
 * fields is ever null.
 */
public final class ActivityNaturalSpellReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final BaseTabLayout tabLayout;

  @NonNull
  public final ScrollableViewPager viewPager;

  private ActivityNaturalSpellReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
      @NonNull BaseTabLayout tabLayout, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaturalSpellReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false. A true flag with a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static ActivityNaturalSpellReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand keeps the returned view as the
    // layout root, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_natural_spell_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if a found view
   * or the root has an unexpected type.
   */
  @NonNull
  public static ActivityNaturalSpellReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Checked only after iv_back and status_bar were found. A layout lacking both this view and
      // view_pager reports tab_layout.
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

      // Reached only when all four lookups returned non-null.
      return new ActivityNaturalSpellReadBinding((ConstraintLayout) rootView, ivBack, statusBar,
          tabLayout, viewPager);
    }
    // The message carries the full resource name, of the form package:id/entry, for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

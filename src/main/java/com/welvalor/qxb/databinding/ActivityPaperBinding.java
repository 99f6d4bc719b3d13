/*
 * Ties the activity_paper layout to typed references for its nine required child views: two
 * AppCompatImageViews, a FunctionView2, a StatusBarHeightView, a ShapeTextView, a SwitchView2, two
 * AppCompatTextViews and a ViewPager2. Either inflate method builds the view tree without
 * attaching it and then hands its root to bind. bind looks up each id in a fixed order and
 * constructs the holder only when every view is found. The first absent id ends the lookup and is
 * reported in a NullPointerException, so a returned instance never holds a null view.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.FunctionView2;
import com.welvalor.qxb.view.SwitchView2;

public final class ActivityPaperBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below is filled once by bind and checked there. Because the fields are final,
   * they stay non-null for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView angnsm;

  @NonNull
  public final AppCompatImageView animation;

  @NonNull
  public final FunctionView2 function;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSave2Album;

  @NonNull
  public final SwitchView2 switchView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance comes from bind, which keeps the non-null guarantee of every field.
   */
  private ActivityPaperBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView angnsm,
      @NonNull AppCompatImageView animation, @NonNull FunctionView2 function,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvSave2Album,
      @NonNull SwitchView2 switchView, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvCount, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.angnsm = angnsm;
    this.animation = animation;
    this.function = function;
    this.statusBar = statusBar;
    this.stvSave2Album = stvSave2Album;
    this.switchView = switchView;
    this.tvBack = tvBack;
    this.tvCount = tvCount;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, and that root is what bind needs. Passing parent still lets the root take layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.activity_paper, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing the message names
      // the earliest. For example, with tv_back and tv_count both gone, the exception reports
      // tv_back.
      id = R.id.angnsm;
      AppCompatImageView angnsm = ViewBindings.findChildViewById(rootView, id);
      if (angnsm == null) {
        break missingId;
      }

      id = R.id.animation;
      AppCompatImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.function;
      FunctionView2 function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_save2_album;
      ShapeTextView stvSave2Album = ViewBindings.findChildViewById(rootView, id);
      if (stvSave2Album == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchView2 switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityPaperBinding((ConstraintLayout) rootView, angnsm, animation, function,
          statusBar, stvSave2Album, switchView, tvBack, tvCount, viewPager2);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

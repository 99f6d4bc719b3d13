/*
 * Holds typed references to the nine child views of the activity_paper2 layout and its
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent and hands
 * the root to bind. bind looks up each child by id in a fixed order, each with the declared field
 * type, and only when all are found calls the private constructor. The first missing id ends the
 * call with a NullPointerException naming it, so a returned binding always has every field set.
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
import com.welvalor.qxb.view.SwitchView;

public final class ActivityPaper2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a different top element class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView angnsm;

  @NonNull
  public final AppCompatImageView animation;

  /**
   * Typed as FunctionView2, so the element with id function must be that class or a subclass or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FunctionView2 function;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSave2Album;

  /**
   * Same rule: the element with id switch_view must be a SwitchView or subclass.
   */
  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * The element with id view_pager2 must be a ViewPager2 for bind's assignment to succeed.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private ActivityPaper2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView angnsm, @NonNull AppCompatImageView animation,
      @NonNull FunctionView2 function, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSave2Album, @NonNull SwitchView switchView,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvCount,
      @NonNull ViewPager2 viewPager2) {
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
  public static ActivityPaper2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the parent only shapes the root's layout params; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_paper2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a root whose binding fails may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaper2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // The reported id is the first missing one in this order; with both animation and tv_count
      // absent, animation is named.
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
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all nine lookups succeeded.
      return new ActivityPaper2Binding((ConstraintLayout) rootView, angnsm, animation, function,
          statusBar, stvSave2Album, switchView, tvBack, tvCount, viewPager2);
    }
    // id still holds the id that failed; getResourceName turns it into a package:type/entry name,
    // such as one ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

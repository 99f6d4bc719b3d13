/*
 * Binds the activity_break_practice_pure4 layout to typed fields: inflate builds the view tree
 * from that layout resource and hands its root to bind, which looks up each required child by id,
 * wraps the included sub-layout in its own binding, and passes everything to the private
 * constructor. After that the object holds only final references, so callers read views from its
 * public fields and use getRoot as the content view. If the layout lacks any required id, bind
 * throws instead of returning a partial object.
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

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityBreakPracticePure4Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the same view bind searched under, so getRoot returns the
   * parent of every view found there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndic;

  /**
   * Unlike the other fields this is a nested binding object for an included layout, so its views
   * are reached through its own fields rather than directly here.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding iclOpear;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The five line fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final ShapeImageView spSwitch;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeTextView stv2;

  @NonNull
  public final ShapeTextView stv3;

  @NonNull
  public final ShapeTextView stv4;

  @NonNull
  public final ShapeTextView stv5;

  @NonNull
  public final ShapeTextView stv6;

  @NonNull
  public final TitleTextView ttvTitle;

  @NonNull
  public final ShapeTextView tvSyg;

  @NonNull
  public final ShapeTextView tvXyg;

  @NonNull
  public final ShapeTextView tvXystage;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Private so instances come only from bind, which has already checked every view for null; the
   * constructor itself stores the arguments without checks.
   */
  private ActivityBreakPracticePure4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndic,
      @NonNull LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding iclOpear,
      @NonNull AppCompatImageView ivBack, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull ShapeImageView spSwitch, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stv1, @NonNull ShapeTextView stv2, @NonNull ShapeTextView stv3,
      @NonNull ShapeTextView stv4, @NonNull ShapeTextView stv5, @NonNull ShapeTextView stv6,
      @NonNull TitleTextView ttvTitle, @NonNull ShapeTextView tvSyg, @NonNull ShapeTextView tvXyg,
      @NonNull ShapeTextView tvXystage, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.clIndic = clIndic;
    this.iclOpear = iclOpear;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.spSwitch = spSwitch;
    this.statusBar = statusBar;
    this.stv1 = stv1;
    this.stv2 = stv2;
    this.stv3 = stv3;
    this.stv4 = stv4;
    this.stv5 = stv5;
    this.stv6 = stv6;
    this.ttvTitle = ttvTitle;
    this.tvSyg = tvSyg;
    this.tvXyg = tvXyg;
    this.tvXystage = tvXystage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static ActivityBreakPracticePure4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakPracticePure4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because attaching during inflation would make inflate
    // return the parent instead of the layout root; the parent is still used to build the root's
    // layout params. Attaching with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_break_practice_pure4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout inflated from this layout, since the ids below are
   * searched under it and it is cast to that type at the end.
   */
  @NonNull
  public static ActivityBreakPracticePure4Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported by name.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the view that was not found; when several are missing, the first in this
    // order is the one reported.
    missingId: {
      id = R.id.cl_indic;
      // findChildViewById searches rootView's descendants and gives null when none has the id,
      // which is the only failure each step here checks for.
      ConstraintLayout clIndic = ViewBindings.findChildViewById(rootView, id);
      if (clIndic == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // The include's root is found as a plain View first and only then wrapped by the nested
      // binding's bind, so a missing include is reported here under its own id.
      LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding binding_iclOpear = LayoutDetailJdBottomOpear1ForPureWithoutWordExspandBinding.bind(iclOpear);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.sp_switch;
      ShapeImageView spSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spSwitch == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv1;
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      id = R.id.stv2;
      ShapeTextView stv2 = ViewBindings.findChildViewById(rootView, id);
      if (stv2 == null) {
        break missingId;
      }

      id = R.id.stv3;
      ShapeTextView stv3 = ViewBindings.findChildViewById(rootView, id);
      if (stv3 == null) {
        break missingId;
      }

      id = R.id.stv4;
      ShapeTextView stv4 = ViewBindings.findChildViewById(rootView, id);
      if (stv4 == null) {
        break missingId;
      }

      id = R.id.stv5;
      ShapeTextView stv5 = ViewBindings.findChildViewById(rootView, id);
      if (stv5 == null) {
        break missingId;
      }

      id = R.id.stv6;
      ShapeTextView stv6 = ViewBindings.findChildViewById(rootView, id);
      if (stv6 == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      TitleTextView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      id = R.id.tv_syg;
      ShapeTextView tvSyg = ViewBindings.findChildViewById(rootView, id);
      if (tvSyg == null) {
        break missingId;
      }

      id = R.id.tv_xyg;
      ShapeTextView tvXyg = ViewBindings.findChildViewById(rootView, id);
      if (tvXyg == null) {
        break missingId;
      }

      id = R.id.tv_xystage;
      ShapeTextView tvXystage = ViewBindings.findChildViewById(rootView, id);
      if (tvXystage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout, matching the type of the rootView field.
      return new ActivityBreakPracticePure4Binding((ConstraintLayout) rootView, clIndic,
          binding_iclOpear, ivBack, line1, line2, line3, line4, line5, spSwitch, statusBar, stv1,
          stv2, stv3, stv4, stv5, stv6, ttvTitle, tvSyg, tvXyg, tvXystage, viewPager);
    }
    // The numeric id is turned into its resource name for the message, for example
    // "com.welvalor.memorizewords:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind never returns null and every field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

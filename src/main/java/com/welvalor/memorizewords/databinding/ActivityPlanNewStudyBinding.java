/*
 * Gives typed access to the views of the activity_plan_new_study layout. The static inflate
 * methods build the view tree and pass its root to bind. bind looks up 35 required children by id,
 * in a fixed order, and wraps the included icl_opear view in its own binding. When every lookup
 * succeeds, bind hands all of them to the private constructor, which stores them in final fields.
 * If any lookup fails, bind throws a NullPointerException that names the resource id it could not
 * find, and no binding is created.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseTabLayout;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Each instance holds one field per looked-up view, and the fields never change after
 * construction. An instance can only come from bind, so holding one proves every required child
 * was present when it was bound.
 */
public final class ActivityPlanNewStudyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * type is ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndic;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * This is a binding object rather than a View. Views inside the included layout are reached
   * through its fields, and the included view itself is that binding's root.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding iclOpear;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSeeting;

  /**
   * line1 to line5 are typed as plain View, so using any method beyond View's requires a cast by
   * the caller.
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
  public final ShapeImageView stv1;

  @NonNull
  public final ShapeImageView stv2;

  @NonNull
  public final ShapeImageView stv3;

  @NonNull
  public final ShapeImageView stv4;

  @NonNull
  public final ShapeImageView stv5;

  @NonNull
  public final ShapeImageView stv6;

  @NonNull
  public final BaseTabLayout tabLayout;

  @NonNull
  public final TextView ttvTitle;

  @NonNull
  public final TextView ttvTitleDesc;

  @NonNull
  public final TextView ttvTitleDesc1;

  @NonNull
  public final ShapeTextView tvSyg;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ShapeTextView tvXyg;

  @NonNull
  public final ShapeTextView tvXystage;

  @NonNull
  public final TextView tvw1;

  @NonNull
  public final TextView tvw2;

  @NonNull
  public final TextView tvw3;

  @NonNull
  public final TextView tvw4;

  @NonNull
  public final TextView tvw5;

  @NonNull
  public final TextView tvw6;

  @NonNull
  public final ScrollableViewPager viewPager;

  private ActivityPlanNewStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndic, @NonNull ShapeEditText etInput,
      @NonNull LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding iclOpear,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivList, @NonNull ImageView ivResult,
      @NonNull ImageView ivSeeting, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull ShapeImageView spSwitch,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeImageView stv1,
      @NonNull ShapeImageView stv2, @NonNull ShapeImageView stv3, @NonNull ShapeImageView stv4,
      @NonNull ShapeImageView stv5, @NonNull ShapeImageView stv6, @NonNull BaseTabLayout tabLayout,
      @NonNull TextView ttvTitle, @NonNull TextView ttvTitleDesc, @NonNull TextView ttvTitleDesc1,
      @NonNull ShapeTextView tvSyg, @NonNull TextView tvTips, @NonNull ShapeTextView tvXyg,
      @NonNull ShapeTextView tvXystage, @NonNull TextView tvw1, @NonNull TextView tvw2,
      @NonNull TextView tvw3, @NonNull TextView tvw4, @NonNull TextView tvw5, @NonNull TextView tvw6,
      @NonNull ScrollableViewPager viewPager) {
    // The constructor only assigns and does no checking; passing it a null would break the
    // non-null contract that callers rely on.
    this.rootView = rootView;
    this.clIndic = clIndic;
    this.etInput = etInput;
    this.iclOpear = iclOpear;
    this.ivBack = ivBack;
    this.ivList = ivList;
    this.ivResult = ivResult;
    this.ivSeeting = ivSeeting;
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
    this.tabLayout = tabLayout;
    this.ttvTitle = ttvTitle;
    this.ttvTitleDesc = ttvTitleDesc;
    this.ttvTitleDesc1 = ttvTitleDesc1;
    this.tvSyg = tvSyg;
    this.tvTips = tvTips;
    this.tvXyg = tvXyg;
    this.tvXystage = tvXystage;
    this.tvw1 = tvw1;
    this.tvw2 = tvw2;
    this.tvw3 = tvw3;
    this.tvw4 = tvw4;
    this.tvw5 = tvw5;
    this.tvw6 = tvw6;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same ConstraintLayout that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityPlanNewStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container in which to resolve the root's layout
    // parameters from the XML, and the new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanNewStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attach=false, even when the caller asks to attach. With
    // attach=true LayoutInflater returns the parent instead of the inflated root, and bind needs
    // the root. Passing parent still lets the root's XML layout parameters be generated for that
    // container.
    View root = inflater.inflate(R.layout.activity_plan_new_study, parent, false);
    // Attaching requires a non-null parent. If attachToParent is true while parent is null, the
    // addView call throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that already exists, for example one inflated elsewhere. It either returns a
   * binding with all 35 children filled in or throws; it never returns a partial binding.
   */
  @NonNull
  public static ActivityPlanNewStudyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // The labeled block carries all the failure paths. Any null lookup breaks out to the code
    // after the block, and the success path returns from inside it, so the lines after the block
    // only run on a miss. The lookups run in the order written, so only the first missing id is
    // reported. For example, if both et_input and iv_back are absent, the message names et_input.
    missingId: {
      id = R.id.cl_indic;
      ConstraintLayout clIndic = ViewBindings.findChildViewById(rootView, id);
      if (clIndic == null) {
        break missingId;
      }

      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      // The include is first found as a plain View so that it can be handed to its own binding
      // class below.
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and can throw its own exception, naming
      // an id from the included layout, before iv_back is even checked.
      LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding iclOpearBinding = LayoutDetailJdBottomOpear1ForPureWithoutWordExspand2Binding.bind(iclOpear);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_seeting;
      ImageView ivSeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeting == null) {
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
      ShapeImageView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      id = R.id.stv2;
      ShapeImageView stv2 = ViewBindings.findChildViewById(rootView, id);
      if (stv2 == null) {
        break missingId;
      }

      id = R.id.stv3;
      ShapeImageView stv3 = ViewBindings.findChildViewById(rootView, id);
      if (stv3 == null) {
        break missingId;
      }

      id = R.id.stv4;
      ShapeImageView stv4 = ViewBindings.findChildViewById(rootView, id);
      if (stv4 == null) {
        break missingId;
      }

      id = R.id.stv5;
      ShapeImageView stv5 = ViewBindings.findChildViewById(rootView, id);
      if (stv5 == null) {
        break missingId;
      }

      id = R.id.stv6;
      ShapeImageView stv6 = ViewBindings.findChildViewById(rootView, id);
      if (stv6 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BaseTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      TextView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      id = R.id.ttv_title_desc;
      TextView ttvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitleDesc == null) {
        break missingId;
      }

      id = R.id.ttv_title_desc1;
      TextView ttvTitleDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitleDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_syg;
      ShapeTextView tvSyg = ViewBindings.findChildViewById(rootView, id);
      if (tvSyg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      id = R.id.tvw_1;
      TextView tvw1 = ViewBindings.findChildViewById(rootView, id);
      if (tvw1 == null) {
        break missingId;
      }

      id = R.id.tvw_2;
      TextView tvw2 = ViewBindings.findChildViewById(rootView, id);
      if (tvw2 == null) {
        break missingId;
      }

      id = R.id.tvw_3;
      TextView tvw3 = ViewBindings.findChildViewById(rootView, id);
      if (tvw3 == null) {
        break missingId;
      }

      id = R.id.tvw_4;
      TextView tvw4 = ViewBindings.findChildViewById(rootView, id);
      if (tvw4 == null) {
        break missingId;
      }

      id = R.id.tvw_5;
      TextView tvw5 = ViewBindings.findChildViewById(rootView, id);
      if (tvw5 == null) {
        break missingId;
      }

      id = R.id.tvw_6;
      TextView tvw6 = ViewBindings.findChildViewById(rootView, id);
      if (tvw6 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the last of the 35 lookups; execution gets past this check only when every
      // required view was found.
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      return new ActivityPlanNewStudyBinding((ConstraintLayout) rootView, clIndic, etInput,
          iclOpearBinding, ivBack, ivList, ivResult, ivSeeting, line1, line2, line3, line4, line5,
          spSwitch, statusBar, stv1, stv2, stv3, stv4, stv5, stv6, tabLayout, ttvTitle,
          ttvTitleDesc, ttvTitleDesc1, tvSyg, tvTips, tvXyg, tvXystage, tvw1, tvw2, tvw3, tvw4, tvw5,
          tvw6, viewPager);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a missing tv_tips
    // produces a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate are not forced to catch it. A
    // layout that does not match this class fails at the first bind rather than later at a field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the fifteen views of the activity_spell_practice_pure4 layout under a
 * ConstraintLayout root, so callers read fields instead of searching the tree themselves.
 * Instances come only from the static factories. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up every required child by id and passes them
 * all to the private constructor. If any child is absent, bind throws instead of returning a
 * partial object, so every field of a returned instance is non-null.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivitySpellPracticePure4Binding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, while the child
   * views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView cfSp;

  @NonNull
  public final ShapeTextView cfStv;

  @NonNull
  public final ShapeEditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeImageView line1Sp;

  @NonNull
  public final ShapeImageView line2Sp;

  @NonNull
  public final ShapeImageView spSwitch;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final BaseTabLayout tabLayout;

  @NonNull
  public final TitleTextView ttvTitle;

  @NonNull
  public final ScrollableViewPager viewPager;

  @NonNull
  public final ShapeImageView zmSp;

  @NonNull
  public final ShapeTextView zmStv;

  @NonNull
  public final ShapeImageView zrSp;

  @NonNull
  public final ShapeTextView zrStv;

  /**
   * Private, so bind is the only way to build an instance. Each argument is stored once into a
   * final field, so the references cannot be reassigned later.
   */
  private ActivitySpellPracticePure4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView cfSp, @NonNull ShapeTextView cfStv, @NonNull ShapeEditText etInput,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeImageView line1Sp,
      @NonNull ShapeImageView line2Sp, @NonNull ShapeImageView spSwitch,
      @NonNull StatusBarHeightView statusBar, @NonNull BaseTabLayout tabLayout,
      @NonNull TitleTextView ttvTitle, @NonNull ScrollableViewPager viewPager,
      @NonNull ShapeImageView zmSp, @NonNull ShapeTextView zmStv, @NonNull ShapeImageView zrSp,
      @NonNull ShapeTextView zrStv) {
    this.rootView = rootView;
    this.cfSp = cfSp;
    this.cfStv = cfStv;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.line1Sp = line1Sp;
    this.line2Sp = line2Sp;
    this.spSwitch = spSwitch;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.ttvTitle = ttvTitle;
    this.viewPager = viewPager;
    this.zmSp = zmSp;
    this.zmStv = zmStv;
    this.zrSp = zrSp;
    this.zrStv = zrStv;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use the root
   * as that type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent by passing null and false. Because there is no parent, the root gets
   * no layout params generated from one.
   */
  @NonNull
  public static ActivitySpellPracticePure4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellPracticePure4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from that parent without adding it. The add happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_spell_practice_pure4, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null. A missing child ends in an exception.
   */
  @NonNull
  public static ActivitySpellPracticePure4Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id before searching, and the first null result breaks out past the
    // constructor call. Lookups run in field order, so if both cf_sp and zr_stv are missing, the
    // error names cf_sp.
    missingId: {
      id = R.id.cf_sp;
      ShapeImageView cfSp = ViewBindings.findChildViewById(rootView, id);
      if (cfSp == null) {
        break missingId;
      }

      id = R.id.cf_stv;
      ShapeTextView cfStv = ViewBindings.findChildViewById(rootView, id);
      if (cfStv == null) {
        break missingId;
      }

      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1_sp;
      ShapeImageView line1Sp = ViewBindings.findChildViewById(rootView, id);
      if (line1Sp == null) {
        break missingId;
      }

      id = R.id.line2_sp;
      ShapeImageView line2Sp = ViewBindings.findChildViewById(rootView, id);
      if (line2Sp == null) {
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

      id = R.id.tab_layout;
      BaseTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      TitleTextView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zm_sp;
      ShapeImageView zmSp = ViewBindings.findChildViewById(rootView, id);
      if (zmSp == null) {
        break missingId;
      }

      id = R.id.zm_stv;
      ShapeTextView zmStv = ViewBindings.findChildViewById(rootView, id);
      if (zmStv == null) {
        break missingId;
      }

      id = R.id.zr_sp;
      ShapeImageView zrSp = ViewBindings.findChildViewById(rootView, id);
      if (zrSp == null) {
        break missingId;
      }

      id = R.id.zr_stv;
      ShapeTextView zrStv = ViewBindings.findChildViewById(rootView, id);
      if (zrStv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, after all fifteen children were found.
      return new ActivitySpellPracticePure4Binding((ConstraintLayout) rootView, cfSp, cfStv,
          etInput, ivBack, line1Sp, line2Sp, spSwitch, statusBar, tabLayout, ttvTitle, viewPager,
          zmSp, zmStv, zrSp, zrStv);
    }
    // Reached only through a break. It turns the numeric id into its full resource name
    // (package:type/entry) so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_spell_practice layout to thirteen typed child views: several ShapeImageView
 * and ShapeTextView widgets, a back button, a status bar view, a BaseTabLayout and a
 * ScrollableViewPager. inflate builds the tree and delegates to bind, and bind also works on a
 * tree inflated by other means. The lookups run in a fixed order, and the first absent id ends the
 * whole bind with a NullPointerException that names it, so a partly filled binding is never
 * returned.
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
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivitySpellPracticeBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a ConstraintLayout, the same view that all child lookups
   * searched under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView cfSp;

  @NonNull
  public final ShapeTextView cfStv;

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
   * Private, so only bind creates instances, and only once all thirteen children have been found
   * non-null.
   */
  private ActivitySpellPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView cfSp, @NonNull ShapeTextView cfStv,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeImageView line1Sp,
      @NonNull ShapeImageView line2Sp, @NonNull ShapeImageView spSwitch,
      @NonNull StatusBarHeightView statusBar, @NonNull BaseTabLayout tabLayout,
      @NonNull ScrollableViewPager viewPager, @NonNull ShapeImageView zmSp,
      @NonNull ShapeTextView zmStv, @NonNull ShapeImageView zrSp, @NonNull ShapeTextView zrStv) {
    this.rootView = rootView;
    this.cfSp = cfSp;
    this.cfStv = cfStv;
    this.ivBack = ivBack;
    this.line1Sp = line1Sp;
    this.line2Sp = line2Sp;
    this.spSwitch = spSwitch;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.zmSp = zmSp;
    this.zmStv = zmStv;
    this.zrSp = zrSp;
    this.zrStv = zrStv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and passes parent only so the root gets matching layout parameters;
    // attaching is done separately below, so a null parent with attachToParent set to true makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_spell_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellPracticeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // For a layout without sp_switch, five lookups succeed, id is left at R.id.sp_switch, and the
    // break skips status_bar onward, so only that one missing id is reported even if later ones
    // are also absent.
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

      // Runs only when all thirteen lookups found views; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivitySpellPracticeBinding((ConstraintLayout) rootView, cfSp, cfStv, ivBack,
          line1Sp, line2Sp, spSwitch, statusBar, tabLayout, viewPager, zmSp, zmStv, zrSp, zrStv);
    }
    // Converts the id held at the break into its full resource name, so the message identifies the
    // exact missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_spell_practice3 layout to fourteen typed child views: mostly ShapeImageView
 * and ShapeTextView widgets, plus a ShapeEditText input, a BaseTabLayout and a
 * ScrollableViewPager. The two inflate overloads build the tree from
 * R.layout.activity_spell_practice3 and hand it to bind, which can also wrap a tree created
 * elsewhere. bind resolves the ids one by one in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set.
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

public final class ActivitySpellPractice3Binding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout rather
   * than View.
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
   * Takes all fourteen children in the order bind finds them; private, so a binding can be built
   * only after every lookup has passed.
   */
  private ActivitySpellPractice3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView cfSp, @NonNull ShapeTextView cfStv, @NonNull ShapeEditText etInput,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeImageView line1Sp,
      @NonNull ShapeImageView line2Sp, @NonNull ShapeImageView spSwitch,
      @NonNull StatusBarHeightView statusBar, @NonNull BaseTabLayout tabLayout,
      @NonNull ScrollableViewPager viewPager, @NonNull ShapeImageView zmSp,
      @NonNull ShapeTextView zmStv, @NonNull ShapeImageView zrSp, @NonNull ShapeTextView zrStv) {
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
  public static ActivitySpellPractice3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attachment; the caller must still add the returned
    // root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellPractice3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and uses parent only for layout parameters, then attaches by hand;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_spell_practice3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellPractice3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If a layout has et_input but lacks line1_sp, the checks for cf_sp, cf_stv, et_input and
    // iv_back pass, id becomes R.id.line1_sp, and the break skips every later lookup and the
    // constructor call, landing on the resource-name lookup below.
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

      // Reached only after fourteen successful lookups; casting rootView to ConstraintLayout is
      // the last check and throws ClassCastException if the root is another type.
      return new ActivitySpellPractice3Binding((ConstraintLayout) rootView, cfSp, cfStv, etInput,
          ivBack, line1Sp, line2Sp, spSwitch, statusBar, tabLayout, viewPager, zmSp, zmStv, zrSp,
          zrStv);
    }
    // getResourceName turns the stored id into a readable name of the form package:id/entry for
    // the message; the exception is still a NullPointerException, even though no null has been
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

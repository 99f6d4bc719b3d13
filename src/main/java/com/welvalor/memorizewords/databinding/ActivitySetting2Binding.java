/*
 * Binds the views of R.layout.activity_setting2 to twenty typed public fields. inflate builds the
 * view tree and hands its root to bind, or a caller can pass an existing tree to bind directly.
 * bind looks up every required child by id and calls the private constructor only when all of them
 * are found, so no field is ever null. Once built, a binding holds no other state and never
 * changes.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemContentView22;
import com.welvalor.memorizewords.view.ItemContentView24;
import com.welvalor.memorizewords.view.ItemSwitchView;

public final class ActivitySetting2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSwitchView bzfx;

  @NonNull
  public final ItemContentView22 enus;

  @NonNull
  public final ItemContentView22 fxms;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ItemContentView24 qj1;

  @NonNull
  public final ItemContentView24 qj2;

  @NonNull
  public final ItemContentView24 qj3;

  @NonNull
  public final ItemContentView24 qj4;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbEnUs;

  @NonNull
  public final RadioButton rbUs;

  @NonNull
  public final RadioGroup rgEnUs;

  @NonNull
  public final ItemSwitchView slts;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final ItemContentView22 xxms;

  @NonNull
  public final ItemContentView22 zdbf;

  @NonNull
  public final ItemSwitchView zdfy;

  /**
   * Private, so a binding can only come from bind; it stores references and checks nothing,
   * because bind has already found every view.
   */
  private ActivitySetting2Binding(@NonNull ConstraintLayout rootView, @NonNull ItemSwitchView bzfx,
      @NonNull ItemContentView22 enus, @NonNull ItemContentView22 fxms,
      @NonNull AppCompatImageView ivBack, @NonNull ItemContentView24 qj1,
      @NonNull ItemContentView24 qj2, @NonNull ItemContentView24 qj3,
      @NonNull ItemContentView24 qj4, @NonNull RadioButton rbEn, @NonNull RadioButton rbEnUs,
      @NonNull RadioButton rbUs, @NonNull RadioGroup rgEnUs, @NonNull ItemSwitchView slts,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull ItemContentView22 xxms, @NonNull ItemContentView22 zdbf,
      @NonNull ItemSwitchView zdfy) {
    this.rootView = rootView;
    this.bzfx = bzfx;
    this.enus = enus;
    this.fxms = fxms;
    this.ivBack = ivBack;
    this.qj1 = qj1;
    this.qj2 = qj2;
    this.qj3 = qj3;
    this.qj4 = qj4;
    this.rbEn = rbEn;
    this.rbEnUs = rbEnUs;
    this.rbUs = rbUs;
    this.rgEnUs = rgEnUs;
    this.slts = slts;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.xxms = xxms;
    this.zdbf = zdbf;
    this.zdfy = zdfy;
  }

  /**
   * Returns the root given to bind, for example for an activity to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller decides where the root goes.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the layout's own root and not
    // parent, while parent still supplies its LayoutParams. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * every lookup has succeeded. ViewBindings.findChildViewById searches the root's descendants but
   * not the root itself.
   */
  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // Keeps the id being checked, so after a break it still names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below.
    missingId: {
      // Ids are checked in alphabetical order of their names, and the first miss stops the search.
      // If tv2 and zdfy are both absent, only tv2 is reported and zdfy is never looked up.
      id = R.id.bzfx;
      ItemSwitchView bzfx = ViewBindings.findChildViewById(rootView, id);
      if (bzfx == null) {
        break missingId;
      }

      id = R.id.enus;
      ItemContentView22 enus = ViewBindings.findChildViewById(rootView, id);
      if (enus == null) {
        break missingId;
      }

      id = R.id.fxms;
      ItemContentView22 fxms = ViewBindings.findChildViewById(rootView, id);
      if (fxms == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qj1;
      ItemContentView24 qj1 = ViewBindings.findChildViewById(rootView, id);
      if (qj1 == null) {
        break missingId;
      }

      id = R.id.qj2;
      ItemContentView24 qj2 = ViewBindings.findChildViewById(rootView, id);
      if (qj2 == null) {
        break missingId;
      }

      id = R.id.qj3;
      ItemContentView24 qj3 = ViewBindings.findChildViewById(rootView, id);
      if (qj3 == null) {
        break missingId;
      }

      id = R.id.qj4;
      ItemContentView24 qj4 = ViewBindings.findChildViewById(rootView, id);
      if (qj4 == null) {
        break missingId;
      }

      id = R.id.rb_en;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rb_en_us;
      RadioButton rbEnUs = ViewBindings.findChildViewById(rootView, id);
      if (rbEnUs == null) {
        break missingId;
      }

      id = R.id.rb_us;
      RadioButton rbUs = ViewBindings.findChildViewById(rootView, id);
      if (rbUs == null) {
        break missingId;
      }

      id = R.id.rg_en_us;
      RadioGroup rgEnUs = ViewBindings.findChildViewById(rootView, id);
      if (rgEnUs == null) {
        break missingId;
      }

      id = R.id.slts;
      ItemSwitchView slts = ViewBindings.findChildViewById(rootView, id);
      if (slts == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.xxms;
      ItemContentView22 xxms = ViewBindings.findChildViewById(rootView, id);
      if (xxms == null) {
        break missingId;
      }

      id = R.id.zdbf;
      ItemContentView22 zdbf = ViewBindings.findChildViewById(rootView, id);
      if (zdbf == null) {
        break missingId;
      }

      id = R.id.zdfy;
      ItemSwitchView zdfy = ViewBindings.findChildViewById(rootView, id);
      if (zdfy == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new ActivitySetting2Binding((ConstraintLayout) rootView, bzfx, enus, fxms, ivBack, qj1,
          qj2, qj3, qj4, rbEn, rbEnUs, rbUs, rgEnUs, slts, statusBar, tv1, tv2, tv3, xxms, zdbf,
          zdfy);
    }
    // Gives the full name in package:type/entry form, e.g. "com.welvalor.memorizewords:id/bzfx" when
    // the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the nineteen child views of the activity_detail_jd3 layout. These
 * include text and image views, a ConstraintLayout Group, a ViewPager2, two plain Views, three
 * ItemContentView21 instances and an ItemFXCView. Every instance is created through bind, either
 * directly on a root view or through the inflate overloads. bind looks up each id in a fixed order
 * and throws on the first one absent. Once built, the binding exposes final fields that are never
 * reassigned, and getRoot returns the ConstraintLayout root.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemContentView21;
import com.welvalor.memorizewords.view.ItemFXCView;

public final class ActivityDetailJd3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cksy;

  @NonNull
  public final ItemFXCView fxc;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in the layout, so this one field acts on several views at once.
   */
  @NonNull
  public final Group groupCardMode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatTextView name2;

  @NonNull
  public final AppCompatImageView play2;

  @NonNull
  public final AppCompatImageView sc2;

  @NonNull
  public final ShapeTextView slc;

  @NonNull
  public final TextView soundmark2;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvSyg;

  @NonNull
  public final TextView tvXyg;

  /**
   * Bound as a plain View, so only base View methods are available without a cast. The same holds
   * for view8.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * xx1, xx2 and xx3 share the type ItemContentView21 and differ only by id. The order of ids in
   * bind ties each field to its own view, so swapping two lookups there would silently swap the
   * fields.
   */
  @NonNull
  public final ItemContentView21 xx1;

  @NonNull
  public final ItemContentView21 xx2;

  @NonNull
  public final ItemContentView21 xx3;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check.
   * The fields are therefore non-null for the life of the binding.
   */
  private ActivityDetailJd3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cksy, @NonNull ItemFXCView fxc, @NonNull Group groupCardMode,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatTextView name2, @NonNull AppCompatImageView play2,
      @NonNull AppCompatImageView sc2, @NonNull ShapeTextView slc, @NonNull TextView soundmark2,
      @NonNull StatusBarHeightView statusBar, @NonNull TextView tvSyg, @NonNull TextView tvXyg,
      @NonNull View view7, @NonNull View view8, @NonNull ViewPager2 viewPager2,
      @NonNull ItemContentView21 xx1, @NonNull ItemContentView21 xx2,
      @NonNull ItemContentView21 xx3) {
    this.rootView = rootView;
    this.cksy = cksy;
    this.fxc = fxc;
    this.groupCardMode = groupCardMode;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.name2 = name2;
    this.play2 = play2;
    this.sc2 = sc2;
    this.slc = slc;
    this.soundmark2 = soundmark2;
    this.statusBar = statusBar;
    this.tvSyg = tvSyg;
    this.tvXyg = tvXyg;
    this.view7 = view7;
    this.view8 = view8;
    this.viewPager2 = viewPager2;
    this.xx1 = xx1;
    this.xx2 = xx2;
    this.xx3 = xx3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailJd3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailJd3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root is inflated, but the root is attached
    // separately. LayoutInflater would otherwise return the parent, and bind would search the
    // wrong tree. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_jd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailJd3Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it survives the break and still holds the
    // id that failed.
    int id;
    missingId: {
      // The order of these checks decides which id an exception names. For example, with both cksy
      // and xx3 absent, the message names cksy, because the break fires at the first null and
      // nothing after it is searched.
      id = R.id.cksy;
      AppCompatTextView cksy = ViewBindings.findChildViewById(rootView, id);
      if (cksy == null) {
        break missingId;
      }

      id = R.id.fxc;
      ItemFXCView fxc = ViewBindings.findChildViewById(rootView, id);
      if (fxc == null) {
        break missingId;
      }

      id = R.id.group_card_mode;
      Group groupCardMode = ViewBindings.findChildViewById(rootView, id);
      if (groupCardMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.name2;
      AppCompatTextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.play2;
      AppCompatImageView play2 = ViewBindings.findChildViewById(rootView, id);
      if (play2 == null) {
        break missingId;
      }

      id = R.id.sc2;
      AppCompatImageView sc2 = ViewBindings.findChildViewById(rootView, id);
      if (sc2 == null) {
        break missingId;
      }

      id = R.id.slc;
      ShapeTextView slc = ViewBindings.findChildViewById(rootView, id);
      if (slc == null) {
        break missingId;
      }

      id = R.id.soundmark2;
      TextView soundmark2 = ViewBindings.findChildViewById(rootView, id);
      if (soundmark2 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_syg;
      TextView tvSyg = ViewBindings.findChildViewById(rootView, id);
      if (tvSyg == null) {
        break missingId;
      }

      id = R.id.tv_xyg;
      TextView tvXyg = ViewBindings.findChildViewById(rootView, id);
      if (tvXyg == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.xx1;
      ItemContentView21 xx1 = ViewBindings.findChildViewById(rootView, id);
      if (xx1 == null) {
        break missingId;
      }

      id = R.id.xx2;
      ItemContentView21 xx2 = ViewBindings.findChildViewById(rootView, id);
      if (xx2 == null) {
        break missingId;
      }

      id = R.id.xx3;
      ItemContentView21 xx3 = ViewBindings.findChildViewById(rootView, id);
      if (xx3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout, and any other root type throws ClassCastException here.
      return new ActivityDetailJd3Binding((ConstraintLayout) rootView, cksy, fxc, groupCardMode,
          ivBack, ivSetting, name2, play2, sc2, slc, soundmark2, statusBar, tvSyg, tvXyg, view7,
          view8, viewPager2, xx1, xx2, xx3);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, and concat appends it to the fixed prefix. Every missing view raises the
    // same NullPointerException type and differs only in this name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

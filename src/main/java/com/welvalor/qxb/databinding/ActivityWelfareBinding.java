/*
 * Binds the welfare screen layout to typed view references. inflate builds
 * R.layout.activity_welfare and hands its root to bind, which looks up nineteen views by id and
 * passes them to the private constructor. The fields are final and set once, so one binding refers
 * to one inflated view tree. A layout lacking any of the listed ids fails inside bind, before any
 * caller can reach a field.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.ItemContentView49;
import com.welvalor.qxb.view.ItemContentView50;
import com.welvalor.qxb.view.ItemLQHYView;

public final class ActivityWelfareBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts whatever view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemContentView50 code;

  @NonNull
  public final ItemContentView49 good;

  @NonNull
  public final ItemLQHYView itemLqhyView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Only days 1, 3, 5 and 7 have image views here; this binding has no field for any other day.
   */
  @NonNull
  public final ShapeImageView ivSignDay1;

  @NonNull
  public final ShapeImageView ivSignDay3;

  @NonNull
  public final ShapeImageView ivSignDay5;

  @NonNull
  public final ShapeImageView ivSignDay7;

  @NonNull
  public final ItemContentView49 person;

  @NonNull
  public final ItemContentView49 share;

  @NonNull
  public final ItemContentView49 star;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ShapeTextView stvReSign;

  @NonNull
  public final ShapeTextView stvSign;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvSignCount;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewSignRemind;

  private ActivityWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ItemContentView50 code,
      @NonNull ItemContentView49 good, @NonNull ItemLQHYView itemLqhyView,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeImageView ivSignDay1,
      @NonNull ShapeImageView ivSignDay3, @NonNull ShapeImageView ivSignDay5,
      @NonNull ShapeImageView ivSignDay7, @NonNull ItemContentView49 person,
      @NonNull ItemContentView49 share, @NonNull ItemContentView49 star, @NonNull View statusBar,
      @NonNull ShapeTextView stvReSign, @NonNull ShapeTextView stvSign,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tvSignCount, @NonNull View view1,
      @NonNull View viewSignRemind) {
    this.rootView = rootView;
    this.code = code;
    this.good = good;
    this.itemLqhyView = itemLqhyView;
    this.ivBack = ivBack;
    this.ivSignDay1 = ivSignDay1;
    this.ivSignDay3 = ivSignDay3;
    this.ivSignDay5 = ivSignDay5;
    this.ivSignDay7 = ivSignDay7;
    this.person = person;
    this.share = share;
    this.star = star;
    this.statusBar = statusBar;
    this.stvReSign = stvReSign;
    this.stvSign = stvSign;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSignCount = tvSignCount;
    this.view1 = view1;
    this.viewSignRemind = viewSignRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes;
   * whoever later adds the root to a container supplies them.
   */
  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given: with true, LayoutInflater
    // would return the parent instead of the layout's root, and bind would then search and cast
    // the wrong view. Passing parent still lets the root get LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_welfare, parent, false);
    // attachToParent true needs a non-null parent; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still in scope after a
    // break.
    int id;
    missingId: {
      // Lookups run in this fixed order and each writes id before searching, so a break leaves id
      // holding the first missing view; later ids are not checked. If a view's class differs from
      // the declared type, the generic return value fails with a ClassCastException here, not with
      // the missing-view message.
      id = R.id.code;
      ItemContentView50 code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.good;
      ItemContentView49 good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.item_lqhy_view;
      ItemLQHYView itemLqhyView = ViewBindings.findChildViewById(rootView, id);
      if (itemLqhyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign_day1;
      ShapeImageView ivSignDay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay1 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day3;
      ShapeImageView ivSignDay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay3 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day5;
      ShapeImageView ivSignDay5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay5 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day7;
      ShapeImageView ivSignDay7 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay7 == null) {
        break missingId;
      }

      id = R.id.person;
      ItemContentView49 person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.share;
      ItemContentView49 share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.star;
      ItemContentView49 star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_re_sign;
      ShapeTextView stvReSign = ViewBindings.findChildViewById(rootView, id);
      if (stvReSign == null) {
        break missingId;
      }

      id = R.id.stv_sign;
      ShapeTextView stvSign = ViewBindings.findChildViewById(rootView, id);
      if (stvSign == null) {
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

      id = R.id.tv_sign_count;
      AppCompatTextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_sign_remind;
      View viewSignRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewSignRemind == null) {
        break missingId;
      }

      return new ActivityWelfareBinding((ConstraintLayout) rootView, code, good, itemLqhyView,
          ivBack, ivSignDay1, ivSignDay3, ivSignDay5, ivSignDay7, person, share, star, statusBar,
          stvReSign, stvSign, tv1, tv2, tvSignCount, view1, viewSignRemind);
    }
    // getResourceName gives the package:type/entry form; for example, if code is found but good is
    // not, the message ends with the layout's package followed by ":id/good".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

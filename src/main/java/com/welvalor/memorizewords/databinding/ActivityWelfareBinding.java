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
import com.welvalor.memorizewords.R;
import com.welvalor.qxb.view.ItemContentView49;
import com.welvalor.qxb.view.ItemContentView50;
import com.welvalor.qxb.view.ItemLQHYView;

/**
 * Binds the eight views of R.layout.activity_welfare. bind() builds an instance only when every
 * one of them is present, so the fields are never null. That layout is also the program's welfare
 * screen (one resource namespace), so its rows are the program's views of the same kind.
 */
public final class ActivityWelfareBinding implements ViewBinding {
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

  @NonNull
  public final ItemContentView49 person;

  @NonNull
  public final ItemContentView49 share;

  @NonNull
  public final ItemContentView49 star;

  @NonNull
  public final StatusBarHeightView statusBar;

  private ActivityWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContentView50 code, @NonNull ItemContentView49 good,
      @NonNull ItemLQHYView itemLqhyView, @NonNull AppCompatImageView ivBack,
      @NonNull ItemContentView49 person, @NonNull ItemContentView49 share,
      @NonNull ItemContentView49 star, @NonNull StatusBarHeightView statusBar) {
    this.rootView = rootView;
    this.code = code;
    this.good = good;
    this.itemLqhyView = itemLqhyView;
    this.ivBack = ivBack;
    this.person = person;
    this.share = share;
    this.star = star;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent. parent, when given,
    // is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_welfare, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and stop at the first absent id. That id is left in id for
    // the error message below.
    missingId: {
      id = R.id.code;
      ItemContentView50 code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.good;
      // good, person, share and star are all ItemContentView49 and differ only by id, so each must
      // keep a distinct id in the layout.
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
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Four arguments share the type ItemContentView49, so swapping their order here would still
      // compile but bind the wrong views.
      return new ActivityWelfareBinding((ConstraintLayout) rootView, code, good, itemLqhyView,
          ivBack, person, share, star, statusBar);
    }
    // Yields a name of the form package:id/entry, for example ending in id/star when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

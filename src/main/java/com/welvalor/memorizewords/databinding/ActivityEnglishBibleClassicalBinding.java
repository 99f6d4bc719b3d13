/*
 * Holds typed references to the six child views of the activity_english_bible_classical layout: an
 * image view, a LinearLayoutCompat, a RecyclerView, a StatusBarHeightView, an AppCompatTextView
 * and a ShapeTextView. Instances come only from bind, reached directly or through the inflate
 * overloads. bind searches the root for each id in turn and throws on the first one absent, so a
 * returned binding holds no null field. getRoot returns the ConstraintLayout root that callers
 * install as content.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityEnglishBibleClassicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llVipTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final ShapeTextView tvPractice;

  /**
   * Private, so every field is set from a view that bind has already found non-null. The fields
   * are final and keep those references for the life of the binding.
   */
  private ActivityEnglishBibleClassicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llVipTips,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvBuy, @NonNull ShapeTextView tvPractice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llVipTips = llVipTips;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvBuy = tvBuy;
    this.tvPractice = tvPractice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishBibleClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishBibleClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it without attaching.
    // With attach false the inflater returns the layout's own root rather than the parent, which
    // is the tree bind must search. Attaching then happens explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_english_bible_classical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishBibleClassicalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared throw below, with id still
    // holding the id just searched. For example, if iv_back and ll_vip_tips are found but
    // recycler_view is not, the exception names recycler_view, and status_bar, tv_buy and
    // tv_practice are not searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_vip_tips;
      LinearLayoutCompat llVipTips = ViewBindings.findChildViewById(rootView, id);
      if (llVipTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      ShapeTextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException here.
      return new ActivityEnglishBibleClassicalBinding((ConstraintLayout) rootView, ivBack, llVipTips,
          recyclerView, statusBar, tvBuy, tvPractice);
    }
    // getResourceName maps the numeric id to its full name of the form package:type/entry. That
    // name is appended to the prefix, so the message identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six child views of the activity_english_bible_game layout, among them
 * a RecyclerView and a LinearLayoutCompat. Inflating and binding follow one path: inflate builds
 * the view tree, optionally adds it to a parent, and hands the root to bind. bind checks each id
 * in turn and only builds the object once every lookup has succeeded, so no field is ever null. A
 * missing id ends in a NullPointerException that carries its resource name.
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

public final class ActivityEnglishBibleGameBinding implements ViewBinding {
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

  private ActivityEnglishBibleGameBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEnglishBibleGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // or pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishBibleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView below attaches it,
    // which keeps the returned root the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_english_bible_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishBibleGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The lookup order iv_back, ll_vip_tips, recycler_view, status_bar, tv_buy, tv_practice
    // decides which id is reported when several are missing.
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

      // Constructor arguments follow the order of the declared fields; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ActivityEnglishBibleGameBinding((ConstraintLayout) rootView, ivBack, llVipTips,
          recyclerView, statusBar, tvBuy, tvPractice);
    }
    // For example, a layout without tv_buy stops after four successful lookups and reports a name
    // of the form package:id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_unit_word_grouping layout, so callers avoid
 * repeated ID lookups and casts. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each of the fifteen required child IDs in
 * turn and builds the object only when all are found. Otherwise it throws an exception naming the
 * first ID that was missing. Once built, the instance never changes, and every field points into
 * the tree whose top getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityUnitWordGroupingBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddGrouping;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvGrouping;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvAll;

  @NonNull
  public final ShapeTextView stvDel;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final GradientTextView tvGdTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBg;

  /**
   * Private, so an instance can only come from bind, after bind has checked that every argument is
   * non-null.
   */
  private ActivityUnitWordGroupingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddGrouping, @NonNull AppCompatImageView ivBack,
      @NonNull ShowPartImageView ivBg, @NonNull ImageView ivBottomBg, @NonNull ImageView ivTips,
      @NonNull RecyclerView rvGrouping, @NonNull RecyclerView rvWord,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvAll,
      @NonNull ShapeTextView stvDel, @NonNull TextView tvAdd, @NonNull TextView tvDel,
      @NonNull GradientTextView tvGdTitle, @NonNull TextView tvTips, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAddGrouping = ivAddGrouping;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.ivTips = ivTips;
    this.rvGrouping = rvGrouping;
    this.rvWord = rvWord;
    this.statusBar = statusBar;
    this.stvAll = stvAll;
    this.stvDel = stvDel;
    this.tvAdd = tvAdd;
    this.tvDel = tvDel;
    this.tvGdTitle = tvGdTitle;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitWordGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is
    // inflated without any container to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitWordGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. The parent is still passed so the
    // inflater can build matching layout params, and the attach happens by hand below. That way
    // `root` is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_unit_word_grouping, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitWordGroupingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, with
    // `id` still holding the failing ID. Falling off the end of the block is impossible, because
    // its last statement returns.
    missingId: {
      // `id` is set before each lookup, so a break reports exactly that view. For example, if
      // iv_back is absent, `id` equals R.id.iv_back when control leaves the block.
      id = R.id.iv_add_grouping;
      AppCompatImageView ivAddGrouping = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGrouping == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv_grouping;
      RecyclerView rvGrouping = ViewBindings.findChildViewById(rootView, id);
      if (rvGrouping == null) {
        break missingId;
      }

      id = R.id.rv_word;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_all;
      ShapeTextView stvAll = ViewBindings.findChildViewById(rootView, id);
      if (stvAll == null) {
        break missingId;
      }

      id = R.id.stv_del;
      ShapeTextView stvDel = ViewBindings.findChildViewById(rootView, id);
      if (stvDel == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_gd_title;
      GradientTextView tvGdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGdTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The lookups never check the root's type, so this cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ActivityUnitWordGroupingBinding((ConstraintLayout) rootView, ivAddGrouping, ivBack,
          ivBg, ivBottomBg, ivTips, rvGrouping, rvWord, statusBar, stvAll, stvDel, tvAdd, tvDel,
          tvGdTitle, tvTips, viewBg);
    }
    // Converts the numeric ID to its full resource name for a readable message. getResourceName
    // itself throws Resources.NotFoundException for an ID it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_custom_words_book_detail layout: a ConstraintLayout root and
 * sixteen required children, among them two BaseSpinner controls, a constraint Group, a
 * GradientTextView, four image views, a RecyclerView and several text views. Callers inflate
 * through either inflate overload or pass an existing root to bind. bind checks every child in a
 * fixed order and builds the binding only when all sixteen are present. Otherwise it throws with
 * the name of the first missing child, so a constructed binding never holds a null view.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityCustomWordsBookDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot. The child fields are public final, so callers use them directly
   * but cannot reassign them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseSpinner bsSort;

  @NonNull
  public final BaseSpinner bsUnit;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupDelete;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tvDeleteWords;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvShowMeans;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so an instance can be obtained only through bind, after all null checks have passed.
   */
  private ActivityCustomWordsBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSpinner bsSort, @NonNull BaseSpinner bsUnit, @NonNull Group groupDelete,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivTriangle, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView sv,
      @NonNull AppCompatTextView tvDeleteWords, @NonNull AppCompatTextView tvSelectAll,
      @NonNull AppCompatTextView tvShowMeans, @NonNull AppCompatTextView tvWordsCount,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bsSort = bsSort;
    this.bsUnit = bsUnit;
    this.groupDelete = groupDelete;
    this.gtvTitle = gtvTitle;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivTriangle = ivTriangle;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.sv = sv;
    this.tvDeleteWords = tvDeleteWords;
    this.tvSelectAll = tvSelectAll;
    this.tvShowMeans = tvShowMeans;
    this.tvWordsCount = tvWordsCount;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWordsBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWordsBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does that, so parent only contributes layout
    // parameters here. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_custom_words_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWordsBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for all sixteen checks. Any null lookup breaks out with
    // id still set to that view's ID; for example, a layout that has everything before
    // tv_select_all but lacks it reports tv_select_all.
    missingId: {
      id = R.id.bs_sort;
      BaseSpinner bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }

      id = R.id.bs_unit;
      BaseSpinner bsUnit = ViewBindings.findChildViewById(rootView, id);
      if (bsUnit == null) {
        break missingId;
      }

      id = R.id.group_delete;
      // findChildViewById is generic, so the variable's type decides the cast. A view with this ID
      // whose class is not Group would fail with ClassCastException at this assignment.
      Group groupDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }

      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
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

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_delete_words;
      AppCompatTextView tvDeleteWords = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWords == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_show_means;
      AppCompatTextView tvShowMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMeans == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityCustomWordsBookDetailBinding((ConstraintLayout) rootView, bsSort, bsUnit,
          groupDelete, gtvTitle, ivBack, ivCancel, ivDelete, ivTriangle, recyclerView, statusBar,
          sv, tvDeleteWords, tvSelectAll, tvShowMeans, tvWordsCount, viewBottom);
    }
    // Resolves the ID of the first missing view to its resource name, which the message below then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

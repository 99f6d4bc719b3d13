/*
 * Gives typed access to the activity_custom_words_book_edit_unit layout: a ConstraintLayout root
 * and eighteen required children. These include two BaseSpinner controls, a constraint Group, two
 * GradientTextView instances, four image views, a RecyclerView, a ShapeTextView, a ShapeView and
 * several text views. Both inflate overloads hand the new root to bind, which looks up each child
 * in declaration order. bind returns a fully populated binding or throws a NullPointerException
 * that names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityCustomWordsBookEditUnitBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the child views it is not public, so callers reach it only through
   * the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseSpinner bsSort;

  @NonNull
  public final BaseSpinner bsUnit;

  /**
   * A ConstraintLayout Group referencing other views; changing its visibility changes the
   * visibility of all of them together.
   */
  @NonNull
  public final Group groupDelete;

  @NonNull
  public final GradientTextView gtvAdd2Unit;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivQuestionMark;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvEditBook;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvShowMeans;

  /**
   * Declared as a plain TextView while the other text fields are AppCompatTextView. The declared
   * type in the layout must match, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvSort;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  @NonNull
  public final View viewBottom;

  /**
   * Private and called from a single place, the end of bind, which passes only non-null views.
   */
  private ActivityCustomWordsBookEditUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSpinner bsSort, @NonNull BaseSpinner bsUnit, @NonNull Group groupDelete,
      @NonNull GradientTextView gtvAdd2Unit, @NonNull GradientTextView gtvTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivQuestionMark, @NonNull AppCompatImageView ivTriangle,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvEditBook, @NonNull ShapeView sv,
      @NonNull AppCompatTextView tvSelectAll, @NonNull AppCompatTextView tvShowMeans,
      @NonNull TextView tvSort, @NonNull AppCompatTextView tvWordsCount, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bsSort = bsSort;
    this.bsUnit = bsUnit;
    this.groupDelete = groupDelete;
    this.gtvAdd2Unit = gtvAdd2Unit;
    this.gtvTitle = gtvTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivQuestionMark = ivQuestionMark;
    this.ivTriangle = ivTriangle;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvEditBook = stvEditBook;
    this.sv = sv;
    this.tvSelectAll = tvSelectAll;
    this.tvShowMeans = tvShowMeans;
    this.tvSort = tvSort;
    this.tvWordsCount = tvWordsCount;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWordsBookEditUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated without parent-derived layout parameters
    // and has to be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWordsBookEditUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens through addView only when
    // requested. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_custom_words_book_edit_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWordsBookEditUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check follows the same pattern: set id, look it up, and break on null. The first
    // absent view in this order decides the error; for example, if only iv_question_mark and
    // tv_sort are missing, iv_question_mark is reported because it is checked first.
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
      Group groupDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }

      // The ID name contains a digit, which stays in the generated field name gtvAdd2Unit.
      id = R.id.gtv_add2_unit;
      GradientTextView gtvAdd2Unit = ViewBindings.findChildViewById(rootView, id);
      if (gtvAdd2Unit == null) {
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

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      AppCompatImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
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

      id = R.id.stv_edit_book;
      ShapeTextView stvEditBook = ViewBindings.findChildViewById(rootView, id);
      if (stvEditBook == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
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

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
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

      // Reached only after all eighteen lookups returned non-null. The cast assumes the layout
      // root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCustomWordsBookEditUnitBinding((ConstraintLayout) rootView, bsSort, bsUnit,
          groupDelete, gtvAdd2Unit, gtvTitle, ivBack, ivDelete, ivQuestionMark, ivTriangle,
          recyclerView, statusBar, stvEditBook, sv, tvSelectAll, tvShowMeans, tvSort, tvWordsCount,
          viewBottom);
    }
    // getResourceName yields the ID's full resource name, so the message identifies the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

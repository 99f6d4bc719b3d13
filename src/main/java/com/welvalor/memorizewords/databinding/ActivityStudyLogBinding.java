/*
 * Binds the twenty required children of the activity_study_log layout to public final fields under
 * a ConstraintLayout root. These are a CalendarView, three image views, four RecyclerViews, a
 * StatusBarHeightView, two ShapeTextViews, eight ShapeViews and one text view. inflate builds the
 * tree from the layout resource and hands the root to bind. bind searches for every child by id
 * and builds the object only when all twenty are present. Otherwise it throws, naming the first id
 * it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.haibin.calendarview.CalendarView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
   * 学习日志
 */
public final class ActivityStudyLogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLeftArrow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  /**
   * Four RecyclerViews held as separate fields rather than a collection. Each must exist in the
   * layout under its own id.
   */
  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvReset;

  /**
   * sv00 through sv31 are eight separate ShapeView fields, each bound to the id of the same name.
   * All eight are required, so the layout must keep every one of those ids.
   */
  @NonNull
  public final ShapeView sv00;

  @NonNull
  public final ShapeView sv01;

  @NonNull
  public final ShapeView sv10;

  @NonNull
  public final ShapeView sv11;

  @NonNull
  public final ShapeView sv20;

  @NonNull
  public final ShapeView sv21;

  @NonNull
  public final ShapeView sv30;

  @NonNull
  public final ShapeView sv31;

  @NonNull
  public final ShapeTextView tvUnfold;

  @NonNull
  public final AppCompatTextView tvYearMonth;

  /**
   * Private, so bind is the only caller. Each of the twenty views is stored once into a final
   * field and is not reassigned afterwards.
   */
  private ActivityStudyLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLeftArrow, @NonNull AppCompatImageView ivRightArrow,
      @NonNull RecyclerView recyclerView0, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvReset,
      @NonNull ShapeView sv00, @NonNull ShapeView sv01, @NonNull ShapeView sv10,
      @NonNull ShapeView sv11, @NonNull ShapeView sv20, @NonNull ShapeView sv21,
      @NonNull ShapeView sv30, @NonNull ShapeView sv31, @NonNull ShapeTextView tvUnfold,
      @NonNull AppCompatTextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.recyclerView0 = recyclerView0;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.statusBar = statusBar;
    this.stvReset = stvReset;
    this.sv00 = sv00;
    this.sv01 = sv01;
    this.sv10 = sv10;
    this.sv11 = sv11;
    this.sv20 = sv20;
    this.sv21 = sv21;
    this.sv30 = sv30;
    this.sv31 = sv31;
    this.tvUnfold = tvUnfold;
    this.tvYearMonth = tvYearMonth;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false lets the inflater build layout params
    // for the root from the parent while leaving the add to the step below.
    View root = inflater.inflate(R.layout.activity_study_log, parent, false);
    // parent is dereferenced here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws. It never returns null and never returns an
   * object with missing views.
   */
  @NonNull
  public static ActivityStudyLogBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Lookups follow field order, from calendar_view through tv_year_month, and each one
    // overwrites id before searching. If recycler_view2 and sv30 are both missing, the block
    // breaks at recycler_view2, which is the id reported.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view0;
      RecyclerView recyclerView0 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView0 == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_reset;
      ShapeTextView stvReset = ViewBindings.findChildViewById(rootView, id);
      if (stvReset == null) {
        break missingId;
      }

      // The eight ShapeView lookups follow the order of their ids, from sv00 up to sv31.
      id = R.id.sv00;
      ShapeView sv00 = ViewBindings.findChildViewById(rootView, id);
      if (sv00 == null) {
        break missingId;
      }

      id = R.id.sv01;
      ShapeView sv01 = ViewBindings.findChildViewById(rootView, id);
      if (sv01 == null) {
        break missingId;
      }

      id = R.id.sv10;
      ShapeView sv10 = ViewBindings.findChildViewById(rootView, id);
      if (sv10 == null) {
        break missingId;
      }

      id = R.id.sv11;
      ShapeView sv11 = ViewBindings.findChildViewById(rootView, id);
      if (sv11 == null) {
        break missingId;
      }

      id = R.id.sv20;
      ShapeView sv20 = ViewBindings.findChildViewById(rootView, id);
      if (sv20 == null) {
        break missingId;
      }

      id = R.id.sv21;
      ShapeView sv21 = ViewBindings.findChildViewById(rootView, id);
      if (sv21 == null) {
        break missingId;
      }

      id = R.id.sv30;
      ShapeView sv30 = ViewBindings.findChildViewById(rootView, id);
      if (sv30 == null) {
        break missingId;
      }

      id = R.id.sv31;
      ShapeView sv31 = ViewBindings.findChildViewById(rootView, id);
      if (sv31 == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      ShapeTextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws a ClassCastException if
      // the layout's root element is not a ConstraintLayout.
      return new ActivityStudyLogBinding((ConstraintLayout) rootView, calendarView, ivBack,
          ivLeftArrow, ivRightArrow, recyclerView0, recyclerView1, recyclerView2, recyclerView3,
          statusBar, stvReset, sv00, sv01, sv10, sv11, sv20, sv21, sv30, sv31, tvUnfold,
          tvYearMonth);
    }
    // Reached only by a break. It maps the numeric id to its resource name (package:type/entry) so
    // the NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

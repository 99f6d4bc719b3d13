/*
 * Looks up and holds direct references to the views of the fragment_home_classical layout, so
 * callers can reach each child without their own findViewById calls. The views can come from a new
 * inflation through either inflate overload, or from an existing view through bind. Both inflate
 * paths end in bind, which checks every required id and builds the object only when all of them
 * are found. Once built, the object keeps no other state: its fields are final and point at views
 * inside the hierarchy under getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ProgressView;

/**
 * Holds one final reference per required child view plus the layout root. It implements
 * ViewBinding, so code that takes any binding can get the root view through getRoot.
 */
public final class FragmentHomeClassicalBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout because bind casts the passed root to that class. A layout
   * whose top element is of another type fails there with a ClassCastException, before any field
   * is set.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowLeftTopRed;

  @NonNull
  public final AppCompatImageView ivBdcxkt;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivModelSwitch;

  @NonNull
  public final AppCompatImageView ivReviewBeforeTest;

  @NonNull
  public final AppCompatImageView ivSynchronizeTeachingMaterial;

  @NonNull
  public final AppCompatTextView jrjh;

  @NonNull
  public final AppCompatTextView ljxcCount2;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeView svBg1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView syts;

  @NonNull
  public final AppCompatTextView sytsCount2;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final DrawableTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvEditPlane;

  @NonNull
  public final AppCompatTextView tvLjxc2;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  @NonNull
  public final AppCompatTextView tvRelearning;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvSyts2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any view class in the layout under this id is accepted. Callers
   * must cast it themselves to use any behavior beyond View.
   */
  @NonNull
  public final View viewSynchronizedTeachingMaterial;

  /**
   * Private, so bind is the only way to build one. That keeps the rule that no field is ever null.
   * The argument order must match the order used in the call at the end of bind.
   */
  private FragmentHomeClassicalBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowLeftTopRed, @NonNull AppCompatImageView ivBdcxkt,
      @NonNull AppCompatImageView ivClick2ViewBookWords, @NonNull AppCompatImageView ivModelSwitch,
      @NonNull AppCompatImageView ivReviewBeforeTest,
      @NonNull AppCompatImageView ivSynchronizeTeachingMaterial, @NonNull AppCompatTextView jrjh,
      @NonNull AppCompatTextView ljxcCount2, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeImageView sivCover, @NonNull Space space,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvSearch,
      @NonNull ShapeTextView stvStart, @NonNull ShapeView svBg, @NonNull ShapeView svBg1,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView syts,
      @NonNull AppCompatTextView sytsCount2, @NonNull AppCompatTextView tv2,
      @NonNull DrawableTextView tvCalendar, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvEditPlane, @NonNull AppCompatTextView tvLjxc2,
      @NonNull AppCompatTextView tvLjxcCount, @NonNull AppCompatTextView tvRelearning,
      @NonNull AppCompatTextView tvSwitch, @NonNull AppCompatTextView tvSyts,
      @NonNull AppCompatTextView tvSyts2, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSynchronizedTeachingMaterial) {
    this.rootView = rootView;
    this.ivArrowLeftTopRed = ivArrowLeftTopRed;
    this.ivBdcxkt = ivBdcxkt;
    this.ivClick2ViewBookWords = ivClick2ViewBookWords;
    this.ivModelSwitch = ivModelSwitch;
    this.ivReviewBeforeTest = ivReviewBeforeTest;
    this.ivSynchronizeTeachingMaterial = ivSynchronizeTeachingMaterial;
    this.jrjh = jrjh;
    this.ljxcCount2 = ljxcCount2;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.sivCover = sivCover;
    this.space = space;
    this.statusBar = statusBar;
    this.stvSearch = stvSearch;
    this.stvStart = stvStart;
    this.svBg = svBg;
    this.svBg1 = svBg1;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syts = syts;
    this.sytsCount2 = sytsCount2;
    this.tv2 = tv2;
    this.tvCalendar = tvCalendar;
    this.tvDuration = tvDuration;
    this.tvEditPlane = tvEditPlane;
    this.tvLjxc2 = tvLjxc2;
    this.tvLjxcCount = tvLjxcCount;
    this.tvRelearning = tvRelearning;
    this.tvSwitch = tvSwitch;
    this.tvSyts = tvSyts;
    this.tvSyts2 = tvSyts2;
    this.tvTitle = tvTitle;
    this.viewSynchronizedTeachingMaterial = viewSynchronizedTeachingMaterial;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is requested, so that inflate returns the layout root
    // itself rather than the parent. bind needs that root for its lookups and its cast, and
    // attaching then happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_home_classical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws only once the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeClassicalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below can still read the
    // id whose lookup failed.
    int id;
    // A labeled block that acts as a single exit for failures. Each break jumps to the lines after
    // the block, and only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.iv_arrow_left_top_red;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. A required id placed only on the root would therefore be reported as
      // missing.
      AppCompatImageView ivArrowLeftTopRed = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeftTopRed == null) {
        break missingId;
      }

      id = R.id.iv_bdcxkt;
      AppCompatImageView ivBdcxkt = ViewBindings.findChildViewById(rootView, id);
      if (ivBdcxkt == null) {
        break missingId;
      }

      id = R.id.iv_click2_view_book_words;
      AppCompatImageView ivClick2ViewBookWords = ViewBindings.findChildViewById(rootView, id);
      if (ivClick2ViewBookWords == null) {
        break missingId;
      }

      id = R.id.iv_model_switch;
      AppCompatImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_review_before_test;
      AppCompatImageView ivReviewBeforeTest = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewBeforeTest == null) {
        break missingId;
      }

      id = R.id.iv_synchronize_teaching_material;
      AppCompatImageView ivSynchronizeTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivSynchronizeTeachingMaterial == null) {
        break missingId;
      }

      id = R.id.jrjh;
      AppCompatTextView jrjh = ViewBindings.findChildViewById(rootView, id);
      if (jrjh == null) {
        break missingId;
      }

      id = R.id.ljxc_count2;
      AppCompatTextView ljxcCount2 = ViewBindings.findChildViewById(rootView, id);
      if (ljxcCount2 == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.stv_start;
      ShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_bg1;
      ShapeView svBg1 = ViewBindings.findChildViewById(rootView, id);
      if (svBg1 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.syts;
      AppCompatTextView syts = ViewBindings.findChildViewById(rootView, id);
      if (syts == null) {
        break missingId;
      }

      id = R.id.syts_count2;
      AppCompatTextView sytsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (sytsCount2 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Example of the failure path: if the layout has no tv_calendar, id still holds
      // R.id.tv_calendar when the break runs. The views already found up to tv2 are dropped, and
      // the exception names tv_calendar.
      id = R.id.tv_calendar;
      DrawableTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_edit_plane;
      AppCompatTextView tvEditPlane = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPlane == null) {
        break missingId;
      }

      id = R.id.tv_ljxc2;
      AppCompatTextView tvLjxc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxc2 == null) {
        break missingId;
      }

      id = R.id.tv_ljxc_count;
      AppCompatTextView tvLjxcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxcCount == null) {
        break missingId;
      }

      id = R.id.tv_relearning;
      AppCompatTextView tvRelearning = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearning == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_syts;
      AppCompatTextView tvSyts = ViewBindings.findChildViewById(rootView, id);
      if (tvSyts == null) {
        break missingId;
      }

      id = R.id.tv_syts2;
      AppCompatTextView tvSyts2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSyts2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. Its success is the only way to reach the constructor call, so
      // every earlier check has passed by then.
      id = R.id.view_synchronized_teaching_material;
      View viewSynchronizedTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (viewSynchronizedTeachingMaterial == null) {
        break missingId;
      }

      // The cast here is the only type check on the root. The child lookups earlier are assigned
      // to typed locals through a generic return, so a child with a matching id but the wrong
      // class also fails, with a ClassCastException at that assignment.
      return new FragmentHomeClassicalBinding((ShapeConstraintLayout) rootView, ivArrowLeftTopRed,
          ivBdcxkt, ivClick2ViewBookWords, ivModelSwitch, ivReviewBeforeTest,
          ivSynchronizeTeachingMaterial, jrjh, ljxcCount2, progressView, recyclerView, sivCover,
          space, statusBar, stvSearch, stvStart, svBg, svBg1, swipeRefreshLayout, syts, sytsCount2,
          tv2, tvCalendar, tvDuration, tvEditPlane, tvLjxc2, tvLjxcCount, tvRelearning, tvSwitch,
          tvSyts, tvSyts2, tvTitle, viewSynchronizedTeachingMaterial);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message shows which view is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so the failure appears here at bind
    // time rather than later, when a caller dereferences a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

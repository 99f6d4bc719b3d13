/*
 * Holds typed references to the views of the activity_unit_words_list layout, which include a
 * spinner, two radio groups, seven radio buttons, a list inside a swipe-to-refresh container, and
 * several labels. Callers get an instance from bind, either directly on an existing root or
 * through one of the inflate methods, which inflate the layout and then call bind. bind finds the
 * twenty-two required children one at a time, in a fixed order, and fails fast on the first absent
 * one with an exception naming that ID. The finished object is immutable, and all its fields
 * belong to the tree returned by getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

public final class ActivityUnitWordsListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It only holds a ConstraintLayout because bind casts the incoming root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseSpinner bsSort;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSwitchExplain;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAllDisplay;

  @NonNull
  public final RadioButton rbMean;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbWord;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgOne;

  @NonNull
  public final RadioGroup rgTwo;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvGo2Main;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Bound to R.id.view, which is typed only as View, so no subclass-specific calls are available
   * through this field.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only from bind, which passes views that have already been checked for null. The
   * argument order must match the call at the end of bind, because several parameters share a
   * type, and a swap would compile but bind the wrong views.
   */
  private ActivityUnitWordsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSpinner bsSort, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSwitchExplain, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbAllDisplay, @NonNull RadioButton rbMean, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbWord, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgOne, @NonNull RadioGroup rgTwo,
      @NonNull StatusBarHeightView statusBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvGo2Main, @NonNull AppCompatTextView tvGradeName,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSort,
      @NonNull AppCompatTextView tvUnitName, @NonNull AppCompatTextView tvWordsCount,
      @NonNull View view) {
    this.rootView = rootView;
    this.bsSort = bsSort;
    this.ivBack = ivBack;
    this.ivSwitchExplain = ivSwitchExplain;
    this.rbAll = rbAll;
    this.rbAllDisplay = rbAllDisplay;
    this.rbMean = rbMean;
    this.rbNo = rbNo;
    this.rbStudy = rbStudy;
    this.rbWord = rbWord;
    this.rbYes = rbYes;
    this.recyclerView = recyclerView;
    this.rgOne = rgOne;
    this.rgTwo = rgTwo;
    this.statusBar = statusBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvGo2Main = tvGo2Main;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.tvUnitName = tvUnitName;
    this.tvWordsCount = tvWordsCount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller gets a detached tree whose root layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks for it. With true, it would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_unit_words_list, parent, false);
    // attachToParent set to true requires a non-null parent. Otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitWordsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup failure breaks out of this block to the error code below. Success leaves by the
    // return at its end, so the code after the block runs only for a missing view.
    missingId: {
      // Each ID is written to `id` before its lookup, so when a break happens `id` names the view
      // that was absent. Lookups go in this fixed order, so if both bs_sort and rb_all are
      // missing, only bs_sort is reported.
      id = R.id.bs_sort;
      BaseSpinner bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch_explain;
      AppCompatImageView ivSwitchExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchExplain == null) {
        break missingId;
      }

      // The radio buttons are found by searching the descendants of rootView, not through rgOne or
      // rgTwo. The checks therefore do not depend on which group each button sits in.
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_all_display;
      RadioButton rbAllDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rbAllDisplay == null) {
        break missingId;
      }

      id = R.id.rb_mean;
      RadioButton rbMean = ViewBindings.findChildViewById(rootView, id);
      if (rbMean == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_study;
      RadioButton rbStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbStudy == null) {
        break missingId;
      }

      id = R.id.rb_word;
      RadioButton rbWord = ViewBindings.findChildViewById(rootView, id);
      if (rbWord == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_one;
      RadioGroup rgOne = ViewBindings.findChildViewById(rootView, id);
      if (rgOne == null) {
        break missingId;
      }

      id = R.id.rg_two;
      RadioGroup rgTwo = ViewBindings.findChildViewById(rootView, id);
      if (rgTwo == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Every required view, including the swipe-to-refresh container and the list, is resolved
      // the same way. A missing ID aborts binding before any object is created.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_go2_main;
      AppCompatTextView tvGo2Main = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Main == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast is the only type check on the root. If the layout's top element is not a
      // ConstraintLayout, it throws ClassCastException even though every child was found.
      return new ActivityUnitWordsListBinding((ConstraintLayout) rootView, bsSort, ivBack,
          ivSwitchExplain, rbAll, rbAllDisplay, rbMean, rbNo, rbStudy, rbWord, rbYes, recyclerView,
          rgOne, rgTwo, statusBar, swipeRefreshLayout, tvGo2Main, tvGradeName, tvName, tvSort,
          tvUnitName, tvWordsCount, view);
    }
    // Reaches this point only after a break. The resource name turns the failing numeric ID into a
    // readable "package:type/name" string, and getResourceName would itself throw
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching the non-null promise of every
    // field. No partially built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_new_study_detail layout to typed, final fields, so callers reach
 * each widget without repeated ID lookups. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up 39 child views by resource ID and hands them, with the root cast
 * to ConstraintLayout, to the private constructor. bind can also be called directly on a root that
 * was inflated elsewhere. Once built, the object only holds references to the views, and getRoot
 * returns the root.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityNewStudyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts
   * whatever view it receives to ConstraintLayout, so a root of any other type fails with
   * ClassCastException and this field is never set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field here is final and marked non-null because bind builds the object only when
   * each lookup returned a view; callers can use these fields without null checks for as long as
   * the binding exists.
   */
  @NonNull
  public final BaseSpinner bsSort;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSeeting;

  @NonNull
  public final AppCompatImageView ivSwitchExplain;

  @NonNull
  public final ImageView ivTips;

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
  public final RecyclerView rvUnit;

  @NonNull
  public final ShapeImageView sivBottom;

  @NonNull
  public final ShapeImageView sivBottomCenter;

  @NonNull
  public final ShapeTextView sivBreak;

  @NonNull
  public final ShapeTextView sivStudy;

  @NonNull
  public final ShapeTextView sivZx;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvCancle2;

  @NonNull
  public final ShapeTextView stvData;

  @NonNull
  public final ShapeTextView stvOpear2;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final ShapeTextView stvTitleNum;

  @NonNull
  public final ShapeTextView stvWordExplain;

  @NonNull
  public final ShapeTextView stvWordNum;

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
  public final TextView tvTips;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Typed as plain View, so the lookup for R.id.view accepts any widget class; under a narrower
   * field's ID, a view of a different class fails with ClassCastException at its assignment in
   * bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed its null
   * checks. The parameter order must match the argument list in bind exactly: many neighbours
   * share a type, and a swap would compile yet wire the wrong widget to a field.
   */
  private ActivityNewStudyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSpinner bsSort, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivSeeting,
      @NonNull AppCompatImageView ivSwitchExplain, @NonNull ImageView ivTips,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbAllDisplay, @NonNull RadioButton rbMean,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbStudy, @NonNull RadioButton rbWord,
      @NonNull RadioButton rbYes, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgOne,
      @NonNull RadioGroup rgTwo, @NonNull RecyclerView rvUnit, @NonNull ShapeImageView sivBottom,
      @NonNull ShapeImageView sivBottomCenter, @NonNull ShapeTextView sivBreak,
      @NonNull ShapeTextView sivStudy, @NonNull ShapeTextView sivZx,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvCancle2,
      @NonNull ShapeTextView stvData, @NonNull ShapeTextView stvOpear2,
      @NonNull ShapeTextView stvStart, @NonNull ShapeTextView stvTitle,
      @NonNull ShapeTextView stvTitleNum, @NonNull ShapeTextView stvWordExplain,
      @NonNull ShapeTextView stvWordNum, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvGo2Main, @NonNull AppCompatTextView tvGradeName,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSort, @NonNull TextView tvTips,
      @NonNull AppCompatTextView tvUnitName, @NonNull AppCompatTextView tvWordsCount,
      @NonNull View view) {
    // Stores references, so text or state set through a field changes the same view objects that
    // sit in the displayed hierarchy.
    this.rootView = rootView;
    this.bsSort = bsSort;
    this.ivBack = ivBack;
    this.ivSeeting = ivSeeting;
    this.ivSwitchExplain = ivSwitchExplain;
    this.ivTips = ivTips;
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
    this.rvUnit = rvUnit;
    this.sivBottom = sivBottom;
    this.sivBottomCenter = sivBottomCenter;
    this.sivBreak = sivBreak;
    this.sivStudy = sivStudy;
    this.sivZx = sivZx;
    this.statusBar = statusBar;
    this.stvCancle2 = stvCancle2;
    this.stvData = stvData;
    this.stvOpear2 = stvOpear2;
    this.stvStart = stvStart;
    this.stvTitle = stvTitle;
    this.stvTitleNum = stvTitleNum;
    this.stvWordExplain = stvWordExplain;
    this.stvWordNum = stvWordNum;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvGo2Main = tvGo2Main;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.tvTips = tvTips;
    this.tvUnitName = tvUnitName;
    this.tvWordsCount = tvWordsCount;
    this.view = view;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, narrowing the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: the root gets no layout params from a parent and
   * stays detached, as needed when the caller installs it itself, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityNewStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when it is false, parent may be null and only supplies layout params to the root.
   */
  @NonNull
  public static ActivityNewStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that LayoutInflater returns the layout's own root rather
    // than parent, while parent still supplies layout params. Attaching is then done by hand
    // below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_new_study_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child ID is absent, bind throws here at inflation rather than at a later use of a
    // field; with attachToParent true, the root has already been added to parent when that
    // happens.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a ConstraintLayout with all 39 child
   * IDs somewhere beneath it.
   */
  @NonNull
  public static ActivityNewStudyDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the return to the throw below.
    // id is assigned before each search, so after a break it still holds the ID that failed.
    // Lookups run in field order and stop at the first gap, so a layout lacking several views
    // reports only the earliest one.
    missingId: {
      id = R.id.bs_sort;
      BaseSpinner bsSort = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under rootView carries this ID; the same check follows every
      // lookup below, each leaving through the same label.
      if (bsSort == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_seeting;
      ImageView ivSeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeting == null) {
        break missingId;
      }

      id = R.id.iv_switch_explain;
      AppCompatImageView ivSwitchExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchExplain == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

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

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.siv_bottom;
      ShapeImageView sivBottom = ViewBindings.findChildViewById(rootView, id);
      if (sivBottom == null) {
        break missingId;
      }

      id = R.id.siv_bottom_center;
      ShapeImageView sivBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (sivBottomCenter == null) {
        break missingId;
      }

      id = R.id.siv_break;
      ShapeTextView sivBreak = ViewBindings.findChildViewById(rootView, id);
      if (sivBreak == null) {
        break missingId;
      }

      id = R.id.siv_study;
      ShapeTextView sivStudy = ViewBindings.findChildViewById(rootView, id);
      if (sivStudy == null) {
        break missingId;
      }

      id = R.id.siv_zx;
      ShapeTextView sivZx = ViewBindings.findChildViewById(rootView, id);
      if (sivZx == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_cancle2;
      ShapeTextView stvCancle2 = ViewBindings.findChildViewById(rootView, id);
      if (stvCancle2 == null) {
        break missingId;
      }

      id = R.id.stv_data;
      ShapeTextView stvData = ViewBindings.findChildViewById(rootView, id);
      if (stvData == null) {
        break missingId;
      }

      id = R.id.stv_opear2;
      ShapeTextView stvOpear2 = ViewBindings.findChildViewById(rootView, id);
      if (stvOpear2 == null) {
        break missingId;
      }

      id = R.id.stv_start;
      ShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.stv_title;
      ShapeTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.stv_title_num;
      ShapeTextView stvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (stvTitleNum == null) {
        break missingId;
      }

      id = R.id.stv_word_explain;
      ShapeTextView stvWordExplain = ViewBindings.findChildViewById(rootView, id);
      if (stvWordExplain == null) {
        break missingId;
      }

      id = R.id.stv_word_num;
      ShapeTextView stvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (stvWordNum == null) {
        break missingId;
      }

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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // Reached only when all 39 lookups succeed. The cast of rootView to ConstraintLayout happens
      // here, after the searches, so a root of the wrong type is searched in full before the cast
      // fails.
      return new ActivityNewStudyDetailBinding((ConstraintLayout) rootView, bsSort, ivBack,
          ivSeeting, ivSwitchExplain, ivTips, rbAll, rbAllDisplay, rbMean, rbNo, rbStudy, rbWord,
          rbYes, recyclerView, rgOne, rgTwo, rvUnit, sivBottom, sivBottomCenter, sivBreak, sivStudy,
          sivZx, statusBar, stvCancle2, stvData, stvOpear2, stvStart, stvTitle, stvTitleNum,
          stvWordExplain, stvWordNum, swipeRefreshLayout, tvGo2Main, tvGradeName, tvName, tvSort,
          tvTips, tvUnitName, tvWordsCount, view);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if iv_back
    // were absent, bs_sort would succeed, id would then hold R.id.iv_back, and the message would
    // end with com.welvalor.memorizewords:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads need no
    // throws clause, and the error propagates to whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

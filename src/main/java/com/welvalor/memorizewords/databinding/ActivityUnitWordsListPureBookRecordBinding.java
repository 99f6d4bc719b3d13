/*
 * Holds typed references to the 33 child views of the activity_unit_words_list_pure_book_record
 * layout, plus its ConstraintLayout root. It takes the same path as
 * ActivityUnitWordsListPureBinding: inflate builds the tree and forwards its root to bind, and
 * bind finds every child by id in a fixed order, throwing on the first one that is absent.
 * Compared with that class it binds rv_unit in place of recycler_view_unit and siv_zx in place of
 * siv_qjmw and siv_zxxl. It also adds iv_switch_explain, tv_book_record, tv_go2_main,
 * tv_grade_name, tvNumber, tv_sort_one, tv_sort_two, tv_unit_name and tv_words_count. Every
 * reference is final and is set once by the private constructor.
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

public final class ActivityUnitWordsListPureBookRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to ConstraintLayout only after all child
   * lookups succeed, so a root of another type surfaces as a ClassCastException, not as the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseSpinner bsSort;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSeeting;

  /**
   * Declared as AppCompatImageView like ivBack, while ivSeeting is a plain ImageView; the declared
   * type decides which API callers reach without a cast.
   */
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

  /**
   * One of two RecyclerView fields here. Which list lands in which field depends only on the ids
   * rv_unit and recycler_view, not on position in the tree.
   */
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
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBookRecord;

  @NonNull
  public final AppCompatTextView tvGo2Main;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortOne;

  @NonNull
  public final TextView tvSortTwo;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Bound to the id named view and typed as a plain View, so only the base View API is available
   * on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Takes the 34 references in the order bind passes them and stores them without checks, relying
   * on bind to have already rejected any null.
   */
  private ActivityUnitWordsListPureBookRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSpinner bsSort, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivSeeting,
      @NonNull AppCompatImageView ivSwitchExplain, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbAllDisplay, @NonNull RadioButton rbMean, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbWord, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgOne, @NonNull RadioGroup rgTwo,
      @NonNull RecyclerView rvUnit, @NonNull ShapeImageView sivBottom,
      @NonNull ShapeImageView sivBottomCenter, @NonNull ShapeTextView sivBreak,
      @NonNull ShapeTextView sivStudy, @NonNull ShapeTextView sivZx,
      @NonNull StatusBarHeightView statusBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBookRecord, @NonNull AppCompatTextView tvGo2Main,
      @NonNull AppCompatTextView tvGradeName, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvSort, @NonNull TextView tvSortOne,
      @NonNull TextView tvSortTwo, @NonNull AppCompatTextView tvUnitName,
      @NonNull AppCompatTextView tvWordsCount, @NonNull View view) {
    this.rootView = rootView;
    this.bsSort = bsSort;
    this.ivBack = ivBack;
    this.ivSeeting = ivSeeting;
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
    this.rvUnit = rvUnit;
    this.sivBottom = sivBottom;
    this.sivBottomCenter = sivBottomCenter;
    this.sivBreak = sivBreak;
    this.sivStudy = sivStudy;
    this.sivZx = sivZx;
    this.statusBar = statusBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBookRecord = tvBookRecord;
    this.tvGo2Main = tvGo2Main;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSort = tvSort;
    this.tvSortOne = tvSortOne;
    this.tvSortTwo = tvSortTwo;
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
  public static ActivityUnitWordsListPureBookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are dropped and nothing is
    // attached; placing the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitWordsListPureBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater gives the root layout params of the parent's type.
    // Attachment is forced off here because attaching during inflation would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_unit_words_list_pure_book_record, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. The add
    // happens before bind, so a missing-view failure still leaves the view attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an already inflated activity_unit_words_list_pure_book_record tree; each
   * lookup searches below rootView, not rootView itself. Example: if tv_go2_main is absent, the 23
   * lookups before it succeed, id equals R.id.tv_go2_main at the break, and the message names that
   * id. The nine lookups after it, from tv_grade_name through view, are never run.
   */
  @NonNull
  public static ActivityUnitWordsListPureBookRecordBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is assigned before each lookup, so whichever check breaks, id still holds the id
      // that was not found.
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

      // Lookups run in field order, not tree order. That order only matters when several views are
      // missing, because only the first one found missing is named in the error.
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_record;
      TextView tvBookRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecord == null) {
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

      // Uses R.id.tvNumber exactly as spelled, the only camel-case id in this list, so the
      // layout's id attribute must use the same spelling.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_one;
      TextView tvSortOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOne == null) {
        break missingId;
      }

      id = R.id.tv_sort_two;
      TextView tvSortTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTwo == null) {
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

      // Reached only when all 33 lookups have returned views. The arguments must line up with the
      // constructor's parameters, since many share a type, such as the ten TextView and
      // AppCompatTextView fields, and a swap among them would still compile.
      return new ActivityUnitWordsListPureBookRecordBinding((ConstraintLayout) rootView, bsSort,
          ivBack, ivSeeting, ivSwitchExplain, rbAll, rbAllDisplay, rbMean, rbNo, rbStudy, rbWord,
          rbYes, recyclerView, rgOne, rgTwo, rvUnit, sivBottom, sivBottomCenter, sivBreak, sivStudy,
          sivZx, statusBar, swipeRefreshLayout, tvBookRecord, tvGo2Main, tvGradeName, tvName,
          tvNumber, tvSort, tvSortOne, tvSortTwo, tvUnitName, tvWordsCount, view);
    }
    // Converts the numeric id left by the break into a readable resource name; this line runs only
    // after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

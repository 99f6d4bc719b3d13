/*
 * Gives typed access to the views of the review screen's layout, so each one is found by id only
 * once. Calls run inflate, then bind, then the private constructor. inflate builds the view tree
 * from the layout resource and hands its top view to bind. bind finds each required child by id
 * and passes them all to the constructor, which stores them in final fields. If any id is not
 * found, bind throws instead of returning, so a binding object only exists once every lookup has
 * succeeded.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.haibin.calendarview.CalendarView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Implements the ViewBinding contract: getRoot returns the top view, which a caller can add to a
 * window or a parent. Each public field refers to a view inside that tree.
 */
public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseSpinner bsSort;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clAlldays;

  @NonNull
  public final ConstraintLayout clToday;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * A ConstraintLayout Group is a helper, not a container. Changing its visibility applies to the
   * views it references, which stay children of their own parent.
   */
  @NonNull
  public final Group groupBottom;

  /**
   * A second Group, found separately, so its set of referenced views can be shown or hidden apart
   * from groupBottom's.
   */
  @NonNull
  public final Group groupBottom1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivCancel1;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDel1;

  @NonNull
  public final AppCompatImageView ivSwitchExplain;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAllDisplay;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbStudy;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgOne;

  @NonNull
  public final RadioGroup rgTwo;

  @NonNull
  public final RecyclerView rvDateAll;

  @NonNull
  public final RecyclerView rvDateAllForH;

  @NonNull
  public final RecyclerView rvDayAll;

  @NonNull
  public final RecyclerView rvDays;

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
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvDel;

  @NonNull
  public final ShapeTextView tvDayTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGo2Main;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSortOne;

  @NonNull
  public final TextView tvSortTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Typed only as View, so using class-specific methods on it needs a cast at the call site.
   */
  @NonNull
  public final View view;

  private ActivityReviewBinding(@NonNull ConstraintLayout rootView, @NonNull BaseSpinner bsSort,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clAlldays,
      @NonNull ConstraintLayout clToday, @NonNull ShapeEditText etInput, @NonNull Group groupBottom,
      @NonNull Group groupBottom1, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivCancel1, @NonNull ImageView ivDel,
      @NonNull ImageView ivDel1, @NonNull AppCompatImageView ivSwitchExplain,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbAllDisplay, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbStudy, @NonNull RadioButton rbToday, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgOne, @NonNull RadioGroup rgTwo,
      @NonNull RecyclerView rvDateAll, @NonNull RecyclerView rvDateAllForH,
      @NonNull RecyclerView rvDayAll, @NonNull RecyclerView rvDays,
      @NonNull ShapeImageView sivBottom, @NonNull ShapeImageView sivBottomCenter,
      @NonNull ShapeTextView sivBreak, @NonNull ShapeTextView sivStudy,
      @NonNull ShapeTextView sivZx, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvDel,
      @NonNull ShapeTextView tvDayTitle, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvGo2Main, @NonNull AppCompatTextView tvGradeName,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSortOne, @NonNull TextView tvSortTwo,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUnitName,
      @NonNull AppCompatTextView tvWordsCount, @NonNull View view) {
    // Each assignment only stores its argument. The fields are final, so the references never
    // change after construction.
    this.rootView = rootView;
    this.bsSort = bsSort;
    this.calendarView = calendarView;
    this.clAlldays = clAlldays;
    this.clToday = clToday;
    this.etInput = etInput;
    this.groupBottom = groupBottom;
    this.groupBottom1 = groupBottom1;
    this.ivBack = ivBack;
    this.ivBottomBg = ivBottomBg;
    this.ivCancel1 = ivCancel1;
    this.ivDel = ivDel;
    this.ivDel1 = ivDel1;
    this.ivSwitchExplain = ivSwitchExplain;
    this.rbAll = rbAll;
    this.rbAllDisplay = rbAllDisplay;
    this.rbNo = rbNo;
    this.rbStudy = rbStudy;
    this.rbToday = rbToday;
    this.rbYes = rbYes;
    this.recyclerView = recyclerView;
    this.rgOne = rgOne;
    this.rgTwo = rgTwo;
    this.rvDateAll = rvDateAll;
    this.rvDateAllForH = rvDateAllForH;
    this.rvDayAll = rvDayAll;
    this.rvDays = rvDays;
    this.sivBottom = sivBottom;
    this.sivBottomCenter = sivBottomCenter;
    this.sivBreak = sivBreak;
    this.sivStudy = sivStudy;
    this.sivZx = sivZx;
    this.statusBar = statusBar;
    this.stvCancel = stvCancel;
    this.stvDel = stvDel;
    this.tvDayTitle = tvDayTitle;
    this.tvDesc = tvDesc;
    this.tvGo2Main = tvGo2Main;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvSortOne = tvSortOne;
    this.tvSortTwo = tvSortTwo;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
    this.tvWordsCount = tvWordsCount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup.
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, the inflater has no layout params to
   * generate for the root, so the root's own layout attributes from the layout file take effect
   * only once it is added to a parent.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the root. Callers must not pass
   * attachToParent as true together with a null parent, because addView would then be called on
   * null.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Inflating with
    // attach true would return the parent instead of the layout's own top view, and bind needs the
    // layout's top view. The parent is still used here to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      // Attaches explicitly only after inflation, so the view tree is complete before it joins the
      // parent.
      parent.addView(root);
    }
    // Shares bind's lookup and failure rules, so inflate throws too if the layout lacks any
    // required id.
    return bind(root);
  }

  /**
   * Works on a view tree that has already been inflated elsewhere, not only on one built by
   * inflate. It returns a fully filled binding, or throws NullPointerException naming the first id
   * it cannot find.
   */
  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every successful lookup falls through to the next one, and the last step returns from inside
    // the block. The code after the block therefore runs only when some lookup has broken out.
    missingId: {
      // Lookups run in the order written, and the first miss stops the search. For example, if
      // both et_input and tv_title are missing, the error names et_input, because that check comes
      // first.
      id = R.id.bs_sort;
      // The result type is inferred from the variable. A view that has this id but a different
      // class fails with ClassCastException at this assignment, not at the null check.
      BaseSpinner bsSort = ViewBindings.findChildViewById(rootView, id);
      if (bsSort == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_alldays;
      ConstraintLayout clAlldays = ViewBindings.findChildViewById(rootView, id);
      if (clAlldays == null) {
        break missingId;
      }

      id = R.id.cl_today;
      ConstraintLayout clToday = ViewBindings.findChildViewById(rootView, id);
      if (clToday == null) {
        break missingId;
      }

      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      // Group is a View in the tree, so it is found by id in the same way as the visible widgets.
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.group_bottom1;
      Group groupBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_cancel1;
      ImageView ivCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel1 == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_del1;
      ImageView ivDel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel1 == null) {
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

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // RecyclerView is the first of several lists looked up here. Each is a separate view with
      // its own id, so each needs its own adapter and layout manager set elsewhere.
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

      id = R.id.rv_date_all;
      RecyclerView rvDateAll = ViewBindings.findChildViewById(rootView, id);
      if (rvDateAll == null) {
        break missingId;
      }

      id = R.id.rv_date_all_for_h;
      RecyclerView rvDateAllForH = ViewBindings.findChildViewById(rootView, id);
      if (rvDateAllForH == null) {
        break missingId;
      }

      id = R.id.rv_day_all;
      RecyclerView rvDayAll = ViewBindings.findChildViewById(rootView, id);
      if (rvDayAll == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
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
      // The declared type must match the class used in the layout for this id, or the assignment
      // throws ClassCastException as described above.
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_del;
      ShapeTextView stvDel = ViewBindings.findChildViewById(rootView, id);
      if (stvDel == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      ShapeTextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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
      // Declared as plain View, so any view class with this id is accepted and this lookup cannot
      // fail on a cast.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The cast requires the root to be a
      // ConstraintLayout; a root of any other type throws ClassCastException here, even though
      // every child was found. The argument order must match the constructor's parameter order.
      // Neighbouring arguments of the same type, such as the ImageViews or RadioButtons, would
      // compile if swapped, but would bind the wrong views.
      return new ActivityReviewBinding((ConstraintLayout) rootView, bsSort, calendarView,
          clAlldays, clToday, etInput, groupBottom, groupBottom1, ivBack, ivBottomBg, ivCancel1,
          ivDel, ivDel1, ivSwitchExplain, rbAll, rbAllDisplay, rbNo, rbStudy, rbToday, rbYes,
          recyclerView, rgOne, rgTwo, rvDateAll, rvDateAllForH, rvDayAll, rvDays, sivBottom,
          sivBottomCenter, sivBreak, sivStudy, sivZx, statusBar, stvCancel, stvDel, tvDayTitle,
          tvDesc, tvGo2Main, tvGradeName, tvName, tvSortOne, tvSortTwo, tvTitle, tvUnitName,
          tvWordsCount, view);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message shows
    // a readable id instead of a raw number. The id always comes from R, so it resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return type true. The
    // exception type is NullPointerException even though the cause is a missing view, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

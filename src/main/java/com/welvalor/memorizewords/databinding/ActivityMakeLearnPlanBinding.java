/*
 * Holds typed references to the views of the activity_make_learn_plan layout, so callers do not
 * need repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves 27 views by id in a fixed order and fails on the first one it cannot find. Otherwise it
 * builds an instance whose public fields are set once and never change. The root must be a
 * ConstraintLayout, because bind casts it to that type before handing it to the constructor.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.DCTXView;
import com.welvalor.memorizewords.view.SZSJView;

/**
 * Instances come only from bind, since the constructor is private. So every field of a live
 * instance points at a view that bind found under the same root.
 */
public final class ActivityMakeLearnPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DCTXView dctx;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than
   * containing them, so changing its visibility changes theirs.
   */
  @NonNull
  public final Group groupNewMode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final LinearLayoutCompat llEveryDayLearnPlan;

  @NonNull
  public final LinearLayoutCompat llLearnPlanAndTimePlan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final Space sp;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvApplyTime;

  @NonNull
  public final ShapeTextView stvApplyUnit;

  @NonNull
  public final SZSJView szsj;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPlanDay;

  @NonNull
  public final AppCompatTextView tvResetPlan;

  @NonNull
  public final TextView tvStudyFun;

  @NonNull
  public final AppCompatTextView tvUnitCount;

  @NonNull
  public final AppCompatTextView tvViewAllUnit;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only stores the references it receives and checks nothing itself. The non-null guarantee on
   * each field rests on bind having tested every argument first.
   */
  private ActivityMakeLearnPlanBinding(@NonNull ConstraintLayout rootView, @NonNull DCTXView dctx,
      @NonNull Group groupNewMode, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBottom,
      @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivPlus,
      @NonNull LinearLayoutCompat llEveryDayLearnPlan,
      @NonNull LinearLayoutCompat llLearnPlanAndTimePlan, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvUnit, @NonNull ShapeImageView sivCover, @NonNull Space sp,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvApplyTime,
      @NonNull ShapeTextView stvApplyUnit, @NonNull SZSJView szsj,
      @NonNull AppCompatTextView tvGradeName, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvNumber, @NonNull AppCompatTextView tvPlanDay,
      @NonNull AppCompatTextView tvResetPlan, @NonNull TextView tvStudyFun,
      @NonNull AppCompatTextView tvUnitCount, @NonNull AppCompatTextView tvViewAllUnit,
      @NonNull AppCompatTextView tvWordsCount, @NonNull AppCompatTextView tvYes, @NonNull View view) {
    this.rootView = rootView;
    this.dctx = dctx;
    this.groupNewMode = groupNewMode;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llEveryDayLearnPlan = llEveryDayLearnPlan;
    this.llLearnPlanAndTimePlan = llLearnPlanAndTimePlan;
    this.recyclerView = recyclerView;
    this.rvUnit = rvUnit;
    this.sivCover = sivCover;
    this.sp = sp;
    this.statusBar = statusBar;
    this.stvApplyTime = stvApplyTime;
    this.stvApplyUnit = stvApplyUnit;
    this.szsj = szsj;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPlanDay = tvPlanDay;
    this.tvResetPlan = tvResetPlan;
    this.tvStudyFun = tvStudyFun;
    this.tvUnitCount = tvUnitCount;
    this.tvViewAllUnit = tvViewAllUnit;
    this.tvWordsCount = tvWordsCount;
    this.tvYes = tvYes;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no container to
   * build params from, and the root stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityMakeLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityMakeLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent's
    // type without attaching. Attaching is done separately so that bind always receives the
    // inflated root, not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_make_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activity_make_learn_plan layout. Throws NullPointerException naming the
   * first missing id, and ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityMakeLearnPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error code below, with id still holding the id that
    // failed. The block can never fall through, because it ends in a return.
    missingId: {
      id = R.id.dctx;
      // The generic lookup casts its result to the variable's type. So a view with this id but
      // another class fails here with ClassCastException rather than later.
      DCTXView dctx = ViewBindings.findChildViewById(rootView, id);
      if (dctx == null) {
        break missingId;
      }

      id = R.id.group_new_mode;
      Group groupNewMode = ViewBindings.findChildViewById(rootView, id);
      if (groupNewMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_every_day_learn_plan;
      LinearLayoutCompat llEveryDayLearnPlan = ViewBindings.findChildViewById(rootView, id);
      if (llEveryDayLearnPlan == null) {
        break missingId;
      }

      id = R.id.ll_learn_plan_and_time_plan;
      LinearLayoutCompat llLearnPlanAndTimePlan = ViewBindings.findChildViewById(rootView, id);
      if (llLearnPlanAndTimePlan == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_apply_time;
      ShapeTextView stvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (stvApplyTime == null) {
        break missingId;
      }

      id = R.id.stv_apply_unit;
      ShapeTextView stvApplyUnit = ViewBindings.findChildViewById(rootView, id);
      if (stvApplyUnit == null) {
        break missingId;
      }

      id = R.id.szsj;
      SZSJView szsj = ViewBindings.findChildViewById(rootView, id);
      if (szsj == null) {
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

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_plan_day;
      AppCompatTextView tvPlanDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDay == null) {
        break missingId;
      }

      id = R.id.tv_reset_plan;
      AppCompatTextView tvResetPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPlan == null) {
        break missingId;
      }

      id = R.id.tv_study_fun;
      TextView tvStudyFun = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyFun == null) {
        break missingId;
      }

      id = R.id.tv_unit_count;
      AppCompatTextView tvUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_view_all_unit;
      AppCompatTextView tvViewAllUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllUnit == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Last of the 27 lookups. Reaching the return below means every one returned non-null, so
      // all fields of the new binding are set.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityMakeLearnPlanBinding((ConstraintLayout) rootView, dctx, groupNewMode,
          ivBack, ivBottom, ivMinus, ivPlus, llEveryDayLearnPlan, llLearnPlanAndTimePlan,
          recyclerView, rvUnit, sivCover, sp, statusBar, stvApplyTime, stvApplyUnit, szsj,
          tvGradeName, tvName, tvNumber, tvPlanDay, tvResetPlan, tvStudyFun, tvUnitCount,
          tvViewAllUnit, tvWordsCount, tvYes, view);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing iv_back
    // yields a message ending in :id/iv_back, and only that first missing id is named even if
    // later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

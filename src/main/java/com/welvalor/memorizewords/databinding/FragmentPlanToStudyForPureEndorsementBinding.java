/*
 * Turns the fragment_plan_to_study_for_pure_endorsement layout into one object with a typed final
 * field for each of its named child views, so callers reach each child without calling
 * findViewById themselves. Control enters through one of the two inflate methods, which build the
 * view tree and pass its root to bind, or through bind directly when the tree already exists. bind
 * resolves 55 child views by resource ID in a fixed order and calls the private constructor only
 * when every lookup succeeds. The object holds no other state, and getRoot hands back the root
 * ConstraintLayout for the caller to place in its own hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Every field is final and is set once by the private constructor, so each reference stays tied to
 * the tree given to bind. A newly inflated tree needs a new binding object.
 */
public final class FragmentPlanToStudyForPureEndorsementBinding implements ViewBinding {
  /**
   * This is the same object as clContent, because bind passes the root view into both constructor
   * slots. It is kept private and is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind does not look this up by ID. It casts the root view itself into this field, so it never
   * refers to a descendant.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Each public field below is filled from the lookup of its matching R.id in bind. None can be
   * null, because bind throws rather than build a binding with a gap.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivQuestionMarkCover;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSwitch;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * The declared type is plain ImageView, so any ImageView subclass under R.id.iv_switch_book
   * passes the cast in bind. The AppCompat-typed fields accept only that class or its subclasses.
   */
  @NonNull
  public final ImageView ivSwitchBook;

  @NonNull
  public final AppCompatTextView jrjh;

  @NonNull
  public final ShapeTextView newStudyStatus;

  /**
   * This type comes from an outside library, and bind casts to it like the other fields. The view
   * under R.id.progress_view must therefore be this class or a subclass.
   */
  @NonNull
  public final RoundCornerProgressBar progressView;

  @NonNull
  public final ShapeTextView reviewStudyStatus;

  @NonNull
  public final RecyclerView rvStudyPaln;

  @NonNull
  public final ShapeImageView sivBg2;

  @NonNull
  public final ShapeImageView sivBg3;

  @NonNull
  public final ShapeImageView sivBg4;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final ShapeImageView sivDoneStudy;

  @NonNull
  public final ShapeImageView sivPlanBg;

  @NonNull
  public final ShapeImageView sivPlanIcon;

  @NonNull
  public final ShapeImageView sivStudyPlan;

  @NonNull
  public final ShapeImageView sivUndoStudy2;

  @NonNull
  public final Space spStudyPlan;

  /**
   * A Space takes up layout room but draws nothing. It is still required, so a layout without
   * R.id.space makes bind throw just as it would for a visible view.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvPlan;

  @NonNull
  public final ShapeTextView stvReview;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ShapeTextView stvStudyDetail;

  @NonNull
  public final ShapeTextView stvSwitchStudyMode;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeView svBg1;

  @NonNull
  public final ShapeView svBg2;

  @NonNull
  public final ShapeView svRedPointCover;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final TextView tvDescStudyPlan;

  @NonNull
  public final ShapeTextView tvEditPlane;

  @NonNull
  public final AppCompatTextView tvLearnNextUnit;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  @NonNull
  public final AppCompatTextView tvLjxcCount2;

  @NonNull
  public final AppCompatTextView tvNeedNewLearning;

  @NonNull
  public final AppCompatTextView tvNeedReview;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final AppCompatTextView tvRelearningToday;

  @NonNull
  public final ShapeTextView tvSwitch;

  @NonNull
  public final TextView tvSwitchBook;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final GradientTextView tvTitleF;

  @NonNull
  public final TextView tvTitleStudyPlan;

  @NonNull
  public final AppCompatTextView tvXufuxi;

  /**
   * The constructor is private, so bind is the only way to build a binding, and every argument is
   * a non-null view found in one tree. Several parameters share a type, so swapping two of the
   * same type would compile but wire the wrong view to a field.
   */
  private FragmentPlanToStudyForPureEndorsementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivBack,
      @NonNull ShowPartImageView ivBg, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivQuestionMarkCover,
      @NonNull AppCompatImageView ivQuestionMarkSwitch, @NonNull AppCompatImageView ivSwitch,
      @NonNull ImageView ivSwitchBook, @NonNull AppCompatTextView jrjh,
      @NonNull ShapeTextView newStudyStatus, @NonNull RoundCornerProgressBar progressView,
      @NonNull ShapeTextView reviewStudyStatus, @NonNull RecyclerView rvStudyPaln,
      @NonNull ShapeImageView sivBg2, @NonNull ShapeImageView sivBg3, @NonNull ShapeImageView sivBg4,
      @NonNull ShapeImageView sivCover, @NonNull ShapeImageView sivDoneStudy,
      @NonNull ShapeImageView sivPlanBg, @NonNull ShapeImageView sivPlanIcon,
      @NonNull ShapeImageView sivStudyPlan, @NonNull ShapeImageView sivUndoStudy2,
      @NonNull Space spStudyPlan, @NonNull Space space, @NonNull Space space1,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvPlan,
      @NonNull ShapeTextView stvReview, @NonNull ShapeTextView stvStart,
      @NonNull ShapeTextView stvStudyDetail, @NonNull ShapeTextView stvSwitchStudyMode,
      @NonNull ShapeView svBg, @NonNull ShapeView svBg1, @NonNull ShapeView svBg2,
      @NonNull ShapeView svRedPointCover, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull TextView tvDescStudyPlan, @NonNull ShapeTextView tvEditPlane,
      @NonNull AppCompatTextView tvLearnNextUnit, @NonNull AppCompatTextView tvLjxcCount,
      @NonNull AppCompatTextView tvLjxcCount2, @NonNull AppCompatTextView tvNeedNewLearning,
      @NonNull AppCompatTextView tvNeedReview, @NonNull TextView tvNoData,
      @NonNull AppCompatTextView tvRelearningToday, @NonNull ShapeTextView tvSwitch,
      @NonNull TextView tvSwitchBook, @NonNull AppCompatTextView tvSyts,
      @NonNull AppCompatTextView tvTitle, @NonNull GradientTextView tvTitleF,
      @NonNull TextView tvTitleStudyPlan, @NonNull AppCompatTextView tvXufuxi) {
    // These are plain assignments with no copying or checks, because all validation happens in
    // bind before the constructor runs.
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivClick2ViewBookWords = ivClick2ViewBookWords;
    this.ivPlus = ivPlus;
    this.ivQuestionMarkCover = ivQuestionMarkCover;
    this.ivQuestionMarkSwitch = ivQuestionMarkSwitch;
    this.ivSwitch = ivSwitch;
    this.ivSwitchBook = ivSwitchBook;
    this.jrjh = jrjh;
    this.newStudyStatus = newStudyStatus;
    this.progressView = progressView;
    this.reviewStudyStatus = reviewStudyStatus;
    this.rvStudyPaln = rvStudyPaln;
    this.sivBg2 = sivBg2;
    this.sivBg3 = sivBg3;
    this.sivBg4 = sivBg4;
    this.sivCover = sivCover;
    this.sivDoneStudy = sivDoneStudy;
    this.sivPlanBg = sivPlanBg;
    this.sivPlanIcon = sivPlanIcon;
    this.sivStudyPlan = sivStudyPlan;
    this.sivUndoStudy2 = sivUndoStudy2;
    this.spStudyPlan = spStudyPlan;
    this.space = space;
    this.space1 = space1;
    this.statusBar = statusBar;
    this.stvPlan = stvPlan;
    this.stvReview = stvReview;
    this.stvStart = stvStart;
    this.stvStudyDetail = stvStudyDetail;
    this.stvSwitchStudyMode = stvSwitchStudyMode;
    this.svBg = svBg;
    this.svBg1 = svBg1;
    this.svBg2 = svBg2;
    this.svRedPointCover = svRedPointCover;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDescStudyPlan = tvDescStudyPlan;
    this.tvEditPlane = tvEditPlane;
    this.tvLearnNextUnit = tvLearnNextUnit;
    this.tvLjxcCount = tvLjxcCount;
    this.tvLjxcCount2 = tvLjxcCount2;
    this.tvNeedNewLearning = tvNeedNewLearning;
    this.tvNeedReview = tvNeedReview;
    this.tvNoData = tvNoData;
    this.tvRelearningToday = tvRelearningToday;
    this.tvSwitch = tvSwitch;
    this.tvSwitchBook = tvSwitchBook;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
    this.tvTitleF = tvTitleF;
    this.tvTitleStudyPlan = tvTitleStudyPlan;
    this.tvXufuxi = tvXufuxi;
  }

  /**
   * This implements ViewBinding with the covariant ConstraintLayout return type, so callers get
   * the concrete layout class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's XML layout parameters against a
   * container. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentPlanToStudyForPureEndorsementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the attach branch of the three-argument method from
    // touching the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanToStudyForPureEndorsementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attachToParent is true.
    // LayoutInflater then returns the layout's own root rather than the parent, while still using
    // parent to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_plan_to_study_for_pure_endorsement, parent, false);
    // Attaching is done here instead of by the inflater. The precondition is that parent is
    // non-null whenever attachToParent is true, because addView is called on it directly. For
    // example, inflate(inflater, container, true) adds root to container and then binds root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so adding root to parent first does not widen the lookups to
    // views outside this layout.
    return bind(root);
  }

  /**
   * This method takes an already inflated view, for example the one made by inflate. The root must
   * be a ConstraintLayout: the cast into clContent runs before any lookup, so any other root type
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentPlanToStudyForPureEndorsementBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search with an exception.
    int id;
    // The labeled block works as a forward jump. break missingId skips the constructor call and
    // falls through to the error path after the block, while the normal path returns from inside
    // it. id is declared outside the block so the error path can still read the last ID tried.
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each step stores the ID in id before searching, and that order is what lets the error path
      // name the view that failed. ViewBindings.findChildViewById looks for the ID among the
      // descendants of rootView.
      id = R.id.iv_back;
      // The generic result is cast to the declared type at this assignment. A view that carries
      // this ID but has an unrelated class fails with ClassCastException, not with the
      // missing-view exception.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_click2_view_book_words;
      AppCompatImageView ivClick2ViewBookWords = ViewBindings.findChildViewById(rootView, id);
      if (ivClick2ViewBookWords == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_cover;
      AppCompatImageView ivQuestionMarkCover = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkCover == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_switch;
      AppCompatImageView ivQuestionMarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch_book;
      ImageView ivSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBook == null) {
        break missingId;
      }

      id = R.id.jrjh;
      AppCompatTextView jrjh = ViewBindings.findChildViewById(rootView, id);
      if (jrjh == null) {
        break missingId;
      }

      id = R.id.new_study_status;
      ShapeTextView newStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (newStudyStatus == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RoundCornerProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.review_study_status;
      ShapeTextView reviewStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (reviewStudyStatus == null) {
        break missingId;
      }

      id = R.id.rv_study_paln;
      RecyclerView rvStudyPaln = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPaln == null) {
        break missingId;
      }

      id = R.id.siv_bg2;
      ShapeImageView sivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg2 == null) {
        break missingId;
      }

      id = R.id.siv_bg3;
      ShapeImageView sivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg3 == null) {
        break missingId;
      }

      id = R.id.siv_bg4;
      ShapeImageView sivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg4 == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.siv_done_study;
      ShapeImageView sivDoneStudy = ViewBindings.findChildViewById(rootView, id);
      if (sivDoneStudy == null) {
        break missingId;
      }

      id = R.id.siv_plan_bg;
      ShapeImageView sivPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (sivPlanBg == null) {
        break missingId;
      }

      id = R.id.siv_plan_icon;
      ShapeImageView sivPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivPlanIcon == null) {
        break missingId;
      }

      id = R.id.siv_study_plan;
      ShapeImageView sivStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (sivStudyPlan == null) {
        break missingId;
      }

      id = R.id.siv_undo_study2;
      ShapeImageView sivUndoStudy2 = ViewBindings.findChildViewById(rootView, id);
      if (sivUndoStudy2 == null) {
        break missingId;
      }

      id = R.id.sp_study_plan;
      Space spStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (spStudyPlan == null) {
        break missingId;
      }

      // The order of checks decides which ID gets reported. If both space and status_bar were
      // absent, space is tried first, so its name appears in the message and status_bar is never
      // searched.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_plan;
      ShapeTextView stvPlan = ViewBindings.findChildViewById(rootView, id);
      if (stvPlan == null) {
        break missingId;
      }

      id = R.id.stv_review;
      ShapeTextView stvReview = ViewBindings.findChildViewById(rootView, id);
      if (stvReview == null) {
        break missingId;
      }

      id = R.id.stv_start;
      ShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.stv_study_detail;
      ShapeTextView stvStudyDetail = ViewBindings.findChildViewById(rootView, id);
      if (stvStudyDetail == null) {
        break missingId;
      }

      id = R.id.stv_switch_study_mode;
      ShapeTextView stvSwitchStudyMode = ViewBindings.findChildViewById(rootView, id);
      if (stvSwitchStudyMode == null) {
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

      id = R.id.sv_bg2;
      ShapeView svBg2 = ViewBindings.findChildViewById(rootView, id);
      if (svBg2 == null) {
        break missingId;
      }

      id = R.id.sv_red_point_cover;
      ShapeView svRedPointCover = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointCover == null) {
        break missingId;
      }

      // No lookup is limited to a container. Every ID, whether nested inside this refresh layout
      // or elsewhere, is searched from rootView, so a duplicate ID anywhere under the root
      // resolves to the first match the search reaches.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_study_plan;
      TextView tvDescStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_edit_plane;
      ShapeTextView tvEditPlane = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPlane == null) {
        break missingId;
      }

      id = R.id.tv_learn_next_unit;
      AppCompatTextView tvLearnNextUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnNextUnit == null) {
        break missingId;
      }

      id = R.id.tv_ljxc_count;
      AppCompatTextView tvLjxcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxcCount == null) {
        break missingId;
      }

      id = R.id.tv_ljxc_count2;
      AppCompatTextView tvLjxcCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxcCount2 == null) {
        break missingId;
      }

      id = R.id.tv_need_new_learning;
      AppCompatTextView tvNeedNewLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedNewLearning == null) {
        break missingId;
      }

      id = R.id.tv_need_review;
      AppCompatTextView tvNeedReview = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedReview == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_relearning_today;
      AppCompatTextView tvRelearningToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearningToday == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      ShapeTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_book;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      id = R.id.tv_syts;
      AppCompatTextView tvSyts = ViewBindings.findChildViewById(rootView, id);
      if (tvSyts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_f;
      GradientTextView tvTitleF = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleF == null) {
        break missingId;
      }

      id = R.id.tv_title_study_plan;
      TextView tvTitleStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStudyPlan == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 55 IDs resolved to views of the
      // expected types.
      id = R.id.tv_xufuxi;
      AppCompatTextView tvXufuxi = ViewBindings.findChildViewById(rootView, id);
      if (tvXufuxi == null) {
        break missingId;
      }

      // This is reached only when no break fired. rootView is cast again here, which cannot fail
      // because the same cast already succeeded for clContent, and it fills both the root slot and
      // clContent.
      return new FragmentPlanToStudyForPureEndorsementBinding((ConstraintLayout) rootView, clContent,
          ivBack, ivBg, ivClick2ViewBookWords, ivPlus, ivQuestionMarkCover, ivQuestionMarkSwitch,
          ivSwitch, ivSwitchBook, jrjh, newStudyStatus, progressView, reviewStudyStatus,
          rvStudyPaln, sivBg2, sivBg3, sivBg4, sivCover, sivDoneStudy, sivPlanBg, sivPlanIcon,
          sivStudyPlan, sivUndoStudy2, spStudyPlan, space, space1, statusBar, stvPlan, stvReview,
          stvStart, stvStudyDetail, stvSwitchStudyMode, svBg, svBg1, svBg2, svRedPointCover,
          swipeRefreshLayout, tv1, tv2, tv3, tvDescStudyPlan, tvEditPlane, tvLearnNextUnit,
          tvLjxcCount, tvLjxcCount2, tvNeedNewLearning, tvNeedReview, tvNoData, tvRelearningToday,
          tvSwitch, tvSwitchBook, tvSyts, tvTitle, tvTitleF, tvTitleStudyPlan, tvXufuxi);
    }
    // This runs only after a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns it into the full package:type/entry form; an unresolved
    // R.id.tv_xufuxi, for instance, gives a name ending in id/tv_xufuxi.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these IDs fails here, when bind runs, before any field could be
    // read as null. The message carries the resource name so the absent view can be found in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

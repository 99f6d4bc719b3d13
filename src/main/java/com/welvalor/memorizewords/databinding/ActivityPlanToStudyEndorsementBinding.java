/*
 * Wraps one inflated activity_plan_to_study_endorsement layout and holds a typed reference to each
 * view it needs, so callers reach views through fields instead of repeated id lookups. Control
 * enters through inflate, which builds the view tree and hands its root to bind, or directly
 * through bind when the tree already exists. bind looks up each required id below the root in a
 * fixed order. It calls the private constructor only once every lookup has produced a view; the
 * first absent id ends the search and is reported in a NullPointerException. The root itself
 * doubles as the content layout, so getRoot and clContent return the same object.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Instances come only from bind, so every field is set once to a non-null view and never
 * reassigned. Holding a binding keeps every referenced view, and so the whole tree, reachable.
 */
public final class ActivityPlanToStudyEndorsementBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before constructing; the
   * same reference is also stored in clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPageTurn;

  @NonNull
  public final ShapeView bgSec;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is identical to getRoot()
   * rather than a nested layout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group references other views by id, and setting its visibility applies that
   * visibility to each referenced view, overriding visibility set on those views one by one.
   */
  @NonNull
  public final Group groupPalStudy;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivIntoPhoneticSymbol;

  @NonNull
  public final AppCompatImageView ivIntoRootsAffixes;

  @NonNull
  public final AppCompatImageView ivIntoSpelling;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivQuestionMarkCover;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSwitch;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatTextView jrjh;

  @NonNull
  public final RoundCornerProgressBar progressView;

  @NonNull
  public final RecyclerView rvStudyPaln;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final ShapeImageView sivStudyPlan;

  @NonNull
  public final Space spSec;

  @NonNull
  public final Space spStudyPlan;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView stvStart;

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
  public final AppCompatTextView tvNeedNewLearning;

  @NonNull
  public final AppCompatTextView tvNeedReview;

  @NonNull
  public final AppCompatTextView tvPhoneticSymbol;

  @NonNull
  public final AppCompatTextView tvRelearningToday;

  @NonNull
  public final AppCompatTextView tvRootsAffixes;

  @NonNull
  public final AppCompatTextView tvSpelling;

  @NonNull
  public final ShapeTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleStudyPlan;

  /**
   * Private, so the non-null annotations hold by construction: bind calls this only after
   * resolving every argument. Parameters arrive in field declaration order and each is stored
   * unchanged.
   */
  private ActivityPlanToStudyEndorsementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgPageTurn, @NonNull ShapeView bgSec, @NonNull ConstraintLayout clContent,
      @NonNull Group groupPalStudy, @NonNull AppCompatImageView ivBack,
      @NonNull ShowPartImageView ivBg, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivIntoPhoneticSymbol,
      @NonNull AppCompatImageView ivIntoRootsAffixes, @NonNull AppCompatImageView ivIntoSpelling,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivQuestionMarkCover,
      @NonNull AppCompatImageView ivQuestionMarkSwitch, @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatTextView jrjh, @NonNull RoundCornerProgressBar progressView,
      @NonNull RecyclerView rvStudyPaln, @NonNull ShapeImageView sivCover,
      @NonNull ShapeImageView sivStudyPlan, @NonNull Space spSec, @NonNull Space spStudyPlan,
      @NonNull Space space, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView stvStart, @NonNull ShapeView svBg, @NonNull ShapeView svBg1,
      @NonNull ShapeView svBg2, @NonNull ShapeView svRedPointCover,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull TextView tvDescStudyPlan, @NonNull ShapeTextView tvEditPlane,
      @NonNull AppCompatTextView tvLearnNextUnit, @NonNull AppCompatTextView tvLjxcCount,
      @NonNull AppCompatTextView tvNeedNewLearning, @NonNull AppCompatTextView tvNeedReview,
      @NonNull AppCompatTextView tvPhoneticSymbol, @NonNull AppCompatTextView tvRelearningToday,
      @NonNull AppCompatTextView tvRootsAffixes, @NonNull AppCompatTextView tvSpelling,
      @NonNull ShapeTextView tvSwitch, @NonNull AppCompatTextView tvSyts,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTitleStudyPlan) {
    this.rootView = rootView;
    this.bgPageTurn = bgPageTurn;
    this.bgSec = bgSec;
    this.clContent = clContent;
    this.groupPalStudy = groupPalStudy;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivClick2ViewBookWords = ivClick2ViewBookWords;
    this.ivIntoPhoneticSymbol = ivIntoPhoneticSymbol;
    this.ivIntoRootsAffixes = ivIntoRootsAffixes;
    this.ivIntoSpelling = ivIntoSpelling;
    this.ivPlus = ivPlus;
    this.ivQuestionMarkCover = ivQuestionMarkCover;
    this.ivQuestionMarkSwitch = ivQuestionMarkSwitch;
    this.ivSwitch = ivSwitch;
    this.jrjh = jrjh;
    this.progressView = progressView;
    this.rvStudyPaln = rvStudyPaln;
    this.sivCover = sivCover;
    this.sivStudyPlan = sivStudyPlan;
    this.spSec = spSec;
    this.spStudyPlan = spStudyPlan;
    this.space = space;
    this.statusBar = statusBar;
    this.stvStart = stvStart;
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
    this.tvNeedNewLearning = tvNeedNewLearning;
    this.tvNeedReview = tvNeedReview;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.tvRelearningToday = tvRelearningToday;
    this.tvRootsAffixes = tvRootsAffixes;
    this.tvSpelling = tvSpelling;
    this.tvSwitch = tvSwitch;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
    this.tvTitleStudyPlan = tvTitleStudyPlan;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers need no cast;
   * the object is the one bind received, also exposed as clContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent type to be turned
   * into layout params, and the result is left detached.
   */
  @NonNull
  public static ActivityPlanToStudyEndorsementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build the root's layout params for that parent type
   * while still inflating detached. When attachToParent is true, parent must be non-null,
   * otherwise addView below throws NullPointerException.
   */
  @NonNull
  public static ActivityPlanToStudyEndorsementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because inflating with true would return parent instead of
    // the layout's own root, and bind would then cast and search the wrong view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_plan_to_study_endorsement, parent, false);
    // Attaching happens before bind, so if a required id is missing the new view is still left
    // added to parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built hierarchy whose top view is this layout's root. Each found view is
   * cast to its declared local type on assignment, so a view of the wrong class throws
   * ClassCastException instead of going through the missing-id report.
   */
  @NonNull
  public static ActivityPlanToStudyEndorsementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Code after this block runs only via break, because the block ends in a return. So id always
    // holds the id whose lookup failed when the message is built.
    missingId: {
      // Lookups run in this fixed order, and with several ids absent only the earliest here is
      // reported. For example, if both iv_back and tv_title are missing, bg_page_turn, bg_sec and
      // group_pal_study are found, iv_back fails, and tv_title is never checked.
      id = R.id.bg_page_turn;
      View bgPageTurn = ViewBindings.findChildViewById(rootView, id);
      if (bgPageTurn == null) {
        break missingId;
      }

      id = R.id.bg_sec;
      ShapeView bgSec = ViewBindings.findChildViewById(rootView, id);
      if (bgSec == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root of another class fails here with
      // ClassCastException rather than with the missing-view message; the two lookups above still
      // run first.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.group_pal_study;
      Group groupPalStudy = ViewBindings.findChildViewById(rootView, id);
      if (groupPalStudy == null) {
        break missingId;
      }

      id = R.id.iv_back;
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

      id = R.id.iv_into_phonetic_symbol;
      AppCompatImageView ivIntoPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.iv_into_roots_affixes;
      AppCompatImageView ivIntoRootsAffixes = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoRootsAffixes == null) {
        break missingId;
      }

      id = R.id.iv_into_spelling;
      AppCompatImageView ivIntoSpelling = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoSpelling == null) {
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

      id = R.id.jrjh;
      AppCompatTextView jrjh = ViewBindings.findChildViewById(rootView, id);
      if (jrjh == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RoundCornerProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_study_paln;
      RecyclerView rvStudyPaln = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPaln == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.siv_study_plan;
      ShapeImageView sivStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (sivStudyPlan == null) {
        break missingId;
      }

      id = R.id.sp_sec;
      Space spSec = ViewBindings.findChildViewById(rootView, id);
      if (spSec == null) {
        break missingId;
      }

      id = R.id.sp_study_plan;
      Space spStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (spStudyPlan == null) {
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

      id = R.id.stv_start;
      AppCompatTextView stvStart = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_phonetic_symbol;
      AppCompatTextView tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.tv_relearning_today;
      AppCompatTextView tvRelearningToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearningToday == null) {
        break missingId;
      }

      id = R.id.tv_roots_affixes;
      AppCompatTextView tvRootsAffixes = ViewBindings.findChildViewById(rootView, id);
      if (tvRootsAffixes == null) {
        break missingId;
      }

      id = R.id.tv_spelling;
      AppCompatTextView tvSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvSpelling == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      ShapeTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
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

      id = R.id.tv_title_study_plan;
      TextView tvTitleStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStudyPlan == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is passed twice, as rootView and as
      // clContent. Argument order must match the constructor exactly, since many neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivityPlanToStudyEndorsementBinding((ConstraintLayout) rootView, bgPageTurn,
          bgSec, clContent, groupPalStudy, ivBack, ivBg, ivClick2ViewBookWords,
          ivIntoPhoneticSymbol, ivIntoRootsAffixes, ivIntoSpelling, ivPlus, ivQuestionMarkCover,
          ivQuestionMarkSwitch, ivSwitch, jrjh, progressView, rvStudyPaln, sivCover, sivStudyPlan,
          spSec, spStudyPlan, space, statusBar, stvStart, svBg, svBg1, svBg2, svRedPointCover,
          swipeRefreshLayout, tv1, tv2, tv3, tvDescStudyPlan, tvEditPlane, tvLearnNextUnit,
          tvLjxcCount, tvNeedNewLearning, tvNeedReview, tvPhoneticSymbol, tvRelearningToday,
          tvRootsAffixes, tvSpelling, tvSwitch, tvSyts, tvTitle, tvTitleStudyPlan);
    }
    // Converts the numeric id into its resource name for the message; a missing iv_bg, for
    // instance, gives a name of the form package:id/iv_bg. This local shares the block label's
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from both bind and inflate, since inflate ends by calling bind; no binding is
    // returned, so a partly resolved instance is never visible to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

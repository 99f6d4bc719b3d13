/*
 * Holds typed references to the views of the fragment_plan_to_study_endorsement layout, so callers
 * read fields instead of repeating id lookups. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or calls bind directly on a root
 * it already has. bind looks up each required child by id in a fixed order and binds the included
 * ic2 section through its own binding class. It then passes all results to the private
 * constructor, which only stores them. If any lookup finds nothing, bind stops and throws with
 * that id's resource name, so an instance never exists half-filled.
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
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Immutable once built: every field is final and assigned once in the constructor. Each field is
 * marked non-null because bind refuses to construct an instance while any lookup has returned
 * null.
 */
public final class FragmentPlanToStudyEndorsementBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, which is the
   * single accessor the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPageTurn;

  @NonNull
  public final ShapeView bgSec;

  /**
   * Same object as rootView: bind casts the root to fill this field rather than searching for it
   * by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Found by an id lookup under the root, so unlike clContent it is a separate view nested inside
   * the root.
   */
  @NonNull
  public final ConstraintLayout clContent1;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, and
   * those references are set in the layout, not here.
   */
  @NonNull
  public final Group groupPalStudy;

  @NonNull
  public final GradientTextView gtvTitle;

  /**
   * Binding for an included section, built by FragmentPlanToStudyForPureEndorsementBinding.bind on
   * the child with id ic2. Views inside that include are reached through this object's own fields,
   * not through fields of this class.
   */
  @NonNull
  public final FragmentPlanToStudyForPureEndorsementBinding ic2;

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

  /**
   * Declared as a plain TextView, unlike most text fields here. Each declared type must match the
   * class used in the layout, because the generic result of findChildViewById is cast on
   * assignment and a mismatch throws ClassCastException inside bind.
   */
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
   * Private, so the only path to an instance is bind, called directly or through inflate, and bind
   * guarantees every argument is non-null. Argument order must match the call in bind exactly.
   * Many parameters share a type, so swapping two AppCompatTextView arguments would compile yet
   * wire the wrong views to the fields.
   */
  private FragmentPlanToStudyEndorsementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgPageTurn, @NonNull ShapeView bgSec, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clContent1, @NonNull Group groupPalStudy,
      @NonNull GradientTextView gtvTitle, @NonNull FragmentPlanToStudyForPureEndorsementBinding ic2,
      @NonNull AppCompatImageView ivBack, @NonNull ShowPartImageView ivBg,
      @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivIntoPhoneticSymbol,
      @NonNull AppCompatImageView ivIntoRootsAffixes, @NonNull AppCompatImageView ivIntoSpelling,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivQuestionMarkCover,
      @NonNull AppCompatImageView ivQuestionMarkSwitch, @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatTextView jrjh, @NonNull RoundCornerProgressBar progressView,
      @NonNull RecyclerView rvStudyPaln, @NonNull ShapeImageView sivCover,
      @NonNull ShapeImageView sivStudyPlan, @NonNull Space spSec, @NonNull Space spStudyPlan,
      @NonNull Space space, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView stvStart, @NonNull ShapeTextView stvSwitchStudyMode,
      @NonNull ShapeView svBg, @NonNull ShapeView svBg1, @NonNull ShapeView svBg2,
      @NonNull ShapeView svRedPointCover, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull TextView tvDescStudyPlan,
      @NonNull ShapeTextView tvEditPlane, @NonNull AppCompatTextView tvLearnNextUnit,
      @NonNull AppCompatTextView tvLjxcCount, @NonNull AppCompatTextView tvNeedNewLearning,
      @NonNull AppCompatTextView tvNeedReview, @NonNull AppCompatTextView tvPhoneticSymbol,
      @NonNull AppCompatTextView tvRelearningToday, @NonNull AppCompatTextView tvRootsAffixes,
      @NonNull AppCompatTextView tvSpelling, @NonNull ShapeTextView tvSwitch,
      @NonNull AppCompatTextView tvSyts, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTitleStudyPlan) {
    // Plain assignments with no checks; non-null values rely on bind having rejected every null
    // before calling this.
    this.rootView = rootView;
    this.bgPageTurn = bgPageTurn;
    this.bgSec = bgSec;
    this.clContent = clContent;
    this.clContent1 = clContent1;
    this.groupPalStudy = groupPalStudy;
    this.gtvTitle = gtvTitle;
    this.ic2 = ic2;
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
   * Returns the ConstraintLayout that was passed to bind, the same object held in clContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The inflater then has no parent to build layout params
   * from, so the root's own layout_ attributes are not applied, and the caller must add the root
   * to a container itself.
   */
  @NonNull
  public static FragmentPlanToStudyEndorsementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can generate matching layout params. Attaching is
   * always deferred and done here with addView, which appends the root as the parent's last child,
   * so both branches end in the same bind call on the inflated root.
   */
  @NonNull
  public static FragmentPlanToStudyEndorsementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan_to_study_endorsement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id; when attachToParent is true
    // the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Fills every field from an existing root view. The root must be a ConstraintLayout or the casts
   * throw ClassCastException. Each lookup assigns id before searching, so when a view is missing
   * the break leaves id naming exactly that view, and ids after it are never checked.
   */
  @NonNull
  public static FragmentPlanToStudyEndorsementBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The labeled block lets each failed check jump straight to the error code after it. Control
    // cannot fall off the end of the block normally, because the block ends in a return.
    missingId: {
      // Each check repeats three steps: set id, search under the root, break on null. The order
      // follows the field declarations, and it decides which view is reported when several are
      // missing.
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

      // No lookup here: the root itself serves as clContent, so no id check guards it and the
      // missing-id error can never name it.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_content1;
      ConstraintLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.group_pal_study;
      Group groupPalStudy = ViewBindings.findChildViewById(rootView, id);
      if (groupPalStudy == null) {
        break missingId;
      }

      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      // ic2 is first checked as a plain View, then handed to the nested binding's bind, which runs
      // its own lookups inside that subtree. What happens when something inside the include is
      // wrong is decided by that class, not by this labeled block.
      id = R.id.ic2;
      View ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }
      FragmentPlanToStudyForPureEndorsementBinding binding_ic2 = FragmentPlanToStudyForPureEndorsementBinding.bind(ic2);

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

      // Reached only when every lookup above succeeded. The root is cast again for the private
      // rootView parameter, so rootView and clContent end up referring to the same
      // ConstraintLayout.
      return new FragmentPlanToStudyEndorsementBinding((ConstraintLayout) rootView, bgPageTurn,
          bgSec, clContent, clContent1, groupPalStudy, gtvTitle, binding_ic2, ivBack, ivBg,
          ivClick2ViewBookWords, ivIntoPhoneticSymbol, ivIntoRootsAffixes, ivIntoSpelling, ivPlus,
          ivQuestionMarkCover, ivQuestionMarkSwitch, ivSwitch, jrjh, progressView, rvStudyPaln,
          sivCover, sivStudyPlan, spSec, spStudyPlan, space, statusBar, stvStart, stvSwitchStudyMode,
          svBg, svBg1, svBg2, svRedPointCover, swipeRefreshLayout, tv1, tv2, tv3, tvDescStudyPlan,
          tvEditPlane, tvLearnNextUnit, tvLjxcCount, tvNeedNewLearning, tvNeedReview,
          tvPhoneticSymbol, tvRelearningToday, tvRootsAffixes, tvSpelling, tvSwitch, tvSyts, tvTitle,
          tvTitleStudyPlan);
    }
    // id still holds the value set just before the failed lookup. getResourceName returns the full
    // package:type/entry form, so a missing iv_plus gives a name ending in :id/iv_plus, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so nothing forces callers to
    // handle it, and it propagates out of both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

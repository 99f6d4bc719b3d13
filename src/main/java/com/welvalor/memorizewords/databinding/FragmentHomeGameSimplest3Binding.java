/*
 * Holds typed references to the views of the fragment_home_game_simplest3 layout, so callers can
 * reach each view without repeated id lookups. Every instance is built by bind, which is given
 * either a tree that was already inflated or the root produced by one of the two inflate
 * overloads. bind looks up 59 views in a fixed order. If any lookup returns null, it stops at that
 * view and throws a NullPointerException that names the view's resource; otherwise it passes every
 * view to the private constructor, which stores each one in a final field. After that, the object
 * only exposes those fields and the root returned by getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class FragmentHomeGameSimplest3Binding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and reachable only through getRoot. bind casts
   * the view it receives to this type, so the layout's top-level element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An editable text field. Like every public field here it is final, set once in the constructor,
   * and guaranteed non-null by the checks in bind.
   */
  @NonNull
  public final AppCompatEditText etVip;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to each view the
   * layout lists as referenced by it, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ShapeImageView ivAuxiliaryBg;

  @NonNull
  public final AppCompatImageView ivAuxiliaryInto;

  /**
   * Held with its concrete ShowPartImageView type rather than as a plain ImageView, so that
   * class's own methods are available here without a cast.
   */
  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final ShapeImageView ivBg2;

  @NonNull
  public final AppCompatImageView ivGetVip;

  @NonNull
  public final AppCompatImageView ivInstantMemoryInto;

  @NonNull
  public final AppCompatImageView ivPlanInto;

  /**
   * All six ivPlay fields are declared as plain ImageView, so only the standard ImageView methods
   * are available on them through this binding.
   */
  @NonNull
  public final ImageView ivPlayFive;

  @NonNull
  public final ImageView ivPlayFour;

  @NonNull
  public final ImageView ivPlayOne;

  @NonNull
  public final ImageView ivPlaySix;

  @NonNull
  public final ImageView ivPlayThr;

  @NonNull
  public final ImageView ivPlayTwo;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSearch;

  @NonNull
  public final ShapeImageView ivSpellingBg;

  @NonNull
  public final AppCompatImageView ivSpellingInto;

  @NonNull
  public final ShapeImageView ivTextInstantMemoryBg;

  @NonNull
  public final ShapeImageView ivTextNewBg;

  @NonNull
  public final ShapeImageView ivTextPlanBg;

  @NonNull
  public final AppCompatImageView ivTextbookInto;

  @NonNull
  public final ShapeImageView ivVipBg;

  @NonNull
  public final ShapeImageView ivWelfareBg;

  @NonNull
  public final AppCompatImageView ivWelfareInto;

  /**
   * A Space takes up room in the layout but draws nothing, so only its size and position matter.
   */
  @NonNull
  public final Space spBgPlan;

  @NonNull
  public final Space spBgTextbook;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeImageView svAuxiliaryBg;

  @NonNull
  public final ShapeImageView svInstantMemoryBg;

  @NonNull
  public final ShapeImageView svPlanBg;

  @NonNull
  public final ShapeView svRedPointMessage;

  @NonNull
  public final ShapeView svRedPointSearch;

  @NonNull
  public final ShapeImageView svSpellingBg;

  @NonNull
  public final ShapeImageView svTextbookBg;

  @NonNull
  public final ShapeImageView svWelfareBg;

  /**
   * The binding attaches no listener to this SwipeRefreshLayout. Any refresh handling and any
   * change to the refreshing indicator have to go through this reference.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Field names are the camel-cased form of the view ids, so this field comes from the id tv5, and
   * bind looks it up under that id.
   */
  @NonNull
  public final GradientTextView tv5;

  @NonNull
  public final DrawableTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvDescAuxiliary;

  @NonNull
  public final AppCompatTextView tvDescInstant;

  @NonNull
  public final AppCompatTextView tvDescPlan;

  @NonNull
  public final AppCompatTextView tvDescSpelling;

  @NonNull
  public final AppCompatTextView tvDescTextbook;

  @NonNull
  public final AppCompatTextView tvDescWelfare;

  /**
   * Typed as AppCompatTextView, not as an edit text. In this binding only etVip is typed as an
   * editable field.
   */
  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final DrawableTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvModeCastle;

  @NonNull
  public final AppCompatTextView tvModeClassical;

  @NonNull
  public final AppCompatTextView tvModeIsland;

  @NonNull
  public final DrawableTextView tvOperateDoc;

  @NonNull
  public final GradientTextView tvTitleAuxiliary;

  @NonNull
  public final GradientTextView tvTitleInstantMemory;

  @NonNull
  public final GradientTextView tvTitlePlan;

  @NonNull
  public final GradientTextView tvTitleSpelling;

  @NonNull
  public final GradientTextView tvTitleTextbook;

  @NonNull
  public final GradientTextView tvTitleWelfare;

  /**
   * Declared as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View viewQhms;

  private FragmentHomeGameSimplest3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etVip, @NonNull Group group, @NonNull ShapeImageView ivAuxiliaryBg,
      @NonNull AppCompatImageView ivAuxiliaryInto, @NonNull ShowPartImageView ivBg,
      @NonNull ShapeImageView ivBg2, @NonNull AppCompatImageView ivGetVip,
      @NonNull AppCompatImageView ivInstantMemoryInto, @NonNull AppCompatImageView ivPlanInto,
      @NonNull ImageView ivPlayFive, @NonNull ImageView ivPlayFour, @NonNull ImageView ivPlayOne,
      @NonNull ImageView ivPlaySix, @NonNull ImageView ivPlayThr, @NonNull ImageView ivPlayTwo,
      @NonNull AppCompatImageView ivQuestionMarkSearch, @NonNull ShapeImageView ivSpellingBg,
      @NonNull AppCompatImageView ivSpellingInto,
      @NonNull ShapeImageView ivTextInstantMemoryBg, @NonNull ShapeImageView ivTextNewBg,
      @NonNull ShapeImageView ivTextPlanBg, @NonNull AppCompatImageView ivTextbookInto,
      @NonNull ShapeImageView ivVipBg, @NonNull ShapeImageView ivWelfareBg,
      @NonNull AppCompatImageView ivWelfareInto, @NonNull Space spBgPlan,
      @NonNull Space spBgTextbook, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSearch, @NonNull ShapeImageView svAuxiliaryBg,
      @NonNull ShapeImageView svInstantMemoryBg, @NonNull ShapeImageView svPlanBg,
      @NonNull ShapeView svRedPointMessage, @NonNull ShapeView svRedPointSearch,
      @NonNull ShapeImageView svSpellingBg, @NonNull ShapeImageView svTextbookBg,
      @NonNull ShapeImageView svWelfareBg, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull GradientTextView tv5, @NonNull DrawableTextView tvCalendar,
      @NonNull AppCompatTextView tvDescAuxiliary, @NonNull AppCompatTextView tvDescInstant,
      @NonNull AppCompatTextView tvDescPlan, @NonNull AppCompatTextView tvDescSpelling,
      @NonNull AppCompatTextView tvDescTextbook, @NonNull AppCompatTextView tvDescWelfare,
      @NonNull AppCompatTextView tvInput, @NonNull DrawableTextView tvMessage,
      @NonNull AppCompatTextView tvModeCastle, @NonNull AppCompatTextView tvModeClassical,
      @NonNull AppCompatTextView tvModeIsland, @NonNull DrawableTextView tvOperateDoc,
      @NonNull GradientTextView tvTitleAuxiliary,
      @NonNull GradientTextView tvTitleInstantMemory, @NonNull GradientTextView tvTitlePlan,
      @NonNull GradientTextView tvTitleSpelling, @NonNull GradientTextView tvTitleTextbook,
      @NonNull GradientTextView tvTitleWelfare, @NonNull View viewQhms) {
    // Plain field assignment with no copying and no further lookup. Each field refers to the same
    // view object that sits in the inflated tree, so a change made through a field shows in that
    // tree.
    this.rootView = rootView;
    this.etVip = etVip;
    this.group = group;
    this.ivAuxiliaryBg = ivAuxiliaryBg;
    this.ivAuxiliaryInto = ivAuxiliaryInto;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivGetVip = ivGetVip;
    this.ivInstantMemoryInto = ivInstantMemoryInto;
    this.ivPlanInto = ivPlanInto;
    this.ivPlayFive = ivPlayFive;
    this.ivPlayFour = ivPlayFour;
    this.ivPlayOne = ivPlayOne;
    this.ivPlaySix = ivPlaySix;
    this.ivPlayThr = ivPlayThr;
    this.ivPlayTwo = ivPlayTwo;
    this.ivQuestionMarkSearch = ivQuestionMarkSearch;
    this.ivSpellingBg = ivSpellingBg;
    this.ivSpellingInto = ivSpellingInto;
    this.ivTextInstantMemoryBg = ivTextInstantMemoryBg;
    this.ivTextNewBg = ivTextNewBg;
    this.ivTextPlanBg = ivTextPlanBg;
    this.ivTextbookInto = ivTextbookInto;
    this.ivVipBg = ivVipBg;
    this.ivWelfareBg = ivWelfareBg;
    this.ivWelfareInto = ivWelfareInto;
    this.spBgPlan = spBgPlan;
    this.spBgTextbook = spBgTextbook;
    this.statusBar = statusBar;
    this.stvSearch = stvSearch;
    this.svAuxiliaryBg = svAuxiliaryBg;
    this.svInstantMemoryBg = svInstantMemoryBg;
    this.svPlanBg = svPlanBg;
    this.svRedPointMessage = svRedPointMessage;
    this.svRedPointSearch = svRedPointSearch;
    this.svSpellingBg = svSpellingBg;
    this.svTextbookBg = svTextbookBg;
    this.svWelfareBg = svWelfareBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv5 = tv5;
    this.tvCalendar = tvCalendar;
    this.tvDescAuxiliary = tvDescAuxiliary;
    this.tvDescInstant = tvDescInstant;
    this.tvDescPlan = tvDescPlan;
    this.tvDescSpelling = tvDescSpelling;
    this.tvDescTextbook = tvDescTextbook;
    this.tvDescWelfare = tvDescWelfare;
    this.tvInput = tvInput;
    this.tvMessage = tvMessage;
    this.tvModeCastle = tvModeCastle;
    this.tvModeClassical = tvModeClassical;
    this.tvModeIsland = tvModeIsland;
    this.tvOperateDoc = tvOperateDoc;
    this.tvTitleAuxiliary = tvTitleAuxiliary;
    this.tvTitleInstantMemory = tvTitleInstantMemory;
    this.tvTitlePlan = tvTitlePlan;
    this.tvTitleSpelling = tvTitleSpelling;
    this.tvTitleTextbook = tvTitleTextbook;
    this.tvTitleWelfare = tvTitleWelfare;
    this.viewQhms = viewQhms;
  }

  /**
   * Returns the same ConstraintLayout object that was passed to bind. It is typed narrowly, so
   * callers get ConstraintLayout methods without a cast, and it still meets the ViewBinding
   * contract of returning a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and false. The inflated tree therefore has no
   * parent and no layout params taken from one, and the caller has to place getRoot into a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentHomeGameSimplest3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is then added to it with addView.
   */
  @NonNull
  public static FragmentHomeGameSimplest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot set to false lets the inflater build the
    // root's layout params from the parent. It also still returns the layout's own root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home_game_simplest3, parent, false);
    // Attaching happens as a separate step after inflation, so the same root view reaches bind
    // whether or not it was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing view, so a layout that lacks one of the expected ids fails here
    // instead of returning a partly filled binding.
    return bind(root);
  }

  /**
   * Looks up each expected view under rootView by its id and builds the binding, or throws a
   * NullPointerException naming the first id that was not found. rootView must be the
   * ConstraintLayout root of the inflated layout.
   */
  @NonNull
  public static FragmentHomeGameSimplest3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below with break.
    // The success path leaves only through return, so the code after the block runs only when a
    // view is missing.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id that was just
      // searched. For example, if et_vip is found but group is not, id holds group's id when the
      // block is left.
      id = R.id.et_vip;
      // ViewBindings.findChildViewById searches the descendants of rootView for a view with this
      // id and returns it typed as the assigned variable, or null when no descendant matches.
      AppCompatEditText etVip = ViewBindings.findChildViewById(rootView, id);
      // A null here ends binding at once. The views later in the sequence are never searched, so
      // only the first missing id is reported.
      if (etVip == null) {
        break missingId;
      }

      // The Group is looked up like any other view, so it must also be a descendant of rootView
      // for binding to succeed.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_auxiliary_bg;
      ShapeImageView ivAuxiliaryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxiliaryBg == null) {
        break missingId;
      }

      id = R.id.iv_auxiliary_into;
      AppCompatImageView ivAuxiliaryInto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxiliaryInto == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ShapeImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_get_vip;
      AppCompatImageView ivGetVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVip == null) {
        break missingId;
      }

      id = R.id.iv_instant_memory_into;
      AppCompatImageView ivInstantMemoryInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInstantMemoryInto == null) {
        break missingId;
      }

      id = R.id.iv_plan_into;
      AppCompatImageView ivPlanInto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanInto == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported when several are absent. The
      // sequence follows the ids alphabetically, so if both iv_play_five and iv_play_two are
      // missing, the message names iv_play_five.
      id = R.id.iv_play_five;
      ImageView ivPlayFive = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFive == null) {
        break missingId;
      }

      id = R.id.iv_play_four;
      ImageView ivPlayFour = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFour == null) {
        break missingId;
      }

      id = R.id.iv_play_one;
      ImageView ivPlayOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOne == null) {
        break missingId;
      }

      id = R.id.iv_play_six;
      ImageView ivPlaySix = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySix == null) {
        break missingId;
      }

      id = R.id.iv_play_thr;
      ImageView ivPlayThr = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayThr == null) {
        break missingId;
      }

      id = R.id.iv_play_two;
      ImageView ivPlayTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTwo == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_search;
      AppCompatImageView ivQuestionMarkSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkSearch == null) {
        break missingId;
      }

      id = R.id.iv_spelling_bg;
      ShapeImageView ivSpellingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellingBg == null) {
        break missingId;
      }

      id = R.id.iv_spelling_into;
      AppCompatImageView ivSpellingInto = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellingInto == null) {
        break missingId;
      }

      id = R.id.iv_text_instant_memory_bg;
      ShapeImageView ivTextInstantMemoryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInstantMemoryBg == null) {
        break missingId;
      }

      id = R.id.iv_text_new_bg;
      ShapeImageView ivTextNewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextNewBg == null) {
        break missingId;
      }

      id = R.id.iv_text_plan_bg;
      ShapeImageView ivTextPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextPlanBg == null) {
        break missingId;
      }

      id = R.id.iv_textbook_into;
      AppCompatImageView ivTextbookInto = ViewBindings.findChildViewById(rootView, id);
      if (ivTextbookInto == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ShapeImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_welfare_bg;
      ShapeImageView ivWelfareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareBg == null) {
        break missingId;
      }

      id = R.id.iv_welfare_into;
      AppCompatImageView ivWelfareInto = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareInto == null) {
        break missingId;
      }

      id = R.id.sp_bg_plan;
      Space spBgPlan = ViewBindings.findChildViewById(rootView, id);
      if (spBgPlan == null) {
        break missingId;
      }

      id = R.id.sp_bg_textbook;
      Space spBgTextbook = ViewBindings.findChildViewById(rootView, id);
      if (spBgTextbook == null) {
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

      id = R.id.sv_auxiliary_bg;
      ShapeImageView svAuxiliaryBg = ViewBindings.findChildViewById(rootView, id);
      if (svAuxiliaryBg == null) {
        break missingId;
      }

      id = R.id.sv_instant_memory_bg;
      ShapeImageView svInstantMemoryBg = ViewBindings.findChildViewById(rootView, id);
      if (svInstantMemoryBg == null) {
        break missingId;
      }

      id = R.id.sv_plan_bg;
      ShapeImageView svPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (svPlanBg == null) {
        break missingId;
      }

      id = R.id.sv_red_point_message;
      ShapeView svRedPointMessage = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointMessage == null) {
        break missingId;
      }

      id = R.id.sv_red_point_search;
      ShapeView svRedPointSearch = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointSearch == null) {
        break missingId;
      }

      id = R.id.sv_spelling_bg;
      ShapeImageView svSpellingBg = ViewBindings.findChildViewById(rootView, id);
      if (svSpellingBg == null) {
        break missingId;
      }

      id = R.id.sv_textbook_bg;
      ShapeImageView svTextbookBg = ViewBindings.findChildViewById(rootView, id);
      if (svTextbookBg == null) {
        break missingId;
      }

      id = R.id.sv_welfare_bg;
      ShapeImageView svWelfareBg = ViewBindings.findChildViewById(rootView, id);
      if (svWelfareBg == null) {
        break missingId;
      }

      // A view nested inside another child is still found, because the search covers the whole
      // subtree below rootView rather than only its direct children.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv5;
      GradientTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      DrawableTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_desc_auxiliary;
      AppCompatTextView tvDescAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAuxiliary == null) {
        break missingId;
      }

      id = R.id.tv_desc_instant;
      AppCompatTextView tvDescInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvDescInstant == null) {
        break missingId;
      }

      id = R.id.tv_desc_plan;
      AppCompatTextView tvDescPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlan == null) {
        break missingId;
      }

      id = R.id.tv_desc_spelling;
      AppCompatTextView tvDescSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSpelling == null) {
        break missingId;
      }

      id = R.id.tv_desc_textbook;
      AppCompatTextView tvDescTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTextbook == null) {
        break missingId;
      }

      id = R.id.tv_desc_welfare;
      AppCompatTextView tvDescWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWelfare == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_message;
      DrawableTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mode_castle;
      AppCompatTextView tvModeCastle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeCastle == null) {
        break missingId;
      }

      id = R.id.tv_mode_classical;
      AppCompatTextView tvModeClassical = ViewBindings.findChildViewById(rootView, id);
      if (tvModeClassical == null) {
        break missingId;
      }

      id = R.id.tv_mode_island;
      AppCompatTextView tvModeIsland = ViewBindings.findChildViewById(rootView, id);
      if (tvModeIsland == null) {
        break missingId;
      }

      id = R.id.tv_operate_doc;
      DrawableTextView tvOperateDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateDoc == null) {
        break missingId;
      }

      id = R.id.tv_title_auxiliary;
      GradientTextView tvTitleAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAuxiliary == null) {
        break missingId;
      }

      id = R.id.tv_title_instant_memory;
      GradientTextView tvTitleInstantMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInstantMemory == null) {
        break missingId;
      }

      id = R.id.tv_title_plan;
      GradientTextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      id = R.id.tv_title_spelling;
      GradientTextView tvTitleSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpelling == null) {
        break missingId;
      }

      id = R.id.tv_title_textbook;
      GradientTextView tvTitleTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextbook == null) {
        break missingId;
      }

      id = R.id.tv_title_welfare;
      GradientTextView tvTitleWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWelfare == null) {
        break missingId;
      }

      // This is the last lookup. Passing its check means all 59 views were found and none of the
      // constructor arguments is null.
      id = R.id.view_qhms;
      View viewQhms = ViewBindings.findChildViewById(rootView, id);
      if (viewQhms == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded. A root of any
      // other type would fail here with a ClassCastException instead of the missing-view error
      // below.
      return new FragmentHomeGameSimplest3Binding((ConstraintLayout) rootView, etVip, group,
          ivAuxiliaryBg, ivAuxiliaryInto, ivBg, ivBg2, ivGetVip, ivInstantMemoryInto, ivPlanInto,
          ivPlayFive, ivPlayFour, ivPlayOne, ivPlaySix, ivPlayThr, ivPlayTwo, ivQuestionMarkSearch,
          ivSpellingBg, ivSpellingInto, ivTextInstantMemoryBg, ivTextNewBg, ivTextPlanBg,
          ivTextbookInto, ivVipBg, ivWelfareBg, ivWelfareInto, spBgPlan, spBgTextbook, statusBar,
          stvSearch, svAuxiliaryBg, svInstantMemoryBg, svPlanBg, svRedPointMessage,
          svRedPointSearch, svSpellingBg, svTextbookBg, svWelfareBg, swipeRefreshLayout, tv5,
          tvCalendar, tvDescAuxiliary, tvDescInstant, tvDescPlan, tvDescSpelling, tvDescTextbook,
          tvDescWelfare, tvInput, tvMessage, tvModeCastle, tvModeClassical, tvModeIsland,
          tvOperateDoc, tvTitleAuxiliary, tvTitleInstantMemory, tvTitlePlan, tvTitleSpelling,
          tvTitleTextbook, tvTitleWelfare, viewQhms);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry. For
    // example, a missing et_vip yields "com.welvalor.memorizewords:id/et_vip".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name built above. For example, when group
    // is the first view missing, the message is "Missing required view with ID:
    // com.welvalor.memorizewords:id/group".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

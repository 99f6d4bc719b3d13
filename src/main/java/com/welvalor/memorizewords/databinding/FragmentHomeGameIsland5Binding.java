/*
 * Holds typed references to the views of the fragment_home_game_island5 layout, so callers reach
 * them through fields instead of repeated lookups. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id in a fixed
 * order and calls the private constructor only when every lookup succeeds. Two included layouts
 * are wrapped in their own binding objects rather than exposed as plain views. Once built, a
 * binding never changes, and the first id that cannot be found makes bind throw instead of
 * returning a partial object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Every public field is final and is set once by the private constructor, whose only caller is
 * bind. So each field refers to a view that was present below the root when the binding was made,
 * and none is reassigned or cleared afterwards.
 */
public final class FragmentHomeGameIsland5Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming root view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Changing its visibility applies the same visibility to every view
   * the layout lists as referenced by it, so those views can be shown or hidden together in one
   * call.
   */
  @NonNull
  public final Group groupPetOptinos;

  /**
   * gtvQxb0 to gtvQxb3 are four separate GradientTextView fields. They are looked up and stored in
   * the same numeric order in bind and in the constructor.
   */
  @NonNull
  public final GradientTextView gtvQxb0;

  @NonNull
  public final GradientTextView gtvQxb1;

  @NonNull
  public final GradientTextView gtvQxb2;

  @NonNull
  public final GradientTextView gtvQxb3;

  /**
   * Holds a binding for an included layout, not a view. Its children are reached through that
   * binding's own fields, which bind builds from the include's root view.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  /**
   * Also a nested binding over an included layout, built the same way as includeMyPetIndexs.
   */
  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  /**
   * Typed as plain View, unlike the other iv fields, which are AppCompatImageView, so only View
   * methods are available without a cast. svPlanReciteBg and svTextbookReciteBg are plain View for
   * the same reason, unlike the ShapeView fields around them.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final AppCompatImageView ivFunctionList;

  @NonNull
  public final AppCompatImageView ivGashaponMachine;

  @NonNull
  public final AppCompatImageView ivGashaponMachineBlue;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivInstantMemory;

  @NonNull
  public final AppCompatImageView ivIntoPlanRecite;

  @NonNull
  public final AppCompatImageView ivIntoSpelling;

  @NonNull
  public final AppCompatImageView ivIsland;

  @NonNull
  public final AppCompatImageView ivModelSwitch;

  @NonNull
  public final AppCompatImageView ivPetBathtub;

  @NonNull
  public final AppCompatImageView ivPetIndexs;

  @NonNull
  public final AppCompatImageView ivPetRiceBowl;

  @NonNull
  public final AppCompatImageView ivPetTips;

  @NonNull
  public final AppCompatImageView ivPetTipsClose;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSearch;

  @NonNull
  public final AppCompatImageView ivQuickEntrance;

  @NonNull
  public final AppCompatImageView ivQxb;

  @NonNull
  public final AppCompatImageView ivSpelling;

  @NonNull
  public final AppCompatImageView ivTipsGetQxb;

  @NonNull
  public final LinearLayoutCompat llAuxiliary;

  @NonNull
  public final LinearLayoutCompat llWelfare;

  @NonNull
  public final RoundCornerProgressBar progressBarCzz2;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivAvatar;

  /**
   * Space views take part in measurement and layout but draw nothing, so these three fields are
   * useful for their size and position rather than for any content.
   */
  @NonNull
  public final Space spFunctionList;

  @NonNull
  public final Space spLimitHead;

  @NonNull
  public final Space spModeSwitchLimit;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeView svCoinBg;

  @NonNull
  public final ShapeView svNicknameBg;

  @NonNull
  public final View svPlanReciteBg;

  @NonNull
  public final ShapeView svRedPointMessage;

  @NonNull
  public final ShapeView svRedPointSearch;

  @NonNull
  public final View svTextbookReciteBg;

  @NonNull
  public final DrawableTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvCzz2;

  @NonNull
  public final DrawableTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final GradientTextView tvPlanRecite;

  @NonNull
  public final AppCompatTextView tvProgressTopName;

  @NonNull
  public final AppCompatTextView tvQxb;

  @NonNull
  public final GradientTextView tvTitleTextbook;

  /**
   * Looked up last in bind, so a missing zoom_layout id is reported only when every other required
   * view was found.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so instances come only from bind, directly or through inflate. Parameters arrive in
   * the same order as the field declarations. Each one is stored without a check because bind has
   * already rejected any null result.
   */
  private FragmentHomeGameIsland5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPetOptinos, @NonNull GradientTextView gtvQxb0,
      @NonNull GradientTextView gtvQxb1, @NonNull GradientTextView gtvQxb2,
      @NonNull GradientTextView gtvQxb3,
      @NonNull LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs,
      @NonNull LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview,
      @NonNull View ivBg, @NonNull AppCompatImageView ivFunctionList,
      @NonNull AppCompatImageView ivGashaponMachine,
      @NonNull AppCompatImageView ivGashaponMachineBlue, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivInstantMemory, @NonNull AppCompatImageView ivIntoPlanRecite,
      @NonNull AppCompatImageView ivIntoSpelling, @NonNull AppCompatImageView ivIsland,
      @NonNull AppCompatImageView ivModelSwitch, @NonNull AppCompatImageView ivPetBathtub,
      @NonNull AppCompatImageView ivPetIndexs, @NonNull AppCompatImageView ivPetRiceBowl,
      @NonNull AppCompatImageView ivPetTips, @NonNull AppCompatImageView ivPetTipsClose,
      @NonNull AppCompatImageView ivQuestionMarkSearch,
      @NonNull AppCompatImageView ivQuickEntrance, @NonNull AppCompatImageView ivQxb,
      @NonNull AppCompatImageView ivSpelling, @NonNull AppCompatImageView ivTipsGetQxb,
      @NonNull LinearLayoutCompat llAuxiliary, @NonNull LinearLayoutCompat llWelfare,
      @NonNull RoundCornerProgressBar progressBarCzz2,
      @NonNull RoundCornerProgressBar progressViewFighting, @NonNull ShapeImageView sivAvatar,
      @NonNull Space spFunctionList, @NonNull Space spLimitHead,
      @NonNull Space spModeSwitchLimit, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSearch, @NonNull ShapeView svCoinBg, @NonNull ShapeView svNicknameBg,
      @NonNull View svPlanReciteBg, @NonNull ShapeView svRedPointMessage,
      @NonNull ShapeView svRedPointSearch, @NonNull View svTextbookReciteBg,
      @NonNull DrawableTextView tvCalendar, @NonNull AppCompatTextView tvCzz2,
      @NonNull DrawableTextView tvMessage, @NonNull AppCompatTextView tvNickname,
      @NonNull GradientTextView tvPlanRecite, @NonNull AppCompatTextView tvProgressTopName,
      @NonNull AppCompatTextView tvQxb, @NonNull GradientTextView tvTitleTextbook,
      @NonNull ZoomLayout zoomLayout) {
    // Each assignment stores a reference, not a copy, so anything done through a field acts on the
    // live view inside the inflated tree.
    this.rootView = rootView;
    this.groupPetOptinos = groupPetOptinos;
    this.gtvQxb0 = gtvQxb0;
    this.gtvQxb1 = gtvQxb1;
    this.gtvQxb2 = gtvQxb2;
    this.gtvQxb3 = gtvQxb3;
    this.includeMyPetIndexs = includeMyPetIndexs;
    this.includeMyPetRecyclerview = includeMyPetRecyclerview;
    this.ivBg = ivBg;
    this.ivFunctionList = ivFunctionList;
    this.ivGashaponMachine = ivGashaponMachine;
    this.ivGashaponMachineBlue = ivGashaponMachineBlue;
    this.ivHero = ivHero;
    this.ivInstantMemory = ivInstantMemory;
    this.ivIntoPlanRecite = ivIntoPlanRecite;
    this.ivIntoSpelling = ivIntoSpelling;
    this.ivIsland = ivIsland;
    this.ivModelSwitch = ivModelSwitch;
    this.ivPetBathtub = ivPetBathtub;
    this.ivPetIndexs = ivPetIndexs;
    this.ivPetRiceBowl = ivPetRiceBowl;
    this.ivPetTips = ivPetTips;
    this.ivPetTipsClose = ivPetTipsClose;
    this.ivQuestionMarkSearch = ivQuestionMarkSearch;
    this.ivQuickEntrance = ivQuickEntrance;
    this.ivQxb = ivQxb;
    this.ivSpelling = ivSpelling;
    this.ivTipsGetQxb = ivTipsGetQxb;
    this.llAuxiliary = llAuxiliary;
    this.llWelfare = llWelfare;
    this.progressBarCzz2 = progressBarCzz2;
    this.progressViewFighting = progressViewFighting;
    this.sivAvatar = sivAvatar;
    this.spFunctionList = spFunctionList;
    this.spLimitHead = spLimitHead;
    this.spModeSwitchLimit = spModeSwitchLimit;
    this.statusBar = statusBar;
    this.stvSearch = stvSearch;
    this.svCoinBg = svCoinBg;
    this.svNicknameBg = svNicknameBg;
    this.svPlanReciteBg = svPlanReciteBg;
    this.svRedPointMessage = svRedPointMessage;
    this.svRedPointSearch = svRedPointSearch;
    this.svTextbookReciteBg = svTextbookReciteBg;
    this.tvCalendar = tvCalendar;
    this.tvCzz2 = tvCzz2;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvPlanRecite = tvPlanRecite;
    this.tvProgressTopName = tvProgressTopName;
    this.tvQxb = tvQxb;
    this.tvTitleTextbook = tvTitleTextbook;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, so callers
   * get ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * container. Use the three-argument overload when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static FragmentHomeGameIsland5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root itself only when
   * attachToParent is true. Because that path calls parent.addView, passing true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static FragmentHomeGameIsland5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the root's layout width and height
    // attributes be turned into layout parameters suited to that container type.
    View root = inflater.inflate(R.layout.fragment_home_game_island5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If a required view is missing, bind throws while the root
    // may already be a child of parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed sequence inside the labeled block
   * missingId. The first null result breaks out of the block, which skips the constructor call and
   * falls through to the exception. Each step assigns id before searching, so id always holds the
   * failing id at the moment of the break.
   */
  @NonNull
  public static FragmentHomeGameIsland5Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be named in
    // the error message.
    int id;
    missingId: {
      id = R.id.group_pet_optinos;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result is cast to the declared type at the assignment, so a view of another class
      // under this id fails with ClassCastException instead of being reported as missing.
      Group groupPetOptinos = ViewBindings.findChildViewById(rootView, id);
      if (groupPetOptinos == null) {
        break missingId;
      }

      id = R.id.gtv_qxb0;
      GradientTextView gtvQxb0 = ViewBindings.findChildViewById(rootView, id);
      if (gtvQxb0 == null) {
        break missingId;
      }

      id = R.id.gtv_qxb1;
      GradientTextView gtvQxb1 = ViewBindings.findChildViewById(rootView, id);
      if (gtvQxb1 == null) {
        break missingId;
      }

      id = R.id.gtv_qxb2;
      GradientTextView gtvQxb2 = ViewBindings.findChildViewById(rootView, id);
      if (gtvQxb2 == null) {
        break missingId;
      }

      id = R.id.gtv_qxb3;
      GradientTextView gtvQxb3 = ViewBindings.findChildViewById(rootView, id);
      if (gtvQxb3 == null) {
        break missingId;
      }

      id = R.id.include_my_pet_indexs;
      // The include is found as a plain View. Its binding is created only after the null check, so
      // the nested bind is never handed null.
      View includeMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetIndexs == null) {
        break missingId;
      }
      // The nested binding wraps the include's root view. The included layout's children are then
      // reached through its fields rather than through fields of this class.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      // Built in the same way as the indexes binding above, after its own null check.
      LayoutMyPetRecyclerviewHomeFragmentBinding binding_includeMyPetRecyclerview = LayoutMyPetRecyclerviewHomeFragmentBinding.bind(includeMyPetRecyclerview);

      // Fetched as View to match the field type, so any view class is accepted under this id
      // without a cast failure.
      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_function_list;
      AppCompatImageView ivFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionList == null) {
        break missingId;
      }

      id = R.id.iv_gashapon_machine;
      AppCompatImageView ivGashaponMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivGashaponMachine == null) {
        break missingId;
      }

      id = R.id.iv_gashapon_machine_blue;
      AppCompatImageView ivGashaponMachineBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivGashaponMachineBlue == null) {
        break missingId;
      }

      // Worked case: if only iv_hero is absent, every lookup through iv_gashapon_machine_blue
      // succeeds. Then id becomes R.id.iv_hero and the search returns null. Control jumps past the
      // return to the exception, so no binding is built and the later lookups never run.
      id = R.id.iv_hero;
      AppCompatImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.iv_instant_memory;
      AppCompatImageView ivInstantMemory = ViewBindings.findChildViewById(rootView, id);
      if (ivInstantMemory == null) {
        break missingId;
      }

      id = R.id.iv_into_plan_recite;
      AppCompatImageView ivIntoPlanRecite = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoPlanRecite == null) {
        break missingId;
      }

      id = R.id.iv_into_spelling;
      AppCompatImageView ivIntoSpelling = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoSpelling == null) {
        break missingId;
      }

      id = R.id.iv_island;
      AppCompatImageView ivIsland = ViewBindings.findChildViewById(rootView, id);
      if (ivIsland == null) {
        break missingId;
      }

      id = R.id.iv_model_switch;
      AppCompatImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_pet_bathtub;
      AppCompatImageView ivPetBathtub = ViewBindings.findChildViewById(rootView, id);
      if (ivPetBathtub == null) {
        break missingId;
      }

      id = R.id.iv_pet_indexs;
      AppCompatImageView ivPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (ivPetIndexs == null) {
        break missingId;
      }

      id = R.id.iv_pet_rice_bowl;
      AppCompatImageView ivPetRiceBowl = ViewBindings.findChildViewById(rootView, id);
      if (ivPetRiceBowl == null) {
        break missingId;
      }

      id = R.id.iv_pet_tips;
      AppCompatImageView ivPetTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPetTips == null) {
        break missingId;
      }

      id = R.id.iv_pet_tips_close;
      AppCompatImageView ivPetTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPetTipsClose == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_search;
      AppCompatImageView ivQuestionMarkSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkSearch == null) {
        break missingId;
      }

      id = R.id.iv_quick_entrance;
      AppCompatImageView ivQuickEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickEntrance == null) {
        break missingId;
      }

      id = R.id.iv_qxb;
      AppCompatImageView ivQxb = ViewBindings.findChildViewById(rootView, id);
      if (ivQxb == null) {
        break missingId;
      }

      id = R.id.iv_spelling;
      AppCompatImageView ivSpelling = ViewBindings.findChildViewById(rootView, id);
      if (ivSpelling == null) {
        break missingId;
      }

      id = R.id.iv_tips_get_qxb;
      AppCompatImageView ivTipsGetQxb = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsGetQxb == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary;
      LinearLayoutCompat llAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliary == null) {
        break missingId;
      }

      id = R.id.ll_welfare;
      LinearLayoutCompat llWelfare = ViewBindings.findChildViewById(rootView, id);
      if (llWelfare == null) {
        break missingId;
      }

      id = R.id.progress_bar_czz2;
      RoundCornerProgressBar progressBarCzz2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCzz2 == null) {
        break missingId;
      }

      id = R.id.progress_view_fighting;
      RoundCornerProgressBar progressViewFighting = ViewBindings.findChildViewById(rootView, id);
      if (progressViewFighting == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.sp_function_list;
      Space spFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (spFunctionList == null) {
        break missingId;
      }

      id = R.id.sp_limit_head;
      Space spLimitHead = ViewBindings.findChildViewById(rootView, id);
      if (spLimitHead == null) {
        break missingId;
      }

      id = R.id.sp_mode_switch_limit;
      Space spModeSwitchLimit = ViewBindings.findChildViewById(rootView, id);
      if (spModeSwitchLimit == null) {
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

      id = R.id.sv_coin_bg;
      ShapeView svCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (svCoinBg == null) {
        break missingId;
      }

      id = R.id.sv_nickname_bg;
      ShapeView svNicknameBg = ViewBindings.findChildViewById(rootView, id);
      if (svNicknameBg == null) {
        break missingId;
      }

      id = R.id.sv_plan_recite_bg;
      View svPlanReciteBg = ViewBindings.findChildViewById(rootView, id);
      if (svPlanReciteBg == null) {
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

      // Fetched as View, like sv_plan_recite_bg, while the neighbouring sv ids are fetched as
      // ShapeView.
      id = R.id.sv_textbook_recite_bg;
      View svTextbookReciteBg = ViewBindings.findChildViewById(rootView, id);
      if (svTextbookReciteBg == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      DrawableTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_czz2;
      AppCompatTextView tvCzz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCzz2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      DrawableTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_plan_recite;
      GradientTextView tvPlanRecite = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRecite == null) {
        break missingId;
      }

      id = R.id.tv_progress_top_name;
      AppCompatTextView tvProgressTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTopName == null) {
        break missingId;
      }

      id = R.id.tv_qxb;
      AppCompatTextView tvQxb = ViewBindings.findChildViewById(rootView, id);
      if (tvQxb == null) {
        break missingId;
      }

      id = R.id.tv_title_textbook;
      GradientTextView tvTitleTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextbook == null) {
        break missingId;
      }

      // The final check. Only when this also passes is control allowed to reach the constructor
      // call below.
      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast of rootView to ConstraintLayout happens
      // here, after every child lookup. A root of another class therefore raises
      // ClassCastException rather than the missing-view error.
      return new FragmentHomeGameIsland5Binding((ConstraintLayout) rootView, groupPetOptinos,
          gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, binding_includeMyPetIndexs,
          binding_includeMyPetRecyclerview, ivBg, ivFunctionList, ivGashaponMachine,
          ivGashaponMachineBlue, ivHero, ivInstantMemory, ivIntoPlanRecite, ivIntoSpelling, ivIsland,
          ivModelSwitch, ivPetBathtub, ivPetIndexs, ivPetRiceBowl, ivPetTips, ivPetTipsClose,
          ivQuestionMarkSearch, ivQuickEntrance, ivQxb, ivSpelling, ivTipsGetQxb, llAuxiliary,
          llWelfare, progressBarCzz2, progressViewFighting, sivAvatar, spFunctionList, spLimitHead,
          spModeSwitchLimit, statusBar, stvSearch, svCoinBg, svNicknameBg, svPlanReciteBg,
          svRedPointMessage, svRedPointSearch, svTextbookReciteBg, tvCalendar, tvCzz2, tvMessage,
          tvNickname, tvPlanRecite, tvProgressTopName, tvQxb, tvTitleTextbook, zoomLayout);
    }
    // getResourceName returns the full package:type/entry form of the id, so the trace above would
    // end with id/iv_hero. It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any required view never yields a binding. Callers can
    // therefore use every field of a returned binding without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated screen layout and gives typed, direct references to its views, so callers
 * avoid repeated lookups by id. Both inflate overloads inflate
 * R.layout.activity_break_through_game6_castle and pass the resulting root to bind. bind looks up
 * each required child by its R.id in a fixed order and, only when all are present, calls the
 * private constructor to store them in final fields. If a lookup returns null, bind stops at the
 * first missing view and throws with that view's resource name. The object holds nothing but these
 * references, so it stays usable as long as the inflated view tree does.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Each instance is tied to exactly one view tree; every field is final and set once in the
 * constructor, so a binding never changes which views it points at.
 */
public final class ActivityBreakThroughGame6CastleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ConstraintLayout, so a
   * layout whose top element is another class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.cl_center; like every public field here, it is set only through bind, which
   * has already checked it for null.
   */
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final AppCompatImageView ivAnswerEffect;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivMonster;

  @NonNull
  public final AppCompatImageView ivMusicToggle;

  @NonNull
  public final AppCompatImageView ivSpecialEffect;

  @NonNull
  public final AppCompatImageView ivSpecialEffectCenter;

  @NonNull
  public final AppCompatImageView ivSteps;

  /**
   * The binding sets no adapter or other state on this view; whatever shows items must be attached
   * by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spBellowCommit;

  @NonNull
  public final Space spLimitMonsterMiddle;

  @NonNull
  public final Space spProgressLimit;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svBloodInner;

  @NonNull
  public final ShapeView svBloodOuter;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final ShapeTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final ShapeTextView tvNumTotal;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvRestart;

  @NonNull
  public final ShapeView viewBgTop;

  /**
   * The seven viewGo2Level fields are typed as plain View, so only View methods such as click
   * listeners are usable without a cast; they map to view_go2_level_1 through view_go2_level_7 in
   * order.
   */
  @NonNull
  public final View viewGo2Level1;

  @NonNull
  public final View viewGo2Level2;

  @NonNull
  public final View viewGo2Level3;

  @NonNull
  public final View viewGo2Level4;

  @NonNull
  public final View viewGo2Level5;

  @NonNull
  public final View viewGo2Level6;

  @NonNull
  public final View viewGo2Level7;

  /**
   * Bound from R.id.view_qsrzqddc and checked last in bind, so its absence is reported only when
   * every other view was found.
   */
  @NonNull
  public final View viewQsrzqddc;

  /**
   * Private, so instances come only from bind after every reference has passed its null check; the
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private ActivityBreakThroughGame6CastleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull AppCompatEditText etWord,
      @NonNull AppCompatImageView ivAnswerEffect, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivMonster, @NonNull AppCompatImageView ivMusicToggle,
      @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivSpecialEffectCenter, @NonNull AppCompatImageView ivSteps,
      @NonNull RecyclerView recyclerView, @NonNull Space spBellowCommit,
      @NonNull Space spLimitMonsterMiddle, @NonNull Space spProgressLimit,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svBloodInner,
      @NonNull ShapeView svBloodOuter, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvCorrectCount, @NonNull ShapeTextView tvCountDown,
      @NonNull AppCompatTextView tvErrorCount, @NonNull VerticalScrollableTextView tvMeans,
      @NonNull AppCompatTextView tvNext, @NonNull ShapeTextView tvNumTotal,
      @NonNull DrawableTextView tvPhonetic, @NonNull AppCompatTextView tvRestart,
      @NonNull ShapeView viewBgTop, @NonNull View viewGo2Level1, @NonNull View viewGo2Level2,
      @NonNull View viewGo2Level3, @NonNull View viewGo2Level4, @NonNull View viewGo2Level5,
      @NonNull View viewGo2Level6, @NonNull View viewGo2Level7, @NonNull View viewQsrzqddc) {
    // Plain assignments with no checks of their own; the constructor relies on bind having ruled
    // out nulls.
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.etWord = etWord;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHero = ivHero;
    this.ivMonster = ivMonster;
    this.ivMusicToggle = ivMusicToggle;
    this.ivSpecialEffect = ivSpecialEffect;
    this.ivSpecialEffectCenter = ivSpecialEffectCenter;
    this.ivSteps = ivSteps;
    this.recyclerView = recyclerView;
    this.spBellowCommit = spBellowCommit;
    this.spLimitMonsterMiddle = spLimitMonsterMiddle;
    this.spProgressLimit = spProgressLimit;
    this.statusBar = statusBar;
    this.svBloodInner = svBloodInner;
    this.svBloodOuter = svBloodOuter;
    this.tvCommit = tvCommit;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvErrorCount = tvErrorCount;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvNumTotal = tvNumTotal;
    this.tvPhonetic = tvPhonetic;
    this.tvRestart = tvRestart;
    this.viewBgTop = viewBgTop;
    this.viewGo2Level1 = viewGo2Level1;
    this.viewGo2Level2 = viewGo2Level2;
    this.viewGo2Level3 = viewGo2Level3;
    this.viewGo2Level4 = viewGo2Level4;
    this.viewGo2Level5 = viewGo2Level5;
    this.viewGo2Level6 = viewGo2Level6;
    this.viewGo2Level7 = viewGo2Level7;
    this.viewQsrzqddc = viewQsrzqddc;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout; every public field
   * is a view found beneath it, so this is the view to attach to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so LayoutInflater has no
   * parent to resolve the root element's layout parameters against.
   */
  @NonNull
  public static ActivityBreakThroughGame6CastleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards, because LayoutInflater.inflate
   * returns the parent rather than the layout root when asked to attach, and bind needs the layout
   * root itself.
   */
  @NonNull
  public static ActivityBreakThroughGame6CastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_break_through_game6_castle, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; when false, parent only supplies layout parameters and root stays detached for the
    // caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates to the caller; if attachToParent was true, root has
    // already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this exact layout, since each view is found by id beneath
   * it and a different tree fails at the first id it lacks. Example: a tree holding cl_center and
   * et_word but not iv_answer_effect stops at the third check and throws naming iv_answer_effect;
   * the views after it are never looked up.
   */
  @NonNull
  public static ActivityBreakThroughGame6CastleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block at once and skips the return, landing on the throw below; the
    // return at the end runs only when all 36 lookups have found a view.
    missingId: {
      id = R.id.cl_center;
      // The returned view's type is taken from the variable it is assigned to, so if the element
      // at this id is of another class the assignment fails with ClassCastException rather than
      // yielding null.
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.et_word;
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.iv_answer_effect;
      AppCompatImageView ivAnswerEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerEffect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_hero;
      AppCompatImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.iv_monster;
      AppCompatImageView ivMonster = ViewBindings.findChildViewById(rootView, id);
      if (ivMonster == null) {
        break missingId;
      }

      id = R.id.iv_music_toggle;
      AppCompatImageView ivMusicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicToggle == null) {
        break missingId;
      }

      id = R.id.iv_special_effect;
      AppCompatImageView ivSpecialEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialEffect == null) {
        break missingId;
      }

      id = R.id.iv_special_effect_center;
      AppCompatImageView ivSpecialEffectCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialEffectCenter == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      AppCompatImageView ivSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivSteps == null) {
        break missingId;
      }

      // A RecyclerView is matched only by id like every other view; nothing about its adapter or
      // items is checked here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sp_bellow_commit;
      Space spBellowCommit = ViewBindings.findChildViewById(rootView, id);
      if (spBellowCommit == null) {
        break missingId;
      }

      id = R.id.sp_limit_monster_middle;
      Space spLimitMonsterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (spLimitMonsterMiddle == null) {
        break missingId;
      }

      id = R.id.sp_progress_limit;
      Space spProgressLimit = ViewBindings.findChildViewById(rootView, id);
      if (spProgressLimit == null) {
        break missingId;
      }

      // Custom widget classes are handled the same way as framework ones; only the cast at
      // assignment depends on the declared type.
      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sv_blood_inner;
      ShapeView svBloodInner = ViewBindings.findChildViewById(rootView, id);
      if (svBloodInner == null) {
        break missingId;
      }

      id = R.id.sv_blood_outer;
      ShapeView svBloodOuter = ViewBindings.findChildViewById(rootView, id);
      if (svBloodOuter == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      ShapeTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_means;
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num_total;
      ShapeTextView tvNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTotal == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      AppCompatTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      ShapeView viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // The seven level views are checked in number order, so a layout lacking several of them
      // reports the lowest-numbered one.
      id = R.id.view_go2_level_1;
      View viewGo2Level1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level1 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_2;
      View viewGo2Level2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level2 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_3;
      View viewGo2Level3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level3 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_4;
      View viewGo2Level4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level4 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_5;
      View viewGo2Level5 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level5 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_6;
      View viewGo2Level6 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level6 == null) {
        break missingId;
      }

      id = R.id.view_go2_level_7;
      View viewGo2Level7 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level7 == null) {
        break missingId;
      }

      id = R.id.view_qsrzqddc;
      View viewQsrzqddc = ViewBindings.findChildViewById(rootView, id);
      if (viewQsrzqddc == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup passed, so a root of the wrong class
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityBreakThroughGame6CastleBinding((ConstraintLayout) rootView, clCenter,
          etWord, ivAnswerEffect, ivBack, ivBg, ivHero, ivMonster, ivMusicToggle, ivSpecialEffect,
          ivSpecialEffectCenter, ivSteps, recyclerView, spBellowCommit, spLimitMonsterMiddle,
          spProgressLimit, statusBar, svBloodInner, svBloodOuter, tvCommit, tvCorrectCount,
          tvCountDown, tvErrorCount, tvMeans, tvNext, tvNumTotal, tvPhonetic, tvRestart, viewBgTop,
          viewGo2Level1, viewGo2Level2, viewGo2Level3, viewGo2Level4, viewGo2Level5, viewGo2Level6,
          viewGo2Level7, viewQsrzqddc);
    }
    // Turns the failed ID into its full resource name for the message. For example, a missing
    // tv_next gives "com.welvalor.memorizewords:id/tv_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never get a partly
    // bound object. The message reads "Missing required view with ID:
    // com.welvalor.memorizewords:id/tv_next".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_break_through_game4_castle layout to typed public fields, so an
 * activity can reach them without its own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up each child by id and calls the private constructor only
 * when every one is present; otherwise it throws, naming the first id that was not found. The
 * resulting object never changes after construction, and getRoot returns the top-level
 * ConstraintLayout, which a caller can pass to setContentView or add to a parent.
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
 * Instances come only from bind through the private constructor, so each public field holds a
 * reference that bind has already checked for null, and all fields are final.
 */
public final class ActivityBreakThroughGame4CastleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is the same ConstraintLayout as clCenter's,
   * written with the fully qualified name.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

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

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final ShapeTextView tvNumTotal;

  @NonNull
  public final AppCompatTextView tvRestart;

  /**
   * A ConstraintLayout found beneath the root by the id cl_center. It is a separate object from
   * rootView, which is the root itself and is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final AppCompatEditText etWord;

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
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final ShapeView viewBgTop;

  /**
   * The seven viewGo2Level fields are typed only as View, so code using them gets the plain View
   * API unless it casts.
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

  @NonNull
  public final View viewQsrzqddc;

  /**
   * Arguments are matched by position, and many share a type: nine AppCompatImageView parameters
   * sit in a row, and eight are plain View. Swapping two same-typed arguments in the call from
   * bind would still compile but store the wrong view in a field, so the argument list in bind
   * must follow this parameter order exactly.
   */
  private ActivityBreakThroughGame4CastleBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnswerEffect, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivMonster, @NonNull AppCompatImageView ivMusicToggle,
      @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivSpecialEffectCenter, @NonNull AppCompatImageView ivSteps,
      @NonNull AppCompatTextView tvErrorCount, @NonNull ShapeTextView tvNumTotal,
      @NonNull AppCompatTextView tvRestart, @NonNull ConstraintLayout clCenter,
      @NonNull AppCompatEditText etWord, @NonNull RecyclerView recyclerView,
      @NonNull Space spBellowCommit, @NonNull Space spLimitMonsterMiddle,
      @NonNull Space spProgressLimit, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeView svBloodInner, @NonNull ShapeView svBloodOuter,
      @NonNull AppCompatTextView tvCommit, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull ShapeTextView tvCountDown, @NonNull VerticalScrollableTextView tvMeans,
      @NonNull AppCompatTextView tvNext, @NonNull DrawableTextView tvPhonetic,
      @NonNull ShapeView viewBgTop, @NonNull View viewGo2Level1, @NonNull View viewGo2Level2,
      @NonNull View viewGo2Level3, @NonNull View viewGo2Level4, @NonNull View viewGo2Level5,
      @NonNull View viewGo2Level6, @NonNull View viewGo2Level7, @NonNull View viewQsrzqddc) {
    // Only assignments happen here; no view is modified, so building the binding has no effect on
    // the view hierarchy.
    this.rootView = rootView;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHero = ivHero;
    this.ivMonster = ivMonster;
    this.ivMusicToggle = ivMusicToggle;
    this.ivSpecialEffect = ivSpecialEffect;
    this.ivSpecialEffectCenter = ivSpecialEffectCenter;
    this.ivSteps = ivSteps;
    this.tvErrorCount = tvErrorCount;
    this.tvNumTotal = tvNumTotal;
    this.tvRestart = tvRestart;
    this.clCenter = clCenter;
    this.etWord = etWord;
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
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvPhonetic = tvPhonetic;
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
   * The return type narrows ViewBinding's View to ConstraintLayout, which Java allows for an
   * overriding method, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityBreakThroughGame4CastleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * inflated root.
   */
  @NonNull
  public static ActivityBreakThroughGame4CastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from the parent's type.
    View root = inflater.inflate(R.layout.activity_break_through_game4_castle, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater. When the inflater attaches, it returns
      // the parent rather than the inflated view, and bind needs the layout's own root.
      parent.addView(root);
    }
    // Both inflate forms end here, so every instance goes through the same null checks.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, and it is cast to ConstraintLayout at the end, so
   * any other root type fails with ClassCastException. Lookups run in id name order, cl_center
   * first and view_qsrzqddc last, which differs from the constructor's parameter order.
   */
  @NonNull
  public static ActivityBreakThroughGame4CastleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw at the end,
    // without repeating the error code after every check.
    missingId: {
      // id is set before each lookup, so when a break occurs it still holds the id that failed,
      // and the error message is built from it.
      id = R.id.cl_center;
      // findChildViewById is generic, so its result is cast to the type of the local it is
      // assigned to; a view with this id but a different class would fail with ClassCastException
      // here, not with the missing-view error.
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        // Leaves the block at once; no later lookup runs, so only the first missing view is ever
        // reported.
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

      // Looked up like the rest; nothing here sets an adapter or layout manager, so the
      // RecyclerView is left as the layout declares it.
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

      // This is the last check. Passing it means all 36 child views were found.
      id = R.id.view_qsrzqddc;
      View viewQsrzqddc = ViewBindings.findChildViewById(rootView, id);
      if (viewQsrzqddc == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null. The
      // argument order here is the constructor's, not the lookup order above.
      return new ActivityBreakThroughGame4CastleBinding((ConstraintLayout) rootView, ivAnswerEffect,
          ivBack, ivBg, ivHero, ivMonster, ivMusicToggle, ivSpecialEffect, ivSpecialEffectCenter,
          ivSteps, tvErrorCount, tvNumTotal, tvRestart, clCenter, etWord, recyclerView,
          spBellowCommit, spLimitMonsterMiddle, spProgressLimit, statusBar, svBloodInner,
          svBloodOuter, tvCommit, tvCorrectCount, tvCountDown, tvMeans, tvNext, tvPhonetic,
          viewBgTop, viewGo2Level1, viewGo2Level2, viewGo2Level3, viewGo2Level4, viewGo2Level5,
          viewGo2Level6, viewGo2Level7, viewQsrzqddc);
    }
    // Only reachable through a break. For example, if cl_center is found but et_word is not, id
    // still equals R.id.et_word, and getResourceName turns it into a full name of the form
    // package:id/et_word.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail as NullPointerException with the id name appended, so the error shows
    // which view was not found and no caller ever gets a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

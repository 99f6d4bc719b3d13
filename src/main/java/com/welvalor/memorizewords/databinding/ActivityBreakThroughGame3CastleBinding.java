/*
 * Looks up the views of the castle-level game screen layout, activity_break_through_game3_castle,
 * and holds them as typed, final fields so that screen code can reach each widget without its own
 * id searches. Callers either inflate the layout through one of the two inflate methods or pass an
 * already-inflated root to bind. Both paths end in bind, which resolves 33 child views by id in a
 * fixed order and then calls the private constructor. No binding object can exist with a missing
 * view: bind either returns a fully filled instance or throws. After creation the instance only
 * hands out the references it was given, and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Each public field is final and marked non-null, so code holding a binding can use any widget
 * directly without null checks, for as long as the inflated view tree is in use.
 */
public final class ActivityBreakThroughGame3CastleBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which is the
   * method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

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
  public final LinearLayoutCompat llPhonetic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spBellowCommit;

  @NonNull
  public final Space spProgressLimit;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svBloodInner;

  @NonNull
  public final ShapeView svBloodOuter;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final ShapeTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final ShapeTextView tvNumTotal;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvRestart;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final ShapeView viewBgTop;

  /**
   * The seven viewGo2Level fields and viewQsrzqddc are typed as plain View, so callers can use
   * only the base View API on them, such as click listeners or visibility, unless they cast.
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
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null. The parameter order must match the argument order in bind's return
   * statement exactly. Since many parameters share a type, swapping two of the same type would
   * still compile but wire the wrong widgets.
   */
  private ActivityBreakThroughGame3CastleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull AppCompatImageView ivAnswerEffect,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivHero, @NonNull AppCompatImageView ivMonster,
      @NonNull AppCompatImageView ivMusicToggle, @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivSpecialEffectCenter, @NonNull AppCompatImageView ivSteps,
      @NonNull LinearLayoutCompat llPhonetic, @NonNull RecyclerView recyclerView,
      @NonNull Space spBellowCommit, @NonNull Space spProgressLimit,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svBloodInner,
      @NonNull ShapeView svBloodOuter, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull ShapeTextView tvCountDown, @NonNull AppCompatTextView tvErrorCount,
      @NonNull ShapeTextView tvNumTotal, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvWord,
      @NonNull ShapeView viewBgTop, @NonNull View viewGo2Level1, @NonNull View viewGo2Level2,
      @NonNull View viewGo2Level3, @NonNull View viewGo2Level4, @NonNull View viewGo2Level5,
      @NonNull View viewGo2Level6, @NonNull View viewGo2Level7, @NonNull View viewQsrzqddc) {
    // Plain field assignment with no copying or checks, so each field points at the same View
    // object that is live in the inflated hierarchy.
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHero = ivHero;
    this.ivMonster = ivMonster;
    this.ivMusicToggle = ivMusicToggle;
    this.ivSpecialEffect = ivSpecialEffect;
    this.ivSpecialEffectCenter = ivSpecialEffectCenter;
    this.ivSteps = ivSteps;
    this.llPhonetic = llPhonetic;
    this.recyclerView = recyclerView;
    this.spBellowCommit = spBellowCommit;
    this.spProgressLimit = spProgressLimit;
    this.statusBar = statusBar;
    this.svBloodInner = svBloodInner;
    this.svBloodOuter = svBloodOuter;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvErrorCount = tvErrorCount;
    this.tvNumTotal = tvNumTotal;
    this.tvPhonetic = tvPhonetic;
    this.tvRestart = tvRestart;
    this.tvWord = tvWord;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root's layout parameters from the
   * XML are then not resolved against any container.
   */
  @NonNull
  public static ActivityBreakThroughGame3CastleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly. When it is false, parent may be null, and it only affects how the
   * layout's root parameters are read.
   */
  @NonNull
  public static ActivityBreakThroughGame3CastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is wanted, so that inflate
    // returns the layout's own root and not the parent. The code below depends on that, because
    // bind needs the ConstraintLayout at the top of this layout.
    View root = inflater.inflate(R.layout.activity_break_through_game3_castle, parent, false);
    // Attaching is done by hand after inflation, so the same root object is both added to the
    // parent and returned through the binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so a layout missing a required id fails here in the
    // same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThroughGame3CastleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below without
    // nesting 33 if statements. id is assigned before each search, so after a break it still holds
    // the id that was not found.
    missingId: {
      // Lookups run in this fixed order, and the first miss stops the whole search. For example,
      // if iv_back is absent while cl_center and iv_answer_effect are present, the third check
      // breaks out with id equal to R.id.iv_back. Any views missing further down are then neither
      // searched nor reported.
      id = R.id.cl_center;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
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

      id = R.id.ll_phonetic;
      LinearLayoutCompat llPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (llPhonetic == null) {
        break missingId;
      }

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

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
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

      id = R.id.view_qsrzqddc;
      View viewQsrzqddc = ViewBindings.findChildViewById(rootView, id);
      if (viewQsrzqddc == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null, so every constructor argument is a
      // real view. The cast on rootView is the one point where the root's own type is checked.
      return new ActivityBreakThroughGame3CastleBinding((ConstraintLayout) rootView, clCenter,
          ivAnswerEffect, ivBack, ivBg, ivHero, ivMonster, ivMusicToggle, ivSpecialEffect,
          ivSpecialEffectCenter, ivSteps, llPhonetic, recyclerView, spBellowCommit, spProgressLimit,
          statusBar, svBloodInner, svBloodOuter, tvCorrectCount, tvCountDown, tvErrorCount,
          tvNumTotal, tvPhonetic, tvRestart, tvWord, viewBgTop, viewGo2Level1, viewGo2Level2,
          viewGo2Level3, viewGo2Level4, viewGo2Level5, viewGo2Level6, viewGo2Level7, viewQsrzqddc);
    }
    // The id is turned back into its full resource name for a readable error, for example
    // "com.welvalor.memorizewords:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // The id is reported through a NullPointerException, not a returned null. As a result, bind
    // and both inflate methods never hand back null or a partly filled binding, and the caller
    // gets an unchecked exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

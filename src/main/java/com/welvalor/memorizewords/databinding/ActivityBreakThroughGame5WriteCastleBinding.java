/*
 * Wraps one inflated castle writing screen so callers reach its 27 identified children through
 * final, typed fields instead of repeated lookups. inflate creates the view tree and hands it to
 * bind. bind finds every child, stops at the first absent one, and only then calls the private
 * constructor, so a built instance never holds a null view. Nothing changes after construction:
 * the object is a fixed set of references into one view tree, and getRoot hands back its top.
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
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Holds a typed reference to each view with an ID in activity_break_through_game5_write_castle, the castle-styled level 5 writing screen. Instances come only from inflate or bind.
 */
public final class ActivityBreakThroughGame5WriteCastleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object passed to bind, cast to ConstraintLayout
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind has already found,
   * so none is null while the binding exists.
   */
  @NonNull
  public final AppCompatEditText etWord;

  /**
   * Nine fields share the AppCompatImageView type, from ivAnswerEffect through ivSteps.
   */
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
  public final RecyclerView recyclerView;

  /**
   * A Space draws nothing, so only its size and place in the layout matter.
   */
  @NonNull
  public final Space spProgressLimit;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svBloodInner;

  @NonNull
  public final ShapeView svBloodOuter;

  /**
   * tvCommit, tvNext and tvNumTotal are the three plain AppCompatTextView fields.
   */
  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNumTotal;

  @NonNull
  public final DrawableTextView tvPhonetic;

  /**
   * The seven viewGo2Level fields are typed only as View, so without a cast they offer only View
   * methods such as setOnClickListener.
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
   * Arguments arrive in the alphabetical order of their IDs and must line up with the call in
   * bind. Several share a type (nine image views, three text views, seven Views), so a swap would
   * still compile yet wire the wrong view to a field.
   */
  private ActivityBreakThroughGame5WriteCastleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etWord,
      @NonNull AppCompatImageView ivAnswerEffect,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivMonster,
      @NonNull AppCompatImageView ivMusicToggle,
      @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivSpecialEffectCenter,
      @NonNull AppCompatImageView ivSteps,
      @NonNull RecyclerView recyclerView,
      @NonNull Space spProgressLimit,
      @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeView svBloodInner,
      @NonNull ShapeView svBloodOuter,
      @NonNull AppCompatTextView tvCommit,
      @NonNull VerticalScrollableTextView tvMeans,
      @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvNumTotal,
      @NonNull DrawableTextView tvPhonetic,
      @NonNull View viewGo2Level1,
      @NonNull View viewGo2Level2,
      @NonNull View viewGo2Level3,
      @NonNull View viewGo2Level4,
      @NonNull View viewGo2Level5,
      @NonNull View viewGo2Level6,
      @NonNull View viewGo2Level7) {
    // Assignment only: every lookup and null check has already happened in bind.
    this.rootView = rootView;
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
    this.spProgressLimit = spProgressLimit;
    this.statusBar = statusBar;
    this.svBloodInner = svBloodInner;
    this.svBloodOuter = svBloodOuter;
    this.tvCommit = tvCommit;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvNumTotal = tvNumTotal;
    this.tvPhonetic = tvPhonetic;
    this.viewGo2Level1 = viewGo2Level1;
    this.viewGo2Level2 = viewGo2Level2;
    this.viewGo2Level3 = viewGo2Level3;
    this.viewGo2Level4 = viewGo2Level4;
    this.viewGo2Level5 = viewGo2Level5;
    this.viewGo2Level6 = viewGo2Level6;
    this.viewGo2Level7 = viewGo2Level7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, never a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughGame5WriteCastleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters built from a parent, so its own layout_
    // attributes are dropped and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughGame5WriteCastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the root itself is returned; a non-null
    // parent still lets the inflater build layout parameters for it.
    View root = inflater.inflate(R.layout.activity_break_through_game5_write_castle, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView and returns null when rootView is
   * not a ViewGroup, so passing a leaf view or the wrong tree ends in the exception below.
   */
  @NonNull
  public static ActivityBreakThroughGame5WriteCastleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves this labelled block, skipping the return and landing on the error code
    // with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so that on failure it names exactly that view. If et_word is
      // absent, no other child is searched.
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

      // A failure here means the ten lookups before it, et_word through iv_steps, all succeeded.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_means;
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        // Example: if tv_next is absent, the lookups from et_word through tv_means have found 17
        // views, and this break leaves id as R.id.tv_next.
        break missingId;
      }

      id = R.id.tv_num_total;
      AppCompatTextView tvNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTotal == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      // The seven view_go2_level lookups run last, in numeric order, so a gap in them is reported
      // after every other child has been found.
      id = R.id.view_go2_level1;
      View viewGo2Level1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level1 == null) {
        break missingId;
      }

      id = R.id.view_go2_level2;
      View viewGo2Level2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level2 == null) {
        break missingId;
      }

      id = R.id.view_go2_level3;
      View viewGo2Level3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level3 == null) {
        break missingId;
      }

      id = R.id.view_go2_level4;
      View viewGo2Level4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level4 == null) {
        break missingId;
      }

      id = R.id.view_go2_level5;
      View viewGo2Level5 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level5 == null) {
        break missingId;
      }

      id = R.id.view_go2_level6;
      View viewGo2Level6 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level6 == null) {
        break missingId;
      }

      id = R.id.view_go2_level7;
      View viewGo2Level7 = ViewBindings.findChildViewById(rootView, id);
      if (viewGo2Level7 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast is checked here, so a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new ActivityBreakThroughGame5WriteCastleBinding((ConstraintLayout) rootView, etWord, ivAnswerEffect, ivBack, ivBg, ivHero, ivMonster, ivMusicToggle, ivSpecialEffect, ivSpecialEffectCenter, ivSteps, recyclerView, spProgressLimit, statusBar, svBloodInner, svBloodOuter, tvCommit, tvMeans, tvNext, tvNumTotal, tvPhonetic, viewGo2Level1, viewGo2Level2, viewGo2Level3, viewGo2Level4, viewGo2Level5, viewGo2Level6, viewGo2Level7);
    }
    // getResourceName turns the int ID into package:type/entry form, so a missing tv_next is
    // reported as ending in :id/tv_next instead of as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception; there is no partly built
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

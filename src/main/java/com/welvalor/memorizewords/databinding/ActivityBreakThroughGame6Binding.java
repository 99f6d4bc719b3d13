/*
 * Gives typed access to the views of the layout activity_break_through_game6 so that callers need
 * not search for views by id. The layout can come from one of the inflate methods, which inflate
 * it and pass the result to bind, or be handed straight to bind. bind looks up 46 child views by
 * id in a fixed order and passes them, with the root ConstraintLayout, to the private constructor.
 * If any lookup fails, bind builds no object and throws a NullPointerException that names the
 * first missing id. Once built, the object holds the same view references for its whole life.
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
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * An instance exists only if every required view was found, so no field below is null. The class
 * only holds references: it keeps no state of its own and registers no listeners.
 */
public final class ActivityBreakThroughGame6Binding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. It stays private so that callers reach it
   * only through the ViewBinding interface, as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to the view whose id matches the field name in snake case, for
   * example clCenter for cl_center. Its type is the class that bind expects at that id. If the
   * layout puts a different class at that id, bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final AppCompatImageView ivAnswerEffect;

  @NonNull
  public final ShapeImageView ivAvatar;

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
  public final RoundCornerProgressBar progressBarCzz;

  @NonNull
  public final RoundCornerProgressBar progressBarZlz;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three Space fields are android.widget.Space views, which take up room in the layout but
   * draw nothing. They are kept here so that code can read their position or size.
   */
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
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvCzz;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvRestart;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvZlz;

  /**
   * The remaining fields are typed only as View, so callers can use only the View API on them
   * unless they cast.
   */
  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewBgTopTitleBar;

  /**
   * viewGo2Level1 to viewGo2Level7 are seven separate fields rather than an array. Code that
   * treats them as a group must list each one.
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
   * The constructor is private, so bind is the only way to create an instance. It does no null
   * checks of its own and relies on bind having checked each argument first.
   */
  private ActivityBreakThroughGame6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull AppCompatEditText etWord,
      @NonNull AppCompatImageView ivAnswerEffect, @NonNull ShapeImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivHero, @NonNull AppCompatImageView ivMonster,
      @NonNull AppCompatImageView ivMusicToggle, @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivSpecialEffectCenter, @NonNull AppCompatImageView ivSteps,
      @NonNull RoundCornerProgressBar progressBarCzz,
      @NonNull RoundCornerProgressBar progressBarZlz, @NonNull RecyclerView recyclerView,
      @NonNull Space spBellowCommit, @NonNull Space spLimitMonsterMiddle,
      @NonNull Space spProgressLimit, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeView svBloodInner, @NonNull ShapeView svBloodOuter,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvCorrectCount, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvCzz, @NonNull AppCompatTextView tvErrorCount,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvZlz, @NonNull View viewBgTop, @NonNull View viewBgTopTitleBar,
      @NonNull View viewGo2Level1, @NonNull View viewGo2Level2, @NonNull View viewGo2Level3,
      @NonNull View viewGo2Level4, @NonNull View viewGo2Level5, @NonNull View viewGo2Level6,
      @NonNull View viewGo2Level7, @NonNull View viewQsrzqddc) {
    // The assignments only store references. Each view still belongs to its own parent in the view
    // tree, and this object does not own it.
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.etWord = etWord;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHero = ivHero;
    this.ivMonster = ivMonster;
    this.ivMusicToggle = ivMusicToggle;
    this.ivSpecialEffect = ivSpecialEffect;
    this.ivSpecialEffectCenter = ivSpecialEffectCenter;
    this.ivSteps = ivSteps;
    this.progressBarCzz = progressBarCzz;
    this.progressBarZlz = progressBarZlz;
    this.recyclerView = recyclerView;
    this.spBellowCommit = spBellowCommit;
    this.spLimitMonsterMiddle = spLimitMonsterMiddle;
    this.spProgressLimit = spProgressLimit;
    this.statusBar = statusBar;
    this.svBloodInner = svBloodInner;
    this.svBloodOuter = svBloodOuter;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCommit = tvCommit;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvCzz = tvCzz;
    this.tvErrorCount = tvErrorCount;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
    this.tvRestart = tvRestart;
    this.tvTotal = tvTotal;
    this.tvZlz = tvZlz;
    this.viewBgTop = viewBgTop;
    this.viewBgTopTitleBar = viewBgTopTitleBar;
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
    // Returns the same instance on every call, the one bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughGame6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater builds no LayoutParams from the layout_
    // attributes of the root element. Those attributes take effect only once the view is added to
    // a parent that reads them, such as an Activity content view.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView would then throw
   * a NullPointerException. A non-null parent with attachToParent false still lets the inflater
   * build LayoutParams for the root without adding it to the parent.
   */
  @NonNull
  public static ActivityBreakThroughGame6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even if the caller asked to attach. With attachToRoot
    // true, LayoutInflater returns the parent instead of the inflated view, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_break_through_game6, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's root view. For
    // example, inflate(inflater, frame, true) adds the inflated ConstraintLayout to frame and
    // still binds the ConstraintLayout, not frame.
    if (attachToParent) {
      // Uses the LayoutParams that the inflater built for root from the parent, because parent was
      // passed to inflate above.
      parent.addView(root);
    }
    // Any missing view makes bind throw. The inflated root has then already been added to parent
    // if attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or at least a ConstraintLayout that contains all 46
   * ids. Otherwise the cast at the end throws a ClassCastException, or a lookup fails and a
   * NullPointerException is thrown. The method can bind any such view, including one inflated
   * elsewhere, such as an Activity content view.
   */
  @NonNull
  public static ActivityBreakThroughGame6Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. This
    // lets one throw statement serve all 46 lookups, and id holds the value that was assigned just
    // before the failed check.
    missingId: {
      id = R.id.cl_center;
      // findChildViewById searches the views under rootView, not rootView itself, so the root's
      // own id is never matched here. Its generic return type is assigned to the field's type,
      // which is where a wrong view class surfaces as a ClassCastException.
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.et_word;
      // Every later lookup follows the same pattern: assign id, look the view up, and break on
      // null. The order of these blocks decides which id is reported when several are missing. If
      // both et_word and tv_commit are absent, the message names et_word, because its block runs
      // second and tv_commit's runs twenty-fifth.
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.iv_answer_effect;
      AppCompatImageView ivAnswerEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerEffect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.progress_bar_czz;
      RoundCornerProgressBar progressBarCzz = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCzz == null) {
        break missingId;
      }

      id = R.id.progress_bar_zlz;
      RoundCornerProgressBar progressBarZlz = ViewBindings.findChildViewById(rootView, id);
      if (progressBarZlz == null) {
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

      // tv1, tv2 and tv3 are looked up like the others. Their ids are plain tv1, tv2 and tv3, with
      // no underscore, so the field name and id match letter for letter.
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
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_czz;
      AppCompatTextView tvCzz = ViewBindings.findChildViewById(rootView, id);
      if (tvCzz == null) {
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

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_zlz;
      AppCompatTextView tvZlz = ViewBindings.findChildViewById(rootView, id);
      if (tvZlz == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_bg_top_title_bar;
      View viewBgTopTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTopTitleBar == null) {
        break missingId;
      }

      // These seven lookups run in level order from 1 to 7. If only view_go2_level_4 is missing,
      // the first 41 lookups succeed and the exception names that id.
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

      // This is the last of the 46 lookups. Passing it means every local variable above is
      // non-null, so the constructor call below cannot receive a null view.
      id = R.id.view_qsrzqddc;
      View viewQsrzqddc = ViewBindings.findChildViewById(rootView, id);
      if (viewQsrzqddc == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A root of the wrong class
      // that still holds every id therefore fails here with a ClassCastException, not with the
      // missing-view message.
      return new ActivityBreakThroughGame6Binding((ConstraintLayout) rootView, clCenter, etWord,
          ivAnswerEffect, ivAvatar, ivBack, ivBg, ivHero, ivMonster, ivMusicToggle,
          ivSpecialEffect, ivSpecialEffectCenter, ivSteps, progressBarCzz, progressBarZlz,
          recyclerView, spBellowCommit, spLimitMonsterMiddle, spProgressLimit, statusBar,
          svBloodInner, svBloodOuter, tv1, tv2, tv3, tvCommit, tvCorrectCount, tvCountDown, tvCzz,
          tvErrorCount, tvMeans, tvNext, tvNum, tvPhonetic, tvRestart, tvTotal, tvZlz, viewBgTop,
          viewBgTopTitleBar, viewGo2Level1, viewGo2Level2, viewGo2Level3, viewGo2Level4,
          viewGo2Level5, viewGo2Level6, viewGo2Level7, viewQsrzqddc);
    }
    // Reached only through a break, so id is the resource id of the first view that was not found.
    // getResourceName returns the full name in package:type/entry form, for example
    // com.welvalor.memorizewords:id/tv_zlz, which is clearer in a stack trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a partly
    // bound object. The message is the fixed prefix followed by the full resource name from the
    // previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

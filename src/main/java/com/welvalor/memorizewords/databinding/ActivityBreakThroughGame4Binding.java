/*
 * Binds the views of the activity_break_through_game4 layout to typed final fields, so callers
 * reach each child without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up all forty-six child ids in a fixed order. Only when every
 * one is found does it call the private constructor, which stores them, and getRoot then hands
 * back the top-level ConstraintLayout. A missing id stops the whole bind with a
 * NullPointerException naming that id, so no child field of an instance is ever null.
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
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The class is final and its only constructor is private, which leaves bind as the sole
 * way to get an instance.
 */
public final class ActivityBreakThroughGame4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * and the cast runs only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant with the matching id in the layout, for example
   * clCenter for cl_center and etWord for et_word. All are final and set once by the constructor,
   * so a binding always points at the views under the single root it was built from.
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
   * The three Space views are required like any other child. Removing one from the layout makes
   * bind throw, even though these views draw nothing.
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

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewBgTopTitleBar;

  /**
   * viewGo2Level1 to viewGo2Level7 map to view_go2_level_1 through view_go2_level_7. All seven are
   * required, and bind looks each one up separately in ascending order.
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

  private ActivityBreakThroughGame4Binding(@NonNull ConstraintLayout rootView,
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
      @NonNull ShapeView svBloodInner, @NonNull ShapeView svBloodOuter, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tvCommit, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvCzz,
      @NonNull AppCompatTextView tvErrorCount, @NonNull VerticalScrollableTextView tvMeans,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvNum,
      @NonNull DrawableTextView tvPhonetic, @NonNull AppCompatTextView tvRestart,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvZlz,
      @NonNull View viewBgTop, @NonNull View viewBgTopTitleBar, @NonNull View viewGo2Level1,
      @NonNull View viewGo2Level2, @NonNull View viewGo2Level3, @NonNull View viewGo2Level4,
      @NonNull View viewGo2Level5, @NonNull View viewGo2Level6, @NonNull View viewGo2Level7,
      @NonNull View viewQsrzqddc) {
    // Plain assignments only. No view is configured, measured or given a listener here, so
    // building a binding has no side effect on the views themselves.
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

  /**
   * Returns the same view that bind received, which is the view a caller hands to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughGame4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and nothing is
    // attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughGame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the inflater only uses it to build layout params for the root.
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind needs that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_break_through_game4, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when the root is attached, the binding is built from the inflated root, so getRoot
    // never returns parent. A missing child throws from here, out of both inflate methods.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a ConstraintLayout with every required id
   * somewhere below it, and the method fails at once instead of returning a partial binding.
   */
  @NonNull
  public static ActivityBreakThroughGame4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The labeled block works like a jump. Any break skips the return and falls through to the
    // throw after the block, while id still holds the resource id being looked up at that moment.
    // Example: if cl_center and et_word are found but iv_answer_effect is not, id equals
    // R.id.iv_answer_effect when the break runs. That is the name the exception reports, even if
    // later ids are also absent.
    missingId: {
      // id is assigned before each lookup, not after. This keeps it pointing at the failing id
      // when the break follows.
      id = R.id.cl_center;
      // findChildViewById searches the children of rootView and their descendants. Its generic
      // result is cast to the declared local type, so a view of another class under this id throws
      // ClassCastException here rather than the NullPointerException at the end.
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

      // The ids tv1, tv2 and tv3 are matched exactly as written, with no underscore, unlike the
      // other text view ids here.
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

      // This is the last lookup. Reaching the return below means every earlier lookup found its
      // view.
      id = R.id.view_qsrzqddc;
      View viewQsrzqddc = ViewBindings.findChildViewById(rootView, id);
      if (viewQsrzqddc == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found. A root that is not a
      // ConstraintLayout but holds all the children fails with ClassCastException at this line. A
      // root with a missing child reports that child first through the throw below.
      return new ActivityBreakThroughGame4Binding((ConstraintLayout) rootView, clCenter, etWord,
          ivAnswerEffect, ivAvatar, ivBack, ivBg, ivHero, ivMonster, ivMusicToggle,
          ivSpecialEffect, ivSpecialEffectCenter, ivSteps, progressBarCzz, progressBarZlz,
          recyclerView, spBellowCommit, spLimitMonsterMiddle, spProgressLimit, statusBar,
          svBloodInner, svBloodOuter, tv1, tv2, tv3, tvCommit, tvCorrectCount, tvCountDown, tvCzz,
          tvErrorCount, tvMeans, tvNext, tvNum, tvPhonetic, tvRestart, tvTotal, tvZlz, viewBgTop,
          viewBgTopTitleBar, viewGo2Level1, viewGo2Level2, viewGo2Level3, viewGo2Level4,
          viewGo2Level5, viewGo2Level6, viewGo2Level7, viewQsrzqddc);
    }
    // The name has the form "package:type/entry", for example
    // "com.welvalor.memorizewords:id/et_word", so the message points straight at the absent id in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing inside the class catches this exception, so it leaves bind and both inflate methods
    // unchanged. No binding is returned, and any views already looked up are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

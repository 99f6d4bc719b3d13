/*
 * Binds the activity_break_through_game3 layout to typed, final view references so activity code
 * can reach each view without its own id lookups. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated root to bind. Both routes end in bind,
 * which looks up each required child by id and builds the instance only when every one is present.
 * The first absent id ends the lookup and raises a NullPointerException that names that id's
 * resource. Once built, the instance only exposes the views it was given and holds no other state.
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
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Holds one reference per required child view plus the root. The constructor is private, so bind
 * is the only way to get an instance, and every field is assigned exactly once there.
 */
public final class ActivityBreakThroughGame3Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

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
  public final LinearLayoutCompat llPhonetic;

  /**
   * Both progress bars use the roundcornerprogressbar library type, so the layout must declare
   * that same class under these ids or the typed lookup in bind fails.
   */
  @NonNull
  public final RoundCornerProgressBar progressBarCzz;

  @NonNull
  public final RoundCornerProgressBar progressBarZlz;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spBellowCommit;

  @NonNull
  public final Space spProgressLimit;

  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * The two ShapeView fields come from the shape library; like every field here they are plain
   * references, and any styling or sizing of them is left to calling code.
   */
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
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvCzz;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Typed as the framework's DrawableTextView rather than AppCompatTextView, so the layout element
   * with id tv_phonetic must be that class or a subclass.
   */
  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvRestart;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final AppCompatTextView tvZlz;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewBgTopTitleBar;

  /**
   * Seven plain View fields, one per level id from 1 to 7; bind requires all seven, so removing
   * any of them from the layout makes binding fail.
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
   * Arguments are positional and many share a type, so two Views or two AppCompatTextViews swapped
   * in bind's call would still compile but put the wrong view in each field; the order here and in
   * bind must stay in step.
   */
  private ActivityBreakThroughGame3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull AppCompatImageView ivAnswerEffect,
      @NonNull ShapeImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivMonster, @NonNull AppCompatImageView ivMusicToggle,
      @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivSpecialEffectCenter, @NonNull AppCompatImageView ivSteps,
      @NonNull LinearLayoutCompat llPhonetic, @NonNull RoundCornerProgressBar progressBarCzz,
      @NonNull RoundCornerProgressBar progressBarZlz, @NonNull RecyclerView recyclerView,
      @NonNull Space spBellowCommit, @NonNull Space spProgressLimit,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svBloodInner,
      @NonNull ShapeView svBloodOuter, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tvCorrectCount, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvCzz, @NonNull AppCompatTextView tvErrorCount,
      @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvWord, @NonNull AppCompatTextView tvZlz,
      @NonNull View viewBgTop, @NonNull View viewBgTopTitleBar, @NonNull View viewGo2Level1,
      @NonNull View viewGo2Level2, @NonNull View viewGo2Level3, @NonNull View viewGo2Level4,
      @NonNull View viewGo2Level5, @NonNull View viewGo2Level6, @NonNull View viewGo2Level7,
      @NonNull View viewQsrzqddc) {
    // Straight assignment with no copying or checks; the constructor relies on bind having already
    // rejected nulls.
    this.rootView = rootView;
    this.clCenter = clCenter;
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
    this.llPhonetic = llPhonetic;
    this.progressBarCzz = progressBarCzz;
    this.progressBarZlz = progressBarZlz;
    this.recyclerView = recyclerView;
    this.spBellowCommit = spBellowCommit;
    this.spProgressLimit = spProgressLimit;
    this.statusBar = statusBar;
    this.svBloodInner = svBloodInner;
    this.svBloodOuter = svBloodOuter;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvCzz = tvCzz;
    this.tvErrorCount = tvErrorCount;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
    this.tvRestart = tvRestart;
    this.tvTotal = tvTotal;
    this.tvWord = tvWord;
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
   * Returns the same root object on every call, the view an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Without a parent, the root's layout_*
   * attributes are not turned into LayoutParams, which suits a root that becomes an activity's
   * content view.
   */
  @NonNull
  public static ActivityBreakThroughGame3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughGame3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search from the parent and cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_break_through_game3, parent, false);
    // Attaching is done by hand after inflation. attachToParent set to true requires a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as an externally supplied one, so
    // both inflate methods fail in the same way when the layout lacks a required view.
    return bind(root);
  }

  /**
   * Searches the subtree under rootView for 43 child ids, each one required. The result is either
   * a complete binding or an exception, never a partly filled instance. rootView itself must be
   * the layout's ConstraintLayout root, not one of its children.
   */
  @NonNull
  public static ActivityBreakThroughGame3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id and is reported below.
    int id;
    // The labeled block splits success from failure. The normal path returns from inside the
    // block, so the code after it runs only when a break has fired.
    missingId: {
      // id is set before each lookup so that, at any break, it still holds the id that failed. For
      // example, if cl_center is found but iv_answer_effect is not, the break leaves id at
      // R.id.iv_answer_effect, and the error message names that resource.
      id = R.id.cl_center;
      // findChildViewById returns a generic View subtype. The assignment inserts a cast, so a view
      // that exists under this id but has an unrelated class throws ClassCastException here
      // instead of taking the missing-view path.
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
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

      id = R.id.ll_phonetic;
      LinearLayoutCompat llPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (llPhonetic == null) {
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
      // A RecyclerView is found here but not set up; any adapter or layout manager has to come
      // from the caller after binding.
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
      // StatusBarHeightView comes from the framework package; like the other custom types, its
      // lookup checks the class through the cast.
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

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // This lookup needs a DrawableTextView. An AppCompatTextView declared under tv_phonetic in
      // the layout would pass the null check but fail the cast.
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

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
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

      // The seven level views are checked in ascending order. When several are missing, only the
      // lowest-numbered one is reported, because the first break skips the rest.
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

      // Last required lookup; reaching the line after its null check means all 43 children were
      // found.
      id = R.id.view_qsrzqddc;
      View viewQsrzqddc = ViewBindings.findChildViewById(rootView, id);
      if (viewQsrzqddc == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A root of another type
      // therefore surfaces as ClassCastException only for layouts that otherwise contain every id.
      return new ActivityBreakThroughGame3Binding((ConstraintLayout) rootView, clCenter,
          ivAnswerEffect, ivAvatar, ivBack, ivBg, ivHero, ivMonster, ivMusicToggle, ivSpecialEffect,
          ivSpecialEffectCenter, ivSteps, llPhonetic, progressBarCzz, progressBarZlz, recyclerView,
          spBellowCommit, spProgressLimit, statusBar, svBloodInner, svBloodOuter, tv1, tv2, tv3,
          tvCorrectCount, tvCountDown, tvCzz, tvErrorCount, tvNum, tvPhonetic, tvRestart, tvTotal,
          tvWord, tvZlz, viewBgTop, viewBgTopTitleBar, viewGo2Level1, viewGo2Level2, viewGo2Level3,
          viewGo2Level4, viewGo2Level5, viewGo2Level6, viewGo2Level7, viewQsrzqddc);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form, giving a readable
    // id such as one ending in "id/tv_word" in the message. An id unknown to these resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, which keeps the @NonNull
    // return of bind, and of both inflate methods, true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

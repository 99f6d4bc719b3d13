/*
 * Gives typed, non-null access to the child views of the layout
 * activity_break_through_game5_write, so callers do not call findViewById themselves. Callers
 * either inflate the layout through one of the inflate methods, which passes the new tree on to
 * bind, or call bind directly on a tree that already exists. bind finds every required child by
 * its ID and hands them all to the private constructor. The constructor stores them in public
 * final fields, and getRoot returns the root ConstraintLayout. Once built, a binding never
 * changes, and it holds its views for as long as the caller keeps it.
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
 * Instances can only come from bind, because the constructor is private. Any instance therefore
 * has every field set to a view that was actually found in the tree.
 */
public final class ActivityBreakThroughGame5WriteBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only text-entry view in this binding. The value the caller reads from it is whatever the
   * user typed into this layout.
   */
  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final AppCompatImageView ivAnswerEffect;

  /**
   * 头像
   */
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

  /**
   * Both progress bars use RoundCornerProgressBar from an external library, so their API comes
   * from that library and not from the platform ProgressBar.
   */
  @NonNull
  public final RoundCornerProgressBar progressBarCzz;

  @NonNull
  public final RoundCornerProgressBar progressBarZlz;

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Space views draw nothing. A field for one is mainly useful for reading its position or
   * changing its size at run time.
   */
  @NonNull
  public final Space spBellowCommit;

  @NonNull
  public final Space spProgressLimit;

  /**
   * StatusBarHeightView comes from myandroidframework, so its sizing behaviour is defined there
   * and not in this class.
   */
  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svBloodInner;

  @NonNull
  public final ShapeView svBloodOuter;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCzz;

  /**
   * Declared as VerticalScrollableTextView rather than a plain text view. The stored object is
   * whatever class the layout declares for tv_means, and it must be assignable to this type.
   */
  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * 音标
   */
  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvZlz;

  /**
   * These fields are typed as plain View, so only the base View API is available on them without a
   * cast.
   */
  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewBgTopTitleBar;

  /**
   * Seven separate required fields, viewGo2Level1 to viewGo2Level7, each bound to its own ID.
   * Removing any one of them from the layout makes bind fail.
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
   * Stores the references without checking them; only bind calls it, and bind has already rejected
   * nulls. The parameters must stay in the same order as the arguments in bind's return statement.
   * Many of them share a type, so a swapped pair would still compile but would silently bind the
   * wrong views, for example tvCzz and tvZlz.
   */
  private ActivityBreakThroughGame5WriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etWord, @NonNull AppCompatImageView ivAnswerEffect,
      @NonNull ShapeImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivMonster, @NonNull AppCompatImageView ivMusicToggle,
      @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivSpecialEffectCenter, @NonNull AppCompatImageView ivSteps,
      @NonNull RoundCornerProgressBar progressBarCzz,
      @NonNull RoundCornerProgressBar progressBarZlz, @NonNull RecyclerView recyclerView,
      @NonNull Space spBellowCommit, @NonNull Space spProgressLimit,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svBloodInner,
      @NonNull ShapeView svBloodOuter, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvCzz, @NonNull VerticalScrollableTextView tvMeans,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvNum,
      @NonNull DrawableTextView tvPhonetic, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvZlz, @NonNull View viewBgTop,
      @NonNull View viewBgTopTitleBar, @NonNull View viewGo2Level1, @NonNull View viewGo2Level2,
      @NonNull View viewGo2Level3, @NonNull View viewGo2Level4, @NonNull View viewGo2Level5,
      @NonNull View viewGo2Level6, @NonNull View viewGo2Level7, @NonNull View viewQsrzqddc) {
    this.rootView = rootView;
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
    this.spProgressLimit = spProgressLimit;
    this.statusBar = statusBar;
    this.svBloodInner = svBloodInner;
    this.svBloodOuter = svBloodOuter;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCommit = tvCommit;
    this.tvCzz = tvCzz;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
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
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughGame5WriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughGame5WriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when a parent is given. The parent is still used to build the
    // root's LayoutParams from the XML, and attaching is done separately below. This way the view
    // returned is the layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_break_through_game5_write, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams that were set during inflation, so the result matches what
      // an inflate call with attach set to true would produce.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThroughGame5WriteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves this labeled block and skips the return, so control falls through to the
    // error path. At that point id still holds the ID that was just tried. For example, if iv_back
    // is absent, the first three lookups succeed, id is set to R.id.iv_back, the lookup returns
    // null, and the break fires with that value in id.
    missingId: {
      id = R.id.et_word;
      // The type parameter of findChildViewById is inferred from the local variable, and Java
      // checks the cast at this assignment. A view with this ID but an incompatible class throws
      // ClassCastException here, instead of taking the missing-view path.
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

      // The lookups run in a fixed order, so if several views are missing, only the first one in
      // this order is named in the exception.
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

      // The ID names here differ from the field names only in case style, such as tv_commit
      // becoming tvCommit. A renamed ID in the layout changes which R.id constant has to appear
      // here.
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

      id = R.id.tv_czz;
      AppCompatTextView tvCzz = ViewBindings.findChildViewById(rootView, id);
      if (tvCzz == null) {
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

      // The seven level lookups use consecutive IDs view_go2_level_1 to view_go2_level_7. Each
      // must be found before the next is tried.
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

      // Reached only when every lookup succeeded. The cast to ConstraintLayout is done only at
      // this point, so a root of another type throws ClassCastException after all children were
      // found, not the missing-view message.
      return new ActivityBreakThroughGame5WriteBinding((ConstraintLayout) rootView, etWord,
          ivAnswerEffect, ivAvatar, ivBack, ivBg, ivHero, ivMonster, ivMusicToggle, ivSpecialEffect,
          ivSpecialEffectCenter, ivSteps, progressBarCzz, progressBarZlz, recyclerView,
          spBellowCommit, spProgressLimit, statusBar, svBloodInner, svBloodOuter, tv2, tv3,
          tvCommit, tvCzz, tvMeans, tvNext, tvNum, tvPhonetic, tvTotal, tvZlz, viewBgTop,
          viewBgTopTitleBar, viewGo2Level1, viewGo2Level2, viewGo2Level3, viewGo2Level4,
          viewGo2Level5, viewGo2Level6, viewGo2Level7, viewQsrzqddc);
    }
    // The full resource name reads as package:type/entry, for example
    // com.welvalor.memorizewords:id/et_word. That is more readable in the message than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The local String missingId and the label missingId have the
    // same name, but Java keeps labels and variables in separate namespaces, so they do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

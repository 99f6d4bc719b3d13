/*
 * Binds the views of the fragment_home_game_castle3 layout to typed final fields, so callers reach
 * each view without repeating id lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from calling bind directly on a root that was inflated
 * elsewhere. bind looks up each required id under the root in a fixed order. It builds nested
 * bindings for the two included layouts and throws as soon as any id is absent, so a returned
 * binding never holds a null view. Apart from these references the object keeps no state, and
 * nothing is reassigned after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Implementing ViewBinding lets generic fragment or adapter code call getRoot without knowing this
 * concrete type. Every public field is final and set once by the private constructor, so a caller
 * can keep a reference to the binding and read its views at any time after bind returns.
 */
public final class FragmentHomeGameCastle3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout. bind
   * casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so one call shows or hides several views at once.
   */
  @NonNull
  public final Group groupPetOptinos;

  /**
   * A Guideline is an invisible anchor that other constrained views attach to. It is bound like
   * the rest, but it only positions other views.
   */
  @NonNull
  public final Guideline guidelineHCenter;

  /**
   * This field holds a nested binding rather than a View. bind creates it by passing the included
   * layout's root to LayoutMyPetIndexsHomeFragmentBinding.bind, so the views inside the include
   * are reached through that object's own fields.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  /**
   * This is also a nested binding, built the same way from the root of the
   * include_my_pet_recyclerview layout.
   */
  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivFunctionList;

  @NonNull
  public final AppCompatImageView ivHero;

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
  public final LinearLayoutCompat llAuxiliary;

  @NonNull
  public final LinearLayoutCompat llModeSwitch;

  @NonNull
  public final LinearLayoutCompat llSynchronizeTeachingMaterial;

  @NonNull
  public final LinearLayoutCompat llWelfare;

  @NonNull
  public final RoundCornerProgressBar progressBarCzz2;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final Space spFunctionList;

  @NonNull
  public final Space spModeSwitchLimit;

  @NonNull
  public final Space spQuickEntrance;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvFunctionList;

  @NonNull
  public final ShapeTextView stvQuickEntrance;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeView svCoinBg;

  /**
   * The field is declared as a plain View because bind looks it up with that type. Only View
   * methods are available on it without a cast, unlike the ShapeView fields beside it.
   */
  @NonNull
  public final View svInstantMemoryBg;

  @NonNull
  public final ShapeView svNicknameBg;

  @NonNull
  public final View svPlanReciteBg;

  @NonNull
  public final ShapeView svRedPointMessage;

  @NonNull
  public final ShapeView svRedPointSearch;

  @NonNull
  public final View svSpellingBg;

  @NonNull
  public final View svTextbookReciteBg;

  /**
   * This layout is a child found by id, not the binding's root, so getRoot and this field return
   * different views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final DrawableTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvCzz2;

  @NonNull
  public final DrawableTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvProgressTopName;

  @NonNull
  public final AppCompatTextView tvQxb;

  private FragmentHomeGameCastle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPetOptinos, @NonNull Guideline guidelineHCenter,
      @NonNull LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs,
      @NonNull LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview,
      @NonNull ShowPartImageView ivBg, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivFunctionList, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivPetBathtub, @NonNull AppCompatImageView ivPetIndexs,
      @NonNull AppCompatImageView ivPetRiceBowl, @NonNull AppCompatImageView ivPetTips,
      @NonNull AppCompatImageView ivPetTipsClose, @NonNull AppCompatImageView ivQuestionMarkSearch,
      @NonNull AppCompatImageView ivQuickEntrance, @NonNull AppCompatImageView ivQxb,
      @NonNull LinearLayoutCompat llAuxiliary, @NonNull LinearLayoutCompat llModeSwitch,
      @NonNull LinearLayoutCompat llSynchronizeTeachingMaterial,
      @NonNull LinearLayoutCompat llWelfare, @NonNull RoundCornerProgressBar progressBarCzz2,
      @NonNull RoundCornerProgressBar progressViewFighting, @NonNull ShapeImageView sivAvatar,
      @NonNull Space spFunctionList, @NonNull Space spModeSwitchLimit,
      @NonNull Space spQuickEntrance, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvFunctionList, @NonNull ShapeTextView stvQuickEntrance,
      @NonNull ShapeTextView stvSearch, @NonNull ShapeView svCoinBg,
      @NonNull View svInstantMemoryBg, @NonNull ShapeView svNicknameBg, @NonNull View svPlanReciteBg,
      @NonNull ShapeView svRedPointMessage, @NonNull ShapeView svRedPointSearch,
      @NonNull View svSpellingBg, @NonNull View svTextbookReciteBg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull DrawableTextView tvCalendar,
      @NonNull AppCompatTextView tvCzz2, @NonNull DrawableTextView tvMessage,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvProgressTopName,
      @NonNull AppCompatTextView tvQxb) {
    // These are plain assignments with no checks. Null safety rests entirely on the lookups done
    // in bind.
    this.rootView = rootView;
    this.groupPetOptinos = groupPetOptinos;
    this.guidelineHCenter = guidelineHCenter;
    this.includeMyPetIndexs = includeMyPetIndexs;
    this.includeMyPetRecyclerview = includeMyPetRecyclerview;
    this.ivBg = ivBg;
    this.ivClick2ViewBookWords = ivClick2ViewBookWords;
    this.ivFunctionList = ivFunctionList;
    this.ivHero = ivHero;
    this.ivPetBathtub = ivPetBathtub;
    this.ivPetIndexs = ivPetIndexs;
    this.ivPetRiceBowl = ivPetRiceBowl;
    this.ivPetTips = ivPetTips;
    this.ivPetTipsClose = ivPetTipsClose;
    this.ivQuestionMarkSearch = ivQuestionMarkSearch;
    this.ivQuickEntrance = ivQuickEntrance;
    this.ivQxb = ivQxb;
    this.llAuxiliary = llAuxiliary;
    this.llModeSwitch = llModeSwitch;
    this.llSynchronizeTeachingMaterial = llSynchronizeTeachingMaterial;
    this.llWelfare = llWelfare;
    this.progressBarCzz2 = progressBarCzz2;
    this.progressViewFighting = progressViewFighting;
    this.sivAvatar = sivAvatar;
    this.spFunctionList = spFunctionList;
    this.spModeSwitchLimit = spModeSwitchLimit;
    this.spQuickEntrance = spQuickEntrance;
    this.statusBar = statusBar;
    this.stvFunctionList = stvFunctionList;
    this.stvQuickEntrance = stvQuickEntrance;
    this.stvSearch = stvSearch;
    this.svCoinBg = svCoinBg;
    this.svInstantMemoryBg = svInstantMemoryBg;
    this.svNicknameBg = svNicknameBg;
    this.svPlanReciteBg = svPlanReciteBg;
    this.svRedPointMessage = svRedPointMessage;
    this.svRedPointSearch = svRedPointSearch;
    this.svSpellingBg = svSpellingBg;
    this.svTextbookReciteBg = svTextbookReciteBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCalendar = tvCalendar;
    this.tvCzz2 = tvCzz2;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvProgressTopName = tvProgressTopName;
    this.tvQxb = tvQxb;
  }

  /**
   * getRoot returns the same view object that was passed to bind, typed as ConstraintLayout
   * instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false for attaching. With no parent, the inflater
   * cannot turn the layout_ attributes on the XML root into layout params, so whoever adds the
   * root to a container later supplies them.
   */
  @NonNull
  public static FragmentHomeGameCastle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameCastle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the root is then added by hand.
    // With attachToRoot true, LayoutInflater returns the parent instead of the layout's own root,
    // and bind would then search from the wrong view. A non-null parent still supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_home_game_castle3, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException. A caller that asks to attach must therefore pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the inflated layout lacks any required id, so inflate either returns
    // a complete binding or fails.
    return bind(root);
  }

  /**
   * This works on any root view, including one inflated by a fragment or adapter rather than by
   * inflate. Two things are required of rootView: every looked-up id must exist under it, and it
   * must itself be a ConstraintLayout. Otherwise the cast in the return statement throws
   * ClassCastException after all the lookups have already succeeded.
   */
  @NonNull
  public static FragmentHomeGameCastle3Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Successful binding returns from inside this block. Code after the closing brace is reached
    // only through a break, which means it runs only when a view is missing.
    missingId: {
      id = R.id.group_pet_optinos;
      Group groupPetOptinos = ViewBindings.findChildViewById(rootView, id);
      if (groupPetOptinos == null) {
        break missingId;
      }

      id = R.id.guideline_h_center;
      Guideline guidelineHCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHCenter == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View, because its root type belongs to the
      // nested binding class.
      id = R.id.include_my_pet_indexs;
      View includeMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetIndexs == null) {
        break missingId;
      }
      // The nested bind runs right away, before the lookups below. A missing view inside the
      // include therefore makes that class throw first, and a missing id later in this layout is
      // not reached or reported.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      // This is the same pattern as the first include: if a required view inside
      // include_my_pet_recyclerview is missing, the nested bind fails before iv_bg is looked up.
      LayoutMyPetRecyclerviewHomeFragmentBinding binding_includeMyPetRecyclerview = LayoutMyPetRecyclerviewHomeFragmentBinding.bind(includeMyPetRecyclerview);

      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_click2_view_book_words;
      AppCompatImageView ivClick2ViewBookWords = ViewBindings.findChildViewById(rootView, id);
      if (ivClick2ViewBookWords == null) {
        break missingId;
      }

      id = R.id.iv_function_list;
      AppCompatImageView ivFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionList == null) {
        break missingId;
      }

      id = R.id.iv_hero;
      AppCompatImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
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

      id = R.id.ll_auxiliary;
      LinearLayoutCompat llAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliary == null) {
        break missingId;
      }

      id = R.id.ll_mode_switch;
      LinearLayoutCompat llModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llModeSwitch == null) {
        break missingId;
      }

      id = R.id.ll_synchronize_teaching_material;
      LinearLayoutCompat llSynchronizeTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llSynchronizeTeachingMaterial == null) {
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

      id = R.id.sp_mode_switch_limit;
      Space spModeSwitchLimit = ViewBindings.findChildViewById(rootView, id);
      if (spModeSwitchLimit == null) {
        break missingId;
      }

      id = R.id.sp_quick_entrance;
      Space spQuickEntrance = ViewBindings.findChildViewById(rootView, id);
      if (spQuickEntrance == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_function_list;
      ShapeTextView stvFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (stvFunctionList == null) {
        break missingId;
      }

      id = R.id.stv_quick_entrance;
      ShapeTextView stvQuickEntrance = ViewBindings.findChildViewById(rootView, id);
      if (stvQuickEntrance == null) {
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

      id = R.id.sv_instant_memory_bg;
      // The lookup is typed as View, and that is the only reason the matching field is a plain
      // View. Later lookups of the same kind, such as sv_plan_recite_bg, follow the same rule.
      View svInstantMemoryBg = ViewBindings.findChildViewById(rootView, id);
      if (svInstantMemoryBg == null) {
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

      id = R.id.sv_spelling_bg;
      View svSpellingBg = ViewBindings.findChildViewById(rootView, id);
      if (svSpellingBg == null) {
        break missingId;
      }

      id = R.id.sv_textbook_recite_bg;
      View svTextbookReciteBg = ViewBindings.findChildViewById(rootView, id);
      if (svTextbookReciteBg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // The argument order has to match the constructor parameter by parameter. Because the cast
      // comes after all the lookups, a layout whose root is not a ConstraintLayout fails here
      // rather than with the missing-view message.
      return new FragmentHomeGameCastle3Binding((ConstraintLayout) rootView, groupPetOptinos,
          guidelineHCenter, binding_includeMyPetIndexs, binding_includeMyPetRecyclerview, ivBg,
          ivClick2ViewBookWords, ivFunctionList, ivHero, ivPetBathtub, ivPetIndexs, ivPetRiceBowl,
          ivPetTips, ivPetTipsClose, ivQuestionMarkSearch, ivQuickEntrance, ivQxb, llAuxiliary,
          llModeSwitch, llSynchronizeTeachingMaterial, llWelfare, progressBarCzz2,
          progressViewFighting, sivAvatar, spFunctionList, spModeSwitchLimit, spQuickEntrance,
          statusBar, stvFunctionList, stvQuickEntrance, stvSearch, svCoinBg, svInstantMemoryBg,
          svNicknameBg, svPlanReciteBg, svRedPointMessage, svRedPointSearch, svSpellingBg,
          svTextbookReciteBg, swipeRefreshLayout, tvCalendar, tvCzz2, tvMessage, tvNickname,
          tvProgressTopName, tvQxb);
    }
    // getResourceName gives the full name, for example com.welvalor.memorizewords:id/iv_hero. The
    // message names the view as written in the XML rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind. Since the missing
    // view is found during binding, a layout and id mismatch fails at this point rather than at
    // some later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

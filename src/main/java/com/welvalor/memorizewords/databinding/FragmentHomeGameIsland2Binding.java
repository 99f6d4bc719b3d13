/*
 * Holds typed references to the views of the layout R.layout.fragment_home_game_island2 so callers
 * reach them through fields instead of repeated id lookups. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or call bind directly on a root that is
 * already inflated. bind looks up each required id in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. Only when every lookup succeeds does it pass the
 * results to the private constructor, which stores them in final fields that never change
 * afterwards. If any id is absent, no instance is created and a NullPointerException names the
 * first missing id.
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

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ProgressView;

/**
 * Implements ViewBinding, whose only required member is getRoot; every other public member is
 * either a final view reference or a static factory, and the class keeps no state beyond those
 * references.
 */
public final class FragmentHomeGameIsland2Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; it is the same view passed to bind, cast
   * to ConstraintLayout, so the layout's top element must be a ConstraintLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that refers to other children of the layout by id rather
   * than containing them; visibility set on it applies to the views it references.
   */
  @NonNull
  public final Group groupPetOptinos;

  @NonNull
  public final GradientTextView gtvQxb0;

  @NonNull
  public final GradientTextView gtvQxb1;

  @NonNull
  public final GradientTextView gtvQxb2;

  @NonNull
  public final GradientTextView gtvQxb3;

  /**
   * Not a view but the binding object of an included layout; the views inside the include are
   * reached through this object's own fields, and its root is the view found under the include's
   * id.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  /**
   * Held only as a plain View, so only View methods are available on it without a cast; svBg is
   * typed the same way.
   */
  @NonNull
  public final View ivBg;

  /**
   * Typed as AppCompatTextView whatever its prefix suggests, so code using it must treat it as a
   * text view; ivChangePlan is typed the same way.
   */
  @NonNull
  public final AppCompatTextView ivChangeBook;

  @NonNull
  public final AppCompatTextView ivChangePlan;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivCustomWordsBook;

  @NonNull
  public final AppCompatImageView ivFunctionList;

  @NonNull
  public final AppCompatImageView ivGrammarPractice;

  @NonNull
  public final AppCompatImageView ivGrammarStudy;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivIsland;

  @NonNull
  public final AppCompatImageView ivListenAndStudy;

  @NonNull
  public final AppCompatImageView ivListenAndWrite;

  @NonNull
  public final AppCompatImageView ivModelSwitch;

  @NonNull
  public final AppCompatImageView ivNaturalSpell;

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
  public final AppCompatImageView ivPhoneticPractice;

  @NonNull
  public final AppCompatImageView ivPhoneticStudy;

  @NonNull
  public final AppCompatImageView ivQuickEntrance;

  @NonNull
  public final AppCompatImageView ivReadComprehension;

  @NonNull
  public final AppCompatImageView ivReview;

  @NonNull
  public final StateListImageView ivStart;

  @NonNull
  public final AppCompatImageView ivTraditionalComposition;

  @NonNull
  public final AppCompatImageView ivWriteFromMemory;

  @NonNull
  public final LinearLayoutCompat llReviewBeforeTest;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final LinearLayoutCompat llSynchronizeTeachingMaterial;

  /**
   * Two different progress types sit side by side: ProgressView from this app's view package and
   * RoundCornerProgressBar from an external library, so progress updates must use the API matching
   * each field's type.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivCover;

  /**
   * Space views draw nothing, yet they are required like every other field; removing any of the
   * three from the layout makes bind throw.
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
  public final View svBg;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  @NonNull
  public final AppCompatTextView tvProgressTopName;

  @NonNull
  public final AppCompatTextView tvRelearning;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only copies each argument into its final field, so
   * the NonNull markers rest on bind's checks rather than on any test here.
   */
  private FragmentHomeGameIsland2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPetOptinos, @NonNull GradientTextView gtvQxb0,
      @NonNull GradientTextView gtvQxb1, @NonNull GradientTextView gtvQxb2,
      @NonNull GradientTextView gtvQxb3,
      @NonNull LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs,
      @NonNull LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview,
      @NonNull View ivBg, @NonNull AppCompatTextView ivChangeBook,
      @NonNull AppCompatTextView ivChangePlan, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivCustomWordsBook, @NonNull AppCompatImageView ivFunctionList,
      @NonNull AppCompatImageView ivGrammarPractice, @NonNull AppCompatImageView ivGrammarStudy,
      @NonNull AppCompatImageView ivHero, @NonNull AppCompatImageView ivIsland,
      @NonNull AppCompatImageView ivListenAndStudy, @NonNull AppCompatImageView ivListenAndWrite,
      @NonNull AppCompatImageView ivModelSwitch, @NonNull AppCompatImageView ivNaturalSpell,
      @NonNull AppCompatImageView ivPetBathtub, @NonNull AppCompatImageView ivPetIndexs,
      @NonNull AppCompatImageView ivPetRiceBowl, @NonNull AppCompatImageView ivPetTips,
      @NonNull AppCompatImageView ivPetTipsClose, @NonNull AppCompatImageView ivPhoneticPractice,
      @NonNull AppCompatImageView ivPhoneticStudy, @NonNull AppCompatImageView ivQuickEntrance,
      @NonNull AppCompatImageView ivReadComprehension, @NonNull AppCompatImageView ivReview,
      @NonNull StateListImageView ivStart, @NonNull AppCompatImageView ivTraditionalComposition,
      @NonNull AppCompatImageView ivWriteFromMemory,
      @NonNull LinearLayoutCompat llReviewBeforeTest, @NonNull LinearLayoutCompat llSearch,
      @NonNull LinearLayoutCompat llSynchronizeTeachingMaterial, @NonNull ProgressView progressView,
      @NonNull RoundCornerProgressBar progressViewFighting, @NonNull ShapeImageView sivCover,
      @NonNull Space spFunctionList, @NonNull Space spLimitHead, @NonNull Space spModeSwitchLimit,
      @NonNull StatusBarHeightView statusBar, @NonNull View svBg,
      @NonNull AppCompatTextView tvCalendar, @NonNull AppCompatTextView tvLjxcCount,
      @NonNull AppCompatTextView tvProgressTopName, @NonNull AppCompatTextView tvRelearning,
      @NonNull AppCompatTextView tvSyts, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupPetOptinos = groupPetOptinos;
    this.gtvQxb0 = gtvQxb0;
    this.gtvQxb1 = gtvQxb1;
    this.gtvQxb2 = gtvQxb2;
    this.gtvQxb3 = gtvQxb3;
    this.includeMyPetIndexs = includeMyPetIndexs;
    this.includeMyPetRecyclerview = includeMyPetRecyclerview;
    this.ivBg = ivBg;
    this.ivChangeBook = ivChangeBook;
    this.ivChangePlan = ivChangePlan;
    this.ivClick2ViewBookWords = ivClick2ViewBookWords;
    this.ivCustomWordsBook = ivCustomWordsBook;
    this.ivFunctionList = ivFunctionList;
    this.ivGrammarPractice = ivGrammarPractice;
    this.ivGrammarStudy = ivGrammarStudy;
    this.ivHero = ivHero;
    this.ivIsland = ivIsland;
    this.ivListenAndStudy = ivListenAndStudy;
    this.ivListenAndWrite = ivListenAndWrite;
    this.ivModelSwitch = ivModelSwitch;
    this.ivNaturalSpell = ivNaturalSpell;
    this.ivPetBathtub = ivPetBathtub;
    this.ivPetIndexs = ivPetIndexs;
    this.ivPetRiceBowl = ivPetRiceBowl;
    this.ivPetTips = ivPetTips;
    this.ivPetTipsClose = ivPetTipsClose;
    this.ivPhoneticPractice = ivPhoneticPractice;
    this.ivPhoneticStudy = ivPhoneticStudy;
    this.ivQuickEntrance = ivQuickEntrance;
    this.ivReadComprehension = ivReadComprehension;
    this.ivReview = ivReview;
    this.ivStart = ivStart;
    this.ivTraditionalComposition = ivTraditionalComposition;
    this.ivWriteFromMemory = ivWriteFromMemory;
    this.llReviewBeforeTest = llReviewBeforeTest;
    this.llSearch = llSearch;
    this.llSynchronizeTeachingMaterial = llSynchronizeTeachingMaterial;
    this.progressView = progressView;
    this.progressViewFighting = progressViewFighting;
    this.sivCover = sivCover;
    this.spFunctionList = spFunctionList;
    this.spLimitHead = spLimitHead;
    this.spModeSwitchLimit = spModeSwitchLimit;
    this.statusBar = statusBar;
    this.svBg = svBg;
    this.tvCalendar = tvCalendar;
    this.tvLjxcCount = tvLjxcCount;
    this.tvProgressTopName = tvProgressTopName;
    this.tvRelearning = tvRelearning;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root without any lookup, so every call yields the same instance that bind
   * received; this is the view callers attach to a hierarchy or hand to the framework as the
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form that passes no parent and no attach. With a null parent, LayoutInflater cannot
   * build layout params for the root from a parent, so the root's layout width and height
   * attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static FragmentHomeGameIsland2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always passes false for attaching, then adds the root by hand.
   * Giving the inflater a parent still lets it build layout params from that parent. Inflating
   * with attach set to true would make LayoutInflater return the parent instead of the layout
   * root, and bind needs the layout root. attachToParent true requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentHomeGameIsland2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_game_island2, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing id, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a root that is already inflated. Each required id is looked up below
   * rootView with ViewBindings.findChildViewById, whose generic return type takes its class from
   * the local variable, so a view of a different class under that id fails with ClassCastException
   * at the assignment. Lookups run in the order below, and the first null stops the search.
   */
  @NonNull
  public static FragmentHomeGameIsland2Binding bind(@NonNull View rootView) {
    // Always holds the id of the lookup currently being tried, so after a break it still names the
    // view that was not found.
    int id;
    // Labeled block. Each break jumps past the return to the error code after the block, and the
    // block cannot finish normally without returning, so reaching the code after it always means
    // some id was missing.
    missingId: {
      // Example: if group_pet_optinos is absent from the layout, this first check breaks with id
      // still equal to R.id.group_pet_optinos, and none of the later lookups run.
      id = R.id.group_pet_optinos;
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

      // An include is looked up by the id on its include tag, then handed to its own binding's
      // bind, which resolves the views inside it; the outer binding stores that binding object
      // rather than the raw view.
      id = R.id.include_my_pet_indexs;
      View includeMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetIndexs == null) {
        break missingId;
      }
      // Built before the later lookups, so this nested bind has already run even when a later id
      // turns out to be missing and the whole bind fails.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      LayoutMyPetRecyclerviewHomeFragmentBinding binding_includeMyPetRecyclerview = LayoutMyPetRecyclerviewHomeFragmentBinding.bind(includeMyPetRecyclerview);

      // Looked up as plain View, so any view class satisfies it, and only absence can fail this
      // step.
      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Declared as AppCompatTextView here, so the view under iv_change_book must be an
      // AppCompatTextView or a subclass of it, even though its id begins like the image ids around
      // it.
      id = R.id.iv_change_book;
      AppCompatTextView ivChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBook == null) {
        break missingId;
      }

      id = R.id.iv_change_plan;
      AppCompatTextView ivChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePlan == null) {
        break missingId;
      }

      id = R.id.iv_click2_view_book_words;
      AppCompatImageView ivClick2ViewBookWords = ViewBindings.findChildViewById(rootView, id);
      if (ivClick2ViewBookWords == null) {
        break missingId;
      }

      id = R.id.iv_custom_words_book;
      AppCompatImageView ivCustomWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWordsBook == null) {
        break missingId;
      }

      id = R.id.iv_function_list;
      AppCompatImageView ivFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionList == null) {
        break missingId;
      }

      id = R.id.iv_grammar_practice;
      AppCompatImageView ivGrammarPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivGrammarPractice == null) {
        break missingId;
      }

      id = R.id.iv_grammar_study;
      AppCompatImageView ivGrammarStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivGrammarStudy == null) {
        break missingId;
      }

      id = R.id.iv_hero;
      AppCompatImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.iv_island;
      AppCompatImageView ivIsland = ViewBindings.findChildViewById(rootView, id);
      if (ivIsland == null) {
        break missingId;
      }

      id = R.id.iv_listen_and_study;
      AppCompatImageView ivListenAndStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivListenAndStudy == null) {
        break missingId;
      }

      id = R.id.iv_listen_and_write;
      AppCompatImageView ivListenAndWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivListenAndWrite == null) {
        break missingId;
      }

      id = R.id.iv_model_switch;
      AppCompatImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_natural_spell;
      AppCompatImageView ivNaturalSpell = ViewBindings.findChildViewById(rootView, id);
      if (ivNaturalSpell == null) {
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

      id = R.id.iv_phonetic_practice;
      AppCompatImageView ivPhoneticPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneticPractice == null) {
        break missingId;
      }

      id = R.id.iv_phonetic_study;
      AppCompatImageView ivPhoneticStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneticStudy == null) {
        break missingId;
      }

      id = R.id.iv_quick_entrance;
      AppCompatImageView ivQuickEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickEntrance == null) {
        break missingId;
      }

      id = R.id.iv_read_comprehension;
      AppCompatImageView ivReadComprehension = ViewBindings.findChildViewById(rootView, id);
      if (ivReadComprehension == null) {
        break missingId;
      }

      id = R.id.iv_review;
      AppCompatImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      // The local type fixes the class the layout must supply at iv_start; a view there that is
      // not a StateListImageView or a subclass of it fails the implicit cast.
      id = R.id.iv_start;
      StateListImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_traditional_composition;
      AppCompatImageView ivTraditionalComposition = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditionalComposition == null) {
        break missingId;
      }

      id = R.id.iv_write_from_memory;
      AppCompatImageView ivWriteFromMemory = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteFromMemory == null) {
        break missingId;
      }

      id = R.id.ll_review_before_test;
      LinearLayoutCompat llReviewBeforeTest = ViewBindings.findChildViewById(rootView, id);
      if (llReviewBeforeTest == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_synchronize_teaching_material;
      LinearLayoutCompat llSynchronizeTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llSynchronizeTeachingMaterial == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_view_fighting;
      RoundCornerProgressBar progressViewFighting = ViewBindings.findChildViewById(rootView, id);
      if (progressViewFighting == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      // Space has no content, but this lookup is checked like every other one, so the layout must
      // keep all three spacers.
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

      id = R.id.sv_bg;
      View svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      AppCompatTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_ljxc_count;
      AppCompatTextView tvLjxcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxcCount == null) {
        break missingId;
      }

      id = R.id.tv_progress_top_name;
      AppCompatTextView tvProgressTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTopName == null) {
        break missingId;
      }

      id = R.id.tv_relearning;
      AppCompatTextView tvRelearning = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearning == null) {
        break missingId;
      }

      id = R.id.tv_syts;
      AppCompatTextView tvSyts = ViewBindings.findChildViewById(rootView, id);
      if (tvSyts == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local declared in the block is non-null and the
      // constructor can be called.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast to ConstraintLayout happens here,
      // so a root of another type still runs every lookup and nested bind before failing with
      // ClassCastException.
      return new FragmentHomeGameIsland2Binding((ConstraintLayout) rootView, groupPetOptinos,
          gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, binding_includeMyPetIndexs,
          binding_includeMyPetRecyclerview, ivBg, ivChangeBook, ivChangePlan,
          ivClick2ViewBookWords, ivCustomWordsBook, ivFunctionList, ivGrammarPractice,
          ivGrammarStudy, ivHero, ivIsland, ivListenAndStudy, ivListenAndWrite, ivModelSwitch,
          ivNaturalSpell, ivPetBathtub, ivPetIndexs, ivPetRiceBowl, ivPetTips, ivPetTipsClose,
          ivPhoneticPractice, ivPhoneticStudy, ivQuickEntrance, ivReadComprehension, ivReview,
          ivStart, ivTraditionalComposition, ivWriteFromMemory, llReviewBeforeTest, llSearch,
          llSynchronizeTeachingMaterial, progressView, progressViewFighting, sivCover, spFunctionList,
          spLimitHead, spModeSwitchLimit, statusBar, svBg, tvCalendar, tvLjxcCount,
          tvProgressTopName, tvRelearning, tvSyts, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the package:type/entry form, so the message shows which view is missing instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind need no throws clause; a layout lacking any
    // required view fails here at bind time instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_home_game_island layout. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated root to bind. Both
 * routes end in bind, which looks up every required child by id and hands them to the private
 * constructor, so a returned instance always holds non-null references for every field. If any id
 * cannot be found, no instance is made and bind throws with the resource name of the first missing
 * id. After construction the object only holds fixed references and does no further work.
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
 * Immutable holder with one public final field per bound child view, plus the root. Instances come
 * only from bind, directly or through inflate, because the constructor is private. Each field is
 * set exactly once and never reassigned, so a reference read from it stays valid for as long as
 * the view tree it came from is alive.
 */
public final class FragmentHomeGameIslandBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the root it
   * receives to ConstraintLayout, so a root of any other class fails before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which can show or hide a set of referenced views together. Only the
   * Group is bound here; the views it references are bound as their own fields.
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
   * Holds a nested binding object rather than a raw view. bind finds the included layout's root by
   * id and passes it to that binding's own bind, so children of the included layout are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  /**
   * A second nested binding, built the same way as includeMyPetIndexs from the view found under
   * include_my_pet_recyclerview.
   */
  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast, whatever its
   * prefix suggests.
   */
  @NonNull
  public final View ivBg;

  /**
   * Despite the iv prefix, this field and ivChangePlan are AppCompatTextView instances. Treat them
   * as text views when setting content.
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

  /**
   * The only field typed as StateListImageView. Every other iv field except the two text views is
   * an AppCompatImageView.
   */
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

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivCover;

  /**
   * A Space view, which draws nothing and takes part only in layout. spModeSwitchLimit below is
   * also a Space.
   */
  @NonNull
  public final Space spHeadBg;

  @NonNull
  public final Space spModeSwitchLimit;

  /**
   * A StatusBarHeightView bound under the status_bar id.
   */
  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * Like ivBg, this is typed as a plain View.
   */
  @NonNull
  public final View svBg;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  @NonNull
  public final AppCompatTextView tvProgressTopName;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only path that builds an instance. The parameters come in the same
   * order as the fields, and bind passes its locals in that same order. Adding a view means
   * keeping this list, the field list and the call in bind aligned.
   */
  private FragmentHomeGameIslandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPetOptinos, @NonNull GradientTextView gtvQxb0,
      @NonNull GradientTextView gtvQxb1, @NonNull GradientTextView gtvQxb2,
      @NonNull GradientTextView gtvQxb3,
      @NonNull LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs,
      @NonNull LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview,
      @NonNull View ivBg, @NonNull AppCompatTextView ivChangeBook,
      @NonNull AppCompatTextView ivChangePlan, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivCustomWordsBook, @NonNull AppCompatImageView ivGrammarPractice,
      @NonNull AppCompatImageView ivGrammarStudy, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivIsland, @NonNull AppCompatImageView ivListenAndStudy,
      @NonNull AppCompatImageView ivListenAndWrite, @NonNull AppCompatImageView ivModelSwitch,
      @NonNull AppCompatImageView ivNaturalSpell, @NonNull AppCompatImageView ivPetBathtub,
      @NonNull AppCompatImageView ivPetIndexs, @NonNull AppCompatImageView ivPetRiceBowl,
      @NonNull AppCompatImageView ivPetTips, @NonNull AppCompatImageView ivPetTipsClose,
      @NonNull AppCompatImageView ivPhoneticPractice, @NonNull AppCompatImageView ivPhoneticStudy,
      @NonNull AppCompatImageView ivQuickEntrance, @NonNull AppCompatImageView ivReadComprehension,
      @NonNull AppCompatImageView ivReview, @NonNull StateListImageView ivStart,
      @NonNull AppCompatImageView ivTraditionalComposition,
      @NonNull AppCompatImageView ivWriteFromMemory,
      @NonNull LinearLayoutCompat llReviewBeforeTest, @NonNull LinearLayoutCompat llSearch,
      @NonNull LinearLayoutCompat llSynchronizeTeachingMaterial,
      @NonNull ProgressView progressView, @NonNull RoundCornerProgressBar progressViewFighting,
      @NonNull ShapeImageView sivCover, @NonNull Space spHeadBg, @NonNull Space spModeSwitchLimit,
      @NonNull StatusBarHeightView statusBar, @NonNull View svBg,
      @NonNull AppCompatTextView tvCalendar, @NonNull AppCompatTextView tvLjxcCount,
      @NonNull AppCompatTextView tvProgressTopName, @NonNull AppCompatTextView tvSyts,
      @NonNull AppCompatTextView tvTitle) {
    // Plain assignments with no checks. Non-null values rely on bind having already rejected every
    // missing view.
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
    this.spHeadBg = spHeadBg;
    this.spModeSwitchLimit = spModeSwitchLimit;
    this.statusBar = statusBar;
    this.svBg = svBg;
    this.tvCalendar = tvCalendar;
    this.tvLjxcCount = tvLjxcCount;
    this.tvProgressTopName = tvProgressTopName;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
  }

  /**
   * Fulfils the ViewBinding contract. A fragment would typically return this from onCreateView. It
   * always returns the instance built in bind, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The new tree is left detached, and root layout params from
   * the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentHomeGameIslandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because the root is then added to it directly.
   */
  @NonNull
  public static FragmentHomeGameIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. A non-null parent is still used here to build layout
    // params for the root, while attachment is left to the explicit addView below. This keeps root
    // as the inflated layout itself rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_home_game_island, parent, false);
    // Attaches manually only when asked. Because of this, fragment code that lets the framework
    // attach the view should pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here on, inflate and bind share the same checks. A layout change that drops a required
    // id fails at this call, not later at first use of the field.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id, in field order, and builds the binding.
   * rootView must be the root of this layout, since it is cast to ConstraintLayout at the end. The
   * method never returns null: it either returns a fully populated instance or throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeGameIslandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block used as a structured jump. Each lookup first stores its resource id in id, and
    // on a null result it breaks out with id still holding that value, so the code after the block
    // knows which view was missing. Only the return statement at the end of the block leaves by
    // the success path.
    missingId: {
      // Lookups run top to bottom and stop at the first failure. For example, if both iv_hero and
      // tv_title were absent, the loop breaks at iv_hero, and the error names iv_hero only.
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

      // The include tag's id is looked up like any other view. The found root is then bound by the
      // nested binding before the next lookup continues.
      id = R.id.include_my_pet_indexs;
      View includeMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetIndexs == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null. Its own lookups
      // run inside this call, before any later id in this method is checked.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      // Same two-step pattern as include_my_pet_indexs: find the included root, break if absent,
      // then wrap it in its binding class.
      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      LayoutMyPetRecyclerviewHomeFragmentBinding binding_includeMyPetRecyclerview = LayoutMyPetRecyclerviewHomeFragmentBinding.bind(includeMyPetRecyclerview);

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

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

      // The local is typed StateListImageView, matching the field type, so the view under iv_start
      // is expected to be that class.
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

      // ProgressView is the project's own view class. It is looked up the same way as the library
      // and framework widgets.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A RoundCornerProgressBar from the round-corner progress bar library, bound under
      // progress_view_fighting.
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

      id = R.id.sp_head_bg;
      Space spHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (spHeadBg == null) {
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

      id = R.id.tv_syts;
      AppCompatTextView tvSyts = ViewBindings.findChildViewById(rootView, id);
      if (tvSyts == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all of the required ids were found, so every
      // constructor argument is non-null.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after all child lookups have passed. A root of
      // the wrong class would therefore fail only after the lookups, with a ClassCastException
      // rather than the missing-view error.
      return new FragmentHomeGameIslandBinding((ConstraintLayout) rootView, groupPetOptinos,
          gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, binding_includeMyPetIndexs,
          binding_includeMyPetRecyclerview, ivBg, ivChangeBook, ivChangePlan, ivClick2ViewBookWords,
          ivCustomWordsBook, ivGrammarPractice, ivGrammarStudy, ivHero, ivIsland,
          ivListenAndStudy, ivListenAndWrite, ivModelSwitch, ivNaturalSpell, ivPetBathtub,
          ivPetIndexs, ivPetRiceBowl, ivPetTips, ivPetTipsClose, ivPhoneticPractice,
          ivPhoneticStudy, ivQuickEntrance, ivReadComprehension, ivReview, ivStart,
          ivTraditionalComposition, ivWriteFromMemory, llReviewBeforeTest, llSearch,
          llSynchronizeTeachingMaterial, progressView, progressViewFighting, sivCover, spHeadBg,
          spModeSwitchLimit, statusBar, svBg, tvCalendar, tvLjxcCount, tvProgressTopName, tvSyts,
          tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup's resource id.
    // getResourceName returns the full package:type/entry form, such as a name ending in
    // id/tv_title when tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException so the failure matches the non-null contract of the fields. The
    // message carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

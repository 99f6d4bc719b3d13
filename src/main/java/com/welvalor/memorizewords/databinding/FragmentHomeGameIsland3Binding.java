/*
 * Binds the views of the fragment_home_game_island3 layout to typed fields so callers can use them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind, and both paths end in bind. bind
 * looks up each required view by its R.id in a fixed order and wraps the two included sub-layouts
 * in their own binding classes. Only when every lookup succeeds does it call the private
 * constructor, which stores each reference in a final field. If any view is absent, no instance is
 * made and a NullPointerException names the first missing id.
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
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Holds one final reference per bound view, fixed at construction, so a binding always points at
 * the views of the single layout instance it was built from; inflating again yields a new binding
 * with new views rather than updating this one.
 */
public final class FragmentHomeGameIsland3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * in bind, so the layout's outermost element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * every view it references in the layout, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupPetOptinos;

  /**
   * gtvQxb0 through gtvQxb3 are four separate GradientTextView instances with ids gtv_qxb0 to
   * gtv_qxb3; each is looked up on its own, so removing any one of them from the layout makes bind
   * fail.
   */
  @NonNull
  public final GradientTextView gtvQxb0;

  @NonNull
  public final GradientTextView gtvQxb1;

  @NonNull
  public final GradientTextView gtvQxb2;

  @NonNull
  public final GradientTextView gtvQxb3;

  /**
   * A nested binding, not a View: bind wraps the included layout's root in
   * LayoutMyPetIndexsHomeFragmentBinding, so its inner views are reached through that object's
   * fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  /**
   * Built the same way as includeMyPetIndexs, from the view found under
   * include_my_pet_recyclerview.
   */
  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  /**
   * Declared as a plain View, so only View methods are available here; using a subclass API needs
   * an explicit cast at the call site.
   */
  @NonNull
  public final View ivBg;

  /**
   * Despite the iv prefix this field, like ivChangePlan below, is an AppCompatTextView, so it
   * carries text methods rather than image ones.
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

  /**
   * A separate image view from includeMyPetIndexs; the two have different ids, iv_pet_indexs and
   * include_my_pet_indexs.
   */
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
  public final AppCompatImageView ivQxb;

  @NonNull
  public final AppCompatImageView ivReadComprehension;

  @NonNull
  public final AppCompatImageView ivReview;

  /**
   * The only image-like field typed StateListImageView instead of AppCompatImageView; bind checks
   * the type through the assignment, so the layout element has to match.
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
  public final RoundCornerProgressBar progressBarCzz2;

  /**
   * progressView is the app's own ProgressView, while progressBarCzz2 and progressViewFighting are
   * RoundCornerProgressBar instances despite the latter's name; the three are not interchangeable
   * types.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final ShapeImageView sivCover;

  /**
   * The three Space fields draw nothing and only occupy room in the layout; they are bound like
   * any other view, so each id must still exist.
   */
  @NonNull
  public final Space spFunctionList;

  @NonNull
  public final Space spLimitHead;

  @NonNull
  public final Space spModeSwitchLimit;

  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * Like ivBg, typed as a bare View.
   */
  @NonNull
  public final View svBg;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvCzz2;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvProgressTopName;

  @NonNull
  public final AppCompatTextView tvQxb;

  @NonNull
  public final AppCompatTextView tvRelearning;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * ZoomLayout is the library container that lets its content be panned and zoomed; it is the last
   * id bind looks up.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  private FragmentHomeGameIsland3Binding(@NonNull ConstraintLayout rootView,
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
      @NonNull AppCompatImageView ivQxb, @NonNull AppCompatImageView ivReadComprehension,
      @NonNull AppCompatImageView ivReview, @NonNull StateListImageView ivStart,
      @NonNull AppCompatImageView ivTraditionalComposition,
      @NonNull AppCompatImageView ivWriteFromMemory,
      @NonNull LinearLayoutCompat llReviewBeforeTest, @NonNull LinearLayoutCompat llSearch,
      @NonNull LinearLayoutCompat llSynchronizeTeachingMaterial,
      @NonNull RoundCornerProgressBar progressBarCzz2, @NonNull ProgressView progressView,
      @NonNull RoundCornerProgressBar progressViewFighting, @NonNull ShapeImageView sivAvatar,
      @NonNull ShapeImageView sivCover, @NonNull Space spFunctionList, @NonNull Space spLimitHead,
      @NonNull Space spModeSwitchLimit, @NonNull StatusBarHeightView statusBar,
      @NonNull View svBg, @NonNull AppCompatTextView tvCalendar,
      @NonNull AppCompatTextView tvCzz2, @NonNull AppCompatTextView tvLjxcCount,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvProgressTopName,
      @NonNull AppCompatTextView tvQxb, @NonNull AppCompatTextView tvRelearning,
      @NonNull AppCompatTextView tvSyts, @NonNull AppCompatTextView tvTitle,
      @NonNull ZoomLayout zoomLayout) {
    // Each assignment sets a final field exactly once; the order of these lines has no effect.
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
    this.ivQxb = ivQxb;
    this.ivReadComprehension = ivReadComprehension;
    this.ivReview = ivReview;
    this.ivStart = ivStart;
    this.ivTraditionalComposition = ivTraditionalComposition;
    this.ivWriteFromMemory = ivWriteFromMemory;
    this.llReviewBeforeTest = llReviewBeforeTest;
    this.llSearch = llSearch;
    this.llSynchronizeTeachingMaterial = llSynchronizeTeachingMaterial;
    this.progressBarCzz2 = progressBarCzz2;
    this.progressView = progressView;
    this.progressViewFighting = progressViewFighting;
    this.sivAvatar = sivAvatar;
    this.sivCover = sivCover;
    this.spFunctionList = spFunctionList;
    this.spLimitHead = spLimitHead;
    this.spModeSwitchLimit = spModeSwitchLimit;
    this.statusBar = statusBar;
    this.svBg = svBg;
    this.tvCalendar = tvCalendar;
    this.tvCzz2 = tvCzz2;
    this.tvLjxcCount = tvLjxcCount;
    this.tvNickname = tvNickname;
    this.tvProgressTopName = tvProgressTopName;
    this.tvQxb = tvQxb;
    this.tvRelearning = tvRelearning;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was handed to bind, on every call, never a new
    // inflation.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater builds no
   * LayoutParams for the root, so the root's layout width, height and margin attributes are
   * dropped until the root is added to a container that supplies its own.
   */
  @NonNull
  public static FragmentHomeGameIsland3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which keeps the attach branch below
    // from ever touching the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameIsland3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent rather
    // than the layout root, and bind would then cast the parent and search it instead of the
    // layout. Passing the parent still lets the root's layout params be built from it.
    View root = inflater.inflate(R.layout.fragment_home_game_island3, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent; the root is then appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate. rootView must be the outermost
   * ConstraintLayout of fragment_home_game_island3: every id is searched among its descendants,
   * and the final cast throws ClassCastException for another root type.
   */
  @NonNull
  public static FragmentHomeGameIsland3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block gives one exit for all failures: the success path returns from inside it,
    // so control reaches the code after the block only through a break.
    missingId: {
      // id is assigned before each lookup, not after, so at any break it already holds the id that
      // failed; moving an assignment below its null check would make the error name the previous
      // view.
      id = R.id.group_pet_optinos;
      // findChildViewById searches the children of rootView and their subtrees, so rootView itself
      // is never matched; if two descendants share an id, the first one found is used.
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

      // For an include, the id found is that of the included layout's root, so it is fetched as a
      // plain View and only then wrapped.
      id = R.id.include_my_pet_indexs;
      View viewMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPetIndexs == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, since nothing
      // here catches it.
      LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(viewMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View viewMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPetRecyclerview == null) {
        break missingId;
      }
      LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview = LayoutMyPetRecyclerviewHomeFragmentBinding.bind(viewMyPetRecyclerview);

      id = R.id.iv_bg;
      // The generic return type adapts to the variable it is assigned to; with View as the target,
      // any view class in the layout is accepted for iv_bg.
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_change_book;
      // Here the target type is AppCompatTextView, so if the element under iv_change_book were of
      // another class the assignment would throw ClassCastException rather than reach the null
      // check.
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

      id = R.id.iv_qxb;
      AppCompatImageView ivQxb = ViewBindings.findChildViewById(rootView, id);
      if (ivQxb == null) {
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

      id = R.id.iv_start;
      // The same type rule applies: the view under iv_start must be a StateListImageView or a
      // subclass of it.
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

      id = R.id.progress_bar_czz2;
      RoundCornerProgressBar progressBarCzz2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCzz2 == null) {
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

      id = R.id.siv_avatar;
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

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

      id = R.id.tv_czz2;
      AppCompatTextView tvCzz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCzz2 == null) {
        break missingId;
      }

      id = R.id.tv_ljxc_count;
      AppCompatTextView tvLjxcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxcCount == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      // Passing this check means every lookup above found its view, so the constructor below
      // receives no null.
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The cast happens only now, after all lookups; a root that is not a ConstraintLayout
      // therefore still goes through every search before failing with ClassCastException, and a
      // missing view is reported before a wrong root type.
      return new FragmentHomeGameIsland3Binding((ConstraintLayout) rootView, groupPetOptinos,
          gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, includeMyPetIndexs, includeMyPetRecyclerview, ivBg,
          ivChangeBook, ivChangePlan, ivClick2ViewBookWords, ivCustomWordsBook, ivFunctionList,
          ivGrammarPractice, ivGrammarStudy, ivHero, ivIsland, ivListenAndStudy, ivListenAndWrite,
          ivModelSwitch, ivNaturalSpell, ivPetBathtub, ivPetIndexs, ivPetRiceBowl, ivPetTips,
          ivPetTipsClose, ivPhoneticPractice, ivPhoneticStudy, ivQuickEntrance, ivQxb,
          ivReadComprehension, ivReview, ivStart, ivTraditionalComposition, ivWriteFromMemory,
          llReviewBeforeTest, llSearch, llSynchronizeTeachingMaterial, progressBarCzz2,
          progressView, progressViewFighting, sivAvatar, sivCover, spFunctionList, spLimitHead,
          spModeSwitchLimit, statusBar, svBg, tvCalendar, tvCzz2, tvLjxcCount, tvNickname,
          tvProgressTopName, tvQxb, tvRelearning, tvSyts, tvTitle, zoomLayout);
    }
    // getResourceName gives the full "package:type/entry" form. A missing title view reports
    // "Missing required view with ID: com.welvalor.memorizewords:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing instead of returning null, so callers never hold a partly
    // filled binding; the views already found are simply dropped. Only the first missing id is
    // reported, so a layout missing several views surfaces them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

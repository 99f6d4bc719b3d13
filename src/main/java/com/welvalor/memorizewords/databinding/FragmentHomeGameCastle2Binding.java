/*
 * Binds the views of the fragment_home_game_castle2 layout into typed final fields, so callers
 * reach each child view without repeated lookups. Either inflate overload first builds the view
 * tree, then hands its root to bind, which looks up each required id in a fixed order and passes
 * the results to the private constructor. The two included layouts are wrapped in their own
 * binding objects during that same pass. If any required id is absent, bind stops at the first
 * missing one and throws with that id's resource name, so a returned instance holds no null field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ProgressView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each field is set once there and never reassigned, so the binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentHomeGameCastle2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind casts the root to that type before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility and elevation of every view it references
   * together, so setting visibility here overrides what was set on those views one by one.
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
   * Holds a nested binding rather than a View; the included layout's own root is reached through
   * that binding's getRoot, and its children through its fields.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  /**
   * Built the same way as includeMyPetIndexs, by calling the nested binding's bind on the view
   * found for the include id.
   */
  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final AppCompatImageView ivChangeBook;

  @NonNull
  public final AppCompatImageView ivChangePlan;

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
  public final AppCompatImageView ivQuickEntrance;

  @NonNull
  public final StateListImageView ivStart;

  @NonNull
  public final LinearLayoutCompat llModeSwitch;

  @NonNull
  public final LinearLayoutCompat llReviewBeforeTest;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final LinearLayoutCompat llSynchronizeTeachingMaterial;

  /**
   * Typed as the app's own ProgressView class, so its methods are available here without a cast.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivCover;

  /**
   * Space views take up layout room but draw nothing; these four are held so their size or
   * visibility can be changed from code.
   */
  @NonNull
  public final Space spFunctionList;

  @NonNull
  public final Space spLimitHead;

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

  /**
   * Declared as plain View, so only the base View API is available here; a cast is needed to use
   * anything more specific.
   */
  @NonNull
  public final View svBg;

  /**
   * The SwipeRefreshLayout only shows the refresh gesture; any refresh work runs in a listener set
   * on it elsewhere.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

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
   * Like svBg, typed as plain View because bind looks it up as View.
   */
  @NonNull
  public final View viewQxbs;

  /**
   * Receives every view already found and non-null, in the exact order bind passes them; adding a
   * field means changing this parameter list, the assignments below and the call in bind together.
   */
  private FragmentHomeGameCastle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPetOptinos, @NonNull GradientTextView gtvQxb0,
      @NonNull GradientTextView gtvQxb1, @NonNull GradientTextView gtvQxb2,
      @NonNull GradientTextView gtvQxb3,
      @NonNull LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs,
      @NonNull LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview,
      @NonNull ShowPartImageView ivBg, @NonNull AppCompatImageView ivChangeBook,
      @NonNull AppCompatImageView ivChangePlan, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivFunctionList, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivPetBathtub, @NonNull AppCompatImageView ivPetIndexs,
      @NonNull AppCompatImageView ivPetRiceBowl, @NonNull AppCompatImageView ivPetTips,
      @NonNull AppCompatImageView ivPetTipsClose, @NonNull AppCompatImageView ivQuickEntrance,
      @NonNull StateListImageView ivStart, @NonNull LinearLayoutCompat llModeSwitch,
      @NonNull LinearLayoutCompat llReviewBeforeTest, @NonNull LinearLayoutCompat llSearch,
      @NonNull LinearLayoutCompat llSynchronizeTeachingMaterial,
      @NonNull ProgressView progressView, @NonNull RoundCornerProgressBar progressViewFighting,
      @NonNull ShapeImageView sivCover, @NonNull Space spFunctionList, @NonNull Space spLimitHead,
      @NonNull Space spModeSwitchLimit, @NonNull Space spQuickEntrance,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvFunctionList,
      @NonNull ShapeTextView stvQuickEntrance, @NonNull View svBg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvLjxcCount,
      @NonNull AppCompatTextView tvProgressTopName, @NonNull AppCompatTextView tvRelearning,
      @NonNull AppCompatTextView tvSyts, @NonNull AppCompatTextView tvTitle, @NonNull View viewQxbs) {
    // Each assignment copies a reference only; the views stay owned by the view tree under
    // rootView.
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
    this.ivFunctionList = ivFunctionList;
    this.ivHero = ivHero;
    this.ivPetBathtub = ivPetBathtub;
    this.ivPetIndexs = ivPetIndexs;
    this.ivPetRiceBowl = ivPetRiceBowl;
    this.ivPetTips = ivPetTips;
    this.ivPetTipsClose = ivPetTipsClose;
    this.ivQuickEntrance = ivQuickEntrance;
    this.ivStart = ivStart;
    this.llModeSwitch = llModeSwitch;
    this.llReviewBeforeTest = llReviewBeforeTest;
    this.llSearch = llSearch;
    this.llSynchronizeTeachingMaterial = llSynchronizeTeachingMaterial;
    this.progressView = progressView;
    this.progressViewFighting = progressViewFighting;
    this.sivCover = sivCover;
    this.spFunctionList = spFunctionList;
    this.spLimitHead = spLimitHead;
    this.spModeSwitchLimit = spModeSwitchLimit;
    this.spQuickEntrance = spQuickEntrance;
    this.statusBar = statusBar;
    this.stvFunctionList = stvFunctionList;
    this.stvQuickEntrance = stvQuickEntrance;
    this.svBg = svBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLjxcCount = tvLjxcCount;
    this.tvProgressTopName = tvProgressTopName;
    this.tvRelearning = tvRelearning;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
    this.viewQxbs = viewQxbs;
  }

  /**
   * Satisfies ViewBinding; this is the view a fragment returns from onCreateView or an activity
   * passes to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the inflated layout
   * gets no parent layout params, and any layout_ attributes on its root need a parent to take
   * effect.
   */
  @NonNull
  public static FragmentHomeGameCastle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false whenever parent is null, since with true the code calls addView
   * on parent and a null parent then throws NullPointerException.
   */
  @NonNull
  public static FragmentHomeGameCastle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching makes inflate return the layout's own root instead of
    // parent; with true it would return parent, and bind would then look up ids under the wrong
    // view and cast the wrong object. Parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_home_game_castle2, parent, false);
    // Attaching by hand after inflating keeps the returned root correct while still adding it to
    // parent as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout file that drops a view
    // fails here rather than later at first use.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one a fragment got from its own inflater;
   * rootView must be the layout's root ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomeGameCastle2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below; id always holds
    // the last id tried, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in the same order as the constructor's parameters; only the first missing id
      // is reported, and views found before it are dropped.
      id = R.id.group_pet_optinos;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches; the result is typed by the local variable's declared type.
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

      // For an include, the id found is the one set on the include tag, which replaces the id of
      // the included layout's root.
      id = R.id.include_my_pet_indexs;
      View includeMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetIndexs == null) {
        break missingId;
      }
      // The nested bind runs right away, so a view missing inside the included layout throws from
      // there before any later id in this method is checked.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      // Same as above: a missing child of this included layout makes the nested bind throw before
      // the remaining lookups here run.
      LayoutMyPetRecyclerviewHomeFragmentBinding binding_includeMyPetRecyclerview = LayoutMyPetRecyclerviewHomeFragmentBinding.bind(includeMyPetRecyclerview);

      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_change_book;
      AppCompatImageView ivChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBook == null) {
        break missingId;
      }

      id = R.id.iv_change_plan;
      AppCompatImageView ivChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePlan == null) {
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

      id = R.id.iv_quick_entrance;
      AppCompatImageView ivQuickEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickEntrance == null) {
        break missingId;
      }

      id = R.id.iv_start;
      StateListImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_mode_switch;
      LinearLayoutCompat llModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llModeSwitch == null) {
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

      // Looked up as plain View, matching the svBg field type, so whatever class the layout uses
      // for this id is accepted.
      id = R.id.sv_bg;
      View svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view is non-null and the block reaches its
      // return.
      id = R.id.view_qxbs;
      View viewQxbs = ViewBindings.findChildViewById(rootView, id);
      if (viewQxbs == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast succeeds only if the layout's root is a
      // ConstraintLayout.
      return new FragmentHomeGameCastle2Binding((ConstraintLayout) rootView, groupPetOptinos,
          gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, binding_includeMyPetIndexs,
          binding_includeMyPetRecyclerview, ivBg, ivChangeBook, ivChangePlan,
          ivClick2ViewBookWords, ivFunctionList, ivHero, ivPetBathtub, ivPetIndexs, ivPetRiceBowl,
          ivPetTips, ivPetTipsClose, ivQuickEntrance, ivStart, llModeSwitch, llReviewBeforeTest,
          llSearch, llSynchronizeTeachingMaterial, progressView, progressViewFighting, sivCover,
          spFunctionList, spLimitHead, spModeSwitchLimit, spQuickEntrance, statusBar,
          stvFunctionList, stvQuickEntrance, svBg, swipeRefreshLayout, tvLjxcCount,
          tvProgressTopName, tvRelearning, tvSyts, tvTitle, viewQxbs);
    }
    // Reached only through a break; for example, if iv_hero is absent, id still holds
    // R.id.iv_hero, so the resource name of that id goes into the message. getResourceName itself
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never have to check the result or its fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

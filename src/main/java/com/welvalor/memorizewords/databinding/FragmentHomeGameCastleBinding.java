/*
 * Gives typed handles to the views of the fragment_home_game_castle layout, so callers need not
 * look them up by id. Control enters through inflate, which inflates the layout and passes its
 * root to bind, or goes straight to bind with a tree that is already inflated. bind looks up each
 * id in a fixed order and wraps the two included sub-layouts in their own binding classes. Only
 * after that does it call the private constructor, which stores each reference in a final field.
 * Nothing is reassigned after construction, so a binding stays tied to the one view tree it was
 * built from.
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

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ProgressView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot. Every field
 * is final and set once, so a new or re-inflated tree needs a new binding from bind or inflate.
 */
public final class FragmentHomeGameCastleBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, and it is typed
   * as ConstraintLayout because bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references by id in
   * the layout, not to views nested inside it.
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
   * Holds the binding object of an included layout rather than a raw view, so the views inside
   * that include are reached through this object's own fields.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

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
  public final AppCompatImageView ivStart;

  @NonNull
  public final LinearLayoutCompat llModeSwitch;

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

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View svBg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  @NonNull
  public final AppCompatTextView tvProgressTopName;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives every view already resolved by bind and performs no lookups or checks of its own. It
   * is private so that every instance comes from bind's null checks.
   */
  private FragmentHomeGameCastleBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull AppCompatImageView ivStart, @NonNull LinearLayoutCompat llModeSwitch,
      @NonNull LinearLayoutCompat llReviewBeforeTest, @NonNull LinearLayoutCompat llSearch,
      @NonNull LinearLayoutCompat llSynchronizeTeachingMaterial,
      @NonNull ProgressView progressView, @NonNull RoundCornerProgressBar progressViewFighting,
      @NonNull ShapeImageView sivCover, @NonNull Space spFunctionList,
      @NonNull Space spModeSwitchLimit, @NonNull Space spQuickEntrance,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvFunctionList,
      @NonNull ShapeTextView stvQuickEntrance, @NonNull View svBg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvLjxcCount,
      @NonNull AppCompatTextView tvProgressTopName, @NonNull AppCompatTextView tvSyts,
      @NonNull AppCompatTextView tvTitle) {
    // The constructor only assigns. A null argument would be stored as is, because @NonNull
    // annotations are not enforced at runtime.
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
    this.spModeSwitchLimit = spModeSwitchLimit;
    this.spQuickEntrance = spQuickEntrance;
    this.statusBar = statusBar;
    this.stvFunctionList = stvFunctionList;
    this.stvQuickEntrance = stvQuickEntrance;
    this.svBg = svBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLjxcCount = tvLjxcCount;
    this.tvProgressTopName = tvProgressTopName;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameCastleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the branch that calls addView is
    // never taken from here. Without a parent, the layout params declared on the layout's root
    // element have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameCastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToRoot false, so it is used only to build
    // fitting layout params. Attaching is left to the explicit addView below, and the returned
    // view is the layout's own root in either case.
    View root = inflater.inflate(R.layout.fragment_home_game_castle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as inflate or a tree inflated elsewhere. It throws
   * NullPointerException naming the first missing id. If every id is found but the root is not a
   * ConstraintLayout, it throws ClassCastException instead.
   */
  @NonNull
  public static FragmentHomeGameCastleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the outer variable before the lookup, so a break out of this
    // labeled block leaves id at the first view not found. For example, if group_pet_optinos and
    // all four gtv_qxb ids are found but include_my_pet_indexs is not, the block stops there with
    // id equal to R.id.include_my_pet_indexs. Any later missing ids go unreported.
    missingId: {
      id = R.id.group_pet_optinos;
      // findChildViewById has a generic return type, and the assignment casts it to Group. A view
      // with this id but of another type therefore throws ClassCastException here rather than
      // reaching the label.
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

      id = R.id.include_my_pet_indexs;
      View includeMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetIndexs == null) {
        break missingId;
      }
      // The include's root view is wrapped by that layout's own binding class before the next
      // lookup runs. The field later holds this binding, not the raw view found above.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      // The second include is wrapped the same way. The null check above always runs first, so
      // bind is never handed null here.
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
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sv_bg;
      // Looked up as a plain View, so a view of any type with this id passes the check.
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

      id = R.id.tv_syts;
      AppCompatTextView tvSyts = ViewBindings.findChildViewById(rootView, id);
      if (tvSyts == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every id checked in this block
      // was present.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups. A root of the wrong
      // type is therefore reported only when no id is missing.
      return new FragmentHomeGameCastleBinding((ConstraintLayout) rootView, groupPetOptinos,
          gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, binding_includeMyPetIndexs,
          binding_includeMyPetRecyclerview, ivBg, ivChangeBook, ivChangePlan, ivClick2ViewBookWords,
          ivFunctionList, ivHero, ivPetBathtub, ivPetIndexs, ivPetRiceBowl, ivPetTips,
          ivPetTipsClose, ivQuickEntrance, ivStart, llModeSwitch, llReviewBeforeTest, llSearch,
          llSynchronizeTeachingMaterial, progressView, progressViewFighting, sivCover, spFunctionList,
          spModeSwitchLimit, spQuickEntrance, statusBar, stvFunctionList, stvQuickEntrance, svBg,
          swipeRefreshLayout, tvLjxcCount, tvProgressTopName, tvSyts, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.welvalor.memorizewords:id/iv_hero". If that id is absent from the resources, it throws
    // Resources.NotFoundException before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    // The code after the labeled block is reached only through a break, because the block
    // otherwise ends in return. The message is the fixed prefix followed by the resource name from
    // above, for example "Missing required view with ID: com.welvalor.memorizewords:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

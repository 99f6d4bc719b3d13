/*
 * Binds the views of the fragment_home_game layout to typed, final fields, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind resolves every listed ID in a fixed order and constructs the binding only once all of them
 * are found. Two entries are included sub-layouts, which are resolved by passing their root views
 * to the bind methods of their own binding classes. A binding holds nothing beyond these
 * references, and getRoot returns the same root view that was bound.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ProgressView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Each public field is
 * final and set once by the private constructor, so a binding cannot be repointed at other views
 * after bind returns.
 */
public final class FragmentHomeGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to ConstraintLayout, so
   * the layout's outermost element must be one for binding to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility or elevation changes to its referenced views
   * together. The member views are listed in the layout XML, not in this class.
   */
  @NonNull
  public final Group groupFunctions;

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
   * Not a view but the nested binding of an included layout. Its own fields give typed access to
   * the views inside that include.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  @NonNull
  public final AppCompatImageView ivBar;

  /**
   * Declared as ShowPartImageView rather than a plain image view, so callers can use that class's
   * own methods without a cast.
   */
  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBgLeft;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivCollector;

  @NonNull
  public final AppCompatImageView ivDcmx;

  @NonNull
  public final AppCompatImageView ivFx;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivLearnState;

  @NonNull
  public final AppCompatImageView ivModelSwitch;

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
  public final AppCompatImageView ivPhonetic;

  @NonNull
  public final AppCompatImageView ivPhoneticSpell;

  @NonNull
  public final AppCompatImageView ivReviewBeforeTest;

  @NonNull
  public final AppCompatImageView ivRl;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivSynchronizeTeachingMaterial;

  @NonNull
  public final AppCompatImageView ivTree;

  @NonNull
  public final AppCompatImageView ivTx;

  @NonNull
  public final AppCompatImageView ivYfxl;

  @NonNull
  public final AppCompatImageView ivYybd;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final StateListImageView slivArrowLeft;

  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View svBg;

  /**
   * Bound like any other child. Its refresh listener and refreshing state are left for callers to
   * set up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvEditPlane;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  @NonNull
  public final AppCompatTextView tvProgressTopName;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. bind rejects any missing view before
   * calling this, so every argument is non-null, matching the NonNull annotations on the fields.
   */
  private FragmentHomeGameBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupFunctions,
      @NonNull Group groupPetOptinos, @NonNull GradientTextView gtvQxb0,
      @NonNull GradientTextView gtvQxb1, @NonNull GradientTextView gtvQxb2,
      @NonNull GradientTextView gtvQxb3,
      @NonNull LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs,
      @NonNull LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview,
      @NonNull AppCompatImageView ivBar, @NonNull ShowPartImageView ivBg,
      @NonNull AppCompatImageView ivBgLeft, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivCollector, @NonNull AppCompatImageView ivDcmx,
      @NonNull AppCompatImageView ivFx, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivLearnState, @NonNull AppCompatImageView ivModelSwitch,
      @NonNull AppCompatImageView ivPetBathtub, @NonNull AppCompatImageView ivPetIndexs,
      @NonNull AppCompatImageView ivPetRiceBowl, @NonNull AppCompatImageView ivPetTips,
      @NonNull AppCompatImageView ivPetTipsClose, @NonNull AppCompatImageView ivPhonetic,
      @NonNull AppCompatImageView ivPhoneticSpell,
      @NonNull AppCompatImageView ivReviewBeforeTest, @NonNull AppCompatImageView ivRl,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivStart,
      @NonNull AppCompatImageView ivSynchronizeTeachingMaterial,
      @NonNull AppCompatImageView ivTree, @NonNull AppCompatImageView ivTx,
      @NonNull AppCompatImageView ivYfxl, @NonNull AppCompatImageView ivYybd,
      @NonNull ProgressView progressView, @NonNull RoundCornerProgressBar progressViewFighting,
      @NonNull ShapeImageView sivCover, @NonNull StateListImageView slivArrowLeft,
      @NonNull StatusBarHeightView statusBar, @NonNull View svBg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvEditPlane,
      @NonNull AppCompatTextView tvLjxcCount, @NonNull AppCompatTextView tvProgressTopName,
      @NonNull AppCompatTextView tvSwitch, @NonNull AppCompatTextView tvSyts,
      @NonNull AppCompatTextView tvTitle) {
    // The assignments follow declaration order. The argument order must stay aligned with the call
    // in bind, because many neighbouring parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.groupFunctions = groupFunctions;
    this.groupPetOptinos = groupPetOptinos;
    this.gtvQxb0 = gtvQxb0;
    this.gtvQxb1 = gtvQxb1;
    this.gtvQxb2 = gtvQxb2;
    this.gtvQxb3 = gtvQxb3;
    this.includeMyPetIndexs = includeMyPetIndexs;
    this.includeMyPetRecyclerview = includeMyPetRecyclerview;
    this.ivBar = ivBar;
    this.ivBg = ivBg;
    this.ivBgLeft = ivBgLeft;
    this.ivClick2ViewBookWords = ivClick2ViewBookWords;
    this.ivCollector = ivCollector;
    this.ivDcmx = ivDcmx;
    this.ivFx = ivFx;
    this.ivHero = ivHero;
    this.ivLearnState = ivLearnState;
    this.ivModelSwitch = ivModelSwitch;
    this.ivPetBathtub = ivPetBathtub;
    this.ivPetIndexs = ivPetIndexs;
    this.ivPetRiceBowl = ivPetRiceBowl;
    this.ivPetTips = ivPetTips;
    this.ivPetTipsClose = ivPetTipsClose;
    this.ivPhonetic = ivPhonetic;
    this.ivPhoneticSpell = ivPhoneticSpell;
    this.ivReviewBeforeTest = ivReviewBeforeTest;
    this.ivRl = ivRl;
    this.ivSearch = ivSearch;
    this.ivStart = ivStart;
    this.ivSynchronizeTeachingMaterial = ivSynchronizeTeachingMaterial;
    this.ivTree = ivTree;
    this.ivTx = ivTx;
    this.ivYfxl = ivYfxl;
    this.ivYybd = ivYybd;
    this.progressView = progressView;
    this.progressViewFighting = progressViewFighting;
    this.sivCover = sivCover;
    this.slivArrowLeft = slivArrowLeft;
    this.statusBar = statusBar;
    this.svBg = svBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEditPlane = tvEditPlane;
    this.tvLjxcCount = tvLjxcCount;
    this.tvProgressTopName = tvProgressTopName;
    this.tvSwitch = tvSwitch;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. This is the view a fragment would
   * hand back as its own view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The layout is inflated standalone, so the root's layout
   * attributes are not resolved against any parent and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds in one step. Any exception bind raises for a missing view propagates
   * to the caller unchanged.
   */
  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // the parent. Passing the parent still lets LayoutInflater build matching layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_home_game, parent, false);
    // Attaching is done by hand afterwards, which keeps root pointing at the inflated layout. This
    // branch dereferences parent, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root gives inflation the same ID resolution and failure path as
    // a caller-supplied view.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID and builds the binding. Nothing is cached, so
   * calling it twice on the same root creates two bindings that reference the same views.
   */
  @NonNull
  public static FragmentHomeGameBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is read after the labeled block only when a
    // lookup failed, so at that point it always names the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break. Normal completion never reaches the code after the block, because the block ends in a
    // return.
    missingId: {
      // The order of lookups decides which ID gets reported. For example, if both group_functions
      // and tv_title were absent, the break here leaves id equal to R.id.group_functions, and the
      // message names only that one.
      id = R.id.group_functions;
      // findChildViewById returns null when no child carries this ID. Its generic result is cast
      // to the declared type on assignment, so an element of a different class with this ID fails
      // with ClassCastException rather than the missing-view message.
      Group groupFunctions = ViewBindings.findChildViewById(rootView, id);
      if (groupFunctions == null) {
        break missingId;
      }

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

      id = R.id.include_my_pet_indexs;
      // For an include, the lookup yields the included layout's root view. That view must then be
      // wrapped by the sub-layout's own binding class.
      View includeMyPetIndexs = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetIndexs == null) {
        break missingId;
      }
      // Delegates the include's children to its own binding class. Any failure inside that call
      // surfaces here, before the remaining lookups run.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      // Follows the same two-step pattern as the previous include: locate the include root, then
      // wrap it in its binding.
      LayoutMyPetRecyclerviewHomeFragmentBinding binding_includeMyPetRecyclerview = LayoutMyPetRecyclerviewHomeFragmentBinding.bind(includeMyPetRecyclerview);

      id = R.id.iv_bar;
      AppCompatImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_left;
      AppCompatImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.iv_click2_view_book_words;
      AppCompatImageView ivClick2ViewBookWords = ViewBindings.findChildViewById(rootView, id);
      if (ivClick2ViewBookWords == null) {
        break missingId;
      }

      id = R.id.iv_collector;
      AppCompatImageView ivCollector = ViewBindings.findChildViewById(rootView, id);
      if (ivCollector == null) {
        break missingId;
      }

      id = R.id.iv_dcmx;
      AppCompatImageView ivDcmx = ViewBindings.findChildViewById(rootView, id);
      if (ivDcmx == null) {
        break missingId;
      }

      id = R.id.iv_fx;
      AppCompatImageView ivFx = ViewBindings.findChildViewById(rootView, id);
      if (ivFx == null) {
        break missingId;
      }

      id = R.id.iv_hero;
      AppCompatImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.iv_learn_state;
      AppCompatImageView ivLearnState = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnState == null) {
        break missingId;
      }

      id = R.id.iv_model_switch;
      AppCompatImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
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

      id = R.id.iv_phonetic;
      AppCompatImageView ivPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonetic == null) {
        break missingId;
      }

      id = R.id.iv_phonetic_spell;
      AppCompatImageView ivPhoneticSpell = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneticSpell == null) {
        break missingId;
      }

      id = R.id.iv_review_before_test;
      AppCompatImageView ivReviewBeforeTest = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewBeforeTest == null) {
        break missingId;
      }

      id = R.id.iv_rl;
      AppCompatImageView ivRl = ViewBindings.findChildViewById(rootView, id);
      if (ivRl == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_synchronize_teaching_material;
      AppCompatImageView ivSynchronizeTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivSynchronizeTeachingMaterial == null) {
        break missingId;
      }

      id = R.id.iv_tree;
      AppCompatImageView ivTree = ViewBindings.findChildViewById(rootView, id);
      if (ivTree == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      AppCompatImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.iv_yfxl;
      AppCompatImageView ivYfxl = ViewBindings.findChildViewById(rootView, id);
      if (ivYfxl == null) {
        break missingId;
      }

      id = R.id.iv_yybd;
      AppCompatImageView ivYybd = ViewBindings.findChildViewById(rootView, id);
      if (ivYybd == null) {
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

      id = R.id.sliv_arrow_left;
      StateListImageView slivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (slivArrowLeft == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Checked like the others even though it is stored as a plain View, since only its presence
      // is required.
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

      id = R.id.tv_edit_plane;
      AppCompatTextView tvEditPlane = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPlane == null) {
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

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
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

      // Reached only when every lookup succeeded. The cast needs the root to be a
      // ConstraintLayout; otherwise ClassCastException is thrown here, after all lookups have
      // already passed.
      return new FragmentHomeGameBinding((ConstraintLayout) rootView, groupFunctions,
          groupPetOptinos, gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, binding_includeMyPetIndexs,
          binding_includeMyPetRecyclerview, ivBar, ivBg, ivBgLeft, ivClick2ViewBookWords,
          ivCollector, ivDcmx, ivFx, ivHero, ivLearnState, ivModelSwitch, ivPetBathtub, ivPetIndexs,
          ivPetRiceBowl, ivPetTips, ivPetTipsClose, ivPhonetic, ivPhoneticSpell,
          ivReviewBeforeTest, ivRl, ivSearch, ivStart, ivSynchronizeTeachingMaterial, ivTree, ivTx,
          ivYfxl, ivYybd, progressView, progressViewFighting, sivCover, slivArrowLeft, statusBar,
          svBg, swipeRefreshLayout, tvEditPlane, tvLjxcCount, tvProgressTopName, tvSwitch, tvSyts,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, with package, type and
    // entry. The message therefore names the missing element by its XML ID rather than by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that handle missing-view failures must catch
    // that type. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout R.layout.fragment_home_game_island4 to typed fields so callers can
 * reach each one without their own findViewById calls. Control runs from either inflate overload
 * into bind. bind looks up every required id under the root, in a fixed order, and stops at the
 * first one it cannot find. If all are found, it hands them to the private constructor, so every
 * field of a built object is set. If one is missing, it throws a NullPointerException whose
 * message names that id's resource name.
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

public final class FragmentHomeGameIsland4Binding implements ViewBinding {
  /**
   * Holds the layout's root. bind casts the view it is given to ConstraintLayout before storing it
   * here, and getRoot returns this same reference unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing of its own; it refers to other views by id so their
   * visibility can be switched together through this one field.
   */
  @NonNull
  public final Group groupPetOptinos;

  /**
   * The four gtvQxb fields, 0 to 3, are separate required views. bind looks them up one after
   * another in index order, so a missing gtv_qxb2 is reported before gtv_qxb3 is ever checked.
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
   * Unlike the other fields, this one is a binding object rather than a view. bind wraps the
   * included layout's root view in its own binding class, so that layout's children are reached
   * through this object and not as fields of this class; the same holds for
   * includeMyPetRecyclerview.
   */
  @NonNull
  public final LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs;

  @NonNull
  public final LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; svBg is typed
   * the same way.
   */
  @NonNull
  public final View ivBg;

  /**
   * Declared as AppCompatTextView even though it shares the iv prefix with the image fields, as is
   * ivChangePlan, so text methods, not image methods, apply to it.
   */
  @NonNull
  public final AppCompatTextView ivChangeBook;

  @NonNull
  public final AppCompatTextView ivChangePlan;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivFunctionList;

  @NonNull
  public final AppCompatImageView ivGashaponMachine;

  @NonNull
  public final AppCompatImageView ivGashaponMachineBlue;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivIsland;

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
  public final AppCompatImageView ivQuickEntrance;

  @NonNull
  public final AppCompatImageView ivQxb;

  @NonNull
  public final AppCompatImageView ivSearch2;

  /**
   * The only field of type StateListImageView. bind finds it and null-checks it like every other
   * view and does no further setup on it here.
   */
  @NonNull
  public final StateListImageView ivStart;

  @NonNull
  public final AppCompatImageView ivSynchronizeTeachingMaterial2;

  @NonNull
  public final AppCompatImageView ivTipsGetQxb;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final LinearLayoutCompat llSynchronizeTeachingMaterial;

  @NonNull
  public final RoundCornerProgressBar progressBarCzz2;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RoundCornerProgressBar progressViewFighting;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final ShapeImageView sivCover;

  /**
   * The three Space fields are required like the rest, so removing one from the layout makes bind
   * throw, even though a Space draws nothing.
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

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so the only way to get an instance is through bind, directly or by way of inflate.
   * Its argument order must match the order of the arguments in bind's return statement; because
   * many parameters share a type, swapping two of them would still compile but would store views
   * in the wrong fields.
   */
  private FragmentHomeGameIsland4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPetOptinos, @NonNull GradientTextView gtvQxb0,
      @NonNull GradientTextView gtvQxb1, @NonNull GradientTextView gtvQxb2,
      @NonNull GradientTextView gtvQxb3,
      @NonNull LayoutMyPetIndexsHomeFragmentBinding includeMyPetIndexs,
      @NonNull LayoutMyPetRecyclerviewHomeFragmentBinding includeMyPetRecyclerview,
      @NonNull View ivBg, @NonNull AppCompatTextView ivChangeBook,
      @NonNull AppCompatTextView ivChangePlan, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivFunctionList, @NonNull AppCompatImageView ivGashaponMachine,
      @NonNull AppCompatImageView ivGashaponMachineBlue, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivIsland, @NonNull AppCompatImageView ivModelSwitch,
      @NonNull AppCompatImageView ivPetBathtub, @NonNull AppCompatImageView ivPetIndexs,
      @NonNull AppCompatImageView ivPetRiceBowl, @NonNull AppCompatImageView ivPetTips,
      @NonNull AppCompatImageView ivPetTipsClose, @NonNull AppCompatImageView ivQuickEntrance,
      @NonNull AppCompatImageView ivQxb, @NonNull AppCompatImageView ivSearch2,
      @NonNull StateListImageView ivStart,
      @NonNull AppCompatImageView ivSynchronizeTeachingMaterial2,
      @NonNull AppCompatImageView ivTipsGetQxb, @NonNull LinearLayoutCompat llSearch,
      @NonNull LinearLayoutCompat llSynchronizeTeachingMaterial,
      @NonNull RoundCornerProgressBar progressBarCzz2, @NonNull ProgressView progressView,
      @NonNull RoundCornerProgressBar progressViewFighting, @NonNull ShapeImageView sivAvatar,
      @NonNull ShapeImageView sivCover, @NonNull Space spFunctionList,
      @NonNull Space spLimitHead, @NonNull Space spModeSwitchLimit,
      @NonNull StatusBarHeightView statusBar, @NonNull View svBg,
      @NonNull AppCompatTextView tvCalendar, @NonNull AppCompatTextView tvCzz2,
      @NonNull AppCompatTextView tvLjxcCount, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvProgressTopName, @NonNull AppCompatTextView tvQxb,
      @NonNull AppCompatTextView tvRelearning, @NonNull AppCompatTextView tvSyts,
      @NonNull AppCompatTextView tvTitle, @NonNull ZoomLayout zoomLayout) {
    // Plain assignments with no checks of their own. The non-null promise on each field comes from
    // bind, which reaches this constructor only after every lookup has returned a view.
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
    this.ivGashaponMachine = ivGashaponMachine;
    this.ivGashaponMachineBlue = ivGashaponMachineBlue;
    this.ivHero = ivHero;
    this.ivIsland = ivIsland;
    this.ivModelSwitch = ivModelSwitch;
    this.ivPetBathtub = ivPetBathtub;
    this.ivPetIndexs = ivPetIndexs;
    this.ivPetRiceBowl = ivPetRiceBowl;
    this.ivPetTips = ivPetTips;
    this.ivPetTipsClose = ivPetTipsClose;
    this.ivQuickEntrance = ivQuickEntrance;
    this.ivQxb = ivQxb;
    this.ivSearch2 = ivSearch2;
    this.ivStart = ivStart;
    this.ivSynchronizeTeachingMaterial2 = ivSynchronizeTeachingMaterial2;
    this.ivTipsGetQxb = ivTipsGetQxb;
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

  /**
   * Satisfies ViewBinding, so code written against that interface can get the root view, for
   * example to return it from a fragment's view-creation step.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, typed as ConstraintLayout rather than View, so callers need no
    // cast.
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent to size against or attach to.
   */
  @NonNull
  public static FragmentHomeGameIsland4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from, and the
    // root's layout_ attributes are not applied until a container later gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameIsland4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's own attach flag. With false, inflate returns the
    // inflated layout root instead of the parent, and that root is what bind needs. A non-null
    // parent is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_game_island4, parent, false);
    // Attaching is done by hand after inflation. Calling this with attachToParent true requires a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view the inflater just created passes through the same lookups as a view handed
    // straight to bind, so both overloads fail the same way on a missing id.
    return bind(root);
  }

  /**
   * Usable on its own for a view that already exists, for example one inflated elsewhere from this
   * same layout. rootView must be a ConstraintLayout for the cast at the end to succeed.
   */
  @NonNull
  public static FragmentHomeGameIsland4Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id that was
    // being looked up and can be named in the exception.
    int id;
    // A labeled block, not a loop. Each break jumps to the first statement after its closing
    // brace, and the only normal exit is the return at its end. The label shares the name
    // missingId with the String declared below, which Java allows because labels and variables
    // live in separate namespaces.
    missingId: {
      id = R.id.group_pet_optinos;
      // findChildViewById is a generic method, so the result is assigned to Group without a cast.
      // If the id refers to a view of another type, the failure appears here as a
      // ClassCastException, not as a null.
      Group groupPetOptinos = ViewBindings.findChildViewById(rootView, id);
      if (groupPetOptinos == null) {
        // The first null stops the search. For example, if group_pet_optinos is found but gtv_qxb0
        // is not, id stays at R.id.gtv_qxb0 and none of the later ids are looked up.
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
      // Binds the included layout right away, before the remaining ids of this layout are checked,
      // so its wrapper is ready to pass to the constructor.
      LayoutMyPetIndexsHomeFragmentBinding binding_includeMyPetIndexs = LayoutMyPetIndexsHomeFragmentBinding.bind(includeMyPetIndexs);

      id = R.id.include_my_pet_recyclerview;
      View includeMyPetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (includeMyPetRecyclerview == null) {
        break missingId;
      }
      // Same pattern as the other include: a null check on the included root comes first, and only
      // then is it wrapped in its own binding.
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

      id = R.id.iv_function_list;
      AppCompatImageView ivFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionList == null) {
        break missingId;
      }

      id = R.id.iv_gashapon_machine;
      AppCompatImageView ivGashaponMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivGashaponMachine == null) {
        break missingId;
      }

      id = R.id.iv_gashapon_machine_blue;
      AppCompatImageView ivGashaponMachineBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivGashaponMachineBlue == null) {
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

      id = R.id.iv_search2;
      AppCompatImageView ivSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch2 == null) {
        break missingId;
      }

      id = R.id.iv_start;
      StateListImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_synchronize_teaching_material2;
      AppCompatImageView ivSynchronizeTeachingMaterial2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSynchronizeTeachingMaterial2 == null) {
        break missingId;
      }

      id = R.id.iv_tips_get_qxb;
      AppCompatImageView ivTipsGetQxb = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsGetQxb == null) {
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

      // The last id in the chain. Passing this check means every required view was found, and
      // control reaches the return below.
      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of another
      // type fails here with a ClassCastException rather than with the missing-id message.
      return new FragmentHomeGameIsland4Binding((ConstraintLayout) rootView, groupPetOptinos,
          gtvQxb0, gtvQxb1, gtvQxb2, gtvQxb3, binding_includeMyPetIndexs,
          binding_includeMyPetRecyclerview, ivBg, ivChangeBook, ivChangePlan, ivClick2ViewBookWords,
          ivFunctionList, ivGashaponMachine, ivGashaponMachineBlue, ivHero, ivIsland,
          ivModelSwitch, ivPetBathtub, ivPetIndexs, ivPetRiceBowl, ivPetTips, ivPetTipsClose,
          ivQuickEntrance, ivQxb, ivSearch2, ivStart, ivSynchronizeTeachingMaterial2, ivTipsGetQxb,
          llSearch, llSynchronizeTeachingMaterial, progressBarCzz2, progressView,
          progressViewFighting, sivAvatar, sivCover, spFunctionList, spLimitHead, spModeSwitchLimit,
          statusBar, svBg, tvCalendar, tvCzz2, tvLjxcCount, tvNickname, tvProgressTopName, tvQxb,
          tvRelearning, tvSyts, tvTitle, zoomLayout);
    }
    // getResourceName turns the int id into a "package:type/entry" name, such as
    // "com.welvalor.memorizewords:id/tv_title", so the message identifies the view by its layout id
    // rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. id holds the first id that was not found, so one run reports
    // exactly one missing view, even if others after it are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

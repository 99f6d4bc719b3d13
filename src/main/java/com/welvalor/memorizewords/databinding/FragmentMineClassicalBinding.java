/*
 * Binds the fragment_mine_classical layout to typed view references. inflate expands the layout
 * without attaching it, optionally adds it to the given parent, and hands the root to bind. bind
 * looks up 31 child views by id in a fixed order. Only when every lookup succeeds does it pass
 * them, with the root cast to RelativeLayout, to the private constructor, which stores them in
 * final fields. Callers then read the public fields and getRoot; nothing changes after
 * construction, and a layout missing any id makes bind throw rather than return a partial binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemFLSView2;
import com.welvalor.memorizewords.view.ItemTJQXBWDLView;
import com.welvalor.memorizewords.view.ItemTJQXBYDLView;
import com.welvalor.memorizewords.view.ItemUserView;

/**
 * Implements ViewBinding so the instance can be used wherever a generic binding is expected; every
 * field is set once in the constructor and is non-null after bind returns, so callers need no null
 * checks.
 */
public final class FragmentMineClassicalBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, the type bind casts the inflated root to, so getRoot can return that
   * narrower type instead of View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final AppCompatEditText etVipKm;

  /**
   * The seven Group fields are ConstraintLayout Group helpers; a Group applies its visibility to
   * all the views it references, so one call shows or hides several views together.
   */
  @NonNull
  public final Group groupLoginInvisibleNotloginVisible;

  @NonNull
  public final Group groupLoginInvisibleNotloginVisible2;

  @NonNull
  public final Group groupLoginVisibleNotloginGone;

  @NonNull
  public final Group groupLoginVisibleNotloginGone2;

  @NonNull
  public final Group groupNotloginOrSupervipGoneElseVisible;

  @NonNull
  public final Group groupVipGoneElseVisible;

  @NonNull
  public final Group groupVipInvisibleNotvipVisible;

  /**
   * itemInviteFriend and itemRecommendQxb share the ItemTJQXBWDLView type but are distinct views
   * found under different ids.
   */
  @NonNull
  public final ItemTJQXBWDLView itemInviteFriend;

  @NonNull
  public final ItemTJQXBWDLView itemRecommendQxb;

  @NonNull
  public final ItemUserView itemUserLogined;

  @NonNull
  public final ItemTJQXBYDLView itemVipCard;

  @NonNull
  public final ItemFLSView2 itemWelfare;

  @NonNull
  public final AppCompatImageView ivActivateNow;

  @NonNull
  public final AppCompatImageView ivBlackBg;

  @NonNull
  public final AppCompatImageView ivGetVipNow;

  @NonNull
  public final AppCompatImageView ivKtvipBg;

  @NonNull
  public final AppCompatImageView ivSwitchAccount;

  @NonNull
  public final AppCompatImageView ivVipCardGodBg;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFunctions;

  @NonNull
  public final ShapeTextView stvKf2;

  @NonNull
  public final ShapeTextView stvLogin;

  @NonNull
  public final ShapeTextView stvTgqxbdcdyj;

  @NonNull
  public final AppCompatTextView tvCosplayStore;

  @NonNull
  public final AppCompatTextView tvInputCover;

  @NonNull
  public final AppCompatTextView tvKf;

  @NonNull
  public final AppCompatTextView tvRecommend2Friends;

  /**
   * Declared as a plain TextView, unlike the other tv fields, matching the type bind requests for
   * tv_switch_account.
   */
  @NonNull
  public final TextView tvSwitchAccount;

  /**
   * viewBlueBg and viewReview are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewBlueBg;

  @NonNull
  public final View viewReview;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * parameters follow the field order one to one.
   */
  private FragmentMineClassicalBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCards, @NonNull AppCompatEditText etVipKm,
      @NonNull Group groupLoginInvisibleNotloginVisible,
      @NonNull Group groupLoginInvisibleNotloginVisible2,
      @NonNull Group groupLoginVisibleNotloginGone,
      @NonNull Group groupLoginVisibleNotloginGone2,
      @NonNull Group groupNotloginOrSupervipGoneElseVisible,
      @NonNull Group groupVipGoneElseVisible, @NonNull Group groupVipInvisibleNotvipVisible,
      @NonNull ItemTJQXBWDLView itemInviteFriend, @NonNull ItemTJQXBWDLView itemRecommendQxb,
      @NonNull ItemUserView itemUserLogined, @NonNull ItemTJQXBYDLView itemVipCard,
      @NonNull ItemFLSView2 itemWelfare, @NonNull AppCompatImageView ivActivateNow,
      @NonNull AppCompatImageView ivBlackBg, @NonNull AppCompatImageView ivGetVipNow,
      @NonNull AppCompatImageView ivKtvipBg, @NonNull AppCompatImageView ivSwitchAccount,
      @NonNull AppCompatImageView ivVipCardGodBg, @NonNull RecyclerView rvFunctions,
      @NonNull ShapeTextView stvKf2, @NonNull ShapeTextView stvLogin,
      @NonNull ShapeTextView stvTgqxbdcdyj, @NonNull AppCompatTextView tvCosplayStore,
      @NonNull AppCompatTextView tvInputCover, @NonNull AppCompatTextView tvKf,
      @NonNull AppCompatTextView tvRecommend2Friends, @NonNull TextView tvSwitchAccount,
      @NonNull View viewBlueBg, @NonNull View viewReview) {
    this.rootView = rootView;
    this.clCards = clCards;
    this.etVipKm = etVipKm;
    this.groupLoginInvisibleNotloginVisible = groupLoginInvisibleNotloginVisible;
    this.groupLoginInvisibleNotloginVisible2 = groupLoginInvisibleNotloginVisible2;
    this.groupLoginVisibleNotloginGone = groupLoginVisibleNotloginGone;
    this.groupLoginVisibleNotloginGone2 = groupLoginVisibleNotloginGone2;
    this.groupNotloginOrSupervipGoneElseVisible = groupNotloginOrSupervipGoneElseVisible;
    this.groupVipGoneElseVisible = groupVipGoneElseVisible;
    this.groupVipInvisibleNotvipVisible = groupVipInvisibleNotvipVisible;
    this.itemInviteFriend = itemInviteFriend;
    this.itemRecommendQxb = itemRecommendQxb;
    this.itemUserLogined = itemUserLogined;
    this.itemVipCard = itemVipCard;
    this.itemWelfare = itemWelfare;
    this.ivActivateNow = ivActivateNow;
    this.ivBlackBg = ivBlackBg;
    this.ivGetVipNow = ivGetVipNow;
    this.ivKtvipBg = ivKtvipBg;
    this.ivSwitchAccount = ivSwitchAccount;
    this.ivVipCardGodBg = ivVipCardGodBg;
    this.rvFunctions = rvFunctions;
    this.stvKf2 = stvKf2;
    this.stvLogin = stvLogin;
    this.stvTgqxbdcdyj = stvTgqxbdcdyj;
    this.tvCosplayStore = tvCosplayStore;
    this.tvInputCover = tvInputCover;
    this.tvKf = tvKf;
    this.tvRecommend2Friends = tvRecommend2Friends;
    this.tvSwitchAccount = tvSwitchAccount;
    this.viewBlueBg = viewBlueBg;
    this.viewReview = viewReview;
  }

  /**
   * Returns the root given to the constructor, the same object on every call.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the inflater has no parent to build the root's
    // LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build the root's LayoutParams
    // from parent while returning the layout's own root; with true it would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine_classical, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view the root is already
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from either inflate overload or one already in a hierarchy; rootView must
   * contain all 31 ids and itself be a RelativeLayout.
   */
  @NonNull
  public static FragmentMineClassicalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id that failed.
    // For example, if et_vip_km is absent, cl_cards was found, id equals R.id.et_vip_km, and the
    // exception names that resource.
    missingId: {
      id = R.id.cl_cards;
      // findChildViewById returns the match cast to the declared local type; a view with the right
      // id but another class fails here with ClassCastException instead of the missing-view
      // message.
      ConstraintLayout clCards = ViewBindings.findChildViewById(rootView, id);
      if (clCards == null) {
        break missingId;
      }

      id = R.id.et_vip_km;
      AppCompatEditText etVipKm = ViewBindings.findChildViewById(rootView, id);
      if (etVipKm == null) {
        break missingId;
      }

      id = R.id.group_login_invisible_notlogin_visible;
      // Lookups follow the field order, so when several ids are missing only the earliest one in
      // this sequence is reported.
      Group groupLoginInvisibleNotloginVisible = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginInvisibleNotloginVisible == null) {
        break missingId;
      }

      id = R.id.group_login_invisible_notlogin_visible2;
      Group groupLoginInvisibleNotloginVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginInvisibleNotloginVisible2 == null) {
        break missingId;
      }

      id = R.id.group_login_visible_notlogin_gone;
      Group groupLoginVisibleNotloginGone = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginVisibleNotloginGone == null) {
        break missingId;
      }

      id = R.id.group_login_visible_notlogin_gone2;
      Group groupLoginVisibleNotloginGone2 = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginVisibleNotloginGone2 == null) {
        break missingId;
      }

      id = R.id.group_notlogin_or_supervip_gone_else_visible;
      Group groupNotloginOrSupervipGoneElseVisible = ViewBindings.findChildViewById(rootView, id);
      if (groupNotloginOrSupervipGoneElseVisible == null) {
        break missingId;
      }

      id = R.id.group_vip_gone_else_visible;
      Group groupVipGoneElseVisible = ViewBindings.findChildViewById(rootView, id);
      if (groupVipGoneElseVisible == null) {
        break missingId;
      }

      id = R.id.group_vip_invisible_notvip_visible;
      Group groupVipInvisibleNotvipVisible = ViewBindings.findChildViewById(rootView, id);
      if (groupVipInvisibleNotvipVisible == null) {
        break missingId;
      }

      // The item lookups check only that a view with the id exists and has the expected custom
      // class; nothing about its contents is checked.
      id = R.id.item_invite_friend;
      ItemTJQXBWDLView itemInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteFriend == null) {
        break missingId;
      }

      id = R.id.item_recommend_qxb;
      ItemTJQXBWDLView itemRecommendQxb = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendQxb == null) {
        break missingId;
      }

      id = R.id.item_user_logined;
      ItemUserView itemUserLogined = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLogined == null) {
        break missingId;
      }

      id = R.id.item_vip_card;
      ItemTJQXBYDLView itemVipCard = ViewBindings.findChildViewById(rootView, id);
      if (itemVipCard == null) {
        break missingId;
      }

      id = R.id.item_welfare;
      ItemFLSView2 itemWelfare = ViewBindings.findChildViewById(rootView, id);
      if (itemWelfare == null) {
        break missingId;
      }

      id = R.id.iv_activate_now;
      AppCompatImageView ivActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (ivActivateNow == null) {
        break missingId;
      }

      id = R.id.iv_black_bg;
      AppCompatImageView ivBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBg == null) {
        break missingId;
      }

      id = R.id.iv_get_vip_now;
      AppCompatImageView ivGetVipNow = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVipNow == null) {
        break missingId;
      }

      id = R.id.iv_ktvip_bg;
      AppCompatImageView ivKtvipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivKtvipBg == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      AppCompatImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.iv_vip_card_god_bg;
      AppCompatImageView ivVipCardGodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardGodBg == null) {
        break missingId;
      }

      // The lookup succeeds with an empty RecyclerView; the binding does not depend on its items.
      id = R.id.rv_functions;
      RecyclerView rvFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctions == null) {
        break missingId;
      }

      id = R.id.stv_kf2;
      ShapeTextView stvKf2 = ViewBindings.findChildViewById(rootView, id);
      if (stvKf2 == null) {
        break missingId;
      }

      id = R.id.stv_login;
      ShapeTextView stvLogin = ViewBindings.findChildViewById(rootView, id);
      if (stvLogin == null) {
        break missingId;
      }

      id = R.id.stv_tgqxbdcdyj;
      ShapeTextView stvTgqxbdcdyj = ViewBindings.findChildViewById(rootView, id);
      if (stvTgqxbdcdyj == null) {
        break missingId;
      }

      // Each tv_ lookup except tv_switch_account requests AppCompatTextView; tv_switch_account is
      // requested as TextView, so any TextView subclass under that id passes.
      id = R.id.tv_cosplay_store;
      AppCompatTextView tvCosplayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCosplayStore == null) {
        break missingId;
      }

      id = R.id.tv_input_cover;
      AppCompatTextView tvInputCover = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCover == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      AppCompatTextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_recommend_2_friends;
      AppCompatTextView tvRecommend2Friends = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend2Friends == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      // The last two lookups request plain View, so any view class under these ids passes the type
      // check.
      id = R.id.view_blue_bg;
      View viewBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueBg == null) {
        break missingId;
      }

      id = R.id.view_review;
      View viewReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReview == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the cast still requires the layout's
      // root to be a RelativeLayout, otherwise ClassCastException is thrown even though every
      // child was found.
      return new FragmentMineClassicalBinding((RelativeLayout) rootView, clCards, etVipKm,
          groupLoginInvisibleNotloginVisible, groupLoginInvisibleNotloginVisible2,
          groupLoginVisibleNotloginGone, groupLoginVisibleNotloginGone2,
          groupNotloginOrSupervipGoneElseVisible, groupVipGoneElseVisible,
          groupVipInvisibleNotvipVisible, itemInviteFriend, itemRecommendQxb, itemUserLogined,
          itemVipCard, itemWelfare, ivActivateNow, ivBlackBg, ivGetVipNow, ivKtvipBg,
          ivSwitchAccount, ivVipCardGodBg, rvFunctions, stvKf2, stvLogin, stvTgqxbdcdyj,
          tvCosplayStore, tvInputCover, tvKf, tvRecommend2Friends, tvSwitchAccount, viewBlueBg,
          viewReview);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name, for example one ending in id/view_review when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name rather than the bare int, and no binding
    // object is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the fragment_mine_game_island layout, whose root
 * must be a NestedScrollView. The field set, the two inflate overloads and the lookup order match
 * the castle binding; only the layout that is inflated differs. Both inflate routes end in bind,
 * which looks up 23 child views by id and builds the binding only when every one is present. Each
 * instance holds just the final view references for one inflated tree, so inflating again yields a
 * separate tree and a separate binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so each public field
 * refers to a view inside the tree returned by getRoot().
 */
public final class FragmentMineGameIslandBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot(); bind casts to this type only after all
   * child lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final AppCompatEditText etVipKm;

  /**
   * The Group is a view with its own id, even though it only references its members by id, so it
   * goes through the same lookup as the others.
   */
  @NonNull
  public final Group groupNotSuperVip;

  @NonNull
  public final AppCompatImageView ivBg1;

  @NonNull
  public final AppCompatImageView ivBg2;

  @NonNull
  public final AppCompatImageView ivBg3;

  @NonNull
  public final AppCompatImageView ivGetVipNow;

  /**
   * Declared as a plain TextView, so any TextView subclass under this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final TextView ivInviteFriends;

  @NonNull
  public final AppCompatImageView ivVipCardGodBg;

  @NonNull
  public final AppCompatImageView ivYhkzzVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvKf2;

  @NonNull
  public final ShapeTextView stvPhone;

  @NonNull
  public final ShapeTextView stvQxh;

  @NonNull
  public final ShapeTextView stvTgqxbdcdyj;

  @NonNull
  public final AppCompatTextView tvCosplayStore;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvInputCover;

  @NonNull
  public final AppCompatTextView tvKf;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvXf;

  /**
   * Assigns without null checks. Non-null values rely on bind returning through this call only
   * after every lookup found its view.
   */
  private FragmentMineGameIslandBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clVip, @NonNull AppCompatEditText etVipKm,
      @NonNull Group groupNotSuperVip, @NonNull AppCompatImageView ivBg1,
      @NonNull AppCompatImageView ivBg2, @NonNull AppCompatImageView ivBg3,
      @NonNull AppCompatImageView ivGetVipNow, @NonNull TextView ivInviteFriends,
      @NonNull AppCompatImageView ivVipCardGodBg, @NonNull AppCompatImageView ivYhkzzVip,
      @NonNull RecyclerView recyclerView, @NonNull ShapeImageView sivAvatar,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvKf2,
      @NonNull ShapeTextView stvPhone, @NonNull ShapeTextView stvQxh,
      @NonNull ShapeTextView stvTgqxbdcdyj, @NonNull AppCompatTextView tvCosplayStore,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvInputCover,
      @NonNull AppCompatTextView tvKf, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvXf) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.etVipKm = etVipKm;
    this.groupNotSuperVip = groupNotSuperVip;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivGetVipNow = ivGetVipNow;
    this.ivInviteFriends = ivInviteFriends;
    this.ivVipCardGodBg = ivVipCardGodBg;
    this.ivYhkzzVip = ivYhkzzVip;
    this.recyclerView = recyclerView;
    this.sivAvatar = sivAvatar;
    this.statusBar = statusBar;
    this.stvKf2 = stvKf2;
    this.stvPhone = stvPhone;
    this.stvQxh = stvQxh;
    this.stvTgqxbdcdyj = stvTgqxbdcdyj;
    this.tvCosplayStore = tvCosplayStore;
    this.tvDate = tvDate;
    this.tvInputCover = tvInputCover;
    this.tvKf = tvKf;
    this.tvSetting = tvSetting;
    this.tvXf = tvXf;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the object passed to bind, already typed as a NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentMineGameIslandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineGameIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach, so the inflater uses a non-null parent only to build layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mine_game_island, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      // The view is attached before bind runs, so a missing-view error from bind leaves it inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGameIslandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below, with its id.
    int id;
    // id is set before each search, so a break carries the id of the first absent view down to the
    // throw; falling through to the return means all 23 lookups succeeded.
    missingId: {
      id = R.id.cl_vip;
      // findChildViewById looks only among rootView's descendants and yields null for an absent
      // id. A view of the wrong class under this id throws a ClassCastException at this assignment
      // instead of breaking out.
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.et_vip_km;
      AppCompatEditText etVipKm = ViewBindings.findChildViewById(rootView, id);
      if (etVipKm == null) {
        break missingId;
      }

      id = R.id.group_not_super_vip;
      Group groupNotSuperVip = ViewBindings.findChildViewById(rootView, id);
      if (groupNotSuperVip == null) {
        break missingId;
      }

      id = R.id.iv_bg1;
      AppCompatImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      AppCompatImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg3;
      AppCompatImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_get_vip_now;
      AppCompatImageView ivGetVipNow = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVipNow == null) {
        break missingId;
      }

      id = R.id.iv_invite_friends;
      TextView ivInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.iv_vip_card_god_bg;
      AppCompatImageView ivVipCardGodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardGodBg == null) {
        break missingId;
      }

      id = R.id.iv_yhkzz_vip;
      AppCompatImageView ivYhkzzVip = ViewBindings.findChildViewById(rootView, id);
      if (ivYhkzzVip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_kf2;
      ShapeTextView stvKf2 = ViewBindings.findChildViewById(rootView, id);
      if (stvKf2 == null) {
        break missingId;
      }

      id = R.id.stv_phone;
      ShapeTextView stvPhone = ViewBindings.findChildViewById(rootView, id);
      if (stvPhone == null) {
        break missingId;
      }

      id = R.id.stv_qxh;
      ShapeTextView stvQxh = ViewBindings.findChildViewById(rootView, id);
      if (stvQxh == null) {
        break missingId;
      }

      id = R.id.stv_tgqxbdcdyj;
      ShapeTextView stvTgqxbdcdyj = ViewBindings.findChildViewById(rootView, id);
      if (stvTgqxbdcdyj == null) {
        break missingId;
      }

      id = R.id.tv_cosplay_store;
      AppCompatTextView tvCosplayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCosplayStore == null) {
        break missingId;
      }

      // Lookups run in a fixed order. With both tv_date and tv_kf absent, the reported id is
      // tv_date, because it comes first.
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_xf;
      AppCompatTextView tvXf = ViewBindings.findChildViewById(rootView, id);
      if (tvXf == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass. A root that is not a NestedScrollView
      // fails here with a ClassCastException.
      return new FragmentMineGameIslandBinding((NestedScrollView) rootView, clVip, etVipKm,
          groupNotSuperVip, ivBg1, ivBg2, ivBg3, ivGetVipNow, ivInviteFriends, ivVipCardGodBg,
          ivYhkzzVip, recyclerView, sivAvatar, statusBar, stvKf2, stvPhone, stvQxh, stvTgqxbdcdyj,
          tvCosplayStore, tvDate, tvInputCover, tvKf, tvSetting, tvXf);
    }
    // getResourceName resolves the numeric id to its full resource name, so a missing
    // recycler_view gives a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The NullPointerException carries the missing id, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the pay-VIP activity layout, so callers can reach each
 * child without their own findViewById calls. A caller gets an instance from inflate, which builds
 * the view tree from the layout resource and hands its root to bind, or it calls bind directly on
 * a tree it already has. bind looks up each listed child by id in a fixed order. It either returns
 * an instance holding all of them or throws, naming the first id it could not find. All fields are
 * final and set once in the private constructor, so an instance refers only to the tree it was
 * bound to.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.ItemDataShowView;
import com.welvalor.qxb.view.ItemPayView;
import com.welvalor.qxb.view.ItemVipPasswordView;
import com.welvalor.qxb.view.ItemVipTypeView;
import com.welvalor.qxb.view.ItemYHMView;
import com.welvalor.qxb.view.MonthlyMonthPayContentView;
import com.welvalor.qxb.view.MonthlyYearPayContentView;
import com.welvalor.qxb.view.MyProgressView2;

/**
 * getRoot returns the ConstraintLayout at the top of the bound tree. No public field is null in a
 * returned instance, because bind throws before it would pass a null to the constructor.
 */
public final class AppActivityPayVipBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below matches one id lookup in bind, and both follow the same order, sorted
   * by id name.
   */
  @NonNull
  public final FrameLayout flPayCard;

  @NonNull
  public final FrameLayout flResultHint;

  @NonNull
  public final ItemDataShowView idsv;

  @NonNull
  public final ItemPayView itemPayWays;

  @NonNull
  public final ItemVipPasswordView itemVipPassword;

  @NonNull
  public final ItemVipTypeView itemVipType;

  @NonNull
  public final ItemYHMView itemYhm;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivMoneyIcon;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final MonthlyMonthPayContentView monthlyMonthPay;

  @NonNull
  public final MonthlyYearPayContentView monthlyYearPay;

  @NonNull
  public final RecyclerView recyclerViewPrivilege;

  /**
   * sb2 and statusBar share a type but are two separate views, found under two different ids.
   */
  @NonNull
  public final StatusBarHeightView sb2;

  @NonNull
  public final Space sp;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final MyProgressView2 storageProgress;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvLeftDay;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvResultHint;

  @NonNull
  public final AppCompatTextView tvStorage;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvVipServiceProtocol;

  /**
   * Declared as a plain View, so any view class under that id is accepted, but only View methods
   * are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, so swapping
   * two AppCompatTextView arguments in the call inside bind would still compile but would wire the
   * wrong views; keep this order and that call in step.
   */
  private AppActivityPayVipBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPayCard,
      @NonNull FrameLayout flResultHint, @NonNull ItemDataShowView idsv,
      @NonNull ItemPayView itemPayWays, @NonNull ItemVipPasswordView itemVipPassword,
      @NonNull ItemVipTypeView itemVipType, @NonNull ItemYHMView itemYhm,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivMoneyIcon,
      @NonNull AppCompatImageView ivVip, @NonNull MonthlyMonthPayContentView monthlyMonthPay,
      @NonNull MonthlyYearPayContentView monthlyYearPay,
      @NonNull RecyclerView recyclerViewPrivilege, @NonNull StatusBarHeightView sb2,
      @NonNull Space sp, @NonNull StatusBarHeightView statusBar,
      @NonNull MyProgressView2 storageProgress, @NonNull ShapeTextView stvSure,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvLeftDay,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvPoint, @NonNull AppCompatTextView tvResultHint,
      @NonNull AppCompatTextView tvStorage, @NonNull AppCompatTextView tvUserId,
      @NonNull AppCompatTextView tvVipServiceProtocol, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.flPayCard = flPayCard;
    this.flResultHint = flResultHint;
    this.idsv = idsv;
    this.itemPayWays = itemPayWays;
    this.itemVipPassword = itemVipPassword;
    this.itemVipType = itemVipType;
    this.itemYhm = itemYhm;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMoneyIcon = ivMoneyIcon;
    this.ivVip = ivVip;
    this.monthlyMonthPay = monthlyMonthPay;
    this.monthlyYearPay = monthlyYearPay;
    this.recyclerViewPrivilege = recyclerViewPrivilege;
    this.sb2 = sb2;
    this.sp = sp;
    this.statusBar = statusBar;
    this.storageProgress = storageProgress;
    this.stvSure = stvSure;
    this.tv1 = tv1;
    this.tvLeftDay = tvLeftDay;
    this.tvMoney = tvMoney;
    this.tvNickName = tvNickName;
    this.tvPoint = tvPoint;
    this.tvResultHint = tvResultHint;
    this.tvStorage = tvStorage;
    this.tvUserId = tvUserId;
    this.tvVipServiceProtocol = tvVipServiceProtocol;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static AppActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent instead of the
    // layout's own root. A non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.app_activity_pay_vip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attaching, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityPayVipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and tells the
    // throw below which lookup failed.
    int id;
    // Any break jumps past the return to the throw; the return is reached only when every lookup
    // found a view. Example: if fl_pay_card is found but fl_result_hint is not, id holds the
    // fl_result_hint constant when the break runs, the message names that id, and the later
    // lookups are never tried.
    missingId: {
      id = R.id.fl_pay_card;
      // findChildViewById looks for a view with this id among the descendants of rootView and
      // returns null when none matches. Its result is cast to the local's declared type, so a view
      // of another class under this id raises ClassCastException rather than a null.
      FrameLayout flPayCard = ViewBindings.findChildViewById(rootView, id);
      if (flPayCard == null) {
        break missingId;
      }

      id = R.id.fl_result_hint;
      FrameLayout flResultHint = ViewBindings.findChildViewById(rootView, id);
      if (flResultHint == null) {
        break missingId;
      }

      id = R.id.idsv;
      ItemDataShowView idsv = ViewBindings.findChildViewById(rootView, id);
      if (idsv == null) {
        break missingId;
      }

      id = R.id.item_pay_ways;
      ItemPayView itemPayWays = ViewBindings.findChildViewById(rootView, id);
      if (itemPayWays == null) {
        break missingId;
      }

      id = R.id.item_vip_password;
      ItemVipPasswordView itemVipPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemVipPassword == null) {
        break missingId;
      }

      id = R.id.item_vip_type;
      ItemVipTypeView itemVipType = ViewBindings.findChildViewById(rootView, id);
      if (itemVipType == null) {
        break missingId;
      }

      id = R.id.item_yhm;
      ItemYHMView itemYhm = ViewBindings.findChildViewById(rootView, id);
      if (itemYhm == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_money_icon;
      AppCompatImageView ivMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.monthly_month_pay;
      // The two monthly content views have different custom types, so each lookup's cast checks
      // the found view against its own class.
      MonthlyMonthPayContentView monthlyMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyMonthPay == null) {
        break missingId;
      }

      id = R.id.monthly_year_pay;
      MonthlyYearPayContentView monthlyYearPay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyYearPay == null) {
        break missingId;
      }

      id = R.id.recycler_view_privilege;
      RecyclerView recyclerViewPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrivilege == null) {
        break missingId;
      }

      id = R.id.sb2;
      StatusBarHeightView sb2 = ViewBindings.findChildViewById(rootView, id);
      if (sb2 == null) {
        break missingId;
      }

      id = R.id.sp;
      // A null result is treated as missing even for a Space, so every listed view must exist in
      // the tree, whether or not it draws anything.
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.storage_progress;
      MyProgressView2 storageProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_left_day;
      AppCompatTextView tvLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      AppCompatTextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      AppCompatTextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_service_protocol;
      AppCompatTextView tvVipServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipServiceProtocol == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // With no further lookups after this one, a failure here leaves id holding the view_bottom
      // constant.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout. Any other root type
      // throws ClassCastException, and only after all lookups have succeeded.
      return new AppActivityPayVipBinding((ConstraintLayout) rootView, flPayCard, flResultHint,
          idsv, itemPayWays, itemVipPassword, itemVipType, itemYhm, ivAvatar, ivBack, ivBg,
          ivMoneyIcon, ivVip, monthlyMonthPay, monthlyYearPay, recyclerViewPrivilege, sb2, sp,
          statusBar, storageProgress, stvSure, tv1, tvLeftDay, tvMoney, tvNickName, tvPoint,
          tvResultHint, tvStorage, tvUserId, tvVipServiceProtocol, viewBottom);
    }
    // Only reached through a break. getResourceName gives the full resource name, for example
    // "com.welvalor.qxb:id/fl_pay_card", so the message points to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // are not forced to handle it. If id had no resource name, getResourceName would throw
    // Resources.NotFoundException before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

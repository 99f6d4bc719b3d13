/*
 * Wraps the activity_pay_vip layout so an activity can reach its views through typed fields
 * instead of repeated findViewById calls. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from R.layout.activity_pay_vip, bind looks up every
 * required child by id under that root, and the constructor stores the references only once every
 * lookup has succeeded. The object holds no other state, and getRoot returns the same view that
 * was passed to bind. If the layout lacks any one of the listed ids, bind throws rather than
 * returning a partly filled binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemPayView;
import com.welvalor.memorizewords.view.ItemVipTypeView;
import com.welvalor.memorizewords.view.MonthlyPayContentView;
import com.welvalor.memorizewords.view.ProgressView3;

/**
 * Every reference is final and assigned exactly once in the constructor, so an instance never
 * changes which views it points to.
 */
public final class ActivityPayVipBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so the layout's top element must
   * be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etVipKm;

  @NonNull
  public final ItemPayView itemPayWays;

  @NonNull
  public final ItemVipTypeView itemVipType;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGetVipNow;

  @NonNull
  public final AppCompatImageView ivQxscyhcxzDcgmkxjxyh;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivVipCardGodBg;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatImageView moneyIcon;

  @NonNull
  public final MonthlyPayContentView monthlyPay;

  /**
   * Only the view reference is held here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView recyclerViewPrivilege;

  @NonNull
  public final StatusBarHeightView sb2;

  @NonNull
  public final Space sp;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ProgressView3 storageProgress;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final ShowPartImageView topBackground;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvInputCover;

  @NonNull
  public final AppCompatTextView tvLeftDay;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvStorage;

  @NonNull
  public final AppCompatTextView tvUserId;

  /**
   * Typed as plain View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private so that instances come only from bind, which ensures every argument is a found,
   * non-null view. The parameter order must match the argument list in bind's final return.
   */
  private ActivityPayVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etVipKm, @NonNull ItemPayView itemPayWays,
      @NonNull ItemVipTypeView itemVipType, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivGetVipNow, @NonNull AppCompatImageView ivQxscyhcxzDcgmkxjxyh,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatImageView ivVipCardGodBg,
      @NonNull AppCompatTextView money, @NonNull AppCompatImageView moneyIcon,
      @NonNull MonthlyPayContentView monthlyPay, @NonNull RecyclerView recyclerViewPrivilege,
      @NonNull StatusBarHeightView sb2, @NonNull Space sp, @NonNull StatusBarHeightView statusBar,
      @NonNull ProgressView3 storageProgress, @NonNull ShapeTextView stvSure,
      @NonNull ShowPartImageView topBackground, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvInputCover, @NonNull AppCompatTextView tvLeftDay,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView tvStorage, @NonNull AppCompatTextView tvUserId,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.etVipKm = etVipKm;
    this.itemPayWays = itemPayWays;
    this.itemVipType = itemVipType;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGetVipNow = ivGetVipNow;
    this.ivQxscyhcxzDcgmkxjxyh = ivQxscyhcxzDcgmkxjxyh;
    this.ivVip = ivVip;
    this.ivVipCardGodBg = ivVipCardGodBg;
    this.money = money;
    this.moneyIcon = moneyIcon;
    this.monthlyPay = monthlyPay;
    this.recyclerViewPrivilege = recyclerViewPrivilege;
    this.sb2 = sb2;
    this.sp = sp;
    this.statusBar = statusBar;
    this.storageProgress = storageProgress;
    this.stvSure = stvSure;
    this.topBackground = topBackground;
    this.tv1 = tv1;
    this.tvInputCover = tvInputCover;
    this.tvLeftDay = tvLeftDay;
    this.tvNickname = tvNickname;
    this.tvPoint = tvPoint;
    this.tvStorage = tvStorage;
    this.tvUserId = tvUserId;
    this.viewBottom = viewBottom;
  }

  /**
   * Satisfies ViewBinding by returning the stored root field itself, the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout_* attributes on the root are therefore
   * not resolved against any parent, and the caller has to place the root in a hierarchy itself.
   */
  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only so that the root's layout parameters are generated from it,
   * and it is always told not to attach. The root is added to parent here when attachToParent is
   * true, and that path needs a non-null parent because parent.addView is called directly.
   */
  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks the required ids one at a time in a fixed order and stops at the first absent view.
   * rootView must be the root of an inflated activity_pay_vip tree.
   */
  @NonNull
  public static ActivityPayVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break it still holds the id that failed.
    // Breaking out of the labeled block skips the constructor call and falls through to the throw
    // below.
    missingId: {
      // For example, if et_vip_km is found but item_pay_ways is not, id is left at
      // R.id.item_pay_ways. No later ids are looked up, and the exception message names
      // item_pay_ways.
      id = R.id.et_vip_km;
      AppCompatEditText etVipKm = ViewBindings.findChildViewById(rootView, id);
      if (etVipKm == null) {
        break missingId;
      }

      id = R.id.item_pay_ways;
      ItemPayView itemPayWays = ViewBindings.findChildViewById(rootView, id);
      if (itemPayWays == null) {
        break missingId;
      }

      id = R.id.item_vip_type;
      ItemVipTypeView itemVipType = ViewBindings.findChildViewById(rootView, id);
      if (itemVipType == null) {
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

      id = R.id.iv_get_vip_now;
      AppCompatImageView ivGetVipNow = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVipNow == null) {
        break missingId;
      }

      id = R.id.iv_qxscyhcxz_dcgmkxjxyh;
      AppCompatImageView ivQxscyhcxzDcgmkxjxyh = ViewBindings.findChildViewById(rootView, id);
      if (ivQxscyhcxzDcgmkxjxyh == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_card_god_bg;
      AppCompatImageView ivVipCardGodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardGodBg == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_icon;
      AppCompatImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.monthly_pay;
      MonthlyPayContentView monthlyPay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPay == null) {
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
      ProgressView3 storageProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.top_background;
      ShowPartImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_input_cover;
      AppCompatTextView tvInputCover = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCover == null) {
        break missingId;
      }

      id = R.id.tv_left_day;
      AppCompatTextView tvLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDay == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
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

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast relies on the root type noted on
      // the rootView field.
      return new ActivityPayVipBinding((ConstraintLayout) rootView, etVipKm, itemPayWays,
          itemVipType, ivAvatar, ivBack, ivBg, ivGetVipNow, ivQxscyhcxzDcgmkxjxyh, ivVip,
          ivVipCardGodBg, money, moneyIcon, monthlyPay, recyclerViewPrivilege, sb2, sp, statusBar,
          storageProgress, stvSure, topBackground, tv1, tvInputCover, tvLeftDay, tvNickname, tvPoint,
          tvStorage, tvUserId, viewBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding that has
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

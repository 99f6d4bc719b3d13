/*
 * Holds typed references to the views of the activity_invite_friends layout, so callers do not
 * look each one up by id. inflate builds the view tree from that layout, optionally adds it to a
 * parent, then hands the root to bind. bind finds the 22 child views by id in a fixed order and
 * passes them, with the root, to the private constructor. Since only bind constructs, an instance
 * exists only when every required view was found, and each field is set once and never reassigned.
 * A missing view ends the call with a NullPointerException naming the resource id.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.TitleTextView;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the inflated root
   * to ConstraintLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivityDetail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivInviteFriend2Register;

  /**
   * Typed as ShapeImageView, unlike the other image fields; bind assigns the lookup result to this
   * type, so the layout element with this id must be that class or a subclass or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView ivInviter;

  @NonNull
  public final AppCompatImageView ivInviterBg;

  @NonNull
  public final AppCompatImageView ivMyPoster;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain View here, so any view class in the layout satisfies this id.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tvInviteCount;

  @NonNull
  public final AppCompatTextView tvModeVipDay;

  @NonNull
  public final AppCompatTextView tvModeVipMoney;

  /**
   * Same rule as ivInviter: the element with id tv_title must be a TitleTextView or subclass.
   */
  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVipDay;

  @NonNull
  public final AppCompatTextView tvVipMoney;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * checks nothing, relying on bind having rejected every null.
   */
  private ActivityInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActivityDetail, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivInviteFriend2Register, @NonNull ShapeImageView ivInviter,
      @NonNull AppCompatImageView ivInviterBg, @NonNull AppCompatImageView ivMyPoster,
      @NonNull RecyclerView recyclerView, @NonNull View statusBar, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6, @NonNull AppCompatTextView tvInviteCount,
      @NonNull AppCompatTextView tvModeVipDay, @NonNull AppCompatTextView tvModeVipMoney,
      @NonNull TitleTextView tvTitle, @NonNull AppCompatTextView tvVipDay,
      @NonNull AppCompatTextView tvVipMoney, @NonNull View viewBg, @NonNull View viewBg2) {
    this.rootView = rootView;
    this.ivActivityDetail = ivActivityDetail;
    this.ivBack = ivBack;
    this.ivInviteFriend2Register = ivInviteFriend2Register;
    this.ivInviter = ivInviter;
    this.ivInviterBg = ivInviterBg;
    this.ivMyPoster = ivMyPoster;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvInviteCount = tvInviteCount;
    this.tvModeVipDay = tvModeVipDay;
    this.tvModeVipMoney = tvModeVipMoney;
    this.tvTitle = tvTitle;
    this.tvVipDay = tvVipDay;
    this.tvVipMoney = tvVipMoney;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
  }

  /**
   * Returns the same root that bind received; when inflate ran without attaching, this is the view
   * the caller still has to place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater builds no layout
   * params for the root, so the caller must add it and supply params itself.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the inflater can build layout
    // params for the root from the parent without adding it; adding is done below, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing the root is already inside the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, not only one produced by inflate.
   */
  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the first in this order is
      // reported; for example, with both iv_back and tv1 absent the message names iv_back.
      id = R.id.iv_activity_detail;
      AppCompatImageView ivActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_invite_friend2_register;
      AppCompatImageView ivInviteFriend2Register = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriend2Register == null) {
        break missingId;
      }

      id = R.id.iv_inviter;
      ShapeImageView ivInviter = ViewBindings.findChildViewById(rootView, id);
      if (ivInviter == null) {
        break missingId;
      }

      id = R.id.iv_inviter_bg;
      AppCompatImageView ivInviterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviterBg == null) {
        break missingId;
      }

      id = R.id.iv_my_poster;
      AppCompatImageView ivMyPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPoster == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_invite_count;
      AppCompatTextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tv_mode_vip_day;
      AppCompatTextView tvModeVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvModeVipDay == null) {
        break missingId;
      }

      id = R.id.tv_mode_vip_money;
      AppCompatTextView tvModeVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvModeVipMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_day;
      AppCompatTextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_money;
      AppCompatTextView tvVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMoney == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every argument is non-null.
      return new ActivityInviteFriendsBinding((ConstraintLayout) rootView, ivActivityDetail, ivBack,
          ivInviteFriend2Register, ivInviter, ivInviterBg, ivMyPoster, recyclerView, statusBar,
          tv1, tv2, tv3, tv4, tv5, tv6, tvInviteCount, tvModeVipDay, tvModeVipMoney, tvTitle,
          tvVipDay, tvVipMoney, viewBg, viewBg2);
    }
    // Reached only through a break; id still holds the id that failed, and getResourceName turns
    // it into a readable name of the form package:type/entry, such as one ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception text is the fixed prefix joined to that
    // resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.dialog_tips_msg_with_bg hierarchy under a ConstraintLayout root to eleven
 * typed fields: four AppCompatImageViews, three AppCompatTextViews, a ShapeTextView, a
 * GradientTextView, a Space and a plain View. Both inflate overloads end in bind, which checks
 * every id before the private constructor runs. A returned object therefore has no null fields,
 * and a layout lacking any one of the eleven ids yields an exception instead of a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogTipsMsgWithBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivHand;

  /**
   * Despite its iv prefix, ivNext is a ShapeTextView, unlike the four AppCompatImageView fields
   * around it.
   */
  @NonNull
  public final ShapeTextView ivNext;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final Space sp;

  /**
   * tv1, tv2 and tv3 are separate required AppCompatTextViews, each looked up by its own id.
   */
  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final View viewBg;

  private DialogTipsMsgWithBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivHand,
      @NonNull ShapeTextView ivNext, @NonNull AppCompatImageView ivQrCode, @NonNull Space sp,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivHand = ivHand;
    this.ivNext = ivNext;
    this.ivQrCode = ivQrCode;
    this.sp = sp;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsMsgWithBgBinding inflate(@NonNull LayoutInflater inflater) {
    // This is detached inflation: no parent is given, so the caller is responsible for adding
    // getRoot to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsMsgWithBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only provides layout params, and the
    // addView below performs any attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tips_msg_with_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsMsgWithBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. For example, if tv1 and tv2 are found but tv3 is not, id
    // holds R.id.tv3 at the break and viewBg is never searched.
    missingId: {
      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ShapeTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the cast also requires the root to be a
      // ConstraintLayout.
      return new DialogTipsMsgWithBgBinding((ConstraintLayout) rootView, gtvTitle, ivClose, ivGift,
          ivHand, ivNext, ivQrCode, sp, tv1, tv2, tv3, viewBg);
    }
    // Resolves the failing id to its resource name, so the message identifies the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

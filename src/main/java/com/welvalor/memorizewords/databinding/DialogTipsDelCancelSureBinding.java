/*
 * Binds the R.layout.dialog_tips_del_cancel_sure hierarchy, whose root is a ShapeConstraintLayout,
 * to seven typed child fields. The inflate overloads only create the view tree and delegate to
 * bind. bind resolves every id in a fixed order and constructs the object only when all were
 * found, so callers can use each field without null checks.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogTipsDelCancelSureBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTitle;

  /**
   * ivCancel and ivConfirm are ShapeTextView, not image views, so they take text and shape calls;
   * bind looks them up with that type.
   */
  @NonNull
  public final ShapeTextView ivCancel;

  @NonNull
  public final ShapeTextView ivConfirm;

  /**
   * ivTips is the only ImageView in this binding and is required like the rest.
   */
  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeTextView tvInput;

  @NonNull
  public final View viewBg;

  private DialogTipsDelCancelSureBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull ShapeTextView ivCancel,
      @NonNull ShapeTextView ivConfirm, @NonNull ImageView ivTips, @NonNull Space sp,
      @NonNull ShapeTextView tvInput, @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivTips = ivTips;
    this.sp = sp;
    this.tvInput = tvInput;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDelCancelSureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no container to build layout params
    // from, and the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDelCancelSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips_del_cancel_sure, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDelCancelSureBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, and no later lookup runs.
    missingId: {
      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ShapeTextView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ShapeTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv_input;
      ShapeTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Casting to ShapeConstraintLayout lets getRoot return that type; a root of any other type
      // fails here.
      return new DialogTipsDelCancelSureBinding((ShapeConstraintLayout) rootView, gtvTitle,
          ivCancel, ivConfirm, ivTips, sp, tvInput, viewBg);
    }
    // getResourceName turns the failed int id into its readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

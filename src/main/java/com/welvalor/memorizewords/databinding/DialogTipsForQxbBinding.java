/*
 * Binds the R.layout.dialog_tips_for_qxb hierarchy under a ConstraintLayout root to six typed
 * fields, including a VerticalScrollableTextView from com.actor.myandroidframework. Both inflate
 * overloads defer to bind, which looks up each required id in turn. It either returns a fully
 * populated binding whose fields are never reassigned, or throws naming the first id it could not
 * find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.welvalor.memorizewords.R;

public final class DialogTipsForQxbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvConfirm;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Space sp;

  @NonNull
  public final VerticalScrollableTextView stvContent;

  @NonNull
  public final View viewBg;

  private DialogTipsForQxbBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvConfirm, @NonNull GradientTextView gtvTitle,
      @NonNull AppCompatImageView ivClose, @NonNull Space sp,
      @NonNull VerticalScrollableTextView stvContent, @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvConfirm = gtvConfirm;
    this.gtvTitle = gtvTitle;
    this.ivClose = ivClose;
    this.sp = sp;
    this.stvContent = stvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsForQxbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false; the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsForQxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips_for_qxb, parent, false);
    // Attachment happens only here, after inflating with attachToRoot false, so the inflater uses
    // parent just for layout params. Passing true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsForQxbBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order here starts with gtv_confirm, so if both gtv_confirm and iv_close are
    // missing, the exception names gtv_confirm.
    missingId: {
      id = R.id.gtv_confirm;
      GradientTextView gtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (gtvConfirm == null) {
        break missingId;
      }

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

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.stv_content;
      VerticalScrollableTextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Fields are assigned once in the constructor, and the cast rejects any root that is not a
      // ConstraintLayout.
      return new DialogTipsForQxbBinding((ConstraintLayout) rootView, gtvConfirm, gtvTitle, ivClose,
          sp, stvContent, viewBg);
    }
    // The thrown type is NullPointerException, so callers catching a different exception type will
    // not intercept a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

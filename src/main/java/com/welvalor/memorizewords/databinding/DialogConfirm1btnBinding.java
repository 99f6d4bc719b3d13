/*
 * Binds the six child views of R.layout.dialog_confirm1btn: two GradientTextViews, a close image,
 * a Space, a VerticalScrollableTextView and a background View. An instance comes either from
 * inflate, which inflates the layout and defers to bind, or from bind called directly on an
 * already inflated tree. bind looks every view up under the root and builds the instance only
 * after all six are found. Fields are final and set once in the private constructor.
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

public final class DialogConfirm1btnBinding implements ViewBinding {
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

  private DialogConfirm1btnBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogConfirm1btnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirm1btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does it when asked, which means
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_confirm1btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirm1btnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in the order gtv_confirm, gtv_title, iv_close, sp, stv_content, view_bg; if both
    // iv_close and view_bg were missing, only iv_close would appear in the error.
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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogConfirm1btnBinding((ConstraintLayout) rootView, gtvConfirm, gtvTitle, ivClose,
          sp, stvContent, viewBg);
    }
    // Resolves the failed id to its resource name so the message points at the absent view rather
    // than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

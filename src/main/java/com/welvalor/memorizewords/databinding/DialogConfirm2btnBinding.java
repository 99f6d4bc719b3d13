/*
 * Binds R.layout.dialog_confirm2btn to three GradientTextViews, a Space and a ShapeTextView
 * content view, all held in final fields. inflate produces the view tree and calls bind. bind
 * searches the tree for each id and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogConfirm2btnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvCancel;

  @NonNull
  public final GradientTextView gtvConfirm;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeTextView stvContent;

  private DialogConfirm2btnBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvCancel, @NonNull GradientTextView gtvConfirm,
      @NonNull GradientTextView gtvTitle, @NonNull Space sp, @NonNull ShapeTextView stvContent) {
    this.rootView = rootView;
    this.gtvCancel = gtvCancel;
    this.gtvConfirm = gtvConfirm;
    this.gtvTitle = gtvTitle;
    this.sp = sp;
    this.stvContent = stvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirm2btnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not placed in any container and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirm2btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs layout params; if attachToParent is true, addView dereferences
    // the parent, so it must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm2btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirm2btnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Checks go gtv_cancel, gtv_confirm, gtv_title, sp, stv_content; a layout missing only sp
    // passes the first three lookups and reports R.id.sp.
    missingId: {
      id = R.id.gtv_cancel;
      GradientTextView gtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (gtvCancel == null) {
        break missingId;
      }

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

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.stv_content;
      ShapeTextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind is given a tree
      // with another root type.
      return new DialogConfirm2btnBinding((ConstraintLayout) rootView, gtvCancel, gtvConfirm,
          gtvTitle, sp, stvContent);
    }
    // The message carries the resource name of the id that was left set when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

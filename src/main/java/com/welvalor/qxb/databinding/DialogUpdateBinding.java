/*
 * Turns the dialog_update layout into a typed holder for its eight required views under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves each child id in field order
 * before the private constructor assigns them. Any missing child stops bind with a
 * NullPointerException naming that id, so no partly filled binding is ever returned. The custom
 * ProgressBar field is the app's own view class, not the framework widget, and the layout must
 * declare that class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.ProgressBar;

/**
 * Binding for dialog_update: one image, a com.welvalor.qxb.view.ProgressBar, three ShapeTextViews
 * and three text views, all required.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvInstall;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull ProgressBar progressBar, @NonNull ShapeTextView stvCancel,
      @NonNull ShapeTextView stvInstall, @NonNull ShapeTextView stvSure,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.progressBar = progressBar;
    this.stvCancel = stvCancel;
    this.stvInstall = stvInstall;
    this.stvSure = stvSure;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params when
    // the view is created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which bind needs. When parent is
    // non-null, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these eight checks decides which id is reported when several views are
      // missing. Only the first failure surfaces, so fixing it may reveal the next one.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // progress_bar must resolve to com.welvalor.qxb.view.ProgressBar. A view of another class with
      // this id fails with ClassCastException rather than the missing-view error.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The three ShapeTextView lookups follow. Each must also be of that class, or the assignment
      // throws ClassCastException.
      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_install;
      ShapeTextView stvInstall = ViewBindings.findChildViewById(rootView, id);
      if (stvInstall == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      // The three text views are checked last. A layout missing one of them fails only after every
      // view above resolved.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view. The cast requires the layout root to
      // be a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, iv, progressBar, stvCancel,
          stvInstall, stvSure, tvContent, tvHint, tvTitle);
    }
    // Example: if only tv_hint is absent, id is R.id.tv_hint here, and the message reads "Missing
    // required view with ID: <package>:id/tv_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

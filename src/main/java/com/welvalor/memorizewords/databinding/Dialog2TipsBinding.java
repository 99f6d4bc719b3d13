/*
 * Inflates or wraps the dialog2_tips layout and exposes its root ConstraintLayout plus seven
 * required child views as final typed fields. Both inflate overloads end in bind, which looks each
 * child up by id under the given root and builds the object only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. Callers read the fields directly once
 * inflate or bind returns, and nothing is cached or shared between instances.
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

import com.welvalor.memorizewords.R;

public final class Dialog2TipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final Space sp;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvYes;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, which passes a child here only after checking that
   * it is not null.
   */
  private Dialog2TipsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull Space sp, @NonNull Space space, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvYes,
      @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.sp = sp;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvYes = tvYes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2TipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated without layout parameters from
    // any container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2TipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root rather than the
    // parent; the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog2_tips, parent, false);
    if (attachToParent) {
      // So a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2TipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here even after every child was found.
      return new Dialog2TipsBinding((ConstraintLayout) rootView, iv, sp, space, tvCancel, tvContent,
          tvYes, view);
    }
    // id still holds the failed lookup, so a missing tv_yes yields "Missing required view with ID:
    // com.welvalor.memorizewords:id/tv_yes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

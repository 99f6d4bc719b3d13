/*
 * Inflates or wraps the dialog_activation_code_tips layout and exposes its root ConstraintLayout
 * with four required children as final typed fields, one a LinearLayoutCompat and one a
 * VerticalScrollableTextView. Both inflate overloads end in bind, which finds each child by id
 * under the root and builds the object only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.welvalor.memorizewords.R;

public final class DialogActivationCodeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llYes;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final VerticalScrollableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvScontent;

  /**
   * Private; bind passes in only children it has already confirmed exist.
   */
  private DialogActivationCodeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llYes, @NonNull AppCompatTextView tvCancel,
      @NonNull VerticalScrollableTextView tvContent, @NonNull AppCompatTextView tvScontent) {
    this.rootView = rootView;
    this.llYes = llYes;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvScontent = tvScontent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivationCodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivationCodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself, not the parent, before
    // bind searches it.
    View root = inflater.inflate(R.layout.dialog_activation_code_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivationCodeTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_yes;
      LinearLayoutCompat llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The declared type must match the view in the layout; a different class throws
      // ClassCastException here rather than the missing-view error.
      VerticalScrollableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_scontent;
      AppCompatTextView tvScontent = ViewBindings.findChildViewById(rootView, id);
      if (tvScontent == null) {
        break missingId;
      }

      // Needs the layout's top view to be a ConstraintLayout.
      return new DialogActivationCodeTipsBinding((ConstraintLayout) rootView, llYes, tvCancel,
          tvContent, tvScontent);
    }
    // With ll_yes present but tv_cancel absent, id is R.id.tv_cancel at this point and the message
    // ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

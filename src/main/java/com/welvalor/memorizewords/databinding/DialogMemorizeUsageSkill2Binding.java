/*
 * Binds the dialog_memorize_usage_skill2 layout to typed fields for six child views under a
 * ConstraintLayout root: a GradientTextView, two AppCompatImageViews, a RecyclerView, a Space and
 * a plain View. Inflating always goes through bind, which resolves the ids in a fixed order. bind
 * either builds the binding or throws with the name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.welvalor.memorizewords.R;

public final class DialogMemorizeUsageSkill2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space sp;

  /**
   * Typed as a plain View, so a view of any class under R.id.view_bg satisfies the lookup; only
   * the null check can fail for it.
   */
  @NonNull
  public final View viewBg;

  private DialogMemorizeUsageSkill2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivNext, @NonNull RecyclerView recyclerView, @NonNull Space sp,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.recyclerView = recyclerView;
    this.sp = sp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemorizeUsageSkill2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemorizeUsageSkill2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the addView below does the attaching.
    // Passing attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_memorize_usage_skill2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemorizeUsageSkill2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run gtv_title, iv_close, iv_next, recycler_view, sp, view_bg, and a null at any step
    // breaks here to the throw with id still set. For example, if iv_next is absent, the message
    // names iv_next even when recycler_view is also absent.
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

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is some other
      // class, even after all six lookups succeed.
      return new DialogMemorizeUsageSkill2Binding((ConstraintLayout) rootView, gtvTitle, ivClose,
          ivNext, recyclerView, sp, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

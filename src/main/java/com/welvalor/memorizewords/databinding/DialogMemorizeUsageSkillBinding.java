/*
 * Wraps the views of the dialog_memorize_usage_skill layout in one object, with a typed, non-null
 * field for each required child view. Both inflate overloads end in bind. bind looks up every
 * child by id in a fixed order and either builds the binding or throws, naming the first view it
 * could not find. Callers then read the public fields and use getRoot as the top-level view to
 * show.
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

/**
 * Instances can only come from bind, because the constructor is private. Every field is set once
 * there and never reassigned.
 */
public final class DialogMemorizeUsageSkillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final Space sp;

  @NonNull
  public final VerticalScrollableTextView tv;

  @NonNull
  public final View viewBg;

  private DialogMemorizeUsageSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivNext, @NonNull Space sp,
      @NonNull VerticalScrollableTextView tv, @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.sp = sp;
    this.tv = tv;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemorizeUsageSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so it drops them and the root gets no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemorizeUsageSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for that parent
    // type. Passing false keeps the inflater from adding the root, because the add is done below
    // when asked for.
    View root = inflater.inflate(R.layout.dialog_memorize_usage_skill, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemorizeUsageSkillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break, id still holds the view that was
      // not found. This order decides which id is reported when several views are missing.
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

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv;
      VerticalScrollableTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new DialogMemorizeUsageSkillBinding((ConstraintLayout) rootView, gtvTitle, ivClose,
          ivNext, sp, tv, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name, e.g. "com.welvalor.memorizewords:id/gtv_title", rather
    // than the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

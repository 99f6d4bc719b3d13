/*
 * Binds the activity_complete2 layout: it holds its root ConstraintLayout, three image views, a
 * StatusBarHeightView and four ShapeTextViews. Each inflate overload passes the inflated root to
 * bind, which looks up the eight ids in a fixed order. bind either returns an instance built by
 * the private constructor or throws a NullPointerException naming the first id that was not found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityComplete2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field stands for the view with id iv, which is looked up first in bind; if it is missing,
   * no other lookup runs.
   */
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvLearnCollector;

  @NonNull
  public final ShapeTextView stvLearnCompleted;

  @NonNull
  public final ShapeTextView stvLearnTomorrow;

  @NonNull
  public final ShapeTextView stvRelearning;

  /**
   * The constructor is private and stores each argument in its final field, so every instance
   * comes from bind with all eight views present.
   */
  private ActivityComplete2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShare, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvLearnCollector, @NonNull ShapeTextView stvLearnCompleted,
      @NonNull ShapeTextView stvLearnTomorrow, @NonNull ShapeTextView stvRelearning) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.statusBar = statusBar;
    this.stvLearnCollector = stvLearnCollector;
    this.stvLearnCompleted = stvLearnCompleted;
    this.stvLearnTomorrow = stvLearnTomorrow;
    this.stvRelearning = stvRelearning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplete2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplete2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only provides the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_complete2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; this attaching
    // happens before bind, so a missing view throws after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The ShapeTextView fields require views of that class
   * under their ids, and a mismatch throws ClassCastException at the typed assignment.
   */
  @NonNull
  public static ActivityComplete2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks out here with id unchanged. For example, if stv_learn_tomorrow and
    // stv_relearning are both absent, the loop stops at stv_learn_tomorrow, since it comes first,
    // and that is the id reported.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_learn_collector;
      ShapeTextView stvLearnCollector = ViewBindings.findChildViewById(rootView, id);
      if (stvLearnCollector == null) {
        break missingId;
      }

      id = R.id.stv_learn_completed;
      ShapeTextView stvLearnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (stvLearnCompleted == null) {
        break missingId;
      }

      id = R.id.stv_learn_tomorrow;
      ShapeTextView stvLearnTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (stvLearnTomorrow == null) {
        break missingId;
      }

      id = R.id.stv_relearning;
      ShapeTextView stvRelearning = ViewBindings.findChildViewById(rootView, id);
      if (stvRelearning == null) {
        break missingId;
      }

      // The constructor is reached only when all eight lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityComplete2Binding((ConstraintLayout) rootView, iv, ivBack, ivShare,
          statusBar, stvLearnCollector, stvLearnCompleted, stvLearnTomorrow, stvRelearning);
    }
    // getResourceName converts the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

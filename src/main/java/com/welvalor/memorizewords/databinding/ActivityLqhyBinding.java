/*
 * Gives typed access to the activity_lqhy layout: bind locates its six required child views (four
 * AppCompatImageView, a StatusBarHeightView and one AppCompatTextView) and builds an instance
 * holding them, while the inflate overloads create the tree from the layout and pass it to bind.
 * If any of the six is missing, construction stops with an exception.
 */
package com.welvalor.memorizewords.databinding;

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

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

public final class ActivityLqhyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLjlq;

  @NonNull
  public final AppCompatImageView ivLjtj;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Only bind calls this, with references it has already checked.
   */
  private ActivityLqhyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivLjlq, @NonNull AppCompatImageView ivLjtj,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLjlq = ivLjlq;
    this.ivLjtj = ivLjtj;
    this.statusBar = statusBar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLqhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLqhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root's layout params match it, and adding is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_lqhy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLqhyBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves this block at once, with id still pointing at the view that failed.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_ljlq;
      AppCompatImageView ivLjlq = ViewBindings.findChildViewById(rootView, id);
      if (ivLjlq == null) {
        break missingId;
      }

      id = R.id.iv_ljtj;
      AppCompatImageView ivLjtj = ViewBindings.findChildViewById(rootView, id);
      if (ivLjtj == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the tree; the six children are
      // already typed by their lookups.
      return new ActivityLqhyBinding((ConstraintLayout) rootView, ivBack, ivBg, ivLjlq, ivLjtj,
          statusBar, tv);
    }
    // If only iv_ljtj is absent, three lookups pass and the fourth breaks, so the message names
    // the iv_ljtj entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

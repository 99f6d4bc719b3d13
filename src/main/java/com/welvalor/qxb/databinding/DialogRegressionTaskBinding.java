/*
 * Binds the dialog_regression_task layout into typed fields: six day image views, a ProgressBar, a
 * RecyclerView and three text views. inflate builds the tree and hands the root to bind. bind
 * resolves the eleven children by id in the same order as the constructor parameters and throws on
 * the first one missing. Because the constructor is private and only bind calls it, every instance
 * holds all eleven views, and getRoot returns the ConstraintLayout root.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.qxb.R;

public final class DialogRegressionTaskBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the inflated root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six day image fields ivSignDay1 to ivSignDay6 are resolved in numeric order in bind, each
   * under its own iv_sign_dayN id.
   */
  @NonNull
  public final AppCompatImageView ivSignDay1;

  @NonNull
  public final AppCompatImageView ivSignDay2;

  @NonNull
  public final AppCompatImageView ivSignDay3;

  @NonNull
  public final AppCompatImageView ivSignDay4;

  @NonNull
  public final AppCompatImageView ivSignDay5;

  @NonNull
  public final AppCompatImageView ivSignDay6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDayLeft;

  @NonNull
  public final AppCompatTextView tvShareQxd;

  /**
   * Typed AppCompatTextView, so the view with id view1 in the layout must be one, or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView view1;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private DialogRegressionTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSignDay1, @NonNull AppCompatImageView ivSignDay2,
      @NonNull AppCompatImageView ivSignDay3, @NonNull AppCompatImageView ivSignDay4,
      @NonNull AppCompatImageView ivSignDay5, @NonNull AppCompatImageView ivSignDay6,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDayLeft, @NonNull AppCompatTextView tvShareQxd,
      @NonNull AppCompatTextView view1) {
    this.rootView = rootView;
    this.ivSignDay1 = ivSignDay1;
    this.ivSignDay2 = ivSignDay2;
    this.ivSignDay3 = ivSignDay3;
    this.ivSignDay4 = ivSignDay4;
    this.ivSignDay5 = ivSignDay5;
    this.ivSignDay6 = ivSignDay6;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvDayLeft = tvDayLeft;
    this.tvShareQxd = tvShareQxd;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegressionTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegressionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the inflated root rather than parent;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_regression_task, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegressionTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception
    // naming its resource id.
    int id;
    // Example: if the first five day images resolve but iv_sign_day6 does not, id is left at
    // R.id.iv_sign_day6 and the progress bar, list and text lookups never run.
    missingId: {
      id = R.id.iv_sign_day1;
      AppCompatImageView ivSignDay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay1 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day2;
      AppCompatImageView ivSignDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay2 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day3;
      AppCompatImageView ivSignDay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay3 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day4;
      AppCompatImageView ivSignDay4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay4 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day5;
      AppCompatImageView ivSignDay5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay5 == null) {
        break missingId;
      }

      id = R.id.iv_sign_day6;
      AppCompatImageView ivSignDay6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDay6 == null) {
        break missingId;
      }

      // The ProgressBar lookup follows the six images; a missing one makes the message name
      // progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_day_left;
      AppCompatTextView tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tv_share_qxd;
      AppCompatTextView tvShareQxd = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQxd == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.view1;
      AppCompatTextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast happens only after all eleven children were found, and throws if the root is
      // not a ConstraintLayout.
      return new DialogRegressionTaskBinding((ConstraintLayout) rootView, ivSignDay1, ivSignDay2,
          ivSignDay3, ivSignDay4, ivSignDay5, ivSignDay6, progressBar, recyclerView, tvDayLeft,
          tvShareQxd, view1);
    }
    // id here is always the id of the single lookup that returned null, because each lookup
    // assigns id just before it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

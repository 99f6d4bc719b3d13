/*
 * Binds the activity_write_words_result layout: seven required child views plus a ConstraintLayout
 * root. Either inflate overload leads to bind, which resolves the ids in field order and fails on
 * the first absent one, so a binding that is returned never has a null field. Callers reach the
 * views through the public final fields and reach the root through getRoot.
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

public final class ActivityWriteWordsResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view given to bind, so it is only
   * valid when that view was a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * Each field holds the view found under the matching id in this layout, distinct from the views
   * with the same ids in ActivityWriteWordsBinding because it comes from a separately inflated
   * tree.
   */
  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final AppCompatTextView tvGoHome;

  @NonNull
  public final AppCompatTextView tvReWrite;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Private: the only caller is bind, after every lookup has returned a non-null view.
   */
  private ActivityWriteWordsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvCorrectCount, @NonNull AppCompatTextView tvErrorCount,
      @NonNull AppCompatTextView tvGoHome, @NonNull AppCompatTextView tvReWrite,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvCorrectCount = tvCorrectCount;
    this.tvErrorCount = tvErrorCount;
    this.tvGoHome = tvGoHome;
    this.tvReWrite = tvReWrite;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteWordsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteWordsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that root is the layout's root view; attaching, when asked
    // for, is done by hand on the next lines. Passing a null parent together with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_write_words_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteWordsResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order iv_back, status_bar, tv_correct_count, tv_error_count, tv_go_home,
    // tv_re_write, tv_total. When several are absent, only the first of them in this order is
    // reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      AppCompatTextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_re_write;
      AppCompatTextView tvReWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvReWrite == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityWriteWordsResultBinding((ConstraintLayout) rootView, ivBack, statusBar,
          tvCorrectCount, tvErrorCount, tvGoHome, tvReWrite, tvTotal);
    }
    // Converts the failing id to a name such as one ending in id/tv_go_home for the message. An id
    // with no resource entry raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

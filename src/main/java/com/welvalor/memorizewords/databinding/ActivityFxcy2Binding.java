/*
 * Holds typed references to the twelve child views of the activity_fxcy2 layout, including a
 * BaseSpinner, a MarqueeTextView and three plain AppCompatTextViews. Callers create it through
 * inflate, which builds the view tree and passes its root to bind, or call bind on a tree they
 * already have. bind resolves the twelve ids one by one in a fixed order and constructs the object
 * only when every one was found. Otherwise it throws a NullPointerException with the name of the
 * first id that failed. The fields never change after construction.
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

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.MarqueeTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityFxcy2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeLinearLayout sll0;

  @NonNull
  public final BaseSpinner spinner;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvChangeBook;

  @NonNull
  public final ShapeView svBg2;

  @NonNull
  public final MarqueeTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvSpendTimes;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  @NonNull
  public final View viewBgContent;

  /**
   * Private, so bind is its only caller; it stores each argument unchanged, and the parameter
   * order must stay in step with the argument list at the return in bind.
   */
  private ActivityFxcy2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeLinearLayout sll0,
      @NonNull BaseSpinner spinner, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvChangeBook, @NonNull ShapeView svBg2,
      @NonNull MarqueeTextView tvBookName, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvSpendTimes, @NonNull AppCompatTextView tvWordsCount,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.sll0 = sll0;
    this.spinner = spinner;
    this.statusBar = statusBar;
    this.stvChangeBook = stvChangeBook;
    this.svBg2 = svBg2;
    this.tvBookName = tvBookName;
    this.tvCommit = tvCommit;
    this.tvSpendTimes = tvSpendTimes;
    this.tvWordsCount = tvWordsCount;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxcy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not turned into layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxcy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fxcy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxcy2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Lookups run from iv1 to view_bg_content; the first null result breaks out with id pointing
    // at that view and skips the rest.
    missingId: {
      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sll0;
      ShapeLinearLayout sll0 = ViewBindings.findChildViewById(rootView, id);
      if (sll0 == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The generic lookup is unchecked, so if spinner resolves to a view that is not a
      // BaseSpinner, a ClassCastException is raised at this assignment rather than the
      // missing-view exception.
      BaseSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_change_book;
      ShapeTextView stvChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (stvChangeBook == null) {
        break missingId;
      }

      id = R.id.sv_bg2;
      ShapeView svBg2 = ViewBindings.findChildViewById(rootView, id);
      if (svBg2 == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      MarqueeTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_spend_times;
      AppCompatTextView tvSpendTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTimes == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // All twelve views are non-null here, so the object satisfies its @NonNull fields; the root
      // cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFxcy2Binding((ConstraintLayout) rootView, iv1, ivBack, sll0, spinner,
          statusBar, stvChangeBook, svBg2, tvBookName, tvCommit, tvSpendTimes, tvWordsCount,
          viewBgContent);
    }
    // For example, with tv_commit absent the first eight lookups succeed, the loop of checks stops
    // there, and the message ends with a name of the form package:id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_word_pair_pure layout: the inflate overloads build its view tree and pass the
 * root to bind, which looks up seven required children and returns a binding holding them, or
 * throws a NullPointerException naming the first id not found. A returned binding therefore has
 * every field non-null, and its root is cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.welvalor.memorizewords.R;

public final class ActivityWordPairPureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvErrorCount;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this private constructor, after checking each argument for null, so the fields
   * can be read without null checks.
   */
  private ActivityWordPairPureBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvErrorCount, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvCountDown, @NonNull GradientTextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtvErrorCount = gtvErrorCount;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordPairPureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordPairPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent still lets the inflater derive LayoutParams,
    // and the addView below, which needs parent non-null when attachToParent is true, does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_word_pair_pure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordPairPureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // Lookups run in declaration order; for example, if recycler_view and view_bg are both absent,
    // the break at recycler_view leaves id as R.id.recycler_view and the later ids are never
    // checked.
    missingId: {
      id = R.id.gtv_error_count;
      GradientTextView gtvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (gtvErrorCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg is looked up as a plain View, so any view class carrying the view_bg id passes this
      // check.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityWordPairPureBinding((ConstraintLayout) rootView, gtvErrorCount, ivBack,
          recyclerView, statusBar, tvCountDown, tvTitle, viewBg);
    }
    // Reached only after a break; the id is turned into its resource name so the message shows
    // readable text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the layout activity_wrong_words_book_detail2 to typed fields for its seven required child
 * views and its ConstraintLayout root. Both static inflate overloads end in bind, which looks up
 * each view once and either builds the object or throws, so a returned instance never carries a
 * null field. Once built, the references never change and the object only hands them out.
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
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityWrongWordsBookDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvStartReview;

  @NonNull
  public final AppCompatTextView tvAlreadyReview;

  @NonNull
  public final AppCompatTextView tvUnReview;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private ActivityWrongWordsBookDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivBack,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvStartReview,
      @NonNull AppCompatTextView tvAlreadyReview, @NonNull AppCompatTextView tvUnReview,
      @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.stvStartReview = stvStartReview;
    this.tvAlreadyReview = tvAlreadyReview;
    this.tvUnReview = tvUnReview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongWordsBookDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the new tree gets no layout parameters from a container
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongWordsBookDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater takes layout parameters from
    // parent yet returns the new root instead of parent, and addView then attaches it. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wrong_words_book_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongWordsBookDetail2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view: if gtv_title and
      // iv_back exist but status_bar does not, the exception names status_bar and the two views
      // already found are dropped.
      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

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

      id = R.id.stv_start_review;
      ShapeTextView stvStartReview = ViewBindings.findChildViewById(rootView, id);
      if (stvStartReview == null) {
        break missingId;
      }

      id = R.id.tv_already_review;
      AppCompatTextView tvAlreadyReview = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyReview == null) {
        break missingId;
      }

      id = R.id.tv_un_review;
      AppCompatTextView tvUnReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReview == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even after every child was found.
      return new ActivityWrongWordsBookDetail2Binding((ConstraintLayout) rootView, gtvTitle, ivBack,
          statusBar, stvStartReview, tvAlreadyReview, tvUnReview, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

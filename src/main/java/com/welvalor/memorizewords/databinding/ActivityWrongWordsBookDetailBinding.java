/*
 * Ties the layout activity_wrong_words_book_detail to typed fields for its ConstraintLayout root
 * and eleven required children, among them a ShapeImageView, two ShapeView items, several text
 * views and a ScrollableViewPager. Each inflate overload inflates the layout and passes the root
 * to bind. bind resolves every child once, in a fixed order, and constructs the binding only when
 * all of them are present; otherwise it throws a NullPointerException that names the first absent
 * id. The fields are final, so a binding stays tied to one view tree for its whole life.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityWrongWordsBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  /**
   * Typed as plain TextView while its text siblings are AppCompatTextView, so any TextView
   * subclass under tv_start_review satisfies it.
   */
  @NonNull
  public final TextView tvStartReview;

  @NonNull
  public final AppCompatTextView tvTotalError;

  @NonNull
  public final ShapeView view1;

  @NonNull
  public final ShapeView view2;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityWrongWordsBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeImageView sivCover,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull TextView tvStartReview, @NonNull AppCompatTextView tvTotalError,
      @NonNull ShapeView view1, @NonNull ShapeView view2, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.sivCover = sivCover;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCorrectCount = tvCorrectCount;
    this.tvStartReview = tvStartReview;
    this.tvTotalError = tvTotalError;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongWordsBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no layout parameters from a container, and
    // nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongWordsBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs, while
    // parent still supplies layout parameters; the separate addView does the attaching. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wrong_words_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongWordsBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic, so the expected class comes from the variable type; a view
      // of an unrelated class under iv_back would fail with ClassCastException at this assignment
      // rather than at the null check.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_start_review;
      TextView tvStartReview = ViewBindings.findChildViewById(rootView, id);
      if (tvStartReview == null) {
        break missingId;
      }

      id = R.id.tv_total_error;
      AppCompatTextView tvTotalError = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalError == null) {
        break missingId;
      }

      id = R.id.view1;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ShapeView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast then requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActivityWrongWordsBookDetailBinding((ConstraintLayout) rootView, ivBack, sivCover,
          statusBar, tv1, tv2, tvCorrectCount, tvStartReview, tvTotalError, view1, view2,
          viewPager);
    }
    // Only a break leads here, with id still holding the failed lookup. getResourceName yields a
    // name of the form package:id/entry, so it ends in id/tv2 when tv1 was found but tv2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

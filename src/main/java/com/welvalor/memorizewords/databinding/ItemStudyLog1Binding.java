/*
 * Binds the item_study_log1 layout, rooted at a ConstraintLayout, to nine children: two ShapeViews
 * and seven TextViews, including views for a book name, start and end times, a learn count and a
 * review count. Both inflate overloads inflate detached and pass the root to bind, which checks
 * the children in a fixed order. Construction happens only once all nine lookups succeed, so every
 * public field of a returned binding is non-null. Otherwise an exception names the first missing
 * id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemStudyLog1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final ShapeView sv2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvStartTime;

  private ItemStudyLog1Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeView sv,
      @NonNull ShapeView sv2, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tvBookName, @NonNull TextView tvEndTime, @NonNull TextView tvLearnCount,
      @NonNull TextView tvReviewCount, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.sv = sv;
    this.sv2 = sv2;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvBookName = tvBookName;
    this.tvEndTime = tvEndTime;
    this.tvLearnCount = tvLearnCount;
    this.tvReviewCount = tvReviewCount;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLog1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and nothing is attached, so
    // the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the root is added exactly once,
    // by addView. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_study_log1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLog1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Nine lookups run in the order sv, sv2, tv, tv2, tv_book_name, tv_end_time, tv_learn_count,
    // tv_review_count, tv_start_time. If sv2 is missing, the break fires on the second lookup and
    // the seven after it are skipped.
    missingId: {
      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.sv2;
      ShapeView sv2 = ViewBindings.findChildViewById(rootView, id);
      if (sv2 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every child check has passed.
      return new ItemStudyLog1Binding((ConstraintLayout) rootView, sv, sv2, tv, tv2, tvBookName,
          tvEndTime, tvLearnCount, tvReviewCount, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

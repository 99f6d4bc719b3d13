/*
 * Binds the item_plan_study layout, whose root is itself exposed as scl alongside three text
 * views. Inflation attaches only after inflating, so bind always sees the item root. bind casts
 * that root, then checks tv_need_to_review, tv_need_to_study and tv_time in turn, and throws with
 * the name of the first one missing.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemPlanStudyBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout scl;

  @NonNull
  public final AppCompatTextView tvNeedToReview;

  @NonNull
  public final AppCompatTextView tvNeedToStudy;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemPlanStudyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout scl, @NonNull AppCompatTextView tvNeedToReview,
      @NonNull AppCompatTextView tvNeedToStudy, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.scl = scl;
    this.tvNeedToReview = tvNeedToReview;
    this.tvNeedToStudy = tvNeedToStudy;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_study, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The single-argument inflate never reaches this line because
      // it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // checked.
      ShapeConstraintLayout scl = (ShapeConstraintLayout) rootView;

      id = R.id.tv_need_to_review;
      AppCompatTextView tvNeedToReview = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToReview == null) {
        break missingId;
      }

      id = R.id.tv_need_to_study;
      AppCompatTextView tvNeedToStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToStudy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and scl are the same object, so the constructor receives one view twice.
      return new ItemPlanStudyBinding((ShapeConstraintLayout) rootView, scl, tvNeedToReview,
          tvNeedToStudy, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

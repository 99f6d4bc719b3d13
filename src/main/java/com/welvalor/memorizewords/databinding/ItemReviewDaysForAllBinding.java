/*
 * Wraps the item_review_days_for_all layout: a ConstraintLayout root with tv_qj and view_indicter
 * children, held as final fields. The two inflate overloads inflate the layout and pass the root
 * to bind, which resolves both IDs in order and only then builds the instance.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemReviewDaysForAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQj;

  @NonNull
  public final View viewIndicter;

  private ItemReviewDaysForAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQj, @NonNull View viewIndicter) {
    this.rootView = rootView;
    this.tvQj = tvQj;
    this.viewIndicter = viewIndicter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewDaysForAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and false keeps it
    // unattached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewDaysForAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_days_for_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDaysForAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_qj;
      AppCompatTextView tvQj = ViewBindings.findChildViewById(rootView, id);
      if (tvQj == null) {
        break missingId;
      }

      id = R.id.view_indicter;
      View viewIndicter = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicter == null) {
        break missingId;
      }

      return new ItemReviewDaysForAllBinding((ConstraintLayout) rootView, tvQj, viewIndicter);
    }
    // Reached only by a break. If tv_qj is present but view_indicter is not, id is
    // R.id.view_indicter and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_review_days layout, whose root is a ConstraintLayout with a text view tv_qj and a
 * view view_indicter, as one object of final fields. Callers inflate through the overloads or hand
 * an existing view to bind. Either way, bind finds both children first and throws before
 * construction if one is absent.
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

public final class ItemReviewDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQj;

  @NonNull
  public final View viewIndicter;

  private ItemReviewDaysBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemReviewDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDaysBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_qj;
      AppCompatTextView tvQj = ViewBindings.findChildViewById(rootView, id);
      if (tvQj == null) {
        break missingId;
      }

      // viewIndicter is looked up as a plain View, so a child of any widget type with this ID
      // passes the check.
      id = R.id.view_indicter;
      View viewIndicter = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicter == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though both children were found.
      return new ItemReviewDaysBinding((ConstraintLayout) rootView, tvQj, viewIndicter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_review_exam layout, whose root is a LinearLayoutCompat holding an image view
 * iv_state and a ShapeTextView stv_name. inflate produces the root view and bind resolves
 * iv_state, then stv_name. The private constructor is reached only after both lookups succeed, so
 * the public fields are never null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemReviewExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final ShapeTextView stvName;

  private ItemReviewExamBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivState, @NonNull ShapeTextView stvName) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.stvName = stvName;
  }

  /**
   * Narrows the interface's View return type to LinearLayoutCompat so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent's layout params apply to the
    // root without attaching it; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_review_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewExamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.stv_name;
      ShapeTextView stvName = ViewBindings.findChildViewById(rootView, id);
      if (stvName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ItemReviewExamBinding((LinearLayoutCompat) rootView, ivState, stvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

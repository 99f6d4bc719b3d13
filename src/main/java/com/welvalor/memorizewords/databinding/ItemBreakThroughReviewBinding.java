/*
 * Wraps one R.layout.item_break_through_review tree, rooted at a ConstraintLayout, with direct
 * references to its three text views tvMeans, tvPos and tvWord. Both inflate overloads build the
 * tree and defer to bind, which also accepts a tree inflated elsewhere. bind resolves the three
 * children in the order tvMeans, tvPos, tvWord and constructs the binding only if all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first one missing.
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

public final class ItemBreakThroughReviewBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvPos;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private ItemBreakThroughReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPos,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.tvMeans = tvMeans;
    this.tvPos = tvPos;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakThroughReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakThroughReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, so the inflater returns the item root.
    // addView attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_break_through_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakThroughReviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // On a break, id keeps the last value assigned: with tvMeans found and tvPos missing, it stays
    // R.id.tv_pos and tvWord is never looked up.
    missingId: {
      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      AppCompatTextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemBreakThroughReviewBinding((ConstraintLayout) rootView, tvMeans, tvPos, tvWord);
    }
    // That example yields a message ending in id/tv_pos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

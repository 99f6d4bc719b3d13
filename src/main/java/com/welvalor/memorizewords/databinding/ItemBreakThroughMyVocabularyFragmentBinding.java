/*
 * Keeps the ShapeLinearLayout root of one R.layout.item_break_through_my_vocabulary_fragment tree
 * together with its two text views, tvDate and tvPunchCount. The inflate overloads create the
 * tree, optionally under a parent, and all paths end in bind. bind resolves tvDate, then
 * tvPunchCount, and builds the binding only when both exist. A missing child makes bind throw
 * NullPointerException with that child's resource name.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;

public final class ItemBreakThroughMyVocabularyFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ShapeLinearLayout, so other root types
   * throw ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPunchCount;

  /**
   * Private; instances exist only after bind has verified both text views.
   */
  private ItemBreakThroughMyVocabularyFragmentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvPunchCount) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPunchCount = tvPunchCount;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakThroughMyVocabularyFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakThroughMyVocabularyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView below attaches, so bind binds the item root
    // and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_break_through_my_vocabulary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakThroughMyVocabularyFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // tvDate is checked first; if tvDate is found and tvPunchCount is not, id is left at
    // R.id.tv_punch_count.
    missingId: {
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_punch_count;
      AppCompatTextView tvPunchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchCount == null) {
        break missingId;
      }

      return new ItemBreakThroughMyVocabularyFragmentBinding((ShapeLinearLayout) rootView, tvDate,
          tvPunchCount);
    }
    // In that case the message ends in id/tv_punch_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

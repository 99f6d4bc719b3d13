/*
 * Binds the item_fxcy layout, whose ShapeConstraintLayout root holds a label image, a book-name
 * text, a start-test text, a state text and a words-count text. Each inflate overload inflates the
 * layout and calls bind. bind resolves the five children in that order and hands them, with the
 * cast root, to the private constructor. No instance is built unless all five are found; the first
 * missing one ends bind with a NullPointerException naming its id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.MarqueeTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemFxcyBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final MarqueeTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvStartTest;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  private ItemFxcyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivLabel, @NonNull MarqueeTextView tvBookName,
      @NonNull AppCompatTextView tvStartTest, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvWordsCount) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvBookName = tvBookName;
    this.tvStartTest = tvStartTest;
    this.tvState = tvState;
    this.tvWordsCount = tvWordsCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFxcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFxcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for root, but the inflater never attaches it; the branch
    // below is the only attach, so root is added at most once.
    View root = inflater.inflate(R.layout.item_fxcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFxcyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id tracks the current one; with tv_state missing, ivLabel,
    // tvBookName and tvStartTest are found, tv_words_count is never looked up and the error names
    // tv_state.
    missingId: {
      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      MarqueeTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_start_test;
      AppCompatTextView tvStartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTest == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
      return new ItemFxcyBinding((ShapeConstraintLayout) rootView, ivLabel, tvBookName, tvStartTest,
          tvState, tvWordsCount);
    }
    // The id is turned into its full resource name so the message shows which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one R.layout.item_break_through_words_list_fragment tree rooted at a ConstraintLayout and
 * exposes its three text views tvMeans, tvPhonetic and tvWord. inflate creates the tree, attaching
 * it to a parent only when asked, and hands the root to bind. bind looks the children up in the
 * order tvMeans, tvPhonetic, tvWord. The first that cannot be found stops the search and makes
 * bind throw NullPointerException naming it, so a returned binding always holds three non-null
 * views.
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

public final class ItemBreakThroughWordsListFragmentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root that is not a ConstraintLayout throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private; bind is the only caller.
   */
  private ItemBreakThroughWordsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhonetic,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.tvMeans = tvMeans;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakThroughWordsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakThroughWordsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the item root rather than the parent. addView
    // attaches it afterwards if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_break_through_words_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakThroughWordsListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If tvMeans and tvPhonetic exist but tvWord does not, id ends as R.id.tv_word and the break
    // skips the return.
    missingId: {
      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemBreakThroughWordsListFragmentBinding((ConstraintLayout) rootView, tvMeans,
          tvPhonetic, tvWord);
    }
    // getResourceName turns that into a full name ending in id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_words_detail_word layout: a RelativeLayout root holding an
 * AppCompatImageView iv_point and a ShapeTextView tv_word. Inflation leads to bind, which resolves
 * both children by id and throws when either is absent, so both public fields are non-null in any
 * returned binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemWordsDetailWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final ShapeTextView tvWord;

  private ItemWordsDetailWordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPoint, @NonNull ShapeTextView tvWord) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout so callers can use the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemWordsDetailWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordsDetailWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root joins it through addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_words_detail_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordsDetailWordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set in id.
    int id;
    // iv_point is checked first, so if both children are absent the exception names iv_point.
    missingId: {
      id = R.id.iv_point;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_word;
      ShapeTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException.
      return new ItemWordsDetailWordBinding((RelativeLayout) rootView, ivPoint, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

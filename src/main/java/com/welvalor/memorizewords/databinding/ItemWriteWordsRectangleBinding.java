/*
 * Gives typed access to the item_write_words_rectangle layout, a RatioLayout root holding one
 * ShapeTextView with id stv_word. The inflate overloads build the tree and hand it to bind, which
 * finds stv_word or throws, so the field is never null in a returned binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.RatioLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemWriteWordsRectangleBinding implements ViewBinding {
  @NonNull
  private final RatioLayout rootView;

  @NonNull
  public final ShapeTextView stvWord;

  private ItemWriteWordsRectangleBinding(@NonNull RatioLayout rootView,
      @NonNull ShapeTextView stvWord) {
    this.rootView = rootView;
    this.stvWord = stvWord;
  }

  @Override
  @NonNull
  public RatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteWordsRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteWordsRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView, so a null parent works only when it is
    // false.
    View root = inflater.inflate(R.layout.item_write_words_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteWordsRectangleBinding bind(@NonNull View rootView) {
    int id = R.id.stv_word;
    ShapeTextView stvWord = ViewBindings.findChildViewById(rootView, id);
    if (stvWord == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the bound root is not a RatioLayout, such as a view from a
    // different layout.
    return new ItemWriteWordsRectangleBinding((RatioLayout) rootView, stvWord);
  }
}

/*
 * Wraps the pop_custom_words_book_unit_list_edit layout: a LinearLayoutCompat root with two
 * required ShapeTextView children. Inflating and binding work as in the other holders, with bind
 * checking both ids and throwing for the first one missing.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopCustomWordsBookUnitListEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeTextView stv3;

  private PopCustomWordsBookUnitListEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView stv1, @NonNull ShapeTextView stv3) {
    this.rootView = rootView;
    this.stv1 = stv1;
    this.stv3 = stv3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCustomWordsBookUnitListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomWordsBookUnitListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is this layout's root; it is added
    // to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.pop_custom_words_book_unit_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomWordsBookUnitListEditBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // R.id.stv1 and R.id.stv3 are the same module-wide constants PopCustomWordsBookEditBinding
      // uses. Each lookup searches only under rootView, so another layout carrying these ids does
      // not interfere.
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, R.id.stv1);
      if (stv1 == null) {
        id = R.id.stv1;
        break missingId;
      }

      ShapeTextView stv3 = ViewBindings.findChildViewById(rootView, R.id.stv3);
      if (stv3 == null) {
        id = R.id.stv3;
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat, or a ClassCastException is thrown.
      return new PopCustomWordsBookUnitListEditBinding((LinearLayoutCompat) rootView, stv1, stv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

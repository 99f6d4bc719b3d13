/*
 * Wraps the pop_custom_words_book_edit layout: a LinearLayoutCompat root with four required
 * ShapeTextView children, stv0 through stv3. inflate produces the root and passes it to bind. bind
 * looks each child up in numeric order, then either builds the holder or throws for the first id
 * it cannot find.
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

public final class PopCustomWordsBookEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView stv0;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeTextView stv2;

  @NonNull
  public final ShapeTextView stv3;

  /**
   * Private; bind is the only caller and passes non-null views only.
   */
  private PopCustomWordsBookEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView stv0, @NonNull ShapeTextView stv1, @NonNull ShapeTextView stv2,
      @NonNull ShapeTextView stv3) {
    this.rootView = rootView;
    this.stv0 = stv0;
    this.stv1 = stv1;
    this.stv2 = stv2;
    this.stv3 = stv3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCustomWordsBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomWordsBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so the method gets
    // back the inflated root rather than the parent, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_custom_words_book_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomWordsBookEditBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Example: if stv0 and stv1 are found but stv2 is not, control breaks out at stv2 and stv3
      // is never looked up.
      ShapeTextView stv0 = ViewBindings.findChildViewById(rootView, R.id.stv0);
      if (stv0 == null) {
        id = R.id.stv0;
        break missingId;
      }

      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, R.id.stv1);
      if (stv1 == null) {
        id = R.id.stv1;
        break missingId;
      }

      ShapeTextView stv2 = ViewBindings.findChildViewById(rootView, R.id.stv2);
      if (stv2 == null) {
        id = R.id.stv2;
        break missingId;
      }

      ShapeTextView stv3 = ViewBindings.findChildViewById(rootView, R.id.stv3);
      if (stv3 == null) {
        id = R.id.stv3;
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // LinearLayoutCompat.
      return new PopCustomWordsBookEditBinding((LinearLayoutCompat) rootView, stv0, stv1, stv2,
          stv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

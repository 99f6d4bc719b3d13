/*
 * Wraps an item layout whose root is a ShapeLinearLayout and exposes its two text views; inflate
 * builds the tree and bind finds both views by id, throwing if either is absent, before creating
 * the binding.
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

public final class ItemContentAdapter8Binding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  private ItemContentAdapter8Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvWordsCount) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvWordsCount = tvWordsCount;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentAdapter8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentAdapter8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root for bind; attachment, which
    // needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.item_content_adapter8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentAdapter8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id tried last, so if tv_name is found but tv_words_count is not, the break
    // leaves id at R.id.tv_words_count and the exception names it.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // The cast to ShapeLinearLayout runs only after both lookups succeed, and it throws
      // ClassCastException for a root of another type.
      return new ItemContentAdapter8Binding((ShapeLinearLayout) rootView, tvName, tvWordsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_phonetic_activity layout so callers reach its two text views through fields
 * instead of id lookups. Both inflate overloads end in bind, which checks that both children exist
 * and reports the first missing id. bind can also be called on its own with a view inflated
 * elsewhere.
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

public final class ItemPhoneticActivityBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLearn;

  @NonNull
  public final AppCompatTextView tvPhonetic;

  private ItemPhoneticActivityBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView tvLearn, @NonNull AppCompatTextView tvPhonetic) {
    this.rootView = rootView;
    this.tvLearn = tvLearn;
    this.tvPhonetic = tvPhonetic;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach, so bind gets the item's
    // own root. A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_phonetic_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_learn;
      AppCompatTextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      return new ItemPhoneticActivityBinding((ShapeLinearLayout) rootView, tvLearn, tvPhonetic);
    }
    // Example: a root without tv_phonetic ends here with id set to R.id.tv_phonetic, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

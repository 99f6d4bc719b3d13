/*
 * Binds the item_zrpdf layout, rooted at a LinearLayoutCompat, to a phonetic ShapeTextView and a
 * word ShapeTextView. Both inflate overloads end in bind. bind resolves the two children by id and
 * returns an immutable holder, or throws a NullPointerException carrying the resource name of the
 * first child it could not find.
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

public final class ItemZrpdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView tvPhonetic;

  @NonNull
  public final ShapeTextView tvWord;

  private ItemZrpdfBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView tvPhonetic, @NonNull ShapeTextView tvWord) {
    this.rootView = rootView;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZrpdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The caller then attaches getRoot wherever
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZrpdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The optional addView that follows is the only attach
    // step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zrpdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZrpdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // tv_phonetic is resolved before tv_word, and this order decides which id an error reports
      // when both are absent.
      id = R.id.tv_phonetic;
      ShapeTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_word;
      ShapeTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, even though both
      // children were found.
      return new ItemZrpdfBinding((LinearLayoutCompat) rootView, tvPhonetic, tvWord);
    }
    // The id at this point is that of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

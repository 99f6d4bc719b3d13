/*
 * Gives typed access to the item_word_etymology layout, whose ShapeConstraintLayout root must
 * contain a ShapeTextView with id stv_phrase. The inflate overloads build the tree and pass it to
 * bind, which finds that child and wraps it, or throws when it is absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemWordEtymologyBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvPhrase;

  private ItemWordEtymologyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView stvPhrase) {
    this.rootView = rootView;
    this.stvPhrase = stvPhrase;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordEtymologyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and has no parent to resolve its layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordEtymologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_etymology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordEtymologyBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. When stv_phrase is absent, the
    // exception names it by its full resource name, and a root of another layout class fails the
    // cast below.
    int id = R.id.stv_phrase;
    ShapeTextView stvPhrase = ViewBindings.findChildViewById(rootView, id);
    if (stvPhrase == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemWordEtymologyBinding((ShapeConstraintLayout) rootView, stvPhrase);
  }
}

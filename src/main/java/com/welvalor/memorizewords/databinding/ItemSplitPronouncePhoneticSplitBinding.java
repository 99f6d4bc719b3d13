/*
 * Binds the item_split_pronounce_phonetic_split layout, rooted at a ShapeFrameLayout, to its
 * GradientTextView child. Only gtv is looked up; sfl is the root itself, so getRoot() and sfl
 * return the same object. Both inflate overloads inflate detached and finish in bind.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.welvalor.memorizewords.R;

public final class ItemSplitPronouncePhoneticSplitBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final GradientTextView gtv;

  @NonNull
  public final ShapeFrameLayout sfl;

  private ItemSplitPronouncePhoneticSplitBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull GradientTextView gtv, @NonNull ShapeFrameLayout sfl) {
    this.rootView = rootView;
    this.gtv = gtv;
    this.sfl = sfl;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitPronouncePhoneticSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitPronouncePhoneticSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens once, via addView below, after parent has
    // supplied layout parameters. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_split_pronounce_phonetic_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitPronouncePhoneticSplitBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. With only one lookup, the error path can only name
    // R.id.gtv.
    int id;
    missingId: {
      id = R.id.gtv;
      GradientTextView gtv = ViewBindings.findChildViewById(rootView, id);
      if (gtv == null) {
        break missingId;
      }

      // The root layout itself is the sfl view.
      ShapeFrameLayout sfl = (ShapeFrameLayout) rootView;

      // rootView and sfl refer to the same ShapeFrameLayout. A root of another type throws
      // ClassCastException at the sfl cast above, after gtv has been found.
      return new ItemSplitPronouncePhoneticSplitBinding((ShapeFrameLayout) rootView, gtv, sfl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

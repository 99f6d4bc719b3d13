/*
 * Binds the item_zrpdf2new layout, rooted at a ConstraintLayout, to two GradientTextView fields
 * and two ShapeTextView fields, one of each for a word and one of each for a phonetic string.
 * inflate builds the view tree and calls bind. bind looks up the four children in a set order and
 * builds the binding only when every one is found. Callers reach the widgets through the public
 * final fields and the top view through getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemZrpdf2newBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The gtv pair and the tv pair are separate views. Code that updates the word or phonetic text
   * has to decide which of the pair, or both, to set.
   */
  @NonNull
  public final GradientTextView gtvPhonetic;

  @NonNull
  public final GradientTextView gtvWord;

  @NonNull
  public final ShapeTextView tvPhonetic;

  @NonNull
  public final ShapeTextView tvWord;

  private ItemZrpdf2newBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvPhonetic, @NonNull GradientTextView gtvWord,
      @NonNull ShapeTextView tvPhonetic, @NonNull ShapeTextView tvWord) {
    this.rootView = rootView;
    this.gtvPhonetic = gtvPhonetic;
    this.gtvWord = gtvWord;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZrpdf2newBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZrpdf2newBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can build matching layout params. Attaching is
    // left to the addView step, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_zrpdf2new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZrpdf2newBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The gradient views are checked first. A layout missing both gtv_phonetic and tv_word
      // reports gtv_phonetic.
      id = R.id.gtv_phonetic;
      GradientTextView gtvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (gtvPhonetic == null) {
        break missingId;
      }

      id = R.id.gtv_word;
      GradientTextView gtvWord = ViewBindings.findChildViewById(rootView, id);
      if (gtvWord == null) {
        break missingId;
      }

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

      // All four lookups succeeded. The cast requires the root view itself to be a
      // ConstraintLayout.
      return new ItemZrpdf2newBinding((ConstraintLayout) rootView, gtvPhonetic, gtvWord,
          tvPhonetic, tvWord);
    }
    // The id holds the child that was last checked and found absent, and is reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

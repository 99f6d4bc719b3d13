/*
 * Binds the item_speech_ise layout, rooted at a ConstraintLayout, to five typed children: a
 * gradient word view, a shape image and three shape text views for phonetic, score and word.
 * Inflation happens detached and then goes through bind, which resolves the children one by one.
 * bind either returns a binding with all five set or throws on the first child that is missing.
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
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemSpeechIseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvWord;

  @NonNull
  public final ShapeImageView sivCorn;

  @NonNull
  public final ShapeTextView tvPhonetic;

  @NonNull
  public final ShapeTextView tvScore;

  @NonNull
  public final ShapeTextView tvWord;

  private ItemSpeechIseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvWord, @NonNull ShapeImageView sivCorn,
      @NonNull ShapeTextView tvPhonetic, @NonNull ShapeTextView tvScore,
      @NonNull ShapeTextView tvWord) {
    this.rootView = rootView;
    this.gtvWord = gtvWord;
    this.sivCorn = sivCorn;
    this.tvPhonetic = tvPhonetic;
    this.tvScore = tvScore;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechIseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechIseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speech_ise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechIseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run gtv_word, siv_corn, tv_phonetic, tv_score, tv_word. The first null breaks out
    // with id still naming it, so with a layout missing both tv_score and tv_word, only tv_score
    // is reported.
    missingId: {
      id = R.id.gtv_word;
      GradientTextView gtvWord = ViewBindings.findChildViewById(rootView, id);
      if (gtvWord == null) {
        break missingId;
      }

      id = R.id.siv_corn;
      ShapeImageView sivCorn = ViewBindings.findChildViewById(rootView, id);
      if (sivCorn == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      ShapeTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_score;
      ShapeTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_word;
      ShapeTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      return new ItemSpeechIseBinding((ConstraintLayout) rootView, gtvWord, sivCorn, tvPhonetic,
          tvScore, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_speech_content_ise layout, rooted at a ConstraintLayout, to six typed child
 * views: a gradient word view, a shape image and four shape text views. Both inflate overloads
 * inflate the layout detached and then hand the root to bind. bind fetches the children in a fixed
 * order and stops at the first absent one. A returned binding therefore holds every child as a
 * non-null field, and a layout lacking any of them yields an exception naming the missing
 * resource.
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

public final class ItemSpeechContentIseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvWord;

  @NonNull
  public final ShapeImageView sivCorn;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvPhonetic;

  @NonNull
  public final ShapeTextView tvScore;

  @NonNull
  public final ShapeTextView tvWord;

  private ItemSpeechContentIseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvWord, @NonNull ShapeImageView sivCorn,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvPhonetic,
      @NonNull ShapeTextView tvScore, @NonNull ShapeTextView tvWord) {
    this.rootView = rootView;
    this.gtvWord = gtvWord;
    this.sivCorn = sivCorn;
    this.tvContent = tvContent;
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
  public static ItemSpeechContentIseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechContentIseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the view is added once,
    // explicitly, after parent has supplied its layout parameters.
    View root = inflater.inflate(R.layout.item_speech_content_ise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechContentIseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labelled block lets each failed lookup jump past the return to the shared error path.
    // For example, if gtv_word and siv_corn are found but tv_content is not, id is left at
    // R.id.tv_content and the exception names that resource.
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

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new ItemSpeechContentIseBinding((ConstraintLayout) rootView, gtvWord, sivCorn,
          tvContent, tvPhonetic, tvScore, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

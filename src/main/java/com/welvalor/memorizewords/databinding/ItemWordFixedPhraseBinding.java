/*
 * Gives typed access to the item_word_fixed_phrase layout: a ShapeConstraintLayout root holding an
 * ImageView iv_play and two ShapeTextViews, stv_mean and stv_phrase. Control runs from inflate to
 * bind to the private constructor. Because bind throws on the first absent child, a returned
 * instance never has a null view field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemWordFixedPhraseBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeTextView stvMean;

  @NonNull
  public final ShapeTextView stvPhrase;

  private ItemWordFixedPhraseBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ShapeTextView stvMean,
      @NonNull ShapeTextView stvPhrase) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.stvMean = stvMean;
    this.stvPhrase = stvPhrase;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordFixedPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordFixedPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the root's layout params. addView then
    // attaches the root on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_fixed_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordFixedPhraseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set in id.
    int id;
    // Lookups run iv_play, stv_mean, stv_phrase, each reassigning id first. If iv_play is found
    // but stv_mean is not, id holds R.id.stv_mean, and the message names stv_mean even if
    // stv_phrase is missing too.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.stv_mean;
      ShapeTextView stvMean = ViewBindings.findChildViewById(rootView, id);
      if (stvMean == null) {
        break missingId;
      }

      id = R.id.stv_phrase;
      ShapeTextView stvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (stvPhrase == null) {
        break missingId;
      }

      return new ItemWordFixedPhraseBinding((ShapeConstraintLayout) rootView, ivPlay, stvMean,
          stvPhrase);
    }
    // getResourceName gives the package:type/name form, which is easier to match to the layout
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_qbdc_activity2 layout: a ConstraintLayout root with ivPlay and ivQjff image
 * views, a stvMask ShapeTextView, and text views for the word, its US phonetic and its
 * explanation. Inflation never attaches inside the inflater, so the view passed to bind is always
 * the item root. bind resolves six ids one after another and builds the binding only when all six
 * exist. The first absent id decides the exception message, and the root cast happens only after
 * every child is found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemQbdcActivity2Binding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivQjff;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemQbdcActivity2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivQjff,
      @NonNull ShapeTextView stvMask, @NonNull AppCompatTextView tvExplain,
      @NonNull AppCompatTextView tvPhoneticUs, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivQjff = ivQjff;
    this.stvMask = stvMask;
    this.tvExplain = tvExplain;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQbdcActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQbdcActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the inflated root layout params from that parent.
    // The attach below is a plain addView at the end of parent.
    View root = inflater.inflate(R.layout.item_qbdc_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQbdcActivity2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in the order iv_play, iv_qjff, stv_mask, tv_explain, tv_phonetic_us,
      // tv_word. If both stv_mask and tv_word are missing, only stv_mask is reported.
      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_qjff;
      AppCompatImageView ivQjff = ViewBindings.findChildViewById(rootView, id);
      if (ivQjff == null) {
        break missingId;
      }

      id = R.id.stv_mask;
      ShapeTextView stvMask = ViewBindings.findChildViewById(rootView, id);
      if (stvMask == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_us;
      AppCompatTextView tvPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUs == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemQbdcActivity2Binding((ConstraintLayout) rootView, ivPlay, ivQjff, stvMask,
          tvExplain, tvPhoneticUs, tvWord);
    }
    // Turns the numeric id back into its resource name so the message identifies the view, ending
    // with id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

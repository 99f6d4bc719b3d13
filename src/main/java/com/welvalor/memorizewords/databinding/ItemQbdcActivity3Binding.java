/*
 * Binds the item_qbdc_activity3 layout, which has the same word, phonetic, explanation, ivPlay,
 * ivQjff and stvMask views as item_qbdc_activity2, plus ivSelected, a Space named sp and a svBg
 * ShapeView. Inflation and binding follow one path: the view is inflated unattached, optionally
 * added to the parent, then bind resolves nine ids in a fixed order. The binding exists only if
 * all nine lookups succeed. Otherwise a NullPointerException names the first absent id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemQbdcActivity3Binding implements ViewBinding {
  /**
   * The only reference getRoot hands out; each public field is a view found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivQjff;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * The generic lookup in bind is assigned to a Space, so a view with this id of an unrelated type
   * fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemQbdcActivity3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivQjff,
      @NonNull AppCompatImageView ivSelected, @NonNull Space sp, @NonNull ShapeTextView stvMask,
      @NonNull ShapeView svBg, @NonNull AppCompatTextView tvExplain,
      @NonNull AppCompatTextView tvPhoneticUs, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivQjff = ivQjff;
    this.ivSelected = ivSelected;
    this.sp = sp;
    this.stvMask = stvMask;
    this.svBg = svBg;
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
  public static ItemQbdcActivity3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and no parent layout params
    // are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQbdcActivity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the item root, which bind needs. With
    // attach true it would return the parent.
    View root = inflater.inflate(R.layout.item_qbdc_activity3, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQbdcActivity3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.stv_mask;
      ShapeTextView stvMask = ViewBindings.findChildViewById(rootView, id);
      if (stvMask == null) {
        break missingId;
      }

      // Reached only after the first five ids are resolved. A missing sv_bg stops here, and the
      // last three ids are never looked up.
      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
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

      return new ItemQbdcActivity3Binding((ConstraintLayout) rootView, ivPlay, ivQjff, ivSelected,
          sp, stvMask, svBg, tvExplain, tvPhoneticUs, tvWord);
    }
    // Example: when only tv_word is missing, all eight earlier checks pass, id still holds
    // R.id.tv_word, and the message ends with id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_qbdc_activity layout by inflating it or taking an existing root, then finds six
 * child views by id and holds them in public final fields next to the root ConstraintLayout. Both
 * inflate overloads end in bind, and bind is the only place an instance is built, so every
 * instance has all six views set. If the layout lacks any of them, bind throws a
 * NullPointerException instead of returning.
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

public final class ItemQbdcActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private, so an instance can only come from bind after every lookup there has succeeded.
   */
  private ItemQbdcActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull ShapeTextView stvMask,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvExplain,
      @NonNull AppCompatTextView tvPhoneticUs, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.stvMask = stvMask;
    this.tvDetail = tvDetail;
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
  public static ItemQbdcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQbdcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind needs that root. A non-null parent still supplies the root's layout
    // params. Attaching is then done by hand, and with attachToParent true a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_qbdc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQbdcActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.stv_mask;
      ShapeTextView stvMask = ViewBindings.findChildViewById(rootView, id);
      if (stvMask == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind must be
      // given this layout's root, not a child or a different layout.
      return new ItemQbdcActivityBinding((ConstraintLayout) rootView, ivPlay, stvMask, tvDetail,
          tvExplain, tvPhoneticUs, tvWord);
    }
    // getResourceName turns the int id into the full resource name. For example, if tv_word is
    // absent, the message names tv_word rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

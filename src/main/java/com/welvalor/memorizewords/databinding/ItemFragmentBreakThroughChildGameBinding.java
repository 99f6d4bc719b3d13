/*
 * Gives typed access to the item_fragment_break_through_child_game layout: a background image,
 * three star images, a position label and a unit name. inflate produces the view tree and passes
 * it to bind. bind checks the six children in order and builds the binding only when all are
 * found. Otherwise it throws with the resource name of the first child not found, so a returned
 * binding always holds six non-null views.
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

import com.actor.myandroidframework.widget.MarqueeTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.welvalor.memorizewords.R;

public final class ItemFragmentBreakThroughChildGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The three star views are separate fields rather than an array; code that treats them as a
   * group must list slivStar0 through slivStar2 itself.
   */
  @NonNull
  public final StateListImageView slivStar0;

  @NonNull
  public final StateListImageView slivStar1;

  @NonNull
  public final StateListImageView slivStar2;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final MarqueeTextView tvUnitName;

  /**
   * Private, so a binding cannot be built with null views; bind checks each one before calling it.
   */
  private ItemFragmentBreakThroughChildGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull StateListImageView slivStar0,
      @NonNull StateListImageView slivStar1, @NonNull StateListImageView slivStar2,
      @NonNull AppCompatTextView tvPosition, @NonNull MarqueeTextView tvUnitName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.slivStar0 = slivStar0;
    this.slivStar1 = slivStar1;
    this.slivStar2 = slivStar2;
    this.tvPosition = tvPosition;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentBreakThroughChildGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching, which yields a detached root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBreakThroughChildGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the result is the layout root
    // that bind needs. Attaching is done afterwards with addView, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_break_through_child_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBreakThroughChildGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the error path, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The star lookups run in index order, so if several stars are absent, the lowest-numbered
      // one is reported.
      id = R.id.sliv_star0;
      StateListImageView slivStar0 = ViewBindings.findChildViewById(rootView, id);
      if (slivStar0 == null) {
        break missingId;
      }

      id = R.id.sliv_star1;
      StateListImageView slivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (slivStar1 == null) {
        break missingId;
      }

      id = R.id.sliv_star2;
      StateListImageView slivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (slivStar2 == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      MarqueeTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // This is the only return: reaching it means all six lookups succeeded. The cast requires
      // the root to be a ConstraintLayout.
      return new ItemFragmentBreakThroughChildGameBinding((ConstraintLayout) rootView, ivBg,
          slivStar0, slivStar1, slivStar2, tvPosition, tvUnitName);
    }
    // For example, if iv_bg is present but sliv_star1 is absent, the last assignment before the
    // break was R.id.sliv_star1, so the exception names sliv_star1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

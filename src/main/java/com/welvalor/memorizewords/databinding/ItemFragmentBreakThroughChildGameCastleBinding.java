/*
 * Holds typed references to the children of the castle item layout: a background image, three star
 * images, a position text and a unit-name text. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the six children in a fixed order and only then calls the
 * private constructor, so every public field of a built instance is non-null. A missing child ends
 * bind with a NullPointerException naming that child's resource id.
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

public final class ItemFragmentBreakThroughChildGameCastleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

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

  private ItemFragmentBreakThroughChildGameCastleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFragmentBreakThroughChildGameCastleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBreakThroughChildGameCastleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only lets the inflater build layout params for
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_fragment_break_through_child_game_castle, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBreakThroughChildGameCastleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a null result it still holds that lookup's id; if
    // sliv_star1 is absent, the later lookups are skipped and the error names sliv_star1.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemFragmentBreakThroughChildGameCastleBinding((ConstraintLayout) rootView, ivBg,
          slivStar0, slivStar1, slivStar2, tvPosition, tvUnitName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

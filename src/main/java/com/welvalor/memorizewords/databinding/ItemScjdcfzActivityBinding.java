/*
 * Wraps the item_scjdcfz_activity layout, whose ConstraintLayout root holds an image view
 * iv_select, a ShapeTextView stv_mask and two text views tv_explain and tv_word. The inflate
 * overloads produce the root and pass it to bind. bind checks the four IDs in that order and
 * builds the instance only when all four exist.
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

public final class ItemScjdcfzActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemScjdcfzActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull ShapeTextView stvMask,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.stvMask = stvMask;
    this.tvExplain = tvExplain;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScjdcfzActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScjdcfzActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. If attachToParent is true the root is added
    // with addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.item_scjdcfz_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScjdcfzActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Every lookup above has passed at this point, so the constructor never receives null; a
      // non-ConstraintLayout root still throws ClassCastException on the cast.
      return new ItemScjdcfzActivityBinding((ConstraintLayout) rootView, ivSelect, stvMask,
          tvExplain, tvWord);
    }
    // With iv_select and stv_mask present but tv_explain absent, id is R.id.tv_explain here and
    // tv_word is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

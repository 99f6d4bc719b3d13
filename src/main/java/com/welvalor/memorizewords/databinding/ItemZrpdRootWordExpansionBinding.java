/*
 * Binds the item_zrpd_root_word_expansion layout, whose root is a ShapeConstraintLayout, to typed
 * fields: a Guideline, an image view, three text views and three plain background views. inflate
 * builds the tree from the layout resource and defers to bind, which resolves the eight children
 * in declaration order and stops at the first one that is absent. Every field is final, so each
 * instance stays tied to the one view tree it was built from, and a new inflate yields a separate
 * set of references.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemZrpdRootWordExpansionBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The Guideline draws nothing, yet bind still requires it: if it is removed from the layout,
   * binding fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final TextView tvWord;

  /**
   * The three background fields are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View view1Bg;

  @NonNull
  public final View view2Bg;

  @NonNull
  public final View view3Bg;

  private ItemZrpdRootWordExpansionBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iv, @NonNull TextView tvDesc,
      @NonNull TextView tvMean, @NonNull TextView tvWord, @NonNull View view1Bg,
      @NonNull View view2Bg, @NonNull View view3Bg) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iv = iv;
    this.tvDesc = tvDesc;
    this.tvMean = tvMean;
    this.tvWord = tvWord;
    this.view1Bg = view1Bg;
    this.view2Bg = view2Bg;
    this.view3Bg = view3Bg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZrpdRootWordExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZrpdRootWordExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately means the parent's layout
    // params still apply. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_zrpd_root_word_expansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZrpdRootWordExpansionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this fixed order. If several children are missing, the exception names
      // only the earliest one, so a missing guideline hides every later absence.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mean;
      TextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view1_bg;
      View view1Bg = ViewBindings.findChildViewById(rootView, id);
      if (view1Bg == null) {
        break missingId;
      }

      id = R.id.view2_bg;
      View view2Bg = ViewBindings.findChildViewById(rootView, id);
      if (view2Bg == null) {
        break missingId;
      }

      id = R.id.view3_bg;
      View view3Bg = ViewBindings.findChildViewById(rootView, id);
      if (view3Bg == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout assumes that bind received the root of this layout. Any
      // other root type throws ClassCastException here.
      return new ItemZrpdRootWordExpansionBinding((ShapeConstraintLayout) rootView, guideline, iv,
          tvDesc, tvMean, tvWord, view1Bg, view2Bg, view3Bg);
    }
    // The id still holds the last value assigned, which is the child that failed the lookup, so
    // its resource name identifies the problem in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

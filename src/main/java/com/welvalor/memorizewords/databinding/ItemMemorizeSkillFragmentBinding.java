/*
 * Binds the item_memorize_skill_fragment layout to two text views, tv_means and tv_word, under a
 * ShapeConstraintLayout root. Both inflate methods lead to bind, which checks the two ids in order
 * and returns a full binding or throws naming the first missing one. getRoot returns the stored
 * root typed as ShapeConstraintLayout.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemMemorizeSkillFragmentBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemMemorizeSkillFragmentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.tvMeans = tvMeans;
    this.tvWord = tvWord;
  }

  @NonNull
  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorizeSkillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams come from a container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemorizeSkillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams; attaching is done below, once, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_memorize_skill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorizeSkillFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // tv_means is checked before tv_word, so when both are absent the error names tv_means.
    missingId: {
      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException for a root that is
      // not a ShapeConstraintLayout.
      return new ItemMemorizeSkillFragmentBinding((ShapeConstraintLayout) rootView, tvMeans,
          tvWord);
    }
    // Converts the failing id to its package:id/name string so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_word_deformation layout: a ShapeConstraintLayout
 * root that must contain an ImageView with id iv_play and a ShapeTextView with id stv_content.
 * Both inflate overloads end in bind, which looks up each child by id. It then either builds an
 * instance through the private constructor or throws, so every instance holds non-null views. Code
 * that already has an inflated tree can call bind directly.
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

public final class ItemWordDeformationBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeTextView stvContent;

  private ItemWordDeformationBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ShapeTextView stvContent) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.stvContent = stvContent;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDeformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDeformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_deformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDeformationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set in id.
    int id;
    // Children are checked in field order. If both are missing, the message names iv_play because
    // that check fails first.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.stv_content;
      ShapeTextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      return new ItemWordDeformationBinding((ShapeConstraintLayout) rootView, ivPlay, stvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

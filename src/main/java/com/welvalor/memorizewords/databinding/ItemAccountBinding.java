/*
 * Binds the item_account layout, whose top view is a ShapeConstraintLayout, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up a ShapeImageView and a
 * ShapeTextView by id and throws a NullPointerException naming the first id with no view. The root
 * is exposed twice, through getRoot and through clContent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Holds the same object as rootView, produced by the same cast in bind, so clContent and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeImageView sivHead;

  @NonNull
  public final ShapeTextView stvName;

  private ItemAccountBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ShapeImageView sivHead,
      @NonNull ShapeTextView stvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.sivHead = sivHead;
    this.stvName = stvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this layout's root rather than parent. parent
    // only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ShapeConstraintLayout fails at
      // once with ClassCastException, ahead of any missing-id check.
      ShapeConstraintLayout clContent = (ShapeConstraintLayout) rootView;

      id = R.id.siv_head;
      ShapeImageView sivHead = ViewBindings.findChildViewById(rootView, id);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.stv_name;
      ShapeTextView stvName = ViewBindings.findChildViewById(rootView, id);
      if (stvName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which gives the same object as clContent.
      return new ItemAccountBinding((ShapeConstraintLayout) rootView, clContent, sivHead, stvName);
    }
    // Reached only through a break. id then holds whichever of siv_head or stv_name was the first
    // to have no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

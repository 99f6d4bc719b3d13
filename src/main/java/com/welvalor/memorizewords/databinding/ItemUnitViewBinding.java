/*
 * Binds a unit item whose root is a ConstraintLayout holding one ShapeTextView. Both inflate
 * overloads end in bind, which casts the root and then looks up the single child by id. The scl
 * field and getRoot return the same object.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemUnitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind sets both from one cast.
   */
  @NonNull
  public final ConstraintLayout scl;

  @NonNull
  public final ShapeTextView tvName;

  private ItemUnitViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout scl, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.scl = scl;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the item detached; when the overload below gets attachToParent true,
    // its parent must be non-null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The root is cast before the lookup because findChildViewById never matches the root
      // itself; a root of another type throws ClassCastException here.
      ConstraintLayout scl = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and scl.
      return new ItemUnitViewBinding(scl, scl, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

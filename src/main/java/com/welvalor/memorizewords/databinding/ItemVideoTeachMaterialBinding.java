/*
 * Binds the item_video_teach_material layout, a ShapeLinearLayout root holding one required
 * AppCompatTextView with id tv. inflate creates the tree and passes its root to bind. bind checks
 * that child and either builds the binding or throws a NullPointerException that names the id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;

public final class ItemVideoTeachMaterialBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tv;

  private ItemVideoTeachMaterialBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTeachMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTeachMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always gives false to the inflater so that the returned view is the root, then attaches it
    // by hand. This throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_video_teach_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTeachMaterialBinding bind(@NonNull View rootView) {
    int id = R.id.tv;
    // The lookup covers only views below rootView, and the result is cast to AppCompatTextView. A
    // tv of an unrelated class raises ClassCastException instead of the missing-view error.
    AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to ShapeLinearLayout happens last, so a root of another class is reported as
    // ClassCastException only after tv was found.
    return new ItemVideoTeachMaterialBinding((ShapeLinearLayout) rootView, tv);
  }
}

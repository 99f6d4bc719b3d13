/*
 * Binds the item_select_teaching_material_fragment_versions layout, whose root is a
 * ShapeLinearLayout holding an image view iv and a text view tv. Both inflate methods finish in
 * bind, which checks iv before tv and builds the binding only when both are present.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;

public final class ItemSelectTeachingMaterialFragmentVersionsBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Private; bind passes in views it has already found and cast.
   */
  private ItemSelectTeachingMaterialFragmentVersionsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTeachingMaterialFragmentVersionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets that parent's layout params, then
   * calls addView itself when attachToParent is true. That call throws a NullPointerException if
   * parent is null.
   */
  @NonNull
  public static ItemSelectTeachingMaterialFragmentVersionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_teaching_material_fragment_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both iv and tv are absent, only iv is reported, because the block is left at the first
   * failed lookup. The cast of the root to ShapeLinearLayout runs only after both children are
   * found.
   */
  @NonNull
  public static ItemSelectTeachingMaterialFragmentVersionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSelectTeachingMaterialFragmentVersionsBinding((ShapeLinearLayout) rootView, iv,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

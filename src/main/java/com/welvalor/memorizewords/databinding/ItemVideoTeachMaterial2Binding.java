/*
 * Binds the item_video_teach_material2 layout, a ShapeLinearLayout root with one required
 * AutofitTextView child, to typed fields. inflate builds the tree and calls bind, which throws a
 * NullPointerException with the resource name if the tv child is absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;

import me.grantland.widget.AutofitTextView;

public final class ItemVideoTeachMaterial2Binding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AutofitTextView tv;

  private ItemVideoTeachMaterial2Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull AutofitTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTeachMaterial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTeachMaterial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, is returned. attachToParent
    // true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_video_teach_material2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTeachMaterial2Binding bind(@NonNull View rootView) {
    int id = R.id.tv;
    // Casts to AutofitTextView, so a tv child of another class throws ClassCastException here.
    AutofitTextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is checked after the child lookup, so a root that is not a ShapeLinearLayout
    // fails here rather than earlier.
    return new ItemVideoTeachMaterial2Binding((ShapeLinearLayout) rootView, tv);
  }
}

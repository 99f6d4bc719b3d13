/*
 * Binds a small picker item whose root is a ShapeConstraintLayout holding one text view. The
 * inflate overloads end in bind, which casts the root and then looks up the single child by id.
 * The scl field and getRoot return the same object.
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
import com.welvalor.memorizewords.R;

public final class ItemUnitPickerAdapter2Binding implements ViewBinding {
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout scl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvXcCount;

  private ItemUnitPickerAdapter2Binding(
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout rootView,
      @NonNull com.hjq.shape.layout.ShapeConstraintLayout scl,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvXcCount) {
    this.rootView = rootView;
    this.scl = scl;
    this.tvXcCount = tvXcCount;
  }

  @NonNull
  @Override
  public com.hjq.shape.layout.ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitPickerAdapter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached, with no parent to resolve its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitPickerAdapter2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the item unattached during inflation so that the returned view is its root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_unit_picker_adapter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemUnitPickerAdapter2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of another type throws
      // ClassCastException rather than reaching the missing-view message.
      com.hjq.shape.layout.ShapeConstraintLayout scl = (com.hjq.shape.layout.ShapeConstraintLayout) rootView;

      id = R.id.tv_xc_count;
      androidx.appcompat.widget.AppCompatTextView tvXcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXcCount == null) {
        break missingId;
      }

      return new ItemUnitPickerAdapter2Binding((ShapeConstraintLayout) rootView, scl, tvXcCount);
    }
    // Only tv_xc_count can be missing at this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

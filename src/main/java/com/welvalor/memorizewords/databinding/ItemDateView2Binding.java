/*
 * Inflates R.layout.item_date_view2 and binds the tvDate text view. scl is the
 * ShapeConstraintLayout root itself, so scl and getRoot return the same object. Only tvDate is
 * looked up, so the missing-id branch can only ever report tv_date.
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
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemDateView2Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout scl;

  @NonNull
  public final ShapeTextView tvDate;

  private ItemDateView2Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout scl, @NonNull ShapeTextView tvDate) {
    this.rootView = rootView;
    this.scl = scl;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateView2Binding bind(@NonNull View rootView) {
    // The root view itself is the scl layout.
    ShapeConstraintLayout scl = (ShapeConstraintLayout) rootView;

    // scl is not searched because findChildViewById looks only below the root. The cast above runs
    // first, so a root of another type fails with ClassCastException before tv_date is checked.
    int id;
    missingId: {
      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView fills both the root field and scl, so the two fields always refer to one view.
      return new ItemDateView2Binding((ShapeConstraintLayout) rootView, scl, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_groupng_name2 layout, whose ConstraintLayout root must contain the ShapeTextView
 * siv_grouping_name. Both inflate overloads end in bind, which resolves that one child and builds
 * the instance through the private constructor. If the child is absent, bind throws a
 * NullPointerException carrying the id's resource name instead.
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

public final class ItemGroupngName2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView sivGroupingName;

  private ItemGroupngName2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView sivGroupingName) {
    this.rootView = rootView;
    this.sivGroupingName = sivGroupingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupngName2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupngName2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches root itself; parent only gives it layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_groupng_name2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupngName2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siv_grouping_name;
      ShapeTextView sivGroupingName = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupingName == null) {
        break missingId;
      }

      // Only reached once sivGroupingName is found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemGroupngName2Binding((ConstraintLayout) rootView, sivGroupingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

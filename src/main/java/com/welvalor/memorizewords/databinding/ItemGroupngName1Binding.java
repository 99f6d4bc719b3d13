/*
 * Binds the item_groupng_name1 layout, a ConstraintLayout root with one required ShapeTextView
 * child, siv_grouping_name. inflate inflates the layout and passes the root to bind. bind looks
 * that child up and either builds the instance through the private constructor or throws a
 * NullPointerException naming the missing id.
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

public final class ItemGroupngName1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView sivGroupingName;

  private ItemGroupngName1Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemGroupngName1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupngName1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only shapes the layout params, and attaching follows only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_groupng_name1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupngName1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siv_grouping_name;
      ShapeTextView sivGroupingName = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupingName == null) {
        break missingId;
      }

      // The single lookup has succeeded here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemGroupngName1Binding((ConstraintLayout) rootView, sivGroupingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

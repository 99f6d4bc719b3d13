/*
 * Binds layout_new_custom_book_opear_view, a ConstraintLayout root holding six ShapeTextView
 * children stv1 through stv6. bind finds them in numeric order and passes them, with the cast
 * root, to the private constructor, so each field refers to the matching view for the holder's
 * lifetime. If any is missing, a NullPointerException names the first absent ID.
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

public final class LayoutNewCustomBookOpearViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeTextView stv2;

  @NonNull
  public final ShapeTextView stv3;

  @NonNull
  public final ShapeTextView stv4;

  @NonNull
  public final ShapeTextView stv5;

  @NonNull
  public final ShapeTextView stv6;

  /**
   * Private: bind is the only caller, and it supplies only views it has found.
   */
  private LayoutNewCustomBookOpearViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView stv1, @NonNull ShapeTextView stv2, @NonNull ShapeTextView stv3,
      @NonNull ShapeTextView stv4, @NonNull ShapeTextView stv5, @NonNull ShapeTextView stv6) {
    this.rootView = rootView;
    this.stv1 = stv1;
    this.stv2 = stv2;
    this.stv3 = stv3;
    this.stv4 = stv4;
    this.stv5 = stv5;
    this.stv6 = stv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCustomBookOpearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCustomBookOpearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout root rather than parent; parent, when given,
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_custom_book_opear_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCustomBookOpearViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run stv1 to stv6 and stop at the first failure, so a missing stv3 is reported even
    // when stv5 is missing too, and stv4 to stv6 are never searched.
    missingId: {
      id = R.id.stv1;
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      id = R.id.stv2;
      ShapeTextView stv2 = ViewBindings.findChildViewById(rootView, id);
      if (stv2 == null) {
        break missingId;
      }

      id = R.id.stv3;
      ShapeTextView stv3 = ViewBindings.findChildViewById(rootView, id);
      if (stv3 == null) {
        break missingId;
      }

      id = R.id.stv4;
      ShapeTextView stv4 = ViewBindings.findChildViewById(rootView, id);
      if (stv4 == null) {
        break missingId;
      }

      id = R.id.stv5;
      ShapeTextView stv5 = ViewBindings.findChildViewById(rootView, id);
      if (stv5 == null) {
        break missingId;
      }

      id = R.id.stv6;
      ShapeTextView stv6 = ViewBindings.findChildViewById(rootView, id);
      if (stv6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all six lookups
      // succeed.
      return new LayoutNewCustomBookOpearViewBinding((ConstraintLayout) rootView, stv1, stv2, stv3,
          stv4, stv5, stv6);
    }
    // Converts the ID recorded in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

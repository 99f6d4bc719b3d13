/*
 * Binds the item_yfxl_detail layout to typed view references. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up four ShapeTextView options and one
 * AppCompatTextView by id, then hands them to the private constructor together with the root cast
 * to ConstraintLayout. The resulting object holds only final references, so callers read the
 * public fields after inflate or bind and reach the top view through getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemYfxlDetailBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot with its concrete ConstraintLayout type, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvOption0;

  @NonNull
  public final ShapeTextView stvOption1;

  @NonNull
  public final ShapeTextView stvOption2;

  @NonNull
  public final ShapeTextView stvOption3;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemYfxlDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView stvOption0, @NonNull ShapeTextView stvOption1,
      @NonNull ShapeTextView stvOption2, @NonNull ShapeTextView stvOption3,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.stvOption0 = stvOption0;
    this.stvOption1 = stvOption1;
    this.stvOption2 = stvOption2;
    this.stvOption3 = stvOption3;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYfxlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from any parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYfxlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so a given parent only supplies
    // layout params. Attaching happens in the next step, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_yfxl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYfxlDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.stv_option0;
      ShapeTextView stvOption0 = ViewBindings.findChildViewById(rootView, id);
      if (stvOption0 == null) {
        break missingId;
      }

      id = R.id.stv_option1;
      ShapeTextView stvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (stvOption1 == null) {
        break missingId;
      }

      id = R.id.stv_option2;
      ShapeTextView stvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (stvOption2 == null) {
        break missingId;
      }

      id = R.id.stv_option3;
      ShapeTextView stvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (stvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemYfxlDetailBinding((ConstraintLayout) rootView, stvOption0, stvOption1,
          stvOption2, stvOption3, tvContent);
    }
    // getResourceName turns the numeric id into its full name. For example, if the first two
    // options exist but the third does not, the message ends with
    // com.welvalor.memorizewords:id/stv_option2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

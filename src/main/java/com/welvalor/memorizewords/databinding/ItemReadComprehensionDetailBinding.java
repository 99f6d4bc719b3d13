/*
 * Inflates or binds the item_read_comprehension_detail layout and holds its root ConstraintLayout,
 * four ShapeTextViews numbered 0 to 3 and one AppCompatTextView, tvContent. bind searches for them
 * in number order and then tvContent, building the binding only when all five exist. Code that
 * reads the options by number can therefore rely on each being non-null.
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

public final class ItemReadComprehensionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each stvOptionN field holds the view with id stv_optionN, as paired in bind.
   */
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

  /**
   * Private, so only bind can create an instance, and only after all five lookups succeed.
   */
  private ItemReadComprehensionDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemReadComprehensionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadComprehensionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's own root for bind. Attachment happens on
    // the next line, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_read_comprehension_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadComprehensionDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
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

      // The cast requires rootView to be a ConstraintLayout, that is, the root of this layout, or
      // it throws ClassCastException.
      return new ItemReadComprehensionDetailBinding((ConstraintLayout) rootView, stvOption0,
          stvOption1, stvOption2, stvOption3, tvContent);
    }
    // Reached only through a break. For example, if stv_option2 is absent, stv_option3 and
    // tv_content are never searched and the message names stv_option2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

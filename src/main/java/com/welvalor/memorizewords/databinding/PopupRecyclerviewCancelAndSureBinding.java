/*
 * Gives typed access to the views of the popup_recyclerview_cancel_and_sure layout: a
 * RecyclerView, four ShapeTextViews, a TextView and an AppCompatTextView under a
 * ShapeConstraintLayout root. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or call bind on a view tree that already exists. bind looks each child up
 * once and stores it in a final field, so a returned binding has every field non-null. A missing
 * child stops binding with an exception rather than producing a partial object.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupRecyclerviewCancelAndSureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ShapeConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final ShapeTextView stvBookName;

  @NonNull
  public final ShapeTextView stvBookUnit;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvXcCount;

  private PopupRecyclerviewCancelAndSureBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rvUnit, @NonNull ShapeTextView stvBookName,
      @NonNull ShapeTextView stvBookUnit, @NonNull ShapeTextView stvCancel,
      @NonNull ShapeTextView stvSure, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvXcCount) {
    this.rootView = rootView;
    this.rvUnit = rvUnit;
    this.stvBookName = stvBookName;
    this.stvBookUnit = stvBookUnit;
    this.stvCancel = stvCancel;
    this.stvSure = stvSure;
    this.tvTitle = tvTitle;
    this.tvXcCount = tvXcCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static PopupRecyclerviewCancelAndSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static PopupRecyclerviewCancelAndSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while leaving attachment to the explicit addView below. The value handed to bind is
    // therefore always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.popup_recyclerview_cancel_and_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ShapeConstraintLayout root, or the cast at construction fails;
   * children are searched for only beneath it.
   */
  @NonNull
  public static PopupRecyclerviewCancelAndSureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if rv_unit is found but stv_book_name is
    // not, id equals R.id.stv_book_name when control leaves the block.
    missingId: {
      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.stv_book_name;
      ShapeTextView stvBookName = ViewBindings.findChildViewById(rootView, id);
      if (stvBookName == null) {
        break missingId;
      }

      id = R.id.stv_book_unit;
      ShapeTextView stvBookUnit = ViewBindings.findChildViewById(rootView, id);
      if (stvBookUnit == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xc_count;
      AppCompatTextView tvXcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXcCount == null) {
        break missingId;
      }

      return new PopupRecyclerviewCancelAndSureBinding((ShapeConstraintLayout) rootView, rvUnit,
          stvBookName, stvBookUnit, stvCancel, stvSure, tvTitle, tvXcCount);
    }
    // Reached only after a break, so id always names the failed lookup; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

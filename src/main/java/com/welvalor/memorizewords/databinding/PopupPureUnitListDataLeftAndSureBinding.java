/*
 * Binds the popup_pure_unit_list_data_left_and_sure layout: a ShapeConstraintLayout root with a
 * RecyclerView, a ShapeTextView stored as stvSure, two TextView fields and a plain View. Either
 * inflate overload inflates the layout and passes it to bind, and bind may also be called directly
 * on a view inflated elsewhere. The resulting fields are final and non-null, and they are set only
 * after every lookup has succeeded.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupPureUnitListDataLeftAndSureBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view;

  private PopupPureUnitListDataLeftAndSureBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView stvSure, @NonNull TextView tv1,
      @NonNull TextView tvTips, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stvSure = stvSure;
    this.tv1 = tv1;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPureUnitListDataLeftAndSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPureUnitListDataLeftAndSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so the returned view is always the layout root;
    // when attaching, parent is used for layout params here and must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.popup_pure_unit_list_data_left_and_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPureUnitListDataLeftAndSureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in the order recycler_view, stv_sure, tv1, tv_tips, view. The first null
    // breaks out of the block with id still holding that view's id, and the later views are
    // skipped.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if
      // rootView is not a ShapeConstraintLayout.
      return new PopupPureUnitListDataLeftAndSureBinding((ShapeConstraintLayout) rootView,
          recyclerView, stvSure, tv1, tvTips, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

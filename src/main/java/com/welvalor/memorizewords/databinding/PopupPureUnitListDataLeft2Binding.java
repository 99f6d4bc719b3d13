/*
 * Binds the popup_pure_unit_list_data_left2 layout, whose ShapeConstraintLayout root holds a
 * RecyclerView, a TextView and a plain View. Both inflate overloads inflate that layout and pass
 * the root to bind. bind finds the three children by id and throws NullPointerException naming the
 * first one it cannot find.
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
import com.welvalor.memorizewords.R;

public final class PopupPureUnitListDataLeft2Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view;

  private PopupPureUnitListDataLeft2Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.view = view;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPureUnitListDataLeft2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPureUnitListDataLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind casts to
    // ShapeConstraintLayout; attaching is done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_pure_unit_list_data_left2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPureUnitListDataLeft2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run recycler_view, tv1, then view, and id keeps the last one tried, so a missing tv1
    // yields a message naming tv1 and view is never searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopupPureUnitListDataLeft2Binding((ShapeConstraintLayout) rootView, recyclerView,
          tv1, view);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

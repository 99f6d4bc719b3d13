/*
 * Binds the layout_account_switch_opear_view layout, rooted at a ShapeConstraintLayout, to its
 * single RecyclerView. inflate builds the tree and calls bind. bind requires the rv child to
 * exist, otherwise it throws with that id's resource name.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class LayoutAccountSwitchOpearViewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Only the list is exposed. Setting up its adapter and layout manager is left to the code using
   * this binding.
   */
  @NonNull
  public final RecyclerView rv;

  private LayoutAccountSwitchOpearViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountSwitchOpearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountSwitchOpearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the layout params. With attachToParent
    // true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_account_switch_opear_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSwitchOpearViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's ShapeConstraintLayout root. Any
      // other type throws ClassCastException.
      return new LayoutAccountSwitchOpearViewBinding((ShapeConstraintLayout) rootView, rv);
    }
    // With a single lookup, this can only name R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the pop_functions_list_island layout: a ConstraintLayout root with a required RecyclerView
 * and a required ShapeView. Both inflate forms end in bind, which resolves the two children by id.
 * bind then returns a fully filled holder or throws NullPointerException naming the id that was
 * not found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class PopFunctionsListIslandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView svBg4gameIsland;

  /**
   * Private; instances come only from bind after both views were located.
   */
  private PopFunctionsListIslandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeView svBg4gameIsland) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.svBg4gameIsland = svBg4gameIsland;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFunctionsListIslandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFunctionsListIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below so that bind receives
    // the layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_functions_list_island, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFunctionsListIslandBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // If recycler_view was already missing, this lookup never runs, and the error names
      // recycler_view instead.
      ShapeView svBg4gameIsland = ViewBindings.findChildViewById(rootView, R.id.sv_bg_4game_island);
      if (svBg4gameIsland == null) {
        id = R.id.sv_bg_4game_island;
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new PopFunctionsListIslandBinding((ConstraintLayout) rootView, recyclerView,
          svBg4gameIsland);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

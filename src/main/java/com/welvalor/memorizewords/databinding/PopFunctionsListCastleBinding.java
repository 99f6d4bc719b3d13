/*
 * Wraps the pop_functions_list_castle layout: a ConstraintLayout root with a RecyclerView, an
 * AppCompatTextView and a plain View child, all required. inflate creates the root, optionally
 * adds it to a parent, and delegates to bind. bind fetches the three children in that order and
 * either builds the holder or throws NullPointerException naming the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class PopFunctionsListCastleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Typed only as View, so any subtype-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View viewBg4gameCastle;

  private PopFunctionsListCastleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tv,
      @NonNull View viewBg4gameCastle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.viewBg4gameCastle = viewBg4gameCastle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFunctionsListCastleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFunctionsListCastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually rather than through the inflater keeps the return value the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.pop_functions_list_castle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFunctionsListCastleBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }

      // The generic lookup returns whatever view has this id. Because the target type is View, no
      // ClassCastException can arise here, unlike the typed lookups above.
      View viewBg4gameCastle = ViewBindings.findChildViewById(rootView, R.id.view_bg_4game_castle);
      if (viewBg4gameCastle == null) {
        id = R.id.view_bg_4game_castle;
        break missingId;
      }

      // Runs only when all three lookups found a view; the root must be a ConstraintLayout for the
      // cast to pass.
      return new PopFunctionsListCastleBinding((ConstraintLayout) rootView, recyclerView, tv,
          viewBg4gameCastle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

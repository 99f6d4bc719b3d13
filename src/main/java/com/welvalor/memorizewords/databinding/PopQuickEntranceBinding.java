/*
 * Wraps the pop_quick_entrance layout: a ConstraintLayout root holding a RecyclerView, a
 * ShapeView, an AppCompatTextView and a plain View, all required. Callers inflate it, optionally
 * attaching it to a parent, or pass an existing root to bind. bind resolves the four ids in field
 * order and builds the holder only when every one is found. Otherwise it throws
 * NullPointerException naming the first missing id.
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

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class PopQuickEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView svBg4game;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Declared as plain View, so this field exposes only View methods without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only path that constructs a holder.
   */
  private PopQuickEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeView svBg4game,
      @NonNull AppCompatTextView tv, @NonNull View viewBg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.svBg4game = svBg4game;
    this.tv = tv;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuickEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuickEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_quick_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuickEntranceBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Example: when only view_bg is missing, the first three lookups succeed and the break
      // happens at view_bg.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      ShapeView svBg4game = ViewBindings.findChildViewById(rootView, R.id.sv_bg_4game);
      if (svBg4game == null) {
        id = R.id.sv_bg_4game;
        break missingId;
      }

      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }

      View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);
      if (viewBg == null) {
        id = R.id.view_bg;
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new PopQuickEntranceBinding((ConstraintLayout) rootView, recyclerView, svBg4game, tv,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_select layout, whose root is a ShapeConstraintLayout holding an
 * image view, a RecyclerView, a ShapeTextView, a ShapeView and a text view. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child by id and constructs the
 * holder only when all five are found, so a returned binding never has a null field. Callers show
 * getRoot and reach each child through the public final fields.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class DialogSelectBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type is narrowed to
   * ShapeConstraintLayout.
   */
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final ShapeView svAdd;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSelectBinding(@NonNull com.hjq.shape.layout.ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView stvSure, @NonNull ShapeView svAdd, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.stvSure = stvSure;
    this.svAdd = svAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public com.hjq.shape.layout.ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create matching layout params. Attaching is kept
    // separate so the call returns the layout's own top view and not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field order, and id is set before each one. When several children are
    // missing, only the first in this order is named; for example, with both iv_close and tv_title
    // absent, the error names iv_close.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.sv_add;
      ShapeView svAdd = ViewBindings.findChildViewById(rootView, id);
      if (svAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ShapeConstraintLayout. Any other root
      // throws ClassCastException here instead of the missing-view error.
      return new DialogSelectBinding((com.hjq.shape.layout.ShapeConstraintLayout) rootView, ivClose,
          recyclerView, stvSure, svAdd, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name, such as
    // one ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

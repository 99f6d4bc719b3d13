/*
 * Holds typed references to the five child views of the activity_custom_words_book_unit_list
 * layout: a GradientTextView, an image view, a RecyclerView, a StatusBarHeightView and a
 * ShapeTextView. Callers get an instance through either inflate overload, both of which end in
 * bind, or by passing an already inflated root straight to bind. bind resolves every child by id
 * before the private constructor runs, so a returned binding never holds a null view. getRoot then
 * returns the ConstraintLayout root, which is the view to install as content.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityCustomWordsBookUnitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvNewUnit;

  private ActivityCustomWordsBookUnitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvTitle, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvNewUnit) {
    this.rootView = rootView;
    this.gtvTitle = gtvTitle;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvNewUnit = stvNewUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWordsBookUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWordsBookUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false and is done by hand below, because LayoutInflater returns the parent rather than
    // the inflated view when it attaches, and bind needs the layout's own root. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_custom_words_book_unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWordsBookUnitListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. When a view is absent, the break leaves
    // id naming the first missing view in this order, and the code after the block reports that
    // name.
    missingId: {
      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_new_unit;
      ShapeTextView stvNewUnit = ViewBindings.findChildViewById(rootView, id);
      if (stvNewUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of any other type fails
      // here with a ClassCastException instead of the missing-view message.
      return new ActivityCustomWordsBookUnitListBinding((ConstraintLayout) rootView, gtvTitle,
          ivBack, recyclerView, statusBar, stvNewUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

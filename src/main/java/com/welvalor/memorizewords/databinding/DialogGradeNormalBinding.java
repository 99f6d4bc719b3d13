/*
 * Binds the dialog_grade_normal layout, whose ShapeConstraintLayout root holds a close image, a
 * title and two RecyclerViews. inflate produces the tree, and bind resolves the four child ids in
 * order. bind returns a binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id. The cons field and getRoot return the same
 * root object, so changes made through either affect the one view.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

/**
 * This class implements a {@link ViewBinding} to a View XML layout variable called dialog_grade_normal.xml
 */
public final class DialogGradeNormalBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final ShapeConstraintLayout cons;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final RecyclerView recyclerViewParent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind passes the root twice, once as rootView and once as the value stored in cons.
   */
  private DialogGradeNormalBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout constraintLayout, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recyclerViewChild, @NonNull RecyclerView recyclerViewParent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cons = constraintLayout;
    this.ivClose = ivClose;
    this.recyclerViewChild = recyclerViewChild;
    this.recyclerViewParent = recyclerViewParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent only controls the addView that follows, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_grade_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the "cons" layout.
      ShapeConstraintLayout constraintLayout = (ShapeConstraintLayout) rootView;

      // Lookups run iv_close, recycler_view_child, recycler_view_parent, then tv_title. The first
      // null leaves id on that value, so a missing recycler_view_child is reported even if
      // tv_title is also gone.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view_child;
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.recycler_view_parent;
      RecyclerView recyclerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root were not a ShapeConstraintLayout, the earlier cast for cons would already have
      // thrown ClassCastException, before any id lookup.
      return new DialogGradeNormalBinding((ShapeConstraintLayout) rootView, constraintLayout,
          ivClose, recyclerViewChild, recyclerViewParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

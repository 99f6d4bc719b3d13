/*
 * Binds the dialog_grade_adult layout, whose root is a ShapeConstraintLayout, into typed fields
 * for a custom item view, a close image, a RecyclerView and a title text view. inflate builds the
 * view tree and passes its root to bind. bind looks up the four children by id in a fixed order,
 * then either builds the object through the private constructor or throws on the first one absent.
 */
package com.welvalor.qxb.databinding;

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
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.ItemCustomView;

public final class DialogGradeAdultBinding implements ViewBinding {
  /**
   * Typed ShapeConstraintLayout, so getRoot returns that type and the cast in bind fails for any
   * other root class.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ItemCustomView custom;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogGradeAdultBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ItemCustomView custom, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.custom = custom;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeAdultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeAdultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflated root, not parent, comes back for bind; parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.dialog_grade_adult, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeAdultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception
    // naming its resource id.
    int id;
    // Each break skips the return and lands on the throw with id holding the failed lookup. For
    // example, id is R.id.recycler_view when custom and iv_close were found but the list was not.
    missingId: {
      id = R.id.custom;
      ItemCustomView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new DialogGradeAdultBinding((ShapeConstraintLayout) rootView, custom, ivClose,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

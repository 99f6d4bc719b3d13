/*
 * Binds the dialog_delete_chs layout, giving typed access to a count text, a cover image, cancel
 * and delete texts, and two plain views. Callers inflate through one of the inflate overloads or
 * hand an existing view to bind; either way all six children must be present, since bind throws on
 * the first one it cannot find and otherwise returns a fully populated instance.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

public final class DialogDeleteChsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  /**
   * Held only as View, so callers get just the base View API here without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogDeleteChsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView count, @NonNull ShapeImageView sivCover,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDelete,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.count = count;
    this.sivCover = sivCover;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteChsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteChsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking inflate for the layout root (attach false) rather than the parent lets bind receive
    // the view it must search; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_delete_chs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteChsBinding bind(@NonNull View rootView) {
    int id;
    // Exits early with id holding the sought ID the moment a lookup returns null; if count and
    // siv_cover exist but tv_cancel does not, the thrown message names tv_cancel and later IDs are
    // never checked.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Succeeds only if the root really is a ConstraintLayout; another root type raises
      // ClassCastException here.
      return new DialogDeleteChsBinding((ConstraintLayout) rootView, count, sivCover, tvCancel,
          tvDelete, view1, view2);
    }
    // Resolves the failed ID to its resource name so the NullPointerException names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

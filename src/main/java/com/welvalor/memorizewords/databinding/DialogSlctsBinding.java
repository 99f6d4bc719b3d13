/*
 * Wraps the dialog_slcts layout, a ConstraintLayout root with an AppCompatImageView iv, a
 * ShapeView sv and two text views, tv1 and tv2. Either inflate overload ends in bind. bind
 * resolves the four children by id in field order and builds the holder only when all are present,
 * otherwise it throws with the name of the first missing id. Callers show getRoot and reach the
 * children through the public fields.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class DialogSlctsBinding implements ViewBinding {
  /**
   * Private, with read access only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * Bound by R.id.sv in bind. A view of a class other than ShapeView under that id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  private DialogSlctsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull ShapeView sv, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.iv = iv;
    this.sv = sv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlctsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlctsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's ConstraintLayout rather than the
    // parent, so the cast in bind holds even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_slcts, parent, false);
    if (attachToParent) {
      // Adding here makes the parent own the root; the binding still refers to the same root view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlctsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Order is iv, sv, tv1, tv2. If both sv and tv2 are missing, the error names sv only, because
    // the block exits at the first null.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new DialogSlctsBinding((ConstraintLayout) rootView, iv, sv, tv1, tv2);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

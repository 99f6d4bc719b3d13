/*
 * Binds the dialog_task_award layout, which holds the same three views as the other dialog
 * bindings: an image, a ShapeTextView and a text view under a ConstraintLayout root. The two
 * inflate overloads funnel into bind. bind resolves the children in order and passes them to the
 * private constructor, so an instance exists only when every view was found.
 */
package com.welvalor.qxb.databinding;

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

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;

public final class DialogTaskAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ShapeTextView stvReceive;

  @NonNull
  public final AppCompatTextView tv;

  private DialogTaskAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ShapeTextView stvReceive,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.stvReceive = stvReceive;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogTaskAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing no parent and no attach, so layout_* attributes
    // on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which the manual
    // addView below relies on.
    View root = inflater.inflate(R.layout.dialog_task_award, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskAwardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search the root's descendants by id. The first one that is missing ends the block
      // with id still naming it.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.stv_receive;
      ShapeTextView stvReceive = ViewBindings.findChildViewById(rootView, id);
      if (stvReceive == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogTaskAwardBinding((ConstraintLayout) rootView, iv, stvReceive, tv);
    }
    // Example: with iv and stv_receive present and tv absent, id is R.id.tv, and the thrown
    // message names "<package>:id/tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_shortcuts2 layout, rooted in a FrameLayout, to three typed children: an image
 * view, a RecyclerView named recyclerView2 and a text view. inflate creates the views and passes
 * the root to bind. bind looks up each child by id, throws NullPointerException naming the first
 * one it cannot find, and otherwise returns a holder whose fields all point into that tree.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class DialogShortcuts2Binding implements ViewBinding {
  /**
   * Reached through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Bound to R.id.recycler_view2; the name differs from the plain recycler_view id used in other
   * dialogs.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final AppCompatTextView tv1;

  private DialogShortcuts2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recyclerView2, @NonNull AppCompatTextView tv1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView2 = recyclerView2;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcuts2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcuts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; attachment happens explicitly so the
    // returned view is always the FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_shortcuts2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcuts2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Checks iv_close, then recycler_view2, then tv1; the first one not found is the one named in
    // the error.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogShortcuts2Binding((FrameLayout) rootView, ivClose, recyclerView2, tv1);
    }
    // Runs only after a break, with id holding the absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

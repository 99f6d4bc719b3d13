/*
 * Binds the dialog_home_auxiliary layout, a FrameLayout root holding a close image, the
 * recyclerView1 list and the tv1 view. inflate produces the tree and defers to bind. bind checks
 * the three children in the order ivClose, recyclerView1, tv1 and returns a binding whose fields
 * stay fixed for its lifetime. The binding sets nothing on the views, such as an adapter for
 * recyclerView1; it only holds them.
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

public final class DialogHomeAuxiliaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final AppCompatTextView tv1;

  private DialogHomeAuxiliaryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView1,
      @NonNull AppCompatTextView tv1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView1 = recyclerView1;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAuxiliaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAuxiliaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here as well would attach the root inside inflate. The addView below would then
    // fail because the view already has a parent, so attaching is left to that one call.
    View root = inflater.inflate(R.layout.dialog_home_auxiliary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAuxiliaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for nested ifs: a null result jumps straight to the throw and
    // carries the current id with it.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. The three found views are passed in
      // field order.
      return new DialogHomeAuxiliaryBinding((FrameLayout) rootView, ivClose, recyclerView1, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_gradle layout into typed fields for a close image, two RecyclerViews and
 * a TitleTextView. inflate builds the tree and calls bind. bind finds the four children by id and
 * builds the object through the private constructor, or throws naming the first view that is
 * absent.
 */
package com.welvalor.qxb.databinding;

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

import com.welvalor.qxb.R;
import com.welvalor.qxb.view.TitleTextView;

public final class DialogSelectGradleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * rvChild and rvParent are separate RecyclerViews under separate ids; bind looks up rv_child
   * before rv_parent.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvParent;

  /**
   * The view under tv_title must be a TitleTextView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TitleTextView tvTitle;

  private DialogSelectGradleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvChild,
      @NonNull RecyclerView rvParent, @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvChild = rvChild;
    this.rvParent = rvParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGradleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGradleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the new root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dialog_select_gradle, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGradleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception
    // naming its resource id.
    int id;
    // Example: if iv_close and rv_child resolve but rv_parent does not, id is R.id.rv_parent at
    // the throw and tv_title is never looked up.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new DialogSelectGradleBinding((ConstraintLayout) rootView, ivClose, rvChild, rvParent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_home_fragment_guide layout, which needs only one child, the AppCompatImageView
 * iv, under a ConstraintLayout root. inflate builds the tree and calls bind. With a single lookup,
 * bind checks the result inline and throws at once rather than using a labeled block.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class DialogHomeFragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  private DialogHomeFragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be given whenever attachToParent is true, because it is dereferenced for
    // addView.
    View root = inflater.inflate(R.layout.dialog_home_fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeFragmentGuideBinding bind(@NonNull View rootView) {
    int id = R.id.iv;
    AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
    // A null result means the layout lacks R.id.iv below the root, and the message then ends with
    // that id's resource name.
    if (iv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    return new DialogHomeFragmentGuideBinding((ConstraintLayout) rootView, iv);
  }
}

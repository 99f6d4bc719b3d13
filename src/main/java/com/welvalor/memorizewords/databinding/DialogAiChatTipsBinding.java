/*
 * Binds the dialog_ai_chat_tips layout, whose root is a ShapeLinearLayout, to its single required
 * child, stv_confirm. The inflate overloads inflate the layout and hand the root to bind, which
 * throws an exception naming stv_confirm when that view is absent.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogAiChatTipsBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView stvConfirm;

  private DialogAiChatTipsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView stvConfirm) {
    this.rootView = rootView;
    this.stvConfirm = stvConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_chat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatTipsBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout roots in this package, this cast needs a ShapeLinearLayout
      // root.
      return new DialogAiChatTipsBinding((ShapeLinearLayout) rootView, stvConfirm);
    }
    // With only one lookup, id can be nothing but R.id.stv_confirm when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

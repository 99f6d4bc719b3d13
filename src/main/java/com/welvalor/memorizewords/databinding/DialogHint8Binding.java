/*
 * Binds the dialog_hint8 layout, whose root is a ShapeConstraintLayout, and exposes two
 * ShapeTextView views and the tvContent text view as final fields. Creation always ends in bind,
 * which resolves the three children in declaration order and constructs the binding only once
 * every one is found. getRoot returns the same root the binding was created from.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogHint8Binding implements ViewBinding {
  /**
   * bind casts the supplied root to ShapeConstraintLayout, so a layout whose root is another type
   * throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogHint8Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvSure,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.stvCancel = stvCancel;
    this.stvSure = stvSure;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHint8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and carries no layout params
    // generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHint8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hint8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHint8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogHint8Binding((ShapeConstraintLayout) rootView, stvCancel, stvSure,
          tvContent);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

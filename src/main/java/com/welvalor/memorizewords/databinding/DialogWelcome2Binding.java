/*
 * Keeps typed references to four views of the dialog_welcome2 layout, whose root is a FrameLayout:
 * an icon, two ShapeTextView buttons and a content text view. The inflate overloads read the
 * layout and pass its root to bind. bind verifies each id in a fixed order before calling the
 * private constructor, so callers either receive a complete binding or get an exception naming the
 * first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogWelcome2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Reachable only from bind, which has already ensured that each argument is non-null.
   */
  private DialogWelcome2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvSure,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.stvCancel = stvCancel;
    this.stvSure = stvSure;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are derived for the root from a container.
   */
  @NonNull
  public static DialogWelcome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a non-null parent is required. The root is added only after
   * inflating, so bind always receives the inflated root and not the parent.
   */
  @NonNull
  public static DialogWelcome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_welcome2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given root to FrameLayout once all four children are found, so a root of any other
   * class fails there.
   */
  @NonNull
  public static DialogWelcome2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for the error reported. If iv_icon exists but stv_cancel does not, id is
    // R.id.stv_cancel when the block is left, and stv_sure and tv_content are never looked up.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      return new DialogWelcome2Binding((FrameLayout) rootView, ivIcon, stvCancel, stvSure,
          tvContent);
    }
    // The resource name lets the message identify the missing view by name instead of by its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

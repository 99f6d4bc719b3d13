/*
 * Exposes four views of the dialog_vip_fail layout under a FrameLayout root. inflate reads the
 * layout and calls bind. bind finds the close image, a ShapeTextView and two text views by id, and
 * either builds the instance or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogVipFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView stvKnow;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final TextView tvDetail;

  /**
   * Private; bind guarantees that none of the arguments is null.
   */
  private DialogVipFailBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeTextView stvKnow, @NonNull AppCompatTextView tv1, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stvKnow = stvKnow;
    this.tv1 = tv1;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params; adding the root to it depends on
   * attachToParent, which then requires a non-null parent.
   */
  @NonNull
  public static DialogVipFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvDetail is declared as a plain TextView and tv1 as AppCompatTextView. The generic lookup
   * casts to the declared field type, so the views in the layout must be of those classes or
   * subclasses.
   */
  @NonNull
  public static DialogVipFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and stop at the first null. If only tv_detail were absent,
    // the first three would succeed and id would be R.id.tv_detail when the block exits.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stv_know;
      ShapeTextView stvKnow = ViewBindings.findChildViewById(rootView, id);
      if (stvKnow == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new DialogVipFailBinding((FrameLayout) rootView, ivClose, stvKnow, tv1, tvDetail);
    }
    // Converts the integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

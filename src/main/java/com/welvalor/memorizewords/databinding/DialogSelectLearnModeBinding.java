/*
 * Wraps the dialog_select_learn_mode layout, whose root is a NestedScrollView, so its content can
 * scroll as a single column. The binding holds an image view, two ItemXXMSView children (jdms and
 * skms), a ShapeTextView and four AppCompatTextViews. The inflate overloads funnel into bind,
 * which checks eight ids in a fixed order and builds the holder only when every one resolves. That
 * makes the public fields usable without null checks once a binding exists.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemXXMSView;

public final class DialogSelectLearnModeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView, so callers can use scrolling calls without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The view carrying R.id.jdms is assigned to this type in bind. A view of another class under
   * that id throws ClassCastException there, not a missing-view error.
   */
  @NonNull
  public final ItemXXMSView jdms;

  /**
   * Looked up by its own id, skms. It shares a type with jdms but is resolved independently.
   */
  @NonNull
  public final ItemXXMSView skms;

  @NonNull
  public final ShapeTextView stvSure;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvXfx;

  @NonNull
  public final AppCompatTextView tvXxx;

  private DialogSelectLearnModeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ItemXXMSView jdms, @NonNull ItemXXMSView skms,
      @NonNull ShapeTextView stvSure, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tvXfx, @NonNull AppCompatTextView tvXxx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.jdms = jdms;
    this.skms = skms;
    this.stvSure = stvSure;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvXfx = tvXfx;
    this.tvXxx = tvXxx;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLearnModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLearnModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView itself, which bind
    // needs for its cast; attaching, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_select_learn_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLearnModeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Eight lookups in field order. The first null ends the block with id still set to that child.
    // For example, if both tv1 and tv_xxx are missing, only tv1 is reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.jdms;
      ItemXXMSView jdms = ViewBindings.findChildViewById(rootView, id);
      if (jdms == null) {
        break missingId;
      }

      id = R.id.skms;
      ItemXXMSView skms = ViewBindings.findChildViewById(rootView, id);
      if (skms == null) {
        break missingId;
      }

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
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

      id = R.id.tv_xfx;
      AppCompatTextView tvXfx = ViewBindings.findChildViewById(rootView, id);
      if (tvXfx == null) {
        break missingId;
      }

      id = R.id.tv_xxx;
      AppCompatTextView tvXxx = ViewBindings.findChildViewById(rootView, id);
      if (tvXxx == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // NestedScrollView.
      return new DialogSelectLearnModeBinding((NestedScrollView) rootView, ivClose, jdms, skms,
          stvSure, tv1, tv2, tvXfx, tvXxx);
    }
    // getResourceName maps the failing int id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

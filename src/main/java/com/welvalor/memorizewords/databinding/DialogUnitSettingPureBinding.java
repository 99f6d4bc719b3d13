/*
 * Binds the R.layout.dialog_unit_setting_pure hierarchy, rooted at a ShapeConstraintLayout, to ten
 * required fields: eight ShapeTextViews and two TextViews. The inflate overloads create the tree
 * and hand it to bind, which looks up all ten ids in declaration order. It builds the binding,
 * whose fields are never reassigned, only when every id resolves, and names the first missing id
 * in a thrown NullPointerException.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogUnitSettingPureBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The ShapeTextView fields are stv00, stv01 and stv10 through stv15. There are no fields
   * numbered 02 to 09, so code indexing them by number must skip that gap.
   */
  @NonNull
  public final ShapeTextView stv00;

  @NonNull
  public final ShapeTextView stv01;

  @NonNull
  public final ShapeTextView stv10;

  @NonNull
  public final ShapeTextView stv11;

  @NonNull
  public final ShapeTextView stv12;

  @NonNull
  public final ShapeTextView stv13;

  @NonNull
  public final ShapeTextView stv14;

  @NonNull
  public final ShapeTextView stv15;

  /**
   * tv0 and tv1 are plain TextViews, so the ShapeTextView-specific API is not available on them.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  private DialogUnitSettingPureBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView stv00, @NonNull ShapeTextView stv01, @NonNull ShapeTextView stv10,
      @NonNull ShapeTextView stv11, @NonNull ShapeTextView stv12, @NonNull ShapeTextView stv13,
      @NonNull ShapeTextView stv14, @NonNull ShapeTextView stv15, @NonNull TextView tv0,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.stv00 = stv00;
    this.stv01 = stv01;
    this.stv10 = stv10;
    this.stv11 = stv11;
    this.stv12 = stv12;
    this.stv13 = stv13;
    this.stv14 = stv14;
    this.stv15 = stv15;
    this.tv0 = tv0;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitSettingPureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached, and its layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitSettingPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unit_setting_pure, parent, false);
    // The inflater never attaches here, so this addView is the only attachment, and it needs
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitSettingPureBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, a failure at stv13 leaves id equal to R.id.stv13, and stv14 onward are not
    // searched.
    missingId: {
      id = R.id.stv00;
      ShapeTextView stv00 = ViewBindings.findChildViewById(rootView, id);
      if (stv00 == null) {
        break missingId;
      }

      id = R.id.stv01;
      ShapeTextView stv01 = ViewBindings.findChildViewById(rootView, id);
      if (stv01 == null) {
        break missingId;
      }

      id = R.id.stv10;
      ShapeTextView stv10 = ViewBindings.findChildViewById(rootView, id);
      if (stv10 == null) {
        break missingId;
      }

      id = R.id.stv11;
      ShapeTextView stv11 = ViewBindings.findChildViewById(rootView, id);
      if (stv11 == null) {
        break missingId;
      }

      id = R.id.stv12;
      ShapeTextView stv12 = ViewBindings.findChildViewById(rootView, id);
      if (stv12 == null) {
        break missingId;
      }

      id = R.id.stv13;
      ShapeTextView stv13 = ViewBindings.findChildViewById(rootView, id);
      if (stv13 == null) {
        break missingId;
      }

      id = R.id.stv14;
      ShapeTextView stv14 = ViewBindings.findChildViewById(rootView, id);
      if (stv14 == null) {
        break missingId;
      }

      id = R.id.stv15;
      ShapeTextView stv15 = ViewBindings.findChildViewById(rootView, id);
      if (stv15 == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ShapeConstraintLayout, matching the type
      // getRoot returns.
      return new DialogUnitSettingPureBinding((ShapeConstraintLayout) rootView, stv00, stv01, stv10,
          stv11, stv12, stv13, stv14, stv15, tv0, tv1);
    }
    // Converts the failing integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six required children of the activity_start layout (ivBack, ivIcon, statusBar,
 * stvStart, sv and tvHint) to public final fields under a ConstraintLayout root. inflate builds
 * the tree from the layout resource, optionally adds it to a parent, and passes the root to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only if all six
 * exist. Otherwise it throws with the name of the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Private, so instances come only from bind. Each view is assigned once to a final field.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIcon,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvStart, @NonNull ShapeView sv,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.statusBar = statusBar;
    this.stvStart = stvStart;
    this.sv = sv;
    this.tvHint = tvHint;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the root to it is a separate step,
    // taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // A true flag with a null parent would call addView on null, so the flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Kept outside the block so the catch-all code after it can report which id was being looked
    // up when the search failed.
    int id;
    // Order is iv_back, iv_icon, status_bar, stv_start, sv, tv_hint. If both iv_icon and tv_hint
    // are missing, the break happens at iv_icon and that is the id reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_start;
      ShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast requires the layout root to be a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, ivBack, ivIcon, statusBar,
          stvStart, sv, tvHint);
    }
    // Reached only by a break. The id is resolved to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_bdc_fragment_island layout, a ConstraintLayout holding two image views and a
 * ShapeTextView, to typed fields. inflate builds the tree and hands its root to bind. bind looks
 * up btn_enter, iv_cover and stv_name in that order and builds the binding only when all three are
 * found. The first missing id ends in a NullPointerException that carries its resource name.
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

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Each field is set once by the private constructor, after bind found every view, so none is null.
 */
public final class ItemBdcFragmentIslandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEnter;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ShapeTextView stvName;

  private ItemBdcFragmentIslandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEnter, @NonNull AppCompatImageView ivCover,
      @NonNull ShapeTextView stvName) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.ivCover = ivCover;
    this.stvName = stvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBdcFragmentIslandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBdcFragmentIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root rather than parent. addView
    // below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bdc_fragment_island, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBdcFragmentIslandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed one breaks out with the id to report.
    int id;
    // Each lookup sets id before searching, so a break reaches the throw with the id that failed.
    // If btn_enter and iv_cover are found but stv_name is not, stv_name is the name reported.
    missingId: {
      id = R.id.btn_enter;
      // btnEnter and ivCover are both AppCompatImageView, so each relies only on its own id to
      // pick the right view. A view of another class under either id raises ClassCastException.
      AppCompatImageView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.stv_name;
      ShapeTextView stvName = ViewBindings.findChildViewById(rootView, id);
      if (stvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ItemBdcFragmentIslandBinding((ConstraintLayout) rootView, btnEnter, ivCover,
          stvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the item_qj_top_head_for_pure layout and exposes its root ConstraintLayout and
 * the tvQj text view under it. It has the same shape as ItemQjTopHeadBinding but reads a separate
 * layout resource, so each of the two layouts must keep its own tv_qj AppCompatTextView.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemQjTopHeadForPureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQj;

  private ItemQjTopHeadForPureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQj) {
    this.rootView = rootView;
    this.tvQj = tvQj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQjTopHeadForPureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQjTopHeadForPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root view. A non-null
    // parent only lends it layout params, and attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_qj_top_head_for_pure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQjTopHeadForPureBinding bind(@NonNull View rootView) {
    int id = R.id.tv_qj;
    AppCompatTextView tvQj = ViewBindings.findChildViewById(rootView, id);
    if (tvQj == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemQjTopHeadForPureBinding((ConstraintLayout) rootView, tvQj);
  }
}

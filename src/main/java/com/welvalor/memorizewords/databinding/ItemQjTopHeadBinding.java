/*
 * Inflates or binds the item_qj_top_head layout and holds its root ConstraintLayout and the tvQj
 * text view found under it. bind is the only path that constructs an instance, and it refuses to
 * do so if tvQj is absent.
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

public final class ItemQjTopHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQj;

  private ItemQjTopHeadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvQj) {
    this.rootView = rootView;
    this.tvQj = tvQj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQjTopHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQjTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qj_top_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQjTopHeadBinding bind(@NonNull View rootView) {
    int id = R.id.tv_qj;
    AppCompatTextView tvQj = ViewBindings.findChildViewById(rootView, id);
    if (tvQj == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the view handed to bind is not a ConstraintLayout,
    // so it must be this layout's root.
    return new ItemQjTopHeadBinding((ConstraintLayout) rootView, tvQj);
  }
}

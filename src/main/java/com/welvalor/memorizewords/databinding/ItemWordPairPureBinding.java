/*
 * Gives typed access to the item_word_pair_pure layout: a ShapeConstraintLayout root with an
 * AppCompatImageView iv and a ShapeTextView stv. Unlike the pure1 and pure2 bindings, its root is
 * a constraint layout and its text view sits under id stv rather than tv. Both inflate overloads
 * hand their tree to bind, which resolves each child or throws.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemWordPairPureBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ShapeTextView stv;

  private ItemWordPairPureBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ShapeTextView stv) {
    this.rootView = rootView;
    this.iv = iv;
    this.stv = stv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPairPureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its XML layout params have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPairPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_pair_pure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPairPureBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set in id.
    int id;
    // Checks run iv, then stv. With iv present and stv absent, id holds R.id.stv when the block is
    // left, so the message names stv.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.stv;
      ShapeTextView stv = ViewBindings.findChildViewById(rootView, id);
      if (stv == null) {
        break missingId;
      }

      return new ItemWordPairPureBinding((ShapeConstraintLayout) rootView, iv, stv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one R.layout.item_break_through_game tree, keeping its ShapeLinearLayout root plus an
 * image view iv and a text view tv. inflate creates the tree under an optional parent and
 * delegates to bind. bind looks up iv, then tv, and either returns a binding holding all three or
 * throws naming the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;

public final class ItemBreakThroughGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ShapeLinearLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Reached only from bind, which guarantees neither child is null.
   */
  private ItemBreakThroughGameBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakThroughGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakThroughGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because an attaching inflate returns
    // the parent. addView then attaches the root, and bind gets the item root. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_break_through_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakThroughGameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order matters for the message: iv is checked first, so when both are absent the exception
    // names iv.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemBreakThroughGameBinding((ShapeLinearLayout) rootView, iv, tv);
    }
    // getResourceName yields a full name ending in id/iv or id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

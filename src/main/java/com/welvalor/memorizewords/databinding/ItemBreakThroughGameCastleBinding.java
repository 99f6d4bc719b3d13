/*
 * Gives typed access to the root, image view iv and text view tv of one
 * R.layout.item_break_through_game_castle tree. Construction always goes through bind: the inflate
 * overloads build the tree and pass its root, and bind can also wrap a tree inflated elsewhere.
 * bind fails fast with a NullPointerException naming the first id it cannot find.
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

public final class ItemBreakThroughGameCastleBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so a root of another class raises ClassCastException
   * before the constructor runs.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private ItemBreakThroughGameCastleBinding(@NonNull ShapeLinearLayout rootView,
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
  public static ItemBreakThroughGameCastleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakThroughGameCastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; attaching is done by addView so bind is handed the
    // inflated root. attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_break_through_game_castle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakThroughGameCastleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id; on a miss, break jumps past the return with that id, for
    // example R.id.tv when only tv is absent.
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

      return new ItemBreakThroughGameCastleBinding((ShapeLinearLayout) rootView, iv, tv);
    }
    // Converts the stored id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the LinearLayoutCompat root of one R.layout.item_child_adapter2 tree plus its image view
 * iv and text view tv. The inflate overloads build the tree and pass it to bind. bind finds iv,
 * then tv, and returns a binding only when both exist, otherwise throwing NullPointerException
 * named after the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemChildAdapter2Binding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayoutCompat, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Private; every instance comes from bind with both children checked.
   */
  private ItemChildAdapter2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildAdapter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildAdapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching through addView keeps the item root as
    // what bind receives, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_child_adapter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildAdapter2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups go iv first; if iv is found but tv is not, id is left at R.id.tv.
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

      return new ItemChildAdapter2Binding((LinearLayoutCompat) rootView, iv, tv);
    }
    // In that case the message ends in id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

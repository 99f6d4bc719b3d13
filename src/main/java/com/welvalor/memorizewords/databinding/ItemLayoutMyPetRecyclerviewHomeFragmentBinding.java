/*
 * Binds the my-pet list item layout, a LinearLayoutCompat root with a ShapeImageView child siv and
 * a text child tv. Both inflate overloads lead to bind. bind finds siv, then tv, and passes them
 * with the cast root to the private constructor, so a built instance holds neither field as null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

public final class ItemLayoutMyPetRecyclerviewHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeImageView siv;

  @NonNull
  public final AppCompatTextView tv;

  private ItemLayoutMyPetRecyclerviewHomeFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeImageView siv, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.siv = siv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMyPetRecyclerviewHomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMyPetRecyclerviewHomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only and never attaches; attaching is left to the
    // next branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_my_pet_recyclerview_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMyPetRecyclerviewHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup; if siv is missing, the block is left at once, tv is skipped
    // and the message names siv.
    missingId: {
      id = R.id.siv;
      ShapeImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemLayoutMyPetRecyclerviewHomeFragmentBinding((LinearLayoutCompat) rootView, siv,
          tv);
    }
    // The message holds the full resource name of the missing id, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

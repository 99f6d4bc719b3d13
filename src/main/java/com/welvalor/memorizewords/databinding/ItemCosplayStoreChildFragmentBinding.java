/*
 * Binds an item layout whose root is a ShapeConstraintLayout to four descendants: an image view,
 * two shape text views and a text view. inflate creates the tree and passes it to bind, which
 * checks all four ids in order and builds the binding through the private constructor only if
 * every view exists.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemCosplayStoreChildFragmentBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout so getRoot can return the concrete root without a cast at the
   * call site.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final ShapeTextView stvNew;

  @NonNull
  public final ShapeTextView stvQxCoin;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemCosplayStoreChildFragmentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull ShapeTextView stvNew,
      @NonNull ShapeTextView stvQxCoin, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.stvNew = stvNew;
    this.stvQxCoin = stvQxCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCosplayStoreChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCosplayStoreChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns this layout's root, not parent; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_cosplay_store_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCosplayStoreChildFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing view: if iv_pic
    // is absent the first check breaks with id at R.id.iv_pic and the other three lookups are
    // skipped.
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.stv_new;
      ShapeTextView stvNew = ViewBindings.findChildViewById(rootView, id);
      if (stvNew == null) {
        break missingId;
      }

      id = R.id.stv_qx_coin;
      ShapeTextView stvQxCoin = ViewBindings.findChildViewById(rootView, id);
      if (stvQxCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCosplayStoreChildFragmentBinding((ShapeConstraintLayout) rootView, ivPic,
          stvNew, stvQxCoin, tvName);
    }
    // The id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_mine_function_list layout: two image views and two text views inside an
 * android.widget.LinearLayout root. inflate creates the tree and hands it to bind, which finds iv,
 * iv_yhkzz_vip, tv and tv_sub in that order and builds the binding or throws for the first one
 * absent. The fields are final, so a binding always points at the views it was built from.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemMineFunctionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivYhkzzVip;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvSub;

  private ItemMineFunctionListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivYhkzzVip,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tvSub) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivYhkzzVip = ivYhkzzVip;
    this.tv = tv;
    this.tvSub = tvSub;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; attaching is left to the check below, and
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_function_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFunctionListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Checks stop at the first miss: if iv_yhkzz_vip and tv_sub are both absent, the error names
    // iv_yhkzz_vip and tv is never looked up.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_yhkzz_vip;
      AppCompatImageView ivYhkzzVip = ViewBindings.findChildViewById(rootView, id);
      if (ivYhkzzVip == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The cast is to the framework LinearLayout, so a root of another type throws
      // ClassCastException.
      return new ItemMineFunctionListBinding((LinearLayout) rootView, iv, ivYhkzzVip, tv, tvSub);
    }
    // Gives the failing id its full package:id/name form, so the message identifies which of the
    // four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

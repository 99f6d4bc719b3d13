/*
 * Binds the item_phonetic_clever_remember_method1 layout, exposing the root twice (as getRoot and
 * as clContent) plus an image view and sv12. Inflation always ends in bind. bind casts the root
 * first, then checks the two children in order and throws with the resource name of the first one
 * that is absent.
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

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemPhoneticCleverRememberMethod1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final ShapeView sv12;

  private ItemPhoneticCleverRememberMethod1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivPic,
      @NonNull ShapeView sv12) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPic = ivPic;
    this.sv12 = sv12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticCleverRememberMethod1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticCleverRememberMethod1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the manual addView below so that bind receives this item's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_phonetic_clever_remember_method1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticCleverRememberMethod1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.sv12;
      ShapeView sv12 = ViewBindings.findChildViewById(rootView, id);
      if (sv12 == null) {
        break missingId;
      }

      return new ItemPhoneticCleverRememberMethod1Binding((ConstraintLayout) rootView, clContent,
          ivPic, sv12);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/iv_pic when
    // iv_pic is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

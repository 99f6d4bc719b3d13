/*
 * Inflates or binds the item_read_comprehension layout, whose root is a ShapeConstraintLayout, and
 * holds four views found under it: ivGo2Learn, tvContent, tvNumbers and tvTitle. Both inflate
 * overloads reach bind, the sole caller of the constructor, which either returns a binding with
 * every field set or throws NullPointerException.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemReadComprehensionBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final StateListImageView ivGo2Learn;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final DrawableTextView tvNumbers;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemReadComprehensionBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull StateListImageView ivGo2Learn, @NonNull AppCompatTextView tvContent,
      @NonNull DrawableTextView tvNumbers, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivGo2Learn = ivGo2Learn;
    this.tvContent = tvContent;
    this.tvNumbers = tvNumbers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadComprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadComprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. The explicit
    // addView below then attaches it and needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_read_comprehension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadComprehensionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_go2_learn;
      StateListImageView ivGo2Learn = ViewBindings.findChildViewById(rootView, id);
      if (ivGo2Learn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      DrawableTextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ShapeConstraintLayout, so bind must be
      // given this layout's root.
      return new ItemReadComprehensionBinding((ShapeConstraintLayout) rootView, ivGo2Learn,
          tvContent, tvNumbers, tvTitle);
    }
    // id still holds the last lookup tried. For example, if tv_content and tv_numbers are both
    // absent, only tv_content is reported, because tv_numbers is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

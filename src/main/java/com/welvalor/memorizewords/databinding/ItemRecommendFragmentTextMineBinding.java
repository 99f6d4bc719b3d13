/*
 * Wraps the item_recommend_fragment_text_mine layout, whose root is a ConstraintLayout, and holds
 * its avatar image view and its ShapeTextView as final fields. Both inflate overloads end in bind.
 * bind finds each child by ID before the private constructor runs, so every instance it returns
 * holds non-null views.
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

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemRecommendFragmentTextMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ShapeTextView tv;

  private ItemRecommendFragmentTextMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull ShapeTextView tv) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFragmentTextMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so parent only supplies layout params. The root is then added
   * by hand when attachToParent is true, which needs a non-null parent or addView throws.
   */
  @NonNull
  public static ItemRecommendFragmentTextMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_fragment_text_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFragmentTextMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv;
      ShapeTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemRecommendFragmentTextMineBinding((ConstraintLayout) rootView, ivAvatar, tv);
    }
    // id still holds the lookup that failed: with iv_avatar found and tv absent, the message ends
    // in the resource name for R.id.tv, in package:id/tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

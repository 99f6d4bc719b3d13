/*
 * Inflates or binds the item_recommend_fragment_audio_mine layout and keeps its root
 * ConstraintLayout with an AppCompatImageView, a ShapeFrameLayout and an AppCompatTextView found
 * under it. bind is the only route to an instance and yields one only when all three are found.
 * Both inflate overloads end in bind.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.welvalor.memorizewords.R;

public final class ItemRecommendFragmentAudioMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ShapeFrameLayout sfl;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Private. The fields are assigned once here and never change, and only bind supplies the
   * arguments.
   */
  private ItemRecommendFragmentAudioMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull ShapeFrameLayout sfl,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.sfl = sfl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFragmentAudioMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root inflates without parent-derived layout params and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFragmentAudioMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, which bind casts. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_recommend_fragment_audio_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFragmentAudioMineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sfl;
      ShapeFrameLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemRecommendFragmentAudioMineBinding((ConstraintLayout) rootView, ivAvatar, sfl,
          tv);
    }
    // For example, with iv_avatar and sfl present but tv absent, id is R.id.tv here and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

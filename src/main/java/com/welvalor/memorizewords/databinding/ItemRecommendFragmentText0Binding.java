/*
 * Inflates or binds the item_recommend_fragment_text0 layout and holds its root ConstraintLayout
 * plus four views found under it: ivAvatar, slivPlay and two AppCompatTextViews. bind checks all
 * four in a fixed order and constructs the binding only if every one exists, otherwise it throws
 * NullPointerException, so the fields never need null checks.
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

import com.actor.myandroidframework.widget.StateListImageView;
import com.welvalor.memorizewords.R;

public final class ItemRecommendFragmentText0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final StateListImageView slivPlay;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvCopy;

  /**
   * Private. bind is the sole caller, after it has found all four views.
   */
  private ItemRecommendFragmentText0Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull StateListImageView slivPlay,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tvCopy) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.slivPlay = slivPlay;
    this.tv = tv;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, typed narrower than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemRecommendFragmentText0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFragmentText0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent. A parent, if
    // given, still supplies layout params, and the manual addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_fragment_text0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFragmentText0Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sliv_play;
      StateListImageView slivPlay = ViewBindings.findChildViewById(rootView, id);
      if (slivPlay == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so pass this
      // layout's root, not a child.
      return new ItemRecommendFragmentText0Binding((ConstraintLayout) rootView, ivAvatar, slivPlay,
          tv, tvCopy);
    }
    // For example, if sliv_play is absent, tv and tv_copy are never looked up and the message
    // gives the full resource name of sliv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

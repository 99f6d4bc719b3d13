/*
 * Gives typed access to a ShapeLinearLayout root and its avatar, value, nickname and sequence
 * views for the item_fighting_ranking_list layout. inflate creates the tree and passes it to bind.
 * bind looks up the four children in a fixed order and throws on the first absent one. A binding
 * is only ever built with all four views present, so callers can use the fields without null
 * checks.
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

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

public final class ItemFightingRankingListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, so callers cannot replace the root the children were
   * found under.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final AppCompatTextView tvFightingValue;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final GradientTextView tvSequence;

  private ItemFightingRankingListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeImageView sivAvatar, @NonNull AppCompatTextView tvFightingValue,
      @NonNull AppCompatTextView tvNickname, @NonNull GradientTextView tvSequence) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvFightingValue = tvFightingValue;
    this.tvNickname = tvNickname;
    this.tvSequence = tvSequence;
  }

  /**
   * Narrows the ViewBinding return type to ShapeLinearLayout, so callers can use shape-layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightingRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightingRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached manually so that bind always receives the
    // layout root. With attachToParent true and a null parent, addView would throw.
    View root = inflater.inflate(R.layout.item_fighting_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightingRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in this order: siv_avatar, tv_fighting_value, tv_nickname, tv_sequence. When
    // several views are absent, only the earliest one in this order is reported.
    missingId: {
      id = R.id.siv_avatar;
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_fighting_value;
      AppCompatTextView tvFightingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFightingValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      GradientTextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ShapeLinearLayout; binding a view of
      // another type throws ClassCastException.
      return new ItemFightingRankingListBinding((ShapeLinearLayout) rootView, sivAvatar,
          tvFightingValue, tvNickname, tvSequence);
    }
    // For example, if tv_nickname is absent, id holds R.id.tv_nickname. The exception text is the
    // fixed prefix followed by that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

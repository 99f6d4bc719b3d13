/*
 * Gives typed access to the root and four child views of the item_english_bible_activity layout.
 * Either inflate overload builds the views and delegates to bind. bind resolves iv_man, siv_video,
 * tv_name and view_line in that order and builds the binding only when all four are present.
 * Otherwise it throws and names the first id it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.MarqueeTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

public final class ItemEnglishBibleActivityBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMan;

  @NonNull
  public final ShapeImageView sivVideo;

  @NonNull
  public final MarqueeTextView tvName;

  /**
   * Typed as plain View, so any view class carrying view_line satisfies the lookup; callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View viewLine;

  private ItemEnglishBibleActivityBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivMan, @NonNull ShapeImageView sivVideo,
      @NonNull MarqueeTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.sivVideo = sivVideo;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishBibleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishBibleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, because bind must receive the layout root
    // rather than the parent. The parent is used only for layout params, and for addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_english_bible_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishBibleActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets each failed check jump straight to the shared error path while id remembers
    // which lookup failed.
    missingId: {
      id = R.id.iv_man;
      AppCompatImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.siv_video;
      ShapeImageView sivVideo = ViewBindings.findChildViewById(rootView, id);
      if (sivVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The cast fails with
      // ClassCastException if the layout root is not a ShapeConstraintLayout.
      return new ItemEnglishBibleActivityBinding((ShapeConstraintLayout) rootView, ivMan, sivVideo,
          tvName, viewLine);
    }
    // Reached only through a break. For example, a layout lacking view_line yields a message
    // naming view_line, even though the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

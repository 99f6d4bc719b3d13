/*
 * Gives typed access to the root and two child views of the item_english_bible_activity2 layout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds every child once and
 * is the only caller of the private constructor, so a returned binding never holds a null field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ScaleEmphasisMarqueeTextView;

public final class ItemEnglishBibleActivity2Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeImageView sivVideo;

  @NonNull
  public final ScaleEmphasisMarqueeTextView tvName;

  /**
   * Private, so each instance comes from bind, which passes only views it has already found.
   */
  private ItemEnglishBibleActivity2Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeImageView sivVideo, @NonNull ScaleEmphasisMarqueeTextView tvName) {
    this.rootView = rootView;
    this.sivVideo = sivVideo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishBibleActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishBibleActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand, because inflating attached would return
    // the parent and bind needs the layout root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_english_bible_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishBibleActivity2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.siv_video;
      ShapeImageView sivVideo = ViewBindings.findChildViewById(rootView, id);
      if (sivVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ScaleEmphasisMarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemEnglishBibleActivity2Binding((ShapeConstraintLayout) rootView, sivVideo,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root and three child views of the item_english_bible_activity3 layout.
 * inflate builds the tree and hands it to bind, which checks iv_play, then siv_video, then tv_name
 * before calling the private constructor. As a result, every public field of a returned binding is
 * non-null.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ScaleEmphasisMarqueeTextView;

public final class ItemEnglishBibleActivity3Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ShapeImageView sivVideo;

  @NonNull
  public final ScaleEmphasisMarqueeTextView tvName;

  private ItemEnglishBibleActivity3Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull ShapeImageView sivVideo,
      @NonNull ScaleEmphasisMarqueeTextView tvName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.sivVideo = sivVideo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishBibleActivity3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishBibleActivity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still builds layout params for the container but
    // returns the layout root itself. The root is then added only on request, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_english_bible_activity3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishBibleActivity3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still set to the lookup that failed. The return at the end
    // is reached only when all three views exist.
    missingId: {
      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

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

      return new ItemEnglishBibleActivity3Binding((ShapeConstraintLayout) rootView, ivPlay, sivVideo,
          tvName);
    }
    // For example, if iv_play and siv_video are found but tv_name is not, id is R.id.tv_name. The
    // message then ends with that id's full resource name, such as
    // "com.welvalor.memorizewords:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_jl_pure, a ConstraintLayout root holding a shape image, a RecyclerView and two
 * TextViews. bind resolves the four child IDs in order and reuses the root itself as clContent, so
 * the holder exposes the same ConstraintLayout through both getRoot and clContent. A missing child
 * ends in a NullPointerException naming its ID.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.welvalor.memorizewords.R;

public final class LayoutJlPureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView bg;

  /**
   * Same object as rootView, reachable either way.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvSentence;

  @NonNull
  public final TextView tvChinese2;

  @NonNull
  public final TextView tvContentSentence;

  private LayoutJlPureBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeImageView bg,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvSentence,
      @NonNull TextView tvChinese2, @NonNull TextView tvContentSentence) {
    this.rootView = rootView;
    this.bg = bg;
    this.clContent = clContent;
    this.rvSentence = rvSentence;
    this.tvChinese2 = tvChinese2;
    this.tvContentSentence = tvContentSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJlPureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJlPureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own root for bind; parent, if given, only
    // supplies layout params unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.layout_jl_pure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJlPureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress so the failure path can report it; clContent has no lookup,
    // so it never appears in that message.
    missingId: {
      id = R.id.bg;
      ShapeImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // clContent is the root view itself, so it is cast rather than searched for among the
      // children; a root of another type throws ClassCastException here, before the remaining
      // lookups.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_sentence;
      RecyclerView rvSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvSentence == null) {
        break missingId;
      }

      id = R.id.tv_chinese2;
      TextView tvChinese2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese2 == null) {
        break missingId;
      }

      id = R.id.tv_content_sentence;
      TextView tvContentSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSentence == null) {
        break missingId;
      }

      return new LayoutJlPureBinding((ConstraintLayout) rootView, bg, clContent, rvSentence,
          tvChinese2, tvContentSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_video_view layout, holding the status bar view, a ShapeTextView and a
 * platform VideoView next to the ConstraintLayout root. Both inflate overloads end in bind after
 * an optional manual attach to a parent. bind looks up the three ids in a fixed order and builds
 * the binding only when all are found, otherwise throwing with the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvCountDown;

  /**
   * This is android.widget.VideoView, so the view found under video_view must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvCountDown,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.stvCountDown = stvCountDown;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root for bind. Attachment happens by hand below,
    // and requesting it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is status_bar, stv_count_down, video_view. When stv_count_down is absent,
    // video_view is never looked up.
    missingId: {
      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_count_down;
      ShapeTextView stvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (stvCountDown == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoViewBinding((ConstraintLayout) rootView, statusBar, stvCountDown,
          videoView);
    }
    // id holds the first failing lookup, and its resource name is the only one included in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

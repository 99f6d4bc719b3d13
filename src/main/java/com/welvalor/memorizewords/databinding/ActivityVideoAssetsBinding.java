/*
 * Binds the activity_video_assets layout and exposes the back image, status bar view, title view
 * and a JzvdStdAssert player as final fields beside the ConstraintLayout root. The inflate
 * overloads inflate the layout detached, optionally attach it to a parent and then hand the root
 * to bind. bind fills in the fields only if all four ids resolve, and otherwise throws with the
 * first missing id.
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

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.utils.JzvdStdAssert;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityVideoAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final JzvdStdAssert videoView;

  /**
   * Private, reached only from bind after every lookup succeeded. The argument order must match
   * the call at the end of bind.
   */
  private ActivityVideoAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
      @NonNull TitleTextView tvTitle, @NonNull JzvdStdAssert videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_video_assets, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAssetsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order iv_back, status_bar, tv_title, video_view. On a break, id
    // holds the first one that was not found.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The found view is cast to JzvdStdAssert, so a different player class under video_view
      // throws ClassCastException rather than returning null.
      JzvdStdAssert videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoAssetsBinding((ConstraintLayout) rootView, ivBack, statusBar, tvTitle,
          videoView);
    }
    // Turns the failing id into its package:type/entry name for the message. Only one missing id
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

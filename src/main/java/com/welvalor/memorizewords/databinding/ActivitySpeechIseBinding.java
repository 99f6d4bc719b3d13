/*
 * Binds the views of R.layout.activity_speech_ise to five typed public fields, including a title
 * view and a ScrollableViewPager. inflate builds the tree and passes its root to bind. bind finds
 * each child by id and constructs the binding only when all are present, so no field is null. A
 * missing child aborts with an exception instead of giving a partial binding.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.viewpager.ScrollableViewPager;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivitySpeechIseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TitleTextView ttvTitle;

  @NonNull
  public final ScrollableViewPager viewPager;

  private ActivitySpeechIseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivContentBg,
      @NonNull StatusBarHeightView statusBar, @NonNull TitleTextView ttvTitle,
      @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContentBg = ivContentBg;
    this.statusBar = statusBar;
    this.ttvTitle = ttvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechIseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechIseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root and not parent. Attaching is then
    // done with addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speech_ise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each child must have the class declared for its
   * field, or a ClassCastException is thrown.
   */
  @NonNull
  public static ActivitySpeechIseBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below. Lookups run from iv_back to
    // view_pager, so with both iv_content_bg and ttv_title missing, only iv_content_bg is
    // reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      TitleTextView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five views were found.
      return new ActivitySpeechIseBinding((ConstraintLayout) rootView, ivBack, ivContentBg,
          statusBar, ttvTitle, viewPager);
    }
    // Thrown as NullPointerException with text like "Missing required view with ID:
    // com.welvalor.memorizewords:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

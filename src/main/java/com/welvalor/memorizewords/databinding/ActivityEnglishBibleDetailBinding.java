/*
 * Wraps the views of the activity_english_bible_detail layout so callers reach them as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which resolves eight
 * child ids under the root in a fixed order and only then calls the private constructor, so a
 * returned object always holds every view. If the layout lacks any of those ids, bind throws a
 * NullPointerException naming the first one absent. The root itself must be a ConstraintLayout for
 * the final cast to succeed. No other state is kept, and each field is assigned once.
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

import cn.jzvd.JzvdStd;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityEnglishBibleDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; the child
   * fields are public final so callers read them directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRec;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final VerticalScrollableTextView tvContent;

  @NonNull
  public final ShapeTextView tvPractice;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * The lookup is an unchecked generic call, so a view of another class under video_view passes
   * the null check and then fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final JzvdStd videoView;

  @NonNull
  public final View viewBgContent;

  private ActivityEnglishBibleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRec,
      @NonNull StatusBarHeightView statusBar, @NonNull VerticalScrollableTextView tvContent,
      @NonNull ShapeTextView tvPractice, @NonNull GradientTextView tvTitle,
      @NonNull JzvdStd videoView, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRec = ivRec;
    this.statusBar = statusBar;
    this.tvContent = tvContent;
    this.tvPractice = tvPractice;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishBibleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishBibleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root rather than the parent,
    // while passing the parent still lets it supply layout params; attaching is then done by hand.
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_english_bible_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishBibleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that lookup's
    // value; reaching the return below means all eight views were found.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rec;
      AppCompatImageView ivRec = ViewBindings.findChildViewById(rootView, id);
      if (ivRec == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      VerticalScrollableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      ShapeTextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      JzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Runs only after every child was found; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityEnglishBibleDetailBinding((ConstraintLayout) rootView, ivBack, ivRec,
          statusBar, tvContent, tvPractice, tvTitle, videoView, viewBgContent);
    }
    // Reached only through a break. For example, if tv_title is absent, the first five lookups
    // succeed, id holds the tv_title id, and the message ends with a name of the form
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

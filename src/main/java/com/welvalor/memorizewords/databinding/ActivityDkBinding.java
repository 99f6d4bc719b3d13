/*
 * Binds the activity_dk layout to six typed child references: an image view, a
 * StatusBarHeightView, a ShapeTextView, a TitleTextView, an ItemRLView and an ItemXXView. The
 * inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * resolves each child by id and fails on the first missing one. getRoot returns the
 * ConstraintLayout root for use as content.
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
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemRLView;
import com.welvalor.memorizewords.view.ItemXXView;
import com.welvalor.memorizewords.view.TitleTextView;

public final class ActivityDkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ItemRLView rl;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvButton;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final ItemXXView xx;

  /**
   * Private, so the only way in is bind, which hands over each view after it has been found
   * non-null.
   */
  private ActivityDkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull ItemRLView rl, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvButton, @NonNull TitleTextView tvTitle, @NonNull ItemXXView xx) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rl = rl;
    this.statusBar = statusBar;
    this.stvButton = stvButton;
    this.tvTitle = tvTitle;
    this.xx = xx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root, which bind needs
    // to search. The explicit addView then attaches it when asked, and attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_dk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, if iv_back is found
    // but rl is absent, id holds R.id.rl, status_bar onward is never searched, and the exception
    // names rl.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl;
      ItemRLView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_button;
      ShapeTextView stvButton = ViewBindings.findChildViewById(rootView, id);
      if (stvButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xx;
      ItemXXView xx = ViewBindings.findChildViewById(rootView, id);
      if (xx == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the missing-view message.
      return new ActivityDkBinding((ConstraintLayout) rootView, ivBack, rl, statusBar, stvButton,
          tvTitle, xx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

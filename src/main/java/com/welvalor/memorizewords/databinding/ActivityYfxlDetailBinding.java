/*
 * Ties the layout activity_yfxl_detail to typed fields for its ConstraintLayout root and seven
 * required children, including a RecyclerView, a StateListImageView, a GradientTextView and a
 * plain View. The inflate overloads inflate the layout and hand its root to bind. bind checks each
 * child once, in a fixed order, and builds the binding only if none is missing. The fields are
 * final, so the binding keeps its references to a single view tree.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.welvalor.memorizewords.R;

public final class ActivityYfxlDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StateListImageView ivYes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final GradientTextView tvTitle;

  /**
   * Declared as plain View, so any view class under view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private ActivityYfxlDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull StateListImageView ivYes,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull TextView tvCounter, @NonNull GradientTextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivYes = ivYes;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYfxlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout parameters and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYfxlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root rather than parent, which bind
    // requires. parent still sets the layout parameters, and addView attaches afterwards, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_yfxl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYfxlDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookup is generic, so the expected class is the variable's; a view under iv_yes that
      // is not a StateListImageView fails with ClassCastException here.
      id = R.id.iv_yes;
      StateListImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityYfxlDetailBinding((ConstraintLayout) rootView, ivBack, ivYes, recyclerView,
          statusBar, tvCounter, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

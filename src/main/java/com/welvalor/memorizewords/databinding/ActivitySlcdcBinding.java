/*
 * Binds the views of R.layout.activity_slcdc, among them a RecyclerView and a count text view, to
 * six typed public fields. inflate builds the tree and passes its root to bind. bind finds each
 * required child by id and builds the binding only when all six exist, so every field is non-null.
 * A missing child stops binding with a NullPointerException that names its id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemXZSJView3;
import com.welvalor.memorizewords.view.ItemZMPXView;

public final class ActivitySlcdcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final ItemXZSJView3 xzsj;

  @NonNull
  public final ItemZMPXView zmpx;

  private ActivitySlcdcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tvCount,
      @NonNull ItemXZSJView3 xzsj, @NonNull ItemZMPXView zmpx) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tvCount = tvCount;
    this.xzsj = xzsj;
    this.zmpx = zmpx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlcdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlcdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. parent still
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slcdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlcdcBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from iv_back to zmpx, and the first null breaks out. For example, if
    // recycler_view is missing, the error names recycler_view and tv_count, xzsj and zmpx are
    // never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.xzsj;
      ItemXZSJView3 xzsj = ViewBindings.findChildViewById(rootView, id);
      if (xzsj == null) {
        break missingId;
      }

      id = R.id.zmpx;
      ItemZMPXView zmpx = ViewBindings.findChildViewById(rootView, id);
      if (zmpx == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ActivitySlcdcBinding((ConstraintLayout) rootView, ivBack, recyclerView, statusBar,
          tvCount, xzsj, zmpx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

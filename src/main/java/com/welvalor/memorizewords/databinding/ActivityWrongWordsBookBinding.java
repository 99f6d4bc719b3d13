/*
 * Maps the views of the activity_wrong_words_book layout onto typed final fields. Both inflate
 * overloads end in bind, which requires nine ids in a fixed order. On the first missing id, bind
 * throws a NullPointerException carrying that id's resource name. Otherwise it returns an instance
 * whose fields are all set once.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityWrongWordsBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references, yet bind still requires it like any other view.
   */
  @NonNull
  public final Group groupDelete;

  @NonNull
  public final GradientTextView gtvCancel;

  @NonNull
  public final GradientTextView gtvDelete;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvDelete;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final View viewBottom;

  /**
   * Must be called with arguments in this exact order; gtvCancel and gtvDelete share a type, so
   * swapping them would compile and cross the two fields.
   */
  private ActivityWrongWordsBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDelete, @NonNull GradientTextView gtvCancel,
      @NonNull GradientTextView gtvDelete, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvDelete, @NonNull AppCompatTextView tvSelectAll,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.groupDelete = groupDelete;
    this.gtvCancel = gtvCancel;
    this.gtvDelete = gtvDelete;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvDelete = stvDelete;
    this.tvSelectAll = tvSelectAll;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongWordsBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongWordsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_wrong_words_book, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a missing id throws after the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongWordsBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // group_delete is checked first, so if it and other ids are absent, its name is the one
    // reported.
    missingId: {
      id = R.id.group_delete;
      Group groupDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }

      id = R.id.gtv_cancel;
      GradientTextView gtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (gtvCancel == null) {
        break missingId;
      }

      id = R.id.gtv_delete;
      GradientTextView gtvDelete = ViewBindings.findChildViewById(rootView, id);
      if (gtvDelete == null) {
        break missingId;
      }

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

      id = R.id.stv_delete;
      ShapeTextView stvDelete = ViewBindings.findChildViewById(rootView, id);
      if (stvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new ActivityWrongWordsBookBinding((ConstraintLayout) rootView, groupDelete, gtvCancel,
          gtvDelete, ivBack, recyclerView, statusBar, stvDelete, tvSelectAll, viewBottom);
    }
    // getResourceName turns the failing id into its package:type/entry name; an id unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

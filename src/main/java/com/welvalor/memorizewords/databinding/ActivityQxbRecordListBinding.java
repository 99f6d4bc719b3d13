/*
 * Binds the activity_qxb_record_list layout, with a ConstraintLayout root and thirteen required
 * children, including a RecyclerView, to typed final fields. inflate either creates the tree from
 * the layout or adds it to a given parent, then hands the layout root to bind. bind resolves each
 * id in turn and builds the binding through the private constructor only when all are present; the
 * first absent id ends the search with an exception carrying its resource name.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ActivityQxbRecordListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSearch;

  @NonNull
  public final AppCompatImageView ivStore;

  /**
   * The binding only looks the RecyclerView up; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView sivIcQxb;

  @NonNull
  public final ShapeImageView sivQxb;

  /**
   * Typed as ShapeTextView despite the siv prefix it shares with the ShapeImageView fields; the
   * declared type is what bind casts to.
   */
  @NonNull
  public final ShapeTextView sivTvQxb;

  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeImageView spHead;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeView svRedPointSearch;

  @NonNull
  public final TextView tvStore;

  /**
   * Declared as plain View, so this lookup accepts any view class under the id.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind after every reference has been checked for null.
   */
  private ActivityQxbRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivQuestionMarkSearch,
      @NonNull AppCompatImageView ivStore, @NonNull RecyclerView recyclerView,
      @NonNull ShapeImageView sivIcQxb, @NonNull ShapeImageView sivQxb,
      @NonNull ShapeTextView sivTvQxb, @NonNull Space sp, @NonNull ShapeImageView spHead,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeView svRedPointSearch,
      @NonNull TextView tvStore, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQuestionMarkSearch = ivQuestionMarkSearch;
    this.ivStore = ivStore;
    this.recyclerView = recyclerView;
    this.sivIcQxb = sivIcQxb;
    this.sivQxb = sivQxb;
    this.sivTvQxb = sivTvQxb;
    this.sp = sp;
    this.spHead = spHead;
    this.statusBar = statusBar;
    this.svRedPointSearch = svRedPointSearch;
    this.tvStore = tvStore;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQxbRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQxbRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root even when a parent
    // is given; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_qxb_record_list, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQxbRecordListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path can name the missing id.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the exception.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_search;
      AppCompatImageView ivQuestionMarkSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkSearch == null) {
        break missingId;
      }

      id = R.id.iv_store;
      AppCompatImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_ic_qxb;
      ShapeImageView sivIcQxb = ViewBindings.findChildViewById(rootView, id);
      if (sivIcQxb == null) {
        break missingId;
      }

      id = R.id.siv_qxb;
      ShapeImageView sivQxb = ViewBindings.findChildViewById(rootView, id);
      if (sivQxb == null) {
        break missingId;
      }

      id = R.id.siv_tv_qxb;
      ShapeTextView sivTvQxb = ViewBindings.findChildViewById(rootView, id);
      if (sivTvQxb == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.sp_head;
      ShapeImageView spHead = ViewBindings.findChildViewById(rootView, id);
      if (spHead == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sv_red_point_search;
      ShapeView svRedPointSearch = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointSearch == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached when all thirteen ids were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityQxbRecordListBinding((ConstraintLayout) rootView, ivBack,
          ivQuestionMarkSearch, ivStore, recyclerView, sivIcQxb, sivQxb, sivTvQxb, sp, spHead,
          statusBar, svRedPointSearch, tvStore, view);
    }
    // Example: with sp and sp_head present but status_bar absent, id is R.id.status_bar and the
    // message names it; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

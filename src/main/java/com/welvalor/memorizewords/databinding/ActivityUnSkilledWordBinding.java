/*
 * Holds typed references to the views of the activity_un_skilled_word layout, including a nested
 * LayoutForEmpty2Binding for the include_empty_view child. inflate builds the tree from that
 * resource and passes the root to bind. bind resolves the twelve ids in order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise the private constructor
 * receives every result, so no field of a returned binding is null.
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
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemXZSJView2;

public final class ActivityUnSkilledWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the include_empty_view child rather than a view; that layout's own
   * children are reached through its fields.
   */
  @NonNull
  public final LayoutForEmpty2Binding includeEmptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivQuestionMark;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvRePractice;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvRemoveType;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ItemXZSJView2 xzsj;

  /**
   * Only bind calls this, and only once all twelve lookups have succeeded.
   */
  private ActivityUnSkilledWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutForEmpty2Binding includeEmptyView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivQuestionMark, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvRePractice,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tvRemoveType, @NonNull View viewLine, @NonNull ItemXZSJView2 xzsj) {
    this.rootView = rootView;
    this.includeEmptyView = includeEmptyView;
    this.ivBack = ivBack;
    this.ivQuestionMark = ivQuestionMark;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvRePractice = stvRePractice;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvRemoveType = tvRemoveType;
    this.viewLine = viewLine;
    this.xzsj = xzsj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnSkilledWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnSkilledWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asks to attach; the root is added to
    // parent in the next step, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_un_skilled_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnSkilledWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // include_empty_view is checked first, so when it is absent it is the id reported, whatever
      // else is missing.
      id = R.id.include_empty_view;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before any other id here is looked up, so any exception from
      // LayoutForEmpty2Binding.bind comes before iv_back and the later ids are checked.
      LayoutForEmpty2Binding binding_includeEmptyView = LayoutForEmpty2Binding.bind(includeEmptyView);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      AppCompatImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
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

      id = R.id.stv_re_practice;
      ShapeTextView stvRePractice = ViewBindings.findChildViewById(rootView, id);
      if (stvRePractice == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_remove_type;
      AppCompatTextView tvRemoveType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.xzsj;
      // This is the last lookup; a view with this id whose class is not ItemXZSJView2 fails with
      // ClassCastException at this assignment instead of taking the missing-id path.
      ItemXZSJView2 xzsj = ViewBindings.findChildViewById(rootView, id);
      if (xzsj == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a layout with a different root element type
      // fails at this point even though every id was found.
      return new ActivityUnSkilledWordBinding((ConstraintLayout) rootView, binding_includeEmptyView,
          ivBack, ivQuestionMark, recyclerView, statusBar, stvRePractice, tv, tv2, tv3,
          tvRemoveType, viewLine, xzsj);
    }
    // id still holds the value from the failed check; getResourceName expands it to the
    // package:id/entry form, for example ending in :id/tv2 if tv2 was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

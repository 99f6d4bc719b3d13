/*
 * Maps the nine child views of the item_clever_remember_123_moment_remember2_for_pure layout to
 * typed fields, with the same ids, types and lookup order as the binding for the layout without
 * the for_pure suffix. The inflate overloads inflate the layout, attach it on request, and then
 * call bind. bind searches for each child by id, stops at the first absence, and builds the
 * binding only when every lookup succeeded. The instance holds the views and no other state.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.welvalor.memorizewords.R;

public final class ItemCleverRemember123MomentRemember2ForPureBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to ConstraintLayout without checking the type
   * first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and filled once by the constructor with a view already confirmed
   * non-null.
   */
  @NonNull
  public final DrawableTextView dtvExplain;

  @NonNull
  public final Group groupExamples;

  @NonNull
  public final ImageView ivContentIse;

  @NonNull
  public final AppCompatImageView ivExamplesSlow;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvExamples;

  @NonNull
  public final AppCompatTextView tvExamplesMean;

  @NonNull
  public final AppCompatTextView tvLj;

  /**
   * Private; only bind creates instances, after all nine children were found.
   */
  private ItemCleverRemember123MomentRemember2ForPureBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dtvExplain, @NonNull Group groupExamples,
      @NonNull ImageView ivContentIse, @NonNull AppCompatImageView ivExamplesSlow,
      @NonNull AppCompatImageView ivPic, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvExamples, @NonNull AppCompatTextView tvExamplesMean,
      @NonNull AppCompatTextView tvLj) {
    this.rootView = rootView;
    this.dtvExplain = dtvExplain;
    this.groupExamples = groupExamples;
    this.ivContentIse = ivContentIse;
    this.ivExamplesSlow = ivExamplesSlow;
    this.ivPic = ivPic;
    this.recyclerView = recyclerView;
    this.tvExamples = tvExamples;
    this.tvExamplesMean = tvExamplesMean;
    this.tvLj = tvLj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleverRemember123MomentRemember2ForPureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleverRemember123MomentRemember2ForPureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params while returning
    // the layout's root instead of parent.
    View root = inflater.inflate(R.layout.item_clever_remember_123_moment_remember2_for_pure,
        parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCleverRemember123MomentRemember2ForPureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Before each lookup, id is set to the id being searched, so after a break it names the view
    // that was not found; if group_examples is missing, only dtv_explain has been found, and the
    // other seven ids are never searched.
    missingId: {
      id = R.id.dtv_explain;
      // A null here means no view below rootView carries this id, and that null leads to the
      // break.
      DrawableTextView dtvExplain = ViewBindings.findChildViewById(rootView, id);
      if (dtvExplain == null) {
        break missingId;
      }

      id = R.id.group_examples;
      Group groupExamples = ViewBindings.findChildViewById(rootView, id);
      if (groupExamples == null) {
        break missingId;
      }

      id = R.id.iv_content_ise;
      ImageView ivContentIse = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIse == null) {
        break missingId;
      }

      id = R.id.iv_examples_slow;
      AppCompatImageView ivExamplesSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivExamplesSlow == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_examples;
      AppCompatTextView tvExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvExamples == null) {
        break missingId;
      }

      id = R.id.tv_examples_mean;
      AppCompatTextView tvExamplesMean = ViewBindings.findChildViewById(rootView, id);
      if (tvExamplesMean == null) {
        break missingId;
      }

      id = R.id.tv_lj;
      AppCompatTextView tvLj = ViewBindings.findChildViewById(rootView, id);
      if (tvLj == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ItemCleverRemember123MomentRemember2ForPureBinding((ConstraintLayout) rootView,
          dtvExplain, groupExamples, ivContentIse, ivExamplesSlow, ivPic, recyclerView, tvExamples,
          tvExamplesMean, tvLj);
    }
    // A missing dtv_explain reads as com.welvalor.memorizewords:id/dtv_explain.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

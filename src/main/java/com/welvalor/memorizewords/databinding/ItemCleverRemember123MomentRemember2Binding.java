/*
 * Binds the nine child views of the item_clever_remember_123_moment_remember2 layout to typed
 * fields on a ConstraintLayout root. Either inflate overload builds the tree and then calls bind,
 * and bind can also be given a tree inflated elsewhere. bind resolves the children by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws, naming the
 * first id it could not find.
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

public final class ItemCleverRemember123MomentRemember2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView dtvExplain;

  /**
   * A ConstraintLayout Group is looked up by id like any other child, so the layout must give it
   * the group_examples id.
   */
  @NonNull
  public final Group groupExamples;

  /**
   * Typed as a plain ImageView, unlike the AppCompat image fields beside it, so callers get only
   * ImageView methods on it.
   */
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
   * Private; bind passes every view here only after all nine lookups returned non-null.
   */
  private ItemCleverRemember123MomentRemember2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemCleverRemember123MomentRemember2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleverRemember123MomentRemember2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the false flag means the returned view is the
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.item_clever_remember_123_moment_remember2, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleverRemember123MomentRemember2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so when the block exits early it holds the failed id; if
    // recycler_view is missing, the first five lookups pass, the sixth breaks, and tv_examples,
    // tv_examples_mean and tv_lj are not searched.
    missingId: {
      id = R.id.dtv_explain;
      // findChildViewById searches below rootView and yields null when no view has the id, which
      // triggers the break.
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

      // Reached only when all nine children were found, with arguments in constructor order.
      return new ItemCleverRemember123MomentRemember2Binding((ConstraintLayout) rootView,
          dtvExplain, groupExamples, ivContentIse, ivExamplesSlow, ivPic, recyclerView, tvExamples,
          tvExamplesMean, tvLj);
    }
    // A missing tv_lj is reported as com.welvalor.memorizewords:id/tv_lj.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException, with the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

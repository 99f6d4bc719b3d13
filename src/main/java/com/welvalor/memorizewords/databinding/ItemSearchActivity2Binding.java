/*
 * Wraps the item_search_activity2 layout: a ConstraintLayout root whose seven children, including
 * a Space, a ShapeView and four text views, are held as final fields. The inflate overloads create
 * the root and pass it to bind, which resolves iv_location, sp, tv1, tv_explain, tv_unfold,
 * tv_word and view_unfold in that order. Construction happens only after every lookup returns
 * non-null, and the first missing ID aborts with a NullPointerException naming that ID.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class ItemSearchActivity2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocation;

  /**
   * sp is an android.widget.Space, which takes part in layout but draws nothing; bind still
   * requires it to be present like every other child.
   */
  @NonNull
  public final Space sp;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvUnfold;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final ShapeView viewUnfold;

  private ItemSearchActivity2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLocation, @NonNull Space sp, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvUnfold,
      @NonNull AppCompatTextView tvWord, @NonNull ShapeView viewUnfold) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.sp = sp;
    this.tv1 = tv1;
    this.tvExplain = tvExplain;
    this.tvUnfold = tvUnfold;
    this.tvWord = tvWord;
    this.viewUnfold = viewUnfold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, typed as ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static ItemSearchActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards gives the root parent-derived
    // layout params either way; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchActivity2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      AppCompatTextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_unfold;
      ShapeView viewUnfold = ViewBindings.findChildViewById(rootView, id);
      if (viewUnfold == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast throws ClassCastException if bind was given
      // something other than a ConstraintLayout.
      return new ItemSearchActivity2Binding((ConstraintLayout) rootView, ivLocation, sp, tv1,
          tvExplain, tvUnfold, tvWord, viewUnfold);
    }
    // Example: with iv_location, sp and tv1 found but tv_explain absent, id holds R.id.tv_explain,
    // and tv_unfold, tv_word and view_unfold are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

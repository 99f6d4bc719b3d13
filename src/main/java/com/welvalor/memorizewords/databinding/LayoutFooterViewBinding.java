/*
 * Binds the layout_footer_view layout's four StateListImageView views and its ShowPartImageView to
 * final fields. inflate builds the tree and bind resolves the five ids in a fixed order. It
 * returns an instance only when every id is found, and otherwise throws naming the first missing
 * one.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.others.widget.ShowPartImageView;
import com.welvalor.memorizewords.R;

public final class LayoutFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateListImageView slivHome;

  @NonNull
  public final StateListImageView slivMine;

  @NonNull
  public final StateListImageView slivRecommend;

  @NonNull
  public final StateListImageView slivWord;

  @NonNull
  public final ShowPartImageView spiv;

  /**
   * Called only by bind, with all five views already null-checked.
   */
  private LayoutFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateListImageView slivHome, @NonNull StateListImageView slivMine,
      @NonNull StateListImageView slivRecommend, @NonNull StateListImageView slivWord,
      @NonNull ShowPartImageView spiv) {
    this.rootView = rootView;
    this.slivHome = slivHome;
    this.slivMine = slivMine;
    this.slivRecommend = slivRecommend;
    this.slivWord = slivWord;
    this.spiv = spiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation; the root's XML layout attributes are not turned into layout parameters.
   */
  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below so that root stays the layout root passed to bind.
    View root = inflater.inflate(R.layout.layout_footer_view, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with a ConstraintLayout root containing these five ids; the same ids are
   * checked by LayoutFooterViewForPureBinding.
   */
  @NonNull
  public static LayoutFooterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so the error path can report it; with sliv_mine and spiv
      // both absent, sliv_mine is reported because it is checked first.
      id = R.id.sliv_home;
      StateListImageView slivHome = ViewBindings.findChildViewById(rootView, id);
      if (slivHome == null) {
        break missingId;
      }

      id = R.id.sliv_mine;
      StateListImageView slivMine = ViewBindings.findChildViewById(rootView, id);
      if (slivMine == null) {
        break missingId;
      }

      id = R.id.sliv_recommend;
      StateListImageView slivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (slivRecommend == null) {
        break missingId;
      }

      id = R.id.sliv_word;
      StateListImageView slivWord = ViewBindings.findChildViewById(rootView, id);
      if (slivWord == null) {
        break missingId;
      }

      id = R.id.spiv;
      ShowPartImageView spiv = ViewBindings.findChildViewById(rootView, id);
      if (spiv == null) {
        break missingId;
      }

      return new LayoutFooterViewBinding((ConstraintLayout) rootView, slivHome, slivMine,
          slivRecommend, slivWord, spiv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_answer layout, a ConstraintLayout holding a GradientTextView and a ShapeTextView,
 * to typed fields. inflate builds the tree and hands its root to bind. bind looks up gtv_word and
 * then tv_word, and builds the binding only when both are found. The first missing id ends in a
 * NullPointerException that names it.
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

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvWord;

  @NonNull
  public final ShapeTextView tvWord;

  private ItemAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtvWord, @NonNull ShapeTextView tvWord) {
    this.rootView = rootView;
    this.gtvWord = gtvWord;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root instead of parent; the
    // attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed one breaks out with the id to report.
    int id;
    // A break skips the return and falls to the throw with id holding the failed lookup. With both
    // views missing, only gtv_word is reported, because tv_word is never looked up.
    missingId: {
      id = R.id.gtv_word;
      // The found view is cast to the declared type, so a view of another class under this id
      // gives ClassCastException, not the missing-view exception.
      GradientTextView gtvWord = ViewBindings.findChildViewById(rootView, id);
      if (gtvWord == null) {
        break missingId;
      }

      id = R.id.tv_word;
      ShapeTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a missing child is reported before a root that
      // is not a ConstraintLayout.
      return new ItemAnswerBinding((ConstraintLayout) rootView, gtvWord, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

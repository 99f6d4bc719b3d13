/*
 * Wraps the item_search_activity1 layout, a ConstraintLayout root with two text views tv_explain
 * and tv_word, as final fields. Callers inflate it through either overload or bind an existing
 * view. bind looks up tv_explain before tv_word, so if both are absent the exception names
 * tv_explain.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemSearchActivity1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemSearchActivity1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child surfaces only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSearchActivity1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one exits the block and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemSearchActivity1Binding((ConstraintLayout) rootView, tvExplain, tvWord);
    }
    // getResourceName turns the failed numeric ID into its package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

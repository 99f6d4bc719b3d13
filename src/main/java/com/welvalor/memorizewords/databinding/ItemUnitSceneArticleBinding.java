/*
 * Binds an article item whose root is a LinearLayoutCompat holding two text views. The inflate
 * overloads create the item and pass it to bind, which finds both children by id in order and
 * fails naming the first one absent. Only getRoot exposes the root.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ItemUnitSceneArticleBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvWord;

  /**
   * Reached only through bind, after both lookups have returned non-null views.
   */
  private ItemUnitSceneArticleBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
                                      @NonNull TextView tvGrammar, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.tvGrammar = tvGrammar;
    this.tvWord = tvWord;
  }

  @NonNull
  @Override
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitSceneArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the item detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitSceneArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the item's root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_unit_scene_article, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemUnitSceneArticleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // tv_grammar is checked before tv_word, so if both are absent only tv_grammar is reported.
      id = R.id.tv_grammar;
      TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after both lookups
      // succeed.
      return new ItemUnitSceneArticleBinding((LinearLayoutCompat) rootView, tvGrammar, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

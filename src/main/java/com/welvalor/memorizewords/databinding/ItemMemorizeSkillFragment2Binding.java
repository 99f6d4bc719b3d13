/*
 * Binds the item_memorize_skill_fragment2 layout, whose root is a ShapeConstraintLayout from the
 * com.hjq.shape library, to three text views. inflate creates the view tree and passes it to bind,
 * which finds tv_examples, tv_means and tv_word in that order and builds the binding, or throws
 * for the first one absent. getRoot returns the ShapeConstraintLayout type so its shape styling
 * can be reached without a cast.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemMemorizeSkillFragment2Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExamples;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemMemorizeSkillFragment2Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView tvExamples, @NonNull AppCompatTextView tvMeans,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.tvExamples = tvExamples;
    this.tvMeans = tvMeans;
    this.tvWord = tvWord;
  }

  @NonNull
  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorizeSkillFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemorizeSkillFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; attaching happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_memorize_skill_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorizeSkillFragment2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // If tv_means is missing, the block is left at the second lookup, so tv_word is never checked
    // and tv_means is named in the error.
    missingId: {
      id = R.id.tv_examples;
      AppCompatTextView tvExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvExamples == null) {
        break missingId;
      }

      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShapeConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemMemorizeSkillFragment2Binding((ShapeConstraintLayout) rootView, tvExamples,
          tvMeans, tvWord);
    }
    // Resolves the id left by the block into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_word_root1 layout: a ShapeConstraintLayout root holding three
 * ShapeTextViews (stv_content, stv_mean and stv_symbol) and a plain TextView, tv_desc. Its fields
 * are those of ItemWordRootBinding plus stvMean. inflate builds the tree and calls bind, which
 * searches the root for each id in turn and reaches the private constructor only when all four are
 * found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemWordRoot1Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvContent;

  @NonNull
  public final ShapeTextView stvMean;

  @NonNull
  public final ShapeTextView stvSymbol;

  @NonNull
  public final TextView tvDesc;

  private ItemWordRoot1Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView stvContent, @NonNull ShapeTextView stvMean,
      @NonNull ShapeTextView stvSymbol, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.stvContent = stvContent;
    this.stvMean = stvMean;
    this.stvSymbol = stvSymbol;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordRoot1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordRoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false. Attaching is done by addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_word_root1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordRoot1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set in id.
    int id;
    // Order is stv_content, stv_mean, stv_symbol, tv_desc. If stv_mean and tv_desc are both
    // missing, id is R.id.stv_mean when the block exits, so only stv_mean is named.
    missingId: {
      id = R.id.stv_content;
      ShapeTextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.stv_mean;
      ShapeTextView stvMean = ViewBindings.findChildViewById(rootView, id);
      if (stvMean == null) {
        break missingId;
      }

      id = R.id.stv_symbol;
      ShapeTextView stvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (stvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // tv_desc is assigned to a TextView, so any TextView subclass under that id also satisfies
      // the lookup.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemWordRoot1Binding((ShapeConstraintLayout) rootView, stvContent, stvMean,
          stvSymbol, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

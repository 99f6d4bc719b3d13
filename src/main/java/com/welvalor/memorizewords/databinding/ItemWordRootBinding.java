/*
 * Gives typed access to the item_word_root layout: a ShapeConstraintLayout root with
 * ShapeTextViews stv_content and stv_symbol and a TextView tv_desc. Its binding lacks the stvMean
 * field that ItemWordRoot1Binding has. The inflate overloads produce the tree and pass it to bind,
 * which resolves every child by id and throws on the first one it cannot find.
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

public final class ItemWordRootBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvContent;

  @NonNull
  public final ShapeTextView stvSymbol;

  @NonNull
  public final TextView tvDesc;

  private ItemWordRootBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView stvContent, @NonNull ShapeTextView stvSymbol,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.stvContent = stvContent;
    this.stvSymbol = stvSymbol;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordRootBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set in id.
    int id;
    // Checks stv_content, stv_symbol and tv_desc in that order. id always holds the id under test,
    // so breaking out reports exactly the view that failed, for example tv_desc when the first two
    // are found.
    missingId: {
      id = R.id.stv_content;
      ShapeTextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.stv_symbol;
      ShapeTextView stvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (stvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ShapeConstraintLayout.
      return new ItemWordRootBinding((ShapeConstraintLayout) rootView, stvContent, stvSymbol,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

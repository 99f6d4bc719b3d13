/*
 * Binds the item_activity_break_through4 layout to typed fields. It holds the same three ids and
 * view types as ItemActivityBreakThrough3, plus llRoot for its LinearLayoutCompat root. inflate
 * builds the tree and passes its root to bind. bind casts the root first, then looks up tv1, tv2
 * and tv3 in order, and throws a NullPointerException naming the first id with no view.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TypefaceSyhtBoldTextView;
import com.welvalor.memorizewords.view.TypefaceSyhtTextView;

public final class ItemActivityBreakThrough4Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as the private root, taken from the cast at the top of bind; getRoot() and
   * llRoot return one view.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final TypefaceSyhtBoldTextView tv2;

  @NonNull
  public final TypefaceSyhtTextView tv3;

  private ItemActivityBreakThrough4Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRoot, @NonNull AppCompatTextView tv1,
      @NonNull TypefaceSyhtBoldTextView tv2, @NonNull TypefaceSyhtTextView tv3) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBreakThrough4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBreakThrough4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root and not parent. A given
    // parent only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_activity_break_through4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBreakThrough4Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // lookup. Because of this, the second cast in the return below cannot fail.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv1;
      // The result is cast to the declared type. A view of another class under this id raises
      // ClassCastException rather than being treated as missing.
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TypefaceSyhtBoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TypefaceSyhtTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Both root arguments are the same view, once as the binding's root and once as llRoot.
      return new ItemActivityBreakThrough4Binding((LinearLayoutCompat) rootView, llRoot, tv1, tv2,
          tv3);
    }
    // Reached only through a break. id is the first of tv1, tv2 or tv3 that had no view, so with
    // all three missing the message names tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

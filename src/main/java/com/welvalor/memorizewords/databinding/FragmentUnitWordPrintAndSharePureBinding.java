/*
 * Binds a page layout whose root holds an included header, a list and two text labels, using the
 * same inflate-then-bind path. bind resolves each child by id and constructs the binding only when
 * all of them are present; otherwise it throws, naming the first missing id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class FragmentUnitWordPrintAndSharePureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Binding of the included header layout rather than its raw root view.
   */
  @NonNull
  public final ItemUnitListActivityForPureTopBinding icHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPagesNum;

  @NonNull
  public final TextView tvTitle;

  private FragmentUnitWordPrintAndSharePureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ItemUnitListActivityForPureTopBinding icHead,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPagesNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.icHead = icHead;
    this.recyclerView = recyclerView;
    this.tvPagesNum = tvPagesNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitWordPrintAndSharePureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitWordPrintAndSharePureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to the explicit addView so the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_unit_word_print_and_share_pure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitWordPrintAndSharePureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with a missing-id error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.ic_head;
      View icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }
      // Built only after ic_head is found; an exception from the nested bind propagates before
      // recycler_view and the later ids are checked.
      ItemUnitListActivityForPureTopBinding binding_icHead = ItemUnitListActivityForPureTopBinding.bind(icHead);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pages_num;
      TextView tvPagesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPagesNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentUnitWordPrintAndSharePureBinding((ConstraintLayout) rootView, cl,
          binding_icHead, recyclerView, tvPagesNum, tvTitle);
    }
    // Here id still holds the id of the failed lookup, R.id.tv_title for example when only that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

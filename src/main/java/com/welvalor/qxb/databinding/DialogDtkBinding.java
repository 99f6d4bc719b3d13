/*
 * Binds the dialog_dtk layout. Both inflate methods build the tree and pass its root to bind. bind
 * finds ll_arrow, recycler_view, two ShapeButtons, three text views and three plain views by id in
 * that order, then wraps them together with the ConstraintLayout root. The first id it cannot find
 * ends the search and raises a NullPointerException naming that id, so a binding never holds a
 * null view.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.welvalor.qxb.R;

public final class DialogDtkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeButton sbCommit;

  @NonNull
  public final ShapeButton sbReStart;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout puts under
   * tv_share_qxd, and callers get only View methods through this field.
   */
  @NonNull
  public final View tvShareQxd;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  private DialogDtkBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llArrow,
      @NonNull RecyclerView recyclerView, @NonNull ShapeButton sbCommit,
      @NonNull ShapeButton sbReStart, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull View tvShareQxd, @NonNull View view1,
      @NonNull View view3) {
    this.rootView = rootView;
    this.llArrow = llArrow;
    this.recyclerView = recyclerView;
    this.sbCommit = sbCommit;
    this.sbReStart = sbReStart;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvShareQxd = tvShareQxd;
    this.view1 = view1;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDtkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDtkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below, so root stays the dialog's
    // ConstraintLayout rather than parent. If attachToParent is true while parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.dialog_dtk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDtkBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. For
    // example, if sb_commit is absent, the message names sb_commit, and tv1 onward are never
    // searched.
    missingId: {
      id = R.id.ll_arrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_commit;
      ShapeButton sbCommit = ViewBindings.findChildViewById(rootView, id);
      if (sbCommit == null) {
        break missingId;
      }

      id = R.id.sb_re_start;
      ShapeButton sbReStart = ViewBindings.findChildViewById(rootView, id);
      if (sbReStart == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_share_qxd;
      View tvShareQxd = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQxd == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new DialogDtkBinding((ConstraintLayout) rootView, llArrow, recyclerView, sbCommit,
          sbReStart, tv1, tv2, tv3, tvShareQxd, view1, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

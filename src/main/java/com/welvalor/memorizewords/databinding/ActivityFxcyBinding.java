/*
 * Binds the activity_fxcy layout, whose include_total child is wrapped in its own ItemFxcyBinding
 * rather than exposed as a plain view. inflate builds the tree and passes its root to bind, which
 * first finds include_total and binds it, then looks up five more ids. The object is constructed
 * only once every lookup has succeeded. A missing id raises a NullPointerException naming it. The
 * nested binding is kept in a field, so callers reach the included views through includeTotal.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityFxcyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view, so the included layout's children are reached as includeTotal
   * fields.
   */
  @NonNull
  public final ItemFxcyBinding includeTotal;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvChangeBook;

  @NonNull
  public final AppCompatTextView tvStartTestTotal;

  @NonNull
  public final View viewBgContent;

  private ActivityFxcyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemFxcyBinding includeTotal, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvChangeBook, @NonNull AppCompatTextView tvStartTestTotal,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.includeTotal = includeTotal;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvChangeBook = stvChangeBook;
    this.tvStartTestTotal = tvStartTestTotal;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxcyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxcyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that the returned
    // root is the layout's own view, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fxcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxcyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.include_total;
      // Looked up as a plain View because only the included layout's root is needed;
      // ItemFxcyBinding.bind resolves its inner views.
      View includeTotal = ViewBindings.findChildViewById(rootView, id);
      if (includeTotal == null) {
        break missingId;
      }
      // This nested bind runs before the remaining five lookups, so any failure inside it surfaces
      // before a missing iv_back or later id is reported here.
      ItemFxcyBinding binding_includeTotal = ItemFxcyBinding.bind(includeTotal);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_change_book;
      ShapeTextView stvChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (stvChangeBook == null) {
        break missingId;
      }

      id = R.id.tv_start_test_total;
      AppCompatTextView tvStartTestTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTestTotal == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Receives the nested binding in place of the raw include view; the root must be a
      // ConstraintLayout for the cast.
      return new ActivityFxcyBinding((ConstraintLayout) rootView, binding_includeTotal, ivBack,
          recyclerView, statusBar, stvChangeBook, tvStartTestTotal, viewBgContent);
    }
    // For example, a layout lacking tv_start_test_total passes the include, iv_back,
    // recycler_view, status_bar and stv_change_book checks and reports
    // package:id/tv_start_test_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_wdsj layout to final fields of one binding object, among them
 * two RecyclerViews, an EmptyView, a Space and a ShapeTextView. The inflate methods create the
 * root and pass it to bind, and bind can also wrap a root that already exists. bind resolves
 * thirteen child ids in a fixed order and builds the binding only after all of them resolve. A
 * layout that matches only in part therefore yields an exception, never a binding with null
 * fields.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.EmptyView;

/**
 * Each field is assigned once in the private constructor, so the references fixed at bind time
 * stay in place for the life of the binding.
 */
public final class ActivityWdsjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGrade;

  @NonNull
  public final AppCompatImageView ivSubjectMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSubject;

  /**
   * A Space is bound like any other view, so a layout without the space_line element fails bind
   * even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceLine;

  @NonNull
  public final View statusBar;

  /**
   * stvDelete and tvDelete use separate ids and separate classes, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ShapeTextView stvDelete;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView view1;

  private ActivityWdsjBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivGrade, @NonNull AppCompatImageView ivSubjectMore,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvSubject, @NonNull Space spaceLine,
      @NonNull View statusBar, @NonNull ShapeTextView stvDelete,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvGrade,
      @NonNull AppCompatTextView tvSelectAll, @NonNull AppCompatTextView view1) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivGrade = ivGrade;
    this.ivSubjectMore = ivSubjectMore;
    this.recyclerView = recyclerView;
    this.rvSubject = rvSubject;
    this.spaceLine = spaceLine;
    this.statusBar = statusBar;
    this.stvDelete = stvDelete;
    this.tvDelete = tvDelete;
    this.tvGrade = tvGrade;
    this.tvSelectAll = tvSelectAll;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdsjBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a detached root without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdsjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wdsj, parent, false);
    // attachToParent true needs a non-null parent; the binding returned still wraps the same root
    // that was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdsjBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Inside this block each null lookup exits with id still naming that lookup, and the return at
    // its end leaves the method on success, so the lines after the block run only on failure.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      AppCompatImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_subject_more;
      AppCompatImageView ivSubjectMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectMore == null) {
        break missingId;
      }

      // recycler_view and rv_subject are distinct ids, each looked up only for presence and
      // RecyclerView type.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.space_line;
      Space spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_delete;
      ShapeTextView stvDelete = ViewBindings.findChildViewById(rootView, id);
      if (stvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view1;
      AppCompatTextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout.
      return new ActivityWdsjBinding((ConstraintLayout) rootView, emptyView, ivBack, ivGrade,
          ivSubjectMore, recyclerView, rvSubject, spaceLine, statusBar, stvDelete, tvDelete, tvGrade,
          tvSelectAll, view1);
    }
    // If empty_view is absent, bind stops at its first lookup and reports that id without checking
    // the twelve that follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

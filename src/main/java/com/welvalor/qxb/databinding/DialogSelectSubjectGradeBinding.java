/*
 * Binds the dialog_select_subject_grade layout into typed fields for three RecyclerViews and a
 * ShapeButton. inflate creates the tree and passes its root to bind. bind resolves the four
 * children by id in order, then either builds the object or throws naming the first one missing.
 * Fields are final and set only by the private constructor, so each one is non-null on any
 * instance.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.welvalor.qxb.R;

public final class DialogSelectSubjectGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three separate RecyclerViews, looked up in bind as rv_grade_content, rv_grade_level and then
   * rv_subject.
   */
  @NonNull
  public final RecyclerView rvGradeContent;

  @NonNull
  public final RecyclerView rvGradeLevel;

  @NonNull
  public final RecyclerView rvSubject;

  /**
   * The view under sb_start_practice must be a ShapeButton or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeButton sbStartPractice;

  private DialogSelectSubjectGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGradeContent, @NonNull RecyclerView rvGradeLevel,
      @NonNull RecyclerView rvSubject, @NonNull ShapeButton sbStartPractice) {
    this.rootView = rootView;
    this.rvGradeContent = rvGradeContent;
    this.rvGradeLevel = rvGradeLevel;
    this.rvSubject = rvSubject;
    this.sbStartPractice = sbStartPractice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSubjectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSubjectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that inflate returns the inflated root itself instead of parent.
    View root = inflater.inflate(R.layout.dialog_select_subject_grade, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSubjectGradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception
    // naming its resource id.
    int id;
    // Example: if the three lists resolve but sb_start_practice does not, id is
    // R.id.sb_start_practice when the break reaches the throw.
    missingId: {
      id = R.id.rv_grade_content;
      RecyclerView rvGradeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeContent == null) {
        break missingId;
      }

      id = R.id.rv_grade_level;
      RecyclerView rvGradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeLevel == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.sb_start_practice;
      ShapeButton sbStartPractice = ViewBindings.findChildViewById(rootView, id);
      if (sbStartPractice == null) {
        break missingId;
      }

      // Runs only after all four views were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new DialogSelectSubjectGradeBinding((ConstraintLayout) rootView, rvGradeContent,
          rvGradeLevel, rvSubject, sbStartPractice);
    }
    // id holds whichever lookup returned null last, since each lookup sets id just before it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

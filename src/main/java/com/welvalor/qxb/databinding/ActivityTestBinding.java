/*
 * Binds the views of the activity_test layout to typed final fields, so callers reach them without
 * their own id lookups. Both inflate methods inflate the layout and hand its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind checks each required child id in a fixed
 * order. It either builds a binding holding every view or throws with the first id it could not
 * find. The binding holds nothing but these view references.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.qxb.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a
 * constructed binding refers to a view that was found and none is null.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root it receives to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as StatusBarHeightView, so the view with id status_bar must be of that class or the
   * assignment from the generic lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * tv0 through tv15 and the two grade views below are each bound by their own id, and bind looks
   * them up in the same order as these fields.
   */
  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv00;

  @NonNull
  public final AppCompatTextView tv01;

  @NonNull
  public final AppCompatTextView tv02;

  @NonNull
  public final AppCompatTextView tv03;

  @NonNull
  public final AppCompatTextView tv04;

  @NonNull
  public final AppCompatTextView tv05;

  @NonNull
  public final AppCompatTextView tv06;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv11;

  @NonNull
  public final AppCompatTextView tv12;

  @NonNull
  public final AppCompatTextView tv13;

  @NonNull
  public final AppCompatTextView tv14;

  @NonNull
  public final AppCompatTextView tv15;

  @NonNull
  public final AppCompatTextView tvGradeAdult;

  @NonNull
  public final AppCompatTextView tvGradeNormal;

  /**
   * Stores the views as given and checks nothing itself; bind has already rejected every null
   * before calling it.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv0,
      @NonNull AppCompatTextView tv00, @NonNull AppCompatTextView tv01,
      @NonNull AppCompatTextView tv02, @NonNull AppCompatTextView tv03,
      @NonNull AppCompatTextView tv04, @NonNull AppCompatTextView tv05,
      @NonNull AppCompatTextView tv06, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv10, @NonNull AppCompatTextView tv11,
      @NonNull AppCompatTextView tv12, @NonNull AppCompatTextView tv13,
      @NonNull AppCompatTextView tv14, @NonNull AppCompatTextView tv15,
      @NonNull AppCompatTextView tvGradeAdult, @NonNull AppCompatTextView tvGradeNormal) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tv0 = tv0;
    this.tv00 = tv00;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tvGradeAdult = tvGradeAdult;
    this.tvGradeNormal = tvGradeNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while a non-null parent
    // still supplies the root's layout parameters; attaching is done below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup returns null and the block is left, id
      // still holds the failing id; if tv03 and tv12 were both missing, only tv03 would be
      // reported, because the checks stop at the first gap.
      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv00;
      AppCompatTextView tv00 = ViewBindings.findChildViewById(rootView, id);
      if (tv00 == null) {
        break missingId;
      }

      id = R.id.tv01;
      AppCompatTextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      AppCompatTextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv03;
      AppCompatTextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv04;
      AppCompatTextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv05;
      AppCompatTextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv06;
      AppCompatTextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      AppCompatTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      AppCompatTextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      AppCompatTextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      AppCompatTextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      AppCompatTextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv_grade_adult;
      AppCompatTextView tvGradeAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeAdult == null) {
        break missingId;
      }

      id = R.id.tv_grade_normal;
      AppCompatTextView tvGradeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeNormal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root passed in to be a
      // ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, statusBar, tv0, tv00, tv01, tv02,
          tv03, tv04, tv05, tv06, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tvGradeAdult,
          tvGradeNormal);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_grade_adult
    // is reported with a name ending in id/tv_grade_adult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_phonetic_spell layout: a ConstraintLayout
 * root with a gradient title, back and question icons, a RecyclerView, a status bar spacer, a
 * progress label and a background view. Callers either inflate the layout, which then hands the
 * new root to bind, or call bind on a view they already have. bind looks up each child by id in a
 * fixed order and either builds the holder or throws, so any instance that exists has every field
 * set.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityPhoneticSpellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvCourseProgress;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityPhoneticSpellBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gtv, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivQuestion, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvCourseProgress,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.gtv = gtv;
    this.ivBack = ivBack;
    this.ivQuestion = ivQuestion;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvCourseProgress = stvCourseProgress;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. A non-null parent still
    // supplies layout params during inflation. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_phonetic_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so lookups search the
    // layout's own tree.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneticSpellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. For example, if gtv is found but iv_back is not, id is
    // R.id.iv_back when the loop leaves.
    missingId: {
      id = R.id.gtv;
      GradientTextView gtv = ViewBindings.findChildViewById(rootView, id);
      if (gtv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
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

      id = R.id.stv_course_progress;
      ShapeTextView stvCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (stvCourseProgress == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a view of any other type
      // passed to bind causes a ClassCastException here.
      return new ActivityPhoneticSpellBinding((ConstraintLayout) rootView, gtv, ivBack, ivQuestion,
          recyclerView, statusBar, stvCourseProgress, viewBg);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_paper_subject layout: four direct child views plus an included section that
 * is wrapped in its own FragmentPaperSubjectBinding. inflate builds the tree detached and defers
 * to bind. bind resolves the ids in order and binds the included view as soon as it is found. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.TitleTextView;

public final class ActivityPaperSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included view. It is built from the view found under include_cotent
   * rather than holding that view itself.
   */
  @NonNull
  public final FragmentPaperSubjectBinding includeCotent;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TitleTextView title;

  private ActivityPaperSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentPaperSubjectBinding includeCotent, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
      @NonNull TitleTextView title) {
    this.rootView = rootView;
    this.includeCotent = includeCotent;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects. Attaching, when
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paper_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_cotent;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View includeCotent = ViewBindings.findChildViewById(rootView, id);
      if (includeCotent == null) {
        break missingId;
      }
      // The include is bound before the remaining ids are checked, so any exception thrown here
      // leaves the method before iv_add is looked up.
      FragmentPaperSubjectBinding binding_includeCotent = FragmentPaperSubjectBinding.bind(includeCotent);

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded; a root of
      // another type fails at this point.
      return new ActivityPaperSubjectBinding((ConstraintLayout) rootView, binding_includeCotent,
          ivAdd, ivBack, statusBar, title);
    }
    // id still holds the last value assigned, which is the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

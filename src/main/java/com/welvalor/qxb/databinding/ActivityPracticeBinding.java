/*
 * Holds typed references to the nine required child views of the activity_practice layout: seven
 * AppCompatImageViews, a SearchView2 and a StatusBarHeightView. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and pass the root to bind. bind
 * resolves every id in a fixed order inside a labelled block. It returns a fully populated
 * instance when all views are present and otherwise throws a NullPointerException naming the first
 * one missing.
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
import com.welvalor.qxb.view.SearchView2;

public final class ActivityPracticeBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind received; getRoot hands it out unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatImageView error;

  @NonNull
  public final AppCompatImageView expand;

  @NonNull
  public final AppCompatImageView formula;

  @NonNull
  public final AppCompatImageView history;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SearchView2 search;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatImageView tips;

  /**
   * Only bind calls this, after checking every argument, so no field is ever null.
   */
  private ActivityPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView banner, @NonNull AppCompatImageView error,
      @NonNull AppCompatImageView expand, @NonNull AppCompatImageView formula,
      @NonNull AppCompatImageView history, @NonNull AppCompatImageView ivBack,
      @NonNull SearchView2 search, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatImageView tips) {
    this.rootView = rootView;
    this.banner = banner;
    this.error = error;
    this.expand = expand;
    this.formula = formula;
    this.history = history;
    this.ivBack = ivBack;
    this.search = search;
    this.statusBar = statusBar;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so that overload's
    // non-null parent requirement never applies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Because attachToRoot is false, the
    // call returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both history and search are absent, the
      // checks stop at history and the exception names it.
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.expand;
      AppCompatImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.formula;
      AppCompatImageView formula = ViewBindings.findChildViewById(rootView, id);
      if (formula == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView2 search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all nine views passed in are non-null.
      return new ActivityPracticeBinding((ConstraintLayout) rootView, banner, error, expand,
          formula, history, ivBack, search, statusBar, tips);
    }
    // Converts the numeric id into its full resource name for a readable message. A missing view
    // therefore surfaces here as a NullPointerException rather than later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

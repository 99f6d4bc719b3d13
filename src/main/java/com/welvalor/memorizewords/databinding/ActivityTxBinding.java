/*
 * Holds typed references to the eight views of the activity_tx layout, each found by id once.
 * inflate creates the layout and passes its root to bind. bind looks up each required child in
 * turn and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the top ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemDCView3;
import com.welvalor.memorizewords.view.ItemLJView2;
import com.welvalor.memorizewords.view.ItemPlayView;
import com.welvalor.memorizewords.view.ItemTabView;

public final class ActivityTxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDCView3 dcView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ItemLJView2 ljView;

  @NonNull
  public final ItemPlayView playView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ItemTabView tabView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind after all eight views were found non-null.
   */
  private ActivityTxBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDCView3 dcView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivBack,
      @NonNull ItemLJView2 ljView, @NonNull ItemPlayView playView,
      @NonNull StatusBarHeightView statusBar, @NonNull ItemTabView tabView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dcView = dcView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ljView = ljView;
    this.playView = playView;
    this.statusBar = statusBar;
    this.tabView = tabView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent-derived layout params while still
    // returning the root itself; attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_tx, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Storing the id before each lookup lets the code after this block know which view was
    // missing; for example, if dc_view, iv and iv_back are found but lj_view is not, id holds
    // R.id.lj_view when the break lands there.
    missingId: {
      id = R.id.dc_view;
      ItemDCView3 dcView = ViewBindings.findChildViewById(rootView, id);
      if (dcView == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lj_view;
      ItemLJView2 ljView = ViewBindings.findChildViewById(rootView, id);
      if (ljView == null) {
        break missingId;
      }

      id = R.id.play_view;
      ItemPlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_view;
      ItemTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast requires the root to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ActivityTxBinding((ConstraintLayout) rootView, dcView, iv, ivBack, ljView, playView,
          statusBar, tabView, tvTitle);
    }
    // The numeric id is turned into its readable resource name before being put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

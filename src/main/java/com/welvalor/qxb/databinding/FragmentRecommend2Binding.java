/*
 * Binds the views of the fragment_recommend2 layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves six children by id in a fixed order and only then calls the private constructor,
 * so every instance holds all six views. A layout lacking any of them fails in bind with a
 * NullPointerException naming the first missing id, and a root that is not a ConstraintLayout
 * fails on the cast.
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
import com.welvalor.qxb.view.MySwipeRefreshLayout4;

public final class FragmentRecommend2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final StatusBarHeightView statusBar;

  /**
   * Declared as the app's MySwipeRefreshLayout4, so the view under swipe_refresh_layout must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MySwipeRefreshLayout4 swipeRefreshLayout;

  private FragmentRecommend2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivContact,
      @NonNull AppCompatImageView ivHelp, @NonNull AppCompatImageView ivScan,
      @NonNull StatusBarHeightView statusBar,
      @NonNull MySwipeRefreshLayout4 swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivContact = ivContact;
    this.ivHelp = ivHelp;
    this.ivScan = ivScan;
    this.statusBar = statusBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding it. The addView below attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommend2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      MySwipeRefreshLayout4 swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentRecommend2Binding((ConstraintLayout) rootView, ivAvatar, ivContact,
          ivHelp, ivScan, statusBar, swipeRefreshLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // iv_avatar and iv_contact resolve but iv_help does not, the message ends in the resource name
    // for iv_help and iv_scan onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

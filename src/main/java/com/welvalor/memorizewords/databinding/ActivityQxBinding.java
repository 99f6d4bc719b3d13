/*
 * Maps the views of the activity_qx layout onto sixteen typed final fields under a
 * NestedScrollView root. Callers either inflate through an inflate overload, which always ends in
 * bind, or call bind on a root they already have. bind checks each required id in a fixed order,
 * fills the private constructor only if none is missing, and otherwise throws naming the first id
 * it could not find. No state is shared between bindings: each call builds a new object over the
 * given tree.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemContentView15;
import com.welvalor.memorizewords.view.ItemContentView16;
import com.welvalor.memorizewords.view.ItemSwitchView;

public final class ActivityQxBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot; it is the view given to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemContentView15 fhje;

  @NonNull
  public final ItemContentView16 icvInterestLearn;

  @NonNull
  public final ItemContentView16 icvModeDemo;

  @NonNull
  public final ItemContentView16 icvNotification;

  @NonNull
  public final ItemContentView16 icvPersonalPush;

  /**
   * The field type, not the prefix, decides what this reference is: isvBreakthroughKeyboard,
   * isvCostume and isvModeClassical are ItemContentView16, while isvModeCastle, isvModeIsland,
   * isvModeSimplest and isvPet are ItemSwitchView.
   */
  @NonNull
  public final ItemContentView16 isvBreakthroughKeyboard;

  @NonNull
  public final ItemContentView16 isvCostume;

  @NonNull
  public final ItemSwitchView isvModeCastle;

  @NonNull
  public final ItemContentView16 isvModeClassical;

  @NonNull
  public final ItemSwitchView isvModeIsland;

  @NonNull
  public final ItemSwitchView isvModeSimplest;

  @NonNull
  public final ItemSwitchView isvPet;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final ItemContentView15 yzhy;

  /**
   * Private so the only path to an instance goes through bind and its null checks; the argument
   * order here must match the call at the end of bind.
   */
  private ActivityQxBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemContentView15 fhje, @NonNull ItemContentView16 icvInterestLearn,
      @NonNull ItemContentView16 icvModeDemo, @NonNull ItemContentView16 icvNotification,
      @NonNull ItemContentView16 icvPersonalPush,
      @NonNull ItemContentView16 isvBreakthroughKeyboard,
      @NonNull ItemContentView16 isvCostume, @NonNull ItemSwitchView isvModeCastle,
      @NonNull ItemContentView16 isvModeClassical, @NonNull ItemSwitchView isvModeIsland,
      @NonNull ItemSwitchView isvModeSimplest, @NonNull ItemSwitchView isvPet,
      @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tv, @NonNull ItemContentView15 yzhy) {
    this.rootView = rootView;
    this.fhje = fhje;
    this.icvInterestLearn = icvInterestLearn;
    this.icvModeDemo = icvModeDemo;
    this.icvNotification = icvNotification;
    this.icvPersonalPush = icvPersonalPush;
    this.isvBreakthroughKeyboard = isvBreakthroughKeyboard;
    this.isvCostume = isvCostume;
    this.isvModeCastle = isvModeCastle;
    this.isvModeClassical = isvModeClassical;
    this.isvModeIsland = isvModeIsland;
    this.isvModeSimplest = isvModeSimplest;
    this.isvPet = isvPet;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tv = tv;
    this.yzhy = yzhy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQxBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so nothing is attached and the XML root's layout
    // parameters are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached regardless of attachToParent so that root is the NestedScrollView, not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_qx, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQxBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the code after the labeled block can report which one was
    // missing.
    int id;
    missingId: {
      id = R.id.fhje;
      // The generic lookup result is cast to the declared local type, so a view of another class
      // under this id throws ClassCastException instead of yielding null.
      ItemContentView15 fhje = ViewBindings.findChildViewById(rootView, id);
      // A null result skips every later lookup and the return, jumping straight to the exception
      // below.
      if (fhje == null) {
        break missingId;
      }

      id = R.id.icv_interest_learn;
      ItemContentView16 icvInterestLearn = ViewBindings.findChildViewById(rootView, id);
      if (icvInterestLearn == null) {
        break missingId;
      }

      id = R.id.icv_mode_demo;
      ItemContentView16 icvModeDemo = ViewBindings.findChildViewById(rootView, id);
      if (icvModeDemo == null) {
        break missingId;
      }

      id = R.id.icv_notification;
      ItemContentView16 icvNotification = ViewBindings.findChildViewById(rootView, id);
      if (icvNotification == null) {
        break missingId;
      }

      id = R.id.icv_personal_push;
      ItemContentView16 icvPersonalPush = ViewBindings.findChildViewById(rootView, id);
      if (icvPersonalPush == null) {
        break missingId;
      }

      id = R.id.isv_breakthrough_keyboard;
      ItemContentView16 isvBreakthroughKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (isvBreakthroughKeyboard == null) {
        break missingId;
      }

      id = R.id.isv_costume;
      ItemContentView16 isvCostume = ViewBindings.findChildViewById(rootView, id);
      if (isvCostume == null) {
        break missingId;
      }

      id = R.id.isv_mode_castle;
      ItemSwitchView isvModeCastle = ViewBindings.findChildViewById(rootView, id);
      if (isvModeCastle == null) {
        break missingId;
      }

      id = R.id.isv_mode_classical;
      ItemContentView16 isvModeClassical = ViewBindings.findChildViewById(rootView, id);
      if (isvModeClassical == null) {
        break missingId;
      }

      id = R.id.isv_mode_island;
      ItemSwitchView isvModeIsland = ViewBindings.findChildViewById(rootView, id);
      if (isvModeIsland == null) {
        break missingId;
      }

      id = R.id.isv_mode_simplest;
      ItemSwitchView isvModeSimplest = ViewBindings.findChildViewById(rootView, id);
      if (isvModeSimplest == null) {
        break missingId;
      }

      id = R.id.isv_pet;
      ItemSwitchView isvPet = ViewBindings.findChildViewById(rootView, id);
      if (isvPet == null) {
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

      // Looked up by the bare id tv, which must be an AppCompatTextView child of the root.
      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.yzhy;
      ItemContentView15 yzhy = ViewBindings.findChildViewById(rootView, id);
      if (yzhy == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast requires the layout
      // root to be a NestedScrollView.
      return new ActivityQxBinding((NestedScrollView) rootView, fhje, icvInterestLearn,
          icvModeDemo, icvNotification, icvPersonalPush, isvBreakthroughKeyboard, isvCostume,
          isvModeCastle, isvModeClassical, isvModeIsland, isvModeSimplest, isvPet, ivBack,
          statusBar, tv, yzhy);
    }
    // Example: if every lookup from fhje through isv_pet succeeds but iv_back is missing, id
    // equals R.id.iv_back here, so the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

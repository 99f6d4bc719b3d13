/*
 * Binds the five required child views of the activity_binding layout, and its ConstraintLayout
 * root, to final fields. The inflate overloads inflate the layout and pass the root to bind, which
 * can also be called on a tree that is already inflated. bind looks up each id in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names it. Otherwise it
 * creates the instance through the private constructor.
 */
package com.welvalor.memorizewords.databinding;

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
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemContentView18;
import com.welvalor.memorizewords.view.ItemContentView19;

public final class ActivityBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * password and phone use two different view classes, ItemContentView19 and ItemContentView18.
   * The generic lookup in bind casts to these types on assignment, so a different class under
   * either id throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ItemContentView19 password;

  @NonNull
  public final ItemContentView18 phone;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView sure;

  /**
   * Private, so bind is the only entry. Each argument is stored unchanged in the field of the same
   * name.
   */
  private ActivityBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ItemContentView19 password,
      @NonNull ItemContentView18 phone, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView sure) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.password = password;
    this.phone = phone;
    this.statusBar = statusBar;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind casts to
    // ConstraintLayout. Any attaching happens through the addView below.
    View root = inflater.inflate(R.layout.activity_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_back and password are present but phone is not, id is R.id.phone at the
    // break, and status_bar and sure are never looked up.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.password;
      ItemContentView19 password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      ItemContentView18 phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sure;
      ShapeTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityBindingBinding((ConstraintLayout) rootView, ivBack, password, phone,
          statusBar, sure);
    }
    // Reached only through a break. It reports just the first missing id in lookup order, by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

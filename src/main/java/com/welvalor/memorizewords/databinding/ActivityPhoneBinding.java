/*
 * Wraps the activity_phone layout in typed references. inflate builds the tree from
 * R.layout.activity_phone, bind finds each required child by id, and the private constructor
 * stores the references only after all of them are found. A missing id makes bind throw a
 * NullPointerException naming that id, so a binding never holds a null view.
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
import com.welvalor.memorizewords.view.ItemContentView10;
import com.welvalor.memorizewords.view.ItemContentView11;

/**
 * All fields are final and set once in the constructor. rootView stays private and is returned
 * unchanged by getRoot.
 */
public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemContentView11 icvPassword;

  @NonNull
  public final ItemContentView10 icvPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSure;

  private ActivityPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContentView11 icvPassword, @NonNull ItemContentView10 icvPhone,
      @NonNull AppCompatImageView ivBack, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSure) {
    this.rootView = rootView;
    this.icvPassword = icvPassword;
    this.icvPhone = icvPhone;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.stvSure = stvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the single-argument form, the inflater never attaches. The root is added to parent here
   * only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order from icv_password to stv_sure. id keeps the last id tried,
    // so after a break it names the first view that was absent.
    missingId: {
      id = R.id.icv_password;
      ItemContentView11 icvPassword = ViewBindings.findChildViewById(rootView, id);
      if (icvPassword == null) {
        break missingId;
      }

      id = R.id.icv_phone;
      ItemContentView10 icvPhone = ViewBindings.findChildViewById(rootView, id);
      if (icvPhone == null) {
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

      id = R.id.stv_sure;
      ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Otherwise a
      // ClassCastException escapes instead of the NullPointerException below.
      return new ActivityPhoneBinding((ConstraintLayout) rootView, icvPassword, icvPhone, ivBack,
          statusBar, stvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

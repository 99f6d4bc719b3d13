/*
 * Binds the activity_code layout: it holds its root ConstraintLayout and sixteen typed child
 * views, namely four CardViews, four ShapeTextViews named stvCode, a phone EditText, a back image,
 * a StatusBarHeightView and several text views. Both inflate overloads lead to bind, which looks
 * each id up in a fixed order. It builds the instance only when every view is present, and
 * otherwise throws, naming the first missing id. The fields are final, so an instance never
 * changes which views it refers to.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * car1 through car4 must each be a CardView in the layout, or their typed lookups throw
   * ClassCastException.
   */
  @NonNull
  public final CardView car1;

  @NonNull
  public final CardView car2;

  @NonNull
  public final CardView car3;

  @NonNull
  public final CardView car4;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvCode1;

  @NonNull
  public final ShapeTextView stvCode2;

  @NonNull
  public final ShapeTextView stvCode3;

  @NonNull
  public final ShapeTextView stvCode4;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvHint2;

  @NonNull
  public final AppCompatTextView tvHint3;

  /**
   * tvLoading is a ShapeTextView, unlike the other tv-prefixed fields, which are
   * AppCompatTextView, so the tv_loading view must be a ShapeTextView or a subclass.
   */
  @NonNull
  public final ShapeTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvQuick;

  /**
   * The constructor is private, so instances come only from bind, and only after every one of the
   * sixteen views has been found.
   */
  private ActivityCodeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView car1,
      @NonNull CardView car2, @NonNull CardView car3, @NonNull CardView car4,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivBack,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvCode1,
      @NonNull ShapeTextView stvCode2, @NonNull ShapeTextView stvCode3,
      @NonNull ShapeTextView stvCode4, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvHint2, @NonNull AppCompatTextView tvHint3,
      @NonNull ShapeTextView tvLoading, @NonNull AppCompatTextView tvQuick) {
    this.rootView = rootView;
    this.car1 = car1;
    this.car2 = car2;
    this.car3 = car3;
    this.car4 = car4;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.stvCode1 = stvCode1;
    this.stvCode2 = stvCode2;
    this.stvCode3 = stvCode3;
    this.stvCode4 = stvCode4;
    this.tv1 = tv1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvLoading = tvLoading;
    this.tvQuick = tvQuick;
  }

  /**
   * getRoot returns the ConstraintLayout that every field was looked up under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if asked for, is done by addView next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The lookups run car1 to car4, then et_phone, iv_back,
   * status_bar, the four stv_code ids, tv1, tv_hint2, tv_hint3, tv_loading and tv_quick, and this
   * order decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labeled block skips straight to the error path, with id holding the
    // failed lookup. For example, if car3 is absent, stv_code1 is never searched for and the
    // message names car3.
    missingId: {
      id = R.id.car1;
      CardView car1 = ViewBindings.findChildViewById(rootView, id);
      if (car1 == null) {
        break missingId;
      }

      id = R.id.car2;
      CardView car2 = ViewBindings.findChildViewById(rootView, id);
      if (car2 == null) {
        break missingId;
      }

      id = R.id.car3;
      CardView car3 = ViewBindings.findChildViewById(rootView, id);
      if (car3 == null) {
        break missingId;
      }

      id = R.id.car4;
      CardView car4 = ViewBindings.findChildViewById(rootView, id);
      if (car4 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      // The four stv_code lookups each need a ShapeTextView; a different view class under one of
      // these ids fails the typed assignment.
      id = R.id.stv_code1;
      ShapeTextView stvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (stvCode1 == null) {
        break missingId;
      }

      id = R.id.stv_code2;
      ShapeTextView stvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (stvCode2 == null) {
        break missingId;
      }

      id = R.id.stv_code3;
      ShapeTextView stvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (stvCode3 == null) {
        break missingId;
      }

      id = R.id.stv_code4;
      ShapeTextView stvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (stvCode4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      AppCompatTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      AppCompatTextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      ShapeTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      AppCompatTextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCodeBinding((ConstraintLayout) rootView, car1, car2, car3, car4, etPhone,
          ivBack, statusBar, stvCode1, stvCode2, stvCode3, stvCode4, tv1, tvHint2, tvHint3,
          tvLoading, tvQuick);
    }
    // The int id is resolved to its resource name so that the message names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds an ActivityCodeBinding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

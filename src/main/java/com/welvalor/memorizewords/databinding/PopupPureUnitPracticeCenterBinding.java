/*
 * Binds the popup_pure_unit_practice_center layout, exposing fifteen ShapeTextView fields siv1 to
 * siv15, two TextView fields and a plain View named viewDiv below a ShapeConstraintLayout root.
 * Creation always runs through bind, either directly or through the inflate overloads. bind
 * resolves all eighteen views by id before the private constructor stores them. If any view is
 * absent, no binding is built and a NullPointerException names that view, and after construction
 * the final fields never change.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupPureUnitPracticeCenterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Each siv field is typed ShapeTextView. Fields, constructor parameters and lookups all follow
   * the same order: siv1, siv10 to siv15, then siv2 to siv9, rather than numeric order.
   */
  @NonNull
  public final ShapeTextView siv1;

  @NonNull
  public final ShapeTextView siv10;

  @NonNull
  public final ShapeTextView siv11;

  @NonNull
  public final ShapeTextView siv12;

  @NonNull
  public final ShapeTextView siv13;

  @NonNull
  public final ShapeTextView siv14;

  @NonNull
  public final ShapeTextView siv15;

  @NonNull
  public final ShapeTextView siv2;

  @NonNull
  public final ShapeTextView siv3;

  @NonNull
  public final ShapeTextView siv4;

  @NonNull
  public final ShapeTextView siv5;

  @NonNull
  public final ShapeTextView siv6;

  @NonNull
  public final ShapeTextView siv7;

  @NonNull
  public final ShapeTextView siv8;

  @NonNull
  public final ShapeTextView siv9;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View viewDiv;

  /**
   * The argument order must match the call in bind exactly: every parameter after rootView except
   * the last three is a ShapeTextView, so a swap would still compile and silently mix up fields.
   */
  private PopupPureUnitPracticeCenterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView siv1, @NonNull ShapeTextView siv10, @NonNull ShapeTextView siv11,
      @NonNull ShapeTextView siv12, @NonNull ShapeTextView siv13, @NonNull ShapeTextView siv14,
      @NonNull ShapeTextView siv15, @NonNull ShapeTextView siv2, @NonNull ShapeTextView siv3,
      @NonNull ShapeTextView siv4, @NonNull ShapeTextView siv5, @NonNull ShapeTextView siv6,
      @NonNull ShapeTextView siv7, @NonNull ShapeTextView siv8, @NonNull ShapeTextView siv9,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.siv1 = siv1;
    this.siv10 = siv10;
    this.siv11 = siv11;
    this.siv12 = siv12;
    this.siv13 = siv13;
    this.siv14 = siv14;
    this.siv15 = siv15;
    this.siv2 = siv2;
    this.siv3 = siv3;
    this.siv4 = siv4;
    this.siv5 = siv5;
    this.siv6 = siv6;
    this.siv7 = siv7;
    this.siv8 = siv8;
    this.siv9 = siv9;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewDiv = viewDiv;
  }

  /**
   * Returns the view passed to bind, typed as the layout's root class rather than plain View.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; the caller is responsible for adding getRoot to a view
   * hierarchy.
   */
  @NonNull
  public static PopupPureUnitPracticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPureUnitPracticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind's cast, while a non-null
    // parent still supplies its layout params; attaching then needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_pure_unit_practice_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPureUnitPracticeCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first miss and report only that one, in the order listed. If both
    // siv10 and siv2 are absent, siv10 is checked earlier, so the message names siv10 and siv2 is
    // never searched.
    missingId: {
      id = R.id.siv1;
      ShapeTextView siv1 = ViewBindings.findChildViewById(rootView, id);
      if (siv1 == null) {
        break missingId;
      }

      id = R.id.siv10;
      ShapeTextView siv10 = ViewBindings.findChildViewById(rootView, id);
      if (siv10 == null) {
        break missingId;
      }

      id = R.id.siv11;
      ShapeTextView siv11 = ViewBindings.findChildViewById(rootView, id);
      if (siv11 == null) {
        break missingId;
      }

      id = R.id.siv12;
      ShapeTextView siv12 = ViewBindings.findChildViewById(rootView, id);
      if (siv12 == null) {
        break missingId;
      }

      id = R.id.siv13;
      ShapeTextView siv13 = ViewBindings.findChildViewById(rootView, id);
      if (siv13 == null) {
        break missingId;
      }

      id = R.id.siv14;
      ShapeTextView siv14 = ViewBindings.findChildViewById(rootView, id);
      if (siv14 == null) {
        break missingId;
      }

      id = R.id.siv15;
      ShapeTextView siv15 = ViewBindings.findChildViewById(rootView, id);
      if (siv15 == null) {
        break missingId;
      }

      id = R.id.siv2;
      ShapeTextView siv2 = ViewBindings.findChildViewById(rootView, id);
      if (siv2 == null) {
        break missingId;
      }

      id = R.id.siv3;
      ShapeTextView siv3 = ViewBindings.findChildViewById(rootView, id);
      if (siv3 == null) {
        break missingId;
      }

      id = R.id.siv4;
      ShapeTextView siv4 = ViewBindings.findChildViewById(rootView, id);
      if (siv4 == null) {
        break missingId;
      }

      id = R.id.siv5;
      ShapeTextView siv5 = ViewBindings.findChildViewById(rootView, id);
      if (siv5 == null) {
        break missingId;
      }

      id = R.id.siv6;
      ShapeTextView siv6 = ViewBindings.findChildViewById(rootView, id);
      if (siv6 == null) {
        break missingId;
      }

      id = R.id.siv7;
      ShapeTextView siv7 = ViewBindings.findChildViewById(rootView, id);
      if (siv7 == null) {
        break missingId;
      }

      id = R.id.siv8;
      ShapeTextView siv8 = ViewBindings.findChildViewById(rootView, id);
      if (siv8 == null) {
        break missingId;
      }

      id = R.id.siv9;
      ShapeTextView siv9 = ViewBindings.findChildViewById(rootView, id);
      if (siv9 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a ShapeConstraintLayout.
      return new PopupPureUnitPracticeCenterBinding((ShapeConstraintLayout) rootView, siv1, siv10,
          siv11, siv12, siv13, siv14, siv15, siv2, siv3, siv4, siv5, siv6, siv7, siv8, siv9, tv1,
          tv2, viewDiv);
    }
    // getResourceName maps the failed id back to its package:type/entry name, which is appended to
    // the fixed message text before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

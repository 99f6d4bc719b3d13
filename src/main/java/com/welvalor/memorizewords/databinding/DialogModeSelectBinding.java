/*
 * Binds the eleven required child views of the dialog_mode_select layout to public final fields of
 * one object. Both inflate overloads inflate the layout and hand the root to bind, which is also
 * the entry point for a view inflated elsewhere. bind checks each id in declaration order, stops
 * at the first absent view and throws with that view's resource name. Otherwise it builds the
 * binding with a ConstraintLayout root returned by getRoot.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * The only way to get an instance is bind; all fields are assigned once in the private
 * constructor.
 */
public final class DialogModeSelectBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must be that
   * type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final Space sp;

  /**
   * A separate view from sp: the two have distinct ids and are looked up one after the other, and
   * both must be present.
   */
  @NonNull
  public final Space space;

  /**
   * Typed as ShapeTextView, unlike the other text fields, which are AppCompatTextView. Changing
   * the widget in the layout means changing this type too, or bind fails on the implicit cast.
   */
  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvModeCastle;

  @NonNull
  public final AppCompatTextView tvModeIsland;

  @NonNull
  public final AppCompatTextView tvModeSimplest;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Declared as ShapeView, so the view with id view must be that class or a subclass.
   */
  @NonNull
  public final ShapeView view;

  private DialogModeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivContent, @NonNull Space sp,
      @NonNull Space space, @NonNull ShapeTextView tvCancel, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvModeCastle, @NonNull AppCompatTextView tvModeIsland,
      @NonNull AppCompatTextView tvModeSimplest, @NonNull AppCompatTextView tvYes,
      @NonNull ShapeView view) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivContent = ivContent;
    this.sp = sp;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvModeCastle = tvModeCastle;
    this.tvModeIsland = tvModeIsland;
    this.tvModeSimplest = tvModeSimplest;
    this.tvYes = tvYes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the root itself; the parent is used only to create
    // matching layout params.
    View root = inflater.inflate(R.layout.dialog_mode_select, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, and id is updated before each one, so the exception
      // names the earliest missing view in this list.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_content;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mode_castle;
      AppCompatTextView tvModeCastle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeCastle == null) {
        break missingId;
      }

      id = R.id.tv_mode_island;
      AppCompatTextView tvModeIsland = ViewBindings.findChildViewById(rootView, id);
      if (tvModeIsland == null) {
        break missingId;
      }

      id = R.id.tv_mode_simplest;
      AppCompatTextView tvModeSimplest = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSimplest == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded.
      return new DialogModeSelectBinding((ConstraintLayout) rootView, iv, ivContent, sp, space,
          tvCancel, tvContent, tvModeCastle, tvModeIsland, tvModeSimplest, tvYes, view);
    }
    // The thrown message uses the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

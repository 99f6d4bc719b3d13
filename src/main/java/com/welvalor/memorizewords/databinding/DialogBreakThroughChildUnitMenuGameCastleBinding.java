/*
 * Binds the dialog_break_through_child_unit_menu_game_castle layout to eighteen typed references
 * under a ConstraintLayout root. These are all thirteen ids of the menu-game binding plus group,
 * sliv, sv_bg, sv_bottom, view1 and view2. Both inflate overloads end in bind, which resolves the
 * ids in a fixed order from group to view_click. It builds the holder only when all eighteen are
 * found, and otherwise throws an exception naming the first id that was missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class DialogBreakThroughChildUnitMenuGameCastleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like any other child, so the ConstraintLayout Group helper must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final AppCompatImageView ivBreakThrough;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvGrouping;

  /**
   * Assigned from the generic lookup, so the view with id sliv must be a StateListImageView or a
   * subclass.
   */
  @NonNull
  public final StateListImageView sliv;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeView svBottom;

  @NonNull
  public final ShapeTextView tvGrouping;

  @NonNull
  public final AppCompatTextView tvUnitErrorCount;

  /**
   * Typed ShapeTextView here, while the tv_unit_name field of the menu-game binding is an
   * AppCompatTextView, so the two fields are not interchangeable in caller code.
   */
  @NonNull
  public final ShapeTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvUnitWordCount;

  /**
   * Plain View, so any widget with id view1 satisfies the lookup; the same holds for view2 and
   * viewClick.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewClick;

  /**
   * Private, so all nineteen arguments, root included, come from bind after every null check has
   * passed.
   */
  private DialogBreakThroughChildUnitMenuGameCastleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
      @NonNull AppCompatImageView iv3, @NonNull AppCompatImageView iv4,
      @NonNull AppCompatImageView ivBreakThrough, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvGrouping, @NonNull StateListImageView sliv, @NonNull ShapeView svBg,
      @NonNull ShapeView svBottom, @NonNull ShapeTextView tvGrouping,
      @NonNull AppCompatTextView tvUnitErrorCount, @NonNull ShapeTextView tvUnitName,
      @NonNull AppCompatTextView tvUnitWordCount, @NonNull View view1, @NonNull View view2,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.group = group;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBreakThrough = ivBreakThrough;
    this.ivClose = ivClose;
    this.rvGrouping = rvGrouping;
    this.sliv = sliv;
    this.svBg = svBg;
    this.svBottom = svBottom;
    this.tvGrouping = tvGrouping;
    this.tvUnitErrorCount = tvUnitErrorCount;
    this.tvUnitName = tvUnitName;
    this.tvUnitWordCount = tvUnitWordCount;
    this.view1 = view1;
    this.view2 = view2;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreakThroughChildUnitMenuGameCastleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent skips layout-param creation for the root and any attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakThroughChildUnitMenuGameCastleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The attach decision is made separately below.
    View root = inflater.inflate(R.layout.dialog_break_through_child_unit_menu_game_castle, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreakThroughChildUnitMenuGameCastleBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_break_through;
      AppCompatImageView ivBreakThrough = ViewBindings.findChildViewById(rootView, id);
      if (ivBreakThrough == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_grouping;
      RecyclerView rvGrouping = ViewBindings.findChildViewById(rootView, id);
      if (rvGrouping == null) {
        break missingId;
      }

      id = R.id.sliv;
      StateListImageView sliv = ViewBindings.findChildViewById(rootView, id);
      if (sliv == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_bottom;
      ShapeView svBottom = ViewBindings.findChildViewById(rootView, id);
      if (svBottom == null) {
        break missingId;
      }

      id = R.id.tv_grouping;
      ShapeTextView tvGrouping = ViewBindings.findChildViewById(rootView, id);
      if (tvGrouping == null) {
        break missingId;
      }

      id = R.id.tv_unit_error_count;
      AppCompatTextView tvUnitErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      ShapeTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_word_count;
      AppCompatTextView tvUnitWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitWordCount == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups have passed, so a
      // non-ConstraintLayout root surfaces as a ClassCastException rather than a missing-view
      // error.
      return new DialogBreakThroughChildUnitMenuGameCastleBinding((ConstraintLayout) rootView,
          group, iv1, iv2, iv3, iv4, ivBreakThrough, ivClose, rvGrouping, sliv, svBg, svBottom,
          tvGrouping, tvUnitErrorCount, tvUnitName, tvUnitWordCount, view1, view2, viewClick);
    }
    // Worked case: if every lookup up to sv_bg succeeds and sv_bottom is null, the message names
    // sv_bottom, and the seven lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

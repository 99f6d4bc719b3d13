/*
 * Binds the dialog_break_through_child_unit_menu_game layout to thirteen typed references under a
 * ConstraintLayout root, among them a RecyclerView, a Space and a ShapeTextView alongside image
 * and text views. inflate creates the view tree and passes its root to bind, and bind can also
 * wrap a root obtained elsewhere. Lookups run in a fixed order from iv1 to view_click, each
 * guarded so the chain stops at the first absent id. The constructor therefore runs only with all
 * thirteen present, and since the fields are final, each stays non-null for the life of the
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogBreakThroughChildUnitMenuGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only the reference is held; no adapter or layout manager is set anywhere in this binding.
   */
  @NonNull
  public final RecyclerView rvGrouping;

  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeTextView tvGrouping;

  @NonNull
  public final AppCompatTextView tvUnitErrorCount;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final AppCompatTextView tvUnitWordCount;

  /**
   * Declared as plain View, so any widget class with id view_click satisfies the lookup.
   */
  @NonNull
  public final View viewClick;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded.
   */
  private DialogBreakThroughChildUnitMenuGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
      @NonNull AppCompatImageView iv3, @NonNull AppCompatImageView iv4,
      @NonNull AppCompatImageView ivBreakThrough, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvGrouping, @NonNull Space sp, @NonNull ShapeTextView tvGrouping,
      @NonNull AppCompatTextView tvUnitErrorCount, @NonNull AppCompatTextView tvUnitName,
      @NonNull AppCompatTextView tvUnitWordCount, @NonNull View viewClick) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBreakThrough = ivBreakThrough;
    this.ivClose = ivClose;
    this.rvGrouping = rvGrouping;
    this.sp = sp;
    this.tvGrouping = tvGrouping;
    this.tvUnitErrorCount = tvUnitErrorCount;
    this.tvUnitName = tvUnitName;
    this.tvUnitWordCount = tvUnitWordCount;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreakThroughChildUnitMenuGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakThroughChildUnitMenuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.dialog_break_through_child_unit_menu_game, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreakThroughChildUnitMenuGameBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its id.
    int id;
    missingId: {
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
      // The generic lookup is assigned to a RecyclerView, so a view with this id but another class
      // fails here with a ClassCastException rather than reaching the null check.
      RecyclerView rvGrouping = ViewBindings.findChildViewById(rootView, id);
      if (rvGrouping == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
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
      AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_word_count;
      AppCompatTextView tvUnitWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitWordCount == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails here after all the
      // lookups have passed.
      return new DialogBreakThroughChildUnitMenuGameBinding((ConstraintLayout) rootView, iv1, iv2,
          iv3, iv4, ivBreakThrough, ivClose, rvGrouping, sp, tvGrouping, tvUnitErrorCount,
          tvUnitName, tvUnitWordCount, viewClick);
    }
    // Worked case: if iv1 to iv4 and iv_break_through resolve but iv_close does not, id is
    // R.id.iv_close here, and the seven lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_unit_list_activity_for_pure2 layout, a ConstraintLayout root with fifteen exposed
 * views. bind takes the root itself as clSwipeMenuLayout, then looks up the other fourteen ids in
 * alphabetical order. It throws a NullPointerException with the resource name of the first id not
 * found. Both inflate overloads create the tree from the layout and pass its root to bind, so both
 * paths run the same checks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemUnitListActivityForPure2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root itself, not from an id lookup, so getRoot
   * and this field return one view.
   */
  @NonNull
  public final ConstraintLayout clSwipeMenuLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout itemOne;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final ShapeImageView siv1;

  @NonNull
  public final ShapeImageView sivStatus;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final ShapeTextView stvMaskForWord;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvPhontice;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewClick;

  /**
   * Private, so bind is the only place an instance is created, and bind passes values only after
   * every lookup is non-null.
   */
  private ItemUnitListActivityForPure2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwipeMenuLayout, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout itemOne, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView iv2, @NonNull ShapeImageView siv1,
      @NonNull ShapeImageView sivStatus, @NonNull ShapeTextView stvMask,
      @NonNull ShapeTextView stvMaskForWord, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhontice,
      @NonNull AppCompatTextView tvWord, @NonNull View view, @NonNull View viewClick) {
    this.rootView = rootView;
    this.clSwipeMenuLayout = clSwipeMenuLayout;
    this.guideLine = guideLine;
    this.itemOne = itemOne;
    this.iv = iv;
    this.iv2 = iv2;
    this.siv1 = siv1;
    this.sivStatus = sivStatus;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.tv1 = tv1;
    this.tvMeans = tvMeans;
    this.tvPhontice = tvPhontice;
    this.tvWord = tvWord;
    this.view = view;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitListActivityForPure2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container supplies layout params and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListActivityForPure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; addView below attaches
    // instead and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_unit_list_activity_for_pure2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListActivityForPure2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break here skips the return and reaches the throw with id set to the failing lookup; for
    // example, if iv2 and view_click are both missing, iv2 is reported because it is checked
    // first.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every id would be found.
      ConstraintLayout clSwipeMenuLayout = (ConstraintLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.item_one;
      ConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.siv1;
      ShapeImageView siv1 = ViewBindings.findChildViewById(rootView, id);
      if (siv1 == null) {
        break missingId;
      }

      id = R.id.siv_status;
      ShapeImageView sivStatus = ViewBindings.findChildViewById(rootView, id);
      if (sivStatus == null) {
        break missingId;
      }

      id = R.id.stv_mask;
      ShapeTextView stvMask = ViewBindings.findChildViewById(rootView, id);
      if (stvMask == null) {
        break missingId;
      }

      id = R.id.stv_mask_for_word;
      ShapeTextView stvMaskForWord = ViewBindings.findChildViewById(rootView, id);
      if (stvMaskForWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_phontice;
      AppCompatTextView tvPhontice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhontice == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Casts rootView a second time for the private root field; this cannot fail here, since the
      // same cast already passed above.
      return new ItemUnitListActivityForPure2Binding((ConstraintLayout) rootView, clSwipeMenuLayout,
          guideLine, itemOne, iv, iv2, siv1, sivStatus, stvMask, stvMaskForWord, tv1, tvMeans,
          tvPhontice, tvWord, view, viewClick);
    }
    // getResourceName returns the full name, for example com.welvalor.memorizewords:id/view_click.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the labelled block otherwise ends with a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

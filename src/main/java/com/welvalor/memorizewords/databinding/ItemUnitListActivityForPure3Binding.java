/*
 * Binds the item_unit_list_activity_for_pure3 layout: a ConstraintLayout root, stored both as the
 * private root and as clSwipeMenuLayout, plus eight views found by id. bind checks guide_line
 * through view_div in alphabetical order and throws a NullPointerException naming the first id not
 * found. inflate creates the tree and passes its root to bind.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemUnitListActivityForPure3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same instance as rootView; bind takes it from the root rather than finding it by
   * id.
   */
  @NonNull
  public final ConstraintLayout clSwipeMenuLayout;

  @NonNull
  public final Guideline guideLine;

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
   * Typed as plain View, so callers that need more than View methods must cast.
   */
  @NonNull
  public final View viewDiv;

  /**
   * Private constructor; instances come only from bind.
   */
  private ItemUnitListActivityForPure3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwipeMenuLayout, @NonNull Guideline guideLine,
      @NonNull ShapeTextView stvMask, @NonNull ShapeTextView stvMaskForWord,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvMeans,
      @NonNull AppCompatTextView tvPhontice, @NonNull AppCompatTextView tvWord,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.clSwipeMenuLayout = clSwipeMenuLayout;
    this.guideLine = guideLine;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.tv1 = tv1;
    this.tvMeans = tvMeans;
    this.tvPhontice = tvPhontice;
    this.tvWord = tvWord;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitListActivityForPure3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing supplies layout params and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListActivityForPure3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; addView below does the attaching, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_unit_list_activity_for_pure3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListActivityForPure3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id still naming it; if stv_mask and tv_word are
    // both missing, stv_mask is reported because it is checked earlier.
    missingId: {
      // A ClassCastException from this cast comes before any id check, for any root that is not a
      // ConstraintLayout.
      ConstraintLayout clSwipeMenuLayout = (ConstraintLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what keeps every
      // field non-null.
      return new ItemUnitListActivityForPure3Binding((ConstraintLayout) rootView, clSwipeMenuLayout,
          guideLine, stvMask, stvMaskForWord, tv1, tvMeans, tvPhontice, tvWord, viewDiv);
    }
    // getResourceName returns the full name, for example com.welvalor.memorizewords:id/view_div.
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is assigned before each break, the compiler treats it as definitely set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

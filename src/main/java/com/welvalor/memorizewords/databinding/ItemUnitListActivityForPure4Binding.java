/*
 * Binds the views of the item_unit_list_activity_for_pure4 layout to typed public fields, so
 * callers reach them without repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * included icl_opear view in its own binding before constructing the object. A missing child
 * throws instead of producing a partly filled binding, and the root must be a SwipeMenuLayout.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * The private constructor is called only from bind, after every lookup has returned a non-null
 * view, so each public field is set once and always holds a view.
 */
public final class ItemUnitListActivityForPure4Binding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AppCompatTextView atv1;

  /**
   * Holds the binding built from the included icl_opear view rather than the view itself, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear5Binding iclOpear;

  @NonNull
  public final ShapeConstraintLayout itemOne;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final ShapeTextView stvMask;

  @NonNull
  public final ShapeTextView stvMaskForWord;

  @NonNull
  public final ShapeView svStatus;

  @NonNull
  public final AppCompatTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvPhontice;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemUnitListActivityForPure4Binding(@NonNull SwipeMenuLayout rootView,
      @NonNull AppCompatTextView atv1, @NonNull LayoutDetailJdBottomOpear5Binding iclOpear,
      @NonNull ShapeConstraintLayout itemOne, @NonNull AppCompatImageView iv,
      @NonNull LinearLayout llWord, @NonNull ShapeTextView stvMask,
      @NonNull ShapeTextView stvMaskForWord, @NonNull ShapeView svStatus,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhontice,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.atv1 = atv1;
    this.iclOpear = iclOpear;
    this.itemOne = itemOne;
    this.iv = iv;
    this.llWord = llWord;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.svStatus = svStatus;
    this.tvMeans = tvMeans;
    this.tvPhontice = tvPhontice;
    this.tvWord = tvWord;
  }

  @NonNull
  @Override
  public SwipeMenuLayout getRoot() {
    // Returns the same object bind received, typed as SwipeMenuLayout instead of plain View.
    return rootView;
  }

  @NonNull
  public static ItemUnitListActivityForPure4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListActivityForPure4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root. Attaching is
    // always refused here and is done by the addView below when requested.
    View root = inflater.inflate(R.layout.item_unit_list_activity_for_pure4, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; a null parent
      // is fine only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListActivityForPure4Binding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.atv1;
      // findChildViewById is generic, so a view with this id but an incompatible type fails with
      // ClassCastException at this assignment instead of reaching the null check.
      AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
      if (atv1 == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; anything it throws
      // propagates from here and the remaining lookups do not run.
      LayoutDetailJdBottomOpear5Binding binding_iclOpear = LayoutDetailJdBottomOpear5Binding.bind(iclOpear);

      id = R.id.item_one;
      ShapeConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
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

      id = R.id.sv_status;
      ShapeView svStatus = ViewBindings.findChildViewById(rootView, id);
      if (svStatus == null) {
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

      // The root cast happens only after all lookups succeed, so a root that is not a
      // SwipeMenuLayout gives ClassCastException, not the missing-view error.
      return new ItemUnitListActivityForPure4Binding((SwipeMenuLayout) rootView, atv1,
          binding_iclOpear, itemOne, iv, llWord, stvMask, stvMaskForWord, svStatus, tvMeans,
          tvPhontice, tvWord);
    }
    // Lookups run in a fixed order and only the first missing id is reported. getResourceName
    // yields the full name, e.g. "com.welvalor.memorizewords:id/tv_word".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing null was dereferenced, so code
    // that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

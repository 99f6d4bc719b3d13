/*
 * Binds the item_unit_list_activity_for_pure11 layout, whose root is a SwipeMenuLayout, to
 * seventeen public fields: sixteen views found by id and one nested
 * LayoutDetailJdBottomOpear5Binding. inflate creates the tree, and bind walks the ids in a fixed
 * order. bind stops at the first id not found and throws a NullPointerException carrying its
 * resource name. The constructor is called only when every lookup succeeds, so each field of a
 * built object is non-null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemUnitListActivityForPure11Binding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as SwipeMenuLayout rather than as a plain View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AppCompatTextView atv1;

  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final ConstraintLayout clDel;

  @NonNull
  public final Guideline guideLine;

  /**
   * Holds the binding built from the view found at icl_opear, not that view itself.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear5Binding iclOpear;

  @NonNull
  public final ShapeConstraintLayout itemOne;

  @NonNull
  public final ShapeConstraintLayout itemTwo;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayout ll;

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
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ItemUnitListActivityForPure11Binding(@NonNull SwipeMenuLayout rootView,
      @NonNull AppCompatTextView atv1, @NonNull CheckBox cbSel, @NonNull ConstraintLayout clDel,
      @NonNull Guideline guideLine, @NonNull LayoutDetailJdBottomOpear5Binding iclOpear,
      @NonNull ShapeConstraintLayout itemOne, @NonNull ShapeConstraintLayout itemTwo,
      @NonNull AppCompatImageView iv, @NonNull LinearLayout ll, @NonNull ShapeImageView siv1,
      @NonNull ShapeImageView sivStatus, @NonNull ShapeTextView stvMask,
      @NonNull ShapeTextView stvMaskForWord, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhontice,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.atv1 = atv1;
    this.cbSel = cbSel;
    this.clDel = clDel;
    this.guideLine = guideLine;
    this.iclOpear = iclOpear;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.iv = iv;
    this.ll = ll;
    this.siv1 = siv1;
    this.sivStatus = sivStatus;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.tv1 = tv1;
    this.tvMeans = tvMeans;
    this.tvPhontice = tvPhontice;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    // Returns the same object that bind received, so callers that need a SwipeMenuLayout need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemUnitListActivityForPure11Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListActivityForPure11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only helps build layout params, and addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unit_list_activity_for_pure11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListActivityForPure11Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw, with id still set to the failed lookup; for
    // example, if cb_sel is missing the message names cb_sel, even when later ids are missing too.
    missingId: {
      // Lookups run in alphabetical order of id name, the same order as the fields, and that order
      // decides which missing id gets reported.
      id = R.id.atv1;
      AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
      if (atv1 == null) {
        break missingId;
      }

      id = R.id.cb_sel;
      CheckBox cbSel = ViewBindings.findChildViewById(rootView, id);
      if (cbSel == null) {
        break missingId;
      }

      id = R.id.cl_del;
      ConstraintLayout clDel = ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.icl_opear;
      // Found as a plain View because only the nested binding made from it is stored.
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, before the
      // lookups below run.
      LayoutDetailJdBottomOpear5Binding binding_iclOpear = LayoutDetailJdBottomOpear5Binding.bind(iclOpear);

      id = R.id.item_one;
      ShapeConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      ShapeConstraintLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      // Casts the root to SwipeMenuLayout, which throws ClassCastException for any other root
      // type; the id checks above cannot detect that case.
      return new ItemUnitListActivityForPure11Binding((SwipeMenuLayout) rootView, atv1, cbSel,
          clDel, guideLine, binding_iclOpear, itemOne, itemTwo, iv, ll, siv1, sivStatus, stvMask,
          stvMaskForWord, tv1, tvMeans, tvPhontice, tvWord);
    }
    // getResourceName returns the full name, for example com.welvalor.memorizewords:id/cb_sel.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId and this String missingId share a name, which Java allows because labels
    // have their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the item_unit_list_activity_for_pure_new layout to typed fields. It holds more children
 * than the other item bindings here, including a CheckBox and an include bound through
 * LayoutDetailJdBottomOpear8Binding. inflate builds the tree and calls bind, which resolves
 * eighteen required children in declaration order. bind then wraps the include and constructs the
 * binding around a SwipeMenuLayout root. Binding either succeeds with every field set or throws at
 * the first id it cannot find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

/**
 * Instances come only from bind through the private constructor, which runs after every lookup
 * succeeded, so all public fields refer to real views.
 */
public final class ItemUnitListActivityForPureNewBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AppCompatTextView atv1;

  /**
   * Typed as CheckBox, so the view with id cb_have_done must be a CheckBox or subclass, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbHaveDone;

  @NonNull
  public final ConstraintLayout clDel;

  @NonNull
  public final Guideline guideLine;

  /**
   * Unlike the pure and pure4 item bindings, the include here is bound with
   * LayoutDetailJdBottomOpear8Binding, so its children come from that class's fields.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear8Binding iclOpear;

  @NonNull
  public final ShapeConstraintLayout itemOne;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivHaveDone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ShapeImageView siv1;

  /**
   * Declared as plain ImageView, unlike siv1 and sivStatus, so any ImageView subclass with this id
   * is accepted.
   */
  @NonNull
  public final ImageView sivHaveDone;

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

  private ItemUnitListActivityForPureNewBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AppCompatTextView atv1, @NonNull CheckBox cbHaveDone,
      @NonNull ConstraintLayout clDel, @NonNull Guideline guideLine,
      @NonNull LayoutDetailJdBottomOpear8Binding iclOpear, @NonNull ShapeConstraintLayout itemOne,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivHaveDone,
      @NonNull LinearLayout ll, @NonNull ShapeImageView siv1, @NonNull ImageView sivHaveDone,
      @NonNull ShapeImageView sivStatus, @NonNull ShapeTextView stvMask,
      @NonNull ShapeTextView stvMaskForWord, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvMeans, @NonNull AppCompatTextView tvPhontice,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.atv1 = atv1;
    this.cbHaveDone = cbHaveDone;
    this.clDel = clDel;
    this.guideLine = guideLine;
    this.iclOpear = iclOpear;
    this.itemOne = itemOne;
    this.iv = iv;
    this.ivHaveDone = ivHaveDone;
    this.ll = ll;
    this.siv1 = siv1;
    this.sivHaveDone = sivHaveDone;
    this.sivStatus = sivStatus;
    this.stvMask = stvMask;
    this.stvMaskForWord = stvMaskForWord;
    this.tv1 = tv1;
    this.tvMeans = tvMeans;
    this.tvPhontice = tvPhontice;
    this.tvWord = tvWord;
  }

  @NonNull
  @Override
  public SwipeMenuLayout getRoot() {
    // Returns the root given to bind, already typed as SwipeMenuLayout.
    return rootView;
  }

  @NonNull
  public static ItemUnitListActivityForPureNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the root is built without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListActivityForPureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; attaching is never done by the inflater here but by
    // addView below.
    View root = inflater.inflate(R.layout.item_unit_list_activity_for_pure_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListActivityForPureNewBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.atv1;
      // Each lookup records its id before searching, so if this or any later search returns null,
      // the id left behind is exactly the one that failed.
      AppCompatTextView atv1 = ViewBindings.findChildViewById(rootView, id);
      if (atv1 == null) {
        break missingId;
      }

      id = R.id.cb_have_done;
      CheckBox cbHaveDone = ViewBindings.findChildViewById(rootView, id);
      if (cbHaveDone == null) {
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
      View iclOpear = ViewBindings.findChildViewById(rootView, id);
      if (iclOpear == null) {
        break missingId;
      }
      // Reached only with a non-null included view; any exception from the nested bind leaves this
      // method immediately, before item_one is looked up.
      LayoutDetailJdBottomOpear8Binding binding_iclOpear = LayoutDetailJdBottomOpear8Binding.bind(iclOpear);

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

      id = R.id.iv_have_done;
      AppCompatImageView ivHaveDone = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveDone == null) {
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

      id = R.id.siv_have_done;
      // The generic lookup checks against ImageView here, so a ShapeImageView or
      // AppCompatImageView with this id would also bind.
      ImageView sivHaveDone = ViewBindings.findChildViewById(rootView, id);
      if (sivHaveDone == null) {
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

      // The SwipeMenuLayout cast runs only after all eighteen lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new ItemUnitListActivityForPureNewBinding((SwipeMenuLayout) rootView, atv1, cbHaveDone,
          clDel, guideLine, binding_iclOpear, itemOne, iv, ivHaveDone, ll, siv1, sivHaveDone,
          sivStatus, stvMask, stvMaskForWord, tv1, tvMeans, tvPhontice, tvWord);
    }
    // Because checks stop at the first miss, a layout lacking several ids reports only the
    // earliest one in this order, as a full name such as
    // "com.welvalor.memorizewords:id/cb_have_done".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, which callers must catch to tell a layout
    // mismatch from a successful bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates R.layout.item_detail_jd_activity3_adapter and binds seventeen children of its
 * ConstraintLayout root. These include the ItemBJView bj, the ItemLJView lj, the
 * StateListImageView ivAdd2CustomWordsBook, the NestedScrollView nsv1, two ShapeTextView views,
 * several text views and four plain View fields, view1 to view4. inflate passes the root to bind,
 * which resolves every id in declaration order before calling the private constructor. A caller
 * therefore gets either all seventeen references or a NullPointerException naming the first id
 * that failed.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemBJView;
import com.welvalor.memorizewords.view.ItemLJView;

public final class ItemDetailJdActivity3AdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemBJView bj;

  @NonNull
  public final StateListImageView ivAdd2CustomWordsBook;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatTextView jbj;

  @NonNull
  public final AppCompatTextView jc;

  @NonNull
  public final ItemLJView lj;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final ShapeTextView stvMarkSkilled;

  @NonNull
  public final ShapeTextView stvSmartMethod;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  /**
   * Typed only as View, so the lookups for view1 to view4 accept a view of any class with that id
   * and never fail with ClassCastException.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Takes all seventeen views by position, so the argument order in bind must match this parameter
   * list; several share a type and would swap silently.
   */
  private ItemDetailJdActivity3AdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBJView bj, @NonNull StateListImageView ivAdd2CustomWordsBook,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatTextView jbj,
      @NonNull AppCompatTextView jc, @NonNull ItemLJView lj, @NonNull TextView name,
      @NonNull NestedScrollView nsv1, @NonNull ShapeTextView stvMarkSkilled,
      @NonNull ShapeTextView stvSmartMethod, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.bj = bj;
    this.ivAdd2CustomWordsBook = ivAdd2CustomWordsBook;
    this.ivCollect = ivCollect;
    this.jbj = jbj;
    this.jc = jc;
    this.lj = lj;
    this.name = name;
    this.nsv1 = nsv1;
    this.stvMarkSkilled = stvMarkSkilled;
    this.stvSmartMethod = stvSmartMethod;
    this.tv1 = tv1;
    this.tvExplain = tvExplain;
    this.tvPhoneticUs = tvPhoneticUs;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailJdActivity3AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailJdActivity3AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; false keeps the returned view as the layout
    // root that bind casts. Attaching happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_detail_jd_activity3_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailJdActivity3AdapterBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Seventeen lookups run one after another against the same root, each setting id first, and
    // the first null ends the block. For example, with tv1 and view4 both absent, the message
    // names tv1 and every lookup from tv_explain on is skipped.
    missingId: {
      id = R.id.bj;
      // Custom view classes such as ItemBJView are matched only by id. If the view with id bj has
      // another class, this assignment throws ClassCastException instead of breaking to the
      // missing-id path.
      ItemBJView bj = ViewBindings.findChildViewById(rootView, id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.iv_add_2_custom_words_book;
      StateListImageView ivAdd2CustomWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2CustomWordsBook == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.jbj;
      AppCompatTextView jbj = ViewBindings.findChildViewById(rootView, id);
      if (jbj == null) {
        break missingId;
      }

      id = R.id.jc;
      AppCompatTextView jc = ViewBindings.findChildViewById(rootView, id);
      if (jc == null) {
        break missingId;
      }

      id = R.id.lj;
      ItemLJView lj = ViewBindings.findChildViewById(rootView, id);
      if (lj == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.stv_mark_skilled;
      ShapeTextView stvMarkSkilled = ViewBindings.findChildViewById(rootView, id);
      if (stvMarkSkilled == null) {
        break missingId;
      }

      id = R.id.stv_smart_method;
      ShapeTextView stvSmartMethod = ViewBindings.findChildViewById(rootView, id);
      if (stvSmartMethod == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_us;
      AppCompatTextView tvPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUs == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView is the last check
      // and throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDetailJdActivity3AdapterBinding((ConstraintLayout) rootView, bj,
          ivAdd2CustomWordsBook, ivCollect, jbj, jc, lj, name, nsv1, stvMarkSkilled, stvSmartMethod,
          tv1, tvExplain, tvPhoneticUs, view1, view2, view3, view4);
    }
    // id still holds the int of the failed lookup. getResourceName turns it into the resource's
    // full name, which is appended to the message of the NullPointerException thrown to the
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_teaching_material_search_activity layout, a ConstraintLayout root with ten
 * required children, the largest set here. It has the cover, name, grade and count views shared
 * with the teaching-material item bindings. It adds a Space, a second ShapeTextView for
 * stv_text_book, a plain TextView for tv_dict_label and a background View. Inflating always passes
 * through bind, which checks the ten ids one after another and builds the binding only if all are
 * found, so every public field is set once and never null.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemSelectTeachingMaterialSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUnSkilledWord;

  @NonNull
  public final ShapeImageView sivCover;

  /**
   * Declared as android.widget.Space, so a child with id sp of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Space sp;

  @NonNull
  public final ShapeTextView stvLearnedTo;

  @NonNull
  public final ShapeTextView stvTextBook;

  /**
   * Typed as the framework TextView, not AppCompatTextView, so bind accepts either class under
   * tv_dict_label.
   */
  @NonNull
  public final TextView tvDictLabel;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Typed as a plain View, so a child of any view class with id view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  /**
   * Takes the eleven views, root first, then the children in the order bind finds them. It is
   * private, so no instance exists without that check.
   */
  private ItemSelectTeachingMaterialSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUnSkilledWord, @NonNull ShapeImageView sivCover,
      @NonNull Space sp, @NonNull ShapeTextView stvLearnedTo, @NonNull ShapeTextView stvTextBook,
      @NonNull TextView tvDictLabel, @NonNull AppCompatTextView tvGradeName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivUnSkilledWord = ivUnSkilledWord;
    this.sivCover = sivCover;
    this.sp = sp;
    this.stvLearnedTo = stvLearnedTo;
    this.stvTextBook = stvTextBook;
    this.tvDictLabel = tvDictLabel;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTeachingMaterialSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate paths end here. Passing parent only lends layout params, and attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static ItemSelectTeachingMaterialSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_teaching_material_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_un_skilled_word, siv_cover, sp, stv_learned_to, stv_text_book,
   * tv_dict_label, tv_grade_name, tv_name, tv_num, view_bg. If the first five exist but
   * tv_dict_label does not, id is R.id.tv_dict_label at the break and the last four are never
   * searched.
   */
  @NonNull
  public static ItemSelectTeachingMaterialSearchActivityBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_un_skilled_word;
      AppCompatImageView ivUnSkilledWord = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSkilledWord == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.stv_learned_to;
      ShapeTextView stvLearnedTo = ViewBindings.findChildViewById(rootView, id);
      if (stvLearnedTo == null) {
        break missingId;
      }

      id = R.id.stv_text_book;
      ShapeTextView stvTextBook = ViewBindings.findChildViewById(rootView, id);
      if (stvTextBook == null) {
        break missingId;
      }

      id = R.id.tv_dict_label;
      TextView tvDictLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDictLabel == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemSelectTeachingMaterialSearchActivityBinding((ConstraintLayout) rootView,
          ivUnSkilledWord, sivCover, sp, stvLearnedTo, stvTextBook, tvDictLabel, tvGradeName, tvName,
          tvNum, viewBg);
    }
    // Turns the numeric id into its full resource name, so the exception identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_teaching_material_fragment1 layout: a ConstraintLayout root with seven
 * required children, including a cover image, name, grade and count texts, and a plain View named
 * viewClick. Callers either inflate through one of the two inflate methods or hand an existing
 * view to bind. Both routes build the object only after every child lookup succeeds, so each
 * public field is non-null for the life of the binding. The fields are final and public, so
 * callers read the views directly, while getRoot returns the root for attaching or for setting as
 * content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ItemSelectTeachingMaterialFragment1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUnSkilledWord;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final ShapeTextView stvLearnedTo;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final View viewClick;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private ItemSelectTeachingMaterialFragment1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUnSkilledWord, @NonNull ShapeImageView sivCover,
      @NonNull ShapeTextView stvLearnedTo, @NonNull AppCompatTextView tvGradeName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivUnSkilledWord = ivUnSkilledWord;
    this.sivCover = sivCover;
    this.stvLearnedTo = stvLearnedTo;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root's layout params are
   * not derived from one and nothing is attached.
   */
  @NonNull
  public static ItemSelectTeachingMaterialFragment1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTeachingMaterialFragment1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_teaching_material_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its variable, so a child found under an expected id but of another
   * class throws ClassCastException. Lookup order is iv_un_skilled_word, siv_cover,
   * stv_learned_to, tv_grade_name, tv_name, tv_num, then view_click. The first id not found is the
   * one named in the exception, for example tv_num when the five before it exist.
   */
  @NonNull
  public static ItemSelectTeachingMaterialFragment1Binding bind(@NonNull View rootView) {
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

      id = R.id.stv_learned_to;
      ShapeTextView stvLearnedTo = ViewBindings.findChildViewById(rootView, id);
      if (stvLearnedTo == null) {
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

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new ItemSelectTeachingMaterialFragment1Binding((ConstraintLayout) rootView,
          ivUnSkilledWord, sivCover, stvLearnedTo, tvGradeName, tvName, tvNum, viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

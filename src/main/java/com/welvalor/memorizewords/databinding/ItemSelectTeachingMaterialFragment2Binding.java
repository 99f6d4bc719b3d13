/*
 * Binds the item_select_teaching_material_fragment2 layout, a ConstraintLayout with six required
 * children: an image view, a shaped cover image, a shaped text view and three text views. It has
 * the same field names and types as the fragment1 binding minus viewClick. It inflates its own
 * layout resource, though, so the two bindings are not interchangeable. bind is the only place an
 * instance is built, and both inflate methods end there.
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

public final class ItemSelectTeachingMaterialFragment2Binding implements ViewBinding {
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

  private ItemSelectTeachingMaterialFragment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUnSkilledWord, @NonNull ShapeImageView sivCover,
      @NonNull ShapeTextView stvLearnedTo, @NonNull AppCompatTextView tvGradeName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.ivUnSkilledWord = ivUnSkilledWord;
    this.sivCover = sivCover;
    this.stvLearnedTo = stvLearnedTo;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTeachingMaterialFragment2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for layout params but left unattached, and addView attaches
   * it when asked. That step needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemSelectTeachingMaterialFragment2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_teaching_material_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks six ids in order and stops at the first one it cannot find. For a layout with only
   * iv_un_skilled_word and siv_cover, id is R.id.stv_learned_to when the block is left, and the
   * message carries that id's full resource name.
   */
  @NonNull
  public static ItemSelectTeachingMaterialFragment2Binding bind(@NonNull View rootView) {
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

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root is some other view type.
      return new ItemSelectTeachingMaterialFragment2Binding((ConstraintLayout) rootView,
          ivUnSkilledWord, sivCover, stvLearnedTo, tvGradeName, tvName, tvNum);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

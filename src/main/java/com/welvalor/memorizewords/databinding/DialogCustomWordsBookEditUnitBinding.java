/*
 * Binds the dialog_custom_words_book_edit_unit layout, exposing a gradient confirm text, a close
 * icon, a RecyclerView, a new-unit shape layout with its text, and a word-count text as final
 * fields. inflate builds the view tree and passes it to bind; bind resolves all six children by ID
 * in a fixed order, and the first absent one stops construction with an exception naming that ID.
 * getRoot hands back the same view that was given to bind.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogCustomWordsBookEditUnitBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final GradientTextView gtvConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout sllNewUnit;

  @NonNull
  public final ShapeTextView stvNewUnit;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  private DialogCustomWordsBookEditUnitBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull GradientTextView gtvConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull ShapeLinearLayout sllNewUnit,
      @NonNull ShapeTextView stvNewUnit, @NonNull AppCompatTextView tvWordsCount) {
    this.rootView = rootView;
    this.gtvConfirm = gtvConfirm;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.sllNewUnit = sllNewUnit;
    this.stvNewUnit = stvNewUnit;
    this.tvWordsCount = tvWordsCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomWordsBookEditUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomWordsBookEditUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, which bind needs;
    // the parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_custom_words_book_edit_unit, parent, false);
    if (attachToParent) {
      // Reaching this with a null parent throws a NullPointerException, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomWordsBookEditUnitBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks to the code after this block, leaving id set to the ID that
    // was not found; the order of lookups below therefore decides which ID is reported when
    // several are absent.
    missingId: {
      id = R.id.gtv_confirm;
      // findChildViewById searches below the root, never the root itself, and returns null when no
      // view carries the ID.
      GradientTextView gtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (gtvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sll_new_unit;
      ShapeLinearLayout sllNewUnit = ViewBindings.findChildViewById(rootView, id);
      if (sllNewUnit == null) {
        break missingId;
      }

      id = R.id.stv_new_unit;
      ShapeTextView stvNewUnit = ViewBindings.findChildViewById(rootView, id);
      if (stvNewUnit == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // The layout root must be a ShapeConstraintLayout for this cast; otherwise bind fails with
      // ClassCastException even when every child was found.
      return new DialogCustomWordsBookEditUnitBinding((ShapeConstraintLayout) rootView, gtvConfirm,
          ivClose, recyclerView, sllNewUnit, stvNewUnit, tvWordsCount);
    }
    // Builds the error text from the resource name of the ID left in id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

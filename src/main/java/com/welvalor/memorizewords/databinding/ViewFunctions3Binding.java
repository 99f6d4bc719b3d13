/*
 * Wraps the view_functions3 layout in a typed holder of one image view and eight text views under
 * a ConstraintLayout root. Both inflate overloads create the tree and pass it to bind. bind
 * resolves each child in a fixed order and constructs the holder only after all nine lookups
 * succeed; the first failure throws, so a returned holder has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class ViewFunctions3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMarkSkilled;

  @NonNull
  public final AppCompatTextView tvCollector;

  @NonNull
  public final AppCompatTextView tvErrorCorrect;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final AppCompatTextView tvMakeNote;

  @NonNull
  public final AppCompatTextView tvMarkSkilled;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvWriteFromMemory;

  @NonNull
  public final AppCompatTextView tvWrongBook;

  private ViewFunctions3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMarkSkilled, @NonNull AppCompatTextView tvCollector,
      @NonNull AppCompatTextView tvErrorCorrect, @NonNull TextView tvExpansion,
      @NonNull AppCompatTextView tvMakeNote, @NonNull AppCompatTextView tvMarkSkilled,
      @NonNull AppCompatTextView tvSetting, @NonNull AppCompatTextView tvWriteFromMemory,
      @NonNull AppCompatTextView tvWrongBook) {
    this.rootView = rootView;
    this.ivMarkSkilled = ivMarkSkilled;
    this.tvCollector = tvCollector;
    this.tvErrorCorrect = tvErrorCorrect;
    this.tvExpansion = tvExpansion;
    this.tvMakeNote = tvMakeNote;
    this.tvMarkSkilled = tvMarkSkilled;
    this.tvSetting = tvSetting;
    this.tvWriteFromMemory = tvWriteFromMemory;
    this.tvWrongBook = tvWrongBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunctions3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no container LayoutParams, and layout_
    // attributes on it apply only after a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunctions3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent. The addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.view_functions3, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewFunctions3Binding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break, id names the first child that
    // could not be found.
    int id;
    missingId: {
      id = R.id.iv_mark_skilled;
      // The search covers only descendants of rootView; if rootView is not a ViewGroup, this
      // returns null and leads to the exception below.
      AppCompatImageView ivMarkSkilled = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkSkilled == null) {
        break missingId;
      }

      id = R.id.tv_collector;
      AppCompatTextView tvCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvCollector == null) {
        break missingId;
      }

      id = R.id.tv_error_correct;
      AppCompatTextView tvErrorCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCorrect == null) {
        break missingId;
      }

      id = R.id.tv_expansion;
      TextView tvExpansion = ViewBindings.findChildViewById(rootView, id);
      if (tvExpansion == null) {
        break missingId;
      }

      id = R.id.tv_make_note;
      AppCompatTextView tvMakeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeNote == null) {
        break missingId;
      }

      id = R.id.tv_mark_skilled;
      AppCompatTextView tvMarkSkilled = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkSkilled == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_write_from_memory;
      AppCompatTextView tvWriteFromMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteFromMemory == null) {
        break missingId;
      }

      id = R.id.tv_wrong_book;
      AppCompatTextView tvWrongBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongBook == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new ViewFunctions3Binding((ConstraintLayout) rootView, ivMarkSkilled, tvCollector,
          tvErrorCorrect, tvExpansion, tvMakeNote, tvMarkSkilled, tvSetting, tvWriteFromMemory,
          tvWrongBook);
    }
    // Example: with every child present except tv_setting, six lookups pass and the seventh breaks
    // with id = R.id.tv_setting. The message then ends in "<package>:id/tv_setting", and
    // tv_write_from_memory and tv_wrong_book are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_new_study_opear_view, a ConstraintLayout root holding an edit icon, two plain Views
 * named line and line1, a RadioGroup and two RadioButtons, and two ShapeTextViews. bind looks up
 * all eight children by ID in a fixed order and either constructs the holder or throws naming the
 * first ID it could not find. The RadioGroup and the buttons are separate fields, so callers can
 * read the group's checked state or address each button directly.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class LayoutNewStudyOpearViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * line1.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbUs;

  @NonNull
  public final RadioGroup rgEnUs;

  @NonNull
  public final ShapeTextView stvEdit;

  @NonNull
  public final ShapeTextView stvVoice;

  /**
   * Called only from bind once all eight views are found.
   */
  private LayoutNewStudyOpearViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull View line, @NonNull View line1,
      @NonNull RadioButton rbEn, @NonNull RadioButton rbUs, @NonNull RadioGroup rgEnUs,
      @NonNull ShapeTextView stvEdit, @NonNull ShapeTextView stvVoice) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.line = line;
    this.line1 = line1;
    this.rbEn = rbEn;
    this.rbUs = rbUs;
    this.rgEnUs = rgEnUs;
    this.stvEdit = stvEdit;
    this.stvVoice = stvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewStudyOpearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewStudyOpearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the layout root for bind; parent supplies layout params and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_study_opear_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewStudyOpearViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is iv_edit, line, line1, rb_en, rb_us, rg_en_us, stv_edit, stv_voice; the first
    // missing one is reported. Example: with rb_us and stv_voice both absent, the message names
    // rb_us and stv_edit is never searched.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById is generic, so the result is inferred as View here and needs no cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rb_en;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rb_us;
      RadioButton rbUs = ViewBindings.findChildViewById(rootView, id);
      if (rbUs == null) {
        break missingId;
      }

      id = R.id.rg_en_us;
      RadioGroup rgEnUs = ViewBindings.findChildViewById(rootView, id);
      if (rgEnUs == null) {
        break missingId;
      }

      id = R.id.stv_edit;
      ShapeTextView stvEdit = ViewBindings.findChildViewById(rootView, id);
      if (stvEdit == null) {
        break missingId;
      }

      id = R.id.stv_voice;
      ShapeTextView stvVoice = ViewBindings.findChildViewById(rootView, id);
      if (stvVoice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNewStudyOpearViewBinding((ConstraintLayout) rootView, ivEdit, line, line1,
          rbEn, rbUs, rgEnUs, stvEdit, stvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_custom_words_book_import_word_new layout: a ConstraintLayout
 * root with eight required children, including an image view, a ShapeEditText, a
 * StatusBarHeightView, two ShapeTextView instances, a GradientTextView, a TextView and a plain
 * View. inflate creates the root and passes it to bind. bind resolves each child by ID in a fixed
 * order and returns a complete binding, or throws with the name of the first ID it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityCustomWordsBookImportWordNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeEditText setWord;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvImport;

  /**
   * Typed as GradientTextView even though the name shares the stv prefix with the ShapeTextView
   * fields stvImport and stvUnit.
   */
  @NonNull
  public final GradientTextView stvTitle;

  @NonNull
  public final ShapeTextView stvUnit;

  @NonNull
  public final TextView tvPhoto;

  /**
   * A plain View looked up by the ID view. Only base View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, and no field can be null.
   */
  private ActivityCustomWordsBookImportWordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeEditText setWord,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvImport,
      @NonNull GradientTextView stvTitle, @NonNull ShapeTextView stvUnit,
      @NonNull TextView tvPhoto, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.setWord = setWord;
    this.statusBar = statusBar;
    this.stvImport = stvImport;
    this.stvTitle = stvTitle;
    this.stvUnit = stvUnit;
    this.tvPhoto = tvPhoto;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWordsBookImportWordNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root, for example by
    // passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWordsBookImportWordNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters, and the
    // addView below handles attachment. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_words_book_import_word_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWordsBookImportWordNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed. If
    // the layout lacks stv_unit, the checks for iv_back through stv_title pass and stv_unit is
    // reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.set_word;
      ShapeEditText setWord = ViewBindings.findChildViewById(rootView, id);
      if (setWord == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_import;
      ShapeTextView stvImport = ViewBindings.findChildViewById(rootView, id);
      if (stvImport == null) {
        break missingId;
      }

      id = R.id.stv_title;
      GradientTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.stv_unit;
      ShapeTextView stvUnit = ViewBindings.findChildViewById(rootView, id);
      if (stvUnit == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityCustomWordsBookImportWordNewBinding((ConstraintLayout) rootView, ivBack,
          setWord, statusBar, stvImport, stvTitle, stvUnit, tvPhoto, view);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_new_words_book layout to eight typed, non-null child fields plus its
 * ConstraintLayout root. inflate creates the view tree and delegates to bind. bind walks the
 * required ids in a fixed order, fails on the first absent one with a NullPointerException naming
 * it, and otherwise passes every found view to the private constructor. Callers use getRoot for
 * the view to show and the public fields to read or wire the checkbox, input field and images.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeEditText;
import com.welvalor.memorizewords.R;

/**
 * Instances exist only through bind; each field is set once in the constructor.
 */
public final class DialogNewWordsBookBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout; any other root type throws ClassCastException
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A checkbox widget, so callers read its checked state from this field.
   */
  @NonNull
  public final AppCompatCheckBox cbSetDefault;

  @NonNull
  public final GradientTextView gtvTitle;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivPlsInputBookName;

  /**
   * The text input is a ShapeEditText; the view with id set_input must be that class or bind fails
   * on the implicit cast.
   */
  @NonNull
  public final ShapeEditText setInput;

  @NonNull
  public final Space sp;

  /**
   * Declared as the plain framework TextView, unlike the image fields, which use AppCompat types.
   */
  @NonNull
  public final TextView tvTips;

  private DialogNewWordsBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSetDefault, @NonNull GradientTextView gtvTitle,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivConfirm,
      @NonNull AppCompatImageView ivPlsInputBookName, @NonNull ShapeEditText setInput,
      @NonNull Space sp, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbSetDefault = cbSetDefault;
    this.gtvTitle = gtvTitle;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivPlsInputBookName = ivPlsInputBookName;
    this.setInput = setInput;
    this.sp = sp;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewWordsBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent makes the inflater drop the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewWordsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params, and the inflater is told not to
    // attach. Adding happens below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_new_words_book, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewWordsBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order here is the order of checking: when several views are missing, only the
      // first one in this list is reported.
      id = R.id.cb_set_default;
      AppCompatCheckBox cbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetDefault == null) {
        break missingId;
      }

      id = R.id.gtv_title;
      GradientTextView gtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (gtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_pls_input_book_name;
      AppCompatImageView ivPlsInputBookName = ViewBindings.findChildViewById(rootView, id);
      if (ivPlsInputBookName == null) {
        break missingId;
      }

      id = R.id.set_input;
      ShapeEditText setInput = ViewBindings.findChildViewById(rootView, id);
      if (setInput == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned a view.
      return new DialogNewWordsBookBinding((ConstraintLayout) rootView, cbSetDefault, gtvTitle,
          ivCancel, ivConfirm, ivPlsInputBookName, setInput, sp, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, such as
    // "com.welvalor.memorizewords:id/set_input", so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

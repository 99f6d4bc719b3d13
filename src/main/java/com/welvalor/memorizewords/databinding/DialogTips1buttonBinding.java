/*
 * Binds the dialog_tips_1button layout, a ConstraintLayout root, to five typed children: a Space,
 * a ShapeView background, two text views for content and title, and a ShapeTextView named tvYes.
 * inflate builds the tree and calls bind. bind finds each child by id, stops at the first one
 * missing and throws with its name, or else wraps all five with the root. Callers use getRoot as
 * the dialog's content view and fill the text views through the public fields.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class DialogTips1buttonBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing. It is still required: bind fails if no view with R.id.space exists.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as ShapeTextView despite the tv prefix, so a plain text view under R.id.tv_yes would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvYes;

  private DialogTips1buttonBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
      @NonNull ShapeView svBg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.space = space;
    this.svBg = svBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTips1buttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTips1buttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, which bind casts;
    // attachment, if requested, happens just below.
    View root = inflater.inflate(R.layout.dialog_tips_1button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTips1buttonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Five lookups in field order: space, sv_bg, tv_content, tv_title, tv_yes. With tv_title and
    // tv_yes both missing, only tv_title is named.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogTips1buttonBinding((ConstraintLayout) rootView, space, svBg, tvContent,
          tvTitle, tvYes);
    }
    // Reached only by a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

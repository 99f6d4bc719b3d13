/*
 * Wraps the dialog_custom_words_book_detail_edit_book layout in an object whose final fields point
 * straight at its close icon, spacer, text view and background view. Both inflate overloads end in
 * bind, which looks up each required child by ID and either builds the object or throws, so no
 * instance ever holds a null view.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class DialogCustomWordsBookDetailEditBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Space sp;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final View viewBg;

  private DialogCustomWordsBookDetailEditBookBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull Space sp, @NonNull AppCompatTextView tv1,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sp = sp;
    this.tv1 = tv1;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomWordsBookDetailEditBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomWordsBookDetailEditBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, while a
    // non-null parent still supplies matching layout params; the root is attached by hand just
    // below when asked.
    View root = inflater.inflate(R.layout.dialog_custom_words_book_detail_edit_book, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so that case needs a non-null parent or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomWordsBookDetailEditBookBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID being sought, so the
    // error names the first missing view in check order; with iv_close found but sp absent, the
    // message names sp.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type makes bind
      // throw ClassCastException.
      return new DialogCustomWordsBookDetailEditBookBinding((FrameLayout) rootView, ivClose, sp,
          tv1, viewBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

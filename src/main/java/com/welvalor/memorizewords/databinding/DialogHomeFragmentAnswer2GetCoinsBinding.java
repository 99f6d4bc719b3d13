/*
 * Binds the dialog_home_fragment_answer_2_get_coins layout: a ConstraintLayout root with a close
 * image, a RecyclerView, a counter TextView, the DrawableTextView tvPhonetic, the tvWord text view
 * and a plain View named viewQsrzqddc. Inflation always goes through bind, which needs all six
 * children present, checks them in the listed order and stops at the first gap. The resulting
 * object keeps the views as public final fields, so each layout id becomes one field of a fixed
 * type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.welvalor.memorizewords.R;

public final class DialogHomeFragmentAnswer2GetCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Typed only as View, so callers get just the base View API through this field.
   */
  @NonNull
  public final View viewQsrzqddc;

  private DialogHomeFragmentAnswer2GetCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCounter, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvWord, @NonNull View viewQsrzqddc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvCounter = tvCounter;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
    this.viewQsrzqddc = viewQsrzqddc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeFragmentAnswer2GetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFragmentAnswer2GetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_fragment_answer_2_get_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeFragmentAnswer2GetCoinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.tv_counter;
      // The generic lookup casts its result to the type of the local variable. If the layout
      // element at tv_counter is not a TextView, this assignment throws ClassCastException instead
      // of the missing-id error.
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_qsrzqddc;
      View viewQsrzqddc = ViewBindings.findChildViewById(rootView, id);
      if (viewQsrzqddc == null) {
        break missingId;
      }

      return new DialogHomeFragmentAnswer2GetCoinsBinding((ConstraintLayout) rootView, ivClose,
          recyclerView, tvCounter, tvPhonetic, tvWord, viewQsrzqddc);
    }
    // For example, if tv_word is missing, iv_close through tv_phonetic are found first and id is
    // left at R.id.tv_word. view_qsrzqddc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

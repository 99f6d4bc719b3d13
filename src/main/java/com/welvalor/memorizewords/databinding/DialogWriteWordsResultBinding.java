/*
 * Binds the dialog_write_words_result layout. inflate loads the layout and hands its root to bind,
 * which finds six child views by id and keeps them in final fields, with the ConstraintLayout root
 * returned by getRoot. bind builds the object only after all six lookups succeed. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first id it could
 * not find. The binding holds no other state, and nothing changes the fields after construction.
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

import com.welvalor.memorizewords.R;

public final class DialogWriteWordsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView tvAnswerResult;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvCurrectWord;

  @NonNull
  public final AppCompatTextView tvTimes;

  /**
   * This field is typed as plain View, so the view_btn_bg child can be of any view class without
   * failing bind.
   */
  @NonNull
  public final View viewBtnBg;

  private DialogWriteWordsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView tvAnswerResult,
      @NonNull AppCompatTextView tvBtn, @NonNull AppCompatTextView tvCurrectWord,
      @NonNull AppCompatTextView tvTimes, @NonNull View viewBtnBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvAnswerResult = tvAnswerResult;
    this.tvBtn = tvBtn;
    this.tvCurrectWord = tvCurrectWord;
    this.tvTimes = tvTimes;
    this.viewBtnBg = viewBtnBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteWordsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root comes back detached without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteWordsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only contributes layout params.
    // The explicit addView below does the attaching and needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.dialog_write_words_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteWordsResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      // The checks run in the same order as the fields. If tv_btn and tv_times are both missing,
      // the block breaks at tv_btn, and only that id appears in the error.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_answer_result;
      AppCompatTextView tvAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_currect_word;
      AppCompatTextView tvCurrectWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrectWord == null) {
        break missingId;
      }

      id = R.id.tv_times;
      AppCompatTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.view_btn_bg;
      // This is the last lookup, so reaching the return below means all six ids were found.
      View viewBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogWriteWordsResultBinding((ConstraintLayout) rootView, iv, tvAnswerResult,
          tvBtn, tvCurrectWord, tvTimes, viewBtnBg);
    }
    // id was left at the failed lookup's value, and getResourceName maps it to the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

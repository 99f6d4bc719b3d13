/*
 * Binds the dialog_write_words_result_castle layout, which uses the same ids as the plain result
 * dialog plus sp_limit. inflate loads the layout and passes the root to bind, which checks seven
 * child ids in field order. It then wraps the views and the ConstraintLayout root in one immutable
 * object. The first id that cannot be found stops bind with a NullPointerException naming that
 * resource, and the later ids are not checked.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class DialogWriteWordsResultCastleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * A Space draws nothing, yet it is looked up and required like the visible views. A layout
   * without sp_limit therefore fails bind too.
   */
  @NonNull
  public final Space spLimit;

  @NonNull
  public final AppCompatTextView tvAnswerResult;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvCurrectWord;

  @NonNull
  public final AppCompatTextView tvTimes;

  @NonNull
  public final View viewBtnBg;

  private DialogWriteWordsResultCastleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull Space spLimit,
      @NonNull AppCompatTextView tvAnswerResult, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvCurrectWord, @NonNull AppCompatTextView tvTimes,
      @NonNull View viewBtnBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.spLimit = spLimit;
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
  public static DialogWriteWordsResultCastleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteWordsResultCastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent is used only for layout params. The addView
    // below does the attaching when attachToParent is true, which requires parent to be non-null
    // in that case.
    View root = inflater.inflate(R.layout.dialog_write_words_result_castle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteWordsResultCastleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      // Each lookup assigns id before searching, so when a break happens, id names the view that
      // failed. If sp_limit and tv_btn are both absent, only sp_limit is reported.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sp_limit;
      Space spLimit = ViewBindings.findChildViewById(rootView, id);
      if (spLimit == null) {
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
      // This is the final lookup, so passing it means all seven children exist.
      View viewBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogWriteWordsResultCastleBinding((ConstraintLayout) rootView, iv, spLimit,
          tvAnswerResult, tvBtn, tvCurrectWord, tvTimes, viewBtnBg);
    }
    // id still holds the failed lookup's value. getResourceName gives its full resource name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

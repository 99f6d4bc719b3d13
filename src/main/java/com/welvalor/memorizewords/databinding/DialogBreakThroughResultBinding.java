/*
 * Holds direct references to the nine child views of the break-through result dialog layout, so
 * callers read them as fields instead of looking each one up. Either inflate overload inflates
 * R.layout.dialog_break_through_result and hands the result to bind, or a caller can call bind on
 * a view tree already built from that layout. bind resolves every field before the private
 * constructor runs, so an instance exists only when all nine views were found. The object keeps no
 * state beyond these final references.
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

public final class DialogBreakThroughResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBtnYes;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvCongratulateWord;

  @NonNull
  public final AppCompatTextView tvExamTime;

  @NonNull
  public final TextView tvReExam;

  @NonNull
  public final AppCompatTextView tvScope;

  @NonNull
  public final AppCompatTextView tvUnitName;

  @NonNull
  public final View viewBg;

  private DialogBreakThroughResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivBtnYes,
      @NonNull AppCompatTextView tvBookName, @NonNull AppCompatTextView tvCongratulateWord,
      @NonNull AppCompatTextView tvExamTime, @NonNull TextView tvReExam,
      @NonNull AppCompatTextView tvScope, @NonNull AppCompatTextView tvUnitName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBtnYes = ivBtnYes;
    this.tvBookName = tvBookName;
    this.tvCongratulateWord = tvCongratulateWord;
    this.tvExamTime = tvExamTime;
    this.tvReExam = tvReExam;
    this.tvScope = tvScope;
    this.tvUnitName = tvUnitName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreakThroughResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root is returned unattached and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakThroughResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for root from it, while
    // attachment stays false here and is done by the explicit addView below; when attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_break_through_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreakThroughResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The order of the lookups decides which id is reported: if iv_avatar is present but
    // iv_btn_yes is absent, the break leaves id at R.id.iv_btn_yes and the later views are never
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_btn_yes;
      AppCompatImageView ivBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnYes == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_congratulate_word;
      AppCompatTextView tvCongratulateWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulateWord == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      AppCompatTextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_re_exam;
      TextView tvReExam = ViewBindings.findChildViewById(rootView, id);
      if (tvReExam == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      AppCompatTextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      AppCompatTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this
      // line throw ClassCastException instead of the missing-view error.
      return new DialogBreakThroughResultBinding((ConstraintLayout) rootView, ivAvatar, ivBtnYes,
          tvBookName, tvCongratulateWord, tvExamTime, tvReExam, tvScope, tvUnitName, viewBg);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_break_through_classical3 layout to typed final fields, so screen
 * code reaches each child without its own lookups. Both inflate overloads inflate that layout and
 * then hand the root to bind; callers that already hold an inflated root can call bind directly.
 * bind looks up seventeen children by id in a fixed order and builds the object only when every
 * one is found; otherwise it stops at the first absent id and throws. getRoot gives back the
 * ConstraintLayout that all the fields were found under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

public final class ActivityBreakThroughClassical3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reached only through getRoot, which returns it typed
   * as ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the child that bind found under the matching id; since
   * bind never constructs with a null argument, none of them is ever null.
   */
  @NonNull
  public final AppCompatImageView ivAnswerEffect;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StateListImageView ivModelSwitch;

  @NonNull
  public final AppCompatImageView ivMusicToggle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityBreakThroughClassical3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnswerEffect, @NonNull AppCompatImageView ivBack,
      @NonNull StateListImageView ivModelSwitch, @NonNull AppCompatImageView ivMusicToggle,
      @NonNull RecyclerView recyclerView, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvErrorCount,
      @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivBack = ivBack;
    this.ivModelSwitch = ivModelSwitch;
    this.ivMusicToggle = ivMusicToggle;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvErrorCount = tvErrorCount;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityBreakThroughClassical3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughClassical3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_break_through_classical3, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThroughClassical3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the throw after the block,
    // and only a full pass reaches the return.
    missingId: {
      // Each step assigns id before searching rootView's descendants; if several views are absent,
      // only the first in this order, here iv_answer_effect, is reported.
      id = R.id.iv_answer_effect;
      AppCompatImageView ivAnswerEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerEffect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_model_switch;
      StateListImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_music_toggle;
      AppCompatImageView ivMusicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicToggle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      AppCompatTextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      AppCompatTextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      DrawableTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast happens only after all seventeen lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityBreakThroughClassical3Binding((ConstraintLayout) rootView, ivAnswerEffect,
          ivBack, ivModelSwitch, ivMusicToggle, recyclerView, statusBar, tv1, tv2, tv3,
          tvCorrectCount, tvCountDown, tvErrorCount, tvNum, tvPhonetic, tvTips, tvTotal, tvWord);
    }
    // Turns the numeric id into its resource name in package:id/entry form, so a missing tv_word
    // reads as ...:id/tv_word instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads declare nothing and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

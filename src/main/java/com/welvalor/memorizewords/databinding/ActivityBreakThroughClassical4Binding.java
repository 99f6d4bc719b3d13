/*
 * Binds the views of the activity_break_through_classical4 layout to typed final fields: the same
 * screen controls as the third variant plus an edit box, commit and next buttons and a means text,
 * and without a word text. Both inflate overloads inflate the layout and end in bind, which
 * callers may also call directly on a root they already inflated. bind resolves twenty-one
 * children by id in a fixed order and constructs the object only if all are present, otherwise
 * throwing with the resource name of the first one missing. getRoot returns the ConstraintLayout
 * under which every field was found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.welvalor.memorizewords.R;

public final class ActivityBreakThroughClassical4Binding implements ViewBinding {
  /**
   * Root of the inflated layout; private, exposed through getRoot typed as ConstraintLayout to
   * satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public field after it is set once by the constructor from a successful lookup
   * in bind, so code using the binding can dereference them without null checks.
   */
  @NonNull
  public final AppCompatEditText etWord;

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
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Private constructor: the only path to an instance is bind, which has already rejected any
   * absent child.
   */
  private ActivityBreakThroughClassical4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etWord, @NonNull AppCompatImageView ivAnswerEffect,
      @NonNull AppCompatImageView ivBack, @NonNull StateListImageView ivModelSwitch,
      @NonNull AppCompatImageView ivMusicToggle, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tvCommit, @NonNull AppCompatTextView tvCorrectCount,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvErrorCount,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivBack = ivBack;
    this.ivModelSwitch = ivModelSwitch;
    this.ivMusicToggle = ivMusicToggle;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCommit = tvCommit;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvErrorCount = tvErrorCount;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation, equal to inflate(inflater, null, false); layout params on the root tag
   * are not applied because there is no container to resolve them.
   */
  @NonNull
  public static ActivityBreakThroughClassical4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughClassical4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is this layout's root, which
    // bind expects; the parent, if any, only provides layout params at this point.
    View root = inflater.inflate(R.layout.activity_break_through_classical4, parent, false);
    // Adding to the parent is done here by hand, so attachToParent true with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThroughClassical4Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies which
    // lookup failed.
    int id;
    // Labeled block as a single exit point for failures: a break from any null check skips the
    // return and lands on the throw.
    missingId: {
      // Order matters only for reporting: id is set before each search, so when both et_word and
      // tv_total are absent, the exception names et_word.
      id = R.id.et_word;
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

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

      id = R.id.tv_commit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      id = R.id.tv_means;
      // The one lookup typed as VerticalScrollableTextView; a view under tv_means of another class
      // is not treated as missing, since only a null result triggers the break.
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      // Reached only when all twenty-one lookups succeed; the ConstraintLayout cast comes last, so
      // a wrong root type surfaces as ClassCastException, not as a missing view.
      return new ActivityBreakThroughClassical4Binding((ConstraintLayout) rootView, etWord,
          ivAnswerEffect, ivBack, ivModelSwitch, ivMusicToggle, recyclerView, statusBar, tv1, tv2,
          tv3, tvCommit, tvCorrectCount, tvCountDown, tvErrorCount, tvMeans, tvNext, tvNum,
          tvPhonetic, tvTips, tvTotal);
    }
    // getResourceName converts the failed id into package:id/entry form, for example
    // ...:id/tv_next, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as the unchecked NullPointerException, which propagates out of bind and out of either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

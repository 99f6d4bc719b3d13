/*
 * Binds the views of the activity_break_through_classical6 layout into one object whose twenty
 * public fields are typed, non-null references to its child views. inflate builds the view tree
 * from the layout, optionally adds it to a parent, and hands the root to bind. bind resolves each
 * ID in a fixed order under that root and, at the first one it cannot find, throws with the view's
 * resource name. Otherwise it hands every view to the private constructor, so a binding that
 * exists has all of its fields set. Unlike the classical5 write binding, this one also requires
 * tv1, tv_correct_count, tv_count_down and tv_error_count and has no tv_title.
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

/**
 * Each public field is final and filled once in the constructor, so the view references cannot be
 * swapped out after binding.
 */
public final class ActivityBreakThroughClassical6Binding implements ViewBinding {
  /**
   * Available only through getRoot; bind produces it by casting the passed root to
   * ConstraintLayout, so the layout file must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatEditText, which must match the layout element; because findChildViewById
   * casts without a check, a mismatched type under et_word throws ClassCastException inside bind.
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

  /**
   * Together with tvCountDown and tvErrorCount, this is a field the classical5 write binding
   * lacks, and it is looked up in the same order as it is declared here.
   */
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

  /**
   * Typed as the framework's DrawableTextView, so the layout must use that class or a subclass
   * under tv_phonetic.
   */
  @NonNull
  public final DrawableTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Private, with bind as its only caller, so each argument has already been checked for null
   * before it is stored.
   */
  private ActivityBreakThroughClassical6Binding(@NonNull ConstraintLayout rootView,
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
    // Returns the root given at construction; every call yields that same object.
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughClassical6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout attributes without a container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughClassical6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the inflated root, which bind needs, while
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_break_through_classical6, parent, false);
    // If attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after any attach, so a failing bind leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThroughClassical6Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the error path below; because id is set
    // before each lookup, it then names the view that was not found.
    missingId: {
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

      // The search follows this order, so if tv1 and tv_tips are both absent, only tv1 is
      // reported, and the next run after tv1 is restored fails on tv_tips.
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

      // A layout that lacks tv_correct_count, tv_count_down or tv_error_count binds under the
      // classical5 write binding's checks but fails here.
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

      // Runs only once all twenty lookups have returned non-null views.
      return new ActivityBreakThroughClassical6Binding((ConstraintLayout) rootView, etWord,
          ivAnswerEffect, ivBack, ivModelSwitch, ivMusicToggle, recyclerView, statusBar, tv1, tv2,
          tv3, tvCommit, tvCorrectCount, tvCountDown, tvErrorCount, tvMeans, tvNext, tvNum,
          tvPhonetic, tvTips, tvTotal);
    }
    // Reports the view by resource name rather than raw integer. For example, a missing
    // tv_count_down appears as com.welvalor.memorizewords:id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception instead of a null return, so no caller sees
    // a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

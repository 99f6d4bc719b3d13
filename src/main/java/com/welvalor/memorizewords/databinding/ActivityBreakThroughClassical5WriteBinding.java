/*
 * Binds the views of the activity_break_through_classical5_write layout into one object of typed,
 * non-null references. Callers either call inflate, which builds the view tree from the layout and
 * passes its root to bind, or call bind on a tree they already hold. bind looks up seventeen child
 * views by ID in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. Only when all seventeen are found does it call the private constructor, so
 * a returned binding never holds a null view.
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
 * Holds one final reference per required view, and the fields are public, so callers reach a view
 * directly, as in binding.etWord, with no further lookups.
 */
public final class ActivityBreakThroughClassical5WriteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it was given to
   * ConstraintLayout, so a layout with any other root type fails with ClassCastException instead
   * of building a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the element in the layout: findChildViewById returns an unchecked
   * generic result, so a view of another type under et_word fails with ClassCastException in bind,
   * not with the missing-view error.
   */
  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final AppCompatImageView ivAnswerEffect;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * This and the other widgets from com.actor.myandroidframework follow the same rule: the layout
   * must declare that exact class, or a subclass of it, under the matching ID.
   */
  @NonNull
  public final StateListImageView ivModelSwitch;

  @NonNull
  public final AppCompatImageView ivMusicToggle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvCommit;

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
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityBreakThroughClassical5WriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etWord, @NonNull AppCompatImageView ivAnswerEffect,
      @NonNull AppCompatImageView ivBack, @NonNull StateListImageView ivModelSwitch,
      @NonNull AppCompatImageView ivMusicToggle, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarHeightView statusBar, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvCommit,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvNum, @NonNull DrawableTextView tvPhonetic,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.ivAnswerEffect = ivAnswerEffect;
    this.ivBack = ivBack;
    this.ivModelSwitch = ivModelSwitch;
    this.ivMusicToggle = ivMusicToggle;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCommit = tvCommit;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPhonetic = tvPhonetic;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityBreakThroughClassical5WriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakThroughClassical5WriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies layout params
    // for the root while the call returns the root itself rather than the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_break_through_classical5_write, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBreakThroughClassical5WriteBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup break to one shared error path; id is assigned
    // before each lookup so that, after a break, it still holds the ID that failed.
    missingId: {
      // Lookups run top to bottom, so if both et_word and tv_total are absent, only et_word is
      // reported.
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ActivityBreakThroughClassical5WriteBinding((ConstraintLayout) rootView, etWord,
          ivAnswerEffect, ivBack, ivModelSwitch, ivMusicToggle, recyclerView, statusBar, tv2, tv3,
          tvCommit, tvMeans, tvNext, tvNum, tvPhonetic, tvTips, tvTitle, tvTotal);
    }
    // Turns the numeric ID into its resource name so the message is readable. For example, a
    // missing et_word is reported as com.welvalor.memorizewords:id/et_word.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

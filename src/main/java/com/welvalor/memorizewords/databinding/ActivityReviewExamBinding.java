/*
 * Gives typed access to the nineteen child views of the activity_review_exam layout, plus its
 * ConstraintLayout root. Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind resolves each required id beneath that root and then either calls the private
 * constructor or throws. Fields are final and set once in that constructor, so an instance comes
 * only from inflate or bind and never holds a null view.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityReviewExamBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; typed ConstraintLayout because bind casts the
   * root it was given.
   */
  private final ConstraintLayout rootView;

  public final AppCompatEditText etWord;

  /**
   * A ConstraintLayout Group: a visibility change on it is applied to every view it references, so
   * groupChinese and groupEnglish each switch a whole set of views at once.
   */
  public final Group groupChinese;

  public final Group groupEnglish;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivPlay;

  public final StateListImageView ivTranslation;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewEn2Cn;

  public final StatusBarHeightView statusBar;

  public final DrawableTextView stvAdd2CustomWordsBook;

  public final ShapeTextView stvMarkUnSkilled;

  public final AppCompatTextView tvCommit;

  public final VerticalScrollableTextView tvMeans;

  public final AppCompatTextView tvNext;

  public final AppCompatTextView tvPhonetic1;

  public final ShapeTextView tvShowAnswer;

  public final AppCompatTextView tvTips;

  public final AppCompatTextView tvWord1;

  public final View viewBgContent;

  /**
   * bind is the only caller, and it passes only views that have already passed its null checks.
   */
  private ActivityReviewExamBinding(ConstraintLayout rootView, AppCompatEditText etWord,
      Group groupChinese, Group groupEnglish, AppCompatImageView ivBack, AppCompatImageView ivPlay,
      StateListImageView ivTranslation, RecyclerView recyclerView, RecyclerView recyclerViewEn2Cn,
      StatusBarHeightView statusBar, DrawableTextView stvAdd2CustomWordsBook,
      ShapeTextView stvMarkUnSkilled, AppCompatTextView tvCommit, VerticalScrollableTextView tvMeans,
      AppCompatTextView tvNext, AppCompatTextView tvPhonetic1, ShapeTextView tvShowAnswer,
      AppCompatTextView tvTips, AppCompatTextView tvWord1, View viewBgContent) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.groupChinese = groupChinese;
    this.groupEnglish = groupEnglish;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivTranslation = ivTranslation;
    this.recyclerView = recyclerView;
    this.recyclerViewEn2Cn = recyclerViewEn2Cn;
    this.statusBar = statusBar;
    this.stvAdd2CustomWordsBook = stvAdd2CustomWordsBook;
    this.stvMarkUnSkilled = stvMarkUnSkilled;
    this.tvCommit = tvCommit;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvPhonetic1 = tvPhonetic1;
    this.tvShowAnswer = tvShowAnswer;
    this.tvTips = tvTips;
    this.tvWord1 = tvWord1;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any container, and
   * nothing gets attached.
   */
  public static ActivityReviewExamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReviewExamBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the new
    // root, and bind needs the root; parent still supplies layout params, and addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_review_exam, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays added to parent, because attaching has already happened.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below; a root of another class passes all
   * lookups and then fails with ClassCastException at the constructor call.
   */
  public static ActivityReviewExamBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so it still holds the failing id after a break; if both
      // tv_tips and et_word are absent, et_word is named because it is checked first.
      id = R.id.et_word;
      // The search covers the root's children and their descendants, not the root itself, and
      // gives null when no view carries the id.
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.group_chinese;
      // The declared variable type fixes the generic result; a view with this id but an unrelated
      // class throws ClassCastException here instead of reaching the missing-view message.
      Group groupChinese = ViewBindings.findChildViewById(rootView, id);
      if (groupChinese == null) {
        break missingId;
      }

      id = R.id.group_english;
      Group groupEnglish = ViewBindings.findChildViewById(rootView, id);
      if (groupEnglish == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_translation;
      StateListImageView ivTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_en_2_cn;
      RecyclerView recyclerViewEn2Cn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEn2Cn == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_add_2_custom_words_book;
      DrawableTextView stvAdd2CustomWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd2CustomWordsBook == null) {
        break missingId;
      }

      id = R.id.stv_mark_un_skilled;
      ShapeTextView stvMarkUnSkilled = ViewBindings.findChildViewById(rootView, id);
      if (stvMarkUnSkilled == null) {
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

      id = R.id.tv_phonetic1;
      AppCompatTextView tvPhonetic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic1 == null) {
        break missingId;
      }

      id = R.id.tv_show_answer;
      ShapeTextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAnswer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_word1;
      AppCompatTextView tvWord1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord1 == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      // Typed plain View, so any view class carrying view_bg_content is accepted.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new ActivityReviewExamBinding((ConstraintLayout) rootView, etWord, groupChinese,
          groupEnglish, ivBack, ivPlay, ivTranslation, recyclerView, recyclerViewEn2Cn, statusBar,
          stvAdd2CustomWordsBook, stvMarkUnSkilled, tvCommit, tvMeans, tvNext, tvPhonetic1,
          tvShowAnswer, tvTips, tvWord1, viewBgContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_tips gives a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty child views of the activity_review_exam_from_un_skilled layout
 * and its ConstraintLayout root. Control runs from either inflate overload into bind. bind checks
 * each required id beneath the root in declaration order and only then calls the private
 * constructor. All fields are final and filled once, so a returned binding never holds a null view
 * or changes which views it refers to. A layout that lacks any of the ids, or whose root is not a
 * ConstraintLayout, makes bind throw instead of returning.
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

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.ItemContentView21;

public final class ActivityReviewExamFromUnSkilledBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns this same object.
   */
  private final ConstraintLayout rootView;

  public final AppCompatEditText etWord;

  /**
   * Being a ConstraintLayout Group, it applies its visibility to each view it references;
   * groupEnglish does the same for its own set.
   */
  public final Group groupChinese;

  public final Group groupEnglish;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivPlay;

  public final StateListImageView ivTranslation;

  public final RecyclerView recyclerView;

  public final StatusBarHeightView statusBar;

  public final ShapeTextView stvMarkUnSkilled;

  public final AppCompatTextView tvCommit;

  public final VerticalScrollableTextView tvMeans;

  public final AppCompatTextView tvNext;

  public final AppCompatTextView tvShowAnswer;

  public final AppCompatTextView tvTips;

  public final AppCompatTextView tvWord1;

  public final View viewBgWhite;

  /**
   * xx1 to xx4 share one type but are looked up by four separate ids, so each must be present in
   * the layout on its own.
   */
  public final ItemContentView21 xx1;

  public final ItemContentView21 xx2;

  public final ItemContentView21 xx3;

  public final ItemContentView21 xx4;

  /**
   * Private; bind is its only caller, and it passes views it has already checked for null.
   */
  private ActivityReviewExamFromUnSkilledBinding(ConstraintLayout rootView,
      AppCompatEditText etWord, Group groupChinese, Group groupEnglish, AppCompatImageView ivBack,
      AppCompatImageView ivPlay, StateListImageView ivTranslation, RecyclerView recyclerView,
      StatusBarHeightView statusBar, ShapeTextView stvMarkUnSkilled, AppCompatTextView tvCommit,
      VerticalScrollableTextView tvMeans, AppCompatTextView tvNext, AppCompatTextView tvShowAnswer,
      AppCompatTextView tvTips, AppCompatTextView tvWord1, View viewBgWhite, ItemContentView21 xx1,
      ItemContentView21 xx2, ItemContentView21 xx3, ItemContentView21 xx4) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.groupChinese = groupChinese;
    this.groupEnglish = groupEnglish;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivTranslation = ivTranslation;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.stvMarkUnSkilled = stvMarkUnSkilled;
    this.tvCommit = tvCommit;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvShowAnswer = tvShowAnswer;
    this.tvTips = tvTips;
    this.tvWord1 = tvWord1;
    this.viewBgWhite = viewBgWhite;
    this.xx1 = xx1;
    this.xx2 = xx2;
    this.xx3 = xx3;
    this.xx4 = xx4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: layout_ attributes on the root are not resolved against a
   * container, and nothing is attached.
   */
  public static ActivityReviewExamFromUnSkilledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReviewExamFromUnSkilledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent; parent, when
    // given, only supplies layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_review_exam_from_un_skilled, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; any other root class gets through every lookup and then fails
   * with ClassCastException when the constructor call casts it.
   */
  public static ActivityReviewExamFromUnSkilledBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before each lookup so the code after the block can name the failing view; if
      // tv_tips and xx3 are both absent, the message names tv_tips, since it is checked earlier.
      id = R.id.et_word;
      // Searches below rootView, not rootView itself, and yields null when no descendant has this
      // id.
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.group_chinese;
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

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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

      id = R.id.tv_show_answer;
      // Typed AppCompatTextView in this layout; a view of an unrelated class under this id throws
      // ClassCastException at the assignment rather than reaching the missing-view path.
      AppCompatTextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_bg_white;
      // Declared as plain View, so whatever class carries view_bg_white satisfies the lookup.
      View viewBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewBgWhite == null) {
        break missingId;
      }

      id = R.id.xx1;
      ItemContentView21 xx1 = ViewBindings.findChildViewById(rootView, id);
      if (xx1 == null) {
        break missingId;
      }

      id = R.id.xx2;
      ItemContentView21 xx2 = ViewBindings.findChildViewById(rootView, id);
      if (xx2 == null) {
        break missingId;
      }

      id = R.id.xx3;
      ItemContentView21 xx3 = ViewBindings.findChildViewById(rootView, id);
      if (xx3 == null) {
        break missingId;
      }

      id = R.id.xx4;
      ItemContentView21 xx4 = ViewBindings.findChildViewById(rootView, id);
      if (xx4 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views.
      return new ActivityReviewExamFromUnSkilledBinding((ConstraintLayout) rootView, etWord,
          groupChinese, groupEnglish, ivBack, ivPlay, ivTranslation, recyclerView, statusBar,
          stvMarkUnSkilled, tvCommit, tvMeans, tvNext, tvShowAnswer, tvTips, tvWord1, viewBgWhite,
          xx1, xx2, xx3, xx4);
    }
    // getResourceName gives the full package:type/entry form, so a missing xx2 produces a message
    // ending in id/xx2.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

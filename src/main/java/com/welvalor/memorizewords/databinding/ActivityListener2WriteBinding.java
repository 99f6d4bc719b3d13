/*
 * Wraps the view tree of the activity_listener2_write layout and holds a typed reference to each
 * of the eighteen child views it binds, so callers reach them as fields instead of repeated
 * findViewById lookups. Either inflate overload builds the tree from the layout resource and hands
 * it to bind, and bind can also take a tree inflated elsewhere. bind looks up every required child
 * first and only then calls the private constructor, so a finished instance never holds a null
 * view. The object keeps no other state and does no work after construction.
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

import com.actor.myandroidframework.widget.BaseSpinner;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class ActivityListener2WriteBinding implements ViewBinding {
  /**
   * Root of the tree; kept private and handed out only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChangeBook;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSpinner spinner;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final ShapeTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvCorrectCount;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvErrorCount;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Private so that instances come only from bind, after each view has been found; it only stores
   * the references.
   */
  private ActivityListener2WriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etWord, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivChangeBook, @NonNull RecyclerView recyclerView,
      @NonNull BaseSpinner spinner, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull ShapeTextView tvAudio, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvCorrectCount, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvErrorCount, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.ivBack = ivBack;
    this.ivChangeBook = ivChangeBook;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAudio = tvAudio;
    this.tvCommit = tvCommit;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCountDown = tvCountDown;
    this.tvErrorCount = tvErrorCount;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can add or display the
   * whole tree without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent; the
   * caller places it later, for example as an activity's content view.
   */
  @NonNull
  public static ActivityListener2WriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListener2WriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it; the add happens below only when asked, and callers
    // passing true must also pass a parent.
    View root = inflater.inflate(R.layout.activity_listener2_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListener2WriteBinding bind(@NonNull View rootView) {
    // Holds the id under check; after a break it still names the first missing view, which the
    // code after the block turns into the error message.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below, so one exit
    // handles every missing view.
    missingId: {
      id = R.id.et_word;
      // findChildViewById searches the views under rootView, not rootView itself; its generic
      // result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException rather than null.
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_book;
      AppCompatImageView ivChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBook == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      BaseSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      id = R.id.tv_audio;
      ShapeTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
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

      // The root itself is cast, so the tree's top view must be a ConstraintLayout, or this throws
      // ClassCastException even though every child was found.
      return new ActivityListener2WriteBinding((ConstraintLayout) rootView, etWord, ivBack,
          ivChangeBook, recyclerView, spinner, statusBar, tv1, tv2, tv3, tvAudio, tvCommit,
          tvCorrectCount, tvCountDown, tvErrorCount, tvNext, tvNum, tvTips, tvTotal);
    }
    // Example: if tv_commit is absent, the ten lookups before it pass, the eleventh breaks with id
    // set to R.id.tv_commit, and the message ends with that full resource name, in the form
    // package:id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, thrown before any
    // instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

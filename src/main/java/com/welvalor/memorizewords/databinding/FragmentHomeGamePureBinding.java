/*
 * Binds the views of the fragment_home_game_pure layout to typed fields so callers can reach each
 * one without their own findViewById calls. The inflate methods inflate the layout, optionally add
 * it to a parent, and then hand the root to bind. bind looks up every required child by id in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names that id.
 * Only when all lookups succeed does it call the private constructor, so a binding object never
 * has an unset field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Each instance holds one final reference per looked-up view plus the root, set once in the
 * constructor and never reassigned. The only way to get an instance is through bind, directly or
 * via inflate.
 */
public final class FragmentHomeGamePureBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout there. A root of any other type
   * makes bind fail with a ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etVip;

  /**
   * This is a ConstraintLayout Group. Changing its visibility or elevation also changes that of
   * every view it references in the layout, so setting these per view can be overridden by it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ShapeView ivBg2;

  @NonNull
  public final AppCompatImageView ivGetVip;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ShapeImageView ivVipBg;

  @NonNull
  public final ImageView ivWordBook;

  @NonNull
  public final ShapeImageView sivBg2;

  @NonNull
  public final ShapeImageView sivBg3;

  @NonNull
  public final ShapeImageView sivBg4;

  @NonNull
  public final ShapeImageView sivBg5;

  @NonNull
  public final ImageView sivReview;

  @NonNull
  public final ImageView sivWord;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvAssistent;

  @NonNull
  public final ShapeTextView stvMineWordBook;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final ShapeTextView stvTitle1;

  @NonNull
  public final ShapeTextView stvWareful;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final ShapeTextView tvStudyRecord;

  @NonNull
  public final TextView tvSwitchBook;

  @NonNull
  public final TextView tvWordBook;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewProgress1;

  @NonNull
  public final View viewProgress2;

  private FragmentHomeGamePureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etVip, @NonNull Group group, @NonNull ShapeView ivBg2,
      @NonNull AppCompatImageView ivGetVip, @NonNull ImageView ivReview,
      @NonNull ShapeImageView ivVipBg, @NonNull ImageView ivWordBook,
      @NonNull ShapeImageView sivBg2, @NonNull ShapeImageView sivBg3,
      @NonNull ShapeImageView sivBg4, @NonNull ShapeImageView sivBg5,
      @NonNull ImageView sivReview, @NonNull ImageView sivWord, @NonNull Space space,
      @NonNull StatusBarHeightView statusBar, @NonNull ShapeTextView stvAssistent,
      @NonNull ShapeTextView stvMineWordBook, @NonNull ShapeTextView stvSearch,
      @NonNull ShapeTextView stvStart, @NonNull ShapeTextView stvTitle,
      @NonNull ShapeTextView stvTitle1, @NonNull ShapeTextView stvWareful,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvInput,
      @NonNull TextView tvProgress, @NonNull TextView tvProgress1, @NonNull TextView tvProgress2,
      @NonNull TextView tvReview, @NonNull ShapeTextView tvStudyRecord,
      @NonNull TextView tvSwitchBook, @NonNull TextView tvWordBook, @NonNull View viewProgress,
      @NonNull View viewProgress1, @NonNull View viewProgress2) {
    this.rootView = rootView;
    this.etVip = etVip;
    this.group = group;
    this.ivBg2 = ivBg2;
    this.ivGetVip = ivGetVip;
    this.ivReview = ivReview;
    this.ivVipBg = ivVipBg;
    this.ivWordBook = ivWordBook;
    this.sivBg2 = sivBg2;
    this.sivBg3 = sivBg3;
    this.sivBg4 = sivBg4;
    this.sivBg5 = sivBg5;
    this.sivReview = sivReview;
    this.sivWord = sivWord;
    this.space = space;
    this.statusBar = statusBar;
    this.stvAssistent = stvAssistent;
    this.stvMineWordBook = stvMineWordBook;
    this.stvSearch = stvSearch;
    this.stvStart = stvStart;
    this.stvTitle = stvTitle;
    this.stvTitle1 = stvTitle1;
    this.stvWareful = stvWareful;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvInput = tvInput;
    this.tvProgress = tvProgress;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvReview = tvReview;
    this.tvStudyRecord = tvStudyRecord;
    this.tvSwitchBook = tvSwitchBook;
    this.tvWordBook = tvWordBook;
    this.viewProgress = viewProgress;
    this.viewProgress1 = viewProgress1;
    this.viewProgress2 = viewProgress2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, the root that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeGamePureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The inflater then has no parent to build layout params
    // from, so layout_ attributes on the root element of the XML are dropped; use the
    // three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGamePureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent is still given so the
    // inflater can build matching layout params for the root, and the manual addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_home_game_pure, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the lookups see the same tree whether or not the root
    // was added to the parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView for
   * the id and returns null when none matches. The lookups run in a fixed order from et_vip to
   * view_progress2, and the first null ends the search. For example, if et_vip is present but
   * group is not, the block breaks with id equal to R.id.group and later ids are never looked up.
   */
  @NonNull
  public static FragmentHomeGamePureBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw at the
    // end. The label and the later local variable named missingId live in separate namespaces, so
    // they do not clash.
    missingId: {
      // id is assigned before each lookup rather than after, so that at a break it still names the
      // view whose lookup returned null.
      id = R.id.et_vip;
      AppCompatEditText etVip = ViewBindings.findChildViewById(rootView, id);
      if (etVip == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      // The field type must match the widget class in the layout. The generic lookup casts to the
      // declared type, so a mismatch surfaces as a ClassCastException here, not as a missing-view
      // error.
      ShapeView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_get_vip;
      AppCompatImageView ivGetVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVip == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ShapeImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_word_book;
      ImageView ivWordBook = ViewBindings.findChildViewById(rootView, id);
      if (ivWordBook == null) {
        break missingId;
      }

      id = R.id.siv_bg_2;
      ShapeImageView sivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg2 == null) {
        break missingId;
      }

      id = R.id.siv_bg_3;
      ShapeImageView sivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg3 == null) {
        break missingId;
      }

      id = R.id.siv_bg_4;
      ShapeImageView sivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg4 == null) {
        break missingId;
      }

      id = R.id.siv_bg_5;
      ShapeImageView sivBg5 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg5 == null) {
        break missingId;
      }

      id = R.id.siv_review;
      ImageView sivReview = ViewBindings.findChildViewById(rootView, id);
      if (sivReview == null) {
        break missingId;
      }

      id = R.id.siv_word;
      ImageView sivWord = ViewBindings.findChildViewById(rootView, id);
      if (sivWord == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // StatusBarHeightView comes from the imported widget library and is looked up like any other
      // child, with no special handling.
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_assistent;
      ShapeTextView stvAssistent = ViewBindings.findChildViewById(rootView, id);
      if (stvAssistent == null) {
        break missingId;
      }

      id = R.id.stv_mine_word_book;
      ShapeTextView stvMineWordBook = ViewBindings.findChildViewById(rootView, id);
      if (stvMineWordBook == null) {
        break missingId;
      }

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.stv_start;
      ShapeTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.stv_title;
      ShapeTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.stv_title1;
      ShapeTextView stvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle1 == null) {
        break missingId;
      }

      id = R.id.stv_wareful;
      ShapeTextView stvWareful = ViewBindings.findChildViewById(rootView, id);
      if (stvWareful == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The SwipeRefreshLayout is found as a descendant like the rest, not used as the root. The
      // root stays the ConstraintLayout required by the cast below.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress1;
      TextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_study_record;
      ShapeTextView tvStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      id = R.id.tv_switch_book;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      id = R.id.tv_word_book;
      TextView tvWordBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWordBook == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // Typed as plain View, so any widget class under this id satisfies the lookup. Only the null
      // check can fail here.
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_progress1;
      View viewProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress1 == null) {
        break missingId;
      }

      id = R.id.view_progress2;
      View viewProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress2 == null) {
        break missingId;
      }

      // Reached only after all 34 lookups returned non-null views. The cast of rootView is the
      // last check that can fail.
      return new FragmentHomeGamePureBinding((ConstraintLayout) rootView, etVip, group, ivBg2,
          ivGetVip, ivReview, ivVipBg, ivWordBook, sivBg2, sivBg3, sivBg4, sivBg5, sivReview,
          sivWord, space, statusBar, stvAssistent, stvMineWordBook, stvSearch, stvStart, stvTitle,
          stvTitle1, stvWareful, swipeRefreshLayout, tvInput, tvProgress, tvProgress1, tvProgress2,
          tvReview, tvStudyRecord, tvSwitchBook, tvWordBook, viewProgress, viewProgress1,
          viewProgress2);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // point at the exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means callers never receive a partly bound object.
    // Any layout variant used with this class must contain every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

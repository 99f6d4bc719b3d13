/*
 * Inflates or wraps the fragment_home_game_pure3 layout and exposes each of its id-bearing child
 * views as a typed final field, so callers need no repeated findViewById calls or casts. Both
 * inflate overloads lead into bind, which looks up every required id in a fixed order inside one
 * labeled block and passes the results to the private constructor. If any lookup returns null,
 * bind leaves the block and throws with the resource name of the first missing id, so a binding
 * object exists only when every view was found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Instances are immutable holders of view references, and the private constructor means the only
 * way to get one is through inflate or bind.
 */
public final class FragmentHomeGamePure3Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the given root to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Editable text field; the binding keeps only the reference, so any text a user enters is read
   * from this view by callers.
   */
  @NonNull
  public final AppCompatEditText etVip;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * this one view shows or hides several at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iv01;

  @NonNull
  public final ShapeView ivBg2;

  @NonNull
  public final AppCompatImageView ivGetVip;

  @NonNull
  public final ShapeImageView ivVipBg;

  @NonNull
  public final LinearLayoutCompat llcProgress0;

  @NonNull
  public final LinearLayoutCompat llcProgress1;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  /**
   * Declared as a ConstraintLayout rather than a ShapeView like the fields near it, so callers get
   * a container type here.
   */
  @NonNull
  public final ConstraintLayout sivBg2;

  @NonNull
  public final ShapeView sivBg4;

  @NonNull
  public final ShapeView sivBg5;

  @NonNull
  public final ShapeTextView sivReview;

  @NonNull
  public final AppCompatTextView sivWord;

  @NonNull
  public final Space space01;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeFrameLayout stvAssistent;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final ShapeTextView stvTitle1;

  @NonNull
  public final ShapeFrameLayout stvWareful;

  /**
   * Pull-to-refresh container; its indicator stays shown until a caller sets refreshing back to
   * false.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCustomBook;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final AppCompatTextView tvListenWrite;

  @NonNull
  public final AppCompatTextView tvNaturalSpell;

  @NonNull
  public final AppCompatTextView tvPhoneticLearn;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields, and the declared type decides
   * which methods callers can use without a cast.
   */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final AppCompatTextView tvStudyRecord;

  @NonNull
  public final TextView tvSwitchBook;

  @NonNull
  public final AppCompatTextView tvWordsCheck;

  /**
   * Receives views that bind has already resolved and does no checks of its own, so the non-null
   * annotations rely on bind having rejected every missing view first.
   */
  private FragmentHomeGamePure3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etVip, @NonNull Group group, @NonNull AppCompatImageView iv01,
      @NonNull ShapeView ivBg2, @NonNull AppCompatImageView ivGetVip,
      @NonNull ShapeImageView ivVipBg, @NonNull LinearLayoutCompat llcProgress0,
      @NonNull LinearLayoutCompat llcProgress1, @NonNull RoundCornerProgressBar progressBar,
      @NonNull ConstraintLayout sivBg2, @NonNull ShapeView sivBg4, @NonNull ShapeView sivBg5,
      @NonNull ShapeTextView sivReview, @NonNull AppCompatTextView sivWord,
      @NonNull Space space01, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeFrameLayout stvAssistent, @NonNull ShapeTextView stvSearch,
      @NonNull ShapeTextView stvStart, @NonNull ShapeTextView stvTitle,
      @NonNull ShapeTextView stvTitle1, @NonNull ShapeFrameLayout stvWareful,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvCustomBook,
      @NonNull AppCompatTextView tvInput, @NonNull AppCompatTextView tvListenWrite,
      @NonNull AppCompatTextView tvNaturalSpell, @NonNull AppCompatTextView tvPhoneticLearn,
      @NonNull TextView tvProgress, @NonNull TextView tvProgress1, @NonNull TextView tvProgress2,
      @NonNull AppCompatTextView tvStudyRecord, @NonNull TextView tvSwitchBook,
      @NonNull AppCompatTextView tvWordsCheck) {
    this.rootView = rootView;
    this.etVip = etVip;
    this.group = group;
    this.iv01 = iv01;
    this.ivBg2 = ivBg2;
    this.ivGetVip = ivGetVip;
    this.ivVipBg = ivVipBg;
    this.llcProgress0 = llcProgress0;
    this.llcProgress1 = llcProgress1;
    this.progressBar = progressBar;
    this.sivBg2 = sivBg2;
    this.sivBg4 = sivBg4;
    this.sivBg5 = sivBg5;
    this.sivReview = sivReview;
    this.sivWord = sivWord;
    this.space01 = space01;
    this.statusBar = statusBar;
    this.stvAssistent = stvAssistent;
    this.stvSearch = stvSearch;
    this.stvStart = stvStart;
    this.stvTitle = stvTitle;
    this.stvTitle1 = stvTitle1;
    this.stvWareful = stvWareful;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCustomBook = tvCustomBook;
    this.tvInput = tvInput;
    this.tvListenWrite = tvListenWrite;
    this.tvNaturalSpell = tvNaturalSpell;
    this.tvPhoneticLearn = tvPhoneticLearn;
    this.tvProgress = tvProgress;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvStudyRecord = tvStudyRecord;
    this.tvSwitchBook = tvSwitchBook;
    this.tvWordsCheck = tvWordsCheck;
  }

  /**
   * Returns the same root view on every call, the top of the hierarchy that a host attaches or
   * shows as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach, so the root gets no layout params from a parent until
   * something adds it to one.
   */
  @NonNull
  public static FragmentHomeGamePure3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGamePure3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout params
    // for the root from the parent's type, yet returns the root itself rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_game_pure3, parent, false);
    // A caller passing true must also pass a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView by id and builds the binding; it accepts a root
   * from inflate or one inflated elsewhere, as long as it carries this layout's ids.
   */
  @NonNull
  public static FragmentHomeGamePure3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below; the only return is the one at the end of the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so one call reports only one
      // missing id even when several are absent.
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

      id = R.id.iv01;
      AppCompatImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ShapeView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_get_vip;
      AppCompatImageView ivGetVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ShapeImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.llc_progress0;
      LinearLayoutCompat llcProgress0 = ViewBindings.findChildViewById(rootView, id);
      if (llcProgress0 == null) {
        break missingId;
      }

      id = R.id.llc_progress1;
      LinearLayoutCompat llcProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (llcProgress1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.siv_bg_2;
      ConstraintLayout sivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg2 == null) {
        break missingId;
      }

      id = R.id.siv_bg_4;
      ShapeView sivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg4 == null) {
        break missingId;
      }

      id = R.id.siv_bg_5;
      ShapeView sivBg5 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg5 == null) {
        break missingId;
      }

      id = R.id.siv_review;
      ShapeTextView sivReview = ViewBindings.findChildViewById(rootView, id);
      if (sivReview == null) {
        break missingId;
      }

      id = R.id.siv_word;
      AppCompatTextView sivWord = ViewBindings.findChildViewById(rootView, id);
      if (sivWord == null) {
        break missingId;
      }

      // A Space draws nothing, yet it is required like every other view here, and a layout that
      // drops it fails bind.
      id = R.id.space01;
      Space space01 = ViewBindings.findChildViewById(rootView, id);
      if (space01 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_assistent;
      ShapeFrameLayout stvAssistent = ViewBindings.findChildViewById(rootView, id);
      if (stvAssistent == null) {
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
      ShapeFrameLayout stvWareful = ViewBindings.findChildViewById(rootView, id);
      if (stvWareful == null) {
        break missingId;
      }

      // The refresh container is looked up by id under rootView like the rest, so it is a
      // descendant of the root and not the root itself.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_custom_book;
      AppCompatTextView tvCustomBook = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBook == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_listen_write;
      AppCompatTextView tvListenWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvListenWrite == null) {
        break missingId;
      }

      id = R.id.tv_natural_spell;
      AppCompatTextView tvNaturalSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvNaturalSpell == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_learn;
      AppCompatTextView tvPhoneticLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticLearn == null) {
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

      id = R.id.tv_study_record;
      AppCompatTextView tvStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      id = R.id.tv_switch_book;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      // Final lookup; once it passes, every id in the list is known to be present and the
      // constructor call below is reached.
      id = R.id.tv_words_check;
      AppCompatTextView tvWordsCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCheck == null) {
        break missingId;
      }

      // Every local passed here is non-null because each null case already left the block; the
      // cast requires the root to be a ConstraintLayout.
      return new FragmentHomeGamePure3Binding((ConstraintLayout) rootView, etVip, group, iv01, ivBg2,
          ivGetVip, ivVipBg, llcProgress0, llcProgress1, progressBar, sivBg2, sivBg4, sivBg5,
          sivReview, sivWord, space01, statusBar, stvAssistent, stvSearch, stvStart, stvTitle,
          stvTitle1, stvWareful, swipeRefreshLayout, tvCustomBook, tvInput, tvListenWrite,
          tvNaturalSpell, tvPhoneticLearn, tvProgress, tvProgress1, tvProgress2, tvStudyRecord,
          tvSwitchBook, tvWordsCheck);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/entry
    // string. For example, if et_vip is found but group is not, id equals R.id.group and the
    // message ends with com.welvalor.memorizewords:id/group.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout lacking an id fails here instead of yielding a binding
    // with a null field that would fail only when read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

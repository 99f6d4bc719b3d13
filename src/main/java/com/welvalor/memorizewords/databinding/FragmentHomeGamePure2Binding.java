/*
 * Binds the widgets of the fragment_home_game_pure2 layout to typed final fields, so callers reach
 * each widget without doing their own lookups. A caller gets an instance in one of two ways:
 * inflate the layout with one of the two inflate methods, or pass an already inflated root to
 * bind. Both ways end in bind, which looks up twenty-nine child views by id in a fixed order and
 * hands them to the private constructor. If any id has no matching view, bind stops at the first
 * missing one and throws, so every binding it returns holds a non-null reference in every field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Holds only references to views owned by the hierarchy under rootView, so a binding kept past the
 * life of that hierarchy keeps those views reachable.
 */
public final class FragmentHomeGamePure2Binding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind casts the supplied root to ConstraintLayout,
   * so a layout whose top-level view is of another class fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etVip;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the widgets it references all
   * at once; it is found by id like any other view.
   */
  @NonNull
  public final Group group;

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
  public final CircularProgressBar progressBar;

  /**
   * Unlike sivBg4 and sivBg5, which are ShapeViews, this field is a ConstraintLayout container,
   * and the view under siv_bg_2 must be of that class for the assignment in bind to succeed.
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

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final AppCompatTextView tvNaturalSpell;

  @NonNull
  public final AppCompatTextView tvPhoneticLearn;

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

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null. It stores the references and nothing more.
   */
  private FragmentHomeGamePure2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etVip, @NonNull Group group, @NonNull ShapeView ivBg2,
      @NonNull AppCompatImageView ivGetVip, @NonNull ShapeImageView ivVipBg,
      @NonNull LinearLayoutCompat llcProgress0, @NonNull LinearLayoutCompat llcProgress1,
      @NonNull CircularProgressBar progressBar, @NonNull ConstraintLayout sivBg2,
      @NonNull ShapeView sivBg4, @NonNull ShapeView sivBg5, @NonNull ShapeTextView sivReview,
      @NonNull AppCompatTextView sivWord, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeFrameLayout stvAssistent, @NonNull ShapeTextView stvSearch,
      @NonNull ShapeTextView stvStart, @NonNull ShapeTextView stvTitle,
      @NonNull ShapeTextView stvTitle1, @NonNull ShapeFrameLayout stvWareful,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvInput,
      @NonNull AppCompatTextView tvNaturalSpell, @NonNull AppCompatTextView tvPhoneticLearn,
      @NonNull TextView tvProgress, @NonNull TextView tvProgress1, @NonNull TextView tvProgress2,
      @NonNull AppCompatTextView tvStudyRecord, @NonNull TextView tvSwitchBook) {
    this.rootView = rootView;
    this.etVip = etVip;
    this.group = group;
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
    this.statusBar = statusBar;
    this.stvAssistent = stvAssistent;
    this.stvSearch = stvSearch;
    this.stvStart = stvStart;
    this.stvTitle = stvTitle;
    this.stvTitle1 = stvTitle1;
    this.stvWareful = stvWareful;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvInput = tvInput;
    this.tvNaturalSpell = tvNaturalSpell;
    this.tvPhoneticLearn = tvPhoneticLearn;
    this.tvProgress = tvProgress;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvStudyRecord = tvStudyRecord;
    this.tvSwitchBook = tvSwitchBook;
  }

  /**
   * Returns the same ConstraintLayout that bind received, with a narrower type than the View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout params declared on the root element, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentHomeGamePure2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is added to it by
   * hand.
   */
  @NonNull
  public static FragmentHomeGamePure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, so the parent only supplies the
    // LayoutParams type for the root, and this method keeps control of when the root is added.
    View root = inflater.inflate(R.layout.fragment_home_game_pure2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a view missing from the layout fails in the same way
    // whichever entry point is used.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. Each failed lookup breaks out of the
   * labeled block to the shared error path below, and only a complete pass reaches the return
   * inside the block.
   */
  @NonNull
  public static FragmentHomeGamePure2Binding bind(@NonNull View rootView) {
    // Reassigned before each search, so after a break it holds exactly the id whose view was not
    // found.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.et_vip;
      // findChildViewById searches the children of rootView. The result type comes from the
      // declared variable, so a view of an unrelated class throws ClassCastException at this
      // assignment instead of giving null.
      AppCompatEditText etVip = ViewBindings.findChildViewById(rootView, id);
      if (etVip == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first failure is reported. For example, a
      // layout lacking both group and tv_input produces a message naming group.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A view under siv_bg_2 that is not a ConstraintLayout fails with a cast error here, not
      // with the missing-view exception below.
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

      // The SwipeRefreshLayout is found as a descendant of rootView like the others, not taken as
      // the root, so the ConstraintLayout cast applies to the outer view only.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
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

      // The last required lookup; passing it means all twenty-nine views were found.
      id = R.id.tv_switch_book;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The cast requires rootView itself, not
      // one of its children, to be a ConstraintLayout.
      return new FragmentHomeGamePure2Binding((ConstraintLayout) rootView, etVip, group, ivBg2,
          ivGetVip, ivVipBg, llcProgress0, llcProgress1, progressBar, sivBg2, sivBg4, sivBg5,
          sivReview, sivWord, statusBar, stvAssistent, stvSearch, stvStart, stvTitle, stvTitle1,
          stvWareful, swipeRefreshLayout, tvInput, tvNaturalSpell, tvPhoneticLearn, tvProgress,
          tvProgress1, tvProgress2, tvStudyRecord, tvSwitchBook);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example an id/et_vip entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block. The layout and
    // this class must change together whenever an id is renamed or removed, or every bind call
    // fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

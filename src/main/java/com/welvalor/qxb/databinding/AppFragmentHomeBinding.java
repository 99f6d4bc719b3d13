/*
 * Gives typed access to the views of the app_fragment_home layout. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id and returns a
 * binding whose public fields point at those views. bind is the only place an instance is created,
 * so a binding that exists has every field set; if any id cannot be found, bind throws instead of
 * returning. Callers use getRoot for the top view and the fields to reach children, with no
 * further lookups.
 */
package com.welvalor.qxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.qxb.R;
import com.welvalor.qxb.view.ContentView7;

public final class AppFragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout. getRoot returns this same object,
   * so it is the view a caller places on screen, or the one inflate has already added to its
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. bind throws before
   * constructing when any lookup returns null, so none of these fields is null on a binding that
   * exists. Each refers to the live view in the tree, so changes made through a field show on
   * screen.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView contact;

  @NonNull
  public final ContentView7 contentView;

  @NonNull
  public final FrameLayout fTab1;

  @NonNull
  public final FrameLayout fTab2;

  @NonNull
  public final FrameLayout fTab3;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final AppCompatImageView iv01;

  @NonNull
  public final AppCompatImageView ivFloatRainbow;

  @NonNull
  public final LinearLayout layService;

  @NonNull
  public final LinearLayout laySetting;

  @NonNull
  public final LinearLayoutCompat llcProgress0;

  @NonNull
  public final LinearLayoutCompat llcProgress1;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final AppCompatImageView scan;

  @NonNull
  public final ConstraintLayout sivBg2;

  @NonNull
  public final AppCompatImageView sivBg4;

  @NonNull
  public final ShapeView sivBg41;

  @NonNull
  public final ShapeTextView sivReview;

  @NonNull
  public final Space space01;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final FrameLayout stvAssistent;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final ShapeTextView stvTitle1;

  @NonNull
  public final FrameLayout stvWareful;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvFloatRainbow;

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
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument order of the call at the end of bind. Many neighbouring parameters share a type, such
   * as the three FrameLayouts fTab1 to fTab3, so swapping two would still compile but wire the
   * wrong views.
   */
  private AppFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView contact,
      @NonNull ContentView7 contentView, @NonNull FrameLayout fTab1, @NonNull FrameLayout fTab2,
      @NonNull FrameLayout fTab3, @NonNull AppCompatImageView help, @NonNull AppCompatImageView iv01,
      @NonNull AppCompatImageView ivFloatRainbow, @NonNull LinearLayout layService,
      @NonNull LinearLayout laySetting, @NonNull LinearLayoutCompat llcProgress0,
      @NonNull LinearLayoutCompat llcProgress1, @NonNull RoundCornerProgressBar progressBar,
      @NonNull AppCompatImageView scan, @NonNull ConstraintLayout sivBg2,
      @NonNull AppCompatImageView sivBg4, @NonNull ShapeView sivBg41, @NonNull ShapeTextView sivReview,
      @NonNull Space space01, @NonNull StatusBarHeightView statusBar,
      @NonNull FrameLayout stvAssistent, @NonNull ShapeTextView stvSearch,
      @NonNull ShapeTextView stvStart, @NonNull ShapeTextView stvTitle,
      @NonNull ShapeTextView stvTitle1, @NonNull FrameLayout stvWareful,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout tabLayout,
      @NonNull AppCompatTextView tvFloatRainbow, @NonNull TextView tvProgress,
      @NonNull TextView tvProgress1, @NonNull TextView tvProgress2,
      @NonNull AppCompatTextView tvStudyRecord, @NonNull TextView tvSwitchBook,
      @NonNull LinearLayout userLayout, @NonNull TextView userName, @NonNull TextView userNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contact = contact;
    this.contentView = contentView;
    this.fTab1 = fTab1;
    this.fTab2 = fTab2;
    this.fTab3 = fTab3;
    this.help = help;
    this.iv01 = iv01;
    this.ivFloatRainbow = ivFloatRainbow;
    this.layService = layService;
    this.laySetting = laySetting;
    this.llcProgress0 = llcProgress0;
    this.llcProgress1 = llcProgress1;
    this.progressBar = progressBar;
    this.scan = scan;
    this.sivBg2 = sivBg2;
    this.sivBg4 = sivBg4;
    this.sivBg41 = sivBg41;
    this.sivReview = sivReview;
    this.space01 = space01;
    this.statusBar = statusBar;
    this.stvAssistent = stvAssistent;
    this.stvSearch = stvSearch;
    this.stvStart = stvStart;
    this.stvTitle = stvTitle;
    this.stvTitle1 = stvTitle1;
    this.stvWareful = stvWareful;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvFloatRainbow = tvFloatRainbow;
    this.tvProgress = tvProgress;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvStudyRecord = tvStudyRecord;
    this.tvSwitchBook = tvSwitchBook;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userNumber = userNumber;
  }

  /**
   * Returns the same root on every call; nothing here creates or re-inflates views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout params from a container, and
   * the caller must add getRoot() to one itself.
   */
  @NonNull
  public static AppFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at addView.
   */
  @NonNull
  public static AppFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes are resolved against it, but always with
    // attach set to false. With attach true, inflate would return parent instead of the layout's
    // own root, and bind could not cast that to ConstraintLayout. Attaching is therefore done
    // separately below.
    View root = inflater.inflate(R.layout.app_fragment_home, parent, false);
    // Because the inflate above used parent, root already carries layout params generated by
    // parent, and addView(root) keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the resource
    // id of the lookup that failed. Each step assigns id before it searches for this reason.
    int id;
    // Lookups run in this fixed order and the first null ends the block, so only the first missing
    // view is reported. For example, if avatar and contact are found but content_view is absent,
    // id is R.id.content_view when the break happens, and the later lookups never run.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // The generic result is cast to the declared local type, so a view of another class under
      // this id fails here with ClassCastException rather than returning null.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatImageView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content_view;
      ContentView7 contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fTab1;
      FrameLayout fTab1 = ViewBindings.findChildViewById(rootView, id);
      if (fTab1 == null) {
        break missingId;
      }

      id = R.id.fTab2;
      FrameLayout fTab2 = ViewBindings.findChildViewById(rootView, id);
      if (fTab2 == null) {
        break missingId;
      }

      id = R.id.fTab3;
      FrameLayout fTab3 = ViewBindings.findChildViewById(rootView, id);
      if (fTab3 == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv01;
      AppCompatImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_float_rainbow;
      AppCompatImageView ivFloatRainbow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatRainbow == null) {
        break missingId;
      }

      id = R.id.layService;
      LinearLayout layService = ViewBindings.findChildViewById(rootView, id);
      if (layService == null) {
        break missingId;
      }

      id = R.id.laySetting;
      LinearLayout laySetting = ViewBindings.findChildViewById(rootView, id);
      if (laySetting == null) {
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

      id = R.id.scan;
      AppCompatImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.siv_bg_2;
      // The layout must put this id on a ConstraintLayout or a subclass, because the local is
      // typed that way and the assignment casts to it.
      ConstraintLayout sivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg2 == null) {
        break missingId;
      }

      id = R.id.siv_bg_4;
      AppCompatImageView sivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg4 == null) {
        break missingId;
      }

      id = R.id.siv_bg_41;
      ShapeView sivBg41 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg41 == null) {
        break missingId;
      }

      id = R.id.siv_review;
      ShapeTextView sivReview = ViewBindings.findChildViewById(rootView, id);
      if (sivReview == null) {
        break missingId;
      }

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
      FrameLayout stvAssistent = ViewBindings.findChildViewById(rootView, id);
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
      FrameLayout stvWareful = ViewBindings.findChildViewById(rootView, id);
      if (stvWareful == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_float_rainbow;
      AppCompatTextView tvFloatRainbow = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatRainbow == null) {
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

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNumber;
      TextView userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's top view is a
      // ConstraintLayout; calling bind on a root of another type throws ClassCastException.
      return new AppFragmentHomeBinding((ConstraintLayout) rootView, avatar, contact, contentView,
          fTab1, fTab2, fTab3, help, iv01, ivFloatRainbow, layService, laySetting, llcProgress0,
          llcProgress1, progressBar, scan, sivBg2, sivBg4, sivBg41, sivReview, space01, statusBar,
          stvAssistent, stvSearch, stvStart, stvTitle, stvTitle1, stvWareful, swipeRefreshLayout,
          tabLayout, tvFloatRainbow, tvProgress, tvProgress1, tvProgress2, tvStudyRecord,
          tvSwitchBook, userLayout, userName, userNumber);
    }
    // Turns the failing id into its full resource name in package:type/entry form, which for the
    // example above ends in id/content_view. Reusing the label's name as a local is legal, because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal for a missing view; the caller never gets a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

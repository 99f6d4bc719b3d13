/*
 * Turns the fragment_home_game_simplest2 layout into one object that holds a typed reference to
 * its root ConstraintLayout and to each required child view. Callers either inflate the layout
 * through inflate, which passes the new root to bind, or pass an existing root straight to bind.
 * bind looks up every child by resource id in a fixed order and calls the private constructor only
 * after all of them are found, so an instance never holds a null child view. All fields are final
 * and set once, so the references stay fixed for the life of the binding and point into the view
 * tree they came from.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.actor.others.widget.ShowPartImageView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The public fields are
 * the child views, named after their layout ids in camel case; for example, tv_ljxc_count becomes
 * tvLjxcCount.
 */
public final class FragmentHomeGameSimplest2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and it is typed
   * as ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShowPartImageView found under the id iv_bg. Like every public field, it is final and non-null
   * once bind succeeds.
   */
  @NonNull
  public final ShowPartImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClick2ViewBookWords;

  @NonNull
  public final AppCompatImageView ivQuestionMarkCover;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSearch;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSwitch;

  @NonNull
  public final AppCompatImageView ivQuestionMarkSynchronizedTeachingMaterial;

  @NonNull
  public final AppCompatTextView jrjh;

  /**
   * RoundCornerProgressBar from progress_view. Its type must match the layout, because a view of
   * another class under this id fails the generic assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RoundCornerProgressBar progressView;

  @NonNull
  public final ShapeImageView sivCover;

  /**
   * Space from the space id. It is still required, so bind fails if the layout drops it even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final AppCompatTextView stvStart;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeView svBg1;

  @NonNull
  public final ShapeView svBg2;

  /**
   * The four sv_red_point_ ids are each bound as ShapeView, and each is required like the rest.
   */
  @NonNull
  public final ShapeView svRedPointCover;

  @NonNull
  public final ShapeView svRedPointMessage;

  @NonNull
  public final ShapeView svRedPointSearch;

  @NonNull
  public final ShapeView svRedPointSynchronizedTeachingMaterial;

  /**
   * SwipeRefreshLayout from swipe_refresh_layout. Other bound views may sit inside it, because
   * each lookup searches the whole tree below the root and not only its direct children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * tv1 and tv5 are GradientTextView while tv2 and tv3 are AppCompatTextView, so the field type
   * must match the class declared for each id in the layout.
   */
  @NonNull
  public final GradientTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final GradientTextView tv5;

  @NonNull
  public final DrawableTextView tvCalendar;

  @NonNull
  public final ShapeTextView tvEditPlane;

  @NonNull
  public final AppCompatTextView tvLjxcCount;

  /**
   * tv_calendar, tv_message and tv_operate_doc are DrawableTextView. Changing their class in the
   * layout without changing these fields breaks bind.
   */
  @NonNull
  public final DrawableTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvModeCastle;

  @NonNull
  public final AppCompatTextView tvModeClassical;

  @NonNull
  public final AppCompatTextView tvModeIsland;

  @NonNull
  public final AppCompatTextView tvNeedNewLearning;

  @NonNull
  public final AppCompatTextView tvNeedReview;

  @NonNull
  public final DrawableTextView tvOperateDoc;

  @NonNull
  public final AppCompatTextView tvRelearning;

  @NonNull
  public final ShapeTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvSyts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so callers get only View methods through this field, while the layout
   * element may be any View subclass.
   */
  @NonNull
  public final View viewMoreFunctionsView;

  @NonNull
  public final View viewQhms;

  @NonNull
  public final View viewSynchronizedTeachingMaterial;

  /**
   * Private, so bind is the only way to build an instance. It takes the root and the children in
   * the same order as the field list and stores them without checks, because bind has already
   * rejected nulls.
   */
  private FragmentHomeGameSimplest2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShowPartImageView ivBg, @NonNull AppCompatImageView ivClick2ViewBookWords,
      @NonNull AppCompatImageView ivQuestionMarkCover,
      @NonNull AppCompatImageView ivQuestionMarkSearch,
      @NonNull AppCompatImageView ivQuestionMarkSwitch,
      @NonNull AppCompatImageView ivQuestionMarkSynchronizedTeachingMaterial,
      @NonNull AppCompatTextView jrjh, @NonNull RoundCornerProgressBar progressView,
      @NonNull ShapeImageView sivCover, @NonNull Space space, @NonNull StatusBarHeightView statusBar,
      @NonNull ShapeTextView stvSearch, @NonNull AppCompatTextView stvStart,
      @NonNull ShapeView svBg, @NonNull ShapeView svBg1, @NonNull ShapeView svBg2,
      @NonNull ShapeView svRedPointCover, @NonNull ShapeView svRedPointMessage,
      @NonNull ShapeView svRedPointSearch,
      @NonNull ShapeView svRedPointSynchronizedTeachingMaterial,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull GradientTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3, @NonNull GradientTextView tv5,
      @NonNull DrawableTextView tvCalendar, @NonNull ShapeTextView tvEditPlane,
      @NonNull AppCompatTextView tvLjxcCount, @NonNull DrawableTextView tvMessage,
      @NonNull AppCompatTextView tvModeCastle, @NonNull AppCompatTextView tvModeClassical,
      @NonNull AppCompatTextView tvModeIsland, @NonNull AppCompatTextView tvNeedNewLearning,
      @NonNull AppCompatTextView tvNeedReview, @NonNull DrawableTextView tvOperateDoc,
      @NonNull AppCompatTextView tvRelearning, @NonNull ShapeTextView tvSwitch,
      @NonNull AppCompatTextView tvSyts, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewMoreFunctionsView, @NonNull View viewQhms,
      @NonNull View viewSynchronizedTeachingMaterial) {
    // None of these assignments reads another field, so their order carries no meaning beyond
    // matching the parameter list.
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClick2ViewBookWords = ivClick2ViewBookWords;
    this.ivQuestionMarkCover = ivQuestionMarkCover;
    this.ivQuestionMarkSearch = ivQuestionMarkSearch;
    this.ivQuestionMarkSwitch = ivQuestionMarkSwitch;
    this.ivQuestionMarkSynchronizedTeachingMaterial = ivQuestionMarkSynchronizedTeachingMaterial;
    this.jrjh = jrjh;
    this.progressView = progressView;
    this.sivCover = sivCover;
    this.space = space;
    this.statusBar = statusBar;
    this.stvSearch = stvSearch;
    this.stvStart = stvStart;
    this.svBg = svBg;
    this.svBg1 = svBg1;
    this.svBg2 = svBg2;
    this.svRedPointCover = svRedPointCover;
    this.svRedPointMessage = svRedPointMessage;
    this.svRedPointSearch = svRedPointSearch;
    this.svRedPointSynchronizedTeachingMaterial = svRedPointSynchronizedTeachingMaterial;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tvCalendar = tvCalendar;
    this.tvEditPlane = tvEditPlane;
    this.tvLjxcCount = tvLjxcCount;
    this.tvMessage = tvMessage;
    this.tvModeCastle = tvModeCastle;
    this.tvModeClassical = tvModeClassical;
    this.tvModeIsland = tvModeIsland;
    this.tvNeedNewLearning = tvNeedNewLearning;
    this.tvNeedReview = tvNeedReview;
    this.tvOperateDoc = tvOperateDoc;
    this.tvRelearning = tvRelearning;
    this.tvSwitch = tvSwitch;
    this.tvSyts = tvSyts;
    this.tvTitle = tvTitle;
    this.viewMoreFunctionsView = viewMoreFunctionsView;
    this.viewQhms = viewQhms;
    this.viewSynchronizedTeachingMaterial = viewSynchronizedTeachingMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy, so changes made through it
    // show up in the live view tree.
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameSimplest2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes from the XML have no
    // parent to produce LayoutParams. Use the three-argument form when the root is going into a
    // known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameSimplest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the parent only supplies
    // LayoutParams. The inflater then returns the layout root itself rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_home_game_simplest2, parent, false);
    // Attaching is done by hand after inflation, and parent must be non-null when attachToParent
    // is true, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind applies the same id checks as it does to a view inflated elsewhere, so both inflate
    // overloads and direct bind calls enforce one set of rules.
    return bind(root);
  }

  /**
   * Accepts a root inflated from fragment_home_game_simplest2, or from any layout with the same
   * ids and a ConstraintLayout root. It builds a new binding on each call, with no caching.
   */
  @NonNull
  public static FragmentHomeGameSimplest2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource id
    // that was not found. Reaching the end of the block means every view was found, and the method
    // returns from inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, if both iv_bg and tv_title are absent, the message
      // names iv_bg.
      id = R.id.iv_bg;
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_click2_view_book_words;
      AppCompatImageView ivClick2ViewBookWords = ViewBindings.findChildViewById(rootView, id);
      if (ivClick2ViewBookWords == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_cover;
      AppCompatImageView ivQuestionMarkCover = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkCover == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_search;
      AppCompatImageView ivQuestionMarkSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkSearch == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_switch;
      AppCompatImageView ivQuestionMarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkSwitch == null) {
        break missingId;
      }

      id = R.id.iv_question_mark_synchronized_teaching_material;
      AppCompatImageView ivQuestionMarkSynchronizedTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMarkSynchronizedTeachingMaterial == null) {
        break missingId;
      }

      id = R.id.jrjh;
      AppCompatTextView jrjh = ViewBindings.findChildViewById(rootView, id);
      if (jrjh == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RoundCornerProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.stv_search;
      ShapeTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.stv_start;
      AppCompatTextView stvStart = ViewBindings.findChildViewById(rootView, id);
      if (stvStart == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_bg1;
      ShapeView svBg1 = ViewBindings.findChildViewById(rootView, id);
      if (svBg1 == null) {
        break missingId;
      }

      id = R.id.sv_bg2;
      ShapeView svBg2 = ViewBindings.findChildViewById(rootView, id);
      if (svBg2 == null) {
        break missingId;
      }

      id = R.id.sv_red_point_cover;
      ShapeView svRedPointCover = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointCover == null) {
        break missingId;
      }

      id = R.id.sv_red_point_message;
      ShapeView svRedPointMessage = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointMessage == null) {
        break missingId;
      }

      id = R.id.sv_red_point_search;
      ShapeView svRedPointSearch = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointSearch == null) {
        break missingId;
      }

      id = R.id.sv_red_point_synchronized_teaching_material;
      ShapeView svRedPointSynchronizedTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (svRedPointSynchronizedTeachingMaterial == null) {
        break missingId;
      }

      // If swipe_refresh_layout is missing, every view before it has already been found, and the
      // views after it are never looked up.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      GradientTextView tv1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv5;
      GradientTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      DrawableTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_edit_plane;
      ShapeTextView tvEditPlane = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPlane == null) {
        break missingId;
      }

      id = R.id.tv_ljxc_count;
      AppCompatTextView tvLjxcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLjxcCount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      DrawableTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mode_castle;
      AppCompatTextView tvModeCastle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeCastle == null) {
        break missingId;
      }

      id = R.id.tv_mode_classical;
      AppCompatTextView tvModeClassical = ViewBindings.findChildViewById(rootView, id);
      if (tvModeClassical == null) {
        break missingId;
      }

      id = R.id.tv_mode_island;
      AppCompatTextView tvModeIsland = ViewBindings.findChildViewById(rootView, id);
      if (tvModeIsland == null) {
        break missingId;
      }

      id = R.id.tv_need_new_learning;
      AppCompatTextView tvNeedNewLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedNewLearning == null) {
        break missingId;
      }

      id = R.id.tv_need_review;
      AppCompatTextView tvNeedReview = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedReview == null) {
        break missingId;
      }

      id = R.id.tv_operate_doc;
      DrawableTextView tvOperateDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateDoc == null) {
        break missingId;
      }

      id = R.id.tv_relearning;
      AppCompatTextView tvRelearning = ViewBindings.findChildViewById(rootView, id);
      if (tvRelearning == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      ShapeTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_syts;
      AppCompatTextView tvSyts = ViewBindings.findChildViewById(rootView, id);
      if (tvSyts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last three ids are typed only as View. findChildViewById still returns whatever class
      // the layout declares, and here it is held as View.
      id = R.id.view_more_functions_view;
      View viewMoreFunctionsView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFunctionsView == null) {
        break missingId;
      }

      id = R.id.view_qhms;
      View viewQhms = ViewBindings.findChildViewById(rootView, id);
      if (viewQhms == null) {
        break missingId;
      }

      id = R.id.view_synchronized_teaching_material;
      View viewSynchronizedTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (viewSynchronizedTeachingMaterial == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a bind call with any other root class passes every
      // lookup and then throws ClassCastException here.
      return new FragmentHomeGameSimplest2Binding((ConstraintLayout) rootView, ivBg,
          ivClick2ViewBookWords, ivQuestionMarkCover, ivQuestionMarkSearch, ivQuestionMarkSwitch,
          ivQuestionMarkSynchronizedTeachingMaterial, jrjh, progressView, sivCover, space,
          statusBar, stvSearch, stvStart, svBg, svBg1, svBg2, svRedPointCover, svRedPointMessage,
          svRedPointSearch, svRedPointSynchronizedTeachingMaterial, swipeRefreshLayout, tv1, tv2,
          tv3, tv5, tvCalendar, tvEditPlane, tvLjxcCount, tvMessage, tvModeCastle, tvModeClassical,
          tvModeIsland, tvNeedNewLearning, tvNeedReview, tvOperateDoc, tvRelearning, tvSwitch,
          tvSyts, tvTitle, viewMoreFunctionsView, viewQhms, viewSynchronizedTeachingMaterial);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry. For example,
    // R.id.tv_switch gives a name ending in id/tv_switch, so the error shows the layout id rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the @NonNull contract on the fields. bind never returns null:
    // it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_break_through_child_game_island layout and keeps final
 * references to eleven of its child views plus its root SwipeRefreshLayout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and creates the instance only when every lookup succeeds, otherwise it throws. The
 * private constructor fills every field once, so a binding always points into exactly one view
 * tree, and each inflate or bind call returns a new instance.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class FragmentBreakThroughChildGameIslandBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBookError;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final RecyclerView recyclerViewGame;

  @NonNull
  public final Space spBgTopLimit;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final GradientTextView tvBookVersion;

  @NonNull
  public final GradientTextView tvGradle;

  @NonNull
  public final ShapeTextView tvUnitCount;

  @NonNull
  public final ShapeTextView tvWordsCount;

  @NonNull
  public final View viewBgTop1;

  /**
   * Only bind calls this, so every argument has already been checked against null; the arguments
   * must keep the same order as in bind's call.
   */
  private FragmentBreakThroughChildGameIslandBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBookError,
      @NonNull AppCompatImageView ivHero, @NonNull AppCompatImageView ivSwitch,
      @NonNull RecyclerView recyclerViewGame, @NonNull Space spBgTopLimit,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull GradientTextView tvBookVersion,
      @NonNull GradientTextView tvGradle, @NonNull ShapeTextView tvUnitCount,
      @NonNull ShapeTextView tvWordsCount, @NonNull View viewBgTop1) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBookError = ivBookError;
    this.ivHero = ivHero;
    this.ivSwitch = ivSwitch;
    this.recyclerViewGame = recyclerViewGame;
    this.spBgTopLimit = spBgTopLimit;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBookVersion = tvBookVersion;
    this.tvGradle = tvGradle;
    this.tvUnitCount = tvUnitCount;
    this.tvWordsCount = tvWordsCount;
    this.viewBgTop1 = viewBgTop1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // The override narrows the return type to SwipeRefreshLayout, so callers can use refresh
    // methods on it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentBreakThroughChildGameIslandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the root's layout attributes from the XML are not applied until some container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakThroughChildGameIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the parent build the root's layout
    // params while the inflater still returns the layout root rather than the parent, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_break_through_child_game_island, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakThroughChildGameIslandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If a lookup finds nothing, control breaks out of this labeled block and skips the return.
    // The id variable then still holds the id that failed.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_book_error;
      AppCompatImageView ivBookError = ViewBindings.findChildViewById(rootView, id);
      if (ivBookError == null) {
        break missingId;
      }

      id = R.id.iv_hero;
      AppCompatImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view_game;
      RecyclerView recyclerViewGame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGame == null) {
        break missingId;
      }

      id = R.id.sp_bg_top_limit;
      Space spBgTopLimit = ViewBindings.findChildViewById(rootView, id);
      if (spBgTopLimit == null) {
        break missingId;
      }

      // The root is taken by a cast rather than by an id lookup, because findChildViewById
      // searches only the root's children and would not match the root itself. A root of any other
      // class throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_book_version;
      GradientTextView tvBookVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVersion == null) {
        break missingId;
      }

      id = R.id.tv_gradle;
      GradientTextView tvGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.tv_unit_count;
      ShapeTextView tvUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      ShapeTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view_bg_top1;
      View viewBgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop1 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so this field and swipeRefreshLayout
      // refer to the same object.
      return new FragmentBreakThroughChildGameIslandBinding((SwipeRefreshLayout) rootView, ivBg,
          ivBookError, ivHero, ivSwitch, recyclerViewGame, spBgTopLimit, swipeRefreshLayout,
          tvBookVersion, tvGradle, tvUnitCount, tvWordsCount, viewBgTop1);
    }
    // Runs only after a break. Example: if tv_gradle is absent, id still equals R.id.tv_gradle,
    // the lookups for the later ids never run, and the message names that resource in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

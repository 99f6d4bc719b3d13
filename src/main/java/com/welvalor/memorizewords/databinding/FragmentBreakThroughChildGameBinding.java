/*
 * Binds the fragment_break_through_child_game layout, whose root is a SwipeRefreshLayout, to ten
 * required child views, plus the root exposed again as swipeRefreshLayout. inflate produces a
 * detached root, optionally adds it to parent, then passes it to bind. bind checks the IDs one by
 * one in a fixed order and throws on the first missing one, naming its resource. A binding is
 * built only once every child has been found.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;

public final class FragmentBreakThroughChildGameBinding implements ViewBinding {
  /**
   * Same instance as swipeRefreshLayout, kept privately so getRoot can return the root typed as
   * SwipeRefreshLayout.
   */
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

  /**
   * Taken from the root view itself rather than looked up by ID, so it is always present once the
   * root cast succeeds.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBookVersion;

  @NonNull
  public final AppCompatTextView tvGradle;

  @NonNull
  public final AppCompatTextView tvUnitCount;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Declared as a plain View, so any widget under view_bg_top satisfies the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View viewBgTop;

  private FragmentBreakThroughChildGameBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBookError,
      @NonNull AppCompatImageView ivHero, @NonNull AppCompatImageView ivSwitch,
      @NonNull RecyclerView recyclerViewGame, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvBookVersion, @NonNull AppCompatTextView tvGradle,
      @NonNull AppCompatTextView tvUnitCount, @NonNull AppCompatTextView tvWordsCount,
      @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBookError = ivBookError;
    this.ivHero = ivHero;
    this.ivSwitch = ivSwitch;
    this.recyclerViewGame = recyclerViewGame;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBookVersion = tvBookVersion;
    this.tvGradle = tvGradle;
    this.tvUnitCount = tvUnitCount;
    this.tvWordsCount = tvWordsCount;
    this.viewBgTop = viewBgTop;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakThroughChildGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root's layout_* attributes unapplied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakThroughChildGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root View comes back directly; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_break_through_child_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakThroughChildGameBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup as it runs, so after a break it identifies the first missing
    // view.
    int id;
    // A null from any lookup breaks out of this labeled block, skipping the constructor and later
    // lookups; for example, if iv_hero is absent, iv_switch and the rest are never searched.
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
      // Typed locals turn a wrong view class under an ID into a ClassCastException at assignment,
      // distinct from the missing-view exception.
      RecyclerView recyclerViewGame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGame == null) {
        break missingId;
      }

      // The root is reused directly with no ID step, so it never affects id; a
      // non-SwipeRefreshLayout root throws ClassCastException here before tv_book_version is
      // checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_book_version;
      AppCompatTextView tvBookVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVersion == null) {
        break missingId;
      }

      id = R.id.tv_gradle;
      AppCompatTextView tvGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.tv_unit_count;
      AppCompatTextView tvUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast again, so getRoot() and
      // swipeRefreshLayout refer to one object.
      return new FragmentBreakThroughChildGameBinding((SwipeRefreshLayout) rootView, ivBg,
          ivBookError, ivHero, ivSwitch, recyclerViewGame, swipeRefreshLayout, tvBookVersion,
          tvGradle, tvUnitCount, tvWordsCount, viewBgTop);
    }
    // Maps the stuck ID to its package:type/entry name, so a missing iv_hero gives a message
    // ending in ":id/iv_hero".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

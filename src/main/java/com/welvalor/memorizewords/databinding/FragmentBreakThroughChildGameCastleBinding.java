/*
 * Binds the fragment_break_through_child_game_castle layout, whose root is a SwipeRefreshLayout,
 * to twelve required child views, plus the root exposed again as swipeRefreshLayout. inflate
 * always yields a detached root, optionally adds it to parent, then calls bind. bind looks up each
 * ID in a fixed order and throws on the first missing one with that resource's name. Several IDs
 * match those in the game layout's binding, but here they must resolve to different view classes.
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

import com.actor.others.widget.ShowPartImageView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class FragmentBreakThroughChildGameCastleBinding implements ViewBinding {
  /**
   * Same instance as swipeRefreshLayout, held so getRoot returns the root with its
   * SwipeRefreshLayout type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The iv_bg lookup must yield a ShowPartImageView here, a narrower requirement than the plain
   * image view the same ID carries elsewhere.
   */
  @NonNull
  public final ShowPartImageView ivBg;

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
   * Filled from the root, not by ID, so it cannot trigger the missing-view exception.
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

  /**
   * Distinct from viewBgTop1: this one must be a ShapeView, while view_bg_top1 accepts any View.
   */
  @NonNull
  public final ShapeView viewBgTop;

  @NonNull
  public final View viewBgTop1;

  private FragmentBreakThroughChildGameCastleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ShowPartImageView ivBg, @NonNull AppCompatImageView ivBookError,
      @NonNull AppCompatImageView ivHero, @NonNull AppCompatImageView ivSwitch,
      @NonNull RecyclerView recyclerViewGame, @NonNull Space spBgTopLimit,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull GradientTextView tvBookVersion,
      @NonNull GradientTextView tvGradle, @NonNull ShapeTextView tvUnitCount,
      @NonNull ShapeTextView tvWordsCount, @NonNull ShapeView viewBgTop,
      @NonNull View viewBgTop1) {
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
    this.viewBgTop = viewBgTop;
    this.viewBgTop1 = viewBgTop1;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakThroughChildGameCastleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_* attributes are not
    // applied until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakThroughChildGameCastleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root View is returned itself; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_break_through_child_game_castle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakThroughChildGameCastleBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the block can name the first view that
    // was not found.
    int id;
    // Any null lookup breaks out of this block, bypassing the constructor; the twelve children are
    // checked strictly in the order written, and later ones are skipped after a failure.
    missingId: {
      id = R.id.iv_bg;
      // Because the local is typed, an iv_bg that exists but is not a ShowPartImageView fails here
      // with ClassCastException instead of the missing-view message.
      ShowPartImageView ivBg = ViewBindings.findChildViewById(rootView, id);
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

      // The root is reused without an ID step, so id still holds sp_bg_top_limit; a
      // non-SwipeRefreshLayout root throws ClassCastException before tv_book_version is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_book_version;
      // The text IDs must be a GradientTextView for tv_book_version and tv_gradle and a
      // ShapeTextView for the two count views, or the typed assignment throws.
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

      id = R.id.view_bg_top;
      ShapeView viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_bg_top1;
      View viewBgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the repeated cast gives getRoot() and
      // swipeRefreshLayout the same object.
      return new FragmentBreakThroughChildGameCastleBinding((SwipeRefreshLayout) rootView, ivBg,
          ivBookError, ivHero, ivSwitch, recyclerViewGame, spBgTopLimit, swipeRefreshLayout,
          tvBookVersion, tvGradle, tvUnitCount, tvWordsCount, viewBgTop, viewBgTop1);
    }
    // Resolves the stuck ID to its package:type/entry name; if sp_bg_top_limit were absent, the
    // message would end with ":id/sp_bg_top_limit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

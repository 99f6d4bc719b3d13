/*
 * Binds the fragment_break_through_child_classical layout, whose root is a SwipeRefreshLayout, to
 * eleven required child views, plus the root exposed again as swipeRefreshLayout. inflate always
 * inflates detached, optionally adds the root to parent, then hands it to bind. bind looks up each
 * ID in a fixed order inside a labeled block. It stops at the first null and throws an exception
 * naming that resource; only when every lookup succeeds is the binding constructed.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.RoundCardView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class FragmentBreakThroughChildClassicalBinding implements ViewBinding {
  /**
   * Same instance as swipeRefreshLayout, held privately so getRoot returns the root with its
   * concrete type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RoundCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeImageView sivCover;

  @NonNull
  public final ShapeTextView stv1;

  /**
   * Filled from the root itself, not from an ID lookup, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBookError;

  @NonNull
  public final AppCompatTextView tvBookVersion;

  @NonNull
  public final AppCompatTextView tvGradle;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvUnitCount;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  @NonNull
  public final ShapeView view1;

  private FragmentBreakThroughChildClassicalBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RoundCardView cardView, @NonNull RecyclerView recyclerView,
      @NonNull ShapeImageView sivCover, @NonNull ShapeTextView stv1,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvBookError,
      @NonNull AppCompatTextView tvBookVersion, @NonNull AppCompatTextView tvGradle,
      @NonNull AppCompatTextView tvSwitch, @NonNull AppCompatTextView tvUnitCount,
      @NonNull AppCompatTextView tvWordsCount, @NonNull ShapeView view1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.sivCover = sivCover;
    this.stv1 = stv1;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBookError = tvBookError;
    this.tvBookVersion = tvBookVersion;
    this.tvGradle = tvGradle;
    this.tvSwitch = tvSwitch;
    this.tvUnitCount = tvUnitCount;
    this.tvWordsCount = tvWordsCount;
    this.view1 = view1;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakThroughChildClassicalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes wait until
    // a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakThroughChildClassicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the SwipeRefreshLayout root; when
    // attachToParent is true, parent must be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.fragment_break_through_child_classical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakThroughChildClassicalBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; the code after the block reads it to report which
    // view was absent.
    int id;
    // Every lookup that returns null breaks out of this block, so the constructor runs only if all
    // eleven children exist; the remaining lookups after a failure are skipped.
    missingId: {
      id = R.id.card_view;
      RoundCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.stv1;
      // The result is assigned to a ShapeTextView local, so a view of another type under stv1
      // fails with ClassCastException rather than producing the missing-view message.
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so id is not updated; a root that is not a
      // SwipeRefreshLayout fails here with ClassCastException before the lookups that follow.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_book_error;
      AppCompatTextView tvBookError = ViewBindings.findChildViewById(rootView, id);
      if (tvBookError == null) {
        break missingId;
      }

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

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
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

      id = R.id.view1;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so getRoot() and swipeRefreshLayout return
      // the same object.
      return new FragmentBreakThroughChildClassicalBinding((SwipeRefreshLayout) rootView, cardView,
          recyclerView, sivCover, stv1, swipeRefreshLayout, tvBookError, tvBookVersion, tvGradle,
          tvSwitch, tvUnitCount, tvWordsCount, view1);
    }
    // Resolves the stuck ID to its package:type/entry name; if tv_switch were absent, id still
    // holds R.id.tv_switch and the message ends with ":id/tv_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

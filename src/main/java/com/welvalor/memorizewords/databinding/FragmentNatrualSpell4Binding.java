/*
 * Wraps the spelling screen's layout, a ConstraintLayout root with about two dozen required
 * children, in an object whose final fields give typed access to each child. inflate creates the
 * view tree and hands its root to bind. bind looks up ids one after another, in a fixed order, and
 * leaves the labelled block at the first missing one. The child with id il_status is an included
 * layout. Its view is passed to LayoutDetailJdBottomOpear7Binding.bind, and the resulting nested
 * binding is stored in place of the raw view. If every lookup succeeds the constructor receives
 * them all. Otherwise a NullPointerException names the absent id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class FragmentNatrualSpell4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackpace;

  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final ShapeImageView getAnswer;

  /**
   * Holds a binding object, not a view, so callers reach the included layout's children through
   * it. Its own root is the view found under il_status.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear7Binding ilStatus;

  @NonNull
  public final StateListImageView ivAddBook;

  @NonNull
  public final StateListImageView ivAddKnow;

  @NonNull
  public final StateListImageView ivAddLiken;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAnswer;

  @NonNull
  public final ShapeTextView tetAnswer;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvAddKnow;

  @NonNull
  public final TextView tvAddLike;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final ShapeImageView tvPhonetic;

  @NonNull
  public final ShapeTextView tvPrevious;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  private FragmentNatrualSpell4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackpace, @NonNull AppCompatEditText etWord,
      @NonNull ShapeImageView getAnswer, @NonNull LayoutDetailJdBottomOpear7Binding ilStatus,
      @NonNull StateListImageView ivAddBook, @NonNull StateListImageView ivAddKnow,
      @NonNull StateListImageView ivAddLiken, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivResult, @NonNull ImageView ivTips, @NonNull NestedScrollView nsv1,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAnswer,
      @NonNull ShapeTextView tetAnswer, @NonNull TextView tvAddBook, @NonNull TextView tvAddKnow,
      @NonNull TextView tvAddLike, @NonNull TextView tvAnswer,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull ShapeTextView tvNext,
      @NonNull ShapeImageView tvPhonetic, @NonNull ShapeTextView tvPrevious,
      @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnBackpace = btnBackpace;
    this.etWord = etWord;
    this.getAnswer = getAnswer;
    this.ilStatus = ilStatus;
    this.ivAddBook = ivAddBook;
    this.ivAddKnow = ivAddKnow;
    this.ivAddLiken = ivAddLiken;
    this.ivAnswer = ivAnswer;
    this.ivResult = ivResult;
    this.ivTips = ivTips;
    this.nsv1 = nsv1;
    this.recyclerView = recyclerView;
    this.recyclerViewAnswer = recyclerViewAnswer;
    this.tetAnswer = tetAnswer;
    this.tvAddBook = tvAddBook;
    this.tvAddKnow = tvAddKnow;
    this.tvAddLike = tvAddLike;
    this.tvAnswer = tvAnswer;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvPhonetic = tvPhonetic;
    this.tvPrevious = tvPrevious;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNatrualSpell4Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNatrualSpell4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because inflate would otherwise return the parent instead of
    // the layout's root. That root is what bind and getRoot rely on. Attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.fragment_natrual_spell4, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because parent is dereferenced
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNatrualSpell4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // The order of these blocks decides which id gets reported. Only the first missing view is
      // named, even when several are absent.
      id = R.id.btn_backpace;
      ImageButton btnBackpace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackpace == null) {
        break missingId;
      }

      id = R.id.et_word;
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.get_answer;
      ShapeImageView getAnswer = ViewBindings.findChildViewById(rootView, id);
      if (getAnswer == null) {
        break missingId;
      }

      id = R.id.il_status;
      // The included layout is looked up as a plain View first. That way a missing include is
      // reported through the same break path as every other child.
      View ilStatus = ViewBindings.findChildViewById(rootView, id);
      if (ilStatus == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything the nested bind throws therefore surfaces
      // before ids such as iv_add_book are checked, and the outer NullPointerException is skipped.
      LayoutDetailJdBottomOpear7Binding binding_ilStatus = LayoutDetailJdBottomOpear7Binding.bind(ilStatus);

      id = R.id.iv_add_book;
      StateListImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.iv_add_know;
      StateListImageView ivAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddKnow == null) {
        break missingId;
      }

      id = R.id.iv_add_liken;
      StateListImageView ivAddLiken = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLiken == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_answer;
      RecyclerView recyclerViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnswer == null) {
        break missingId;
      }

      id = R.id.tet_answer;
      ShapeTextView tetAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tetAnswer == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_add_know;
      TextView tvAddKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKnow == null) {
        break missingId;
      }

      id = R.id.tv_add_like;
      TextView tvAddLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLike == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_means;
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      ShapeImageView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      ShapeTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as a plain View, so the layout may use any view class under this id without breaking
      // the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null. The root is cast to
      // ConstraintLayout here, so a layout with a different root type fails with a
      // ClassCastException only after all children were found.
      return new FragmentNatrualSpell4Binding((ConstraintLayout) rootView, btnBackpace, etWord,
          getAnswer, binding_ilStatus, ivAddBook, ivAddKnow, ivAddLiken, ivAnswer, ivResult,
          ivTips, nsv1, recyclerView, recyclerViewAnswer, tetAnswer, tvAddBook, tvAddKnow,
          tvAddLike, tvAnswer, tvMeans, tvNext, tvPhonetic, tvPrevious, tvTips, viewLine);
    }
    // id still holds the value assigned just before the break that was taken. For a missing
    // tv_next the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

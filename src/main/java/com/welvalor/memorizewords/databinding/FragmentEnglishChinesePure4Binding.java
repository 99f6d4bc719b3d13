/*
 * Wraps the view tree built from the fragment_english_chinese_pure4 layout and keeps a direct,
 * typed reference to each view it looks up by ID, so callers read fields instead of repeating
 * findViewById. Both inflate overloads build the tree from the layout resource and hand its root
 * to bind. bind looks up each ID in a fixed order and either returns a binding holding every
 * reference or throws, naming the first ID it could not find. The il_status entry is wrapped in
 * its own nested binding rather than held as a plain view. All fields are final and are set only
 * by the private constructor, so a binding never changes after it is built.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout's root through
 * getRoot.
 */
public final class FragmentEnglishChinesePure4Binding implements ViewBinding {

  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; outside
   * code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackpace;

  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final ShapeImageView getAnswer;

  /**
   * Holds a binding, not a view: its root is the view found under il_status, and its own fields
   * reach that included layout's children.
   */
  @NonNull
  public final LayoutDetailJdBottomOpear6Binding ilStatus;

  @NonNull
  public final StateListImageView ivAddBook;

  @NonNull
  public final StateListImageView ivAddKnow;

  @NonNull
  public final StateListImageView ivAddLike;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivNext;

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
  public final RecyclerView recyclerViewEc;

  @NonNull
  public final ShapeImageView siv5;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View siv6;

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
  public final ShapeTextView tvList;

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final VerticalScrollableTextView tvMeans1;

  @NonNull
  public final ShapeTextView tvNext;

  /**
   * Declared as a ShapeImageView despite the tv prefix, so image and shape APIs apply here rather
   * than text APIs.
   */
  @NonNull
  public final ShapeImageView tvPhonetic;

  @NonNull
  public final DrawableTextView tvPhonetic1;

  @NonNull
  public final ShapeTextView tvPrevious;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private FragmentEnglishChinesePure4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackpace, @NonNull AppCompatEditText etWord,
      @NonNull ShapeImageView getAnswer, @NonNull LayoutDetailJdBottomOpear6Binding ilStatus,
      @NonNull StateListImageView ivAddBook, @NonNull StateListImageView ivAddKnow,
      @NonNull StateListImageView ivAddLike, @NonNull ImageView ivAnswer, @NonNull ImageView ivList,
      @NonNull ImageView ivNext, @NonNull ImageView ivResult, @NonNull ImageView ivTips,
      @NonNull NestedScrollView nsv1, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewAnswer, @NonNull RecyclerView recyclerViewEc,
      @NonNull ShapeImageView siv5, @NonNull View siv6, @NonNull ShapeTextView tetAnswer,
      @NonNull TextView tvAddBook, @NonNull TextView tvAddKnow, @NonNull TextView tvAddLike,
      @NonNull TextView tvAnswer, @NonNull ShapeTextView tvList,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull VerticalScrollableTextView tvMeans1,
      @NonNull ShapeTextView tvNext, @NonNull ShapeImageView tvPhonetic,
      @NonNull DrawableTextView tvPhonetic1, @NonNull ShapeTextView tvPrevious,
      @NonNull TextView tvTips, @NonNull AppCompatTextView tvWord, @NonNull View viewBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnBackpace = btnBackpace;
    this.etWord = etWord;
    this.getAnswer = getAnswer;
    this.ilStatus = ilStatus;
    this.ivAddBook = ivAddBook;
    this.ivAddKnow = ivAddKnow;
    this.ivAddLike = ivAddLike;
    this.ivAnswer = ivAnswer;
    this.ivList = ivList;
    this.ivNext = ivNext;
    this.ivResult = ivResult;
    this.ivTips = ivTips;
    this.nsv1 = nsv1;
    this.recyclerView = recyclerView;
    this.recyclerViewAnswer = recyclerViewAnswer;
    this.recyclerViewEc = recyclerViewEc;
    this.siv5 = siv5;
    this.siv6 = siv6;
    this.tetAnswer = tetAnswer;
    this.tvAddBook = tvAddBook;
    this.tvAddKnow = tvAddKnow;
    this.tvAddLike = tvAddLike;
    this.tvAnswer = tvAnswer;
    this.tvList = tvList;
    this.tvMeans = tvMeans;
    this.tvMeans1 = tvMeans1;
    this.tvNext = tvNext;
    this.tvPhonetic = tvPhonetic;
    this.tvPhonetic1 = tvPhonetic1;
    this.tvPrevious = tvPrevious;
    this.tvTips = tvTips;
    this.tvWord = tvWord;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ConstraintLayout instance on every call; it is the object bind received and
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the layout_ attributes on the layout's root into
   * LayoutParams, so they are dropped and the caller must give the root its layout params when
   * adding it somewhere.
   */
  @NonNull
  public static FragmentEnglishChinesePure4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnglishChinesePure4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever the caller asked for, makes inflate return the layout's own
    // root rather than the parent, which is the view bind expects; when parent is given it still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_english_chinese_pure4, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the caller must
    // pass a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookups as any view passed to bind directly, so both
    // entry points share one path.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, a ConstraintLayout with all the IDs below
   * present; any other view either fails a lookup or fails the cast at the end.
   */
  @NonNull
  public static FragmentEnglishChinesePure4Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the code after the block reports.
    int id;
    // Each lookup sets id first, then breaks out on null, skipping the return and falling through
    // to the throw. Lookups run in a fixed order, so only the first absent view is reported: if
    // both et_word and tv_word were absent, the message would name et_word, since it is checked
    // earlier.
    missingId: {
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
      View ilStatus = ViewBindings.findChildViewById(rootView, id);
      if (ilStatus == null) {
        break missingId;
      }
      // The nested bind runs as soon as il_status is found, before the remaining lookups; if that
      // layout lacks one of its own views, that bind throws first, naming its ID rather than any
      // checked later here.
      LayoutDetailJdBottomOpear6Binding binding_ilStatus = LayoutDetailJdBottomOpear6Binding.bind(ilStatus);

      // The three StateListImageView lookups below are typed as that widget, so a view of another
      // class under these IDs would fail with a ClassCastException at assignment, not at the null
      // check.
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

      id = R.id.iv_add_like;
      StateListImageView ivAddLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLike == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.recycler_view_ec;
      RecyclerView recyclerViewEc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEc == null) {
        break missingId;
      }

      id = R.id.siv5;
      ShapeImageView siv5 = ViewBindings.findChildViewById(rootView, id);
      if (siv5 == null) {
        break missingId;
      }

      id = R.id.siv6;
      // Looked up as a plain View, so any view class under siv6 passes; only the null check can
      // fail here.
      View siv6 = ViewBindings.findChildViewById(rootView, id);
      if (siv6 == null) {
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

      id = R.id.tv_list;
      ShapeTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_means;
      VerticalScrollableTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      id = R.id.tv_means1;
      VerticalScrollableTextView tvMeans1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans1 == null) {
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

      id = R.id.tv_phonetic1;
      DrawableTextView tvPhonetic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic1 == null) {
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

      id = R.id.tv_word;
      // Typed AppCompatTextView, so the view under tv_word must be that class or a subclass, or
      // the assignment throws ClassCastException.
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This is the last lookup; reaching the return means every ID was found and every reference
      // is non-null.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast is unchecked until here: if rootView is not a ConstraintLayout, bind throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentEnglishChinesePure4Binding((ConstraintLayout) rootView, btnBackpace,
          etWord, getAnswer, binding_ilStatus, ivAddBook, ivAddKnow, ivAddLike, ivAnswer, ivList,
          ivNext, ivResult, ivTips, nsv1, recyclerView, recyclerViewAnswer, recyclerViewEc, siv5,
          siv6, tetAnswer, tvAddBook, tvAddKnow, tvAddLike, tvAnswer, tvList, tvMeans, tvMeans1,
          tvNext, tvPhonetic, tvPhonetic1, tvPrevious, tvTips, tvWord, viewBg, viewLine);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing tv_word
    // yields "com.welvalor.memorizewords:id/tv_word" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException rather than a null return, so callers never
    // receive a partly filled binding; getResourceName itself throws if id names no resource in
    // rootView's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

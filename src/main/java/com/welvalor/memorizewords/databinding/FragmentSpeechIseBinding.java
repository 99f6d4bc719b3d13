/*
 * Binds the fragment_speech_ise layout to one public non-null field per named child view, plus its
 * ConstraintLayout root. Control enters through inflate, which inflates the layout and passes the
 * root to bind, or through bind directly for a view that was inflated elsewhere. bind looks up
 * each id in a fixed order and keeps the typed results in locals. It builds the binding only once
 * every lookup has succeeded, so a half-filled instance is never produced. If any id cannot be
 * found, it throws a NullPointerException naming that id's resource, and no object is created.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.StateListImageView;
import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TangibleShapeImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FragmentSpeechIseBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which is how the ViewBinding contract exposes
   * the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomOpera;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeTextView contentScore;

  /**
   * These three fields are typed with a class from an imported widget library. The layout element
   * behind each id must therefore be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final StateListImageView ivAddBook;

  @NonNull
  public final StateListImageView ivAddKnow;

  @NonNull
  public final StateListImageView ivAddLike;

  @NonNull
  public final ImageView ivContentResult;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSlowPlay;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final MaterialRatingBar rbContentEvl;

  @NonNull
  public final MaterialRatingBar rbEvl;

  @NonNull
  public final RecyclerView recyclerViewAnswer;

  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final ShapeImageView sivPlayCorn;

  @NonNull
  public final ShapeImageView sivPlayRecord;

  /**
   * This is the only field typed with a class from the app's own view package. If the element with
   * this id is changed in the layout, it must stay assignable to TangibleShapeImageView or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final TangibleShapeImageView sivSoundRecord;

  @NonNull
  public final ShapeImageView spBg;

  @NonNull
  public final TextView tvAccuracyScore;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvAddKnow;

  @NonNull
  public final TextView tvAddLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentMean;

  @NonNull
  public final TextView tvContentResult;

  @NonNull
  public final TextView tvFluencyScore;

  @NonNull
  public final TextView tvIntegrityScore;

  /**
   * tvMeans and tvWord use imported text view subclasses, so plain TextView elements in the layout
   * would not satisfy these ids.
   */
  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final ShapeTextView tvPrevious;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsRecord;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final GradientTextView tvWord;

  /**
   * viewLine and viewLine1 are typed as plain View, so any view class in the layout satisfies
   * them.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ConstraintLayout word;

  /**
   * Private so that instances come only from bind. The parameter order must match the argument
   * order of the call in bind exactly. Many parameters share a type, for example the plain
   * TextView ones, so swapping two of them still compiles but silently binds each field to the
   * other's view.
   */
  private FragmentSpeechIseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOpera, @NonNull ConstraintLayout content,
      @NonNull ShapeTextView contentScore, @NonNull StateListImageView ivAddBook,
      @NonNull StateListImageView ivAddKnow, @NonNull StateListImageView ivAddLike,
      @NonNull ImageView ivContentResult, @NonNull ImageView ivGif, @NonNull ImageView ivPlay,
      @NonNull ImageView ivResult, @NonNull ImageView ivSlowPlay, @NonNull ImageView ivTips,
      @NonNull LinearLayoutCompat ll01, @NonNull LinearLayoutCompat ll02,
      @NonNull NestedScrollView nsv1, @NonNull MaterialRatingBar rbContentEvl,
      @NonNull MaterialRatingBar rbEvl, @NonNull RecyclerView recyclerViewAnswer,
      @NonNull RecyclerView recyclerViewContent, @NonNull ShapeImageView sivPlayCorn,
      @NonNull ShapeImageView sivPlayRecord, @NonNull TangibleShapeImageView sivSoundRecord,
      @NonNull ShapeImageView spBg, @NonNull TextView tvAccuracyScore, @NonNull TextView tvAddBook,
      @NonNull TextView tvAddKnow, @NonNull TextView tvAddLike, @NonNull TextView tvContent,
      @NonNull TextView tvContentMean, @NonNull TextView tvContentResult,
      @NonNull TextView tvFluencyScore, @NonNull TextView tvIntegrityScore,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull ShapeTextView tvNext,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull ShapeTextView tvPrevious, @NonNull TextView tvScore, @NonNull TextView tvTips,
      @NonNull TextView tvTipsRecord, @NonNull TextView tvTotalScore,
      @NonNull GradientTextView tvWord, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull ConstraintLayout word) {
    // Each assignment copies a reference to a view that bind has already checked for null. No view
    // is looked up or changed here.
    this.rootView = rootView;
    this.bottomOpera = bottomOpera;
    this.content = content;
    this.contentScore = contentScore;
    this.ivAddBook = ivAddBook;
    this.ivAddKnow = ivAddKnow;
    this.ivAddLike = ivAddLike;
    this.ivContentResult = ivContentResult;
    this.ivGif = ivGif;
    this.ivPlay = ivPlay;
    this.ivResult = ivResult;
    this.ivSlowPlay = ivSlowPlay;
    this.ivTips = ivTips;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.rbContentEvl = rbContentEvl;
    this.rbEvl = rbEvl;
    this.recyclerViewAnswer = recyclerViewAnswer;
    this.recyclerViewContent = recyclerViewContent;
    this.sivPlayCorn = sivPlayCorn;
    this.sivPlayRecord = sivPlayRecord;
    this.sivSoundRecord = sivSoundRecord;
    this.spBg = spBg;
    this.tvAccuracyScore = tvAccuracyScore;
    this.tvAddBook = tvAddBook;
    this.tvAddKnow = tvAddKnow;
    this.tvAddLike = tvAddLike;
    this.tvContent = tvContent;
    this.tvContentMean = tvContentMean;
    this.tvContentResult = tvContentResult;
    this.tvFluencyScore = tvFluencyScore;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvMeans = tvMeans;
    this.tvNext = tvNext;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvPrevious = tvPrevious;
    this.tvScore = tvScore;
    this.tvTips = tvTips;
    this.tvTipsRecord = tvTipsRecord;
    this.tvTotalScore = tvTotalScore;
    this.tvWord = tvWord;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechIseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-specific layout params until a caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechIseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container while still returning the layout root. That root is what bind requires.
    View root = inflater.inflate(R.layout.fragment_speech_ise, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechIseBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception below. At that point id still holds the last id tried.
    missingId: {
      id = R.id.bottom_opera;
      // findChildViewById returns a type inferred from the local variable. If the element with
      // this id is a different class, the assignment throws ClassCastException instead of breaking
      // to the missing-id path.
      ConstraintLayout bottomOpera = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpera == null) {
        break missingId;
      }

      // content and word are container layouts, but they are looked up like any leaf view. The
      // search covers rootView's descendants, so their nesting depth in the layout does not
      // matter.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_score;
      ShapeTextView contentScore = ViewBindings.findChildViewById(rootView, id);
      if (contentScore == null) {
        break missingId;
      }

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

      id = R.id.iv_content_result;
      ImageView ivContentResult = ViewBindings.findChildViewById(rootView, id);
      if (ivContentResult == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_slow_play;
      ImageView ivSlowPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSlowPlay == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id name, and only the first missing id in that
      // sequence is reported. If both ll01 and tv_score were absent, the message would name ll01
      // only, and the tv_score failure would appear on the next run after ll01 is restored.
      id = R.id.ll01;
      LinearLayoutCompat ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayoutCompat ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.rb_content_evl;
      MaterialRatingBar rbContentEvl = ViewBindings.findChildViewById(rootView, id);
      if (rbContentEvl == null) {
        break missingId;
      }

      id = R.id.rb_evl;
      MaterialRatingBar rbEvl = ViewBindings.findChildViewById(rootView, id);
      if (rbEvl == null) {
        break missingId;
      }

      id = R.id.recycler_view_answer;
      RecyclerView recyclerViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnswer == null) {
        break missingId;
      }

      id = R.id.recycler_view_content;
      RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      // Three of these four image fields are ShapeImageView; sivSoundRecord is the exception. Each
      // lookup still follows the same store-id, search, break-on-null pattern.
      id = R.id.siv_play_corn;
      ShapeImageView sivPlayCorn = ViewBindings.findChildViewById(rootView, id);
      if (sivPlayCorn == null) {
        break missingId;
      }

      id = R.id.siv_play_record;
      ShapeImageView sivPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (sivPlayRecord == null) {
        break missingId;
      }

      id = R.id.siv_sound_record;
      TangibleShapeImageView sivSoundRecord = ViewBindings.findChildViewById(rootView, id);
      if (sivSoundRecord == null) {
        break missingId;
      }

      id = R.id.sp_bg;
      ShapeImageView spBg = ViewBindings.findChildViewById(rootView, id);
      if (spBg == null) {
        break missingId;
      }

      // The score and label TextViews below are found by id alone. The binding does not read or
      // set their text.
      id = R.id.tv_accuracy_score;
      TextView tvAccuracyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyScore == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_mean;
      TextView tvContentMean = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMean == null) {
        break missingId;
      }

      id = R.id.tv_content_result;
      TextView tvContentResult = ViewBindings.findChildViewById(rootView, id);
      if (tvContentResult == null) {
        break missingId;
      }

      id = R.id.tv_fluency_score;
      TextView tvFluencyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyScore == null) {
        break missingId;
      }

      id = R.id.tv_integrity_score;
      TextView tvIntegrityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrityScore == null) {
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

      // The two phonetic fields are AppCompatTextView. A plain TextView element in the layout
      // would fail the type check at assignment.
      id = R.id.tv_phonetic_uk;
      AppCompatTextView tvPhoneticUk = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUk == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_us;
      AppCompatTextView tvPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUs == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      ShapeTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_record;
      TextView tvTipsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRecord == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // tvWord needs a GradientTextView element with this id. A TextView of another class would
      // throw here rather than be reported as missing.
      id = R.id.tv_word;
      GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // word is the last lookup. Reaching the return below means every id was found, so no field
      // of the new binding is null.
      id = R.id.word;
      ConstraintLayout word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, since the root field and getRoot use that type. Any
      // other root class fails this cast after all child lookups have already succeeded.
      return new FragmentSpeechIseBinding((ConstraintLayout) rootView, bottomOpera, content,
          contentScore, ivAddBook, ivAddKnow, ivAddLike, ivContentResult, ivGif, ivPlay, ivResult,
          ivSlowPlay, ivTips, ll01, ll02, nsv1, rbContentEvl, rbEvl, recyclerViewAnswer,
          recyclerViewContent, sivPlayCorn, sivPlayRecord, sivSoundRecord, spBg, tvAccuracyScore,
          tvAddBook, tvAddKnow, tvAddLike, tvContent, tvContentMean, tvContentResult,
          tvFluencyScore, tvIntegrityScore, tvMeans, tvNext, tvPhoneticUk, tvPhoneticUs,
          tvPrevious, tvScore, tvTips, tvTipsRecord, tvTotalScore, tvWord, viewLine, viewLine1,
          word);
    }
    // getResourceName turns the numeric id into its readable name. For example, a missing iv_gif
    // yields a message ending in the package name followed by ":id/iv_gif", which points straight
    // to the layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

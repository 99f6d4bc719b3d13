/*
 * Holds direct references to every id-bearing view of the popup_pure_break_ise layout, so callers
 * can reach them without repeated findViewById calls. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor in one call. The resulting
 * object only stores references and keeps no other state, so every field is set once and stays
 * non-null for its lifetime.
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

import com.actor.myandroidframework.widget.VerticalScrollableTextView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.TangibleShapeImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Instances come only from bind, since the constructor is private; inflate also goes through bind.
 */
public final class PopupPureBreakIseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ShapeConstraintLayout type, so
   * callers get the root without a cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomOpera;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeTextView contentScore;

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

  @NonNull
  public final TangibleShapeImageView sivSoundRecord;

  @NonNull
  public final ShapeImageView spBg;

  @NonNull
  public final TextView tvAccuracyScore;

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

  @NonNull
  public final VerticalScrollableTextView tvMeans;

  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTipsRecord;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final GradientTextView tvWord;

  @NonNull
  public final ConstraintLayout word;

  private PopupPureBreakIseBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOpera, @NonNull ConstraintLayout content,
      @NonNull ShapeTextView contentScore, @NonNull ImageView ivContentResult,
      @NonNull ImageView ivGif, @NonNull ImageView ivPlay, @NonNull ImageView ivResult,
      @NonNull ImageView ivSlowPlay, @NonNull LinearLayoutCompat ll01,
      @NonNull LinearLayoutCompat ll02, @NonNull NestedScrollView nsv1,
      @NonNull MaterialRatingBar rbContentEvl, @NonNull MaterialRatingBar rbEvl,
      @NonNull RecyclerView recyclerViewAnswer, @NonNull RecyclerView recyclerViewContent,
      @NonNull ShapeImageView sivPlayCorn, @NonNull ShapeImageView sivPlayRecord,
      @NonNull TangibleShapeImageView sivSoundRecord, @NonNull ShapeImageView spBg,
      @NonNull TextView tvAccuracyScore, @NonNull TextView tvContent,
      @NonNull TextView tvContentMean, @NonNull TextView tvContentResult,
      @NonNull TextView tvFluencyScore, @NonNull TextView tvIntegrityScore,
      @NonNull VerticalScrollableTextView tvMeans, @NonNull AppCompatTextView tvPhoneticUk,
      @NonNull AppCompatTextView tvPhoneticUs, @NonNull TextView tvScore,
      @NonNull TextView tvTipsRecord, @NonNull TextView tvTotalScore,
      @NonNull GradientTextView tvWord, @NonNull ConstraintLayout word) {
    // Each assignment stores the reference only; the views stay part of the hierarchy under
    // rootView.
    this.rootView = rootView;
    this.bottomOpera = bottomOpera;
    this.content = content;
    this.contentScore = contentScore;
    this.ivContentResult = ivContentResult;
    this.ivGif = ivGif;
    this.ivPlay = ivPlay;
    this.ivResult = ivResult;
    this.ivSlowPlay = ivSlowPlay;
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
    this.tvContent = tvContent;
    this.tvContentMean = tvContentMean;
    this.tvContentResult = tvContentResult;
    this.tvFluencyScore = tvFluencyScore;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvMeans = tvMeans;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.tvScore = tvScore;
    this.tvTipsRecord = tvTipsRecord;
    this.tvTotalScore = tvTotalScore;
    this.tvWord = tvWord;
    this.word = word;
  }

  /**
   * Returns the same view passed to bind; when it was built through inflate with attachToParent
   * false, this root is not yet in any parent and the caller must add it.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout parameters from a parent at this point.
   */
  @NonNull
  public static PopupPureBreakIseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static PopupPureBreakIseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that fit parent without
    // adding the view, which keeps attachment as a separate step below.
    View root = inflater.inflate(R.layout.popup_pure_break_ise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built only after the optional addView, so a failed lookup in bind throws
    // after the view has already been attached to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; rootView must be a
   * ShapeConstraintLayout, and that cast is reached only after every lookup has succeeded.
   */
  @NonNull
  public static PopupPureBreakIseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first absent one ends the search, so only one missing
    // view is ever reported; for example, if both tv_content and tv_word are absent, the message
    // names tv_content.
    missingId: {
      id = R.id.bottom_opera;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so an id
      // placed on the root would count as missing here.
      ConstraintLayout bottomOpera = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpera == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_score;
      // The generic result is cast at this assignment, so a view under this id that is not a
      // ShapeTextView fails with ClassCastException instead of taking the missing-view path; the
      // same holds for every lookup in this block.
      ShapeTextView contentScore = ViewBindings.findChildViewById(rootView, id);
      if (contentScore == null) {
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
      // TangibleShapeImageView is this app's own view class, so the layout must declare that
      // class, or a subclass of it, under siv_sound_record for the assignment to succeed.
      TangibleShapeImageView sivSoundRecord = ViewBindings.findChildViewById(rootView, id);
      if (sivSoundRecord == null) {
        break missingId;
      }

      id = R.id.sp_bg;
      ShapeImageView spBg = ViewBindings.findChildViewById(rootView, id);
      if (spBg == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_score;
      TextView tvAccuracyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyScore == null) {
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

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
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

      id = R.id.tv_word;
      GradientTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word;
      ConstraintLayout word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the arguments follow the constructor's
      // parameter order.
      return new PopupPureBreakIseBinding((ShapeConstraintLayout) rootView, bottomOpera, content,
          contentScore, ivContentResult, ivGif, ivPlay, ivResult, ivSlowPlay, ll01, ll02, nsv1,
          rbContentEvl, rbEvl, recyclerViewAnswer, recyclerViewContent, sivPlayCorn, sivPlayRecord,
          sivSoundRecord, spBg, tvAccuracyScore, tvContent, tvContentMean, tvContentResult,
          tvFluencyScore, tvIntegrityScore, tvMeans, tvPhoneticUk, tvPhoneticUs, tvScore,
          tvTipsRecord, tvTotalScore, tvWord, word);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields the
    // full package:type/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported by throwing rather than by returning a partial binding, so
    // callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
